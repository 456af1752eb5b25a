/*
 * Binds a list row layout whose root is a RelativeLayout to typed fields for two ImageViews and
 * one TextView. The inflate overloads produce the view tree and pass it to bind. bind looks up the
 * three children in a fixed order and either returns an object with every field set or throws,
 * naming the first id it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAlbumListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView libAlbumListItemImage;

    @NonNull
    public final TextView libAlbumListItemName;

    @NonNull
    public final ImageView libAlbumListItemRight;

    private LibAlbumListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView libAlbumListItemImage, @NonNull TextView libAlbumListItemName,
            @NonNull ImageView libAlbumListItemRight) {
        this.rootView = rootView;
        this.libAlbumListItemImage = libAlbumListItemImage;
        this.libAlbumListItemName = libAlbumListItemName;
        this.libAlbumListItemRight = libAlbumListItemRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so a given parent only provides layout params; the
        // attach step below depends on attachToParent alone, and parent must be non-null when it
        // is true.
        View root = inflater.inflate(R.layout.lib_album_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAlbumListItemBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // The id variable is set before each lookup, so a break leaves it at the view that was
        // missing. If the name TextView is the first one absent, the message names
        // lib_album_list_item_name, and the lookup of the right-hand image is never reached.
        missingId: {
            id = R.id.lib_album_list_item_image;
            ImageView libAlbumListItemImage = ViewBindings.findChildViewById(rootView, id);
            if (libAlbumListItemImage == null) {
                break missingId;
            }

            id = R.id.lib_album_list_item_name;
            TextView libAlbumListItemName = ViewBindings.findChildViewById(rootView, id);
            if (libAlbumListItemName == null) {
                break missingId;
            }

            id = R.id.lib_album_list_item_right;
            ImageView libAlbumListItemRight = ViewBindings.findChildViewById(rootView, id);
            if (libAlbumListItemRight == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new LibAlbumListItemBinding((RelativeLayout) rootView, libAlbumListItemImage,
                    libAlbumListItemName, libAlbumListItemRight);
        }
        // Reached only by a break; getResourceName turns the saved id into its full resource name
        // so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
