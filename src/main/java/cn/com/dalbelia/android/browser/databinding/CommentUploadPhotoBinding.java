/*
 * Wraps the comment_upload_photo layout in typed fields: a check box, a RecyclerView, a button and
 * a text view under a LinearLayout root. The inflate methods build the view tree and pass its root
 * to bind. A caller that already has an inflated root can call bind directly. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find, so a returned binding
 * always holds all four views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CommentUploadPhotoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type requires the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commentCheckbox;

  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final Button submitCommentBt;

  @NonNull
  public final TextView textViewConfigure;

  private CommentUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox commentCheckbox, @NonNull RecyclerView photoRecycle,
      @NonNull Button submitCommentBt, @NonNull TextView textViewConfigure) {
    this.rootView = rootView;
    this.commentCheckbox = commentCheckbox;
    this.photoRecycle = photoRecycle;
    this.submitCommentBt = submitCommentBt;
    this.textViewConfigure = textViewConfigure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, and adds the
    // view by hand below; that way bind gets the inflated root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.comment_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing child this throws NullPointerException rather than returning null.
   */
  @NonNull
  public static CommentUploadPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // e.g. if only photo_recycle is absent, the check box passes, id becomes R.id.photo_recycle
      // and that id is reported.
      id = R.id.comment_checkbox;
      CheckBox commentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (commentCheckbox == null) {
        break missingId;
      }

      id = R.id.photo_recycle;
      RecyclerView photoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycle == null) {
        break missingId;
      }

      id = R.id.submit_comment_bt;
      Button submitCommentBt = ViewBindings.findChildViewById(rootView, id);
      if (submitCommentBt == null) {
        break missingId;
      }

      id = R.id.textView_configure;
      TextView textViewConfigure = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigure == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new CommentUploadPhotoBinding((LinearLayout) rootView, commentCheckbox, photoRecycle,
          submitCommentBt, textViewConfigure);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
