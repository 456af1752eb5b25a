/*
 * Binds the activity_priavate_msg_talking layout: a RelativeLayout root with seven required
 * children, including the PrivateMessageRefreshListView. inflate creates the view tree and hands
 * its root to bind, which finds each child by id and builds the object only when all are present.
 * Otherwise bind throws, naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.privatenessagerefresh.PrivateMessageRefreshListView;

/**
 * Instances exist only through bind, and all fields are final.
 */
public final class ActivityPriavateMsgTalkingBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout after every lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PrivateMessageRefreshListView listView;

  @NonNull
  public final LinearLayout llayoutInput;

  @NonNull
  public final RelativeLayout llayoutPublish;

  @NonNull
  public final RelativeLayout rlayoutSendmessage;

  @NonNull
  public final TextView textViewPublish;

  @NonNull
  public final TextView textViewTip;

  private ActivityPriavateMsgTalkingBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull PrivateMessageRefreshListView listView,
      @NonNull LinearLayout llayoutInput, @NonNull RelativeLayout llayoutPublish,
      @NonNull RelativeLayout rlayoutSendmessage, @NonNull TextView textViewPublish,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.editText = editText;
    this.listView = listView;
    this.llayoutInput = llayoutInput;
    this.llayoutPublish = llayoutPublish;
    this.rlayoutSendmessage = rlayoutSendmessage;
    this.textViewPublish = textViewPublish;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriavateMsgTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriavateMsgTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which is what bind
    // expects; a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_priavate_msg_talking, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root, since children are searched beneath it and it is cast
   * to RelativeLayout.
   */
  @NonNull
  public static ActivityPriavateMsgTalkingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block.
    int id;
    // id is set before each lookup so the failure path can name the view. With both listView and
    // textView_tip missing, listView is reported because it is looked up earlier.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.listView;
      PrivateMessageRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llayout_input;
      LinearLayout llayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (llayoutInput == null) {
        break missingId;
      }

      id = R.id.llayout_publish;
      RelativeLayout llayoutPublish = ViewBindings.findChildViewById(rootView, id);
      if (llayoutPublish == null) {
        break missingId;
      }

      id = R.id.rlayout_sendmessage;
      RelativeLayout rlayoutSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutSendmessage == null) {
        break missingId;
      }

      id = R.id.textView_publish;
      TextView textViewPublish = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublish == null) {
        break missingId;
      }

      id = R.id.textView_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // Only reached when all seven views were found.
      return new ActivityPriavateMsgTalkingBinding((RelativeLayout) rootView, editText, listView,
          llayoutInput, llayoutPublish, rlayoutSendmessage, textViewPublish, textViewTip);
    }
    // getResourceName gives the package:type/entry form of the id, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
