/*
 * Binds a RelativeLayout-rooted layout that pairs a RecyclerView with a LinearLayout, an inner
 * RelativeLayout, a title TextView and an ImageView. Either inflate overload builds
 * super_list_sharelayout and hands the root to bind, which searches for five children in a fixed
 * order and casts the root once as cardShareLayout. A binding is built only when all five are
 * found; otherwise the id of the first missing one is reported in a NullPointerException.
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

public final class SuperListSharelayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView cardRecycle;

    /**
     * Same object as rootView, filled by casting the root rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout cardShareLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RelativeLayout relatLayout;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final ImageView superTitle;

    private SuperListSharelayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView cardRecycle,
            @NonNull RelativeLayout cardShareLayout, @NonNull LinearLayout linearLayout2,
            @NonNull RelativeLayout relatLayout, @NonNull TextView shareTitle, @NonNull ImageView superTitle) {
        this.rootView = rootView;
        this.cardRecycle = cardRecycle;
        this.cardShareLayout = cardShareLayout;
        this.linearLayout2 = linearLayout2;
        this.relatLayout = relatLayout;
        this.shareTitle = shareTitle;
        this.superTitle = superTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperListSharelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so layout parameters can be derived for the root; attaching is
     * done separately with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static SuperListSharelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_list_sharelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperListSharelayoutBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched for; if linearLayout2 is missing, for instance,
        // id still holds R.id.linearLayout2 at the break and relat_layout, share_title and
        // super_title are never looked up.
        int id;
        missingId: {
            id = R.id.card_recycle;
            RecyclerView cardRecycle = ViewBindings.findChildViewById(rootView, id);
            if (cardRecycle == null) {
                break missingId;
            }

            // Cast after card_recycle is found, so a root of the wrong type raises
            // ClassCastException only when that first lookup has already succeeded.
            RelativeLayout cardShareLayout = (RelativeLayout) rootView;

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.relat_layout;
            RelativeLayout relatLayout = ViewBindings.findChildViewById(rootView, id);
            if (relatLayout == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.super_title;
            ImageView superTitle = ViewBindings.findChildViewById(rootView, id);
            if (superTitle == null) {
                break missingId;
            }

            return new SuperListSharelayoutBinding((RelativeLayout) rootView, cardRecycle, cardShareLayout,
                    linearLayout2, relatLayout, shareTitle, superTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
