/*
 * Binds the view_add_media layout, whose binding holds only the ConstraintLayout root because no
 * child views are looked up. inflate creates the tree and passes it to bind, which checks the root
 * and wraps it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ViewAddMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAddMediaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddMediaBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id error to raise, so a null root is the only
    // failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ConstraintLayout throws ClassCastException on this cast.
    return new ViewAddMediaBinding((ConstraintLayout) rootView);
  }
}
