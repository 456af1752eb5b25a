/*
 * Binds the eight named children of app_egg_dialog_layout, whose root is a LinearLayout. Besides
 * cancel, sure and title text views and a LinearLayout box, it exposes a RelativeLayout, an
 * ImageView and two text views whose names start with toast. inflate produces the tree and
 * delegates to bind. bind resolves the children in a fixed sequence and throws on the first miss,
 * so an instance exists only when all eight were found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppEggDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout makeSureBox;

  /**
   * A RelativeLayout holding no reference to its own children here; reach them through this view
   * or the other fields.
   */
  @NonNull
  public final RelativeLayout rlCommentgold;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * toastImg, toastNumber and toastNumberTxt are separate lookups, and each must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastNumber;

  @NonNull
  public final TextView toastNumberTxt;

  /**
   * Nine arguments in the same order as the fields. Only bind calls this, after every lookup has
   * succeeded.
   */
  private AppEggDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout makeSureBox, @NonNull RelativeLayout rlCommentgold,
      @NonNull TextView sure, @NonNull TextView title, @NonNull ImageView toastImg,
      @NonNull TextView toastNumber, @NonNull TextView toastNumberTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.makeSureBox = makeSureBox;
    this.rlCommentgold = rlCommentgold;
    this.sure = sure;
    this.title = title;
    this.toastImg = toastImg;
    this.toastNumber = toastNumber;
    this.toastNumberTxt = toastNumberTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a container.
   */
  @NonNull
  public static AppEggDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView. Attachment never happens
   * inside inflater.inflate here.
   */
  @NonNull
  public static AppEggDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_egg_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEggDialogLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Search order is cancel, make_sure_box, rl_commentgold, sure, title, toast_img, toast_number,
    // toast_number_txt. If, say, the first five exist but toast_img does not, id holds toast_img
    // at the break, and the last two are never looked up.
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

      id = R.id.rl_commentgold;
      // The generic findChildViewById returns the type expected by the assignment, so a view of
      // another class under this id would fail at this point with ClassCastException, not with the
      // missing-view message.
      RelativeLayout rlCommentgold = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentgold == null) {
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

      // The root is cast to LinearLayout; a different root type throws here even though every
      // child was found.
      return new AppEggDialogLayoutBinding((LinearLayout) rootView, cancel, makeSureBox,
          rlCommentgold, sure, title, toastImg, toastNumber, toastNumberTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
