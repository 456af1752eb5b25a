/*
 * Holds typed references to the views of the lib_bbs_pinneredheaderlistview_head layout. A caller
 * gets an instance from an inflate overload, which builds the view tree and passes its root to
 * bind, or calls bind directly on a tree already inflated from that layout. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. So every field of a returned instance is non-null.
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

/**
 * The constructor is private, so instances come only from the static inflate and bind factories.
 */
public final class LibBbsPinneredheaderlistviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout friendsListHeaderContainer;

  @NonNull
  public final TextView friendsListHeaderText;

  @NonNull
  public final View friendsListHeaderView;

  @NonNull
  public final View llViewLine;

  private LibBbsPinneredheaderlistviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout friendsListHeaderContainer, @NonNull TextView friendsListHeaderText,
      @NonNull View friendsListHeaderView, @NonNull View llViewLine) {
    this.rootView = rootView;
    this.friendsListHeaderContainer = friendsListHeaderContainer;
    this.friendsListHeaderText = friendsListHeaderText;
    this.friendsListHeaderView = friendsListHeaderView;
    this.llViewLine = llViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static LibBbsPinneredheaderlistviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPinneredheaderlistviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the attach happens in the next step instead.
    View root = inflater.inflate(R.layout.lib_bbs_pinneredheaderlistview_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPinneredheaderlistviewHeadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, before any id lookup.
      LinearLayout friendsListHeaderContainer = (LinearLayout) rootView;

      id = R.id.friends_list_header_text;
      TextView friendsListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (friendsListHeaderText == null) {
        break missingId;
      }

      id = R.id.friends_list_header_view;
      View friendsListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (friendsListHeaderView == null) {
        break missingId;
      }

      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      return new LibBbsPinneredheaderlistviewHeadBinding((LinearLayout) rootView,
          friendsListHeaderContainer, friendsListHeaderText, friendsListHeaderView, llViewLine);
    }
    // Reached only through a break, so id holds the lookup that returned null; a tree lacking
    // ll_view_line, for example, reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
