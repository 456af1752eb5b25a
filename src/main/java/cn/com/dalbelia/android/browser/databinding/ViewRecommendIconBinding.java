/*
 * Binds the view_recommend_icon layout's helper view, image and tip text to final fields. inflate
 * attaches the layout's views to a required parent and then binds that parent, so the container
 * becomes the root. bind searches for the three IDs in order and either constructs the binding or
 * throws an exception naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendIconBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View helpView;

  @NonNull
  public final ImageView recommendIconIv;

  @NonNull
  public final TextView recommendIconTip;

  private ViewRecommendIconBinding(@NonNull View rootView, @NonNull View helpView,
      @NonNull ImageView recommendIconIv, @NonNull TextView recommendIconTip) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.recommendIconIv = recommendIconIv;
    this.recommendIconTip = recommendIconTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent is what gets
    // bound.
    inflater.inflate(R.layout.view_recommend_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. A break leaves id at the first missing view, with helpView
    // checked before the image and the tip.
    missingId: {
      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.recommendIconIv;
      // The generic lookup is cast to ImageView on assignment. A view with this ID but another
      // type throws ClassCastException.
      ImageView recommendIconIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIconIv == null) {
        break missingId;
      }

      id = R.id.recommendIconTip;
      TextView recommendIconTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendIconTip == null) {
        break missingId;
      }

      return new ViewRecommendIconBinding(rootView, helpView, recommendIconIv, recommendIconTip);
    }
    // For example, a missing recommendIconTip produces a message ending :id/recommendIconTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
