/*
 * Gives typed access to the views of the choose_brand_layout layout: a pull-to-refresh list, a
 * CustomException widget and an included top bar. The inflate overloads inflate the tree and pass
 * its root to bind. bind looks up the three children in order and binds the top bar through its
 * own binding class. The first lookup that finds nothing aborts with an exception that names that
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class ChooseBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView chooseBrandListview;

  @NonNull
  public final CustomException customException;

  /**
   * A nested binding rather than a view. The view with id topbar is handed to
   * AppTopBanner51100Binding.bind, and the field keeps what that call returns.
   */
  @NonNull
  public final AppTopBanner51100Binding topbar;

  private ChooseBrandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView chooseBrandListview, @NonNull CustomException customException,
      @NonNull AppTopBanner51100Binding topbar) {
    this.rootView = rootView;
    this.chooseBrandListview = chooseBrandListview;
    this.customException = customException;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.choose_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBrandLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_brand_listview;
      PullToRefreshListView chooseBrandListview = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandListview == null) {
        break missingId;
      }

      id = R.id.custom_exception;
      CustomException customException = ViewBindings.findChildViewById(rootView, id);
      if (customException == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Only the included root is looked up as a plain View. Its own children are resolved by the
      // nested bind call on the next line.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      AppTopBanner51100Binding binding_topbar = AppTopBanner51100Binding.bind(topbar);

      // The root is cast to LinearLayout only at this point, after every lookup has passed. A root
      // of another type therefore throws ClassCastException here.
      return new ChooseBrandLayoutBinding((LinearLayout) rootView, chooseBrandListview,
          customException, binding_topbar);
    }
    // id still holds the lookup that broke out, whether that was choose_brand_listview,
    // custom_exception or topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
