/*
 * Gives typed access to the views of the group_chat_opt_layout resource, so callers use fields
 * instead of their own lookups. Both inflate overloads end in bind. bind searches under the root
 * for five child ids in a fixed order, casts the root to LinearLayout and passes everything to the
 * private constructor. A binding is built only when every required child was found; otherwise bind
 * throws before any object exists.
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

public final class GroupChatOptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupChatOptAta;

  @NonNull
  public final TextView groupChatOptCancle;

  @NonNull
  public final TextView groupChatOptFengjin;

  @NonNull
  public final TextView groupChatOptJinyan;

  @NonNull
  public final LinearLayout groupChatOptTopLayout;

  /**
   * Private, so bind is the only route in; the constructor stores what it is given and checks
   * nothing itself.
   */
  private GroupChatOptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupChatOptAta, @NonNull TextView groupChatOptCancle,
      @NonNull TextView groupChatOptFengjin, @NonNull TextView groupChatOptJinyan,
      @NonNull LinearLayout groupChatOptTopLayout) {
    this.rootView = rootView;
    this.groupChatOptAta = groupChatOptAta;
    this.groupChatOptCancle = groupChatOptCancle;
    this.groupChatOptFengjin = groupChatOptFengjin;
    this.groupChatOptJinyan = groupChatOptJinyan;
    this.groupChatOptTopLayout = groupChatOptTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout parameters are generated for that parent, and the next
    // line does the attaching. A null parent with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.group_chat_opt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatOptLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if the first three ids are found but group_chat_opt_jinyan is not, id still holds
    // that id when the break runs. The message names it, and group_chat_opt_top_layout is never
    // searched.
    missingId: {
      id = R.id.group_chat_opt_ata;
      TextView groupChatOptAta = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOptAta == null) {
        break missingId;
      }

      id = R.id.group_chat_opt_cancle;
      TextView groupChatOptCancle = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOptCancle == null) {
        break missingId;
      }

      id = R.id.group_chat_opt_fengjin;
      TextView groupChatOptFengjin = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOptFengjin == null) {
        break missingId;
      }

      id = R.id.group_chat_opt_jinyan;
      TextView groupChatOptJinyan = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOptJinyan == null) {
        break missingId;
      }

      id = R.id.group_chat_opt_top_layout;
      LinearLayout groupChatOptTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOptTopLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends
      // here in a ClassCastException.
      return new GroupChatOptLayoutBinding((LinearLayout) rootView, groupChatOptAta,
          groupChatOptCancle, groupChatOptFengjin, groupChatOptJinyan, groupChatOptTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
