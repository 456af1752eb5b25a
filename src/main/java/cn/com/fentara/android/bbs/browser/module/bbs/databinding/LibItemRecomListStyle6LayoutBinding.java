/*
 * Gives typed access to the lib_item_recom_list_style6_layout row, a LinearLayout root holding a
 * HorizontalGallery, a FrameLayout, a FocuseCircleView, a TextView and a plain View. Both inflate
 * overloads build the tree and call bind. bind looks up the five children in a fixed order and
 * builds the holder only when all exist; otherwise it throws with the first missing id's resource
 * name. The fields are final and never null on a built holder.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.FocuseCircleView;
import cn.com.fentara.android.bbs.common.ui.HorizontalGallery;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code lib_item_recom_list_style6_layout}</li>
 * </ul>
 */
public final class LibItemRecomListStyle6LayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is unchecked, so the layout must hold a HorizontalGallery or a subclass
   * under R.id.bbs_square_gallery, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final HorizontalGallery bbsSquareGallery;

  @NonNull
  public final FrameLayout bbsSquareGalleryFrame;

  @NonNull
  public final FocuseCircleView bbsSquareGalleryPoint;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.viewline_hot_acvitity.
   */
  @NonNull
  public final View viewlineHotAcvitity;

  /**
   * Private; bind calls it only after every lookup returned a view, so no argument is null.
   */
  private LibItemRecomListStyle6LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGallery bbsSquareGallery, @NonNull FrameLayout bbsSquareGalleryFrame,
      @NonNull FocuseCircleView bbsSquareGalleryPoint, @NonNull TextView tvLine,
      @NonNull View viewlineHotAcvitity) {
    this.rootView = rootView;
    this.bbsSquareGallery = bbsSquareGallery;
    this.bbsSquareGalleryFrame = bbsSquareGalleryFrame;
    this.bbsSquareGalleryPoint = bbsSquareGalleryPoint;
    this.tvLine = tvLine;
    this.viewlineHotAcvitity = viewlineHotAcvitity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemRecomListStyle6LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemRecomListStyle6LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that only when asked, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.lib_item_recom_list_style6_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemRecomListStyle6LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup jumps past the constructor call with id left at that lookup's value. For
    // example, with the gallery and its frame found but not the point view, id is
    // R.id.bbs_square_gallery_point.
    missingId: {
      id = R.id.bbs_square_gallery;
      HorizontalGallery bbsSquareGallery = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareGallery == null) {
        break missingId;
      }

      id = R.id.bbs_square_gallery_frame;
      FrameLayout bbsSquareGalleryFrame = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareGalleryFrame == null) {
        break missingId;
      }

      id = R.id.bbs_square_gallery_point;
      FocuseCircleView bbsSquareGalleryPoint = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareGalleryPoint == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.viewline_hot_acvitity;
      View viewlineHotAcvitity = ViewBindings.findChildViewById(rootView, id);
      if (viewlineHotAcvitity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which happens before
      // any field is stored.
      return new LibItemRecomListStyle6LayoutBinding((LinearLayout) rootView, bbsSquareGallery,
          bbsSquareGalleryFrame, bbsSquareGalleryPoint, tvLine, viewlineHotAcvitity);
    }
    // getResourceName turns the numeric id into a readable name, so the exception points to the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
