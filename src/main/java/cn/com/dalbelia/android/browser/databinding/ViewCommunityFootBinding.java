/*
 * Binds the three footer views of the view_community_foot layout, typed as LoadingFootView,
 * NoCommentFooter and NoMoreFooter, to public fields. inflate attaches the layout into a required
 * parent and binds that parent as the root. bind finds each footer among the root's descendants in
 * a fixed order, and throws naming the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.view.LoadingFootView;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

public final class ViewCommunityFootBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingFootView loadingFooter;

    /**
     * The field and layout ID are noDataFooter, while the type is NoCommentFooter; the view with
     * this ID must be that class or a subclass.
     */
    @NonNull
    public final NoCommentFooter noDataFooter;

    @NonNull
    public final NoMoreFooter noMoreFooter;

    private ViewCommunityFootBinding(@NonNull View rootView,
            @NonNull LoadingFootView loadingFooter, @NonNull NoCommentFooter noDataFooter,
            @NonNull NoMoreFooter noMoreFooter) {
        this.rootView = rootView;
        this.loadingFooter = loadingFooter;
        this.noDataFooter = noDataFooter;
        this.noMoreFooter = noMoreFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The footers are attached directly into the parent and the parent becomes the root, so a
        // null parent is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to a non-null parent means repeated calls on one parent add the three footers
        // again.
        inflater.inflate(R.layout.view_community_foot, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityFootBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the footer that was missing.
        // Only the first missing footer is reported.
        missingId: {
            id = R.id.loadingFooter;
            LoadingFootView loadingFooter = ViewBindings.findChildViewById(rootView, id);
            if (loadingFooter == null) {
                break missingId;
            }

            id = R.id.noDataFooter;
            // The generic lookup casts at this assignment, so a view with this ID of another class
            // throws ClassCastException instead of reaching the missing-ID message.
            NoCommentFooter noDataFooter = ViewBindings.findChildViewById(rootView, id);
            if (noDataFooter == null) {
                break missingId;
            }

            id = R.id.noMoreFooter;
            NoMoreFooter noMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (noMoreFooter == null) {
                break missingId;
            }

            return new ViewCommunityFootBinding(rootView, loadingFooter, noDataFooter, noMoreFooter);
        }
        // Example: if loadingFooter and noDataFooter are found but noMoreFooter is not, id is
        // R.id.noMoreFooter, and the message ends with id/noMoreFooter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
