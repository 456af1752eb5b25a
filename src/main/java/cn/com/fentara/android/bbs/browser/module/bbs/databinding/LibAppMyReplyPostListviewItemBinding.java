/*
 * Binds a reply list row with a LinearLayout root to ten typed child views: six TextViews, one
 * ImageView, one LinearLayout and two RelativeLayouts. Callers either inflate through the factory
 * methods, which always end in bind, or call bind on an existing tree, as a list adapter can. bind
 * looks up all ten children by id in a fixed order and builds the object only when every one
 * exists. Otherwise it throws with the first missing view's resource name, so no field of a
 * returned instance is null. The fields are final and public for direct access from adapter code.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppMyReplyPostListviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fromTextview;

    /**
     * Its id in the layout is llayout_replyPost, which mixes underscore and camel case, and the
     * field name is derived from it.
     */
    @NonNull
    public final LinearLayout llayoutReplyPost;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageFrom;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final ImageView messageTimeTag;

    @NonNull
    public final TextView messageUsername;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView replyTextview;

    @NonNull
    public final RelativeLayout rlayoutMainPost;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * checked for null.
     */
    private LibAppMyReplyPostListviewItemBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView fromTextview, @NonNull LinearLayout llayoutReplyPost,
                                                 @NonNull TextView messageContent, @NonNull TextView messageFrom, @NonNull TextView messageTime,
                                                 @NonNull ImageView messageTimeTag, @NonNull TextView messageUsername,
                                                 @NonNull RelativeLayout relativeLayout2, @NonNull TextView replyTextview,
                                                 @NonNull RelativeLayout rlayoutMainPost) {
        this.rootView = rootView;
        this.fromTextview = fromTextview;
        this.llayoutReplyPost = llayoutReplyPost;
        this.messageContent = messageContent;
        this.messageFrom = messageFrom;
        this.messageTime = messageTime;
        this.messageTimeTag = messageTimeTag;
        this.messageUsername = messageUsername;
        this.relativeLayout2 = relativeLayout2;
        this.replyTextview = replyTextview;
        this.rlayoutMainPost = rlayoutMainPost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAppMyReplyPostListviewItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the XML root's layout params are not applied;
        // this suits rows that a list adds itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAppMyReplyPostListviewItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only sets layout params. The attach below
        // runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.lib_app_my_reply_post_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAppMyReplyPostListviewItemBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // Each of the ten steps sets id before searching, so a break leaves id at the first
        // missing view in this order. For example, if message_time and reply_textview were both
        // missing, the error would name message_time, because it is looked up fifth and
        // reply_textview ninth.
        missingId:
        {
            id = R.id.from_textview;
            TextView fromTextview = ViewBindings.findChildViewById(rootView, id);
            if (fromTextview == null) {
                break missingId;
            }

            id = R.id.llayout_replyPost;
            LinearLayout llayoutReplyPost = ViewBindings.findChildViewById(rootView, id);
            if (llayoutReplyPost == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_from;
            TextView messageFrom = ViewBindings.findChildViewById(rootView, id);
            if (messageFrom == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.message_time_tag;
            ImageView messageTimeTag = ViewBindings.findChildViewById(rootView, id);
            if (messageTimeTag == null) {
                break missingId;
            }

            id = R.id.message_username;
            TextView messageUsername = ViewBindings.findChildViewById(rootView, id);
            if (messageUsername == null) {
                break missingId;
            }

            // The ids are looked up in the order listed, not by their position in the view tree,
            // so the reported view depends only on this sequence.
            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.reply_textview;
            TextView replyTextview = ViewBindings.findChildViewById(rootView, id);
            if (replyTextview == null) {
                break missingId;
            }

            id = R.id.rlayout_mainPost;
            RelativeLayout rlayoutMainPost = ViewBindings.findChildViewById(rootView, id);
            if (rlayoutMainPost == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and runs only after all ten lookups succeed;
            // another root type throws ClassCastException here.
            return new LibAppMyReplyPostListviewItemBinding((LinearLayout) rootView, fromTextview,
                    llayoutReplyPost, messageContent, messageFrom, messageTime, messageTimeTag,
                    messageUsername, relativeLayout2, replyTextview, rlayoutMainPost);
        }
        // This point is reached only through a break; getResourceName turns the saved int id into
        // its package:type/entry name, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
