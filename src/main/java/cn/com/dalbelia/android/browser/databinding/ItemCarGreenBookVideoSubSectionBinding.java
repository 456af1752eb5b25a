/*
 * Binds item_car_green_book_video_sub_section, a ConstraintLayout with a TextView and two plain
 * Views, to typed fields. inflate inflates the layout and calls bind, which resolves lineLeft,
 * lineRight and secondSectionTv in that order. The binding is built only if all three exist; the
 * first one missing is reported by resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarGreenBookVideoSubSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed only as View, so a widget of any class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView secondSectionTv;

  private ItemCarGreenBookVideoSubSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView secondSectionTv) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.secondSectionTv = secondSectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGreenBookVideoSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookVideoSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_green_book_video_sub_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookVideoSubSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.lineLeft;
      // findChildViewById searches below the root, so this id placed on the root itself would not
      // be found here.
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.secondSectionTv;
      TextView secondSectionTv = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionTv == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; a root that is not a
      // ConstraintLayout then fails the cast.
      return new ItemCarGreenBookVideoSubSectionBinding((ConstraintLayout) rootView, lineLeft,
          lineRight, secondSectionTv);
    }
    // If lineLeft exists but lineRight does not, id still holds R.id.lineRight and the message
    // names id/lineRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
