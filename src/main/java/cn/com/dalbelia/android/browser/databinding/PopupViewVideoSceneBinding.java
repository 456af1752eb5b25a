/*
 * Wraps the popup_view_video_scene layout: a LinearLayout root with a RecyclerView list, an
 * ImageView close control and a TextView total. The inflate overloads create the tree and call
 * bind, which finds the three children in a fixed order and constructs the binding only when all
 * are present. A missing child ends binding with a NullPointerException that names its resource
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopupViewVideoSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listViewVideoScene;

  /**
   * The layout view with this id must be an ImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvVideoSceneClose;

  @NonNull
  public final TextView tvVideoSceneTotal;

  private PopupViewVideoSceneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listViewVideoScene, @NonNull ImageView tvVideoSceneClose,
      @NonNull TextView tvVideoSceneTotal) {
    this.rootView = rootView;
    this.listViewVideoScene = listViewVideoScene;
    this.tvVideoSceneClose = tvVideoSceneClose;
    this.tvVideoSceneTotal = tvVideoSceneTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewVideoSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewVideoSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_view_video_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewVideoSceneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list, close, total, and id is updated before each. With the list and close
    // present but total absent, the thrown message names tv_video_scene_total.
    missingId: {
      id = R.id.list_view_video_scene;
      RecyclerView listViewVideoScene = ViewBindings.findChildViewById(rootView, id);
      if (listViewVideoScene == null) {
        break missingId;
      }

      id = R.id.tv_video_scene_close;
      ImageView tvVideoSceneClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSceneClose == null) {
        break missingId;
      }

      id = R.id.tv_video_scene_total;
      TextView tvVideoSceneTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSceneTotal == null) {
        break missingId;
      }

      return new PopupViewVideoSceneBinding((LinearLayout) rootView, listViewVideoScene,
          tvVideoSceneClose, tvVideoSceneTotal);
    }
    // Only reached by a break from the block above, so id always holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
