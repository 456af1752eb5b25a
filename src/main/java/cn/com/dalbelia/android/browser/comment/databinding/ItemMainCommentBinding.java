/*
 * Holds typed references to the views of the item_main_comment layout so a caller can fill one
 * top-level comment row without looking views up again. Either inflate method builds the view tree
 * from that layout and passes its root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first one that is absent; if all are found it calls the private
 * constructor. The root must be a ConstraintLayout, and the nested subComments list is left
 * without an adapter or layout manager for the caller to supply.
 */
package cn.com.dalbelia.android.browser.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.comment.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class ItemMainCommentBinding implements ViewBinding {
  /**
   * The view handed to bind, after a cast to ConstraintLayout; other classes reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null because bind throws before construction when any lookup fails.
   * animate is typed as a plain View, so a view of any class with that ID is accepted.
   */
  @NonNull
  public final View animate;

  @NonNull
  public final AppCompatTextView auditing;

  @NonNull
  public final AppCompatTextView authorTv;

  @NonNull
  public final UserAvatarWithDecorationView avatar;

  /**
   * Barrier and the Guideline fields below are ConstraintLayout helpers that take part in
   * positioning other children but draw nothing; they are held here because they carry IDs in the
   * layout.
   */
  @NonNull
  public final Barrier bMain;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final AppCompatTextView identityTv;

  @NonNull
  public final AppCompatTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final AppCompatTextView replyTv;

  @NonNull
  public final AppCompatTextView showOrHide;

  /**
   * A RecyclerView shows no rows until it has both a LayoutManager and an adapter, and nothing in
   * this class sets either.
   */
  @NonNull
  public final RecyclerView subComments;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final LevelAndAchieveView vLevelAchieve;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order must stay in step with the call that bind makes.
   */
  private ItemMainCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View animate,
      @NonNull AppCompatTextView auditing, @NonNull AppCompatTextView authorTv,
      @NonNull UserAvatarWithDecorationView avatar, @NonNull Barrier bMain,
      @NonNull AppCompatTextView contentTv, @NonNull Guideline gBottom, @NonNull Guideline gEnd,
      @NonNull Guideline gTop, @NonNull ImageView hotIv, @NonNull AppCompatTextView identityTv,
      @NonNull AppCompatTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull AppCompatTextView nameTv,
      @NonNull ImageView picIv, @NonNull AppCompatTextView replyTv,
      @NonNull AppCompatTextView showOrHide, @NonNull RecyclerView subComments,
      @NonNull AppCompatTextView timeTv, @NonNull LevelAndAchieveView vLevelAchieve) {
    this.rootView = rootView;
    this.animate = animate;
    this.auditing = auditing;
    this.authorTv = authorTv;
    this.avatar = avatar;
    this.bMain = bMain;
    this.contentTv = contentTv;
    this.gBottom = gBottom;
    this.gEnd = gEnd;
    this.gTop = gTop;
    this.hotIv = hotIv;
    this.identityTv = identityTv;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.replyTv = replyTv;
    this.showOrHide = showOrHide;
    this.subComments = subComments;
    this.timeTv = timeTv;
    this.vLevelAchieve = vLevelAchieve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so the inflated tree and the binding always
    // refer to one root view.
    return rootView;
  }

  @NonNull
  public static ItemMainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout root's layout_ attributes have no container to build
    // LayoutParams from; use the three-argument form when the row will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root comes back and can be
    // bound; parent is used only to produce LayoutParams.
    View root = inflater.inflate(R.layout.item_main_comment, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break out of this labelled block leaves id
    // holding the ID that was not found, which the error path after the block then reports.
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first null. For example,
      // if both pic_iv and time_tv are absent, only pic_iv is reported, because picIv is checked
      // first.
      View animate = ViewBindings.findChildViewById(rootView, id = R.id.animate);
      if (animate == null) {
        break missingId;
      }

      // The found view is cast to the declared type when assigned, so a view with this ID but an
      // unrelated class throws ClassCastException instead of taking the missing-ID path.
      AppCompatTextView auditing = ViewBindings.findChildViewById(rootView, id = R.id.auditing);
      if (auditing == null) {
        break missingId;
      }

      AppCompatTextView authorTv = ViewBindings.findChildViewById(rootView, id = R.id.author_tv);
      if (authorTv == null) {
        break missingId;
      }

      UserAvatarWithDecorationView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      Barrier bMain = ViewBindings.findChildViewById(rootView, id = R.id.b_main);
      if (bMain == null) {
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

      Guideline gEnd = ViewBindings.findChildViewById(rootView, id = R.id.g_end);
      if (gEnd == null) {
        break missingId;
      }

      Guideline gTop = ViewBindings.findChildViewById(rootView, id = R.id.g_top);
      if (gTop == null) {
        break missingId;
      }

      ImageView hotIv = ViewBindings.findChildViewById(rootView, id = R.id.hot_iv);
      if (hotIv == null) {
        break missingId;
      }

      AppCompatTextView identityTv = ViewBindings.findChildViewById(rootView, id = R.id.identity_tv);
      if (identityTv == null) {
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

      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id = R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      ImageView picIv = ViewBindings.findChildViewById(rootView, id = R.id.pic_iv);
      if (picIv == null) {
        break missingId;
      }

      AppCompatTextView replyTv = ViewBindings.findChildViewById(rootView, id = R.id.reply_tv);
      if (replyTv == null) {
        break missingId;
      }

      AppCompatTextView showOrHide = ViewBindings.findChildViewById(rootView, id = R.id.show_or_hide);
      if (showOrHide == null) {
        break missingId;
      }

      RecyclerView subComments = ViewBindings.findChildViewById(rootView, id = R.id.sub_comments);
      if (subComments == null) {
        break missingId;
      }

      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id = R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id = R.id.v_level_achieve);
      if (vLevelAchieve == null) {
        break missingId;
      }

      // rootView itself is cast here, so binding a tree whose root is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ItemMainCommentBinding((ConstraintLayout) rootView, animate, auditing, authorTv,
          avatar, bMain, contentTv, gBottom, gEnd, gTop, hotIv, identityTv, like, likeContainer,
          likeIcon, nameTv, picIv, replyTv, showOrHide, subComments, timeTv, vLevelAchieve);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form, so
    // the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
