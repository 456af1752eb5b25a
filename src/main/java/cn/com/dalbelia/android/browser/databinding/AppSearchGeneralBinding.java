/*
 * Binds the app_search_general layout: a FrameLayout root containing a nested FrameLayout,
 * flSerachResult, and a TextView, tvGuessKeyword, each found by id. inflate builds that tree and
 * hands its root to bind, which returns a holder with both references set or throws naming the
 * first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchGeneralBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flSerachResult;

    @NonNull
    public final TextView tvGuessKeyword;

    private AppSearchGeneralBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flSerachResult, @NonNull TextView tvGuessKeyword) {
        this.rootView = rootView;
        this.flSerachResult = flSerachResult;
        this.tvGuessKeyword = tvGuessKeyword;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is fine only with attachToParent false, since addView below runs on it.
        View root = inflater.inflate(R.layout.app_search_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchGeneralBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two lookups run in field order; if fl_serach_result is missing, id stays
            // R.id.fl_serach_result and tv_guess_keyword is not checked, so only the first gap is
            // reported.
            id = R.id.fl_serach_result;
            FrameLayout flSerachResult = ViewBindings.findChildViewById(rootView, id);
            if (flSerachResult == null) {
                break missingId;
            }

            id = R.id.tv_guess_keyword;
            TextView tvGuessKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessKeyword == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found, so a root of
            // another type fails here with ClassCastException.
            return new AppSearchGeneralBinding((FrameLayout) rootView, flSerachResult,
                    tvGuessKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
