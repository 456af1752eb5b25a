/*
 * Binds one inflated three-picture article item rooted in a RelativeLayout. inflate creates the
 * tree from the layout resource, optionally attaches it, and calls bind. bind looks up nine
 * required children in a fixed order, stops at the first missing one, and otherwise passes the
 * root and those views to the private constructor, which stores them in final fields. No field
 * aliases the root, so getRoot() is the only way to reach it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendArticleThreePictureStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iv1, iv2 and iv3 are separate required lookups; if any one is missing, bind aborts even when
   * the other two exist.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRightTip;

  /**
   * The parameter order matches the call at the end of bind. Many parameters share a type, so
   * swapping two of them would compile but bind the wrong view.
   */
  private ItemHomeRecommendArticleThreePictureStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivReport, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
      @NonNull TextView tvCategory1, @NonNull TextView tvTitle, @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivReport = ivReport;
    this.tvAuthor = tvAuthor;
    this.tvCarSerial = tvCarSerial;
    this.tvCategory1 = tvCategory1;
    this.tvTitle = tvTitle;
    this.tvTopRightTip = tvTopRightTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendArticleThreePictureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendArticleThreePictureStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_article_three_picture_style, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach; addView places the root after parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendArticleThreePictureStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing, only the earliest one in
      // this sequence is reported.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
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

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRightTip;
      TextView tvTopRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found, so a root of another type
      // fails here with ClassCastException and not earlier.
      return new ItemHomeRecommendArticleThreePictureStyleBinding((RelativeLayout) rootView, iv1,
          iv2, iv3, ivReport, tvAuthor, tvCarSerial, tvCategory1, tvTitle, tvTopRightTip);
    }
    // getResourceName turns the numeric id into its qualified name, so a missing tvCategory1
    // produces a message ending in "id/tvCategory1"; the call throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
