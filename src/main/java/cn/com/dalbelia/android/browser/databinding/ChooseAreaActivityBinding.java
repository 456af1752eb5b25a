/*
 * Binds the choose_area_activity layout, rooted at a RelativeLayout, to six public final fields.
 * The fields are two RelativeLayouts, a SlidingLayer, an AppCompatImageView and two ListViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks each id in order and
 * either builds the binding with every field set or throws a NullPointerException naming the first
 * id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;

public final class ChooseAreaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerContent;

  /**
   * Declared as SlidingLayer, so the view under area_list_layout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SlidingLayer areaListLayout;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under baclk_image would fail the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView baclkImage;

  /**
   * This ListView and chooseAreaListview are bound separately by their own ids, and bind does not
   * relate them to each other.
   */
  @NonNull
  public final ListView chooseAreaItemListview;

  @NonNull
  public final ListView chooseAreaListview;

  @NonNull
  public final RelativeLayout cityReaLayout;

  /**
   * Private, so instances come only from bind, with views that bind has already checked for null.
   */
  private ChooseAreaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTopBannerContent, @NonNull SlidingLayer areaListLayout,
      @NonNull AppCompatImageView baclkImage, @NonNull ListView chooseAreaItemListview,
      @NonNull ListView chooseAreaListview, @NonNull RelativeLayout cityReaLayout) {
    this.rootView = rootView;
    this.appTopBannerContent = appTopBannerContent;
    this.areaListLayout = areaListLayout;
    this.baclkImage = baclkImage;
    this.chooseAreaItemListview = chooseAreaItemListview;
    this.chooseAreaListview = chooseAreaListview;
    this.cityReaLayout = cityReaLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, narrowed from View.
    return rootView;
  }

  @NonNull
  public static ChooseAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the first id that was not found, and
      // the lookups after it do not run.
      id = R.id.app_top_banner_content;
      RelativeLayout appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }

      id = R.id.area_list_layout;
      SlidingLayer areaListLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaListLayout == null) {
        break missingId;
      }

      id = R.id.baclk_image;
      AppCompatImageView baclkImage = ViewBindings.findChildViewById(rootView, id);
      if (baclkImage == null) {
        break missingId;
      }

      id = R.id.choose_area_item_listview;
      ListView chooseAreaItemListview = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaItemListview == null) {
        break missingId;
      }

      id = R.id.choose_area_listview;
      ListView chooseAreaListview = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaListview == null) {
        break missingId;
      }

      id = R.id.city_rea_layout;
      RelativeLayout cityReaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityReaLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ChooseAreaActivityBinding((RelativeLayout) rootView, appTopBannerContent,
          areaListLayout, baclkImage, chooseAreaItemListview, chooseAreaListview, cityReaLayout);
    }
    // getResourceName gives the readable name of the failing id; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
