/*
 * Wraps the views of the item_home_recommend_intelligent_car_pk layout, whose root is a
 * LinearLayout, in one object whose fields are set once and never reassigned. The inflate
 * overloads build the root and hand it to bind. bind finds each of twelve children by id in order
 * and throws a NullPointerException naming the first one missing. Several views come in numbered
 * pairs (img1/img2, title1/title2, tvScore1/tvScore2), which callers fill side by side.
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

public final class ItemHomeRecommendIntelligentCarPkBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carDetail;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView recommendCarPkTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  /**
   * Parameters are positional with many repeated types, so swapping a pair such as tvScore1 and
   * tvScore2 at the call in bind would compile but cross the two sides.
   */
  private ItemHomeRecommendIntelligentCarPkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carDetail, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView ivMore, @NonNull ImageView ivReport, @NonNull TextView recommendCarPkTitle,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvScore1, @NonNull TextView tvScore2) {
    this.rootView = rootView;
    this.carDetail = carDetail;
    this.img1 = img1;
    this.img2 = img2;
    this.ivMore = ivMore;
    this.ivReport = ivReport;
    this.recommendCarPkTitle = recommendCarPkTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarPkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is always done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_home_recommend_intelligent_car_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarPkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if carDetail and img1 are found but img2 is not, id still equals R.id.img2 at
    // the break, and the message names img2.
    missingId: {
      id = R.id.carDetail;
      RelativeLayout carDetail = ViewBindings.findChildViewById(rootView, id);
      if (carDetail == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.recommend_car_pk_title;
      TextView recommendCarPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarPkTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The resource entry is tv_score1, not the field name, and that entry name is what a failure
      // message would show.
      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      return new ItemHomeRecommendIntelligentCarPkBinding((LinearLayout) rootView, carDetail, img1,
          img2, ivMore, ivReport, recommendCarPkTitle, title1, title2, tvMore, tvName, tvScore1,
          tvScore2);
    }
    // id holds the lookup that failed, so the reported name is the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure here means the layout and this class disagree on ids; it surfaces only at runtime,
    // on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
