/*
 * Wraps a LinearLayout menu that holds seven TextViews: three font entries and four menu entries
 * (cancel, collect, float, report). The inflate overloads inflate the menu layout and pass its
 * root to bind. bind resolves the TextViews one at a time in a fixed nested order and constructs
 * the holder only when all seven exist. If any is missing, it throws an exception naming the first
 * absent id, and the views after that id are never looked up.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvFontBig;
    public final TextView tvFontMiddle;
    public final TextView tvFontSmall;
    public final TextView tvMenuCancel;
    public final TextView tvMenuCollect;
    public final TextView tvMenuFloat;
    public final TextView tvMenuReport;

    private LayoutViewMenuBinding(LinearLayout rootView, TextView tvFontBig, TextView tvFontMiddle, TextView tvFontSmall, TextView tvMenuCancel, TextView tvMenuCollect, TextView tvMenuFloat, TextView tvMenuReport) {
        this.rootView = rootView;
        this.tvFontBig = tvFontBig;
        this.tvFontMiddle = tvFontMiddle;
        this.tvFontSmall = tvFontSmall;
        this.tvMenuCancel = tvMenuCancel;
        this.tvMenuCollect = tvMenuCollect;
        this.tvMenuFloat = tvMenuFloat;
        this.tvMenuReport = tvMenuReport;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent contributes layout params
     * only; addView attaches afterwards, so attachToParent true needs a non-null parent.
     */
    public static LayoutViewMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewMenuBinding bind(View rootView) {
        // Each lookup sits inside the previous one's success branch and id is reset just before
        // it, so lookups stop at the first gap. For example, if the three font views resolve but
        // tv_menu_cancel is absent, id holds tv_menu_cancel when control drops out, and collect,
        // float and report are never checked.
        int id = R.id.tv_font_big;
        TextView tvFontBig = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_font_big);
        if (tvFontBig != null) {
            id = R.id.tv_font_middle;
            TextView tvFontMiddle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_font_middle);
            if (tvFontMiddle != null) {
                id = R.id.tv_font_small;
                TextView tvFontSmall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_font_small);
                if (tvFontSmall != null) {
                    id = R.id.tv_menu_cancel;
                    TextView tvMenuCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_cancel);
                    if (tvMenuCancel != null) {
                        id = R.id.tv_menu_collect;
                        TextView tvMenuCollect = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_collect);
                        if (tvMenuCollect != null) {
                            id = R.id.tv_menu_float;
                            TextView tvMenuFloat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_float);
                            if (tvMenuFloat != null) {
                                id = R.id.tv_menu_report;
                                TextView tvMenuReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_report);
                                if (tvMenuReport != null) {
                                    // This return is reached only after all seven lookups succeed;
                                    // the root is cast to LinearLayout, so another top element
                                    // type throws ClassCastException.
                                    return new LayoutViewMenuBinding((LinearLayout) rootView, tvFontBig, tvFontMiddle, tvFontSmall, tvMenuCancel, tvMenuCollect, tvMenuFloat, tvMenuReport);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is whichever lookup failed last, and getResourceName turns it into the full resource
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
