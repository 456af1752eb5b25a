/*
 * Binds the row layout lib_travel_type_item_first, whose root is a RelativeLayout holding one
 * required TextView. Both inflate overloads call bind, which finds that TextView by ID and wraps
 * it together with the root. If the ID is absent, bind throws instead of returning a binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Gives access to the widgets in {@link cn.com.fentara.android.bbs.browser.module.bbs.R.layout#lib_travel_type_item_first}.
 */
public final class LibTravelTypeItemFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView libTravelTypeItemFirstName;

  /**
   * Private; bind is the only caller, and it passes a non-null TextView.
   */
  private LibTravelTypeItemFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView libTravelTypeItemFirstName) {
    this.rootView = rootView;
    this.libTravelTypeItemFirstName = libTravelTypeItemFirstName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelTypeItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelTypeItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the row's own RelativeLayout, with layout params taken from
    // parent when one is given. When attaching is requested, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lib_travel_type_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming lib_travel_type_item_first_name if the TextView is
   * absent, or with ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static LibTravelTypeItemFirstBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.lib_travel_type_item_first_name;
      TextView libTravelTypeItemFirstName = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTypeItemFirstName == null) {
        break missingId;
      }

      return new LibTravelTypeItemFirstBinding((RelativeLayout) rootView, libTravelTypeItemFirstName);
    }
    // Resolves the int ID to its package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
