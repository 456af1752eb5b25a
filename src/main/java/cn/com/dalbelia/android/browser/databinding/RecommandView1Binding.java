/*
 * Binds a LinearLayout-rooted layout whose view with id image is a LinearLayout, alongside three
 * AppCompatImageViews image1 to image3, a nested LinearLayout and TextViews for message0 to
 * message3, title and type. inflate produces the tree, then bind resolves all eleven ids in field
 * order. It constructs the binding only if each id is found; otherwise it throws, naming the first
 * missing one. Fields are final and non-null once a binding is returned.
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

/**
 * A view binding class for the layout <code>recommand_view_1.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandView1Binding implements ViewBinding {
  // The root view that this binding represents.
  private final LinearLayout rootView;

  // Typed as LinearLayout, not an image view; image-view methods belong to image1 to image3.
  public final LinearLayout image;

  public final AppCompatImageView image1;

  public final AppCompatImageView image2;

  public final AppCompatImageView image3;

  public final LinearLayout layout0;

  public final TextView message0;

  public final TextView message1;

  public final TextView message2;

  public final TextView message3;

  public final TextView title;

  public final TextView type;

  // Called only from bind, with every argument already checked to be non-null.
  private RecommandView1Binding(LinearLayout rootView, LinearLayout image,
      AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
      LinearLayout layout0, TextView message0, TextView message1, TextView message2,
      TextView message3, TextView title, TextView type) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layout0 = layout0;
    this.message0 = message0;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.recommand_view_1, parent, false);
    // With true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandView1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, image1, image2, image3, layout0, message0 to message3, title, type; a
    // layout lacking image2 stops at the third lookup and reports its name, and image3 onward are
    // never searched.
    missingId: {
      id = R.id.image;
      // Declared as LinearLayout, so a different view type under this id makes the assignment from
      // the generic lookup fail with ClassCastException.
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.layout0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.message0;
      TextView message0 = ViewBindings.findChildViewById(rootView, id);
      if (message0 == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message3;
      TextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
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

      return new RecommandView1Binding((LinearLayout) rootView, image, image1, image2, image3,
          layout0, message0, message1, message2, message3, title, type);
    }
    // Maps the int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
