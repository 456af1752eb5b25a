/*
 * Binds the item_home_recommend_live layout, whose root is a CardView, to thirteen typed child
 * fields, including a live video view and a Lottie animation view. inflate creates the tree
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up each child
 * by id in a fixed order and builds the binding once all are present. If any child is absent, it
 * throws NullPointerException naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemHomeRecommendLiveBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), whose CardView return type spares callers a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout idContentLayout;

  /**
   * bind requires the view with id id_live_video to be a PCLiveVideoView; a view of a different
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PCLiveVideoView idLiveVideo;

  @NonNull
  public final LinearLayoutCompat idPreTip;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAuthorPic;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout livingLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCarSerial;

  /**
   * Typed as LottieAnimationView, unlike the other tv fields, which are TextViews, so TextView
   * methods are not available on it.
   */
  @NonNull
  public final LottieAnimationView tvIsLiving;

  @NonNull
  public final TextView tvLiveHotValue;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeRecommendLiveBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout idContentLayout, @NonNull PCLiveVideoView idLiveVideo,
      @NonNull LinearLayoutCompat idPreTip, @NonNull ImageView iv, @NonNull ImageView ivAuthorPic,
      @NonNull ImageView ivReport, @NonNull LinearLayout livingLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvCarSerial,
      @NonNull LottieAnimationView tvIsLiving, @NonNull TextView tvLiveHotValue,
      @NonNull TextView tvPlayback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idContentLayout = idContentLayout;
    this.idLiveVideo = idLiveVideo;
    this.idPreTip = idPreTip;
    this.iv = iv;
    this.ivAuthorPic = ivAuthorPic;
    this.ivReport = ivReport;
    this.livingLayout = livingLayout;
    this.tvAuthor = tvAuthor;
    this.tvCarSerial = tvCarSerial;
    this.tvIsLiving = tvIsLiving;
    this.tvLiveHotValue = tvLiveHotValue;
    this.tvPlayback = tvPlayback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView item root rather than the parent,
    // which bind then searches and casts.
    View root = inflater.inflate(R.layout.item_home_recommend_live, parent, false);
    // Passing attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendLiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      // No cast of the root happens before the lookups; checking starts at id_content_layout and
      // then follows the field order.
      id = R.id.id_content_layout;
      ConstraintLayout idContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (idContentLayout == null) {
        break missingId;
      }

      id = R.id.id_live_video;
      PCLiveVideoView idLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (idLiveVideo == null) {
        break missingId;
      }

      id = R.id.id_pre_tip;
      LinearLayoutCompat idPreTip = ViewBindings.findChildViewById(rootView, id);
      if (idPreTip == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAuthorPic;
      ImageView ivAuthorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.livingLayout;
      LinearLayout livingLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      // A view with this id must be a LottieAnimationView, because the generic result of
      // findChildViewById is cast on assignment.
      id = R.id.tvIsLiving;
      LottieAnimationView tvIsLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLiving == null) {
        break missingId;
      }

      id = R.id.tvLiveHotValue;
      TextView tvLiveHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHotValue == null) {
        break missingId;
      }

      id = R.id.tvPlayback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all thirteen lookups succeed, so a root of another
      // type with all children present throws ClassCastException here.
      return new ItemHomeRecommendLiveBinding((CardView) rootView, idContentLayout, idLiveVideo,
          idPreTip, iv, ivAuthorPic, ivReport, livingLayout, tvAuthor, tvCarSerial, tvIsLiving,
          tvLiveHotValue, tvPlayback, tvTitle);
    }
    // Example: if only livingLayout is missing, the lookups from id_content_layout through
    // ivReport pass, id becomes R.id.livingLayout, and the message reports that resource name; the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
