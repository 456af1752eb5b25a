/*
 * Wraps the item_my_notifications layout in a holder of eight child views plus its
 * ConstraintLayout root: an avatar, text views for content, name, refer and time, an
 * ImageFilterView image, its FrameLayout image container and a play icon. Both inflate overloads
 * create the tree and pass it to bind. bind looks up every child by id in a fixed order and stores
 * each one in a final field. If any lookup fails, a NullPointerException names the missing id, so
 * callers never receive a partial holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ItemMyNotificationsBinding implements ViewBinding {
    /**
     * The layout's top view, reachable only through getRoot and cast to ConstraintLayout by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserAvatarView avatar;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final ImageFilterView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final AppCompatTextView refer;

    @NonNull
    public final AppCompatTextView time;

    private ItemMyNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull UserAvatarView avatar, @NonNull AppCompatTextView content,
            @NonNull ImageFilterView image, @NonNull FrameLayout imageContainer,
            @NonNull AppCompatTextView name, @NonNull ImageView playIcon,
            @NonNull AppCompatTextView refer, @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.image = image;
        this.imageContainer = imageContainer;
        this.name = name;
        this.playIcon = playIcon;
        this.refer = refer;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item without a parent, so it is not attached and the inflater cannot resolve
        // the root's layout_ attributes against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater itself, so the return value stays the item root;
        // the parent only provides layout params.
        View root = inflater.inflate(R.layout.item_my_notifications, parent, false);
        // This branch requires a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order avatar, content, image, image_container, name, play_icon,
        // refer, time, and each first stores its id. If everything up to image_container is found
        // but name is absent, id is R.id.name at the break and play_icon, refer and time are never
        // searched.
        missingId: {
            id = R.id.avatar;
            UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The view at R.id.image must be an ImageFilterView for this typed result to hold; a
            // plain image view at that id breaks the assignment.
            id = R.id.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.refer;
            AppCompatTextView refer = ViewBindings.findChildViewById(rootView, id);
            if (refer == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root and throws ClassCastException otherwise, even
            // when all eight children are present.
            return new ItemMyNotificationsBinding((ConstraintLayout) rootView, avatar, content,
                    image, imageContainer, name, playIcon, refer, time);
        }
        // Only the break path arrives here; the id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
