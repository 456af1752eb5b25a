/*
 * Binds the app_search_general_articles_list_item layout: a LinearLayout root holding one
 * ImageView and three TextViews whose ids begin with search_brand. Either inflate overload builds
 * the view tree from that layout and calls bind on its root. bind looks up each child by id, in
 * field order, and returns a holder with all four references set or throws naming the first id it
 * could not find.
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

public final class AppSearchGeneralArticlesListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.search_brand_article_iv; it is the only ImageView here, and a view with that
     * id that is not an ImageView makes bind fail with ClassCastException.
     */
    @NonNull
    public final ImageView searchBrandArticleIv;

    @NonNull
    public final TextView searchBrandArticleTitle;

    @NonNull
    public final TextView searchBrandCarLevel;

    @NonNull
    public final TextView searchBrandDate;

    private AppSearchGeneralArticlesListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView searchBrandArticleIv, @NonNull TextView searchBrandArticleTitle,
            @NonNull TextView searchBrandCarLevel, @NonNull TextView searchBrandDate) {
        this.rootView = rootView;
        this.searchBrandArticleIv = searchBrandArticleIv;
        this.searchBrandArticleTitle = searchBrandArticleTitle;
        this.searchBrandCarLevel = searchBrandCarLevel;
        this.searchBrandDate = searchBrandDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchGeneralArticlesListItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchGeneralArticlesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent only supplies the root's layout
        // params, and addView below attaches the root when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.app_search_general_articles_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchGeneralArticlesListItemBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup leaves the block with id naming that view; if
        // search_brand_car_level is absent, the image and title are found, id ends as
        // R.id.search_brand_car_level, and search_brand_date is not looked up.
        missingId: {
            id = R.id.search_brand_article_iv;
            ImageView searchBrandArticleIv = ViewBindings.findChildViewById(rootView, id);
            if (searchBrandArticleIv == null) {
                break missingId;
            }

            id = R.id.search_brand_article_title;
            TextView searchBrandArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchBrandArticleTitle == null) {
                break missingId;
            }

            id = R.id.search_brand_car_level;
            TextView searchBrandCarLevel = ViewBindings.findChildViewById(rootView, id);
            if (searchBrandCarLevel == null) {
                break missingId;
            }

            id = R.id.search_brand_date;
            TextView searchBrandDate = ViewBindings.findChildViewById(rootView, id);
            if (searchBrandDate == null) {
                break missingId;
            }

            return new AppSearchGeneralArticlesListItemBinding((LinearLayout) rootView,
                    searchBrandArticleIv, searchBrandArticleTitle, searchBrandCarLevel,
                    searchBrandDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
