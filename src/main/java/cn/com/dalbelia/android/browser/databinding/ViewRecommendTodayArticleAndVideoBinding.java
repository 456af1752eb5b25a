/*
 * Gives typed, non-null references to the six named views of the article-and-video recommendation
 * layout, plus the root view they were found under. inflate adds the layout's views to a
 * caller-supplied parent and then passes that same parent to bind, so the parent becomes the root.
 * bind can also be called by itself on a view tree built elsewhere. It either finds every required
 * view and builds the binding through the private constructor, or throws before any instance
 * exists, so a constructed binding never holds a null field.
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

public final class ViewRecommendTodayArticleAndVideoBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate, this is the caller's parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final View h;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView tagTv;

  private ViewRecommendTodayArticleAndVideoBinding(@NonNull View rootView,
      @NonNull TextView articleTitleTv, @NonNull ImageView coverIv, @NonNull View h,
      @NonNull View maskView, @NonNull ImageView playIv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.articleTitleTv = articleTitleTv;
    this.coverIv = coverIv;
    this.h = h;
    this.maskView = maskView;
    this.playIv = playIv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayArticleAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit check makes a null parent fail with a
    // named exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not kept.
    // The required views are then looked up under parent.
    inflater.inflate(R.layout.view_recommend_today_article_and_video, parent);
    return ViewRecommendTodayArticleAndVideoBinding.bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayArticleAndVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing.
    // Lookups run in this fixed order, so when several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.articleTitleTv;
      TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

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

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new ViewRecommendTodayArticleAndVideoBinding(rootView, articleTitleTv, coverIv, h,
          maskView, playIv, tagTv);
    }
    // This is reached only by a break. Example: if articleTitleTv is found but coverIv is not, id
    // equals R.id.coverIv here, and getResourceName turns it into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
