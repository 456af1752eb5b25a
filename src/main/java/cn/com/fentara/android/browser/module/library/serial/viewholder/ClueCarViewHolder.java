/*
 * Binds one recommended car in a clue list: cover image, name, optional tag text, subsidy button
 * text, a struck-through original price beside the lowest price, and a divider. The shared adapter
 * supplies a common width for the subsidy text and the current serial info used on tap. A tap
 * opens the ask-price and subsidies screen for the page's serial together with the recommended
 * group.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.module.askprice.AskPriceAndSubsidiesActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialMainAdapter;
import cn.com.fentara.android.browser.module.library.serial.model.ClueCarSerialBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.helper.ArticleSensorsHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ClueCarViewHolder extends ViewHolder {
    /**
     * Shared with the other rows; clueTipTextMaxWidth is read on each bind and the current serial
     * info on each click.
     */
    private final CarSerialMainAdapter adapter;

    private final ImageView carCoverIv;
    private final TextView carTipTv;
    private final TextView carNameTv;
    private final TextView leftPriceTv;
    private final TextView rightPriceTv;
    private final TextView obtainSubsidiesTv;
    private final View lineView;

    /**
     * The exposure event is sent here, so it fires once per holder creation rather than on every
     * bind of a recycled holder.
     */
    public ClueCarViewHolder(@NonNull View itemView, CarSerialMainAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        carCoverIv = (ImageView) itemView.findViewById(R.id.carCoverIv);
        carTipTv = (TextView) itemView.findViewById(R.id.carTipTv);
        carNameTv = (TextView) itemView.findViewById(R.id.carNameTv);
        leftPriceTv = (TextView) itemView.findViewById(R.id.leftPriceTv);
        rightPriceTv = (TextView) itemView.findViewById(R.id.rightPriceTv);
        obtainSubsidiesTv = (TextView) itemView.findViewById(R.id.obtainSubsidiesTv);
        lineView = itemView.findViewById(R.id.lineView);

        // Sensors Data
        ArticleSensorsHelper.trackElementExposure("车系详情页", "更多用户推荐车系截流模块");
    }

    @Override
    public void setData(Object data) {
        // Assumes the adapter binds only ClueCarSerialBean here; any other type fails the cast.
        ClueCarSerialBean clueCarSerialBean = (ClueCarSerialBean) data;
        GlideUtils.loadImage(clueCarSerialBean.touPic, carCoverIv, R.drawable.icon_default_vs_car);
        carNameTv.setText(clueCarSerialBean.sgName);

        carTipTv.setText(clueCarSerialBean.likeabilityText);
        // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag keep
        // the same layout.
        carTipTv.setVisibility(TextUtils.isEmpty(clueCarSerialBean.likeabilityText) ? View.INVISIBLE : View.VISIBLE);

        obtainSubsidiesTv.setText(clueCarSerialBean.pageText);
        // Sets the subsidy text width to the adapter's widest measured text plus 9dp, capped at
        // 100dp. The width is left unchanged while the adapter reports no positive maximum. The
        // 0.5 rounds to nearest before the int cast. For example, a maximum of 120px with dp2px
        // giving 27 and 300 yields 120 + 0.5 + 27 = 147.5, which is below 300 and becomes 147.
        ViewGroup.LayoutParams layoutParams = obtainSubsidiesTv.getLayoutParams();
        if (layoutParams != null && adapter.clueTipTextMaxWidth > 0f) {
            layoutParams.width = (int) Math.min(adapter.clueTipTextMaxWidth + 0.5f + Res.dp2px(9), Res.dp2px(100));
            obtainSubsidiesTv.setLayoutParams(layoutParams);
        }

        leftPriceTv.setText(clueCarSerialBean.priceText);
        // The strike-through flag is OR-ed into the existing paint flags, so other paint flags
        // stay set.
        leftPriceTv.getPaint().setFlags(leftPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is shown only when price differs from lowestPrice. When they match,
        // only the lowest price remains.
        leftPriceTv.setVisibility(clueCarSerialBean.price != clueCarSerialBean.lowestPrice ? View.VISIBLE : View.GONE);
        rightPriceTv.setText(clueCarSerialBean.lowestPriceText);

        // INVISIBLE keeps the divider's space, so hiding it on one row does not change that row's
        // size.
        lineView.setVisibility(clueCarSerialBean.showLine ? View.VISIBLE : View.INVISIBLE);

        // The listener is replaced on every bind and captures this bean, so a recycled row opens
        // the screen for the item it currently shows. The view tap is always recorded. The screen
        // opens and the module click event is recorded only when the adapter already has serial
        // info.
        itemView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            CarSerialInfo serialInfo = adapter.getCarSerialInfo();
            if (serialInfo != null) {
                AskPriceAndSubsidiesActivity.start(v.getContext(), String.valueOf(serialInfo.getCarSerialId()), null, null, clueCarSerialBean.sgId);
                // Sensors Data
                ArticleSensorsHelper.trackClick("车系详情页", "更多用户推荐截流模块点击");
            }
        });
    }
}
