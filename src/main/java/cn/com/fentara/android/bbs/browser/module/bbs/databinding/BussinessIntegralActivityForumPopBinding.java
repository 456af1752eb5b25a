/*
 * Binds the bussiness_integral_activity_forum_pop layout: a LinearLayout root containing a
 * LinearLayout descendant and a ListView, both required. inflate creates the tree and forwards it
 * to bind. bind looks the two views up in order and builds the holder only if both exist;
 * otherwise it throws naming the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BussinessIntegralActivityForumPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root and so a different view from rootView, because findChildViewById
   * searches only descendants.
   */
  @NonNull
  public final LinearLayout integralForumPopLayout;

  /**
   * Located anywhere in the root's subtree, not only among its direct children.
   */
  @NonNull
  public final ListView integralForumPopList;

  private BussinessIntegralActivityForumPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout integralForumPopLayout, @NonNull ListView integralForumPopList) {
    this.rootView = rootView;
    this.integralForumPopLayout = integralForumPopLayout;
    this.integralForumPopList = integralForumPopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessIntegralActivityForumPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessIntegralActivityForumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the inflated root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bussiness_integral_activity_forum_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessIntegralActivityForumPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If this lookup fails, the ListView lookup is skipped and the report names
      // integral_forum_pop_layout.
      id = R.id.integral_forum_pop_layout;
      LinearLayout integralForumPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralForumPopLayout == null) {
        break missingId;
      }

      id = R.id.integral_forum_pop_list;
      ListView integralForumPopList = ViewBindings.findChildViewById(rootView, id);
      if (integralForumPopList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new BussinessIntegralActivityForumPopBinding((LinearLayout) rootView,
          integralForumPopLayout, integralForumPopList);
    }
    // Reached only by a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
