/*
 * Gives typed access to the quick news item layout: a RelativeLayout root holding a CardView and a
 * ViewFlipper. inflate loads R.layout.item_home_recommend_quick_news and passes the root to bind.
 * bind looks up the card first and then the flipper, and builds the binding only if both are
 * present; otherwise it throws, naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendQuickNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView recommendQuickNewsLayout;

  /**
   * A ViewFlipper, which shows one of its children at a time; the per-entry rows can be created
   * with ItemHomeRecommendQuickNewsItemBinding.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private; bind is the only caller, and only after both lookups succeed.
   */
  private ItemHomeRecommendQuickNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView recommendQuickNewsLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.recommendQuickNewsLayout = recommendQuickNewsLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendQuickNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendQuickNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_home_recommend_quick_news, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root for the final cast; the lookups search only beneath it.
   */
  @NonNull
  public static ItemHomeRecommendQuickNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the flipper, so if both are missing, the exception reports
      // recommend_quick_news_layout.
      id = R.id.recommend_quick_news_layout;
      CardView recommendQuickNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendQuickNewsLayout == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ItemHomeRecommendQuickNewsBinding((RelativeLayout) rootView,
          recommendQuickNewsLayout, viewFlipper);
    }
    // Only reached by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
