/*
 * Binds the received-private-message layout, rooted at a RelativeLayout, to a
 * PullToRefreshListView and a second RelativeLayout found inside it. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up both children by id and builds the instance
 * only when both exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class ActivityReceivedPrivateMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView attentionListview;

  /**
   * Nested RelativeLayout bound separately from the root. bind requires it to exist under its own
   * id below the root.
   */
  @NonNull
  public final RelativeLayout noreceiveLayout;

  private ActivityReceivedPrivateMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView attentionListview,
      @NonNull RelativeLayout noreceiveLayout) {
    this.rootView = rootView;
    this.attentionListview = attentionListview;
    this.noreceiveLayout = noreceiveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_received_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedPrivateMsgBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, so if both views are missing, the message names
    // attention_listview. If only noreceive_layout is missing, id holds that id when the break
    // happens.
    missingId: {
      id = R.id.attention_listview;
      PullToRefreshListView attentionListview = ViewBindings.findChildViewById(rootView, id);
      if (attentionListview == null) {
        break missingId;
      }

      id = R.id.noreceive_layout;
      RelativeLayout noreceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (noreceiveLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children were found. A root of another
      // type throws ClassCastException here.
      return new ActivityReceivedPrivateMsgBinding((RelativeLayout) rootView, attentionListview,
          noreceiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully bound instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
