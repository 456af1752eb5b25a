/*
 * Binds a LinearLayout-rooted message screen with a PullToRefreshListView, a FrameLayout and two
 * RelativeLayouts. inflate turns the layout into views and hands the root to bind. bind requires
 * all four child IDs and throws a NullPointerException naming the first one that is absent. The
 * returned object keeps final references, so callers reuse it for the life of that view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under attention_listview must be a PullToRefreshListView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView attentionListview;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * noreceiveLayout and nosendLayout are both RelativeLayout, so the compiler cannot catch the two
   * being swapped in the constructor call.
   */
  @NonNull
  public final RelativeLayout noreceiveLayout;

  @NonNull
  public final RelativeLayout nosendLayout;

  private AppPrivateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView attentionListview, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout noreceiveLayout, @NonNull RelativeLayout nosendLayout) {
    this.rootView = rootView;
    this.attentionListview = attentionListview;
    this.frameLayout = frameLayout;
    this.noreceiveLayout = noreceiveLayout;
    this.nosendLayout = nosendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, only when asked.
    View root = inflater.inflate(R.layout.app_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrivateMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order sets the error. With attention_listview present but both frameLayout and
      // nosend_layout absent, the message names frameLayout.
      id = R.id.attention_listview;
      PullToRefreshListView attentionListview = ViewBindings.findChildViewById(rootView, id);
      if (attentionListview == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.noreceive_layout;
      RelativeLayout noreceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (noreceiveLayout == null) {
        break missingId;
      }

      id = R.id.nosend_layout;
      RelativeLayout nosendLayout = ViewBindings.findChildViewById(rootView, id);
      if (nosendLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since the last two share
      // a type.
      return new AppPrivateMessageBinding((LinearLayout) rootView, attentionListview, frameLayout,
          noreceiveLayout, nosendLayout);
    }
    // Reached only through a break, so id holds a real layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
