/*
 * Binds the pull_screen_web layout to typed fields. inflate builds the view tree, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up the close image, the control
 * layout, the ad image and the WebView, in that order, and only then builds the immutable binding.
 * The root itself doubles as a RelativeLayout, so rootView and rootLayout end up as the same
 * object. A missing child or a root of another type makes bind throw instead of returning a partly
 * bound result.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PullScreenWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeAdClose;

  @NonNull
  public final RelativeLayout homeAdControl;

  @NonNull
  public final ImageView homeAdIamge;

  /**
   * The root view itself, taken by cast rather than looked up by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WebView web;

  private PullScreenWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeAdClose,
      @NonNull RelativeLayout homeAdControl, @NonNull ImageView homeAdIamge,
      @NonNull RelativeLayout rootLayout, @NonNull WebView web) {
    this.rootView = rootView;
    this.homeAdClose = homeAdClose;
    this.homeAdControl = homeAdControl;
    this.homeAdIamge = homeAdIamge;
    this.rootLayout = rootLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullScreenWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullScreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching is a separate step done
    // before bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pull_screen_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullScreenWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_ad_close;
      ImageView homeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (homeAdClose == null) {
        break missingId;
      }

      id = R.id.home_ad_control;
      RelativeLayout homeAdControl = ViewBindings.findChildViewById(rootView, id);
      if (homeAdControl == null) {
        break missingId;
      }

      id = R.id.home_ad_iamge;
      ImageView homeAdIamge = ViewBindings.findChildViewById(rootView, id);
      if (homeAdIamge == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the three ad
      // views were already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new PullScreenWebBinding((RelativeLayout) rootView, homeAdClose, homeAdControl,
          homeAdIamge, rootLayout, web);
    }
    // Reached only through a break. If home_ad_iamge is the first view absent, id still holds
    // R.id.home_ad_iamge, so the message names that entry in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
