/*
 * Binds the car_model_information_fragment layout to typed view references. inflate builds the
 * view tree and hands it to bind, which looks up the two required child views by id and stores
 * them, with the FrameLayout root, in a binding whose fields never change. If either child is
 * absent, binding stops with an exception that names the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

public final class CarModelInformationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to FrameLayout, so a layout with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FentaRaWebViewLayout carModelInformationWebviewLayout;

  @NonNull
  public final TextView carSerialActivityAddAnimImg;

  private CarModelInformationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FentaRaWebViewLayout carModelInformationWebviewLayout,
      @NonNull TextView carSerialActivityAddAnimImg) {
    this.rootView = rootView;
    this.carModelInformationWebviewLayout = carModelInformationWebviewLayout;
    this.carSerialActivityAddAnimImg = carSerialActivityAddAnimImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.car_model_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.car_model_information_webview_layout;
      FentaRaWebViewLayout carModelInformationWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelInformationWebviewLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_activity_add_anim_img;
      TextView carSerialActivityAddAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (carSerialActivityAddAnimImg == null) {
        break missingId;
      }

      return new CarModelInformationFragmentBinding((FrameLayout) rootView,
          carModelInformationWebviewLayout, carSerialActivityAddAnimImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
