/*
 * Binds the praise_cool_activity_night view tree to typed fields, in the same way as
 * PraiseCoolActivityBinding but with a different layout resource and a different nested binding
 * type. inflate builds the tree, then bind locates the frame layout, pull-to-refresh list, banner
 * container and line view, in that order. It wraps the banner container with
 * AppTopBannerNightBlackBinding.bind. The root must be a RelativeLayout, and the first absent
 * required view aborts binding with a NullPointerException naming its resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class PraiseCoolActivityNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView praiseCoolLv;

  /**
   * Found under the same id, praise_cool_top_layout, as in PraiseCoolActivityBinding, but wrapped
   * by AppTopBannerNightBlackBinding instead of AppTopBannerBinding.
   */
  @NonNull
  public final AppTopBannerNightBlackBinding praiseCoolTopLayout;

  @NonNull
  public final View praiseLine;

  private PraiseCoolActivityNightBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PullToRefreshListView praiseCoolLv,
      @NonNull AppTopBannerNightBlackBinding praiseCoolTopLayout, @NonNull View praiseLine) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.praiseCoolLv = praiseCoolLv;
    this.praiseCoolTopLayout = praiseCoolTopLayout;
    this.praiseLine = praiseLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseCoolActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseCoolActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so when attachToParent is true and bind
    // throws, the root is left attached to parent.
    View root = inflater.inflate(R.layout.praise_cool_activity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseCoolActivityNightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }
      PullToRefreshListView praiseCoolLv = ViewBindings.findChildViewById(rootView, R.id.praise_cool_lv);
      if (praiseCoolLv == null) {
        id = R.id.praise_cool_lv;
        break missingId;
      }
      View praiseCoolTopLayout = ViewBindings.findChildViewById(rootView, R.id.praise_cool_top_layout);
      if (praiseCoolTopLayout == null) {
        id = R.id.praise_cool_top_layout;
        break missingId;
      }
      // Runs between the banner check and the praise_line check, so any exception it throws ends
      // bind before praise_line is looked up.
      AppTopBannerNightBlackBinding binding_praiseCoolTopLayout = AppTopBannerNightBlackBinding.bind(praiseCoolTopLayout);
      View praiseLine = ViewBindings.findChildViewById(rootView, R.id.praise_line);
      if (praiseLine == null) {
        id = R.id.praise_line;
        break missingId;
      }
      // The cast runs only after all four lookups succeed, so a root of another ViewGroup type
      // that holds all four views fails here with ClassCastException rather than with a missing-id
      // message.
      return new PraiseCoolActivityNightBinding((RelativeLayout) rootView, frameLayout, praiseCoolLv,
          binding_praiseCoolTopLayout, praiseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
