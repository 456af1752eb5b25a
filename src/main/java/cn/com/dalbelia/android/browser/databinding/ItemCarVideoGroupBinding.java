/*
 * Binds the video-group item layout: a name TextView, a more TextView and a RecyclerView, under a
 * ConstraintLayout root. inflate always passes the new root to bind. bind uses the root itself as
 * carSerialVideoGroup and finds the other three views by id in order. The first one it cannot find
 * stops binding with a NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarVideoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root here and not a child.
   */
  @NonNull
  public final ConstraintLayout carSerialVideoGroup;

  @NonNull
  public final RecyclerView carSerialVideoGroupRecycler;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemCarVideoGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carSerialVideoGroup,
      @NonNull RecyclerView carSerialVideoGroupRecycler, @NonNull TextView tvMore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.carSerialVideoGroup = carSerialVideoGroup;
    this.carSerialVideoGroupRecycler = carSerialVideoGroupRecycler;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to make params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind casts. Attaching is done
    // below and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_car_video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarVideoGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return, so id names the first child that was not found.
    missingId: {
      // findChildViewById looks only below the view it is given and would never return the root
      // itself. So the root is cast directly, with no lookup and no way to break, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout carSerialVideoGroup = (ConstraintLayout) rootView;

      id = R.id.car_serial_video_group_recycler;
      RecyclerView carSerialVideoGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carSerialVideoGroupRecycler == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root object is passed twice here, once as the binding root and once as
      // carSerialVideoGroup.
      return new ItemCarVideoGroupBinding((ConstraintLayout) rootView, carSerialVideoGroup,
          carSerialVideoGroupRecycler, tvMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
