/*
 * Binds the view_ai_cars_vs_list layout to four child views. Two are ConstraintLayouts, gridMode
 * and listMode. The other two are a FlexboxLayout, grid, and a LinearLayout, list. inflate builds
 * the tree and passes its root to bind. bind finds each id in field order and fails on the first
 * one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewAiCarsVsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout grid;

  @NonNull
  public final ConstraintLayout gridMode;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ConstraintLayout listMode;

  private ViewAiCarsVsListBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout grid,
      @NonNull ConstraintLayout gridMode, @NonNull LinearLayout list,
      @NonNull ConstraintLayout listMode) {
    this.rootView = rootView;
    this.grid = grid;
    this.gridMode = gridMode;
    this.list = list;
    this.listMode = listMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarsVsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarsVsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_ai_cars_vs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarsVsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first id that cannot be found. If grid is missing, gridMode, list and
      // listMode are never checked.
      id = R.id.grid;
      FlexboxLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.gridMode;
      ConstraintLayout gridMode = ViewBindings.findChildViewById(rootView, id);
      if (gridMode == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listMode;
      ConstraintLayout listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children resolve.
      return new ViewAiCarsVsListBinding((ConstraintLayout) rootView, grid, gridMode, list,
          listMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
