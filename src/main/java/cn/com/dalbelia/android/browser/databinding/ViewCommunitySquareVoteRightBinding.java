/*
 * Binds the seven children of view_community_square_vote_right, whose root is a ConstraintLayout,
 * so getRoot returns that type. Unlike the parent-merging bindings in this package, inflate here
 * creates a standalone tree without attaching it and can add it to a parent afterwards.
 * ViewCommunitySquareVoteBinding also calls bind on each included copy of this layout, so both
 * copies use one set of IDs.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunitySquareVoteRightBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to ConstraintLayout, so it is always a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView commentTv;

    @NonNull
    public final View line;

    @NonNull
    public final TextView participateTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView voteTagIv;

    @NonNull
    public final ImageView voteTypeIv;

    private ViewCommunitySquareVoteRightBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView avatarIv,
                                                @NonNull TextView commentTv, @NonNull View line,
                                                @NonNull TextView participateTv,
                                                @NonNull TextView titleTv,
                                                @NonNull ImageView voteTagIv,
                                                @NonNull ImageView voteTypeIv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.commentTv = commentTv;
        this.line = line;
        this.participateTv = participateTv;
        this.titleTv = titleTv;
        this.voteTagIv = voteTagIv;
        this.voteTypeIv = voteTypeIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunitySquareVoteRightBinding inflate(@NonNull LayoutInflater inflater) {
        // This gives a detached tree; the caller must add getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommunitySquareVoteRightBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params for the root while the
        // inflater returns the layout's own root rather than the parent; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.view_community_square_vote_right, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommunitySquareVoteRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.comment_tv;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.participate_tv;
            TextView participateTv = ViewBindings.findChildViewById(rootView, id);
            if (participateTv == null) {
                break missingId;
            }

            // title_tv is also an ID in ViewCommunitySinglePicBinding, but the lookup only
            // searches below rootView, so the same ID in another layout does not collide.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.vote_tag_iv;
            ImageView voteTagIv = ViewBindings.findChildViewById(rootView, id);
            if (voteTagIv == null) {
                break missingId;
            }

            id = R.id.vote_type_iv;
            ImageView voteTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (voteTypeIv == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout; any other root type throws ClassCastException,
            // but only after all seven lookups have succeeded.
            return new ViewCommunitySquareVoteRightBinding((ConstraintLayout) rootView, avatarIv,
                    commentTv, line, participateTv, titleTv, voteTagIv, voteTypeIv);
        }
        // The message names the first absent child. When this runs from
        // ViewCommunitySquareVoteBinding, it names a child of the include rather than the include
        // itself.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
