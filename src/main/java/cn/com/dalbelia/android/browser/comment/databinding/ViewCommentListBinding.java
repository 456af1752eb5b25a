/*
 * Binds the comment list views into an existing parent instead of a standalone root. inflate adds
 * the layout's views straight into parent and then binds parent itself, so getRoot returns the
 * caller's container. bind looks up five required views beneath that root and throws on the first
 * missing one.
 */
package cn.com.dalbelia.android.browser.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.comment.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewCommentListBinding implements ViewBinding {
    /**
     * A plain View rather than a ConstraintLayout, because the root is whatever container the
     * views were added to; bind does no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView commentsRv;

    @NonNull
    public final CustomDrawableSizeTextView emptyTv;

    @NonNull
    public final Guideline gTop;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final NestedScrollView scroll;

    private ViewCommentListBinding(@NonNull View rootView, @NonNull RecyclerView commentsRv,
            @NonNull CustomDrawableSizeTextView emptyTv, @NonNull Guideline gTop,
            @NonNull LottieAnimationView loading, @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.commentsRv = commentsRv;
        this.emptyTv = emptyTv;
        this.gTop = gTop;
        this.loading = loading;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent because the parent itself becomes the bound root; there is no parentless
     * overload.
     */
    @NonNull
    public static ViewCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so this explicit check makes a null
        // parent fail before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent. The returned view is not used because parent is bound directly.
        inflater.inflate(R.layout.view_comment_list, parent);
        // parent becomes the root, and each lookup searches its descendants.
        return bind(parent);
    }

    @NonNull
    public static ViewCommentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comments_rv;
            RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
            if (commentsRv == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            CustomDrawableSizeTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.g_top;
            Guideline gTop = ViewBindings.findChildViewById(rootView, id);
            if (gTop == null) {
                break missingId;
            }

            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // Reached once all five lookups succeed. rootView is stored as given, with no cast.
            return new ViewCommentListBinding(rootView, commentsRv, emptyTv, gTop, loading, scroll);
        }
        // Resolves the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
