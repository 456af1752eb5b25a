/*
 * Gives typed access to a list section header built from the bbs_pinneredheaderlistview_head
 * layout. inflate creates the view tree and hands its root to bind, which finds the header text
 * and a line view by id and passes them to the private constructor. The root must be a
 * LinearLayout and serves both as rootView and as friendsListHeaderContainer. If either child is
 * absent, bind throws a NullPointerException naming it.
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

public final class BbsPinneredheaderlistviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout friendsListHeaderContainer;

  @NonNull
  public final TextView friendsListHeaderText;

  /**
   * Typed as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View llViewLine;

  private BbsPinneredheaderlistviewHeadBinding(@NonNull LinearLayout rootView,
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
  public static BbsPinneredheaderlistviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPinneredheaderlistviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns this layout's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.bbs_pinneredheaderlistview_head, parent, false);
    // A true flag with a null parent fails, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsPinneredheaderlistviewHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a LinearLayout.
      LinearLayout friendsListHeaderContainer = (LinearLayout) rootView;

      // id is set before the lookup so a failure reports this view.
      id = R.id.friends_list_header_text;
      TextView friendsListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (friendsListHeaderText == null) {
        break missingId;
      }

      // Checked second: if both children are missing, the message names friends_list_header_text.
      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      return new BbsPinneredheaderlistviewHeadBinding((LinearLayout) rootView,
          friendsListHeaderContainer, friendsListHeaderText, llViewLine);
    }
    // Turns the failed id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
