/*
 * Wraps one row of the app_my_friend_listview_item layout: a RelativeLayout root with an avatar, a
 * name, two labelled counts, a send-message text and a second image. inflate creates the row and
 * passes it to bind. bind looks up eight children in a fixed order and returns a binding only if
 * every one exists. The first absent view ends the lookups and is reported by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppMyFriendListviewItemBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView attention;

   @NonNull
   public final ImageView attentionAvatarImage;

   @NonNull
   public final TextView attentionName;

   @NonNull
   public final TextView attentionNum;

   @NonNull
   public final TextView attentionSendMsg;

   @NonNull
   public final TextView fans;

   @NonNull
   public final TextView fansNum;

   @NonNull
   public final ImageView friendsMutualFocus;

   /**
    * Private, so every instance comes from bind, where each of the eight views has already been
    * checked for null.
    */
   private AppMyFriendListviewItemBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView attention, @NonNull ImageView attentionAvatarImage,
       @NonNull TextView attentionName, @NonNull TextView attentionNum,
       @NonNull TextView attentionSendMsg, @NonNull TextView fans, @NonNull TextView fansNum,
       @NonNull ImageView friendsMutualFocus) {
      this.rootView = rootView;
      this.attention = attention;
      this.attentionAvatarImage = attentionAvatarImage;
      this.attentionName = attentionName;
      this.attentionNum = attentionNum;
      this.attentionSendMsg = attentionSendMsg;
      this.fans = fans;
      this.fansNum = fansNum;
      this.friendsMutualFocus = friendsMutualFocus;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMyFriendListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a detached row; a list adapter normally uses the three-argument form to get correct
      // layout params from the list.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMyFriendListviewItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Never attaches during inflation, so the returned view is the row's RelativeLayout, which
      // bind casts; when attachToParent is true the row is added just below.
      View root = inflater.inflate(R.layout.app_my_friend_listview_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppMyFriendListviewItemBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in declaration order; if attention and fans are both missing, only attention
      // is reported.
      missingId: {
         id = R.id.attention;
         TextView attention = ViewBindings.findChildViewById(rootView, id);
         if (attention == null) {
            break missingId;
         }

         id = R.id.attention_avatar_image;
         ImageView attentionAvatarImage = ViewBindings.findChildViewById(rootView, id);
         if (attentionAvatarImage == null) {
            break missingId;
         }

         id = R.id.attention_name;
         TextView attentionName = ViewBindings.findChildViewById(rootView, id);
         if (attentionName == null) {
            break missingId;
         }

         id = R.id.attention_num;
         TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
         if (attentionNum == null) {
            break missingId;
         }

         id = R.id.attention_send_msg;
         TextView attentionSendMsg = ViewBindings.findChildViewById(rootView, id);
         if (attentionSendMsg == null) {
            break missingId;
         }

         id = R.id.fans;
         TextView fans = ViewBindings.findChildViewById(rootView, id);
         if (fans == null) {
            break missingId;
         }

         id = R.id.fans_num;
         TextView fansNum = ViewBindings.findChildViewById(rootView, id);
         if (fansNum == null) {
            break missingId;
         }

         id = R.id.friends_mutualFocus;
         ImageView friendsMutualFocus = ViewBindings.findChildViewById(rootView, id);
         if (friendsMutualFocus == null) {
            break missingId;
         }

         // Reached only once all eight views are found; the cast requires the row's top view to be
         // a RelativeLayout.
         return new AppMyFriendListviewItemBinding((RelativeLayout) rootView, attention,
             attentionAvatarImage, attentionName, attentionNum, attentionSendMsg, fans, fansNum,
             friendsMutualFocus);
      }
      // Runs only after a break; id is whichever lookup failed, e.g. R.id.fans_num when only that
      // text is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
