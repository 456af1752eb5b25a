/*
 * Holds typed references to the three LinearLayouts of video_status_layout together with its
 * RelativeLayout root. Inflation and binding are split so a caller can either create the tree here
 * or hand an already inflated root to bind. bind resolves the three ids one after another and
 * builds the instance only when all are found; otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class VideoStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout netLayout;

  @NonNull
  public final LinearLayout netRefreshLayout;

  private VideoStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout netLayout,
      @NonNull LinearLayout netRefreshLayout) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.netLayout = netLayout;
    this.netRefreshLayout = netRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately keeps the parent's layout
    // params on the root. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStatusLayoutBinding bind(@NonNull View rootView) {
    // The last id assigned before a failed lookup is what the error message names, so the order of
    // the assignments below decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.net_layout;
      LinearLayout netLayout = ViewBindings.findChildViewById(rootView, id);
      if (netLayout == null) {
        break missingId;
      }

      id = R.id.net_refresh_layout;
      LinearLayout netRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (netRefreshLayout == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException.
      return new VideoStatusLayoutBinding((RelativeLayout) rootView, dataLayout, netLayout,
          netRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
