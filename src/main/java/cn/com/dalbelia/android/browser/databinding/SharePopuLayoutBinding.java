/*
 * Gives callers typed, final references to the views in the share_popu_layout layout. Either
 * inflate overload builds the tree, and bind looks up each required child by id. If all are found,
 * bind passes them to the private constructor; if any is missing, it throws. rlMain and getRoot()
 * both refer to the root of the tree, so the holder needs no separate lookup for it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SharePopuLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also stores it in rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bitmapResult;

  /**
   * Holds the CheckBox reference only. Its checked state is neither read nor set here.
   */
  @NonNull
  public final CheckBox cbSystemPic;

  @NonNull
  public final HorizontalScrollView horCard;

  @NonNull
  public final RelativeLayout velrelinShareCancle;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final LinearLayout llShareControl;

  @NonNull
  public final RelativeLayout reCloseArea;

  @NonNull
  public final RelativeLayout relaLayout1;

  /**
   * Assigned from the root itself rather than found by id, so it is the same instance as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final NestedScrollView shareBitmapLayout;

  @NonNull
  public final LinearLayout shareBottomLayout;

  /**
   * The first of five TextViews found one after another at the end of bind. Their order in the
   * constructor call must match the parameter order exactly.
   */
  @NonNull
  public final TextView shareQqfriends;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWebchat;

  @NonNull
  public final TextView shareWeixin;

  /**
   * Private, so every instance comes from bind, after all sixteen required child views have been
   * found.
   */
  private SharePopuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bitmapResult,
      @NonNull CheckBox cbSystemPic, @NonNull HorizontalScrollView horCard,
      @NonNull RelativeLayout velrelinShareCancle, @NonNull ImageView ivCloseIcon,
      @NonNull LinearLayout llShareControl, @NonNull RelativeLayout reCloseArea,
      @NonNull RelativeLayout relaLayout1, @NonNull RelativeLayout rlMain,
      @NonNull NestedScrollView shareBitmapLayout, @NonNull LinearLayout shareBottomLayout,
      @NonNull TextView shareQqfriends, @NonNull TextView shareQzone, @NonNull TextView shareSina,
      @NonNull TextView shareWebchat, @NonNull TextView shareWeixin) {
    this.rootView = rootView;
    this.bitmapResult = bitmapResult;
    this.cbSystemPic = cbSystemPic;
    this.horCard = horCard;
    this.velrelinShareCancle = velrelinShareCancle;
    this.ivCloseIcon = ivCloseIcon;
    this.llShareControl = llShareControl;
    this.reCloseArea = reCloseArea;
    this.relaLayout1 = relaLayout1;
    this.rlMain = rlMain;
    this.shareBitmapLayout = shareBitmapLayout;
    this.shareBottomLayout = shareBottomLayout;
    this.shareQqfriends = shareQqfriends;
    this.shareQzone = shareQzone;
    this.shareSina = shareSina;
    this.shareWebchat = shareWebchat;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static SharePopuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters. The root is then added by hand if requested. Passing true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static SharePopuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_popu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one missing. A missing view causes a
   * NullPointerException naming its id rather than a partly filled holder.
   */
  @NonNull
  public static SharePopuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break out of this block, it identifies exactly
    // the view whose lookup returned null.
    missingId: {
      id = R.id.bitmap_result;
      ImageView bitmapResult = ViewBindings.findChildViewById(rootView, id);
      if (bitmapResult == null) {
        break missingId;
      }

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

      id = R.id.velrelin_share_cancle;
      RelativeLayout velrelinShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCancle == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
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

      id = R.id.rela_layout1;
      RelativeLayout relaLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relaLayout1 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout. It runs
      // only after the first eight lookups have succeeded.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.share_bitmap_layout;
      NestedScrollView shareBitmapLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBitmapLayout == null) {
        break missingId;
      }

      id = R.id.share_bottom_layout;
      LinearLayout shareBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomLayout == null) {
        break missingId;
      }

      id = R.id.share_qqfriends;
      TextView shareQqfriends = ViewBindings.findChildViewById(rootView, id);
      if (shareQqfriends == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_webchat;
      TextView shareWebchat = ViewBindings.findChildViewById(rootView, id);
      if (shareWebchat == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. There are four RelativeLayouts
      // and five TextViews, so a swap between two of the same type would compile but bind the
      // wrong view to a field.
      return new SharePopuLayoutBinding((RelativeLayout) rootView, bitmapResult, cbSystemPic,
          horCard, velrelinShareCancle, ivCloseIcon, llShareControl, reCloseArea, relaLayout1,
          rlMain, shareBitmapLayout, shareBottomLayout, shareQqfriends, shareQzone, shareSina,
          shareWebchat, shareWeixin);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message says which entry in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
