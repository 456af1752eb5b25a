/*
 * Binds the lib_vigious_ing_item layout, whose root is a LinearLayout, to the two TextViews it
 * contains. The inflate overloads inflate the layout and pass the root to bind. bind looks up both
 * ids in order and throws a NullPointerException naming the first one that is missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibVigiousIngItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vigiousIngItemCount;

  @NonNull
  public final TextView vigiousIngItemTitle;

  private LibVigiousIngItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vigiousIngItemCount, @NonNull TextView vigiousIngItemTitle) {
    this.rootView = rootView;
    this.vigiousIngItemCount = vigiousIngItemCount;
    this.vigiousIngItemTitle = vigiousIngItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVigiousIngItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVigiousIngItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes the root's layout params, and the optional
    // addView below does the attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.lib_vigious_ing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVigiousIngItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // The count view is checked before the title. If both are missing, the exception names
      // vigious_ing_item_count.
      id = R.id.vigious_ing_item_count;
      TextView vigiousIngItemCount = ViewBindings.findChildViewById(rootView, id);
      if (vigiousIngItemCount == null) {
        break missingId;
      }

      id = R.id.vigious_ing_item_title;
      TextView vigiousIngItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (vigiousIngItemTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's LinearLayout root; any other type
      // throws ClassCastException.
      return new LibVigiousIngItemBinding((LinearLayout) rootView, vigiousIngItemCount,
          vigiousIngItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
