/*
 * Wraps one row of the app_my_reply_post_listview_item layout: a LinearLayout root holding six
 * texts, an image and a relative layout. inflate creates the row and passes it to bind. bind finds
 * the eight views by id in a fixed order and builds the binding only when all of them are present.
 * A missing view stops the lookups, and the exception names its resource id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppMyReplyPostListviewItemBinding implements ViewBinding {
   /**
    * The row's top view; bind casts it to LinearLayout, so a row whose top view has another type
    * fails with ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView fromTextview;

   @NonNull
   public final TextView messageContent;

   @NonNull
   public final TextView messageFrom;

   @NonNull
   public final TextView messageTime;

   @NonNull
   public final ImageView messageTimeTag;

   @NonNull
   public final TextView messageUsername;

   @NonNull
   public final RelativeLayout relativeLayout2;

   @NonNull
   public final TextView replyTextview;

   /**
    * Private, so instances come only from bind, where each of the eight views has been confirmed
    * non-null.
    */
   private AppMyReplyPostListviewItemBinding(@NonNull LinearLayout rootView,
       @NonNull TextView fromTextview, @NonNull TextView messageContent,
       @NonNull TextView messageFrom, @NonNull TextView messageTime,
       @NonNull ImageView messageTimeTag, @NonNull TextView messageUsername,
       @NonNull RelativeLayout relativeLayout2, @NonNull TextView replyTextview) {
      this.rootView = rootView;
      this.fromTextview = fromTextview;
      this.messageContent = messageContent;
      this.messageFrom = messageFrom;
      this.messageTime = messageTime;
      this.messageTimeTag = messageTimeTag;
      this.messageUsername = messageUsername;
      this.relativeLayout2 = relativeLayout2;
      this.replyTextview = replyTextview;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMyReplyPostListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates a detached row with no parent layout params until the caller adds it to a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMyReplyPostListviewItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, only supplies layout params here; the explicit addView below does
      // the attaching, so bind still receives the row itself.
      View root = inflater.inflate(R.layout.app_my_reply_post_listview_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppMyReplyPostListviewItemBinding bind(@NonNull View rootView) {
      int id;
      // Labelled block: each failed lookup breaks out to the throw, so the constructor never
      // receives a null view.
      missingId: {
         // Looked up first, so its id is the one reported if several views are missing at once.
         id = R.id.from_textview;
         TextView fromTextview = ViewBindings.findChildViewById(rootView, id);
         if (fromTextview == null) {
            break missingId;
         }

         id = R.id.message_content;
         TextView messageContent = ViewBindings.findChildViewById(rootView, id);
         if (messageContent == null) {
            break missingId;
         }

         id = R.id.message_from;
         TextView messageFrom = ViewBindings.findChildViewById(rootView, id);
         if (messageFrom == null) {
            break missingId;
         }

         id = R.id.message_time;
         TextView messageTime = ViewBindings.findChildViewById(rootView, id);
         if (messageTime == null) {
            break missingId;
         }

         id = R.id.message_time_tag;
         ImageView messageTimeTag = ViewBindings.findChildViewById(rootView, id);
         if (messageTimeTag == null) {
            break missingId;
         }

         id = R.id.message_username;
         TextView messageUsername = ViewBindings.findChildViewById(rootView, id);
         if (messageUsername == null) {
            break missingId;
         }

         // The only container among the looked-up views; the other seven are single texts or an
         // image.
         id = R.id.relativeLayout2;
         RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
         if (relativeLayout2 == null) {
            break missingId;
         }

         id = R.id.reply_textview;
         TextView replyTextview = ViewBindings.findChildViewById(rootView, id);
         if (replyTextview == null) {
            break missingId;
         }

         // Reached only after all eight lookups succeed.
         return new AppMyReplyPostListviewItemBinding((LinearLayout) rootView, fromTextview,
             messageContent, messageFrom, messageTime, messageTimeTag, messageUsername,
             relativeLayout2, replyTextview);
      }
      // id still holds the failed lookup here; getResourceName turns it into the full resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
