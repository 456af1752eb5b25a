/*
 * Binds the views of the item_home_recommend_video_style1 layout, whose top view is a
 * ShadowLayout, to eight typed fields. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated view to bind. bind
 * looks up each child by id in a fixed order. It then either builds an instance through the
 * private constructor or throws, naming the first id it could not find. All fields are final and
 * set once, so a binding keeps pointing at the views found at bind time.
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

public final class ItemHomeRecommendVideoStyle1Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind only produces one when the passed view is a
   * ShadowLayout.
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
  public final LinearLayout llBottomTip;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBottomLeftTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRightTip;

  /**
   * Private, so an instance exists only after bind has found all eight views.
   */
  private ItemHomeRecommendVideoStyle1Binding(@NonNull ShadowLayout rootView,
      @NonNull ImageView headPic, @NonNull ImageView iv, @NonNull ImageView ivReport,
      @NonNull LinearLayout llBottomTip, @NonNull TextView tvAuthor,
      @NonNull TextView tvBottomLeftTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopRightTip) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.iv = iv;
    this.ivReport = ivReport;
    this.llBottomTip = llBottomTip;
    this.tvAuthor = tvAuthor;
    this.tvBottomLeftTip = tvBottomLeftTip;
    this.tvTitle = tvTitle;
    this.tvTopRightTip = tvTopRightTip;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendVideoStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendVideoStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own top view rather than the
    // parent. The parent is still passed so that its layout params are used. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_video_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendVideoStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTip == null) {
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

      id = R.id.tvTopRightTip;
      TextView tvTopRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the root is not a ShadowLayout.
      return new ItemHomeRecommendVideoStyle1Binding((ShadowLayout) rootView, headPic, iv, ivReport,
          llBottomTip, tvAuthor, tvBottomLeftTip, tvTitle, tvTopRightTip);
    }
    // id still holds the id that failed, which is the first absent one in lookup order. If headPic
    // and tvTitle are both absent, the block exits at headPic and the message reads "Missing
    // required view with ID: <package>:id/headPic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
