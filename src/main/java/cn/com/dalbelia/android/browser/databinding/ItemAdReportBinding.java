/*
 * Turns an inflated item_ad_report layout into a holder with its LinearLayout root, two TextViews
 * and one child kept as plain View. Both inflate overloads read the layout and pass its root to
 * bind. bind finds the three children by id in order and builds the holder, or throws naming the
 * first one missing. Each call returns a new holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemAdReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName1;

    @NonNull
    public final TextView itemName2;

    /**
     * Typed as plain View, so bind accepts any view class under this id; only its presence is
     * checked.
     */
    @NonNull
    public final View view;

    private ItemAdReportBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName1,
            @NonNull TextView itemName2, @NonNull View view) {
        this.rootView = rootView;
        this.itemName1 = itemName1;
        this.itemName2 = itemName2;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the layout root, not parent, is returned; attachToParent true adds it
        // to parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_ad_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is set before its lookup: if item_name1 exists but item_name2 does not, id
            // is R.id.item_name2, the view lookup is skipped, and that name ends the message.
            id = R.id.item_name1;
            TextView itemName1 = ViewBindings.findChildViewById(rootView, id);
            if (itemName1 == null) {
                break missingId;
            }
            id = R.id.item_name2;
            TextView itemName2 = ViewBindings.findChildViewById(rootView, id);
            if (itemName2 == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemAdReportBinding((LinearLayout) rootView, itemName1, itemName2, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
