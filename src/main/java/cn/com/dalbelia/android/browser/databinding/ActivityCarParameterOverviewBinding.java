/*
 * Binds the activity_car_parameter_overview layout to typed, non-null references for its ten child
 * views and a ConstraintLayout root. Both inflate overloads end in bind, which can also be applied
 * to a root inflated elsewhere. bind resolves the ids in a fixed order and constructs the binding
 * only when every view is present. Otherwise it throws a NullPointerException naming the first id
 * that could not be found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityCarParameterOverviewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException acex;

  @NonNull
  public final ImageView actionBack;

  /**
   * One of three share-button ImageViews, and bind requires all three to be in the layout: a
   * missing one stops the binding even if the other two exist.
   */
  @NonNull
  public final ImageView idCrashShareBtn;

  @NonNull
  public final ImageView idHighLightShareBtn;

  @NonNull
  public final ImageView idShareBtn;

  @NonNull
  public final FrameLayout idVsBtn;

  @NonNull
  public final AppCompatTextView idVsIndex;

  /**
   * Found under R.id.indicator like the indicator in the aggregate bindings, but typed
   * ViewPagerIndicator here. The element behind that id must be of this type in this layout.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final FrameLayout topTab;

  @NonNull
  public final HomeViewPager viewPager;

  private ActivityCarParameterOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull ImageView actionBack,
      @NonNull ImageView idCrashShareBtn, @NonNull ImageView idHighLightShareBtn,
      @NonNull ImageView idShareBtn, @NonNull FrameLayout idVsBtn,
      @NonNull AppCompatTextView idVsIndex, @NonNull ViewPagerIndicator indicator,
      @NonNull FrameLayout topTab, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.acex = acex;
    this.actionBack = actionBack;
    this.idCrashShareBtn = idCrashShareBtn;
    this.idHighLightShareBtn = idHighLightShareBtn;
    this.idShareBtn = idShareBtn;
    this.idVsBtn = idVsBtn;
    this.idVsIndex = idVsIndex;
    this.indicator = indicator;
    this.topTab = topTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarParameterOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarParameterOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; the manual addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_parameter_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarParameterOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break jumps past the constructor to the throw with id unchanged. Example: if acex and
    // actionBack exist but id_crash_share_btn does not, the third lookup breaks and the message
    // names R.id.id_crash_share_btn.
    missingId: {
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.id_crash_share_btn;
      ImageView idCrashShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (idCrashShareBtn == null) {
        break missingId;
      }

      id = R.id.id_high_light_share_btn;
      ImageView idHighLightShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (idHighLightShareBtn == null) {
        break missingId;
      }

      id = R.id.id_share_btn;
      ImageView idShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (idShareBtn == null) {
        break missingId;
      }

      id = R.id.id_vs_btn;
      FrameLayout idVsBtn = ViewBindings.findChildViewById(rootView, id);
      if (idVsBtn == null) {
        break missingId;
      }

      id = R.id.id_vs_index;
      AppCompatTextView idVsIndex = ViewBindings.findChildViewById(rootView, id);
      if (idVsIndex == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.topTab;
      FrameLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup. A viewPager of another type fails the generic cast with ClassCastException
      // rather than returning null.
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so the constructor never receives null.
      return new ActivityCarParameterOverviewBinding((ConstraintLayout) rootView, acex, actionBack,
          idCrashShareBtn, idHighLightShareBtn, idShareBtn, idVsBtn, idVsIndex, indicator, topTab,
          viewPager);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
