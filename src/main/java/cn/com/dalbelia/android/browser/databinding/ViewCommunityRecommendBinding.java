/*
 * Binds the seven views of view_community_recommend: two ConstraintLayout containers, a
 * CommunityRecommendItemView, three LinearLayout rows and a HorizontalScrollView. inflate adds the
 * layout's views into a caller-supplied parent and hands that parent to bind. bind can also be
 * called directly on any view whose descendants carry these IDs. It finds the views one at a time
 * and constructs the binding only when none is missing; otherwise it throws with the name of the
 * first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityRecommendItemView;

public final class ViewCommunityRecommendBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate it is the parent, so getRoot returns a view
     * the caller already owned.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout floatAllClubCl;

    @NonNull
    public final CommunityRecommendItemView floatAllClubView;

    /**
     * The three row fields are filled from row_one_ll, row_three_ll and row_two_ll, and the
     * constructor takes them in one, three, two order, so any new call must match that order
     * rather than the numeric one.
     */
    @NonNull
    public final LinearLayout rowOneLl;

    @NonNull
    public final LinearLayout rowThreeLl;

    @NonNull
    public final LinearLayout rowTwoLl;

    @NonNull
    public final HorizontalScrollView scrollLayout;

    private ViewCommunityRecommendBinding(@NonNull View rootView, @NonNull ConstraintLayout cl,
                                          @NonNull ConstraintLayout floatAllClubCl,
                                          @NonNull CommunityRecommendItemView floatAllClubView,
                                          @NonNull LinearLayout rowOneLl,
                                          @NonNull LinearLayout rowThreeLl,
                                          @NonNull LinearLayout rowTwoLl,
                                          @NonNull HorizontalScrollView scrollLayout) {
        this.rootView = rootView;
        this.cl = cl;
        this.floatAllClubCl = floatAllClubCl;
        this.floatAllClubView = floatAllClubView;
        this.rowOneLl = rowOneLl;
        this.rowThreeLl = rowThreeLl;
        this.rowTwoLl = rowTwoLl;
        this.scrollLayout = scrollLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time, so the parent is checked here
        // before the inflater can use it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the inflater attaches the layout's views to it, which is why bind
        // is given the parent rather than a returned child.
        inflater.inflate(R.layout.view_community_recommend, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityRecommendBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single failure exit: any null lookup breaks out with id still
        // set to the ID just tried, and only the path where all seven views are found reaches the
        // return.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.float_all_club_cl;
            ConstraintLayout floatAllClubCl = ViewBindings.findChildViewById(rootView, id);
            if (floatAllClubCl == null) {
                break missingId;
            }

            id = R.id.float_all_club_view;
            // The generic lookup is cast to the variable's type, so a view with this ID but of
            // another class throws ClassCastException here instead of giving null.
            CommunityRecommendItemView floatAllClubView = ViewBindings.findChildViewById(rootView, id);
            if (floatAllClubView == null) {
                break missingId;
            }

            id = R.id.row_one_ll;
            LinearLayout rowOneLl = ViewBindings.findChildViewById(rootView, id);
            if (rowOneLl == null) {
                break missingId;
            }

            id = R.id.row_three_ll;
            LinearLayout rowThreeLl = ViewBindings.findChildViewById(rootView, id);
            if (rowThreeLl == null) {
                break missingId;
            }

            id = R.id.row_two_ll;
            LinearLayout rowTwoLl = ViewBindings.findChildViewById(rootView, id);
            if (rowTwoLl == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            HorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            return new ViewCommunityRecommendBinding(rootView, cl, floatAllClubCl, floatAllClubView,
                    rowOneLl, rowThreeLl, rowTwoLl, scrollLayout);
        }
        // For example, if only row_two_ll is absent, the five lookups before it succeed, the sixth
        // breaks out, and the message ends with row_two_ll's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
