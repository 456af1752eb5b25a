/*
 * Wraps the item_car_params_table_column layout, whose root is an MFrameLayout holding a content
 * view and two text views. Both inflate overloads pass the inflated root to bind. bind finds
 * tv_content, then tv_params_discribe, then tv_status, and throws NullPointerException naming the
 * first one missing. The resulting holder keeps final references to exactly those views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.params.ItemParamsTextView;
import cn.com.fentara.android.browser.module.library.params.MFrameLayout;

public final class ItemCarParamsTableColumnBinding implements ViewBinding {
  @NonNull
  private final MFrameLayout rootView;

  /**
   * Typed as ItemParamsTextView, so the view found under tv_content must be that class or the
   * assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final ItemParamsTextView tvContent;

  @NonNull
  public final TextView tvParamsDiscribe;

  @NonNull
  public final TextView tvStatus;

  private ItemCarParamsTableColumnBinding(@NonNull MFrameLayout rootView,
      @NonNull ItemParamsTextView tvContent, @NonNull TextView tvParamsDiscribe,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvParamsDiscribe = tvParamsDiscribe;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParamsTableColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParamsTableColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout's own root, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.item_car_params_table_column, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParamsTableColumnBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The order of the lookups sets which id gets reported: with tv_content and tv_status both
    // absent, the message names tv_content.
    missingId: {
      id = R.id.tv_content;
      ItemParamsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_params_discribe;
      TextView tvParamsDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvParamsDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be an MFrameLayout or the cast
      // throws.
      return new ItemCarParamsTableColumnBinding((MFrameLayout) rootView, tvContent,
          tvParamsDiscribe, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
