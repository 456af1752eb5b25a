/*
 * Binds the R.layout.activity_photo_select_models layout to three typed, non-null fields under a
 * ConstraintLayout root: an ImageView, a ConstraintLayout and a PinnedHeaderListView. inflate
 * inflates the layout and passes its root to bind. bind looks up each id in turn and either builds
 * the object through the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

public final class ActivityPhotoSelectModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final PinnedHeaderListView pinnedheaderListview;

  private ActivityPhotoSelectModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llTop,
      @NonNull PinnedHeaderListView pinnedheaderListview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.pinnedheaderListview = pinnedheaderListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind then casts
    // to ConstraintLayout. A given parent only supplies layout params, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_select_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectModelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_close, ll_top, pinnedheader_listview, so if several are missing
    // the message names the earliest of them.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview;
      PinnedHeaderListView pinnedheaderListview = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with a
      // ClassCastException after all three lookups have succeeded.
      return new ActivityPhotoSelectModelsBinding((ConstraintLayout) rootView, ivClose, llTop,
          pinnedheaderListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
