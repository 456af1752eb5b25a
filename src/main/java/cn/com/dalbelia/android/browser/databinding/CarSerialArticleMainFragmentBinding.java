/*
 * Gives typed access to the car_serial_article_main_fragment layout: a LinearLayout root, a
 * PullToRefreshListView, a CustomException view and five TextViews, all required. Both inflate
 * overloads create the tree and pass it to bind. bind runs seven lookups by id in a fixed order,
 * breaks out at the first miss, and throws with that id's resource name. The private constructor
 * runs only after all seven views are found, so every public field of an instance is non-null and
 * stays fixed for its lifetime.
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
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

/**
 * A view binding for the {@code <R.layout.car_serial_article_main_fragment>} layout.
 */
public final class CarSerialArticleMainFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a different root type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the same car_serial_list_activity_listview id that
     * CarSerialArticleFragmentBinding uses, but typed as PullToRefreshListView, so this layout
     * must put that class under the id.
     */
    @NonNull
    public final PullToRefreshListView carSerialListActivityListview;

    @NonNull
    public final CustomException exceptionView;

    /**
     * This field and the four TextView fields after it are found by separate ids, and each is
     * required: a layout that drops any one of them makes bind throw.
     */
    @NonNull
    public final TextView tvSerialArticleEvaluation;

    @NonNull
    public final TextView tvSerialArticleGuide;

    @NonNull
    public final TextView tvSerialArticleLatest;

    @NonNull
    public final TextView tvSerialArticleMarket;

    @NonNull
    public final TextView tvSerialArticleNews;

    /**
     * Private; bind passes the eight views in the same order it looked them up, with the root
     * first.
     */
    private CarSerialArticleMainFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView carSerialListActivityListview,
            @NonNull CustomException exceptionView, @NonNull TextView tvSerialArticleEvaluation,
            @NonNull TextView tvSerialArticleGuide, @NonNull TextView tvSerialArticleLatest,
            @NonNull TextView tvSerialArticleMarket, @NonNull TextView tvSerialArticleNews) {
        this.rootView = rootView;
        this.carSerialListActivityListview = carSerialListActivityListview;
        this.exceptionView = exceptionView;
        this.tvSerialArticleEvaluation = tvSerialArticleEvaluation;
        this.tvSerialArticleGuide = tvSerialArticleGuide;
        this.tvSerialArticleLatest = tvSerialArticleLatest;
        this.tvSerialArticleMarket = tvSerialArticleMarket;
        this.tvSerialArticleNews = tvSerialArticleNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes have no
     * parent to take effect in.
     */
    @NonNull
    public static CarSerialArticleMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialArticleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the addView below attaches it, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.car_serial_article_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is listview, exceptionView, then evaluation, guide, latest, market and news; for
     * example, with only market and news missing, five lookups succeed and the exception names
     * market.
     */
    @NonNull
    public static CarSerialArticleMainFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            // This first lookup sets the pattern for the rest: id is assigned before the search so
            // that a break leaves it naming the view that was not found.
            id = R.id.car_serial_list_activity_listview;
            PullToRefreshListView carSerialListActivityListview = ViewBindings.findChildViewById(rootView, id);
            if (carSerialListActivityListview == null) {
                break missingId;
            }

            id = R.id.exceptionView;
            CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
            if (exceptionView == null) {
                break missingId;
            }

            id = R.id.tv_serial_article_evaluation;
            TextView tvSerialArticleEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialArticleEvaluation == null) {
                break missingId;
            }

            id = R.id.tv_serial_article_guide;
            TextView tvSerialArticleGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialArticleGuide == null) {
                break missingId;
            }

            id = R.id.tv_serial_article_latest;
            TextView tvSerialArticleLatest = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialArticleLatest == null) {
                break missingId;
            }

            id = R.id.tv_serial_article_market;
            TextView tvSerialArticleMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialArticleMarket == null) {
                break missingId;
            }

            id = R.id.tv_serial_article_news;
            TextView tvSerialArticleNews = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialArticleNews == null) {
                break missingId;
            }

            return new CarSerialArticleMainFragmentBinding((LinearLayout) rootView,
                    carSerialListActivityListview, exceptionView, tvSerialArticleEvaluation,
                    tvSerialArticleGuide, tvSerialArticleLatest, tvSerialArticleMarket,
                    tvSerialArticleNews);
        }
        // id holds the id of the last attempted lookup, the one that failed, so the message names
        // exactly one missing view even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
