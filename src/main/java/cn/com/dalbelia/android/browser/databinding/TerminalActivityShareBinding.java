/*
 * Binds the terminal_activity_share layout to typed view references so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required descendant by id in a fixed order and hands them all to the
 * private constructor. The resulting object only holds final references and keeps no other state.
 * If any required view is absent, bind throws instead of returning a partly filled object.
 */
package cn.com.dalbelia.android.browser.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, since the constructor is private; each holds the root plus one
 * reference per required view.
 */
public final class TerminalActivityShareBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout of the inflated tree, returned by getRoot; reImofangRoot points
   * at this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSystemPic;

  @NonNull
  public final HorizontalScrollView horCard;

  @NonNull
  public final LinearLayoutCompat idSystemShare;

  @NonNull
  public final AppCompatTextView idSystemShareText;

  @NonNull
  public final LinearLayout velrelinBottomLayout;

  @NonNull
  public final TextView velrelinShareCopy;

  @NonNull
  public final TextView velrelinShareQqfriends;

  @NonNull
  public final TextView velrelinShareQzone;

  @NonNull
  public final TextView velrelinShareSina;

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

  @NonNull
  public final LinearLayout llShareControl;

  @NonNull
  public final RelativeLayout reCloseArea;

  /**
   * The same instance as rootView, because bind casts the root for this field rather than
   * searching for it by id.
   */
  @NonNull
  public final RelativeLayout reImofangRoot;

  @NonNull
  public final RelativeLayout shareCancleLayout;

  @NonNull
  public final LinearLayout termaCradviewContain;

  /**
   * Held as a RelativeLayout despite the tv prefix; if the view with this id were another type,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvCardFail;

  @NonNull
  public final RelativeLayout tvCardLoading;

  /**
   * Only stores references; all lookups and null checks happen in bind beforehand, so every
   * argument arrives non-null.
   */
  private TerminalActivityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSystemPic, @NonNull HorizontalScrollView horCard,
      @NonNull LinearLayoutCompat idSystemShare, @NonNull AppCompatTextView idSystemShareText,
      @NonNull LinearLayout velrelinBottomLayout, @NonNull TextView velrelinShareCopy,
      @NonNull TextView velrelinShareQqfriends, @NonNull TextView velrelinShareQzone,
      @NonNull TextView velrelinShareSina, @NonNull TextView velrelinShareWebchat,
      @NonNull TextView velrelinShareWeixin, @NonNull LinearLayout velrelinTopClick,
      @NonNull RelativeLayout velrelinTopLayout, @NonNull ImageView ivCard,
      @NonNull ImageView ivCloseMid, @NonNull LinearLayout llShareControl,
      @NonNull RelativeLayout reCloseArea, @NonNull RelativeLayout reImofangRoot,
      @NonNull RelativeLayout shareCancleLayout, @NonNull LinearLayout termaCradviewContain,
      @NonNull RelativeLayout tvCardFail, @NonNull RelativeLayout tvCardLoading) {
    this.rootView = rootView;
    this.cbSystemPic = cbSystemPic;
    this.horCard = horCard;
    this.idSystemShare = idSystemShare;
    this.idSystemShareText = idSystemShareText;
    this.velrelinBottomLayout = velrelinBottomLayout;
    this.velrelinShareCopy = velrelinShareCopy;
    this.velrelinShareQqfriends = velrelinShareQqfriends;
    this.velrelinShareQzone = velrelinShareQzone;
    this.velrelinShareSina = velrelinShareSina;
    this.velrelinShareWebchat = velrelinShareWebchat;
    this.velrelinShareWeixin = velrelinShareWeixin;
    this.velrelinTopClick = velrelinTopClick;
    this.velrelinTopLayout = velrelinTopLayout;
    this.ivCard = ivCard;
    this.ivCloseMid = ivCloseMid;
    this.llShareControl = llShareControl;
    this.reCloseArea = reCloseArea;
    this.reImofangRoot = reImofangRoot;
    this.shareCancleLayout = shareCancleLayout;
    this.termaCradviewContain = termaCradviewContain;
    this.tvCardFail = tvCardFail;
    this.tvCardLoading = tvCardLoading;
  }

  /**
   * Returns the view that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the result
   * is not attached anywhere.
   */
  @NonNull
  public static TerminalActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static TerminalActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs. Passing parent still lets LayoutInflater build matching layout params for
    // the root, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.terminal_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException. Every
   * looked-up id must also exist among its descendants.
   */
  @NonNull
  public static TerminalActivityShareBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block. Lookups run top to bottom and stop at
    // the first missing view, so later ids are never checked.
    missingId: {
      id = R.id.cb_system_pic;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when nothing matches.
      CheckBox cbSystemPic = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemPic == null) {
        break missingId;
      }

      id = R.id.hor_card;
      HorizontalScrollView horCard = ViewBindings.findChildViewById(rootView, id);
      if (horCard == null) {
        break missingId;
      }

      id = R.id.id_system_share;
      LinearLayoutCompat idSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShare == null) {
        break missingId;
      }

      id = R.id.id_system_share_text;
      AppCompatTextView idSystemShareText = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShareText == null) {
        break missingId;
      }

      id = R.id.velrelin_bottom_layout;
      LinearLayout velrelinBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (velrelinBottomLayout == null) {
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

      id = R.id.ll_share_control;
      LinearLayout llShareControl = ViewBindings.findChildViewById(rootView, id);
      if (llShareControl == null) {
        break missingId;
      }

      id = R.id.re_close_area;
      RelativeLayout reCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (reCloseArea == null) {
        break missingId;
      }

      // The root is taken directly because the id search covers only descendants; no null check is
      // needed since rootView is non-null.
      RelativeLayout reImofangRoot = (RelativeLayout) rootView;

      id = R.id.share_cancle_layout;
      RelativeLayout shareCancleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCancleLayout == null) {
        break missingId;
      }

      id = R.id.terma_cradview_contain;
      LinearLayout termaCradviewContain = ViewBindings.findChildViewById(rootView, id);
      if (termaCradviewContain == null) {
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

      // Reached only when every lookup above found its view.
      return new TerminalActivityShareBinding((RelativeLayout) rootView, cbSystemPic, horCard,
          idSystemShare, idSystemShareText, velrelinBottomLayout, velrelinShareCopy,
          velrelinShareQqfriends, velrelinShareQzone, velrelinShareSina, velrelinShareWebchat,
          velrelinShareWeixin, velrelinTopClick, velrelinTopLayout, ivCard, ivCloseMid, llShareControl,
          reCloseArea, reImofangRoot, shareCancleLayout, termaCradviewContain, tvCardFail,
          tvCardLoading);
    }
    // Example: if hor_card were absent, id still equals R.id.hor_card, and getResourceName gives a
    // name of the form package:id/hor_card for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
