/*
 * Binds the choose_area_list_one layout, rooted at a RelativeLayout, to the root itself and to one
 * TextView. The inflate overloads inflate the layout and pass the root to bind. bind throws a
 * NullPointerException naming listview_item_textview if that child is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ChooseAreaListOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listviewItemLayout;

  @NonNull
  public final TextView listviewItemTextview;

  /**
   * bind passes the same object as rootView and listviewItemLayout, so both fields refer to the
   * root.
   */
  private ChooseAreaListOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listviewItemLayout, @NonNull TextView listviewItemTextview) {
    this.rootView = rootView;
    this.listviewItemLayout = listviewItemLayout;
    this.listviewItemTextview = listviewItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.choose_area_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaListOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is taken by a cast before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before the missing-view check is reached.
      RelativeLayout listviewItemLayout = (RelativeLayout) rootView;

      // The only child lookup, so it is the only id that can reach the error path below.
      id = R.id.listview_item_textview;
      TextView listviewItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemTextview == null) {
        break missingId;
      }

      return new ChooseAreaListOneBinding((RelativeLayout) rootView, listviewItemLayout,
          listviewItemTextview);
    }
    // Reached only when listview_item_textview is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
