/*
 * Binds the endurance header layout, whose views are inflated directly into a caller's parent, so
 * that parent becomes the binding's root. inflate adds the layout to parent and then hands parent
 * to bind. bind looks up thirteen child ids in a fixed order. It builds the binding only when
 * every view is found; otherwise it throws, naming the first id it could not find. All public
 * fields are final and set once, so a binding keeps pointing at the views found when it was
 * created.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

/**
 * Holds one non-null reference per required child view. Instances exist only through bind, because
 * the constructor is private.
 */
public final class ViewEnduranceHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier b1;

  @NonNull
  public final ConstraintLayout competeEndurancePercentCl;

  @NonNull
  public final TextView competeEndurancePercentDescTv;

  @NonNull
  public final TextView competeEndurancePercentTv;

  @NonNull
  public final View competeEndurancePercentView;

  @NonNull
  public final CustomDrawableSizeTextView realCostDescTv;

  @NonNull
  public final TextView realCostTv;

  @NonNull
  public final CustomDrawableSizeTextView realEnduranceDescTv;

  @NonNull
  public final TextView realEnduranceTv;

  @NonNull
  public final ConstraintLayout userEndurancePercentCl;

  @NonNull
  public final TextView userEndurancePercentDescTv;

  @NonNull
  public final TextView userEndurancePercentTv;

  @NonNull
  public final View userEndurancePercentView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewEnduranceHeaderBinding(@NonNull View rootView, @NonNull Barrier b1,
      @NonNull ConstraintLayout competeEndurancePercentCl,
      @NonNull TextView competeEndurancePercentDescTv, @NonNull TextView competeEndurancePercentTv,
      @NonNull View competeEndurancePercentView, @NonNull CustomDrawableSizeTextView realCostDescTv,
      @NonNull TextView realCostTv, @NonNull CustomDrawableSizeTextView realEnduranceDescTv,
      @NonNull TextView realEnduranceTv, @NonNull ConstraintLayout userEndurancePercentCl,
      @NonNull TextView userEndurancePercentDescTv, @NonNull TextView userEndurancePercentTv,
      @NonNull View userEndurancePercentView) {
    this.rootView = rootView;
    this.b1 = b1;
    this.competeEndurancePercentCl = competeEndurancePercentCl;
    this.competeEndurancePercentDescTv = competeEndurancePercentDescTv;
    this.competeEndurancePercentTv = competeEndurancePercentTv;
    this.competeEndurancePercentView = competeEndurancePercentView;
    this.realCostDescTv = realCostDescTv;
    this.realCostTv = realCostTv;
    this.realEnduranceDescTv = realEnduranceDescTv;
    this.realEnduranceTv = realEnduranceTv;
    this.userEndurancePercentCl = userEndurancePercentCl;
    this.userEndurancePercentDescTv = userEndurancePercentDescTv;
    this.userEndurancePercentTv = userEndurancePercentTv;
    this.userEndurancePercentView = userEndurancePercentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnduranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The return value is ignored
    // because bind is then run on parent itself.
    inflater.inflate(R.layout.view_endurance_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEnduranceHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup breaks out of the block below, it
    // still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The success path returns from inside
    // the block, so reaching its end always means a required view was absent.
    missingId: {
      id = R.id.b1;
      // Lookups run in field order and stop at the first miss. For example, if b1 is found but
      // competeEndurancePercentCl is not, id equals R.id.competeEndurancePercentCl when the block
      // exits, and the eleven later views are never searched.
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.competeEndurancePercentCl;
      ConstraintLayout competeEndurancePercentCl = ViewBindings.findChildViewById(rootView, id);
      if (competeEndurancePercentCl == null) {
        break missingId;
      }

      id = R.id.competeEndurancePercentDescTv;
      TextView competeEndurancePercentDescTv = ViewBindings.findChildViewById(rootView, id);
      if (competeEndurancePercentDescTv == null) {
        break missingId;
      }

      id = R.id.competeEndurancePercentTv;
      TextView competeEndurancePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (competeEndurancePercentTv == null) {
        break missingId;
      }

      id = R.id.competeEndurancePercentView;
      View competeEndurancePercentView = ViewBindings.findChildViewById(rootView, id);
      if (competeEndurancePercentView == null) {
        break missingId;
      }

      id = R.id.realCostDescTv;
      CustomDrawableSizeTextView realCostDescTv = ViewBindings.findChildViewById(rootView, id);
      if (realCostDescTv == null) {
        break missingId;
      }

      id = R.id.realCostTv;
      TextView realCostTv = ViewBindings.findChildViewById(rootView, id);
      if (realCostTv == null) {
        break missingId;
      }

      id = R.id.realEnduranceDescTv;
      CustomDrawableSizeTextView realEnduranceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (realEnduranceDescTv == null) {
        break missingId;
      }

      id = R.id.realEnduranceTv;
      TextView realEnduranceTv = ViewBindings.findChildViewById(rootView, id);
      if (realEnduranceTv == null) {
        break missingId;
      }

      id = R.id.userEndurancePercentCl;
      ConstraintLayout userEndurancePercentCl = ViewBindings.findChildViewById(rootView, id);
      if (userEndurancePercentCl == null) {
        break missingId;
      }

      id = R.id.userEndurancePercentDescTv;
      TextView userEndurancePercentDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userEndurancePercentDescTv == null) {
        break missingId;
      }

      id = R.id.userEndurancePercentTv;
      TextView userEndurancePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (userEndurancePercentTv == null) {
        break missingId;
      }

      id = R.id.userEndurancePercentView;
      View userEndurancePercentView = ViewBindings.findChildViewById(rootView, id);
      if (userEndurancePercentView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned non-null views.
      return new ViewEnduranceHeaderBinding(rootView, b1, competeEndurancePercentCl,
          competeEndurancePercentDescTv, competeEndurancePercentTv, competeEndurancePercentView,
          realCostDescTv, realCostTv, realEnduranceDescTv, realEnduranceTv, userEndurancePercentCl,
          userEndurancePercentDescTv, userEndurancePercentTv, userEndurancePercentView);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of the first
    // absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
