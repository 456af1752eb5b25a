/*
 * Binds the views of the activity_test_location layout to typed final fields: eight TextViews
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds each
 * TextView by id in a fixed order and builds the instance only when all eight are present.
 * Otherwise it throws a NullPointerException that names the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityTestLocationBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocationCityId;

  @NonNull
  public final TextView tvLocationCityName;

  @NonNull
  public final TextView tvLocationIp;

  @NonNull
  public final TextView tvLocationLat;

  @NonNull
  public final TextView tvLocationLng;

  @NonNull
  public final TextView tvLocationProId;

  @NonNull
  public final TextView tvLocationProName;

  @NonNull
  public final TextView tvLocationType;

  /**
   * Private, so an instance exists only after bind has confirmed that every TextView is present.
   */
  private ActivityTestLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocationCityId, @NonNull TextView tvLocationCityName,
      @NonNull TextView tvLocationIp, @NonNull TextView tvLocationLat, @NonNull TextView tvLocationLng,
      @NonNull TextView tvLocationProId, @NonNull TextView tvLocationProName,
      @NonNull TextView tvLocationType) {
    this.rootView = rootView;
    this.tvLocationCityId = tvLocationCityId;
    this.tvLocationCityName = tvLocationCityName;
    this.tvLocationIp = tvLocationIp;
    this.tvLocationLat = tvLocationLat;
    this.tvLocationLng = tvLocationLng;
    this.tvLocationProId = tvLocationProId;
    this.tvLocationProName = tvLocationProName;
    this.tvLocationType = tvLocationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityTestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent; attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_test_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, for example one set as content by other means. The root
   * must be a LinearLayout for the cast at construction to succeed.
   */
  @NonNull
  public static ActivityTestLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a null result breaks out of this block, id holds
    // the failing view's id for the message below. For example, if tv_location_lat is absent, the
    // first three lookups succeed and the reported name ends in id/tv_location_lat.
    missingId: {
      id = R.id.tv_location_city_id;
      TextView tvLocationCityId = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCityId == null) {
        break missingId;
      }

      id = R.id.tv_location_city_name;
      TextView tvLocationCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCityName == null) {
        break missingId;
      }

      id = R.id.tv_location_ip;
      TextView tvLocationIp = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationIp == null) {
        break missingId;
      }

      id = R.id.tv_location_lat;
      TextView tvLocationLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLat == null) {
        break missingId;
      }

      id = R.id.tv_location_lng;
      TextView tvLocationLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLng == null) {
        break missingId;
      }

      id = R.id.tv_location_pro_id;
      TextView tvLocationProId = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationProId == null) {
        break missingId;
      }

      id = R.id.tv_location_pro_name;
      TextView tvLocationProName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationProName == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityTestLocationBinding((LinearLayout) rootView, tvLocationCityId,
          tvLocationCityName, tvLocationIp, tvLocationLat, tvLocationLng, tvLocationProId,
          tvLocationProName, tvLocationType);
    }
    // Turns the numeric id into its resource name so that the exception text shows the readable
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
