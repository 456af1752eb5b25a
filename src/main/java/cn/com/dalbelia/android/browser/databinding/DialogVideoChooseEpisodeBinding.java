/*
 * Binds the dialog_video_choose_episode layout to typed references: a FrameLayout root, a
 * ConstraintLayout content container, a close ImageButton, a RecyclerView of episodes, two
 * TextViews and a divider view. inflate turns the layout resource into views and hands the root to
 * bind. bind checks each of the six ids in turn and builds the object only when all are found.
 * Callers then reach the views through the public final fields, which do not change after
 * construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogVideoChooseEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvUpdateDescription;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDivider;

  private DialogVideoChooseEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvEpisode, @NonNull TextView tvEpisodeTitle,
      @NonNull TextView tvUpdateDescription, @NonNull View vDivider) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ibClose = ibClose;
    this.rvEpisode = rvEpisode;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvUpdateDescription = tvUpdateDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: no parent means no container layout params and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_choose_episode, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; with
    // attachToParent true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChooseEpisodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_description;
      TextView tvUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDescription == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is non-null; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new DialogVideoChooseEpisodeBinding((FrameLayout) rootView, contentContainer, ibClose,
          rvEpisode, tvEpisodeTitle, tvUpdateDescription, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
