/*
 * Holds typed references to the views of the item_home_recommend_intelligent_car_video layout, so
 * callers skip repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind finds every required child by id and then builds the binding through the private
 * constructor; if a child is missing, it throws an error naming the first missing id. All fields
 * are final and set once, so a binding keeps pointing at the view tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendIntelligentCarVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind casts rootView itself to RelativeLayout and stores it here, so cv and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final HorizontalRecyclerView rvRecommendIntelligentVideoGroup;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvName;

  private ItemHomeRecommendIntelligentCarVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cv, @NonNull TextView itemTitle, @NonNull ImageView ivReport,
      @NonNull HorizontalRecyclerView rvRecommendIntelligentVideoGroup,
      @NonNull TextView tvCarSerial, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cv = cv;
    this.itemTitle = itemTitle;
    this.ivReport = ivReport;
    this.rvRecommendIntelligentVideoGroup = rvRecommendIntelligentVideoGroup;
    this.tvCarSerial = tvCarSerial;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root rather than
    // the parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_recommend_intelligent_car_video, parent, false);
    // Passing attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendIntelligentCarVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.item_title;
      // Lookups run in a fixed order and stop at the first null, so only that one id is reported
      // even if later views are also missing.
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.rvRecommendIntelligentVideoGroup;
      HorizontalRecyclerView rvRecommendIntelligentVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendIntelligentVideoGroup == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeRecommendIntelligentCarVideoBinding((RelativeLayout) rootView, cv,
          itemTitle, ivReport, rvRecommendIntelligentVideoGroup, tvCarSerial, tvName);
    }
    // id still holds the value set just before the failed lookup; for example, if tvCarSerial is
    // absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
