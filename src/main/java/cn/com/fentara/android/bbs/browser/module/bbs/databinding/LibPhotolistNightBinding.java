/*
 * Binds lib_photolist_night, a LinearLayout root with a GridView, a plain View, a FrameLayout and
 * three TextViews. Several IDs match those in LibPhotolistBinding. Here, though, selectedBtn must
 * be a FrameLayout, sendTxt is required and lib_photolist_head is not looked up, so neither
 * binding fits the other's layout. inflate always ends in bind, and bind checks the six IDs in
 * order before building the object.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPhotolistNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final View line;

  /**
   * A FrameLayout here, while the same ID is a TextView in LibPhotolistBinding. Code that handles
   * both bindings has to treat this field by its own type.
   */
  @NonNull
  public final FrameLayout selectedBtn;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final TextView tvPicNum;

  private LibPhotolistNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull GridView gridView, @NonNull View line,
      @NonNull FrameLayout selectedBtn, @NonNull TextView sendTxt, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.gridView = gridView;
    this.line = line;
    this.selectedBtn = selectedBtn;
    this.sendTxt = sendTxt;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPhotolistNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPhotolistNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent used for layout parameters. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.lib_photolist_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPhotolistNightBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that returned null, so the message below names the first
    // absent view in this order: app_top_banner_left_text, gridView, line, selectedBtn, sendTxt,
    // tv_pic_num.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      // A view with this ID that is not a FrameLayout throws ClassCastException on assignment.
      // This happens, for example, when this binding is applied to a tree where selectedBtn is a
      // TextView.
      FrameLayout selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.sendTxt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and it runs only after every lookup has passed.
      return new LibPhotolistNightBinding((LinearLayout) rootView, appTopBannerLeftText, gridView,
          line, selectedBtn, sendTxt, tvPicNum);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
