/*
 * Wraps the app_my_friend_attention screen: a FrameLayout root holding a pull-to-refresh list, two
 * empty-state layouts, an image and three texts. inflate creates the tree and hands it to bind.
 * bind finds seven views by id, reuses the root itself as the frameLayout field, and builds the
 * binding only when every lookup succeeds. The first view it cannot find ends the lookups, and a
 * NullPointerException names its resource id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppMyFriendAttentionBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final PullToRefreshListView attentionListview;

   /**
    * Same object as rootView: bind assigns the cast root here instead of searching for it.
    */
   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final ImageView imageViewNodata;

   @NonNull
   public final LinearLayout nofansLayout;

   @NonNull
   public final LinearLayout nofriendLayout;

   @NonNull
   public final TextView textViewNodata1;

   @NonNull
   public final TextView textViewNodata1Fans;

   @NonNull
   public final TextView textViewNodata2;

   /**
    * Private, so instances come only from bind, after each of the views has been found.
    */
   private AppMyFriendAttentionBinding(@NonNull FrameLayout rootView,
       @NonNull PullToRefreshListView attentionListview, @NonNull FrameLayout frameLayout,
       @NonNull ImageView imageViewNodata, @NonNull LinearLayout nofansLayout,
       @NonNull LinearLayout nofriendLayout, @NonNull TextView textViewNodata1,
       @NonNull TextView textViewNodata1Fans, @NonNull TextView textViewNodata2) {
      this.rootView = rootView;
      this.attentionListview = attentionListview;
      this.frameLayout = frameLayout;
      this.imageViewNodata = imageViewNodata;
      this.nofansLayout = nofansLayout;
      this.nofriendLayout = nofriendLayout;
      this.textViewNodata1 = textViewNodata1;
      this.textViewNodata1Fans = textViewNodata1Fans;
      this.textViewNodata2 = textViewNodata2;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMyFriendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload for a tree with no parent; the caller adds getRoot() to a container
      // later.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMyFriendAttentionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the layout's own FrameLayout as the returned view; attaching is
      // done explicitly just below.
      View root = inflater.inflate(R.layout.app_my_friend_attention, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppMyFriendAttentionBinding bind(@NonNull View rootView) {
      int id;
      // Labelled block: a break skips the constructor and goes to the throw, with id still holding
      // the failed lookup.
      missingId: {
         // Checked first, so the list's id is the one reported when several views are missing.
         id = R.id.attention_listview;
         PullToRefreshListView attentionListview = ViewBindings.findChildViewById(rootView, id);
         if (attentionListview == null) {
            break missingId;
         }

         // findChildViewById only searches the root's children, so the root, which plays the
         // frameLayout role, is taken directly; a non-FrameLayout root throws ClassCastException
         // here.
         FrameLayout frameLayout = (FrameLayout) rootView;

         id = R.id.imageView_nodata;
         ImageView imageViewNodata = ViewBindings.findChildViewById(rootView, id);
         if (imageViewNodata == null) {
            break missingId;
         }

         id = R.id.nofans_layout;
         LinearLayout nofansLayout = ViewBindings.findChildViewById(rootView, id);
         if (nofansLayout == null) {
            break missingId;
         }

         id = R.id.nofriend_layout;
         LinearLayout nofriendLayout = ViewBindings.findChildViewById(rootView, id);
         if (nofriendLayout == null) {
            break missingId;
         }

         id = R.id.textView_nodata1;
         TextView textViewNodata1 = ViewBindings.findChildViewById(rootView, id);
         if (textViewNodata1 == null) {
            break missingId;
         }

         id = R.id.textView_nodata1_fans;
         TextView textViewNodata1Fans = ViewBindings.findChildViewById(rootView, id);
         if (textViewNodata1Fans == null) {
            break missingId;
         }

         id = R.id.textView_nodata2;
         TextView textViewNodata2 = ViewBindings.findChildViewById(rootView, id);
         if (textViewNodata2 == null) {
            break missingId;
         }

         // The root is passed twice, as rootView and as frameLayout, so both fields refer to one
         // view.
         return new AppMyFriendAttentionBinding((FrameLayout) rootView, attentionListview,
             frameLayout, imageViewNodata, nofansLayout, nofriendLayout, textViewNodata1,
             textViewNodata1Fans, textViewNodata2);
      }
      // Reached only through a break; turns the numeric id into a readable resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
