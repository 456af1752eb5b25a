/*
 * Binds the item_home_recommend_video_style2 layout to the same eight view fields as the style1
 * binding, under a ShadowLayout root. Both inflate overloads inflate this layout without
 * attaching, attach it by hand if asked, and then delegate to bind. bind resolves each id in turn.
 * It either returns a fully populated binding or throws a NullPointerException naming the first id
 * it could not resolve, so callers never see a partly filled instance.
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

public final class ItemHomeRecommendVideoStyle2Binding implements ViewBinding {
  /**
   * Top view of the inflated layout; only a ShadowLayout passes the cast in bind.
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

  private ItemHomeRecommendVideoStyle2Binding(@NonNull ShadowLayout rootView,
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
  public static ItemHomeRecommendVideoStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendVideoStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view rather than the parent, so bind
    // receives the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_recommend_video_style2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendVideoStyle2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each step overwrites id before looking it up, so breaking out leaves the failing id behind
    // for the message below.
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

      return new ItemHomeRecommendVideoStyle2Binding((ShadowLayout) rootView, headPic, iv, ivReport,
          llBottomTip, tvAuthor, tvBottomLeftTip, tvTitle, tvTopRightTip);
    }
    // The resource name has the form "<package>:id/<entry>"; for example, a missing ivReport
    // yields "Missing required view with ID: <package>:id/ivReport".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
