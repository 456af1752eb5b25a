/*
 * Wraps the car_serial_ict_300_popup_view layout and keeps only its ConstraintLayout root, so bind
 * does no child lookups and cannot report a missing id. Both inflate overloads build the root and
 * pass it straight to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialIct300PopupViewBinding implements ViewBinding {
    /**
     * The only view held. No child of the layout is exposed through a field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CarSerialIct300PopupViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialIct300PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialIct300PopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives LayoutParams only, and it must be non-null when attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.car_serial_ict_300_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialIct300PopupViewBinding bind(@NonNull View rootView) {
        // The parameter is annotated @NonNull, but unchecked callers can still pass null. This
        // throws at once with the parameter name instead of failing later at first use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new CarSerialIct300PopupViewBinding((ConstraintLayout) rootView);
    }
}
