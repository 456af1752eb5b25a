/*
 * Binds a RelativeLayout-rooted item view, exposing its title text, three image and text pairs, a
 * table image, an inner LinearLayout and the root itself as final typed fields. inflate builds the
 * tree from super_list_item and passes it to bind, which looks up each child by id in a fixed
 * order and constructs the binding only when every lookup succeeds. The first id that resolves to
 * nothing stops the sequence and is turned into a readable resource name for the exception
 * message, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView favListTitle;

    @NonNull
    public final ImageView ivCarFirst;

    @NonNull
    public final ImageView ivCarSecond;

    @NonNull
    public final ImageView ivCarThird;

    @NonNull
    public final ImageView ivListTable;

    @NonNull
    public final LinearLayout linLayoutNo1;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout relaFavorLayout;

    @NonNull
    public final TextView tvCarFirst;

    @NonNull
    public final TextView tvCarSecond;

    @NonNull
    public final TextView tvCarThird;

    private SuperListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView favListTitle,
            @NonNull ImageView ivCarFirst, @NonNull ImageView ivCarSecond, @NonNull ImageView ivCarThird,
            @NonNull ImageView ivListTable, @NonNull LinearLayout linLayoutNo1,
            @NonNull RelativeLayout relaFavorLayout, @NonNull TextView tvCarFirst, @NonNull TextView tvCarSecond,
            @NonNull TextView tvCarThird) {
        this.rootView = rootView;
        this.favListTitle = favListTitle;
        this.ivCarFirst = ivCarFirst;
        this.ivCarSecond = ivCarSecond;
        this.ivCarThird = ivCarThird;
        this.ivListTable = ivListTable;
        this.linLayoutNo1 = linLayoutNo1;
        this.relaFavorLayout = relaFavorLayout;
        this.tvCarFirst = tvCarFirst;
        this.tvCarSecond = tvCarSecond;
        this.tvCarThird = tvCarThird;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout parameters, then adds the view
     * itself when asked; attachToParent true with a null parent throws from addView.
     */
    @NonNull
    public static SuperListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Leaving this block by break skips the return and falls through to the throw below; for
        // example, if fav_list_title is found but iv_car_first is not, id is left at
        // R.id.iv_car_first, the remaining seven lookups never run, and the message names that
        // view.
        missingId: {
            id = R.id.fav_list_title;
            TextView favListTitle = ViewBindings.findChildViewById(rootView, id);
            if (favListTitle == null) {
                break missingId;
            }

            id = R.id.iv_car_first;
            ImageView ivCarFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivCarFirst == null) {
                break missingId;
            }

            id = R.id.iv_car_second;
            ImageView ivCarSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivCarSecond == null) {
                break missingId;
            }

            id = R.id.iv_car_third;
            ImageView ivCarThird = ViewBindings.findChildViewById(rootView, id);
            if (ivCarThird == null) {
                break missingId;
            }

            id = R.id.iv_list_table;
            ImageView ivListTable = ViewBindings.findChildViewById(rootView, id);
            if (ivListTable == null) {
                break missingId;
            }

            id = R.id.lin_layout_no1;
            LinearLayout linLayoutNo1 = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutNo1 == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root of the wrong type only surfaces as a
            // ClassCastException after the first six children were found.
            RelativeLayout relaFavorLayout = (RelativeLayout) rootView;

            id = R.id.tv_car_first;
            TextView tvCarFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvCarFirst == null) {
                break missingId;
            }

            id = R.id.tv_car_second;
            TextView tvCarSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvCarSecond == null) {
                break missingId;
            }

            id = R.id.tv_car_third;
            TextView tvCarThird = ViewBindings.findChildViewById(rootView, id);
            if (tvCarThird == null) {
                break missingId;
            }

            return new SuperListItemBinding((RelativeLayout) rootView, favListTitle, ivCarFirst, ivCarSecond,
                    ivCarThird, ivListTable, linLayoutNo1, relaFavorLayout, tvCarFirst, tvCarSecond, tvCarThird);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable; it throws its own exception if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
