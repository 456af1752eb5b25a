/*
 * Binds the lib_travel_edit_image_item layout, rooted in a FrameLayout, giving direct access to
 * its image, video, sign and delete icons, its description EditText and the layouts around them.
 * inflate creates the tree and forwards its root to bind, which resolves ten ids in turn against
 * the root's descendants. A holder is built only when all ten are present. The first absent one
 * stops bind with a NullPointerException naming it, and later ids are not checked.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelEditImageItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which meets the ViewBinding contract with the
   * narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView libTravelImageDragImage;

  @NonNull
  public final RelativeLayout libTravelImageDragLayout;

  @NonNull
  public final ImageView libTravelImageDragVideo;

  @NonNull
  public final ImageView libTravelImageItemDel;

  @NonNull
  public final EditText libTravelImageItemDesc;

  @NonNull
  public final ImageView libTravelImageItemImg;

  @NonNull
  public final LinearLayout libTravelImageItemLayout;

  /**
   * Distinct from libTravelImageItemLayout: this is a RelativeLayout found under its own id,
   * lib_travel_image_item_layout_r.
   */
  @NonNull
  public final RelativeLayout libTravelImageItemLayoutR;

  @NonNull
  public final ImageView libTravelImageItemSign;

  @NonNull
  public final LinearLayout libTravelImageLayout;

  /**
   * Only bind calls this, after its null checks, so each public field holds a view from the same
   * tree as rootView.
   */
  private LibTravelEditImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView libTravelImageDragImage,
      @NonNull RelativeLayout libTravelImageDragLayout,
      @NonNull ImageView libTravelImageDragVideo, @NonNull ImageView libTravelImageItemDel,
      @NonNull EditText libTravelImageItemDesc, @NonNull ImageView libTravelImageItemImg,
      @NonNull LinearLayout libTravelImageItemLayout,
      @NonNull RelativeLayout libTravelImageItemLayoutR, @NonNull ImageView libTravelImageItemSign,
      @NonNull LinearLayout libTravelImageLayout) {
    this.rootView = rootView;
    this.libTravelImageDragImage = libTravelImageDragImage;
    this.libTravelImageDragLayout = libTravelImageDragLayout;
    this.libTravelImageDragVideo = libTravelImageDragVideo;
    this.libTravelImageItemDel = libTravelImageItemDel;
    this.libTravelImageItemDesc = libTravelImageItemDesc;
    this.libTravelImageItemImg = libTravelImageItemImg;
    this.libTravelImageItemLayout = libTravelImageItemLayout;
    this.libTravelImageItemLayoutR = libTravelImageItemLayoutR;
    this.libTravelImageItemSign = libTravelImageItemSign;
    this.libTravelImageLayout = libTravelImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelEditImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the root without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_travel_edit_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id of the view that was not
    // found. With ten checks, a missing lib_travel_image_item_sign is reported only if the first
    // eight succeeded.
    missingId: {
      id = R.id.lib_travel_image_drag_image;
      // findChildViewById looks among rootView's children and their descendants, not rootView
      // itself, and returns null when nothing matches.
      ImageView libTravelImageDragImage = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageDragImage == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_drag_layout;
      RelativeLayout libTravelImageDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageDragLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_drag_video;
      ImageView libTravelImageDragVideo = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageDragVideo == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_del;
      ImageView libTravelImageItemDel = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemDel == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_desc;
      EditText libTravelImageItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemDesc == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_img;
      ImageView libTravelImageItemImg = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemImg == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_layout;
      LinearLayout libTravelImageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_layout_r;
      RelativeLayout libTravelImageItemLayoutR = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemLayoutR == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_item_sign;
      ImageView libTravelImageItemSign = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageItemSign == null) {
        break missingId;
      }

      id = R.id.lib_travel_image_layout;
      LinearLayout libTravelImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelImageLayout == null) {
        break missingId;
      }

      // The FrameLayout cast presumes the layout's root type; a different root throws
      // ClassCastException here rather than the NullPointerException below.
      return new LibTravelEditImageItemBinding((FrameLayout) rootView, libTravelImageDragImage,
          libTravelImageDragLayout, libTravelImageDragVideo, libTravelImageItemDel,
          libTravelImageItemDesc, libTravelImageItemImg, libTravelImageItemLayout,
          libTravelImageItemLayoutR, libTravelImageItemSign, libTravelImageLayout);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
