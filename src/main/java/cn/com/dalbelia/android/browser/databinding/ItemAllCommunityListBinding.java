/*
 * Binds the item_all_community_list layout, whose root is an AllCommunityItemView with no child
 * views captured. inflate creates the view, optionally attaches it to parent, and bind wraps it.
 * getRoot is the only access to the view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.AllCommunityItemView;

/**
 * 全部社区列表Item
 */
public final class ItemAllCommunityListBinding implements ViewBinding {
    @NonNull
    private final AllCommunityItemView rootView;

    private ItemAllCommunityListBinding(@NonNull AllCommunityItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AllCommunityItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCommunityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_all_community_list, parent, false);
        // When attaching is requested, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCommunityListBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the given root is not an AllCommunityItemView.
        return new ItemAllCommunityListBinding((AllCommunityItemView) rootView);
    }
}
