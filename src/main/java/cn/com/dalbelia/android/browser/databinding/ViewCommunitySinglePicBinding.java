/*
 * Binds the nine views of view_community_single_pic: a user view, a title, a content text, one
 * picture, two tag views, a footer and two ConstraintLayout Guidelines. inflate adds the layout to
 * a required parent and passes that parent to bind. bind looks the nine IDs up in a fixed order
 * and constructs the binding only when all are present. A missing ID ends the search at once with
 * an exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;

public final class ViewCommunitySinglePicBinding implements ViewBinding {
    /**
     * Holds the view bind searched; after inflate this is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final CommunityMultiPicFootView footView;

    /**
     * The Guidelines draw nothing but carry IDs, and bind requires them like any other view, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline gEnd;

    @NonNull
    public final Guideline gStart;

    @NonNull
    public final TextView longPicTag;

    @NonNull
    public final ImageView picIv;

    /**
     * This field is an ImageView despite its suffix; bind casts the looked-up view to ImageView,
     * so a layout that declares another class under this ID fails with ClassCastException.
     */
    @NonNull
    public final ImageView superiorTagTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final CommunityUserView userView;

    private ViewCommunitySinglePicBinding(@NonNull View rootView, @NonNull TextView contentTv,
                                          @NonNull CommunityMultiPicFootView footView,
                                          @NonNull Guideline gEnd, @NonNull Guideline gStart,
                                          @NonNull TextView longPicTag, @NonNull ImageView picIv,
                                          @NonNull ImageView superiorTagTv,
                                          @NonNull TextView titleTv,
                                          @NonNull CommunityUserView userView) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.footView = footView;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.longPicTag = longPicTag;
        this.picIv = picIv;
        this.superiorTagTv = superiorTagTv;
        this.titleTv = titleTv;
        this.userView = userView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunitySinglePicBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // The null check happens before inflation because the annotation is not enforced at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Giving the inflater a parent attaches the new views to it, so bind searches that parent
        // for all nine IDs.
        inflater.inflate(R.layout.view_community_single_pic, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunitySinglePicBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every failed lookup, and id always holds the ID
        // just tried. For example, if pic_iv is the only one absent, the first five lookups
        // succeed and the sixth breaks out with id set to pic_iv.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.foot_view;
            CommunityMultiPicFootView footView = ViewBindings.findChildViewById(rootView, id);
            if (footView == null) {
                break missingId;
            }

            id = R.id.g_end;
            Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
            if (gEnd == null) {
                break missingId;
            }

            id = R.id.g_start;
            Guideline gStart = ViewBindings.findChildViewById(rootView, id);
            if (gStart == null) {
                break missingId;
            }

            id = R.id.longPicTag;
            TextView longPicTag = ViewBindings.findChildViewById(rootView, id);
            if (longPicTag == null) {
                break missingId;
            }

            id = R.id.pic_iv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.superiorTagTv;
            ImageView superiorTagTv = ViewBindings.findChildViewById(rootView, id);
            if (superiorTagTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.user_view;
            CommunityUserView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            return new ViewCommunitySinglePicBinding(rootView, contentTv, footView, gEnd, gStart,
                    longPicTag, picIv, superiorTagTv, titleTv, userView);
        }
        // Only the first missing ID is reported; views after it in the order are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
