/*
 * Binds one item of the lib_official_member_manager_opt_pop_item layout: a single TextView inside
 * a LinearLayout root. inflate delegates to bind, which throws with the resource name if that
 * TextView is absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibOfficialMemberManagerOptPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managerOptItem;

  private LibOfficialMemberManagerOptPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView managerOptItem) {
    this.rootView = rootView;
    this.managerOptItem = managerOptItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.lib_official_member_manager_opt_pop_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialMemberManagerOptPopItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block, so the failure path sits inline.
    int id = R.id.manager_opt_item;
    TextView managerOptItem = ViewBindings.findChildViewById(rootView, id);
    if (managerOptItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new LibOfficialMemberManagerOptPopItemBinding((LinearLayout) rootView, managerOptItem);
  }
}
