/*
 * Wraps one row of the app_my_follow_listview_item layout: an avatar image and a name text under a
 * RelativeLayout root. inflate creates the row and passes it to bind, which looks up both children
 * by id and returns a fully filled binding or throws, naming the missing id.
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

public final class AppMyFollowListviewItemBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView attentionAvatarImage;

   @NonNull
   public final TextView attentionName;

   /**
    * Private, so every instance comes from bind, which has already checked that both views exist.
    */
   private AppMyFollowListviewItemBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageView attentionAvatarImage, @NonNull TextView attentionName) {
      this.rootView = rootView;
      this.attentionAvatarImage = attentionAvatarImage;
      this.attentionName = attentionName;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMyFollowListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMyFollowListviewItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is added to the parent separately, so bind always gets the row itself and not the
      // parent.
      View root = inflater.inflate(R.layout.app_my_follow_listview_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppMyFollowListviewItemBinding bind(@NonNull View rootView) {
      int id;
      // The avatar is looked up first; when both views are absent, only the avatar's id is
      // reported.
      missingId: {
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

         // The cast requires the row's top view to be a RelativeLayout.
         return new AppMyFollowListviewItemBinding((RelativeLayout) rootView, attentionAvatarImage,
             attentionName);
      }
      // id holds the lookup that failed, e.g. R.id.attention_name when only the name text is
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
