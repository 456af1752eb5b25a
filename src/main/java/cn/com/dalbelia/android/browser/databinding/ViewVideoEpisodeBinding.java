/*
 * Binds the episode section, eight views: two Guidelines, a LinearLayout, a HorizontalScrollView,
 * a RecyclerView, a NestedScrollableHost and two text views. inflate attaches
 * R.layout.view_video_episode to the caller's parent and binds against that parent, so getRoot()
 * returns the container the caller supplied. bind is the single place where views are located, and
 * it returns only when all eight are present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.NestedScrollableHost;

public final class ViewVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are looked up like any other child, so the layout must give both g_end and g_start
   * their ids even though they draw nothing.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final RecyclerView rvEpisode;

  /**
   * Kept apart from rvEpisode: bind requires both the rv_episode and rv_episode_host ids and finds
   * each anywhere under the root, without checking that one contains the other.
   */
  @NonNull
  public final NestedScrollableHost rvEpisodeHost;

  @NonNull
  public final HorizontalScrollView svYears;

  @NonNull
  public final CustomDrawableSizeTextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  private ViewVideoEpisodeBinding(@NonNull View rootView, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull LinearLayout llYears, @NonNull RecyclerView rvEpisode,
      @NonNull NestedScrollableHost rvEpisodeHost, @NonNull HorizontalScrollView svYears,
      @NonNull CustomDrawableSizeTextView tvSeeMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.llYears = llYears;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeHost = rvEpisodeHost;
    this.svYears = svYears;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter's name; without it a null parent would leave the inflated
    // views unattached and bind would then be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_episode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoEpisodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups go g_end, g_start, ll_years, rv_episode, rv_episode_host, sv_years, tv_see_more,
    // tv_title; if rv_episode and tv_title are both missing, only rv_episode is reported.
    missingId: {
      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.ll_years;
      LinearLayout llYears = ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_host;
      NestedScrollableHost rvEpisodeHost = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeHost == null) {
        break missingId;
      }

      id = R.id.sv_years;
      HorizontalScrollView svYears = ViewBindings.findChildViewById(rootView, id);
      if (svYears == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      CustomDrawableSizeTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight locals are non-null here; rootView stays typed as View, so any container type is
      // accepted, unlike bindings that cast their root to ConstraintLayout.
      return new ViewVideoEpisodeBinding(rootView, gEnd, gStart, llYears, rvEpisode, rvEpisodeHost,
          svYears, tvSeeMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
