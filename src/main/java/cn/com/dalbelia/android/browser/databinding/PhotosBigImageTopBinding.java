/*
 * Holds typed references to a RelativeLayout root and eleven child views of one layout resource:
 * four FrameLayouts, three ImageViews and four TextViews. Either inflate overload builds the tree
 * and delegates to bind. bind resolves every child by ID in a fixed order and either returns a
 * fully populated binding or throws, so no field of a returned instance is null. Nothing is looked
 * up again after construction, and callers work on the views through the public fields.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView photosBigImageTopCentreImage;

    @NonNull
    public final FrameLayout photosBigImageTopCentreLayout;

    @NonNull
    public final TextView photosBigImageTopCentreText;

    /**
     * Same ID resource as the field of this name in PhotosBigImageTopNew1Binding, where it is a
     * LinearLayout; here it is a FrameLayout, so only the binding that matches the inflated layout
     * may be used for it.
     */
    @NonNull
    public final FrameLayout photosBigImageTopLeftLayout;

    @NonNull
    public final TextView photosBigImageTopLeftText;

    @NonNull
    public final ImageView photosBigImageTopRightImage;

    @NonNull
    public final FrameLayout photosBigImageTopRightLayout;

    @NonNull
    public final ImageView photosBigImageTopRightListImage;

    @NonNull
    public final FrameLayout photosBigImageTopRightListLayout;

    @NonNull
    public final TextView photosBigImageTopRightListText;

    @NonNull
    public final TextView photosBigImageTopRightText;

    /**
     * The root itself, not a child: bind assigns the cast rootView here, so this field and getRoot
     * return the same object.
     */
    @NonNull
    public final RelativeLayout photosTopLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * many same-typed parameters mean that argument order must match the call in bind exactly.
     */
    private PhotosBigImageTopBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView photosBigImageTopCentreImage,
                                     @NonNull FrameLayout photosBigImageTopCentreLayout,
                                     @NonNull TextView photosBigImageTopCentreText,
                                     @NonNull FrameLayout photosBigImageTopLeftLayout,
                                     @NonNull TextView photosBigImageTopLeftText,
                                     @NonNull ImageView photosBigImageTopRightImage,
                                     @NonNull FrameLayout photosBigImageTopRightLayout,
                                     @NonNull ImageView photosBigImageTopRightListImage,
                                     @NonNull FrameLayout photosBigImageTopRightListLayout,
                                     @NonNull TextView photosBigImageTopRightListText,
                                     @NonNull TextView photosBigImageTopRightText,
                                     @NonNull RelativeLayout photosTopLayout) {
        this.rootView = rootView;
        this.photosBigImageTopCentreImage = photosBigImageTopCentreImage;
        this.photosBigImageTopCentreLayout = photosBigImageTopCentreLayout;
        this.photosBigImageTopCentreText = photosBigImageTopCentreText;
        this.photosBigImageTopLeftLayout = photosBigImageTopLeftLayout;
        this.photosBigImageTopLeftText = photosBigImageTopLeftText;
        this.photosBigImageTopRightImage = photosBigImageTopRightImage;
        this.photosBigImageTopRightLayout = photosBigImageTopRightLayout;
        this.photosBigImageTopRightListImage = photosBigImageTopRightListImage;
        this.photosBigImageTopRightListLayout = photosBigImageTopRightListLayout;
        this.photosBigImageTopRightListText = photosBigImageTopRightListText;
        this.photosBigImageTopRightText = photosBigImageTopRightText;
        this.photosTopLayout = photosTopLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotosBigImageTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters for the root,
        // so the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotosBigImageTopBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches; parent only shapes the layout
        // parameters, and attaching is left to the addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.photos_big_image_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotosBigImageTopBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, and a null result breaks out of this
        // block with id still set. For example, if the centre views and the left layout are found
        // but photos_big_image_top_left_text is not, the exception names
        // photos_big_image_top_left_text and no later lookups run.
        missingId: {
            id = R.id.photos_big_image_top_centre_image;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID; the root itself is never matched, which is why the root is bound by a
            // cast further down.
            ImageView photosBigImageTopCentreImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopCentreImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_centre_layout;
            FrameLayout photosBigImageTopCentreLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopCentreLayout == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_centre_text;
            TextView photosBigImageTopCentreText = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopCentreText == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_left_layout;
            FrameLayout photosBigImageTopLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopLeftLayout == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_left_text;
            TextView photosBigImageTopLeftText = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopLeftText == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_image;
            ImageView photosBigImageTopRightImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_layout;
            FrameLayout photosBigImageTopRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightLayout == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_list_image;
            ImageView photosBigImageTopRightListImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightListImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_list_layout;
            FrameLayout photosBigImageTopRightListLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightListLayout == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_list_text;
            TextView photosBigImageTopRightListText = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightListText == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_right_text;
            TextView photosBigImageTopRightText = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopRightText == null) {
                break missingId;
            }

            // The root cast comes after all eleven lookups, so a missing child is reported as
            // NullPointerException before a wrong root type could raise ClassCastException.
            RelativeLayout photosTopLayout = (RelativeLayout) rootView;

            return new PhotosBigImageTopBinding((RelativeLayout) rootView,
                    photosBigImageTopCentreImage, photosBigImageTopCentreLayout,
                    photosBigImageTopCentreText, photosBigImageTopLeftLayout,
                    photosBigImageTopLeftText, photosBigImageTopRightImage,
                    photosBigImageTopRightLayout, photosBigImageTopRightListImage,
                    photosBigImageTopRightListLayout, photosBigImageTopRightListText,
                    photosBigImageTopRightText, photosTopLayout);
        }
        // Reached only through a break. getResourceName turns the failed integer ID back into its
        // resource name, so the message names the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
