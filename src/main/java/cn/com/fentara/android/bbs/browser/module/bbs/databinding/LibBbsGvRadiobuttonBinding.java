/*
 * Gives typed access to the lib_bbs_gv_radiobutton layout, whose only view is a CheckedTextView at
 * its root. bind therefore does no child lookups; it only checks for null and casts.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsGvRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvRadio;

  private LibBbsGvRadiobuttonBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvRadio) {
    this.rootView = rootView;
    this.ctvRadio = ctvRadio;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsGvRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsGvRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the CheckedTextView itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.lib_bbs_gv_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsGvRadiobuttonBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root gets a NullPointerException whose message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ctvRadio and getRoot return the same object. The cast throws ClassCastException for any view
    // that is not a CheckedTextView.
    CheckedTextView ctvRadio = (CheckedTextView) rootView;
    return new LibBbsGvRadiobuttonBinding((CheckedTextView) rootView, ctvRadio);
  }
}
