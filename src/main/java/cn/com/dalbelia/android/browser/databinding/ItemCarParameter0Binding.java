/*
 * Wraps the item_car_parameter_0 layout, whose root is a ShadowLayout, with typed fields for its
 * recycler and title text. inflate creates the tree and hands the root to bind. bind finds recy0
 * and then tvName among the root's children and fails on the first one missing. The fields are
 * final, so a binding always refers to the views it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemCarParameter0Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView recy0;

  @NonNull
  public final TextView tvName;

  private ItemCarParameter0Binding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recy0,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recy0 = recy0;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParameter0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParameter0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which is what bind
    // expects; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_car_parameter_0, parent, false);
    // Add the view to parent only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParameter0Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both views are absent, only recy0 is
      // named.
      id = R.id.recy0;
      RecyclerView recy0 = ViewBindings.findChildViewById(rootView, id);
      if (recy0 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before any wrong root type.
      return new ItemCarParameter0Binding((ShadowLayout) rootView, recy0, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
