/*
 * Binds the pop_base_share layout, whose root is a RelativeLayout, and exposes forty public view
 * fields. Thirty-nine of them are children found by ID; the remaining one, reImofangRoot, is the
 * root itself, so it and rootView always hold the same object. Both inflate overloads lead to
 * bind, which resolves the children in a fixed order, throws a NullPointerException naming the
 * first absent ID, and otherwise passes everything to the private constructor. Each widget in the
 * layout must match its declared field type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class PopBaseShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in reImofangRoot, so both fields refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when cb_system_pic is absent the error names this ID whatever else
   * is missing.
   */
  @NonNull
  public final CheckBox cbSystemPic;

  @NonNull
  public final HorizontalScrollView horCard;

  @NonNull
  public final RelativeLayout idSystemShare;

  @NonNull
  public final ImageView idSystemShareIcon;

  @NonNull
  public final TextView idSystemShareText;

  @NonNull
  public final LinearLayout velrelinBottomLayout;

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
   * Typed as RelativeLayout, so the iv_close_right view in the layout must be a RelativeLayout or
   * a subclass, or its lookup in bind throws ClassCastException.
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
   * The iv_user view must be a CircularImage or a subclass for bind to succeed.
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
   * Never looked up by ID: bind fills it with the root view, so it is the object getRoot returns
   * and can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout reImofangRoot;

  @NonNull
  public final RelativeLayout reShareCardBtn;

  @NonNull
  public final TextView tvCancelBottom;

  /**
   * A RelativeLayout, not a TextView; the view with ID tv_card_fail must match that type, as must
   * tv_card_loading for the next field.
   */
  @NonNull
  public final RelativeLayout tvCardFail;

  @NonNull
  public final RelativeLayout tvCardLoading;

  @NonNull
  public final TextView tvCollect;

  /**
   * Declared as plain View, so any widget with ID view_line satisfies bind; the same holds for
   * viewLine4 and viewLine5, and callers that need a subtype must cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Parameter order must match the call at the end of bind exactly. Many neighbours share a type,
   * such as the seven TextViews from velrelinShareCard to velrelinShareWeixin, so a swap still
   * compiles and silently wires views to the wrong fields.
   */
  private PopBaseShareBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSystemPic,
      @NonNull HorizontalScrollView horCard, @NonNull RelativeLayout idSystemShare,
      @NonNull ImageView idSystemShareIcon, @NonNull TextView idSystemShareText,
      @NonNull LinearLayout velrelinBottomLayout, @NonNull RelativeLayout velrelinShareCancle,
      @NonNull TextView velrelinShareCard, @NonNull TextView velrelinShareCopy,
      @NonNull TextView velrelinShareQqfriends, @NonNull TextView velrelinShareQzone,
      @NonNull TextView velrelinShareSina, @NonNull TextView velrelinShareWebchat,
      @NonNull TextView velrelinShareWeixin, @NonNull LinearLayout velrelinTopClick,
      @NonNull RelativeLayout velrelinTopLayout, @NonNull ImageView ivCard,
      @NonNull ImageView ivCloseMid, @NonNull RelativeLayout ivCloseRight,
      @NonNull ImageView ivCollect, @NonNull ImageView ivInterest, @NonNull ImageView ivShareCard,
      @NonNull CircularImage ivUser, @NonNull LinearLayout llCradviewContain,
      @NonNull LinearLayout llMid, @NonNull LinearLayout llNoInterest,
      @NonNull LinearLayout llPhotoIcon, @NonNull LinearLayout llShareCollect,
      @NonNull LinearLayout llShareControl, @NonNull LinearLayout llVideoHave,
      @NonNull RelativeLayout reCloseArea, @NonNull RelativeLayout reImofangRoot,
      @NonNull RelativeLayout reShareCardBtn, @NonNull TextView tvCancelBottom,
      @NonNull RelativeLayout tvCardFail, @NonNull RelativeLayout tvCardLoading,
      @NonNull TextView tvCollect, @NonNull View viewLine, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    // bind has null-checked every argument before this call, so each assignment keeps its field's
    // @NonNull annotation true.
    this.rootView = rootView;
    this.cbSystemPic = cbSystemPic;
    this.horCard = horCard;
    this.idSystemShare = idSystemShare;
    this.idSystemShareIcon = idSystemShareIcon;
    this.idSystemShareText = idSystemShareText;
    this.velrelinBottomLayout = velrelinBottomLayout;
    this.velrelinShareCancle = velrelinShareCancle;
    this.velrelinShareCard = velrelinShareCard;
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
   * Returns the same object as reImofangRoot, since bind passes the root in both slots.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build the layout root's layout parameters from,
   * so a caller that adds the view to a container later must supply them.
   */
  @NonNull
  public static PopBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root rather than the parent, which is the view bind
    // expects; parent is still passed so the root's layout parameters are applied.
    View root = inflater.inflate(R.layout.pop_base_share, parent, false);
    if (attachToParent) {
      // Attaching by hand means parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBaseShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Every failed lookup assigns id and breaks out of this block, jumping past the return to the
    // throw below; that is the only path to the throw, so id is always set there.
    missingId: {
      CheckBox cbSystemPic = ViewBindings.findChildViewById(rootView, R.id.cb_system_pic);
      if (cbSystemPic == null) {
        id = R.id.cb_system_pic;
        break missingId;
      }
      HorizontalScrollView horCard = ViewBindings.findChildViewById(rootView, R.id.hor_card);
      if (horCard == null) {
        id = R.id.hor_card;
        break missingId;
      }
      RelativeLayout idSystemShare = ViewBindings.findChildViewById(rootView, R.id.id_system_share);
      if (idSystemShare == null) {
        id = R.id.id_system_share;
        break missingId;
      }
      ImageView idSystemShareIcon = ViewBindings.findChildViewById(rootView, R.id.id_system_share_icon);
      if (idSystemShareIcon == null) {
        id = R.id.id_system_share_icon;
        break missingId;
      }
      TextView idSystemShareText = ViewBindings.findChildViewById(rootView, R.id.id_system_share_text);
      if (idSystemShareText == null) {
        id = R.id.id_system_share_text;
        break missingId;
      }
      LinearLayout velrelinBottomLayout = ViewBindings.findChildViewById(rootView, R.id.velrelin_bottom_layout);
      if (velrelinBottomLayout == null) {
        id = R.id.velrelin_bottom_layout;
        break missingId;
      }
      RelativeLayout velrelinShareCancle = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_cancle);
      if (velrelinShareCancle == null) {
        id = R.id.velrelin_share_cancle;
        break missingId;
      }
      // If velrelin_share_copy is absent but this view exists, the next check sets id to
      // R.id.velrelin_share_copy and the remaining lookups, through view_line5, never run.
      TextView velrelinShareCard = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_card);
      if (velrelinShareCard == null) {
        id = R.id.velrelin_share_card;
        break missingId;
      }
      TextView velrelinShareCopy = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_copy);
      if (velrelinShareCopy == null) {
        id = R.id.velrelin_share_copy;
        break missingId;
      }
      TextView velrelinShareQqfriends = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_qqfriends);
      if (velrelinShareQqfriends == null) {
        id = R.id.velrelin_share_qqfriends;
        break missingId;
      }
      TextView velrelinShareQzone = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_qzone);
      if (velrelinShareQzone == null) {
        id = R.id.velrelin_share_qzone;
        break missingId;
      }
      TextView velrelinShareSina = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_sina);
      if (velrelinShareSina == null) {
        id = R.id.velrelin_share_sina;
        break missingId;
      }
      TextView velrelinShareWebchat = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_webchat);
      if (velrelinShareWebchat == null) {
        id = R.id.velrelin_share_webchat;
        break missingId;
      }
      TextView velrelinShareWeixin = ViewBindings.findChildViewById(rootView, R.id.velrelin_share_weixin);
      if (velrelinShareWeixin == null) {
        id = R.id.velrelin_share_weixin;
        break missingId;
      }
      LinearLayout velrelinTopClick = ViewBindings.findChildViewById(rootView, R.id.velrelin_top_click);
      if (velrelinTopClick == null) {
        id = R.id.velrelin_top_click;
        break missingId;
      }
      RelativeLayout velrelinTopLayout = ViewBindings.findChildViewById(rootView, R.id.velrelin_top_layout);
      if (velrelinTopLayout == null) {
        id = R.id.velrelin_top_layout;
        break missingId;
      }
      ImageView ivCard = ViewBindings.findChildViewById(rootView, R.id.iv_card);
      if (ivCard == null) {
        id = R.id.iv_card;
        break missingId;
      }
      ImageView ivCloseMid = ViewBindings.findChildViewById(rootView, R.id.iv_close_mid);
      if (ivCloseMid == null) {
        id = R.id.iv_close_mid;
        break missingId;
      }
      RelativeLayout ivCloseRight = ViewBindings.findChildViewById(rootView, R.id.iv_close_right);
      if (ivCloseRight == null) {
        id = R.id.iv_close_right;
        break missingId;
      }
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, R.id.iv_collect);
      if (ivCollect == null) {
        id = R.id.iv_collect;
        break missingId;
      }
      ImageView ivInterest = ViewBindings.findChildViewById(rootView, R.id.iv_interest);
      if (ivInterest == null) {
        id = R.id.iv_interest;
        break missingId;
      }
      ImageView ivShareCard = ViewBindings.findChildViewById(rootView, R.id.iv_share_card);
      if (ivShareCard == null) {
        id = R.id.iv_share_card;
        break missingId;
      }
      // Assigning to a CircularImage local makes a wrongly typed iv_user view fail here with
      // ClassCastException, before the null check.
      CircularImage ivUser = ViewBindings.findChildViewById(rootView, R.id.iv_user);
      if (ivUser == null) {
        id = R.id.iv_user;
        break missingId;
      }
      LinearLayout llCradviewContain = ViewBindings.findChildViewById(rootView, R.id.ll_cradview_contain);
      if (llCradviewContain == null) {
        id = R.id.ll_cradview_contain;
        break missingId;
      }
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, R.id.ll_mid);
      if (llMid == null) {
        id = R.id.ll_mid;
        break missingId;
      }
      LinearLayout llNoInterest = ViewBindings.findChildViewById(rootView, R.id.ll_no_interest);
      if (llNoInterest == null) {
        id = R.id.ll_no_interest;
        break missingId;
      }
      LinearLayout llPhotoIcon = ViewBindings.findChildViewById(rootView, R.id.ll_photo_icon);
      if (llPhotoIcon == null) {
        id = R.id.ll_photo_icon;
        break missingId;
      }
      LinearLayout llShareCollect = ViewBindings.findChildViewById(rootView, R.id.ll_share_collect);
      if (llShareCollect == null) {
        id = R.id.ll_share_collect;
        break missingId;
      }
      LinearLayout llShareControl = ViewBindings.findChildViewById(rootView, R.id.ll_share_control);
      if (llShareControl == null) {
        id = R.id.ll_share_control;
        break missingId;
      }
      LinearLayout llVideoHave = ViewBindings.findChildViewById(rootView, R.id.ll_video_have);
      if (llVideoHave == null) {
        id = R.id.ll_video_have;
        break missingId;
      }
      RelativeLayout reCloseArea = ViewBindings.findChildViewById(rootView, R.id.re_close_area);
      if (reCloseArea == null) {
        id = R.id.re_close_area;
        break missingId;
      }
      // Taken from the root without a null check, because rootView is the method's own argument;
      // the cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout reImofangRoot = (RelativeLayout) rootView;
      RelativeLayout reShareCardBtn = ViewBindings.findChildViewById(rootView, R.id.re_share_card_btn);
      if (reShareCardBtn == null) {
        id = R.id.re_share_card_btn;
        break missingId;
      }
      TextView tvCancelBottom = ViewBindings.findChildViewById(rootView, R.id.tv_cancel_bottom);
      if (tvCancelBottom == null) {
        id = R.id.tv_cancel_bottom;
        break missingId;
      }
      RelativeLayout tvCardFail = ViewBindings.findChildViewById(rootView, R.id.tv_card_fail);
      if (tvCardFail == null) {
        id = R.id.tv_card_fail;
        break missingId;
      }
      RelativeLayout tvCardLoading = ViewBindings.findChildViewById(rootView, R.id.tv_card_loading);
      if (tvCardLoading == null) {
        id = R.id.tv_card_loading;
        break missingId;
      }
      TextView tvCollect = ViewBindings.findChildViewById(rootView, R.id.tv_collect);
      if (tvCollect == null) {
        id = R.id.tv_collect;
        break missingId;
      }
      // These three lookups assign to plain View locals, so only a missing ID, never a type
      // mismatch, can stop bind here.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }
      View viewLine4 = ViewBindings.findChildViewById(rootView, R.id.view_line4);
      if (viewLine4 == null) {
        id = R.id.view_line4;
        break missingId;
      }
      View viewLine5 = ViewBindings.findChildViewById(rootView, R.id.view_line5);
      if (viewLine5 == null) {
        id = R.id.view_line5;
        break missingId;
      }
      // reImofangRoot is passed twice, first as the root and again in its own slot between
      // reCloseArea and reShareCardBtn.
      return new PopBaseShareBinding(reImofangRoot, cbSystemPic, horCard, idSystemShare,
          idSystemShareIcon, idSystemShareText, velrelinBottomLayout, velrelinShareCancle, velrelinShareCard,
          velrelinShareCopy, velrelinShareQqfriends, velrelinShareQzone, velrelinShareSina, velrelinShareWebchat,
          velrelinShareWeixin, velrelinTopClick, velrelinTopLayout, ivCard, ivCloseMid, ivCloseRight,
          ivCollect, ivInterest, ivShareCard, ivUser, llCradviewContain, llMid, llNoInterest,
          llPhotoIcon, llShareCollect, llShareControl, llVideoHave, reCloseArea, reImofangRoot,
          reShareCardBtn, tvCancelBottom, tvCardFail, tvCardLoading, tvCollect, viewLine, viewLine4,
          viewLine5);
    }
    // getResourceName returns the package-qualified name, so when only view_line5 is missing the
    // message ends in id/view_line5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
