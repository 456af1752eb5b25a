/*
 * Wraps the view tree of the normal_article_comment_write_activity layout so that callers reach
 * its views through typed final fields. inflate creates the tree and passes it to bind, which
 * resolves each child id in turn and, once all are present, hands them and the root to the private
 * constructor. The root is a ResizeLayout and is exposed twice, by getRoot and by
 * commentWriteRootLayout, because bind fills that field from the root itself instead of by lookup.
 * No state beyond these references is kept.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.common.ui.ResizeLayout;

/**
 * Cannot change after creation: every field is final and set once by the private constructor, and
 * only bind creates instances.
 */
public final class NormalArticleCommentWriteActivityBinding implements ViewBinding {
    /**
     * The same object as commentWriteRootLayout. Because it is typed ResizeLayout, a root of any
     * other class fails at bind's cast.
     */
    @NonNull
    private final ResizeLayout rootView;

    @NonNull
    public final LinearLayout articleComentVoteLayout;

    @NonNull
    public final TextView articleVoteBlueBtn;

    @NonNull
    public final TextView articleVoteGreenBtn;

    @NonNull
    public final TextView articleVoteOrangeBtn;

    @NonNull
    public final TextView articleVoteRedBtn;

    @NonNull
    public final LinearLayout commentAllLayout;

    @NonNull
    public final CheckBox commentCheckbox;

    @NonNull
    public final TextView commentCheckboxText;

    @NonNull
    public final CheckedTextView commentExpress;

    @NonNull
    public final RelativeLayout commentExpressionLayout;

    @NonNull
    public final ViewPager commentExpressionViewpager;

    @NonNull
    public final EditText commentReplyEdt;

    @NonNull
    public final RelativeLayout commentReplyParentLayout;

    @NonNull
    public final TextView commentReplySubmit;

    /**
     * ViewPagerPointIndicator comes from another package, so only a view of that class under
     * comment_viewpager_indicator passes bind.
     */
    @NonNull
    public final ViewPagerPointIndicator commentViewpagerIndicator;

    /**
     * Not looked up by id: bind assigns the root here, so it is identical to what getRoot returns.
     */
    @NonNull
    public final ResizeLayout commentWriteRootLayout;

    @NonNull
    public final ProgressBar loadprogress;

    /**
     * Declared as plain View, so any view class under view_click_comment_express satisfies bind.
     */
    @NonNull
    public final View viewClickCommentExpress;

    /**
     * Private; bind passes the arguments in field order, already checked to be non-null, with the
     * root first.
     */
    private NormalArticleCommentWriteActivityBinding(@NonNull ResizeLayout rootView,
       @NonNull LinearLayout articleComentVoteLayout, @NonNull TextView articleVoteBlueBtn,
       @NonNull TextView articleVoteGreenBtn, @NonNull TextView articleVoteOrangeBtn,
       @NonNull TextView articleVoteRedBtn, @NonNull LinearLayout commentAllLayout,
       @NonNull CheckBox commentCheckbox, @NonNull TextView commentCheckboxText,
       @NonNull CheckedTextView commentExpress, @NonNull RelativeLayout commentExpressionLayout,
       @NonNull ViewPager commentExpressionViewpager, @NonNull EditText commentReplyEdt,
       @NonNull RelativeLayout commentReplyParentLayout, @NonNull TextView commentReplySubmit,
       @NonNull ViewPagerPointIndicator commentViewpagerIndicator,
       @NonNull ResizeLayout commentWriteRootLayout, @NonNull ProgressBar loadprogress,
       @NonNull View viewClickCommentExpress) {
        // Plain assignments with no checks, relying on bind to have rejected any missing view.
        this.rootView = rootView;
        this.articleComentVoteLayout = articleComentVoteLayout;
        this.articleVoteBlueBtn = articleVoteBlueBtn;
        this.articleVoteGreenBtn = articleVoteGreenBtn;
        this.articleVoteOrangeBtn = articleVoteOrangeBtn;
        this.articleVoteRedBtn = articleVoteRedBtn;
        this.commentAllLayout = commentAllLayout;
        this.commentCheckbox = commentCheckbox;
        this.commentCheckboxText = commentCheckboxText;
        this.commentExpress = commentExpress;
        this.commentExpressionLayout = commentExpressionLayout;
        this.commentExpressionViewpager = commentExpressionViewpager;
        this.commentReplyEdt = commentReplyEdt;
        this.commentReplyParentLayout = commentReplyParentLayout;
        this.commentReplySubmit = commentReplySubmit;
        this.commentViewpagerIndicator = commentViewpagerIndicator;
        this.commentWriteRootLayout = commentWriteRootLayout;
        this.loadprogress = loadprogress;
        this.viewClickCommentExpress = viewClickCommentExpress;
    }

    @Override
    @NonNull
    public ResizeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalArticleCommentWriteActivityBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. Passing parent still gives the root LayoutParams without attaching it.
     */
    @NonNull
    public static NormalArticleCommentWriteActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.normal_article_comment_write_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Runs 17 lookups by id and one cast of the root, stopping at the first lookup that finds
     * nothing. The root must be a ResizeLayout.
     */
    @NonNull
    public static NormalArticleCommentWriteActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing child can be reported by name.
        int id;
        // A break from any lookup jumps past the return to the error path, with id holding the
        // resource id that was not found.
        missingId: {
            id = R.id.article_coment_vote_layout;
            // findChildViewById returns null when no descendant has this id. Its generic result is
            // cast to the local variable's type, so a view of the wrong class throws
            // ClassCastException instead.
            LinearLayout articleComentVoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (articleComentVoteLayout == null) {
                break missingId;
            }

            id = R.id.article_vote_blue_btn;
            TextView articleVoteBlueBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleVoteBlueBtn == null) {
                break missingId;
            }

            id = R.id.article_vote_green_btn;
            TextView articleVoteGreenBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleVoteGreenBtn == null) {
                break missingId;
            }

            id = R.id.article_vote_orange_btn;
            TextView articleVoteOrangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleVoteOrangeBtn == null) {
                break missingId;
            }

            id = R.id.article_vote_red_btn;
            TextView articleVoteRedBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleVoteRedBtn == null) {
                break missingId;
            }

            id = R.id.comment_all_layout;
            LinearLayout commentAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentAllLayout == null) {
                break missingId;
            }

            id = R.id.comment_checkbox;
            CheckBox commentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (commentCheckbox == null) {
                break missingId;
            }

            id = R.id.comment_checkbox_text;
            TextView commentCheckboxText = ViewBindings.findChildViewById(rootView, id);
            if (commentCheckboxText == null) {
                break missingId;
            }

            id = R.id.comment_express;
            CheckedTextView commentExpress = ViewBindings.findChildViewById(rootView, id);
            if (commentExpress == null) {
                break missingId;
            }

            id = R.id.comment_expressionLayout;
            RelativeLayout commentExpressionLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentExpressionLayout == null) {
                break missingId;
            }

            id = R.id.comment_expression_viewpager;
            ViewPager commentExpressionViewpager = ViewBindings.findChildViewById(rootView, id);
            if (commentExpressionViewpager == null) {
                break missingId;
            }

            id = R.id.comment_reply_edt;
            EditText commentReplyEdt = ViewBindings.findChildViewById(rootView, id);
            if (commentReplyEdt == null) {
                break missingId;
            }

            id = R.id.comment_reply_parent_layout;
            RelativeLayout commentReplyParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentReplyParentLayout == null) {
                break missingId;
            }

            id = R.id.comment_reply_submit;
            TextView commentReplySubmit = ViewBindings.findChildViewById(rootView, id);
            if (commentReplySubmit == null) {
                break missingId;
            }

            id = R.id.comment_viewpager_indicator;
            ViewPagerPointIndicator commentViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (commentViewpagerIndicator == null) {
                break missingId;
            }

            // No search is done here, only a cast. Since it comes before the last two lookups, a
            // root that is not a ResizeLayout throws ClassCastException even if loadprogress and
            // view_click_comment_express are also absent, so the cast failure is what gets
            // reported.
            ResizeLayout commentWriteRootLayout = (ResizeLayout) rootView;

            id = R.id.loadprogress;
            ProgressBar loadprogress = ViewBindings.findChildViewById(rootView, id);
            if (loadprogress == null) {
                break missingId;
            }

            id = R.id.view_click_comment_express;
            View viewClickCommentExpress = ViewBindings.findChildViewById(rootView, id);
            if (viewClickCommentExpress == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; both casts yield the same object
            // that commentWriteRootLayout already holds.
            return new NormalArticleCommentWriteActivityBinding((ResizeLayout) rootView,
                articleComentVoteLayout, articleVoteBlueBtn, articleVoteGreenBtn,
                articleVoteOrangeBtn, articleVoteRedBtn, commentAllLayout, commentCheckbox,
                commentCheckboxText, commentExpress, commentExpressionLayout,
                commentExpressionViewpager, commentReplyEdt, commentReplyParentLayout,
                commentReplySubmit, commentViewpagerIndicator, commentWriteRootLayout, loadprogress,
                viewClickCommentExpress);
        }
        // getResourceName gives the full name of the missing id, so a missing comment_reply_edt is
        // reported by a name ending in id/comment_reply_edt. Throwing ensures no binding is
        // returned with an unset field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
