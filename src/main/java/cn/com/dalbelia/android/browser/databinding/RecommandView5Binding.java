/*
 * Binds the image, title and type children of the recommand_view_5 layout, rooted at a
 * LinearLayout, to typed fields. Inflating hands the new root straight to bind, which checks the
 * three children in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RecommandView5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID image must be an AppCompatImageView or subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private RecommandView5Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandView5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call; a true attachToParent is served by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recommand_view_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandView5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new RecommandView5Binding((LinearLayout) rootView, image, title, type);
    }
    // Example: with image and title present and type absent, the third check breaks out with id
    // equal to R.id.type, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
