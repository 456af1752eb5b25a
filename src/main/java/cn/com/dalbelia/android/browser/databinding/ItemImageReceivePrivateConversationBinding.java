/*
 * Turns the item_image_receive_private_conversation layout into a binding over a RelativeLayout
 * root. It resolves the same three ids as ItemImageReceiveBinding (header, image and time_tv) but
 * requires header to be a UserAvatarView rather than an ImageView, so a layout whose header is
 * another view class makes bind throw ClassCastException. inflate builds the tree and hands its
 * root to bind, which throws naming the first missing id.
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
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;
import cn.com.fentara.android.common.widget.RoundCornerImageView;

/**
 * View binding for {@code R.layout.item_image_receive_private_conversation}.
 */
public final class ItemImageReceivePrivateConversationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed UserAvatarView; the lookup for R.id.header succeeds only if the view there is that
     * class or a subclass.
     */
    @NonNull
    public final UserAvatarView header;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final TextView timeTv;

    private ItemImageReceivePrivateConversationBinding(@NonNull RelativeLayout rootView,
            @NonNull UserAvatarView header, @NonNull RoundCornerImageView image,
            @NonNull TextView timeTv) {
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
    public static ItemImageReceivePrivateConversationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageReceivePrivateConversationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root rather than parent, and bind
        // receives that root. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_image_receive_private_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageReceivePrivateConversationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.header;
            UserAvatarView header = ViewBindings.findChildViewById(rootView, id);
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

            // All three lookups succeeded; the cast still requires the root to be a
            // RelativeLayout.
            return new ItemImageReceivePrivateConversationBinding((RelativeLayout) rootView, header,
                    image, timeTv);
        }
        // For example, if header is found but image is absent, id holds R.id.image here and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
