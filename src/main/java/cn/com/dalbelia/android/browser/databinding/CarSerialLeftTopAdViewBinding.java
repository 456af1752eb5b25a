/*
 * Wraps the car_serial_left_top_ad_view layout, whose LinearLayout root holds an
 * AspectRatioImageView and a MarqueeTextView, both view classes from this app. Both inflate
 * overloads pass the inflated root to bind. bind looks up iv_label, then tv_label, and builds the
 * instance only when both are present, otherwise throwing with the missing view's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.AspectRatioImageView;
import cn.com.dalbelia.android.browser.ui.view.MarqueeTextView;

public final class CarSerialLeftTopAdViewBinding implements ViewBinding {
    @NonNull
    public final AspectRatioImageView ivLabel;
    @NonNull
    public final MarqueeTextView tvLabel;
    /**
     * Private root, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private CarSerialLeftTopAdViewBinding(@NonNull LinearLayout rootView,

            @NonNull AspectRatioImageView ivLabel, @NonNull MarqueeTextView tvLabel) {
        this.rootView = rootView;
        this.ivLabel = ivLabel;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialLeftTopAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialLeftTopAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams, and attaching happens below, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.car_serial_left_top_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialLeftTopAdViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On a failed lookup, break jumps past the return, and id is left holding that lookup's
        // value for the error message.
        missingId: {

            id = R.id.iv_label;
            // Typed as AspectRatioImageView, so a view of another class under iv_label fails with
            // ClassCastException here instead of returning null.
            AspectRatioImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.tv_label;
            MarqueeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CarSerialLeftTopAdViewBinding((LinearLayout) rootView, ivLabel, tvLabel);
        }
        // If iv_label is missing, tv_label is never searched and the message names iv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
