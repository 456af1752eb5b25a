/*
 * Holds typed references to the views of the layout_expert_header layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent. Only when every lookup succeeds does it call the private constructor, which stores
 * the views in final fields. The root is kept privately for getRoot and is also published as
 * llExpertRoot, so both give the same LinearLayout object.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.ExpertImageLayout;
import cn.com.fentara.android.common.ui.FocuseCircleView;
import cn.com.fentara.android.common.ui.HeaderGallery;

/**
 * A view binding ({@link ViewBinding}) class for the file layout/layout_expert_header.xml.
 */
public final class LayoutExpertHeaderBinding implements ViewBinding {
  /**
   * The root view of the layout. bind casts it to LinearLayout, so a layout whose top element is
   * another type throws ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adCloseIcon;

  @NonNull
  public final ImageView expertAdImage;

  @NonNull
  public final RelativeLayout expertAdLayout;

  @NonNull
  public final TextView expertList;

  @NonNull
  public final FocuseCircleView focusphotoSwitchPointExpert;

  @NonNull
  public final RelativeLayout idResultLlExpert;

  @NonNull
  public final HeaderGallery informationChannelExpertGallery;

  @NonNull
  public final LinearLayout llBest;

  @NonNull
  public final LinearLayout llExpertBest;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a child
   * lookup, so it has no missing-id check of its own.
   */
  @NonNull
  public final LinearLayout llExpertRoot;

  @NonNull
  public final ExpertImageLayout llExpertTest;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout reAllexpert;

  @NonNull
  public final RelativeLayout reTj;

  @NonNull
  public final TextView registResultTvExpert;

  @NonNull
  public final TextView tvAllexpert;

  @NonNull
  public final ImageView tvArrowRight;

  @NonNull
  public final ImageView tvArrowTjDown;

  @NonNull
  public final TextView tvFocusAuth;

  @NonNull
  public final TextView tvFocusName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Private, so bind is the only way to create an instance, and by then every argument has already
   * been checked for null. The assignments store references only, so each field refers to the live
   * view in the inflated tree.
   */
  private LayoutExpertHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adCloseIcon,
      @NonNull ImageView expertAdImage, @NonNull RelativeLayout expertAdLayout,
      @NonNull TextView expertList, @NonNull FocuseCircleView focusphotoSwitchPointExpert,
      @NonNull RelativeLayout idResultLlExpert,
      @NonNull HeaderGallery informationChannelExpertGallery, @NonNull LinearLayout llBest,
      @NonNull LinearLayout llExpertBest, @NonNull LinearLayout llExpertRoot,
      @NonNull ExpertImageLayout llExpertTest, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout reAllexpert, @NonNull RelativeLayout reTj,
      @NonNull TextView registResultTvExpert, @NonNull TextView tvAllexpert,
      @NonNull ImageView tvArrowRight, @NonNull ImageView tvArrowTjDown,
      @NonNull TextView tvFocusAuth, @NonNull TextView tvFocusName, @NonNull TextView tvNo,
      @NonNull TextView tvTj, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.adCloseIcon = adCloseIcon;
    this.expertAdImage = expertAdImage;
    this.expertAdLayout = expertAdLayout;
    this.expertList = expertList;
    this.focusphotoSwitchPointExpert = focusphotoSwitchPointExpert;
    this.idResultLlExpert = idResultLlExpert;
    this.informationChannelExpertGallery = informationChannelExpertGallery;
    this.llBest = llBest;
    this.llExpertBest = llExpertBest;
    this.llExpertRoot = llExpertRoot;
    this.llExpertTest = llExpertTest;
    this.llNoData = llNoData;
    this.reAllexpert = reAllexpert;
    this.reTj = reTj;
    this.registResultTvExpert = registResultTvExpert;
    this.tvAllexpert = tvAllexpert;
    this.tvArrowRight = tvArrowRight;
    this.tvArrowTjDown = tvArrowTjDown;
    this.tvFocusAuth = tvFocusAuth;
    this.tvFocusName = tvFocusName;
    this.tvNo = tvNo;
    this.tvTj = tvTj;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Returns the root stored at construction. This is the same object as llExpertRoot, and it is
   * the view that inflate attaches to a parent when asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root element are not turned into layout
   * parameters. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static LayoutExpertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which ensures bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_expert_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one from inflate. Each result is assigned to a
   * typed local, so a view that has the right id but a different class throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static LayoutExpertHeaderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // The labeled block takes the place of a flag. Each step stores its id before the lookup and
    // breaks on null, so after the block, id names the first absent view. A full pass returns from
    // inside the block and never reaches the error code below.
    missingId: {
      // Lookups run in field order. If several views are missing, only the earliest one in this
      // sequence is reported, for example ad_close_icon ahead of expert_ad_image.
      id = R.id.ad_close_icon;
      FrameLayout adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.expert_ad_image;
      ImageView expertAdImage = ViewBindings.findChildViewById(rootView, id);
      if (expertAdImage == null) {
        break missingId;
      }

      id = R.id.expert_ad_layout;
      RelativeLayout expertAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertAdLayout == null) {
        break missingId;
      }

      id = R.id.expert_list;
      TextView expertList = ViewBindings.findChildViewById(rootView, id);
      if (expertList == null) {
        break missingId;
      }

      id = R.id.focusphoto_switch_point_expert;
      FocuseCircleView focusphotoSwitchPointExpert = ViewBindings.findChildViewById(rootView, id);
      if (focusphotoSwitchPointExpert == null) {
        break missingId;
      }

      id = R.id.id_result_ll_expert;
      RelativeLayout idResultLlExpert = ViewBindings.findChildViewById(rootView, id);
      if (idResultLlExpert == null) {
        break missingId;
      }

      id = R.id.information_channel_expert_gallery;
      HeaderGallery informationChannelExpertGallery = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelExpertGallery == null) {
        break missingId;
      }

      id = R.id.ll_best;
      LinearLayout llBest = ViewBindings.findChildViewById(rootView, id);
      if (llBest == null) {
        break missingId;
      }

      id = R.id.ll_expert_best;
      LinearLayout llExpertBest = ViewBindings.findChildViewById(rootView, id);
      if (llExpertBest == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast to LinearLayout. A root of another type
      // therefore throws ClassCastException at this point, after the first nine children have
      // already been found.
      LinearLayout llExpertRoot = (LinearLayout) rootView;

      id = R.id.ll_expert_test;
      ExpertImageLayout llExpertTest = ViewBindings.findChildViewById(rootView, id);
      if (llExpertTest == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.re_allexpert;
      RelativeLayout reAllexpert = ViewBindings.findChildViewById(rootView, id);
      if (reAllexpert == null) {
        break missingId;
      }

      id = R.id.re_tj;
      RelativeLayout reTj = ViewBindings.findChildViewById(rootView, id);
      if (reTj == null) {
        break missingId;
      }

      id = R.id.regist_result_tv_expert;
      TextView registResultTvExpert = ViewBindings.findChildViewById(rootView, id);
      if (registResultTvExpert == null) {
        break missingId;
      }

      id = R.id.tv_allexpert;
      TextView tvAllexpert = ViewBindings.findChildViewById(rootView, id);
      if (tvAllexpert == null) {
        break missingId;
      }

      id = R.id.tv_arrow_right;
      ImageView tvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_arrow_tj_down;
      ImageView tvArrowTjDown = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowTjDown == null) {
        break missingId;
      }

      id = R.id.tv_focus_auth;
      TextView tvFocusAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusAuth == null) {
        break missingId;
      }

      id = R.id.tv_focus_name;
      TextView tvFocusName = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = ViewBindings.findChildViewById(rootView, id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. This is the same reference already held
      // in llExpertRoot.
      return new LayoutExpertHeaderBinding((LinearLayout) rootView, adCloseIcon, expertAdImage,
          expertAdLayout, expertList, focusphotoSwitchPointExpert, idResultLlExpert,
          informationChannelExpertGallery, llBest, llExpertBest, llExpertRoot, llExpertTest,
          llNoData, reAllexpert, reTj, registResultTvExpert, tvAllexpert, tvArrowRight,
          tvArrowTjDown, tvFocusAuth, tvFocusName, tvNo, tvTj, viewLine1, viewLine2, viewLine3,
          viewLine4);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to the resources, it throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to handle a layout that lacks a
    // required view. The failure surfaces as soon as bind is called rather than at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
