/*
 * Wraps an inflated item_comparison_select_menu layout: a LinearLayout root with a RecyclerView
 * and a TextView found by ID. bind looks up recyMenu first and tv_appearance second, and returns
 * the binding only if both exist. Otherwise the exception names whichever ID was being searched
 * when the lookup returned null.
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

public final class ItemComparisonSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is exposed. Its adapter and layout manager are not set here, so the caller must
   * configure them before any items show.
   */
  @NonNull
  public final RecyclerView recyMenu;

  @NonNull
  public final TextView tvAppearance;

  private ItemComparisonSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyMenu, @NonNull TextView tvAppearance) {
    this.rootView = rootView;
    this.recyMenu = recyMenu;
    this.tvAppearance = tvAppearance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparisonSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparisonSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comparison_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparisonSelectMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error path below with its ID.
    int id;
    missingId: {
      id = R.id.recyMenu;
      RecyclerView recyMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyMenu == null) {
        break missingId;
      }

      // Example: if recyMenu exists but tv_appearance does not, id has just become
      // R.id.tv_appearance, so the message names that ID rather than recyMenu.
      id = R.id.tv_appearance;
      TextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearance == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new ItemComparisonSelectMenuBinding((LinearLayout) rootView, recyMenu, tvAppearance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
