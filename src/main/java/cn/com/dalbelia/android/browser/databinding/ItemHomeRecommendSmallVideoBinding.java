/*
 * Binds the item_home_recommend_small_video layout, whose root is a ShadowLayout, to typed fields
 * for three ImageViews and eight TextViews. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each child by ID in declaration order and builds the binding
 * only if every lookup succeeds. Otherwise it throws with the name of the first missing ID. The
 * fields are final references into that one tree, and nothing else is kept.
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

/**
 * The constructor is private, so bind is the only way an instance is created; each field is fixed
 * at construction.
 */
public final class ItemHomeRecommendSmallVideoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final ImageView headPic;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvAuthor;

  /**
   * 底部左侧标签
   */
  @NonNull
  public final TextView tvBottomLeftTip;

  /**
   * 底部右侧标签
   */
  @NonNull
  public final TextView tvBottomRightTip;

  /**
   * 评论数
   */
  @NonNull
  public final TextView tvCommentCounts;

  @NonNull
  public final TextView tvSee;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 顶部左侧标签
   */
  @NonNull
  public final TextView tvTopLeftTip;

  /**
   * 顶部右侧标签
   */
  @NonNull
  public final TextView tvTopRightTip;

  /**
   * Trusts its arguments; all null checks happen in bind before this is called.
   */
  private ItemHomeRecommendSmallVideoBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView headPic, @NonNull ImageView iv, @NonNull ImageView ivReport,
      @NonNull TextView tvAuthor, @NonNull TextView tvBottomLeftTip,
      @NonNull TextView tvBottomRightTip, @NonNull TextView tvCommentCounts,
      @NonNull TextView tvSee, @NonNull TextView tvTitle, @NonNull TextView tvTopLeftTip,
      @NonNull TextView tvTopRightTip) {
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
   * Typed as ShadowLayout rather than View, so callers can use that class's own methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_home_recommend_small_video, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so the root type check in bind sees the
    // ShadowLayout.
    return bind(root);
  }

  /**
   * Requires the root to be a ShadowLayout and the eleven IDs to exist beneath it; a view found
   * under an expected ID but of another class fails with ClassCastException when it is assigned to
   * its typed local.
   */
  @NonNull
  public static ItemHomeRecommendSmallVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was missing, which
    // the code after the block reports.
    missingId: {
      // The order of the lookups decides which ID is named when several are missing; headPic is
      // checked first.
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

      // Reached only after all eleven lookups succeed; the cast here throws ClassCastException if
      // the root is not a ShadowLayout.
      return new ItemHomeRecommendSmallVideoBinding((ShadowLayout) rootView, headPic, iv, ivReport,
          tvAuthor, tvBottomLeftTip, tvBottomRightTip, tvCommentCounts, tvSee, tvTitle,
          tvTopLeftTip, tvTopRightTip);
    }
    // Converts the numeric ID into its resource name, so the exception message identifies the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
