/*
 * Binds the super_history_listitem resource, whose RelativeLayout root must contain a LinearLayout
 * with the ID tv_delate and a TextView with the ID tv_history_item. Inflating through either
 * overload ends in bind, which checks both children in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperHistoryListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout. The generic lookup in bind takes its type from this declaration, so a
   * different widget under that ID would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout tvDelate;

  @NonNull
  public final TextView tvHistoryItem;

  private SuperHistoryListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tvDelate, @NonNull TextView tvHistoryItem) {
    this.rootView = rootView;
    this.tvDelate = tvDelate;
    this.tvHistoryItem = tvHistoryItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperHistoryListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperHistoryListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return the layout root for bind; an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.super_history_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperHistoryListitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_delate;
      LinearLayout tvDelate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelate == null) {
        break missingId;
      }

      id = R.id.tv_history_item;
      TextView tvHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SuperHistoryListitemBinding((RelativeLayout) rootView, tvDelate, tvHistoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
