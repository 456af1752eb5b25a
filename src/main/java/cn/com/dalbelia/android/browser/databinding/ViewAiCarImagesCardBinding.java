/*
 * Binds view_ai_car_images_card. inflate attaches the layout to a required parent, then bind finds
 * three ImageFilterView images, a VisitMoreView and a plain View under that parent. It stores them
 * with the parent as root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.VisitMoreView;

public final class ViewAiCarImagesCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView ivImg1;

  @NonNull
  public final ImageFilterView ivImg2;

  @NonNull
  public final ImageFilterView ivImg3;

  @NonNull
  public final VisitMoreView more;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View moreSlot;

  private ViewAiCarImagesCardBinding(@NonNull View rootView, @NonNull ImageFilterView ivImg1,
      @NonNull ImageFilterView ivImg2, @NonNull ImageFilterView ivImg3,
      @NonNull VisitMoreView more, @NonNull View moreSlot) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.more = more;
    this.moreSlot = moreSlot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent up front. Inflating attaches the layout to parent, and bind then reads
   * the views back from parent, so a second call on the same parent adds the layout a second time.
   */
  @NonNull
  public static ViewAiCarImagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_images_card, parent);
    return bind(parent);
  }

  /**
   * Looks up iv_img1, iv_img2, iv_img3, more and more_slot in that order. The binding is built
   * only when all five are found; the first absent id stops the search and is the one reported.
   */
  @NonNull
  public static ViewAiCarImagesCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img1;
      ImageFilterView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageFilterView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageFilterView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.more;
      VisitMoreView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_slot;
      View moreSlot = ViewBindings.findChildViewById(rootView, id);
      if (moreSlot == null) {
        break missingId;
      }

      return new ViewAiCarImagesCardBinding(rootView, ivImg1, ivImg2, ivImg3, more, moreSlot);
    }
    // Only reached through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
