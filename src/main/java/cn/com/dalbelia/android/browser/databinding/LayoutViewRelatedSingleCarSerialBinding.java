/*
 * Binds the related single car-serial layout, a RecyclerView plus a title text view, inflated into
 * a parent that becomes the root. bind looks up the RecyclerView first and the title second. It
 * throws NullPointerException naming the first of them that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewRelatedSingleCarSerialBinding implements ViewBinding {
  /**
   * The parent container used at inflate, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView relatedCarSerialRv;

  @NonNull
  public final TextView title;

  private LayoutViewRelatedSingleCarSerialBinding(@NonNull View rootView,
      @NonNull RecyclerView relatedCarSerialRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.relatedCarSerialRv = relatedCarSerialRv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewRelatedSingleCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go directly into parent, which is why parent rather than an inflated root is bound.
    inflater.inflate(R.layout.layout_view_related_single_car_serial, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewRelatedSingleCarSerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.related_car_serial_rv;
      RecyclerView relatedCarSerialRv = ViewBindings.findChildViewById(rootView, id);
      if (relatedCarSerialRv == null) {
        break missingId;
      }

      // Reached only once related_car_serial_rv was found; if both views are missing the message
      // names related_car_serial_rv, not title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutViewRelatedSingleCarSerialBinding(rootView, relatedCarSerialRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
