/*
 * Inflates or binds the car selection layout and exposes its required child views beside a
 * RelativeLayout root. Both inflate overloads end in bind. bind resolves each child by id in order
 * and either builds the binding or throws naming the first absent id. The root field is not looked
 * up: it is the bound root view itself, so it needs no id.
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

public final class ActivityAiSelectCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Held as a plain View, so only View methods are available without a cast; like is typed the
   * same way.
   */
  @NonNull
  public final View dislike;

  @NonNull
  public final TextView index;

  @NonNull
  public final View like;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView and as the value getRoot returns, kept as a public field for
   * direct access.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityAiSelectCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull View dislike, @NonNull TextView index, @NonNull View like,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root, @NonNull ImageView skip,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.dislike = dislike;
    this.index = index;
    this.like = like;
    this.recyclerView = recyclerView;
    this.root = root;
    this.skip = skip;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes layout params and bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_ai_select_car, parent, false);
    // attachToParent true needs a non-null parent, or addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSelectCarBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Lookups go back, dislike, index, like, recycler_view, skip, top_layout; if both index and
    // skip are absent, only index is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dislike;
      View dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This unchecked cast runs before skip and top_layout are looked up. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if skip is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView and root are the same object, so the binding's root and its root field always
      // match.
      return new ActivityAiSelectCarBinding((RelativeLayout) rootView, back, dislike, index, like,
          recyclerView, root, skip, topLayout);
    }
    // id holds the id of the lookup that failed; getResourceName turns it into readable form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
