/*
 * Binds item_car_green_book_item_fragment_v3, a ConstraintLayout holding three RecyclerViews, to
 * typed fields. inflate creates the view tree and defers to bind, which resolves leftRv, rightRv
 * and yearRv in that order. A binding is returned only when all three are found; the first absent
 * one ends the search and is reported by resource name.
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

public final class ItemCarGreenBookItemFragmentV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three list fields are non-null after construction, since the constructor is private and
   * bind throws before reaching it if any child is missing.
   */
  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final RecyclerView yearRv;

  private ItemCarGreenBookItemFragmentV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leftRv, @NonNull RecyclerView rightRv, @NonNull RecyclerView yearRv) {
    this.rootView = rootView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
    this.yearRv = yearRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is added to it below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_green_book_item_fragment_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.leftRv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.rightRv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.yearRv;
      RecyclerView yearRv = ViewBindings.findChildViewById(rootView, id);
      if (yearRv == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose top element is not a ConstraintLayout
      // fails with ClassCastException even when every child was found.
      return new ItemCarGreenBookItemFragmentV3Binding((ConstraintLayout) rootView, leftRv, rightRv,
          yearRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
