/*
 * Holds typed references to the twelve required children of the activity_dealer_list layout, whose
 * root is a LinearLayout. The children include a Lottie progress animation, two banner images,
 * several TextViews, an ExceptionHandlerView, a top RelativeLayout and a RecyclerView. Both
 * inflate overloads create the tree and pass its root to bind, which callers may also use on a
 * view they inflated themselves. bind resolves the twelve ids in a fixed order and constructs the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that is absent, so callers can rely on every field being non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityDealerListBinding implements ViewBinding {
    /**
     * Unlike the detail screens, the root here is a LinearLayout; getRoot returns this same
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView appProgressbar;

    @NonNull
    public final ImageView appTopBannerLeftText;

    @NonNull
    public final ImageView appTopBannerRightImage;

    @NonNull
    public final TextView brand;

    /**
     * The list's RecyclerView as found in the layout; bind only looks it up and attaches no
     * adapter or layout manager.
     */
    @NonNull
    public final RecyclerView content;

    @NonNull
    public final ExceptionHandlerView emptyTv;

    @NonNull
    public final TextView reLocation;

    @NonNull
    public final TextView serial;

    /**
     * Backed by the layout id text_1, so the underscore disappears in the field name.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView where;

    private ActivityDealerListBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView appProgressbar, @NonNull ImageView appTopBannerLeftText,
            @NonNull ImageView appTopBannerRightImage, @NonNull TextView brand,
            @NonNull RecyclerView content, @NonNull ExceptionHandlerView emptyTv,
            @NonNull TextView reLocation, @NonNull TextView serial, @NonNull TextView text1,
            @NonNull TextView title, @NonNull RelativeLayout topLayout, @NonNull TextView where) {
        this.rootView = rootView;
        this.appProgressbar = appProgressbar;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.appTopBannerRightImage = appTopBannerRightImage;
        this.brand = brand;
        this.content = content;
        this.emptyTv = emptyTv;
        this.reLocation = reLocation;
        this.serial = serial;
        this.text1 = text1;
        this.title = title;
        this.topLayout = topLayout;
        this.where = where;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout parameters during inflation; the tree is attached
     * by addView afterwards, and only when attachToParent is true, in which case parent must not
     * be null.
     */
    @NonNull
    public static ActivityDealerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dealer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerListBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so that, after any break, it still holds the id
        // whose lookup just returned null.
        int id;
        missingId: {
            // Twelve lookups run in order and stop at the first failure: if re_location, the
            // seventh, is missing, serial, text_1, title, top_layout and where are never searched
            // and the error names re_location.
            id = R.id.app_progressbar;
            LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (appProgressbar == null) {
                break missingId;
            }

            id = R.id.app_top_banner_left_text;
            ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null) {
                break missingId;
            }

            id = R.id.app_top_banner_right_image;
            ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerRightImage == null) {
                break missingId;
            }

            id = R.id.brand;
            TextView brand = ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.re_location;
            TextView reLocation = ViewBindings.findChildViewById(rootView, id);
            if (reLocation == null) {
                break missingId;
            }

            id = R.id.serial;
            TextView serial = ViewBindings.findChildViewById(rootView, id);
            if (serial == null) {
                break missingId;
            }

            // The lookup uses R.id.text_1 even though the field is text1; renaming either side
            // must keep this pairing.
            id = R.id.text_1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.where;
            TextView where = ViewBindings.findChildViewById(rootView, id);
            if (where == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind receives a root of
            // another type.
            return new ActivityDealerListBinding((LinearLayout) rootView, appProgressbar,
                    appTopBannerLeftText, appTopBannerRightImage, brand, content, emptyTv,
                    reLocation, serial, text1, title, topLayout, where);
        }
        // Reached only through a break; getResourceName turns the stored integer into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
