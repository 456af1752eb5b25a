/*
 * Holds the six TextViews of the information_article_menu_layout layout under a LinearLayout root:
 * menuCancleBtn, menuCollectBtn, menuReportBtn and the three menuFont entries. inflate builds the
 * tree and defers to bind. bind fetches each TextView by id in a fixed order and either constructs
 * the binding or throws on the first absent id. The fields are final and non-null. Callers attach
 * any listeners themselves, since this class only stores the references.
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
 * Layout binding class for layout information_article_menu_layout.
 */
public final class InformationArticleMenuLayoutBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    /**
     * All six fields are TextViews, including those whose names end in Btn, and bind uses TextView
     * as the lookup type for each.
     */
    @NonNull
    public final TextView menuCancleBtn;

    @NonNull
    public final TextView menuCollectBtn;

    @NonNull
    public final TextView menuFontLarge;

    @NonNull
    public final TextView menuFontMiddle;

    @NonNull
    public final TextView menuFontSmall;

    @NonNull
    public final TextView menuReportBtn;

    private InformationArticleMenuLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView menuCancleBtn, @NonNull TextView menuCollectBtn,
            @NonNull TextView menuFontLarge, @NonNull TextView menuFontMiddle,
            @NonNull TextView menuFontSmall, @NonNull TextView menuReportBtn)
    {
        this.rootView = rootView;
        this.menuCancleBtn = menuCancleBtn;
        this.menuCollectBtn = menuCollectBtn;
        this.menuFontLarge = menuFontLarge;
        this.menuFontMiddle = menuFontMiddle;
        this.menuFontSmall = menuFontSmall;
        this.menuReportBtn = menuReportBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent is given, so the root's XML layout parameters stay unresolved until the caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // false keeps the returned view the layout root that bind needs. With attachToParent true,
        // attaching is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.information_article_menu_layout, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleMenuLayoutBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The order of lookups decides which id is reported when several are missing:
            // menu_cancle_btn is checked first and menu_report_btn last.
            id = R.id.menu_cancle_btn;
            TextView menuCancleBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuCancleBtn == null)
            {
                break missingId;
            }

            id = R.id.menu_collect_btn;
            TextView menuCollectBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuCollectBtn == null)
            {
                break missingId;
            }

            // The three font entries are looked up as large, middle, then small, matching the
            // constructor's parameter order.
            id = R.id.menu_font_large;
            TextView menuFontLarge = ViewBindings.findChildViewById(rootView, id);
            if (menuFontLarge == null)
            {
                break missingId;
            }

            id = R.id.menu_font_middle;
            TextView menuFontMiddle = ViewBindings.findChildViewById(rootView, id);
            if (menuFontMiddle == null)
            {
                break missingId;
            }

            id = R.id.menu_font_small;
            TextView menuFontSmall = ViewBindings.findChildViewById(rootView, id);
            if (menuFontSmall == null)
            {
                break missingId;
            }

            id = R.id.menu_report_btn;
            TextView menuReportBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuReportBtn == null)
            {
                break missingId;
            }

            // Every argument is non-null here. The root is cast last, so a wrong root type
            // surfaces only after all six children are found.
            return new InformationArticleMenuLayoutBinding((LinearLayout) rootView, menuCancleBtn, menuCollectBtn,
                    menuFontLarge, menuFontMiddle, menuFontSmall, menuReportBtn);
        }
        // Example: a layout missing both menu_font_small and menu_report_btn passes four lookups,
        // breaks on menu_font_small, and reports only that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
