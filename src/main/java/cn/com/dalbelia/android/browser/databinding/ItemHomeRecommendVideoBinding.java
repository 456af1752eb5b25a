/*
 * Wraps the item_home_recommend_video layout, whose root is a ShadowLayout, in final fields for
 * its eleven child views: three ImageViews and eight TextViews. inflate creates the tree and calls
 * bind. bind finds each child by id in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws an exception that names the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemHomeRecommendVideoBinding implements ViewBinding {
  /**
   * The ShadowLayout root; bind casts the given view to this type only after all the children have
   * been found.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView headPic;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBottomLeftTip;

  @NonNull
  public final TextView tvBottomRightTip;

  @NonNull
  public final TextView tvCommentCounts;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLeftTip;

  @NonNull
  public final TextView tvTopRightTip;

  /**
   * Private, so every instance comes from bind, and all eleven child fields are non-null.
   */
  private ItemHomeRecommendVideoBinding(@NonNull ShadowLayout rootView, @NonNull ImageView headPic,
      @NonNull ImageView iv, @NonNull ImageView ivReport, @NonNull TextView tvAuthor,
      @NonNull TextView tvBottomLeftTip, @NonNull TextView tvBottomRightTip,
      @NonNull TextView tvCommentCounts, @NonNull TextView tvSee, @NonNull TextView tvTitle,
      @NonNull TextView tvTopLeftTip, @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.iv = iv;
    this.ivReport = ivReport;
    this.tvAuthor = tvAuthor;
    this.tvBottomLeftTip = tvBottomLeftTip;
    this.tvBottomRightTip = tvBottomRightTip;
    this.tvCommentCounts = tvCommentCounts;
    this.tvSee = tvSee;
    this.tvTitle = tvTitle;
    this.tvTopLeftTip = tvTopLeftTip;
    this.tvTopRightTip = tvTopRightTip;
  }

  /**
   * Typed as ShadowLayout rather than View, so callers can use its own methods without casting.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is unattached and has no layout
   * params from a parent.
   */
  @NonNull
  public static ItemHomeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater for layout params only. Attaching, when asked for, happens through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemHomeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names: with both tvSee and
      // tvTitle missing, it names tvSee.
      id = R.id.headPic;
      ImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBottomLeftTip;
      TextView tvBottomLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeftTip == null) {
        break missingId;
      }

      id = R.id.tvBottomRightTip;
      TextView tvBottomRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightTip == null) {
        break missingId;
      }

      id = R.id.tvCommentCounts;
      TextView tvCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCounts == null) {
        break missingId;
      }

      id = R.id.tvSee;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopLeftTip;
      TextView tvTopLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftTip == null) {
        break missingId;
      }

      id = R.id.tvTopRightTip;
      TextView tvTopRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTip == null) {
        break missingId;
      }

      // A root of another class passes all the lookups and then fails at this cast with
      // ClassCastException.
      return new ItemHomeRecommendVideoBinding((ShadowLayout) rootView, headPic, iv, ivReport,
          tvAuthor, tvBottomLeftTip, tvBottomRightTip, tvCommentCounts, tvSee, tvTitle,
          tvTopLeftTip, tvTopRightTip);
    }
    // The full resource name, e.g. <package>:id/headPic, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
