/*
 * Binds the views of the main comment item layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from
 * R.layout.item_video_main_comment and hands its root to bind. bind looks up twenty required views
 * by id in a fixed order and passes them, with the root, to the private constructor. A missing
 * view stops bind with a NullPointerException, so an instance exists only when every field is
 * filled. getRoot returns the ConstraintLayout at the top of the tree.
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

public final class ItemVideoMainCommentBinding implements ViewBinding {
    /**
     * This is the top of the bound tree. It is not looked up by id; bind takes the view it was
     * given and casts it, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind accepts any view class that carries this id.
     */
    @NonNull
    public final View animate;

    @NonNull
    public final AppCompatTextView auditing;

    @NonNull
    public final UserAvatarWithDecorationView avatar;

    /**
     * This barrier and the three guidelines below are constraint helpers. bind still requires each
     * one, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final Barrier bMain;

    @NonNull
    public final AppCompatTextView commentIsMeTag;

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
    public final AppCompatTextView replyTv;

    @NonNull
    public final AppCompatTextView showOrHide;

    /**
     * The view is only located here; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView subComments;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final LevelAndAchieveView vLevelAchieve;

    /**
     * Private, so bind is the only caller, and each argument has already passed its null check
     * there.
     */
    private ItemVideoMainCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View animate,
            @NonNull AppCompatTextView auditing, @NonNull UserAvatarWithDecorationView avatar,
            @NonNull Barrier bMain, @NonNull AppCompatTextView commentIsMeTag,
            @NonNull AppCompatTextView contentTv, @NonNull Guideline gBottom, @NonNull Guideline gEnd,
            @NonNull Guideline gTop, @NonNull ImageView hotIv, @NonNull AppCompatTextView identityTv,
            @NonNull AppCompatTextView like, @NonNull LinearLayout likeContainer,
            @NonNull LikeAnimationView likeIcon, @NonNull AppCompatTextView nameTv,
            @NonNull AppCompatTextView replyTv, @NonNull AppCompatTextView showOrHide,
            @NonNull RecyclerView subComments, @NonNull AppCompatTextView timeTv,
            @NonNull LevelAndAchieveView vLevelAchieve) {
        this.rootView = rootView;
        this.animate = animate;
        this.auditing = auditing;
        this.avatar = avatar;
        this.bMain = bMain;
        this.commentIsMeTag = commentIsMeTag;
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
        this.replyTv = replyTv;
        this.showOrHide = showOrHide;
        this.subComments = subComments;
        this.timeTv = timeTv;
        this.vLevelAchieve = vLevelAchieve;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The root's own layout_ attributes therefore get no LayoutParams
     * from a parent, and the caller must attach the view itself.
     */
    @NonNull
    public static ItemVideoMainCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static ItemVideoMainCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When parent is given, it only supplies
        // the LayoutParams type for the root, and attaching is left to the explicit addView.
        View root = inflater.inflate(R.layout.item_video_main_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception comes with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup searches the views beneath rootView, and the first id not found ends the search.
     * For example, if avatar is absent: animate and auditing are found, id then holds R.id.avatar,
     * and the exception reads "Missing required view with ID: " followed by the full resource name
     * ending in id/avatar.
     */
    @NonNull
    public static ItemVideoMainCommentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and names the
        // lookup that failed.
        int id;
        // Any break leaves this block, skips the return at its end and falls through to the throw.
        missingId: {
            // Storing each id before its lookup is what lets the error path report the right name.
            id = R.id.animate;
            View animate = ViewBindings.findChildViewById(rootView, id);
            if (animate == null) {
                break missingId;
            }

            id = R.id.auditing;
            AppCompatTextView auditing = ViewBindings.findChildViewById(rootView, id);
            if (auditing == null) {
                break missingId;
            }

            id = R.id.avatar;
            UserAvatarWithDecorationView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.b_main;
            Barrier bMain = ViewBindings.findChildViewById(rootView, id);
            if (bMain == null) {
                break missingId;
            }

            id = R.id.comment_is_me_tag;
            AppCompatTextView commentIsMeTag = ViewBindings.findChildViewById(rootView, id);
            if (commentIsMeTag == null) {
                break missingId;
            }

            id = R.id.content_tv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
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

            id = R.id.g_top;
            Guideline gTop = ViewBindings.findChildViewById(rootView, id);
            if (gTop == null) {
                break missingId;
            }

            id = R.id.hot_iv;
            ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
            if (hotIv == null) {
                break missingId;
            }

            id = R.id.identity_tv;
            AppCompatTextView identityTv = ViewBindings.findChildViewById(rootView, id);
            if (identityTv == null) {
                break missingId;
            }

            id = R.id.like;
            AppCompatTextView like = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.reply_tv;
            AppCompatTextView replyTv = ViewBindings.findChildViewById(rootView, id);
            if (replyTv == null) {
                break missingId;
            }

            id = R.id.show_or_hide;
            AppCompatTextView showOrHide = ViewBindings.findChildViewById(rootView, id);
            if (showOrHide == null) {
                break missingId;
            }

            id = R.id.sub_comments;
            RecyclerView subComments = ViewBindings.findChildViewById(rootView, id);
            if (subComments == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.v_level_achieve;
            LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id);
            if (vLevelAchieve == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ItemVideoMainCommentBinding((ConstraintLayout) rootView, animate, auditing,
                    avatar, bMain, commentIsMeTag, contentTv, gBottom, gEnd, gTop, hotIv,
                    identityTv, like, likeContainer, likeIcon, nameTv, replyTv, showOrHide,
                    subComments, timeTv, vLevelAchieve);
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
