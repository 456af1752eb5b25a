/*
 * Binds the six views of the view_community_hot_rank layout to typed fields: three ImageViews, a
 * ConstraintLayout, a RecyclerView and a TextView. inflate attaches the layout into a required
 * parent and binds that parent as the root. bind looks up each ID among the root's descendants in
 * a fixed order. It builds the binding only when every view is found, otherwise it throws naming
 * the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityHotRankBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final ImageView hotRankArrowIv;

    /**
     * A ConstraintLayout found inside the root, not the root itself, since findChildViewById never
     * returns rootView.
     */
    @NonNull
    public final ConstraintLayout hotRankContentCl;

    @NonNull
    public final ImageView hotRankIv;

    @NonNull
    public final RecyclerView hotRankRv;

    @NonNull
    public final TextView hotRankUpdateTv;

    /**
     * Private, so instances come only from bind, with every argument already checked for null.
     */
    private ViewCommunityHotRankBinding(@NonNull View rootView, @NonNull ImageView headerBg,
            @NonNull ImageView hotRankArrowIv, @NonNull ConstraintLayout hotRankContentCl,
            @NonNull ImageView hotRankIv, @NonNull RecyclerView hotRankRv,
            @NonNull TextView hotRankUpdateTv) {
        this.rootView = rootView;
        this.headerBg = headerBg;
        this.hotRankArrowIv = hotRankArrowIv;
        this.hotRankContentCl = hotRankContentCl;
        this.hotRankIv = hotRankIv;
        this.hotRankRv = hotRankRv;
        this.hotRankUpdateTv = hotRankUpdateTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityHotRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout's views are added directly to the parent, and the parent serves as root, so a
        // null parent fails before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches immediately to the parent; a second call on the same parent adds another copy
        // of these views.
        inflater.inflate(R.layout.view_community_hot_rank, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityHotRankBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so on a break id names the view that was
        // missing, and the remaining lookups are skipped.
        missingId: {
            id = R.id.header_bg;
            ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.hot_rank_arrow_iv;
            ImageView hotRankArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (hotRankArrowIv == null) {
                break missingId;
            }

            id = R.id.hot_rank_content_cl;
            // The generic lookup casts at this assignment, so a view with hot_rank_content_cl that
            // is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout hotRankContentCl = ViewBindings.findChildViewById(rootView, id);
            if (hotRankContentCl == null) {
                break missingId;
            }

            id = R.id.hot_rank_iv;
            ImageView hotRankIv = ViewBindings.findChildViewById(rootView, id);
            if (hotRankIv == null) {
                break missingId;
            }

            id = R.id.hot_rank_rv;
            RecyclerView hotRankRv = ViewBindings.findChildViewById(rootView, id);
            if (hotRankRv == null) {
                break missingId;
            }

            id = R.id.hot_rank_update_tv;
            TextView hotRankUpdateTv = ViewBindings.findChildViewById(rootView, id);
            if (hotRankUpdateTv == null) {
                break missingId;
            }

            // headerBg, hotRankArrowIv and hotRankIv are all ImageViews, so swapping any two of
            // them here would compile and bind the wrong images.
            return new ViewCommunityHotRankBinding(rootView, headerBg, hotRankArrowIv,
                    hotRankContentCl, hotRankIv, hotRankRv, hotRankUpdateTv);
        }
        // Example: if header_bg and hot_rank_arrow_iv exist but hot_rank_content_cl does not, id
        // is R.id.hot_rank_content_cl, and the message ends with id/hot_rank_content_cl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
