/*
 * Gives typed access to the views of the item_home_rec_loading_one_column layout. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up four children by id in a
 * fixed order: loading, noMore, the hint text view and the Lottie animation view. It stops at the
 * first one that is absent and throws a NullPointerException naming that id. The root
 * RelativeLayout is kept both as rootView and as xlistviewFooterContent. All fields are final, so
 * a binding keeps referring to the views found when bind ran.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemHomeRecLoadingOneColumnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final TextView noMore;

    /**
     * Refers to the root view itself, not to a child; it is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout xlistviewFooterContent;

    @NonNull
    public final TextView xlistviewFooterHintTextview;

    @NonNull
    public final LottieAnimationView xlistviewFooterLoading;

    private ItemHomeRecLoadingOneColumnBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout loading, @NonNull TextView noMore,
            @NonNull RelativeLayout xlistviewFooterContent,
            @NonNull TextView xlistviewFooterHintTextview,
            @NonNull LottieAnimationView xlistviewFooterLoading) {
        this.rootView = rootView;
        this.loading = loading;
        this.noMore = noMore;
        this.xlistviewFooterContent = xlistviewFooterContent;
        this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
        this.xlistviewFooterLoading = xlistviewFooterLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecLoadingOneColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecLoadingOneColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become layout params.
        // Attaching is done separately, and a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_home_rec_loading_one_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecLoadingOneColumnBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported. If both loading and noMore are
            // absent, id still holds R.id.loading at the break, so only that name appears in the
            // message.
            id = R.id.loading;
            LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.noMore;
            TextView noMore = ViewBindings.findChildViewById(rootView, id);
            if (noMore == null) {
                break missingId;
            }

            // This cast runs only after loading and noMore were found. A root of another type that
            // lacks either child reports the missing id rather than a ClassCastException.
            RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

            id = R.id.xlistview_footer_hint_textview;
            TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_loading;
            LottieAnimationView xlistviewFooterLoading = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterLoading == null) {
                break missingId;
            }

            return new ItemHomeRecLoadingOneColumnBinding((RelativeLayout) rootView, loading, noMore,
                    xlistviewFooterContent, xlistviewFooterHintTextview, xlistviewFooterLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
