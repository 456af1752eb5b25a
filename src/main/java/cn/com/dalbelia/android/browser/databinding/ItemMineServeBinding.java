/*
 * Connects the item_mine_serve layout to an icon image and two text views, all under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, which searches for
 * id_item_icon, id_item_tip and id_item_tv in that order. When all three are found, bind returns a
 * holder whose fields stay fixed. Otherwise it throws at the first id that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemMineServeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView idItemIcon;

    @NonNull
    public final AppCompatTextView idItemTip;

    @NonNull
    public final AppCompatTextView idItemTv;

    private ItemMineServeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView idItemIcon, @NonNull AppCompatTextView idItemTip,
            @NonNull AppCompatTextView idItemTv) {
        this.rootView = rootView;
        this.idItemIcon = idItemIcon;
        this.idItemTip = idItemTip;
        this.idItemTv = idItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineServeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left unattached and its layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineServeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens below so that the returned
        // view is the item root.
        View root = inflater.inflate(R.layout.item_mine_serve, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineServeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each search, a break leaves the id of the first failure.
        // For instance, a layout without id_item_tip ends here with R.id.id_item_tip, and
        // id_item_tv is never checked.
        missingId: {
            id = R.id.id_item_icon;
            AppCompatImageView idItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (idItemIcon == null) {
                break missingId;
            }

            id = R.id.id_item_tip;
            AppCompatTextView idItemTip = ViewBindings.findChildViewById(rootView, id);
            if (idItemTip == null) {
                break missingId;
            }

            id = R.id.id_item_tv;
            AppCompatTextView idItemTv = ViewBindings.findChildViewById(rootView, id);
            if (idItemTv == null) {
                break missingId;
            }

            // The passed view must be a ConstraintLayout, or this cast throws ClassCastException
            // after the three lookups succeed.
            return new ItemMineServeBinding((ConstraintLayout) rootView, idItemIcon, idItemTip,
                    idItemTv);
        }
        // Reached only on a break; the resource name of the id goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
