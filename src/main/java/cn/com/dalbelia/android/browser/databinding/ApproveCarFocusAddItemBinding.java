/*
 * Binds a layout with a RelativeLayout root to one TextView and two LinearLayout children. inflate
 * inflates R.layout.approve_car_focus_add_item without attaching it, optionally adds it to the
 * parent, and then calls bind. bind checks the three children in order and builds the binding only
 * when all of them exist; otherwise it throws NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ApproveCarFocusAddItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. This binding does not expose the root as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addLovecarBtn;

  @NonNull
  public final LinearLayout llApproveTip;

  @NonNull
  public final LinearLayout settingLayoutLovecarNone;

  private ApproveCarFocusAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addLovecarBtn, @NonNull LinearLayout llApproveTip,
      @NonNull LinearLayout settingLayoutLovecarNone) {
    this.rootView = rootView;
    this.addLovecarBtn = addLovecarBtn;
    this.llApproveTip = llApproveTip;
    this.settingLayoutLovecarNone = settingLayoutLovecarNone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is neither attached nor given
   * parent-derived layout params.
   */
  @NonNull
  public static ApproveCarFocusAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. addView then places the root after the
   * parent's existing children.
   */
  @NonNull
  public static ApproveCarFocusAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approve_car_focus_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks add_lovecar_btn, then ll_approve_tip, then setting_layout_lovecar_none. A missing one
   * leaves its id in id and breaks to the throw after the block.
   */
  @NonNull
  public static ApproveCarFocusAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_lovecar_btn;
      TextView addLovecarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLovecarBtn == null) {
        break missingId;
      }

      id = R.id.ll_approve_tip;
      LinearLayout llApproveTip = ViewBindings.findChildViewById(rootView, id);
      if (llApproveTip == null) {
        break missingId;
      }

      id = R.id.setting_layout_lovecar_none;
      LinearLayout settingLayoutLovecarNone = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutLovecarNone == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ApproveCarFocusAddItemBinding((RelativeLayout) rootView, addLovecarBtn,
          llApproveTip, settingLayoutLovecarNone);
    }
    // The message carries the resource name rather than the raw int, so it can be read without
    // looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
