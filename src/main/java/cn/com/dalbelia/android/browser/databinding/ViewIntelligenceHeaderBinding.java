/*
 * Holds typed references to the twelve views of the intelligence header layout, in two groups of
 * six: a container, a title, two value texts and two description texts, prefixed cabin and drive.
 * inflate attaches the layout straight into a caller-supplied parent and then calls bind on that
 * parent, so the parent becomes the root this binding reports. bind looks up every child by id in
 * a fixed order and builds the binding only when all of them are present. The first absent one
 * ends the lookup with a NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

/**
 * Final, with public final fields, so the view references cannot change once bind returns.
 */
@SuppressWarnings("unused")
public final class ViewIntelligenceHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind; for bindings made through inflate this is the parent the layout was
   * inflated into, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cabinCl;

  @NonNull
  public final TextView cabinDescTv1;

  @NonNull
  public final TextView cabinDescTv2;

  @NonNull
  public final CustomDrawableSizeTextView cabinTitleTv;

  @NonNull
  public final TextView cabinTv1;

  @NonNull
  public final TextView cabinTv2;

  @NonNull
  public final ConstraintLayout driveCl;

  @NonNull
  public final TextView driveDescTv1;

  @NonNull
  public final TextView driveDescTv2;

  @NonNull
  public final CustomDrawableSizeTextView driveTitleTv;

  @NonNull
  public final TextView driveTv1;

  @NonNull
  public final TextView driveTv2;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * calling this.
   */
  private ViewIntelligenceHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout cabinCl,
      @NonNull TextView cabinDescTv1, @NonNull TextView cabinDescTv2,
      @NonNull CustomDrawableSizeTextView cabinTitleTv, @NonNull TextView cabinTv1,
      @NonNull TextView cabinTv2, @NonNull ConstraintLayout driveCl, @NonNull TextView driveDescTv1,
      @NonNull TextView driveDescTv2, @NonNull CustomDrawableSizeTextView driveTitleTv,
      @NonNull TextView driveTv1, @NonNull TextView driveTv2) {
    this.rootView = rootView;
    this.cabinCl = cabinCl;
    this.cabinDescTv1 = cabinDescTv1;
    this.cabinDescTv2 = cabinDescTv2;
    this.cabinTitleTv = cabinTitleTv;
    this.cabinTv1 = cabinTv1;
    this.cabinTv2 = cabinTv2;
    this.driveCl = driveCl;
    this.driveDescTv1 = driveDescTv1;
    this.driveDescTv2 = driveDescTv2;
    this.driveTitleTv = driveTitleTv;
    this.driveTv1 = driveTv1;
    this.driveTv2 = driveTv2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only this one inflate here, and it needs a non-null parent because the layout is
   * attached to it at once and the parent then serves as root.
   */
  @NonNull
  public static ViewIntelligenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation is not enforced at run time; a null parent fails
    // here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and can be found by the lookups in bind.
    inflater.inflate(R.layout.view_intelligence_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntelligenceHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing, which the message after the block relies on.
    int id;
    // Each lookup either continues or breaks out of this labeled block; only reaching the return
    // at its end yields a binding.
    missingId: {
      id = R.id.cabinCl;
      // findChildViewById searches beneath rootView, so these lookups see the children that
      // inflate added to the parent.
      ConstraintLayout cabinCl = ViewBindings.findChildViewById(rootView, id);
      if (cabinCl == null) {
        break missingId;
      }

      id = R.id.cabinDescTv1;
      TextView cabinDescTv1 = ViewBindings.findChildViewById(rootView, id);
      if (cabinDescTv1 == null) {
        break missingId;
      }

      id = R.id.cabinDescTv2;
      TextView cabinDescTv2 = ViewBindings.findChildViewById(rootView, id);
      if (cabinDescTv2 == null) {
        break missingId;
      }

      id = R.id.cabinTitleTv;
      CustomDrawableSizeTextView cabinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cabinTitleTv == null) {
        break missingId;
      }

      id = R.id.cabinTv1;
      TextView cabinTv1 = ViewBindings.findChildViewById(rootView, id);
      if (cabinTv1 == null) {
        break missingId;
      }

      id = R.id.cabinTv2;
      TextView cabinTv2 = ViewBindings.findChildViewById(rootView, id);
      if (cabinTv2 == null) {
        break missingId;
      }

      id = R.id.driveCl;
      ConstraintLayout driveCl = ViewBindings.findChildViewById(rootView, id);
      if (driveCl == null) {
        break missingId;
      }

      id = R.id.driveDescTv1;
      TextView driveDescTv1 = ViewBindings.findChildViewById(rootView, id);
      if (driveDescTv1 == null) {
        break missingId;
      }

      id = R.id.driveDescTv2;
      TextView driveDescTv2 = ViewBindings.findChildViewById(rootView, id);
      if (driveDescTv2 == null) {
        break missingId;
      }

      id = R.id.driveTitleTv;
      CustomDrawableSizeTextView driveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (driveTitleTv == null) {
        break missingId;
      }

      id = R.id.driveTv1;
      TextView driveTv1 = ViewBindings.findChildViewById(rootView, id);
      if (driveTv1 == null) {
        break missingId;
      }

      id = R.id.driveTv2;
      TextView driveTv2 = ViewBindings.findChildViewById(rootView, id);
      if (driveTv2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ViewIntelligenceHeaderBinding(rootView, cabinCl, cabinDescTv1, cabinDescTv2,
          cabinTitleTv, cabinTv1, cabinTv2, driveCl, driveDescTv1, driveDescTv2, driveTitleTv,
          driveTv1, driveTv2);
    }
    // Example: if cabinCl and cabinDescTv1 are found but cabinDescTv2 is not, id equals
    // R.id.cabinDescTv2 at the break, getResourceName turns it into its full
    // package:id/cabinDescTv2 form, and the exception names that view; the lookups after it are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
