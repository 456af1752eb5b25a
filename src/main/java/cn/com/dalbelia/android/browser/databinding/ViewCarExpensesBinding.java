/*
 * Binds view_car_expenses when its views are inflated straight into an existing container. inflate
 * adds the layout's contents to parent and then binds parent itself, so that container becomes the
 * root of the binding. bind requires three custom views beneath that root: an expenses header, a
 * comment summary and a comment title.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarExpensesHeaderView;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentSummaryView;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentTitleView;

public final class ViewCarExpensesBinding implements ViewBinding {
  /**
   * Held as a plain View because the root here is whatever container was passed in, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CarExpensesHeaderView expensesHeaderView;

  @NonNull
  public final CommentSummaryView summaryView;

  @NonNull
  public final CommentTitleView titleView;

  private ViewCarExpensesBinding(@NonNull View rootView,
      @NonNull CarExpensesHeaderView expensesHeaderView, @NonNull CommentSummaryView summaryView,
      @NonNull CommentTitleView titleView) {
    this.rootView = rootView;
    this.expensesHeaderView = expensesHeaderView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this form exists because the layout has to go into a container. A null parent is rejected
   * at once with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static ViewCarExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent. Its return value is
    // ignored because bind is then run on parent.
    inflater.inflate(R.layout.view_car_expenses, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarExpensesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.expensesHeaderView;
      CarExpensesHeaderView expensesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (expensesHeaderView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      CommentSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommentTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // No cast is made, so the container may be of any View type.
      return new ViewCarExpensesBinding(rootView, expensesHeaderView, summaryView, titleView);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
