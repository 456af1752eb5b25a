/*
 * Binds the comment_success_activity layout: a RelativeLayout root with two buttons, an image,
 * four text views, a checkbox, a LinearLayout and a second RelativeLayout. inflate produces the
 * tree and passes it to bind, which checks ten ids in field order; the binding exists only when
 * all ten are found, and each field then holds a fixed reference for the binding's lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CommentSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button goBackToMain;

  @NonNull
  public final Button goToCarOwnerVerify;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView myPublished;

  @NonNull
  public final TextView successTv1;

  @NonNull
  public final TextView successTv2;

  @NonNull
  public final CheckBox syncToBbsCb;

  @NonNull
  public final LinearLayout syncToBbsLayout;

  @NonNull
  public final RelativeLayout topBannerLayout;

  @NonNull
  public final TextView topBannerTitle;

  private CommentSuccessActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button goBackToMain, @NonNull Button goToCarOwnerVerify, @NonNull ImageView imageview,
      @NonNull TextView myPublished, @NonNull TextView successTv1, @NonNull TextView successTv2,
      @NonNull CheckBox syncToBbsCb, @NonNull LinearLayout syncToBbsLayout,
      @NonNull RelativeLayout topBannerLayout, @NonNull TextView topBannerTitle) {
    this.rootView = rootView;
    this.goBackToMain = goBackToMain;
    this.goToCarOwnerVerify = goToCarOwnerVerify;
    this.imageview = imageview;
    this.myPublished = myPublished;
    this.successTv1 = successTv1;
    this.successTv2 = successTv2;
    this.syncToBbsCb = syncToBbsCb;
    this.syncToBbsLayout = syncToBbsLayout;
    this.topBannerLayout = topBannerLayout;
    this.topBannerTitle = topBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater creates no LayoutParams for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root receives matching layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comment_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSuccessActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // With ten sequential checks, the error names only the first missing view; for example, if
      // both go_back_to_main and top_banner_title are absent, the message names go_back_to_main,
      // and the next failure shows only after that one is resolved.
      id = R.id.go_back_to_main;
      Button goBackToMain = ViewBindings.findChildViewById(rootView, id);
      if (goBackToMain == null) {
        break missingId;
      }

      id = R.id.go_to_car_owner_verify;
      Button goToCarOwnerVerify = ViewBindings.findChildViewById(rootView, id);
      if (goToCarOwnerVerify == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.my_published;
      TextView myPublished = ViewBindings.findChildViewById(rootView, id);
      if (myPublished == null) {
        break missingId;
      }

      id = R.id.success_tv1;
      TextView successTv1 = ViewBindings.findChildViewById(rootView, id);
      if (successTv1 == null) {
        break missingId;
      }

      id = R.id.success_tv2;
      TextView successTv2 = ViewBindings.findChildViewById(rootView, id);
      if (successTv2 == null) {
        break missingId;
      }

      // A CheckBox lookup fails with ClassCastException, not the missing-view path, if the view
      // under sync_to_bbs_cb is some other class.
      id = R.id.sync_to_bbs_cb;
      CheckBox syncToBbsCb = ViewBindings.findChildViewById(rootView, id);
      if (syncToBbsCb == null) {
        break missingId;
      }

      id = R.id.sync_to_bbs_layout;
      LinearLayout syncToBbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncToBbsLayout == null) {
        break missingId;
      }

      // Found among the root's children by id, unlike bindings where a layout field is the root
      // itself.
      id = R.id.top_banner_layout;
      RelativeLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.top_banner_title;
      TextView topBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBannerTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a root of another type fails only after all
      // ten lookups succeed.
      return new CommentSuccessActivityBinding((RelativeLayout) rootView, goBackToMain,
          goToCarOwnerVerify, imageview, myPublished, successTv1, successTv2, syncToBbsCb,
          syncToBbsLayout, topBannerLayout, topBannerTitle);
    }
    // id still holds the value assigned just before the failing lookup, so getResourceName reports
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
