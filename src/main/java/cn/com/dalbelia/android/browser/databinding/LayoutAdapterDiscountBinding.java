/*
 * Binds a discount layout whose LinearLayoutCompat root wraps one required TextView. inflate
 * builds layout_adapter_discount and passes the root to bind. bind finds subsidiesTv by id and
 * wraps it with the root, or throws with the id's name if it is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAdapterDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView subsidiesTv;

  private LayoutAdapterDiscountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView subsidiesTv) {
    this.rootView = rootView;
    this.subsidiesTv = subsidiesTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_adapter_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subsidiesTv;
      TextView subsidiesTv = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a root of any other type throws
      // ClassCastException here.
      return new LayoutAdapterDiscountBinding((LinearLayoutCompat) rootView, subsidiesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
