/*
 * Binds the view_community_square_vote layout: an arrow image, a divider, a hot-vote image and two
 * included sub-layouts. Each included view is wrapped in its own
 * ViewCommunitySquareVoteRightBinding, so callers reach the nested views through rightLayout1 and
 * rightLayout2. inflate adds the layout into a parent and binds that parent. bind finds the
 * top-level views in order and binds each included root as soon as it is found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunitySquareVoteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView hotVoteIv;

    /**
     * These fields hold nested bindings rather than views; the included root itself is reached
     * through their getRoot.
     */
    @NonNull
    public final ViewCommunitySquareVoteRightBinding rightLayout1;

    @NonNull
    public final ViewCommunitySquareVoteRightBinding rightLayout2;

    private ViewCommunitySquareVoteBinding(@NonNull View rootView, @NonNull ImageView arrowIv,
                                           @NonNull View divider, @NonNull ImageView hotVoteIv,
                                           @NonNull ViewCommunitySquareVoteRightBinding rightLayout1,
                                           @NonNull ViewCommunitySquareVoteRightBinding rightLayout2) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.divider = divider;
        this.hotVoteIv = hotVoteIv;
        this.rightLayout1 = rightLayout1;
        this.rightLayout2 = rightLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunitySquareVoteBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // A null parent is rejected here, since the annotation does not guard against it at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are attached to the parent, so bind searches the parent for both the
        // plain views and the include roots.
        inflater.inflate(R.layout.view_community_square_vote, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunitySquareVoteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hot_vote_iv;
            ImageView hotVoteIv = ViewBindings.findChildViewById(rootView, id);
            if (hotVoteIv == null) {
                break missingId;
            }

            // The include's own ID locates the root of the included layout; its children are then
            // found by the nested bind, not by this method.
            id = R.id.rightLayout1;
            View rightLayout1;
            rightLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout1 == null) {
                break missingId;
            }
            // A child missing inside the include makes the nested bind throw with that child's ID.
            // The nested bind also casts this view to ConstraintLayout.
            ViewCommunitySquareVoteRightBinding binding_rightLayout1 = ViewCommunitySquareVoteRightBinding.bind(rightLayout1);

            // rightLayout1 is bound before rightLayout2 is looked up, so a fault inside the first
            // include is reported even when the second is absent.
            id = R.id.rightLayout2;
            View rightLayout2;
            rightLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout2 == null) {
                break missingId;
            }
            ViewCommunitySquareVoteRightBinding binding_rightLayout2 = ViewCommunitySquareVoteRightBinding.bind(rightLayout2);

            return new ViewCommunitySquareVoteBinding(rootView, arrowIv, divider, hotVoteIv,
                    binding_rightLayout1, binding_rightLayout2);
        }
        // This message covers only the top-level IDs; failures inside an include surface from the
        // nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
