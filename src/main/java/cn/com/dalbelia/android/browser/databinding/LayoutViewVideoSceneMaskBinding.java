/*
 * Binds the video scene mask layout to typed fields. inflate builds the view tree from
 * R.layout.layout_view_video_scene_mask and hands its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It finds four required child views and stores them with
 * the root in a holder whose fields are all final, so a holder either carries every view or is
 * never created.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewVideoSceneMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
  * View of the layout_progress_info  {@link LinearLayout}
  */
  @NonNull
  public final LinearLayout layoutProgressInfo;

  /**
  * View of the list_video_scene_tips  {@link RecyclerView}
  */
  @NonNull
  public final RecyclerView listVideoSceneTips;

  /**
  * View of the tv_video_time_current  {@link TextView}
  */
  @NonNull
  public final TextView tvVideoTimeCurrent;

  /**
  * View of the tv_video_time_total  {@link TextView}
  */
  @NonNull
  public final TextView tvVideoTimeTotal;

  /**
   * Private, so a holder can only come from bind, after every lookup has already succeeded.
   */
  private LayoutViewVideoSceneMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProgressInfo, @NonNull RecyclerView listVideoSceneTips,
      @NonNull TextView tvVideoTimeCurrent, @NonNull TextView tvVideoTimeTotal) {
    this.rootView = rootView;
    this.layoutProgressInfo = layoutProgressInfo;
    this.listVideoSceneTips = listVideoSceneTips;
    this.tvVideoTimeCurrent = tvVideoTimeCurrent;
    this.tvVideoTimeTotal = tvVideoTimeTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoSceneMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoSceneMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params are built for the
    // parent's type, while attaching is left to the caller's flag below; attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_view_video_scene_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoSceneMaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it failed on.
    // Lookups run in order, so only the first absent view is reported. For example, if
    // list_video_scene_tips is absent, layout_progress_info has already been found, id equals
    // R.id.list_video_scene_tips at the break, and the two text views are never searched.
    missingId: {
      id = R.id.layout_progress_info;
      LinearLayout layoutProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressInfo == null) {
        break missingId;
      }

      id = R.id.list_video_scene_tips;
      RecyclerView listVideoSceneTips = ViewBindings.findChildViewById(rootView, id);
      if (listVideoSceneTips == null) {
        break missingId;
      }

      id = R.id.tv_video_time_current;
      TextView tvVideoTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_video_time_total;
      TextView tvVideoTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutViewVideoSceneMaskBinding((RelativeLayout) rootView, layoutProgressInfo,
          listVideoSceneTips, tvVideoTimeCurrent, tvVideoTimeTotal);
    }
    // Reached only through a break; turns the numeric id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
