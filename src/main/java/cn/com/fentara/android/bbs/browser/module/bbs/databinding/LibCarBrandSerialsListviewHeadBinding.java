/*
 * Gives typed access to the lib_car_brand_serials_listview_head layout: its LinearLayout root and
 * one TextView. The inflate overloads inflate the layout and delegate to bind. bind looks up the
 * text view by ID and throws a NullPointerException naming the ID if it is absent.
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

public final class LibCarBrandSerialsListviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carBrandSerialsListviewHeadLayout;

  @NonNull
  public final TextView carBrandSerialsListviewHeadText;

  private LibCarBrandSerialsListviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carBrandSerialsListviewHeadLayout,
      @NonNull TextView carBrandSerialsListviewHeadText) {
    this.rootView = rootView;
    this.carBrandSerialsListviewHeadLayout = carBrandSerialsListviewHeadLayout;
    this.carBrandSerialsListviewHeadText = carBrandSerialsListviewHeadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarBrandSerialsListviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarBrandSerialsListviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows the flag, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lib_car_brand_serials_listview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarBrandSerialsListviewHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout carBrandSerialsListviewHeadLayout = (LinearLayout) rootView;

    int id;
    // With only one required child, the labeled block has a single exit path. id is set before the
    // lookup, so the error below can name it.
    missingId: {
      id = R.id.car_brand_serials_listview_head_text;
      TextView carBrandSerialsListviewHeadText = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsListviewHeadText == null) {
        break missingId;
      }

      return new LibCarBrandSerialsListviewHeadBinding((LinearLayout) rootView,
          carBrandSerialsListviewHeadLayout, carBrandSerialsListviewHeadText);
    }
    // getResourceName maps the ID back to a name such as
    // package:id/car_brand_serials_listview_head_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
