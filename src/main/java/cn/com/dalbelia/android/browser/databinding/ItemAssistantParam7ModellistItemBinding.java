/*
 * Binds the item_assistant_param7_modellist_item layout: a RelativeLayout root with TextViews
 * tv_modelname and tv_price. The inflate overloads create the view tree and hand its root to bind,
 * which looks up both children and returns the binding. If either is absent, bind throws a
 * NullPointerException naming whichever id was missing first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemAssistantParam7ModellistItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvModelname;

    @NonNull
    public final TextView tvPrice;

    private ItemAssistantParam7ModellistItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvModelname, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvModelname = tvModelname;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistantParam7ModellistItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistantParam7ModellistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so it returns the layout root. The manual
        // addView below then attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_assistant_param7_modellist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistantParam7ModellistItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress: if tv_modelname is found but tv_price is not, the
        // break leaves id as R.id.tv_price for the message.
        missingId: {
            id = R.id.tv_modelname;
            TextView tvModelname = ViewBindings.findChildViewById(rootView, id);
            if (tvModelname == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout.
            return new ItemAssistantParam7ModellistItemBinding((RelativeLayout) rootView,
                    tvModelname, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
