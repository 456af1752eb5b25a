/*
 * Binds the reply_fragment layout, whose root is a LinearLayout, to six child views: a
 * RelativeLayout, a FrameLayout and four TextViews. The two inflate overloads inflate the layout,
 * attach it only on request, and then delegate to bind. bind checks each id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Instances exist only when all
 * six views were found, so no field is ever null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class ReplyFragmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a LinearLayout, the type that bind casts the bound
   * view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyShowAll;

  @NonNull
  public final FrameLayout replyShowPage;

  @NonNull
  public final TextView replyShowUnread;

  @NonNull
  public final TextView replyShowWhat;

  @NonNull
  public final TextView titleTv;

  private ReplyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout replyLayout, @NonNull TextView replyShowAll,
      @NonNull FrameLayout replyShowPage, @NonNull TextView replyShowUnread,
      @NonNull TextView replyShowWhat, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.replyLayout = replyLayout;
    this.replyShowAll = replyShowAll;
    this.replyShowPage = replyShowPage;
    this.replyShowUnread = replyShowUnread;
    this.replyShowWhat = replyShowWhat;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only shapes layout params and the
    // explicit addView attaches. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null in this order: reply_layout, reply_show_all,
      // reply_show_page, reply_show_unread, reply_show_what, title_tv. If only title_tv is
      // missing, all five earlier views are found before the block breaks.
      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_show_all;
      TextView replyShowAll = ViewBindings.findChildViewById(rootView, id);
      if (replyShowAll == null) {
        break missingId;
      }

      id = R.id.reply_show_page;
      FrameLayout replyShowPage = ViewBindings.findChildViewById(rootView, id);
      if (replyShowPage == null) {
        break missingId;
      }

      id = R.id.reply_show_unread;
      TextView replyShowUnread = ViewBindings.findChildViewById(rootView, id);
      if (replyShowUnread == null) {
        break missingId;
      }

      id = R.id.reply_show_what;
      TextView replyShowWhat = ViewBindings.findChildViewById(rootView, id);
      if (replyShowWhat == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six views are non-null. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new ReplyFragmentBinding((LinearLayout) rootView, replyLayout, replyShowAll,
          replyShowPage, replyShowUnread, replyShowWhat, titleTv);
    }
    // getResourceName returns package:type/entry, so a missing reply_show_page yields a message
    // ending in ":id/reply_show_page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
