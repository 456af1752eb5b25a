/*
 * Binds a layout with a LinearLayout root to its single ListView. The inflate overloads create the
 * tree and hand it to bind, which throws with the resource name when the ListView cannot be found.
 * A returned instance therefore always holds a non-null list.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAlbumListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView libAlbumList;

    private LibAlbumListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView libAlbumList
    ) {
        this.rootView = rootView;
        this.libAlbumList = libAlbumList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAlbumListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAlbumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so a given parent only sets layout params; attachment is then
        // controlled by attachToParent, and parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.lib_album_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAlbumListLayoutBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // Only one lookup runs, so a failure can only report lib_album_list. The root is cast to
        // LinearLayout only after that lookup succeeds.
        missingId: {
            id = R.id.lib_album_list;
            ListView libAlbumList = ViewBindings.findChildViewById(rootView, id);
            if (libAlbumList == null) {
                break missingId;
            }

            return new LibAlbumListLayoutBinding((LinearLayout) rootView, libAlbumList);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
