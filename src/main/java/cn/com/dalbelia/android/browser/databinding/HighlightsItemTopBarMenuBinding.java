/*
 * Binds the highlights_item_top_bar_menu layout to a holder that exposes its title text view and
 * the view with id v. Creation always runs through bind after inflation, and bind rejects a tree
 * that lacks either child.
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

/**
 * Holds the views of R.layout.highlights_item_top_bar_menu, one tab of the highlights top bar: the
 * title and its indicator.
 */
public final class HighlightsItemTopBarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so a view of any class carrying R.id.v satisfies the lookup.
   */
  @NonNull
  public final View v;

  private HighlightsItemTopBarMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View v) {
    this.rootView = rootView;
    this.title = title;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsItemTopBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsItemTopBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens on the next line, and only
    // when asked for.
    View root = inflater.inflate(R.layout.highlights_item_top_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsItemTopBarMenuBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // title is checked first, so a tree lacking both children reports R.id.title; reaching the
    // return means both lookups found a view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new HighlightsItemTopBarMenuBinding((LinearLayout) rootView, title, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
