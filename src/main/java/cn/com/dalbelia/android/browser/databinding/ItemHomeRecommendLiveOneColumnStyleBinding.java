/*
 * Gives typed access to the views of the one-column live recommendation item layout. Either
 * inflate overload inflates R.layout.item_home_recommend_live_one_column_style and passes the new
 * root to bind; bind can also be called on a view inflated elsewhere. bind looks up fourteen child
 * views by id in a fixed order and hands them to the private constructor, so every public field is
 * set once and is non-null for the life of the object. If any lookup fails, bind throws instead of
 * returning a partly filled binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;

public final class ItemHomeRecommendLiveOneColumnStyleBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout idContentLayout;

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
  public final CardView mLiveConentLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCarSerial;

  /**
   * Typed as ImageView despite the tv prefix, so callers set an image on it rather than text.
   */
  @NonNull
  public final ImageView tvIsLiving;

  @NonNull
  public final TextView tvLiveHotValue;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument came from a successful lookup.
   */
  private ItemHomeRecommendLiveOneColumnStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout idContentLayout, @NonNull PCLiveVideoView idLiveVideo,
      @NonNull LinearLayoutCompat idPreTip, @NonNull ImageView iv, @NonNull ImageView ivAuthorPic,
      @NonNull ImageView ivReport, @NonNull LinearLayout livingLayout,
      @NonNull CardView mLiveConentLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvCarSerial, @NonNull ImageView tvIsLiving, @NonNull TextView tvLiveHotValue,
      @NonNull TextView tvPlayback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idContentLayout = idContentLayout;
    this.idLiveVideo = idLiveVideo;
    this.idPreTip = idPreTip;
    this.iv = iv;
    this.ivAuthorPic = ivAuthorPic;
    this.ivReport = ivReport;
    this.livingLayout = livingLayout;
    this.mLiveConentLayout = mLiveConentLayout;
    this.tvAuthor = tvAuthor;
    this.tvCarSerial = tvCarSerial;
    this.tvIsLiving = tvIsLiving;
    this.tvLiveHotValue = tvLiveHotValue;
    this.tvPlayback = tvPlayback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendLiveOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendLiveOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually below: inflating with true
    // would make the inflater return the parent instead of the new root, and bind would then
    // search and cast the wrong view. Passing the parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.item_home_recommend_live_one_column_style, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups use ViewBindings.findChildViewById, which searches beneath rootView but not
   * rootView itself, and the final cast requires rootView to be a RelativeLayout or it throws
   * ClassCastException.
   */
  @NonNull
  public static ItemHomeRecommendLiveOneColumnStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both tvCarSerial and tvTitle are absent, the first nine lookups succeed, id is left at
      // R.id.tvCarSerial, and only that name appears in the exception.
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

      id = R.id.m_live_conent_layout;
      CardView mLiveConentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiveConentLayout == null) {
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

      id = R.id.tvIsLiving;
      ImageView tvIsLiving = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemHomeRecommendLiveOneColumnStyleBinding((RelativeLayout) rootView,
          idContentLayout, idLiveVideo, idPreTip, iv, ivAuthorPic, ivReport, livingLayout,
          mLiveConentLayout, tvAuthor, tvCarSerial, tvIsLiving, tvLiveHotValue, tvPlayback,
          tvTitle);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed;
    // getResourceName turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
