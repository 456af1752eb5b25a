/*
 * Binds the row layout lib_travel_type_item_second, whose root is a RelativeLayout holding an
 * ImageView and a TextView. Both inflate overloads end in bind, which looks up the two views in a
 * fixed order and builds the binding only when both are found. If either is absent, bind throws
 * and names the first missing ID.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Gives access to the widgets in {@link cn.com.fentara.android.bbs.browser.module.bbs.R.layout#lib_travel_type_item_second}.
 */
public final class LibTravelTypeItemSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing in this class shows, hides or changes this ImageView, so any checked state has to be
   * applied to it by the caller.
   */
  @NonNull
  public final ImageView libTravelTypeItemChecked;

  @NonNull
  public final TextView libTravelTypeItemSecondName;

  private LibTravelTypeItemSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView libTravelTypeItemChecked,
      @NonNull TextView libTravelTypeItemSecondName) {
    this.rootView = rootView;
    this.libTravelTypeItemChecked = libTravelTypeItemChecked;
    this.libTravelTypeItemSecondName = libTravelTypeItemSecondName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row root rather than parent; attaching, when requested, is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_travel_type_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lib_travel_type_item_checked before lib_travel_type_item_second_name, so if both are
   * missing, only the first is named in the exception.
   */
  @NonNull
  public static LibTravelTypeItemSecondBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lib_travel_type_item_checked;
      ImageView libTravelTypeItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTypeItemChecked == null) {
        break missingId;
      }

      id = R.id.lib_travel_type_item_second_name;
      TextView libTravelTypeItemSecondName = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTypeItemSecondName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new LibTravelTypeItemSecondBinding((RelativeLayout) rootView, libTravelTypeItemChecked,
          libTravelTypeItemSecondName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
