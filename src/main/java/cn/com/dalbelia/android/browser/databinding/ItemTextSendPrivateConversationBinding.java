/*
 * Binds the item_text_send_private_conversation layout, rooted in a LinearLayout, to typed fields
 * for twelve child views. Both inflate overloads produce the view tree and pass its root to bind.
 * bind checks every required id in order and constructs the holder only when all are present;
 * otherwise it throws with the name of the first missing id. The finished object offers read-only
 * access to those views and to the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

/**
 * Construction goes through bind alone, so a caller never receives a holder with a null field.
 */
public final class ItemTextSendPrivateConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout activityCl;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final TextView activityTextTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView errTips;

  @NonNull
  public final ImageView errorImgText;

  /**
   * Declared as the app's UserAvatarView. bind relies on the view at this id being that class; any
   * other class throws ClassCastException at the assignment.
   */
  @NonNull
  public final UserAvatarView header;

  @NonNull
  public final TextView imReadState;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlTextSendLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Stores the views exactly as bind passes them, with no checks of its own.
   */
  private ItemTextSendPrivateConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activityCl, @NonNull ImageView activityIv,
      @NonNull TextView activityTextTv, @NonNull ImageView arrowIv, @NonNull TextView content,
      @NonNull TextView errTips, @NonNull ImageView errorImgText, @NonNull UserAvatarView header,
      @NonNull TextView imReadState, @NonNull View line, @NonNull ConstraintLayout rlTextSendLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.activityCl = activityCl;
    this.activityIv = activityIv;
    this.activityTextTv = activityTextTv;
    this.arrowIv = arrowIv;
    this.content = content;
    this.errTips = errTips;
    this.errorImgText = errorImgText;
    this.header = header;
    this.imReadState = imReadState;
    this.line = line;
    this.rlTextSendLayout = rlTextSendLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so the root keeps whatever layout
   * params the inflater gives a parentless view.
   */
  @NonNull
  public static ItemTextSendPrivateConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSendPrivateConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root itself; attaching is
    // handled below so bind still receives that root.
    View root = inflater.inflate(R.layout.item_text_send_private_conversation, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSendPrivateConversationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Any null result breaks out of this block with id still holding the id just searched, so
    // later ids are never looked up once one fails.
    missingId: {
      id = R.id.activityCl;
      ConstraintLayout activityCl = ViewBindings.findChildViewById(rootView, id);
      if (activityCl == null) {
        break missingId;
      }

      id = R.id.activityIv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.activityTextTv;
      TextView activityTextTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTextTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Worked case: if activityCl through arrowIv are found but content is not, the break happens
      // here with id = R.id.content, and err_tips onward are skipped.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.err_tips;
      TextView errTips = ViewBindings.findChildViewById(rootView, id);
      if (errTips == null) {
        break missingId;
      }

      id = R.id.error_img_text;
      ImageView errorImgText = ViewBindings.findChildViewById(rootView, id);
      if (errorImgText == null) {
        break missingId;
      }

      id = R.id.header;
      UserAvatarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.im_read_state;
      TextView imReadState = ViewBindings.findChildViewById(rootView, id);
      if (imReadState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_text_send_layout;
      ConstraintLayout rlTextSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSendLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast expects a LinearLayout root and
      // throws ClassCastException for any other type.
      return new ItemTextSendPrivateConversationBinding((LinearLayout) rootView, activityCl,
          activityIv, activityTextTv, arrowIv, content, errTips, errorImgText, header, imReadState,
          line, rlTextSendLayout, timeTv);
    }
    // Maps the numeric id to its full resource name for the message; an unknown id throws
    // Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked exception, so bind's callers need no throws clause, and no holder
    // is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
