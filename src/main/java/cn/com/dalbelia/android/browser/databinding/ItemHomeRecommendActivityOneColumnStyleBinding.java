/*
 * Gives typed access to six views below the RelativeLayout root of the
 * item_home_recommend_activity_one_column_style layout. inflate builds the tree and passes the
 * root to bind. bind finds a CardView, two ImageViews and three TextViews by id, in field order,
 * and builds the binding only when all six exist. The first absent view ends binding with a
 * NullPointerException naming its id, so the ids after it are never checked. No field is the root
 * itself; each is a descendant found by lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendActivityOneColumnStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardIvView;

    @NonNull
    public final ImageView iv;

    /**
     * A separate view from iv. The binding installs no listeners on either, so any behaviour for
     * them is set by the caller.
     */
    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCarSerial;

    @NonNull
    public final TextView tvContent;

    private ItemHomeRecommendActivityOneColumnStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardIvView, @NonNull ImageView iv, @NonNull ImageView ivReport,
            @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.cardIvView = cardIvView;
        this.iv = iv;
        this.ivReport = ivReport;
        this.tvAuthor = tvAuthor;
        this.tvCarSerial = tvCarSerial;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendActivityOneColumnStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendActivityOneColumnStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the view joins the
        // parent only after inflation completes. A null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.item_home_recommend_activity_one_column_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendActivityOneColumnStyleBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            id = R.id.cardIvView;
            CardView cardIvView = ViewBindings.findChildViewById(rootView, id);
            if (cardIvView == null) {
                break missingId;
            }

            // iv is looked up only after cardIvView was found. A missing CardView ends binding
            // before this id is tried.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvCarSerial;
            TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvCarSerial == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast only at this point. A root of the wrong type therefore passes all
            // six lookups and then throws ClassCastException here.
            return new ItemHomeRecommendActivityOneColumnStyleBinding((RelativeLayout) rootView,
                    cardIvView, iv, ivReport, tvAuthor, tvCarSerial, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
