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

/**
 * Binds a screen whose RelativeLayout root holds a FrameLayout, a PullToRefreshListView, an
 * included banner and a divider View. The inflate overloads inflate lib_praise_cool_activity and
 * hand its root to bind. bind looks up the children by id in a fixed order and wraps the included
 * banner's root in its own LibAppTopBannerBinding. It then passes that nested binding, not the raw
 * view, to the private constructor. Any missing id ends in an exception, so a returned binding has
 * every field set.
 */
public final class LibPraiseCoolActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView praiseCoolLv;

  /**
   * Holds the nested binding for the included banner, so its inner views are reached through this
   * object instead of through a View field.
   */
  @NonNull
  public final LibAppTopBannerBinding praiseCoolTopLayout;

  @NonNull
  public final View praiseLine;

  /**
   * Private, so every instance passes through bind's lookups and the nested banner bind first.
   */
  private LibPraiseCoolActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PullToRefreshListView praiseCoolLv,
      @NonNull LibAppTopBannerBinding praiseCoolTopLayout, @NonNull View praiseLine) {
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
  public static LibPraiseCoolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPraiseCoolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this screen's root; with true the parent would
    // come back and bind would search it instead.
    View root = inflater.inflate(R.layout.lib_praise_cool_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPraiseCoolActivityBinding bind(@NonNull View rootView) {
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
      // Kept as a plain View because only the included layout's root is needed here; the nested
      // bind maps its children.
      View praiseCoolTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseCoolTopLayout == null) {
        break missingId;
      }
      // The nested bind runs before praise_line is looked up, so any exception it throws
      // propagates ahead of a missing praise_line report.
      LibAppTopBannerBinding binding_praiseCoolTopLayout = LibAppTopBannerBinding.bind(praiseCoolTopLayout);

      id = R.id.praise_line;
      View praiseLine = ViewBindings.findChildViewById(rootView, id);
      if (praiseLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException follows after all lookups
      // pass.
      return new LibPraiseCoolActivityBinding((RelativeLayout) rootView, frameLayout, praiseCoolLv,
          binding_praiseCoolTopLayout, praiseLine);
    }
    // Example: frameLayout and praise_cool_lv resolve but praise_cool_top_layout is absent, so id
    // is R.id.praise_cool_top_layout, the nested bind never runs, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
