/*
 * Binds a layout whose root is a FrameLayout holding a single ImageView with id iv. inflate
 * creates the tree and passes it to bind. bind finds iv beneath the root, casts the root, and
 * returns the pair wrapped in one instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AdapterAchieveIvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  private AdapterAchieveIvBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAchieveIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAchieveIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflated root keeps the parent's layout params but is not
    // added. With true, the next line adds it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_achieve_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAchieveIvBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    // With a single required child, this block has one exit to the error path.
    missingId: {
      id = R.id.iv;
      // The lookup searches the root's children and their descendants but not the root itself, so
      // iv must be nested.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root of another class than FrameLayout throws ClassCastException here.
      return new AdapterAchieveIvBinding((FrameLayout) rootView, iv);
    }
    // Runs only after the break, so id is always R.id.iv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
