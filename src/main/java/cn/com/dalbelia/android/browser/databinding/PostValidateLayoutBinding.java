/*
 * Wraps the post_validate_layout view tree in a typed holder. inflate builds the tree from the
 * layout resource and hands its root to bind. bind checks that the one required child under
 * page_center_layout exists and casts the root to RelativeLayout. The object it returns keeps the
 * root and that child as final references, so callers reach both without their own lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PostValidateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageCenterLayout;

  private PostValidateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageCenterLayout) {
    this.rootView = rootView;
    this.pageCenterLayout = pageCenterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostValidateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostValidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. The add on the next line happens only on request, and
    // attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.post_validate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostValidateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, R.id.page_center_layout);
      if (pageCenterLayout == null) {
        id = R.id.page_center_layout;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other ViewGroup
      // type that holds page_center_layout fails here with ClassCastException.
      return new PostValidateLayoutBinding((RelativeLayout) rootView, pageCenterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
