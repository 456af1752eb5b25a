/*
 * Binds the lib_bbs_activitylist_item layout, whose root is a RelativeLayout, to its single
 * required TextView, tv_activity. The inflate overloads build the tree and pass it to bind, which
 * either returns a binding with both references set or throws a NullPointerException naming
 * tv_activity.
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

public final class LibBbsActivitylistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvActivity;

  private LibBbsActivitylistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvActivity) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsActivitylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsActivitylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; attaching, when asked for,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_activitylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsActivitylistItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw, with id holding R.id.tv_activity.
    missingId: {
      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LibBbsActivitylistItemBinding((RelativeLayout) rootView, tvActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
