/*
 * Binds match_carseries_grid_item_layout to typed fields: a RelativeLayout root holding an image
 * and two text views. inflate builds the view tree and passes its root to bind. bind finds the
 * three children by id in a fixed order and stops at the first one that is absent. The root is
 * exposed twice, as rootView and as reMatchResultItemRoot. A missing child leads to a
 * NullPointerException whose message carries that child's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MatchCarseriesGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarseriesPic;

  @NonNull
  public final RelativeLayout reMatchResultItemRoot;

  @NonNull
  public final TextView tvCarseriesDegress;

  @NonNull
  public final TextView tvCarseriesName;

  private MatchCarseriesGridItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCarseriesPic, @NonNull RelativeLayout reMatchResultItemRoot,
      @NonNull TextView tvCarseriesDegress, @NonNull TextView tvCarseriesName) {
    this.rootView = rootView;
    this.ivCarseriesPic = ivCarseriesPic;
    this.reMatchResultItemRoot = reMatchResultItemRoot;
    this.tvCarseriesDegress = tvCarseriesDegress;
    this.tvCarseriesName = tvCarseriesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCarseriesGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCarseriesGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. A true attachToParent then
    // adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.match_carseries_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCarseriesGridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id at the first missing
    // child. For example, if iv_carseries_pic is found but tv_carseries_degress is not, id holds
    // tv_carseries_degress and tv_carseries_name is never looked up.
    missingId: {
      id = R.id.iv_carseries_pic;
      ImageView ivCarseriesPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarseriesPic == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout reMatchResultItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_carseries_degress;
      TextView tvCarseriesDegress = ViewBindings.findChildViewById(rootView, id);
      if (tvCarseriesDegress == null) {
        break missingId;
      }

      id = R.id.tv_carseries_name;
      TextView tvCarseriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarseriesName == null) {
        break missingId;
      }

      // This is reached only when all three lookups found their views, so every field is non-null.
      return new MatchCarseriesGridItemLayoutBinding((RelativeLayout) rootView, ivCarseriesPic,
          reMatchResultItemRoot, tvCarseriesDegress, tvCarseriesName);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
