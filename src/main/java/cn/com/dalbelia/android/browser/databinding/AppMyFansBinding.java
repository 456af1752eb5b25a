/*
 * Wraps the app_my_fans layout so callers get its views as typed fields instead of looking them up
 * by id each time. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up a frame layout, a tab indicator, a relative layout and a view pager below the root, then
 * stores them together with the root. bind either returns a binding whose fields are all non-null
 * or throws, naming the first view it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

public final class AppMyFansBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final TabPageIndicator friendIndicator;

   @NonNull
   public final RelativeLayout friendLayout;

   @NonNull
   public final ViewPager friendViewpager;

   private AppMyFansBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
       @NonNull TabPageIndicator friendIndicator, @NonNull RelativeLayout friendLayout,
       @NonNull ViewPager friendViewpager) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.friendIndicator = friendIndicator;
      this.friendLayout = friendLayout;
      this.friendViewpager = friendViewpager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMyFansBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the returned tree is detached until the caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMyFansBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so LayoutInflater returns the layout's own top view
      // rather than the parent, and bind receives the view it expects; the parent, when given,
      // only supplies layout params before the explicit addView below.
      View root = inflater.inflate(R.layout.app_my_fans, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
   public static AppMyFansBinding bind(@NonNull View rootView) {
      // Updated before each lookup, so after a break it still names the view that was missing.
      int id;
      // Labelled block: each failed lookup breaks out to the throw below, so only a complete set
      // of views reaches the constructor.
      missingId: {
         id = R.id.frameLayout;
         FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
         if (frameLayout == null) {
            break missingId;
         }

         id = R.id.friend_indicator;
         TabPageIndicator friendIndicator = ViewBindings.findChildViewById(rootView, id);
         if (friendIndicator == null) {
            break missingId;
         }

         id = R.id.friend_layout;
         RelativeLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
         if (friendLayout == null) {
            break missingId;
         }

         id = R.id.friend_viewpager;
         ViewPager friendViewpager = ViewBindings.findChildViewById(rootView, id);
         if (friendViewpager == null) {
            break missingId;
         }

         return new AppMyFansBinding((LinearLayout) rootView, frameLayout, friendIndicator,
             friendLayout, friendViewpager);
      }
      // Turns the numeric id into its full resource name so the exception message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
