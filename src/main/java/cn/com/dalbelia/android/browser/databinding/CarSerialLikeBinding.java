/*
 * Wraps the car_serial_like layout, with a ConstraintLayout root holding the TextViews change and
 * title and the RecyclerView content, in typed final fields. Both inflate overloads hand the
 * inflated root to bind. bind searches change, content and title in that order and builds the
 * instance only when all three are found, otherwise throwing with the first missing view's
 * resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialLikeBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView change;

    @NonNull
    public final RecyclerView content;

    @NonNull
    public final TextView title;

    private CarSerialLikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView change,
            @NonNull RecyclerView content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.change = change;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes LayoutParams here. When attachToParent is true, it must be non-null
        // because addView is called on it below.
        View root = inflater.inflate(R.layout.car_serial_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialLikeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its search, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.change;
            TextView change = ViewBindings.findChildViewById(rootView, id);
            if (change == null) {
                break missingId;
            }

            id = R.id.content;
            // The result is cast to RecyclerView at this assignment, so a view of another class
            // under this id throws ClassCastException.
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All three children exist. The root cast throws ClassCastException unless it is a
            // ConstraintLayout.
            return new CarSerialLikeBinding((ConstraintLayout) rootView, change, content, title);
        }
        // For example, with change and content present but title absent, id still holds title's id
        // and the message names title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
