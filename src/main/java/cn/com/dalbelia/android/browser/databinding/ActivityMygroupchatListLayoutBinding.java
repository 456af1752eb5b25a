/*
 * Binds the five text views of the activity_mygroupchat_list_layout layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks each view up by id and returns a binding holding the root and all five views, or throws if
 * any one is absent. The fields are final and set once, so a binding always refers to the view
 * tree it was built from.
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

public final class ActivityMygroupchatListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatState;

  @NonNull
  public final TextView tvChatStateDesc;

  @NonNull
  public final TextView tvMygroupchatNumTx;

  @NonNull
  public final TextView tvMygroupchatTime;

  @NonNull
  public final TextView tvMygroupchatTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityMygroupchatListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatState, @NonNull TextView tvChatStateDesc,
      @NonNull TextView tvMygroupchatNumTx, @NonNull TextView tvMygroupchatTime,
      @NonNull TextView tvMygroupchatTitle) {
    this.rootView = rootView;
    this.tvChatState = tvChatState;
    this.tvChatStateDesc = tvChatStateDesc;
    this.tvMygroupchatNumTx = tvMygroupchatNumTx;
    this.tvMygroupchatTime = tvMygroupchatTime;
    this.tvMygroupchatTitle = tvMygroupchatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygroupchatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygroupchatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching waits for the addView below;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_mygroupchat_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygroupchatListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null leaves this block with id still set to that view, and the
    // views after it are not looked up. For example, if tv_chat_state_desc is absent,
    // tv_chat_state was found, id is R.id.tv_chat_state_desc, and the last three lookups never
    // run.
    missingId: {
      id = R.id.tv_chat_state;
      TextView tvChatState = ViewBindings.findChildViewById(rootView, id);
      if (tvChatState == null) {
        break missingId;
      }

      id = R.id.tv_chat_state_desc;
      TextView tvChatStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChatStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_mygroupchat_num_tx;
      TextView tvMygroupchatNumTx = ViewBindings.findChildViewById(rootView, id);
      if (tvMygroupchatNumTx == null) {
        break missingId;
      }

      id = R.id.tv_mygroupchat_time;
      TextView tvMygroupchatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMygroupchatTime == null) {
        break missingId;
      }

      id = R.id.tv_mygroupchat_title;
      TextView tvMygroupchatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMygroupchatTitle == null) {
        break missingId;
      }

      return new ActivityMygroupchatListLayoutBinding((LinearLayout) rootView, tvChatState,
          tvChatStateDesc, tvMygroupchatNumTx, tvMygroupchatTime, tvMygroupchatTitle);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_mygroupchat_time,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
