/*
 * Inflates the toast layout resource and binds its two images and one text view to typed final
 * fields. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id and either builds the binding or throws with the name of the first id it
 * could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastLayoutLeftIcon;

  @NonNull
  public final TextView toastLayoutText;

  @NonNull
  public final ImageView toastLayoutTopIcon;

  private LibAppToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toastLayoutLeftIcon, @NonNull TextView toastLayoutText,
      @NonNull ImageView toastLayoutTopIcon) {
    this.rootView = rootView;
    this.toastLayoutLeftIcon = toastLayoutLeftIcon;
    this.toastLayoutText = toastLayoutText;
    this.toastLayoutTopIcon = toastLayoutTopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, and that path calls
   * parent.addView directly, so it needs a non-null parent.
   */
  @NonNull
  public static LibAppToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_app_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and any null breaks out of this block with id still holding
    // the failed lookup. For example, if the left icon is found but toast_layout_text is not, the
    // exception names toast_layout_text.
    missingId: {
      id = R.id.toast_layout_left_icon;
      ImageView toastLayoutLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutLeftIcon == null) {
        break missingId;
      }

      id = R.id.toast_layout_text;
      TextView toastLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutText == null) {
        break missingId;
      }

      id = R.id.toast_layout_top_icon;
      ImageView toastLayoutTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutTopIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type fails here with ClassCastException rather than the missing-view error.
      return new LibAppToastLayoutBinding((LinearLayout) rootView, toastLayoutLeftIcon,
          toastLayoutText, toastLayoutTopIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
