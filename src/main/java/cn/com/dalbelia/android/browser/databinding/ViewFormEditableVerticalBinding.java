/*
 * Binds the vertical editable form layout, inflated directly into a caller's parent, which then
 * becomes the root. Its bind looks up the same two ids as the other editable form binding: input
 * as an EditText and title as a FormTitleTextView. This layout must therefore provide both views
 * with those types.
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

public final class ViewFormEditableVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final FormTitleTextView title;

  private ViewFormEditableVerticalBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull FormTitleTextView title) {
    this.rootView = rootView;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the caller's parent rather than a view of its own.
    return rootView;
  }

  @NonNull
  public static ViewFormEditableVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly, because the NonNull annotation does not stop a null argument
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the vertical layout resource but the same attach-then-bind steps as the other form
    // binding. The views end up as children of parent.
    inflater.inflate(R.layout.view_form_editable_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormEditableVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing id, so title is searched only after input is found.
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

      // Reached only when both lookups succeed.
      return new ViewFormEditableVerticalBinding(rootView, input, title);
    }
    // id holds the lookup that broke out of the block, either R.id.input or R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
