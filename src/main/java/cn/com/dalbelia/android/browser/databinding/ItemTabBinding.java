/*
 * Binds an inflated item_tab layout. It exposes two text views, title and vr, under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks up title and then vr,
 * and throws a NullPointerException naming the first id it cannot find, so an instance always
 * holds both views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vr;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView vr) {
    this.rootView = rootView;
    this.title = title;
    this.vr = vr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. When attachToParent is true, the method calls addView on parent
   * itself, which must then be non-null.
   */
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // title is checked before vr. If both are missing, id still holds title's id when the
    // exception is built.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vr;
      TextView vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // Reached with both views non-null. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new ItemTabBinding((ConstraintLayout) rootView, title, vr);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
