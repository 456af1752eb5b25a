/*
 * Binds the views of the lib_app_top_banner_simple_51100 layout to final fields: a left ImageView,
 * a title TextView, a view named line and a view named viewBack. inflate builds the tree and
 * passes the root to bind. bind looks up each child by id in order, then returns a complete
 * binding or throws, naming the first id it could not find.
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

public final class LibAppTopBannerSimple51100Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as
   * libAppTopBannerSimpleLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTopBannerLeft;

  @NonNull
  public final TextView appTopBannerTitle;

  /**
   * Filled from the cast root in bind, not from an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout libAppTopBannerSimpleLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View viewBack;

  private LibAppTopBannerSimple51100Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerLeft, @NonNull TextView appTopBannerTitle,
      @NonNull RelativeLayout libAppTopBannerSimpleLayout, @NonNull View line,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.appTopBannerLeft = appTopBannerLeft;
    this.appTopBannerTitle = appTopBannerTitle;
    this.libAppTopBannerSimpleLayout = libAppTopBannerSimpleLayout;
    this.line = line;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppTopBannerSimple51100Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppTopBannerSimple51100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the banner root itself. Attaching, when asked, is
    // done next by addView, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.lib_app_top_banner_simple_51100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppTopBannerSimple51100Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order left, title, line, view_back. If both line and view_back were
    // missing, id would hold line's id at the break, so only line is reported.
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

      // The root is used directly. The cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout libAppTopBannerSimpleLayout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is passed both as rootView and as
      // libAppTopBannerSimpleLayout.
      return new LibAppTopBannerSimple51100Binding((RelativeLayout) rootView, appTopBannerLeft,
          appTopBannerTitle, libAppTopBannerSimpleLayout, line, viewBack);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
