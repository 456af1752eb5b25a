/*
 * Binds the collect_spe_ll layout: a RelativeLayout root, a checkbox area, a CircularImage, a
 * second image view and four text views. inflate builds the view tree and defers to bind. bind
 * casts the root, looks up eight children by id in a fixed order, and either builds the binding or
 * reports the first id that came back null. container and getRoot hand out the same root object,
 * and every field is final after construction.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class CollectSpeLlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  /**
   * Although several fields beside it are text views, this one is a CircularImage, the project's
   * image class, so the view carrying this id must be of that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularImage searchExpertArticleTitle;

  @NonNull
  public final TextView searchExpertAuthorTv;

  @NonNull
  public final TextView searchExpertDate;

  @NonNull
  public final ImageView searchExpertIv;

  @NonNull
  public final TextView searchExpertTitle;

  @NonNull
  public final TextView time;

  /**
   * Private; only bind constructs it, after all eight lookups and the root cast have succeeded.
   */
  private CollectSpeLlBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imageViewCheck, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull CircularImage searchExpertArticleTitle, @NonNull TextView searchExpertAuthorTv,
      @NonNull TextView searchExpertDate, @NonNull ImageView searchExpertIv,
      @NonNull TextView searchExpertTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.searchExpertArticleTitle = searchExpertArticleTitle;
    this.searchExpertAuthorTv = searchExpertAuthorTv;
    this.searchExpertDate = searchExpertDate;
    this.searchExpertIv = searchExpertIv;
    this.searchExpertTitle = searchExpertTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectSpeLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectSpeLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself. A non-null parent still provides matching layout
    // parameters, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.collect_spe_ll, parent, false);
    // Explicit attachment requires parent to be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectSpeLlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // No lookup is made because container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before id is ever assigned.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView_check;
      // The lookup searches only under rootView, so sharing R.id.imageView_check with other
      // layouts does not cause cross-matches. It returns null when nothing under this root has the
      // id.
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.search_expert_article_title;
      // The assignment casts to CircularImage, so a view of another class with this id fails with
      // ClassCastException rather than returning null.
      CircularImage searchExpertArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertArticleTitle == null) {
        break missingId;
      }

      id = R.id.search_expert_author_tv;
      TextView searchExpertAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertAuthorTv == null) {
        break missingId;
      }

      id = R.id.search_expert_date;
      TextView searchExpertDate = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertDate == null) {
        break missingId;
      }

      id = R.id.search_expert_iv;
      ImageView searchExpertIv = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertIv == null) {
        break missingId;
      }

      id = R.id.search_expert_title;
      TextView searchExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast a second time for the root
      // field, so root and container are identical.
      return new CollectSpeLlBinding((RelativeLayout) rootView, container, imageViewCheck,
          relativeLayoutCheckbox, searchExpertArticleTitle, searchExpertAuthorTv, searchExpertDate,
          searchExpertIv, searchExpertTitle, time);
    }
    // id holds the last id tried before the break. For example, if search_expert_date and time are
    // both missing, the date is checked first, so the message names search_expert_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
