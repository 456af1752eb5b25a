/*
 * Wraps one inflated layout so that its child views can be reached as typed final fields instead
 * of repeated id lookups. Both inflate methods turn the layout resource into a view tree and then
 * hand its root to bind. bind searches that tree for each required id, stops at the first one
 * missing, and otherwise passes every found view to the private constructor. Because the
 * constructor is reached only through bind, a binding object exists only when all the listed views
 * were found and the root is a RelativeLayout.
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

/**
 * Holds nothing beyond the root and its looked-up children, all final and set once, so the object
 * reflects the view tree as it was at bind time; views added later under the same ids are not
 * picked up.
 */
public final class ActivityPhotosScreenBigImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same RelativeLayout instance
   * that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is never null, because bind reaches the constructor only
   * after each lookup returned a view; callers can use it without a null check.
   */
  @NonNull
  public final TextView appTopBannerCenterText;

  @NonNull
  public final TextView appTopBannerLeftText;

  /**
   * appearImg and appearImg1 come from two distinct ids, appear_img and appear_img1, and both must
   * be present; the same holds for the back, engine, front and trunk pairs.
   */
  @NonNull
  public final ImageView appearImg;

  @NonNull
  public final ImageView appearImg1;

  @NonNull
  public final TextView appearTotalText;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView backImg3;

  @NonNull
  public final TextView backTotalText;

  @NonNull
  public final ImageView engineImg;

  @NonNull
  public final ImageView engineImg4;

  @NonNull
  public final TextView engineTotalText;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final ImageView frontImg;

  @NonNull
  public final ImageView frontImg2;

  @NonNull
  public final TextView frontTotalText;

  /**
   * Declared as an ImageView, so the view carrying information_article_share_layout must be an
   * ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView informationArticleShareLayout;

  @NonNull
  public final ImageView ivCarmodelChangeTip;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final LinearLayout photoCrossLayout;

  @NonNull
  public final LinearLayout photoTotalLayout;

  @NonNull
  public final FrameLayout photosScreenImageLayout;

  /**
   * Typed as plain View, so the lookup in bind accepts a child of any view class under this id.
   */
  @NonNull
  public final View photosScreenLineView;

  @NonNull
  public final LinearLayout photosScreenTopLayout;

  @NonNull
  public final FrameLayout reCarmodelChange;

  @NonNull
  public final RelativeLayout screenAboveLayout;

  @NonNull
  public final LinearLayout screenBelowLayout;

  @NonNull
  public final ImageView screenImg;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView trunkImg;

  @NonNull
  public final ImageView trunkImg5;

  @NonNull
  public final TextView trunkTotalText;

  @NonNull
  public final TextView tvCarmodelnameChange;

  /**
   * Private, so the only way in is through bind; it copies references without checking them and
   * relies on bind having rejected every null. Arguments must follow bind's call order, because
   * many neighbouring parameters share a type and a swap would compile yet wire the wrong view to
   * a field.
   */
  private ActivityPhotosScreenBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageView appearImg, @NonNull ImageView appearImg1,
      @NonNull TextView appearTotalText, @NonNull ImageView backImg, @NonNull ImageView backImg3,
      @NonNull TextView backTotalText, @NonNull ImageView engineImg, @NonNull ImageView engineImg4,
      @NonNull TextView engineTotalText, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
      @NonNull ImageView frontImg, @NonNull ImageView frontImg2, @NonNull TextView frontTotalText,
      @NonNull ImageView informationArticleShareLayout, @NonNull ImageView ivCarmodelChangeTip,
      @NonNull TextView noDataView, @NonNull LinearLayout photoCrossLayout,
      @NonNull LinearLayout photoTotalLayout, @NonNull FrameLayout photosScreenImageLayout,
      @NonNull View photosScreenLineView, @NonNull LinearLayout photosScreenTopLayout,
      @NonNull FrameLayout reCarmodelChange, @NonNull RelativeLayout screenAboveLayout,
      @NonNull LinearLayout screenBelowLayout, @NonNull ImageView screenImg,
      @NonNull TextView totalText, @NonNull ImageView trunkImg, @NonNull ImageView trunkImg5,
      @NonNull TextView trunkTotalText, @NonNull TextView tvCarmodelnameChange) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appearImg = appearImg;
    this.appearImg1 = appearImg1;
    this.appearTotalText = appearTotalText;
    this.backImg = backImg;
    this.backImg3 = backImg3;
    this.backTotalText = backTotalText;
    this.engineImg = engineImg;
    this.engineImg4 = engineImg4;
    this.engineTotalText = engineTotalText;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
    this.frontImg = frontImg;
    this.frontImg2 = frontImg2;
    this.frontTotalText = frontTotalText;
    this.informationArticleShareLayout = informationArticleShareLayout;
    this.ivCarmodelChangeTip = ivCarmodelChangeTip;
    this.noDataView = noDataView;
    this.photoCrossLayout = photoCrossLayout;
    this.photoTotalLayout = photoTotalLayout;
    this.photosScreenImageLayout = photosScreenImageLayout;
    this.photosScreenLineView = photosScreenLineView;
    this.photosScreenTopLayout = photosScreenTopLayout;
    this.reCarmodelChange = reCarmodelChange;
    this.screenAboveLayout = screenAboveLayout;
    this.screenBelowLayout = screenBelowLayout;
    this.screenImg = screenImg;
    this.totalText = totalText;
    this.trunkImg = trunkImg;
    this.trunkImg5 = trunkImg5;
    this.trunkTotalText = trunkTotalText;
    this.tvCarmodelnameChange = tvCarmodelnameChange;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; with a null parent the inflater builds no layout
   * params for the root from its layout attributes until it is added to some container.
   */
  @NonNull
  public static ActivityPhotosScreenBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the root receive layout
   * params from that parent, and any attaching is then done by addView. When attachToParent is
   * true the parent must be non-null, because addView is called on it directly. The view is added
   * before bind runs, so if bind then throws, the view stays in the parent.
   */
  @NonNull
  public static ActivityPhotosScreenBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos_screen_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the listed ids, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityPhotosScreenBigImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when a lookup returns null and the block is
      // left, id still names the view that failed; assigning it after the null check would report
      // the previous view instead.
      id = R.id.app_top_banner_center_text;
      // The lookup's return type is inferred from the variable, so a view found under this id but
      // of another class fails with a ClassCastException here rather than with the missing-view
      // exception.
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.appear_img;
      ImageView appearImg = ViewBindings.findChildViewById(rootView, id);
      if (appearImg == null) {
        break missingId;
      }

      id = R.id.appear_img1;
      ImageView appearImg1 = ViewBindings.findChildViewById(rootView, id);
      if (appearImg1 == null) {
        break missingId;
      }

      id = R.id.appear_total_text;
      TextView appearTotalText = ViewBindings.findChildViewById(rootView, id);
      if (appearTotalText == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_img3;
      ImageView backImg3 = ViewBindings.findChildViewById(rootView, id);
      if (backImg3 == null) {
        break missingId;
      }

      id = R.id.back_total_text;
      TextView backTotalText = ViewBindings.findChildViewById(rootView, id);
      if (backTotalText == null) {
        break missingId;
      }

      id = R.id.engine_img;
      ImageView engineImg = ViewBindings.findChildViewById(rootView, id);
      if (engineImg == null) {
        break missingId;
      }

      id = R.id.engine_img4;
      ImageView engineImg4 = ViewBindings.findChildViewById(rootView, id);
      if (engineImg4 == null) {
        break missingId;
      }

      id = R.id.engine_total_text;
      TextView engineTotalText = ViewBindings.findChildViewById(rootView, id);
      if (engineTotalText == null) {
        break missingId;
      }

      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      LinearLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.excetion_hint;
      TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
      if (excetionHint == null) {
        break missingId;
      }

      id = R.id.front_img;
      ImageView frontImg = ViewBindings.findChildViewById(rootView, id);
      if (frontImg == null) {
        break missingId;
      }

      id = R.id.front_img2;
      ImageView frontImg2 = ViewBindings.findChildViewById(rootView, id);
      if (frontImg2 == null) {
        break missingId;
      }

      id = R.id.front_total_text;
      TextView frontTotalText = ViewBindings.findChildViewById(rootView, id);
      if (frontTotalText == null) {
        break missingId;
      }

      id = R.id.information_article_share_layout;
      ImageView informationArticleShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleShareLayout == null) {
        break missingId;
      }

      id = R.id.iv_carmodel_change_tip;
      ImageView ivCarmodelChangeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCarmodelChangeTip == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.photo_cross_layout;
      LinearLayout photoCrossLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCrossLayout == null) {
        break missingId;
      }

      id = R.id.photo_total_layout;
      LinearLayout photoTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoTotalLayout == null) {
        break missingId;
      }

      id = R.id.photos_screen_image_layout;
      FrameLayout photosScreenImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosScreenImageLayout == null) {
        break missingId;
      }

      id = R.id.photos_screen_line_view;
      View photosScreenLineView = ViewBindings.findChildViewById(rootView, id);
      if (photosScreenLineView == null) {
        break missingId;
      }

      id = R.id.photos_screen_top_layout;
      LinearLayout photosScreenTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosScreenTopLayout == null) {
        break missingId;
      }

      id = R.id.re_carmodel_change;
      FrameLayout reCarmodelChange = ViewBindings.findChildViewById(rootView, id);
      if (reCarmodelChange == null) {
        break missingId;
      }

      id = R.id.screen_above_layout;
      RelativeLayout screenAboveLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenAboveLayout == null) {
        break missingId;
      }

      id = R.id.screen_below_layout;
      LinearLayout screenBelowLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenBelowLayout == null) {
        break missingId;
      }

      id = R.id.screen_img;
      ImageView screenImg = ViewBindings.findChildViewById(rootView, id);
      if (screenImg == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.trunk_img;
      ImageView trunkImg = ViewBindings.findChildViewById(rootView, id);
      if (trunkImg == null) {
        break missingId;
      }

      id = R.id.trunk_img5;
      ImageView trunkImg5 = ViewBindings.findChildViewById(rootView, id);
      if (trunkImg5 == null) {
        break missingId;
      }

      id = R.id.trunk_total_text;
      TextView trunkTotalText = ViewBindings.findChildViewById(rootView, id);
      if (trunkTotalText == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means all of them succeeded, so
      // the constructor receives no null.
      id = R.id.tv_carmodelname_change;
      TextView tvCarmodelnameChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarmodelnameChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, and that
      // check only happens after all the child lookups have passed.
      return new ActivityPhotosScreenBigImageBinding((RelativeLayout) rootView,
          appTopBannerCenterText, appTopBannerLeftText, appearImg, appearImg1, appearTotalText,
          backImg, backImg3, backTotalText, engineImg, engineImg4, engineTotalText, exceptionImg,
          exceptionLayout, excetionHint, frontImg, frontImg2, frontTotalText,
          informationArticleShareLayout, ivCarmodelChangeTip, noDataView, photoCrossLayout,
          photoTotalLayout, photosScreenImageLayout, photosScreenLineView, photosScreenTopLayout,
          reCarmodelChange, screenAboveLayout, screenBelowLayout, screenImg, totalText, trunkImg,
          trunkImg5, trunkTotalText, tvCarmodelnameChange);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    // getResourceName gives it in package:type/entry form, for example ending in id/appear_img1
    // when the banner texts and appear_img exist but appear_img1 does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even when several are absent, since the lookups stop
    // at the first failure; restoring one view can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
