/*
 * Binds the main comparison screen layout: a RelativeLayout root that holds a ViewPager and two
 * arrow images. inflate creates the view tree and passes it to bind, which finds the three
 * children by id and throws at the first one that is absent.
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
 * Declares the same fields and lookups as the night binding, but the two classes share no type
 * other than ViewBinding, so code that uses both must handle each class separately.
 */
public final class CarModelPicVsMainActivityBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final ViewPager picVsViewpager;

  @NonNull
  public final ImageView rightArrowImg;

  private CarModelPicVsMainActivityBinding(@NonNull RelativeLayout rootView,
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
  public static CarModelPicVsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelPicVsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root rather than
    // the parent. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.car_model_pic_vs_main_activity, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelPicVsMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookups run left_arrow_img, then pic_vs_viewpager, then right_arrow_img. The first
    // absent one ends the block, with id still set to it.
    missingId: {
      id = R.id.left_arrow_img;
      ImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.pic_vs_viewpager;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of being reported as missing.
      ViewPager picVsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (picVsViewpager == null) {
        break missingId;
      }

      id = R.id.right_arrow_img;
      ImageView rightArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImg == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type fails here
      // with ClassCastException.
      return new CarModelPicVsMainActivityBinding((RelativeLayout) rootView, leftArrowImg,
          picVsViewpager, rightArrowImg);
    }
    // The id becomes its resource name for the message. If the pager is absent, for example, the
    // name ends in id/pic_vs_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
