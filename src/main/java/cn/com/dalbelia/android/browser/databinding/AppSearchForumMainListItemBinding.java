/*
 * Binds one row of the app_search_forum_main_list_item layout: a LinearLayout root holding four
 * TextViews with the ids tv_category, tv_detail, tv_pubdate and tv_title. inflate builds the row
 * and passes its root to bind, and bind either returns a holder with all four references set or
 * throws naming the first id not found.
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

public final class AppSearchForumMainListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvPubdate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way in, and it only ever passes views it found; the constructor
     * itself checks nothing.
     */
    private AppSearchForumMainListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCategory, @NonNull TextView tvDetail, @NonNull TextView tvPubdate,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
        this.tvDetail = tvDetail;
        this.tvPubdate = tvPubdate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchForumMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchForumMainListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_search_forum_main_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchForumMainListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order; if tv_pubdate is the first missing id, tv_category and
        // tv_detail are found, id ends as R.id.tv_pubdate, tv_title is never checked, and the
        // message below ends in id/tv_pubdate.
        missingId: {
            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_pubdate;
            TextView tvPubdate = ViewBindings.findChildViewById(rootView, id);
            if (tvPubdate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AppSearchForumMainListItemBinding((LinearLayout) rootView, tvCategory,
                    tvDetail, tvPubdate, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
