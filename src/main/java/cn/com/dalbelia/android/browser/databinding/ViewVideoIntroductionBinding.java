/*
 * Binds the video introduction block, thirteen views: a ConstraintLayout, six TextViews, two
 * Guidelines, a plain View, a LevelAndAchieveView, a UserAvatarWithDecorationView and a
 * RelatedHotNewsView. inflate attaches R.layout.view_video_introduction to the caller's parent and
 * then binds against that parent, so the binding's root is the caller's container. bind looks up
 * each child by id in a fixed order and either builds the binding with all thirteen or throws
 * naming the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.view.RelatedHotNewsView;

public final class ViewVideoIntroductionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found as a descendant like the other fields; bind does not check which views sit inside it.
   */
  @NonNull
  public final ConstraintLayout authorGroup;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LevelAndAchieveView levelAchieveView;

  /**
   * Declared as a plain View, so only the id has to match and any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View lineView;

  /**
   * Imported from a different package than the other custom views, so that class must be on this
   * module's classpath for the binding to compile.
   */
  @NonNull
  public final RelatedHotNewsView relatedHotNewsView;

  @NonNull
  public final UserAvatarWithDecorationView userAvatarView;

  @NonNull
  public final TextView userIdentityTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView videoInfoTv;

  @NonNull
  public final TextView videoPlayInfoTv;

  @NonNull
  public final TextView videoTitleTv;

  private ViewVideoIntroductionBinding(@NonNull View rootView,
      @NonNull ConstraintLayout authorGroup, @NonNull TextView followTv, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull LevelAndAchieveView levelAchieveView,
      @NonNull View lineView, @NonNull RelatedHotNewsView relatedHotNewsView,
      @NonNull UserAvatarWithDecorationView userAvatarView, @NonNull TextView userIdentityTv,
      @NonNull TextView userNameTv, @NonNull TextView videoInfoTv, @NonNull TextView videoPlayInfoTv,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.authorGroup = authorGroup;
    this.followTv = followTv;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.levelAchieveView = levelAchieveView;
    this.lineView = lineView;
    this.relatedHotNewsView = relatedHotNewsView;
    this.userAvatarView = userAvatarView;
    this.userIdentityTv = userIdentityTv;
    this.userNameTv = userNameTv;
    this.videoInfoTv = videoInfoTv;
    this.videoPlayInfoTv = videoPlayInfoTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as the root argument, the inflater adds the layout's views into parent and
    // returns parent, which is why parent is bound rather than a return value.
    inflater.inflate(R.layout.view_video_introduction, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoIntroductionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup writes id first; if userAvatarView is the first missing view, id holds
    // R.id.userAvatarView at the break and the five lookups after it never run.
    missingId: {
      id = R.id.authorGroup;
      ConstraintLayout authorGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorGroup == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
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

      id = R.id.levelAchieveView;
      LevelAndAchieveView levelAchieveView = ViewBindings.findChildViewById(rootView, id);
      if (levelAchieveView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The generic result of findChildViewById is inferred from this assignment, so the cast to
      // View cannot fail; for typed locals such as TextView a mismatched view class would throw
      // ClassCastException instead.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.relatedHotNewsView;
      RelatedHotNewsView relatedHotNewsView = ViewBindings.findChildViewById(rootView, id);
      if (relatedHotNewsView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarWithDecorationView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userIdentityTv;
      TextView userIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdentityTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.videoInfoTv;
      TextView videoInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTv == null) {
        break missingId;
      }

      id = R.id.videoPlayInfoTv;
      TextView videoPlayInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayInfoTv == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // Built only after all thirteen lookups pass, so each final public field stays non-null for
      // the binding's lifetime.
      return new ViewVideoIntroductionBinding(rootView, authorGroup, followTv, gEnd, gStart,
          levelAchieveView, lineView, relatedHotNewsView, userAvatarView, userIdentityTv,
          userNameTv, videoInfoTv, videoPlayInfoTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing id, which
    // tells which of the thirteen views the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
