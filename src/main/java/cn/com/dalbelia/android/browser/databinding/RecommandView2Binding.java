/*
 * Binds a LinearLayout-rooted layout whose image slot is a ProjectImageView, along with a nested
 * LinearLayout and TextViews for message0 to message3, title and type. inflate builds the view
 * tree, and bind resolves the eight ids in order. bind returns a binding with all fields set or
 * throws for the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.ProjectImageView;

/**
 * A view binding class for the layout <code>recommand_view_2.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandView2Binding implements ViewBinding {
  // The root view that this binding represents.
  private final LinearLayout rootView;

  public final ProjectImageView image;

  public final LinearLayout layout0;

  public final TextView message0;

  public final TextView message1;

  public final TextView message2;

  public final TextView message3;

  public final TextView title;

  public final TextView type;

  private RecommandView2Binding(LinearLayout rootView, ProjectImageView image,
      LinearLayout layout0, TextView message0, TextView message1, TextView message2,
      TextView message3, TextView title, TextView type) {
    this.rootView = rootView;
    this.image = image;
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
  public static RecommandView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add the returned binding's getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; passing false keeps the return value as the
    // root LinearLayout.
    View root = inflater.inflate(R.layout.recommand_view_2, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandView2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past this block with id already naming the view that failed; a
    // successful pass never gets there because it returns first.
    missingId: {
      id = R.id.image;
      // The assignment casts to ProjectImageView, so the layout must declare that view type under
      // this id; a plain ImageView here throws ClassCastException.
      ProjectImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new RecommandView2Binding((LinearLayout) rootView, image, layout0, message0, message1,
          message2, message3, title, type);
    }
    // Yields the package-qualified name, for example one ending in "id/title" when title is
    // absent, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
