/*
 * Gives typed access to the car_search_activity layout: a RelativeLayout root plus three required
 * child views held in final fields. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be given a tree inflated elsewhere. bind looks up every child by id
 * before it calls the private constructor, so no instance exists with a missing view. The fields
 * are set once, so a binding keeps pointing at the views found at bind time even if the tree later
 * changes.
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
import cn.com.fentara.android.common.pagelistview.PageListView;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * A view binding for the {@code <R.layout.car_search_activity>} layout.
 */
public final class CarSearchActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot; its type is RelativeLayout because bind casts the view it receives to
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout carSearchResultActivityAddTop;

    @NonNull
    public final CustomException carSearchResultActivityLoadView;

    @NonNull
    public final PageListView carSearchResultListview;

    /**
     * Private so that only bind creates instances, after every lookup has produced a non-null
     * view.
     */
    private CarSearchActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout carSearchResultActivityAddTop,
            @NonNull CustomException carSearchResultActivityLoadView,
            @NonNull PageListView carSearchResultListview) {
        this.rootView = rootView;
        this.carSearchResultActivityAddTop = carSearchResultActivityAddTop;
        this.carSearchResultActivityLoadView = carSearchResultActivityLoadView;
        this.carSearchResultListview = carSearchResultListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root's layout_ attributes get no parent to
     * build layout params from.
     */
    @NonNull
    public static CarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params suited to it; attaching is done
        // separately below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.car_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks add_top, then loadView, then listview, and stops at the first one missing, so only
     * that id is named in the exception; a root that is not a RelativeLayout causes
     * ClassCastException instead.
     */
    @NonNull
    public static CarSearchActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.car_search_result_activity_add_top;
            RelativeLayout carSearchResultActivityAddTop = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultActivityAddTop == null) {
                break missingId;
            }

            id = R.id.car_search_result_activity_loadView;
            CustomException carSearchResultActivityLoadView = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultActivityLoadView == null) {
                break missingId;
            }

            id = R.id.car_search_result_listview;
            PageListView carSearchResultListview = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultListview == null) {
                break missingId;
            }

            return new CarSearchActivityBinding((RelativeLayout) rootView,
                    carSearchResultActivityAddTop, carSearchResultActivityLoadView,
                    carSearchResultListview);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
