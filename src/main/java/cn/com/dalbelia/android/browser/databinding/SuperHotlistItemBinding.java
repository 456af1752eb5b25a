/*
 * Binds the super_hotlist_item resource, giving typed access to a title, three image views and
 * three text views named first, second and third, an ImageView iv_list_table, a LinearLayout
 * lin_layout_no1 and the root itself. Either inflate overload ends in bind, which looks up nine
 * children by ID in declaration order and throws a NullPointerException naming the first one it
 * cannot find. Unlike the other fields, relaHotLayout is not looked up: it is the root view, so
 * rootView and relaHotLayout refer to the same RelativeLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperHotlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotlistTitle;

  /**
   * Three image views named first, second and third, matched in naming by tvCarFirst through
   * tvCarThird declared below; bind requires all of them.
   */
  @NonNull
  public final ImageView ivCarFirst;

  @NonNull
  public final ImageView ivCarSecond;

  @NonNull
  public final ImageView ivCarThird;

  @NonNull
  public final ImageView ivListTable;

  @NonNull
  public final LinearLayout linLayoutNo1;

  /**
   * The same object as rootView and getRoot(), assigned in bind without any ID lookup.
   */
  @NonNull
  public final RelativeLayout relaHotLayout;

  @NonNull
  public final TextView tvCarFirst;

  @NonNull
  public final TextView tvCarSecond;

  @NonNull
  public final TextView tvCarThird;

  private SuperHotlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotlistTitle, @NonNull ImageView ivCarFirst,
      @NonNull ImageView ivCarSecond, @NonNull ImageView ivCarThird,
      @NonNull ImageView ivListTable, @NonNull LinearLayout linLayoutNo1,
      @NonNull RelativeLayout relaHotLayout, @NonNull TextView tvCarFirst,
      @NonNull TextView tvCarSecond, @NonNull TextView tvCarThird) {
    this.rootView = rootView;
    this.hotlistTitle = hotlistTitle;
    this.ivCarFirst = ivCarFirst;
    this.ivCarSecond = ivCarSecond;
    this.ivCarThird = ivCarThird;
    this.ivListTable = ivListTable;
    this.linLayoutNo1 = linLayoutNo1;
    this.relaHotLayout = relaHotLayout;
    this.tvCarFirst = tvCarFirst;
    this.tvCarSecond = tvCarSecond;
    this.tvCarThird = tvCarThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperHotlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperHotlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the layout root for bind; an attachToParent
    // of true requires a non-null parent.
    View root = inflater.inflate(R.layout.super_hotlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperHotlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id assignment comes before its lookup, so the failure path reports the right resource.
    // For example, if iv_car_second is missing, id is R.id.iv_car_second when the break fires, and
    // later IDs are never searched.
    missingId: {
      id = R.id.hotlist_title;
      TextView hotlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotlistTitle == null) {
        break missingId;
      }

      id = R.id.iv_car_first;
      ImageView ivCarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivCarFirst == null) {
        break missingId;
      }

      id = R.id.iv_car_second;
      ImageView ivCarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSecond == null) {
        break missingId;
      }

      id = R.id.iv_car_third;
      ImageView ivCarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivCarThird == null) {
        break missingId;
      }

      id = R.id.iv_list_table;
      ImageView ivListTable = ViewBindings.findChildViewById(rootView, id);
      if (ivListTable == null) {
        break missingId;
      }

      id = R.id.lin_layout_no1;
      LinearLayout linLayoutNo1 = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutNo1 == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById scans
      // only the root's children and would not match an ID on the root itself. The cast also means
      // a root that is not a RelativeLayout throws ClassCastException here, before the later
      // lookups run.
      RelativeLayout relaHotLayout = (RelativeLayout) rootView;

      id = R.id.tv_car_first;
      TextView tvCarFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCarFirst == null) {
        break missingId;
      }

      id = R.id.tv_car_second;
      TextView tvCarSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSecond == null) {
        break missingId;
      }

      id = R.id.tv_car_third;
      TextView tvCarThird = ViewBindings.findChildViewById(rootView, id);
      if (tvCarThird == null) {
        break missingId;
      }

      return new SuperHotlistItemBinding((RelativeLayout) rootView, hotlistTitle, ivCarFirst,
          ivCarSecond, ivCarThird, ivListTable, linLayoutNo1, relaHotLayout, tvCarFirst,
          tvCarSecond, tvCarThird);
    }
    // Converts the saved numeric ID into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
