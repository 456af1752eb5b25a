/*
 * Binds item_car_model_spots, a ConstraintLayout with a PCImageView and three AppCompatTextViews,
 * to typed fields. inflate inflates the layout and defers to bind, which looks up id_spots_image,
 * id_spots_name, id_spots_tips1 and id_spots_tips2 in that order. A binding is built only when all
 * four exist; otherwise the first missing id is named in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemCarModelSpotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once the private constructor runs, since bind throws
   * before calling it on any missing child.
   */
  @NonNull
  public final PCImageView idSpotsImage;

  @NonNull
  public final AppCompatTextView idSpotsName;

  @NonNull
  public final AppCompatTextView idSpotsTips1;

  @NonNull
  public final AppCompatTextView idSpotsTips2;

  private ItemCarModelSpotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCImageView idSpotsImage, @NonNull AppCompatTextView idSpotsName,
      @NonNull AppCompatTextView idSpotsTips1, @NonNull AppCompatTextView idSpotsTips2) {
    this.rootView = rootView;
    this.idSpotsImage = idSpotsImage;
    this.idSpotsName = idSpotsName;
    this.idSpotsTips1 = idSpotsTips1;
    this.idSpotsTips2 = idSpotsTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes from the XML are not turned into layout
    // params, and the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_model_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelSpotsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.id_spots_image;
      PCImageView idSpotsImage = ViewBindings.findChildViewById(rootView, id);
      if (idSpotsImage == null) {
        break missingId;
      }

      id = R.id.id_spots_name;
      AppCompatTextView idSpotsName = ViewBindings.findChildViewById(rootView, id);
      if (idSpotsName == null) {
        break missingId;
      }

      id = R.id.id_spots_tips1;
      AppCompatTextView idSpotsTips1 = ViewBindings.findChildViewById(rootView, id);
      if (idSpotsTips1 == null) {
        break missingId;
      }

      id = R.id.id_spots_tips2;
      AppCompatTextView idSpotsTips2 = ViewBindings.findChildViewById(rootView, id);
      if (idSpotsTips2 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException even with all four children present.
      return new ItemCarModelSpotsBinding((ConstraintLayout) rootView, idSpotsImage, idSpotsName,
          idSpotsTips1, idSpotsTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With image, name and tips1 found but tips2 absent, id is R.id.id_spots_tips2 and the message
    // ends in id/id_spots_tips2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
