/*
 * Binds the certification row layout, made of a button text view, a divider and two AppCompat text
 * views, to final fields. inflate puts the layout's views directly into the caller's parent and
 * binds that parent, so the binding's root is the parent. bind checks the four ids in a fixed
 * order and stops at the first one not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewApplyListCertificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView introduce;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  private ViewApplyListCertificationBinding(@NonNull View rootView, @NonNull TextView button,
      @NonNull View divider, @NonNull androidx.appcompat.widget.AppCompatTextView introduce,
      @NonNull androidx.appcompat.widget.AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.introduce = introduce;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyListCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime as well as by annotation, because without it the inflated
    // views would not be attached anywhere and bind would have no view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_apply_list_certification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewApplyListCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, divider, introduce, title; if divider is absent, id holds
    // R.id.divider at the break, and the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.introduce;
      androidx.appcompat.widget.AppCompatTextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.title;
      androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewApplyListCertificationBinding(rootView, button, divider, introduce, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
