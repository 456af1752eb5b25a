/*
 * Binds a two-button dialog layout: a root LinearLayout with three TextViews, a LinearLayout and a
 * plain View. inflate creates the layout and passes its root to bind. bind finds the five children
 * in a fixed order and either builds the object or throws a NullPointerException naming the first
 * id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSimpleDialog2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout makeSureBox;

  /**
   * A plain View type, so the layout may use any view class at this id.
   */
  @NonNull
  public final View midLine;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private AppSimpleDialog2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout makeSureBox, @NonNull View midLine, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.makeSureBox = makeSureBox;
    this.midLine = midLine;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSimpleDialog2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes when creating layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSimpleDialog2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind expects; if attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.app_simple_dialog_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSimpleDialog2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order cancel, make_sure_box, mid_line, sure, title; if several views are
    // absent, the exception names only the earliest.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.make_sure_box;
      LinearLayout makeSureBox = ViewBindings.findChildViewById(rootView, id);
      if (makeSureBox == null) {
        break missingId;
      }

      id = R.id.mid_line;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new AppSimpleDialog2LayoutBinding((LinearLayout) rootView, cancel, makeSureBox,
          midLine, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
