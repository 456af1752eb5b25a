/*
 * Binds the portrait live room screen: the video view, the chat list, the gift and heart animation
 * views, the header, the bottom bar, the loading overlay, and the popular and live-list panels.
 * bind looks up each child by id in field order. Three of them (layout_Bottom, play_loading,
 * rly_header) are included layouts, and the root found for each is passed to that layout's own
 * bind, so the result holds nested binding objects rather than plain views. roomContainer needs no
 * lookup because it is the root itself. The first missing id, at either level, stops binding with
 * a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.widget.GiftAnimatorView;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutPortraitLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivPlaybackPause;

  /**
   * Nested binding for the bottom bar; its views are reached as layoutBottom.seekbar and so on,
   * not through this class's own fields.
   */
  @NonNull
  public final LayoutPortraitLiveAudienceBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llLiveList;

  @NonNull
  public final ListView lvChatMsg;

  @NonNull
  public final LayoutPlayPortraitLiveItemBinding playLoading;

  @NonNull
  public final LayoutPortraitLiveHeaderBinding rlyHeader;

  @NonNull
  public final RelativeLayout rlyLiveList;

  @NonNull
  public final RelativeLayout rlyPopular;

  /**
   * Same object as rootView, exposed under the room container name.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final GiftAnimatorView viewGiftAnimator;

  private LayoutPortraitLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView hotImage, @NonNull ImageView ivAd,
      @NonNull ImageView ivAddGroup, @NonNull ImageView ivPlaybackPause,
      @NonNull LayoutPortraitLiveAudienceBottomBinding layoutBottom,
      @NonNull LinearLayout llLiveList, @NonNull ListView lvChatMsg,
      @NonNull LayoutPlayPortraitLiveItemBinding playLoading,
      @NonNull LayoutPortraitLiveHeaderBinding rlyHeader, @NonNull RelativeLayout rlyLiveList,
      @NonNull RelativeLayout rlyPopular, @NonNull RelativeLayout roomContainer,
      @NonNull TextView tvPopular, @NonNull TXCloudVideoView videoView,
      @NonNull GiftAnimatorView viewGiftAnimator) {
    this.rootView = rootView;
    this.heartLayout = heartLayout;
    this.hotImage = hotImage;
    this.ivAd = ivAd;
    this.ivAddGroup = ivAddGroup;
    this.ivPlaybackPause = ivPlaybackPause;
    this.layoutBottom = layoutBottom;
    this.llLiveList = llLiveList;
    this.lvChatMsg = lvChatMsg;
    this.playLoading = playLoading;
    this.rlyHeader = rlyHeader;
    this.rlyLiveList = rlyLiveList;
    this.rlyPopular = rlyPopular;
    this.roomContainer = roomContainer;
    this.tvPopular = tvPopular;
    this.videoView = videoView;
    this.viewGiftAnimator = viewGiftAnimator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortraitLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's RelativeLayout root instead of the parent, which is
    // what bind casts; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.layout_portrait_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitLiveBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.hot_image;
      ImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_add_group;
      ImageView ivAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_playback_pause;
      ImageView ivPlaybackPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackPause == null) {
        break missingId;
      }

      id = R.id.layout_Bottom;
      // Typed as View because only its subtree is bound here; the nested bind below casts it to
      // that layout's root type.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // A child missing inside the bottom bar throws from
      // LayoutPortraitLiveAudienceBottomBinding.bind directly, bypassing this block's id. The
      // message then names the inner id, for example seekbar rather than layout_Bottom.
      LayoutPortraitLiveAudienceBottomBinding binding_layoutBottom = LayoutPortraitLiveAudienceBottomBinding.bind(layoutBottom);

      id = R.id.ll_live_list;
      LinearLayout llLiveList = ViewBindings.findChildViewById(rootView, id);
      if (llLiveList == null) {
        break missingId;
      }

      id = R.id.lv_chat_msg;
      ListView lvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvChatMsg == null) {
        break missingId;
      }

      id = R.id.play_loading;
      View playLoading = ViewBindings.findChildViewById(rootView, id);
      if (playLoading == null) {
        break missingId;
      }
      // Hands the root to that layout's own bind; any failure there propagates out of this method
      // unchanged.
      LayoutPlayPortraitLiveItemBinding binding_playLoading = LayoutPlayPortraitLiveItemBinding.bind(playLoading);

      id = R.id.rly_header;
      View rlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeader == null) {
        break missingId;
      }
      // Same pattern for the header include: the view found under rly_header is what gets bound.
      LayoutPortraitLiveHeaderBinding binding_rlyHeader = LayoutPortraitLiveHeaderBinding.bind(rlyHeader);

      id = R.id.rly_live_list;
      RelativeLayout rlyLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rlyLiveList == null) {
        break missingId;
      }

      id = R.id.rly_popular;
      RelativeLayout rlyPopular = ViewBindings.findChildViewById(rootView, id);
      if (rlyPopular == null) {
        break missingId;
      }

      // The root itself is the room container, so no lookup or null check applies. id still holds
      // rly_popular at this point but is reassigned before the next check.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById's generic result is assigned to TXCloudVideoView, so a view of a
      // different type at this id fails with ClassCastException rather than a null check.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_gift_animator;
      GiftAnimatorView viewGiftAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftAnimator == null) {
        break missingId;
      }

      // Reached only when every top-level lookup and all three nested binds succeed; the argument
      // order must match the constructor's parameters.
      return new LayoutPortraitLiveBinding((RelativeLayout) rootView, heartLayout, hotImage, ivAd,
          ivAddGroup, ivPlaybackPause, binding_layoutBottom, llLiveList, lvChatMsg,
          binding_playLoading, binding_rlyHeader, rlyLiveList, rlyPopular, roomContainer, tvPopular,
          videoView, viewGiftAnimator);
    }
    // Only ids from this layout's own lookups reach here; failures inside nested layouts have
    // already thrown with their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
