/*
 * Binds the functional config layout, inflated directly into the caller's parent, which becomes
 * the root. bind requires three children, looked up in order: a RecyclerView under functionRv, a
 * CommentSummaryView under summaryView and a CommentTitleView under titleView. It returns a
 * binding only when all three are found; otherwise it throws, naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentSummaryView;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentTitleView;

public final class ViewFunctionalConfigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The list view is exposed as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final CommentSummaryView summaryView;

  @NonNull
  public final CommentTitleView titleView;

  private ViewFunctionalConfigBinding(@NonNull View rootView, @NonNull RecyclerView functionRv,
      @NonNull CommentSummaryView summaryView, @NonNull CommentTitleView titleView) {
    this.rootView = rootView;
    this.functionRv = functionRv;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or whatever view was handed to bind.
    return rootView;
  }

  @NonNull
  public static ViewFunctionalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the layout needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent, so the returned root is
    // the caller's own container.
    inflater.inflate(R.layout.view_functional_config, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFunctionalConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both functionRv and titleView are missing, the
      // message names functionRv.
      id = R.id.functionRv;
      RecyclerView functionRv = ViewBindings.findChildViewById(rootView, id);
      if (functionRv == null) {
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

      // Reached only after all three lookups returned non-null views.
      return new ViewFunctionalConfigBinding(rootView, functionRv, summaryView, titleView);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
