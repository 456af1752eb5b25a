/*
 * Binds the lib_bbs_qqgroup_layout to six public fields: a LinearLayout root whose tree contains a
 * LinearLayout, an AllListView from the common UI package, a RelativeLayout, a ScrollView, a
 * TextView and a plain View. Inflation hands the new tree to bind, which looks up the six views by
 * id in declaration order. It builds the binding only if every view is found; otherwise it throws
 * naming the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.AllListView;

public final class LibBbsQqgroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQqlist;

  /**
   * Typed as AllListView, so the view with id lv_qqlist must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final AllListView lvQqlist;

  @NonNull
  public final RelativeLayout reNewQqgroup;

  @NonNull
  public final ScrollView svContain;

  @NonNull
  public final TextView tvNoQqdataTip;

  @NonNull
  public final View viewlineBottom;

  private LibBbsQqgroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQqlist, @NonNull AllListView lvQqlist,
      @NonNull RelativeLayout reNewQqgroup, @NonNull ScrollView svContain,
      @NonNull TextView tvNoQqdataTip, @NonNull View viewlineBottom) {
    this.rootView = rootView;
    this.llQqlist = llQqlist;
    this.lvQqlist = lvQqlist;
    this.reNewQqgroup = reNewQqgroup;
    this.svContain = svContain;
    this.tvNoQqdataTip = tvNoQqdataTip;
    this.viewlineBottom = viewlineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsQqgroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsQqgroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is left to the attachToParent
    // check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.lib_bbs_qqgroup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsQqgroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one exit, and any null breaks out with id holding that view's id. For
    // example, a missing sv_contain skips the tv_no_qqdata_tip and viewline_bottom lookups and
    // reports sv_contain.
    missingId: {
      id = R.id.ll_qqlist;
      LinearLayout llQqlist = ViewBindings.findChildViewById(rootView, id);
      if (llQqlist == null) {
        break missingId;
      }

      id = R.id.lv_qqlist;
      AllListView lvQqlist = ViewBindings.findChildViewById(rootView, id);
      if (lvQqlist == null) {
        break missingId;
      }

      id = R.id.re_new_qqgroup;
      RelativeLayout reNewQqgroup = ViewBindings.findChildViewById(rootView, id);
      if (reNewQqgroup == null) {
        break missingId;
      }

      id = R.id.sv_contain;
      ScrollView svContain = ViewBindings.findChildViewById(rootView, id);
      if (svContain == null) {
        break missingId;
      }

      id = R.id.tv_no_qqdata_tip;
      TextView tvNoQqdataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQqdataTip == null) {
        break missingId;
      }

      id = R.id.viewline_bottom;
      // Looked up as a plain View, so any view class with this id is accepted.
      View viewlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewlineBottom == null) {
        break missingId;
      }

      return new LibBbsQqgroupLayoutBinding((LinearLayout) rootView, llQqlist, lvQqlist,
          reNewQqgroup, svContain, tvNoQqdataTip, viewlineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
