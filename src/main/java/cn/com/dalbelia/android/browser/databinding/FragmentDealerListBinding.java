/*
 * Holds the two required child views of the fragment_dealer_list layout, a CustomExceptionBlack
 * and a RecyclerView, under a ConstraintLayout root. Both inflate overloads inflate that layout
 * and hand the root to bind, which looks up the views and throws if either is absent.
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
import cn.com.fentara.android.common.widget.CustomExceptionBlack;

public final class FragmentDealerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomExceptionBlack layoutEx;

  @NonNull
  public final RecyclerView rvAgent;

  private FragmentDealerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomExceptionBlack layoutEx, @NonNull RecyclerView rvAgent) {
    this.rootView = rootView;
    this.layoutEx = layoutEx;
    this.rvAgent = rvAgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dealer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_ex is checked before rv_agent, so when both are missing the error names layout_ex.
      id = R.id.layout_ex;
      CustomExceptionBlack layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.rv_agent;
      RecyclerView rvAgent = ViewBindings.findChildViewById(rootView, id);
      if (rvAgent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDealerListBinding((ConstraintLayout) rootView, layoutEx, rvAgent);
    }
    // The message is the fixed prefix plus the resource name of the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
