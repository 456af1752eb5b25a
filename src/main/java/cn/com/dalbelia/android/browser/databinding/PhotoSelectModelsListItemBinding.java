/*
 * Binds one row of the photo_select_models_list_item layout, which has a LinearLayout root holding
 * two TextViews, listItemContent and tvDivider. Both inflate overloads delegate to bind. bind
 * finds both children by id and builds the immutable binding, or throws with the resource name of
 * the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotoSelectModelsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemContent;

  @NonNull
  public final TextView tvDivider;

  private PhotoSelectModelsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemContent, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.listItemContent = listItemContent;
    this.tvDivider = tvDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectModelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectModelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here as long as attachToParent is false. In that case the row is
    // built without layout params from a container.
    View root = inflater.inflate(R.layout.photo_select_models_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectModelsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order listItemContent, then tvDivider. If both are missing, only
    // list_item_content is reported, because the block is left at the first null.
    missingId: {
      id = R.id.list_item_content;
      TextView listItemContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemContent == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other type throws ClassCastException here,
      // after both lookups.
      return new PhotoSelectModelsListItemBinding((LinearLayout) rootView, listItemContent,
          tvDivider);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
