/*
 * Binds a layout with a RelativeLayout root and three required children: a ProgressBar, an
 * ImageView and a TextView. The inflate overloads create the tree and pass it to bind. bind checks
 * the children in a fixed order inside a labeled block and returns a binding when all are present;
 * otherwise it leaves the block to report the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for layout {@code toast_center_layout.xml}
 */
public final class ToastCenterLayoutBinding implements ViewBinding {
  /**
   * Root view instance which is returned on calling {@code ToastCenterLayoutBinding.getRoot()}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field instance of {@code toast_bar} view.
   */
  @NonNull
  public final ProgressBar toastBar;

  /**
   * Field instance of {@code toast_image} view.
   */
  @NonNull
  public final ImageView toastImage;

  /**
   * Field instance of {@code toast_txt} view.
   */
  @NonNull
  public final TextView toastTxt;

  private ToastCenterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar toastBar,
      @NonNull ImageView toastImage, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.toastBar = toastBar;
    this.toastImage = toastImage;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only provides layout params, then attaches with
    // addView. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.toast_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterLayoutBinding bind(@NonNull View rootView) {

    int id;
    // Each failed lookup stores its id and breaks out, and because the return sits inside the
    // block, the code after it runs only on a miss. Example: if toast_bar is found but toast_image
    // is not, id becomes R.id.toast_image and toast_txt is never looked up.
    missingId: {
      ProgressBar toastBar = ViewBindings.findChildViewById(rootView, R.id.toast_bar);
      if (toastBar == null) {
        id = R.id.toast_bar;
        break missingId;
      }

      ImageView toastImage = ViewBindings.findChildViewById(rootView, R.id.toast_image);
      if (toastImage == null) {
        id = R.id.toast_image;
        break missingId;
      }

      TextView toastTxt = ViewBindings.findChildViewById(rootView, R.id.toast_txt);
      if (toastTxt == null) {
        id = R.id.toast_txt;
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ToastCenterLayoutBinding((RelativeLayout) rootView, toastBar, toastImage,
          toastTxt);
    }
    // The message carries the package-qualified resource name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
