/*
 * Holds typed references to the views of the publish_car_owner_comment_activity layout, so callers
 * reach them as fields instead of repeated lookups. inflate builds the layout from a
 * LayoutInflater and passes its root to bind. bind finds every required child by resource id in a
 * fixed order and throws on the first one that is absent. The child car_information_detail_layout
 * is wrapped in its own CarOwnerCarInformationBinding rather than kept as a plain view. Instances
 * are built only by bind, through the private constructor, so every public field of a returned
 * binding is set once and is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.widget.scroll.FocusedNestedScrollView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PCImageView;

public final class PublishCarOwnerCommentActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to this type, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PCImageView carInfoShowCheck;

  /**
   * Nested binding for the included car_information_detail_layout view. Callers reach that
   * section's children through this object, not through a View field.
   */
  @NonNull
  public final CarOwnerCarInformationBinding carInformationDetailLayout;

  @NonNull
  public final CardView carModelLayout;

  @NonNull
  public final AppCompatTextView carModelName;

  @NonNull
  public final LinearLayoutCompat carOwnerCommentDetailLayout;

  @NonNull
  public final PCImageView chooseRightArrow;

  @NonNull
  public final AppCompatTextView commentPublishText;

  @NonNull
  public final AppCompatTextView idCommentDescribeTv;

  @NonNull
  public final LinearLayoutCompat idContentLayout;

  @NonNull
  public final AppCompatEditText idMainCommentEt;

  @NonNull
  public final FocusedNestedScrollView idPageScroll;

  @NonNull
  public final RecyclerView idRecyclerTips;

  @NonNull
  public final LinearLayoutCompat idScoreLayout;

  @NonNull
  public final CustomException idShadeView;

  @NonNull
  public final LinearLayoutCompat idSoftKeyboardBar;

  @NonNull
  public final AppCompatTextView idSoftKeyboardDescribe;

  @NonNull
  public final RecyclerView idTagCommentRecycle;

  @NonNull
  public final RelativeLayout idTotalCommentBarLayout;

  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final CustomDrawableSizeTextView tipTv;

  @NonNull
  public final PCImageView topBannerBack;

  @NonNull
  public final RelativeLayout topBannerLayout;

  @NonNull
  public final AppCompatTextView topBannerTitle;

  @NonNull
  public final AppCompatTextView totalCommentStar;

  @NonNull
  public final AppCompatTextView totalCommentText;

  @NonNull
  public final AppCompatTextView totalScore;

  @NonNull
  public final AppCompatTextView totalScoreLevel;

  @NonNull
  public final AppCompatTextView totalScoreStar;

  @NonNull
  public final AppCompatTextView totalScoreText;

  /**
   * Private, so bind is the only way to build an instance. It just stores each argument, and bind
   * has already checked every view it passes for null.
   */
  private PublishCarOwnerCommentActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PCImageView carInfoShowCheck,
      @NonNull CarOwnerCarInformationBinding carInformationDetailLayout,
      @NonNull CardView carModelLayout, @NonNull AppCompatTextView carModelName,
      @NonNull LinearLayoutCompat carOwnerCommentDetailLayout, @NonNull PCImageView chooseRightArrow,
      @NonNull AppCompatTextView commentPublishText, @NonNull AppCompatTextView idCommentDescribeTv,
      @NonNull LinearLayoutCompat idContentLayout, @NonNull AppCompatEditText idMainCommentEt,
      @NonNull FocusedNestedScrollView idPageScroll, @NonNull RecyclerView idRecyclerTips,
      @NonNull LinearLayoutCompat idScoreLayout, @NonNull CustomException idShadeView,
      @NonNull LinearLayoutCompat idSoftKeyboardBar,
      @NonNull AppCompatTextView idSoftKeyboardDescribe, @NonNull RecyclerView idTagCommentRecycle,
      @NonNull RelativeLayout idTotalCommentBarLayout, @NonNull RecyclerView photoRecycle,
      @NonNull AppCompatTextView textView, @NonNull CustomDrawableSizeTextView tipTv,
      @NonNull PCImageView topBannerBack, @NonNull RelativeLayout topBannerLayout,
      @NonNull AppCompatTextView topBannerTitle, @NonNull AppCompatTextView totalCommentStar,
      @NonNull AppCompatTextView totalCommentText, @NonNull AppCompatTextView totalScore,
      @NonNull AppCompatTextView totalScoreLevel, @NonNull AppCompatTextView totalScoreStar,
      @NonNull AppCompatTextView totalScoreText) {
    this.rootView = rootView;
    this.carInfoShowCheck = carInfoShowCheck;
    this.carInformationDetailLayout = carInformationDetailLayout;
    this.carModelLayout = carModelLayout;
    this.carModelName = carModelName;
    this.carOwnerCommentDetailLayout = carOwnerCommentDetailLayout;
    this.chooseRightArrow = chooseRightArrow;
    this.commentPublishText = commentPublishText;
    this.idCommentDescribeTv = idCommentDescribeTv;
    this.idContentLayout = idContentLayout;
    this.idMainCommentEt = idMainCommentEt;
    this.idPageScroll = idPageScroll;
    this.idRecyclerTips = idRecyclerTips;
    this.idScoreLayout = idScoreLayout;
    this.idShadeView = idShadeView;
    this.idSoftKeyboardBar = idSoftKeyboardBar;
    this.idSoftKeyboardDescribe = idSoftKeyboardDescribe;
    this.idTagCommentRecycle = idTagCommentRecycle;
    this.idTotalCommentBarLayout = idTotalCommentBarLayout;
    this.photoRecycle = photoRecycle;
    this.textView = textView;
    this.tipTv = tipTv;
    this.topBannerBack = topBannerBack;
    this.topBannerLayout = topBannerLayout;
    this.topBannerTitle = topBannerTitle;
    this.totalCommentStar = totalCommentStar;
    this.totalCommentText = totalCommentText;
    this.totalScore = totalScore;
    this.totalScoreLevel = totalScoreLevel;
    this.totalScoreStar = totalScoreStar;
    this.totalScoreText = totalScoreText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is returned unattached.
   */
  @NonNull
  public static PublishCarOwnerCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCarOwnerCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters that
    // fit parent, but leaves attaching to the explicit addView below. bind then runs on the root
    // in either case.
    View root = inflater.inflate(R.layout.publish_car_owner_comment_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on parent directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView with
   * ViewBindings.findChildViewById, in field order, and keeps the current resource id in id. The
   * first lookup that returns null breaks out of the labeled block with id still naming that view,
   * so later views are never searched. If all are found, the block returns a new binding instead.
   */
  @NonNull
  public static PublishCarOwnerCommentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if car_model_name is absent, the checks for car_info_show_check,
    // car_information_detail_layout and car_model_layout pass. id is then set to
    // R.id.car_model_name, the break skips to the throw, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.car_info_show_check;
      // The declared type fixes the generic return type of findChildViewById, and the cast is
      // unchecked. A view of another class with this id therefore fails with ClassCastException at
      // this assignment.
      PCImageView carInfoShowCheck = ViewBindings.findChildViewById(rootView, id);
      if (carInfoShowCheck == null) {
        break missingId;
      }

      id = R.id.car_information_detail_layout;
      // Looked up as a plain View, because only the binding object built from it is stored.
      View carInformationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInformationDetailLayout == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before the remaining lookups run.
      // The constructor receives this wrapper, not the raw view.
      CarOwnerCarInformationBinding binding_carInformationDetailLayout = CarOwnerCarInformationBinding.bind(carInformationDetailLayout);

      id = R.id.car_model_layout;
      CardView carModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelLayout == null) {
        break missingId;
      }

      id = R.id.car_model_name;
      AppCompatTextView carModelName = ViewBindings.findChildViewById(rootView, id);
      if (carModelName == null) {
        break missingId;
      }

      id = R.id.car_owner_comment_detail_layout;
      LinearLayoutCompat carOwnerCommentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerCommentDetailLayout == null) {
        break missingId;
      }

      id = R.id.choose_right_arrow;
      PCImageView chooseRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow == null) {
        break missingId;
      }

      id = R.id.comment_publish_text;
      AppCompatTextView commentPublishText = ViewBindings.findChildViewById(rootView, id);
      if (commentPublishText == null) {
        break missingId;
      }

      id = R.id.id_comment_describe_tv;
      AppCompatTextView idCommentDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (idCommentDescribeTv == null) {
        break missingId;
      }

      id = R.id.id_content_layout;
      LinearLayoutCompat idContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (idContentLayout == null) {
        break missingId;
      }

      id = R.id.id_main_comment_et;
      AppCompatEditText idMainCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (idMainCommentEt == null) {
        break missingId;
      }

      id = R.id.id_page_scroll;
      FocusedNestedScrollView idPageScroll = ViewBindings.findChildViewById(rootView, id);
      if (idPageScroll == null) {
        break missingId;
      }

      id = R.id.id_recycler_tips;
      RecyclerView idRecyclerTips = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerTips == null) {
        break missingId;
      }

      id = R.id.id_score_layout;
      LinearLayoutCompat idScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (idScoreLayout == null) {
        break missingId;
      }

      id = R.id.id_shade_view;
      CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.id_soft_keyboard_bar;
      LinearLayoutCompat idSoftKeyboardBar = ViewBindings.findChildViewById(rootView, id);
      if (idSoftKeyboardBar == null) {
        break missingId;
      }

      id = R.id.id_soft_keyboard_describe;
      AppCompatTextView idSoftKeyboardDescribe = ViewBindings.findChildViewById(rootView, id);
      if (idSoftKeyboardDescribe == null) {
        break missingId;
      }

      id = R.id.id_tag_comment_recycle;
      RecyclerView idTagCommentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (idTagCommentRecycle == null) {
        break missingId;
      }

      id = R.id.id_total_comment_bar_layout;
      RelativeLayout idTotalCommentBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTotalCommentBarLayout == null) {
        break missingId;
      }

      id = R.id.photo_recycle;
      RecyclerView photoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycle == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      CustomDrawableSizeTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_banner_back;
      PCImageView topBannerBack = ViewBindings.findChildViewById(rootView, id);
      if (topBannerBack == null) {
        break missingId;
      }

      id = R.id.top_banner_layout;
      RelativeLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.top_banner_title;
      AppCompatTextView topBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBannerTitle == null) {
        break missingId;
      }

      id = R.id.total_comment_star;
      AppCompatTextView totalCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentStar == null) {
        break missingId;
      }

      id = R.id.total_comment_text;
      AppCompatTextView totalCommentText = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentText == null) {
        break missingId;
      }

      id = R.id.total_score;
      AppCompatTextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_score_level;
      AppCompatTextView totalScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreLevel == null) {
        break missingId;
      }

      id = R.id.total_score_star;
      AppCompatTextView totalScoreStar = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreStar == null) {
        break missingId;
      }

      id = R.id.total_score_text;
      AppCompatTextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root itself to be a
      // LinearLayoutCompat, and throws ClassCastException otherwise.
      return new PublishCarOwnerCommentActivityBinding((LinearLayoutCompat) rootView,
          carInfoShowCheck, binding_carInformationDetailLayout, carModelLayout, carModelName,
          carOwnerCommentDetailLayout, chooseRightArrow, commentPublishText, idCommentDescribeTv,
          idContentLayout, idMainCommentEt, idPageScroll, idRecyclerTips, idScoreLayout,
          idShadeView, idSoftKeyboardBar, idSoftKeyboardDescribe, idTagCommentRecycle,
          idTotalCommentBarLayout, photoRecycle, textView, tipTv, topBannerBack, topBannerLayout,
          topBannerTitle, totalCommentStar, totalCommentText, totalScore, totalScoreLevel,
          totalScoreStar, totalScoreText);
    }
    // Reached only through a break, so id holds the resource id of the first view that was not
    // found. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a null binding, so a caller that holds a
    // binding can rely on each field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
