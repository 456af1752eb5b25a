/*
 * Wraps the activity_my_works layout, whose root is a FragmentContainerView, and exposes that root
 * under two fields. inflate builds the view tree and hands its root to bind, which checks it for
 * null and casts it; no child views are looked up, so there is no missing-view error.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ActivityMyWorksBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView, because bind assigns both from the one root view.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityMyWorksBinding(@NonNull FragmentContainerView rootView,
                                   @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attaching is left to
        // the addView below; with attachToParent true and a null parent, that addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyWorksBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the fragment container.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        // A root that is not a FragmentContainerView fails here with ClassCastException.
        return new ActivityMyWorksBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
