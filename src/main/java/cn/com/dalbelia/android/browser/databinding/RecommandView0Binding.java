/*
 * Binds a LinearLayout-rooted layout holding an AppCompatImageView, a nested LinearLayout and
 * seven TextViews: message0 to message3, time, title and type. Callers inflate, optionally
 * attaching to a parent, and then read the fields. bind checks the nine ids one at a time in field
 * order and throws on the first one it cannot find, so a binding exists only when all are present.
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
 * A view binding class for the layout <code>recommand_view_0.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandView0Binding implements ViewBinding {
  // The root view that this binding represents.
  private final LinearLayout rootView;

  public final AppCompatImageView image;

  public final LinearLayout layout0;

  public final TextView message0;

  public final TextView message1;

  public final TextView message2;

  public final TextView message3;

  public final TextView time;

  public final TextView title;

  public final TextView type;

  // Parameters follow the same order as bind's lookups; swapping two TextView arguments, such as
  // time and title, would still compile but would bind the wrong views.
  private RecommandView0Binding(LinearLayout rootView, AppCompatImageView image,
      LinearLayout layout0, TextView message0, TextView message1, TextView message2,
      TextView message3, TextView time, TextView title, TextView type) {
    this.rootView = rootView;
    this.image = image;
    this.layout0 = layout0;
    this.message0 = message0;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; the views held in the fields are found beneath
    // it.
    return rootView;
  }

  @NonNull
  public static RecommandView0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent while the call still returns the root.
    View root = inflater.inflate(R.layout.recommand_view_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandView0Binding bind(@NonNull View rootView) {
    int id;
    // If every lookup succeeds, control reaches the return inside the block; any break skips it
    // and falls to the error path with id naming the missing view, e.g. a layout without time
    // fails after image through message3 are found.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Throws ClassCastException when the root is not a LinearLayout, even if all nine children
      // were found.
      return new RecommandView0Binding((LinearLayout) rootView, image, layout0, message0, message1,
          message2, message3, time, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
