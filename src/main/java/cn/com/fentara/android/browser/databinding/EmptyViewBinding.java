/*
 * Wraps the empty_view layout, whose LinearLayout root is exposed both through getRoot and as
 * idEmptyView, alongside one required TextView. bind looks up only that text view, since the root
 * itself needs no lookup. A missing text view ends in a NullPointerException naming id_empty_tv.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idEmptyTv;

  /**
   * Same object as rootView, obtained by casting rather than by searching.
   */
  @NonNull
  public final LinearLayout idEmptyView;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView idEmptyTv,
      @NonNull LinearLayout idEmptyView) {
    this.rootView = rootView;
    this.idEmptyTv = idEmptyTv;
    this.idEmptyView = idEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it fails, control goes straight to the throw naming id_empty_tv.
      id = R.id.id_empty_tv;
      TextView idEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (idEmptyTv == null) {
        break missingId;
      }

      // The cast happens after the text view is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout idEmptyView = (LinearLayout) rootView;

      return new EmptyViewBinding((LinearLayout) rootView, idEmptyTv, idEmptyView);
    }
    // Reachable only through the single break above, so id is always R.id.id_empty_tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
