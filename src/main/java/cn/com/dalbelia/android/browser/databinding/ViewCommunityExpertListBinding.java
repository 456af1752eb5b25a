/*
 * Binds the view_community_expert_list layout's RecyclerView and title TextView to typed fields.
 * inflate attaches the layout to a required parent and binds that parent, so getRoot returns the
 * parent. bind checks expert_rv first and then expert_title_tv, and throws naming whichever of
 * them is missing first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityExpertListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView expertRv;

    @NonNull
    public final TextView expertTitleTv;

    private ViewCommunityExpertListBinding(@NonNull View rootView,
            @NonNull RecyclerView expertRv, @NonNull TextView expertTitleTv) {
        this.rootView = rootView;
        this.expertRv = expertRv;
        this.expertTitleTv = expertTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityExpertListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout's views go straight into the parent, and the parent becomes the root, so
        // inflate cannot proceed without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_community_expert_list, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityExpertListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that the failure path can name the missing view. If
        // both views are missing, only expert_rv is reported, because the block breaks at the
        // first miss.
        missingId: {
            id = R.id.expert_rv;
            RecyclerView expertRv = ViewBindings.findChildViewById(rootView, id);
            if (expertRv == null) {
                break missingId;
            }

            id = R.id.expert_title_tv;
            TextView expertTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (expertTitleTv == null) {
                break missingId;
            }

            return new ViewCommunityExpertListBinding(rootView, expertRv, expertTitleTv);
        }
        // getResourceName turns the int ID back into its package:type/entry name, so the message
        // reads, for example, ending in id/expert_title_tv instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
