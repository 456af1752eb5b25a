/*
 * Binds the article-and-video recommendation item layout to typed view references, so callers can
 * reach each child without their own lookups. Either inflate overload reads the layout and hands
 * its root to bind. bind finds thirteen named children under a CardView root and stops at the
 * first one missing, throwing with its id. The finished object holds only final references, set
 * once, and keeps no other state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendArticleAndVideoViewHolderBinding.java
 */
public final class ItemRecommendArticleAndVideoViewHolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which is a ConstraintLayout child and not this CardView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView coverIv;

  /**
   * Typed as ImageFilterView, so the view with id face must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView face;

  @NonNull
  public final TextView firstTagTv;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView playIv;

  /**
   * Child with id rootView found inside the card, distinct from the card itself, which is held in
   * rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView secondTagTv;

  @NonNull
  public final ConstraintLayout tagLayout1;

  @NonNull
  public final ConstraintLayout tagLayout2;

  @NonNull
  public final TextView thirdTagTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemRecommendArticleAndVideoViewHolderBinding(@NonNull CardView rootView_,
      @NonNull ImageView coverIv, @NonNull ImageFilterView face, @NonNull TextView firstTagTv,
      @NonNull ImageView likeIcon, @NonNull TextView likeNum, @NonNull TextView nickName,
      @NonNull ImageView playIv, @NonNull ConstraintLayout rootView,
      @NonNull TextView secondTagTv, @NonNull ConstraintLayout tagLayout1,
      @NonNull ConstraintLayout tagLayout2, @NonNull TextView thirdTagTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView_ = rootView_;
    this.coverIv = coverIv;
    this.face = face;
    this.firstTagTv = firstTagTv;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.nickName = nickName;
    this.playIv = playIv;
    this.rootView = rootView;
    this.secondTagTv = secondTagTv;
    this.tagLayout1 = tagLayout1;
    this.tagLayout2 = tagLayout2;
    this.thirdTagTv = thirdTagTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemRecommendArticleAndVideoViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendArticleAndVideoViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching so it happens at most once, below.
    View root = inflater.inflate(R.layout.item_recommend_article_and_video_view_holder, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendArticleAndVideoViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.face;
      ImageFilterView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.firstTagTv;
      TextView firstTagTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTagTv == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local rootView_ is the ConstraintLayout child, while rootView is still the method
      // parameter; the constructor stores them in fields whose names are the other way round.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.secondTagTv;
      TextView secondTagTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTagTv == null) {
        break missingId;
      }

      id = R.id.tagLayout1;
      ConstraintLayout tagLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout1 == null) {
        break missingId;
      }

      id = R.id.tagLayout2;
      ConstraintLayout tagLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout2 == null) {
        break missingId;
      }

      id = R.id.thirdTagTv;
      TextView thirdTagTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTagTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemRecommendArticleAndVideoViewHolderBinding((CardView) rootView, coverIv, face,
          firstTagTv, likeIcon, likeNum, nickName, playIv, rootView_, secondTagTv, tagLayout1,
          tagLayout2, thirdTagTv, titleTv);
    }
    // Lookups stop at the first miss, so only one id is reported; if face is absent, id still
    // holds R.id.face and the name resolves to a string ending in id/face.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
