/*
 * Binds the lib_official_member_manager_opt_pop layout, which holds a ListView and a top view. The
 * inflate methods inflate it and delegate to bind, which finds both by resource ID, ListView
 * first, and throws with the resource name of the first one missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibOfficialMemberManagerOptPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView managerOptPopListview;

  /**
   * Plain View, so any view class at this ID binds.
   */
  @NonNull
  public final View managerOptPopTopLayout;

  private LibOfficialMemberManagerOptPopBinding(@NonNull LinearLayout rootView,
      @NonNull ListView managerOptPopListview, @NonNull View managerOptPopTopLayout) {
    this.rootView = rootView;
    this.managerOptPopListview = managerOptPopListview;
    this.managerOptPopTopLayout = managerOptPopTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.lib_official_member_manager_opt_pop, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only manager_opt_pop_listview is reported, because it is looked
    // up first.
    missingId: {
      id = R.id.manager_opt_pop_listview;
      ListView managerOptPopListview = ViewBindings.findChildViewById(rootView, id);
      if (managerOptPopListview == null) {
        break missingId;
      }

      id = R.id.manager_opt_pop_top_layout;
      View managerOptPopTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerOptPopTopLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout.
      return new LibOfficialMemberManagerOptPopBinding((LinearLayout) rootView,
          managerOptPopListview, managerOptPopTopLayout);
    }
    // Builds the message from the package-qualified name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
