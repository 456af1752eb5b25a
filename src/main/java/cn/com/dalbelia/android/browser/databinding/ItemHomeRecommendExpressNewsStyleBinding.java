/*
 * Binds the item_home_recommend_express_news_style layout, whose root is a RelativeLayout, to
 * typed, final fields that are set once. Either inflate overload builds the layout and forwards
 * its root to bind. bind looks up seventeen children in a fixed order and constructs the binding
 * only when every one exists. Otherwise it throws a NullPointerException naming the first missing
 * resource id. The root is cast only after all lookups succeed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.ExpandTextView;

public final class ItemHomeRecommendExpressNewsStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout authorLayout;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final TextView newsAuthor;

    @NonNull
    public final TextView newsCommentCount;

    @NonNull
    public final TextView newsDate;

    @NonNull
    public final TextView pictureItemName;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final ConstraintLayout textLayout;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ExpandTextView tvTitle;

    @NonNull
    public final TextView tvTopRightTip;

    /**
     * Private, so only bind creates instances, and only with seventeen non-null children.
     */
    private ItemHomeRecommendExpressNewsStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout authorLayout, @NonNull LinearLayout imageLayout,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
            @NonNull ImageView ivMore, @NonNull ImageView ivReport, @NonNull TextView newsAuthor,
            @NonNull TextView newsCommentCount, @NonNull TextView newsDate,
            @NonNull TextView pictureItemName, @NonNull RecyclerView rvImage,
            @NonNull ConstraintLayout textLayout, @NonNull TextView tvMore,
            @NonNull TextView tvName, @NonNull ExpandTextView tvTitle,
            @NonNull TextView tvTopRightTip) {
        this.rootView = rootView;
        this.authorLayout = authorLayout;
        this.imageLayout = imageLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivMore = ivMore;
        this.ivReport = ivReport;
        this.newsAuthor = newsAuthor;
        this.newsCommentCount = newsCommentCount;
        this.newsDate = newsDate;
        this.pictureItemName = pictureItemName;
        this.rvImage = rvImage;
        this.textLayout = textLayout;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvTopRightTip = tvTopRightTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendExpressNewsStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-based LayoutParams are applied, and the returned
        // root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendExpressNewsStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater size the root for that parent
        // and still return the layout root, which is attached by hand below.
        View root = inflater.inflate(R.layout.item_home_recommend_express_news_style, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendExpressNewsStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The first lookup in the fixed order. If both authorLayout and tvTitle are absent,
            // the block breaks here with id set to authorLayout, and tvTitle is never checked.
            id = R.id.authorLayout;
            RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorLayout == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            // The resource name news_author, not the field name, is what a missing-view message
            // reports.
            id = R.id.news_author;
            TextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (newsAuthor == null) {
                break missingId;
            }

            id = R.id.news_comment_count;
            TextView newsCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (newsCommentCount == null) {
                break missingId;
            }

            id = R.id.news_date;
            TextView newsDate = ViewBindings.findChildViewById(rootView, id);
            if (newsDate == null) {
                break missingId;
            }

            id = R.id.picture_item_name;
            TextView pictureItemName = ViewBindings.findChildViewById(rootView, id);
            if (pictureItemName == null) {
                break missingId;
            }

            id = R.id.rvImage;
            // Typed as androidx RecyclerView, so any RecyclerView subclass under this id passes
            // the cast.
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.textLayout;
            ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ExpandTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopRightTip;
            TextView tvTopRightTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRightTip == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The root cast happens here, so a
            // root of the wrong class surfaces only when every child exists.
            return new ItemHomeRecommendExpressNewsStyleBinding((RelativeLayout) rootView,
                    authorLayout, imageLayout, iv1, iv2, iv3, ivMore, ivReport, newsAuthor,
                    newsCommentCount, newsDate, pictureItemName, rvImage, textLayout, tvMore, tvName,
                    tvTitle, tvTopRightTip);
        }
        // The local String reuses the label's name, which Java allows because labels have their
        // own namespace. It holds the full package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never holds a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
