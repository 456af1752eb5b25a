/*
 * Binds car-series rows in a dialog list. Each row shows its 1-based position over the total, the
 * name, a rounded photo with a fallback drawable, a purchase-tax badge, an optional subsidy, the
 * price range and an action label chosen by sellStatus. Clicks on the request, sell and min-price
 * views are registered as child clicks for the owner to handle. item.type styles the request area,
 * but the isLiving flag makes the final call on whether it shows. updateSeriesRequest marks one
 * row as applied in place, without a full rebind.
 */
package com.pc.livelibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.livelibrary.R;
import com.pc.livelibrary.models.LiveCarInfosModel;

public class LiveCarSeriesDialogAdapter extends BaseQuickAdapter<LiveCarInfosModel, BaseViewHolder> {
    /**
     * Decides request-area visibility for every row; changing it does not refresh rows already
     * shown, so the caller must notify the adapter afterwards.
     */
    private boolean isLiving = false;

    public LiveCarSeriesDialogAdapter() {
        super(R.layout.item_live_car_series_dialog);
        // These three views deliver child-click events with the row position instead of consuming
        // the tap silently.
        addChildClickViewIds(R.id.id_series_request, R.id.id_series_sell, R.id.id_series_minprice);
    }

    public void setIsLiving(boolean isLiving) {
        this.isLiving = isLiving;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveCarInfosModel item) {
        // The int sum runs before string concatenation, so the third of five items shows "3/5";
        // the position comes from looking the item up in the data list.
        holder.setText(R.id.id_item_index, getItemPosition(item) + 1 + "/" + getDefItemCount());
        holder.setText(R.id.id_series_name, item.serialName);
        ImageView imageView = holder.getView(R.id.id_item_icon);
        GlideUtils.loadImageRoundConner(item.photo, imageView, R.drawable.icon_def_living_car, 1);
        holder.setVisible(R.id.id_series_purchase_tax, item.isGzs == 1);
        if (!TextUtils.isEmpty(item.subsidyPrice)) {
            holder.setText(R.id.id_series_depreciate, "↓" + item.subsidyPrice);
            holder.setVisible(R.id.id_series_depreciate, true);
        } else {
            holder.setVisible(R.id.id_series_depreciate, false);
        }
        holder.setText(R.id.id_series_price, item.priceRange);
        // sellStatus 4 gets the test-drive label; every other status gets the lowest-price label.
        if (item.sellStatus == 4) {
            holder.setText(R.id.id_series_minprice, "预约试驾");
        } else {
            holder.setText(R.id.id_series_minprice, "获取底价");
        }

        //获取底价不能
        if (CarDataUtils.isDisableAskPrice(item.id)) {
            holder.getView(R.id.id_series_minprice).setAlpha(0.3f);
            holder.getView(R.id.id_series_sell).setAlpha(0.3f);
        } else {
            holder.getView(R.id.id_series_minprice).setAlpha(1f);
            holder.getView(R.id.id_series_sell).setAlpha(1f);
        }

        // Type 2 shows the live dot with grey "explaining" text, 99 shows grey "applied" text, and
        // 1 shows the mic with bold dark "request" text; any other type hides the whole request
        // area.
        if (item.type == 2) {
            holder.setVisible(R.id.id_series_request, true);
            holder.setVisible(R.id.m_dialog_liveing_point, true);
            holder.setGone(R.id.m_dialog_live_mic, true);
            TextView viewById = holder.getView(R.id.id_series_request_txt);
            viewById.setText("讲解中");
            viewById.setTextColor(Res.getColor(R.color.main_gray));
            viewById.getPaint().setFakeBoldText(false);
        } else if (item.type == 99) {
            holder.setVisible(R.id.id_series_request, true);
            holder.setGone(R.id.m_dialog_liveing_point, true);
            holder.setGone(R.id.m_dialog_live_mic, true);
            TextView viewById = holder.getView(R.id.id_series_request_txt);
            viewById.setText("已申请");
            viewById.setTextColor(Res.getColor(R.color.main_gray));
            viewById.getPaint().setFakeBoldText(false);
        } else if (item.type == 1) {
            holder.setVisible(R.id.id_series_request, true);
            holder.setGone(R.id.m_dialog_liveing_point, true);
            holder.setVisible(R.id.m_dialog_live_mic, true);
            TextView viewById = holder.getView(R.id.id_series_request_txt);
            viewById.setText("求讲解");
            viewById.setTextColor(Res.getColor(R.color.def_text_color));
            viewById.getPaint().setFakeBoldText(true);
        } else {
            holder.setGone(R.id.id_series_request, true);
        }

        // This overrides the visibility set above: when not living, the request area is hidden for
        // every type, and when living it is shown even for types that hid it.
        if (isLiving) {
            holder.setVisible(R.id.id_series_request, true);
        } else {
            holder.setVisible(R.id.id_series_request, false);
        }
    }

    /**
     * item is the row's view and i its position; if the row holds the request text, it switches to
     * the grey applied text and hides the dot and mic.
     */
    public void updateSeriesRequest(View item, int i) {
        TextView viewById = item.findViewById(R.id.id_series_request_txt);
        if (null != viewById) {
            if (null != item.findViewById(R.id.m_dialog_liveing_point)) {
                item.findViewById(R.id.m_dialog_liveing_point).setVisibility(View.GONE);
            }
            if (null != item.findViewById(R.id.m_dialog_live_mic)) {
                item.findViewById(R.id.m_dialog_live_mic).setVisibility(View.GONE);
            }
            viewById.setText("已申请");
            viewById.setTextColor(Res.getColor(R.color.main_gray));
        } else {
            // If the row view lacks the request text, the row is rebound from its model instead,
            // so it shows "applied" only if the model's type is already 99.
            notifyItemChanged(i);
        }
    }
}
