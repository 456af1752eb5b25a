/*
 * Binds R.layout.item_master, a ConstraintLayout root with a single TextView, tvMasterName.
 * inflate inflates without attaching, adds the root to parent when asked, and hands it to bind,
 * which finds the TextView or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMasterName;

  private ItemMasterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMasterName) {
    this.rootView = rootView;
    this.tvMasterName = tvMasterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that container while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterBinding bind(@NonNull View rootView) {
    // The lookup searches beneath rootView only. A missing tvMasterName produces a
    // NullPointerException whose message carries the resource name from getResourceName.
    TextView tvMasterName = ViewBindings.findChildViewById(rootView, R.id.tvMasterName);
    if (tvMasterName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvMasterName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ItemMasterBinding((ConstraintLayout) rootView, tvMasterName);
  }
}
