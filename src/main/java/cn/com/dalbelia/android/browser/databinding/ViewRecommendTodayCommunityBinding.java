/*
 * Binds the community recommendation layout: a root view plus six required views, one of which is
 * the app's own CustomDrawableSizeTextView. Callers either inflate the layout into a parent, which
 * then serves as the root, or call bind on an existing tree. bind looks up each view by id in a
 * fixed order. The first one not found aborts construction with an exception naming that id.
 * Because the constructor is private and only bind calls it, every field of an instance refers to
 * a view that was actually found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRecommendTodayCommunityBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. When created through inflate, this is the parent passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View h;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView recommendTodayCommunityCoverIv;

  @NonNull
  public final ImageView recommendTodayCommunityLogoIv;

  @NonNull
  public final CustomDrawableSizeTextView recommendTodayCommunityTitleTv;

  @NonNull
  public final TextView recommendTodayCommunityTv;

  private ViewRecommendTodayCommunityBinding(@NonNull View rootView, @NonNull View h,
      @NonNull View maskView, @NonNull ImageView recommendTodayCommunityCoverIv,
      @NonNull ImageView recommendTodayCommunityLogoIv,
      @NonNull CustomDrawableSizeTextView recommendTodayCommunityTitleTv,
      @NonNull TextView recommendTodayCommunityTv) {
    this.rootView = rootView;
    this.h = h;
    this.maskView = maskView;
    this.recommendTodayCommunityCoverIv = recommendTodayCommunityCoverIv;
    this.recommendTodayCommunityLogoIv = recommendTodayCommunityLogoIv;
    this.recommendTodayCommunityTitleTv = recommendTodayCommunityTitleTv;
    this.recommendTodayCommunityTv = recommendTodayCommunityTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because the @NonNull annotation does not stop a null parent
    // from arriving at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches the inflated views to parent. That is why bind below
    // receives parent rather than the inflate result.
    inflater.inflate(R.layout.view_recommend_today_community, parent);
    return ViewRecommendTodayCommunityBinding.bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup so that, on any break out of this block, it still names
    // the view that could not be found.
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

      id = R.id.recommendTodayCommunityCoverIv;
      ImageView recommendTodayCommunityCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityLogoIv;
      ImageView recommendTodayCommunityLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityLogoIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityTitleTv;
      // The generic lookup is cast to the declared type on assignment. If a view of some other
      // class carries this id, a ClassCastException is thrown here instead of the missing-view
      // exception below.
      CustomDrawableSizeTextView recommendTodayCommunityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityTv;
      TextView recommendTodayCommunityTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityTv == null) {
        break missingId;
      }

      // Each argument matches the constructor parameter in the same position, and the order of
      // these arguments must stay aligned with that parameter list.
      return new ViewRecommendTodayCommunityBinding(rootView, h, maskView,
          recommendTodayCommunityCoverIv, recommendTodayCommunityLogoIv,
          recommendTodayCommunityTitleTv, recommendTodayCommunityTv);
    }
    // Example: if every view through recommendTodayCommunityCoverIv is found but the logo image is
    // absent, id holds R.id.recommendTodayCommunityLogoIv, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
