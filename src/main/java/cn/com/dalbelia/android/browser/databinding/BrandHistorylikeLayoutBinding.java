/*
 * Gives typed access to a history panel built from the brand_historylike_layout layout. inflate
 * creates the view tree and calls bind, which finds the RecyclerView by id and then treats the
 * root itself as historyRelayout. The root must be a RelativeLayout, but it is cast only after the
 * lookup. A missing history_recycle makes bind throw a NullPointerException naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class BrandHistorylikeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyRecycle;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout historyRelayout;

  /**
   * Reached only from bind once the RecyclerView lookup returned non-null.
   */
  private BrandHistorylikeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyRecycle, @NonNull RelativeLayout historyRelayout) {
    this.rootView = rootView;
    this.historyRecycle = historyRecycle;
    this.historyRelayout = historyRelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandHistorylikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandHistorylikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root of this layout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.brand_historylike_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandHistorylikeLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that could not be found.
    int id;
    missingId: {
      // This single lookup is the only way bind can fail with a missing-view error.
      id = R.id.history_recycle;
      RecyclerView historyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycle == null) {
        break missingId;
      }

      // Cast after the lookup, so a root lacking history_recycle reports the missing id even when
      // it is also not a RelativeLayout.
      RelativeLayout historyRelayout = (RelativeLayout) rootView;

      return new BrandHistorylikeLayoutBinding((RelativeLayout) rootView, historyRecycle,
          historyRelayout);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
