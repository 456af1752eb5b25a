/*
 * Binds the activity_combine_h5 layout: a ConstraintLayout root containing one required
 * FragmentContainerView. inflate builds the tree and passes it to bind, which looks up the
 * container by id and either returns the binding or throws with the container's resource name.
 * Callers use the h5FragmentContainer field to reach the view that hosts fragments.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCombineH5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FragmentContainerView; fragments are placed into it through its id, and this field gives
     * direct access to the view itself.
     */
    @NonNull
    public final FragmentContainerView h5FragmentContainer;

    private ActivityCombineH5Binding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView h5FragmentContainer) {
        this.rootView = rootView;
        this.h5FragmentContainer = h5FragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCombineH5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root has no container-derived layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCombineH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent affects only layout params; the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_combine_h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCombineH5Binding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // There is a single lookup, so reaching the code after this block means id is always
        // R.id.h5FragmentContainer.
        missingId: {
            id = R.id.h5FragmentContainer;
            FragmentContainerView h5FragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (h5FragmentContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check; any other root type throws
            // ClassCastException.
            return new ActivityCombineH5Binding((ConstraintLayout) rootView, h5FragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
