/*
 * Wraps the information_article_guide layout: a LinearLayout root containing an
 * AppCompatImageView, a RelativeLayout, a plain View, two TextViews and a ListView. inflate
 * produces the tree and delegates to bind. bind resolves the six children by id in the same order
 * as the constructor parameters and throws naming the first that is absent. The resulting fields
 * are final and non-null for the life of the instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Layout binding class for layout information_article_guide.
 */
public final class InformationArticleGuideBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ad552Iv;

    @NonNull
    public final RelativeLayout ad552Ll;

    /**
     * Typed as plain View, so the layout may use any view class under ad_show_bg; bind applies no
     * narrower type.
     */
    @NonNull
    public final View adShowBg;

    @NonNull
    public final TextView adTv;

    @NonNull
    public final TextView closeTv;

    /**
     * This class only holds the ListView reference; its rows come from whatever adapter callers
     * set on it.
     */
    @NonNull
    public final ListView guide;

    private InformationArticleGuideBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ad552Iv, @NonNull RelativeLayout ad552Ll, @NonNull View adShowBg,
            @NonNull TextView adTv, @NonNull TextView closeTv, @NonNull ListView guide)
    {
        this.rootView = rootView;
        this.ad552Iv = ad552Iv;
        this.ad552Ll = ad552Ll;
        this.adShowBg = adShowBg;
        this.adTv = adTv;
        this.closeTv = closeTv;
        this.guide = guide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleGuideBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Produces a tree with no parent, so root layout parameters from the XML are not applied
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating unattached keeps the returned view the layout root for bind. Attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.information_article_guide, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleGuideBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The first null result aborts the remaining lookups, so only one missing id is ever
            // reported.
            id = R.id.ad_552_iv;
            AppCompatImageView ad552Iv = ViewBindings.findChildViewById(rootView, id);
            if (ad552Iv == null)
            {
                break missingId;
            }

            id = R.id.ad_552_ll;
            RelativeLayout ad552Ll = ViewBindings.findChildViewById(rootView, id);
            if (ad552Ll == null)
            {
                break missingId;
            }

            id = R.id.ad_show_bg;
            View adShowBg = ViewBindings.findChildViewById(rootView, id);
            if (adShowBg == null)
            {
                break missingId;
            }

            id = R.id.ad_tv;
            TextView adTv = ViewBindings.findChildViewById(rootView, id);
            if (adTv == null)
            {
                break missingId;
            }

            id = R.id.close_tv;
            TextView closeTv = ViewBindings.findChildViewById(rootView, id);
            if (closeTv == null)
            {
                break missingId;
            }

            id = R.id.guide;
            ListView guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null)
            {
                break missingId;
            }

            // The cast to LinearLayout runs only after all six children are found. A wrongly typed
            // root therefore surfaces as ClassCastException, not as a missing-id error.
            return new InformationArticleGuideBinding((LinearLayout) rootView, ad552Iv, ad552Ll, adShowBg, adTv,
                    closeTv, guide);
        }
        // id holds whichever lookup failed. For example, a layout without close_tv passes the
        // first four lookups and reports a name ending in id/close_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
