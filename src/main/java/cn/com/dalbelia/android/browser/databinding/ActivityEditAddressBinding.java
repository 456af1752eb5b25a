/*
 * Binds the activity_edit_address layout, whose root view is itself the FragmentContainerView, so
 * bind performs no child lookups. Both rootView and fragmentContainer refer to that same instance.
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

public final class ActivityEditAddressBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityEditAddressBinding(@NonNull FragmentContainerView rootView,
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
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings there is no id search, so the only failures are a null root,
     * rejected explicitly, and a root of another type, which fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the container itself, so this cast reuses rootView instead of searching for
        // a child.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new ActivityEditAddressBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
