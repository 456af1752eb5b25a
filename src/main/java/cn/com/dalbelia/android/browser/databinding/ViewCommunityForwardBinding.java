/*
 * Binds the six views of the view_community_forward layout to typed fields: text views, a
 * CommunityMultiPicFootView, a CommunityUserView and two ConstraintLayout Guideline objects.
 * inflate attaches the layout into a required parent and binds that parent as the root. bind looks
 * each ID up among the root's descendants in a fixed order. It builds the binding only when all
 * six are found, otherwise it throws naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;

public final class ViewCommunityForwardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final CommunityMultiPicFootView footView;

    @NonNull
    public final AppCompatTextView forwardTv;

    /**
     * A Guideline is itself a View in the hierarchy, so it is found by the same child lookup as
     * the visible widgets and must carry its ID in the layout.
     */
    @NonNull
    public final Guideline gEnd;

    @NonNull
    public final Guideline gStart;

    @NonNull
    public final CommunityUserView userView;

    /**
     * Private, so bind is the only caller, and each argument has been checked for null before it
     * arrives.
     */
    private ViewCommunityForwardBinding(@NonNull View rootView, @NonNull TextView contentTv,
            @NonNull CommunityMultiPicFootView footView, @NonNull AppCompatTextView forwardTv,
            @NonNull Guideline gEnd, @NonNull Guideline gStart,
            @NonNull CommunityUserView userView) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.footView = footView;
        this.forwardTv = forwardTv;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.userView = userView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The parent receives the inflated views and becomes the root, so inflate cannot work
        // without it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to the parent immediately; calling inflate twice on one parent adds a second
        // set of these views.
        inflater.inflate(R.layout.view_community_forward, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityForwardBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so after a break id identifies the view that was
        // not found, and later views are not searched.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.foot_view;
            CommunityMultiPicFootView footView = ViewBindings.findChildViewById(rootView, id);
            if (footView == null) {
                break missingId;
            }

            id = R.id.forward_tv;
            // The generic lookup casts at this assignment, so a view with forward_tv that is not
            // an AppCompatTextView throws ClassCastException.
            AppCompatTextView forwardTv = ViewBindings.findChildViewById(rootView, id);
            if (forwardTv == null) {
                break missingId;
            }

            id = R.id.g_end;
            Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
            if (gEnd == null) {
                break missingId;
            }

            id = R.id.g_start;
            Guideline gStart = ViewBindings.findChildViewById(rootView, id);
            if (gStart == null) {
                break missingId;
            }

            id = R.id.user_view;
            CommunityUserView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // gEnd and gStart share the Guideline type, so passing them in swapped order would
            // compile and silently bind each field to the other guideline.
            return new ViewCommunityForwardBinding(rootView, contentTv, footView, forwardTv, gEnd,
                    gStart, userView);
        }
        // Example: if content_tv, foot_view and forward_tv are present but g_end is not, id is
        // R.id.g_end, and the message ends with id/g_end.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
