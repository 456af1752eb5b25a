/*
 * Gives typed access to the nineteen views of the view_community_find_header layout, among them
 * two RecyclerViews, a HorizontalScrollView, three LinearLayouts and two
 * CustomDrawableSizeTextView widgets. inflate attaches the layout's views into a required parent
 * and binds that parent, so the parent is the root the binding reports. bind resolves every ID
 * among the root's descendants in one fixed sequence, passes all nineteen to the private
 * constructor, and throws on the first ID it cannot find. Callers read the public final fields
 * directly; nothing is looked up again after bind returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCommunityFindHeaderBinding implements ViewBinding {
    /**
     * Either the parent given to inflate or whatever view a caller passed to bind. Every field
     * below was found inside it, never as the root itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView carOwnerIv;

    @NonNull
    public final LinearLayout carOwnerLl;

    /**
     * Typed as the project's CustomDrawableSizeTextView rather than TextView, so the view carrying
     * this ID must be that class or a subclass.
     */
    @NonNull
    public final CustomDrawableSizeTextView carOwnerTv;

    @NonNull
    public final TextView carSerialCommunityTv;

    @NonNull
    public final TextView communityIntroTv;

    @NonNull
    public final LinearLayout communityNameLl;

    @NonNull
    public final HorizontalScrollView communityNameScrollView;

    @NonNull
    public final TextView communityNameTv;

    @NonNull
    public final TextView dataInfoTv;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final TextView hotRankTv;

    @NonNull
    public final TextView lastWeekRankTv;

    /**
     * Bound as a plain View, so any view class carrying this ID satisfies the lookup, and only
     * View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView relateCommunityDesc;

    @NonNull
    public final RecyclerView relateCommunityRv;

    @NonNull
    public final ImageView signIconIv;

    @NonNull
    public final LinearLayout signLayout;

    @NonNull
    public final CustomDrawableSizeTextView signTv;

    @NonNull
    public final RecyclerView topicRv;

    /**
     * Takes the root followed by all nineteen views in field order. It is private, so bind is its
     * only caller and every argument has already been null-checked.
     */
    private ViewCommunityFindHeaderBinding(@NonNull View rootView, @NonNull ImageView carOwnerIv,
            @NonNull LinearLayout carOwnerLl, @NonNull CustomDrawableSizeTextView carOwnerTv,
            @NonNull TextView carSerialCommunityTv, @NonNull TextView communityIntroTv,
            @NonNull LinearLayout communityNameLl,
            @NonNull HorizontalScrollView communityNameScrollView,
            @NonNull TextView communityNameTv, @NonNull TextView dataInfoTv,
            @NonNull TextView followTv, @NonNull TextView hotRankTv,
            @NonNull TextView lastWeekRankTv, @NonNull View line,
            @NonNull TextView relateCommunityDesc, @NonNull RecyclerView relateCommunityRv,
            @NonNull ImageView signIconIv, @NonNull LinearLayout signLayout,
            @NonNull CustomDrawableSizeTextView signTv, @NonNull RecyclerView topicRv) {
        this.rootView = rootView;
        this.carOwnerIv = carOwnerIv;
        this.carOwnerLl = carOwnerLl;
        this.carOwnerTv = carOwnerTv;
        this.carSerialCommunityTv = carSerialCommunityTv;
        this.communityIntroTv = communityIntroTv;
        this.communityNameLl = communityNameLl;
        this.communityNameScrollView = communityNameScrollView;
        this.communityNameTv = communityNameTv;
        this.dataInfoTv = dataInfoTv;
        this.followTv = followTv;
        this.hotRankTv = hotRankTv;
        this.lastWeekRankTv = lastWeekRankTv;
        this.line = line;
        this.relateCommunityDesc = relateCommunityDesc;
        this.relateCommunityRv = relateCommunityRv;
        this.signIconIv = signIconIv;
        this.signLayout = signLayout;
        this.signTv = signTv;
        this.topicRv = topicRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommunityFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout is attached into the parent, which then becomes the root, so a null parent
        // fails here before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to a non-null parent; a second call on
        // the same parent adds another copy of them.
        inflater.inflate(R.layout.view_community_find_header, parent);
        // Binding the parent rather than a freshly created view means lookups search all of the
        // parent's children, including any views it held before inflation that share these IDs.
        return bind(parent);
    }

    @NonNull
    public static ViewCommunityFindHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id naming exactly the view that
        // was absent, and the views after it are never searched.
        missingId: {
            id = R.id.carOwnerIv;
            ImageView carOwnerIv = ViewBindings.findChildViewById(rootView, id);
            if (carOwnerIv == null) {
                break missingId;
            }

            id = R.id.carOwnerLl;
            LinearLayout carOwnerLl = ViewBindings.findChildViewById(rootView, id);
            if (carOwnerLl == null) {
                break missingId;
            }

            id = R.id.carOwnerTv;
            // findChildViewById is generic, so the cast to CustomDrawableSizeTextView happens at
            // this assignment. A view of another class with this ID throws ClassCastException
            // rather than taking the missing-ID path.
            CustomDrawableSizeTextView carOwnerTv = ViewBindings.findChildViewById(rootView, id);
            if (carOwnerTv == null) {
                break missingId;
            }

            id = R.id.car_serial_community_tv;
            TextView carSerialCommunityTv = ViewBindings.findChildViewById(rootView, id);
            if (carSerialCommunityTv == null) {
                break missingId;
            }

            id = R.id.community_intro_tv;
            TextView communityIntroTv = ViewBindings.findChildViewById(rootView, id);
            if (communityIntroTv == null) {
                break missingId;
            }

            id = R.id.community_name_ll;
            LinearLayout communityNameLl = ViewBindings.findChildViewById(rootView, id);
            if (communityNameLl == null) {
                break missingId;
            }

            id = R.id.community_name_scroll_view;
            HorizontalScrollView communityNameScrollView = ViewBindings.findChildViewById(rootView, id);
            if (communityNameScrollView == null) {
                break missingId;
            }

            id = R.id.community_name_tv;
            TextView communityNameTv = ViewBindings.findChildViewById(rootView, id);
            if (communityNameTv == null) {
                break missingId;
            }

            id = R.id.data_info_tv;
            TextView dataInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (dataInfoTv == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.hotRankTv;
            TextView hotRankTv = ViewBindings.findChildViewById(rootView, id);
            if (hotRankTv == null) {
                break missingId;
            }

            id = R.id.lastWeekRankTv;
            TextView lastWeekRankTv = ViewBindings.findChildViewById(rootView, id);
            if (lastWeekRankTv == null) {
                break missingId;
            }

            // With T inferred as View, no cast can fail here; only absence of the ID breaks out.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.relate_community_desc;
            TextView relateCommunityDesc = ViewBindings.findChildViewById(rootView, id);
            if (relateCommunityDesc == null) {
                break missingId;
            }

            id = R.id.relate_community_rv;
            RecyclerView relateCommunityRv = ViewBindings.findChildViewById(rootView, id);
            if (relateCommunityRv == null) {
                break missingId;
            }

            id = R.id.sign_icon_iv;
            ImageView signIconIv = ViewBindings.findChildViewById(rootView, id);
            if (signIconIv == null) {
                break missingId;
            }

            id = R.id.sign_layout;
            LinearLayout signLayout = ViewBindings.findChildViewById(rootView, id);
            if (signLayout == null) {
                break missingId;
            }

            id = R.id.sign_tv;
            // Same generic cast as carOwnerTv: a plain TextView with the sign_tv ID would throw
            // ClassCastException at this line.
            CustomDrawableSizeTextView signTv = ViewBindings.findChildViewById(rootView, id);
            if (signTv == null) {
                break missingId;
            }

            id = R.id.topic_rv;
            RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
            if (topicRv == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many of them are TextViews,
            // so swapping two of those would still compile and bind the wrong views to the fields.
            return new ViewCommunityFindHeaderBinding(rootView, carOwnerIv, carOwnerLl, carOwnerTv,
                    carSerialCommunityTv, communityIntroTv, communityNameLl, communityNameScrollView,
                    communityNameTv, dataInfoTv, followTv, hotRankTv, lastWeekRankTv, line,
                    relateCommunityDesc, relateCommunityRv, signIconIv, signLayout, signTv,
                    topicRv);
        }
        // Example: with the first eight views present and data_info_tv absent, id is
        // R.id.data_info_tv, and the message ends with id/data_info_tv; hotRankTv, topicRv and the
        // rest are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
