/*
 * Wraps the find_intelligent_car layout in typed references to its CustomException and
 * RecyclerView children. Both inflate overloads build the view tree and hand the root to bind.
 * bind looks each child up by id and either returns an instance holding them all or throws, naming
 * the first id it could not find.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class FindIntelligentCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException customException1;

  @NonNull
  public final RecyclerView recycleList;

  private FindIntelligentCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException customException1, @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.customException1 = customException1;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindIntelligentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindIntelligentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new layout root rather than the
    // parent, and bind runs on that root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.find_intelligent_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindIntelligentCarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.custom_exception1;
      CustomException customException1 = ViewBindings.findChildViewById(rootView, id);
      if (customException1 == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FindIntelligentCarBinding((ConstraintLayout) rootView, customException1,
          recycleList);
    }
    // Example: with custom_exception1 present but recycle_list absent, id still equals
    // R.id.recycle_list, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
