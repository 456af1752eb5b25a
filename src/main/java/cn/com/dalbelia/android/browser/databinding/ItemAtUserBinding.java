package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

/**
 * Row for an @-mention user with avatar, divider, identity and name views, all required under a
 * ConstraintLayout root.
 */
public final class ItemAtUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserAvatarView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvUserIdentify;

    @NonNull
    public final TextView tvUserName;

    private ItemAtUserBinding(@NonNull ConstraintLayout rootView, @NonNull UserAvatarView avatar,
            @NonNull View divider, @NonNull TextView tvUserIdentify, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.tvUserIdentify = tvUserIdentify;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     *
     * @return A binding to the new view hierarchy.
     *
     */
    @NonNull
    public static ItemAtUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code attachToParent} is {@code true} and
     * {@code parent} is {@code null}.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     * the parent view. If false, {@code parent} is only used to create
     * the correct subclass of LayoutParams for the root view in the XML.
     *
     * @return A binding to the new view hierarchy.
     *
     */
    @NonNull
    public static ItemAtUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_at_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, in the order avatar, divider,
     * tv_user_identify, tv_user_name. Throws ClassCastException if the root or a found view has
     * another type.
     */
    @NonNull
    public static ItemAtUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            // A view with id avatar that is not a UserAvatarView passes the lookup and then fails
            // with ClassCastException at this assignment.
            UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is a plain View, so a view of any class with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_user_identify;
            TextView tvUserIdentify = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdentify == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // All four lookups succeeded, so every @NonNull field gets a non-null view.
            return new ItemAtUserBinding((ConstraintLayout) rootView, avatar, divider,
                    tvUserIdentify, tvUserName);
        }
        // id still holds the id set just before the failed lookup, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
