/*
 * Wraps the item_message_center_conversation layout in a holder that keeps its root and six child
 * views in final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and stores the results, so callers read the fields
 * directly with no further lookups. If any child is absent, bind throws rather than returning a
 * partly filled holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ItemMessageCenterConversationBinding implements ViewBinding {
    /**
     * The layout's top view, handed out through getRoot; bind fills it from the same view it
     * searches.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserAvatarView avatar;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final ImageView itemRedDot;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView name;

    /**
     * This is the same object as rootView, because bind fills both from one cast of the passed
     * view, so it is the layout's own root and not a child.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView time;

    private ItemMessageCenterConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull UserAvatarView avatar, @NonNull AppCompatTextView count,
            @NonNull ImageView itemRedDot, @NonNull AppCompatTextView message,
            @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.count = count;
        this.itemRedDot = itemRedDot;
        this.message = message;
        this.name = name;
        this.root = root;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageCenterConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays unattached and the inflater has no parent to
        // resolve the root's layout_ attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageCenterConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so that the parent still supplies layout params and the
        // call returns the row root; with true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_message_center_conversation, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageCenterConversationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves the id of the first
        // missing view. For example, if avatar and count are found but item_red_dot is not, the
        // error names item_red_dot and the later views are never searched.
        missingId: {
            id = R.id.avatar;
            UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.count;
            AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.item_red_dot;
            ImageView itemRedDot = ViewBindings.findChildViewById(rootView, id);
            if (itemRedDot == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast runs before the time lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when time is also missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemMessageCenterConversationBinding((ConstraintLayout) rootView, avatar,
                    count, itemRedDot, message, name, root, time);
        }
        // Only a break reaches this point; the numeric id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
