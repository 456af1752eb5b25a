/*
 * Binds the item_recommend_vr_view_holder layout, a ConstraintLayout root with one ImageView and
 * three TextViews exposed as final fields. Both inflate overloads create the view and pass it to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemRecommendVrViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other child fields, this is assigned once in the constructor and is non-null in any
   * binding that bind returns.
   */
  @NonNull
  public final TextView vrCarSerialTv;

  @NonNull
  public final ImageView vrIv;

  @NonNull
  public final TextView vrNameDescTv;

  @NonNull
  public final TextView vrTitleTv;

  private ItemRecommendVrViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vrCarSerialTv, @NonNull ImageView vrIv, @NonNull TextView vrNameDescTv,
      @NonNull TextView vrTitleTv) {
    this.rootView = rootView;
    this.vrCarSerialTv = vrCarSerialTv;
    this.vrIv = vrIv;
    this.vrNameDescTv = vrNameDescTv;
    this.vrTitleTv = vrTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVrViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVrViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; the addView call
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_vr_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVrViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is vrCarSerialTv, vrIv, vrNameDescTv, vrTitleTv; if only vrIv is missing, the
    // exception names vrIv and the last two are never searched.
    missingId: {
      id = R.id.vrCarSerialTv;
      TextView vrCarSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (vrCarSerialTv == null) {
        break missingId;
      }

      id = R.id.vrIv;
      ImageView vrIv = ViewBindings.findChildViewById(rootView, id);
      if (vrIv == null) {
        break missingId;
      }

      id = R.id.vrNameDescTv;
      TextView vrNameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vrNameDescTv == null) {
        break missingId;
      }

      id = R.id.vrTitleTv;
      TextView vrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vrTitleTv == null) {
        break missingId;
      }

      return new ItemRecommendVrViewHolderBinding((ConstraintLayout) rootView, vrCarSerialTv, vrIv,
          vrNameDescTv, vrTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
