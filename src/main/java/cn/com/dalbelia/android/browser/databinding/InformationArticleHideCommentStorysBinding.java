/*
 * Binds the information_article_hide_comment_storys layout, whose LinearLayout root holds a
 * LinearLayout child and a TextView. bind looks up those two children by id and reuses the root
 * itself as commentHideStoreysLayout, so that field and getRoot return the same object. inflate
 * creates the tree and passes it to bind. A missing child produces a NullPointerException carrying
 * its resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Layout binding class for layout information_article_hide_comment_storys.
 */
public final class InformationArticleHideCommentStorysBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commentHideClickLayout;

    /**
     * Alias of rootView, not a separate child, so changes made through it affect the whole layout.
     */
    @NonNull
    public final LinearLayout commentHideStoreysLayout;

    @NonNull
    public final TextView storeysCommentContent;

    private InformationArticleHideCommentStorysBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commentHideClickLayout,
            @NonNull LinearLayout commentHideStoreysLayout, @NonNull TextView storeysCommentContent)
    {
        this.rootView = rootView;
        this.commentHideClickLayout = commentHideClickLayout;
        this.commentHideStoreysLayout = commentHideStoreysLayout;
        this.storeysCommentContent = storeysCommentContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleHideCommentStorysBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleHideCommentStorysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The returned view is the layout root, as bind expects. With attachToParent true, the
        // root is added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.information_article_hide_comment_storys, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleHideCommentStorysBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.comment_hide_click_layout;
            LinearLayout commentHideClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentHideClickLayout == null)
            {
                break missingId;
            }

            // Cast rather than looked up because it is the root. id is left at
            // comment_hide_click_layout. A root that is not a LinearLayout fails here with
            // ClassCastException before storeys_comment_content is checked.
            LinearLayout commentHideStoreysLayout = (LinearLayout) rootView;

            // InformationArticleCommentStorysLiveBinding uses the same id. findChildViewById
            // searches only under the given root, so the two layouts do not interfere.
            id = R.id.storeys_comment_content;
            TextView storeysCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (storeysCommentContent == null)
            {
                break missingId;
            }

            return new InformationArticleHideCommentStorysBinding((LinearLayout) rootView, commentHideClickLayout,
                    commentHideStoreysLayout, storeysCommentContent);
        }
        // Example: if storeys_comment_content is absent, id was reset to it before the lookup, so
        // the message names storeys_comment_content rather than the earlier
        // comment_hide_click_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
