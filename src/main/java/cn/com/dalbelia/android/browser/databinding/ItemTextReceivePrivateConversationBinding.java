/*
 * Wraps the item_text_receive_private_conversation layout so callers reach its views through typed
 * fields instead of repeated id lookups. Either inflate overload builds the layout into a view
 * tree and hands the root to bind. bind looks up twelve child ids one at a time, then either
 * builds the holder or throws. Callers that already hold an inflated view can call bind directly.
 * The holder keeps no other state: every field is final and points into the same tree that getRoot
 * returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null by the time a caller sees one.
 */
public final class ItemTextReceivePrivateConversationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout activityCl;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final TextView activityTextTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView content;

  /**
   * Typed as the app's UserAvatarView, so the view at this id must be that class or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final UserAvatarView header;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlReceiveTextLayout;

  @NonNull
  public final RelativeLayout rlyReceiveVideo;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatImageView videoImage;

  /**
   * Only stores references and does no lookups or checks, so the views passed in must already have
   * been found by bind.
   */
  private ItemTextReceivePrivateConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout activityCl, @NonNull ImageView activityIv,
      @NonNull TextView activityTextTv, @NonNull ImageView arrowIv, @NonNull TextView content,
      @NonNull UserAvatarView header, @NonNull ImageView ivVideoPlay, @NonNull View line,
      @NonNull ConstraintLayout rlReceiveTextLayout, @NonNull RelativeLayout rlyReceiveVideo,
      @NonNull TextView timeTv, @NonNull AppCompatImageView videoImage) {
    this.rootView = rootView;
    this.activityCl = activityCl;
    this.activityIv = activityIv;
    this.activityTextTv = activityTextTv;
    this.arrowIv = arrowIv;
    this.content = content;
    this.header = header;
    this.ivVideoPlay = ivVideoPlay;
    this.line = line;
    this.rlReceiveTextLayout = rlReceiveTextLayout;
    this.rlyReceiveVideo = rlyReceiveVideo;
    this.timeTv = timeTv;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemTextReceivePrivateConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextReceivePrivateConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add happens separately below, so bind always gets the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.item_text_receive_private_conversation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextReceivePrivateConversationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is set before each lookup, so at the break it names the view being sought. The String
    // declared after the block reuses the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Lookup order decides which id is reported. If both activityCl and line were absent, the
      // break happens here with id = R.id.activityCl, and the message names that view and not
      // line.
      id = R.id.activityCl;
      ConstraintLayout activityCl = ViewBindings.findChildViewById(rootView, id);
      if (activityCl == null) {
        break missingId;
      }

      id = R.id.activityIv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.activityTextTv;
      TextView activityTextTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTextTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      UserAvatarView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_receive_text_layout;
      ConstraintLayout rlReceiveTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveTextLayout == null) {
        break missingId;
      }

      id = R.id.rly_receive_video;
      RelativeLayout rlyReceiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlyReceiveVideo == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.video_image;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast needs the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemTextReceivePrivateConversationBinding((RelativeLayout) rootView, activityCl,
          activityIv, activityTextTv, arrowIv, content, header, ivVideoPlay, line,
          rlReceiveTextLayout, rlyReceiveVideo, timeTv, videoImage);
    }
    // getResourceName turns the int id back into its full resource name (package, type and entry)
    // so the message is readable. It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so bind needs no throws clause and
    // the caller never receives a partly built holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
