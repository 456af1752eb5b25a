/*
 * Binds the focus video layout's five required children and its RelativeLayout root to typed
 * fields, following the same path as the home binding: inflate builds the view, bind finds each
 * child by ID in order, and the first absent ID ends in an exception that names it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.video.VideoRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and non-null, set once by the constructor from views that bind has already
 * found.
 */
public final class FragmentHomefocusVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VideoRecyclerView focusContent;

    @NonNull
    public final ExceptionHandlerView focusEmptyView;

    @NonNull
    public final SmartRefreshLayout layoutSmartRefresh;

    @NonNull
    public final CommonRefreshHeaderView listRefreshHeader;

    @NonNull
    public final CustomException loadingView;

    /**
     * Private, so bind alone builds instances, and only after every argument has been checked to
     * be non-null.
     */
    private FragmentHomefocusVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull VideoRecyclerView focusContent, @NonNull ExceptionHandlerView focusEmptyView,
            @NonNull SmartRefreshLayout layoutSmartRefresh, @NonNull CommonRefreshHeaderView listRefreshHeader,
            @NonNull CustomException loadingView) {
        this.rootView = rootView;
        this.focusContent = focusContent;
        this.focusEmptyView = focusEmptyView;
        this.layoutSmartRefresh = layoutSmartRefresh;
        this.listRefreshHeader = listRefreshHeader;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomefocusVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the root is added to it before bind
     * runs, so it stays attached if bind throws.
     */
    @NonNull
    public static FragmentHomefocusVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homefocus_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because it is cast at the return, and that cast is
     * reached only after all five children are found.
     */
    @NonNull
    public static FragmentHomefocusVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks here with id naming that view; for example, a layout that
        // lacks loading_view passes four checks and reports R.id.loading_view.
        missingId: {
            id = R.id.focus_content;
            VideoRecyclerView focusContent = ViewBindings.findChildViewById(rootView, id);
            if (focusContent == null) {
                break missingId;
            }

            id = R.id.focus_empty_view;
            ExceptionHandlerView focusEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (focusEmptyView == null) {
                break missingId;
            }

            id = R.id.layout_smart_refresh;
            SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmartRefresh == null) {
                break missingId;
            }

            id = R.id.list_refresh_header;
            CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (listRefreshHeader == null) {
                break missingId;
            }

            id = R.id.loading_view;
            CustomException loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Reached only with all five children present.
            return new FragmentHomefocusVideoBinding((RelativeLayout) rootView, focusContent, focusEmptyView,
                    layoutSmartRefresh, listRefreshHeader, loadingView);
        }
        // Resolves the numeric ID to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
