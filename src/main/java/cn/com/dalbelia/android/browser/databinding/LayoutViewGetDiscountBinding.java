/*
 * Binds a ConstraintLayout-rooted layout to nineteen required child fields: four inner
 * ConstraintLayouts, two RecyclerViews, three ImageViews, nine TextViews and one EditText. inflate
 * creates the tree and defers to bind. bind resolves the ids in alphabetical field order and
 * either returns a holder with every field set or throws for the first id it cannot find.
 * Containers and the views nested in them are separate fields, and the holder records no link
 * between them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewGetDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  /**
   * Inner ConstraintLayouts are found by id like any leaf view, so one lookup can reach a
   * container and others can reach views nested inside it.
   */
  @NonNull
  public final ConstraintLayout carInfoCl;

  @NonNull
  public final ImageView carIv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final TextView carPriceTv;

  @NonNull
  public final TextView carStyleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout dealerDiscountCl;

  @NonNull
  public final RecyclerView dealerDiscountRv;

  @NonNull
  public final TextView dealerDiscountTv;

  @NonNull
  public final TextView getDiscountBtn;

  @NonNull
  public final TextView personalTextTv;

  @NonNull
  public final EditText phoneNumEdt;

  @NonNull
  public final ConstraintLayout platformCl;

  @NonNull
  public final TextView platformSubsidiesTv;

  @NonNull
  public final RecyclerView subsidiesRv;

  @NonNull
  public final TextView subsidiesTipTv;

  @NonNull
  public final ConstraintLayout titleBarCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all nineteen lookups are non-null, passing arguments in the
   * same order as the lookups.
   */
  private LayoutViewGetDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreeIv, @NonNull ConstraintLayout carInfoCl, @NonNull ImageView carIv,
      @NonNull TextView carNameTv, @NonNull TextView carPriceTv, @NonNull TextView carStyleTv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout dealerDiscountCl,
      @NonNull RecyclerView dealerDiscountRv, @NonNull TextView dealerDiscountTv,
      @NonNull TextView getDiscountBtn, @NonNull TextView personalTextTv,
      @NonNull EditText phoneNumEdt, @NonNull ConstraintLayout platformCl,
      @NonNull TextView platformSubsidiesTv, @NonNull RecyclerView subsidiesRv,
      @NonNull TextView subsidiesTipTv, @NonNull ConstraintLayout titleBarCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.carInfoCl = carInfoCl;
    this.carIv = carIv;
    this.carNameTv = carNameTv;
    this.carPriceTv = carPriceTv;
    this.carStyleTv = carStyleTv;
    this.closeIv = closeIv;
    this.dealerDiscountCl = dealerDiscountCl;
    this.dealerDiscountRv = dealerDiscountRv;
    this.dealerDiscountTv = dealerDiscountTv;
    this.getDiscountBtn = getDiscountBtn;
    this.personalTextTv = personalTextTv;
    this.phoneNumEdt = phoneNumEdt;
    this.platformCl = platformCl;
    this.platformSubsidiesTv = platformSubsidiesTv;
    this.subsidiesRv = subsidiesRv;
    this.subsidiesTipTv = subsidiesTipTv;
    this.titleBarCl = titleBarCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not carInfoCl or any other inner one, which have their
    // own fields.
    return rootView;
  }

  @NonNull
  public static LayoutViewGetDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewGetDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, so bind sees the same standalone tree
    // either way; parent.addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_get_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewGetDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With nineteen checks in sequence, a layout missing both closeIv and titleTv reports closeIv,
    // because it is checked seventh and titleTv last.
    missingId: {
      id = R.id.agreeIv;
      // The lookup is generic, so a view with this id but the wrong class fails with
      // ClassCastException at the assignment, not with the missing-view error.
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.carInfoCl;
      ConstraintLayout carInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (carInfoCl == null) {
        break missingId;
      }

      id = R.id.carIv;
      ImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.carNameTv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.carPriceTv;
      TextView carPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carPriceTv == null) {
        break missingId;
      }

      id = R.id.carStyleTv;
      TextView carStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (carStyleTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dealerDiscountCl;
      ConstraintLayout dealerDiscountCl = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountCl == null) {
        break missingId;
      }

      id = R.id.dealerDiscountRv;
      RecyclerView dealerDiscountRv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountRv == null) {
        break missingId;
      }

      id = R.id.dealerDiscountTv;
      TextView dealerDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDiscountTv == null) {
        break missingId;
      }

      id = R.id.getDiscountBtn;
      TextView getDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDiscountBtn == null) {
        break missingId;
      }

      id = R.id.personalTextTv;
      TextView personalTextTv = ViewBindings.findChildViewById(rootView, id);
      if (personalTextTv == null) {
        break missingId;
      }

      id = R.id.phoneNumEdt;
      EditText phoneNumEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdt == null) {
        break missingId;
      }

      id = R.id.platformCl;
      ConstraintLayout platformCl = ViewBindings.findChildViewById(rootView, id);
      if (platformCl == null) {
        break missingId;
      }

      id = R.id.platformSubsidiesTv;
      TextView platformSubsidiesTv = ViewBindings.findChildViewById(rootView, id);
      if (platformSubsidiesTv == null) {
        break missingId;
      }

      id = R.id.subsidiesRv;
      RecyclerView subsidiesRv = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesRv == null) {
        break missingId;
      }

      id = R.id.subsidiesTipTv;
      TextView subsidiesTipTv = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesTipTv == null) {
        break missingId;
      }

      id = R.id.titleBarCl;
      ConstraintLayout titleBarCl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only the root is cast explicitly here; it must be a ConstraintLayout.
      return new LayoutViewGetDiscountBinding((ConstraintLayout) rootView, agreeIv, carInfoCl,
          carIv, carNameTv, carPriceTv, carStyleTv, closeIv, dealerDiscountCl, dealerDiscountRv,
          dealerDiscountTv, getDiscountBtn, personalTextTv, phoneNumEdt, platformCl,
          platformSubsidiesTv, subsidiesRv, subsidiesTipTv, titleBarCl, titleTv);
    }
    // Builds the message from the id left by the failed check, for example one ending in
    // id/closeIv; the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
