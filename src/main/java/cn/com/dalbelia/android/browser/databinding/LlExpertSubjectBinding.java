/*
 * Binds the ll_expert_subject layout: a LinearLayout root holding nine required children, namely
 * two ImageViews, a CircularImage, a nested LinearLayout, a RelativeLayout and four TextViews. The
 * inflate overloads build the tree and pass it to bind. bind finds the children by ID in a fixed
 * order and constructs the binding only when every lookup succeeds. The first ID that fails is
 * reported by resource name in a NullPointerException, and the final fields keep the found views
 * for the life of the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class LlExpertSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final CircularImage ivPhoto;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout reNotwork;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as ImageView, so the view with ID tv_expect_tag must be an ImageView or a subclass;
   * anything else fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView tvExpectTag;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWork;

  private LlExpertSubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull CircularImage ivPhoto, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout reNotwork, @NonNull TextView tvDesc, @NonNull ImageView tvExpectTag,
      @NonNull TextView tvFan, @NonNull TextView tvName, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivPhoto = ivPhoto;
    this.llTop = llTop;
    this.reNotwork = reNotwork;
    this.tvDesc = tvDesc;
    this.tvExpectTag = tvExpectTag;
    this.tvFan = tvFan;
    this.tvName = tvName;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlExpertSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlExpertSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.ll_expert_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlExpertSubjectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findChildViewById takes its type from the assignment, so the view with ID iv_photo must be
      // a CircularImage.
      CircularImage ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // ll_top is looked up after iv_photo, so if both are missing the message names iv_photo.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_notwork;
      RelativeLayout reNotwork = ViewBindings.findChildViewById(rootView, id);
      if (reNotwork == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expect_tag;
      ImageView tvExpectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTag == null) {
        break missingId;
      }

      id = R.id.tv_fan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked; a root of another type throws ClassCastException
      // before any binding exists.
      return new LlExpertSubjectBinding((LinearLayout) rootView, ivError, ivPhoto, llTop, reNotwork,
          tvDesc, tvExpectTag, tvFan, tvName, tvWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
