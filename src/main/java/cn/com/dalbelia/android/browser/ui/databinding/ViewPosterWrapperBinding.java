/*
 * Typed access to the eleven required children of the view_poster_wrapper layout, including
 * background pieces, the flContent FrameLayout, two guidelines, the ivLogo and ivQrcode images and
 * several text views. inflate adds the layout's content into a required parent and binds against
 * that parent, so getRoot is the caller's container and flContent is a child inside it. bind fails
 * fast on the first child it cannot find.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewPosterWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so any view class with the bg_bottom ID satisfies the lookup.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView bottomBottomText;

  /**
   * Uses the module's CustomDrawableSizeTextView; the lookup assigns without a check, so a
   * different class under bottom_top_text throws ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView bottomTopText;

  /**
   * A FrameLayout child, distinct from the root, which is the parent passed to inflate or bind.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView topRightText;

  private ViewPosterWrapperBinding(@NonNull View rootView, @NonNull View bgBottom,
      @NonNull ImageView bgTop, @NonNull ImageView bottom, @NonNull TextView bottomBottomText,
      @NonNull CustomDrawableSizeTextView bottomTopText, @NonNull FrameLayout flContent,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrcode, @NonNull TextView topRightText) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.bottom = bottom;
    this.bottomBottomText = bottomBottomText;
    this.bottomTopText = bottomTopText;
    this.flContent = flContent;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.topRightText = topRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they are searched for in
    // parent next.
    inflater.inflate(R.layout.view_poster_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPosterWrapperBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in alphabetical ID order and stop at the first miss, leaving id on
    // that ID; a layout missing several children reports only the first of them.
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_bottom_text;
      TextView bottomBottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomBottomText == null) {
        break missingId;
      }

      id = R.id.bottom_top_text;
      CustomDrawableSizeTextView bottomTopText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopText == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.top_right_text;
      TextView topRightText = ViewBindings.findChildViewById(rootView, id);
      if (topRightText == null) {
        break missingId;
      }

      // The found views are passed positionally in the same order as the fields, and several share
      // a type, so any change to the constructor's parameter order must keep these arguments
      // aligned.
      return new ViewPosterWrapperBinding(rootView, bgBottom, bgTop, bottom, bottomBottomText,
          bottomTopText, flContent, gEnd, gStart, ivLogo, ivQrcode, topRightText);
    }
    // Builds the message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
