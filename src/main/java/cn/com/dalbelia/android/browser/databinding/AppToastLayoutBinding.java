/*
 * Binds the views of the app_toast_layout resource to typed fields: a LinearLayout root containing
 * a text view plus a left icon and a top icon. The inflate methods inflate the layout, attach it
 * only when asked, and pass the result to bind. bind finds the three children in order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding always has all
 * three fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class AppToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastLayoutLeftIcon;

  @NonNull
  public final TextView toastLayoutText;

  @NonNull
  public final ImageView toastLayoutTopIcon;

  private AppToastLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AppToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here. Attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run left icon, text, then top icon. Since id is set before each test, a layout
    // lacking both icons reports toast_layout_left_icon, the first in this order.
    missingId: {
      id = R.id.toast_layout_left_icon;
      // The result is cast to the declared type, so a view with this id that is not an ImageView
      // throws ClassCastException.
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

      // Reached only when all three lookups succeeded. The cast needs the root to be a
      // LinearLayout.
      return new AppToastLayoutBinding((LinearLayout) rootView, toastLayoutLeftIcon,
          toastLayoutText, toastLayoutTopIcon);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
