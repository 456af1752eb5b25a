/*
 * Gives typed access to the views of the fragment_posts_detail_page2 layout through final fields,
 * filled once by a private constructor. inflate inflates that layout and passes the root to bind.
 * bind looks up each required descendant by id in a fixed order, takes the root itself as homeRoot
 * by cast, and builds the binding only when nothing is missing. A failed lookup ends the sequence
 * at once and becomes a NullPointerException naming the resource. getRoot and homeRoot return the
 * same FrameLayout instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;

public final class FragmentPostsDetailPage2Binding implements ViewBinding {
    /**
     * Holds the same object as homeRoot; both come from casting the one view handed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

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

    /**
     * Not found by lookup but taken in bind by casting the root itself, because the child lookups
     * search only below the root.
     */
    @NonNull
    public final FrameLayout homeRoot;

    /**
     * Looked up under R.id.id_viewPager, and that is the name an error message shows for it.
     */
    @NonNull
    public final HomeViewPager idViewPager;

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
    public final CustomConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TextView tvAll;

    /**
     * tvCheck, tvMaster and tvPostName are declared as AppCompatTextView, so the inflated view for
     * each must be that class or a subclass. A plain TextView there fails the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCheck;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final AppCompatTextView tvMaster;

    @NonNull
    public final TextView tvPick;

    @NonNull
    public final AppCompatTextView tvPostName;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTravel;

    @NonNull
    public final TextView tvType;

    /**
     * Private; bind is the only caller. Arguments are matched to fields by position, and
     * neighbouring parameters often share a type (five ConstraintLayouts, four Views, three
     * AppCompatTextViews). Reordering arguments at the call in bind would compile but would attach
     * views to the wrong fields.
     */
    private FragmentPostsDetailPage2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnPost, @NonNull ConstraintLayout clAll,
            @NonNull ConstraintLayout clIndicator, @NonNull ConstraintLayout clPick,
            @NonNull ConstraintLayout clQuestion, @NonNull ConstraintLayout clTravel,
            @NonNull FrameLayout homeRoot, @NonNull HomeViewPager idViewPager,
            @NonNull View indicatorAll, @NonNull View indicatorPick, @NonNull View indicatorQuestion,
            @NonNull View indicatorTravel, @NonNull ImageView ivCheckIcon,
            @NonNull ImageView ivJoin, @NonNull ImageView ivTag, @NonNull ImageView ivType,
            @NonNull LinearLayout llJoin,
            @NonNull CustomConsecutiveScrollerLayout scrollerLayout, @NonNull TextView tvAll,
            @NonNull AppCompatTextView tvCheck, @NonNull TextView tvJoin,
            @NonNull AppCompatTextView tvMaster, @NonNull TextView tvPick,
            @NonNull AppCompatTextView tvPostName, @NonNull TextView tvQuestion,
            @NonNull TextView tvTravel, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnPost = btnPost;
        this.clAll = clAll;
        this.clIndicator = clIndicator;
        this.clPick = clPick;
        this.clQuestion = clQuestion;
        this.clTravel = clTravel;
        this.homeRoot = homeRoot;
        this.idViewPager = idViewPager;
        this.indicatorAll = indicatorAll;
        this.indicatorPick = indicatorPick;
        this.indicatorQuestion = indicatorQuestion;
        this.indicatorTravel = indicatorTravel;
        this.ivCheckIcon = ivCheckIcon;
        this.ivJoin = ivJoin;
        this.ivTag = ivTag;
        this.ivType = ivType;
        this.llJoin = llJoin;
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
    }

    /**
     * Returns the FrameLayout stored by bind, the same instance exposed as homeRoot.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsDetailPage2Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: no parent is available for layout params, and the caller is
        // responsible for adding the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsDetailPage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the call returns the layout root itself while
        // still using parent for layout params. Attaching is done below by addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_posts_detail_page2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a binding failure leaves the root already attached to the
        // parent.
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id and then checks the result, so a break lands on the
     * error path with id naming the first missing view. Example: if the four indicator views are
     * absent, indicatorAll is reported, and indicatorPick and the rest are never checked.
     */
    @NonNull
    public static FragmentPostsDetailPage2Binding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the error path after a break can still read it.
        int id;
        missingId: {
            id = R.id.btnPost;
            // The search covers descendants of rootView only. The found view is cast to the
            // declared type, so a matching id on the wrong class raises ClassCastException instead
            // of a missing-view error.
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

            // The root is cast as homeRoot in the middle of the lookups. A root that is not a
            // FrameLayout throws ClassCastException here, before id_viewPager and the later views
            // are checked, so none of those can be reported missing.
            FrameLayout homeRoot = (FrameLayout) rootView;

            id = R.id.id_viewPager;
            HomeViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
            if (idViewPager == null) {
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

            // The resource name iv_tag differs from the field name ivTag, and error messages use
            // the resource name.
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
            // The assignment casts the found view to AppCompatTextView, the type this binding
            // requires for tvCheck.
            AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tvJoin;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tvMaster;
            AppCompatTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvMaster == null) {
                break missingId;
            }

            id = R.id.tvPick;
            TextView tvPick = ViewBindings.findChildViewById(rootView, id);
            if (tvPick == null) {
                break missingId;
            }

            id = R.id.tvPostName;
            AppCompatTextView tvPostName = ViewBindings.findChildViewById(rootView, id);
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

            // Casts rootView again for the root field. It is the same object already held in
            // homeRoot, so getRoot() and homeRoot are identical.
            return new FragmentPostsDetailPage2Binding((FrameLayout) rootView, btnPost, clAll,
                    clIndicator, clPick, clQuestion, clTravel, homeRoot, idViewPager, indicatorAll,
                    indicatorPick, indicatorQuestion, indicatorTravel, ivCheckIcon, ivJoin, ivTag,
                    ivType, llJoin, scrollerLayout, tvAll, tvCheck, tvJoin, tvMaster, tvPick,
                    tvPostName, tvQuestion, tvTravel, tvType);
        }
        // Only a break reaches this line. The numeric id is turned into a package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing tvType yields a NullPointerException whose message is the fixed
        // prefix followed by a name ending in id/tvType.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
