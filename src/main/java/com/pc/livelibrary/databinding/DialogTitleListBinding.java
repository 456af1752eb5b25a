/*
 * Binds the dialog_title_list layout, exposing its LiveRecyclerView list, the title text view and
 * the root as final fields. inflate builds the tree and passes it to bind, which looks up the list
 * id before the title id and throws at the first absent one. The root field is the root view
 * itself after a cast to LinearLayoutCompat.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;
import com.pc.livelibrary.widget.LiveRecyclerView;

public final class DialogTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LiveRecyclerView idList;

  /**
   * Same object as rootView, exposed as a field alongside getRoot.
   */
  @NonNull
  public final LinearLayoutCompat idRoot;

  @NonNull
  public final AppCompatTextView idTitle;

  private DialogTitleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LiveRecyclerView idList, @NonNull LinearLayoutCompat idRoot,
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
  public static DialogTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Because id_list is checked before id_title, a layout missing both reports id_list.
    missingId: {
      id = R.id.id_list;
      LiveRecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      id = R.id.id_title;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      return new DialogTitleListBinding((LinearLayoutCompat) rootView, idList, idRoot, idTitle);
    }
    // Only reached by a break, with id set to the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
