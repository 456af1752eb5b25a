/*
 * Binds the single-forum header layout, a RelativeLayout root holding fifteen named children: a
 * FlexboxLayout, a HorizontalListView, two ImageViews, two nested RelativeLayouts, a LinearLayout,
 * a FrameLayout and seven TextViews. inflate builds the tree and hands it to bind. bind resolves
 * every child by id in a fixed order and calls the private constructor only when all fifteen are
 * found. Callers read the public final fields, which are not reassigned after construction.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

public final class LibBbsSingleHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout allModerator;

  @NonNull
  public final HorizontalListView hlSingleBbsWebmaster;

  @NonNull
  public final ImageView ivBbsLogo;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final RelativeLayout llBbsAdmin;

  @NonNull
  public final LinearLayout llayoutOfficialCarClub;

  @NonNull
  public final RelativeLayout rlayoutSignInfo;

  @NonNull
  public final FrameLayout singleHeaderFly;

  @NonNull
  public final TextView tvBtnSigned;

  @NonNull
  public final TextView tvCircleAdmin;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvOfficialCarClub;

  @NonNull
  public final TextView tvQiandaoTip;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSingleBbsHeadLine;

  /**
   * bind is the only caller inside the class, and it calls this constructor only after all fifteen
   * lookups have returned non-null views, which is what makes the NonNull annotations hold.
   */
  private LibBbsSingleHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout allModerator, @NonNull HorizontalListView hlSingleBbsWebmaster,
      @NonNull ImageView ivBbsLogo, @NonNull ImageView ivOfficial,
      @NonNull RelativeLayout llBbsAdmin, @NonNull LinearLayout llayoutOfficialCarClub,
      @NonNull RelativeLayout rlayoutSignInfo, @NonNull FrameLayout singleHeaderFly,
      @NonNull TextView tvBtnSigned, @NonNull TextView tvCircleAdmin, @NonNull TextView tvDivider,
      @NonNull TextView tvOfficialCarClub, @NonNull TextView tvQiandaoTip, @NonNull TextView tvSign,
      @NonNull TextView tvSingleBbsHeadLine) {
    this.rootView = rootView;
    this.allModerator = allModerator;
    this.hlSingleBbsWebmaster = hlSingleBbsWebmaster;
    this.ivBbsLogo = ivBbsLogo;
    this.ivOfficial = ivOfficial;
    this.llBbsAdmin = llBbsAdmin;
    this.llayoutOfficialCarClub = llayoutOfficialCarClub;
    this.rlayoutSignInfo = rlayoutSignInfo;
    this.singleHeaderFly = singleHeaderFly;
    this.tvBtnSigned = tvBtnSigned;
    this.tvCircleAdmin = tvCircleAdmin;
    this.tvDivider = tvDivider;
    this.tvOfficialCarClub = tvOfficialCarClub;
    this.tvQiandaoTip = tvQiandaoTip;
    this.tvSign = tvSign;
    this.tvSingleBbsHeadLine = tvSingleBbsHeadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSingleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSingleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters, because attachment is off here. The
    // explicit addView below attaches the header when asked, so the returned root is the header
    // itself, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_single_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSingleHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block is the exit path for failures: each lookup stores its id before
    // searching, so a break leaves id naming the first missing view in this order. If both tv_sign
    // and tv_single_bbs_head_line are absent, only tv_sign is reported. The other one surfaces
    // only after tv_sign is restored.
    missingId: {
      id = R.id.allModerator;
      // findChildViewById is generic, so the cast to FlexboxLayout happens at this assignment; a
      // layout element of another type throws ClassCastException rather than taking the missing-id
      // path.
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

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, so the layout element with this id must be that type for
      // the assignment to succeed.
      id = R.id.ll_bbs_admin;
      RelativeLayout llBbsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llBbsAdmin == null) {
        break missingId;
      }

      id = R.id.llayout_officialCarClub;
      LinearLayout llayoutOfficialCarClub = ViewBindings.findChildViewById(rootView, id);
      if (llayoutOfficialCarClub == null) {
        break missingId;
      }

      id = R.id.rlayout_signInfo;
      RelativeLayout rlayoutSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutSignInfo == null) {
        break missingId;
      }

      id = R.id.single_header_fly;
      FrameLayout singleHeaderFly = ViewBindings.findChildViewById(rootView, id);
      if (singleHeaderFly == null) {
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

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_officialCarClub;
      TextView tvOfficialCarClub = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialCarClub == null) {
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

      id = R.id.tv_single_bbs_head_line;
      TextView tvSingleBbsHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsHeadLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Seven parameters share the
      // TextView type, so swapping two of them would still compile and bind the wrong views.
      return new LibBbsSingleHeaderBinding((RelativeLayout) rootView, allModerator,
          hlSingleBbsWebmaster, ivBbsLogo, ivOfficial, llBbsAdmin, llayoutOfficialCarClub,
          rlayoutSignInfo, singleHeaderFly, tvBtnSigned, tvCircleAdmin, tvDivider,
          tvOfficialCarClub, tvQiandaoTip, tvSign, tvSingleBbsHeadLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
