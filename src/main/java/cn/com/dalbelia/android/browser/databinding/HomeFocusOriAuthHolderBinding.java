/*
 * Binds the home_focus_ori_auth_holder layout, a TextView and a RecyclerView under a LinearLayout
 * root. inflate creates the root, optionally attaches it, then calls bind, which finds both views
 * in order and throws a NullPointerException naming the first missing ID; a returned binding
 * therefore holds no null field.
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

public final class HomeFocusOriAuthHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeFocusChange;

  @NonNull
  public final RecyclerView homeFocusRecyclerview;

  /**
   * Only stores references; the non-null guarantee comes from the checks in bind.
   */
  private HomeFocusOriAuthHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeFocusChange, @NonNull RecyclerView homeFocusRecyclerview) {
    this.rootView = rootView;
    this.homeFocusChange = homeFocusChange;
    this.homeFocusRecyclerview = homeFocusRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFocusOriAuthHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFocusOriAuthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; attaching happens below by addView.
    View root = inflater.inflate(R.layout.home_focus_ori_auth_holder, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFocusOriAuthHolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.home_focus_change;
      TextView homeFocusChange = ViewBindings.findChildViewById(rootView, id);
      if (homeFocusChange == null) {
        break missingId;
      }

      // Shares this ID with the two Exc holder bindings; the search stays within this root.
      id = R.id.home_focus_recyclerview;
      RecyclerView homeFocusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeFocusRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after both lookups
      // have succeeded.
      return new HomeFocusOriAuthHolderBinding((LinearLayout) rootView, homeFocusChange,
          homeFocusRecyclerview);
    }
    // For example, if home_focus_change is absent, id still holds its value and the message ends
    // in id/home_focus_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
