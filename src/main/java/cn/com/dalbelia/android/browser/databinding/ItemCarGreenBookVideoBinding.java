/*
 * Binds item_car_green_book_video, a ConstraintLayout holding two ImageViews, a title TextView and
 * a CardView, to typed fields. inflate inflates the layout and hands the root to bind, which finds
 * the four children in declaration order. bind stops at the first missing child and throws with
 * its resource name. The root ConstraintLayout is exposed twice, through getRoot and through
 * videoItem.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarGreenBookVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView selectedHint;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView topContainer;

  /**
   * This is the same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout videoItem;

  private ItemCarGreenBookVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull ImageView selectedHint, @NonNull TextView titleTv,
      @NonNull CardView topContainer, @NonNull ConstraintLayout videoItem) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.selectedHint = selectedHint;
    this.titleTv = titleTv;
    this.topContainer = topContainer;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGreenBookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes have nothing to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_green_book_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.selectedHint;
      ImageView selectedHint = ViewBindings.findChildViewById(rootView, id);
      if (selectedHint == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The resource id is top_container while the field is topContainer; the lookup follows the
      // id in the layout.
      id = R.id.top_container;
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be reported missing. A root of another type
      // fails this cast with ClassCastException.
      ConstraintLayout videoItem = (ConstraintLayout) rootView;

      return new ItemCarGreenBookVideoBinding((ConstraintLayout) rootView, coverIv, selectedHint,
          titleTv, topContainer, videoItem);
    }
    // For example, with coverIv and selectedHint found but titleTv absent, id is R.id.titleTv and
    // the message ends in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
