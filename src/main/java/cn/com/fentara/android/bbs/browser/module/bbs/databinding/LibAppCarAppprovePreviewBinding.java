/*
 * Binds a preview layout with a LinearLayout root to a close ImageView, a preview ImageView, a
 * title TextView and a dialog field. The dialog field is not looked up by id: it is the root
 * itself, so dialog and getRoot always return the same object. bind finds the three children in
 * order and throws with the name of the first one that is missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppCarAppprovePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout dialog;

    @NonNull
    public final ImageView imagePre;

    @NonNull
    public final TextView title;

    private LibAppCarAppprovePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull LinearLayout dialog, @NonNull ImageView imagePre, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.dialog = dialog;
        this.imagePre = imagePre;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAppCarAppprovePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAppCarAppprovePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching is
        // done below when attachToParent is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.lib_app_car_appprove_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAppCarAppprovePreviewBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // Each lookup assigns id first, so a break carries the missing view's id out of the block.
        // For example, a layout without image_pre fails at the second lookup and reports
        // image_pre, even if title is also absent.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The root doubles as the dialog view, so no child lookup is made for it. This cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout dialog = (LinearLayout) rootView;

            id = R.id.image_pre;
            ImageView imagePre = ViewBindings.findChildViewById(rootView, id);
            if (imagePre == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView and dialog are the same view cast twice, so changes made through either
            // field affect the same container.
            return new LibAppCarAppprovePreviewBinding((LinearLayout) rootView, close, dialog, imagePre,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
