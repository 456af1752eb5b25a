/*
 * Binds switch_btn_blue_five_point_zero_night to public final fields; its RelativeLayout root
 * holds two ImageViews and two TextViews. inflate creates the tree and passes it to bind. bind
 * looks up bottom_line_iv first, then the cursor and the two texts, and throws on the first child
 * that is missing. Besides the cursor and the texts, this layout must also contain a
 * bottom_line_iv ImageView.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SwitchBtnBlueFivePointZeroNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: bind checks it first, so a tree without it fails before any other child is searched.
   */
  @NonNull
  public final ImageView bottomLineIv;

  @NonNull
  public final ImageView ivSwitchCursor;

  /**
   * Aliases the root; no lookup is done for it.
   */
  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTextFalse;

  @NonNull
  public final TextView switchTextTrue;

  private SwitchBtnBlueFivePointZeroNightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLineIv, @NonNull ImageView ivSwitchCursor,
      @NonNull RelativeLayout switchLayout, @NonNull TextView switchTextFalse,
      @NonNull TextView switchTextTrue) {
    this.rootView = rootView;
    this.bottomLineIv = bottomLineIv;
    this.ivSwitchCursor = ivSwitchCursor;
    this.switchLayout = switchLayout;
    this.switchTextFalse = switchTextFalse;
    this.switchTextTrue = switchTextTrue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBtnBlueFivePointZeroNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnBlueFivePointZeroNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params here. Attaching is done below and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.switch_btn_blue_five_point_zero_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnBlueFivePointZeroNightBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the constructor with id still holding the ID just
    // searched.
    missingId: {
      id = R.id.bottom_line_iv;
      ImageView bottomLineIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineIv == null) {
        break missingId;
      }

      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // Cast of the root, not a lookup, so id keeps R.id.iv_switch_cursor; a root of another type
      // throws ClassCastException here.
      RelativeLayout switchLayout = (RelativeLayout) rootView;

      id = R.id.switch_text_false;
      TextView switchTextFalse = ViewBindings.findChildViewById(rootView, id);
      if (switchTextFalse == null) {
        break missingId;
      }

      id = R.id.switch_text_true;
      TextView switchTextTrue = ViewBindings.findChildViewById(rootView, id);
      if (switchTextTrue == null) {
        break missingId;
      }

      return new SwitchBtnBlueFivePointZeroNightBinding((RelativeLayout) rootView, bottomLineIv,
          ivSwitchCursor, switchLayout, switchTextFalse, switchTextTrue);
    }
    // For example, if both bottom_line_iv and switch_text_true are missing, only bottom_line_iv is
    // named, since the first failure stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
