/*
 * Binds the item_home_recommend_article_one_column_style layout to typed fields, with a
 * RelativeLayout root that is exposed only through getRoot. inflate builds the tree and hands its
 * root to bind. bind finds each child by ID in a fixed order and constructs the binding only if
 * none is missing; otherwise it throws with the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendArticleOneColumnStyleBinding implements ViewBinding {
  /**
   * Kept private; unlike its children, the root has no public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carView;

  @NonNull
  public final ImageView iv;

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
   * Private: instances come only from bind, so every field is non-null.
   */
  private ItemHomeRecommendArticleOneColumnStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carView, @NonNull ImageView iv, @NonNull ImageView ivReport,
      @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial, @NonNull TextView tvCategory1,
      @NonNull TextView tvTitle, @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.carView = carView;
    this.iv = iv;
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
  public static ItemHomeRecommendArticleOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendArticleOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the new root, which bind then searches.
    View root = inflater.inflate(R.layout.item_home_recommend_article_one_column_style, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendArticleOneColumnStyleBinding bind(@NonNull View rootView) {
    int id;
    // When the first child is not found, control leaves this block with id naming it, and the
    // constructor is never reached.
    missingId: {
      id = R.id.carView;
      // A view found with this ID but of another class fails the generic cast with
      // ClassCastException rather than the missing-view error.
      CardView carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemHomeRecommendArticleOneColumnStyleBinding((RelativeLayout) rootView, carView,
          iv, ivReport, tvAuthor, tvCarSerial, tvCategory1, tvTitle, tvTopRightTip);
    }
    // Turns the numeric ID into its resource name, so the message ends in, for example,
    // "id/tvCarSerial" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
