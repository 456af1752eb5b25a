/*
 * Binds the fragment_video_big_introduction layout to typed references. The inflate methods turn
 * the layout resource into a view tree and hand its root to bind. bind looks up nineteen child
 * views by id and passes them, together with the ConstraintLayout root, to the private
 * constructor. The constructor is reached only through bind, so an instance exists only when every
 * listed id was found; otherwise bind throws, naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.video.view.VideoEpisodeView;
import cn.com.fentara.android.video.view.VideoRecommendContentView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentVideoBigIntroductionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and, once bind has returned, non-null, because bind throws before
   * construction if any lookup comes back empty.
   */
  @NonNull
  public final AppBarLayout alContent;

  @NonNull
  public final CustomDrawableSizeTextView emptyTv;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView ivCarBg;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final NestedScrollView listStatusContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final NewCustomException pageStatus;

  @NonNull
  public final FrameLayout recommendContentContainer;

  @NonNull
  public final RecyclerView rvRecommendContent;

  @NonNull
  public final CoordinatorLayout svContent;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final VideoEpisodeView vEpisode;

  @NonNull
  public final VideoRecommendContentView vRecommendContent;

  /**
   * Reached only from bind, after each argument has been checked non-null; it stores the
   * references as given and does no lookup of its own.
   */
  private FragmentVideoBigIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alContent, @NonNull CustomDrawableSizeTextView emptyTv,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull ImageView ivCarBg,
      @NonNull ImageView ivColumn, @NonNull ImageView ivTitle,
      @NonNull NestedScrollView listStatusContainer, @NonNull LottieAnimationView loading,
      @NonNull NewCustomException pageStatus, @NonNull FrameLayout recommendContentContainer,
      @NonNull RecyclerView rvRecommendContent, @NonNull CoordinatorLayout svContent,
      @NonNull TextView tvArticleCount, @NonNull AppCompatTextView tvDescription,
      @NonNull TextView tvPlayCount, @NonNull TextView tvUpdateTime,
      @NonNull VideoEpisodeView vEpisode, @NonNull VideoRecommendContentView vRecommendContent) {
    this.rootView = rootView;
    this.alContent = alContent;
    this.emptyTv = emptyTv;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivCarBg = ivCarBg;
    this.ivColumn = ivColumn;
    this.ivTitle = ivTitle;
    this.listStatusContainer = listStatusContainer;
    this.loading = loading;
    this.pageStatus = pageStatus;
    this.recommendContentContainer = recommendContentContainer;
    this.rvRecommendContent = rvRecommendContent;
    this.svContent = svContent;
    this.tvArticleCount = tvArticleCount;
    this.tvDescription = tvDescription;
    this.tvPlayCount = tvPlayCount;
    this.tvUpdateTime = tvUpdateTime;
    this.vEpisode = vEpisode;
    this.vRecommendContent = vRecommendContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBigIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBigIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML
    // attributes, but attaching is refused here so the call returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_video_big_introduction, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the root is added as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBigIntroductionBinding bind(@NonNull View rootView) {
    // id holds whichever resource id is being looked up, so after a break it names the view that
    // was not found; the labelled block sends every failed lookup to the single error path at the
    // end.
    int id;
    missingId: {
      id = R.id.al_content;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the id; the result is assigned straight to the declared
      // type, so a view of another class under that id fails with ClassCastException instead of a
      // break.
      AppBarLayout alContent = ViewBindings.findChildViewById(rootView, id);
      if (alContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure, so a layout missing both
      // al_content and empty_tv reports only al_content.
      id = R.id.empty_tv;
      CustomDrawableSizeTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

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

      id = R.id.iv_car_bg;
      ImageView ivCarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBg == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.list_status_container;
      NestedScrollView listStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (listStatusContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_status;
      NewCustomException pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.recommend_content_container;
      FrameLayout recommendContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_recommend_content;
      RecyclerView rvRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendContent == null) {
        break missingId;
      }

      id = R.id.sv_content;
      CoordinatorLayout svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_episode;
      VideoEpisodeView vEpisode = ViewBindings.findChildViewById(rootView, id);
      if (vEpisode == null) {
        break missingId;
      }

      id = R.id.v_recommend_content;
      VideoRecommendContentView vRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendContent == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all ids are present.
      return new FragmentVideoBigIntroductionBinding((ConstraintLayout) rootView, alContent, emptyTv,
          gEnd, gStart, ivCarBg, ivColumn, ivTitle, listStatusContainer, loading, pageStatus,
          recommendContentContainer, rvRecommendContent, svContent, tvArticleCount, tvDescription,
          tvPlayCount, tvUpdateTime, vEpisode, vRecommendContent);
    }
    // getResourceName turns the stored id into its full package:type/entry name, so a missing
    // tv_play_count is reported by that name instead of a raw integer; the failure surfaces as a
    // NullPointerException, which is the type a caller would have to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
