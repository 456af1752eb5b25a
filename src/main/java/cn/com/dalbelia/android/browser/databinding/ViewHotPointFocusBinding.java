/*
 * Binds the view_hot_point_focus layout, whose only required child is the focusListLl linear
 * layout. inflate expands the layout straight into the given parent and binds that parent. bind
 * works on any view that already contains the child and throws with the resource name if it is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'view_hot_point_focus'.
 */
public final class ViewHotPointFocusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout focusListLl;

  private ViewHotPointFocusBinding(@NonNull View rootView, @NonNull LinearLayout focusListLl) {
    this.rootView = rootView;
    this.focusListLl = focusListLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointFocusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hot_point_focus, parent);
    // The parent, not a new view, becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusListLl;
      LinearLayout focusListLl = ViewBindings.findChildViewById(rootView, id);
      if (focusListLl == null) {
        break missingId;
      }

      return new ViewHotPointFocusBinding(rootView, focusListLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
