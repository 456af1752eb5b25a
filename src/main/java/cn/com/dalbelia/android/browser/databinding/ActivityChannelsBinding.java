/*
 * Binds the activity_channels layout: a RelativeLayout root holding a nested-scrolling web view, a
 * RelativeLayout named for full video, a SmartRefreshLayout and a CommonRefreshHeaderView. inflate
 * builds the tree and passes it to bind, which resolves the four views in order and stops at the
 * first one missing, throwing with its resource name. The returned object keeps fixed references
 * to these views and to the root, so each is looked up once per binding.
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
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView2;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChannelsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as NestedScrollingBaseWebView2; the layout's view with this id must be that type or a
     * subclass for the lookup result to be usable.
     */
    @NonNull
    public final NestedScrollingBaseWebView2 activityWebview;

    @NonNull
    public final RelativeLayout layoutFillVideo;

    /**
     * The SmartRefreshLayout from the refresh library; listRefreshHeader is bound as a separate
     * required view.
     */
    @NonNull
    public final SmartRefreshLayout layoutSmartRefresh;

    @NonNull
    public final CommonRefreshHeaderView listRefreshHeader;

    private ActivityChannelsBinding(@NonNull RelativeLayout rootView,
            @NonNull NestedScrollingBaseWebView2 activityWebview,
            @NonNull RelativeLayout layoutFillVideo,
            @NonNull SmartRefreshLayout layoutSmartRefresh,
            @NonNull CommonRefreshHeaderView listRefreshHeader) {
        this.rootView = rootView;
        this.activityWebview = activityWebview;
        this.layoutFillVideo = layoutFillVideo;
        this.layoutSmartRefresh = layoutSmartRefresh;
        this.listRefreshHeader = listRefreshHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; when attachToParent is
        // true it must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChannelsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Order of lookups is activity_webview, layout_fill_video, layout_smart_refresh,
        // list_refresh_header. For example, if only the header is missing, the first three
        // searches succeed, id ends at R.id.list_refresh_header, and the thrown message names that
        // id.
        missingId: {
            id = R.id.activity_webview;
            NestedScrollingBaseWebView2 activityWebview = ViewBindings.findChildViewById(rootView, id);
            if (activityWebview == null) {
                break missingId;
            }

            id = R.id.layout_fill_video;
            RelativeLayout layoutFillVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFillVideo == null) {
                break missingId;
            }

            id = R.id.layout_smart_refresh;
            SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmartRefresh == null) {
                break missingId;
            }

            // The header is required like the other views; if it is absent the binding is never
            // built, even when the refresh layout itself was found.
            id = R.id.list_refresh_header;
            CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (listRefreshHeader == null) {
                break missingId;
            }

            // The root is cast unchecked to RelativeLayout; a different root type throws
            // ClassCastException.
            return new ActivityChannelsBinding((RelativeLayout) rootView, activityWebview,
                    layoutFillVideo, layoutSmartRefresh, listRefreshHeader);
        }
        // The numeric id becomes a package:type/entry name so the failure identifies the view; it
        // is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
