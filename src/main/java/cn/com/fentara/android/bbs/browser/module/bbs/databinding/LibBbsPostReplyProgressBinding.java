/*
 * Holds typed references to the views of the lib_bbs_post_reply_progress layout. inflate builds
 * the tree and passes its root to bind. bind looks up the two required children by id,
 * bbs_post_reply_line and then bbs_post_reply_progress, and throws a NullPointerException naming
 * the first missing one. The root must be a LinearLayout.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostReplyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View bbsPostReplyLine;

  @NonNull
  public final TextView bbsPostReplyProgress;

  private LibBbsPostReplyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View bbsPostReplyLine, @NonNull TextView bbsPostReplyProgress) {
    this.rootView = rootView;
    this.bbsPostReplyLine = bbsPostReplyLine;
    this.bbsPostReplyProgress = bbsPostReplyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostReplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostReplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the view is attached separately below only when
    // asked.
    View root = inflater.inflate(R.layout.lib_bbs_post_reply_progress, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostReplyProgressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // bbs_post_reply_line is checked first, so if both views are missing, the exception names it.
    missingId: {
      id = R.id.bbs_post_reply_line;
      View bbsPostReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostReplyLine == null) {
        break missingId;
      }

      id = R.id.bbs_post_reply_progress;
      TextView bbsPostReplyProgress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostReplyProgress == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a
      // non-LinearLayout root raises ClassCastException.
      return new LibBbsPostReplyProgressBinding((LinearLayout) rootView, bbsPostReplyLine,
          bbsPostReplyProgress);
    }
    // id still holds whichever lookup returned null, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
