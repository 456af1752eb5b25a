/*
 * Binds the activity_dealer_main layout, a RelativeLayout root containing a bottom LinearLayout, a
 * FrameLayout content area and three tab TextViews. Either inflate overload creates the tree and
 * calls bind, or callers call bind on a root they already have. bind finds all five children
 * before calling the private constructor, so a returned binding always has every field set. If any
 * id is absent it throws and names the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityDealerMainBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to RelativeLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The FrameLayout found under content_layout; bind only locates it and places nothing inside
     * it.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView tab1;

    @NonNull
    public final TextView tab2;

    @NonNull
    public final TextView tab3;

    private ActivityDealerMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull FrameLayout contentLayout,
            @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TextView tab3) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater compute fitting layout parameters without attaching;
     * attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dealer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerMainBinding bind(@NonNull View rootView) {
        // Each check writes id first, so the break leaves id pointing at the missing view.
        int id;
        missingId: {
            // Order is bottom_layout, content_layout, tab1, tab2, tab3; if tab2 and tab3 are both
            // gone, only tab2 appears in the error.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tab1;
            TextView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            TextView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            TextView tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout.
            return new ActivityDealerMainBinding((RelativeLayout) rootView, bottomLayout,
                    contentLayout, tab1, tab2, tab3);
        }
        // Only reached after a break; the full resource name makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
