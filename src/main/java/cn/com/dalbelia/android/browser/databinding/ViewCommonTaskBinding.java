/*
 * Binds the five child views of the view_common_task layout, whose root is a ConstraintLayout,
 * including a constraint Barrier. The layout can be inflated detached, inflated against a parent
 * that supplies layout params and optionally attached to it, or wrapped around an existing root
 * through bind. Every path ends in bind, which looks up each child by ID and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommonTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references. It is held
   * here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView dailyTaskTv;

  @NonNull
  public final TextView monthTaskTv;

  @NonNull
  public final View selectView;

  private ViewCommonTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bgView, @NonNull TextView dailyTaskTv, @NonNull TextView monthTaskTv,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgView = bgView;
    this.dailyTaskTv = dailyTaskTv;
    this.monthTaskTv = monthTaskTv;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and the
    // inflater has no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment stays under the caller's control below, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_common_task, parent, false);
    if (attachToParent) {
      // This adds the root as the last child of parent, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTaskBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, with barrier and bgView present but
    // dailyTaskTv absent, id holds R.id.dailyTaskTv at the break, and monthTaskTv and selectView
    // are never searched.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dailyTaskTv;
      TextView dailyTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskTv == null) {
        break missingId;
      }

      id = R.id.monthTaskTv;
      TextView monthTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTaskTv == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children are found.
      return new ViewCommonTaskBinding((ConstraintLayout) rootView, barrier, bgView, dailyTaskTv,
          monthTaskTv, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
