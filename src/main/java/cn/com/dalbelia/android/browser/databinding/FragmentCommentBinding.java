/*
 * Binds the fragment_comment layout, a ConstraintLayout root with four required children (two
 * RecyclerViews, a NestedScrollView and a NewCustomException), to final public fields. The inflate
 * overloads inflate and pass the root to bind, which looks up rv, statusScrollView, statusView and
 * tabRv in that order and throws naming the first one missing. Nothing is shared or changed after
 * construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

/**
 * Holds two RecyclerView fields, rv and tabRv, each resolved by its own id, so the two cannot be
 * swapped by type alone.
 */
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView statusScrollView;

  @NonNull
  public final NewCustomException statusView;

  @NonNull
  public final RecyclerView tabRv;

  private FragmentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull NestedScrollView statusScrollView, @NonNull NewCustomException statusView,
      @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.rv = rv;
    this.statusScrollView = statusScrollView;
    this.statusView = statusView;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives this layout's root; a true attachToParent with a
    // null parent throws NullPointerException on the next call.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      // A child with this id but a different class throws ClassCastException here rather than the
      // missing-view error.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusScrollView;
      NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      NewCustomException statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabRv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is reached only after all four children are found.
      return new FragmentCommentBinding((ConstraintLayout) rootView, rv, statusScrollView,
          statusView, tabRv);
    }
    // If statusView and tabRv are both absent, only statusView is named, because it is checked
    // third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
