/*
 * Binds one row of the infor_center_message_checkreply_item layout, giving typed access to a
 * FrameLayout, a CircularImage and two text views. The row's root LinearLayout is exposed twice:
 * as the private root returned by getRoot and as the public itemLayout field. Instances come from
 * inflate, which ends in bind, or from bind on an existing root. bind throws, naming the first ID
 * that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class InforCenterMessageCheckreplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headLayout;

  /**
   * Not found by ID: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CircularImage messageHead;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReply;

  private InforCenterMessageCheckreplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headLayout, @NonNull LinearLayout itemLayout,
      @NonNull CircularImage messageHead, @NonNull TextView textViewName,
      @NonNull TextView textViewReply) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.itemLayout = itemLayout;
    this.messageHead = messageHead;
    this.textViewName = textViewName;
    this.textViewReply = textViewReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterMessageCheckreplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMessageCheckreplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params suited to that parent
    // but is left for the caller to add; with true, the parent must be non-null.
    View root = inflater.inflate(R.layout.infor_center_message_checkreply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMessageCheckreplyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // head_layout is checked first, so if it and message_head were both missing, the error would
      // name head_layout.
      id = R.id.head_layout;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once head_layout was found, and before the remaining three
      // lookups.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.message_head;
      CircularImage messageHead = ViewBindings.findChildViewById(rootView, id);
      if (messageHead == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_reply;
      TextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as itemLayout, and both refer
      // to one view.
      return new InforCenterMessageCheckreplyItemBinding((LinearLayout) rootView, headLayout,
          itemLayout, messageHead, textViewName, textViewReply);
    }
    // Resolves the failing ID to its resource name, for example one ending in id/textView_reply
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
