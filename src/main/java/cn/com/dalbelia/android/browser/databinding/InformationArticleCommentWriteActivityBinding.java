/*
 * Binds the information_article_comment_write_activity layout, whose root is a ResizeLayout, to
 * typed fields: header views, comment containers, an expression GridView, an EditText, a submit
 * ImageView and a ProgressBar. inflate creates the view tree and hands it to bind. bind resolves
 * twelve child ids in a fixed order and throws on the first one that is missing. The root is
 * exposed twice, as rootView through getRoot and as commentWriteRootLayout, and both refer to the
 * same ResizeLayout. Instances are immutable and are built only through the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.ResizeLayout;

/**
 * Layout binding class for layout information_article_comment_write_activity.
 */
public final class InformationArticleCommentWriteActivityBinding implements ViewBinding
{
    /**
     * Root of the bound tree. getRoot returns it typed as ResizeLayout, so callers need no cast.
     */
    @NonNull
    private final ResizeLayout rootView;

    @NonNull
    public final FrameLayout appBackLayout;

    @NonNull
    public final TextView appPageTittle;

    @NonNull
    public final ImageView appTopBannerLeftText;

    @NonNull
    public final RelativeLayout commentAllLayout;

    @NonNull
    public final LinearLayout commentBottomLayout;

    @NonNull
    public final FrameLayout commentLayout;

    @NonNull
    public final RelativeLayout commentTopLayot;

    /**
     * Same object as rootView, because bind fills it from the root itself rather than from a child
     * lookup.
     */
    @NonNull
    public final ResizeLayout commentWriteRootLayout;

    @NonNull
    public final GridView expressionGridview;

    @NonNull
    public final ImageView informationArticleCommentSubmit;

    @NonNull
    public final LinearLayout informationCommentFaceViewLayout;

    @NonNull
    public final EditText informationWriteCommentEidt;

    @NonNull
    public final ProgressBar loadprogress;

    /**
     * Private, so every instance comes from bind, which has already checked each child argument
     * for null before calling it.
     */
    private InformationArticleCommentWriteActivityBinding(
            @NonNull ResizeLayout rootView,
            @NonNull FrameLayout appBackLayout,
            @NonNull TextView appPageTittle,
            @NonNull ImageView appTopBannerLeftText,
            @NonNull RelativeLayout commentAllLayout,
            @NonNull LinearLayout commentBottomLayout,
            @NonNull FrameLayout commentLayout,
            @NonNull RelativeLayout commentTopLayot,
            @NonNull ResizeLayout commentWriteRootLayout,
            @NonNull GridView expressionGridview,
            @NonNull ImageView informationArticleCommentSubmit,
            @NonNull LinearLayout informationCommentFaceViewLayout,
            @NonNull EditText informationWriteCommentEidt,
            @NonNull ProgressBar loadprogress)
    {
        this.rootView = rootView;
        this.appBackLayout = appBackLayout;
        this.appPageTittle = appPageTittle;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.commentAllLayout = commentAllLayout;
        this.commentBottomLayout = commentBottomLayout;
        this.commentLayout = commentLayout;
        this.commentTopLayot = commentTopLayot;
        this.commentWriteRootLayout = commentWriteRootLayout;
        this.expressionGridview = expressionGridview;
        this.informationArticleCommentSubmit = informationArticleCommentSubmit;
        this.informationCommentFaceViewLayout = informationCommentFaceViewLayout;
        this.informationWriteCommentEidt = informationWriteCommentEidt;
        this.loadprogress = loadprogress;
    }

    @Override
    @NonNull
    public ResizeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static InformationArticleCommentWriteActivityBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates a detached tree with no parent. The caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationArticleCommentWriteActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // false is passed to the inflater even when attachToParent is true. With true, inflate
        // would return the parent instead of the layout root, and bind would search the wrong
        // view. parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.information_article_comment_write_activity, parent, false);
        if (attachToParent)
        {
            // Reached only when attachToParent is true, so that case requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationArticleCommentWriteActivityBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // Each step records the id before the lookup. If the view is absent, break leaves the
            // labeled block with id still naming that view, and the code after the block turns it
            // into the error message.
            id = R.id.app_back_layout;
            FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBackLayout == null)
            {
                break missingId;
            }

            id = R.id.app_page_tittle;
            TextView appPageTittle = ViewBindings.findChildViewById(rootView, id);
            if (appPageTittle == null)
            {
                break missingId;
            }

            id = R.id.app_top_banner_left_text;
            ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null)
            {
                break missingId;
            }

            id = R.id.comment_all_layout;
            RelativeLayout commentAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentAllLayout == null)
            {
                break missingId;
            }

            id = R.id.comment_bottom_layout;
            LinearLayout commentBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentBottomLayout == null)
            {
                break missingId;
            }

            id = R.id.comment_layout;
            FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null)
            {
                break missingId;
            }

            id = R.id.comment_top_layot;
            RelativeLayout commentTopLayot = ViewBindings.findChildViewById(rootView, id);
            if (commentTopLayot == null)
            {
                break missingId;
            }

            // The root itself fills commentWriteRootLayout, so it is cast instead of looked up
            // among the children. id is not updated here. A root that is not a ResizeLayout fails
            // with ClassCastException rather than the missing-view error.
            ResizeLayout commentWriteRootLayout = (ResizeLayout) rootView;

            id = R.id.expression_gridview;
            GridView expressionGridview = ViewBindings.findChildViewById(rootView, id);
            if (expressionGridview == null)
            {
                break missingId;
            }

            id = R.id.information_article_comment_submit;
            ImageView informationArticleCommentSubmit = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleCommentSubmit == null)
            {
                break missingId;
            }

            id = R.id.information_comment_face_view_layout;
            LinearLayout informationCommentFaceViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationCommentFaceViewLayout == null)
            {
                break missingId;
            }

            id = R.id.information_write_comment_eidt;
            EditText informationWriteCommentEidt = ViewBindings.findChildViewById(rootView, id);
            if (informationWriteCommentEidt == null)
            {
                break missingId;
            }

            id = R.id.loadprogress;
            ProgressBar loadprogress = ViewBindings.findChildViewById(rootView, id);
            if (loadprogress == null)
            {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every field of the new binding is
            // non-null.
            return new InformationArticleCommentWriteActivityBinding((ResizeLayout) rootView,
                    appBackLayout, appPageTittle, appTopBannerLeftText, commentAllLayout, commentBottomLayout,
                    commentLayout, commentTopLayot, commentWriteRootLayout, expressionGridview,
                    informationArticleCommentSubmit, informationCommentFaceViewLayout, informationWriteCommentEidt,
                    loadprogress);
        }
        // Example: if comment_layout is absent, the first five lookups succeed and the sixth
        // breaks out with id equal to R.id.comment_layout. getResourceName then yields a name of
        // the form package:id/comment_layout. Views after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returned, so callers get either a complete binding or an exception,
        // never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
