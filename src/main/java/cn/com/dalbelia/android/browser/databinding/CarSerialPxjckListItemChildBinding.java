/*
 * Binds the car_serial_pxjck_list_item_child layout, whose RelativeLayout root holds four
 * TextViews (count, date, flag, title) and one ImageView. The inflate overloads build the tree and
 * call bind, which finds each child by id under the root and fails on the first one absent.
 * Callers fill the public final references directly. getRoot returns the root as a RelativeLayout
 * so it can be added to a container.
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

public final class CarSerialPxjckListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private CarSerialPxjckListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count, @NonNull TextView date, @NonNull TextView flag,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.flag = flag;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialPxjckListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialPxjckListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attach false gives the root layout params from that
    // container without adding it, so the caller can add it later.
    View root = inflater.inflate(R.layout.car_serial_pxjck_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialPxjckListItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run count, date, flag, image, title, and a break carries the id of the first null
    // result. For example, when only title is missing, all four earlier lookups pass and the
    // message names title.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.image;
      // The ImageView type is enforced only by the cast on assignment, so a non-ImageView under
      // R.id.image throws ClassCastException instead of the missing-view exception.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CarSerialPxjckListItemChildBinding((RelativeLayout) rootView, count, date, flag,
          image, title);
    }
    // Reached only through a break; id is always set here because each check assigns it before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
