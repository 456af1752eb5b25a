/*
 * Binds the view_video_slice_item layout to typed references: a ConstraintLayout root holding a
 * PCVideoPlayingView and a title TextView. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order. It either returns an instance holding
 * all of them or throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.video.view.PCVideoPlayingView;

public final class ViewVideoSliceItemBinding implements ViewBinding {
    @NonNull
    public final PCVideoPlayingView ivPlay;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewVideoSliceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PCVideoPlayingView ivPlay, @NonNull TextView title) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoSliceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoSliceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from the root element's attributes.
        // Passing false keeps the view detached, so this method decides attachment below. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.view_video_slice_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVideoSliceItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_play;
            PCVideoPlayingView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ViewVideoSliceItemBinding((ConstraintLayout) rootView, ivPlay, title);
        }
        // id still holds the lookup that failed. For example, if iv_play was found but title was
        // not, id is R.id.title, so the message names title rather than iv_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
