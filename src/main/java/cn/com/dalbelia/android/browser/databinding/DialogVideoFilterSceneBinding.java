/*
 * Binds the dialog_video_filter_scene layout: a FrameLayout root holding a content
 * ConstraintLayout, a RecyclerView of scenes, ok, reset and title TextViews, and a divider.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up the six
 * children one after another and constructs the binding only if each exists. The resulting fields
 * are fixed references that callers read directly.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogVideoFilterSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private DialogVideoFilterSceneBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull RecyclerView rvScenes,
      @NonNull TextView tvOk, @NonNull TextView tvReset, @NonNull TextView tvSelectTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rvScenes = rvScenes;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.tvSelectTitle = tvSelectTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, typed more narrowly than the View
    // declared by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DialogVideoFilterSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFilterSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while false leaves attaching to the next step.
    View root = inflater.inflate(R.layout.dialog_video_filter_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFilterSceneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Checked in declaration order; a layout lacking both rv_scenes and tv_ok reports only
      // rv_scenes, since the first failed lookup breaks out of the block.
      id = R.id.rv_scenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogVideoFilterSceneBinding((FrameLayout) rootView, contentContainer, rvScenes,
          tvOk, tvReset, tvSelectTitle, vDivider);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
