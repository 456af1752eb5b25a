/*
 * Shows car model photos in a multi-item list of tiles. IMAGE_TYPE items load a URL, DEF_TYPE
 * items show a placeholder icon, and MORE_TYPE items use the "more" layout. The constructor
 * registers the three layouts and computes one shared cell size from the screen. convert applies
 * that size to each cell before filling it, so the image tiles match. Each item's own getItemType
 * picks its branch and layout.
 */
package cn.com.fentara.android.browser.module.library.model.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPhotoModel;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.util.XPopupUtils;

public class CarModelFImageAdapter extends BaseMultiItemQuickAdapter<CarModelPhotoModel, BaseViewHolder> {

    public static final int IMAGE_TYPE = 10;
    public static final int MORE_TYPE = 20;
    public static final int DEF_TYPE = 30;

    /**
     * Starting values in dp converted to px; the constructor always replaces both with values
     * derived from the screen.
     */
    private int imageWidht = Res.dp2px(104);
    private int imageHeight = Res.dp2px(78);

    public CarModelFImageAdapter() {
        addItemType(IMAGE_TYPE, R.layout.item_car_model_image);
        addItemType(DEF_TYPE, R.layout.item_car_model_image);
        addItemType(MORE_TYPE, R.layout.item_car_model_image_more);
        // Uses the smaller of width and height, so the cell size is the same in either
        // orientation.
        int screenSize = XPopupUtils.getScreenWidth(ContextHelper.application);
        int screenHeight = XPopupUtils.getScreenHeight(ContextHelper.application);
        if (screenSize > screenHeight) {
            screenSize = screenHeight;
        }
        // 屏幕短边去掉边距后三等分，高宽比 3:4
        int paddingWidth = Res.dp2px(64);
        // Example: a 1080 px short side where 64 dp converts to 192 px gives (1080 - 192) / 3 =
        // 296 px wide and round(296 * 0.75) = 222 px high.
        float margin = (screenSize - paddingWidth) / 3.0F;
        imageWidht = Math.round(margin);
        imageHeight = Math.round(imageWidht * (3 / 4f));
    }

    /**
     * When a view has no layout params, the size step is skipped and the image keeps its layout's
     * size.
     */
    @Override
    protected void convert(BaseViewHolder helper, CarModelPhotoModel item) {
        if (item.getItemType() == IMAGE_TYPE) {
            ImageView carImage = helper.getView(R.id.id_car_model_image);
            ViewGroup.LayoutParams layoutParams = carImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = imageWidht;
                layoutParams.height = imageHeight;
                carImage.setLayoutParams(layoutParams);
            }
            GlideUtils.loadImageRoundConner(item.url, carImage, R.drawable.app_thumb_default_480_320, 2);
        } else if (item.getItemType() == DEF_TYPE) {
            ImageView carImage = helper.getView(R.id.id_car_model_image);
            ViewGroup.LayoutParams layoutParams = carImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = imageWidht;
                layoutParams.height = imageHeight;
                carImage.setLayoutParams(layoutParams);
            }
            carImage.setImageResource(R.drawable.icon_car_model_empty);
        } else if (item.getItemType() == MORE_TYPE) {
            // The more cell takes only the shared height and keeps its layout width, so its height
            // matches the image cells.
            ImageView carImage = helper.getView(R.id.id_car_model_image);
            ViewGroup.LayoutParams layoutParams = carImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = imageHeight;
                carImage.setLayoutParams(layoutParams);
            }
        }
    }

}
