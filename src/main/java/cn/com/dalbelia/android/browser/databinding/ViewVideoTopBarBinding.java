/*
 * Binds view_video_top_bar, a ConstraintLayout holding seven required children: a
 * NewHomeAiEntryView, a CustomDrawableSizeTextView, back and more ImageViews, a constraint
 * Barrier, and a search LinearLayout with its TextView. inflate builds the tree and passes it to
 * bind. bind resolves each id in declaration order and stops at the first one that is absent.
 * Callers get either a binding with every field non-null or a NullPointerException naming that id;
 * no partial binding is returned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;

public final class ViewVideoTopBarBinding implements ViewBinding {
    @NonNull
    public final NewHomeAiEntryView aiEntry;

    @NonNull
    public final CustomDrawableSizeTextView aiLook;

    @NonNull
    public final ImageView back;

    /**
     * Barrier is a ConstraintLayout helper, but it is still a View child. It must be present in
     * the layout like any visible widget, or bind fails.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView more;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final TextView searchText;

    /**
     * Kept private and exposed only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ViewVideoTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewHomeAiEntryView aiEntry, @NonNull CustomDrawableSizeTextView aiLook,
            @NonNull ImageView back, @NonNull Barrier barrier, @NonNull ImageView more,
            @NonNull LinearLayout searchBar, @NonNull TextView searchText) {
        this.rootView = rootView;
        this.aiEntry = aiEntry;
        this.aiLook = aiLook;
        this.back = back;
        this.barrier = barrier;
        this.more = more;
        this.searchBar = searchBar;
        this.searchText = searchText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here lets the method decide attachment itself. parent, when given, still supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.view_video_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVideoTopBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The lookups below run in a fixed order. id is reassigned before each one, so after a
            // break it still names the view that failed.
            id = R.id.ai_entry;
            NewHomeAiEntryView aiEntry = ViewBindings.findChildViewById(rootView, id);
            if (aiEntry == null) {
                break missingId;
            }

            id = R.id.ai_look;
            CustomDrawableSizeTextView aiLook = ViewBindings.findChildViewById(rootView, id);
            if (aiLook == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // All seven lookups passed. rootView must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ViewVideoTopBarBinding((ConstraintLayout) rootView, aiEntry, aiLook, back, barrier, more, searchBar, searchText);
        }
        // Example: if ai_entry and ai_look are found but back is not, id is R.id.back here. The
        // message then ends with back's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
