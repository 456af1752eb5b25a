/*
 * Holds typed references to the four child views of the fragment_community_square layout, with a
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which finds bg,
 * page_status_view, refresh_layout and square_rv in that order and throws naming the first one it
 * cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunitySquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is typed as plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final NewCustomException pageStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView squareRv;

  private FragmentCommunitySquareBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull NewCustomException pageStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView squareRv) {
    this.rootView = rootView;
    this.bg = bg;
    this.pageStatusView = pageStatusView;
    this.refreshLayout = refreshLayout;
    this.squareRv = squareRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; when attachToParent is true, the addView below attaches
    // the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_community_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySquareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing view's id to the throw. For
    // example, if bg is found but page_status_view is not, id is R.id.page_status_view and the
    // last two lookups are skipped.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.square_rv;
      RecyclerView squareRv = ViewBindings.findChildViewById(rootView, id);
      if (squareRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentCommunitySquareBinding((ConstraintLayout) rootView, bg, pageStatusView,
          refreshLayout, squareRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
