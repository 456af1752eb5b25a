/*
 * Wraps the car_serial_framelayout layout, a LinearLayout root with a GridView and a TextView, in
 * typed final fields. Both inflate overloads hand the inflated root to bind, which finds
 * popGridView and then titleTv. It fails on the first one missing with that view's resource name
 * in the message.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialFramelayoutBinding implements ViewBinding {
    @NonNull
    public final GridView popGridView;
    @NonNull
    public final TextView titleTv;
    /**
     * Private root returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private CarSerialFramelayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView popGridView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.popGridView = popGridView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialFramelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialFramelayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. When attachToParent is true, the view is added
        // below and parent must not be null.
        View root = inflater.inflate(R.layout.car_serial_framelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialFramelayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each search, so after a break it names the child that was not
        // found.
        missingId: {
            id = R.id.popGridView;
            GridView popGridView = ViewBindings.findChildViewById(rootView, id);
            if (popGridView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Both children were found. The root cast throws ClassCastException if it is not a
            // LinearLayout.
            return new CarSerialFramelayoutBinding((LinearLayout) rootView, popGridView, titleTv);
        }
        // If popGridView is the one missing, id still holds its value and the message names
        // popGridView. titleTv is not searched in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
