/*
 * Binds the video quality bar layout, whose single required child is a LinearLayout with id
 * container, kept as a field beside the ConstraintLayout root; a missing container makes bind
 * throw a NullPointerException naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewVideoQualityBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ViewVideoQualityBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoQualityBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's XML layout parameters are dropped because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoQualityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; addView attaches when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_video_quality_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoQualityBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The view found under container must be a LinearLayout, or the assignment above throws
      // ClassCastException; the root cast here happens only after that.
      return new ViewVideoQualityBarBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
