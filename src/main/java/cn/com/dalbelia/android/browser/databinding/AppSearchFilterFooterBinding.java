/*
 * Binds the app_search_filter_footer layout: a LinearLayout root with four TextViews found by the
 * ids tv_time_default, tv_time_month, tv_time_week and tv_time_year. Both inflate overloads build
 * that tree and pass its root to bind, which returns a holder with all references set or throws
 * naming the first missing id.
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

public final class AppSearchFilterFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTimeDefault;

    @NonNull
    public final TextView tvTimeMonth;

    @NonNull
    public final TextView tvTimeWeek;

    @NonNull
    public final TextView tvTimeYear;

    private AppSearchFilterFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTimeDefault, @NonNull TextView tvTimeMonth,
            @NonNull TextView tvTimeWeek, @NonNull TextView tvTimeYear) {
        this.rootView = rootView;
        this.tvTimeDefault = tvTimeDefault;
        this.tvTimeMonth = tvTimeMonth;
        this.tvTimeWeek = tvTimeWeek;
        this.tvTimeYear = tvTimeYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchFilterFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchFilterFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root here; attaching is left to addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.app_search_filter_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchFilterFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so on leaving the block it names the view that came back
        // null; if only tv_time_week is absent, id ends as R.id.tv_time_week.
        missingId: {
            id = R.id.tv_time_default;
            TextView tvTimeDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDefault == null) {
                break missingId;
            }

            id = R.id.tv_time_month;
            TextView tvTimeMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMonth == null) {
                break missingId;
            }

            id = R.id.tv_time_week;
            TextView tvTimeWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeWeek == null) {
                break missingId;
            }

            id = R.id.tv_time_year;
            TextView tvTimeYear = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeYear == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found, so a
            // missing child is reported before a root of another type would fail here.
            return new AppSearchFilterFooterBinding((LinearLayout) rootView, tvTimeDefault,
                    tvTimeMonth, tvTimeWeek, tvTimeYear);
        }
        // getResourceName gives a name of the form package:id/entry, so the example above throws a
        // message ending in id/tv_time_week.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
