/*
 * Binds the item_all_community_pinyin layout, a ConstraintLayout holding one TextView with id
 * letterTv. inflate produces the view and passes it to bind. bind finds letterTv among the root's
 * descendants and throws a NullPointerException naming the id when it is absent.
 */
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

/**
 * 全部社区拼音字母Item
 */
public final class ItemAllCommunityPinyinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView letterTv;

    private ItemAllCommunityPinyinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView letterTv) {
        this.rootView = rootView;
        this.letterTv = letterTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllCommunityPinyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCommunityPinyinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root. When requested,
        // the root is added to parent by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_all_community_pinyin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCommunityPinyinBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means letterTv was missing, so id still equals
        // R.id.letterTv when the message is built.
        missingId: {
            id = R.id.letterTv;
            TextView letterTv = ViewBindings.findChildViewById(rootView, id);
            if (letterTv == null) {
                break missingId;
            }

            return new ItemAllCommunityPinyinBinding((ConstraintLayout) rootView, letterTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
