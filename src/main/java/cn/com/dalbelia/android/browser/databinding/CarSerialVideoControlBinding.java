/*
 * Binds the car_serial_video_control layout: a RelativeLayout root with a ProgressBar, a SeekBar,
 * two ImageViews and two TextViews. The inflate overloads build the tree and pass it to bind. bind
 * looks up the six children by id in a fixed order and builds the binding only if all are present.
 * Field types follow the views as declared in the layout, not the ids: button1 is a ProgressBar
 * and text1 an ImageView, so callers must use them as those types.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialVideoControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar button1;

  @NonNull
  public final ImageView image1;

  /**
   * A SeekBar extends ProgressBar, so it shows progress and also takes drag input through its
   * listeners.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private CarSerialVideoControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar button1, @NonNull ImageView image1, @NonNull SeekBar progressBar,
      @NonNull ImageView text1, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.image1 = image1;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a parent gives the root that parent's layout params; attachToParent true
    // then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.car_serial_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialVideoControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is button1, image1, progress_bar, text1, text3, text4. If the first three exist and
    // text1 does not, id holds R.id.text1 at the break and the message names text1.
    missingId: {
      id = R.id.button1;
      ProgressBar button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text1;
      // Declared as ImageView, so the layout must place an ImageView under text1; another class
      // fails with ClassCastException on this assignment.
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the RelativeLayout cast on the root is the last
      // check.
      return new CarSerialVideoControlBinding((RelativeLayout) rootView, button1, image1,
          progressBar, text1, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
