/*
 * Binds the car_serial_model_diff_config layout, whose ConstraintLayout root holds an image, a
 * text view and a view with the id gradient. inflate builds the tree and calls bind. bind finds
 * the three children in order and then calls the private constructor. If a child is absent, bind
 * throws NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialModelDiffConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView configImage;

  @NonNull
  public final TextView configText;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View gradient;

  private CarSerialModelDiffConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView configImage, @NonNull TextView configText, @NonNull View gradient) {
    this.rootView = rootView;
    this.configImage = configImage;
    this.configText = configText;
    this.gradient = gradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelDiffConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelDiffConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView, so the root gets the parent's
    // LayoutParams either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.car_serial_model_diff_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout only after all three lookups succeed. This means a missing
   * child is reported first, and a root of another type then throws ClassCastException.
   */
  @NonNull
  public static CarSerialModelDiffConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.config_image;
      ImageView configImage = ViewBindings.findChildViewById(rootView, id);
      if (configImage == null) {
        break missingId;
      }

      id = R.id.config_text;
      TextView configText = ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      return new CarSerialModelDiffConfigBinding((ConstraintLayout) rootView, configImage,
          configText, gradient);
    }
    // Converts the id left by the break into its resource name for the exception message, e.g. a
    // missing gradient view gives a message ending in id/gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
