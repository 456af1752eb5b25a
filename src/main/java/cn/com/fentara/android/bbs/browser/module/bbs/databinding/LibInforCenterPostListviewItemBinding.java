/*
 * Binds lib_infor_center_post_listview_item, a row whose LinearLayout root contains two
 * RelativeLayouts, a nested LinearLayout and six TextViews, all exposed as final fields. The
 * inflate overloads build the view tree and pass it to bind. bind performs nine child lookups in a
 * fixed order and builds the binding only when every one succeeds. The instance holds no other
 * state, so a caller can keep it with its row and reuse the fields instead of searching the tree
 * again.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 我的帖子
 *
 */
public final class LibInforCenterPostListviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field refers to a view inside the root and is set once, in the constructor. None
     * of them is the root itself, because lookups search only beneath it.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout forumLayout;

    @NonNull
    public final TextView textViewCopyPost;

    @NonNull
    public final TextView textViewEditPost;

    @NonNull
    public final TextView textViewRecord;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textviewForum;

    @NonNull
    public final LinearLayout titleLayout;

    private LibInforCenterPostListviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout forumLayout,
            @NonNull TextView textViewCopyPost, @NonNull TextView textViewEditPost,
            @NonNull TextView textViewRecord, @NonNull TextView textViewTime,
            @NonNull TextView textViewTitle, @NonNull TextView textviewForum,
            @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.forumLayout = forumLayout;
        this.textViewCopyPost = textViewCopyPost;
        this.textViewEditPost = textViewEditPost;
        this.textViewRecord = textViewRecord;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
        this.textviewForum = textviewForum;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibInforCenterPostListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container the inflater has nothing to build layout parameters from, so the
        // root's own layout_ attributes are dropped and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibInforCenterPostListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the optional addView below is the only place
        // the view joins parent. Calling with attachToParent true and a null parent fails there.
        View root = inflater.inflate(R.layout.lib_infor_center_post_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibInforCenterPostListviewItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups follow field order, from bottom_layout to title_layout. The exception names
            // the first id missing in that order, not every missing id.
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.forum_layout;
            RelativeLayout forumLayout = ViewBindings.findChildViewById(rootView, id);
            if (forumLayout == null) {
                break missingId;
            }

            id = R.id.textView_copyPost;
            TextView textViewCopyPost = ViewBindings.findChildViewById(rootView, id);
            if (textViewCopyPost == null) {
                break missingId;
            }

            id = R.id.textView_editPost;
            TextView textViewEditPost = ViewBindings.findChildViewById(rootView, id);
            if (textViewEditPost == null) {
                break missingId;
            }

            id = R.id.textView_record;
            TextView textViewRecord = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecord == null) {
                break missingId;
            }

            id = R.id.textView_time;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            // For example, if textView_title and title_layout are both absent, the six lookups
            // before this one succeed, this one breaks with id = R.id.textView_title, and
            // title_layout is never checked.
            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textview_forum;
            TextView textviewForum = ViewBindings.findChildViewById(rootView, id);
            if (textviewForum == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new LibInforCenterPostListviewItemBinding((LinearLayout) rootView,
                    bottomLayout, forumLayout, textViewCopyPost, textViewEditPost, textViewRecord,
                    textViewTime, textViewTitle, textviewForum, titleLayout);
        }
        // This code is reached only through a break, so id is always the id of the lookup that
        // returned null. getResourceName turns that id into a name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
