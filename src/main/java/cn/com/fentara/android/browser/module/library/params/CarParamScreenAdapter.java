/*
 * Binds filter chips for a car-parameter screen into a RecyclerView. Each row's layout is chosen
 * from the value its CarParamScreenModel returns as its item type. Only text rows that are
 * CarParamFilterItem instances get content: the title is shown, and the isSelect flag switches the
 * background shape and the text color together.
 */
package cn.com.fentara.android.browser.module.library.params;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarParamFilterItem;
import cn.com.fentara.android.browser.module.library.params.models.CarParamScreenModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarParamScreenAdapter extends BaseMultiItemQuickAdapter<CarParamScreenModel, BaseViewHolder> {

    /**
     * The two type constants map to their layouts here. convert fills in only TEXT_TYPE rows, so a
     * SPRIT_TYPE row shows its layout exactly as inflated.
     */
    public CarParamScreenAdapter() {
        addItemType(CarParamScreenModel.TEXT_TYPE, R.layout.car_param_screen_text);
        addItemType(CarParamScreenModel.SPRIT_TYPE, R.layout.car_param_screen_sprit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarParamScreenModel item) {
        switch (item.screen_type) {
            case CarParamScreenModel.TEXT_TYPE:
                if (item instanceof CarParamFilterItem) {
                    CarParamFilterItem filterItem = (CarParamFilterItem) item;
                    helper.setText(R.id.id_screen_text, filterItem.title);
                    helper.setBackgroundResource(R.id.id_screen_text, filterItem.isSelect ? R.drawable.shape_ff6400_10p_r2 : R.drawable.shape_fff7f8fb_r2);
                    helper.setTextColorRes(R.id.id_screen_text, filterItem.isSelect ? cn.com.fentara.android.browser.R.color.main_color : R.color.textcolor_black);
                }
                break;
            default:
                break;
        }
    }
}
