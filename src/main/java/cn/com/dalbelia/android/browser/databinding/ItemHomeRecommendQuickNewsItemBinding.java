/*
 * Gives typed access to a single quick news row: a LinearLayout root with one required TextView,
 * tv1. inflate loads R.layout.item_home_recommend_quick_news_item and passes the root to bind,
 * which finds tv1 and builds the binding, or throws if it is absent.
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

public final class ItemHomeRecommendQuickNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed; the text for the row is set on it.
   */
  @NonNull
  public final TextView tv1;

  private ItemHomeRecommendQuickNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendQuickNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendQuickNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent if requested, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_home_recommend_quick_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout; tv1 must sit beneath it, because the root itself is
   * not searched.
   */
  @NonNull
  public static ItemHomeRecommendQuickNewsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when tv1 was found.
      return new ItemHomeRecommendQuickNewsItemBinding((LinearLayout) rootView, tv1);
    }
    // With one lookup, a failure here always names tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
