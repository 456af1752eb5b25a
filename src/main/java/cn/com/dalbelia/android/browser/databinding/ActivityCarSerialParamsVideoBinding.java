/*
 * Binds the activity_car_serial_params_video layout, a FrameLayout root holding a back ImageView
 * and a VideoView, into one object with final fields. Both inflate overloads inflate the layout
 * and pass its root to bind, and callers with an already inflated root call bind directly. bind
 * looks up both children before calling the private constructor, so a binding never exists with a
 * missing view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.params.VideoView;

public final class ActivityCarSerialParamsVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView carSerialParamsVideoBack;

    @NonNull
    public final VideoView videoView;

    private ActivityCarSerialParamsVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView carSerialParamsVideoBack, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.carSerialParamsVideoBack = carSerialParamsVideoBack;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarSerialParamsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarSerialParamsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. Attaching is done below
        // with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_car_serial_params_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarSerialParamsVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break out of this labelled block skips the return, so the lines after the block run
        // only for a missing view, with id still naming it.
        missingId: {
            id = R.id.car_serial_params_video_back;
            ImageView carSerialParamsVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (carSerialParamsVideoBack == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type fails here
            // with ClassCastException.
            return new ActivityCarSerialParamsVideoBinding((FrameLayout) rootView, carSerialParamsVideoBack,
                    videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
