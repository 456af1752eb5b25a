/*
 * Binds the information_article_page_menu layout: a RelativeLayout root with three LinearLayouts
 * and a ListView. bind finds those four children by id and takes the root itself as
 * informationMenuChildMain, so rootView and that field are the same object. inflate creates the
 * tree and passes it to bind. Any missing child ends in a NullPointerException naming the first
 * absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Layout binding class for layout information_article_page_menu.
 */
public final class InformationArticlePageMenuBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout articlePagePopBottom;

    @NonNull
    public final LinearLayout articlePagePopMain;

    @NonNull
    public final LinearLayout articlePagePopTop;

    @NonNull
    public final ListView informationArticlePagesList;

    /**
     * Aliases rootView. bind fills it by casting the root, not by a child lookup.
     */
    @NonNull
    public final RelativeLayout informationMenuChildMain;

    private InformationArticlePageMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout articlePagePopBottom, @NonNull LinearLayout articlePagePopMain,
            @NonNull LinearLayout articlePagePopTop, @NonNull ListView informationArticlePagesList,
            @NonNull RelativeLayout informationMenuChildMain)
    {
        this.rootView = rootView;
        this.articlePagePopBottom = articlePagePopBottom;
        this.articlePagePopMain = articlePagePopMain;
        this.articlePagePopTop = articlePagePopTop;
        this.informationArticlePagesList = informationArticlePagesList;
        this.informationMenuChildMain = informationMenuChildMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticlePageMenuBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates a detached tree. The caller adds getRoot to a container, and only then are the
        // root's XML layout parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticlePageMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated unattached so that bind searches the layout root rather than the parent.
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.information_article_page_menu, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticlePageMenuBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // Lookups run bottom, main, top, then the list. If article_page_pop_main and the list
            // are both missing, only article_page_pop_main is reported.
            id = R.id.article_page_pop_bottom;
            LinearLayout articlePagePopBottom = ViewBindings.findChildViewById(rootView, id);
            if (articlePagePopBottom == null)
            {
                break missingId;
            }

            id = R.id.article_page_pop_main;
            LinearLayout articlePagePopMain = ViewBindings.findChildViewById(rootView, id);
            if (articlePagePopMain == null)
            {
                break missingId;
            }

            id = R.id.article_page_pop_top;
            LinearLayout articlePagePopTop = ViewBindings.findChildViewById(rootView, id);
            if (articlePagePopTop == null)
            {
                break missingId;
            }

            id = R.id.information_article_pages_list;
            ListView informationArticlePagesList = ViewBindings.findChildViewById(rootView, id);
            if (informationArticlePagesList == null)
            {
                break missingId;
            }

            // Placed after the last lookup, so the root is cast only once all four children exist.
            // id is not changed by this step.
            RelativeLayout informationMenuChildMain = (RelativeLayout) rootView;

            // Casting rootView again yields the same object already held as
            // informationMenuChildMain.
            return new InformationArticlePageMenuBinding((RelativeLayout) rootView, articlePagePopBottom,
                    articlePagePopMain, articlePagePopTop, informationArticlePagesList, informationMenuChildMain);
        }
        // id still holds the failing lookup. For example, it is
        // R.id.information_article_pages_list when only the ListView is absent, giving a message
        // ending in id/information_article_pages_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
