/*
 * Binds the lib_bbs_post_send_progress_night layout to the same three typed fields and child ids
 * as LibBbsPostSendProgressBinding, so the night layout must declare those same ids. Both inflate
 * overloads funnel into bind, which finds the fail TextView, the View and the progress TextView in
 * turn. The holder is built only when all three are present, and otherwise bind throws naming the
 * first missing id.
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

public final class LibBbsPostSendProgressNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbsPostSendFail;

  @NonNull
  public final View bbsPostSendLine;

  @NonNull
  public final TextView bbsPostSendProgress;

  /**
   * Reached only from bind after every child was found, which keeps all three fields non-null.
   */
  private LibBbsPostSendProgressNightBinding(@NonNull LinearLayout rootView,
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
  public static LibBbsPostSendProgressNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostSendProgressNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_post_send_progress_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostSendProgressNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so on a break the exception names the first missing child;
    // if all three ids are absent, only bbs_post_send_fail is reported.
    missingId: {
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

      id = R.id.bbs_post_send_progress;
      TextView bbsPostSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostSendProgress == null) {
        break missingId;
      }

      // The night layout's root must be a LinearLayout too, or this cast throws
      // ClassCastException.
      return new LibBbsPostSendProgressNightBinding((LinearLayout) rootView, bbsPostSendFail,
          bbsPostSendLine, bbsPostSendProgress);
    }
    // The id is resolved to its resource name so the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
