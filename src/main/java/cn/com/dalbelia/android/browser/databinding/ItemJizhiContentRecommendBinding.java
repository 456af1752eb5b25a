/*
 * Binds the item_jizhi_content_recommend layout, whose LinearLayout root holds five required
 * children: an avatar, a cover image and three text views. inflate builds the tree and forwards it
 * to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the children in a fixed
 * order and constructs the binding only when none is missing. Otherwise it throws with the name of
 * the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.videolist.ui.RoundImageView;

public final class ItemJizhiContentRecommendBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTitle;

    private ItemJizhiContentRecommendBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
                                             @NonNull ImageView ivCover, @NonNull TextView tvCommentCount,
                                             @NonNull TextView tvNick, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvCommentCount = tvCommentCount;
        this.tvNick = tvNick;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJizhiContentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJizhiContentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attaching is never delegated to the inflater. A supplied parent only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.item_jizhi_content_recommend, parent, false);
        if (attachToParent) {
            // parent is required to be non-null whenever attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJizhiContentRecommendBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId:
        {
            // With iv_avatar present and tv_nick absent, the block exits at the fourth check with
            // id set to R.id.tv_nick. The later tv_title lookup is then never made.
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children are non-null at this point. The cast requires the layout's root
            // element to be a LinearLayout.
            return new ItemJizhiContentRecommendBinding((LinearLayout) rootView, ivAvatar, ivCover, tvCommentCount,
                    tvNick, tvTitle);
        }
        // getResourceName yields a package:id/entry string, so the message names the missing
        // child, for example ending in id/tv_nick.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
