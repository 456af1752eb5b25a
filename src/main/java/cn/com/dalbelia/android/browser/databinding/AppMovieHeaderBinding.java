/*
 * Binds the app_movie_header layout, a RelativeLayout root with four required children: a
 * HomeRecyclerView, a CustomException view, a SmartRefreshLayout and a CommonRefreshHeaderView.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks each child up in
 * that order and builds the binding only when all four are found. Otherwise it throws an exception
 * naming the first missing id.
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
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields hold widget classes from outside the platform, so the layout must use exactly these
 * classes, or subclasses, for the bound ids.
 */
public final class AppMovieHeaderBinding implements ViewBinding {
    @NonNull
    public final HomeRecyclerView content;
    /**
     * Typed as CustomException from the common widget package; bind casts the view with id
     * exceptionView to it, so a different class for that id throws ClassCastException.
     */
    @NonNull
    public final CustomException exceptionView;
    /**
     * Bound separately from the header and list whether or not they sit inside it, because each
     * lookup searches every descendant of the root.
     */
    @NonNull
    public final SmartRefreshLayout layoutSmartRefresh;
    @NonNull
    public final CommonRefreshHeaderView listRefreshHeader;
    @NonNull
    private final RelativeLayout rootView;

    private AppMovieHeaderBinding(@NonNull RelativeLayout rootView, @NonNull HomeRecyclerView content, @NonNull CustomException exceptionView, @NonNull SmartRefreshLayout layoutSmartRefresh, @NonNull CommonRefreshHeaderView listRefreshHeader) {
        this.rootView = rootView;
        this.content = content;
        this.exceptionView = exceptionView;
        this.layoutSmartRefresh = layoutSmartRefresh;
        this.listRefreshHeader = listRefreshHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppMovieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static AppMovieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent to the inflater with attachToRoot false supplies layout params for that
        // parent without adding the view, leaving the optional add to the lines below.
        View root = inflater.inflate(R.layout.app_movie_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMovieHeaderBinding bind(@NonNull View rootView) {
        // Example: if content and exceptionView are found but layout_smart_refresh is not, id is
        // left at R.id.layout_smart_refresh and the exception names that resource.
        int id = R.id.content;
        HomeRecyclerView content = (HomeRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.exceptionView;
            CustomException exceptionView = (CustomException) ViewBindings.findChildViewById(rootView, id);
            if (exceptionView != null) {
                id = R.id.layout_smart_refresh;
                SmartRefreshLayout layoutSmartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutSmartRefresh != null) {
                    id = R.id.list_refresh_header;
                    CommonRefreshHeaderView listRefreshHeader = (CommonRefreshHeaderView) ViewBindings.findChildViewById(rootView, id);
                    if (listRefreshHeader != null) {
                        // The root is cast only after all four lookups succeed; a root that is not
                        // a RelativeLayout fails here with ClassCastException.
                        return new AppMovieHeaderBinding((RelativeLayout) rootView, content, exceptionView, layoutSmartRefresh, listRefreshHeader);
                    }
                }
            }
        }
        // Any failed check lands here, and getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
