/*
 * Binds the related hot-spots layout, whose single RecyclerView is inflated into a caller-supplied
 * parent that becomes the binding's root. bind fails with NullPointerException naming hot_spots_rv
 * if that view is not under the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewRelatedHotSpotsBinding implements ViewBinding {
  /**
   * The parent container, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView hotSpotsRv;

  private LayoutViewRelatedHotSpotsBinding(@NonNull View rootView,
      @NonNull RecyclerView hotSpotsRv) {
    this.rootView = rootView;
    this.hotSpotsRv = hotSpotsRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewRelatedHotSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent; the returned view is ignored and parent is bound.
    inflater.inflate(R.layout.layout_view_related_hot_spots, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewRelatedHotSpotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_spots_rv;
      RecyclerView hotSpotsRv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotsRv == null) {
        break missingId;
      }

      // No cast here, so getRoot returns whatever View was bound.
      return new LayoutViewRelatedHotSpotsBinding(rootView, hotSpotsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
