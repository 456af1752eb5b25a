/*
 * Wraps the share live card layout so callers get typed references to its eighteen child views
 * plus its RelativeLayout root. Both inflate overloads build the view tree from
 * R.layout.layout_share_live_card and pass it to bind. bind can also take a tree created
 * elsewhere. It looks up each child by ID in a fixed order and calls the private constructor only
 * after every lookup has succeeded. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds a null reference.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutShareLiveCardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot; bind casts the view
   * it receives to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup in bind that has already
   * rejected null, so callers can use them without null checks.
   */
  @NonNull
  public final TextView cardBrand;

  @NonNull
  public final ImageView cardHeadImage;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout liveDateLayout;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final RelativeLayout rlyCardContainer;

  @NonNull
  public final RelativeLayout rlyTime;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so that instances come only from bind, after all eighteen lookups have returned
   * non-null; it just stores the references.
   */
  private LayoutShareLiveCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardBrand,
      @NonNull ImageView cardHeadImage, @NonNull RelativeLayout coverLayout,
      @NonNull ImageView ivAnnounce, @NonNull AppCompatImageView ivCover, @NonNull ImageView ivLive,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout liveDateLayout,
      @NonNull LinearLayout llCardContainer, @NonNull RelativeLayout rlyCardContainer,
      @NonNull RelativeLayout rlyTime, @NonNull TextView tvCalendar, @NonNull TextView tvDesc,
      @NonNull TextView tvNick, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.cardHeadImage = cardHeadImage;
    this.coverLayout = coverLayout;
    this.ivAnnounce = ivAnnounce;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.ivQrCode = ivQrCode;
    this.liveDateLayout = liveDateLayout;
    this.llCardContainer = llCardContainer;
    this.rlyCardContainer = rlyCardContainer;
    this.rlyTime = rlyTime;
    this.tvCalendar = tvCalendar;
    this.tvDesc = tvDesc;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutShareLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root instead of the parent, while a non-null parent still supplies layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_share_live_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eighteen children are found; the labelled block lets any failed
   * lookup jump straight to the error path with id still holding the ID that failed.
   */
  @NonNull
  public static LayoutShareLiveCardBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the last ID tried.
    int id;
    missingId: {
      id = R.id.card_brand;
      // findChildViewById searches the descendants of rootView, so a view carrying one of these
      // IDs must sit inside the root, not be the root.
      TextView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.card_head_image;
      ImageView cardHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadImage == null) {
        // For example, if card_brand is found but card_head_image is not, control leaves the block
        // here and the remaining sixteen lookups never run.
        break missingId;
      }

      id = R.id.cover_layout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.iv_announce;
      ImageView ivAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.live_date_layout;
      RelativeLayout liveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.rly_card_container;
      RelativeLayout rlyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlyCardContainer == null) {
        break missingId;
      }

      id = R.id.rly_time;
      RelativeLayout rlyTime = ViewBindings.findChildViewById(rootView, id);
      if (rlyTime == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here even after every lookup has passed.
      return new LayoutShareLiveCardBinding((RelativeLayout) rootView, cardBrand, cardHeadImage,
          coverLayout, ivAnnounce, ivCover, ivLive, ivQrCode, liveDateLayout, llCardContainer,
          rlyCardContainer, rlyTime, tvCalendar, tvDesc, tvNick, tvTime, tvTip, tvTitle, tvWeek);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so if only the last lookup
    // failed the message ends in id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view ends in this exception, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
