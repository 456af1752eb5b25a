/*
 * Wraps the infor_center_bind layout as typed fields: an AppCompatImageView, three
 * RelativeLayouts, four ImageViews, five TextViews and one plain View under a LinearLayout root.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up fourteen
 * children in a fixed order, breaks out at the first one missing and throws NullPointerException
 * naming its resource, and otherwise builds the binding through the private constructor. Instances
 * hold only these references, and getRoot returns the root given to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Each instance comes only from bind, so every public field is a view that was found under the
 * root; the fields are final and are never replaced.
 */
public final class InforCenterBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appBackBtn;

  @NonNull
  public final RelativeLayout appSettingBindBanner;

  @NonNull
  public final ImageView bindQqImg;

  @NonNull
  public final ImageView bindSinaImg;

  @NonNull
  public final ImageView imageViewBottomLine1;

  @NonNull
  public final ImageView imageViewBottomLine2;

  /**
   * Typed as plain View, so bind accepts whatever class the layout gives this ID, and unlike the
   * other fields it can never cause a ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relativeLayoutSina;

  @NonNull
  public final RelativeLayout relativeLayoutTencent;

  @NonNull
  public final TextView textViewSina;

  @NonNull
  public final TextView textViewSinaBind;

  @NonNull
  public final TextView textViewTencent;

  @NonNull
  public final TextView textViewTencentBind;

  @NonNull
  public final TextView textViewTitle;

  private InforCenterBindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appBackBtn, @NonNull RelativeLayout appSettingBindBanner,
      @NonNull ImageView bindQqImg, @NonNull ImageView bindSinaImg,
      @NonNull ImageView imageViewBottomLine1, @NonNull ImageView imageViewBottomLine2,
      @NonNull View line, @NonNull RelativeLayout relativeLayoutSina,
      @NonNull RelativeLayout relativeLayoutTencent, @NonNull TextView textViewSina,
      @NonNull TextView textViewSinaBind, @NonNull TextView textViewTencent,
      @NonNull TextView textViewTencentBind, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appBackBtn = appBackBtn;
    this.appSettingBindBanner = appSettingBindBanner;
    this.bindQqImg = bindQqImg;
    this.bindSinaImg = bindSinaImg;
    this.imageViewBottomLine1 = imageViewBottomLine1;
    this.imageViewBottomLine2 = imageViewBottomLine2;
    this.line = line;
    this.relativeLayoutSina = relativeLayoutSina;
    this.relativeLayoutTencent = relativeLayoutTencent;
    this.textViewSina = textViewSina;
    this.textViewSinaBind = textViewSinaBind;
    this.textViewTencent = textViewTencent;
    this.textViewTencentBind = textViewTencentBind;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attachToRoot is false so the inflater
    // returns the new root and not parent.
    View root = inflater.inflate(R.layout.infor_center_bind, parent, false);
    // When attachToParent is true, parent must not be null; the root is added before bind runs, so
    // if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterBindBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, breaking out leaves the missing view's ID in
    // it; lookups after the first failure are not attempted.
    missingId: {
      id = R.id.app_back_btn;
      AppCompatImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_bind_banner;
      RelativeLayout appSettingBindBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBindBanner == null) {
        break missingId;
      }

      id = R.id.bind_qq_img;
      ImageView bindQqImg = ViewBindings.findChildViewById(rootView, id);
      if (bindQqImg == null) {
        break missingId;
      }

      id = R.id.bind_sina_img;
      ImageView bindSinaImg = ViewBindings.findChildViewById(rootView, id);
      if (bindSinaImg == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line1;
      ImageView imageViewBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine1 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line2;
      ImageView imageViewBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relativeLayout_sina;
      RelativeLayout relativeLayoutSina = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSina == null) {
        break missingId;
      }

      id = R.id.relativeLayout_tencent;
      RelativeLayout relativeLayoutTencent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTencent == null) {
        break missingId;
      }

      id = R.id.textView_sina;
      TextView textViewSina = ViewBindings.findChildViewById(rootView, id);
      if (textViewSina == null) {
        break missingId;
      }

      id = R.id.textView_sina_bind;
      TextView textViewSinaBind = ViewBindings.findChildViewById(rootView, id);
      if (textViewSinaBind == null) {
        break missingId;
      }

      id = R.id.textView_tencent;
      TextView textViewTencent = ViewBindings.findChildViewById(rootView, id);
      if (textViewTencent == null) {
        break missingId;
      }

      id = R.id.textView_tencent_bind;
      TextView textViewTencentBind = ViewBindings.findChildViewById(rootView, id);
      if (textViewTencentBind == null) {
        break missingId;
      }

      // textView_title is also looked up by the account manager binding; findChildViewById returns
      // the first match found through rootView's children in order, so if a tree held two views
      // with this ID, the one under the earliest child would be bound.
      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups pass, so a
      // ViewGroup root of another type that contains every child throws ClassCastException at this
      // point.
      return new InforCenterBindBinding((LinearLayout) rootView, appBackBtn, appSettingBindBanner,
          bindQqImg, bindSinaImg, imageViewBottomLine1, imageViewBottomLine2, line,
          relativeLayoutSina, relativeLayoutTencent, textViewSina, textViewSinaBind,
          textViewTencent, textViewTencentBind, textViewTitle);
    }
    // Converts the saved ID to its package:type/entry form; for example, the message ends in
    // id/line when the plain View is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
