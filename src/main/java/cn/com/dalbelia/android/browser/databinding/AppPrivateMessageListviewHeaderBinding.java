/*
 * Binds a list header layout with a LinearLayout root and twelve required child views: four
 * ImageViews, three ProgressBars, two RelativeLayouts, two TextViews and one LinearLayout. The two
 * inflate methods build the tree and delegate to bind. bind walks the twelve IDs in a fixed order,
 * stops at the first one absent, and throws with that ID's resource name. On success it passes
 * every view to the private constructor, whose parameter order must match the call at the end of
 * bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppPrivateMessageListviewHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animCar;

  @NonNull
  public final ImageView animFlower;

  @NonNull
  public final ImageView carLight;

  /**
   * One of three ProgressBar fields; loadingBar, privateMessageLoadingbar and
   * xlistviewHeaderProgressbar are distinct views with distinct IDs.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Spelled plistview, unlike the xlistviewHeaderContent field below; the two are separate
   * RelativeLayouts with separate IDs.
   */
  @NonNull
  public final RelativeLayout plistviewHeadersContent;

  @NonNull
  public final ProgressBar privateMessageLoadingbar;

  @NonNull
  public final ImageView xlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar xlistviewHeaderProgressbar;

  /**
   * Typed as LinearLayout despite its name, so text cannot be set on it directly; the TextView
   * fields are xlistviewHeaderHintTextview and xlistviewHeaderTime.
   */
  @NonNull
  public final LinearLayout xlistviewHeaderText;

  @NonNull
  public final TextView xlistviewHeaderTime;

  /**
   * Thirteen parameters with runs of the same type, such as three ImageViews and then a
   * ProgressBar, so swapped arguments still compile but bind the wrong views.
   */
  private AppPrivateMessageListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animCar, @NonNull ImageView animFlower, @NonNull ImageView carLight,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout plistviewHeadersContent,
      @NonNull ProgressBar privateMessageLoadingbar, @NonNull ImageView xlistviewHeaderArrow,
      @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull ProgressBar xlistviewHeaderProgressbar, @NonNull LinearLayout xlistviewHeaderText,
      @NonNull TextView xlistviewHeaderTime) {
    this.rootView = rootView;
    this.animCar = animCar;
    this.animFlower = animFlower;
    this.carLight = carLight;
    this.loadingBar = loadingBar;
    this.plistviewHeadersContent = plistviewHeadersContent;
    this.privateMessageLoadingbar = privateMessageLoadingbar;
    this.xlistviewHeaderArrow = xlistviewHeaderArrow;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
    this.xlistviewHeaderText = xlistviewHeaderText;
    this.xlistviewHeaderTime = xlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrivateMessageListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent LayoutParams with this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrivateMessageListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.app_private_message_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppPrivateMessageListviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Twelve lookups follow in this order. If only xlistview_header_time is missing, all eleven
      // earlier lookups succeed and id holds R.id.xlistview_header_time at the break.
      id = R.id.anim_car;
      ImageView animCar = ViewBindings.findChildViewById(rootView, id);
      if (animCar == null) {
        break missingId;
      }

      id = R.id.anim_flower;
      ImageView animFlower = ViewBindings.findChildViewById(rootView, id);
      if (animFlower == null) {
        break missingId;
      }

      id = R.id.car_light;
      ImageView carLight = ViewBindings.findChildViewById(rootView, id);
      if (carLight == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Searched among the root's descendants; a view with this ID on the root itself would not be
      // found.
      id = R.id.plistview_headers_content;
      RelativeLayout plistviewHeadersContent = ViewBindings.findChildViewById(rootView, id);
      if (plistviewHeadersContent == null) {
        break missingId;
      }

      id = R.id.private_message_loadingbar;
      ProgressBar privateMessageLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageLoadingbar == null) {
        break missingId;
      }

      // Any ImageView subclass under this ID passes; another view type throws ClassCastException
      // on assignment.
      id = R.id.xlistview_header_arrow;
      ImageView xlistviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_progressbar;
      ProgressBar xlistviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderProgressbar == null) {
        break missingId;
      }

      // The assignment checks for LinearLayout, so a TextView under this ID would throw
      // ClassCastException rather than bind.
      id = R.id.xlistview_header_text;
      LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.xlistview_header_time;
      TextView xlistviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderTime == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, which matches the lookup
      // order above; the root cast throws ClassCastException for a non-LinearLayout root.
      return new AppPrivateMessageListviewHeaderBinding((LinearLayout) rootView, animCar,
          animFlower, carLight, loadingBar, plistviewHeadersContent, privateMessageLoadingbar,
          xlistviewHeaderArrow, xlistviewHeaderContent, xlistviewHeaderHintTextview,
          xlistviewHeaderProgressbar, xlistviewHeaderText, xlistviewHeaderTime);
    }
    // The message names the first missing child in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
