/*
 * Wraps the item_lib_home_loading_one_column layout, whose RelativeLayout root holds a TextView
 * and a LottieAnimationView, in an object with typed references to them. Both inflate overloads
 * end in bind, which resolves the two children in order and throws on the first missing one.
 * xlistviewFooterContent and the private root field point to the same view, so either reaches the
 * root.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLibHomeLoadingOneColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  @NonNull
  public final LottieAnimationView xlistviewFooterLoading;

  private ItemLibHomeLoadingOneColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout xlistviewFooterContent,
      @NonNull TextView xlistviewFooterHintTextview,
      @NonNull LottieAnimationView xlistviewFooterLoading) {
    this.rootView = rootView;
    this.xlistviewFooterContent = xlistviewFooterContent;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    this.xlistviewFooterLoading = xlistviewFooterLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibHomeLoadingOneColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibHomeLoadingOneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes LayoutParams; adding happens below and
    // needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lib_home_loading_one_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibHomeLoadingOneColumnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // This field is the root view itself, taken by cast instead of a lookup, so it never sends
      // control to the missing-id path; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_loading;
      // The view under xlistview_footer_loading must be a LottieAnimationView; a view of another
      // class with this id throws ClassCastException at this assignment rather than reaching the
      // missing-id exception.
      LottieAnimationView xlistviewFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterLoading == null) {
        break missingId;
      }

      return new ItemLibHomeLoadingOneColumnBinding((RelativeLayout) rootView,
          xlistviewFooterContent, xlistviewFooterHintTextview, xlistviewFooterLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
