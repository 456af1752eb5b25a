/*
 * Holds typed references to the six views of the view_community_expert layout, so callers skip
 * repeated ID lookups. inflate adds the layout's views straight into a required parent and then
 * hands that parent to bind, which makes the parent the binding's root. bind looks each required
 * ID up among the root's descendants in a fixed order. It builds the binding only when all six are
 * found; otherwise it throws, naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityExpertBinding implements ViewBinding {
    /**
     * Returned by getRoot. After inflate this is the parent that was passed in, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final View helpView;

    @NonNull
    public final ImageView iconTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewCommunityExpertBinding(@NonNull View rootView, @NonNull ImageView avatarIv,
            @NonNull TextView followTv, @NonNull View helpView, @NonNull ImageView iconTv,
            @NonNull TextView nameTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.followTv = followTv;
        this.helpView = helpView;
        this.iconTv = iconTv;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityExpertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout's views are attached directly into the parent, which then serves as root, so
        // a null parent is rejected before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so calling this twice on one
        // parent adds a second set of these views.
        inflater.inflate(R.layout.view_community_expert, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityExpertBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so after a break id still holds the ID that was
        // not found. findChildViewById skips rootView itself and searches only its children, and
        // the block stops at the first miss.
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.help_view;
            View helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) {
                break missingId;
            }

            id = R.id.icon_tv;
            ImageView iconTv = ViewBindings.findChildViewById(rootView, id);
            if (iconTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ViewCommunityExpertBinding(rootView, avatarIv, followTv, helpView, iconTv,
                    nameTv, titleTv);
        }
        // Example: if avatar_iv is found but follow_tv is not, id here is R.id.follow_tv, and the
        // message ends with id/follow_tv from the package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
