/*
 * Gives typed access to the fragment_video_ai_summary layout: a CoordinatorLayout root with a
 * segment RecyclerView and a TextView. inflate builds the tree and calls bind. bind finds
 * rv_segment_summary, then tv_abstract, and returns the binding, or throws naming the first id not
 * found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentVideoAiSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvSegmentSummary;

  @NonNull
  public final TextView tvAbstract;

  private FragmentVideoAiSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvSegmentSummary, @NonNull TextView tvAbstract) {
    this.rootView = rootView;
    this.rvSegmentSummary = rvSegmentSummary;
    this.tvAbstract = tvAbstract;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation and addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_ai_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAiSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_segment_summary;
      RecyclerView rvSegmentSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmentSummary == null) {
        break missingId;
      }

      // Checked second, so if both views are absent the error names rv_segment_summary.
      id = R.id.tv_abstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after both lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentVideoAiSummaryBinding((CoordinatorLayout) rootView, rvSegmentSummary,
          tvAbstract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
