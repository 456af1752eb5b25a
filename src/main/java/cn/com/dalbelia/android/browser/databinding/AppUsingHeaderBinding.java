/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView, and exposes the root
 * twice, through getRoot and as appUsingHeaderBg. inflate inflates R.layout.app_using_header and
 * hands it to bind. bind casts the root, looks up the RecyclerView, and throws
 * NullPointerException naming the id if it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppUsingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, which bind assigns by cast rather than finding it by id.
   */
  @NonNull
  public final LinearLayout appUsingHeaderBg;

  @NonNull
  public final RecyclerView usingHeadContent;

  private AppUsingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appUsingHeaderBg, @NonNull RecyclerView usingHeadContent) {
    this.rootView = rootView;
    this.appUsingHeaderBg = appUsingHeaderBg;
    this.usingHeadContent = usingHeadContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent only supplies
    // layout params, and the attaching happens on the next line.
    View root = inflater.inflate(R.layout.app_using_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast cannot fail the missing-view check; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout appUsingHeaderBg = (LinearLayout) rootView;

      id = R.id.using_head_content;
      RecyclerView usingHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (usingHeadContent == null) {
        break missingId;
      }

      return new AppUsingHeaderBinding((LinearLayout) rootView, appUsingHeaderBg, usingHeadContent);
    }
    // Reached only through the break, with id holding R.id.using_head_content, the single lookup
    // in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
