/*
 * Binds the activity_common_bridge_web layout, a FrameLayout root with thirteen typed views: two
 * ConstraintLayout banner bars, each with paired back and share images and a title, in transparent
 * and white variants, plus share containers, a CustomException view and a web view container.
 * inflate builds the tree and passes it to bind, which resolves twelve views by id in field order
 * and stops at the first one missing. The remaining field, root, is the root view itself and needs
 * no lookup. The binding then holds fixed references to all these views for callers.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityCommonBridgeWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout appTopBannerContentTransparent;

    @NonNull
    public final ConstraintLayout appTopBannerContentWhite;

    /**
     * Despite the shade-view name, this is typed as CustomException, so the layout's view with
     * this id must be of that type.
     */
    @NonNull
    public final CustomException idShadeView;

    @NonNull
    public final AppCompatImageView leftBackImageTransparent;

    @NonNull
    public final AppCompatImageView leftBackImageWhite;

    /**
     * llShareLayout and llShareLayoutSrc are two separate required LinearLayouts with different
     * ids; both must exist for binding to succeed.
     */
    @NonNull
    public final LinearLayout llShareLayout;

    @NonNull
    public final LinearLayout llShareLayoutSrc;

    @NonNull
    public final AppCompatImageView rightShareImageTransparent;

    @NonNull
    public final AppCompatImageView rightShareImageWhite;

    /**
     * The same FrameLayout instance as rootView, so root and getRoot() always return one object.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleTransparent;

    @NonNull
    public final TextView titleWhite;

    @NonNull
    public final LinearLayout webViewLayout;

    private ActivityCommonBridgeWebBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout appTopBannerContentTransparent,
            @NonNull ConstraintLayout appTopBannerContentWhite,
            @NonNull CustomException idShadeView,
            @NonNull AppCompatImageView leftBackImageTransparent,
            @NonNull AppCompatImageView leftBackImageWhite,
            @NonNull LinearLayout llShareLayout,
            @NonNull LinearLayout llShareLayoutSrc,
            @NonNull AppCompatImageView rightShareImageTransparent,
            @NonNull AppCompatImageView rightShareImageWhite,
            @NonNull FrameLayout root,
            @NonNull TextView titleTransparent,
            @NonNull TextView titleWhite,
            @NonNull LinearLayout webViewLayout) {
        this.rootView = rootView;
        this.appTopBannerContentTransparent = appTopBannerContentTransparent;
        this.appTopBannerContentWhite = appTopBannerContentWhite;
        this.idShadeView = idShadeView;
        this.leftBackImageTransparent = leftBackImageTransparent;
        this.leftBackImageWhite = leftBackImageWhite;
        this.llShareLayout = llShareLayout;
        this.llShareLayoutSrc = llShareLayoutSrc;
        this.rightShareImageTransparent = rightShareImageTransparent;
        this.rightShareImageWhite = rightShareImageWhite;
        this.root = root;
        this.titleTransparent = titleTransparent;
        this.titleWhite = titleWhite;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; when attachToParent is true, addView below
        // requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_common_bridge_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonBridgeWebBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Each step sets id before searching, so a break leaves id on the first missing view. For
        // example, if every view up to title_transparent is found but title_white is not, id holds
        // R.id.title_white, web_view_layout is never searched, and the message names title_white.
        missingId: {
            id = R.id.app_top_banner_content_transparent;
            ConstraintLayout appTopBannerContentTransparent = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerContentTransparent == null) {
                break missingId;
            }

            id = R.id.app_top_banner_content_white;
            ConstraintLayout appTopBannerContentWhite = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerContentWhite == null) {
                break missingId;
            }

            id = R.id.id_shade_view;
            CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
            if (idShadeView == null) {
                break missingId;
            }

            id = R.id.left_back_image_transparent;
            AppCompatImageView leftBackImageTransparent = ViewBindings.findChildViewById(rootView, id);
            if (leftBackImageTransparent == null) {
                break missingId;
            }

            id = R.id.left_back_image_white;
            AppCompatImageView leftBackImageWhite = ViewBindings.findChildViewById(rootView, id);
            if (leftBackImageWhite == null) {
                break missingId;
            }

            id = R.id.ll_share_layout;
            LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (llShareLayout == null) {
                break missingId;
            }

            id = R.id.ll_share_layout_src;
            LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
            if (llShareLayoutSrc == null) {
                break missingId;
            }

            id = R.id.right_share_image_transparent;
            AppCompatImageView rightShareImageTransparent = ViewBindings.findChildViewById(rootView, id);
            if (rightShareImageTransparent == null) {
                break missingId;
            }

            id = R.id.right_share_image_white;
            AppCompatImageView rightShareImageWhite = ViewBindings.findChildViewById(rootView, id);
            if (rightShareImageWhite == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, so it never causes a missing-view break;
            // id still holds the previous id here and is reassigned before the next search. A root
            // that is not a FrameLayout throws ClassCastException at this point.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.title_transparent;
            TextView titleTransparent = ViewBindings.findChildViewById(rootView, id);
            if (titleTransparent == null) {
                break missingId;
            }

            id = R.id.title_white;
            TextView titleWhite = ViewBindings.findChildViewById(rootView, id);
            if (titleWhite == null) {
                break missingId;
            }

            id = R.id.web_view_layout;
            LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            // All twelve looked-up views are non-null here, so every field of the new binding is
            // set.
            return new ActivityCommonBridgeWebBinding((FrameLayout) rootView,
                    appTopBannerContentTransparent, appTopBannerContentWhite, idShadeView,
                    leftBackImageTransparent, leftBackImageWhite, llShareLayout, llShareLayoutSrc,
                    rightShareImageTransparent, rightShareImageWhite, root, titleTransparent,
                    titleWhite, webViewLayout);
        }
        // getResourceName turns the stored id into a package:type/entry name for the message, and
        // the failure is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
