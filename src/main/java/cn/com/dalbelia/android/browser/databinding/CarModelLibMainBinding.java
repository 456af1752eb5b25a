/*
 * Binds the car_model_lib_main layout: a LinearLayout root and thirteen descendants of mixed
 * platform, library and app view types. Both inflate overloads funnel into bind. bind resolves
 * each descendant by ID in a fixed order, starting with aiEntryView and ending with tv_indicator2,
 * and jumps to a single throw at the first absent one. Each found view is cast to its field's
 * declared type, so the layout must use matching classes. The private constructor is called only
 * after all thirteen lookups succeed, so every public field of an instance is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;
import cn.com.fentara.android.common.widget.PCImageView;
import cn.com.fentara.android.common.widget.SpannableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout R.layout.car_model_lib_main
 */
public final class CarModelLibMainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which exposes it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewHomeAiEntryView aiEntryView;

  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ImageView camera2;

  @NonNull
  public final MagicIndicator carModelIndicator;

  /**
   * Typed as CarSerialViewPager, so the view with ID car_model_viewpager must be of that class or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CarSerialViewPager carModelViewpager;

  @NonNull
  public final PCImageView idUsedCarBtn;

  @NonNull
  public final LinearLayout idUsedCarLayout2;

  @NonNull
  public final RelativeLayout reSearch2;

  @NonNull
  public final SpannableTextView search2;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView tvIndicator1;

  @NonNull
  public final TextView tvIndicator2;

  /**
   * Private, so bind is the only place that creates a binding, and it passes a non-null value for
   * every parameter.
   */
  private CarModelLibMainBinding(@NonNull LinearLayout rootView,
      @NonNull NewHomeAiEntryView aiEntryView, @NonNull RelativeLayout appTopBannerContent,
      @NonNull ImageView camera2, @NonNull MagicIndicator carModelIndicator,
      @NonNull CarSerialViewPager carModelViewpager, @NonNull PCImageView idUsedCarBtn,
      @NonNull LinearLayout idUsedCarLayout2, @NonNull RelativeLayout reSearch2,
      @NonNull SpannableTextView search2, @NonNull ImageView searchIcon,
      @NonNull FrameLayout searchLayout, @NonNull TextView tvIndicator1,
      @NonNull TextView tvIndicator2) {
    this.rootView = rootView;
    this.aiEntryView = aiEntryView;
    this.appTopBannerContent = appTopBannerContent;
    this.camera2 = camera2;
    this.carModelIndicator = carModelIndicator;
    this.carModelViewpager = carModelViewpager;
    this.idUsedCarBtn = idUsedCarBtn;
    this.idUsedCarLayout2 = idUsedCarLayout2;
    this.reSearch2 = reSearch2;
    this.search2 = search2;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator2 = tvIndicator2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so root is the inflated LinearLayout
    // rather than parent; parent, when non-null, only provides layout params. The explicit addView
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_model_lib_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it holds the ID whose search returned
      // null. For example, if both search_icon and search_layout are missing, the message names
      // search_icon, which is checked first.
      id = R.id.aiEntryView;
      NewHomeAiEntryView aiEntryView = ViewBindings.findChildViewById(rootView, id);
      if (aiEntryView == null) {
        break missingId;
      }

      id = R.id.app_top_banner_content;
      RelativeLayout appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }

      // Field names follow the IDs with underscores removed and camel-cased: camera_2 becomes
      // camera2, re_search_2 becomes reSearch2, while aiEntryView keeps its name.
      id = R.id.camera_2;
      ImageView camera2 = ViewBindings.findChildViewById(rootView, id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.car_model_indicator;
      // The lookup returns whatever view has this ID, and the assignment casts it to
      // MagicIndicator; a view of another class throws a ClassCastException here rather than the
      // missing-view exception.
      MagicIndicator carModelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carModelIndicator == null) {
        break missingId;
      }

      id = R.id.car_model_viewpager;
      CarSerialViewPager carModelViewpager = ViewBindings.findChildViewById(rootView, id);
      if (carModelViewpager == null) {
        break missingId;
      }

      id = R.id.id_used_car_btn;
      PCImageView idUsedCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (idUsedCarBtn == null) {
        break missingId;
      }

      id = R.id.id_used_car_layout2;
      LinearLayout idUsedCarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (idUsedCarLayout2 == null) {
        break missingId;
      }

      id = R.id.re_search_2;
      RelativeLayout reSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (reSearch2 == null) {
        break missingId;
      }

      id = R.id.search_2;
      SpannableTextView search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_indicator1;
      TextView tvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator1 == null) {
        break missingId;
      }

      id = R.id.tv_indicator2;
      TextView tvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all thirteen lookups have
      // passed.
      return new CarModelLibMainBinding((LinearLayout) rootView, aiEntryView, appTopBannerContent,
          camera2, carModelIndicator, carModelViewpager, idUsedCarBtn, idUsedCarLayout2, reSearch2,
          search2, searchIcon, searchLayout, tvIndicator1, tvIndicator2);
    }
    // getResourceName gives the full resource name of the failing ID, which ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
