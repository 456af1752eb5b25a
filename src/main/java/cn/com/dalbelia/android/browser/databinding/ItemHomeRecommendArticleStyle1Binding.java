/*
 * Binds the item_home_recommend_article_style1 layout, rooted in a ShadowLayout, to typed view
 * fields. inflate creates the tree from that layout and passes the root to bind, or bind runs on a
 * tree inflated elsewhere. bind looks up every required child by ID and either builds the binding
 * or throws with the first ID not found. The binding holds references only.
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

public final class ItemHomeRecommendArticleStyle1Binding implements ViewBinding {
  /**
   * Also stored in item; both refer to the root ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView headPic;

  @NonNull
  public final ShadowLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivReport;

  /**
   * Required like every other field: if the layout lacks this ID, bind throws before any binding
   * exists.
   */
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

  private ItemHomeRecommendArticleStyle1Binding(@NonNull ShadowLayout rootView,
      @NonNull ImageView headPic, @NonNull ShadowLayout item, @NonNull ImageView iv,
      @NonNull ImageView ivReport, @NonNull LinearLayout linearLayout3, @NonNull TextView tvAuthor,
      @NonNull TextView tvBottomLeftTip, @NonNull TextView tvTitle, @NonNull TextView tvTopLeftTip,
      @NonNull TextView tvTopRightTip) {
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
  public static ItemHomeRecommendArticleStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes in the XML are ignored, so the caller supplies
    // layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendArticleStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach false keeps the return value as the new root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_home_recommend_article_style1, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendArticleStyle1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves it pointing at the missing view; the
    // lookups after it are skipped.
    missingId: {
      id = R.id.headPic;
      ImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      // The root is reused as item without a lookup; a root that is not a ShadowLayout throws
      // ClassCastException.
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

      // Reached only once all nine child lookups have succeeded.
      return new ItemHomeRecommendArticleStyle1Binding((ShadowLayout) rootView, headPic, item, iv,
          ivReport, linearLayout3, tvAuthor, tvBottomLeftTip, tvTitle, tvTopLeftTip, tvTopRightTip);
    }
    // Example: with tvTopLeftTip absent, id is R.id.tvTopLeftTip and the message ends with a
    // resource name ending in "id/tvTopLeftTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
