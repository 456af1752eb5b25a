/*
 * Binds the views of the fragment_posts_detail_list layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required descendant by resource id in a fixed order
 * and, only if every lookup succeeds, passes the root and the children to the private constructor.
 * The first lookup that returns null stops the sequence and is reported by resource name in a
 * NullPointerException. getRoot returns the FrameLayout that bind received, which the caller must
 * place in the view hierarchy unless inflate was asked to attach it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;

public final class FragmentPostsDetailListBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a layout
     * whose top-level element is another class fails with ClassCastException instead of binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and assigned once by the constructor. Since bind gives up on any
     * null lookup, no field is null on an instance that was actually built.
     */
    @NonNull
    public final ImageView btnPost;

    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clIndicator;

    @NonNull
    public final ConstraintLayout clPick;

    @NonNull
    public final ConstraintLayout clQuestion;

    @NonNull
    public final ConstraintLayout clTravel;

    @NonNull
    public final View indicatorAll;

    @NonNull
    public final View indicatorPick;

    @NonNull
    public final View indicatorQuestion;

    @NonNull
    public final View indicatorTravel;

    @NonNull
    public final ImageView ivCheckIcon;

    @NonNull
    public final ImageView ivJoin;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llJoin;

    @NonNull
    public final RecyclerView rvMaster;

    /**
     * Found by lookup below the root, so the layout must contain it as a descendant of the
     * FrameLayout rather than as the root itself.
     */
    @NonNull
    public final CustomConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvMaster;

    @NonNull
    public final TextView tvPick;

    @NonNull
    public final TextView tvPostName;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTravel;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final HomeViewPager viewPager;

    /**
     * Private, so bind is the only way to create an instance, and it stores each argument exactly
     * as given. Arguments bind to fields by position, and the list has long runs of one type (five
     * ConstraintLayouts, four Views, nine TextViews). Swapping two of them at the call in bind
     * would still compile but would wire a view to the wrong field.
     */
    private FragmentPostsDetailListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnPost, @NonNull ConstraintLayout clAll,
            @NonNull ConstraintLayout clIndicator, @NonNull ConstraintLayout clPick,
            @NonNull ConstraintLayout clQuestion, @NonNull ConstraintLayout clTravel,
            @NonNull View indicatorAll, @NonNull View indicatorPick,
            @NonNull View indicatorQuestion, @NonNull View indicatorTravel,
            @NonNull ImageView ivCheckIcon, @NonNull ImageView ivJoin, @NonNull ImageView ivTag,
            @NonNull ImageView ivType, @NonNull LinearLayout llJoin, @NonNull RecyclerView rvMaster,
            @NonNull CustomConsecutiveScrollerLayout scrollerLayout, @NonNull TextView tvAll,
            @NonNull TextView tvCheck, @NonNull TextView tvJoin, @NonNull TextView tvMaster,
            @NonNull TextView tvPick, @NonNull TextView tvPostName, @NonNull TextView tvQuestion,
            @NonNull TextView tvTravel, @NonNull TextView tvType, @NonNull HomeViewPager viewPager) {
        this.rootView = rootView;
        this.btnPost = btnPost;
        this.clAll = clAll;
        this.clIndicator = clIndicator;
        this.clPick = clPick;
        this.clQuestion = clQuestion;
        this.clTravel = clTravel;
        this.indicatorAll = indicatorAll;
        this.indicatorPick = indicatorPick;
        this.indicatorQuestion = indicatorQuestion;
        this.indicatorTravel = indicatorTravel;
        this.ivCheckIcon = ivCheckIcon;
        this.ivJoin = ivJoin;
        this.ivTag = ivTag;
        this.ivType = ivType;
        this.llJoin = llJoin;
        this.rvMaster = rvMaster;
        this.scrollerLayout = scrollerLayout;
        this.tvAll = tvAll;
        this.tvCheck = tvCheck;
        this.tvJoin = tvJoin;
        this.tvMaster = tvMaster;
        this.tvPick = tvPick;
        this.tvPostName = tvPostName;
        this.tvQuestion = tvQuestion;
        this.tvTravel = tvTravel;
        this.tvType = tvType;
        this.viewPager = viewPager;
    }

    /**
     * Hands back the FrameLayout that bind cast, meeting the ViewBinding contract; nothing is
     * inflated or looked up again.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives the inflater no parent to build layout params from, and the
        // caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so the inflated root, not the
        // parent, is returned. The parent is still passed so the inflater can build layout params
        // for the root. When attachToParent is true, the root is added by hand below, which needs
        // a non-null parent; with a null parent the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_posts_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is missing, the root has already been
        // added to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Keeps the id of the current lookup in id, so a break out of the labeled block leaves id
     * holding the first view that was not found. Example: if btnPost and clAll are found but
     * clIndicator is not, the break at its check skips every later lookup, and the message names
     * the clIndicator resource.
     */
    @NonNull
    public static FragmentPostsDetailListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable on the error path
        // after a break.
        int id;
        missingId: {
            id = R.id.btnPost;
            // findChildViewById searches the descendants of rootView, not rootView itself, and the
            // result is cast to the declared variable type. A view that has this id but a
            // different class fails with ClassCastException rather than producing null.
            ImageView btnPost = ViewBindings.findChildViewById(rootView, id);
            if (btnPost == null) {
                break missingId;
            }

            id = R.id.clAll;
            ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
            if (clAll == null) {
                break missingId;
            }

            id = R.id.clIndicator;
            ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
            if (clIndicator == null) {
                break missingId;
            }

            id = R.id.clPick;
            ConstraintLayout clPick = ViewBindings.findChildViewById(rootView, id);
            if (clPick == null) {
                break missingId;
            }

            id = R.id.clQuestion;
            ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
            if (clQuestion == null) {
                break missingId;
            }

            id = R.id.clTravel;
            ConstraintLayout clTravel = ViewBindings.findChildViewById(rootView, id);
            if (clTravel == null) {
                break missingId;
            }

            id = R.id.indicatorAll;
            View indicatorAll = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAll == null) {
                break missingId;
            }

            id = R.id.indicatorPick;
            View indicatorPick = ViewBindings.findChildViewById(rootView, id);
            if (indicatorPick == null) {
                break missingId;
            }

            id = R.id.indicatorQuestion;
            View indicatorQuestion = ViewBindings.findChildViewById(rootView, id);
            if (indicatorQuestion == null) {
                break missingId;
            }

            id = R.id.indicatorTravel;
            View indicatorTravel = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTravel == null) {
                break missingId;
            }

            id = R.id.ivCheckIcon;
            ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckIcon == null) {
                break missingId;
            }

            id = R.id.ivJoin;
            ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivJoin == null) {
                break missingId;
            }

            // The resource id is iv_tag while the field is ivTag, so a failure here is reported
            // under the name iv_tag.
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.llJoin;
            LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
            if (llJoin == null) {
                break missingId;
            }

            id = R.id.rvMaster;
            RecyclerView rvMaster = ViewBindings.findChildViewById(rootView, id);
            if (rvMaster == null) {
                break missingId;
            }

            id = R.id.scrollerLayout;
            CustomConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tvJoin;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tvMaster;
            TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvMaster == null) {
                break missingId;
            }

            id = R.id.tvPick;
            TextView tvPick = ViewBindings.findChildViewById(rootView, id);
            if (tvPick == null) {
                break missingId;
            }

            id = R.id.tvPostName;
            TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
            if (tvPostName == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tvTravel;
            TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
            if (tvTravel == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.viewPager;
            HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when no check broke out of the block. The FrameLayout cast happens
            // here, after every lookup, so a root of the wrong class shows up as
            // ClassCastException only once all children were found.
            return new FragmentPostsDetailListBinding((FrameLayout) rootView, btnPost, clAll,
                    clIndicator, clPick, clQuestion, clTravel, indicatorAll, indicatorPick,
                    indicatorQuestion, indicatorTravel, ivCheckIcon, ivJoin, ivTag, ivType, llJoin,
                    rvMaster, scrollerLayout, tvAll, tvCheck, tvJoin, tvMaster, tvPick, tvPostName,
                    tvQuestion, tvTravel, tvType, viewPager);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message. The local name missingId does not clash with
        // the label, because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with the fixed prefix followed by the
        // resource name; for example, a missing tvPick gives a message ending in id/tvPick.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
