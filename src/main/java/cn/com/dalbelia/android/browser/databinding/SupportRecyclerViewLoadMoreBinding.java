/*
 * Binds a ProgressBar and a TextView found among the children of a caller-supplied parent,
 * treating that parent as the root. inflate requires that parent, inflates
 * support_recycler_view_load_more into it with attachment, and binds against the parent, so
 * getRoot returns the parent itself.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SupportRecyclerViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoadMoreMessage;

    private SupportRecyclerViewLoadMoreBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvLoadMoreMessage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvLoadMoreMessage = tvLoadMoreMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportRecyclerViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check gives a clear
        // NullPointerException before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to a non-null parent, which is why there
        // is no attachToParent flag and no separate addView.
        inflater.inflate(R.layout.support_recycler_view_load_more, parent);
        return bind(parent);
    }

    @NonNull
    public static SupportRecyclerViewLoadMoreBinding bind(@NonNull View rootView) {
        // Holds the id being searched; if progress_bar is missing, id stays R.id.progress_bar and
        // tv_load_more_message is never looked up.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_load_more_message;
            TextView tvLoadMoreMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMoreMessage == null) {
                break missingId;
            }

            // No cast: rootView is kept as a plain View, so bind accepts any parent that holds
            // both children.
            return new SupportRecyclerViewLoadMoreBinding(rootView, progressBar, tvLoadMoreMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
