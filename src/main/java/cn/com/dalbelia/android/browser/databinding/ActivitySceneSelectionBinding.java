/*
 * Binds the activity_scene_selection layout, whose root is itself a FragmentContainerView, so bind
 * does no child lookups: it casts the root and stores it twice, as rootView and as
 * fragmentContainer.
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

public final class ActivitySceneSelectionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivitySceneSelectionBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySceneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySceneSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps root as the inflated container rather than
        // parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scene_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySceneSelectionBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check the binding would hold null in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView, so getRoot() and fragmentContainer return the one container.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new ActivitySceneSelectionBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
