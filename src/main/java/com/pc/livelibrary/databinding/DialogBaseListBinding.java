/*
 * Exposes the dialog_base_list layout, a LinearLayoutCompat root holding a RecyclerView, through
 * typed fields. Both inflate overloads pass the inflated view to bind, which checks the one
 * required child before constructing. The root appears twice, through getRoot and as idRoot, and
 * both refer to the same object.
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

public final class DialogBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView idList;

  @NonNull
  public final LinearLayoutCompat idRoot;

  private DialogBaseListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView idList,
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
  public static DialogBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_list, parent, false);
    // A true flag with a null parent ends in a NullPointerException, since parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseListBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so when the labeled block is left by break it names the missing
    // view; here only id_list can be missing.
    int id;
    missingId: {
      id = R.id.id_list;
      RecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayoutCompat; otherwise ClassCastException is thrown after the
      // list was found.
      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new DialogBaseListBinding((LinearLayoutCompat) rootView, idList, idRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
