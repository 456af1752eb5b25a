/*
 * Binds the activity_car_serial_diff_config_preview layout: a ConstraintLayout root with a
 * ViewPager2, a TextView named count and three ImageViews named close, left and right. Both
 * inflate overloads create the tree and pass it to bind. bind resolves close, count, left, right
 * and vp_configs in that order and throws on the first one missing, so a returned binding has all
 * five fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarSerialDiffConfigPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  /**
   * The AndroidX ViewPager2 type: the view under vp_configs must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpConfigs;

  /**
   * Private, so instances come only from bind once all five views are found.
   */
  private ActivityCarSerialDiffConfigPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView count, @NonNull ImageView left,
      @NonNull ImageView right, @NonNull ViewPager2 vpConfigs) {
    this.rootView = rootView;
    this.close = close;
    this.count = count;
    this.left = left;
    this.right = right;
    this.vpConfigs = vpConfigs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSerialDiffConfigPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSerialDiffConfigPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the return value is the layout's own root and bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.activity_car_serial_diff_config_preview, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSerialDiffConfigPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // R.id.right is the same constant the recognition footer binding uses for a TextView; here
      // the view found must be an ImageView, and each binding searches only its own root.
      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.vp_configs;
      ViewPager2 vpConfigs = ViewBindings.findChildViewById(rootView, id);
      if (vpConfigs == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last and throws ClassCastException if the root element is
      // another layout class.
      return new ActivityCarSerialDiffConfigPreviewBinding((ConstraintLayout) rootView, close, count,
          left, right, vpConfigs);
    }
    // Example: if left and vp_configs are both missing, close and count are found, the break
    // happens at left, and the message names only left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
