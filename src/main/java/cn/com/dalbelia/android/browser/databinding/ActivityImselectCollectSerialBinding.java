/*
 * Binds the activity_imselect_collect_serial layout, a LinearLayout root holding a back ImageView
 * and a FrameLayout, both required. The inflate methods create the tree and pass its root to bind.
 * bind finds the two by ID and returns a binding only if both exist, otherwise it throws with the
 * missing ID's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityImselectCollectSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout container;

  private ActivityImselectCollectSerialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImselectCollectSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImselectCollectSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is not attached to, so inflate returns the layout root
    // for bind. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imselect_collect_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImselectCollectSerialBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // back_btn is searched first, so if it and container are both absent the error names
      // back_btn.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ActivityImselectCollectSerialBinding((LinearLayout) rootView, backBtn, container);
    }
    // getResourceName expands the numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
