/*
 * Turns the item_im_salers layout into a typed holder of eight views under a LinearLayout root:
 * five TextViews, two ImageViews and one CircularImage. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks each id in turn and returns a binding only
 * when every lookup succeeds; otherwise it throws with the first missing id's resource name. The
 * private constructor only stores the found views, so all lookup work happens in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

/**
 * View binding for {@code R.layout.item_im_salers}.
 */
public final class ItemImSalersBinding implements ViewBinding {
    /**
     * Handed out by getRoot as a LinearLayout; add this view to a parent yourself when inflate was
     * called without attaching.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemImSaleDesc1;

    @NonNull
    public final TextView itemImSaleDesc2;

    /**
     * Declared as CircularImage, so the view with id item_im_sale_icon must be that class or a
     * subclass; a plain ImageView there makes bind throw ClassCastException.
     */
    @NonNull
    public final CircularImage itemImSaleIcon;

    @NonNull
    public final ImageView itemImSaleMessage;

    @NonNull
    public final TextView itemImSaleName;

    @NonNull
    public final ImageView itemImSalePhone;

    @NonNull
    public final TextView itemImSaleTag1;

    @NonNull
    public final TextView itemImSaleTag2;

    private ItemImSalersBinding(@NonNull LinearLayout rootView, @NonNull TextView itemImSaleDesc1,
            @NonNull TextView itemImSaleDesc2, @NonNull CircularImage itemImSaleIcon,
            @NonNull ImageView itemImSaleMessage, @NonNull TextView itemImSaleName,
            @NonNull ImageView itemImSalePhone, @NonNull TextView itemImSaleTag1,
            @NonNull TextView itemImSaleTag2) {
        this.rootView = rootView;
        this.itemImSaleDesc1 = itemImSaleDesc1;
        this.itemImSaleDesc2 = itemImSaleDesc2;
        this.itemImSaleIcon = itemImSaleIcon;
        this.itemImSaleMessage = itemImSaleMessage;
        this.itemImSaleName = itemImSaleName;
        this.itemImSalePhone = itemImSalePhone;
        this.itemImSaleTag1 = itemImSaleTag1;
        this.itemImSaleTag2 = itemImSaleTag2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImSalersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImSalersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root instead of parent, which is
        // what bind needs; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_im_salers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImSalersBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Eight lookups in field order, each ending the block on null; the order only matters for
        // which id the error reports when more than one is absent.
        missingId: {
            id = R.id.item_im_sale_desc1;
            TextView itemImSaleDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleDesc1 == null) {
                break missingId;
            }

            id = R.id.item_im_sale_desc2;
            TextView itemImSaleDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleDesc2 == null) {
                break missingId;
            }

            id = R.id.item_im_sale_icon;
            CircularImage itemImSaleIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleIcon == null) {
                break missingId;
            }

            id = R.id.item_im_sale_message;
            ImageView itemImSaleMessage = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleMessage == null) {
                break missingId;
            }

            id = R.id.item_im_sale_name;
            TextView itemImSaleName = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleName == null) {
                break missingId;
            }

            id = R.id.item_im_sale_phone;
            ImageView itemImSalePhone = ViewBindings.findChildViewById(rootView, id);
            if (itemImSalePhone == null) {
                break missingId;
            }

            id = R.id.item_im_sale_tag1;
            TextView itemImSaleTag1 = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleTag1 == null) {
                break missingId;
            }

            id = R.id.item_im_sale_tag2;
            TextView itemImSaleTag2 = ViewBindings.findChildViewById(rootView, id);
            if (itemImSaleTag2 == null) {
                break missingId;
            }

            // All eight locals are non-null here; the cast requires the inflated root to be a
            // LinearLayout or it throws ClassCastException.
            return new ItemImSalersBinding((LinearLayout) rootView, itemImSaleDesc1, itemImSaleDesc2,
                    itemImSaleIcon, itemImSaleMessage, itemImSaleName, itemImSalePhone, itemImSaleTag1,
                    itemImSaleTag2);
        }
        // For example, if item_im_sale_phone is absent, the five lookups before it succeeded and
        // id is R.id.item_im_sale_phone. The two tag lookups after it are never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
