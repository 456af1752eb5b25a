/*
 * Shows recommended car series with logo, name and an ICT or new-car badge, and keeps one selected
 * index. The selected row gets a highlighted background, an orange name and a visible expand icon
 * while the adapter is in expanded mode. In expanded mode a tap moves the highlight to the tapped
 * row and posts a SelectedEvent on the default EventBus; in collapsed mode a tap opens
 * CarSerialActivity instead. Each tap sends a click track event and each bind sends an exposure
 * event. The highlight is applied in two places that must agree: setItemSelected and
 * clearSelectedState restyle the views found for a position, and onBindViewHolder restyles rows
 * from selected and isExpand as they are bound.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendTopCarSerialsRecyclerviewItemBinding;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RecommendCarSerialsAdapter extends BaseQuickAdapter<RecommendCarSerials.RecommendCarSerialBean, BaseViewHolder> {

    /**
     * Chooses what a tap does and whether the selected row is highlighted at bind time. setExpand
     * only changes the field, so rows already on screen are not restyled by it.
     */
    private boolean isExpand = true;

    /**
     * This and the next two view fields are assigned right before use in each select or clear
     * call, so no state carries across calls.
     */
    private View carDetailView;

    /**
     * Index of the highlighted row. It starts at 0, so the first series is selected by default,
     * and it is not checked against the item count.
     */
    private int selected = 0;

    private View triangle;

    private TextView tvSerialName;

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public int getSelected() {
        return selected;
    }

    public RecommendCarSerialsAdapter() {
        super(R.layout.recommend_top_car_serials_recyclerview_item);
        setOnItemChildClickListener((adapter, view, position) -> {
            RecommendCarSerials.RecommendCarSerialBean serialBean = getItem(position);
            if (serialBean != null) {
                // 点击展开车系
                if (isExpand) {
                    // clearSelectedState must run first, because it uses the old selected index to
                    // find the row to unhighlight before setItemSelected overwrites that index.
                    clearSelectedState();
                    setItemSelected(position);
                } else {
                    int serialId = serialBean.getSerialId();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(serialId));
                    // Only the collapsed path adds this source label next to the id.
                    bundle.putString("pageFrom","首页_推荐信息流_推荐车系");
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), CarSerialActivity.class);
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                }
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("dalbelia_series_id",serialBean.getSerialId());
                    properties.put("dalbelia_recommend_source",serialBean.getRecommendSource());
                    properties.put("dalbelia_show_position",position);
                    properties.put("dalbelia_module_name","车系名称");// 点击部件名称；
                    // The status reflects the mode at tap time, since a tap never changes
                    // isExpand; dalbelia_position_number is always 0 for this event.
                    properties.put("dalbelia_status",isExpand ? "展开" : "收起"); //点击后状态：展开/收起；
                    properties.put("dalbelia_position_number", 0);
                    DogCat.INSTANCE.track("DalbeLiaHomeSeriesRecommendClick", properties);
                } catch (Exception e) {
                    Log.d("RecommendCarSerials",e.toString());
                }
            }
        });
    }

    /**
     * selected is updated and the event is posted before any view lookup. Even when the list is
     * not attached or the row is not on screen, the new selection is published and gets styled the
     * next time the row is bound.
     */
    public void setItemSelected(int position) {
        selected = position;
        EventBus.getDefault().post(new SelectedEvent(getItem(position)));
        if (getRecyclerView() != null) {
            if (mContext != null) {
                // Only rows whose views can be found are restyled here; other rows get their
                // styling from onBindViewHolder.
                carDetailView = getViewByPosition(position, R.id.recommend_car_serial_item_view);
                if (carDetailView != null) {
                    carDetailView.setBackground(ResourcesCompat.getDrawable(Res.getResources(),
                            R.drawable.home_recommend_car_serials_selected_bg, mContext.getTheme()));
                }

                triangle = getViewByPosition(position, R.id.car_serial_expand_icon);
                if (triangle != null) triangle.setVisibility(View.VISIBLE);

                tvSerialName = (TextView) getViewByPosition(position, R.id.tv_serial_name);
                if (tvSerialName != null) tvSerialName.setTextColor(
                        ResourcesCompat.getColor(Res.getResources(),
                                cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400, mContext.getTheme()));
            }
        }

    }

    /**
     * Restores the unselected background, the hidden expand icon and the primary gray name on the
     * row at the current selected index; rows that are not found are left to onBindViewHolder.
     */
    public void clearSelectedState() {
        carDetailView = getViewByPosition(selected, R.id.recommend_car_serial_item_view);
        if (carDetailView != null) {
            carDetailView.setBackground(ResourcesCompat.getDrawable(Res.getResources(),
                    R.drawable.home_recommend_rank_unselected_bg, mContext.getTheme()));
        }
        triangle = getViewByPosition(selected, R.id.car_serial_expand_icon);
        if (triangle != null) triangle.setVisibility(View.INVISIBLE);

        tvSerialName = (TextView) getViewByPosition(selected, R.id.tv_serial_name);
        if (tvSerialName != null) tvSerialName.setTextColor(
                ResourcesCompat.getColor(Res.getResources(),
                        cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E, mContext.getTheme()));
    }

    /**
     * All binding happens in onBindViewHolder, so this base hook stays empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecommendCarSerials.RecommendCarSerialBean bean) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecommendCarSerials.RecommendCarSerialBean serialBean = getItem(position);
        if (serialBean != null) {
            RecommendTopCarSerialsRecyclerviewItemBinding carSerialsItemBinding =
                    RecommendTopCarSerialsRecyclerviewItemBinding.bind(holder.itemView);
            // Registering this child id routes taps on it to the constructor's listener, which
            // receives the row position.
            holder.addOnClickListener(R.id.recommend_top_car_serials_item);
            Context context = holder.itemView.getContext();
            if (context != null) {
                String imageUrl = serialBean.getLogo();
                // The logo loads only for a non-empty URL. A load error is printed, and the rest
                // of the row still binds.
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        Glide.with(mContext).load(imageUrl).into(carSerialsItemBinding.carSerialsIconImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                carSerialsItemBinding.tvSerialName.setText(serialBean.getName());
                // Both branches set all three styles, so a recycled row never keeps the highlight
                // of an earlier position. In collapsed mode no row is highlighted, not even the
                // one at the selected index.
                if (position == selected && isExpand) {
                    carSerialsItemBinding.recommendCarSerialItemView.setBackground(
                            ResourcesCompat.getDrawable(context.getResources(),
                                    R.drawable.home_recommend_car_serials_selected_bg, context.getTheme()));
                    carSerialsItemBinding.tvSerialName.setTextColor(
                            ResourcesCompat.getColor(context.getResources(),
                                    cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400, context.getTheme()));
                    carSerialsItemBinding.carSerialExpandIcon.setVisibility(View.VISIBLE);
                } else {
                    carSerialsItemBinding.recommendCarSerialItemView.setBackground(
                            ResourcesCompat.getDrawable(context.getResources(),
                                    R.drawable.home_recommend_rank_unselected_bg, context.getTheme()));
                    carSerialsItemBinding.tvSerialName.setTextColor(
                            ResourcesCompat.getColor(context.getResources(),
                                    cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E, context.getTheme()));
                    carSerialsItemBinding.carSerialExpandIcon.setVisibility(View.INVISIBLE);
                }

                // 配置ICT,新车 角标
                if (serialBean.isICT()) {
                    carSerialsItemBinding.tvCarSerialsIct.setVisibility(View.VISIBLE);
                } else {
                    carSerialsItemBinding.tvCarSerialsIct.setVisibility(View.GONE);
                }
                // At most one badge shows. A series that is both ICT and new shows only the ICT
                // badge, a new-only series shows the new-car badge, and a series that is neither
                // shows no badge.
                if (serialBean.isNewCar() && !serialBean.isICT()) {
                    carSerialsItemBinding.tvCarSerialsNewCar.setVisibility(View.VISIBLE);
                } else {
                    carSerialsItemBinding.tvCarSerialsNewCar.setVisibility(View.GONE);
                }
            }
            try {
                JSONObject properties = new JSONObject();
                properties.put("dalbelia_series_id",serialBean.getSerialId());
                properties.put("dalbelia_recommend_source",serialBean.getRecommendSource());
                properties.put("dalbelia_show_position",position);
                // Exposure keys follow the position, so position 4 gives recommend_car_series_4. A
                // failure here is only logged at debug level.
                DogCat.INSTANCE.trackExposure(holder.itemView,"DalbeLiaHomeSeriesRecommendExposure","recommend_car_series_" + position,properties);
            } catch (Exception e) {
                Log.d("RecommendCarSerials",e.toString());
            }
        }
    }
}
