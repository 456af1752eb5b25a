/*
 * Renders a strip that mixes brand title items and series items, both inflated from
 * item_recommend_car_serial, with one selected position shown by a background image and a bold
 * name. setSelectPosition records a new selection and rebinds the old and new positions. convert
 * then picks the background by item class and place, measures the name in its current typeface,
 * and sizes both the item and its background to that width. Series items also report an exposure
 * event.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HomePageRecommendsBean;
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.util.List;

public class RecommendCarSerialAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The minimum item width of 100dp, also returned when the name is empty.
     */
    private final int mDefaultWidth = Res.dp2px(100);

    /**
     * Starts at 0, so the first item is selected until setSelectPosition is called.
     */
    private int mSelectPosition;

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Both positions are rebound so the old one drops its highlight and the new one gains it, e.g.
     * moving from 0 to 3 rebinds items 0 and 3; an unchanged position does nothing.
     */
    public void setSelectPosition(int selectPosition) {
        if (mSelectPosition != selectPosition) {
            int oldSelectPosition = mSelectPosition;
            mSelectPosition = selectPosition;
            notifyItemChanged(oldSelectPosition);
            notifyItemChanged(mSelectPosition);
        }
    }

    public RecommendCarSerialAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both item types share one layout, and convert tells them apart by the item's class
        // rather than its view type.
        addItemType(HomePageRecommendsBean.ITEM_TYPE_HOT_BRAND, R.layout.item_recommend_car_serial);
        addItemType(HomePageRecommendsBean.ITEM_TYPE_SERIALS, R.layout.item_recommend_car_serial);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof HomePageRecommendsBean.HomeHotBrandTitleBean) {
            ImageView carSerialIv = helper.getView(R.id.carSerialIv);

            HomePageRecommendsBean.HomeHotBrandTitleBean title = (HomePageRecommendsBean.HomeHotBrandTitleBean) item;
            // The title's icon is given as its imageRes drawable instead of a URL.
            GlideUtils.loadImage("", carSerialIv, title.imageRes);
            String name = title.name;
            helper.setText(R.id.carSerialNameTv, name);

            ImageView bgIv = helper.getView(R.id.bg);
            TextView nameTv = helper.getView(R.id.carSerialNameTv);
            // A selected title item always uses the left-edge background.
            if (mSelectPosition == helper.getLayoutPosition()) {
                bgIv.setImageResource(R.drawable.icon_left_recommend_bg);
                bgIv.setVisibility(View.VISIBLE);
                // The typeface is set on the paint before measureWidth, so a selected item's width
                // is measured in bold.
                nameTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                bgIv.setVisibility(View.GONE);
                nameTv.getPaint().setTypeface(Typeface.DEFAULT);
            }
            int w4 = measureWidth(nameTv, name, (ImageView) helper.getView(R.id.carSerialIv));
            setItemWidth(helper, w4);

        } else if (item instanceof HomePageRecommendsBean.HomeRecommendSerialsBean) {
            HomePageRecommendsBean.HomeRecommendSerialsBean serialsBean = ((HomePageRecommendsBean.HomeRecommendSerialsBean) item);
            GlideUtils.loadImage(serialsBean.brandLogo, (ImageView) helper.getView(R.id.carSerialIv));
            // The id string is used twice in the exposure call below: as the suffix of
            // "recommend_car_series_" (id 88 gives recommend_car_series_88) and as the series id,
            // with the brand id left empty.
            String sserialIdStr = String.valueOf(serialsBean.id);
            String name = serialsBean.name;
            helper.setText(R.id.carSerialNameTv, name);

            TextView nameTv = helper.getView(R.id.carSerialNameTv);
            ImageView bgIv = helper.getView(R.id.bg);
            if (mSelectPosition == helper.getLayoutPosition()) {
                // A selected series item uses the right-edge background when it is last and the
                // middle one otherwise, e.g. with 5 items, selecting position 4 gives the right
                // background.
                int res = mSelectPosition == getItemCount() - 1 ? R.drawable.icon_right_recommend_bg : R.drawable.icon_middle_recommend_bg;
                bgIv.setImageResource(res);
                bgIv.setVisibility(View.VISIBLE);
                nameTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                bgIv.setVisibility(View.GONE);
                nameTv.getPaint().setTypeface(Typeface.DEFAULT);
            }
            int w2 = measureWidth(nameTv, name, (ImageView) helper.getView(R.id.carSerialIv));
            setItemWidth(helper, w2);

            //埋点
            HomeSensorsHelper.trackHomeSeriesRecommendExposure(
                    helper.itemView,
                    "recommend_car_series_" + sserialIdStr,
                    sserialIdStr,
                    ""
            );
        }
    }

    /**
     * Gives the item and its background image the same width so the highlight covers the whole
     * cell. A null holder or a width of zero or less is ignored.
     */
    private void setItemWidth(BaseViewHolder helper, int width) {

        if (helper == null || width <= 0) {
            return;
        }

        ViewGroup.LayoutParams lparams = helper.itemView.getLayoutParams();
        if (lparams != null) {
            lparams.width = width;
            helper.itemView.setLayoutParams(lparams);
        }
        ImageView bgIv = helper.getView(R.id.bg);
        ViewGroup.LayoutParams lparamsBgIv = bgIv.getLayoutParams();
        if (lparamsBgIv != null) {
            lparamsBgIv.width = width;
            bgIv.setLayoutParams(lparamsBgIv);
        }
    }

    /**
     * Width is the icon's layout-param width plus the measured text plus 35dp, floored at
     * mDefaultWidth. E.g. at 3px per dp, an icon of 60px and text of 80px give 60+80+105=245,
     * which is below 300, so 300 is returned.
     */
    private int measureWidth(TextView view, String text, ImageView iView) {
        if (view == null || TextUtils.isEmpty(text)) {
            return mDefaultWidth;
        }

        Paint textPaint = view.getPaint();

        float textWidth = textPaint.measureText(text);
        // Reads the width declared in the icon's layout params, not a measured width.
        int iviewWidth = iView.getLayoutParams().width;

        int margin = Res.dp2px(35);
        // The float sum is truncated to an int.
        int w = (int) (iviewWidth + textWidth + margin);
        int w2 = w < mDefaultWidth ? mDefaultWidth : w;
        return w2;
    }
}
