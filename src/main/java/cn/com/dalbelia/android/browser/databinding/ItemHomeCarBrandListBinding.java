/*
 * Gives typed access to the item_home_car_brand_list layout: a ConstraintLayout root containing
 * two LinearLayout containers, two ImageViews, a HorizontalScrollView, a plain View and six
 * TextViews. Either inflate overload inflates that layout and passes its root to bind, and bind
 * may also be called on a root inflated elsewhere. bind resolves all twelve children by id in
 * declaration order and reaches the private constructor only after every lookup has succeeded, so
 * a returned binding never holds a null field. Nothing here sets text or listeners; callers fill
 * the views through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeCarBrandListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout chargeLayout;

    @NonNull
    public final TextView chargeTagCsbt;

    @NonNull
    public final TextView chargeTagGzs;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgLive;

    @NonNull
    public final HorizontalScrollView scrollLabelView;

    /**
     * Typed as a plain View, so only View methods apply to it unless the caller casts.
     */
    @NonNull
    public final View scrollMaskView;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView tvCarSize;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStatusTag;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeCarBrandListBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout chargeLayout, @NonNull TextView chargeTagCsbt,
        @NonNull TextView chargeTagGzs, @NonNull ImageView imgIcon, @NonNull ImageView imgLive,
        @NonNull HorizontalScrollView scrollLabelView, @NonNull View scrollMaskView,
        @NonNull LinearLayout tagLayout, @NonNull TextView tvCarSize, @NonNull TextView tvPrice,
        @NonNull TextView tvStatusTag, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.chargeLayout = chargeLayout;
      this.chargeTagCsbt = chargeTagCsbt;
      this.chargeTagGzs = chargeTagGzs;
      this.imgIcon = imgIcon;
      this.imgLive = imgLive;
      this.scrollLabelView = scrollLabelView;
      this.scrollMaskView = scrollMaskView;
      this.tagLayout = tagLayout;
      this.tvCarSize = tvCarSize;
      this.tvPrice = tvPrice;
      this.tvStatusTag = tvStatusTag;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * With a null parent the inflater has no container to build the root's LayoutParams from, so
     * the layout attributes declared on the root are not applied at inflation time.
     */
    @NonNull
    public static ItemHomeCarBrandListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added via addView after inflation, so the view is
     * already in the parent when bind runs. When it is false, the parent only provides
     * LayoutParams.
     */
    @NonNull
    public static ItemHomeCarBrandListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_home_car_brand_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * The search covers only views below rootView, so the root itself never counts as a match for
     * these ids.
     */
    @NonNull
    public static ItemHomeCarBrandListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Twelve lookups run, stopping at the first missing child. With img_live and tv_title both
      // absent, the break happens at img_live, the fifth lookup, and tv_title is never checked.
      missingId: {
        id = R.id.charge_layout;
        LinearLayout chargeLayout = ViewBindings.findChildViewById(rootView, id);
        if (chargeLayout == null) {
          break missingId;
        }

        id = R.id.charge_tag_csbt;
        TextView chargeTagCsbt = ViewBindings.findChildViewById(rootView, id);
        if (chargeTagCsbt == null) {
          break missingId;
        }

        id = R.id.charge_tag_gzs;
        TextView chargeTagGzs = ViewBindings.findChildViewById(rootView, id);
        if (chargeTagGzs == null) {
          break missingId;
        }

        id = R.id.img_icon;
        ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgIcon == null) {
          break missingId;
        }

        id = R.id.img_live;
        ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
        if (imgLive == null) {
          break missingId;
        }

        id = R.id.scroll_label_view;
        HorizontalScrollView scrollLabelView = ViewBindings.findChildViewById(rootView, id);
        if (scrollLabelView == null) {
          break missingId;
        }

        id = R.id.scroll_mask_view;
        View scrollMaskView = ViewBindings.findChildViewById(rootView, id);
        if (scrollMaskView == null) {
          break missingId;
        }

        id = R.id.tag_layout;
        LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
        if (tagLayout == null) {
          break missingId;
        }

        id = R.id.tv_car_size;
        TextView tvCarSize = ViewBindings.findChildViewById(rootView, id);
        if (tvCarSize == null) {
          break missingId;
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_status_tag;
        TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
        if (tvStatusTag == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is
        // some other type, since no earlier step checks it.
        return new ItemHomeCarBrandListBinding((ConstraintLayout) rootView, chargeLayout,
            chargeTagCsbt, chargeTagGzs, imgIcon, imgLive, scrollLabelView, scrollMaskView,
            tagLayout, tvCarSize, tvPrice, tvStatusTag, tvTitle);
      }
      // getResourceName gives a name like package:id/img_live for the message. The exception is a
      // NullPointerException even though no null was dereferenced.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
