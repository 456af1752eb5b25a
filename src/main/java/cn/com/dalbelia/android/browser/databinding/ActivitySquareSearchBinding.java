/*
 * Holds typed references to the views of the square-search screen: a search bar, a refreshable
 * list and a text view inside a shadow container. The inflate overloads build the layout and pass
 * its root to bind. bind resolves each of the five child views by id and throws on the first one
 * it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.community.widget.SearchBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySquareSearchBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; it must be a ConstraintLayout or bind fails on its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout currentSl;

    @NonNull
    public final TextView currentTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SearchBarView searchBarView;

    private ActivitySquareSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout currentSl, @NonNull TextView currentTv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
            @NonNull SearchBarView searchBarView) {
        this.rootView = rootView;
        this.currentSl = currentSl;
        this.currentTv = currentTv;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.searchBarView = searchBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation, so this is the layout root; attaching is
        // done by hand below when requested.
        View root = inflater.inflate(R.layout.activity_square_search, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySquareSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // On a failed lookup, the break exits this block with id naming that view, so the code
        // after it reports the first missing view in this order.
        missingId: {
            id = R.id.currentSl;
            ShadowLayout currentSl = ViewBindings.findChildViewById(rootView, id);
            if (currentSl == null) {
                break missingId;
            }

            id = R.id.currentTv;
            TextView currentTv = ViewBindings.findChildViewById(rootView, id);
            if (currentTv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.searchBarView;
            SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a missing view is reported
            // before a wrong root type causes ClassCastException.
            return new ActivitySquareSearchBinding((ConstraintLayout) rootView, currentSl,
                    currentTv, refreshLayout, rv, searchBarView);
        }
        // Turns the failing id into its full package:type/entry name, such as <package>:id/rv if
        // the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
