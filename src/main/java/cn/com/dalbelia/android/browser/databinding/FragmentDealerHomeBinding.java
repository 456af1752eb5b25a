/*
 * Holds typed references to the 32 required child views of the fragment_dealer_home layout, whose
 * root is a RelativeLayout. Either inflate overload inflates that layout and passes the root to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up every child by ID
 * in a fixed order. It builds the object through the private constructor only when all lookups
 * succeed; otherwise it throws, naming the first missing ID. All fields are final, so one instance
 * always refers to the same view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.dealer.MyRecyclerView;
import cn.com.fentara.android.browser.module.dealer.ScrollView;
import cn.com.fentara.android.browser.module.dealer.StarView;
import cn.com.fentara.android.browser.module.dealer.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentDealerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null by construction: bind throws instead of calling the constructor
   * when any lookup returns null, so code using the binding need not null-check these views.
   */
  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final ImageView askPrice;

  @NonNull
  public final ImageView beeImg;

  @NonNull
  public final RelativeLayout beeLayout;

  @NonNull
  public final TextView beeTime;

  @NonNull
  public final TextView beeTitle;

  @NonNull
  public final TextView carSerialAskPriceTop;

  @NonNull
  public final RelativeLayout carSerialGroupBuyLayout;

  @NonNull
  public final TextView carSerialGroupBuyTitle;

  @NonNull
  public final TextView carSerialName;

  @NonNull
  public final TextView carSerialPrice;

  @NonNull
  public final TextView carSerialPrice2;

  @NonNull
  public final TextView carSerialTitle;

  /**
   * Declared as MyRecyclerView rather than RecyclerView, so the view with ID content in this
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final MyRecyclerView content;

  @NonNull
  public final ImageView dealerBackground;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final RecyclerView focus;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final ImageView logo;

  /**
   * This ScrollView is the imported class from the app's own package, not
   * android.widget.ScrollView, and the view under ID myscrollview must be that class.
   */
  @NonNull
  public final ScrollView myscrollview;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView relativeSerial;

  @NonNull
  public final TextView request;

  @NonNull
  public final StarView star;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout2;

  /**
   * Private so that only bind creates instances, after it has checked every view, which is why the
   * arguments are stored without checks. The parameter order must match the argument list in bind
   * exactly. Many neighbouring parameters share a type, such as the run of TextViews from
   * carSerialName to carSerialTitle, so a swapped pair would still compile while binding the wrong
   * views.
   */
  private FragmentDealerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appProgressbar, @NonNull ImageView appTopBannerLeftText,
      @NonNull ImageView appTopBannerRightImage, @NonNull ImageView askPrice,
      @NonNull ImageView beeImg, @NonNull RelativeLayout beeLayout, @NonNull TextView beeTime,
      @NonNull TextView beeTitle, @NonNull TextView carSerialAskPriceTop,
      @NonNull RelativeLayout carSerialGroupBuyLayout, @NonNull TextView carSerialGroupBuyTitle,
      @NonNull TextView carSerialName, @NonNull TextView carSerialPrice,
      @NonNull TextView carSerialPrice2, @NonNull TextView carSerialTitle,
      @NonNull MyRecyclerView content, @NonNull ImageView dealerBackground,
      @NonNull ExceptionHandlerView emptyTv, @NonNull RecyclerView focus,
      @NonNull ViewPagerIndicator indicator, @NonNull ImageView liveIv,
      @NonNull FrameLayout liveLayout, @NonNull ImageView logo, @NonNull ScrollView myscrollview,
      @NonNull ImageView phone, @NonNull TextView relativeSerial, @NonNull TextView request,
      @NonNull StarView star, @NonNull View statusBarBackground, @NonNull TextView text1,
      @NonNull TextView title, @NonNull RelativeLayout topLayout2) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.askPrice = askPrice;
    this.beeImg = beeImg;
    this.beeLayout = beeLayout;
    this.beeTime = beeTime;
    this.beeTitle = beeTitle;
    this.carSerialAskPriceTop = carSerialAskPriceTop;
    this.carSerialGroupBuyLayout = carSerialGroupBuyLayout;
    this.carSerialGroupBuyTitle = carSerialGroupBuyTitle;
    this.carSerialName = carSerialName;
    this.carSerialPrice = carSerialPrice;
    this.carSerialPrice2 = carSerialPrice2;
    this.carSerialTitle = carSerialTitle;
    this.content = content;
    this.dealerBackground = dealerBackground;
    this.emptyTv = emptyTv;
    this.focus = focus;
    this.indicator = indicator;
    this.liveIv = liveIv;
    this.liveLayout = liveLayout;
    this.logo = logo;
    this.myscrollview = myscrollview;
    this.phone = phone;
    this.relativeSerial = relativeSerial;
    this.request = request;
    this.star = star;
    this.statusBarBackground = statusBarBackground;
    this.text1 = text1;
    this.title = title;
    this.topLayout2 = topLayout2;
  }

  /**
   * Returns the root view passed to bind, already typed as RelativeLayout, so callers can attach
   * or return it without another cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater does not turn the
   * root element's layout_ attributes into LayoutParams, so those are settled when a container
   * adds the view.
   */
  @NonNull
  public static FragmentDealerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from it, while passing
    // false keeps the inflater from attaching; attaching is done by addView below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_dealer_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required ID is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated by any means, as long as its root is a RelativeLayout and every
   * required ID is present below it; both inflate overloads end here.
   */
  @NonNull
  public static FragmentDealerHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // A break out of this block skips the return at its end and falls through to the error code,
    // so leaving the block always means some lookup failed.
    missingId: {
      // Each step stores the ID before looking it up, so the order of steps decides which ID is
      // reported. If both bee_img and logo are missing, bind stops at bee_img and names that one.
      id = R.id.app_progressbar;
      // findChildViewById returns null when no view below rootView has the ID. Its result is cast
      // to the declared type, so a view of the wrong class under a present ID fails with
      // ClassCastException instead of taking the break.
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_image;
      ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.ask_price;
      ImageView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.bee_img;
      ImageView beeImg = ViewBindings.findChildViewById(rootView, id);
      if (beeImg == null) {
        break missingId;
      }

      id = R.id.bee_layout;
      RelativeLayout beeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beeLayout == null) {
        break missingId;
      }

      id = R.id.bee_time;
      TextView beeTime = ViewBindings.findChildViewById(rootView, id);
      if (beeTime == null) {
        break missingId;
      }

      id = R.id.bee_title;
      TextView beeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beeTitle == null) {
        break missingId;
      }

      id = R.id.car_serial_ask_price_top;
      TextView carSerialAskPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (carSerialAskPriceTop == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_layout;
      RelativeLayout carSerialGroupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_title;
      TextView carSerialGroupBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyTitle == null) {
        break missingId;
      }

      id = R.id.car_serial_name;
      TextView carSerialName = ViewBindings.findChildViewById(rootView, id);
      if (carSerialName == null) {
        break missingId;
      }

      id = R.id.car_serial_price;
      TextView carSerialPrice = ViewBindings.findChildViewById(rootView, id);
      if (carSerialPrice == null) {
        break missingId;
      }

      id = R.id.car_serial_price2;
      TextView carSerialPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carSerialPrice2 == null) {
        break missingId;
      }

      id = R.id.car_serial_title;
      TextView carSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTitle == null) {
        break missingId;
      }

      // The same R.id.content constant is also looked up by FragmentExpertSubjectAllItemBinding,
      // there as a TextView; this works because each bind searches only under the root it is
      // given.
      id = R.id.content;
      MyRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dealer_background;
      ImageView dealerBackground = ViewBindings.findChildViewById(rootView, id);
      if (dealerBackground == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.focus;
      RecyclerView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.live_iv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      ScrollView myscrollview = ViewBindings.findChildViewById(rootView, id);
      if (myscrollview == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.relative_serial;
      TextView relativeSerial = ViewBindings.findChildViewById(rootView, id);
      if (relativeSerial == null) {
        break missingId;
      }

      id = R.id.request;
      TextView request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout_2;
      RelativeLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayout2 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDealerHomeBinding((RelativeLayout) rootView, appProgressbar,
          appTopBannerLeftText, appTopBannerRightImage, askPrice, beeImg, beeLayout, beeTime,
          beeTitle, carSerialAskPriceTop, carSerialGroupBuyLayout, carSerialGroupBuyTitle,
          carSerialName, carSerialPrice, carSerialPrice2, carSerialTitle, content,
          dealerBackground, emptyTv, focus, indicator, liveIv, liveLayout, logo, myscrollview,
          phone, relativeSerial, request, star, statusBarBackground, text1, title, topLayout2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing logo
    // view yields a message ending in id/logo. It throws Resources.NotFoundException if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to recover from a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
