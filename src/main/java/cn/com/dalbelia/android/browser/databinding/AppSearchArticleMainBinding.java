/*
 * Binds the app_search_article_main layout to typed fields for a current-city LinearLayout, a
 * PullToRefreshListView of articles, and city and modify text views. inflate creates the view
 * tree, attaching it to a parent only when asked, and hands the root to bind. bind looks up the
 * four children in a fixed order and builds the holder, or throws naming the first id it could not
 * find. The root must be a LinearLayout, which is cast only after all lookups succeed.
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
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppSearchArticleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrentCity;

  /**
   * Typed as PullToRefreshListView, so refresh and list behaviour come from that widget rather
   * than a plain ListView.
   */
  @NonNull
  public final PullToRefreshListView lvArticles;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvModify;

  private AppSearchArticleMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCurrentCity, @NonNull PullToRefreshListView lvArticles,
      @NonNull TextView tvCity, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.llCurrentCity = llCurrentCity;
    this.lvArticles = lvArticles;
    this.tvCity = tvCity;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchArticleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchArticleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attachment off. The explicit addView
    // runs just when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_search_article_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchArticleMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks go city container, article list, city text, modify text. If the list and the modify
    // text are both absent, the list's id is the one reported.
    missingId: {
      id = R.id.ll_current_city;
      LinearLayout llCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCity == null) {
        break missingId;
      }

      id = R.id.lv_articles;
      PullToRefreshListView lvArticles = ViewBindings.findChildViewById(rootView, id);
      if (lvArticles == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The LinearLayout cast waits until every child is found, so a missing view is reported
      // before a wrong root type can throw ClassCastException.
      return new AppSearchArticleMainBinding((LinearLayout) rootView, llCurrentCity, lvArticles,
          tvCity, tvModify);
    }
    // The failed id is converted to its resource name, so the exception points at the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
