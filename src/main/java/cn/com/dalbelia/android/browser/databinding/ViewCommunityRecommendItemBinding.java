/*
 * Binds the three views of view_community_recommend_item: a name TextView, a content LinearLayout
 * and a logo ImageView. inflate adds the layout into a required parent and binds that parent,
 * while bind checks the three IDs in order and throws, naming the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityRecommendItemBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent, not a root created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView communityNameTv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final ImageView logoIv;

    private ViewCommunityRecommendItemBinding(@NonNull View rootView,
                                              @NonNull TextView communityNameTv,
                                              @NonNull LinearLayout contentLl,
                                              @NonNull ImageView logoIv) {
        this.rootView = rootView;
        this.communityNameTv = communityNameTv;
        this.contentLl = contentLl;
        this.logoIv = logoIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly, since the annotation alone does not prevent one at
        // run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent attaches the inflated views to it, so the parent is the view bind must
        // search.
        inflater.inflate(R.layout.view_community_recommend_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityRecommendItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the failure path below knows which view was missing;
        // a null at logo_iv, for example, means the first two were found.
        missingId: {
            id = R.id.community_name_tv;
            TextView communityNameTv = ViewBindings.findChildViewById(rootView, id);
            if (communityNameTv == null) {
                break missingId;
            }

            id = R.id.contentLl;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            return new ViewCommunityRecommendItemBinding(rootView, communityNameTv, contentLl,
                    logoIv);
        }
        // The resource name gives a readable ID in the message instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
