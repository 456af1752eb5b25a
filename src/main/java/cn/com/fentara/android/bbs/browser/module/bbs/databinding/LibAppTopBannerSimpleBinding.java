/*
 * Binds the views of the lib_app_top_banner_simple layout to final fields: a left ImageView, a
 * title TextView and a view named line, with the RelativeLayout root also exposed as
 * libAppTopBannerSimpleLayout. inflate builds the tree and hands its root to bind. bind resolves
 * each child by id, then returns a complete binding or throws naming the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppTopBannerSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTopBannerLeft;

  @NonNull
  public final TextView appTopBannerTitle;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout libAppTopBannerSimpleLayout;

  @NonNull
  public final View line;

  private LibAppTopBannerSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerLeft, @NonNull TextView appTopBannerTitle,
      @NonNull RelativeLayout libAppTopBannerSimpleLayout, @NonNull View line) {
    this.rootView = rootView;
    this.appTopBannerLeft = appTopBannerLeft;
    this.appTopBannerTitle = appTopBannerTitle;
    this.libAppTopBannerSimpleLayout = libAppTopBannerSimpleLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppTopBannerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy and
    // supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppTopBannerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, which bind requires.
    // The optional addView after it needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_app_top_banner_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppTopBannerSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Checked order is left, title, then line. The first one missing leaves its id in id and jumps
    // to the error path, so the views after it are not searched.
    missingId: {
      id = R.id.app_top_banner_left;
      ImageView appTopBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeft == null) {
        break missingId;
      }

      id = R.id.app_top_banner_title;
      TextView appTopBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerTitle == null) {
        break missingId;
      }

      // The root is used as this field with no lookup. A root that is not a RelativeLayout makes
      // the cast throw ClassCastException.
      RelativeLayout libAppTopBannerSimpleLayout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new LibAppTopBannerSimpleBinding((RelativeLayout) rootView, appTopBannerLeft,
          appTopBannerTitle, libAppTopBannerSimpleLayout, line);
    }
    // The numeric id is turned into its "package:type/entry" name for the message, for example one
    // ending in id/line when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
