/*
 * Holds typed references to a FrameLayout root and twenty-four child views of one layout: fifteen
 * TextViews, five ImageViews and four LinearLayouts. Either inflate overload builds the tree and
 * delegates to bind. bind resolves every child by ID in a fixed order and either returns a
 * complete binding or throws, so a returned instance has no null field. The binding does no work
 * after construction; callers read or change the views through its public fields, and it sets no
 * visibility or text itself.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageTopNew1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView appTopBannerCenterText;

    /**
     * photoHorizontalLayout and photoLandscapeLayout are distinct views and both must exist for
     * bind to succeed; this binding does not choose between them.
     */
    @NonNull
    public final LinearLayout photoHorizontalLayout;

    @NonNull
    public final LinearLayout photoLandscapeLayout;

    /**
     * The bottom-right and top-right images, like the left texts, come in pairs whose members are
     * separate views with separate IDs, each checked on its own.
     */
    @NonNull
    public final ImageView photosBigImageBottomHorizontalRightImage;

    @NonNull
    public final ImageView photosBigImageBottomRightImage;

    @NonNull
    public final TextView photosBigImageTopLeftHorizontalText;

    /**
     * Same ID resource as the FrameLayout field of this name in PhotosBigImageTopBinding, but here
     * the view is a LinearLayout, so the two bindings are not interchangeable for this view.
     */
    @NonNull
    public final LinearLayout photosBigImageTopLeftLayout;

    @NonNull
    public final TextView photosBigImageTopLeftText;

    /**
     * Shares its ID with the ImageView of the same name in PhotosBigImageTopBinding; each binding
     * only finds views in the tree it was given.
     */
    @NonNull
    public final ImageView photosBigImageTopRightImage;

    /**
     * The root itself, not a child: bind assigns the cast rootView here, so this field and getRoot
     * refer to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout photosPhotoBottomLayout;

    /**
     * typeHorizontalName1 to 6 with typeHorizontalVr form one set, and typeName1 to 6 with typeVr
     * form another. Each of these fourteen views is looked up separately, and every one is
     * required.
     */
    @NonNull
    public final TextView typeHorizontalName1;

    @NonNull
    public final TextView typeHorizontalName2;

    @NonNull
    public final TextView typeHorizontalName3;

    @NonNull
    public final TextView typeHorizontalName4;

    @NonNull
    public final TextView typeHorizontalName5;

    @NonNull
    public final TextView typeHorizontalName6;

    @NonNull
    public final ImageView typeHorizontalVr;

    /**
     * typeLayout is looked up between the two sets, after typeHorizontalVr and before typeName1,
     * which fixes where it falls in the error order.
     */
    @NonNull
    public final LinearLayout typeLayout;

    @NonNull
    public final TextView typeName1;

    @NonNull
    public final TextView typeName2;

    @NonNull
    public final TextView typeName3;

    @NonNull
    public final TextView typeName4;

    @NonNull
    public final TextView typeName5;

    @NonNull
    public final TextView typeName6;

    @NonNull
    public final ImageView typeVr;

    /**
     * Private, so instances come only from bind. Most of the twenty-six parameters share a type
     * with a neighbour, so a swapped argument would still compile and would bind the wrong view;
     * the call in bind must keep this exact order.
     */
    private PhotosBigImageTopNew1Binding(@NonNull FrameLayout rootView,
                                         @NonNull TextView appTopBannerCenterText,
                                         @NonNull LinearLayout photoHorizontalLayout,
                                         @NonNull LinearLayout photoLandscapeLayout,
                                         @NonNull ImageView photosBigImageBottomHorizontalRightImage,
                                         @NonNull ImageView photosBigImageBottomRightImage,
                                         @NonNull TextView photosBigImageTopLeftHorizontalText,
                                         @NonNull LinearLayout photosBigImageTopLeftLayout,
                                         @NonNull TextView photosBigImageTopLeftText,
                                         @NonNull ImageView photosBigImageTopRightImage,
                                         @NonNull FrameLayout photosPhotoBottomLayout,
                                         @NonNull TextView typeHorizontalName1,
                                         @NonNull TextView typeHorizontalName2,
                                         @NonNull TextView typeHorizontalName3,
                                         @NonNull TextView typeHorizontalName4,
                                         @NonNull TextView typeHorizontalName5,
                                         @NonNull TextView typeHorizontalName6,
                                         @NonNull ImageView typeHorizontalVr,
                                         @NonNull LinearLayout typeLayout, @NonNull TextView typeName1,
                                         @NonNull TextView typeName2, @NonNull TextView typeName3,
                                         @NonNull TextView typeName4, @NonNull TextView typeName5,
                                         @NonNull TextView typeName6, @NonNull ImageView typeVr) {
        // Every field is final and assigned exactly once here, so a binding never changes which
        // views it points to.
        this.rootView = rootView;
        this.appTopBannerCenterText = appTopBannerCenterText;
        this.photoHorizontalLayout = photoHorizontalLayout;
        this.photoLandscapeLayout = photoLandscapeLayout;
        this.photosBigImageBottomHorizontalRightImage = photosBigImageBottomHorizontalRightImage;
        this.photosBigImageBottomRightImage = photosBigImageBottomRightImage;
        this.photosBigImageTopLeftHorizontalText = photosBigImageTopLeftHorizontalText;
        this.photosBigImageTopLeftLayout = photosBigImageTopLeftLayout;
        this.photosBigImageTopLeftText = photosBigImageTopLeftText;
        this.photosBigImageTopRightImage = photosBigImageTopRightImage;
        this.photosPhotoBottomLayout = photosPhotoBottomLayout;
        this.typeHorizontalName1 = typeHorizontalName1;
        this.typeHorizontalName2 = typeHorizontalName2;
        this.typeHorizontalName3 = typeHorizontalName3;
        this.typeHorizontalName4 = typeHorizontalName4;
        this.typeHorizontalName5 = typeHorizontalName5;
        this.typeHorizontalName6 = typeHorizontalName6;
        this.typeHorizontalVr = typeHorizontalVr;
        this.typeLayout = typeLayout;
        this.typeName1 = typeName1;
        this.typeName2 = typeName2;
        this.typeName3 = typeName3;
        this.typeName4 = typeName4;
        this.typeName5 = typeName5;
        this.typeName6 = typeName6;
        this.typeVr = typeVr;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotosBigImageTopNew1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters for the root,
        // so the caller must place the returned root into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotosBigImageTopNew1Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only shapes the layout
        // parameters, and the addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.photos_big_image_top_new1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotosBigImageTopNew1Binding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, and a null result breaks out of this
        // block with id still set, skipping all later lookups. For example, if every view up to
        // photos_big_image_bottom_right_image is found but
        // photos_big_image_top_left_horizontal_text is not, the exception names that ID.
        missingId: {
            id = R.id.app_top_banner_center_text;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID. The root itself is never matched, which is why the root is bound by a
            // cast instead.
            TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerCenterText == null) {
                break missingId;
            }

            id = R.id.photo_horizontal_layout;
            LinearLayout photoHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.photo_landscape_layout;
            LinearLayout photoLandscapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLandscapeLayout == null) {
                break missingId;
            }

            id = R.id.photos_big_image_bottom_horizontal_right_image;
            ImageView photosBigImageBottomHorizontalRightImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageBottomHorizontalRightImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_bottom_right_image;
            ImageView photosBigImageBottomRightImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageBottomRightImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_left_horizontal_text;
            TextView photosBigImageTopLeftHorizontalText = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageTopLeftHorizontalText == null) {
                break missingId;
            }

            id = R.id.photos_big_image_top_left_layout;
            LinearLayout photosBigImageTopLeftLayout = ViewBindings.findChildViewById(rootView, id);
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

            // The root is cast here, between the lookups rather than after them. If the root is
            // not a FrameLayout, ClassCastException is thrown even when a later child such as
            // type_name1 is also missing. A child missing earlier, such as photo_landscape_layout,
            // is still reported as NullPointerException.
            FrameLayout photosPhotoBottomLayout = (FrameLayout) rootView;

            // The horizontal set is searched before the other set. With both type_horizontal_name3
            // and type_name3 missing, the message names type_horizontal_name3.
            id = R.id.type_horizontal_name1;
            TextView typeHorizontalName1 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName1 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_name2;
            TextView typeHorizontalName2 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName2 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_name3;
            TextView typeHorizontalName3 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName3 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_name4;
            TextView typeHorizontalName4 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName4 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_name5;
            TextView typeHorizontalName5 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName5 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_name6;
            TextView typeHorizontalName6 = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalName6 == null) {
                break missingId;
            }

            id = R.id.type_horizontal_vr;
            ImageView typeHorizontalVr = ViewBindings.findChildViewById(rootView, id);
            if (typeHorizontalVr == null) {
                break missingId;
            }

            id = R.id.type_layout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.type_name1;
            TextView typeName1 = ViewBindings.findChildViewById(rootView, id);
            if (typeName1 == null) {
                break missingId;
            }

            id = R.id.type_name2;
            TextView typeName2 = ViewBindings.findChildViewById(rootView, id);
            if (typeName2 == null) {
                break missingId;
            }

            id = R.id.type_name3;
            TextView typeName3 = ViewBindings.findChildViewById(rootView, id);
            if (typeName3 == null) {
                break missingId;
            }

            id = R.id.type_name4;
            TextView typeName4 = ViewBindings.findChildViewById(rootView, id);
            if (typeName4 == null) {
                break missingId;
            }

            id = R.id.type_name5;
            TextView typeName5 = ViewBindings.findChildViewById(rootView, id);
            if (typeName5 == null) {
                break missingId;
            }

            id = R.id.type_name6;
            TextView typeName6 = ViewBindings.findChildViewById(rootView, id);
            if (typeName6 == null) {
                break missingId;
            }

            id = R.id.type_vr;
            ImageView typeVr = ViewBindings.findChildViewById(rootView, id);
            if (typeVr == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The cast rootView fills
            // rootView, and the same object, as photosPhotoBottomLayout, fills that field.
            return new PhotosBigImageTopNew1Binding((FrameLayout) rootView, appTopBannerCenterText,
                    photoHorizontalLayout, photoLandscapeLayout,
                    photosBigImageBottomHorizontalRightImage, photosBigImageBottomRightImage,
                    photosBigImageTopLeftHorizontalText, photosBigImageTopLeftLayout,
                    photosBigImageTopLeftText, photosBigImageTopRightImage,
                    photosPhotoBottomLayout, typeHorizontalName1, typeHorizontalName2,
                    typeHorizontalName3, typeHorizontalName4, typeHorizontalName5,
                    typeHorizontalName6, typeHorizontalVr, typeLayout, typeName1, typeName2,
                    typeName3, typeName4, typeName5, typeName6, typeVr);
        }
        // Reached only through a break. getResourceName turns the failed integer ID back into its
        // resource name, so the exception message names the missing view's entry rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
