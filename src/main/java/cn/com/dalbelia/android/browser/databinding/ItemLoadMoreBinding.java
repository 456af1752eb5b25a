/*
 * Binds R.layout.item_load_more, a FrameLayout root holding one AppCompatTextView, idLoadMore.
 * inflate inflates without attaching, adds the root to parent when asked, and passes it to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView idLoadMore;

  private ItemLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView idLoadMore) {
    this.rootView = rootView;
    this.idLoadMore = idLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    // With only one required view, bind skips the labeled block and checks this single lookup
    // inline. It uses R.id.id_load_more directly in the message, and the search covers only views
    // beneath rootView.
    AppCompatTextView idLoadMore = ViewBindings.findChildViewById(rootView, R.id.id_load_more);
    if (idLoadMore == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.id_load_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemLoadMoreBinding((FrameLayout) rootView, idLoadMore);
  }
}
