/*
 * Binds the item_ai_selection_entry_marquee layout, whose root view is itself the single TextView.
 * Callers create a binding through either inflate overload, both of which end in bind. They then
 * set text through tvText, and getRoot returns that same TextView.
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

/**
 * 智能车选入口文案轮播（纯跑马灯）
 */
public final class ItemAiSelectionEntryMarqueeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvText;

    private ItemAiSelectionEntryMarqueeBinding(@NonNull TextView rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiSelectionEntryMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiSelectionEntryMarqueeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout root rather
        // than parent, while parent still supplies LayoutParams. Attaching is then done by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ai_selection_entry_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiSelectionEntryMarqueeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and tvText are the same object; a root that is not a TextView fails this cast
        // with ClassCastException.
        TextView tvText = (TextView) rootView;

        return new ItemAiSelectionEntryMarqueeBinding((TextView) rootView, tvText);
    }
}
