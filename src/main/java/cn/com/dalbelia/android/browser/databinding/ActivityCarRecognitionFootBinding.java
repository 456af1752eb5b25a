/*
 * Binds the activity_car_recognition_foot layout: a LinearLayout root with two required TextViews,
 * right and wrong. Both inflate overloads build the tree and delegate to bind, which resolves
 * right and then wrong and throws with the resource name of the first one missing; otherwise both
 * fields are non-null for the life of the binding.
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

public final class ActivityCarRecognitionFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView wrong;

  private ActivityCarRecognitionFootBinding(@NonNull LinearLayout rootView, @NonNull TextView right,
      @NonNull TextView wrong) {
    this.rootView = rootView;
    this.right = right;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarRecognitionFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarRecognitionFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so the returned root is always the
    // inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_recognition_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarRecognitionFootBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the failure path below can name it.
    int id;
    missingId: {
      // Because lookups are ordered, a layout missing both children reports only right.
      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found and throws
      // ClassCastException if the root is another class.
      return new ActivityCarRecognitionFootBinding((LinearLayout) rootView, right, wrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
