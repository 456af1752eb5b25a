/*
 * Gives typed access to the two children of the information_article_guide_item layout, a TextView
 * and an ImageView under a RelativeLayout root. Both inflate overloads end in bind. bind finds
 * guide_item, then selected, and throws naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Layout binding class for layout information_article_guide_item.
 */
public final class InformationArticleGuideItemBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView guideItem;

    /**
     * Found under the id selected. This class only holds the reference and never changes the
     * view's state.
     */
    @NonNull
    public final ImageView selected;

    private InformationArticleGuideItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView guideItem, @NonNull ImageView selected)
    {
        this.rootView = rootView;
        this.guideItem = guideItem;
        this.selected = selected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleGuideItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated unattached so that bind receives the layout root, not the parent. Attaching
        // afterwards through addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.information_article_guide_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleGuideItemBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.guide_item;
            TextView guideItem = ViewBindings.findChildViewById(rootView, id);
            if (guideItem == null)
            {
                break missingId;
            }

            // Checked only after guide_item succeeded, so if both are missing only guide_item is
            // reported.
            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null)
            {
                break missingId;
            }

            // The RelativeLayout cast applies to the view passed in, so bind must be given this
            // layout's root, not a parent or a child of it.
            return new InformationArticleGuideItemBinding((RelativeLayout) rootView, guideItem, selected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
