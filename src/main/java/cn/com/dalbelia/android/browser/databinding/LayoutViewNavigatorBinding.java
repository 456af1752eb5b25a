/*
 * Wraps the inflated navigator layout, a ConstraintLayout root with a search box, back, listen,
 * listen-animation and more icons and an AI entry view, in typed fields. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order. It then either builds the binding
 * or throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;

public final class LayoutViewNavigatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivListenAnim;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not looked up by id: bind casts the root itself into this field, so navigator and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout navigator;

  @NonNull
  public final CustomDrawableSizeTextView tvSearch;

  @NonNull
  public final NewHomeAiEntryView viewAiEntry;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private LayoutViewNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView ivBack, @NonNull ImageView ivListen,
      @NonNull ImageView ivListenAnim, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout navigator, @NonNull CustomDrawableSizeTextView tvSearch,
      @NonNull NewHomeAiEntryView viewAiEntry) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.ivListenAnim = ivListenAnim;
    this.ivMore = ivMore;
    this.navigator = navigator;
    this.tvSearch = tvSearch;
    this.viewAiEntry = viewAiEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself is returned, with parent only
    // supplying layout params; attaching is done by hand below. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_view_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewNavigatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it holds the id whose lookup came back
    // null.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_listen_anim;
      ImageView ivListenAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivListenAnim == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast runs after the iv_more check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_search is checked.
      ConstraintLayout navigator = (ConstraintLayout) rootView;

      id = R.id.tv_search;
      CustomDrawableSizeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_ai_entry;
      NewHomeAiEntryView viewAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewAiEntry == null) {
        break missingId;
      }

      return new LayoutViewNavigatorBinding((ConstraintLayout) rootView, clSearch, ivBack, ivListen,
          ivListenAnim, ivMore, navigator, tvSearch, viewAiEntry);
    }
    // For example, if view_ai_entry is absent, id is R.id.view_ai_entry and the message ends in a
    // name of the form package:id/view_ai_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
