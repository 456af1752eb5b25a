/*
 * Turns the item_hot_vote layout into a typed holder of nine views under a ConstraintLayout root.
 * inflate builds the tree from the layout resource and passes the root to bind, which resolves the
 * views by id one after another. bind returns a binding only when all nine are present; otherwise
 * it throws naming the first missing id. Fields are public and final, assigned once in the private
 * constructor, so callers read the views straight off the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * View binding for {@code R.layout.item_hot_vote}.
 */
public final class ItemHotVoteBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrower ConstraintLayout type, so callers need no cast to
     * reach layout-specific API.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView commentTv;

    @NonNull
    public final TextView infoTv;

    /**
     * Typed as plain View, so the lookup accepts a view of any class with this id; the other
     * fields require ImageView, TextView or AppCompatTextView.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView positionTv;

    @NonNull
    public final TextView toVoteTv;

    @NonNull
    public final AppCompatTextView voteNameTv;

    @NonNull
    public final ImageView voteTagIv;

    @NonNull
    public final ImageView voteTypeIv;

    private ItemHotVoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
            @NonNull TextView commentTv, @NonNull TextView infoTv, @NonNull View line,
            @NonNull AppCompatTextView positionTv, @NonNull TextView toVoteTv,
            @NonNull AppCompatTextView voteNameTv, @NonNull ImageView voteTagIv,
            @NonNull ImageView voteTypeIv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.commentTv = commentTv;
        this.infoTv = infoTv;
        this.line = line;
        this.positionTv = positionTv;
        this.toVoteTv = toVoteTv;
        this.voteNameTv = voteNameTv;
        this.voteTagIv = voteTagIv;
        this.voteTypeIv = voteTypeIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but attachToRoot false, so it returns the new
        // root rather than parent; that root is what bind must receive.
        View root = inflater.inflate(R.layout.item_hot_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotVoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in the order of the fields and the first null breaks out. Even if several
        // views are absent, only one id is reported and the later ones are not searched.
        missingId: {
            id = R.id.avatarIv;
            // The result type is inferred from the declaration; a view with id avatarIv that is
            // not an ImageView fails with ClassCastException on this line instead of reaching the
            // null check.
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.commentTv;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.infoTv;
            TextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.positionTv;
            AppCompatTextView positionTv = ViewBindings.findChildViewById(rootView, id);
            if (positionTv == null) {
                break missingId;
            }

            id = R.id.toVoteTv;
            TextView toVoteTv = ViewBindings.findChildViewById(rootView, id);
            if (toVoteTv == null) {
                break missingId;
            }

            id = R.id.voteNameTv;
            AppCompatTextView voteNameTv = ViewBindings.findChildViewById(rootView, id);
            if (voteNameTv == null) {
                break missingId;
            }

            id = R.id.voteTagIv;
            ImageView voteTagIv = ViewBindings.findChildViewById(rootView, id);
            if (voteTagIv == null) {
                break missingId;
            }

            id = R.id.voteTypeIv;
            ImageView voteTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (voteTypeIv == null) {
                break missingId;
            }

            // Every local here has passed its null check; the cast still needs the root to be a
            // ConstraintLayout or it throws ClassCastException.
            return new ItemHotVoteBinding((ConstraintLayout) rootView, avatarIv, commentTv,
                    infoTv, line, positionTv, toVoteTv, voteNameTv, voteTagIv, voteTypeIv);
        }
        // For instance, with the first six found and voteNameTv missing, id is R.id.voteNameTv
        // here and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
