/*
 * Binds the item_home_recommend_little_video_one_column_style layout, whose root is a
 * RelativeLayout holding eleven required child views. inflate builds the tree and hands its root
 * to bind. bind searches for each child by id in declaration order and leaves the labeled block at
 * the first one not found; if all are found, it passes them to the private constructor. The root
 * is kept only in rootView and exposed through getRoot(); no public field repeats it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendLittleVideoOneColumnStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  /**
   * clH and clV are two distinct ConstraintLayout children found by the ids cl_h and cl_v; both
   * must exist, so a layout without either one makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clH;

  @NonNull
  public final ConstraintLayout clV;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivH;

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

  private ItemHomeRecommendLittleVideoOneColumnStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull ConstraintLayout clH,
      @NonNull ConstraintLayout clV, @NonNull ImageView iv, @NonNull ImageView ivH,
      @NonNull ImageView ivReport, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
      @NonNull TextView tvCategory1, @NonNull TextView tvTitle, @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.clH = clH;
    this.clV = clV;
    this.iv = iv;
    this.ivH = ivH;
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
  public static ItemHomeRecommendLittleVideoOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendLittleVideoOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root; if true were passed here,
    // inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_home_recommend_little_video_one_column_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendLittleVideoOneColumnStyleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Labeled block: any null lookup breaks to the throw below with id still set, and the only
    // other exit is the return at its end.
    missingId: {
      id = R.id.authorLayout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.cl_h;
      ConstraintLayout clH = ViewBindings.findChildViewById(rootView, id);
      if (clH == null) {
        break missingId;
      }

      id = R.id.cl_v;
      ConstraintLayout clV = ViewBindings.findChildViewById(rootView, id);
      if (clV == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_h;
      ImageView ivH = ViewBindings.findChildViewById(rootView, id);
      if (ivH == null) {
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

      // The root is cast to RelativeLayout only here, after all eleven lookups, so a root of
      // another type throws ClassCastException only when every child was found.
      return new ItemHomeRecommendLittleVideoOneColumnStyleBinding((RelativeLayout) rootView,
          authorLayout, clH, clV, iv, ivH, ivReport, tvAuthor, tvCarSerial, tvCategory1, tvTitle,
          tvTopRightTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvTitle
    // is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
