/*
 * Gives typed access to the views of the item_home_rec_loading layout so callers need no id
 * lookups of their own. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds the hint text view and the progress bar by id, in that order, and then
 * builds the binding. If a view is absent, bind throws a NullPointerException that names its id.
 * The root RelativeLayout is held twice, as rootView and as xlistviewFooterContent, so both fields
 * point to the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind gets it by casting the root, not by looking up a child.
     */
    @NonNull
    public final RelativeLayout xlistviewFooterContent;

    @NonNull
    public final TextView xlistviewFooterHintTextview;

    @NonNull
    public final ProgressBar xlistviewFooterProgressbar;

    private ItemHomeRecLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout xlistviewFooterContent,
            @NonNull TextView xlistviewFooterHintTextview,
            @NonNull ProgressBar xlistviewFooterProgressbar) {
        this.rootView = rootView;
        this.xlistviewFooterContent = xlistviewFooterContent;
        this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
        this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to build layout params for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params.
        // Attaching happens below through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_rec_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecLoadingBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            // This cast is unchecked and comes before any lookup, so a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-id message.
            RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

            id = R.id.xlistview_footer_hint_textview;
            TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_progressbar;
            ProgressBar xlistviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterProgressbar == null) {
                break missingId;
            }

            return new ItemHomeRecLoadingBinding((RelativeLayout) rootView, xlistviewFooterContent,
                    xlistviewFooterHintTextview, xlistviewFooterProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
