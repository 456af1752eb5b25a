/*
 * Binds item_car_green_book_video_section, a ConstraintLayout holding one TextView, to typed
 * fields. inflate inflates the layout and passes the root to bind, which requires sectionTv and
 * otherwise throws with its resource name.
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

public final class ItemCarGreenBookVideoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTv;

  private ItemCarGreenBookVideoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTv) {
    this.rootView = rootView;
    this.sectionTv = sectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself, and its XML layout
   * attributes get no parent to build layout params from.
   */
  @NonNull
  public static ItemCarGreenBookVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_car_green_book_video_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookVideoSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.sectionTv;
      TextView sectionTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTv == null) {
        break missingId;
      }

      return new ItemCarGreenBookVideoSectionBinding((ConstraintLayout) rootView, sectionTv);
    }
    // Only one lookup can fail, so this path always reports sectionTv, as a package:id/sectionTv
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
