/*
 * Wraps the item_car_serial_ai_entry_marquee layout, whose root is itself a single TextView with
 * no children to look up; getRoot returns that TextView, and both inflate overloads pass it to
 * bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialAiEntryMarqueeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemCarSerialAiEntryMarqueeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarSerialAiEntryMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSerialAiEntryMarqueeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the TextView root, not parent.
        View root = inflater.inflate(R.layout.item_car_serial_ai_entry_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarSerialAiEntryMarqueeBinding bind(@NonNull View rootView) {
        // With no child lookups, the only check is the argument itself, and the message carries
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any view other than a TextView.
        return new ItemCarSerialAiEntryMarqueeBinding((TextView) rootView);
    }
}
