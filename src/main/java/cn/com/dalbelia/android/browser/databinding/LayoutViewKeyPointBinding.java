/*
 * Binds a key-point layout that is added straight into a caller-supplied parent, with that parent
 * serving as the binding root. Its single inflate requires the parent, fills it with the layout,
 * and then binds the parent. bind finds the number TextView below whatever root it is given, or
 * throws with that id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewKeyPointBinding implements ViewBinding {
    public final TextView keyPointNumTv;
    private final View rootView;

    private LayoutViewKeyPointBinding(View rootView, TextView keyPointNumTv) {
        this.rootView = rootView;
        this.keyPointNumTv = keyPointNumTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no parent-free overload, because the layout's views must be attached somewhere; a
     * null parent fails at once.
     */
    public static LayoutViewKeyPointBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the text view is
        // found afterwards by searching parent.
        inflater.inflate(R.layout.layout_view_key_point, parent);
        return bind(parent);
    }

    /**
     * When bind is called directly, rootView must be the container the layout was inflated into; a
     * view without key_point_num_tv below it hits the missing-view exception.
     */
    public static LayoutViewKeyPointBinding bind(View rootView) {
        TextView keyPointNumTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.key_point_num_tv);
        if (keyPointNumTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.key_point_num_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutViewKeyPointBinding(rootView, keyPointNumTv);
    }
}
