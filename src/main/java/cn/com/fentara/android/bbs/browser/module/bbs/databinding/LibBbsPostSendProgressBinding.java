/*
 * Binds the lib_bbs_post_send_progress layout to typed fields: two TextViews and a plain View
 * under a LinearLayout root. Callers inflate through either overload or pass an inflated root to
 * bind; every path ends in bind, which looks up the three children in a fixed order. A holder is
 * only built when all three exist, and otherwise bind throws naming the first missing id.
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

public final class LibBbsPostSendProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbsPostSendFail;

  @NonNull
  public final View bbsPostSendLine;

  @NonNull
  public final TextView bbsPostSendProgress;

  /**
   * Only bind calls this, after all three lookups succeeded, so no field is ever null.
   */
  private LibBbsPostSendProgressBinding(@NonNull LinearLayout rootView,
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
  public static LibBbsPostSendProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostSendProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params, then added below
    // when requested; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lib_bbs_post_send_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostSendProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the failing id survives the break; e.g. with
    // bbs_post_send_fail and bbs_post_send_line present but bbs_post_send_progress absent, the
    // message names bbs_post_send_progress.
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new LibBbsPostSendProgressBinding((LinearLayout) rootView, bbsPostSendFail,
          bbsPostSendLine, bbsPostSendProgress);
    }
    // getResourceName turns the integer id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
