/*
 * Binds series items into RecyclerView rows through the base adapter's holder helpers. Each bind
 * sets the picture, level, name and price, and resets the brand-name visibility and text colours.
 * Every field is written in both branches, so a recycled holder keeps nothing from its earlier
 * item. A row tap reports only its position to QueItemListener.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchSearialModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 车系切换
 *
 */
public class SearchSearialSwitchAdapter extends BaseRecycleViewAdapter<SearchSearialModel.SearchSearialItem> {

    /**
     * Stays null until setQueItemListener is called; taps before then do nothing.
     */
    private QueItemListener queItemListener = null;
    private final Context mContext;

    /**
     * The single-layout and layout-array constructors differ only in what they pass to the base
     * adapter.
     */
    public SearchSearialSwitchAdapter(Context mContext, List<SearchSearialModel.SearchSearialItem> mData, int layoutId) {
        super(mContext, mData, layoutId);
        this.mContext = mContext;
    }

    public SearchSearialSwitchAdapter(Context mContext, List<SearchSearialModel.SearchSearialItem> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, SearchSearialModel.SearchSearialItem data) {
        String baiPic_400x300 = data.getBaiPic_400x300();
        // The image and level are only set when they are non-empty. Otherwise those views are
        // cleared.
        if(!StringUtils.isEmpty(baiPic_400x300)) {
            holder.setImageUrl(R.id.search_serial_image, baiPic_400x300);
        } else {
            ((ImageView) holder.getView(R.id.search_serial_image)).setImageDrawable(null);
        }

        String kind = data.getKind();
        if(!StringUtils.isEmpty(kind)) {
            holder.setTextView(R.id.search_serial_car_level, kind);
        } else {
            holder.setTextView(R.id.search_serial_car_level, "");
        }

        // Any non-empty price range is shown unchanged, with or without 万. Only a null or empty
        // range shows the 暂无报价 placeholder.
        String priceRange = data.getPriceRange();

        if (!TextUtils.isEmpty(priceRange)) {
            if (priceRange.contains("万")) {
                holder.setTextView(R.id.tv_price, "" + priceRange);
            }else {
                if (!TextUtils.isEmpty(priceRange)) {
                    holder.setTextView(R.id.tv_price, priceRange);
                } else {
                    holder.setTextView(R.id.tv_price, "暂无报价");
                }
            }
        }else {
            holder.setTextView(R.id.tv_price, "暂无报价");
        }

        // The brand name is hidden and both colours are set on every bind, so recycled rows look
        // the same.
        holder.getView(R.id.tv_brand_name).setVisibility(View.GONE);
        holder.setTextViewColor(R.id.tv_name, mContext.getResources().getColor(R.color.black));
        holder.setTextViewColor(R.id.tv_price, mContext.getResources().getColor(R.color.search_text_red));

        holder.setTextView(R.id.tv_name, data.getName());
        // The listener gets empty strings for id and name, and the row position in the parameter
        // named type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (queItemListener != null) {
                    queItemListener.onItemClick("", "", position);
                }
            }
        });


    }

    public interface QueItemListener {
        void onItemClick(String id, String name , int type);
    }

    public QueItemListener getQueItemListener() {
        return queItemListener;
    }

    public void setQueItemListener(QueItemListener queItemListener) {
        this.queItemListener = queItemListener;
    }

}
