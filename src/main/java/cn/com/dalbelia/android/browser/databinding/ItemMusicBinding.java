/*
 * Gives typed access to the item_music layout: a RelativeLayout root with a selection image and
 * text views for duration and name. Both inflate overloads create the row and pass it to bind.
 * bind looks up music_iv_selected, music_tv_duration and music_tv_name in that order and stores
 * them in final fields. The first id it cannot find ends binding with a NullPointerException.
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

public final class ItemMusicBinding implements ViewBinding {
    /**
     * The row's top view, kept private and exposed through getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView musicIvSelected;

    @NonNull
    public final TextView musicTvDuration;

    @NonNull
    public final TextView musicTvName;

    private ItemMusicBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView musicIvSelected, @NonNull TextView musicTvDuration,
            @NonNull TextView musicTvName) {
        this.rootView = rootView;
        this.musicIvSelected = musicIvSelected;
        this.musicTvDuration = musicTvDuration;
        this.musicTvName = musicTvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is built without a parent and without attaching, so its root layout_ attributes
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated row as the returned view; the parent, when present, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        // Requesting attachment with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each id is saved before its lookup. If the selection image and duration are found but
        // music_tv_name is not, id is R.id.music_tv_name at the break.
        missingId: {
            id = R.id.music_iv_selected;
            ImageView musicIvSelected = ViewBindings.findChildViewById(rootView, id);
            if (musicIvSelected == null) {
                break missingId;
            }

            id = R.id.music_tv_duration;
            TextView musicTvDuration = ViewBindings.findChildViewById(rootView, id);
            if (musicTvDuration == null) {
                break missingId;
            }

            id = R.id.music_tv_name;
            TextView musicTvName = ViewBindings.findChildViewById(rootView, id);
            if (musicTvName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new ItemMusicBinding((RelativeLayout) rootView, musicIvSelected,
                    musicTvDuration, musicTvName);
        }
        // Only a failed lookup reaches here; its id is shown by resource name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
