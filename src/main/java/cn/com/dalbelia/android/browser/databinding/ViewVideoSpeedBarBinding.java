/*
 * Binds view_video_speed_bar: a ConstraintLayout root with one LinearLayout child under
 * R.id.container. inflate creates the tree and delegates to bind. bind returns the binding, or
 * throws NullPointerException naming the id when that child is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewVideoSpeedBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewVideoSpeedBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoSpeedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoSpeedBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and the view is attached below. So
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View view = inflater.inflate(R.layout.view_video_speed_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVideoSpeedBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root view throws
            // ClassCastException.
            return new ViewVideoSpeedBarBinding((ConstraintLayout) rootView, container);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
