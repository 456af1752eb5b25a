/*
 * Gives typed access to seven views below the LinearLayout root of the
 * item_home_recommend_activity_three_picture_style layout: four ImageViews and three TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up all seven views by id, in
 * field order, and builds the binding only when each one is found. The first absent view ends
 * binding with a NullPointerException naming its id, and the ids after it are not checked. No
 * field holds the root itself; getRoot is the only way to reach it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendActivityThreePictureStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv1, iv2 and iv3 are separate fields resolved by three separate ids. The binding does not
     * group them, so callers address each one by name.
     */
    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCarSerial;

    @NonNull
    public final TextView tvContent;

    private ItemHomeRecommendActivityThreePictureStyleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
            @NonNull ImageView ivReport, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivReport = ivReport;
        this.tvAuthor = tvAuthor;
        this.tvCarSerial = tvCarSerial;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendActivityThreePictureStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so it returns a detached root with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendActivityThreePictureStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_recommend_activity_three_picture_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendActivityThreePictureStyleBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            // Seven lookups follow in field order. With iv1 and iv2 present and iv3 absent, id
            // holds R.id.iv3 at the break, and only that name is reported.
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

            // The root is cast only here, after all seven lookups succeeded. A root that is not a
            // LinearLayout but has every id therefore throws ClassCastException at this point.
            return new ItemHomeRecommendActivityThreePictureStyleBinding((LinearLayout) rootView, iv1, iv2,
                    iv3, ivReport, tvAuthor, tvCarSerial, tvContent);
        }
        // getResourceName maps the numeric id back to its resource name, so the message identifies
        // the missing view by the name it has in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
