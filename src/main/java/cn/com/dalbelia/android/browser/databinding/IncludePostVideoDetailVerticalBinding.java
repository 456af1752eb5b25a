/*
 * Gives typed access to the views of the include_post_video_detail_vertical layout that bind looks
 * up by id. These include the avatar and name row, the action texts, the like animation, the seek
 * bar and progress text, the status and identity rows, and the ConstraintLayout helpers: four
 * Guideline and two Group views. inflate builds the tree, and bind resolves each id under the root
 * in a fixed order, failing fast on the first one that is absent. The private constructor stores
 * the results in final fields, so a binding reflects the view tree as it was when bind ran.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class IncludePostVideoDetailVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarWithDecorationView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CustomDrawableSizeTextView comment;

  @NonNull
  public final AppCompatTextView detailTv;

  @NonNull
  public final AppCompatTextView extendCollapse;

  @NonNull
  public final AppCompatTextView focus;

  @NonNull
  public final CustomDrawableSizeTextView fullScreen;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final Group infoG;

  @NonNull
  public final CustomDrawableSizeTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final AppCompatTextView sendCommentTv;

  @NonNull
  public final AppCompatTextView sendTime;

  @NonNull
  public final CustomDrawableSizeTextView share;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LevelAndAchieveView vLevelAchieve;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView height;

  @NonNull
  public final Group identityGroup;

  @NonNull
  public final TextView identityFirst;

  @NonNull
  public final LinearLayout identitySecond;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView time;

  /**
   * Takes every view by position. Several parameters share a type: four Guidelines and many
   * TextView and AppCompatTextView values. Reordering the arguments in bind therefore still
   * compiles but wires fields to the wrong views.
   */
  private IncludePostVideoDetailVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarWithDecorationView avatar, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomContainer, @NonNull CustomDrawableSizeTextView comment,
      @NonNull AppCompatTextView detailTv, @NonNull AppCompatTextView extendCollapse,
      @NonNull AppCompatTextView focus, @NonNull CustomDrawableSizeTextView fullScreen,
      @NonNull Guideline gBottom, @NonNull Guideline gEnd, @NonNull Guideline gStart,
      @NonNull Guideline gTop, @NonNull Group infoG, @NonNull CustomDrawableSizeTextView like,
      @NonNull LinearLayout likeContainer, @NonNull LikeAnimationView likeIcon,
      @NonNull ImageView more, @NonNull AppCompatTextView nameTv, @NonNull SeekBar progressBar,
      @NonNull TextView progressTv, @NonNull AppCompatTextView sendCommentTv,
      @NonNull AppCompatTextView sendTime, @NonNull CustomDrawableSizeTextView share,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv,
      @NonNull LevelAndAchieveView vLevelAchieve, @NonNull ConstraintLayout constraintLayout, @NonNull TextView height, @NonNull Group identityGroup, @NonNull TextView identityFirst, @NonNull LinearLayout identitySecond, @NonNull TextView company, @NonNull TextView time) {
    // The assignments follow a different order from the parameter list, but each field is set
    // once. Leaving one out would not compile, because every field is final.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.height = height;
    this.identityGroup = identityGroup;
    this.identityFirst = identityFirst;
    this.identitySecond = identitySecond;
    this.company = company;
    this.time = time;
    this.avatar = avatar;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.comment = comment;
    this.detailTv = detailTv;
    this.extendCollapse = extendCollapse;
    this.focus = focus;
    this.fullScreen = fullScreen;
    this.gBottom = gBottom;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.gTop = gTop;
    this.infoG = infoG;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.more = more;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.sendCommentTv = sendCommentTv;
    this.sendTime = sendTime;
    this.share = share;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.vLevelAchieve = vLevelAchieve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout, so callers can use
    // ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static IncludePostVideoDetailVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostVideoDetailVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Attaching happens
    // separately below, which keeps bind working on the inflated root, not on the parent.
    View root = inflater.inflate(R.layout.include_post_video_detail_vertical, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostVideoDetailVerticalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is how the error path knows what to report.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and full success returns
    // from inside. Control therefore reaches the code after the block only when some view is
    // missing.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, not the root itself. The result is assigned to
      // the declared type, so a view with this id but a different class throws ClassCastException
      // rather than breaking out.
      UserAvatarWithDecorationView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.comment;
      CustomDrawableSizeTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      AppCompatTextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.extend_collapse;
      AppCompatTextView extendCollapse = ViewBindings.findChildViewById(rootView, id);
      if (extendCollapse == null) {
        break missingId;
      }

      id = R.id.focus;
      AppCompatTextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.full_screen;
      CustomDrawableSizeTextView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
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

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.info_g;
      Group infoG = ViewBindings.findChildViewById(rootView, id);
      if (infoG == null) {
        break missingId;
      }

      id = R.id.like;
      CustomDrawableSizeTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.send_comment_tv;
      AppCompatTextView sendCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentTv == null) {
        break missingId;
      }

      id = R.id.send_time;
      AppCompatTextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.share;
      CustomDrawableSizeTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.statusLl;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.v_level_achieve;
      LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id);
      if (vLevelAchieve == null) {
        break missingId;
      }

      // These lookups run after the status row and level view. A failure is reported for the first
      // absent id in this order: if both focus and time are missing, the message names focus.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.identity_group;
      Group identityGroup = ViewBindings.findChildViewById(rootView, id);
      if (identityGroup == null) {
        break missingId;
      }

      id = R.id.identity_first;
      TextView identityFirst = ViewBindings.findChildViewById(rootView, id);
      if (identityFirst == null) {
        break missingId;
      }

      id = R.id.identity_second;
      LinearLayout identitySecond = ViewBindings.findChildViewById(rootView, id);
      if (identitySecond == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when every child id was found. The argument order must match the
      // constructor's parameter order.
      return new IncludePostVideoDetailVerticalBinding((ConstraintLayout) rootView, avatar, back,
          bottomContainer, comment, detailTv, extendCollapse, focus, fullScreen, gBottom, gEnd,
          gStart, gTop, infoG, like, likeContainer, likeIcon, more, nameTv, progressBar, progressTv,
          sendCommentTv, sendTime, share, statusLl, statusTv, vLevelAchieve, constraintLayout, height, identityGroup, identityFirst, identitySecond, company, time);
    }
    // Resolves the failing id to its resource name. A missing like_icon, for example, is reported
    // by its package-qualified id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see a binding with
    // unresolved views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
