/*
 * Binds the include_bottom_dialog_top_bar layout, which is inflated straight into a
 * caller-supplied parent instead of under a root of its own. The parent therefore serves as the
 * binding's root, and bind searches it for the close ImageView and the title AppCompatTextView. No
 * parentless inflate is offered.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class IncludeBottomDialogTopBarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatTextView title;

  private IncludeBottomDialogTopBarBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomDialogTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the inflated views end up under
    // parent, and binding starts from parent.
    inflater.inflate(R.layout.include_bottom_dialog_top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeBottomDialogTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeBottomDialogTopBarBinding(rootView, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
