/*
 * Gives typed access to the views of the fragment_price_reduction layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the one required child, the
 * RecyclerView rv_ranking, and throws if that child is absent.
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

public final class FragmentPriceReductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRanking;

  /**
   * The constructor is private, so every instance comes from bind, after both views have been
   * found and are non-null.
   */
  private FragmentPriceReductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRanking) {
    this.rootView = rootView;
    this.rvRanking = rvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceReductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for, so the layout_
    // attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the inflater's false flag and done by hand below, so the call returns the layout root, not
    // the parent. That root is what bind needs. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_price_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceReductionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here rather than reaching the message below.
      return new FragmentPriceReductionBinding((ConstraintLayout) rootView, rvRanking);
    }
    // id still holds rv_ranking, the only id tried, so the message ends with the full resource
    // name in the form package:id/rv_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
