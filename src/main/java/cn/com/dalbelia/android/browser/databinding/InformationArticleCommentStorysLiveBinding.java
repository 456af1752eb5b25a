/*
 * Holds typed references to the views of the information_article_comment_storys_live layout: a
 * LinearLayout root with three TextViews and one nested LinearLayout. Both inflate overloads end
 * in bind. bind looks up each child by id and either returns a fully populated instance or throws
 * an exception naming the first id it could not find. All fields are final and set once in the
 * private constructor, so instances come only from inflate or bind.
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
 * Layout binding class for layout information_article_comment_storys_live.
 */
public final class InformationArticleCommentStorysLiveBinding implements ViewBinding
{
    /**
     * Root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any
     * other type fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeysCommentContent;

    @NonNull
    public final LinearLayout storeysLayout;

    @NonNull
    public final TextView storeysLocation;

    @NonNull
    public final TextView storeysNickname;

    private InformationArticleCommentStorysLiveBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView storeysCommentContent,
            @NonNull LinearLayout storeysLayout,
            @NonNull TextView storeysLocation,
            @NonNull TextView storeysNickname)
    {
        this.rootView = rootView;
        this.storeysCommentContent = storeysCommentContent;
        this.storeysLayout = storeysLayout;
        this.storeysLocation = storeysLocation;
        this.storeysNickname = storeysNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleCommentStorysLiveBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleCommentStorysLiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The inflater always gets false for attaching, so it returns the layout root rather than
        // the parent, and bind works on that root. parent only supplies layout parameters.
        // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.information_article_comment_storys_live, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleCommentStorysLiveBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // id is assigned before each lookup so that, when a break leaves the labeled block, it
            // still holds the id that failed.
            id = R.id.storeys_comment_content;
            TextView storeysCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (storeysCommentContent == null)
            {
                break missingId;
            }

            id = R.id.storeys_layout;
            LinearLayout storeysLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeysLayout == null)
            {
                break missingId;
            }

            id = R.id.storeys_location;
            TextView storeysLocation = ViewBindings.findChildViewById(rootView, id);
            if (storeysLocation == null)
            {
                break missingId;
            }

            id = R.id.storeys_nickname;
            TextView storeysNickname = ViewBindings.findChildViewById(rootView, id);
            if (storeysNickname == null)
            {
                break missingId;
            }

            return new InformationArticleCommentStorysLiveBinding((LinearLayout) rootView, storeysCommentContent,
                    storeysLayout, storeysLocation, storeysNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first miss. For example, if only storeys_nickname is absent, the
        // first three succeed and the message ends in id/storeys_nickname.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
