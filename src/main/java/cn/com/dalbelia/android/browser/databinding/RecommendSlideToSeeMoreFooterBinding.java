/*
 * Binds the recommend_slide_to_see_more_footer layout to typed fields: a plain View, an inner
 * LinearLayout, a TextView, and the root LinearLayout, which is stored twice as rootView and
 * recommendSlideFooterLayout. inflate builds the tree and passes its root to bind. bind looks up
 * the three children in order, casts the root, and throws on the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RecommendSlideToSeeMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View recommendFooterEmptyView;

  @NonNull
  public final LinearLayout recommendSlideFooter;

  @NonNull
  public final LinearLayout recommendSlideFooterLayout;

  @NonNull
  public final TextView slideToSeeMoreText;

  private RecommendSlideToSeeMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View recommendFooterEmptyView, @NonNull LinearLayout recommendSlideFooter,
      @NonNull LinearLayout recommendSlideFooterLayout, @NonNull TextView slideToSeeMoreText) {
    this.rootView = rootView;
    this.recommendFooterEmptyView = recommendFooterEmptyView;
    this.recommendSlideFooter = recommendSlideFooter;
    this.recommendSlideFooterLayout = recommendSlideFooterLayout;
    this.slideToSeeMoreText = slideToSeeMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendSlideToSeeMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendSlideToSeeMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. The parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.recommend_slide_to_see_more_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendSlideToSeeMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_footer_empty_view;
      // Typed as plain View, so any view class under this id is accepted without a cast failure.
      View recommendFooterEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (recommendFooterEmptyView == null) {
        break missingId;
      }

      id = R.id.recommend_slide_footer;
      // This inner LinearLayout is looked up among the root's children and is a different object
      // from the root assigned just below.
      LinearLayout recommendSlideFooter = ViewBindings.findChildViewById(rootView, id);
      if (recommendSlideFooter == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs a cast rather than a lookup. A
      // non-LinearLayout root throws ClassCastException here, before slide_to_see_more_text is
      // checked.
      LinearLayout recommendSlideFooterLayout = (LinearLayout) rootView;

      id = R.id.slide_to_see_more_text;
      TextView slideToSeeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (slideToSeeMoreText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as
      // recommendSlideFooterLayout.
      return new RecommendSlideToSeeMoreFooterBinding((LinearLayout) rootView,
          recommendFooterEmptyView, recommendSlideFooter, recommendSlideFooterLayout,
          slideToSeeMoreText);
    }
    // Resolves the failed id to its resource name, so a missing footer text is reported as
    // slide_to_see_more_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
