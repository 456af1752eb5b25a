/*
 * Binds the fragment_child_video layout, a RelativeLayout root with six required children, to
 * final public fields. Either inflate overload inflates the layout and passes its root to bind,
 * which finds each child by id, stops at the first missing one, and otherwise calls the private
 * constructor. No state is shared and nothing changes after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.video.SwipeRefreshLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

/**
 * The refresh field uses the project's SwipeRefreshLayout from its video module, not the AndroidX
 * class, so the layout element with id refresh must be that class.
 */
public final class FragmentChildVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeRecyclerView content;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final RelativeLayout reToast;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  @NonNull
  public final TextView tvToast;

  private FragmentChildVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeRecyclerView content, @NonNull CustomException exceptionView,
      @NonNull RelativeLayout reToast, @NonNull SwipeRefreshLayout refresh,
      @NonNull PullToRefreshListViewHeader refreshLayout, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.content = content;
    this.exceptionView = exceptionView;
    this.reToast = reToast;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; attaching here would make inflate return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_child_video, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out with id set is the only way to reach the error path below; success always
    // returns inside the block.
    missingId: {
      id = R.id.content;
      // A child whose id matches but whose class differs from the declared type causes
      // ClassCastException here, not the missing-view error.
      HomeRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.re_toast;
      RelativeLayout reToast = ViewBindings.findChildViewById(rootView, id);
      if (reToast == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all six children are found.
      return new FragmentChildVideoBinding((RelativeLayout) rootView, content, exceptionView,
          reToast, refresh, refreshLayout, tvToast);
    }
    // For example, if re_toast and tv_toast are both absent, only re_toast is named, since it is
    // checked third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
