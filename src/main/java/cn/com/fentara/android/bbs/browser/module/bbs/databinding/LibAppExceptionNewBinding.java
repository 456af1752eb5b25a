/*
 * Binds a layout whose root is a CustomException view and exposes that root a second time as
 * exceptionView. bind looks up no children, so the only failures are a null root or a root that is
 * not a CustomException.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;

public final class LibAppExceptionNewBinding implements ViewBinding {
    @NonNull
    private final CustomException rootView;

    @NonNull
    public final CustomException exceptionView;

    private LibAppExceptionNewBinding(@NonNull CustomException rootView,
            @NonNull CustomException exceptionView) {
        this.rootView = rootView;
        this.exceptionView = exceptionView;
    }

    @Override
    @NonNull
    public CustomException getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAppExceptionNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAppExceptionNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only gives layout params; attaching
        // happens below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lib_app_exception_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAppExceptionNewBinding bind(@NonNull View rootView) {
        // This explicit null check replaces the missing-view path the other bindings use, because
        // there are no child ids to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // exceptionView is the root view itself rather than a child, so it and getRoot return the
        // same object. The cast throws ClassCastException if the root is of another type.
        CustomException exceptionView = (CustomException) rootView;

        return new LibAppExceptionNewBinding((CustomException) rootView, exceptionView);
    }
}
