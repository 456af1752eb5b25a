/*
 * Binds the views of the item_home_recommend_car_serials_v2 layout to typed, final fields, so
 * callers can reach each child without repeated lookups. Either inflate overload builds the layout
 * and passes its root to bind, or a caller passes an existing root straight to bind. bind looks up
 * each required child by id in a fixed order and calls the private constructor only once all of
 * them are found; the constructor just stores them. If any child is absent, bind throws a
 * NullPointerException naming that child's resource id, so a binding object never holds a null
 * view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendCarSerialsV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carPicCountTv;

    @NonNull
    public final ImageView carPicIv;

    @NonNull
    public final Barrier carSerialConfigLBarrier;

    @NonNull
    public final Barrier carSerialConfigRBarrier;

    @NonNull
    public final TextView carSerialConfigTv;

    @NonNull
    public final TextView carSerialConfigTxt;

    @NonNull
    public final Barrier carSerialDetailBarrier;

    @NonNull
    public final TextView carSerialDetailTv;

    @NonNull
    public final TextView carSerialDetailTxt;

    @NonNull
    public final Barrier carSerialRidersBarrier;

    @NonNull
    public final TextView carSerialRidersTv;

    @NonNull
    public final TextView carSerialRidersTxt;

    @NonNull
    public final CardView carSerialsLayout;

    @NonNull
    public final TextView checkPriceTv;

    @NonNull
    public final LinearLayout hotBrandLl;

    @NonNull
    public final HorizontalRecyclerView hotBrandRv;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final HorizontalRecyclerView priceOptionRv;

    @NonNull
    public final ConstraintLayout recommendCarSerialsCl;

    @NonNull
    public final HorizontalRecyclerView recommendCarSerialsRv;

    @NonNull
    public final TextView strikePriceTv;

    @NonNull
    public final TextView strikePriceTxt;

    /**
     * Private, so only bind creates instances after checking every child for null. The constructor
     * checks nothing itself.
     */
    private ItemHomeRecommendCarSerialsV2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView carPicCountTv, @NonNull ImageView carPicIv,
            @NonNull Barrier carSerialConfigLBarrier, @NonNull Barrier carSerialConfigRBarrier,
            @NonNull TextView carSerialConfigTv, @NonNull TextView carSerialConfigTxt,
            @NonNull Barrier carSerialDetailBarrier, @NonNull TextView carSerialDetailTv,
            @NonNull TextView carSerialDetailTxt, @NonNull Barrier carSerialRidersBarrier,
            @NonNull TextView carSerialRidersTv, @NonNull TextView carSerialRidersTxt,
            @NonNull CardView carSerialsLayout, @NonNull TextView checkPriceTv,
            @NonNull LinearLayout hotBrandLl, @NonNull HorizontalRecyclerView hotBrandRv,
            @NonNull View line, @NonNull View line1, @NonNull View line2,
            @NonNull HorizontalRecyclerView priceOptionRv,
            @NonNull ConstraintLayout recommendCarSerialsCl,
            @NonNull HorizontalRecyclerView recommendCarSerialsRv,
            @NonNull TextView strikePriceTv, @NonNull TextView strikePriceTxt) {
        this.rootView = rootView;
        this.carPicCountTv = carPicCountTv;
        this.carPicIv = carPicIv;
        this.carSerialConfigLBarrier = carSerialConfigLBarrier;
        this.carSerialConfigRBarrier = carSerialConfigRBarrier;
        this.carSerialConfigTv = carSerialConfigTv;
        this.carSerialConfigTxt = carSerialConfigTxt;
        this.carSerialDetailBarrier = carSerialDetailBarrier;
        this.carSerialDetailTv = carSerialDetailTv;
        this.carSerialDetailTxt = carSerialDetailTxt;
        this.carSerialRidersBarrier = carSerialRidersBarrier;
        this.carSerialRidersTv = carSerialRidersTv;
        this.carSerialRidersTxt = carSerialRidersTxt;
        this.carSerialsLayout = carSerialsLayout;
        this.checkPriceTv = checkPriceTv;
        this.hotBrandLl = hotBrandLl;
        this.hotBrandRv = hotBrandRv;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.priceOptionRv = priceOptionRv;
        this.recommendCarSerialsCl = recommendCarSerialsCl;
        this.recommendCarSerialsRv = recommendCarSerialsRv;
        this.strikePriceTv = strikePriceTv;
        this.strikePriceTxt = strikePriceTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendCarSerialsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendCarSerialsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's LayoutParams
        // for that parent. It still returns the layout's own root rather than the parent, which is
        // what bind must receive, and attaching is then done by hand.
        View root = inflater.inflate(R.layout.item_home_recommend_car_serials_v2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; a null
            // parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a required child is missing, the root stays
        // in the parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendCarSerialsV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labelled block holds all the lookups in order. Success returns from inside the
        // block, so the code after it runs only after a break.
        missingId: {
            id = R.id.carPicCountTv;
            // ViewBindings.findChildViewById searches the views under rootView for the id and
            // returns null if none matches. Assigning its generic result to TextView casts it, so
            // a wrong view class fails here with ClassCastException.
            TextView carPicCountTv = ViewBindings.findChildViewById(rootView, id);
            if (carPicCountTv == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. If both carPicIv and line2 are absent,
            // the block breaks here with id set to carPicIv, and line2 is never checked.
            id = R.id.carPicIv;
            ImageView carPicIv = ViewBindings.findChildViewById(rootView, id);
            if (carPicIv == null) {
                break missingId;
            }

            id = R.id.carSerialConfigLBarrier;
            Barrier carSerialConfigLBarrier = ViewBindings.findChildViewById(rootView, id);
            if (carSerialConfigLBarrier == null) {
                break missingId;
            }

            id = R.id.carSerialConfigRBarrier;
            Barrier carSerialConfigRBarrier = ViewBindings.findChildViewById(rootView, id);
            if (carSerialConfigRBarrier == null) {
                break missingId;
            }

            id = R.id.carSerialConfigTv;
            TextView carSerialConfigTv = ViewBindings.findChildViewById(rootView, id);
            if (carSerialConfigTv == null) {
                break missingId;
            }

            id = R.id.carSerialConfigTxt;
            TextView carSerialConfigTxt = ViewBindings.findChildViewById(rootView, id);
            if (carSerialConfigTxt == null) {
                break missingId;
            }

            id = R.id.carSerialDetailBarrier;
            Barrier carSerialDetailBarrier = ViewBindings.findChildViewById(rootView, id);
            if (carSerialDetailBarrier == null) {
                break missingId;
            }

            id = R.id.carSerialDetailTv;
            TextView carSerialDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (carSerialDetailTv == null) {
                break missingId;
            }

            id = R.id.carSerialDetailTxt;
            TextView carSerialDetailTxt = ViewBindings.findChildViewById(rootView, id);
            if (carSerialDetailTxt == null) {
                break missingId;
            }

            id = R.id.carSerialRidersBarrier;
            Barrier carSerialRidersBarrier = ViewBindings.findChildViewById(rootView, id);
            if (carSerialRidersBarrier == null) {
                break missingId;
            }

            id = R.id.carSerialRidersTv;
            TextView carSerialRidersTv = ViewBindings.findChildViewById(rootView, id);
            if (carSerialRidersTv == null) {
                break missingId;
            }

            id = R.id.carSerialRidersTxt;
            TextView carSerialRidersTxt = ViewBindings.findChildViewById(rootView, id);
            if (carSerialRidersTxt == null) {
                break missingId;
            }

            // Field and resource names differ here. If this view is absent, the message ends in
            // id/car_serials_layout, not carSerialsLayout.
            id = R.id.car_serials_layout;
            CardView carSerialsLayout = ViewBindings.findChildViewById(rootView, id);
            if (carSerialsLayout == null) {
                break missingId;
            }

            id = R.id.checkPriceTv;
            TextView checkPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (checkPriceTv == null) {
                break missingId;
            }

            id = R.id.hotBrandLl;
            LinearLayout hotBrandLl = ViewBindings.findChildViewById(rootView, id);
            if (hotBrandLl == null) {
                break missingId;
            }

            id = R.id.hotBrandRv;
            HorizontalRecyclerView hotBrandRv = ViewBindings.findChildViewById(rootView, id);
            if (hotBrandRv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.priceOptionRv;
            HorizontalRecyclerView priceOptionRv = ViewBindings.findChildViewById(rootView, id);
            if (priceOptionRv == null) {
                break missingId;
            }

            id = R.id.recommendCarSerialsCl;
            ConstraintLayout recommendCarSerialsCl = ViewBindings.findChildViewById(rootView, id);
            if (recommendCarSerialsCl == null) {
                break missingId;
            }

            id = R.id.recommendCarSerialsRv;
            HorizontalRecyclerView recommendCarSerialsRv = ViewBindings.findChildViewById(rootView, id);
            if (recommendCarSerialsRv == null) {
                break missingId;
            }

            id = R.id.strikePriceTv;
            TextView strikePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (strikePriceTv == null) {
                break missingId;
            }

            id = R.id.strikePriceTxt;
            TextView strikePriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (strikePriceTxt == null) {
                break missingId;
            }

            // Reached only when all 24 children were found. The root is cast here, after the
            // lookups.
            return new ItemHomeRecommendCarSerialsV2Binding((LinearLayout) rootView, carPicCountTv,
                    carPicIv, carSerialConfigLBarrier, carSerialConfigRBarrier, carSerialConfigTv,
                    carSerialConfigTxt, carSerialDetailBarrier, carSerialDetailTv,
                    carSerialDetailTxt, carSerialRidersBarrier, carSerialRidersTv,
                    carSerialRidersTxt, carSerialsLayout, checkPriceTv, hotBrandLl, hotBrandRv, line,
                    line1, line2, priceOptionRv, recommendCarSerialsCl, recommendCarSerialsRv,
                    strikePriceTv, strikePriceTxt);
        }
        // The local String shares its name with the block label, which Java allows because labels
        // and variables live in separate namespaces. getResourceName returns the full
        // package:type/entry form, for example a name ending in :id/carPicIv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
