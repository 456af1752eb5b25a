/*
 * Binds the lib_eggtoast layout, a RelativeLayout root holding one RelativeLayout, one ImageView
 * and three TextViews, to typed fields. inflate builds the view tree and passes it to bind. bind
 * finds the five children in order and either returns a complete binding or throws for the first
 * id it cannot find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibEggtoastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCommentgold;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastNumber;

  @NonNull
  public final TextView toastNumberTxt;

  @NonNull
  public final TextView toastTxt;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked.
   */
  private LibEggtoastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommentgold, @NonNull ImageView toastImg,
      @NonNull TextView toastNumber, @NonNull TextView toastNumberTxt, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.rlCommentgold = rlCommentgold;
    this.toastImg = toastImg;
    this.toastNumber = toastNumber;
    this.toastNumberTxt = toastNumberTxt;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibEggtoastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibEggtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself. When
    // attachToParent is true, the view is added to the non-null parent separately.
    View root = inflater.inflate(R.layout.lib_eggtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibEggtoastBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id holding the id that failed. For example, a
    // missing toast_number leaves id at R.id.toast_number, and toast_number_txt and toast_txt are
    // not searched.
    missingId: {
      id = R.id.rl_commentgold;
      RelativeLayout rlCommentgold = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentgold == null) {
        break missingId;
      }

      id = R.id.toast_img;
      ImageView toastImg = ViewBindings.findChildViewById(rootView, id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_number;
      TextView toastNumber = ViewBindings.findChildViewById(rootView, id);
      if (toastNumber == null) {
        break missingId;
      }

      id = R.id.toast_number_txt;
      TextView toastNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastNumberTxt == null) {
        break missingId;
      }

      id = R.id.toast_txt;
      TextView toastTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LibEggtoastBinding((RelativeLayout) rootView, rlCommentgold, toastImg, toastNumber,
          toastNumberTxt, toastTxt);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
