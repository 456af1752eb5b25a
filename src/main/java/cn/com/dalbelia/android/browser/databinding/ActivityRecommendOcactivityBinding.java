/*
 * Binds the activity_recommend_ocactivity layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up six required children by ID and hands them, with the
 * root, to the private constructor. Callers use inflate when they have no tree yet, or bind on a
 * tree they already have. Either way, one missing ID makes bind throw, so a returned binding
 * always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityRecommendOcactivityBinding implements ViewBinding {
    /**
     * Root of the tree. Its ConstraintLayout type comes from the cast in bind, which throws
     * ClassCastException if the layout root is another view type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout appSettingBanner;

    @NonNull
    public final AppCompatImageView appTopBannerLeftText;

    /**
     * Declared as a CheckBox, so its checked state can be read or set through this field without a
     * cast.
     */
    @NonNull
    public final CheckBox recommendImg;

    @NonNull
    public final RelativeLayout relativeLayoutRecommend;

    @NonNull
    public final TextView textViewRecommend1;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, after it has confirmed that every child is non-null; the fields are
     * final and never reassigned.
     */
    private ActivityRecommendOcactivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout appSettingBanner,
            @NonNull AppCompatImageView appTopBannerLeftText, @NonNull CheckBox recommendImg,
            @NonNull RelativeLayout relativeLayoutRecommend, @NonNull TextView textViewRecommend1,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.appSettingBanner = appSettingBanner;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.recommendImg = recommendImg;
        this.relativeLayoutRecommend = relativeLayoutRecommend;
        this.textViewRecommend1 = textViewRecommend1;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendOcactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater still receives parent so the root gets layout params from it. attachToRoot is
     * false so that inflate returns the layout root rather than parent, and the root is then added
     * by hand. Passing attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityRecommendOcactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recommend_ocactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each ID below rootView in field order and stops at the first one that is not found.
     */
    @NonNull
    public static ActivityRecommendOcactivityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw, with id
        // still holding the lookup that failed. For example, if recommend_img is absent, the first
        // two lookups pass, id is set to the recommend_img ID, and the message names that ID.
        missingId: {
            id = R.id.app_setting_banner;
            RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
            if (appSettingBanner == null) {
                break missingId;
            }

            id = R.id.app_top_banner_left_text;
            AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null) {
                break missingId;
            }

            id = R.id.recommend_img;
            CheckBox recommendImg = ViewBindings.findChildViewById(rootView, id);
            if (recommendImg == null) {
                break missingId;
            }

            id = R.id.relativeLayout_recommend;
            RelativeLayout relativeLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutRecommend == null) {
                break missingId;
            }

            id = R.id.textView_recommend_1;
            TextView textViewRecommend1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecommend1 == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new ActivityRecommendOcactivityBinding((ConstraintLayout) rootView,
                    appSettingBanner, appTopBannerLeftText, recommendImg, relativeLayoutRecommend,
                    textViewRecommend1, textViewTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. Only
        // the first missing ID is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
