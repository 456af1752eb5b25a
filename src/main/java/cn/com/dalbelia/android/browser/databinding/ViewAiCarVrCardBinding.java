/*
 * Connects the view_ai_car_vr_card layout to typed references. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up three child views by id and stores them
 * with the root in one immutable holder. bind either returns a holder whose fields are all
 * non-null or throws, so callers never see a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarVrCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivVrImage;

  @NonNull
  public final LinearLayout llToVr;

  @NonNull
  public final TextView tvVrTitle;

  private ViewAiCarVrCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivVrImage, @NonNull LinearLayout llToVr,
      @NonNull TextView tvVrTitle) {
    this.rootView = rootView;
    this.ivVrImage = ivVrImage;
    this.llToVr = llToVr;
    this.tvVrTitle = tvVrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarVrCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarVrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent without adding the view. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.view_ai_car_vr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarVrCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_vr_image;
      ImageFilterView ivVrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVrImage == null) {
        break missingId;
      }

      id = R.id.ll_to_vr;
      LinearLayout llToVr = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first gap. If ll_to_vr and tv_vr_title are both
      // missing, only ll_to_vr is named.
      if (llToVr == null) {
        break missingId;
      }

      id = R.id.tv_vr_title;
      TextView tvVrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVrTitle == null) {
        break missingId;
      }

      return new ViewAiCarVrCardBinding((ConstraintLayout) rootView, ivVrImage, llToVr, tvVrTitle);
    }
    // This line is reached only through a break, and id still holds the failed lookup.
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
