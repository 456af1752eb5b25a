/*
 * Gives callers typed references to the views of the activity_like_cars layout, so they need no
 * separate id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up ten child views by id in a fixed order, and it builds the binding only when all
 * ten are found. If one is missing, bind throws instead of returning a partly filled object, so
 * every field of a binding comes from the same inflated tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityLikeCarsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is the same view that was passed to bind, and callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView friend;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView noDataReset;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView vs;

  private ActivityLikeCarsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView friend, @NonNull ImageView noDataIcon,
      @NonNull RelativeLayout noDataLayout, @NonNull TextView noDataReset,
      @NonNull TextView noDataText, @NonNull RecyclerView recyclerView, @NonNull TextView reset,
      @NonNull FrameLayout topLayout, @NonNull TextView vs) {
    this.rootView = rootView;
    this.close = close;
    this.friend = friend;
    this.noDataIcon = noDataIcon;
    this.noDataLayout = noDataLayout;
    this.noDataReset = noDataReset;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
    this.reset = reset;
    this.topLayout = topLayout;
    this.vs = vs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it. The explicit addView then handles attachment, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_like_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeCarsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_reset;
      TextView noDataReset = ViewBindings.findChildViewById(rootView, id);
      if (noDataReset == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-view message.
      return new ActivityLikeCarsBinding((RelativeLayout) rootView, close, friend, noDataIcon,
          noDataLayout, noDataReset, noDataText, recyclerView, reset, topLayout, vs);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if close is found but friend is not, id is R.id.friend and the message ends with
    // the name in package:id/friend form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
