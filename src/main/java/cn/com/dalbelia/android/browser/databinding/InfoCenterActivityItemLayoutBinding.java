/*
 * Binds the info_center_activity_item_layout row, a RelativeLayout root holding an icon, a line
 * view, name and text labels, and a tv_isnew text view. inflate creates the tree and passes it to
 * bind, which resolves each id under the root in order. bind fails with a NullPointerException
 * naming the first id that is absent. The root is exposed twice, through getRoot() and through the
 * reRoot field, and both refer to the same RelativeLayout.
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

public final class InfoCenterActivityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvIsnew;

  private InfoCenterActivityItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView name,
      @NonNull RelativeLayout reRoot, @NonNull TextView text, @NonNull TextView tvIsnew) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.name = name;
    this.reRoot = reRoot;
    this.text = text;
    this.tvIsnew = tvIsnew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCenterActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCenterActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.info_center_activity_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCenterActivityItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be null and never sends control to the error
      // path. A root of another type throws ClassCastException here.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_isnew;
      TextView tvIsnew = ViewBindings.findChildViewById(rootView, id);
      if (tvIsnew == null) {
        break missingId;
      }

      return new InfoCenterActivityItemLayoutBinding((RelativeLayout) rootView, icon, line, name,
          reRoot, text, tvIsnew);
    }
    // Reports the id last assigned before the break. For example, if name was found but text was
    // not, the message names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
