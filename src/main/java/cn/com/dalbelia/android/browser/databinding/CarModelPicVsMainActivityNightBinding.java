/*
 * Binds the night form of the comparison screen: a RelativeLayout root with a ViewPager and two
 * arrow images, found by the same ids the day binding uses. Only the inflated layout resource
 * differs, so bind accepts a tree from either layout as long as the ids and the root type match.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

/**
 * The constructor is private, so instances come only from bind, and all three child fields plus
 * the root are non-null.
 */
public final class CarModelPicVsMainActivityNightBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the night layout's root must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final ViewPager picVsViewpager;

  @NonNull
  public final ImageView rightArrowImg;

  private CarModelPicVsMainActivityNightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftArrowImg, @NonNull ViewPager picVsViewpager,
      @NonNull ImageView rightArrowImg) {
    this.rootView = rootView;
    this.leftArrowImg = leftArrowImg;
    this.picVsViewpager = picVsViewpager;
    this.rightArrowImg = rightArrowImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelPicVsMainActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelPicVsMainActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates the night layout resource; choosing between this class and the day binding
    // is left to the caller.
    View root = inflater.inflate(R.layout.car_model_pic_vs_main_activity_night, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelPicVsMainActivityNightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each id is stored before its lookup, so a break here leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.left_arrow_img;
      ImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.pic_vs_viewpager;
      // The assignment casts the found view to ViewPager. A view of another class under this id
      // throws ClassCastException instead of being treated as missing.
      ViewPager picVsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (picVsViewpager == null) {
        break missingId;
      }

      id = R.id.right_arrow_img;
      ImageView rightArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImg == null) {
        break missingId;
      }

      // The root cast comes last, so a non-RelativeLayout root throws ClassCastException only
      // after every child lookup succeeds.
      return new CarModelPicVsMainActivityNightBinding((RelativeLayout) rootView, leftArrowImg,
          picVsViewpager, rightArrowImg);
    }
    // If right_arrow_img alone is missing, for example, the message names that id through its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
