/*
 * Binds the views of the activity_photos_car_model layout to typed final fields, so callers reach
 * them without their own findViewById calls and casts. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by id in a fixed order and constructs the
 * object only once all of them are found. The first missing child ends the lookup with a
 * NullPointerException naming its id. The object keeps no state beyond these references, and
 * getRoot hands back the root for use as the content view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pageindicator.PhotosCarModelTabPageIndicator;

public final class ActivityPhotosCarModelBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot. bind casts the incoming view to
     * RelativeLayout, so a layout whose root is any other type fails there with a
     * ClassCastException before any child lookup runs.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters.
     * Changes made through either reference therefore act on one view.
     */
    @NonNull
    public final RelativeLayout activityPhotosCarModelBigImage;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final TextView adTagTv;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView appTopBannerCenterText;

    @NonNull
    public final RelativeLayout bottomColor;

    @NonNull
    public final RelativeLayout bottomModel;

    @NonNull
    public final TextView carVrTv;

    @NonNull
    public final ImageView colorArrow;

    @NonNull
    public final TextView colorTv;

    @NonNull
    public final LinearLayout hBottomLayout;

    /**
     * hIndicator and indicator share a type but are bound from separate ids, h_indicator and
     * indicator, so they are two distinct views that must both exist.
     */
    @NonNull
    public final PhotosCarModelTabPageIndicator hIndicator;

    @NonNull
    public final ImageView hPhotosBigImageBottomRightImage;

    @NonNull
    public final TextView hPhotosBigImageTopLeftText;

    @NonNull
    public final TextView hPosTv;

    @NonNull
    public final TextView hPriceTv;

    @NonNull
    public final TextView hTitleTv;

    @NonNull
    public final RelativeLayout hTopLayout;

    @NonNull
    public final PhotosCarModelTabPageIndicator indicator;

    @NonNull
    public final CustomException loadView;

    @NonNull
    public final ImageView modelArrow;

    @NonNull
    public final TextView modelTv;

    @NonNull
    public final TextView photosBigImageAdvisoryAskPrice;

    @NonNull
    public final TextView photosBigImageAdvisoryFloorPrice;

    @NonNull
    public final ImageView photosBigImageBottomRightImage;

    @NonNull
    public final TextView photosBigImageCarOfficialPrice;

    @NonNull
    public final TextView photosBigImageReservation;

    @NonNull
    public final LinearLayout photosBigImageTopLeftLayout;

    @NonNull
    public final TextView photosBigImageTopLeftText;

    @NonNull
    public final ImageView photosBigImageTopRightImage;

    @NonNull
    public final TextView posTv;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final LinearLayout selectLayout;

    /**
     * The last field filled by bind. As with every field, the view under its id must be this exact
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ControlSlipViewPager vp;

    /**
     * Private, so instances come only from bind, which has already checked every child reference
     * for null. The constructor only stores the references and does no lookup of its own.
     */
    private ActivityPhotosCarModelBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout activityPhotosCarModelBigImage, @NonNull RelativeLayout adLayout,
                                          @NonNull TextView adTagTv, @NonNull TextView adTitle,
                                          @NonNull TextView appTopBannerCenterText, @NonNull RelativeLayout bottomColor,
                                          @NonNull RelativeLayout bottomModel, @NonNull TextView carVrTv,
                                          @NonNull ImageView colorArrow, @NonNull TextView colorTv,
                                          @NonNull LinearLayout hBottomLayout,
                                          @NonNull PhotosCarModelTabPageIndicator hIndicator,
                                          @NonNull ImageView hPhotosBigImageBottomRightImage,
                                          @NonNull TextView hPhotosBigImageTopLeftText, @NonNull TextView hPosTv,
                                          @NonNull TextView hPriceTv, @NonNull TextView hTitleTv,
                                          @NonNull RelativeLayout hTopLayout,
                                          @NonNull PhotosCarModelTabPageIndicator indicator,
                                          @NonNull CustomException loadView, @NonNull ImageView modelArrow,
                                          @NonNull TextView modelTv, @NonNull TextView photosBigImageAdvisoryAskPrice,
                                          @NonNull TextView photosBigImageAdvisoryFloorPrice,
                                          @NonNull ImageView photosBigImageBottomRightImage,
                                          @NonNull TextView photosBigImageCarOfficialPrice,
                                          @NonNull TextView photosBigImageReservation,
                                          @NonNull LinearLayout photosBigImageTopLeftLayout,
                                          @NonNull TextView photosBigImageTopLeftText,
                                          @NonNull ImageView photosBigImageTopRightImage, @NonNull TextView posTv,
                                          @NonNull RelativeLayout priceLayout, @NonNull LinearLayout selectLayout,
                                          @NonNull ControlSlipViewPager vp) {
        this.rootView = rootView;
        this.activityPhotosCarModelBigImage = activityPhotosCarModelBigImage;
        this.adLayout = adLayout;
        this.adTagTv = adTagTv;
        this.adTitle = adTitle;
        this.appTopBannerCenterText = appTopBannerCenterText;
        this.bottomColor = bottomColor;
        this.bottomModel = bottomModel;
        this.carVrTv = carVrTv;
        this.colorArrow = colorArrow;
        this.colorTv = colorTv;
        this.hBottomLayout = hBottomLayout;
        this.hIndicator = hIndicator;
        this.hPhotosBigImageBottomRightImage = hPhotosBigImageBottomRightImage;
        this.hPhotosBigImageTopLeftText = hPhotosBigImageTopLeftText;
        this.hPosTv = hPosTv;
        this.hPriceTv = hPriceTv;
        this.hTitleTv = hTitleTv;
        this.hTopLayout = hTopLayout;
        this.indicator = indicator;
        this.loadView = loadView;
        this.modelArrow = modelArrow;
        this.modelTv = modelTv;
        this.photosBigImageAdvisoryAskPrice = photosBigImageAdvisoryAskPrice;
        this.photosBigImageAdvisoryFloorPrice = photosBigImageAdvisoryFloorPrice;
        this.photosBigImageBottomRightImage = photosBigImageBottomRightImage;
        this.photosBigImageCarOfficialPrice = photosBigImageCarOfficialPrice;
        this.photosBigImageReservation = photosBigImageReservation;
        this.photosBigImageTopLeftLayout = photosBigImageTopLeftLayout;
        this.photosBigImageTopLeftText = photosBigImageTopLeftText;
        this.photosBigImageTopRightImage = photosBigImageTopRightImage;
        this.posTv = posTv;
        this.priceLayout = priceLayout;
        this.selectLayout = selectLayout;
        this.vp = vp;
    }

    /**
     * Implements ViewBinding by returning the stored root, the same view that
     * activityPhotosCarModelBigImage points to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. Without a parent,
     * the inflater creates no parent-specific layout params for the root, so these are only set
     * once the view is added somewhere.
     */
    @NonNull
    public static ActivityPhotosCarModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * false, parent is only handed to the inflater so the root can receive layout params suited to
     * that parent.
     */
    @NonNull
    public static ActivityPhotosCarModelBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps root pointing
        // at the layout's own root. Passing true would make inflate return parent instead, and
        // bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_photos_car_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only one produced by inflate. Each
     * required id is searched for below the given root. The method either returns a binding with
     * every field set or throws; it never returns one with null fields.
     */
    @NonNull
    public static ActivityPhotosCarModelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // A labeled block gives every failed lookup a single exit. Each break missingId skips the
        // remaining lookups and the constructor call and lands on the throw below. The label has
        // the same name as the String local after the block, which Java allows because labels and
        // variables live in separate namespaces.
        missingId: {
            // No lookup is made for this field; it is the root itself, cast here and again in the
            // constructor call.
            RelativeLayout activityPhotosCarModelBigImage = (RelativeLayout) rootView;

            // Each step sets id before its lookup, so the value reported on failure is always the
            // one just tried. Lookups run in field order: with both ad_layout and vp absent, only
            // ad_layout is named. findChildViewById returns a generic type, so a view of the wrong
            // class under an id throws a ClassCastException at the assignment instead of being
            // reported as missing.
            id = R.id.ad_layout;
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_tag_tv;
            TextView adTagTv = ViewBindings.findChildViewById(rootView, id);
            if (adTagTv == null) {
                break missingId;
            }

            id = R.id.ad_title;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.app_top_banner_center_text;
            TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerCenterText == null) {
                break missingId;
            }

            id = R.id.bottom_color;
            RelativeLayout bottomColor = ViewBindings.findChildViewById(rootView, id);
            if (bottomColor == null) {
                break missingId;
            }

            id = R.id.bottom_model;
            RelativeLayout bottomModel = ViewBindings.findChildViewById(rootView, id);
            if (bottomModel == null) {
                break missingId;
            }

            id = R.id.car_vr_tv;
            TextView carVrTv = ViewBindings.findChildViewById(rootView, id);
            if (carVrTv == null) {
                break missingId;
            }

            id = R.id.color_arrow;
            ImageView colorArrow = ViewBindings.findChildViewById(rootView, id);
            if (colorArrow == null) {
                break missingId;
            }

            id = R.id.color_tv;
            TextView colorTv = ViewBindings.findChildViewById(rootView, id);
            if (colorTv == null) {
                break missingId;
            }

            id = R.id.h_bottom_layout;
            LinearLayout hBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (hBottomLayout == null) {
                break missingId;
            }

            // Looked up separately from indicator, which comes later. The two checks are
            // independent, so either one alone being absent stops the binding.
            id = R.id.h_indicator;
            PhotosCarModelTabPageIndicator hIndicator = ViewBindings.findChildViewById(rootView, id);
            if (hIndicator == null) {
                break missingId;
            }

            id = R.id.h_photos_big_image_bottom_right_image;
            ImageView hPhotosBigImageBottomRightImage = ViewBindings.findChildViewById(rootView, id);
            if (hPhotosBigImageBottomRightImage == null) {
                break missingId;
            }

            id = R.id.h_photos_big_image_top_left_text;
            TextView hPhotosBigImageTopLeftText = ViewBindings.findChildViewById(rootView, id);
            if (hPhotosBigImageTopLeftText == null) {
                break missingId;
            }

            id = R.id.h_pos_tv;
            TextView hPosTv = ViewBindings.findChildViewById(rootView, id);
            if (hPosTv == null) {
                break missingId;
            }

            id = R.id.h_price_tv;
            TextView hPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (hPriceTv == null) {
                break missingId;
            }

            id = R.id.h_title_tv;
            TextView hTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (hTitleTv == null) {
                break missingId;
            }

            id = R.id.h_top_layout;
            RelativeLayout hTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (hTopLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            PhotosCarModelTabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The id here is spelled loadView in camel case, unlike the underscored ids around it.
            // The layout must declare exactly that name for R.id.loadView to resolve.
            id = R.id.loadView;
            CustomException loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.model_arrow;
            ImageView modelArrow = ViewBindings.findChildViewById(rootView, id);
            if (modelArrow == null) {
                break missingId;
            }

            id = R.id.model_tv;
            TextView modelTv = ViewBindings.findChildViewById(rootView, id);
            if (modelTv == null) {
                break missingId;
            }

            id = R.id.photos_big_image_advisory_ask_price;
            TextView photosBigImageAdvisoryAskPrice = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageAdvisoryAskPrice == null) {
                break missingId;
            }

            id = R.id.photos_big_image_advisory_floor_price;
            TextView photosBigImageAdvisoryFloorPrice = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageAdvisoryFloorPrice == null) {
                break missingId;
            }

            id = R.id.photos_big_image_bottom_right_image;
            ImageView photosBigImageBottomRightImage = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageBottomRightImage == null) {
                break missingId;
            }

            id = R.id.photos_big_image_car_official_price;
            TextView photosBigImageCarOfficialPrice = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageCarOfficialPrice == null) {
                break missingId;
            }

            id = R.id.photos_big_image_reservation;
            TextView photosBigImageReservation = ViewBindings.findChildViewById(rootView, id);
            if (photosBigImageReservation == null) {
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

            id = R.id.pos_tv;
            TextView posTv = ViewBindings.findChildViewById(rootView, id);
            if (posTv == null) {
                break missingId;
            }

            id = R.id.price_layout;
            RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.select_layout;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            // Passing this check means every lookup above found its view, since any null would
            // already have broken out of the block.
            id = R.id.vp;
            ControlSlipViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so every argument satisfies the
            // constructor's @NonNull parameters. The root is passed twice, once as rootView and
            // once as activityPhotosCarModelBigImage, which is why the two fields always hold the
            // same view.
            return new ActivityPhotosCarModelBinding((RelativeLayout) rootView,
                    activityPhotosCarModelBigImage, adLayout, adTagTv, adTitle, appTopBannerCenterText,
                    bottomColor, bottomModel, carVrTv, colorArrow, colorTv, hBottomLayout, hIndicator,
                    hPhotosBigImageBottomRightImage, hPhotosBigImageTopLeftText, hPosTv, hPriceTv, hTitleTv,
                    hTopLayout, indicator, loadView, modelArrow, modelTv, photosBigImageAdvisoryAskPrice,
                    photosBigImageAdvisoryFloorPrice, photosBigImageBottomRightImage,
                    photosBigImageCarOfficialPrice, photosBigImageReservation, photosBigImageTopLeftLayout,
                    photosBigImageTopLeftText, photosBigImageTopRightImage, posTv, priceLayout, selectLayout,
                    vp);
        }
        // Converts the numeric id into its full resource name, in the form package:id/entry, for
        // example cn.com.dalbelia.android.browser:id/vp. This makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields. The message carries the resource
        // name resolved above, so with the pager absent it ends in id/vp rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
