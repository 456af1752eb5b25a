/*
 * Gives typed access to the eight child views of the item_image_send layout so callers never look
 * them up by id themselves. Both inflate overloads build the view tree and pass it to bind.
 * Callers that already hold an inflated root can call bind directly. The private constructor runs
 * only after bind has found every child, so an instance never holds a null field. All fields are
 * final, which ties one instance to one view tree for its whole life.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.RoundCornerImageView;

public final class ItemImageSendBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errTips;

    @NonNull
    public final ImageView errorImg;

    @NonNull
    public final ImageView header;

    @NonNull
    public final TextView imReadState;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final ProgressBar sendPb;

    @NonNull
    public final TextView timeTv;

    private ItemImageSendBinding(@NonNull LinearLayout rootView, @NonNull TextView errTips,
                                 @NonNull ImageView errorImg, @NonNull ImageView header, @NonNull TextView imReadState,
                                 @NonNull RoundCornerImageView image, @NonNull RelativeLayout rlImg,
                                 @NonNull ProgressBar sendPb, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.errTips = errTips;
        this.errorImg = errorImg;
        this.header = header;
        this.imReadState = imReadState;
        this.image = image;
        this.rlImg = rlImg;
        this.sendPb = sendPb;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container, and false leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout params can be built from it.
        // Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_image_send, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSendBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId:
        {
            // The checks run in this fixed order, so when several children are missing only the
            // first is reported. For example, with both err_tips and time_tv absent, the block
            // exits while id still holds R.id.err_tips.
            id = R.id.err_tips;
            // The lookup searches the views below rootView rather than rootView itself, and
            // returns null when nothing carries the id.
            TextView errTips = ViewBindings.findChildViewById(rootView, id);
            if (errTips == null) {
                break missingId;
            }

            id = R.id.error_img;
            ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
            if (errorImg == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.im_read_state;
            TextView imReadState = ViewBindings.findChildViewById(rootView, id);
            if (imReadState == null) {
                break missingId;
            }

            id = R.id.image;
            RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.send_pb;
            ProgressBar sendPb = ViewBindings.findChildViewById(rootView, id);
            if (sendPb == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ItemImageSendBinding((LinearLayout) rootView, errTips, errorImg, header, imReadState, image,
                    rlImg, sendPb, timeTv);
        }
        // id keeps the last value assigned before the break, and getResourceName turns it into a
        // name of the form package:id/entry. If only error_img is absent, the message ends in
        // id/error_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
