/*
 * Binds the lib_city_switch_sort_list_item layout to typed fields; its root RelativeLayout holds a
 * name TextView and a tag ImageView. The inflate overloads feed bind, which needs only two child
 * lookups because one field is the root itself.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCitySwitchSortListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object that getRoot returns, since bind fills it from rootView and not from a lookup.
   */
  @NonNull
  public final RelativeLayout productSortLayout;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final ImageView sortTag;

  private LibCitySwitchSortListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productSortLayout, @NonNull TextView sortName,
      @NonNull ImageView sortTag) {
    this.rootView = rootView;
    this.productSortLayout = productSortLayout;
    this.sortName = sortName;
    this.sortTag = sortTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCitySwitchSortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCitySwitchSortListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with parent supplying layout parameters; with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lib_city_switch_sort_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCitySwitchSortListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the exception message.
    int id;
    missingId: {
      // No ID lookup happens here, so this step can never trigger the missing-view error; if the
      // root is not a RelativeLayout, the cast throws ClassCastException first.
      RelativeLayout productSortLayout = (RelativeLayout) rootView;

      // id is set before each lookup so the message names this view if it is absent; missing
      // sort_name stops before sort_tag is searched.
      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_tag;
      ImageView sortTag = ViewBindings.findChildViewById(rootView, id);
      if (sortTag == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same instance as
      // productSortLayout.
      return new LibCitySwitchSortListItemBinding((RelativeLayout) rootView, productSortLayout,
          sortName, sortTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
