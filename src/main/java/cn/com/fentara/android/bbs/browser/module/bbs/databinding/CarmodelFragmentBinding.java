/*
 * Wraps the carmodel_fragment layout, rooted at a LinearLayout, and exposes five of its child
 * views as final fields. inflate builds the tree and optionally attaches it. bind then resolves
 * the ids in declaration order and returns a binding only when each one is found; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class CarmodelFragmentBinding implements ViewBinding {
  /**
   * The root itself, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigMaxdiscount;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyShowAll;

  @NonNull
  public final FrameLayout replyShowPage;

  @NonNull
  public final TextView replyShowUnread;

  /**
   * Only bind calls this, so every field it sets is a view that was actually found.
   */
  private CarmodelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bigMaxdiscount, @NonNull RelativeLayout replyLayout,
      @NonNull TextView replyShowAll, @NonNull FrameLayout replyShowPage,
      @NonNull TextView replyShowUnread) {
    this.rootView = rootView;
    this.bigMaxdiscount = bigMaxdiscount;
    this.replyLayout = replyLayout;
    this.replyShowAll = replyShowAll;
    this.replyShowPage = replyShowPage;
    this.replyShowUnread = replyShowUnread;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarmodelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarmodelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached even when a parent is given; the
    // parent is used only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.carmodel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarmodelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom; if several ids are missing, only the first one reached is
    // reported.
    missingId: {
      id = R.id.big_maxdiscount;
      TextView bigMaxdiscount = ViewBindings.findChildViewById(rootView, id);
      if (bigMaxdiscount == null) {
        break missingId;
      }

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

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CarmodelFragmentBinding((LinearLayout) rootView, bigMaxdiscount, replyLayout,
          replyShowAll, replyShowPage, replyShowUnread);
    }
    // With R.id.big_maxdiscount present but R.id.reply_layout missing, id holds reply_layout and
    // the message ends with a name ending in id/reply_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
