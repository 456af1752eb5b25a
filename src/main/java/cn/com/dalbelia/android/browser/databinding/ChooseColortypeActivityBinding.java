/*
 * Gives typed access to the choose_colortype_activity screen: an app bar with a top banner, a
 * colour section, a type list, a view pager with its indicator, an error widget and a submit
 * button. Both inflate overloads end in bind, which can also bind a root that was inflated
 * elsewhere. bind resolves fifteen children by id, one after another, and stops at the first one
 * that is not found. It then throws a NullPointerException carrying that id's resource name. The
 * constructor is private, so a binding exists only after every lookup has succeeded.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fifteen public view fields plus the private root. Every one is required, so none of them is ever
 * null in a built instance.
 */
public final class ChooseColortypeActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike some sibling bindings, no public field aliases the root
   * here: topLayout is found by id below the root, not taken from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView appTopBannerCenterText;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView carColorText;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout colorModelLayout;

  @NonNull
  public final CustomException exView;

  @NonNull
  public final TextView nolimitTv;

  @NonNull
  public final VPIndicator pageIndicator;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView typeRecycle;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null views.
   */
  private ChooseColortypeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull TextView appTopBannerCenterText,
      @NonNull ImageView appTopBannerLeftText, @NonNull AppBarLayout appbar,
      @NonNull TextView carColorText, @NonNull LinearLayout colorLayout,
      @NonNull LinearLayout colorModelLayout, @NonNull CustomException exView,
      @NonNull TextView nolimitTv, @NonNull VPIndicator pageIndicator, @NonNull TextView submitBtn,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView typeRecycle,
      @NonNull TextView typeTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appbar = appbar;
    this.carColorText = carColorText;
    this.colorLayout = colorLayout;
    this.colorModelLayout = colorModelLayout;
    this.exView = exView;
    this.nolimitTv = nolimitTv;
    this.pageIndicator = pageIndicator;
    this.submitBtn = submitBtn;
    this.topLayout = topLayout;
    this.typeRecycle = typeRecycle;
    this.typeTitle = typeTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColortypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColortypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below when asked for, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_colortype_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColortypeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of the id names, from all_layout to viewpager. Only
    // the first failure is reported. For example, if both ex_view and viewpager are missing, the
    // exception names ex_view and viewpager is never searched for.
    missingId: {
      id = R.id.all_layout;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Each lookup assigns its result to a declared widget type. A view with the right id but the
      // wrong type throws ClassCastException rather than taking the missing-id path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.car_color_text;
      TextView carColorText = ViewBindings.findChildViewById(rootView, id);
      if (carColorText == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_model_layout;
      LinearLayout colorModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorModelLayout == null) {
        break missingId;
      }

      id = R.id.ex_view;
      CustomException exView = ViewBindings.findChildViewById(rootView, id);
      if (exView == null) {
        break missingId;
      }

      id = R.id.nolimit_tv;
      TextView nolimitTv = ViewBindings.findChildViewById(rootView, id);
      if (nolimitTv == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // VPIndicator and CustomException come from other modules of the app and are checked the
      // same way as the platform and library widgets.
      VPIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycle == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A root of another type therefore fails only
      // when all fifteen ids were found.
      return new ChooseColortypeActivityBinding((RelativeLayout) rootView, allLayout,
          appTopBannerCenterText, appTopBannerLeftText, appbar, carColorText, colorLayout,
          colorModelLayout, exView, nolimitTv, pageIndicator, submitBtn, topLayout, typeRecycle,
          typeTitle, viewpager);
    }
    // id is left at the last lookup attempted, which is the one that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
