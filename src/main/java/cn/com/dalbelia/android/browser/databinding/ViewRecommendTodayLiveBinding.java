/*
 * Binds the live-stream recommendation layout. It holds eight required views under one root,
 * including a LottieAnimationView from the Lottie library and a LinearLayout that groups type
 * information. inflate attaches the layout's views to a given parent and binds against that
 * parent. bind can also bind any view tree that contains the same ids. Lookup proceeds in a fixed
 * order, and the first missing id stops it with an exception. So an instance exists only when all
 * eight views were found, and none of its fields is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewRecommendTodayLiveBinding implements ViewBinding {
  /**
   * The root passed to bind. For bindings made by inflate, this is the caller's parent rather than
   * a separate inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View h;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView recommendTodayLiveCoverIv;

  @NonNull
  public final TextView recommendTodayLiveTipTv;

  @NonNull
  public final TextView recommendTodayLiveTitleTv;

  @NonNull
  public final LottieAnimationView recommendTodayLiveTypeIv;

  @NonNull
  public final LinearLayout recommendTodayLiveTypeLl;

  @NonNull
  public final TextView recommendTodayLiveTypeTv;

  private ViewRecommendTodayLiveBinding(@NonNull View rootView, @NonNull View h,
      @NonNull View maskView, @NonNull ImageView recommendTodayLiveCoverIv,
      @NonNull TextView recommendTodayLiveTipTv, @NonNull TextView recommendTodayLiveTitleTv,
      @NonNull LottieAnimationView recommendTodayLiveTypeIv,
      @NonNull LinearLayout recommendTodayLiveTypeLl, @NonNull TextView recommendTodayLiveTypeTv) {
    this.rootView = rootView;
    this.h = h;
    this.maskView = maskView;
    this.recommendTodayLiveCoverIv = recommendTodayLiveCoverIv;
    this.recommendTodayLiveTipTv = recommendTodayLiveTipTv;
    this.recommendTodayLiveTitleTv = recommendTodayLiveTitleTv;
    this.recommendTodayLiveTypeIv = recommendTodayLiveTypeIv;
    this.recommendTodayLiveTypeLl = recommendTodayLiveTypeLl;
    this.recommendTodayLiveTypeTv = recommendTodayLiveTypeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this returns the parent itself, so callers should not add the result to that
    // parent again.
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail
    // immediately with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here is required, because the following bind searches parent for the
    // layout's views.
    inflater.inflate(R.layout.view_recommend_today_live, parent);
    return ViewRecommendTodayLiveBinding.bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first. A null result breaks out with id still pointing at the
    // missing view, and any views found before it are simply discarded.
    missingId: {
      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveCoverIv;
      ImageView recommendTodayLiveCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTipTv;
      TextView recommendTodayLiveTipTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTipTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTitleTv;
      TextView recommendTodayLiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeIv;
      // The returned view is cast to LottieAnimationView when assigned. A view of a different
      // class under this id would raise a ClassCastException rather than the missing-view
      // exception.
      LottieAnimationView recommendTodayLiveTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeLl;
      // The same cast applies here: a view with this id must be a LinearLayout or one of its
      // subclasses.
      LinearLayout recommendTodayLiveTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeLl == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeTv;
      TextView recommendTodayLiveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeTv == null) {
        break missingId;
      }

      // Arguments are positional, and three of them are TextViews. Swapping any two of those would
      // still compile but would bind the wrong views to the fields.
      return new ViewRecommendTodayLiveBinding(rootView, h, maskView, recommendTodayLiveCoverIv,
          recommendTodayLiveTipTv, recommendTodayLiveTitleTv, recommendTodayLiveTypeIv,
          recommendTodayLiveTypeLl, recommendTodayLiveTypeTv);
    }
    // Example: if the tip text view is absent, the loop stops after the cover image, id equals
    // R.id.recommendTodayLiveTipTv, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
