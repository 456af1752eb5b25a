/*
 * Binds a LinearLayout-rooted list row holding an ImageView with id iv_history_tag and two
 * TextViews, tv_add and tv_keyword. inflate builds super_search_listitem and delegates to bind,
 * which resolves the three children in that order and constructs the binding only when all are
 * present. Unlike some other bindings here, the root is not exposed as a public field, only
 * through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperSearchListitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHistoryTag;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvKeyword;

    private SuperSearchListitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistoryTag,
            @NonNull TextView tvAdd, @NonNull TextView tvKeyword) {
        this.rootView = rootView;
        this.ivHistoryTag = ivHistoryTag;
        this.tvAdd = tvAdd;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperSearchListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is deferred to addView so the parent only contributes layout parameters during
     * inflation; attachToParent true requires a non-null parent.
     */
    @NonNull
    public static SuperSearchListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_search_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperSearchListitemBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress; when tv_add is missing, say, the break leaves
        // id at R.id.tv_add and tv_keyword is never searched.
        int id;
        missingId: {
            id = R.id.iv_history_tag;
            ImageView ivHistoryTag = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryTag == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_keyword;
            TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeeded, so a wrong root type
            // is reported after, not before, the missing-view checks.
            return new SuperSearchListitemBinding((LinearLayout) rootView, ivHistoryTag, tvAdd, tvKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
