/*
 * Binds the car model library home layout, whose root is a HomeRelativeLayout, exposing its eight
 * required children as typed final fields. inflate inflates the layout, optionally attaches it to
 * a parent, and hands the root to bind. bind checks each child by id in order and constructs the
 * binding only when all are found. The first missing child raises an exception naming its resource
 * id.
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
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.widget.WeChatIndexer;
import cn.com.fentara.android.common.sectionlist.NestedPinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

/**
 * The type Car model lib fragment home binding.
 */
@SuppressWarnings("AlibabaLowerCamelCaseVariableNaming")
public final class CarModelLibFragmentHomeBinding implements ViewBinding {
    /**
     * Root of the layout, typed as HomeRelativeLayout because bind casts the given view to that
     * class.
     */
    @NonNull
    private final HomeRelativeLayout rootView;

    /**
     * The Car brand pinnedheaderlistview.
     */
    @NonNull
    public final NestedPinnedHeaderListView carBrandPinnedheaderlistview;

    /**
     * The Fancy indexer.
     */
    @NonNull
    public final WeChatIndexer fancyIndexer;

    /**
     * The Iv on sale.
     */
    @NonNull
    public final ImageView ivOnSale;

    /**
     * The Layout ex.
     */
    @NonNull
    public final CustomExceptionWhite layoutEx;

    /**
     * The Ll only on sale.
     */
    @NonNull
    public final LinearLayout llOnlyOnSale;

    /**
     * The Refresh layout.
     */
    @NonNull
    public final PullToRefreshListViewHeader refreshLayout;

    /**
     * The Tv tip.
     */
    @NonNull
    public final TextView tvTip;

    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    private CarModelLibFragmentHomeBinding(@NonNull HomeRelativeLayout rootView,
            @NonNull NestedPinnedHeaderListView carBrandPinnedheaderlistview,
            @NonNull WeChatIndexer fancyIndexer, @NonNull ImageView ivOnSale,
            @NonNull CustomExceptionWhite layoutEx, @NonNull LinearLayout llOnlyOnSale,
            @NonNull PullToRefreshListViewHeader refreshLayout, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.carBrandPinnedheaderlistview = carBrandPinnedheaderlistview;
        this.fancyIndexer = fancyIndexer;
        this.ivOnSale = ivOnSale;
        this.layoutEx = layoutEx;
        this.llOnlyOnSale = llOnlyOnSale;
        this.refreshLayout = refreshLayout;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the HomeRelativeLayout root rather than a plain View, so callers can use its own
     * methods without a cast.
     */
    @Override
    @NonNull
    public HomeRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate car model lib fragment home binding.
     *
     * @param inflater the inflater
     * @return the car model lib fragment home binding
     */
    @NonNull
    public static CarModelLibFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the root gets no parent-derived layout parameters and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate car model lib fragment home binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the car model lib fragment home binding
     */
    @NonNull
    public static CarModelLibFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind. A true
        // attachToParent dereferences parent on the next line, so that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.car_model_lib_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind car model lib fragment home binding.
     *
     * @param rootView the root view
     * @return the car model lib fragment home binding
     */
    @NonNull
    public static CarModelLibFragmentHomeBinding bind(@NonNull View rootView) {
        // Stores the id being checked; after a break, it identifies the first missing child.
        int id;
        missingId:
        {
            // Each lookup searches beneath rootView and yields null when the id is absent, which
            // breaks out of the labeled block to the failure path.
            id = R.id.car_brand_pinnedheaderlistview;
            NestedPinnedHeaderListView carBrandPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
            if (carBrandPinnedheaderlistview == null) {
                break missingId;
            }

            id = R.id.fancy_indexer;
            WeChatIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
            if (fancyIndexer == null) {
                break missingId;
            }

            id = R.id.iv_on_sale;
            ImageView ivOnSale = ViewBindings.findChildViewById(rootView, id);
            if (ivOnSale == null) {
                break missingId;
            }

            id = R.id.layout_ex;
            CustomExceptionWhite layoutEx = ViewBindings.findChildViewById(rootView, id);
            if (layoutEx == null) {
                break missingId;
            }

            id = R.id.ll_only_on_sale;
            LinearLayout llOnlyOnSale = ViewBindings.findChildViewById(rootView, id);
            if (llOnlyOnSale == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All eight lookups passed. The root must be a HomeRelativeLayout; otherwise this cast
            // throws ClassCastException rather than the missing-id error.
            return new CarModelLibFragmentHomeBinding((HomeRelativeLayout) rootView,
                    carBrandPinnedheaderlistview, fancyIndexer, ivOnSale, layoutEx, llOnlyOnSale,
                    refreshLayout, tvTip, tvTitle);
        }
        // For example, a layout lacking tv_title passes seven checks, then getResourceName gives
        // package:id/tv_title, and the NullPointerException message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
