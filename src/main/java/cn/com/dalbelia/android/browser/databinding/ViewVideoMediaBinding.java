/*
 * Binds the video media layout: it inflates the layout or takes an inflated tree, finds three
 * child views by id and keeps them as public fields, throwing a NullPointerException that names
 * the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewVideoMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final AppCompatTextView tvDuration;

  private ViewVideoMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView remove, @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.image = image;
    this.remove = remove;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; the optional addView below does the
    // attaching so that bind gets the media view's own root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_video_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order image, remove, tv_duration; if image is missing, the error names
      // image whatever the state of the other two.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast runs only after all three views were found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id message.
      return new ViewVideoMediaBinding((ConstraintLayout) rootView, image, remove, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
