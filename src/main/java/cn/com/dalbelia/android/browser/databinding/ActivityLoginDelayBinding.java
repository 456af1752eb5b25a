/*
 * Binds the activity_login_delay layout's button and result text to typed final fields. Callers
 * either use inflate, which builds the tree and passes it to bind, or call bind on an existing
 * tree; bind either returns an instance with both views set or throws naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityLoginDelayBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnLogin;

    public final TextView tvResult;

    /**
     * Called only from bind once both views were found, so neither field is ever null.
     */
    private ActivityLoginDelayBinding(RelativeLayout rootView, Button btnLogin, TextView tvResult) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.tvResult = tvResult;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginDelayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the root is added by hand only when attachToParent is true, in
     * which case parent must not be null.
     */
    public static ActivityLoginDelayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginDelayBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException even
            // though both children were found.
            return new ActivityLoginDelayBinding((RelativeLayout) rootView, btnLogin, tvResult);
        }
        // Runs only after a break; id then still holds the lookup that failed, e.g. R.id.tv_result
        // when only btn_login was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
