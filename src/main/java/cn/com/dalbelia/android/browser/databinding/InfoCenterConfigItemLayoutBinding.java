/*
 * Binds the info_center_config_item_layout row, a LinearLayout root with an icon and a text label.
 * inflate creates the tree and hands it to bind, which looks up icon and then text under the root.
 * If either is absent, bind throws a NullPointerException naming the first one missing. The llRoot
 * field is the root itself, so it and getRoot() return the same LinearLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InfoCenterConfigItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView text;

  private InfoCenterConfigItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout llRoot, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.llRoot = llRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCenterConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCenterConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate; attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.info_center_config_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCenterConfigItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast, not looked up: it cannot be null, so it never reaches the error path, but a root of
      // another type throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new InfoCenterConfigItemLayoutBinding((LinearLayout) rootView, icon, llRoot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
