/*
 * Gives typed access to the single Lottie animation view in the activity_lottie_test layout. The
 * binding is built either by inflate, which creates the tree and forwards it to bind, or by
 * calling bind on an existing tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityLottieTestBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Never null in a constructed instance, since bind throws when this view is absent.
     */
    public final LottieAnimationView view;

    private ActivityLottieTestBinding(ConstraintLayout rootView, LottieAnimationView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLottieTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflation, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static ActivityLottieTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lottie_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLottieTestBinding bind(View rootView) {
        // The required child is looked up; if missing, break out to the error below.
        int id;
        missingId: {
            id = R.id.view;
            LottieAnimationView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after the child was already found.
            return new ActivityLottieTestBinding((ConstraintLayout) rootView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
