/*
 * Binds the praise_cool_activity view tree to typed fields. inflate builds it from the layout
 * resource, then bind finds a frame layout, a pull-to-refresh list, a top-banner container and a
 * line view, in that order. The banner container is itself wrapped by AppTopBannerBinding.bind, so
 * callers reach it through praiseCoolTopLayout rather than a raw View. The first required view
 * that is absent stops binding with a NullPointerException naming that view's resource.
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

public final class PraiseCoolActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView praiseCoolLv;

  /**
   * Holds the nested binding, not the view found under praise_cool_top_layout; bind passes that
   * view to AppTopBannerBinding.bind and stores the result here.
   */
  @NonNull
  public final AppTopBannerBinding praiseCoolTopLayout;

  @NonNull
  public final View praiseLine;

  private PraiseCoolActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PullToRefreshListView praiseCoolLv,
      @NonNull AppTopBannerBinding praiseCoolTopLayout, @NonNull View praiseLine) {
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
  public static PraiseCoolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to derive the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseCoolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.praise_cool_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseCoolActivityBinding bind(@NonNull View rootView) {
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
      // The nested bind runs before praise_line is looked up, so if it throws, the praise_line
      // check never happens.
      AppTopBannerBinding binding_praiseCoolTopLayout = AppTopBannerBinding.bind(praiseCoolTopLayout);
      View praiseLine = ViewBindings.findChildViewById(rootView, R.id.praise_line);
      if (praiseLine == null) {
        id = R.id.praise_line;
        break missingId;
      }
      return new PraiseCoolActivityBinding((RelativeLayout) rootView, frameLayout, praiseCoolLv,
          binding_praiseCoolTopLayout, praiseLine);
    }
    // Reached only through a break, since the labeled block ends in a return, and every break sets
    // id first. Example: with frameLayout present and praise_cool_lv absent, id is
    // R.id.praise_cool_lv and the message ends with that entry's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
