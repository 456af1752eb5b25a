/*
 * Gives typed access to the fragment_car_green_book_v2 layout: a ConstraintLayout root with a
 * RecyclerView, a NewCustomException view and a ViewPager. inflate creates the tree and passes its
 * root to bind. bind looks up the three children by id in order and builds the object only if all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentCarGreenBookV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final NewCustomException viewPageStatus;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after all three lookups succeed, so every argument is non-null.
   */
  private FragmentCarGreenBookV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tabRv, @NonNull NewCustomException viewPageStatus,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabRv = tabRv;
    this.viewPageStatus = viewPageStatus;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarGreenBookV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false so that the layout root, not the parent, reaches bind. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentCarGreenBookV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_green_book_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's children and their descendants, never the root itself. A
   * non-ViewGroup root fails at the first id.
   */
  @NonNull
  public static FragmentCarGreenBookV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabRv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // The layout id is view_page_status while the field is viewPageStatus. The id, not the field
      // name, must exist in the layout.
      id = R.id.view_page_status;
      NewCustomException viewPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPageStatus == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A root of another class throws
      // ClassCastException here.
      return new FragmentCarGreenBookV2Binding((ConstraintLayout) rootView, tabRv, viewPageStatus,
          viewPager);
    }
    // Reached only through a break. Example: with tabRv found and view_page_status absent, the
    // message names view_page_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
