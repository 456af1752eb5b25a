/*
 * Wraps the inflated root of a layout that has no children bound by id, so its only state is the
 * RelativeLayout returned by getRoot(). Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout {@code group_black_dialog_layout.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GroupBlackDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GroupBlackDialogLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBlackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // With attachToParent true, parent must be non-null, because the inflated root is added through
  // parent.addView.
  @NonNull
  public static GroupBlackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_black_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Throws NullPointerException with the message rootView for a null argument, and
  // ClassCastException if the view is not a RelativeLayout; there are no child ids to check.
  @NonNull
  public static GroupBlackDialogLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GroupBlackDialogLayoutBinding((RelativeLayout) rootView);
  }
}
