/*
 * Binds the lib_hot_band_head_item layout, a LinearLayout root holding a RecyclingImageView and a
 * TextView, to final public fields. inflate builds the tree and calls bind, which looks up the two
 * children in order and fails on the first one missing. The root is then stored twice, once
 * privately for getRoot and once as the public hotItemLl.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

/**
 * 品牌热区item
 *
 */
public final class LibHotBandHeadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclingImageView hotBrandIv;

    @NonNull
    public final TextView hotBrandName;

    /**
     * Holds the same object as rootView, so getRoot() and hotItemLl return one view, and a change
     * made through either shows on both.
     */
    @NonNull
    public final LinearLayout hotItemLl;

    private LibHotBandHeadItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclingImageView hotBrandIv, @NonNull TextView hotBrandName,
            @NonNull LinearLayout hotItemLl) {
        this.rootView = rootView;
        this.hotBrandIv = hotBrandIv;
        this.hotBrandName = hotBrandName;
        this.hotItemLl = hotItemLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibHotBandHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibHotBandHeadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from parent without attaching
        // it. Attaching happens only in the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.lib_hot_band_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibHotBandHeadItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in declaration order, so if hot_brand_iv is absent the exception names
            // hot_brand_iv even when hot_brand_name is missing too.
            id = R.id.hot_brand_iv;
            RecyclingImageView hotBrandIv = ViewBindings.findChildViewById(rootView, id);
            if (hotBrandIv == null) {
                break missingId;
            }

            id = R.id.hot_brand_name;
            TextView hotBrandName = ViewBindings.findChildViewById(rootView, id);
            if (hotBrandName == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, so it can never cause the
            // missing-view exception. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout hotItemLl = (LinearLayout) rootView;

            return new LibHotBandHeadItemBinding((LinearLayout) rootView, hotBrandIv, hotBrandName,
                    hotItemLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
