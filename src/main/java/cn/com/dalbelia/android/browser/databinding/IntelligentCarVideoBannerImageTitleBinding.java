/*
 * Turns an inflated intelligent_car_video_banner_image_title layout into a holder with its
 * LinearLayout root and one ImageView. Both inflate overloads read the layout and pass its root to
 * bind. bind finds the ImageView by id and builds the holder, or throws if it is absent; each call
 * returns a new holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class IntelligentCarVideoBannerImageTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView intelligentCarVideoImage;

    private IntelligentCarVideoBannerImageTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView intelligentCarVideoImage) {
        this.rootView = rootView;
        this.intelligentCarVideoImage = intelligentCarVideoImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntelligentCarVideoBannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntelligentCarVideoBannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root, not parent, comes back; when attachToParent is true
        // the root is added to parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.intelligent_car_video_banner_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntelligentCarVideoBannerImageTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.intelligent_car_video_image;
            ImageView intelligentCarVideoImage = ViewBindings.findChildViewById(rootView, id);
            if (intelligentCarVideoImage == null) {
                break missingId;
            }

            return new IntelligentCarVideoBannerImageTitleBinding((LinearLayout) rootView, intelligentCarVideoImage);
        }
        // Only reached through the break, so id is R.id.intelligent_car_video_image;
        // getResourceName turns it into a readable name, and the failure is reported as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
