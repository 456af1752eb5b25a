/*
 * Binds the image row built from lib_post_send_image_item_night, with the same nine fields, field
 * types and child ids as the image-row binding for lib_post_send_image_item. Only the inflated
 * layout and the class differ. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and only then calls the private constructor, so every returned binding has all
 * fields set. The first child that cannot be found stops the lookups and becomes the subject of
 * the thrown exception.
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

public final class LibPostSendImageItemNightBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; its FrameLayout type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView postImageItemDel;

  @NonNull
  public final EditText postImageItemDesc;

  @NonNull
  public final ImageView postImageItemExtra;

  @NonNull
  public final ImageView postImageItemImg;

  @NonNull
  public final LinearLayout postImageItemLayout;

  @NonNull
  public final ImageView postImageItemLayoutDrag;

  @NonNull
  public final RelativeLayout postImageItemLayoutR;

  @NonNull
  public final ImageView postImageItemRotate;

  @NonNull
  public final ImageView postImageItemSign;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private LibPostSendImageItemNightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView postImageItemDel, @NonNull EditText postImageItemDesc,
      @NonNull ImageView postImageItemExtra, @NonNull ImageView postImageItemImg,
      @NonNull LinearLayout postImageItemLayout, @NonNull ImageView postImageItemLayoutDrag,
      @NonNull RelativeLayout postImageItemLayoutR, @NonNull ImageView postImageItemRotate,
      @NonNull ImageView postImageItemSign) {
    this.rootView = rootView;
    this.postImageItemDel = postImageItemDel;
    this.postImageItemDesc = postImageItemDesc;
    this.postImageItemExtra = postImageItemExtra;
    this.postImageItemImg = postImageItemImg;
    this.postImageItemLayout = postImageItemLayout;
    this.postImageItemLayoutDrag = postImageItemLayoutDrag;
    this.postImageItemLayoutR = postImageItemLayoutR;
    this.postImageItemRotate = postImageItemRotate;
    this.postImageItemSign = postImageItemSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostSendImageItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout_* attributes cannot be turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendImageItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attachToRoot is
    // false because with true the parent would be returned and bind would search the wrong view.
    View root = inflater.inflate(R.layout.lib_post_send_image_item_night, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers must
      // supply a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendImageItemNightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The block is left either by the return at its end, after all nine lookups succeed, or by a
    // break that leaves id set to the failing lookup.
    missingId: {
      id = R.id.post_image_item_del;
      // The lookup covers only the descendants of rootView; a null result means that id is absent
      // under the root.
      ImageView postImageItemDel = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemDel == null) {
        break missingId;
      }

      id = R.id.post_image_item_desc;
      EditText postImageItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemDesc == null) {
        break missingId;
      }

      id = R.id.post_image_item_extra;
      ImageView postImageItemExtra = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemExtra == null) {
        break missingId;
      }

      id = R.id.post_image_item_img;
      ImageView postImageItemImg = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemImg == null) {
        break missingId;
      }

      id = R.id.post_image_item_layout;
      LinearLayout postImageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemLayout == null) {
        break missingId;
      }

      id = R.id.post_image_item_layout_drag;
      // The lookup's generic return is assigned as ImageView, so a view with this id of another
      // class throws ClassCastException at this line rather than a missing-view error.
      ImageView postImageItemLayoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemLayoutDrag == null) {
        break missingId;
      }

      id = R.id.post_image_item_layout_r;
      RelativeLayout postImageItemLayoutR = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemLayoutR == null) {
        break missingId;
      }

      id = R.id.post_image_item_rotate;
      ImageView postImageItemRotate = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemRotate == null) {
        break missingId;
      }

      id = R.id.post_image_item_sign;
      ImageView postImageItemSign = ViewBindings.findChildViewById(rootView, id);
      if (postImageItemSign == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout at the top of the night layout; another root type
      // throws ClassCastException after all lookups have passed.
      return new LibPostSendImageItemNightBinding((FrameLayout) rootView, postImageItemDel,
          postImageItemDesc, postImageItemExtra, postImageItemImg, postImageItemLayout,
          postImageItemLayoutDrag, postImageItemLayoutR, postImageItemRotate, postImageItemSign);
    }
    // Example: if post_image_item_rotate is absent but all earlier ids resolve, id is
    // R.id.post_image_item_rotate here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked; callers receive either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
