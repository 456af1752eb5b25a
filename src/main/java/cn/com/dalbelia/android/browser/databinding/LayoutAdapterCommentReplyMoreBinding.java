/*
 * Binds a layout whose FrameLayout root holds a single required TextView. inflate builds
 * layout_adapter_comment_reply_more and passes the root to bind, which finds view_more and wraps
 * both, or throws with the id's name if that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAdapterCommentReplyMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewMore;

  private LayoutAdapterCommentReplyMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the inflated root rather than the parent.
    // Any parent given here only supplies layout params.
    View root = inflater.inflate(R.layout.layout_adapter_comment_reply_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCommentReplyMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new LayoutAdapterCommentReplyMoreBinding((FrameLayout) rootView, viewMore);
    }
    // With only one lookup, reaching here always means view_more was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
