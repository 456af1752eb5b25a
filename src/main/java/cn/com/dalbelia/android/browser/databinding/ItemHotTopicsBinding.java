/*
 * Turns the item_hot_topics layout into a typed holder of five views under a ConstraintLayout
 * root. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves each required view by id in declaration order and stops at the first absent one,
 * throwing with that id's resource name. A binding is only built once all five lookups succeed, so
 * its fields can be read without null checks.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * View binding for {@code R.layout.item_hot_topics}.
 */
public final class ItemHotTopicsBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view to add to a parent when inflate was called without
     * attaching, and the public fields are views found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hot;

    @NonNull
    public final AppCompatImageView tagIconIv;

    @NonNull
    public final AppCompatTextView topicInfo;

    @NonNull
    public final AppCompatTextView topicName;

    @NonNull
    public final AppCompatTextView topicPosition;

    private ItemHotTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hot,
            @NonNull AppCompatImageView tagIconIv, @NonNull AppCompatTextView topicInfo,
            @NonNull AppCompatTextView topicName, @NonNull AppCompatTextView topicPosition) {
        this.rootView = rootView;
        this.hot = hot;
        this.tagIconIv = tagIconIv;
        this.topicInfo = topicInfo;
        this.topicName = topicName;
        this.topicPosition = topicPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards means bind receives the inflated
        // root itself; passing true to the inflater would make it return parent instead.
        View root = inflater.inflate(R.layout.item_hot_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTopicsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.hot;
            // findChildViewById is generic, so its result type is inferred from this declaration.
            // A view with this id that is not a TextView throws ClassCastException on this line
            // rather than reaching the null check.
            TextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.tagIconIv;
            AppCompatImageView tagIconIv = ViewBindings.findChildViewById(rootView, id);
            if (tagIconIv == null) {
                break missingId;
            }

            // The ids here are snake_case (topic_info, topic_name, topic_position) while the
            // fields are camelCase, so renaming an id in the layout means changing the constant
            // here, not the field.
            id = R.id.topic_info;
            AppCompatTextView topicInfo = ViewBindings.findChildViewById(rootView, id);
            if (topicInfo == null) {
                break missingId;
            }

            id = R.id.topic_name;
            AppCompatTextView topicName = ViewBindings.findChildViewById(rootView, id);
            if (topicName == null) {
                break missingId;
            }

            id = R.id.topic_position;
            AppCompatTextView topicPosition = ViewBindings.findChildViewById(rootView, id);
            if (topicPosition == null) {
                break missingId;
            }

            // Every local has passed its null check; the cast still requires the root to be a
            // ConstraintLayout.
            return new ItemHotTopicsBinding((ConstraintLayout) rootView, hot, tagIconIv,
                    topicInfo, topicName, topicPosition);
        }
        // If hot, tagIconIv and topic_info are found but topic_name is not, id still holds
        // R.id.topic_name at the break. The message names topic_name, and topic_position is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
