/*
 * Wraps the car_model_top_banner layout in an object whose final fields hold its root and twelve
 * child views, so callers use typed fields instead of looking views up by id. Calls go from
 * inflate to bind to the private constructor. bind can also be called on its own with a view tree
 * that was inflated elsewhere. A missing required child makes bind throw NullPointerException
 * naming the first id it could not find, so a returned binding always has every field filled.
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

public final class CarModelTopBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot, which is typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child, so the layout's top element fills both roles.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ImageView appTopBannerFavoritImage;

  @NonNull
  public final RelativeLayout appTopBannerImBtn;

  @NonNull
  public final ImageView appTopBannerImMsg;

  @NonNull
  public final TextView appTopBannerImMsgRed;

  @NonNull
  public final ImageView appTopBannerLeftIv;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final ImageView appTopBannerShareImage;

  @NonNull
  public final TextView modelNameTv;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, which checks every argument before passing it in;
   * the constructor itself only stores them.
   */
  private CarModelTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTopBannerContent, @NonNull ImageView appTopBannerFavoritImage,
      @NonNull RelativeLayout appTopBannerImBtn, @NonNull ImageView appTopBannerImMsg,
      @NonNull TextView appTopBannerImMsgRed, @NonNull ImageView appTopBannerLeftIv,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull TextView appTopBannerRightText,
      @NonNull ImageView appTopBannerShareImage, @NonNull TextView modelNameTv,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerFavoritImage = appTopBannerFavoritImage;
    this.appTopBannerImBtn = appTopBannerImBtn;
    this.appTopBannerImMsg = appTopBannerImMsg;
    this.appTopBannerImMsgRed = appTopBannerImMsgRed;
    this.appTopBannerLeftIv = appTopBannerLeftIv;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.appTopBannerRightText = appTopBannerRightText;
    this.appTopBannerShareImage = appTopBannerShareImage;
    this.modelNameTv = modelNameTv;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CarModelTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, because inflating with attach set to true would return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.car_model_top_banner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelTopBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that failed, and the
    // message below names it.
    int id;
    // Every break out of this labeled block skips the return and falls through to the throw, so
    // lookups stop at the first missing view.
    missingId: {
      // Throws ClassCastException before any child lookup if the given view is not a
      // RelativeLayout.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      id = R.id.app_top_banner_favorit_image;
      ImageView appTopBannerFavoritImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerFavoritImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_im_btn;
      RelativeLayout appTopBannerImBtn = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerImBtn == null) {
        break missingId;
      }

      id = R.id.app_top_banner_im_msg;
      ImageView appTopBannerImMsg = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerImMsg == null) {
        break missingId;
      }

      id = R.id.app_top_banner_im_msg_red;
      TextView appTopBannerImMsgRed = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerImMsgRed == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_iv;
      ImageView appTopBannerLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftIv == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_layout;
      LinearLayout appTopBannerRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_share_image;
      ImageView appTopBannerShareImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerShareImage == null) {
        break missingId;
      }

      id = R.id.model_name_tv;
      TextView modelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTv == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new CarModelTopBannerBinding((RelativeLayout) rootView, appTopBannerContent,
          appTopBannerFavoritImage, appTopBannerImBtn, appTopBannerImMsg, appTopBannerImMsgRed,
          appTopBannerLeftIv, appTopBannerLeftLayout, appTopBannerLeftText, appTopBannerRightLayout,
          appTopBannerRightText, appTopBannerShareImage, modelNameTv, viewStatus);
    }
    // Example: if app_top_banner_im_btn is absent, the app_top_banner_favorit_image lookup
    // succeeds, the next lookup breaks out with id still set to app_top_banner_im_btn, and
    // getResourceName turns that id into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
