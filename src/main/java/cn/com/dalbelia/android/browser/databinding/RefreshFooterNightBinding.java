/*
 * Gives typed access to the views of the refresh_footer_night layout so callers need no lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind can also wrap
 * a hierarchy inflated elsewhere: it finds each required child by id, casts the root to
 * RelativeLayout and hands everything to the private constructor. A missing child ends bind with a
 * NullPointerException naming the first absent id, so every binding that is returned has all its
 * fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RefreshFooterNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pullToLoadProgress;

  @NonNull
  public final TextView pullToLoadText;

  @NonNull
  public final RelativeLayout pullToRefreshHeader;

  @NonNull
  public final LinearLayout xlistviewFooterHintTextLayout;

  /**
   * Private, so bind is the only way to get an instance; the views it is given are stored as they
   * are.
   */
  private RefreshFooterNightBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pullToLoadProgress, @NonNull TextView pullToLoadText,
      @NonNull RelativeLayout pullToRefreshHeader,
      @NonNull LinearLayout xlistviewFooterHintTextLayout) {
    this.rootView = rootView;
    this.pullToLoadProgress = pullToLoadProgress;
    this.pullToLoadText = pullToLoadText;
    this.pullToRefreshHeader = pullToRefreshHeader;
    this.xlistviewFooterHintTextLayout = xlistviewFooterHintTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method decides on adding; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.refresh_footer_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterNightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in this order, so only the first absent id is reported: if pull_to_load_progress
    // and pull_to_load_text are both missing, id still holds pull_to_load_progress at the break.
    missingId: {
      id = R.id.pull_to_load_progress;
      ProgressBar pullToLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_load_text;
      TextView pullToLoadText = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadText == null) {
        break missingId;
      }

      // This cast comes before the last lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, even if xlistview_footer_hint_text_layout is also missing.
      RelativeLayout pullToRefreshHeader = (RelativeLayout) rootView;

      id = R.id.xlistview_footer_hint_text_layout;
      LinearLayout xlistviewFooterHintTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextLayout == null) {
        break missingId;
      }

      return new RefreshFooterNightBinding((RelativeLayout) rootView, pullToLoadProgress,
          pullToLoadText, pullToRefreshHeader, xlistviewFooterHintTextLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
