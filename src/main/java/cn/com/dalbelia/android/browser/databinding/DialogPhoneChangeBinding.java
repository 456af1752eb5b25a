/*
 * Wraps the dialog_phone_change layout: a LinearLayout root with a title, an EditText for the
 * phone content, and cancel and submit TextViews. Only bind builds an instance, whether it is
 * reached through inflate or called on a view the caller inflated. The fields are final, so the
 * references stay fixed for the life of the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The only editable view in the layout, held as an EditText rather than a plain TextView so
   * callers can reach its editing API.
   */
  @NonNull
  public final EditText phoneContent;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  private DialogPhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText phoneContent, @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.phoneContent = phoneContent;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_phone_change, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView, so callers who
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Found views are kept in locals until every lookup succeeds, so a partly filled binding is
      // never built.
      id = R.id.phone_content;
      EditText phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPhoneChangeBinding((LinearLayout) rootView, cancelBtn, phoneContent,
          submitBtn, title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
