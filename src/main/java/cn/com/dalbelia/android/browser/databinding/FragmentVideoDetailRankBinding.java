/*
 * Binds the views of the fragment_video_detail_rank layout into typed fields. The inflate
 * overloads hand the inflated root to bind. bind looks up eight ids in order and either builds an
 * unchanging instance or throws, naming the first missing one. One entry, tv_year, is an included
 * layout, so bind wraps it in its own IncludeSelectYearBinding instead of storing the raw view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentVideoDetailRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line1 and line2 are held as plain View, so bind accepts any view type under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NewCustomException statusView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomDrawableSizeTextView tvStandard;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding rather than a view; reach the included layout's root or views through it.
   */
  @NonNull
  public final IncludeSelectYearBinding tvYear;

  private FragmentVideoDetailRankBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView rvList, @NonNull NewCustomException statusView,
      @NonNull TextView tvDesc, @NonNull CustomDrawableSizeTextView tvStandard,
      @NonNull TextView tvTitle, @NonNull IncludeSelectYearBinding tvYear) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tvDesc = tvDesc;
    this.tvStandard = tvStandard;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below by hand, so the returned root is the layout's own root.
    // Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_video_detail_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, id names the first lookup that failed, and the remaining ids are not checked.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.statusView;
      NewCustomException statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      CustomDrawableSizeTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      View tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }
      // The included layout's root is passed to IncludeSelectYearBinding.bind, which resolves the
      // views inside it. This runs only after the tv_year view itself was found.
      IncludeSelectYearBinding binding_tvYear = IncludeSelectYearBinding.bind(tvYear);

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentVideoDetailRankBinding((ConstraintLayout) rootView, line1, line2, rvList,
          statusView, tvDesc, tvStandard, tvTitle, binding_tvYear);
    }
    // Reached only by a break. The resource name, for example one ending in id/tv_year, makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
