/*
 * Binds the views of the item_live_banner layout: inflate builds the view tree, bind finds each
 * required child by resource id and stops at the first one absent, and the resulting object holds
 * final references to the root and its children. The root ConstraintLayout also serves as
 * idLayoutContent, so both point at the same view. Callers read the public fields after one
 * inflate or bind call, and nothing in the holder changes after construction.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

/**
 * A view binding class for the layout {@code item_live_banner.xml}.
 */
@SuppressWarnings("all")
public final class ItemLiveBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in idLayoutContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout idLayoutContent;

  @NonNull
  public final AppCompatTextView idLiveContent;

  @NonNull
  public final PCImageView idLiveImage;

  @NonNull
  public final CardView idLiveImageLayout;

  @NonNull
  public final AppCompatTextView idLivePeopleNum;

  @NonNull
  public final AppCompatTextView idLiveStatus;

  @NonNull
  public final AppCompatTextView idLiveTime;

  @NonNull
  public final LinearLayoutCompat idLiveTipLayout;

  @NonNull
  public final LinearLayoutCompat idLiveingLayout;

  @NonNull
  public final PCImageView idLivingIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemLiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idLayoutContent, @NonNull AppCompatTextView idLiveContent,
      @NonNull PCImageView idLiveImage, @NonNull CardView idLiveImageLayout,
      @NonNull AppCompatTextView idLivePeopleNum, @NonNull AppCompatTextView idLiveStatus,
      @NonNull AppCompatTextView idLiveTime, @NonNull LinearLayoutCompat idLiveTipLayout,
      @NonNull LinearLayoutCompat idLiveingLayout, @NonNull PCImageView idLivingIcon) {
    this.rootView = rootView;
    this.idLayoutContent = idLayoutContent;
    this.idLiveContent = idLiveContent;
    this.idLiveImage = idLiveImage;
    this.idLiveImageLayout = idLiveImageLayout;
    this.idLivePeopleNum = idLivePeopleNum;
    this.idLiveStatus = idLiveStatus;
    this.idLiveTime = idLiveTime;
    this.idLiveTipLayout = idLiveTipLayout;
    this.idLiveingLayout = idLiveingLayout;
    this.idLivingIcon = idLivingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than the parent, and a
    // given parent only supplies layout params. Attaching happens below, so attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path while id still holds the id that
    // failed; reaching the return means every child was found.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      ConstraintLayout idLayoutContent = (ConstraintLayout) rootView;

      id = R.id.id_live_content;
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // view carries the id.
      AppCompatTextView idLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (idLiveContent == null) {
        break missingId;
      }

      id = R.id.id_live_image;
      PCImageView idLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (idLiveImage == null) {
        break missingId;
      }

      id = R.id.id_live_image_layout;
      CardView idLiveImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLiveImageLayout == null) {
        break missingId;
      }

      id = R.id.id_live_people_num;
      AppCompatTextView idLivePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (idLivePeopleNum == null) {
        break missingId;
      }

      id = R.id.id_live_status;
      AppCompatTextView idLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (idLiveStatus == null) {
        break missingId;
      }

      id = R.id.id_live_time;
      AppCompatTextView idLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (idLiveTime == null) {
        break missingId;
      }

      id = R.id.id_live_tip_layout;
      LinearLayoutCompat idLiveTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLiveTipLayout == null) {
        break missingId;
      }

      id = R.id.id_liveing_layout;
      LinearLayoutCompat idLiveingLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLiveingLayout == null) {
        break missingId;
      }

      id = R.id.id_living_icon;
      PCImageView idLivingIcon = ViewBindings.findChildViewById(rootView, id);
      if (idLivingIcon == null) {
        break missingId;
      }

      return new ItemLiveBannerBinding((ConstraintLayout) rootView, idLayoutContent, idLiveContent,
          idLiveImage, idLiveImageLayout, idLivePeopleNum, idLiveStatus, idLiveTime,
          idLiveTipLayout, idLiveingLayout, idLivingIcon);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // id_live_time child produces a name ending in id/id_live_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
