/*
 * Wraps the inflated location_player_control_view layout so callers reach its root RelativeLayout
 * and its progress_bar CircleProgressView without repeated lookups. Both inflate overloads end in
 * bind, which does the single lookup and either builds the instance or throws when the view is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CircleProgressView;

public final class LocationPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView progressBar;

  private LocationPlayerControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout params from the
    // parent without adding the view. The add happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.location_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block means the lookup failed, and id still holds the missing
    // view's id for the error message.
    missingId: {
      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new LocationPlayerControlViewBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
