/*
 * Binds the screen inflated from lib_praise_cool_activity_night, with the same RelativeLayout root
 * and child ids as LibPraiseCoolActivityBinding. Here the included banner is wrapped in
 * LibAppTopBannerNightBlackBinding instead. Both inflate overloads end in bind, which looks up
 * each child in a fixed order, binds the banner's root through the nested class, and only then
 * calls the private constructor. The first absent id stops bind with an exception, so no partially
 * filled binding is returned.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibPraiseCoolActivityNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView praiseCoolLv;

  /**
   * Nested binding for the included banner, of the NightBlack variant; code written against the
   * other praise screen's banner field needs this different type here.
   */
  @NonNull
  public final LibAppTopBannerNightBlackBinding praiseCoolTopLayout;

  @NonNull
  public final View praiseLine;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private LibPraiseCoolActivityNightBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PullToRefreshListView praiseCoolLv,
      @NonNull LibAppTopBannerNightBlackBinding praiseCoolTopLayout, @NonNull View praiseLine) {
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
  public static LibPraiseCoolActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPraiseCoolActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachToRoot false keeps the inflated root as the
    // value bind works on.
    View root = inflater.inflate(R.layout.lib_praise_cool_activity_night, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPraiseCoolActivityNightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.praise_cool_lv;
      PullToRefreshListView praiseCoolLv = ViewBindings.findChildViewById(rootView, id);
      if (praiseCoolLv == null) {
        break missingId;
      }

      id = R.id.praise_cool_top_layout;
      // Fetched as a plain View; only the included root is needed to build the nested binding.
      View praiseCoolTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseCoolTopLayout == null) {
        break missingId;
      }
      // This nested bind runs before praise_line is checked, so anything it throws propagates
      // first and the praise_line check is never reached.
      LibAppTopBannerNightBlackBinding binding_praiseCoolTopLayout = LibAppTopBannerNightBlackBinding.bind(praiseCoolTopLayout);

      id = R.id.praise_line;
      View praiseLine = ViewBindings.findChildViewById(rootView, id);
      if (praiseLine == null) {
        break missingId;
      }

      // Casting requires the night layout's root to be a RelativeLayout; another type throws
      // ClassCastException here.
      return new LibPraiseCoolActivityNightBinding((RelativeLayout) rootView, frameLayout,
          praiseCoolLv, binding_praiseCoolTopLayout, praiseLine);
    }
    // Example: all lookups pass except praise_line, so id is R.id.praise_line and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
