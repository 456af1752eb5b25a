/*
 * Binds the eleven child views of the view_community_browse_single_pic layout, covering image
 * views, plain and custom text views, and a group of views whose IDs begin with vote. inflate
 * attaches the layout to a required parent and binds from that parent, which becomes the root.
 * bind checks the children in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCommunityBrowseSinglePicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView avatarTagIv;

  /**
   * Like supportTv, this is a CustomDrawableSizeTextView rather than a plain TextView. The view
   * under its ID must be of that type, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView commentTv;

  @NonNull
  public final TextView communityTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final CustomDrawableSizeTextView supportTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Held as a ConstraintLayout, so the view under R.id.voteCl must be one.
   */
  @NonNull
  public final ConstraintLayout voteCl;

  @NonNull
  public final TextView voteTitleTv;

  @NonNull
  public final ImageView voteTypeIv;

  private ViewCommunityBrowseSinglePicBinding(@NonNull View rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView avatarTagIv,
      @NonNull CustomDrawableSizeTextView commentTv, @NonNull TextView communityTv,
      @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull CustomDrawableSizeTextView supportTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout voteCl, @NonNull TextView voteTitleTv,
      @NonNull ImageView voteTypeIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarTagIv = avatarTagIv;
    this.commentTv = commentTv;
    this.communityTv = communityTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.supportTv = supportTv;
    this.titleTv = titleTv;
    this.voteCl = voteCl;
    this.voteTitleTv = voteTitleTv;
    this.voteTypeIv = voteTypeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityBrowseSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent places the content beneath it, so bind receives parent rather than the
    // inflater's result.
    inflater.inflate(R.layout.view_community_browse_single_pic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityBrowseSinglePicBinding bind(@NonNull View rootView) {
    // id is updated before each of the eleven lookups. If avatarIv and avatarTagIv are found but
    // commentTv is not, the break leaves id at R.id.comment_tv, and the remaining eight are
    // skipped.
    int id;
    missingId: {
      // The first eight IDs use underscores and the three vote IDs use camelCase. Field names are
      // camelCase either way, so R.id.avatar_iv fills avatarIv.
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_tag_iv;
      ImageView avatarTagIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarTagIv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      CustomDrawableSizeTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.community_tv;
      TextView communityTv = ViewBindings.findChildViewById(rootView, id);
      if (communityTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.support_tv;
      CustomDrawableSizeTextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voteCl;
      ConstraintLayout voteCl = ViewBindings.findChildViewById(rootView, id);
      if (voteCl == null) {
        break missingId;
      }

      id = R.id.voteTitleTv;
      TextView voteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTitleTv == null) {
        break missingId;
      }

      id = R.id.voteTypeIv;
      ImageView voteTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (voteTypeIv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The arguments follow the constructor's
      // parameter order, and the root is stored uncast.
      return new ViewCommunityBrowseSinglePicBinding(rootView, avatarIv, avatarTagIv, commentTv,
          communityTv, nameTv, picIv, supportTv, titleTv, voteCl, voteTitleTv, voteTypeIv);
    }
    // Resolves the ID left by the failed lookup to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
