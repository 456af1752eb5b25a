/*
 * Binds the recommend_top_icon_recyclerview_item layout, a LinearLayout root with one text view
 * and one image view, and also exposes that root as the public field item. bind, reached from both
 * inflate overloads, finds the two children and builds the holder. It throws when either child is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'recommend_top_icon_recyclerview_item'.
 */
public final class RecommendTopIconRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled in by bind by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView idRecommendTip;

  @NonNull
  public final ImageView recommendIconImage;

  private RecommendTopIconRecyclerviewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item, @NonNull TextView idRecommendTip, @NonNull ImageView recommendIconImage) {
    this.rootView = rootView;
    this.item = item;
    this.idRecommendTip = idRecommendTip;
    this.recommendIconImage = recommendIconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTopIconRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTopIconRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate plus the manual addView gives the root parent-based layout params
    // either way; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recommend_top_icon_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTopIconRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id_recommend_tip is checked before recommend_icon_image, so when both are missing the
    // message names id_recommend_tip.
    missingId: {
      id = R.id.id_recommend_tip;
      TextView idRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendTip == null) {
        break missingId;
      }

      id = R.id.recommend_icon_image;
      ImageView recommendIconImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendIconImage == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout item = (LinearLayout) rootView;

      return new RecommendTopIconRecyclerviewItemBinding((LinearLayout) rootView, item, idRecommendTip, recommendIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
