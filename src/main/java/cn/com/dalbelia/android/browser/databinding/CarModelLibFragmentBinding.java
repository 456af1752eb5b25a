/*
 * Binds the car model library fragment screen, whose root is a RelativeLayout, into one object
 * that exposes every required child as a typed final field. inflate inflates the layout,
 * optionally adds it to a parent, then delegates to bind. bind checks each child by id in a fixed
 * order and builds the object only when all are present. One child is an included layout: bind
 * finds its root as a plain View and wraps it in a nested AppProgressbarBinding, so that field
 * holds a binding rather than a view. A missing child ends the search with an exception naming its
 * resource id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * The type Car model lib fragment binding.
 */
@SuppressWarnings("AlibabaLowerCamelCaseVariableNaming")
public final class CarModelLibFragmentBinding implements ViewBinding {
    /**
     * Root view, obtained by casting the view given to bind, so getRoot can return RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The All sale.
     */
    @NonNull
    public final RadioButton allSale;

    /**
     * The All serial btn.
     */
    @NonNull
    public final TextView allSerialBtn;

    /**
     * The Car brand alphabetlistview.
     */
    @NonNull
    public final AlphabetListView carBrandAlphabetlistview;

    /**
     * The Car brand pinnedheaderlistview.
     */
    @NonNull
    public final PinnedHeaderListView carBrandPinnedheaderlistview;

    /**
     * The Car brand progressbar.
     */
    @NonNull
    public final AppProgressbarBinding carBrandProgressbar;

    /**
     * The Car model mian search layout.
     */
    @NonNull
    public final RelativeLayout carModelMianSearchLayout;

    /**
     * The Car serial back.
     */
    @NonNull
    public final ImageView carSerialBack;

    /**
     * The Car serial layout radin.
     */
    @NonNull
    public final ImageView carSerialLayoutRadin;

    /**
     * The Car serial list layout.
     */
    @NonNull
    public final SlidingLayer carSerialListLayout;

    /**
     * The Car serial load view.
     */
    @NonNull
    public final CustomException carSerialLoadView;

    /**
     * The Car serial pinnedheaderlistview.
     */
    @NonNull
    public final PinnedHeaderListView carSerialPinnedheaderlistview;

    /**
     * The Fancy indexer.
     */
    @NonNull
    public final FancyIndexer fancyIndexer;

    /**
     * The Horizental line.
     */
    @NonNull
    public final View horizentalLine;

    /**
     * The In sale.
     */
    @NonNull
    public final RadioButton inSale;

    /**
     * The Radio layout.
     */
    @NonNull
    public final LinearLayout radioLayout;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null. The included progress bar arrives as its binding, not as its root view.
     */
    private CarModelLibFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton allSale, @NonNull TextView allSerialBtn,
            @NonNull AlphabetListView carBrandAlphabetlistview,
            @NonNull PinnedHeaderListView carBrandPinnedheaderlistview,
            @NonNull AppProgressbarBinding carBrandProgressbar,
            @NonNull RelativeLayout carModelMianSearchLayout, @NonNull ImageView carSerialBack,
            @NonNull ImageView carSerialLayoutRadin, @NonNull SlidingLayer carSerialListLayout,
            @NonNull CustomException carSerialLoadView,
            @NonNull PinnedHeaderListView carSerialPinnedheaderlistview,
            @NonNull FancyIndexer fancyIndexer, @NonNull View horizentalLine,
            @NonNull RadioButton inSale, @NonNull LinearLayout radioLayout) {
        this.rootView = rootView;
        this.allSale = allSale;
        this.allSerialBtn = allSerialBtn;
        this.carBrandAlphabetlistview = carBrandAlphabetlistview;
        this.carBrandPinnedheaderlistview = carBrandPinnedheaderlistview;
        this.carBrandProgressbar = carBrandProgressbar;
        this.carModelMianSearchLayout = carModelMianSearchLayout;
        this.carSerialBack = carSerialBack;
        this.carSerialLayoutRadin = carSerialLayoutRadin;
        this.carSerialListLayout = carSerialListLayout;
        this.carSerialLoadView = carSerialLoadView;
        this.carSerialPinnedheaderlistview = carSerialPinnedheaderlistview;
        this.fancyIndexer = fancyIndexer;
        this.horizentalLine = horizentalLine;
        this.inSale = inSale;
        this.radioLayout = radioLayout;
    }

    /**
     * Returns the RelativeLayout root that bind was given; it contains all the child views held in
     * the fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate car model lib fragment binding.
     *
     * @param inflater the inflater
     * @return the car model lib fragment binding
     */
    @NonNull
    public static CarModelLibFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout root gets no parent-derived layout parameters and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate car model lib fragment binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the car model lib fragment binding
     */
    @NonNull
    public static CarModelLibFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind needs. When
        // a parent is given, it only supplies layout parameters until the explicit addView below.
        View root = inflater.inflate(R.layout.car_model_lib_fragment, parent, false);
        // parent is dereferenced on this branch, so passing true for attachToParent requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws here, possibly after the root has already been added
        // to the parent.
        return bind(root);
    }

    /**
     * Bind car model lib fragment binding.
     *
     * @param rootView the root view
     * @return the car model lib fragment binding
     */
    @NonNull
    public static CarModelLibFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being checked so the failure path can name the first missing child.
        int id;
        // Every failed check breaks out of this labeled block. The only normal exit is the return
        // at its end, so the code after the block is the failure path.
        missingId:
        {
            id = R.id.all_sale;
            // findChildViewById returns null when no view beneath rootView has the id. The
            // assignment casts the result to the declared type, so a view of another class throws
            // ClassCastException instead.
            RadioButton allSale = ViewBindings.findChildViewById(rootView, id);
            if (allSale == null) {
                break missingId;
            }

            id = R.id.all_serial_btn;
            TextView allSerialBtn = ViewBindings.findChildViewById(rootView, id);
            if (allSerialBtn == null) {
                break missingId;
            }

            id = R.id.car_brand_alphabetlistview;
            AlphabetListView carBrandAlphabetlistview = ViewBindings.findChildViewById(rootView, id);
            if (carBrandAlphabetlistview == null) {
                break missingId;
            }

            id = R.id.car_brand_pinnedheaderlistview;
            PinnedHeaderListView carBrandPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
            if (carBrandPinnedheaderlistview == null) {
                break missingId;
            }

            id = R.id.car_brand_progressbar;
            // The included progress bar is found by the id of its root and kept as a plain View,
            // since only its presence is checked here.
            View carBrandProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (carBrandProgressbar == null) {
                break missingId;
            }
            // Wraps the included root in its own binding. Any lookups that binding makes inside
            // the included layout are its own concern, and if it throws, its exception propagates
            // from here without passing through the missing-id path below.
            AppProgressbarBinding binding_carBrandProgressbar = AppProgressbarBinding.bind(
                    carBrandProgressbar);

            // id is reassigned from here on, so if this view is missing, the message names this
            // id, not the progress bar's.
            id = R.id.car_model_mian_search_layout;
            RelativeLayout carModelMianSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (carModelMianSearchLayout == null) {
                break missingId;
            }

            id = R.id.car_serial_back;
            ImageView carSerialBack = ViewBindings.findChildViewById(rootView, id);
            if (carSerialBack == null) {
                break missingId;
            }

            id = R.id.car_serial_layout_radin;
            ImageView carSerialLayoutRadin = ViewBindings.findChildViewById(rootView, id);
            if (carSerialLayoutRadin == null) {
                break missingId;
            }

            id = R.id.car_serial_list_layout;
            SlidingLayer carSerialListLayout = ViewBindings.findChildViewById(rootView, id);
            if (carSerialListLayout == null) {
                break missingId;
            }

            id = R.id.car_serial_loadView;
            CustomException carSerialLoadView = ViewBindings.findChildViewById(rootView, id);
            if (carSerialLoadView == null) {
                break missingId;
            }

            id = R.id.car_serial_pinnedheaderlistview;
            PinnedHeaderListView carSerialPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
            if (carSerialPinnedheaderlistview == null) {
                break missingId;
            }

            id = R.id.fancy_indexer;
            FancyIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
            if (fancyIndexer == null) {
                break missingId;
            }

            id = R.id.horizental_line;
            // Declared as a plain View, so a view of any class with this id satisfies the lookup.
            View horizentalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizentalLine == null) {
                break missingId;
            }

            id = R.id.in_sale;
            RadioButton inSale = ViewBindings.findChildViewById(rootView, id);
            if (inSale == null) {
                break missingId;
            }

            id = R.id.radio_layout;
            LinearLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioLayout == null) {
                break missingId;
            }

            // Reached only when every lookup passed. rootView must be a RelativeLayout; otherwise
            // this cast throws ClassCastException outside the missing-id path.
            return new CarModelLibFragmentBinding((RelativeLayout) rootView, allSale, allSerialBtn,
                    carBrandAlphabetlistview, carBrandPinnedheaderlistview, binding_carBrandProgressbar,
                    carModelMianSearchLayout, carSerialBack, carSerialLayoutRadin,
                    carSerialListLayout, carSerialLoadView, carSerialPinnedheaderlistview,
                    fancyIndexer, horizentalLine, inSale, radioLayout);
        }
        // getResourceName turns the numeric id into package:id/entry. For example, a layout
        // without the in_sale button fails after thirteen successful checks, and the message ends
        // with ":id/in_sale".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
