/*
 * Binds a model selection layout that has a pinned-header list, a title, a back image and a
 * divider under a RelativeLayout root. bind looks up the five children in the order shown and
 * builds the object only when all are present, otherwise throwing with the first absent id's name.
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
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

/**
 * The constructor is private, so every field is non-null once bind returns.
 */
public final class CarModelSelectLlBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinnedHeaderListView carModelList;

  /**
   * This is a child found by R.id.layout, not the root returned by getRoot, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View pinnedheaderListviewTitleDivider;

  @NonNull
  public final ImageView slidingBack;

  @NonNull
  public final TextView title;

  private CarModelSelectLlBinding(@NonNull RelativeLayout rootView,
      @NonNull PinnedHeaderListView carModelList, @NonNull RelativeLayout layout,
      @NonNull View pinnedheaderListviewTitleDivider, @NonNull ImageView slidingBack,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.carModelList = carModelList;
    this.layout = layout;
    this.pinnedheaderListviewTitleDivider = pinnedheaderListviewTitleDivider;
    this.slidingBack = slidingBack;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelSelectLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelSelectLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.car_model_select_ll, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelSelectLlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If car_model_list and title are both absent, only car_model_list is reported, because it is
    // checked first.
    missingId: {
      id = R.id.car_model_list;
      // The found view is cast to PinnedHeaderListView on assignment, so a view of another class
      // under this id throws ClassCastException instead of being treated as missing.
      PinnedHeaderListView carModelList = ViewBindings.findChildViewById(rootView, id);
      if (carModelList == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_divider;
      View pinnedheaderListviewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleDivider == null) {
        break missingId;
      }

      id = R.id.sliding_back;
      ImageView slidingBack = ViewBindings.findChildViewById(rootView, id);
      if (slidingBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new CarModelSelectLlBinding((RelativeLayout) rootView, carModelList, layout,
          pinnedheaderListviewTitleDivider, slidingBack, title);
    }
    // getResourceName turns the failed id into its full name, ending for example in
    // id/sliding_back, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
