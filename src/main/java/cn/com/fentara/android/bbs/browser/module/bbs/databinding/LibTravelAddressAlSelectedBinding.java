/*
 * Binds the lib_travel_address_al_selected layout, a RelativeLayout root holding another
 * RelativeLayout and a TextView, to final fields. inflate builds the view and hands it to bind.
 * bind checks both children in turn and throws a NullPointerException naming the first missing id,
 * so a returned binding always has both fields set.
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

public final class LibTravelAddressAlSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a RelativeLayout, so the view under iv_del in the layout must be a RelativeLayout or
   * its subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout ivDel;

  @NonNull
  public final TextView tvAlSelect;

  private LibTravelAddressAlSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivDel, @NonNull TextView tvAlSelect) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvAlSelect = tvAlSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelAddressAlSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelAddressAlSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.lib_travel_address_al_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelAddressAlSelectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If both iv_del and tv_al_select are missing, only iv_del is reported, since the first
      // failed lookup ends the search.
      id = R.id.iv_del;
      RelativeLayout ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_al_select;
      TextView tvAlSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a wrong root type
      // shows up here as ClassCastException.
      return new LibTravelAddressAlSelectedBinding((RelativeLayout) rootView, ivDel, tvAlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
