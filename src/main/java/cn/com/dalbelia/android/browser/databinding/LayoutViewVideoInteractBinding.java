/*
 * Binds the video interaction layout, a LinearLayout root whose eight required children are three
 * InteractIconButton views, one InteractPraiseButton, an ImageView, two TextViews and a
 * LinearLayout. Either inflate overload loads the layout and hands its root to bind, which looks
 * the children up by id in declaration order. Bind calls the private constructor only once all
 * eight are found, so a returned binding never has a null field. Any missing child ends the call
 * with an exception naming that id, and no partial binding is returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.view.InteractIconButton;
import cn.com.fentara.android.view.InteractPraiseButton;

public final class LayoutViewVideoInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InteractIconButton iconButtonAll;

  @NonNull
  public final InteractIconButton iconButtonCollect;

  @NonNull
  public final InteractIconButton iconButtonComment;

  @NonNull
  public final InteractPraiseButton iconButtonPraise;

  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final LinearLayout viewCarSerialInfo;

  /**
   * Private so construction cannot bypass bind's checks; the arguments are stored as given, one
   * per field.
   */
  private LayoutViewVideoInteractBinding(@NonNull LinearLayout rootView,
      @NonNull InteractIconButton iconButtonAll, @NonNull InteractIconButton iconButtonCollect,
      @NonNull InteractIconButton iconButtonComment, @NonNull InteractPraiseButton iconButtonPraise,
      @NonNull ImageView ivCarPic, @NonNull TextView tvAskPrice, @NonNull TextView tvCarName,
      @NonNull LinearLayout viewCarSerialInfo) {
    this.rootView = rootView;
    this.iconButtonAll = iconButtonAll;
    this.iconButtonCollect = iconButtonCollect;
    this.iconButtonComment = iconButtonComment;
    this.iconButtonPraise = iconButtonPraise;
    this.ivCarPic = ivCarPic;
    this.tvAskPrice = tvAskPrice;
    this.tvCarName = tvCarName;
    this.viewCarSerialInfo = viewCarSerialInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root with its concrete type.
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; with attachToParent true the view is added to parent
    // explicitly, so a null parent in that case throws.
    View root = inflater.inflate(R.layout.layout_view_video_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoInteractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_button_all;
      InteractIconButton iconButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonAll == null) {
        break missingId;
      }

      id = R.id.icon_button_collect;
      InteractIconButton iconButtonCollect = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonCollect == null) {
        break missingId;
      }

      id = R.id.icon_button_comment;
      InteractIconButton iconButtonComment = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonComment == null) {
        break missingId;
      }

      // The praise button is typed apart from the three icon buttons, so a layout element of
      // another class under this id throws ClassCastException rather than the missing-id
      // exception.
      id = R.id.icon_button_praise;
      InteractPraiseButton iconButtonPraise = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonPraise == null) {
        break missingId;
      }

      id = R.id.iv_car_pic;
      ImageView ivCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPic == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.view_car_serial_info;
      LinearLayout viewCarSerialInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCarSerialInfo == null) {
        break missingId;
      }

      // Only reached after all eight children were found; casting rootView to LinearLayout is the
      // last thing that can fail.
      return new LayoutViewVideoInteractBinding((LinearLayout) rootView, iconButtonAll,
          iconButtonCollect, iconButtonComment, iconButtonPraise, ivCarPic, tvAskPrice, tvCarName,
          viewCarSerialInfo);
    }
    // Example: with the four buttons and iv_car_pic present but tv_ask_price absent, id holds
    // R.id.tv_ask_price, so the message names tv_ask_price and tv_car_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
