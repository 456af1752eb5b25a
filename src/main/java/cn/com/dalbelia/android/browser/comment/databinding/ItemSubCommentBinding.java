/*
 * Holds typed references to the views of the item_sub_comment layout, used to fill one reply row.
 * The two inflate methods build the view tree from that layout and pass its root to bind. bind
 * resolves each required child by ID, throws a NullPointerException naming the first absent one,
 * and otherwise calls the private constructor. After that, callers read the public fields and
 * getRoot. No state is shared between instances beyond the layout and ID constants.
 */
package cn.com.dalbelia.android.browser.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.comment.R;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class ItemSubCommentBinding implements ViewBinding {
  /**
   * The view handed to bind, after a cast to ConstraintLayout; other classes reach it only via
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are non-null, since bind throws before any instance exists if a lookup
   * fails. animate is declared as a plain View, so whatever view class carries that ID is
   * accepted.
   */
  @NonNull
  public final View animate;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatTextView auditing;

  @NonNull
  public final UserAvatarWithDecorationView avatar;

  /**
   * The Barrier and Guideline fields are ConstraintLayout helpers that position other children
   * without drawing anything; they are bound here because they have IDs in the layout.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final Barrier bCenter;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final AppCompatTextView like;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass of it,
   * otherwise the cast in bind fails.
   */
  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final AppCompatTextView replierAuthorTv;

  @NonNull
  public final AppCompatTextView replierTv;

  @NonNull
  public final AppCompatTextView replyTv;

  @NonNull
  public final AppCompatTextView senderAuthorTv;

  @NonNull
  public final AppCompatTextView senderTv;

  /**
   * Space views take up room in the layout but draw nothing; space and space1 are separate IDs,
   * and both must be present for bind to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * A ConstraintLayout nested inside the root. The lookups in bind search the whole tree below the
   * root, not only its direct children, so views placed inside this container are found by the
   * same calls.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Private so that bind is the only way to get an instance, and every argument it passes has
   * already passed a null check; the parameter order must match that call.
   */
  private ItemSubCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View animate,
      @NonNull ImageView arrow, @NonNull AppCompatTextView auditing,
      @NonNull UserAvatarWithDecorationView avatar, @NonNull Barrier bBottom,
      @NonNull Barrier bCenter, @NonNull AppCompatTextView contentTv, @NonNull Guideline gBottom,
      @NonNull Guideline gCenter, @NonNull Guideline gEnd, @NonNull Guideline gStart,
      @NonNull Guideline gTop, @NonNull AppCompatTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull ImageView picIv,
      @NonNull AppCompatTextView replierAuthorTv, @NonNull AppCompatTextView replierTv,
      @NonNull AppCompatTextView replyTv, @NonNull AppCompatTextView senderAuthorTv,
      @NonNull AppCompatTextView senderTv, @NonNull Space space, @NonNull Space space1,
      @NonNull AppCompatTextView timeTv, @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.animate = animate;
    this.arrow = arrow;
    this.auditing = auditing;
    this.avatar = avatar;
    this.bBottom = bBottom;
    this.bCenter = bCenter;
    this.contentTv = contentTv;
    this.gBottom = gBottom;
    this.gCenter = gCenter;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.gTop = gTop;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.picIv = picIv;
    this.replierAuthorTv = replierAuthorTv;
    this.replierTv = replierTv;
    this.replyTv = replyTv;
    this.senderAuthorTv = senderAuthorTv;
    this.senderTv = senderTv;
    this.space = space;
    this.space1 = space1;
    this.timeTv = timeTv;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the root given to bind, so binding.getRoot() is the view the inflater
    // produced or the caller supplied.
    return rootView;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_ attributes cannot be turned into
    // LayoutParams; prefer the three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root, which bind needs;
    // parent only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    // The view is attached by hand here, so attachToParent true with a null parent throws a
    // NullPointerException at addView; a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before it searches, so when a null result breaks out of this labelled
    // block, id still names the view that failed, and the code after the block reports it.
    missingId: {
      // Lookups go in alphabetical order of field name and stop at the first null. For example,
      // with both arrow and user_container absent, only arrow is reported, since it is checked
      // second and userContainer last.
      View animate = ViewBindings.findChildViewById(rootView, id = R.id.animate);
      if (animate == null) {
        break missingId;
      }

      // The result is cast to the declared type when assigned, so a view with this ID but an
      // incompatible class throws ClassCastException rather than being reported as missing.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id = R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      AppCompatTextView auditing = ViewBindings.findChildViewById(rootView, id = R.id.auditing);
      if (auditing == null) {
        break missingId;
      }

      UserAvatarWithDecorationView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      Barrier bBottom = ViewBindings.findChildViewById(rootView, id = R.id.b_bottom);
      if (bBottom == null) {
        break missingId;
      }

      Barrier bCenter = ViewBindings.findChildViewById(rootView, id = R.id.b_center);
      if (bCenter == null) {
        break missingId;
      }

      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id = R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      Guideline gBottom = ViewBindings.findChildViewById(rootView, id = R.id.g_bottom);
      if (gBottom == null) {
        break missingId;
      }

      Guideline gCenter = ViewBindings.findChildViewById(rootView, id = R.id.g_center);
      if (gCenter == null) {
        break missingId;
      }

      Guideline gEnd = ViewBindings.findChildViewById(rootView, id = R.id.g_end);
      if (gEnd == null) {
        break missingId;
      }

      Guideline gStart = ViewBindings.findChildViewById(rootView, id = R.id.g_start);
      if (gStart == null) {
        break missingId;
      }

      Guideline gTop = ViewBindings.findChildViewById(rootView, id = R.id.g_top);
      if (gTop == null) {
        break missingId;
      }

      AppCompatTextView like = ViewBindings.findChildViewById(rootView, id = R.id.like);
      if (like == null) {
        break missingId;
      }

      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id = R.id.like_container);
      if (likeContainer == null) {
        break missingId;
      }

      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id = R.id.like_icon);
      if (likeIcon == null) {
        break missingId;
      }

      ImageView picIv = ViewBindings.findChildViewById(rootView, id = R.id.pic_iv);
      if (picIv == null) {
        break missingId;
      }

      AppCompatTextView replierAuthorTv = ViewBindings.findChildViewById(rootView, id = R.id.replier_author_tv);
      if (replierAuthorTv == null) {
        break missingId;
      }

      AppCompatTextView replierTv = ViewBindings.findChildViewById(rootView, id = R.id.replier_tv);
      if (replierTv == null) {
        break missingId;
      }

      AppCompatTextView replyTv = ViewBindings.findChildViewById(rootView, id = R.id.reply_tv);
      if (replyTv == null) {
        break missingId;
      }

      AppCompatTextView senderAuthorTv = ViewBindings.findChildViewById(rootView, id = R.id.sender_author_tv);
      if (senderAuthorTv == null) {
        break missingId;
      }

      AppCompatTextView senderTv = ViewBindings.findChildViewById(rootView, id = R.id.sender_tv);
      if (senderTv == null) {
        break missingId;
      }

      Space space = ViewBindings.findChildViewById(rootView, id = R.id.space);
      if (space == null) {
        break missingId;
      }

      Space space1 = ViewBindings.findChildViewById(rootView, id = R.id.space1);
      if (space1 == null) {
        break missingId;
      }

      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id = R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // This lookup must yield a ConstraintLayout; any other ViewGroup with this ID fails the cast
      // at assignment.
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id = R.id.user_container);
      if (userContainer == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded, so a root that
      // is not a ConstraintLayout throws ClassCastException here, not a missing-view error.
      return new ItemSubCommentBinding((ConstraintLayout) rootView, animate, arrow, auditing,
          avatar, bBottom, bCenter, contentTv, gBottom, gCenter, gEnd, gStart, gTop, like,
          likeContainer, likeIcon, picIv, replierAuthorTv, replierTv, replyTv, senderAuthorTv,
          senderTv, space, space1, timeTv, userContainer);
    }
    // getResourceName converts the numeric id left by the break into its package:type/name form,
    // so the exception message names the layout ID in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
