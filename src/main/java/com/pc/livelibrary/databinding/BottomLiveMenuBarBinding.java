/*
 * Exposes the views of the bottom_live_menu_bar layout as typed final fields. The layout has a
 * LinearLayoutCompat root holding text and image views, an animation view, two card containers and
 * a video progress bar. Both inflate overloads pass the inflated tree to bind. bind looks up
 * twenty-five children in a fixed order and throws on the first one that is absent. The private
 * constructor runs only once all lookups succeed. The root is exposed both through getRoot and as
 * idLayoutContent, and both refer to the same object.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.pc.livelibrary.R;
import com.pc.livelibrary.widget.LiveVideoProgressBar;

public final class BottomLiveMenuBarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored in idLayoutContent by bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idAllBtn;

  @NonNull
  public final AppCompatTextView idBarrageOff;

  /**
   * PCImageView comes from a separate widget library; the layout element with this id must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PCImageView idCarAdImage;

  @NonNull
  public final AppCompatImageView idCarImage;

  @NonNull
  public final LottieAnimationView idCarImageBg;

  @NonNull
  public final FrameLayout idCarImageLayout;

  @NonNull
  public final AppCompatTextView idCarNumberBtn;

  @NonNull
  public final LinearLayoutCompat idCarStatusLayout;

  /**
   * Filled by casting the root rather than by an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayoutCompat idLayoutContent;

  @NonNull
  public final PCImageView idLiveAdCarSeriesClose;

  @NonNull
  public final AppCompatTextView idLiveAdCarSeriesDepreciate;

  @NonNull
  public final AppCompatTextView idLiveAdCarSeriesName;

  @NonNull
  public final AppCompatTextView idLiveAdCarSeriesPrice;

  @NonNull
  public final AppCompatTextView idLiveAdCarSeriesPriceBtn;

  @NonNull
  public final PCImageView idLiveAdClose;

  @NonNull
  public final PCImageView idLiveAdImage;

  @NonNull
  public final CardView idLiveAdLayout;

  @NonNull
  public final CardView idLiveCarSeriesAdLayout;

  @NonNull
  public final AppCompatTextView idLiveDiscounts;

  @NonNull
  public final PCImageView idLiveMore;

  @NonNull
  public final PCImageView idLiveShare;

  @NonNull
  public final AppCompatTextView idReplyBtn;

  /**
   * Must be a LiveVideoProgressBar or subclass in the layout, for the same cast reason as the
   * other typed fields.
   */
  @NonNull
  public final LiveVideoProgressBar idVideoProgressbar;

  /**
   * Declared as plain View, so any view class carrying this id is accepted, whereas every other
   * field requires a matching widget class.
   */
  @NonNull
  public final View mBottomPadding;

  @NonNull
  public final PCImageView mCarTopIcon;

  @NonNull
  public final LinearLayoutCompat mLiveLeftLayout;

  /**
   * Reached only from bind after all twenty-five lookups returned non-null views; fields are
   * assigned strictly by position.
   */
  private BottomLiveMenuBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idAllBtn, @NonNull AppCompatTextView idBarrageOff,
      @NonNull PCImageView idCarAdImage, @NonNull AppCompatImageView idCarImage,
      @NonNull LottieAnimationView idCarImageBg, @NonNull FrameLayout idCarImageLayout,
      @NonNull AppCompatTextView idCarNumberBtn, @NonNull LinearLayoutCompat idCarStatusLayout,
      @NonNull LinearLayoutCompat idLayoutContent, @NonNull PCImageView idLiveAdCarSeriesClose,
      @NonNull AppCompatTextView idLiveAdCarSeriesDepreciate,
      @NonNull AppCompatTextView idLiveAdCarSeriesName,
      @NonNull AppCompatTextView idLiveAdCarSeriesPrice,
      @NonNull AppCompatTextView idLiveAdCarSeriesPriceBtn, @NonNull PCImageView idLiveAdClose,
      @NonNull PCImageView idLiveAdImage, @NonNull CardView idLiveAdLayout,
      @NonNull CardView idLiveCarSeriesAdLayout, @NonNull AppCompatTextView idLiveDiscounts,
      @NonNull PCImageView idLiveMore, @NonNull PCImageView idLiveShare,
      @NonNull AppCompatTextView idReplyBtn, @NonNull LiveVideoProgressBar idVideoProgressbar,
      @NonNull View mBottomPadding, @NonNull PCImageView mCarTopIcon,
      @NonNull LinearLayoutCompat mLiveLeftLayout) {
    this.rootView = rootView;
    this.idAllBtn = idAllBtn;
    this.idBarrageOff = idBarrageOff;
    this.idCarAdImage = idCarAdImage;
    this.idCarImage = idCarImage;
    this.idCarImageBg = idCarImageBg;
    this.idCarImageLayout = idCarImageLayout;
    this.idCarNumberBtn = idCarNumberBtn;
    this.idCarStatusLayout = idCarStatusLayout;
    this.idLayoutContent = idLayoutContent;
    this.idLiveAdCarSeriesClose = idLiveAdCarSeriesClose;
    this.idLiveAdCarSeriesDepreciate = idLiveAdCarSeriesDepreciate;
    this.idLiveAdCarSeriesName = idLiveAdCarSeriesName;
    this.idLiveAdCarSeriesPrice = idLiveAdCarSeriesPrice;
    this.idLiveAdCarSeriesPriceBtn = idLiveAdCarSeriesPriceBtn;
    this.idLiveAdClose = idLiveAdClose;
    this.idLiveAdImage = idLiveAdImage;
    this.idLiveAdLayout = idLiveAdLayout;
    this.idLiveCarSeriesAdLayout = idLiveCarSeriesAdLayout;
    this.idLiveDiscounts = idLiveDiscounts;
    this.idLiveMore = idLiveMore;
    this.idLiveShare = idLiveShare;
    this.idReplyBtn = idReplyBtn;
    this.idVideoProgressbar = idVideoProgressbar;
    this.mBottomPadding = mBottomPadding;
    this.mCarTopIcon = mCarTopIcon;
    this.mLiveLeftLayout = mLiveLeftLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static BottomLiveMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLiveMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.bottom_live_menu_bar, parent, false);
    // A true flag with a null parent ends in a NullPointerException, since parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the resource names, from id_all_btn to
   * m_live_left_layout, so when several views are absent the message names the alphabetically
   * first one.
   */
  @NonNull
  public static BottomLiveMenuBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_all_btn;
      // The lookup's type comes from the assignment, so a view with this id of another class
      // throws ClassCastException here rather than being reported as missing.
      AppCompatTextView idAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (idAllBtn == null) {
        break missingId;
      }

      id = R.id.id_barrage_off;
      AppCompatTextView idBarrageOff = ViewBindings.findChildViewById(rootView, id);
      if (idBarrageOff == null) {
        break missingId;
      }

      id = R.id.id_car_ad_image;
      PCImageView idCarAdImage = ViewBindings.findChildViewById(rootView, id);
      if (idCarAdImage == null) {
        break missingId;
      }

      id = R.id.id_car_image;
      AppCompatImageView idCarImage = ViewBindings.findChildViewById(rootView, id);
      if (idCarImage == null) {
        break missingId;
      }

      id = R.id.id_car_image_bg;
      LottieAnimationView idCarImageBg = ViewBindings.findChildViewById(rootView, id);
      if (idCarImageBg == null) {
        break missingId;
      }

      id = R.id.id_car_image_layout;
      FrameLayout idCarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCarImageLayout == null) {
        break missingId;
      }

      id = R.id.id_car_number_btn;
      AppCompatTextView idCarNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (idCarNumberBtn == null) {
        break missingId;
      }

      id = R.id.id_car_status_layout;
      LinearLayoutCompat idCarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCarStatusLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing view among the first eight is reported before a
      // wrong root type. A root that is not a LinearLayoutCompat then throws ClassCastException
      // even if later views are also missing.
      LinearLayoutCompat idLayoutContent = (LinearLayoutCompat) rootView;

      id = R.id.id_live_ad_car_series_close;
      PCImageView idLiveAdCarSeriesClose = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdCarSeriesClose == null) {
        break missingId;
      }

      id = R.id.id_live_ad_car_series_depreciate;
      AppCompatTextView idLiveAdCarSeriesDepreciate = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdCarSeriesDepreciate == null) {
        break missingId;
      }

      id = R.id.id_live_ad_car_series_name;
      AppCompatTextView idLiveAdCarSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdCarSeriesName == null) {
        break missingId;
      }

      id = R.id.id_live_ad_car_series_price;
      AppCompatTextView idLiveAdCarSeriesPrice = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdCarSeriesPrice == null) {
        break missingId;
      }

      id = R.id.id_live_ad_car_series_price_btn;
      AppCompatTextView idLiveAdCarSeriesPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdCarSeriesPriceBtn == null) {
        break missingId;
      }

      id = R.id.id_live_ad_close;
      PCImageView idLiveAdClose = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdClose == null) {
        break missingId;
      }

      id = R.id.id_live_ad_image;
      PCImageView idLiveAdImage = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdImage == null) {
        break missingId;
      }

      id = R.id.id_live_ad_layout;
      CardView idLiveAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLiveAdLayout == null) {
        break missingId;
      }

      id = R.id.id_live_car_series_ad_layout;
      CardView idLiveCarSeriesAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLiveCarSeriesAdLayout == null) {
        break missingId;
      }

      id = R.id.id_live_discounts;
      AppCompatTextView idLiveDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (idLiveDiscounts == null) {
        break missingId;
      }

      id = R.id.id_live_more;
      PCImageView idLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (idLiveMore == null) {
        break missingId;
      }

      id = R.id.id_live_share;
      PCImageView idLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (idLiveShare == null) {
        break missingId;
      }

      id = R.id.id_reply_btn;
      AppCompatTextView idReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (idReplyBtn == null) {
        break missingId;
      }

      id = R.id.id_video_progressbar;
      LiveVideoProgressBar idVideoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (idVideoProgressbar == null) {
        break missingId;
      }

      id = R.id.m_bottom_padding;
      // Because the target type is View, this lookup can only fail by absence, never by class
      // mismatch.
      View mBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (mBottomPadding == null) {
        break missingId;
      }

      id = R.id.m_car_top_icon;
      PCImageView mCarTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (mCarTopIcon == null) {
        break missingId;
      }

      id = R.id.m_live_left_layout;
      LinearLayoutCompat mLiveLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiveLeftLayout == null) {
        break missingId;
      }

      // Many arguments share a type, such as the AppCompatTextView and PCImageView groups, so
      // reordering them would compile yet wire the wrong views; keep this order aligned with the
      // constructor.
      return new BottomLiveMenuBarBinding((LinearLayoutCompat) rootView, idAllBtn, idBarrageOff,
          idCarAdImage, idCarImage, idCarImageBg, idCarImageLayout, idCarNumberBtn,
          idCarStatusLayout, idLayoutContent, idLiveAdCarSeriesClose, idLiveAdCarSeriesDepreciate,
          idLiveAdCarSeriesName, idLiveAdCarSeriesPrice, idLiveAdCarSeriesPriceBtn, idLiveAdClose,
          idLiveAdImage, idLiveAdLayout, idLiveCarSeriesAdLayout, idLiveDiscounts, idLiveMore,
          idLiveShare, idReplyBtn, idVideoProgressbar, mBottomPadding, mCarTopIcon,
          mLiveLeftLayout);
    }
    // Only reached by a break, with id still holding the first missing view's resource id, whose
    // full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
