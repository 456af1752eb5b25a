/*
 * Binds an exception and loading layout with a RelativeLayout root to an image, a hint TextView, a
 * LinearLayout container and a LottieAnimationView. The inflate methods end in bind, which
 * resolves all four children in a fixed order. It either returns an object with every field set or
 * throws, naming the first missing id. The LottieAnimationView comes from the Lottie animation
 * library and is found like any other child view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LibAppExceptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView exceptionImg;

    @NonNull
    public final LinearLayout exceptionLayout;

    @NonNull
    public final TextView excetionHint;

    @NonNull
    public final LottieAnimationView idLoading;

    private LibAppExceptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exceptionImg,
            @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
            @NonNull LottieAnimationView idLoading) {
        this.rootView = rootView;
        this.exceptionImg = exceptionImg;
        this.exceptionLayout = exceptionLayout;
        this.excetionHint = excetionHint;
        this.idLoading = idLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAppExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAppExceptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so a given parent only sets layout params;
        // attachToParent alone decides the attach step below, and parent must be non-null when it
        // is true.
        View root = inflater.inflate(R.layout.lib_app_exception, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAppExceptionBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // Setting id before each lookup means a break leaves it at the view that was not found. If
        // exception_img is present but exceptionLayout is missing, the error names exceptionLayout
        // and the remaining two lookups are skipped.
        missingId: {
            id = R.id.exception_img;
            ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
            if (exceptionImg == null) {
                break missingId;
            }

            // This id uses camel case while its neighbours use underscores, so
            // R.id.exceptionLayout must match the layout's id exactly as written.
            id = R.id.exceptionLayout;
            LinearLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (exceptionLayout == null) {
                break missingId;
            }

            id = R.id.excetion_hint;
            TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
            if (excetionHint == null) {
                break missingId;
            }

            id = R.id.id_loading;
            LottieAnimationView idLoading = ViewBindings.findChildViewById(rootView, id);
            if (idLoading == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and runs only after all four children have
            // been found.
            return new LibAppExceptionBinding((RelativeLayout) rootView, exceptionImg, exceptionLayout,
                    excetionHint, idLoading);
        }
        // getResourceName turns the saved int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
