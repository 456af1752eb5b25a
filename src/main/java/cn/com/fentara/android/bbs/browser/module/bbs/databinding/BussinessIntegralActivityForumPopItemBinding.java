/*
 * Inflates the bussiness_integral_activity_forum_pop_item layout and holds typed references to its
 * root RelativeLayout and the one TextView inside it. Both inflate overloads end in bind, which
 * finds the child by id, casts the root and passes both to the private constructor. As a result, a
 * returned binding never holds a null view.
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

public final class BussinessIntegralActivityForumPopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralForumPopItem;

  private BussinessIntegralActivityForumPopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralForumPopItem) {
    this.rootView = rootView;
    this.integralForumPopItem = integralForumPopItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessIntegralActivityForumPopItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessIntegralActivityForumPopItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bussiness_integral_activity_forum_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessIntegralActivityForumPopItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.integral_forum_pop_item;
      TextView integralForumPopItem = ViewBindings.findChildViewById(rootView, id);
      if (integralForumPopItem == null) {
        break missingId;
      }

      // If the view passed to bind is not a RelativeLayout, this cast throws a ClassCastException.
      return new BussinessIntegralActivityForumPopItemBinding((RelativeLayout) rootView,
          integralForumPopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
