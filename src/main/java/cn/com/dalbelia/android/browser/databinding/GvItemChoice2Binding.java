/*
 * Gives typed access to the RelativeLayout and text view of the gv_item_choice_2 layout. Both
 * inflate overloads funnel into bind. bind looks up two children under the root, casts the root to
 * RelativeLayout and builds the binding only when both lookups succeed. Otherwise it throws with
 * the name of the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class GvItemChoice2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reRootPlan;

  @NonNull
  public final TextView tvPlan;

  /**
   * The root and reRootPlan share a type but are passed separately; bind supplies the root as the
   * first argument and the found child as the second.
   */
  private GvItemChoice2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reRootPlan, @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.reRootPlan = reRootPlan;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gv_item_choice_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemChoice2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: a layout without re_root_plan breaks out at once with id set to R.id.re_root_plan,
    // so tv_plan is not searched.
    missingId: {
      id = R.id.re_root_plan;
      RelativeLayout reRootPlan = ViewBindings.findChildViewById(rootView, id);
      if (reRootPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new GvItemChoice2Binding((RelativeLayout) rootView, reRootPlan, tvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
