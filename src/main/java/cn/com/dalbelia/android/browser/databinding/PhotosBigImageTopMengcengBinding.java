/*
 * Wraps a layout made up only of its RelativeLayout root, so bind looks up no children and cannot
 * fail because of a missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageTopMengcengBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; both fields are filled from the one rootView argument in bind.
     */
    @NonNull
    public final RelativeLayout photosPhotoImageRootMengceng;

    private PhotosBigImageTopMengcengBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout photosPhotoImageRootMengceng) {
        this.rootView = rootView;
        this.photosPhotoImageRootMengceng = photosPhotoImageRootMengceng;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotosBigImageTopMengcengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotosBigImageTopMengcengBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.photos_big_image_top_mengceng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotosBigImageTopMengcengBinding bind(@NonNull View rootView) {
        // Checked at run time despite the @NonNull annotation: a null argument fails here with the
        // message rootView instead of producing a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any RelativeLayout is accepted, whatever its children; any other root type throws
        // ClassCastException.
        RelativeLayout photosPhotoImageRootMengceng = (RelativeLayout) rootView;

        return new PhotosBigImageTopMengcengBinding((RelativeLayout) rootView, photosPhotoImageRootMengceng);
    }
}
