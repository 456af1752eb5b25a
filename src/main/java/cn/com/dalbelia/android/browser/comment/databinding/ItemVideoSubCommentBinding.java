/*
 * Holds typed references to the views of the sub comment item layout,
 * R.layout.item_video_sub_comment. The inflate overloads create the tree and pass its root to
 * bind. bind finds seventeen required views by id in a fixed order and hands them, with the root,
 * to the private constructor. The first missing view aborts with a NullPointerException naming it.
 * The root and userContainer are both ConstraintLayouts, and the second is found beneath the
 * first.
 */
package cn.com.dalbelia.android.browser.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemVideoSubCommentBinding implements ViewBinding {
    /**
     * Cast from the view given to bind rather than looked up by id; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View animate;

    @NonNull
    public final AppCompatTextView auditing;

    @NonNull
    public final UserAvatarWithDecorationView avatar;

    /**
     * Constraint helpers such as this barrier and the four guidelines are required like any
     * widget, so bind throws if one is absent.
     */
    @NonNull
    public final Barrier bBottom;

    @NonNull
    public final AppCompatTextView commentIsMeTag;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final Guideline gBottom;

    @NonNull
    public final Guideline gEnd;

    @NonNull
    public final Guideline gStart;

    @NonNull
    public final Guideline gTop;

    @NonNull
    public final AppCompatTextView like;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final LikeAnimationView likeIcon;

    @NonNull
    public final AppCompatTextView replyTv;

    @NonNull
    public final AppCompatTextView senderTv;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * A ConstraintLayout found by id beneath the root; it is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout userContainer;

    /**
     * Private. Only bind calls it, after every lookup has returned non-null.
     */
    private ItemVideoSubCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View animate,
            @NonNull AppCompatTextView auditing, @NonNull UserAvatarWithDecorationView avatar,
            @NonNull Barrier bBottom, @NonNull AppCompatTextView commentIsMeTag,
            @NonNull AppCompatTextView contentTv, @NonNull Guideline gBottom,
            @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull Guideline gTop,
            @NonNull AppCompatTextView like, @NonNull LinearLayout likeContainer,
            @NonNull LikeAnimationView likeIcon, @NonNull AppCompatTextView replyTv,
            @NonNull AppCompatTextView senderTv, @NonNull AppCompatTextView timeTv,
            @NonNull ConstraintLayout userContainer) {
        this.rootView = rootView;
        this.animate = animate;
        this.auditing = auditing;
        this.avatar = avatar;
        this.bBottom = bBottom;
        this.commentIsMeTag = commentIsMeTag;
        this.contentTv = contentTv;
        this.gBottom = gBottom;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.gTop = gTop;
        this.like = like;
        this.likeContainer = likeContainer;
        this.likeIcon = likeIcon;
        this.replyTv = replyTv;
        this.senderTv = senderTv;
        this.timeTv = timeTv;
        this.userContainer = userContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root's layout_ attributes get no parent
     * LayoutParams, and nothing is attached.
     */
    @NonNull
    public static ItemVideoSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemVideoSubCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the inflated root rather than parent,
        // and bind always receives that root. parent only shapes the root's LayoutParams; addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.item_video_sub_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in a fixed order and stops at the first one with no view beneath rootView.
     * Example: a layout lacking sender_tv gets through fourteen lookups. id then holds
     * R.id.sender_tv, and the thrown message ends with id/sender_tv.
     */
    @NonNull
    public static ItemVideoSubCommentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after a break can read which id failed.
        int id;
        // A break from any check below leaves this block, skips the constructor call and reaches
        // the throw.
        missingId: {
            // The id is assigned before each lookup so that it always matches the view being
            // searched for when a break happens.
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

            id = R.id.b_bottom;
            Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
            if (bBottom == null) {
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

            id = R.id.reply_tv;
            AppCompatTextView replyTv = ViewBindings.findChildViewById(rootView, id);
            if (replyTv == null) {
                break missingId;
            }

            id = R.id.sender_tv;
            AppCompatTextView senderTv = ViewBindings.findChildViewById(rootView, id);
            if (senderTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.user_container;
            ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            // Reached only when all seventeen views were found. rootView must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemVideoSubCommentBinding((ConstraintLayout) rootView, animate, auditing,
                    avatar, bBottom, commentIsMeTag, contentTv, gBottom, gEnd, gStart, gTop, like,
                    likeContainer, likeIcon, replyTv, senderTv, timeTv, userContainer);
        }
        // getResourceName gives the full package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
