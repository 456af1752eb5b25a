/*
 * Inflates or accepts the velrelin_weibo_select_platform_activity_shares tree and checks it: both
 * inflate overloads hand the root to bind, and bind may also be called on a tree inflated
 * elsewhere. bind resolves 39 children one after another inside a single labeled block, takes the
 * fortieth public field straight from the root, then passes everything to the private constructor
 * in parameter order. Any failed lookup skips the constructor and ends in a NullPointerException
 * naming the resource, so a caller gets either a binding with every reference present or an
 * exception, never a partial one.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

/**
 * Holds typed references to every view with an id in the
 * velrelin_weibo_select_platform_activity_shares layout, whose root is a RelativeLayout. All fields
 * are set once in bind and never change, so they stay tied to that one inflated view tree.
 */
public final class VelrelinWeiboSelectPlatformActivitySharesBinding implements ViewBinding {
  /**
   * Same object as reImofangRoot; getRoot returns it, and it is the only field that is not public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind needs a CheckBox or subclass here; the generic result of findChildViewById is cast at
   * assignment, so a different view class with this id throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbSystemPic;

  /**
   * Typed as HorizontalScrollView, so its scrolling methods are usable directly; a view of another
   * class under hor_card fails bind's cast.
   */
  @NonNull
  public final HorizontalScrollView horCard;

  @NonNull
  public final LinearLayout velrelinBottomLayout;

  /**
   * Typed as RelativeLayout, so the view under velrelin_share_cancle must be a RelativeLayout or
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout velrelinShareCancle;

  @NonNull
  public final TextView velrelinShareCard;

  @NonNull
  public final TextView velrelinShareCopy;

  @NonNull
  public final TextView velrelinShareQqfriends;

  @NonNull
  public final TextView velrelinShareQzone;

  @NonNull
  public final TextView velrelinShareSina;

  @NonNull
  public final RelativeLayout velrelinShareSystem;

  @NonNull
  public final ImageView velrelinShareSystemIcon;

  @NonNull
  public final TextView velrelinShareSystemText;

  @NonNull
  public final TextView velrelinShareWebchat;

  @NonNull
  public final TextView velrelinShareWeixin;

  @NonNull
  public final LinearLayout velrelinTopClick;

  @NonNull
  public final RelativeLayout velrelinTopLayout;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCloseMid;

  /**
   * Declared as RelativeLayout, not ImageView, so only RelativeLayout methods are available on it
   * without a further cast.
   */
  @NonNull
  public final RelativeLayout ivCloseRight;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final ImageView ivShareCard;

  /**
   * Must resolve to CircularImage from the common cropphoto package; every other field uses a type
   * from android.widget or android.view.
   */
  @NonNull
  public final CircularImage ivUser;

  @NonNull
  public final LinearLayout llCradviewContain;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llNoInterest;

  @NonNull
  public final LinearLayout llPhotoIcon;

  @NonNull
  public final LinearLayout llShareCollect;

  @NonNull
  public final LinearLayout llShareControl;

  @NonNull
  public final LinearLayout llVideoHave;

  @NonNull
  public final RelativeLayout reCloseArea;

  /**
   * Holds the root itself rather than a child, so reImofangRoot and getRoot() are the same view in
   * every binding.
   */
  @NonNull
  public final RelativeLayout reImofangRoot;

  @NonNull
  public final RelativeLayout reShareCardBtn;

  @NonNull
  public final TextView tvCancelBottom;

  /**
   * Typed as RelativeLayout, as is tvCardLoading, so bind needs RelativeLayout views under both
   * ids.
   */
  @NonNull
  public final RelativeLayout tvCardFail;

  @NonNull
  public final RelativeLayout tvCardLoading;

  @NonNull
  public final TextView tvCollect;

  /**
   * Plain View type, as for viewLine4 and viewLine5, so a view of any class under these ids passes
   * bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private and called only from bind after every argument has passed its null check; adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private VelrelinWeiboSelectPlatformActivitySharesBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSystemPic, @NonNull HorizontalScrollView horCard,
      @NonNull LinearLayout velrelinBottomLayout, @NonNull RelativeLayout velrelinShareCancle,
      @NonNull TextView velrelinShareCard, @NonNull TextView velrelinShareCopy,
      @NonNull TextView velrelinShareQqfriends, @NonNull TextView velrelinShareQzone,
      @NonNull TextView velrelinShareSina, @NonNull RelativeLayout velrelinShareSystem,
      @NonNull ImageView velrelinShareSystemIcon, @NonNull TextView velrelinShareSystemText,
      @NonNull TextView velrelinShareWebchat, @NonNull TextView velrelinShareWeixin,
      @NonNull LinearLayout velrelinTopClick, @NonNull RelativeLayout velrelinTopLayout,
      @NonNull ImageView ivCard, @NonNull ImageView ivCloseMid,
      @NonNull RelativeLayout ivCloseRight, @NonNull ImageView ivCollect,
      @NonNull ImageView ivInterest, @NonNull ImageView ivShareCard,
      @NonNull CircularImage ivUser, @NonNull LinearLayout llCradviewContain,
      @NonNull LinearLayout llMid, @NonNull LinearLayout llNoInterest,
      @NonNull LinearLayout llPhotoIcon, @NonNull LinearLayout llShareCollect,
      @NonNull LinearLayout llShareControl, @NonNull LinearLayout llVideoHave,
      @NonNull RelativeLayout reCloseArea, @NonNull RelativeLayout reImofangRoot,
      @NonNull RelativeLayout reShareCardBtn, @NonNull TextView tvCancelBottom,
      @NonNull RelativeLayout tvCardFail, @NonNull RelativeLayout tvCardLoading,
      @NonNull TextView tvCollect, @NonNull View viewLine, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    // Each field is final and assigned once here, so a binding keeps pointing at the same views
    // even if they are later detached from the tree.
    this.rootView = rootView;
    this.cbSystemPic = cbSystemPic;
    this.horCard = horCard;
    this.velrelinBottomLayout = velrelinBottomLayout;
    this.velrelinShareCancle = velrelinShareCancle;
    this.velrelinShareCard = velrelinShareCard;
    this.velrelinShareCopy = velrelinShareCopy;
    this.velrelinShareQqfriends = velrelinShareQqfriends;
    this.velrelinShareQzone = velrelinShareQzone;
    this.velrelinShareSina = velrelinShareSina;
    this.velrelinShareSystem = velrelinShareSystem;
    this.velrelinShareSystemIcon = velrelinShareSystemIcon;
    this.velrelinShareSystemText = velrelinShareSystemText;
    this.velrelinShareWebchat = velrelinShareWebchat;
    this.velrelinShareWeixin = velrelinShareWeixin;
    this.velrelinTopClick = velrelinTopClick;
    this.velrelinTopLayout = velrelinTopLayout;
    this.ivCard = ivCard;
    this.ivCloseMid = ivCloseMid;
    this.ivCloseRight = ivCloseRight;
    this.ivCollect = ivCollect;
    this.ivInterest = ivInterest;
    this.ivShareCard = ivShareCard;
    this.ivUser = ivUser;
    this.llCradviewContain = llCradviewContain;
    this.llMid = llMid;
    this.llNoInterest = llNoInterest;
    this.llPhotoIcon = llPhotoIcon;
    this.llShareCollect = llShareCollect;
    this.llShareControl = llShareControl;
    this.llVideoHave = llVideoHave;
    this.reCloseArea = reCloseArea;
    this.reImofangRoot = reImofangRoot;
    this.reShareCardBtn = reShareCardBtn;
    this.tvCancelBottom = tvCancelBottom;
    this.tvCardFail = tvCardFail;
    this.tvCardLoading = tvCardLoading;
    this.tvCollect = tvCollect;
    this.viewLine = viewLine;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the RelativeLayout root, the same view that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelrelinWeiboSelectPlatformActivitySharesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams; the
    // caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelrelinWeiboSelectPlatformActivitySharesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of the parent; attaching
    // happens below and needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.velrelin_weibo_select_platform_activity_shares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding every required id; each lookup
   * searches below rootView, so a view with one of these ids placed outside the tree is not found.
   */
  @NonNull
  public static VelrelinWeiboSelectPlatformActivitySharesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    // id always holds the id of the lookup in progress, so the order of checks decides what is
    // reported when several views are absent: if both hor_card and view_line5 are missing,
    // hor_card is named because it is checked second.
    missingId: {
      id = R.id.cb_system_pic;
      CheckBox cbSystemPic = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemPic == null) {
        break missingId;
      }

      id = R.id.hor_card;
      HorizontalScrollView horCard = ViewBindings.findChildViewById(rootView, id);
      if (horCard == null) {
        break missingId;
      }

      id = R.id.velrelin_bottom_layout;
      LinearLayout velrelinBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (velrelinBottomLayout == null) {
        break missingId;
      }

      id = R.id.velrelin_share_cancle;
      RelativeLayout velrelinShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCancle == null) {
        break missingId;
      }

      id = R.id.velrelin_share_card;
      TextView velrelinShareCard = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCard == null) {
        break missingId;
      }

      id = R.id.velrelin_share_copy;
      TextView velrelinShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCopy == null) {
        break missingId;
      }

      id = R.id.velrelin_share_qqfriends;
      TextView velrelinShareQqfriends = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareQqfriends == null) {
        break missingId;
      }

      id = R.id.velrelin_share_qzone;
      TextView velrelinShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareQzone == null) {
        break missingId;
      }

      id = R.id.velrelin_share_sina;
      TextView velrelinShareSina = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareSina == null) {
        break missingId;
      }

      // velrelin_share_system, its icon and its text are each searched from rootView
      // independently, so bind does not require the icon and text to sit inside
      // velrelin_share_system.
      id = R.id.velrelin_share_system;
      RelativeLayout velrelinShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareSystem == null) {
        break missingId;
      }

      id = R.id.velrelin_share_system_icon;
      ImageView velrelinShareSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareSystemIcon == null) {
        break missingId;
      }

      id = R.id.velrelin_share_system_text;
      TextView velrelinShareSystemText = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareSystemText == null) {
        break missingId;
      }

      id = R.id.velrelin_share_webchat;
      TextView velrelinShareWebchat = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareWebchat == null) {
        break missingId;
      }

      id = R.id.velrelin_share_weixin;
      TextView velrelinShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareWeixin == null) {
        break missingId;
      }

      id = R.id.velrelin_top_click;
      LinearLayout velrelinTopClick = ViewBindings.findChildViewById(rootView, id);
      if (velrelinTopClick == null) {
        break missingId;
      }

      id = R.id.velrelin_top_layout;
      RelativeLayout velrelinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (velrelinTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_close_mid;
      ImageView ivCloseMid = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMid == null) {
        break missingId;
      }

      id = R.id.iv_close_right;
      RelativeLayout ivCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRight == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_interest;
      ImageView ivInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivInterest == null) {
        break missingId;
      }

      id = R.id.iv_share_card;
      ImageView ivShareCard = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCard == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // A view of any class other than CircularImage or a subclass under iv_user fails the
      // implicit cast at this assignment.
      CircularImage ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_cradview_contain;
      LinearLayout llCradviewContain = ViewBindings.findChildViewById(rootView, id);
      if (llCradviewContain == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_no_interest;
      LinearLayout llNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (llNoInterest == null) {
        break missingId;
      }

      id = R.id.ll_photo_icon;
      LinearLayout llPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoIcon == null) {
        break missingId;
      }

      id = R.id.ll_share_collect;
      LinearLayout llShareCollect = ViewBindings.findChildViewById(rootView, id);
      if (llShareCollect == null) {
        break missingId;
      }

      id = R.id.ll_share_control;
      LinearLayout llShareControl = ViewBindings.findChildViewById(rootView, id);
      if (llShareControl == null) {
        break missingId;
      }

      id = R.id.ll_video_have;
      LinearLayout llVideoHave = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHave == null) {
        break missingId;
      }

      id = R.id.re_close_area;
      RelativeLayout reCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (reCloseArea == null) {
        break missingId;
      }

      // No lookup: the root view doubles as reImofangRoot, so this assignment cannot send control
      // to the missing-id path.
      RelativeLayout reImofangRoot = (RelativeLayout) rootView;

      id = R.id.re_share_card_btn;
      RelativeLayout reShareCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (reShareCardBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_bottom;
      TextView tvCancelBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBottom == null) {
        break missingId;
      }

      id = R.id.tv_card_fail;
      RelativeLayout tvCardFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFail == null) {
        break missingId;
      }

      id = R.id.tv_card_loading;
      RelativeLayout tvCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLoading == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // The three view_line ids are the last checks, so they are reported only after every earlier
      // id was found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; ten of them are
      // TextViews, so swapping two of those still compiles but ties the wrong view to a field. The
      // root cast throws ClassCastException when the root is not a RelativeLayout.
      return new VelrelinWeiboSelectPlatformActivitySharesBinding((RelativeLayout) rootView,
          cbSystemPic, horCard, velrelinBottomLayout, velrelinShareCancle, velrelinShareCard,
          velrelinShareCopy, velrelinShareQqfriends, velrelinShareQzone, velrelinShareSina,
          velrelinShareSystem, velrelinShareSystemIcon, velrelinShareSystemText, velrelinShareWebchat,
          velrelinShareWeixin, velrelinTopClick, velrelinTopLayout, ivCard, ivCloseMid, ivCloseRight,
          ivCollect, ivInterest, ivShareCard, ivUser, llCradviewContain, llMid, llNoInterest,
          llPhotoIcon, llShareCollect, llShareControl, llVideoHave, reCloseArea, reImofangRoot,
          reShareCardBtn, tvCancelBottom, tvCardFail, tvCardLoading, tvCollect, viewLine,
          viewLine4, viewLine5);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in id/view_line5
    // when that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
