/*
 * Binds the app_market_header layout, whose RelativeLayout root is itself exposed as a field
 * alongside three children. Both inflate overloads end in bind, which looks up the city text, the
 * city layout and the summary text in that order. It throws naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppMarketHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView appMarketCity;
    @NonNull
    public final LinearLayout appMarketCityLayout;
    /**
     * This is the same object as rootView: bind takes it from the root by cast, since a search of
     * the root's children can never return the root.
     */
    @NonNull
    public final RelativeLayout appMarketHeaderBg;
    @NonNull
    public final TextView cityChooseSummary;
    @NonNull
    private final RelativeLayout rootView;

    private AppMarketHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView appMarketCity, @NonNull LinearLayout appMarketCityLayout, @NonNull RelativeLayout appMarketHeaderBg, @NonNull TextView cityChooseSummary) {
        this.rootView = rootView;
        this.appMarketCity = appMarketCity;
        this.appMarketCityLayout = appMarketCityLayout;
        this.appMarketHeaderBg = appMarketHeaderBg;
        this.cityChooseSummary = cityChooseSummary;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    @NonNull
    public static AppMarketHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_market_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMarketHeaderBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the throw reports the first missing child, e.g.
        // R.id.app_market_city_layout when only app_market_city was found.
        int id = R.id.app_market_city;
        TextView appMarketCity = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (appMarketCity != null) {
            id = R.id.app_market_city_layout;
            LinearLayout appMarketCityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appMarketCityLayout != null) {
                // No null check is needed at this step: the root is cast rather than searched, so
                // it cannot be absent and fails only if it is not a RelativeLayout.
                RelativeLayout appMarketHeaderBg = (RelativeLayout) rootView;
                id = R.id.city_choose_summary;
                TextView cityChooseSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cityChooseSummary != null) {
                    return new AppMarketHeaderBinding((RelativeLayout) rootView, appMarketCity, appMarketCityLayout, appMarketHeaderBg, cityChooseSummary);
                }
            }
        }
        // id here is whichever lookup returned null, converted to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
