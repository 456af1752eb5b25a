/*
 * Inflates or wraps the buoy_view layout and holds typed references to its RelativeLayout root and
 * three children: one TextView and two ImageViews. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. bind calls the private constructor only when all three
 * lookups succeed; otherwise it throws, naming the first id that was not found.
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

public final class BuoyViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type comes from the cast in
   * bind, which runs after every lookup has succeeded, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView ivBuoy;

  @NonNull
  public final ImageView ivBuoyClose;

  private BuoyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView ivBuoy, @NonNull ImageView ivBuoyClose) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.ivBuoy = ivBuoy;
    this.ivBuoyClose = ivBuoyClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuoyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuoyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, the inflater would return the parent instead
    // of the inflated layout, and bind would search the wrong view. The parent still supplies
    // layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.buoy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuoyViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was missing;
    // for example, R.id.iv_buoy when ad_icon was found but iv_buoy was not.
    missingId: {
      id = R.id.ad_icon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.iv_buoy;
      ImageView ivBuoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuoy == null) {
        break missingId;
      }

      id = R.id.iv_buoy_close;
      ImageView ivBuoyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBuoyClose == null) {
        break missingId;
      }

      return new BuoyViewBinding((RelativeLayout) rootView, adIcon, ivBuoy, ivBuoyClose);
    }
    // getResourceName yields the full name, for example "<package>:id/iv_buoy_close", so the
    // message identifies the id rather than only its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
