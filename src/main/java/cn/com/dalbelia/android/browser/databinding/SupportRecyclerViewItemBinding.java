/*
 * Binds a row whose root is a SwipeMenuLayout holding a FrameLayout with id swipe_content and two
 * SwipeMenuView instances with ids swipe_left and swipe_right. inflate builds
 * support_recycler_view_item and passes the tree to bind, which resolves those three ids in that
 * order and builds the binding only once all of them exist. A missing child stops the search and
 * becomes a NullPointerException carrying its resource name.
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
import cn.com.fentara.android.common.rongyun.swiper.SwipeMenuLayout;
import cn.com.fentara.android.common.rongyun.swiper.SwipeMenuView;

public final class SupportRecyclerViewItemBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final FrameLayout swipeContent;

    @NonNull
    public final SwipeMenuView swipeLeft;

    @NonNull
    public final SwipeMenuView swipeRight;

    private SupportRecyclerViewItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout swipeContent,
            @NonNull SwipeMenuView swipeLeft, @NonNull SwipeMenuView swipeRight) {
        this.rootView = rootView;
        this.swipeContent = swipeContent;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; attaching happens through
     * addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static SupportRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_recycler_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportRecyclerViewItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup; if swipe_left is missing, id is R.id.swipe_left at
        // the break and swipe_right is never looked up.
        int id;
        missingId: {
            id = R.id.swipe_content;
            FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
            if (swipeContent == null) {
                break missingId;
            }

            id = R.id.swipe_left;
            SwipeMenuView swipeLeft = ViewBindings.findChildViewById(rootView, id);
            if (swipeLeft == null) {
                break missingId;
            }

            id = R.id.swipe_right;
            SwipeMenuView swipeRight = ViewBindings.findChildViewById(rootView, id);
            if (swipeRight == null) {
                break missingId;
            }

            // The root is cast to SwipeMenuLayout only after every child was found, so a root of
            // another type fails here with ClassCastException.
            return new SupportRecyclerViewItemBinding((SwipeMenuLayout) rootView, swipeContent, swipeLeft, swipeRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
