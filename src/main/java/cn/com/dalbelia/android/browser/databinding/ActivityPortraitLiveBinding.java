/*
 * Binds a layout whose RelativeLayout root holds a LoadingView, a LiveGuideView and a
 * VerticalViewPager, exposing them as final fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the three children by id, fails on the first one missing, and
 * otherwise constructs the binding. The root itself is exposed twice, through getRoot and as
 * rlyRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.widget.LiveGuideView;
import cn.com.fendevio.tcloud.widget.LoadingView;
import cn.com.fendevio.tcloud.widget.VerticalViewPager;

public final class ActivityPortraitLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView activityViewLoading;

  @NonNull
  public final LiveGuideView guideView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final VerticalViewPager viewPager;

  private ActivityPortraitLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView activityViewLoading, @NonNull LiveGuideView guideView,
      @NonNull RelativeLayout rlyRoot, @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.activityViewLoading = activityViewLoading;
    this.guideView = guideView;
    this.rlyRoot = rlyRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to produce layout params; attaching is done by addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portrait_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.activity_view_loading;
      LoadingView activityViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityViewLoading == null) {
        break missingId;
      }

      id = R.id.guide_view;
      LiveGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused directly, so id is left unchanged. This
      // step can fail only through the cast, with a ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.view_pager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPortraitLiveBinding((RelativeLayout) rootView, activityViewLoading,
          guideView, rlyRoot, viewPager);
    }
    // id is the first of activity_view_loading, guide_view and view_pager whose lookup returned
    // null; for example, a tree lacking only view_pager reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
