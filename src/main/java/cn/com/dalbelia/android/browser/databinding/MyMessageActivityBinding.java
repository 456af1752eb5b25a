/*
 * Gives typed access to the my_message_activity layout's RelativeLayout root and four of its child
 * views, including a PullToRefreshListView. inflate builds the tree and passes it to bind. bind
 * resolves the children by id, exits its labelled block at the first absent one and throws a
 * NullPointerException naming it. The root itself fills both rootView and contentFrame.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class MyMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appNoMessage;

  @NonNull
  public final ImageView appNoMessageImg;

  @NonNull
  public final LinearLayout appNoMessageLayout;

  /**
   * Set from the root in bind rather than found by id, so it is the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final PullToRefreshListView listViewMessage;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private MyMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appNoMessage, @NonNull ImageView appNoMessageImg,
      @NonNull LinearLayout appNoMessageLayout, @NonNull RelativeLayout contentFrame,
      @NonNull PullToRefreshListView listViewMessage) {
    this.rootView = rootView;
    this.appNoMessage = appNoMessage;
    this.appNoMessageImg = appNoMessageImg;
    this.appNoMessageLayout = appNoMessageLayout;
    this.contentFrame = contentFrame;
    this.listViewMessage = listViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If app_no_message_img is absent, the first lookup passes,
    // the second breaks, and the message names R.id.app_no_message_img.
    int id;
    missingId: {
      id = R.id.app_no_message;
      TextView appNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (appNoMessage == null) {
        break missingId;
      }

      id = R.id.app_no_message_img;
      ImageView appNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (appNoMessageImg == null) {
        break missingId;
      }

      id = R.id.app_no_message_layout;
      LinearLayout appNoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appNoMessageLayout == null) {
        break missingId;
      }

      // Placed after three lookups: a root that is not a RelativeLayout throws ClassCastException
      // here, but only when those three views exist.
      RelativeLayout contentFrame = (RelativeLayout) rootView;

      id = R.id.listView_message;
      PullToRefreshListView listViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessage == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts produce one object, so contentFrame and
      // rootView never differ.
      return new MyMessageActivityBinding((RelativeLayout) rootView, appNoMessage, appNoMessageImg,
          appNoMessageLayout, contentFrame, listViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
