/*
 * Wraps the inflated item_recommend_gus_like_car_view_holder layout and exposes its indicator,
 * RecyclerView, title text and top image as typed fields. Callers either use an inflate overload,
 * which hands the new view to bind, or call bind on a view they already have. bind resolves every
 * child once and then builds a holder whose fields never change, or throws if any child is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.ViewPager2Indicator;

public final class ItemRecommendGusLikeCarViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2Indicator gusLikeCarIndicator;

  @NonNull
  public final RecyclerView gusLikeCarRv;

  @NonNull
  public final TextView gusLikeCarTitleTv;

  @NonNull
  public final ImageView gusLikeCarTopBg;

  private ItemRecommendGusLikeCarViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Indicator gusLikeCarIndicator, @NonNull RecyclerView gusLikeCarRv,
      @NonNull TextView gusLikeCarTitleTv, @NonNull ImageView gusLikeCarTopBg) {
    this.rootView = rootView;
    this.gusLikeCarIndicator = gusLikeCarIndicator;
    this.gusLikeCarRv = gusLikeCarRv;
    this.gusLikeCarTitleTv = gusLikeCarTitleTv;
    this.gusLikeCarTopBg = gusLikeCarTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGusLikeCarViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGusLikeCarViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recommend_gus_like_car_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGusLikeCarViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, if the indicator is found but gusLikeCarRv is not, id holds
    // R.id.gusLikeCarRv and the two later views are never looked up.
    missingId: {
      id = R.id.gusLikeCarIndicator;
      ViewPager2Indicator gusLikeCarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gusLikeCarIndicator == null) {
        break missingId;
      }

      id = R.id.gusLikeCarRv;
      RecyclerView gusLikeCarRv = ViewBindings.findChildViewById(rootView, id);
      if (gusLikeCarRv == null) {
        break missingId;
      }

      id = R.id.gusLikeCarTitleTv;
      TextView gusLikeCarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gusLikeCarTitleTv == null) {
        break missingId;
      }

      id = R.id.gusLikeCarTopBg;
      ImageView gusLikeCarTopBg = ViewBindings.findChildViewById(rootView, id);
      if (gusLikeCarTopBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // all four children were found.
      return new ItemRecommendGusLikeCarViewHolderBinding((ConstraintLayout) rootView,
          gusLikeCarIndicator, gusLikeCarRv, gusLikeCarTitleTv, gusLikeCarTopBg);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
