/*
 * Holds typed views for the pricediscount_bottombanner_layout tree: the LinearLayout root, exposed
 * both through getRoot and as bottomBannerContainer, and the TextView iwantgo inside it. Creation
 * always goes through bind, which fails with a NullPointerException naming iwantgo's resource when
 * that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.pricediscount_bottombanner_layout.
 */
public final class PricediscountBottombannerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not a separate child. bind stores the root view here, so changes to
     * bottomBannerContainer affect the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout bottomBannerContainer;

    @NonNull
    public final TextView iwantgo;

    private PricediscountBottombannerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomBannerContainer, @NonNull TextView iwantgo) {
        this.rootView = rootView;
        this.bottomBannerContainer = bottomBannerContainer;
        this.iwantgo = iwantgo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricediscountBottombannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricediscountBottombannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here and handled by addView afterwards, so the
        // inflater never attaches. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.pricediscount_bottombanner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricediscountBottombannerLayoutBinding bind(@NonNull View rootView) {
        LinearLayout bottomBannerContainer = (LinearLayout) rootView;

        // The lookup walks the root's descendants. If the view under this ID is not a TextView,
        // the assignment fails with ClassCastException rather than reaching the null check below.
        TextView iwantgo = ViewBindings.findChildViewById(rootView, R.id.iwantgo);
        if (iwantgo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iwantgo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PricediscountBottombannerLayoutBinding((LinearLayout) rootView,
                bottomBannerContainer, iwantgo);
    }
}
