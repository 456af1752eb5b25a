/*
 * Binds the dialog_home_menu layout, a FrameLayout holding the RecyclerView viewMenuList, to typed
 * references. Both inflate overloads create the view tree and pass its root to bind. bind requires
 * the list child and throws NullPointerException naming its id when it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogHomeMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView viewMenuList;

  private DialogHomeMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView viewMenuList) {
    this.rootView = rootView;
    this.viewMenuList = viewMenuList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the FrameLayout root rather than parent;
    // the addView that follows does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogHomeMenuBinding.bind(root);
  }

  @NonNull
  public static DialogHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_menu_list;
      RecyclerView viewMenuList = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for example when bind is given
      // the root of a different layout.
      return new DialogHomeMenuBinding((FrameLayout) rootView, viewMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
