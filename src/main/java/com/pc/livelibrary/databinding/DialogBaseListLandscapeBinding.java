/*
 * Exposes the dialog_base_list_landscape layout through typed fields: a RecyclerView, a title text
 * view and the LinearLayoutCompat root. Both inflate overloads pass the inflated tree to bind.
 * bind checks the two required children before running the private constructor. The root is both
 * getRoot and idRoot, which are the same object.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class DialogBaseListLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView idList;

  @NonNull
  public final LinearLayoutCompat idRoot;

  /**
   * Looked up after the root cast, so a wrong root type is reported before a missing title.
   */
  @NonNull
  public final AppCompatTextView idTitle;

  private DialogBaseListLandscapeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView idList, @NonNull LinearLayoutCompat idRoot,
      @NonNull AppCompatTextView idTitle) {
    this.rootView = rootView;
    this.idList = idList;
    this.idRoot = idRoot;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseListLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseListLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching by hand below keeps the returned
    // view the layout root, and a true flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_list_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseListLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_list;
      RecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing list is reported before a wrong root
      // type. A non-LinearLayoutCompat root throws ClassCastException before the title is checked.
      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      id = R.id.id_title;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      return new DialogBaseListLandscapeBinding((LinearLayoutCompat) rootView, idList, idRoot,
          idTitle);
    }
    // Reached only through a break, so id names whichever of id_list or id_title was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
