/*
 * Turns the item_image_receive layout into a binding over a RelativeLayout root holding three
 * required views: an ImageView, a RoundCornerImageView and a TextView. inflate builds the tree and
 * passes the root to bind. bind resolves header, image and time_tv in that order and throws naming
 * the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.RoundCornerImageView;

/**
 * View binding for {@code R.layout.item_image_receive}.
 */
public final class ItemImageReceiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView header;

    /**
     * Declared as RoundCornerImageView, so the view with id image must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final TextView timeTv;

    private ItemImageReceiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
            @NonNull RoundCornerImageView image, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.header = header;
        this.image = image;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, not parent; attachToParent
        // true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_image_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageReceiveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image;
            RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout even though all three
            // lookups succeeded.
            return new ItemImageReceiveBinding((RelativeLayout) rootView, header, image, timeTv);
        }
        // For example, with header found and image absent, id is R.id.image here and time_tv is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
