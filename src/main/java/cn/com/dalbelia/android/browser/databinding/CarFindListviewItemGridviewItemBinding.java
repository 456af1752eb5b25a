/*
 * Binds a layout whose entire tree is one TextView, so bind does no child lookup. It checks the
 * view for null, casts it, and stores that same object as both the root and the single public
 * field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class CarFindListviewItemGridviewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView carFindListviewItemGridviewItem;

  private CarFindListviewItemGridviewItemBinding(@NonNull TextView rootView,
      @NonNull TextView carFindListviewItemGridviewItem) {
    this.rootView = rootView;
    this.carFindListviewItemGridviewItem = carFindListviewItemGridviewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarFindListviewItemGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarFindListviewItemGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens via addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.car_find_listview_item_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarFindListviewItemGridviewItemBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what stops a binding from holding
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts require the layout's root to be a TextView; getRoot() and
    // carFindListviewItemGridviewItem return the same object.
    TextView carFindListviewItemGridviewItem = (TextView) rootView;
    TextView rootBinding = (TextView) rootView;

    return new CarFindListviewItemGridviewItemBinding(rootBinding,
            carFindListviewItemGridviewItem);
  }
}
