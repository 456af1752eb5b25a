/*
 * Binds a RelativeLayout-rooted layout holding eleven required children, among them a
 * CarSerialTabPageIndicator, a ViewPager and a FrameLayout named top. Callers either use one of
 * the two inflate overloads or bind an existing view, and both paths run the same ordered lookups
 * in bind. A binding holds all eleven views or is never created, since bind throws on the first id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.CarSerialTabPageIndicator;

public final class CarRankCompeteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeCar;

  @NonNull
  public final ImageView competeImage;

  @NonNull
  public final TextView competeName;

  @NonNull
  public final TextView competeText;

  @NonNull
  public final ImageView networkImg;

  @NonNull
  public final RelativeLayout networkView;

  @NonNull
  public final CarSerialTabPageIndicator pageIndicator;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null for the
   * binding's lifetime.
   */
  private CarRankCompeteActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView changeCar, @NonNull ImageView competeImage,
      @NonNull TextView competeName, @NonNull TextView competeText,
      @NonNull ImageView networkImg, @NonNull RelativeLayout networkView,
      @NonNull CarSerialTabPageIndicator pageIndicator, @NonNull FrameLayout top,
      @NonNull View topDivider, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.changeCar = changeCar;
    this.competeImage = competeImage;
    this.competeName = competeName;
    this.competeText = competeText;
    this.networkImg = networkImg;
    this.networkView = networkView;
    this.pageIndicator = pageIndicator;
    this.top = top;
    this.topDivider = topDivider;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankCompeteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankCompeteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout params. attachToRoot stays false so that the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.car_rank_compete_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankCompeteActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in the declared order. The order only decides which id the error names when
      // several views are absent.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_car;
      TextView changeCar = ViewBindings.findChildViewById(rootView, id);
      if (changeCar == null) {
        break missingId;
      }

      id = R.id.compete_image;
      ImageView competeImage = ViewBindings.findChildViewById(rootView, id);
      if (competeImage == null) {
        break missingId;
      }

      id = R.id.compete_name;
      TextView competeName = ViewBindings.findChildViewById(rootView, id);
      if (competeName == null) {
        break missingId;
      }

      id = R.id.compete_text;
      TextView competeText = ViewBindings.findChildViewById(rootView, id);
      if (competeText == null) {
        break missingId;
      }

      id = R.id.network_img;
      ImageView networkImg = ViewBindings.findChildViewById(rootView, id);
      if (networkImg == null) {
        break missingId;
      }

      id = R.id.network_view;
      RelativeLayout networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CarSerialTabPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup; reaching the return below means all eleven views were found.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new CarRankCompeteActivityBinding((RelativeLayout) rootView, back, changeCar,
          competeImage, competeName, competeText, networkImg, networkView, pageIndicator, top,
          topDivider, viewpager);
    }
    // Turns the numeric id of the first missing view into its resource name for the message. For
    // example, with back present but change_car missing, the change_car name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
