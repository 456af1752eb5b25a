/*
 * Binds the lib_bbs_post_expression_item layout. Its LinearLayout root must contain one ImageView
 * with id expressionIv. inflate builds the tree and bind checks for that view, throwing a
 * NullPointerException with the id's resource name if it is absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostExpressionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expressionIv;

  private LibBbsPostExpressionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expressionIv) {
    this.rootView = rootView;
    this.expressionIv = expressionIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostExpressionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostExpressionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; attaching is
    // done by addView below when asked.
    View root = inflater.inflate(R.layout.lib_bbs_post_expression_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostExpressionItemBinding bind(@NonNull View rootView) {
    // With only one required view, the check throws inline rather than using a labeled block like
    // multi-view bindings.
    int id = R.id.expressionIv;
    ImageView expressionIv = ViewBindings.findChildViewById(rootView, id);
    if (expressionIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing expressionIv is reported before a wrong
    // root type would raise ClassCastException.
    return new LibBbsPostExpressionItemBinding((LinearLayout) rootView, expressionIv);
  }
}
