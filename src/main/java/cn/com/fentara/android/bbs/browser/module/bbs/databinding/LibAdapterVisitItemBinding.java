/*
 * Binds a FrameLayout row layout to seven typed fields: three ImageViews, two LinearLayouts and
 * two TextViews. Callers either inflate through the factory methods, which always finish in bind,
 * or call bind on a tree they inflated themselves. bind looks each child up by id in a fixed order
 * and builds the object only when all seven are present, so no field of a returned instance is
 * null. The fields are final and public, so callers use the views directly, and getRoot returns
 * the same FrameLayout that was inflated or passed in.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAdapterVisitItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivVisitForumIcon;

    @NonNull
    public final ImageView ivVisitForumIcon1;

    @NonNull
    public final ImageView ivVisitForumMoreImg;

    @NonNull
    public final LinearLayout llVisitForumLayout;

    @NonNull
    public final LinearLayout llVisitForumLayout1;

    @NonNull
    public final TextView tvVisitForumName;

    @NonNull
    public final TextView tvVisitForumName1;

    private LibAdapterVisitItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVisitForumIcon,
                                       @NonNull ImageView ivVisitForumIcon1, @NonNull ImageView ivVisitForumMoreImg,
                                       @NonNull LinearLayout llVisitForumLayout,
                                       @NonNull LinearLayout llVisitForumLayout1, @NonNull TextView tvVisitForumName,
                                       @NonNull TextView tvVisitForumName1) {
        this.rootView = rootView;
        this.ivVisitForumIcon = ivVisitForumIcon;
        this.ivVisitForumIcon1 = ivVisitForumIcon1;
        this.ivVisitForumMoreImg = ivVisitForumMoreImg;
        this.llVisitForumLayout = llVisitForumLayout;
        this.llVisitForumLayout1 = llVisitForumLayout1;
        this.tvVisitForumName = tvVisitForumName;
        this.tvVisitForumName1 = tvVisitForumName1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAdapterVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the XML root's layout params are not applied to
        // any container; this suits callers that add the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAdapterVisitItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToRoot false so a supplied parent only sets its layout
        // params; attaching happens just below. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.lib_adapter_visit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAdapterVisitItemBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // Each step writes id before searching, so when a break leaves the block, id holds the
        // first missing view in lookup order. For example, if both name TextViews were absent, the
        // message would name tv_visit_forum_name, because it is checked before
        // tv_visit_forum_name1.
        missingId:
        {
            id = R.id.iv_visit_forum_icon;
            ImageView ivVisitForumIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitForumIcon == null) {
                break missingId;
            }

            id = R.id.iv_visit_forum_icon1;
            ImageView ivVisitForumIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitForumIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_visit_forum_more_img;
            ImageView ivVisitForumMoreImg = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitForumMoreImg == null) {
                break missingId;
            }

            id = R.id.ll_visit_forum_layout;
            LinearLayout llVisitForumLayout = ViewBindings.findChildViewById(rootView, id);
            if (llVisitForumLayout == null) {
                break missingId;
            }

            id = R.id.ll_visit_forum_layout1;
            LinearLayout llVisitForumLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llVisitForumLayout1 == null) {
                break missingId;
            }

            id = R.id.tv_visit_forum_name;
            TextView tvVisitForumName = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitForumName == null) {
                break missingId;
            }

            id = R.id.tv_visit_forum_name1;
            TextView tvVisitForumName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitForumName1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of another type throws
            // ClassCastException here, and only after all seven lookups have succeeded.
            return new LibAdapterVisitItemBinding((FrameLayout) rootView, ivVisitForumIcon, ivVisitForumIcon1,
                    ivVisitForumMoreImg, llVisitForumLayout, llVisitForumLayout1, tvVisitForumName,
                    tvVisitForumName1);
        }
        // This point is reached only through a break above; getResourceName turns the saved int id
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
