/*
 * Binds lib_post_bottom_menu_layout, a LinearLayout root with image buttons, a CheckedTextView, a
 * RelativeLayout, three TextViews and a LinearLayoutCompat. inflate inflates the layout and always
 * continues in bind. bind resolves nine child IDs in a fixed order, takes the tenth field from the
 * root itself, and builds the object only when everything resolves. The private constructor only
 * stores the references, and all the fields are final. postsButtomLayout and getRoot therefore
 * return one and the same LinearLayout for the life of the binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPostBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bbsPostBottomAddphoto;

  @NonNull
  public final RelativeLayout bbsPostBottomAddphotoLayout;

  @NonNull
  public final ImageView bbsPostBottomAddpic;

  @NonNull
  public final CheckedTextView bbsPostBottomExpress;

  @NonNull
  public final ImageView bbsPostCloseKeyboard;

  @NonNull
  public final TextView postSendTipBtn;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout postsButtomLayout;

  @NonNull
  public final TextView tvInfringementTips;

  @NonNull
  public final TextView tvSelectBbs;

  /**
   * Typed as the appcompat LinearLayoutCompat. A plain LinearLayout with this ID fails the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat tvSelectBbsLayout;

  private LibPostBottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bbsPostBottomAddphoto,
      @NonNull RelativeLayout bbsPostBottomAddphotoLayout, @NonNull ImageView bbsPostBottomAddpic,
      @NonNull CheckedTextView bbsPostBottomExpress, @NonNull ImageView bbsPostCloseKeyboard,
      @NonNull TextView postSendTipBtn, @NonNull LinearLayout postsButtomLayout,
      @NonNull TextView tvInfringementTips, @NonNull TextView tvSelectBbs,
      @NonNull LinearLayoutCompat tvSelectBbsLayout) {
    this.rootView = rootView;
    this.bbsPostBottomAddphoto = bbsPostBottomAddphoto;
    this.bbsPostBottomAddphotoLayout = bbsPostBottomAddphotoLayout;
    this.bbsPostBottomAddpic = bbsPostBottomAddpic;
    this.bbsPostBottomExpress = bbsPostBottomExpress;
    this.bbsPostCloseKeyboard = bbsPostCloseKeyboard;
    this.postSendTipBtn = postSendTipBtn;
    this.postsButtomLayout = postsButtomLayout;
    this.tvInfringementTips = tvInfringementTips;
    this.tvSelectBbs = tvSelectBbs;
    this.tvSelectBbsLayout = tvSelectBbsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is left to addView below.
    // attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.lib_post_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break in this block means the lookup just made returned null, and id still holds that ID
    // for the message. Views after the first failure are never looked up. For example, an absent
    // post_send_tip_btn stops bind before tv_infringement_tips is checked.
    missingId: {
      id = R.id.bbs_post_bottom_addphoto;
      ImageView bbsPostBottomAddphoto = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddphoto == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_addphoto_layout;
      RelativeLayout bbsPostBottomAddphotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddphotoLayout == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_addpic;
      ImageView bbsPostBottomAddpic = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddpic == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_express;
      // The assignment casts the found view to CheckedTextView. A plain TextView with this ID
      // causes a ClassCastException, not the NullPointerException below.
      CheckedTextView bbsPostBottomExpress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomExpress == null) {
        break missingId;
      }

      id = R.id.bbs_post_close_keyboard;
      ImageView bbsPostCloseKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostCloseKeyboard == null) {
        break missingId;
      }

      id = R.id.post_send_tip_btn;
      TextView postSendTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (postSendTipBtn == null) {
        break missingId;
      }

      // No lookup is made here: the field is the root itself, so it cannot be absent. id is not
      // updated, but no break can follow before the next assignment to id.
      LinearLayout postsButtomLayout = (LinearLayout) rootView;

      id = R.id.tv_infringement_tips;
      TextView tvInfringementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfringementTips == null) {
        break missingId;
      }

      id = R.id.tv_select_bbs;
      TextView tvSelectBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBbs == null) {
        break missingId;
      }

      id = R.id.tv_select_bbs_layout;
      // A view with this ID has to be a LinearLayoutCompat for the assignment to succeed.
      LinearLayoutCompat tvSelectBbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBbsLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again here for the root field. Both fields therefore end
      // up holding the root object.
      return new LibPostBottomMenuLayoutBinding((LinearLayout) rootView, bbsPostBottomAddphoto,
          bbsPostBottomAddphotoLayout, bbsPostBottomAddpic, bbsPostBottomExpress,
          bbsPostCloseKeyboard, postSendTipBtn, postsButtomLayout, tvInfringementTips, tvSelectBbs,
          tvSelectBbsLayout);
    }
    // The name of the first unresolved ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
