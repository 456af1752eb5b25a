/*
 * Holds typed references to layout lib_car_serial_listview_head, whose root is a LinearLayout
 * holding a TextView, car_serial_listview_head_text, and a View, ll_view_line. inflate inflates
 * the layout, optionally adds it to the parent, and calls bind. bind uses the root itself as the
 * head layout, then looks up the two child ids in order. The first id not found ends in a
 * NullPointerException that names it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarSerialListviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, kept under a second name; bind does no lookup for it.
   */
  @NonNull
  public final LinearLayout carSerialListviewHeadLayout;

  @NonNull
  public final TextView carSerialListviewHeadText;

  /**
   * Typed as plain View, so any view class with id ll_view_line passes the check; only its
   * presence is required.
   */
  @NonNull
  public final View llViewLine;

  private LibCarSerialListviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carSerialListviewHeadLayout,
      @NonNull TextView carSerialListviewHeadText, @NonNull View llViewLine) {
    this.rootView = rootView;
    this.carSerialListviewHeadLayout = carSerialListviewHeadLayout;
    this.carSerialListviewHeadText = carSerialListviewHeadText;
    this.llViewLine = llViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarSerialListviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarSerialListviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_car_serial_listview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarSerialListviewHeadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No lookup is needed, since this view is the root itself; a root that is not a LinearLayout
      // throws ClassCastException here, before id is set, so the missing-view message is never
      // built.
      LinearLayout carSerialListviewHeadLayout = (LinearLayout) rootView;

      // The first real lookup; if it fails, id names car_serial_listview_head_text and
      // ll_view_line is never checked.
      id = R.id.car_serial_listview_head_text;
      TextView carSerialListviewHeadText = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListviewHeadText == null) {
        break missingId;
      }

      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as carSerialListviewHeadLayout, so
      // getRoot and that field return the same view.
      return new LibCarSerialListviewHeadBinding((LinearLayout) rootView,
          carSerialListviewHeadLayout, carSerialListviewHeadText, llViewLine);
    }
    // Only reached through a break, so id is already set to the last failed lookup; the head
    // layout's cast can never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
