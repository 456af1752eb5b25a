/*
 * Wraps one inflated photo-list layout and holds typed references to its root LinearLayout and six
 * child views, so callers skip repeated lookups. Both inflate overloads end in bind. bind resolves
 * every child by ID in a fixed order, then either builds the holder through the private
 * constructor or throws an exception naming the first absent ID. Instances come only from bind and
 * every reference is final, so a holder always points into the view tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotolistNightBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the bound view must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout selectedBtn;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final TextView tvPicNum;

  private PhotolistNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull GridView gridView, @NonNull View line,
      @NonNull FrameLayout selectedBtn, @NonNull TextView sendTxt, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.gridView = gridView;
    this.line = line;
    this.selectedBtn = selectedBtn;
    this.sendTxt = sendTxt;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root has no parent to resolve its layout parameters against and
   * is never attached.
   */
  @NonNull
  public static PhotolistNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attaching is done afterwards
   * with addView, and a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static PhotolistNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photolist_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotolistNightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that a break leaves id on the view that
      // failed; e.g. if the banner text is found but gridView is not, id holds R.id.gridView at
      // the break and the message names it.
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      FrameLayout selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.sendTxt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound view is not a LinearLayout, even
      // when every child was found.
      return new PhotolistNightBinding((LinearLayout) rootView, appTopBannerLeftText, gridView,
          line, selectedBtn, sendTxt, tvPicNum);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
