/*
 * Binds the views of the activity_modify_info_text layout to typed final fields: a back image, a
 * title, an input field inside its container, and count, tips and save texts. Callers either use
 * inflate, which creates the view tree and forwards it to bind, or pass an existing tree to bind
 * directly. bind either returns an instance with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Fields are final and set once by the private constructor, so an instance's view references never
 * change after bind returns it.
 */
public final class ActivityModifyInfoTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText etInput;

    /**
     * A nested ConstraintLayout found as a child, distinct from the root ConstraintLayout returned
     * by getRoot.
     */
    public final ConstraintLayout inputContainer;

    public final ImageView ivBack;

    public final TextView tvCount;

    public final TextView tvSave;

    public final TextView tvTips;

    public final TextView tvTitle;

    private ActivityModifyInfoTextBinding(ConstraintLayout rootView, EditText etInput,
            ConstraintLayout inputContainer, ImageView ivBack, TextView tvCount, TextView tvSave,
            TextView tvTips, TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.inputContainer = inputContainer;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and the caller must add it to a
     * hierarchy.
     */
    public static ActivityModifyInfoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment happens by addView after inflation, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static ActivityModifyInfoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_modify_info_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order et_input, input_container, iv_back, tv_count, tv_save, tv_tips,
     * tv_title. For example, with tv_count absent, the first three succeed and the error names
     * tv_count, whatever else is missing after it.
     */
    public static ActivityModifyInfoTextBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.input_container;
            ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException after all seven children were found.
            return new ActivityModifyInfoTextBinding((ConstraintLayout) rootView, etInput,
                    inputContainer, ivBack, tvCount, tvSave, tvTips, tvTitle);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
