/*
 * Inflates or wraps the car-independent search layout, whose root is a ScrollView, and exposes
 * seven child views from it. These are three LinearLayout containers, two SearchResultListView
 * lists and two RelativeLayout entries. Both inflate overloads end in bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves the children in a fixed order. It either returns a
 * holder with every field set or throws a NullPointerException naming the first absent ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.ui.SearchResultListView;

public final class AppSearchGeneralCarIndependentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llIndependentArticle;

  @NonNull
  public final LinearLayout llIndependentTopic;

  @NonNull
  public final LinearLayout llSearchCarIndependent;

  @NonNull
  public final SearchResultListView lvIndependentArticle;

  @NonNull
  public final SearchResultListView lvIndependentTopic;

  /**
   * Held as a RelativeLayout, so TextView methods are not available on it. The same holds for
   * tvMoreTopic below.
   */
  @NonNull
  public final RelativeLayout tvMoreArticle;

  @NonNull
  public final RelativeLayout tvMoreTopic;

  private AppSearchGeneralCarIndependentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llIndependentArticle, @NonNull LinearLayout llIndependentTopic,
      @NonNull LinearLayout llSearchCarIndependent,
      @NonNull SearchResultListView lvIndependentArticle,
      @NonNull SearchResultListView lvIndependentTopic, @NonNull RelativeLayout tvMoreArticle,
      @NonNull RelativeLayout tvMoreTopic) {
    this.rootView = rootView;
    this.llIndependentArticle = llIndependentArticle;
    this.llIndependentTopic = llIndependentTopic;
    this.llSearchCarIndependent = llSearchCarIndependent;
    this.lvIndependentArticle = lvIndependentArticle;
    this.lvIndependentTopic = lvIndependentTopic;
    this.tvMoreArticle = tvMoreArticle;
    this.tvMoreTopic = tvMoreTopic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralCarIndependentBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralCarIndependentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the ScrollView root itself, never the
    // parent, which is what the cast in bind needs. When attachToParent is true, the root is added
    // to parent after inflation.
    View root = inflater.inflate(R.layout.app_search_general_car_independent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralCarIndependentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding the failed
    // ID. For example, if ll_independent_topic is absent, the block exits after the second lookup.
    // The exception then names that resource without checking the five views after it.
    missingId: {
      id = R.id.ll_independent_article;
      LinearLayout llIndependentArticle = ViewBindings.findChildViewById(rootView, id);
      if (llIndependentArticle == null) {
        break missingId;
      }

      id = R.id.ll_independent_topic;
      LinearLayout llIndependentTopic = ViewBindings.findChildViewById(rootView, id);
      if (llIndependentTopic == null) {
        break missingId;
      }

      id = R.id.ll_search_car_independent;
      // Found by searching below the root, so this container is a separate view inside the
      // ScrollView, not the root itself.
      LinearLayout llSearchCarIndependent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCarIndependent == null) {
        break missingId;
      }

      id = R.id.lv_independent_article;
      SearchResultListView lvIndependentArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvIndependentArticle == null) {
        break missingId;
      }

      id = R.id.lv_independent_topic;
      SearchResultListView lvIndependentTopic = ViewBindings.findChildViewById(rootView, id);
      if (lvIndependentTopic == null) {
        break missingId;
      }

      id = R.id.tv_more_article;
      RelativeLayout tvMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArticle == null) {
        break missingId;
      }

      id = R.id.tv_more_topic;
      RelativeLayout tvMoreTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      // The ScrollView cast is the only type check on the root. A different root type raises
      // ClassCastException rather than the missing-view error.
      return new AppSearchGeneralCarIndependentBinding((ScrollView) rootView, llIndependentArticle,
          llIndependentTopic, llSearchCarIndependent, lvIndependentArticle, lvIndependentTopic,
          tvMoreArticle, tvMoreTopic);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
