/*
 * Binds the item_text_send layout, whose root is a LinearLayout, to twelve typed view fields. The
 * inflate overloads build the view tree and delegate to bind, and bind is the only place a holder
 * is created. bind checks each required child in a fixed order and stops at the first one missing,
 * reporting it by resource name. After construction the object only hands out the views it found;
 * it holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Every field is final and set once, so a holder always reflects the single view tree it was bound
 * to.
 */
public final class ItemTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView errTips;

  @NonNull
  public final ImageView errorImgCar;

  @NonNull
  public final ImageView errorImgText;

  /**
   * Found as a plain ImageView, so any ImageView subclass at this id satisfies the assignment in
   * bind.
   */
  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView imReadState;

  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlCarSendLayout;

  @NonNull
  public final RelativeLayout rlTextSendLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCarName;

  /**
   * Plain field assignment; the non-null guarantee comes from bind having checked each view before
   * calling this.
   */
  private ItemTextSendBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView errTips, @NonNull ImageView errorImgCar, @NonNull ImageView errorImgText,
      @NonNull ImageView header, @NonNull TextView imReadState, @NonNull ImageView ivCarPic,
      @NonNull TextView price, @NonNull RelativeLayout rlCarSendLayout,
      @NonNull RelativeLayout rlTextSendLayout, @NonNull TextView timeTv,
      @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.content = content;
    this.errTips = errTips;
    this.errorImgCar = errorImgCar;
    this.errorImgText = errorImgText;
    this.header = header;
    this.imReadState = imReadState;
    this.ivCarPic = ivCarPic;
    this.price = price;
    this.rlCarSendLayout = rlCarSendLayout;
    this.rlTextSendLayout = rlTextSendLayout;
    this.timeTv = timeTv;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container: no parent layout params are applied and nothing
   * is attached.
   */
  @NonNull
  public static ItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root. Attaching
    // through the inflater would return the parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_text_send, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id first, then breaks out if the view is absent, leaving id pointing at
    // the missing view for the code after the block.
    missingId: {
      // Worked case: if content and price are both missing, the first check breaks with id =
      // R.id.content, and price is never looked up.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.err_tips;
      TextView errTips = ViewBindings.findChildViewById(rootView, id);
      if (errTips == null) {
        break missingId;
      }

      id = R.id.error_img_car;
      ImageView errorImgCar = ViewBindings.findChildViewById(rootView, id);
      if (errorImgCar == null) {
        break missingId;
      }

      id = R.id.error_img_text;
      ImageView errorImgText = ViewBindings.findChildViewById(rootView, id);
      if (errorImgText == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.im_read_state;
      TextView imReadState = ViewBindings.findChildViewById(rootView, id);
      if (imReadState == null) {
        break missingId;
      }

      id = R.id.iv_car_pic;
      ImageView ivCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPic == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rl_car_send_layout;
      RelativeLayout rlCarSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCarSendLayout == null) {
        break missingId;
      }

      id = R.id.rl_text_send_layout;
      RelativeLayout rlTextSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSendLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned views. The cast assumes the root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ItemTextSendBinding((LinearLayout) rootView, content, errTips, errorImgCar,
          errorImgText, header, imReadState, ivCarPic, price, rlCarSendLayout, rlTextSendLayout,
          timeTv, tvCarName);
    }
    // Converts the failing id into its readable resource name; an id unknown to the resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, and the exception carries no
    // reference to the partly found views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
