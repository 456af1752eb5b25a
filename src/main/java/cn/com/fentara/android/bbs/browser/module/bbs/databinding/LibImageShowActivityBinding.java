/*
 * Binds the lib_image_show_activity layout, a RelativeLayout root containing a HackyViewPager, two
 * TextViews, an ImageView and a nested RelativeLayout. Callers use either static inflate or call
 * bind on an existing root, and both paths end in one constructor call that fills all five public
 * fields. bind checks the children one at a time and throws on the first absent id, so it never
 * returns a partly filled binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.HackyViewPager;

/**
 * 大图浏览
 *
 */
public final class LibImageShowActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView imageShowCurrentNums;

    @NonNull
    public final ImageView imageShowDownload;

    @NonNull
    public final TextView imageShowHighLoad;

    @NonNull
    public final HackyViewPager imagesPage;

    @NonNull
    public final RelativeLayout reBottom;

    private LibImageShowActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView imageShowCurrentNums, @NonNull ImageView imageShowDownload,
            @NonNull TextView imageShowHighLoad, @NonNull HackyViewPager imagesPage,
            @NonNull RelativeLayout reBottom) {
        this.rootView = rootView;
        this.imageShowCurrentNums = imageShowCurrentNums;
        this.imageShowDownload = imageShowDownload;
        this.imageShowHighLoad = imageShowHighLoad;
        this.imagesPage = imagesPage;
        this.reBottom = reBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibImageShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibImageShowActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call below rather than by the inflater, so
        // inflating and attaching stay separate steps. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.lib_image_show_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibImageShowActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Checks run in field order: current_nums, download, high_load, images_page, then
            // re_bottom. For example, if only images_page is missing, the first three lookups
            // succeed, id is left at R.id.images_page and the message ends with its resource name.
            id = R.id.image_show_current_nums;
            TextView imageShowCurrentNums = ViewBindings.findChildViewById(rootView, id);
            if (imageShowCurrentNums == null) {
                break missingId;
            }

            id = R.id.image_show_download;
            ImageView imageShowDownload = ViewBindings.findChildViewById(rootView, id);
            if (imageShowDownload == null) {
                break missingId;
            }

            id = R.id.image_show_high_load;
            TextView imageShowHighLoad = ViewBindings.findChildViewById(rootView, id);
            if (imageShowHighLoad == null) {
                break missingId;
            }

            id = R.id.images_page;
            HackyViewPager imagesPage = ViewBindings.findChildViewById(rootView, id);
            if (imagesPage == null) {
                break missingId;
            }

            id = R.id.re_bottom;
            RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
            if (reBottom == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException here even after all five lookups have passed.
            return new LibImageShowActivityBinding((RelativeLayout) rootView,
                    imageShowCurrentNums, imageShowDownload, imageShowHighLoad, imagesPage,
                    reBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
