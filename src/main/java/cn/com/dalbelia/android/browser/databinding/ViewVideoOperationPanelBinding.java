/*
 * Binds the video operation panel, whose layout is inflated into a parent the caller supplies;
 * that parent, not the layout's top view, becomes the binding's root. inflate attaches the layout
 * and then calls bind on the parent. bind looks up sixteen child views in a fixed order and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class ViewVideoOperationPanelBinding implements ViewBinding {
  /**
   * Plain View rather than ConstraintLayout: after inflate it is the caller's parent, whatever its
   * type, and bind stores it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bigFontTv;

  @NonNull
  public final ConstraintLayout fontCl;

  @NonNull
  public final TextView middleFontTv;

  @NonNull
  public final TextView quality1Tv;

  @NonNull
  public final TextView quality2Tv;

  @NonNull
  public final TextView quality3Tv;

  @NonNull
  public final ConstraintLayout qualityCl;

  @NonNull
  public final CustomDrawableSizeTextView reportTv;

  @NonNull
  public final TextView smallFontTv;

  @NonNull
  public final TextView speed1Tv;

  @NonNull
  public final TextView speed2Tv;

  @NonNull
  public final TextView speed3Tv;

  @NonNull
  public final TextView speed4Tv;

  @NonNull
  public final TextView speed5Tv;

  @NonNull
  public final TextView speed6Tv;

  @NonNull
  public final ConstraintLayout speedCl;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ViewVideoOperationPanelBinding(@NonNull View rootView, @NonNull TextView bigFontTv,
      @NonNull ConstraintLayout fontCl, @NonNull TextView middleFontTv, @NonNull TextView quality1Tv,
      @NonNull TextView quality2Tv, @NonNull TextView quality3Tv,
      @NonNull ConstraintLayout qualityCl, @NonNull CustomDrawableSizeTextView reportTv,
      @NonNull TextView smallFontTv, @NonNull TextView speed1Tv, @NonNull TextView speed2Tv,
      @NonNull TextView speed3Tv, @NonNull TextView speed4Tv, @NonNull TextView speed5Tv,
      @NonNull TextView speed6Tv, @NonNull ConstraintLayout speedCl) {
    this.rootView = rootView;
    this.bigFontTv = bigFontTv;
    this.fontCl = fontCl;
    this.middleFontTv = middleFontTv;
    this.quality1Tv = quality1Tv;
    this.quality2Tv = quality2Tv;
    this.quality3Tv = quality3Tv;
    this.qualityCl = qualityCl;
    this.reportTv = reportTv;
    this.smallFontTv = smallFontTv;
    this.speed1Tv = speed1Tv;
    this.speed2Tv = speed2Tv;
    this.speed3Tv = speed3Tv;
    this.speed4Tv = speed4Tv;
    this.speed5Tv = speed5Tv;
    this.speed6Tv = speed6Tv;
    this.speedCl = speedCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoOperationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so there is no attach flag; calling
    // this twice on one parent adds a second set of views.
    inflater.inflate(R.layout.view_video_operation_panel, parent);
    // Binds against parent, not the value inflate returned, so the lookups search everything under
    // parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewVideoOperationPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Sixteen lookups follow in this order; if, say, bigFontTv and fontCl exist but middleFontTv
      // does not, the error names middleFontTv regardless of what comes after.
      id = R.id.bigFontTv;
      TextView bigFontTv = ViewBindings.findChildViewById(rootView, id);
      if (bigFontTv == null) {
        break missingId;
      }

      id = R.id.fontCl;
      ConstraintLayout fontCl = ViewBindings.findChildViewById(rootView, id);
      if (fontCl == null) {
        break missingId;
      }

      id = R.id.middleFontTv;
      TextView middleFontTv = ViewBindings.findChildViewById(rootView, id);
      if (middleFontTv == null) {
        break missingId;
      }

      id = R.id.quality1Tv;
      TextView quality1Tv = ViewBindings.findChildViewById(rootView, id);
      if (quality1Tv == null) {
        break missingId;
      }

      id = R.id.quality2Tv;
      TextView quality2Tv = ViewBindings.findChildViewById(rootView, id);
      if (quality2Tv == null) {
        break missingId;
      }

      id = R.id.quality3Tv;
      TextView quality3Tv = ViewBindings.findChildViewById(rootView, id);
      if (quality3Tv == null) {
        break missingId;
      }

      id = R.id.qualityCl;
      ConstraintLayout qualityCl = ViewBindings.findChildViewById(rootView, id);
      if (qualityCl == null) {
        break missingId;
      }

      // reportTv must be a CustomDrawableSizeTextView; a plain TextView with this id would make
      // the assignment fail with ClassCastException.
      id = R.id.reportTv;
      CustomDrawableSizeTextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.smallFontTv;
      TextView smallFontTv = ViewBindings.findChildViewById(rootView, id);
      if (smallFontTv == null) {
        break missingId;
      }

      id = R.id.speed1Tv;
      TextView speed1Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed1Tv == null) {
        break missingId;
      }

      id = R.id.speed2Tv;
      TextView speed2Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed2Tv == null) {
        break missingId;
      }

      id = R.id.speed3Tv;
      TextView speed3Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed3Tv == null) {
        break missingId;
      }

      id = R.id.speed4Tv;
      TextView speed4Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed4Tv == null) {
        break missingId;
      }

      id = R.id.speed5Tv;
      TextView speed5Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed5Tv == null) {
        break missingId;
      }

      id = R.id.speed6Tv;
      TextView speed6Tv = ViewBindings.findChildViewById(rootView, id);
      if (speed6Tv == null) {
        break missingId;
      }

      id = R.id.speedCl;
      ConstraintLayout speedCl = ViewBindings.findChildViewById(rootView, id);
      if (speedCl == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; rootView goes in uncast, so any View type
      // works as the root here.
      return new ViewVideoOperationPanelBinding(rootView, bigFontTv, fontCl, middleFontTv,
          quality1Tv, quality2Tv, quality3Tv, qualityCl, reportTv, smallFontTv, speed1Tv, speed2Tv,
          speed3Tv, speed4Tv, speed5Tv, speed6Tv, speedCl);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
