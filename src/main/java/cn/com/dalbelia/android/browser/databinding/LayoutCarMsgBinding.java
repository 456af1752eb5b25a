/*
 * Holds the five views of layout_car_msg, a ConstraintLayout root with two AppCompat image views
 * and three AppCompat text views. inflate builds the root without attaching it, adds it to parent
 * if asked, and delegates to bind. bind is the one place where lookups and the constructor call
 * happen, so every holder comes from it with all fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutCarMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idImage;

  @NonNull
  public final AppCompatImageView idNewPowerTag;

  @NonNull
  public final AppCompatTextView idPrice;

  @NonNull
  public final AppCompatTextView idSwitch;

  @NonNull
  public final AppCompatTextView idTitle;

  private LayoutCarMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idImage, @NonNull AppCompatImageView idNewPowerTag,
      @NonNull AppCompatTextView idPrice, @NonNull AppCompatTextView idSwitch,
      @NonNull AppCompatTextView idTitle) {
    this.rootView = rootView;
    this.idImage = idImage;
    this.idNewPowerTag = idNewPowerTag;
    this.idPrice = idPrice;
    this.idSwitch = idSwitch;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor uses a parent, so the caller decides where the returned root
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_msg, parent, false);
    // Skipped when attachToParent is false, leaving the caller to attach the root itself; parent
    // may then be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out of it, so all failures share the single
    // exception path below instead of five separate throws.
    missingId: {
      id = R.id.id_image;
      // findChildViewById is generic, so its result is assigned straight to the declared widget
      // type; a view of another class under this id would fail with ClassCastException at this
      // assignment.
      AppCompatImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.id_new_power_tag;
      AppCompatImageView idNewPowerTag = ViewBindings.findChildViewById(rootView, id);
      if (idNewPowerTag == null) {
        break missingId;
      }

      id = R.id.id_price;
      AppCompatTextView idPrice = ViewBindings.findChildViewById(rootView, id);
      if (idPrice == null) {
        break missingId;
      }

      id = R.id.id_switch;
      AppCompatTextView idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.id_title;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      return new LayoutCarMsgBinding((ConstraintLayout) rootView, idImage, idNewPowerTag, idPrice,
          idSwitch, idTitle);
    }
    // Turns the id left over from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
