/*
 * Binds the item_homerecommend_cartop layout, a LinearLayout root holding two TextViews found by
 * the tvtop1 and tvtop2 ids. Both inflate overloads inflate the layout without attaching, add it
 * to the parent only when asked, and delegate to bind. bind checks tvtop1 and then tvtop2,
 * returning the binding only when both exist.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomerecommendCartopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvtop1;

  @NonNull
  public final TextView tvtop2;

  private ItemHomerecommendCartopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvtop1,
      @NonNull TextView tvtop2) {
    this.rootView = rootView;
    this.tvtop1 = tvtop1;
    this.tvtop2 = tvtop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomerecommendCartopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomerecommendCartopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; with attachToParent true the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_homerecommend_cartop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomerecommendCartopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvtop1;
      TextView tvtop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtop1 == null) {
        break missingId;
      }

      // Reached only if tvtop1 was found; when tvtop1 is absent, tvtop2 is never checked.
      id = R.id.tvtop2;
      TextView tvtop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvtop2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHomerecommendCartopBinding((LinearLayout) rootView, tvtop1, tvtop2);
    }
    // If both views are absent, only tvtop1 is reported: "Missing required view with ID:
    // <package>:id/tvtop1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
