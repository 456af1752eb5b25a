/*
 * Binds the app_search_forum_main layout: a LinearLayout root with a nested LinearLayout, a
 * PullToRefreshListView and two TextViews, each found by id. Both inflate overloads inflate that
 * layout and call bind on its root, which returns a holder with all references set or throws
 * naming the first id it could not find.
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
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppSearchForumMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearchCondition;

    /**
     * Found by R.id.lv_topics; the generic lookup is cast to PullToRefreshListView in bind, so a
     * view with that id of another class throws ClassCastException there rather than the
     * missing-view error.
     */
    @NonNull
    public final PullToRefreshListView lvTopics;

    @NonNull
    public final TextView tvConditions;

    @NonNull
    public final TextView tvModify;

    private AppSearchForumMainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearchCondition, @NonNull PullToRefreshListView lvTopics,
            @NonNull TextView tvConditions, @NonNull TextView tvModify) {
        this.rootView = rootView;
        this.llSearchCondition = llSearchCondition;
        this.lvTopics = lvTopics;
        this.tvConditions = tvConditions;
        this.tvModify = tvModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchForumMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchForumMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_search_forum_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchForumMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, with id holding that view's id;
        // if lv_topics is missing, ll_search_condition is found, id ends as R.id.lv_topics, and
        // the two TextViews are not checked.
        missingId: {
            id = R.id.ll_search_condition;
            LinearLayout llSearchCondition = ViewBindings.findChildViewById(rootView, id);
            if (llSearchCondition == null) {
                break missingId;
            }

            id = R.id.lv_topics;
            PullToRefreshListView lvTopics = ViewBindings.findChildViewById(rootView, id);
            if (lvTopics == null) {
                break missingId;
            }

            id = R.id.tv_conditions;
            TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvConditions == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            return new AppSearchForumMainBinding((LinearLayout) rootView, llSearchCondition,
                    lvTopics, tvConditions, tvModify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
