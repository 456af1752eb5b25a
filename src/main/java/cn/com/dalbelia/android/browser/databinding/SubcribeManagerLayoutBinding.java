/*
 * Binds the subcribe_manager_layout resource, whose RelativeLayout root must contain a ListView
 * with the ID manager_subribe_listview. Callers either inflate through inflate, which ends in
 * bind, or pass an existing view to bind, which throws a NullPointerException naming that ID if
 * the list is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SubcribeManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView managerSubribeListview;

  private SubcribeManagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView managerSubribeListview) {
    this.rootView = rootView;
    this.managerSubribeListview = managerSubribeListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcribeManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcribeManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind receives the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subcribe_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcribeManagerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the list is missing, the break skips the return, and id still holds its resource ID for
    // the error message.
    missingId: {
      id = R.id.manager_subribe_listview;
      ListView managerSubribeListview = ViewBindings.findChildViewById(rootView, id);
      if (managerSubribeListview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has any other type throws
      // ClassCastException here.
      return new SubcribeManagerLayoutBinding((RelativeLayout) rootView, managerSubribeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
