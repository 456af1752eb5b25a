/*
 * Binds the imchoose_model_activity layout, whose LinearLayout root holds a CustomException
 * widget, a RecyclerView and an included top bar. inflate builds the tree and hands it to bind,
 * which looks up the three children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class ImchooseModelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomException customException;

  @NonNull
  public final RecyclerView imModelRy;

  /**
   * Holds a nested binding for the included top bar rather than the bare view, so the top bar's
   * children are reached through this object.
   */
  @NonNull
  public final AppTopBanner51100Binding topbar;

  private ImchooseModelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomException customException, @NonNull RecyclerView imModelRy,
      @NonNull AppTopBanner51100Binding topbar) {
    this.rootView = rootView;
    this.customException = customException;
    this.imModelRy = imModelRy;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImchooseModelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImchooseModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done separately so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.imchoose_model_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImchooseModelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_exception;
      CustomException customException = ViewBindings.findChildViewById(rootView, id);
      if (customException == null) {
        break missingId;
      }

      id = R.id.im_model_ry;
      RecyclerView imModelRy = ViewBindings.findChildViewById(rootView, id);
      if (imModelRy == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View because it is stored only after AppTopBanner51100Binding.bind
      // wraps it on the next line.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      AppTopBanner51100Binding binding_topbar = AppTopBanner51100Binding.bind(topbar);

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong class could throw ClassCastException.
      return new ImchooseModelActivityBinding((LinearLayout) rootView, customException, imModelRy,
          binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
