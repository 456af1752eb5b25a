/*
 * Holds the views of the select_brand_item_layout layout: a RelativeLayout root with two
 * TextViews, modle_price and name_tv, and a view sep_line beneath it. inflate loads the layout and
 * hands its root to bind, which finds the three children in that order and throws, naming the
 * first one that is absent.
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

public final class SelectBrandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modlePrice;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as plain View, so whatever widget carries the sep_line id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View sepLine;

  private SelectBrandItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modlePrice, @NonNull TextView nameTv, @NonNull View sepLine) {
    this.rootView = rootView;
    this.modlePrice = modlePrice;
    this.nameTv = nameTv;
    this.sepLine = sepLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_brand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrandItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id naming the view that was not
    // found; with only sep_line absent, the message ends in id/sep_line.
    missingId: {
      id = R.id.modle_price;
      TextView modlePrice = ViewBindings.findChildViewById(rootView, id);
      if (modlePrice == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sep_line;
      View sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      // The root is cast here; a root other than a RelativeLayout throws ClassCastException.
      return new SelectBrandItemLayoutBinding((RelativeLayout) rootView, modlePrice, nameTv,
          sepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
