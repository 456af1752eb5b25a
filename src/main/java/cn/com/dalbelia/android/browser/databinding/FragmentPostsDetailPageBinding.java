/*
 * Binds the fragment_posts_detail_page layout, whose root is itself a
 * CustomConsecutiveScrollerLayout, to typed fields. inflate passes the inflated root to bind. bind
 * looks up four descendants by id, stops at the first missing one with a NullPointerException
 * naming it, and otherwise stores them together with the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentPostsDetailPageBinding implements ViewBinding {
    /**
     * Holds the same object as scrollerLayout; both come from casting the view passed to bind.
     */
    @NonNull
    private final CustomConsecutiveScrollerLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomException layoutEx;

    @NonNull
    public final RecyclerView rvPage;

    @NonNull
    public final RecyclerView rvTop;

    /**
     * Not looked up as a child: bind fills it by casting the root, because the lookups search only
     * below the root.
     */
    @NonNull
    public final CustomConsecutiveScrollerLayout scrollerLayout;

    private FragmentPostsDetailPageBinding(@NonNull CustomConsecutiveScrollerLayout rootView,
            @NonNull View divider, @NonNull CustomException layoutEx, @NonNull RecyclerView rvPage,
            @NonNull RecyclerView rvTop,
            @NonNull CustomConsecutiveScrollerLayout scrollerLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.layoutEx = layoutEx;
        this.rvPage = rvPage;
        this.rvTop = rvTop;
        this.scrollerLayout = scrollerLayout;
    }

    @Override
    @NonNull
    public CustomConsecutiveScrollerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent triggers a manual addView, which throws
        // NullPointerException with a null parent.
        View root = inflater.inflate(R.layout.fragment_posts_detail_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsDetailPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, layoutEx, rvPage, rvTop, and id tracks the current
        // one. If rvPage is missing, rvTop is never checked and the message names rvPage.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layoutEx;
            CustomException layoutEx = ViewBindings.findChildViewById(rootView, id);
            if (layoutEx == null) {
                break missingId;
            }

            id = R.id.rvPage;
            RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
            if (rvPage == null) {
                break missingId;
            }

            id = R.id.rvTop;
            RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
            if (rvTop == null) {
                break missingId;
            }

            // The cast comes after all four lookups. A root of another class therefore fails with
            // ClassCastException here, not with a missing-view error.
            CustomConsecutiveScrollerLayout scrollerLayout =
                    (CustomConsecutiveScrollerLayout) rootView;

            return new FragmentPostsDetailPageBinding((CustomConsecutiveScrollerLayout) rootView,
                    divider, layoutEx, rvPage, rvTop, scrollerLayout);
        }
        // Only a break leads here; the message adds the resource name of the missing id to the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
