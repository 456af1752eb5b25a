/*
 * Holds an inflated item_car_serial_ask_other_comment layout: a ConstraintLayout root with an
 * ImageFilterView avatar and a TextView comment. bind resolves both by id and then calls the
 * private constructor, so each field of an instance is non-null; both inflate overloads end in
 * bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialAskOtherCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView avatar;

    @NonNull
    public final TextView comment;

    private ItemCarSerialAskOtherCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView avatar,
                                                @NonNull TextView comment) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.comment = comment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarSerialAskOtherCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater ignores the root's layout_ attributes until the caller
        // adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSerialAskOtherCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_car_serial_ask_other_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarSerialAskOtherCommentBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // avatar is checked first, so when both ids are absent the error names avatar.
            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ItemCarSerialAskOtherCommentBinding((ConstraintLayout) rootView, avatar,
                    comment);
        }
        // The id left in id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
