/*
 * Binds the information_main layout, whose root LinearLayout contains ImageViews, ImageButtons, a
 * TextView, a NewTabPageIndicator and a FixedViewPager. Callers get an instance through inflate,
 * which inflates the layout and calls bind, or through bind on an existing root. bind fetches
 * thirteen children by id in a fixed order, reuses the root itself as informationMain, and throws
 * at the first missing id. The result holds only final references, and getRoot is its only
 * behavior.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedViewPager;
import cn.com.fentara.android.common.widget.pageindicator.NewTabPageIndicator;

public final class InformationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraBtn;

  /**
   * A custom indicator type; the assignment in bind throws ClassCastException if the view with id
   * indicator is of another class.
   */
  @NonNull
  public final NewTabPageIndicator indicator;

  /**
   * The same object as rootView, because bind assigns the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout informationMain;

  @NonNull
  public final RelativeLayout informationMainHeadLayout;

  @NonNull
  public final View informationMainHeadLayoutLine;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final LinearLayout linearLayoutChannelDissmis;

  @NonNull
  public final ImageView logoImage;

  /**
   * rightDismiss and rightMask are ImageButtons, while leftMask is an ImageView. The layout must
   * keep these exact types, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton rightDismiss;

  @NonNull
  public final ImageButton rightMask;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textviewNote;

  @NonNull
  public final View viewLine;

  /**
   * A custom pager type, resolved through R.id.viewpager as the last lookup in bind.
   */
  @NonNull
  public final FixedViewPager viewpager;

  /**
   * Stores the references only; every argument has already passed bind's null checks.
   */
  private InformationMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraBtn,
      @NonNull NewTabPageIndicator indicator, @NonNull LinearLayout informationMain,
      @NonNull RelativeLayout informationMainHeadLayout,
      @NonNull View informationMainHeadLayoutLine, @NonNull ImageView leftMask,
      @NonNull LinearLayout linearLayoutChannelDissmis, @NonNull ImageView logoImage,
      @NonNull ImageButton rightDismiss, @NonNull ImageButton rightMask,
      @NonNull ImageView searchBtn, @NonNull TextView textviewNote, @NonNull View viewLine,
      @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.indicator = indicator;
    this.informationMain = informationMain;
    this.informationMainHeadLayout = informationMainHeadLayout;
    this.informationMainHeadLayoutLine = informationMainHeadLayoutLine;
    this.leftMask = leftMask;
    this.linearLayoutChannelDissmis = linearLayoutChannelDissmis;
    this.logoImage = logoImage;
    this.rightDismiss = rightDismiss;
    this.rightMask = rightMask;
    this.searchBtn = searchBtn;
    this.textviewNote = textviewNote;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. The manual addView below
    // attaches it, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.information_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If camera_btn and viewpager are both missing, only
    // camera_btn is named, because its lookup runs first.
    missingId: {
      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      NewTabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before any missing-view check below runs.
      LinearLayout informationMain = (LinearLayout) rootView;

      id = R.id.information_main_head_layout;
      RelativeLayout informationMainHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationMainHeadLayout == null) {
        break missingId;
      }

      id = R.id.information_main_head_layout_line;
      View informationMainHeadLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (informationMainHeadLayoutLine == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.linearLayout_channel_dissmis;
      LinearLayout linearLayoutChannelDissmis = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChannelDissmis == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.right_dismiss;
      ImageButton rightDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rightDismiss == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageButton rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.textview_note;
      TextView textviewNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewNote == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so no field is null.
      return new InformationMainBinding((LinearLayout) rootView, cameraBtn, indicator, informationMain,
          informationMainHeadLayout, informationMainHeadLayoutLine, leftMask,
          linearLayoutChannelDissmis, logoImage, rightDismiss, rightMask, searchBtn, textviewNote,
          viewLine, viewpager);
    }
    // Converts the id held at the break into its resource name, so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
