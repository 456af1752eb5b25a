/*
 * Binds the dialog_live_video layout, holding the close image, the video view and the root as
 * final fields. inflate builds the tree and passes it to bind, which fetches the two child ids in
 * order and throws naming the first absent one. The video view is typed as plain View, so bind
 * accepts whatever view class the layout places at that id.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

public final class DialogLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCImageView idDialogClose;

  @NonNull
  public final ConstraintLayout idRoot;

  /**
   * Declared as View, so callers must cast it to reach any type-specific methods.
   */
  @NonNull
  public final View idVideoView;

  private DialogLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCImageView idDialogClose, @NonNull ConstraintLayout idRoot,
      @NonNull View idVideoView) {
    this.rootView = rootView;
    this.idDialogClose = idDialogClose;
    this.idRoot = idRoot;
    this.idVideoView = idVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back and bind can cast it; attachment, if
    // requested, follows through addView.
    View root = inflater.inflate(R.layout.dialog_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVideoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_dialog_close;
      PCImageView idDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (idDialogClose == null) {
        break missingId;
      }

      // Obtained by cast, not lookup, so it never triggers the missing-view exception; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout idRoot = (ConstraintLayout) rootView;

      id = R.id.id_video_view;
      View idVideoView = ViewBindings.findChildViewById(rootView, id);
      if (idVideoView == null) {
        break missingId;
      }

      return new DialogLiveVideoBinding((ConstraintLayout) rootView, idDialogClose, idRoot,
          idVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
