/*
 * Wraps the inflated lib_reply_to_me_fragment layout, whose root is a FrameLayout, and exposes
 * that root, an ImageView, a LinearLayout and a PullToRefreshListView as final fields. Both
 * inflate overloads end in bind, and callers holding an already inflated view can call bind
 * directly. bind looks up each required child by id and throws if one is absent, so a finished
 * instance never holds a null view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibReplyToMeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind does not search for this view by id; it casts the root itself into this field, so
   * contentFrame and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView replyNoMessageImg;

  @NonNull
  public final LinearLayout replyNoMessageLayout;

  @NonNull
  public final PullToRefreshListView replyToMeLv;

  private LibReplyToMeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView replyNoMessageImg,
      @NonNull LinearLayout replyNoMessageLayout, @NonNull PullToRefreshListView replyToMeLv) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.replyNoMessageImg = replyNoMessageImg;
    this.replyNoMessageLayout = replyNoMessageLayout;
    this.replyToMeLv = replyToMeLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibReplyToMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters declared on the layout's root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibReplyToMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the parent is passed only so LayoutInflater can build
    // matching layout parameters; the explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_reply_to_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibReplyToMeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.reply_no_message_img;
      ImageView replyNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessageImg == null) {
        break missingId;
      }

      id = R.id.reply_no_message_layout;
      LinearLayout replyNoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessageLayout == null) {
        break missingId;
      }

      id = R.id.reply_to_me_lv;
      PullToRefreshListView replyToMeLv = ViewBindings.findChildViewById(rootView, id);
      if (replyToMeLv == null) {
        break missingId;
      }

      return new LibReplyToMeFragmentBinding((FrameLayout) rootView, contentFrame,
          replyNoMessageImg, replyNoMessageLayout, replyToMeLv);
    }
    // Reached only through a break, and getResourceName yields the full name in package:type/entry
    // form, for example ending in id/reply_to_me_lv when the list was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
