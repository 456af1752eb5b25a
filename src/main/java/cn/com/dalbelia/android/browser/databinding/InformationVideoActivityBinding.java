/*
 * Binds the information_video_activity layout, whose root is a FrameLayout, and exposes twelve of
 * its descendants as final fields: LinearLayouts, ImageViews, RelativeLayouts, TextViews, a
 * FrameLayout and a BaseWebView. The inflate overloads produce the view tree and pass its root to
 * bind, which performs one lookup per field and constructs the binding only after every lookup
 * succeeds. Callers use the fields in place of repeated findViewById calls, and getRoot returns
 * the FrameLayout. The first absent id stops bind with a NullPointerException naming it.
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
import cn.com.fentara.android.common.webview.BaseWebView;

public final class InformationVideoActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands callers that type and bind casts the given view to it,
   * failing with ClassCastException for any other root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adPlanView;

  @NonNull
  public final ImageView animImg;

  @NonNull
  public final FrameLayout informationArticleAdvert;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final RelativeLayout informationArticleCenterLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final BaseWebView informationArticleLayout;

  @NonNull
  public final TextView informationArticleToComment;

  @NonNull
  public final ImageView informationNonsupportImg;

  @NonNull
  public final LinearLayout informationNonsupportLayout;

  @NonNull
  public final TextView informationNonsupportNums;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private: instances come only from bind, which passes every argument only after it was found.
   */
  private InformationVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adPlanView, @NonNull ImageView animImg,
      @NonNull FrameLayout informationArticleAdvert,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull RelativeLayout informationArticleCenterLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull BaseWebView informationArticleLayout, @NonNull TextView informationArticleToComment,
      @NonNull ImageView informationNonsupportImg,
      @NonNull LinearLayout informationNonsupportLayout, @NonNull TextView informationNonsupportNums,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.adPlanView = adPlanView;
    this.animImg = animImg;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleLayout = informationArticleLayout;
    this.informationArticleToComment = informationArticleToComment;
    this.informationNonsupportImg = informationNonsupportImg;
    this.informationNonsupportLayout = informationNonsupportLayout;
    this.informationNonsupportNums = informationNonsupportNums;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached, and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.information_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries out the id that was not found; the
    // twelve lookups run in field order, ad_plan_view first and iv_back last.
    missingId: {
      id = R.id.ad_plan_view;
      LinearLayout adPlanView = ViewBindings.findChildViewById(rootView, id);
      if (adPlanView == null) {
        break missingId;
      }

      id = R.id.animImg;
      ImageView animImg = ViewBindings.findChildViewById(rootView, id);
      if (animImg == null) {
        break missingId;
      }

      id = R.id.information_article_advert;
      FrameLayout informationArticleAdvert = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleAdvert == null) {
        break missingId;
      }

      id = R.id.information_article_bottom_layout;
      LinearLayout informationArticleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleBottomLayout == null) {
        break missingId;
      }

      id = R.id.information_article_center_layout;
      RelativeLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCenterLayout == null) {
        break missingId;
      }

      id = R.id.information_article_fillvideo;
      RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
        break missingId;
      }

      id = R.id.information_article_layout;
      // The BaseWebView is required as well; a tree without information_article_layout makes bind
      // throw rather than produce a binding missing this view.
      BaseWebView informationArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleLayout == null) {
        break missingId;
      }

      id = R.id.information_article_to_comment;
      TextView informationArticleToComment = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleToComment == null) {
        break missingId;
      }

      id = R.id.information_nonsupport_img;
      ImageView informationNonsupportImg = ViewBindings.findChildViewById(rootView, id);
      if (informationNonsupportImg == null) {
        break missingId;
      }

      id = R.id.information_nonsupport_layout;
      LinearLayout informationNonsupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationNonsupportLayout == null) {
        break missingId;
      }

      id = R.id.information_nonsupport_nums;
      TextView informationNonsupportNums = ViewBindings.findChildViewById(rootView, id);
      if (informationNonsupportNums == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the constructor receives them in the order they
      // were found, after the cast root.
      return new InformationVideoActivityBinding((FrameLayout) rootView, adPlanView, animImg,
          informationArticleAdvert, informationArticleBottomLayout, informationArticleCenterLayout,
          informationArticleFillvideo, informationArticleLayout, informationArticleToComment,
          informationNonsupportImg, informationNonsupportLayout, informationNonsupportNums, ivBack);
    }
    // Example: if the first eleven views exist but iv_back does not, id is R.id.iv_back, and the
    // message is the fixed prefix joined by concat to that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
