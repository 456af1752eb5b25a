/*
 * Wraps one inflated brand-list row so callers reach its child views through typed final fields
 * instead of repeated lookups. The usual path is inflate, which inflates the row layout,
 * optionally attaches it to a parent, and passes the root to bind. bind can also be called
 * directly on an existing row view. bind looks up each required child by id in a fixed order and
 * builds the object only after every lookup succeeds, so no field is ever null. The first missing
 * child stops the search and raises an exception that names its resource id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.GZCarShowTagView;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.PCImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The type Car model lib brand list item binding.
 */
@SuppressWarnings("AlibabaLowerCamelCaseVariableNaming")
public final class CarModelLibBrandListItemBinding implements ViewBinding {
    /**
     * Root of the row. bind casts the view it receives to LinearLayout, so getRoot can return this
     * narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Car brand list view header.
     */
    @NonNull
    public final TextView carBrandListviewHeader;

    /**
     * The Car brand list view header container.
     */
    @NonNull
    public final LinearLayout carBrandListviewHeaderContainer;

    /**
     * The Car brand list view hot list.
     */
    @NonNull
    public final TextView carBrandListviewHotList;

    /**
     * The Car brand list view image.
     */
    @NonNull
    public final RecyclingImageView carBrandListviewImage;

    /**
     * The Car brand list view item layout.
     */
    @NonNull
    public final RelativeLayout carBrandListviewItemLayout;

    /**
     * The Car brand list view name.
     */
    @NonNull
    public final TextView carBrandListviewName;

    /**
     * The Cl subsidy.
     */
    @NonNull
    public final ConstraintLayout clSubsidy;

    /**
     * The Flag.
     */
    @NonNull
    public final TextView flag;

    /**
     * The Id live avatar.
     */
    @NonNull
    public final PCImageView idLiveAvatar;

    /**
     * The Id live icon.
     */
    @NonNull
    public final LottieAnimationView idLiveIcon;

    /**
     * The Id live icon layout.
     */
    @NonNull
    public final FrameLayout idLiveIconLayout;

    /**
     * The Id live msg.
     */
    @NonNull
    public final AppCompatTextView idLiveMsg;

    /**
     * The Iv only sale.
     */
    @NonNull
    public final ImageView ivOnlySale;

    /**
     * The Iv subsidy.
     */
    @NonNull
    public final ImageView ivSubsidy;

    /**
     * The Live layout.
     */
    @NonNull
    public final FrameLayout liveLayout;

    /**
     * The Tv subsidy.
     */
    @NonNull
    public final TextView tvSubsidy;

    /**
     * The Tv tip.
     */
    @NonNull
    public final TextView tvTip;

    /**
     * The View gz car show tag.
     */
    @NonNull
    public final GZCarShowTagView viewGzCarShowTag;

    private CarModelLibBrandListItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView carBrandListviewHeader, @NonNull LinearLayout carBrandListviewHeaderContainer,
                                            @NonNull TextView carBrandListviewHotList,
                                            @NonNull RecyclingImageView carBrandListviewImage,
                                            @NonNull RelativeLayout carBrandListviewItemLayout,
                                            @NonNull TextView carBrandListviewName, @NonNull ConstraintLayout clSubsidy,
                                            @NonNull TextView flag, @NonNull PCImageView idLiveAvatar,
                                            @NonNull LottieAnimationView idLiveIcon, @NonNull FrameLayout idLiveIconLayout,
                                            @NonNull AppCompatTextView idLiveMsg, @NonNull ImageView ivOnlySale,
                                            @NonNull ImageView ivSubsidy, @NonNull FrameLayout liveLayout,
                                            @NonNull TextView tvSubsidy, @NonNull TextView tvTip,
                                            @NonNull GZCarShowTagView viewGzCarShowTag) {
        this.rootView = rootView;
        this.carBrandListviewHeader = carBrandListviewHeader;
        this.carBrandListviewHeaderContainer = carBrandListviewHeaderContainer;
        this.carBrandListviewHotList = carBrandListviewHotList;
        this.carBrandListviewImage = carBrandListviewImage;
        this.carBrandListviewItemLayout = carBrandListviewItemLayout;
        this.carBrandListviewName = carBrandListviewName;
        this.clSubsidy = clSubsidy;
        this.flag = flag;
        this.idLiveAvatar = idLiveAvatar;
        this.idLiveIcon = idLiveIcon;
        this.idLiveIconLayout = idLiveIconLayout;
        this.idLiveMsg = idLiveMsg;
        this.ivOnlySale = ivOnlySale;
        this.ivSubsidy = ivSubsidy;
        this.liveLayout = liveLayout;
        this.tvSubsidy = tvSubsidy;
        this.tvTip = tvTip;
        this.viewGzCarShowTag = viewGzCarShowTag;
    }

    /**
     * Returns the row root that was given to bind. After the one-argument inflate, this view has
     * no parent and the caller must attach it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate car model lib brand list item binding.
     *
     * @param inflater the inflater
     * @return the car model lib brand list item binding
     */
    @NonNull
    public static CarModelLibBrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the row is inflated without a parent's layout
        // parameters and is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate car model lib brand list item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the car model lib brand list item binding
     */
    @NonNull
    public static CarModelLibBrandListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout parameters for the row root, but attachment is decided below, so bind always
        // receives the row root rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.car_model_lib_brand_list_item, parent, false);
        // The parent is dereferenced on this branch, so callers passing true must also supply a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child found by bind surfaces here as its exception. If attachToParent was
        // true, the row has already been added to the parent by then.
        return bind(root);
    }

    /**
     * Bind car model lib brand list item binding.
     *
     * @param rootView the root view
     * @return the car model lib brand list item binding
     */
    @NonNull
    public static CarModelLibBrandListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first child that
        // was not found.
        int id;
        // Labeled block: every failed lookup breaks out to the shared error path below, while
        // success returns from inside the block, so the code after it runs only on failure.
        missingId:
        {
            id = R.id.car_brand_listview_header;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this id. The result is cast to the declared type on assignment, so a child of the
            // wrong class fails with ClassCastException instead of taking the null path.
            TextView carBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewHeader == null) {
                // Later lookups are skipped, so only the first missing id is reported even if
                // several views are absent.
                break missingId;
            }

            id = R.id.car_brand_listview_header_container;
            LinearLayout carBrandListviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewHeaderContainer == null) {
                break missingId;
            }

            id = R.id.car_brand_listview_hot_list;
            TextView carBrandListviewHotList = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewHotList == null) {
                break missingId;
            }

            id = R.id.car_brand_listview_image;
            RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewImage == null) {
                break missingId;
            }

            id = R.id.car_brand_listview_item_layout;
            RelativeLayout carBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewItemLayout == null) {
                break missingId;
            }

            id = R.id.car_brand_listview_name;
            TextView carBrandListviewName = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewName == null) {
                break missingId;
            }

            id = R.id.cl_subsidy;
            ConstraintLayout clSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (clSubsidy == null) {
                break missingId;
            }

            id = R.id.flag;
            TextView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.id_live_avatar;
            PCImageView idLiveAvatar = ViewBindings.findChildViewById(rootView, id);
            if (idLiveAvatar == null) {
                break missingId;
            }

            // The same pattern repeats for every remaining child. The order of these checks
            // decides which id is reported when more than one view is missing, so moving a lookup
            // changes the name a broken layout produces.
            id = R.id.id_live_icon;
            LottieAnimationView idLiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (idLiveIcon == null) {
                break missingId;
            }

            id = R.id.id_live_icon_layout;
            FrameLayout idLiveIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLiveIconLayout == null) {
                break missingId;
            }

            id = R.id.id_live_msg;
            AppCompatTextView idLiveMsg = ViewBindings.findChildViewById(rootView, id);
            if (idLiveMsg == null) {
                break missingId;
            }

            id = R.id.iv_only_sale;
            ImageView ivOnlySale = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlySale == null) {
                break missingId;
            }

            id = R.id.iv_subsidy;
            ImageView ivSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (ivSubsidy == null) {
                break missingId;
            }

            id = R.id.live_layout;
            FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.tv_subsidy;
            TextView tvSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsidy == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_gz_car_show_tag;
            GZCarShowTagView viewGzCarShowTag = ViewBindings.findChildViewById(rootView, id);
            if (viewGzCarShowTag == null) {
                break missingId;
            }

            // All lookups succeeded. rootView must itself be a LinearLayout; otherwise this cast
            // throws ClassCastException, which bypasses the missing-id path.
            return new CarModelLibBrandListItemBinding(
                    (LinearLayout) rootView,
                    carBrandListviewHeader,
                    carBrandListviewHeaderContainer,
                    carBrandListviewHotList,
                    carBrandListviewImage,
                    carBrandListviewItemLayout,
                    carBrandListviewName,
                    clSubsidy,
                    flag,
                    idLiveAvatar,
                    idLiveIcon,
                    idLiveIconLayout,
                    idLiveMsg,
                    ivOnlySale,
                    ivSubsidy,
                    liveLayout,
                    tvSubsidy,
                    tvTip,
                    viewGzCarShowTag
            );
        }
        // Reached only through a break. getResourceName converts the numeric id to its full name,
        // of the form package:id/entry. For example, if the layout lacked the flag view, the seven
        // lookups before it would succeed, id would be R.id.flag, and the message would end with
        // ":id/flag".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull return of bind and inflate true
        // for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
