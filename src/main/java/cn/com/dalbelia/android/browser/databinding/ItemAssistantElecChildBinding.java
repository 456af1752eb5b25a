/*
 * Binds the item_assistant_elec_child layout, a LinearLayout root with four TextViews: tvButie,
 * tvButieTip, tvGuideprice and tvModelname. inflate creates the tree and passes its root to bind,
 * which resolves the four ids one after another. It either returns a binding holding all of them
 * or throws an exception naming the first id not found.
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

public final class ItemAssistantElecChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvButie;

    @NonNull
    public final TextView tvButieTip;

    @NonNull
    public final TextView tvGuideprice;

    @NonNull
    public final TextView tvModelname;

    private ItemAssistantElecChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButie,
            @NonNull TextView tvButieTip, @NonNull TextView tvGuideprice,
            @NonNull TextView tvModelname) {
        this.rootView = rootView;
        this.tvButie = tvButie;
        this.tvButieTip = tvButieTip;
        this.tvGuideprice = tvGuideprice;
        this.tvModelname = tvModelname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistantElecChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistantElecChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than parent, so bind searches
        // the right tree. Attaching, if asked for, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_assistant_elec_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistantElecChildBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the fixed order tv_butie, tv_butie_tip, tv_guideprice, tv_modelname. id
        // is set before each one, so a break leaves the first missing id in it.
        missingId: {
            id = R.id.tv_butie;
            TextView tvButie = ViewBindings.findChildViewById(rootView, id);
            if (tvButie == null) {
                break missingId;
            }

            id = R.id.tv_butie_tip;
            TextView tvButieTip = ViewBindings.findChildViewById(rootView, id);
            if (tvButieTip == null) {
                break missingId;
            }

            id = R.id.tv_guideprice;
            TextView tvGuideprice = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideprice == null) {
                break missingId;
            }

            id = R.id.tv_modelname;
            TextView tvModelname = ViewBindings.findChildViewById(rootView, id);
            if (tvModelname == null) {
                break missingId;
            }

            // All four lookups succeeded here; the cast assumes the layout root is a LinearLayout.
            return new ItemAssistantElecChildBinding((LinearLayout) rootView, tvButie, tvButieTip,
                    tvGuideprice, tvModelname);
        }
        // The numeric id is converted to its resource name, for example a name ending in
        // id/tv_guideprice when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
