/*
 * Holds typed references to the views of the lib_bbs_pinneredheaderlistview_head_night layout.
 * inflate builds the tree from that layout and hands its root to bind. bind checks two required
 * children by id, friends_list_header_text and then ll_view_line, and returns an instance only
 * when both are present; otherwise it throws naming the missing id. The root container itself is
 * exposed both through getRoot and as friendsListHeaderContainer.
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

public final class LibBbsPinneredheaderlistviewHeadNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout friendsListHeaderContainer;

  @NonNull
  public final TextView friendsListHeaderText;

  @NonNull
  public final View llViewLine;

  private LibBbsPinneredheaderlistviewHeadNightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout friendsListHeaderContainer, @NonNull TextView friendsListHeaderText,
      @NonNull View llViewLine) {
    this.rootView = rootView;
    this.friendsListHeaderContainer = friendsListHeaderContainer;
    this.friendsListHeaderText = friendsListHeaderText;
    this.llViewLine = llViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPinneredheaderlistviewHeadNightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPinneredheaderlistviewHeadNightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.lib_bbs_pinneredheaderlistview_head_night, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPinneredheaderlistviewHeadNightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root must be a LinearLayout; otherwise ClassCastException is thrown before any child
      // is checked.
      LinearLayout friendsListHeaderContainer = (LinearLayout) rootView;

      id = R.id.friends_list_header_text;
      TextView friendsListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (friendsListHeaderText == null) {
        break missingId;
      }

      // Checked after the header text, so if both views are missing, the exception names
      // friends_list_header_text.
      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      return new LibBbsPinneredheaderlistviewHeadNightBinding((LinearLayout) rootView,
          friendsListHeaderContainer, friendsListHeaderText, llViewLine);
    }
    // id still holds the failed lookup, which getResourceName turns into a full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
