/*
 * Binds the lib_travel_edit_content_item layout, whose root is a FrameLayout, and exposes its drag
 * layout and text, delete icon, item layout, editable text and content layout as final fields.
 * inflate builds the tree and passes the inflated root to bind. bind finds the six views by id,
 * one after another, and builds the holder only after every lookup succeeds. Any absent view ends
 * bind with a NullPointerException whose message carries the resource name of that view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelEditContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout libTravelContentDragLayout;

  @NonNull
  public final TextView libTravelContentDragText;

  @NonNull
  public final ImageView libTravelContentItemDel;

  @NonNull
  public final RelativeLayout libTravelContentItemLayout;

  @NonNull
  public final EditText libTravelContentItemTxt;

  @NonNull
  public final LinearLayout libTravelContentLayout;

  private LibTravelEditContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout libTravelContentDragLayout,
      @NonNull TextView libTravelContentDragText, @NonNull ImageView libTravelContentItemDel,
      @NonNull RelativeLayout libTravelContentItemLayout,
      @NonNull EditText libTravelContentItemTxt, @NonNull LinearLayout libTravelContentLayout) {
    this.rootView = rootView;
    this.libTravelContentDragLayout = libTravelContentDragLayout;
    this.libTravelContentDragText = libTravelContentDragText;
    this.libTravelContentItemDel = libTravelContentItemDel;
    this.libTravelContentItemLayout = libTravelContentItemLayout;
    this.libTravelContentItemTxt = libTravelContentItemTxt;
    this.libTravelContentLayout = libTravelContentLayout;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the same view inflate created.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static LibTravelEditContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root, which bind needs; with true it would return
    // parent instead. The manual addView keeps attaching optional and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_travel_edit_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if both lib_travel_content_item_del and
    // lib_travel_content_layout are absent, the third check breaks first and the message names
    // lib_travel_content_item_del.
    missingId: {
      id = R.id.lib_travel_content_drag_layout;
      LinearLayout libTravelContentDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentDragLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_content_drag_text;
      TextView libTravelContentDragText = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentDragText == null) {
        break missingId;
      }

      id = R.id.lib_travel_content_item_del;
      ImageView libTravelContentItemDel = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentItemDel == null) {
        break missingId;
      }

      id = R.id.lib_travel_content_item_layout;
      RelativeLayout libTravelContentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentItemLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_content_item_txt;
      EditText libTravelContentItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentItemTxt == null) {
        break missingId;
      }

      id = R.id.lib_travel_content_layout;
      LinearLayout libTravelContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelContentLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a FrameLayout, or this
      // cast throws.
      return new LibTravelEditContentItemBinding((FrameLayout) rootView, libTravelContentDragLayout,
          libTravelContentDragText, libTravelContentItemDel, libTravelContentItemLayout,
          libTravelContentItemTxt, libTravelContentLayout);
    }
    // getResourceName yields the package:type/entry form of id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
