/*
 * Binds the infor_center_other_main_top layout, whose root is a LinearLayout, to 22 typed child
 * fields. inflate builds the tree and hands the root to bind; bind looks up every child by ID, in
 * the same order as the fields, and calls the private constructor only after all 22 are found. A
 * missing child ends the lookups at once and raises a NullPointerException that names its resource
 * ID. Callers use getRoot for the container and the public final fields for the children; nothing
 * in the class changes after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterOtherMainTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCenterTittle;

  @NonNull
  public final RelativeLayout appMenuLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView approveTag;

  @NonNull
  public final Button attentionBtn;

  @NonNull
  public final TextView levelTag;

  @NonNull
  public final LinearLayout linearLayoutDown;

  @NonNull
  public final ImageView modifyTag;

  @NonNull
  public final TextView myArticle;

  @NonNull
  public final TextView myComment;

  @NonNull
  public final TextView myFavoritCar;

  @NonNull
  public final TextView myFriend;

  @NonNull
  public final ImageView otherUserAvatar;

  @NonNull
  public final TextView registeredTime;

  @NonNull
  public final RelativeLayout relativeLayoutCover;

  @NonNull
  public final RelativeLayout relativeLayoutSetting;

  @NonNull
  public final Button sendMsgBtn;

  @NonNull
  public final TextView textViewDescribe;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvBelong;

  private InforCenterOtherMainTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appCenterTittle, @NonNull RelativeLayout appMenuLayout,
      @NonNull TextView appName, @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull TextView appTopBannerLeftText, @NonNull TextView approveTag,
      @NonNull Button attentionBtn, @NonNull TextView levelTag,
      @NonNull LinearLayout linearLayoutDown, @NonNull ImageView modifyTag,
      @NonNull TextView myArticle, @NonNull TextView myComment, @NonNull TextView myFavoritCar,
      @NonNull TextView myFriend, @NonNull ImageView otherUserAvatar,
      @NonNull TextView registeredTime, @NonNull RelativeLayout relativeLayoutCover,
      @NonNull RelativeLayout relativeLayoutSetting, @NonNull Button sendMsgBtn,
      @NonNull TextView textViewDescribe, @NonNull TextView textViewName, @NonNull TextView tvBelong) {
    this.rootView = rootView;
    this.appCenterTittle = appCenterTittle;
    this.appMenuLayout = appMenuLayout;
    this.appName = appName;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.approveTag = approveTag;
    this.attentionBtn = attentionBtn;
    this.levelTag = levelTag;
    this.linearLayoutDown = linearLayoutDown;
    this.modifyTag = modifyTag;
    this.myArticle = myArticle;
    this.myComment = myComment;
    this.myFavoritCar = myFavoritCar;
    this.myFriend = myFriend;
    this.otherUserAvatar = otherUserAvatar;
    this.registeredTime = registeredTime;
    this.relativeLayoutCover = relativeLayoutCover;
    this.relativeLayoutSetting = relativeLayoutSetting;
    this.sendMsgBtn = sendMsgBtn;
    this.textViewDescribe = textViewDescribe;
    this.textViewName = textViewName;
    this.tvBelong = tvBelong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout every time; the children in the fields are its descendants.
    return rootView;
  }

  @NonNull
  public static InforCenterOtherMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterOtherMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, while parent still
    // supplies layout params; attaching is then done by addView. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.infor_center_other_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterOtherMainTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves id pointing at the child that was not
      // found.
      id = R.id.app_center_tittle;
      TextView appCenterTittle = ViewBindings.findChildViewById(rootView, id);
      if (appCenterTittle == null) {
        break missingId;
      }

      id = R.id.app_menu_layout;
      RelativeLayout appMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMenuLayout == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      // The same R.id value is an ImageView in infor_center_other_main but a TextView here;
      // findChildViewById is generic, so the type comes from the variable it is assigned to, and a
      // view of another class with this ID fails with ClassCastException.
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.approve_tag;
      TextView approveTag = ViewBindings.findChildViewById(rootView, id);
      if (approveTag == null) {
        break missingId;
      }

      id = R.id.attention_btn;
      Button attentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = R.id.level_tag;
      TextView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      // Field names come from the ID with underscores dropped and the next letter upper-cased, so
      // linearLayout_down becomes linearLayoutDown; renaming an ID renames the field its callers
      // use.
      id = R.id.linearLayout_down;
      LinearLayout linearLayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDown == null) {
        break missingId;
      }

      id = R.id.modify_tag;
      ImageView modifyTag = ViewBindings.findChildViewById(rootView, id);
      if (modifyTag == null) {
        break missingId;
      }

      id = R.id.my_article;
      TextView myArticle = ViewBindings.findChildViewById(rootView, id);
      if (myArticle == null) {
        break missingId;
      }

      id = R.id.my_comment;
      TextView myComment = ViewBindings.findChildViewById(rootView, id);
      if (myComment == null) {
        break missingId;
      }

      id = R.id.my_favorit_car;
      TextView myFavoritCar = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritCar == null) {
        break missingId;
      }

      id = R.id.my_friend;
      TextView myFriend = ViewBindings.findChildViewById(rootView, id);
      if (myFriend == null) {
        break missingId;
      }

      id = R.id.other_user_avatar;
      ImageView otherUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherUserAvatar == null) {
        break missingId;
      }

      id = R.id.registered_time;
      TextView registeredTime = ViewBindings.findChildViewById(rootView, id);
      if (registeredTime == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cover;
      RelativeLayout relativeLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCover == null) {
        break missingId;
      }

      id = R.id.relativeLayout_setting;
      RelativeLayout relativeLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSetting == null) {
        break missingId;
      }

      // Button, like attention_btn above; declaring a narrower or different class here changes
      // which views the assignment accepts.
      id = R.id.send_msg_btn;
      Button sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.textView_describe;
      TextView textViewDescribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescribe == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Last of the 22 lookups; reaching the constructor call below means every earlier check
      // passed.
      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are TextView, so swapping
      // two of them would still compile and quietly bind fields to the wrong views.
      return new InforCenterOtherMainTopBinding((LinearLayout) rootView, appCenterTittle,
          appMenuLayout, appName, appTopBannerLeftLayout, appTopBannerLeftText, approveTag,
          attentionBtn, levelTag, linearLayoutDown, modifyTag, myArticle, myComment, myFavoritCar,
          myFriend, otherUserAvatar, registeredTime, relativeLayoutCover, relativeLayoutSetting,
          sendMsgBtn, textViewDescribe, textViewName, tvBelong);
    }
    // Reached only through a break; for example an absent send_msg_btn gives a message ending in
    // id/send_msg_btn, and the later lookups for textView_describe, textView_name and tv_belong
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
