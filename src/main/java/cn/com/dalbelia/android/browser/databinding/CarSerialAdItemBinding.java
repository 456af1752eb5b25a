/*
 * Gives typed access to the car_serial_ad_item layout: a RelativeLayout root, a FrameLayout, an
 * ImageView, a TextView and a plain View, all required. The inflate overloads create the tree and
 * hand it to bind, which finds the children by id and throws on the first one missing. The tlAdLl
 * field holds the root itself rather than a child, so tlAdLl and getRoot return the same view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding for the {@code <R.layout.car_serial_ad_item>} layout.
 */
public final class CarSerialAdItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same view is also held in tlAdLl.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adTag;

    @NonNull
    public final ImageView tlAdIv;

    /**
     * Same object as rootView; bind casts the root into it and does no lookup.
     */
    @NonNull
    public final RelativeLayout tlAdLl;

    @NonNull
    public final TextView tlAdTv;

    /**
     * Typed as plain View, so bind accepts any view class under the top_line id.
     */
    @NonNull
    public final View topLine;

    private CarSerialAdItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adTag,
            @NonNull ImageView tlAdIv, @NonNull RelativeLayout tlAdLl, @NonNull TextView tlAdTv,
            @NonNull View topLine) {
        this.rootView = rootView;
        this.adTag = adTag;
        this.tlAdIv = tlAdIv;
        this.tlAdLl = tlAdLl;
        this.tlAdTv = tlAdTv;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so no parent-derived layout params are
     * applied to the root.
     */
    @NonNull
    public static CarSerialAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true and then adds the root by hand, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.car_serial_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ad_tag, tl_ad_iv, tl_ad_tv and top_line in that order; the first one absent is
     * reported.
     */
    @NonNull
    public static CarSerialAdItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.ad_tag;
            FrameLayout adTag = ViewBindings.findChildViewById(rootView, id);
            if (adTag == null) {
                break missingId;
            }

            id = R.id.tl_ad_iv;
            ImageView tlAdIv = ViewBindings.findChildViewById(rootView, id);
            if (tlAdIv == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the view that carries this id on the
            // root is taken by a direct cast.
            RelativeLayout tlAdLl = (RelativeLayout) rootView;

            id = R.id.tl_ad_tv;
            TextView tlAdTv = ViewBindings.findChildViewById(rootView, id);
            if (tlAdTv == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            return new CarSerialAdItemBinding((RelativeLayout) rootView, adTag, tlAdIv, tlAdLl,
                    tlAdTv, topLine);
        }
        // id names the lookup that broke out of the block, and its full resource name completes
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
