/*
 * Binds a live-room layout whose RelativeLayout root holds a video view, a chat list, animation
 * views, labels and three nested sections with binding classes of their own. bind looks up each
 * child by id in a fixed order. For the bottom bar, the loading view and the header, it finds a
 * plain View and passes it to that section's bind, so their children are checked there. A missing
 * view at either level ends with a NullPointerException naming its id. The root also serves as
 * roomContainer, so the same view is reachable through getRoot and through that field.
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

public final class LayoutKocPortraitLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivAudienceAd;

  @NonNull
  public final ImageView ivPlaybackPause;

  /**
   * A nested holder, not a view; its getRoot is the view found under R.id.layout_Bottom.
   */
  @NonNull
  public final LayoutKocPortraitLiveAudienceBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llChatMsg;

  @NonNull
  public final LinearLayout llLiveList;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvChatMsg;

  /**
   * Like layoutBottom, playLoading and rlyHeader are holders built from the views found under
   * R.id.play_loading and R.id.rly_header.
   */
  @NonNull
  public final LayoutPlayPortraitLiveItemBinding playLoading;

  @NonNull
  public final LayoutPortraitLiveHeaderBinding rlyHeader;

  /**
   * Always the same object as rootView, as bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final GiftAnimatorView viewGiftAnimator;

  /**
   * Private, so instances come only from bind, after every view and nested holder has been
   * resolved.
   */
  private LayoutKocPortraitLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView ivActivity,
      @NonNull ImageView ivAddGroup, @NonNull ImageView ivAudienceAd,
      @NonNull ImageView ivPlaybackPause, @NonNull LayoutKocPortraitLiveAudienceBottomBinding layoutBottom,
      @NonNull LinearLayout llChatMsg, @NonNull LinearLayout llLiveList,
      @NonNull LinearLayout llTip, @NonNull ListView lvChatMsg,
      @NonNull LayoutPlayPortraitLiveItemBinding playLoading,
      @NonNull LayoutPortraitLiveHeaderBinding rlyHeader,
      @NonNull RelativeLayout roomContainer, @NonNull TextView tvPopular,
      @NonNull TextView tvPraise, @NonNull TextView tvQuestion, @NonNull TextView tvTip,
      @NonNull TXCloudVideoView videoView, @NonNull GiftAnimatorView viewGiftAnimator) {
    this.rootView = rootView;
    this.heartLayout = heartLayout;
    this.ivActivity = ivActivity;
    this.ivAddGroup = ivAddGroup;
    this.ivAudienceAd = ivAudienceAd;
    this.ivPlaybackPause = ivPlaybackPause;
    this.layoutBottom = layoutBottom;
    this.llChatMsg = llChatMsg;
    this.llLiveList = llLiveList;
    this.llTip = llTip;
    this.lvChatMsg = lvChatMsg;
    this.playLoading = playLoading;
    this.rlyHeader = rlyHeader;
    this.roomContainer = roomContainer;
    this.tvPopular = tvPopular;
    this.tvPraise = tvPraise;
    this.tvQuestion = tvQuestion;
    this.tvTip = tvTip;
    this.videoView = videoView;
    this.viewGiftAnimator = viewGiftAnimator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKocPortraitLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKocPortraitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root rather than parent. addView
    // then attaches it, and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_koc_portrait_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKocPortraitLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return with id holding the first outer view not found; later
    // lookups are skipped.
    missingId: {
      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_add_group;
      ImageView ivAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_audience_ad;
      ImageView ivAudienceAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAd == null) {
        break missingId;
      }

      id = R.id.iv_playback_pause;
      ImageView ivPlaybackPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackPause == null) {
        break missingId;
      }

      // Fetched as a plain View because the nested bind checks it: it casts the view to
      // RelativeLayout and looks up its thirteen children.
      id = R.id.layout_Bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // A failure inside this nested bind throws its own NullPointerException naming the inner id
      // and leaves this method at once, so none of the later outer lookups run.
      LayoutKocPortraitLiveAudienceBottomBinding binding_layoutBottom = LayoutKocPortraitLiveAudienceBottomBinding.bind(layoutBottom);

      id = R.id.ll_chat_msg;
      LinearLayout llChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (llChatMsg == null) {
        break missingId;
      }

      id = R.id.ll_live_list;
      LinearLayout llLiveList = ViewBindings.findChildViewById(rootView, id);
      if (llLiveList == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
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
      // Same pattern for the loading section; any exception from that bind passes straight out of
      // this method.
      LayoutPlayPortraitLiveItemBinding binding_playLoading = LayoutPlayPortraitLiveItemBinding.bind(playLoading);

      id = R.id.rly_header;
      View rlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeader == null) {
        break missingId;
      }
      // The header section is bound the same way, so its own missing views are reported by that
      // class's bind.
      LayoutPortraitLiveHeaderBinding binding_rlyHeader = LayoutPortraitLiveHeaderBinding.bind(rlyHeader);

      // roomContainer is the root itself, taken by cast instead of a lookup. No id is checked for
      // it, and it can never be the missing view. If the root is not a RelativeLayout, the
      // ClassCastException is raised here, before the remaining lookups.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view found under this id that is not a TXCloudVideoView fails this assignment with
      // ClassCastException, not the missing-id message.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_gift_animator;
      GiftAnimatorView viewGiftAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftAnimator == null) {
        break missingId;
      }

      // The root cast repeats the one made for roomContainer, so by this point it cannot fail.
      return new LayoutKocPortraitLiveBinding((RelativeLayout) rootView, heartLayout, ivActivity,
          ivAddGroup, ivAudienceAd, ivPlaybackPause, binding_layoutBottom, llChatMsg, llLiveList,
          llTip, lvChatMsg, binding_playLoading, binding_rlyHeader, roomContainer, tvPopular,
          tvPraise, tvQuestion, tvTip, videoView, viewGiftAnimator);
    }
    // For example, if rly_header is absent, id stays R.id.rly_header and the message ends with
    // id/rly_header. If that view exists but one of its own children is missing, the nested bind
    // reports the inner id instead and this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
