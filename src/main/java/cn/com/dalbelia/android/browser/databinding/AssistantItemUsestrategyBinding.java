/*
 * Turns the assistant_item_usestrategy layout into a holder of typed references: inflate builds
 * the view tree and passes its root to bind. bind finds a RecyclerView and two plain Views by id,
 * and only then wraps them together with the root. Callers reach the children through the public
 * final fields and the root through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class AssistantItemUsestrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUsestrategy;

  @NonNull
  public final View vPage1;

  @NonNull
  public final View vPage2;

  private AssistantItemUsestrategyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUsestrategy, @NonNull View vPage1, @NonNull View vPage2) {
    this.rootView = rootView;
    this.rvUsestrategy = rvUsestrategy;
    this.vPage1 = vPage1;
    this.vPage2 = vPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantItemUsestrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantItemUsestrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater can fit layout params to it without
    // adding the view. The add is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_item_usestrategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantItemUsestrategyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // The LinearLayout cast runs only after all three views are found.
    missingId: {
      id = R.id.rv_usestrategy;
      RecyclerView rvUsestrategy = ViewBindings.findChildViewById(rootView, id);
      if (rvUsestrategy == null) {
        break missingId;
      }

      id = R.id.v_page1;
      View vPage1 = ViewBindings.findChildViewById(rootView, id);
      if (vPage1 == null) {
        break missingId;
      }

      id = R.id.v_page2;
      View vPage2 = ViewBindings.findChildViewById(rootView, id);
      if (vPage2 == null) {
        break missingId;
      }

      return new AssistantItemUsestrategyBinding((LinearLayout) rootView, rvUsestrategy, vPage1,
          vPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
