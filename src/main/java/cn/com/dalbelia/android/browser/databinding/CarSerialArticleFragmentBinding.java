/*
 * Gives typed access to the car_serial_article_fragment layout: a FrameLayout root holding a
 * CustomException view and a PageListView, both required. Either inflate overload builds the tree
 * and passes it to bind, which finds both children by id before it calls the private constructor.
 * A missing child makes bind throw NullPointerException naming its id, and a root of another type
 * makes the cast throw ClassCastException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.pagelistview.PageListView;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * A view binding for the {@code <R.layout.car_serial_article_fragment>} layout.
 */
public final class CarSerialArticleFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; its type is FrameLayout because bind casts the passed view to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomException carSerialFragmentLoadView;

    @NonNull
    public final PageListView carSerialListActivityListview;

    /**
     * Private so that every instance comes from bind with both children found.
     */
    private CarSerialArticleFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CustomException carSerialFragmentLoadView,
            @NonNull PageListView carSerialListActivityListview) {
        this.rootView = rootView;
        this.carSerialFragmentLoadView = carSerialFragmentLoadView;
        this.carSerialListActivityListview = carSerialListActivityListview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root's layout_ attributes get no parent to
     * build layout params from.
     */
    @NonNull
    public static CarSerialArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root layout params but does not attach it; the addView below does
        // that when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.car_serial_article_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up loadView before the listview, so if both are missing the exception names loadView.
     */
    @NonNull
    public static CarSerialArticleFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.car_serial_fragment_loadView;
            CustomException carSerialFragmentLoadView = ViewBindings.findChildViewById(rootView, id);
            if (carSerialFragmentLoadView == null) {
                break missingId;
            }

            id = R.id.car_serial_list_activity_listview;
            PageListView carSerialListActivityListview = ViewBindings.findChildViewById(rootView, id);
            if (carSerialListActivityListview == null) {
                break missingId;
            }

            return new CarSerialArticleFragmentBinding((FrameLayout) rootView,
                    carSerialFragmentLoadView, carSerialListActivityListview);
        }
        // Only a break reaches here; id still holds the id of the failed lookup, whose resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
