/*
 * Gives typed access to the choose_colortype_fragment layout: a ConstraintLayout root holding a
 * single RecyclerView. The inflate overloads inflate the tree and pass it to bind. bind finds the
 * list by id, or throws with that id's name.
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

public final class ChooseColortypeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseRecycle;

  private ChooseColortypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseRecycle) {
    this.rootView = rootView;
    this.chooseRecycle = chooseRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColortypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColortypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_colortype_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColortypeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_recycle;
      // The only required child, so the missing-id path can only ever name choose_recycle.
      RecyclerView chooseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chooseRecycle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup. A root of another type throws
      // ClassCastException once choose_recycle has been found.
      return new ChooseColortypeFragmentBinding((ConstraintLayout) rootView, chooseRecycle);
    }
    // Because choose_recycle is the only lookup, id always equals R.id.choose_recycle when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
