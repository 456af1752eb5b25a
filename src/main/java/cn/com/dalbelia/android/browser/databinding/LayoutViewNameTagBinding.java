/*
 * Wraps a ConstraintLayout that holds a gradient view, a RecyclerView of author tags and a name
 * label, keeping the root and the three children in final fields. The inflate overloads inflate
 * the name-tag layout and pass its root to bind. bind resolves the children in nested order and
 * builds the holder only when all three are present. Otherwise it throws with the resource name of
 * the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewNameTagBinding implements ViewBinding {
    public final View ivGradientType;
    public final RecyclerView listAuthorTag;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvName;

    private LayoutViewNameTagBinding(ConstraintLayout rootView, View ivGradientType, RecyclerView listAuthorTag, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivGradientType = ivGradientType;
        this.listAuthorTag = listAuthorTag;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewNameTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation; a true attachToParent then calls
     * addView on it, so the parent must not be null.
     */
    public static LayoutViewNameTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_name_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewNameTagBinding bind(View rootView) {
        // id is updated before each lookup, so a found gradient view with a missing list leaves id
        // at list_author_tag, and later lookups are skipped.
        int id = R.id.iv_gradient_type;
        // The gradient view is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        View ivGradientType = ViewBindings.findChildViewById(rootView, R.id.iv_gradient_type);
        if (ivGradientType != null) {
            id = R.id.list_author_tag;
            // bind only looks the list up; it sets no adapter or layout manager on it.
            RecyclerView listAuthorTag = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_author_tag);
            if (listAuthorTag != null) {
                id = R.id.tv_name;
                // The name is cast to AppCompatTextView, so a view of an incompatible type under
                // tv_name throws ClassCastException instead of the missing-view error.
                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    return new LayoutViewNameTagBinding((ConstraintLayout) rootView, ivGradientType, listAuthorTag, tvName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
