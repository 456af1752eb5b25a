/*
 * Binds the item_personal_identity layout, which is a single AppCompatTextView with no child
 * fields. The binding only exposes that view through getRoot. inflate creates the view, and bind
 * null-checks and casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemPersonalIdentityBinding implements ViewBinding {

  /**
   * The only view held; there are no per-id fields to resolve.
   */
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPersonalIdentityBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_personal_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalIdentityBinding bind(@NonNull View rootView) {
    // A null input fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    return new ItemPersonalIdentityBinding((AppCompatTextView) rootView);
  }
}
