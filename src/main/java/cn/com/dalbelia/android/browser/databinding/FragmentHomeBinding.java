/*
 * Binds the home fragment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_home and hands its root to bind, which looks up each required child view by
 * resource id and stores it, with the root, in a final field. The lookups run in a fixed order and
 * stop at the first id that cannot be found, which ends in a NullPointerException naming that id,
 * so a binding that is returned has no null field. The root must be a HomeRelativeLayout; getRoot
 * returns it and homeRoot exposes the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.AdLinearLayout;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.HomeScrollView;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.recommand.BuoyView;
import cn.com.fentara.android.common.widget.SpannableTextView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

/**
 * Implements ViewBinding, whose getRoot is the only method it must supply; all other access goes
 * through the public final fields.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as HomeRelativeLayout rather than View so getRoot can return that subclass without a
   * cast at the call site; homeRoot refers to this same object.
   */
  @NonNull
  private final HomeRelativeLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final BuoyView buoyView;

  @NonNull
  public final ImageView camera2;

  @NonNull
  public final FrameLayout flScrollView;

  @NonNull
  public final RecyclerView focus;

  @NonNull
  public final ImageView homeMessage;

  /**
   * The only field not found by id: bind takes the root view itself and casts it, so homeRoot and
   * getRoot always return the same instance.
   */
  @NonNull
  public final HomeRelativeLayout homeRoot;

  @NonNull
  public final ImageView homeSign;

  @NonNull
  public final ImageView iconCity;

  @NonNull
  public final RelativeLayout imCountLayout;

  @NonNull
  public final ImageView imMessage;

  @NonNull
  public final TextView imMessageCount;

  @NonNull
  public final RelativeLayout imMessageLayout;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ImageView ivHomeAd;

  @NonNull
  public final HomeScrollView myscrollview;

  @NonNull
  public final RelativeLayout reCity;

  @NonNull
  public final RelativeLayout reCityClose;

  @NonNull
  public final RelativeLayout reContain;

  @NonNull
  public final RelativeLayout reSearch2;

  @NonNull
  public final RelativeLayout reToast;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  @NonNull
  public final FrameLayout refreshLayoutAd;

  @NonNull
  public final SpannableTextView search2;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView tagMore;

  @NonNull
  public final ImageView title2;

  @NonNull
  public final LinearLayout tools1;

  @NonNull
  public final LinearLayout tools2;

  @NonNull
  public final AdLinearLayout topLayout;

  @NonNull
  public final RelativeLayout topLayout2;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvCityLocation;

  @NonNull
  public final TextView tvCityLocationTip;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final HomeViewPager viewPager;

  /**
   * Private, and in this class called only from bind after every lookup has succeeded, so it
   * stores its arguments as given without checking them.
   */
  private FragmentHomeBinding(@NonNull HomeRelativeLayout rootView, @NonNull TextView adTag,
      @NonNull ImageView aiIcon, @NonNull BuoyView buoyView, @NonNull ImageView camera2,
      @NonNull FrameLayout flScrollView, @NonNull RecyclerView focus, @NonNull ImageView homeMessage,
      @NonNull HomeRelativeLayout homeRoot, @NonNull ImageView homeSign,
      @NonNull ImageView iconCity, @NonNull RelativeLayout imCountLayout,
      @NonNull ImageView imMessage, @NonNull TextView imMessageCount,
      @NonNull RelativeLayout imMessageLayout, @NonNull ViewPagerIndicator indicator,
      @NonNull ImageView ivHomeAd, @NonNull HomeScrollView myscrollview,
      @NonNull RelativeLayout reCity, @NonNull RelativeLayout reCityClose,
      @NonNull RelativeLayout reContain, @NonNull RelativeLayout reSearch2,
      @NonNull RelativeLayout reToast, @NonNull PullToRefreshListViewHeader refreshLayout,
      @NonNull FrameLayout refreshLayoutAd, @NonNull SpannableTextView search2,
      @NonNull ImageView searchIcon, @NonNull FrameLayout searchLayout,
      @NonNull ImageView tagMore, @NonNull ImageView title2, @NonNull LinearLayout tools1,
      @NonNull LinearLayout tools2, @NonNull AdLinearLayout topLayout,
      @NonNull RelativeLayout topLayout2, @NonNull TextView tvChangeCity,
      @NonNull TextView tvCityLocation, @NonNull TextView tvCityLocationTip,
      @NonNull TextView tvToast, @NonNull HomeViewPager viewPager) {
    // Each parameter is stored unchanged in the field of the same name; rootView stays private
    // while the child views are public.
    this.rootView = rootView;
    this.adTag = adTag;
    this.aiIcon = aiIcon;
    this.buoyView = buoyView;
    this.camera2 = camera2;
    this.flScrollView = flScrollView;
    this.focus = focus;
    this.homeMessage = homeMessage;
    this.homeRoot = homeRoot;
    this.homeSign = homeSign;
    this.iconCity = iconCity;
    this.imCountLayout = imCountLayout;
    this.imMessage = imMessage;
    this.imMessageCount = imMessageCount;
    this.imMessageLayout = imMessageLayout;
    this.indicator = indicator;
    this.ivHomeAd = ivHomeAd;
    this.myscrollview = myscrollview;
    this.reCity = reCity;
    this.reCityClose = reCityClose;
    this.reContain = reContain;
    this.reSearch2 = reSearch2;
    this.reToast = reToast;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutAd = refreshLayoutAd;
    this.search2 = search2;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tagMore = tagMore;
    this.title2 = title2;
    this.tools1 = tools1;
    this.tools2 = tools2;
    this.topLayout = topLayout;
    this.topLayout2 = topLayout2;
    this.tvChangeCity = tvChangeCity;
    this.tvCityLocation = tvCityLocation;
    this.tvCityLocationTip = tvCityLocationTip;
    this.tvToast = tvToast;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower HomeRelativeLayout return type; it returns the
   * stored root, never a new view.
   */
  @Override
  @NonNull
  public HomeRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to create layout params from and the
   * layout_ attributes on the root element of the XML are ignored until some parent adds the view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params for the root. With
    // true the inflater would return the parent instead of the inflated root, and bind would
    // receive the parent; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView gives the same result as before it, because bind only searches beneath
    // root.
    return bind(root);
  }

  /**
   * Works on any view tree that carries the ids below, not only one made by inflate here; the root
   * has to be a HomeRelativeLayout or the homeRoot cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with a plain break and falls through to the
    // shared error code after it. id is assigned before every lookup, so after a break it still
    // holds the id that was missing.
    missingId: {
      id = R.id.ad_tag;
      // findChildViewById returns null when no view beneath rootView has the id; a found view is
      // cast to the declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the break.
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.ai_icon;
      ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.buoy_view;
      BuoyView buoyView = ViewBindings.findChildViewById(rootView, id);
      if (buoyView == null) {
        break missingId;
      }

      // The first missing id in this order is the one reported: with both camera_2 and tools1
      // absent, the break here fires first and the message names camera_2, leaving tools1
      // unchecked.
      id = R.id.camera_2;
      ImageView camera2 = ViewBindings.findChildViewById(rootView, id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.fl_scroll_view;
      FrameLayout flScrollView = ViewBindings.findChildViewById(rootView, id);
      if (flScrollView == null) {
        break missingId;
      }

      id = R.id.focus;
      RecyclerView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.home_message;
      ImageView homeMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeMessage == null) {
        break missingId;
      }

      // No lookup: the root itself is cast. The cast comes after the home_message check, so with
      // ad_tag absent a wrongly typed root still yields the missing-view error, whereas with
      // ad_tag through home_message all present it fails here with ClassCastException.
      HomeRelativeLayout homeRoot = (HomeRelativeLayout) rootView;

      id = R.id.home_sign;
      ImageView homeSign = ViewBindings.findChildViewById(rootView, id);
      if (homeSign == null) {
        break missingId;
      }

      id = R.id.icon_city;
      ImageView iconCity = ViewBindings.findChildViewById(rootView, id);
      if (iconCity == null) {
        break missingId;
      }

      id = R.id.im_count_layout;
      RelativeLayout imCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (imCountLayout == null) {
        break missingId;
      }

      id = R.id.im_message;
      ImageView imMessage = ViewBindings.findChildViewById(rootView, id);
      if (imMessage == null) {
        break missingId;
      }

      id = R.id.im_message_count;
      TextView imMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (imMessageCount == null) {
        break missingId;
      }

      id = R.id.im_message_layout;
      RelativeLayout imMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imMessageLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_home_ad;
      ImageView ivHomeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAd == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      HomeScrollView myscrollview = ViewBindings.findChildViewById(rootView, id);
      if (myscrollview == null) {
        break missingId;
      }

      id = R.id.re_city;
      RelativeLayout reCity = ViewBindings.findChildViewById(rootView, id);
      if (reCity == null) {
        break missingId;
      }

      id = R.id.re_city_close;
      RelativeLayout reCityClose = ViewBindings.findChildViewById(rootView, id);
      if (reCityClose == null) {
        break missingId;
      }

      id = R.id.re_contain;
      RelativeLayout reContain = ViewBindings.findChildViewById(rootView, id);
      if (reContain == null) {
        break missingId;
      }

      id = R.id.re_search_2;
      RelativeLayout reSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (reSearch2 == null) {
        break missingId;
      }

      id = R.id.re_toast;
      RelativeLayout reToast = ViewBindings.findChildViewById(rootView, id);
      if (reToast == null) {
        break missingId;
      }

      // Views from other packages, such as PullToRefreshListViewHeader here, are checked the same
      // way; only the type they are cast to differs.
      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_ad;
      FrameLayout refreshLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutAd == null) {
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

      id = R.id.tag_more;
      ImageView tagMore = ViewBindings.findChildViewById(rootView, id);
      if (tagMore == null) {
        break missingId;
      }

      id = R.id.title_2;
      ImageView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tools1;
      LinearLayout tools1 = ViewBindings.findChildViewById(rootView, id);
      if (tools1 == null) {
        break missingId;
      }

      id = R.id.tools2;
      LinearLayout tools2 = ViewBindings.findChildViewById(rootView, id);
      if (tools2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      AdLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_layout_2;
      RelativeLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_change_city;
      TextView tvChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tv_city_location;
      TextView tvCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLocation == null) {
        break missingId;
      }

      id = R.id.tv_city_location_tip;
      TextView tvCityLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // Last required lookup; the binding is built only when this one also succeeds.
      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the identical cast at homeRoot already
      // succeeded; the root is thus passed both as rootView and as homeRoot.
      return new FragmentHomeBinding((HomeRelativeLayout) rootView, adTag, aiIcon, buoyView,
          camera2, flScrollView, focus, homeMessage, homeRoot, homeSign, iconCity, imCountLayout,
          imMessage, imMessageCount, imMessageLayout, indicator, ivHomeAd, myscrollview, reCity,
          reCityClose, reContain, reSearch2, reToast, refreshLayout, refreshLayoutAd, search2,
          searchIcon, searchLayout, tagMore, title2, tools1, tools2, topLayout, topLayout2,
          tvChangeCity, tvCityLocation, tvCityLocationTip, tvToast, viewPager);
    }
    // Reached only through a break. getResourceName returns the "package:type/entry" form, for
    // example "cn.com.dalbelia.android.browser:id/ad_tag" when ad_tag is absent. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name to the fixed prefix, so with tv_toast missing the message
    // ends in ":id/tv_toast". The getResourceName call runs only on this path, never on a
    // successful bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
