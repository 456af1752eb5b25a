/*
 * Binds the children of the bbs_havenotsubject_top_layout layout to typed final fields under a
 * RelativeLayout root. The children include a FlexboxLayout, a HorizontalListView, a logo image,
 * two nested RelativeLayouts and four text views. Both inflate overloads build the tree and
 * delegate to bind. bind finds all nine children by ID before it calls the private constructor, so
 * every returned binding is complete. A child that cannot be found makes bind throw instead of
 * returning.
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
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

public final class BbsHavenotsubjectTopLayoutBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's own FlexboxLayout class. A view of another class under allModerator
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout allModerator;

  @NonNull
  public final HorizontalListView hlSingleBbsWebmaster;

  @NonNull
  public final ImageView ivBbsLogo;

  /**
   * Although its name starts with ll, this is looked up as a RelativeLayout. The element under
   * ll_bbs_admin in this layout must therefore be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llBbsAdmin;

  @NonNull
  public final RelativeLayout rlayoutSignInfo;

  @NonNull
  public final TextView tvBtnSigned;

  @NonNull
  public final TextView tvCircleAdmin;

  @NonNull
  public final TextView tvQiandaoTip;

  @NonNull
  public final TextView tvSign;

  /**
   * Runs only after bind has found all nine children, so no field is ever null.
   */
  private BbsHavenotsubjectTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout allModerator, @NonNull HorizontalListView hlSingleBbsWebmaster,
      @NonNull ImageView ivBbsLogo, @NonNull RelativeLayout llBbsAdmin,
      @NonNull RelativeLayout rlayoutSignInfo, @NonNull TextView tvBtnSigned,
      @NonNull TextView tvCircleAdmin, @NonNull TextView tvQiandaoTip, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.allModerator = allModerator;
    this.hlSingleBbsWebmaster = hlSingleBbsWebmaster;
    this.ivBbsLogo = ivBbsLogo;
    this.llBbsAdmin = llBbsAdmin;
    this.rlayoutSignInfo = rlayoutSignInfo;
    this.tvBtnSigned = tvBtnSigned;
    this.tvCircleAdmin = tvCircleAdmin;
    this.tvQiandaoTip = tvQiandaoTip;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsHavenotsubjectTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHavenotsubjectTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. When attachToParent is
    // true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bbs_havenotsubject_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsHavenotsubjectTopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The nine lookups follow the alphabetical order of their ID names. Example: if ll_bbs_admin
    // and tv_sign are both absent, the block exits at ll_bbs_admin with id holding
    // R.id.ll_bbs_admin, and only that ID appears in the message.
    missingId: {
      id = R.id.allModerator;
      FlexboxLayout allModerator = ViewBindings.findChildViewById(rootView, id);
      if (allModerator == null) {
        break missingId;
      }

      id = R.id.hl_single_bbs_webmaster;
      HorizontalListView hlSingleBbsWebmaster = ViewBindings.findChildViewById(rootView, id);
      if (hlSingleBbsWebmaster == null) {
        break missingId;
      }

      id = R.id.iv_bbs_logo;
      ImageView ivBbsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBbsLogo == null) {
        break missingId;
      }

      id = R.id.ll_bbs_admin;
      RelativeLayout llBbsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llBbsAdmin == null) {
        break missingId;
      }

      id = R.id.rlayout_signInfo;
      RelativeLayout rlayoutSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_btn_signed;
      TextView tvBtnSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSigned == null) {
        break missingId;
      }

      id = R.id.tv_circle_admin;
      TextView tvCircleAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleAdmin == null) {
        break missingId;
      }

      id = R.id.tv_qiandao_tip;
      TextView tvQiandaoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQiandaoTip == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another class throws ClassCastException only
      // once all children exist.
      return new BbsHavenotsubjectTopLayoutBinding((RelativeLayout) rootView, allModerator,
          hlSingleBbsWebmaster, ivBbsLogo, llBbsAdmin, rlayoutSignInfo, tvBtnSigned, tvCircleAdmin,
          tvQiandaoTip, tvSign);
    }
    // Resolves the ID that ended the block to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
