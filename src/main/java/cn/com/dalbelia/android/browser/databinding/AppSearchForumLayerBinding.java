/*
 * Binds the app_search_forum_layer layout, whose LinearLayout root is itself exposed a second time
 * as llSearchFilterForumSection, next to a SearchResultListView and three TextViews found by id.
 * inflate builds the tree and hands its root to bind, which returns a holder with every field set
 * or throws naming the first missing id.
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
import cn.com.fentara.android.browser.module.search.ui.SearchResultListView;

public final class AppSearchForumLayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearchFilterForumSection;

    @NonNull
    public final SearchResultListView lvForums;

    @NonNull
    public final TextView tvPostAll;

    @NonNull
    public final TextView tvPostEssence;

    @NonNull
    public final TextView tvPostPicture;

    private AppSearchForumLayerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearchFilterForumSection,
            @NonNull SearchResultListView lvForums, @NonNull TextView tvPostAll,
            @NonNull TextView tvPostEssence, @NonNull TextView tvPostPicture) {
        this.rootView = rootView;
        this.llSearchFilterForumSection = llSearchFilterForumSection;
        this.lvForums = lvForums;
        this.tvPostAll = tvPostAll;
        this.tvPostEssence = tvPostEssence;
        this.tvPostPicture = tvPostPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchForumLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchForumLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_search_forum_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchForumLayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken as the section view instead of being looked up, because
            // findChildViewById searches only the root's descendants. This cast runs before any
            // lookup, so a root that is not a LinearLayout fails with ClassCastException even when
            // all children are present.
            LinearLayout llSearchFilterForumSection = (LinearLayout) rootView;

            // id is set before each of the four lookups; if tv_post_essence is absent, lv_forums
            // and tv_post_all are found, id ends as R.id.tv_post_essence, and tv_post_picture is
            // not checked.
            id = R.id.lv_forums;
            SearchResultListView lvForums = ViewBindings.findChildViewById(rootView, id);
            if (lvForums == null) {
                break missingId;
            }

            id = R.id.tv_post_all;
            TextView tvPostAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPostAll == null) {
                break missingId;
            }

            id = R.id.tv_post_essence;
            TextView tvPostEssence = ViewBindings.findChildViewById(rootView, id);
            if (tvPostEssence == null) {
                break missingId;
            }

            id = R.id.tv_post_picture;
            TextView tvPostPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPicture == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root returned by getRoot and once as the
            // section field.
            return new AppSearchForumLayerBinding((LinearLayout) rootView,
                    llSearchFilterForumSection, lvForums, tvPostAll, tvPostEssence, tvPostPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
