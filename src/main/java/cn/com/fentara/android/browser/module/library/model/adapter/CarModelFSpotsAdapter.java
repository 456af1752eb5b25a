/*
 * Binds a grid of a car model's spots, where each spot cell shows a photo, a name and two optional
 * badges, and a "more" cell takes the same height. The constructor works out one cell size from
 * the screen's shorter side and stores it in fields. convert then applies that size to every
 * holder it binds, so all cells share one size for the adapter's whole life.
 */
package cn.com.fentara.android.browser.module.library.model.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.util.XPopupUtils;

public class CarModelFSpotsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Keys registered with addItemType; SpotListDTO reports IMAGE_TYPE, which selects the
     * item_car_model_spots layout.
     */
    public static final int IMAGE_TYPE = 10;
    public static final int MORE_TYPE = 20;

    /**
     * These initial sizes are overwritten in the constructor before any item is bound.
     */
    private int imageWidht = Res.dp2px(100);
    private int imageHeight = Res.dp2px(75);


    public CarModelFSpotsAdapter() {
        super();
        //放入对应的布局
        addItemType(IMAGE_TYPE, R.layout.item_car_model_spots);
        addItemType(MORE_TYPE, R.layout.item_car_model_image_more);

        int screen_width, screen_height;
        screen_width = XPopupUtils.getScreenWidth(ContextHelper.application);

        screen_height = XPopupUtils.getScreenHeight(ContextHelper.application);

        // three images per row on the shorter screen side, 4:3 aspect
        int calcWidth = screen_width > screen_height ? screen_height : screen_width;
        // Example: a shorter side of 1080 px at 3x density loses 225 px, leaving 855; dividing by
        // 3 gives 285 px wide, and 0.75 × 285 = 213.75 rounds to 214 px high.
        calcWidth = calcWidth - Res.dp2px(75);
        calcWidth = Math.round(calcWidth / 3f);

        float sb = calcWidth * 0.75f;

        imageWidht = calcWidth;
        imageHeight = Math.round(sb);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        if (item.getItemType() == IMAGE_TYPE) {
            CarModelDataModel.SpotsDTO.SpotListDTO data = (CarModelDataModel.SpotsDTO.SpotListDTO) item;
            ImageView imageView = holder.getView(R.id.id_spots_image);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The params are edited in place; if the view has no params, the layout's own size is
            // kept.
            if (layoutParams != null) {
                layoutParams.width = imageWidht;
                layoutParams.height = imageHeight;
            }
            GlideUtils.loadImageNoCacheRoundConner(data.photoUrl, imageView, R.drawable.app_default_white, 2);

            TextView resTextVie = holder.getView(R.id.id_spots_name);
            // Capping the name at the image width keeps a long name from widening the cell past
            // its photo.
            resTextVie.setMaxWidth(imageWidht);
            resTextVie.setText(data.name);
            // Both branches are needed because holders are recycled: a holder that showed a badge
            // for one spot must hide it for the next. Any value other than 1 hides the badge.
            if (data.isStandard == 1) {
                holder.setVisible(R.id.id_spots_tips1, true);
            } else {
                holder.setGone(R.id.id_spots_tips1, true);
            }

            if (data.isRecommend == 1) {
                holder.setVisible(R.id.id_spots_tips2, true);
            } else {
                holder.setGone(R.id.id_spots_tips2, true);
            }
        } else if (item.getItemType() == MORE_TYPE) {
            ImageView imageView = holder.getView(R.id.id_car_model_image);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // Only the height is set, so this cell matches the spot image height while keeping
                // the width from its layout.
                layoutParams.height = imageHeight;
            }
        }
    }

}
