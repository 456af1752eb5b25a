/*
 * Holds an inflated item_car_serial_article_video layout: a CardView root and seven child views,
 * including a ConstraintLayout whose id is rootView. Because that id matches the usual root field
 * name, the CardView root lives in the private rootView_ while the public rootView field holds the
 * inner ConstraintLayout. bind looks up all seven ids in order and builds the binding through the
 * private constructor only when each is found; both inflate overloads end in bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialArticleVideoBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; the trailing underscore keeps it apart from the public
     * rootView field.
     */
    @NonNull
    private final CardView rootView_;

    @NonNull
    public final ImageView coverIv;

    @NonNull
    public final TextView firstTagTv;

    @NonNull
    public final ImageView playIv;

    /**
     * An inner child found by the id R.id.rootView, not the layout root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView secondTagTv;

    @NonNull
    public final TextView thirdTagTv;

    @NonNull
    public final TextView titleTv;

    private ItemCarSerialArticleVideoBinding(@NonNull CardView rootView_, @NonNull ImageView coverIv,
                                             @NonNull TextView firstTagTv, @NonNull ImageView playIv,
                                             @NonNull ConstraintLayout rootView, @NonNull TextView secondTagTv,
                                             @NonNull TextView thirdTagTv, @NonNull TextView titleTv) {
        this.rootView_ = rootView_;
        this.coverIv = coverIv;
        this.firstTagTv = firstTagTv;
        this.playIv = playIv;
        this.rootView = rootView;
        this.secondTagTv = secondTagTv;
        this.thirdTagTv = thirdTagTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemCarSerialArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSerialArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the CardView itself; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_car_serial_article_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarSerialArticleVideoBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.coverIv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.firstTagTv;
            TextView firstTagTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTagTv == null) {
                break missingId;
            }

            id = R.id.playIv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            // Here the names flip: the parameter rootView is the CardView, and this local
            // rootView_ holds the ConstraintLayout child that the constructor stores in the public
            // rootView field.
            id = R.id.rootView;
            ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.secondTagTv;
            TextView secondTagTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTagTv == null) {
                break missingId;
            }

            id = R.id.thirdTagTv;
            TextView thirdTagTv = ViewBindings.findChildViewById(rootView, id);
            if (thirdTagTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast parameter becomes the private rootView_ and the local rootView_ becomes the
            // public rootView; with four TextViews and two ImageViews among the arguments, their
            // order alone decides which field gets which view.
            return new ItemCarSerialArticleVideoBinding((CardView) rootView, coverIv, firstTagTv,
                    playIv, rootView_, secondTagTv, thirdTagTv, titleTv);
        }
        // Names the id whose lookup failed, tried in the order coverIv, firstTagTv, playIv,
        // rootView, secondTagTv, thirdTagTv, titleTv.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
