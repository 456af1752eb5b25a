/*
 * Binds a LinearLayout-rooted suggestion row with a single TextView, tv_sugg_tip, reachable
 * through getRoot and the public field. Both inflate overloads end in bind, which either returns a
 * complete binding or throws a NullPointerException naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperSuggListitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSuggTip;

    private SuperSuggListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSuggTip) {
        this.rootView = rootView;
        this.tvSuggTip = tvSuggTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperSuggListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the parent, if any, only supplies layout parameters, then attaches
     * explicitly; attachToParent true with a null parent throws from addView.
     */
    @NonNull
    public static SuperSuggListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_sugg_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperSuggListitemBinding bind(@NonNull View rootView) {
        String missingId;
        // The labelled block lets a failed lookup break out past the return to the single throw;
        // the name is resolved only on that path.
        missingId: {
            TextView tvSuggTip = ViewBindings.findChildViewById(rootView, R.id.tv_sugg_tip);
            if (tvSuggTip == null) {
                missingId = rootView.getResources().getResourceName(R.id.tv_sugg_tip);
                break missingId;
            }

            return new SuperSuggListitemBinding((LinearLayout) rootView, tvSuggTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
