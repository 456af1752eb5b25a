/*
 * Wraps the activity_base_list layout in an object whose fields point at its views, so callers
 * reach the list without repeated lookups. Either inflate overload builds the view tree and passes
 * it to bind, which finds the RecyclerView by id, casts the root to LinearLayoutCompat and returns
 * a new binding. bind can also be called directly on a tree inflated elsewhere. A missing list
 * view ends in a NullPointerException naming the resource id.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView idList;

  @NonNull
  public final LinearLayoutCompat idRoot;

  private ActivityBaseListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView idList,
      @NonNull LinearLayoutCompat idRoot) {
    this.rootView = rootView;
    this.idList = idList;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_list;
      RecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      // No lookup is done for idRoot because it is the root itself, so rootView and idRoot hold
      // the same object, and a root of any other class fails here with ClassCastException.
      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new ActivityBaseListBinding((LinearLayoutCompat) rootView, idList, idRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
