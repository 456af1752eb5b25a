/*
 * Binds layout dialog_comment_loading, whose root is a LinearLayoutCompat, to an AppCompatTextView
 * and a PCImageView found by id. Instances come only from bind, reached directly or through
 * inflate, and bind builds one only after both lookups succeed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class DialogCommentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idLoadingMsg;

  @NonNull
  public final PCImageView idLoadingPic;

  private DialogCommentLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idLoadingMsg, @NonNull PCImageView idLoadingPic) {
    this.rootView = rootView;
    this.idLoadingMsg = idLoadingMsg;
    this.idLoadingPic = idLoadingPic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; attaching is a separate step
    // taken only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.id_loading_msg;
      AppCompatTextView idLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (idLoadingMsg == null) {
        break missingId;
      }

      id = R.id.id_loading_pic;
      // The result is cast to the declared type at this assignment, so a view that is not a
      // PCImageView under id_loading_pic throws ClassCastException instead of the missing-view
      // error.
      PCImageView idLoadingPic = ViewBindings.findChildViewById(rootView, id);
      if (idLoadingPic == null) {
        break missingId;
      }

      return new DialogCommentLoadingBinding((LinearLayoutCompat) rootView, idLoadingMsg,
          idLoadingPic);
    }
    // Example: with id_loading_msg present and id_loading_pic absent, id holds R.id.id_loading_pic
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
