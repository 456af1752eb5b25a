/*
 * Binds the editable form layout, which is inflated directly into a caller's parent so that the
 * parent serves as the binding's root. bind first finds an EditText under id input, then a
 * FormTitleTextView under id title. It throws, naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.form.FormTitleTextView;

public final class ViewFormEditableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final FormTitleTextView title;

  private ViewFormEditableBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull FormTitleTextView title) {
    this.rootView = rootView;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static ViewFormEditableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the return value, since bind works on
    // parent directly.
    inflater.inflate(R.layout.view_form_editable, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormEditableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input is checked first, so if both views are missing the message names only input.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      FormTitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both views were found. The private constructor makes this the only place a binding is
      // built.
      return new ViewFormEditableBinding(rootView, input, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
