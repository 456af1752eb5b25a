/*
 * Wraps a view tree whose root is a RelativeLayout holding a FrameLayout container and a TextView,
 * so callers get typed final references instead of repeated lookups. Both inflate overloads build
 * the tree from the layout resource and pass it to bind. bind resolves each required child once
 * and throws if one is absent. bind can also be called on a tree inflated elsewhere. Once built,
 * the binding only holds references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageChagemodelControlviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flCarmodelContain;

    /**
     * Filled by bind with the root itself rather than a child, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout photosPhotoImageChangemodelRoot;

    @NonNull
    public final TextView tvCarmodelName;

    private PhotosBigImageChagemodelControlviewBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull FrameLayout flCarmodelContain, @NonNull RelativeLayout photosPhotoImageChangemodelRoot,
                                                       @NonNull TextView tvCarmodelName) {
        this.rootView = rootView;
        this.flCarmodelContain = flCarmodelContain;
        this.photosPhotoImageChangemodelRoot = photosPhotoImageChangemodelRoot;
        this.tvCarmodelName = tvCarmodelName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotosBigImageChagemodelControlviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotosBigImageChagemodelControlviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so parent only supplies layout parameters and the addView
        // below does the attaching; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.photos_big_image_chagemodel_controlview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotosBigImageChagemodelControlviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // child not found. With fl_carmodel_contain present and tv_carmodel_name absent, the
        // message names tv_carmodel_name.
        missingId: {
            id = R.id.fl_carmodel_contain;
            FrameLayout flCarmodelContain = ViewBindings.findChildViewById(rootView, id);
            if (flCarmodelContain == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, before the TextView
            // lookup runs.
            RelativeLayout photosPhotoImageChangemodelRoot = (RelativeLayout) rootView;

            id = R.id.tv_carmodel_name;
            TextView tvCarmodelName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarmodelName == null) {
                break missingId;
            }

            return new PhotosBigImageChagemodelControlviewBinding((RelativeLayout) rootView,
                    flCarmodelContain, photosPhotoImageChangemodelRoot, tvCarmodelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
