/*
 * Binds the two text views of the view_next_hot_point layout into typed fields. The layout is
 * inflated straight into a caller-supplied parent. bind then looks up each required child by id
 * under that parent, so the parent itself becomes the root this binding reports. A lookup that
 * finds nothing ends binding with an exception naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_next_hot_point
 */
public final class ViewNextHotPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nextPointDescTv;

  @NonNull
  public final TextView nextPointTv;

  private ViewNextHotPointBinding(@NonNull View rootView, @NonNull TextView nextPointDescTv,
      @NonNull TextView nextPointTv) {
    this.rootView = rootView;
    this.nextPointDescTv = nextPointDescTv;
    this.nextPointTv = nextPointTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextHotPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views directly into parent, which is why bind is
    // handed parent rather than a new root.
    inflater.inflate(R.layout.view_next_hot_point, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNextHotPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextPointDescTv;
      TextView nextPointDescTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPointDescTv == null) {
        break missingId;
      }

      id = R.id.nextPointTv;
      TextView nextPointTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPointTv == null) {
        break missingId;
      }

      return new ViewNextHotPointBinding(rootView, nextPointDescTv, nextPointTv);
    }
    // Reached only through a break, so id holds the failing lookup; if only nextPointTv is absent,
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
