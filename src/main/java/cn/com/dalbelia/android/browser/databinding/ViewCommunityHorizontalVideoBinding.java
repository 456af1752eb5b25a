/*
 * Binds the seven playback controls of the view_community_horizontal_video layout to typed fields:
 * three ImageViews, a SeekBar, two TextViews and a plain View. inflate attaches the layout into a
 * required parent and binds that parent, so the parent is the root. bind searches the root's
 * descendants for each ID in a fixed order. It returns a binding only when all seven exist, and
 * otherwise throws naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityHorizontalVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivExitFullScreen;

    @NonNull
    public final ImageView playOrPause;

    /**
     * Despite the name, this field is a SeekBar, the ProgressBar subclass with a draggable thumb,
     * so it both shows progress and accepts user drags.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView progressTv;

    /**
     * Bound as a plain View, so any view class with the shadow_view ID satisfies the lookup.
     */
    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView switchSpeed;

    /**
     * Private; only bind constructs it, after every view has been found.
     */
    private ViewCommunityHorizontalVideoBinding(@NonNull View rootView, @NonNull ImageView back,
            @NonNull ImageView ivExitFullScreen, @NonNull ImageView playOrPause,
            @NonNull SeekBar progressBar, @NonNull TextView progressTv, @NonNull View shadowView,
            @NonNull TextView switchSpeed) {
        this.rootView = rootView;
        this.back = back;
        this.ivExitFullScreen = ivExitFullScreen;
        this.playOrPause = playOrPause;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.shadowView = shadowView;
        this.switchSpeed = switchSpeed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout's views are attached into the parent and the parent becomes the root, so null
        // is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so repeated calls on one parent
        // add duplicate controls.
        inflater.inflate(R.layout.view_community_horizontal_video, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityHorizontalVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves it naming the missing control;
        // lookups skip rootView itself and stop at the first miss.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_exit_full_screen;
            ImageView ivExitFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivExitFullScreen == null) {
                break missingId;
            }

            id = R.id.play_or_pause;
            ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
            if (playOrPause == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The generic lookup casts here, so a plain ProgressBar with the progress_bar ID
            // throws ClassCastException instead of reaching the missing-ID message.
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.switch_speed;
            TextView switchSpeed = ViewBindings.findChildViewById(rootView, id);
            if (switchSpeed == null) {
                break missingId;
            }

            // The three ImageViews and the two TextViews each share a type, so reordering
            // arguments within those groups would compile but bind the wrong views.
            return new ViewCommunityHorizontalVideoBinding(rootView, back, ivExitFullScreen,
                    playOrPause, progressBar, progressTv, shadowView, switchSpeed);
        }
        // Example: if back, iv_exit_full_screen and play_or_pause are found but progress_bar is
        // missing, id is R.id.progress_bar, and the message ends with id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
