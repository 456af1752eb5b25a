/*
 * Binds lib_app_pull_listview_footer, a RelativeLayout holding a TextView and a ProgressBar.
 * xlistviewFooterContent is the root itself, so only the two children are looked up by id, hint
 * text first and then progress bar. Whichever is absent first is named in the thrown
 * NullPointerException. Both inflate overloads end in bind, which alone calls the private
 * constructor.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppPullListviewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar xlistviewFooterProgressbar;

  private LibAppPullListviewFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout xlistviewFooterContent,
      @NonNull TextView xlistviewFooterHintTextview,
      @NonNull ProgressBar xlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.xlistviewFooterContent = xlistviewFooterContent;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppPullListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the footer is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppPullListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so bind receives the footer's own root. An attaching call would return
    // the parent instead.
    View root = inflater.inflate(R.layout.lib_app_pull_listview_footer, parent, false);
    // A null parent with attachToParent true fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppPullListviewFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Set before id is assigned, which compiles because no break can occur until the first
      // lookup has set id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

      // If both children are absent, this lookup fails first and the message names
      // xlistview_footer_hint_textview.
      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_progressbar;
      ProgressBar xlistviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterProgressbar == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as xlistviewFooterContent, so the two
      // fields share one view.
      return new LibAppPullListviewFooterBinding((RelativeLayout) rootView, xlistviewFooterContent,
          xlistviewFooterHintTextview, xlistviewFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
