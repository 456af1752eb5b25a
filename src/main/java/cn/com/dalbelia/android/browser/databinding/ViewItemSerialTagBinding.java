/*
 * Binds the serial tag item layout, whose root is a LinearLayout holding an icon ImageView and a
 * name TextView. inflate creates the layout detached, adds it to a parent only on request, then
 * passes the new root to bind. bind casts the root and finds both children by id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class ViewItemSerialTagBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself; layoutSerialTagRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSerialTagRoot;

  @NonNull
  public final ImageView tvSerialTagIcon;

  @NonNull
  public final TextView tvSerialTagName;

  private ViewItemSerialTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSerialTagRoot, @NonNull ImageView tvSerialTagIcon,
      @NonNull TextView tvSerialTagName) {
    this.rootView = rootView;
    this.layoutSerialTagRoot = layoutSerialTagRoot;
    this.tvSerialTagIcon = tvSerialTagIcon;
    this.tvSerialTagName = tvSerialTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * root to a hierarchy itself.
   */
  @NonNull
  public static ViewItemSerialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSerialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the layout root is returned rather than the parent; a
    // non-null parent still supplies layout params, and adding the view happens separately below.
    View root = inflater.inflate(R.layout.view_item_serial_tag, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSerialTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the tagged view itself rather than a child, so it is cast instead of looked
      // up; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutSerialTagRoot = (LinearLayout) rootView;

      id = R.id.tv_serial_tag_icon;
      ImageView tvSerialTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_serial_tag_name;
      TextView tvSerialTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialTagName == null) {
        break missingId;
      }

      return new ViewItemSerialTagBinding((LinearLayout) rootView, layoutSerialTagRoot,
          tvSerialTagIcon, tvSerialTagName);
    }
    // id names the first of the two children that was missing; the icon is checked before the
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
