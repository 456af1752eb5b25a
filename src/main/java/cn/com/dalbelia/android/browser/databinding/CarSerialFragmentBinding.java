/*
 * Wraps the car_serial_fragment layout, a LinearLayout root holding a TextView and a
 * FentaRaWebViewLayout, in typed final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up the two children in order and either builds the instance through the private
 * constructor or throws, naming the first missing id.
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
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

public final class CarSerialFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView carSerialActivityAddAnimImg;
    @NonNull
    public final FentaRaWebViewLayout carSerialActivityWebviewLayout;
    /**
     * Private root, handed out by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private CarSerialFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carSerialActivityAddAnimImg,
            @NonNull FentaRaWebViewLayout carSerialActivityWebviewLayout) {
        this.rootView = rootView;
        this.carSerialActivityAddAnimImg = carSerialActivityAddAnimImg;
        this.carSerialActivityWebviewLayout = carSerialActivityWebviewLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching happens by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.car_serial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets either failed lookup jump to one shared error path, and at that
        // point id holds the last id tried.
        missingId: {
            id = R.id.car_serial_activity_add_anim_img;
            TextView carSerialActivityAddAnimImg = ViewBindings.findChildViewById(rootView, id);
            if (carSerialActivityAddAnimImg == null) {
                break missingId;
            }

            id = R.id.car_serial_activity_webview_layout;
            // findChildViewById returns its result typed to the variable, so a view of another
            // class under this id fails with ClassCastException here rather than returning null.
            FentaRaWebViewLayout carSerialActivityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (carSerialActivityWebviewLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new CarSerialFragmentBinding((LinearLayout) rootView, carSerialActivityAddAnimImg,
                    carSerialActivityWebviewLayout);
        }
        // The id is resolved to its resource name so the message says which view is missing, not
        // just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
