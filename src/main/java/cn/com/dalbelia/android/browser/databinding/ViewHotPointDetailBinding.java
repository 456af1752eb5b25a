/*
 * Binds the views of the view_hot_point_detail layout into typed public fields so callers can
 * reach them without repeated lookups. inflate expands the layout directly into a caller-supplied
 * parent and then binds that parent, so the parent itself becomes the root. bind can also be
 * called on any view that already holds the layout's children. bind looks up thirteen children by
 * id in a fixed order and either returns a fully populated binding or throws naming the first
 * missing id. Every field is final and set once by the private constructor, so a binding never
 * changes after creation.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

/**
 * A view binding class for the layout 'view_hot_point_detail'.
 */
public final class ViewHotPointDetailBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the parent the layout was
   * expanded into, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final TextView detailCommentTv;

  @NonNull
  public final TextView expandOrCollapseTv;

  @NonNull
  public final TextView hotPointDetailDescTv;

  @NonNull
  public final TextView hotPointDetailTv;

  @NonNull
  public final CustomDrawableSizeTextView hotPointRankTv;

  @NonNull
  public final TextView hotPointTitleTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final TextView pvTv;

  @NonNull
  public final TextView toListTv;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ViewHotPointDetailBinding(@NonNull View rootView, @NonNull TextView dateTv,
      @NonNull Barrier detailBarrier, @NonNull ConstraintLayout detailCl,
      @NonNull TextView detailCommentTv, @NonNull TextView expandOrCollapseTv,
      @NonNull TextView hotPointDetailDescTv, @NonNull TextView hotPointDetailTv,
      @NonNull CustomDrawableSizeTextView hotPointRankTv, @NonNull TextView hotPointTitleTv,
      @NonNull TextView hotTv, @NonNull RecyclerView picRv, @NonNull TextView pvTv,
      @NonNull TextView toListTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.detailBarrier = detailBarrier;
    this.detailCl = detailCl;
    this.detailCommentTv = detailCommentTv;
    this.expandOrCollapseTv = expandOrCollapseTv;
    this.hotPointDetailDescTv = hotPointDetailDescTv;
    this.hotPointDetailTv = hotPointDetailTv;
    this.hotPointRankTv = hotPointRankTv;
    this.hotPointTitleTv = hotPointTitleTv;
    this.hotTv = hotTv;
    this.picRv = picRv;
    this.pvTv = pvTv;
    this.toListTv = toListTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with an
    // explicit message before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's children
    // land directly inside it; the return value is not needed because parent already holds them.
    inflater.inflate(R.layout.view_hot_point_detail, parent);
    // Binding against parent means getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup fails and control breaks out of the
    // block it still names the view that was missing.
    int id;
    // Labeled block used as a jump target: any missing view breaks out to the error path below,
    // skipping the constructor call.
    missingId: {
      id = R.id.dateTv;
      // Lookups run in this fixed order and stop at the first failure; for example, if both dateTv
      // and picRv were absent, only dateTv would be reported.
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detailBarrier;
      Barrier detailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailBarrier == null) {
        break missingId;
      }

      id = R.id.detailCl;
      ConstraintLayout detailCl = ViewBindings.findChildViewById(rootView, id);
      if (detailCl == null) {
        break missingId;
      }

      id = R.id.detailCommentTv;
      TextView detailCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentTv == null) {
        break missingId;
      }

      id = R.id.expandOrCollapseTv;
      TextView expandOrCollapseTv = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseTv == null) {
        break missingId;
      }

      id = R.id.hotPointDetailDescTv;
      TextView hotPointDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointDetailDescTv == null) {
        break missingId;
      }

      id = R.id.hotPointDetailTv;
      TextView hotPointDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointDetailTv == null) {
        break missingId;
      }

      id = R.id.hotPointRankTv;
      // Typed as CustomDrawableSizeTextView, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      CustomDrawableSizeTextView hotPointRankTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointRankTv == null) {
        break missingId;
      }

      id = R.id.hotPointTitleTv;
      TextView hotPointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointTitleTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.picRv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.pvTv;
      TextView pvTv = ViewBindings.findChildViewById(rootView, id);
      if (pvTv == null) {
        break missingId;
      }

      id = R.id.toListTv;
      TextView toListTv = ViewBindings.findChildViewById(rootView, id);
      if (toListTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ViewHotPointDetailBinding(rootView, dateTv, detailBarrier, detailCl,
          detailCommentTv, expandOrCollapseTv, hotPointDetailDescTv, hotPointDetailTv,
          hotPointRankTv, hotPointTitleTv, hotTv, picRv, pvTv, toListTv);
    }
    // getResourceName gives "package:type/entry", e.g. "cn.com.dalbelia.android.browser:id/dateTv".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers handling layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
