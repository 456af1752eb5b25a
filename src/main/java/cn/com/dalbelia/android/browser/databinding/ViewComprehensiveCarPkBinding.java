/*
 * Binds the views of the view_comprehensive_car_pk layout to typed final fields so callers skip
 * repeated ID lookups. inflate adds the layout's views into a caller-supplied parent and passes
 * that same parent to bind. bind resolves each of the twelve children by ID in a fixed order and
 * only then calls the private constructor. A missing child ends binding with a
 * NullPointerException that names its resource, so an instance never holds a null field. Nothing
 * is mutable after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewComprehensiveCarPkBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind, not a separately inflated view,
   * and getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View h;

  @NonNull
  public final View leftHelpLineView;

  @NonNull
  public final ImageView pk;

  @NonNull
  public final ImageView pkLeftSerialsIv;

  @NonNull
  public final FrameLayout pkLeftSerialsPriceFl;

  @NonNull
  public final TextView pkLeftSerialsPriceTv;

  @NonNull
  public final TextView pkLeftSerialsTv;

  @NonNull
  public final ImageView pkRightSerialsIv;

  @NonNull
  public final FrameLayout pkRightSerialsPriceFl;

  @NonNull
  public final TextView pkRightSerialsPriceTv;

  @NonNull
  public final TextView pkRightSerialsTv;

  @NonNull
  public final ImageView pkTopBg;

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has passed a null
   * check.
   */
  private ViewComprehensiveCarPkBinding(@NonNull View rootView, @NonNull View h,
      @NonNull View leftHelpLineView, @NonNull ImageView pk, @NonNull ImageView pkLeftSerialsIv,
      @NonNull FrameLayout pkLeftSerialsPriceFl, @NonNull TextView pkLeftSerialsPriceTv,
      @NonNull TextView pkLeftSerialsTv, @NonNull ImageView pkRightSerialsIv,
      @NonNull FrameLayout pkRightSerialsPriceFl, @NonNull TextView pkRightSerialsPriceTv,
      @NonNull TextView pkRightSerialsTv, @NonNull ImageView pkTopBg) {
    this.rootView = rootView;
    this.h = h;
    this.leftHelpLineView = leftHelpLineView;
    this.pk = pk;
    this.pkLeftSerialsIv = pkLeftSerialsIv;
    this.pkLeftSerialsPriceFl = pkLeftSerialsPriceFl;
    this.pkLeftSerialsPriceTv = pkLeftSerialsPriceTv;
    this.pkLeftSerialsTv = pkLeftSerialsTv;
    this.pkRightSerialsIv = pkRightSerialsIv;
    this.pkRightSerialsPriceFl = pkRightSerialsPriceFl;
    this.pkRightSerialsPriceTv = pkRightSerialsPriceTv;
    this.pkRightSerialsTv = pkRightSerialsTv;
    this.pkTopBg = pkTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveCarPkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check fails fast with the
    // argument name before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent itself, which
    // is why the result is dropped.
    inflater.inflate(R.layout.view_comprehensive_car_pk, parent);
    // Binding the parent means each lookup searches everything under it, including children it
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveCarPkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Any break jumps past the return to the throw below, leaving id set to the ID whose lookup
    // came back null.
    missingId: {
      // Checks run in declaration order, so if both h and pkTopBg are absent, h is the one named
      // in the exception.
      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.leftHelpLineView;
      View leftHelpLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftHelpLineView == null) {
        break missingId;
      }

      id = R.id.pk;
      ImageView pk = ViewBindings.findChildViewById(rootView, id);
      if (pk == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsIv;
      ImageView pkLeftSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsIv == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsPriceFl;
      FrameLayout pkLeftSerialsPriceFl = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsPriceFl == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsPriceTv;
      TextView pkLeftSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsTv;
      TextView pkLeftSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsTv == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsIv;
      ImageView pkRightSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsIv == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsPriceFl;
      FrameLayout pkRightSerialsPriceFl = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsPriceFl == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsPriceTv;
      TextView pkRightSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsTv;
      TextView pkRightSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsTv == null) {
        break missingId;
      }

      id = R.id.pkTopBg;
      ImageView pkTopBg = ViewBindings.findChildViewById(rootView, id);
      if (pkTopBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ViewComprehensiveCarPkBinding(rootView, h, leftHelpLineView, pk,
          pkLeftSerialsIv, pkLeftSerialsPriceFl, pkLeftSerialsPriceTv, pkLeftSerialsTv,
          pkRightSerialsIv, pkRightSerialsPriceFl, pkRightSerialsPriceTv, pkRightSerialsTv,
          pkTopBg);
    }
    // getResourceName gives the qualified name, so a missing pkTopBg yields a message ending in
    // the package name followed by :id/pkTopBg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return promised by the annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
