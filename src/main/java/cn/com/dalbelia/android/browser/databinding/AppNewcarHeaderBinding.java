/*
 * Wraps the app_newcar_header layout: a LinearLayout root with a month text, two ScaleImageViews,
 * two relative layouts, two texts and two images. inflate creates the tree and hands it to bind.
 * bind reuses the root as appNewcarHeaderBg, then looks up the other nine views by id in a fixed
 * order. The binding is built only if every lookup succeeds; otherwise bind throws, naming the
 * first missing view.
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
import cn.com.fentara.android.browser.module.information.ui.ScaleImageView;

public final class AppNewcarHeaderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Same object as rootView: bind assigns the cast root here rather than searching for a child.
    */
   @NonNull
   public final LinearLayout appNewcarHeaderBg;

   @NonNull
   public final TextView appNewcarMonth;

   @NonNull
   public final ScaleImageView commingImg;

   @NonNull
   public final RelativeLayout commingLayout;

   @NonNull
   public final TextView dataTextview1;

   @NonNull
   public final TextView dataTextview2;

   @NonNull
   public final ImageView newCarChange;

   @NonNull
   public final ImageView newCarImg;

   @NonNull
   public final ScaleImageView releaseImg;

   @NonNull
   public final RelativeLayout releaseLayout;

   /**
    * Private, so every instance comes from bind after all nine child views have been found.
    */
   private AppNewcarHeaderBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout appNewcarHeaderBg, @NonNull TextView appNewcarMonth,
       @NonNull ScaleImageView commingImg, @NonNull RelativeLayout commingLayout,
       @NonNull TextView dataTextview1, @NonNull TextView dataTextview2,
       @NonNull ImageView newCarChange, @NonNull ImageView newCarImg,
       @NonNull ScaleImageView releaseImg, @NonNull RelativeLayout releaseLayout) {
      this.rootView = rootView;
      this.appNewcarHeaderBg = appNewcarHeaderBg;
      this.appNewcarMonth = appNewcarMonth;
      this.commingImg = commingImg;
      this.commingLayout = commingLayout;
      this.dataTextview1 = dataTextview1;
      this.dataTextview2 = dataTextview2;
      this.newCarChange = newCarChange;
      this.newCarImg = newCarImg;
      this.releaseImg = releaseImg;
      this.releaseLayout = releaseLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppNewcarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a detached header; the caller adds getRoot() to a container afterwards.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppNewcarHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the LinearLayout as the returned view; when attachToParent is
      // true it is added to the parent just below.
      View root = inflater.inflate(R.layout.app_newcar_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppNewcarHeaderBinding bind(@NonNull View rootView) {
      // Labelled block: any failed lookup breaks to the throw with id holding that lookup's
      // resource id.
      int id;
      missingId: {
         // findChildViewById only searches below the root, so the root is taken directly; no id is
         // set before this step, and a non-LinearLayout root throws ClassCastException instead of
         // reaching the missing-view message.
         LinearLayout appNewcarHeaderBg = (LinearLayout) rootView;

         // The first real lookup, so app_newcar_month is reported if it and later views are all
         // missing.
         id = R.id.app_newcar_month;
         TextView appNewcarMonth = ViewBindings.findChildViewById(rootView, id);
         if (appNewcarMonth == null) {
            break missingId;
         }

         id = R.id.comming_img;
         ScaleImageView commingImg = ViewBindings.findChildViewById(rootView, id);
         if (commingImg == null) {
            break missingId;
         }

         id = R.id.comming_layout;
         RelativeLayout commingLayout = ViewBindings.findChildViewById(rootView, id);
         if (commingLayout == null) {
            break missingId;
         }

         id = R.id.data_textview1;
         TextView dataTextview1 = ViewBindings.findChildViewById(rootView, id);
         if (dataTextview1 == null) {
            break missingId;
         }

         id = R.id.data_textview2;
         TextView dataTextview2 = ViewBindings.findChildViewById(rootView, id);
         if (dataTextview2 == null) {
            break missingId;
         }

         id = R.id.new_car_change;
         ImageView newCarChange = ViewBindings.findChildViewById(rootView, id);
         if (newCarChange == null) {
            break missingId;
         }

         id = R.id.new_car_img;
         ImageView newCarImg = ViewBindings.findChildViewById(rootView, id);
         if (newCarImg == null) {
            break missingId;
         }

         id = R.id.release_img;
         ScaleImageView releaseImg = ViewBindings.findChildViewById(rootView, id);
         if (releaseImg == null) {
            break missingId;
         }

         id = R.id.release_layout;
         RelativeLayout releaseLayout = ViewBindings.findChildViewById(rootView, id);
         if (releaseLayout == null) {
            break missingId;
         }

         // The root is passed twice, as rootView and as appNewcarHeaderBg, so both fields refer to
         // one view.
         return new AppNewcarHeaderBinding((LinearLayout) rootView, appNewcarHeaderBg,
             appNewcarMonth, commingImg, commingLayout, dataTextview1, dataTextview2, newCarChange,
             newCarImg, releaseImg, releaseLayout);
      }
      // Runs only after a break, e.g. with R.id.release_layout when only that layout is absent,
      // and turns the id into a readable name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
