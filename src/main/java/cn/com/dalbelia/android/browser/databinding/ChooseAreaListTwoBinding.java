/*
 * Gives typed access to the views of the choose_area_list_two layout, so callers do not look them
 * up by hand. Both inflate overloads build the view tree and end in bind, and bind can also be
 * called alone on a root that is already inflated. bind finds each required child by id. If one is
 * absent, it throws a NullPointerException that names the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ChooseAreaListTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewItemImageview;

  @NonNull
  public final TextView listviewItemTextviewT;

  /**
   * The same object as rootView: bind casts the root for this field instead of searching for it by
   * id.
   */
  @NonNull
  public final RelativeLayout listviewItemTwoLayout;

  private ChooseAreaListTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewItemImageview, @NonNull TextView listviewItemTextviewT,
      @NonNull RelativeLayout listviewItemTwoLayout) {
    this.rootView = rootView;
    this.listviewItemImageview = listviewItemImageview;
    this.listviewItemTextviewT = listviewItemTextviewT;
    this.listviewItemTwoLayout = listviewItemTwoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params built for that parent.
    // Attaching is done by hand below, so asking for attachment with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.choose_area_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaListTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listview_item_imageview;
      ImageView listviewItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemImageview == null) {
        break missingId;
      }

      id = R.id.listview_item_textviewT;
      TextView listviewItemTextviewT = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemTextviewT == null) {
        break missingId;
      }

      // The root fills this field directly. If the inflated root is not a RelativeLayout, this
      // cast throws ClassCastException, and that happens only after both lookups above have
      // succeeded.
      RelativeLayout listviewItemTwoLayout = (RelativeLayout) rootView;

      return new ChooseAreaListTwoBinding((RelativeLayout) rootView, listviewItemImageview,
          listviewItemTextviewT, listviewItemTwoLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed. If the image view is
    // found but listview_item_textviewT is not, the message names listview_item_textviewT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
