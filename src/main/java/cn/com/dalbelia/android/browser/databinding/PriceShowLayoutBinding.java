/*
 * Binds the price_show_layout tree, exposing a background view, a ListView, a title TextView and
 * the LinearLayout root, which is reachable both as popwindowLayout and through getRoot. bind
 * checks the required children in a fixed order inside a labeled block. The first lookup that
 * fails records its ID and breaks out to a single throw site, so only one missing view is reported
 * per call.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.price_show_layout.
 */
public final class PriceShowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View grayBackgroud;

    @NonNull
    public final ListView popupwindowListview;

    /**
     * This is the same object as rootView, because bind assigns the root cast to LinearLayout here
     * rather than searching for a child.
     */
    @NonNull
    public final LinearLayout popwindowLayout;

    @NonNull
    public final TextView textViewTitle;

    private PriceShowLayoutBinding(@NonNull LinearLayout rootView, @NonNull View grayBackgroud,
            @NonNull ListView popupwindowListview, @NonNull LinearLayout popwindowLayout,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.grayBackgroud = grayBackgroud;
        this.popupwindowListview = popupwindowListview;
        this.popwindowLayout = popwindowLayout;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used only to compute layout parameters at inflate time.
        // With attachToParent true it must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.price_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceShowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order gray_backgroud, popupwindow_listview, then textView_title.
        // If the first two are both missing, only gray_backgroud appears in the exception.
        missingId: {
            View grayBackgroud = ViewBindings.findChildViewById(rootView, R.id.gray_backgroud);
            if (grayBackgroud == null) {
                id = R.id.gray_backgroud;
                break missingId;
            }

            ListView popupwindowListview = ViewBindings.findChildViewById(rootView,
                    R.id.popupwindow_listview);
            if (popupwindowListview == null) {
                id = R.id.popupwindow_listview;
                break missingId;
            }

            // This cast runs only after the first two lookups succeed. A missing child is
            // therefore reported before a wrong root type would throw ClassCastException.
            LinearLayout popwindowLayout = (LinearLayout) rootView;

            TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textView_title);
            if (textViewTitle == null) {
                id = R.id.textView_title;
                break missingId;
            }

            return new PriceShowLayoutBinding((LinearLayout) rootView, grayBackgroud,
                    popupwindowListview, popwindowLayout, textViewTitle);
        }
        // Reached only through break, when id holds the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
