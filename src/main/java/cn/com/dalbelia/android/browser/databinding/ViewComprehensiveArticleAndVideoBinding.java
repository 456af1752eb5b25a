/*
 * Binds five views of the article and video layout: two TextViews and three ImageViews. inflate
 * adds the layout's views into a required parent and binds against that parent, so getRoot returns
 * the container. bind resolves articleTitleTv, buttonTv, coverIv, playIv and topBg in that order
 * and throws at the first id it cannot find.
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

/**
 * A view binding class for the layout 'view_comprehensive_article_and_video'.
 */
public final class ViewComprehensiveArticleAndVideoBinding implements ViewBinding {
  /**
   * This is whatever view bind received. There is no cast, so any container holding the five ids
   * can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ImageView topBg;

  private ViewComprehensiveArticleAndVideoBinding(@NonNull View rootView, @NonNull TextView articleTitleTv, @NonNull TextView buttonTv, @NonNull ImageView coverIv, @NonNull ImageView playIv, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.articleTitleTv = articleTitleTv;
    this.buttonTv = buttonTv;
    this.coverIv = coverIv;
    this.playIv = playIv;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveArticleAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, because bind(parent) below would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call adds the views to parent again. After a second inflate into the same parent,
    // lookups may hit the first copy.
    inflater.inflate(R.layout.view_comprehensive_article_and_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveArticleAndVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the report: with coverIv and topBg both absent, the error names
    // coverIv.
    missingId: {
      id = R.id.articleTitleTv;
      TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new ViewComprehensiveArticleAndVideoBinding(rootView, articleTitleTv, buttonTv, coverIv, playIv, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
