/*
 * Gives typed access to the fragment_car_model_high_light layout: a LinearLayout root with two
 * RecyclerViews and a TextView. inflate creates the tree and hands its root to bind. bind looks up
 * the three children by id in order and constructs the object only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentCarModelHighLightBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView highLightCount;

  /**
   * Both RecyclerView parameters share a type, so swapping categoryRecycler and contentRecycler in
   * bind's call would still compile. Their order must match the call.
   */
  private FragmentCarModelHighLightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull RecyclerView contentRecycler,
      @NonNull TextView highLightCount) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.contentRecycler = contentRecycler;
    this.highLightCount = highLightCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelHighLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false, and addView below does the attaching, so bind gets the layout root.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCarModelHighLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model_high_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children and their descendants, never the root itself, and
   * stops at the first id not found.
   */
  @NonNull
  public static FragmentCarModelHighLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      // Checked last. It is reported only when both RecyclerViews were found.
      id = R.id.high_light_count;
      TextView highLightCount = ViewBindings.findChildViewById(rootView, id);
      if (highLightCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed. A root of another class throws
      // ClassCastException here.
      return new FragmentCarModelHighLightBinding((LinearLayout) rootView, categoryRecycler,
          contentRecycler, highLightCount);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
