/*
 * Binds the four child views of the fragment_car_serial_main layout, whose root must be a
 * ConstraintLayout, to typed fields. inflate builds the layout, optionally attaches it and calls
 * bind. bind checks the IDs in order and either returns a complete binding or throws
 * NullPointerException naming the first ID it could not find.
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
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCarSerialMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentContainer is a SmartRefreshLayout and contentList is a RecyclerView, bound from
   * separate IDs. bind does not check any parent-child relation between them.
   */
  @NonNull
  public final SmartRefreshLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Two fields share the type HorizontalRecyclerView, so swapping them in the constructor call
   * would still compile. Their positions there decide which view each name refers to.
   */
  @NonNull
  public final HorizontalRecyclerView modelListCategoryRecyclerView;

  @NonNull
  public final HorizontalRecyclerView subMenu;

  private FragmentCarSerialMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull HorizontalRecyclerView modelListCategoryRecyclerView,
      @NonNull HorizontalRecyclerView subMenu) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.modelListCategoryRecyclerView = modelListCategoryRecyclerView;
    this.subMenu = subMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSerialMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSerialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false because the inflater must return the layout root, not parent, for
    // bind to search it and cast it.
    View root = inflater.inflate(R.layout.fragment_car_serial_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // content_container is checked first; if it is missing, the remaining three lookups are
      // skipped and that ID is reported.
      id = R.id.content_container;
      SmartRefreshLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.model_list_category_recycler_view;
      HorizontalRecyclerView modelListCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelListCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_menu;
      HorizontalRecyclerView subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      // Returns only after all four views have been found. The cast to ConstraintLayout throws
      // ClassCastException if bind was given a view of another type.
      return new FragmentCarSerialMainBinding((ConstraintLayout) rootView, contentContainer,
          contentList, modelListCategoryRecyclerView, subMenu);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
