/*
 * Wraps the views of the app_loginguide_activity51400 layout so callers reach each required child
 * through a final field instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind, and callers with an already inflated root call bind directly. bind looks
 * up twelve child ids in a fixed order and builds the object only when every one is present. The
 * first missing id ends the chain with an exception that names it, and the root must be a
 * RelativeLayout, which getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, because the constructor is private, and hold one unchanging
 * reference per bound view.
 */
public final class AppLoginguideActivity51400Binding implements ViewBinding {
    /**
     * The inflated root is kept private and exposed only through getRoot; it is typed
     * RelativeLayout because bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field below is the child found under the matching R.id in bind, cast to the type
     * declared here; if the layout gives one of these ids a different widget class, bind fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout controlLl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llControlTip;
    @NonNull
    public final LinearLayout otherLogin;
    @NonNull
    public final LinearLayout reFuliTip;
    @NonNull
    public final LinearLayout reGoldTip;
    @NonNull
    public final LinearLayout reInforSafeTip;
    @NonNull
    public final RelativeLayout reOtherLogin;
    @NonNull
    public final RelativeLayout reWxLogin;
    @NonNull
    public final TextView tvOtherLogin;
    @NonNull
    public final TextView tvSkip;

    private AppLoginguideActivity51400Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout controlLl, @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull LinearLayout llControlTip, @NonNull LinearLayout otherLogin, @NonNull LinearLayout reFuliTip, @NonNull LinearLayout reGoldTip, @NonNull LinearLayout reInforSafeTip, @NonNull RelativeLayout reOtherLogin, @NonNull RelativeLayout reWxLogin, @NonNull TextView tvOtherLogin, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.controlLl = controlLl;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.llControlTip = llControlTip;
        this.otherLogin = otherLogin;
        this.reFuliTip = reFuliTip;
        this.reGoldTip = reGoldTip;
        this.reInforSafeTip = reInforSafeTip;
        this.reOtherLogin = reOtherLogin;
        this.reWxLogin = reWxLogin;
        this.tvOtherLogin = tvOtherLogin;
        this.tvSkip = tvSkip;
    }

    /**
     * Returns the same view object that was passed to bind, so changes made through it affect the
     * displayed layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater ignores the root's XML layout params and attaches nothing, so
     * the caller must place getRoot() somewhere itself.
     */
    @NonNull
    public static AppLoginguideActivity51400Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on parent
     * directly and a null parent throws.
     */
    @NonNull
    public static AppLoginguideActivity51400Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to the parent without adding the view, so the single add below stays under this
        // method's control.
        View root = inflater.inflate(R.layout.app_loginguide_activity51400, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so a layout missing a required id fails at inflation rather
        // than at a later field access.
        return bind(root);
    }

    /**
     * Reuses one id variable across all twelve steps so that, when a check fails, the throw at the
     * end reports exactly the first id that was absent.
     */
    @NonNull
    public static AppLoginguideActivity51400Binding bind(@NonNull View rootView) {
        // Example: if control_ll is found but iv_back is not, id still holds R.id.iv_back when the
        // nesting falls through, and the message names that resource.
        int id = R.id.control_ll;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, and returns null when nothing matches, which drives each nested check.
        LinearLayout controlLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (controlLl != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.iv_pic;
                ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPic != null) {
                    id = R.id.ll_control_tip;
                    LinearLayout llControlTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llControlTip != null) {
                        id = R.id.other_login;
                        LinearLayout otherLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (otherLogin != null) {
                            id = R.id.re_fuli_tip;
                            LinearLayout reFuliTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (reFuliTip != null) {
                                id = R.id.re_gold_tip;
                                LinearLayout reGoldTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (reGoldTip != null) {
                                    id = R.id.re_infor_safe_tip;
                                    LinearLayout reInforSafeTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (reInforSafeTip != null) {
                                        id = R.id.re_other_login;
                                        RelativeLayout reOtherLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (reOtherLogin != null) {
                                            id = R.id.re_wx_login;
                                            RelativeLayout reWxLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (reWxLogin != null) {
                                                id = R.id.tv_other_login;
                                                TextView tvOtherLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvOtherLogin != null) {
                                                    id = R.id.tv_skip;
                                                    TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSkip != null) {
                                                        // The root is cast only after every lookup succeeds,
                                                        // so a root that is not a RelativeLayout fails here
                                                        // with ClassCastException rather than at the start.
                                                        return new AppLoginguideActivity51400Binding((RelativeLayout) rootView, controlLl, ivBack, ivPic, llControlTip, otherLogin, reFuliTip, reGoldTip, reInforSafeTip, reOtherLogin, reWxLogin, tvOtherLogin, tvSkip);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the stored int id into its full
        // resource name for the message, and callers must expect a NullPointerException as the
        // failure type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
