/*
 * Wraps the lib_bbs_post_reply_progress_night layout so callers reach its LinearLayout root, a
 * plain View and a TextView through typed fields instead of repeated findViewById calls. Both
 * inflate overloads end in bind, which finds each required child by id and only then builds the
 * holder, so a usable instance always has all fields set.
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

public final class LibBbsPostReplyProgressNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bbsPostReplyLine;

  @NonNull
  public final TextView bbsPostReplyProgress;

  /**
   * Only bind calls this, and only after every child was found, which is what keeps the NonNull
   * fields non-null.
   */
  private LibBbsPostReplyProgressNightBinding(@NonNull LinearLayout rootView,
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
  public static LibBbsPostReplyProgressNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostReplyProgressNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; attaching is done
    // separately below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_post_reply_progress_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostReplyProgressNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that was not
    // found; e.g. if bbs_post_reply_line is found but bbs_post_reply_progress is not, the message
    // names bbs_post_reply_progress.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LibBbsPostReplyProgressNightBinding((LinearLayout) rootView, bbsPostReplyLine,
          bbsPostReplyProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
