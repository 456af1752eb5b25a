/*
 * Binds one search suggestion row: a root LinearLayout holding an ImageView and three TextViews.
 * Callers either inflate the row layout, which calls bind on the new root, or call bind on an
 * existing root. bind looks up each child by id, and the constructor stores them in final fields
 * so later code can read the views without searching again. A missing child stops binding with an
 * exception that names its resource id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchSuggestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvToSerail;

  private AppSearchSuggestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistoryTag, @NonNull TextView tvAdd, @NonNull TextView tvKeyword,
      @NonNull TextView tvToSerail) {
    this.rootView = rootView;
    this.ivHistoryTag = ivHistoryTag;
    this.tvAdd = tvAdd;
    this.tvKeyword = tvKeyword;
    this.tvToSerail = tvToSerail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchSuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchSuggestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach, so the returned view is the
    // layout root that bind needs. Passing parent still lets the inflater build layout params for
    // the root, and the addView below does the attaching. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_search_suggest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchSuggestListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_history_tag;
      ImageView ivHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_to_serail;
      TextView tvToSerail = ViewBindings.findChildViewById(rootView, id);
      if (tvToSerail == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AppSearchSuggestListItemBinding((LinearLayout) rootView, ivHistoryTag, tvAdd,
          tvKeyword, tvToSerail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
