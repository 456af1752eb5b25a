/*
 * Binds the item_home_rec_status layout. Its RelativeLayout root is exposed both by getRoot and as
 * xlistviewFooterContent, and one TextView is found by id beneath it. The inflate overloads
 * produce the root from the layout and hand it to bind. bind performs the single lookup and throws
 * a NullPointerException naming the id when the text view is absent.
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

public final class ItemHomeRecStatusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout xlistviewFooterContent;

    @NonNull
    public final TextView xlistviewFooterHintTextview;

    private ItemHomeRecStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout xlistviewFooterContent,
            @NonNull TextView xlistviewFooterHintTextview) {
        this.rootView = rootView;
        this.xlistviewFooterContent = xlistviewFooterContent;
        this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and false. The returned root is
        // detached and carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_rec_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecStatusBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than the missing-id message.
            RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

            id = R.id.xlistview_footer_hint_textview;
            TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterHintTextview == null) {
                break missingId;
            }

            return new ItemHomeRecStatusBinding((RelativeLayout) rootView, xlistviewFooterContent,
                    xlistviewFooterHintTextview);
        }
        // Reached only through the break. Since there is a single lookup, id always equals
        // R.id.xlistview_footer_hint_textview here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
