/*
 * Binds the compete item layout, which has a header TextView above a RecyclerView, under a
 * LinearLayout root. Both inflate overloads lead to bind. bind resolves the two children by id
 * into final fields, or throws a NullPointerException that names the first id it cannot find.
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

public final class ItemCarSerialCompeteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RecyclerView rvCompete;

  private ItemCarSerialCompeteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headTitle, @NonNull RecyclerView rvCompete) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.rvCompete = rvCompete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn into params and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the item root, not the parent. Attaching
    // happens in the next lines and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_car_serial_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialCompeteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return, so id keeps the id of the first lookup that
    // found nothing.
    missingId: {
      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.rv_compete;
      RecyclerView rvCompete = ViewBindings.findChildViewById(rootView, id);
      if (rvCompete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCarSerialCompeteBinding((LinearLayout) rootView, headTitle, rvCompete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
