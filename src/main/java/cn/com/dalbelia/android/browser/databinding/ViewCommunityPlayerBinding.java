/*
 * Gives typed access to the five child views of the view_community_player layout: a gesture layer,
 * a loading animation, a pause-status image, a texture surface for video and a progress view.
 * Callers either use inflate, which adds the layout's views into an existing parent and then binds
 * that parent, or call bind on a view that already holds those children. Both paths end in bind,
 * which builds the instance only when all five IDs are found, and the final fields never change
 * after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.video.GestureView;
import cn.com.fentara.android.view.IconProgressView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewCommunityPlayerBinding implements ViewBinding {
    /**
     * Holds the view that bind searched; after inflate this is the parent passed in, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GestureView gesture;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final ImageView videoPauseStatus;

    @NonNull
    public final TextureView videoPlayerView;

    @NonNull
    public final IconProgressView viewProgress;

    private ViewCommunityPlayerBinding(@NonNull View rootView, @NonNull GestureView gesture,
                                       @NonNull LottieAnimationView loading, @NonNull ImageView videoPauseStatus,
                                       @NonNull TextureView videoPlayerView,
                                       @NonNull IconProgressView viewProgress) {
        this.rootView = rootView;
        this.gesture = gesture;
        this.loading = loading;
        this.videoPauseStatus = videoPauseStatus;
        this.videoPlayerView = videoPlayerView;
        this.viewProgress = viewProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here before any
        // inflation; this class offers no inflate without a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent attaches the new views to it, so bind then searches the
        // parent itself.
        inflater.inflate(R.layout.view_community_player, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so when a lookup returns null and breaks out
        // of the labelled block, id still names the missing view; the first missing view in this
        // order is the one reported.
        missingId: {
            id = R.id.gesture;
            GestureView gesture = ViewBindings.findChildViewById(rootView, id);
            if (gesture == null) {
                break missingId;
            }

            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.video_pause_status;
            ImageView videoPauseStatus = ViewBindings.findChildViewById(rootView, id);
            if (videoPauseStatus == null) {
                break missingId;
            }

            id = R.id.video_player_view;
            TextureView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            id = R.id.view_progress;
            IconProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            return new ViewCommunityPlayerBinding(rootView, gesture, loading, videoPauseStatus,
                    videoPlayerView, viewProgress);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the exception
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
