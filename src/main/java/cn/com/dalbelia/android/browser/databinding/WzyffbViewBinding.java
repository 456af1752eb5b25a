/*
 * Binds wzyffb_view: a RelativeLayout root holding two ImageViews and a TextView. inflate builds
 * the tree and delegates to bind. bind looks up iv_buoy, iv_buoy_close and tv_ad in that order. It
 * returns a binding only when all three exist, and otherwise throws NullPointerException naming
 * the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class WzyffbViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBuoy;

    @NonNull
    public final ImageView ivBuoyClose;

    @NonNull
    public final TextView tvAd;

    /**
     * Private; callers reach it through getRoot, which is typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private WzyffbViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuoy,
            @NonNull ImageView ivBuoyClose, @NonNull TextView tvAd) {
        this.rootView = rootView;
        this.ivBuoy = ivBuoy;
        this.ivBuoyClose = ivBuoyClose;
        this.tvAd = tvAd;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WzyffbViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WzyffbViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and the method attaches the view itself. So a
        // null parent with attachToParent true throws at addView.
        View view = inflater.inflate(R.layout.wzyffb_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WzyffbViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_buoy;
            ImageView ivBuoy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuoy == null) {
                break missingId;
            }

            // Checked only after iv_buoy is found. If both image views are absent, the error names
            // iv_buoy.
            id = R.id.iv_buoy_close;
            ImageView ivBuoyClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBuoyClose == null) {
                break missingId;
            }

            id = R.id.tv_ad;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new WzyffbViewBinding((RelativeLayout) rootView, ivBuoy, ivBuoyClose, tvAd);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
