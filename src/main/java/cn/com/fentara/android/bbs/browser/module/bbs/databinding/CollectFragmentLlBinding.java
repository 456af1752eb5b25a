/*
 * Gives typed access to the views of the collect_fragment_ll layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind, which
 * resolves each child once and returns an immutable holder. bind throws if a required child is
 * absent, and it needs the root to be a FrameLayout because it casts it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class CollectFragmentLlBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind passes the same object into frameLayout as
   * well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final PullToRefreshListView favorateListview;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView noDataTv;

  private CollectFragmentLlBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException exceptionView, @NonNull PullToRefreshListView favorateListview,
      @NonNull FrameLayout frameLayout, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.favorateListview = favorateListview;
    this.frameLayout = frameLayout;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectFragmentLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectFragmentLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies layout parameters, and the attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.collect_fragment_ll, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectFragmentLlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.favorate_listview;
      PullToRefreshListView favorateListview = ViewBindings.findChildViewById(rootView, id);
      if (favorateListview == null) {
        break missingId;
      }

      // No id lookup happens here: frameLayout is the root itself, so it can never be the reported
      // missing view. A root of another type fails here with ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      return new CollectFragmentLlBinding((FrameLayout) rootView, exceptionView, favorateListview,
          frameLayout, noDataTv);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. For example, if exceptionView is found but the list is not, id is
    // R.id.favorate_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
