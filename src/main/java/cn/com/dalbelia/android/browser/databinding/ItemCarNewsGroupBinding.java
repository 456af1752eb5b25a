/*
 * Holds typed references to the views of the item_car_news_group layout, so callers can skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks that each required child is present, then builds the immutable holder through the private
 * constructor. The root LinearLayout is both what getRoot returns and the carSerialNewsGroup
 * field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarNewsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of searching its children.
   */
  @NonNull
  public final LinearLayout carSerialNewsGroup;

  @NonNull
  public final RecyclerView carSerialNewsGroupRecycler;

  @NonNull
  public final LinearLayout clickToSeeMore;

  @NonNull
  public final TextView tvName;

  private ItemCarNewsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carSerialNewsGroup, @NonNull RecyclerView carSerialNewsGroupRecycler,
      @NonNull LinearLayout clickToSeeMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.carSerialNewsGroup = carSerialNewsGroup;
    this.carSerialNewsGroupRecycler = carSerialNewsGroupRecycler;
    this.clickToSeeMore = clickToSeeMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // gets the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_car_news_group, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarNewsGroupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Children are looked up in a fixed order, and the first one missing ends the block. For
    // example, if the recycler is found but click_to_see_more is not, id stays
    // R.id.click_to_see_more and the exception names that resource.
    missingId: {
      // The root is cast, not looked up; a root of another type fails here with
      // ClassCastException.
      LinearLayout carSerialNewsGroup = (LinearLayout) rootView;

      id = R.id.car_serial_news_group_recycler;
      RecyclerView carSerialNewsGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carSerialNewsGroupRecycler == null) {
        break missingId;
      }

      id = R.id.click_to_see_more;
      LinearLayout clickToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (clickToSeeMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCarNewsGroupBinding((LinearLayout) rootView, carSerialNewsGroup,
          carSerialNewsGroupRecycler, clickToSeeMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
