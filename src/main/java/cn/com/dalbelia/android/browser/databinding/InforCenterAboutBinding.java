/*
 * Binds the infor_center_about layout to typed fields for its version text, logo and description,
 * plus the root container. inflate builds the tree and passes its root to bind, which looks up
 * three children by ID, stops at the first absent one and throws with its resource name, and
 * otherwise calls the private constructor. The root itself is also exposed as a second field.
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

public final class InforCenterAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final LinearLayout linearLayoutAll;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textViewDescribe;

  private InforCenterAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionName, @NonNull LinearLayout linearLayoutAll,
      @NonNull ImageView logo, @NonNull TextView textViewDescribe) {
    this.rootView = rootView;
    this.appVersionName = appVersionName;
    this.linearLayoutAll = linearLayoutAll;
    this.logo = logo;
    this.textViewDescribe = textViewDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infor_center_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterAboutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id still holds that view's ID; for example, with logo absent the
    // exception message ends in id/logo, and textView_describe is never looked up.
    missingId: {
      id = R.id.app_version_name;
      TextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      // The root view itself is the "all" container.
      LinearLayout linearLayoutAll = (LinearLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView_describe;
      TextView textViewDescribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescribe == null) {
        break missingId;
      }

      // linearLayoutAll and rootView are the same object passed twice, so the field and getRoot
      // return one view; if the root is not a LinearLayout, the earlier cast has already thrown
      // ClassCastException, right after app_version_name was found.
      return new InforCenterAboutBinding((LinearLayout) rootView, appVersionName, linearLayoutAll,
          logo, textViewDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
