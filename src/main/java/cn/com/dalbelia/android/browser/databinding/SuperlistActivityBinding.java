/*
 * Binds the root LinearLayout of superlist_activity and seven views found beneath it: a plain
 * View, a CustomException, two LinearLayouts, a RelativeLayout and two TextViews. Either inflate
 * overload delegates to bind, which searches for each id in a fixed order and stops at the first
 * one that is not found, reporting its resource name in a NullPointerException. Every public field
 * is therefore non-null once a binding exists, and the root itself is reachable only through
 * getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class SuperlistActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so callers must cast it themselves if they need a subclass.
     */
    @NonNull
    public final View blueView;

    /**
     * Found by id with the declared type CustomException; the lookup's generic result is assigned
     * without a check, so a view of another type under this id would fail with ClassCastException
     * at that assignment.
     */
    @NonNull
    public final CustomException exceptionView;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    public final LinearLayout superListLayout;

    @NonNull
    public final RelativeLayout superlistBack;

    @NonNull
    public final TextView superlistLocation;

    @NonNull
    public final TextView tvSearchInfo;

    private SuperlistActivityBinding(@NonNull LinearLayout rootView, @NonNull View blueView,
            @NonNull CustomException exceptionView, @NonNull LinearLayout llSearchBar,
            @NonNull LinearLayout superListLayout, @NonNull RelativeLayout superlistBack,
            @NonNull TextView superlistLocation, @NonNull TextView tvSearchInfo) {
        this.rootView = rootView;
        this.blueView = blueView;
        this.exceptionView = exceptionView;
        this.llSearchBar = llSearchBar;
        this.superListLayout = superListLayout;
        this.superlistBack = superlistBack;
        this.superlistLocation = superlistLocation;
        this.tvSearchInfo = tvSearchInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand, so the parent only shapes the root's layout
     * parameters; a null parent with attachToParent true throws from addView.
     */
    @NonNull
    public static SuperlistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.superlist_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperlistActivityBinding bind(@NonNull View rootView) {
        // Holds the id being searched; for example, if ll_search_bar is absent after blue_view and
        // exceptionView were found, id stays R.id.ll_search_bar and the last four lookups are
        // skipped.
        int id;
        missingId: {
            id = R.id.blue_view;
            View blueView = ViewBindings.findChildViewById(rootView, id);
            if (blueView == null) {
                break missingId;
            }

            id = R.id.exceptionView;
            CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
            if (exceptionView == null) {
                break missingId;
            }

            id = R.id.ll_search_bar;
            LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }

            id = R.id.super_list_layout;
            LinearLayout superListLayout = ViewBindings.findChildViewById(rootView, id);
            if (superListLayout == null) {
                break missingId;
            }

            id = R.id.superlist_back;
            RelativeLayout superlistBack = ViewBindings.findChildViewById(rootView, id);
            if (superlistBack == null) {
                break missingId;
            }

            id = R.id.superlist_location;
            TextView superlistLocation = ViewBindings.findChildViewById(rootView, id);
            if (superlistLocation == null) {
                break missingId;
            }

            id = R.id.tv_search_info;
            TextView tvSearchInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchInfo == null) {
                break missingId;
            }

            // The root is cast last, so a missing child is reported before a root of the wrong
            // type.
            return new SuperlistActivityBinding((LinearLayout) rootView, blueView, exceptionView, llSearchBar,
                    superListLayout, superlistBack, superlistLocation, tvSearchInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
