/*
 * Holds typed references to the two text views of the tab item layout. A caller either hands an
 * existing view to bind, or calls inflate, which adds the layout's views to a given parent and
 * then binds that parent. bind looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DalbeliaTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tabName;

  @NonNull
  public final AppCompatTextView tabSubText;

  private DalbeliaTabItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tabName,
      @NonNull AppCompatTextView tabSubText) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tabSubText = tabSubText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This inflate always attaches the layout's content to parent and then binds parent itself, so
   * the returned binding's root is the parent, not a newly created view. A null parent is rejected
   * up front with a NullPointerException.
   */
  @NonNull
  public static DalbeliaTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dalbelia_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DalbeliaTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_sub_text;
      AppCompatTextView tabSubText = ViewBindings.findChildViewById(rootView, id);
      if (tabSubText == null) {
        break missingId;
      }

      return new DalbeliaTabItemBinding(rootView, tabName, tabSubText);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
