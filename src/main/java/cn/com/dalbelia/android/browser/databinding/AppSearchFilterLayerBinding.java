/*
 * Binds the app_search_filter_layer layout, whose FrameLayout root contains eleven required child
 * views: containers, plain and custom list views, a FancyIndexer, a ScrollView and two TextViews.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in the order
 * the fields are declared, and it stops at the first one not present, throwing with that id's
 * resource name. Every public field is therefore non-null once a binding exists, and the binding
 * keeps no state beyond these view references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.ui.SearchResultListView;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;

public final class AppSearchFilterLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FancyIndexer fancyIndexer;

    @NonNull
    public final FrameLayout flFiterFooter;

    @NonNull
    public final FrameLayout flFiterForum;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llSearchArticleSection;

    @NonNull
    public final SearchResultListView lvArticleType;

    @NonNull
    public final ListView lvCities;

    @NonNull
    public final AlphabetListView lvCityAlphabetlistview;

    @NonNull
    public final ScrollView svFilter;

    @NonNull
    public final TextView tvGpsCity;

    @NonNull
    public final TextView tvIndexCenter;

    /**
     * Stores the references without checks; it is private, so bind is the only path that builds a
     * binding, and it passes only views it found.
     */
    private AppSearchFilterLayerBinding(@NonNull FrameLayout rootView,
            @NonNull FancyIndexer fancyIndexer, @NonNull FrameLayout flFiterFooter,
            @NonNull FrameLayout flFiterForum, @NonNull LinearLayout llCity,
            @NonNull LinearLayout llSearchArticleSection,
            @NonNull SearchResultListView lvArticleType, @NonNull ListView lvCities,
            @NonNull AlphabetListView lvCityAlphabetlistview, @NonNull ScrollView svFilter,
            @NonNull TextView tvGpsCity, @NonNull TextView tvIndexCenter) {
        this.rootView = rootView;
        this.fancyIndexer = fancyIndexer;
        this.flFiterFooter = flFiterFooter;
        this.flFiterForum = flFiterForum;
        this.llCity = llCity;
        this.llSearchArticleSection = llSearchArticleSection;
        this.lvArticleType = lvArticleType;
        this.lvCities = lvCities;
        this.lvCityAlphabetlistview = lvCityAlphabetlistview;
        this.svFilter = svFilter;
        this.tvGpsCity = tvGpsCity;
        this.tvIndexCenter = tvIndexCenter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchFilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false: the inflater gets the parent just for
     * the root's layout params and never attaches, and addView below runs on parent when
     * attachToParent is true.
     */
    @NonNull
    public static AppSearchFilterLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_search_filter_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchFilterLayerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and the first null leaves the block with id set to that
        // view's id. For example, if ll_city is missing, fancy_indexer, fl_fiter_footer and
        // fl_fiter_forum are found, the fourth lookup yields null, and id holds R.id.ll_city. The
        // later seven ids are never checked, so only the first missing view is reported.
        missingId: {
            id = R.id.fancy_indexer;
            FancyIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
            if (fancyIndexer == null) {
                break missingId;
            }

            id = R.id.fl_fiter_footer;
            FrameLayout flFiterFooter = ViewBindings.findChildViewById(rootView, id);
            if (flFiterFooter == null) {
                break missingId;
            }

            id = R.id.fl_fiter_forum;
            FrameLayout flFiterForum = ViewBindings.findChildViewById(rootView, id);
            if (flFiterForum == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_search_article_section;
            LinearLayout llSearchArticleSection = ViewBindings.findChildViewById(rootView, id);
            if (llSearchArticleSection == null) {
                break missingId;
            }

            id = R.id.lv_article_type;
            SearchResultListView lvArticleType = ViewBindings.findChildViewById(rootView, id);
            if (lvArticleType == null) {
                break missingId;
            }

            id = R.id.lv_cities;
            ListView lvCities = ViewBindings.findChildViewById(rootView, id);
            if (lvCities == null) {
                break missingId;
            }

            id = R.id.lv_city_alphabetlistview;
            AlphabetListView lvCityAlphabetlistview = ViewBindings.findChildViewById(rootView, id);
            if (lvCityAlphabetlistview == null) {
                break missingId;
            }

            id = R.id.sv_filter;
            ScrollView svFilter = ViewBindings.findChildViewById(rootView, id);
            if (svFilter == null) {
                break missingId;
            }

            id = R.id.tv_gps_city;
            TextView tvGpsCity = ViewBindings.findChildViewById(rootView, id);
            if (tvGpsCity == null) {
                break missingId;
            }

            id = R.id.tv_index_center;
            TextView tvIndexCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexCenter == null) {
                break missingId;
            }

            return new AppSearchFilterLayerBinding((FrameLayout) rootView, fancyIndexer,
                    flFiterFooter, flFiterForum, llCity, llSearchArticleSection, lvArticleType,
                    lvCities, lvCityAlphabetlistview, svFilter, tvGpsCity, tvIndexCenter);
        }
        // getResourceName maps the int back to package:id/entry, giving a message ending in
        // id/ll_city for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
