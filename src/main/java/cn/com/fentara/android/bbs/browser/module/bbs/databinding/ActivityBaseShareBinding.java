/*
 * Binds the activity_base_share layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up each required child view by ID and fails at once if any is
 * absent. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * activityBaseShareLayout. Once bind returns, every public field is non-null and points to a view
 * inside the inflated tree.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class ActivityBaseShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityBaseShareContentLayout;

  /**
   * The same object as rootView; bind does no ID lookup for it.
   */
  @NonNull
  public final RelativeLayout activityBaseShareLayout;

  @NonNull
  public final ScrollView activityBaseShareScrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCardIn;

  @NonNull
  public final FrameLayout layoutShareLoadingInit;

  @NonNull
  public final LinearLayout llShareCardBg;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final RelativeLayout reCardIn;

  @NonNull
  public final RelativeLayout reCardInRoot;

  @NonNull
  public final TextView tvCradIn;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private ActivityBaseShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityBaseShareContentLayout,
      @NonNull RelativeLayout activityBaseShareLayout,
      @NonNull ScrollView activityBaseShareScrollView, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout flContent, @NonNull ImageView ivCardIn,
      @NonNull FrameLayout layoutShareLoadingInit, @NonNull LinearLayout llShareCardBg,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull RelativeLayout reCardIn, @NonNull RelativeLayout reCardInRoot,
      @NonNull TextView tvCradIn) {
    this.rootView = rootView;
    this.activityBaseShareContentLayout = activityBaseShareContentLayout;
    this.activityBaseShareLayout = activityBaseShareLayout;
    this.activityBaseShareScrollView = activityBaseShareScrollView;
    this.contentLayout = contentLayout;
    this.flContent = flContent;
    this.ivCardIn = ivCardIn;
    this.layoutShareLoadingInit = layoutShareLoadingInit;
    this.llShareCardBg = llShareCardBg;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.reCardIn = reCardIn;
    this.reCardInRoot = reCardInRoot;
    this.tvCradIn = tvCradIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself when asked, so the parent
    // supplies layout params either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its resource ID in id before searching, so a break leaves id naming the
    // view that was not found. Lookups run in a fixed order, so the error reports the first
    // missing view in that order.
    missingId: {
      id = R.id.activity_base_share_content_layout;
      LinearLayout activityBaseShareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseShareContentLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout activityBaseShareLayout = (RelativeLayout) rootView;

      id = R.id.activity_base_share_scroll_view;
      ScrollView activityBaseShareScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseShareScrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_card_in;
      ImageView ivCardIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIn == null) {
        break missingId;
      }

      id = R.id.layout_share_loading_init;
      FrameLayout layoutShareLoadingInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLoadingInit == null) {
        break missingId;
      }

      id = R.id.llShareCardBg;
      LinearLayout llShareCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llShareCardBg == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      id = R.id.re_card_in;
      RelativeLayout reCardIn = ViewBindings.findChildViewById(rootView, id);
      if (reCardIn == null) {
        break missingId;
      }

      id = R.id.re_card_in_root;
      RelativeLayout reCardInRoot = ViewBindings.findChildViewById(rootView, id);
      if (reCardInRoot == null) {
        break missingId;
      }

      id = R.id.tv_crad_in;
      TextView tvCradIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCradIn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned views.
      return new ActivityBaseShareBinding((RelativeLayout) rootView, activityBaseShareContentLayout,
          activityBaseShareLayout, activityBaseShareScrollView, contentLayout, flContent, ivCardIn,
          layoutShareLoadingInit, llShareCardBg, llShareLayout, llShareLayoutSrc, reCardIn,
          reCardInRoot, tvCradIn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message; for example, a missing fl_content gives a name
    // ending in id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
