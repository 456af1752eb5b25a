/*
 * Binds the activity_post_operation layout, a RelativeLayout root with sixteen required child
 * views, to typed fields. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID in a fixed order, stops at the first one it cannot find, and throws
 * NullPointerException with that view's resource name. A returned binding therefore has every
 * public field non-null, and each refers to a view inside the same inflated tree. The view types
 * come from the code, not the names: appTopBannerLeftText is a PCImageView, and postReasonEd is
 * the only EditText.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ActivityPostOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  /**
   * Typed PCImageView even though its name ends in Text, so callers must treat it as that view
   * class.
   */
  @NonNull
  public final PCImageView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final TextView postDay15Tv;

  @NonNull
  public final TextView postDay1Tv;

  @NonNull
  public final TextView postDay3Tv;

  @NonNull
  public final TextView postDayWeekTv;

  @NonNull
  public final TextView postDayforeverTv;

  @NonNull
  public final TextView postDaymonthTv;

  @NonNull
  public final LinearLayout postLockLly;

  @NonNull
  public final LinearLayout postMoveLly;

  @NonNull
  public final TextView postMoveTv;

  @NonNull
  public final RelativeLayout postOpreationTopView;

  @NonNull
  public final EditText postReasonEd;

  @NonNull
  public final ScrollView postSendResizeLayout;

  @NonNull
  public final TextView postTitleTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each of the sixteen views exists.
   */
  private ActivityPostOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull PCImageView appTopBannerLeftText,
      @NonNull TextView appTopBannerRightText, @NonNull TextView postDay15Tv,
      @NonNull TextView postDay1Tv, @NonNull TextView postDay3Tv, @NonNull TextView postDayWeekTv,
      @NonNull TextView postDayforeverTv, @NonNull TextView postDaymonthTv,
      @NonNull LinearLayout postLockLly, @NonNull LinearLayout postMoveLly,
      @NonNull TextView postMoveTv, @NonNull RelativeLayout postOpreationTopView,
      @NonNull EditText postReasonEd, @NonNull ScrollView postSendResizeLayout,
      @NonNull TextView postTitleTv) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightText = appTopBannerRightText;
    this.postDay15Tv = postDay15Tv;
    this.postDay1Tv = postDay1Tv;
    this.postDay3Tv = postDay3Tv;
    this.postDayWeekTv = postDayWeekTv;
    this.postDayforeverTv = postDayforeverTv;
    this.postDaymonthTv = postDaymonthTv;
    this.postLockLly = postLockLly;
    this.postMoveLly = postMoveLly;
    this.postMoveTv = postMoveTv;
    this.postOpreationTopView = postOpreationTopView;
    this.postReasonEd = postReasonEd;
    this.postSendResizeLayout = postSendResizeLayout;
    this.postTitleTv = postTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_post_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so when a lookup returns null the break carries that ID
    // out of the block. Views after the missing one are not searched.
    missingId: {
      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      // The lookup is generic, so the found view is returned as PCImageView. A view with this ID
      // of another class would fail the cast here.
      PCImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      id = R.id.post_day15_tv;
      TextView postDay15Tv = ViewBindings.findChildViewById(rootView, id);
      if (postDay15Tv == null) {
        break missingId;
      }

      id = R.id.post_day1_tv;
      TextView postDay1Tv = ViewBindings.findChildViewById(rootView, id);
      if (postDay1Tv == null) {
        break missingId;
      }

      id = R.id.post_day3_tv;
      TextView postDay3Tv = ViewBindings.findChildViewById(rootView, id);
      if (postDay3Tv == null) {
        break missingId;
      }

      id = R.id.post_dayWeek_tv;
      TextView postDayWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (postDayWeekTv == null) {
        break missingId;
      }

      id = R.id.post_dayforever_tv;
      TextView postDayforeverTv = ViewBindings.findChildViewById(rootView, id);
      if (postDayforeverTv == null) {
        break missingId;
      }

      id = R.id.post_daymonth_tv;
      TextView postDaymonthTv = ViewBindings.findChildViewById(rootView, id);
      if (postDaymonthTv == null) {
        break missingId;
      }

      id = R.id.post_lock_lly;
      LinearLayout postLockLly = ViewBindings.findChildViewById(rootView, id);
      if (postLockLly == null) {
        break missingId;
      }

      id = R.id.post_move_lly;
      LinearLayout postMoveLly = ViewBindings.findChildViewById(rootView, id);
      if (postMoveLly == null) {
        break missingId;
      }

      id = R.id.post_move_tv;
      TextView postMoveTv = ViewBindings.findChildViewById(rootView, id);
      if (postMoveTv == null) {
        break missingId;
      }

      id = R.id.post_opreation_top_view;
      RelativeLayout postOpreationTopView = ViewBindings.findChildViewById(rootView, id);
      if (postOpreationTopView == null) {
        break missingId;
      }

      id = R.id.post_reason_ed;
      EditText postReasonEd = ViewBindings.findChildViewById(rootView, id);
      if (postReasonEd == null) {
        break missingId;
      }

      id = R.id.post_send_resize_layout;
      ScrollView postSendResizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSendResizeLayout == null) {
        break missingId;
      }

      id = R.id.post_title_tv;
      TextView postTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postTitleTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned views. The root is cast to
      // RelativeLayout here, so another root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityPostOperationBinding((RelativeLayout) rootView, appTopBannerCenterText,
          appTopBannerLeftText, appTopBannerRightText, postDay15Tv, postDay1Tv, postDay3Tv,
          postDayWeekTv, postDayforeverTv, postDaymonthTv, postLockLly, postMoveLly, postMoveTv,
          postOpreationTopView, postReasonEd, postSendResizeLayout, postTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/name;
    // for example, a missing post_reason_ed gives a message ending in id/post_reason_ed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
