/*
 * Binds one inflated recommend-article item so callers reach its child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind resolves each required child, throws if one is absent, and
 * only then builds the instance. The fields never change after construction, so a binding stays
 * tied to a single view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemHomeRecommendArticleStyle2Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView headPic;

  /**
   * This is the same object as the root: bind casts rootView instead of looking up a child, so
   * item and getRoot() return one view.
   */
  @NonNull
  public final ShadowLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBottomLeftTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLeftTip;

  @NonNull
  public final TextView tvTopRightTip;

  /**
   * Private, so every instance comes from bind, which has already checked each view before any
   * field is set.
   */
  private ItemHomeRecommendArticleStyle2Binding(@NonNull ShadowLayout rootView,
      @NonNull ImageView headPic, @NonNull ShadowLayout item, @NonNull ImageView iv,
      @NonNull ImageView ivReport, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvAuthor, @NonNull TextView tvBottomLeftTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopLeftTip, @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.item = item;
    this.iv = iv;
    this.ivReport = ivReport;
    this.linearLayout3 = linearLayout3;
    this.tvAuthor = tvAuthor;
    this.tvBottomLeftTip = tvBottomLeftTip;
    this.tvTitle = tvTitle;
    this.tvTopLeftTip = tvTopLeftTip;
    this.tvTopRightTip = tvTopRightTip;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendArticleStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendArticleStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // attachment to the step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_home_recommend_article_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendArticleStyle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headPic;
      ImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      // A layout root of any type other than ShadowLayout fails this cast with ClassCastException,
      // before the remaining lookups run.
      ShadowLayout item = (ShadowLayout) rootView;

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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      // Reached only when all nine lookups found a view; the root is cast again for the private
      // root field.
      return new ItemHomeRecommendArticleStyle2Binding((ShadowLayout) rootView, headPic, item, iv,
          ivReport, linearLayout3, tvAuthor, tvBottomLeftTip, tvTitle, tvTopLeftTip,
          tvTopRightTip);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null. For
    // example, if headPic and iv exist but ivReport does not, the message names the ivReport
    // resource and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
