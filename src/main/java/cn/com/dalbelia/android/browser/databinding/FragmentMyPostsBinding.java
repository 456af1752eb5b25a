/*
 * Wraps the fragment_my_posts layout, whose ConstraintLayout root holds a NewCustomException view,
 * a RecyclerView and a SmartRefreshLayout, exposed as typed fields. inflate builds the tree and
 * defers to bind, which finds the three children in turn and only then constructs the binding. A
 * caller therefore either gets every field set or an exception.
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

public final class FragmentMyPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCustomException pageStatusView;

  @NonNull
  public final RecyclerView postsRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCustomException pageStatusView, @NonNull RecyclerView postsRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.postsRv = postsRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that child's ID for the message below.
    // For example, if posts_rv is absent, the refresh_layout lookup is never tried.
    missingId: {
      id = R.id.page_status_view;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.posts_rv;
      RecyclerView postsRv = ViewBindings.findChildViewById(rootView, id);
      if (postsRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentMyPostsBinding((ConstraintLayout) rootView, pageStatusView, postsRv,
          refreshLayout);
    }
    // The resolved name makes the exception state which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
