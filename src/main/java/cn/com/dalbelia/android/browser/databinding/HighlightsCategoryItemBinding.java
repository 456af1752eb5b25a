/*
 * Wraps the inflated highlights_category_item layout in a typed holder, so callers reach its text
 * view without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks the one required child and builds the holder, so every instance is
 * created there.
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

/**
 * Holds the views of R.layout.highlights_category_item, one highlight category row. leftItem is
 * the root itself, not a child, so it and getRoot return the same LinearLayout.
 */
public final class HighlightsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftItem;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only place that creates an instance; the first two arguments are the
   * same root object.
   */
  private HighlightsCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so the root gets layout params from parent
    // without being added yet. A true attachToParent then adds it by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.highlights_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsCategoryItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when tv_name is present.
      LinearLayout leftItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HighlightsCategoryItemBinding((LinearLayout) rootView, leftItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
