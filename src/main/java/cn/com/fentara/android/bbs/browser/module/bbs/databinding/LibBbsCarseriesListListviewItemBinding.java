/*
 * Binds the lib_bbs_carseries_list_listview_item layout, whose root is a LinearLayout, to its one
 * required TextView, friends_item. The inflate overloads build the tree and pass it to bind, which
 * returns the binding when friends_item is found and otherwise throws a NullPointerException
 * naming it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsCarseriesListListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendsItem;

  private LibBbsCarseriesListListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendsItem) {
    this.rootView = rootView;
    this.friendsItem = friendsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCarseriesListListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCarseriesListListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching happens by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_carseries_list_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCarseriesListListviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.friends_item;
      // The brand list item binding uses the same friends_item id; each lookup searches only its
      // own root's descendants, so the two do not conflict.
      TextView friendsItem = ViewBindings.findChildViewById(rootView, id);
      if (friendsItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsCarseriesListListviewItemBinding((LinearLayout) rootView, friendsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
