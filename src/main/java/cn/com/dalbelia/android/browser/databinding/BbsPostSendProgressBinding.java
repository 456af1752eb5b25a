/*
 * Gives typed access to a post-sending status strip built from the bbs_post_send_progress layout.
 * inflate creates the tree and calls bind, which finds three required children by id in a fixed
 * order and passes them to the private constructor. The root must be a LinearLayout, but it is
 * cast only after all three lookups succeed. If a child is missing, bind throws a
 * NullPointerException naming the first absent one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class BbsPostSendProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbsPostSendFail;

  /**
   * Declared as a plain View, so it accepts any view class found under that id.
   */
  @NonNull
  public final View bbsPostSendLine;

  @NonNull
  public final TextView bbsPostSendProgress;

  /**
   * Reached only through bind, after all three lookups came back non-null.
   */
  private BbsPostSendProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bbsPostSendFail, @NonNull View bbsPostSendLine,
      @NonNull TextView bbsPostSendProgress) {
    this.rootView = rootView;
    this.bbsPostSendFail = bbsPostSendFail;
    this.bbsPostSendLine = bbsPostSendLine;
    this.bbsPostSendProgress = bbsPostSendProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsPostSendProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPostSendProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the returned view is this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.bbs_post_send_progress, parent, false);
    // A null parent with this flag set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsPostSendProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // id tracks the current lookup so a failure reports the right view.
      id = R.id.bbs_post_send_fail;
      TextView bbsPostSendFail = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostSendFail == null) {
        break missingId;
      }

      id = R.id.bbs_post_send_line;
      View bbsPostSendLine = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostSendLine == null) {
        break missingId;
      }

      // Example: if bbs_post_send_line and bbs_post_send_progress are both absent, the check above
      // has already stopped, and only bbs_post_send_line is named.
      id = R.id.bbs_post_send_progress;
      TextView bbsPostSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostSendProgress == null) {
        break missingId;
      }

      // Unlike the lookups, the cast to LinearLayout runs last, so a wrong root type is only
      // detected once every child has been found.
      return new BbsPostSendProgressBinding((LinearLayout) rootView, bbsPostSendFail,
          bbsPostSendLine, bbsPostSendProgress);
    }
    // Maps the missing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
