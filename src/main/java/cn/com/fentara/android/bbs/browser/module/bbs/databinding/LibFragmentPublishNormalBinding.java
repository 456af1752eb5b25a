/*
 * Binds the lib_fragment_publish_normal layout, whose root is a ResizeLayout holding a
 * RecyclerView, to typed fields. inflate passes the inflated root to bind, which looks up the
 * RecyclerView by id and reuses the root as a second field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibFragmentPublishNormalBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  /**
   * The only child that is found by id lookup.
   */
  @NonNull
  public final RecyclerView postSendEditView;

  /**
   * The same object as rootView, exposed under the name the root carries in the layout.
   */
  @NonNull
  public final ResizeLayout postSendResizeLayout;

  /**
   * Private; bind passes the root twice, once as rootView and once as postSendResizeLayout.
   */
  private LibFragmentPublishNormalBinding(@NonNull ResizeLayout rootView,
      @NonNull RecyclerView postSendEditView, @NonNull ResizeLayout postSendResizeLayout) {
    this.rootView = rootView;
    this.postSendEditView = postSendEditView;
    this.postSendResizeLayout = postSendResizeLayout;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentPublishNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentPublishNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. The parent, used only for layout
    // params here, must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lib_fragment_publish_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentPublishNormalBinding bind(@NonNull View rootView) {
    int id = R.id.post_send_edit_view;
    RecyclerView postSendEditView = ViewBindings.findChildViewById(rootView, id);
    // A missing post_send_edit_view throws at once with its resource name in the message.
    if (postSendEditView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is not looked up by id, because it is the ResizeLayout itself. The cast throws
    // ClassCastException if the root has any other type.
    ResizeLayout postSendResizeLayout = (ResizeLayout) rootView;

    // Both ResizeLayout arguments refer to the same view.
    return new LibFragmentPublishNormalBinding((ResizeLayout) rootView, postSendEditView,
        postSendResizeLayout);
  }
}
