/*
 * Gives typed access to the car_serial_article_item layout: a ConstraintLayout root with an
 * ImageView, an ImageFilterView and three TextViews, all required. The inflate overloads create
 * the tree and pass it to bind, which looks up the five children by id in order and stops at the
 * first one missing. The binding is built only when all five are found, and each is kept in a
 * final field for the life of the instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding for the {@code <R.layout.car_serial_article_item>} layout.
 */
public final class CarSerialArticleItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a different root
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Typed as the androidx ImageFilterView, so the view found under iv_author_header must be of
     * that class or a subclass.
     */
    @NonNull
    public final ImageFilterView ivAuthorHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvArticleAuthor;

    @NonNull
    public final TextView tvPublishTime;

    /**
     * Private; its arguments come from bind in the same order as the lookups.
     */
    private CarSerialArticleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull ImageFilterView ivAuthorHeader,
            @NonNull TextView title, @NonNull TextView tvArticleAuthor,
            @NonNull TextView tvPublishTime) {
        this.rootView = rootView;
        this.image = image;
        this.ivAuthorHeader = ivAuthorHeader;
        this.title = title;
        this.tvArticleAuthor = tvArticleAuthor;
        this.tvPublishTime = tvPublishTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so no parent-derived
     * layout params are applied.
     */
    @NonNull
    public static CarSerialArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards if asked; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.car_serial_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is image, iv_author_header, title, tv_article_author, tv_publish_time; for
     * example, if only the title is missing, the two image lookups succeed and the exception names
     * the title.
     */
    @NonNull
    public static CarSerialArticleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_author_header;
            ImageFilterView ivAuthorHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthorHeader == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_article_author;
            TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleAuthor == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            return new CarSerialArticleItemBinding((ConstraintLayout) rootView, image,
                    ivAuthorHeader, title, tvArticleAuthor, tvPublishTime);
        }
        // id was set just before the failed lookup, so the message carries that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
