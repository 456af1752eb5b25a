/*
 * Connects the night recommend layout to code by inflating it and returning typed references to
 * its LinearLayout root and its one EditText. Both inflate methods end in bind, which either
 * returns a fully filled object or throws with the resource name of the missing view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibActivityRecommendNightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText recommendEt;

    private LibActivityRecommendNightBinding(@NonNull LinearLayout rootView,
                                             @NonNull EditText recommendEt) {
        this.rootView = rootView;
        this.recommendEt = recommendEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibActivityRecommendNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibActivityRecommendNightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so a given parent only supplies layout params;
        // the attach step below is then controlled by attachToParent alone. Parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lib_activity_recommend_night, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibActivityRecommendNightBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        missingId:
        {
            // The id is stored before the lookup so that, after a break, it still names the view
            // that was not found.
            id = R.id.recommend_et;
            EditText recommendEt = ViewBindings.findChildViewById(rootView, id);
            if (recommendEt == null) {
                break missingId;
            }

            return new LibActivityRecommendNightBinding((LinearLayout) rootView, recommendEt);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
