/*
 * Binds brand entries into a single-choice RecyclerView list. Each row shows the name, and the
 * selected row gets a check mark and a blue name colour. Selection lives in each item's select
 * flag: selectByPos clears every flag, sets one, and refreshes. A tap reports the item, type 1,
 * the position and the name to ItemListener, which decides whether to call selectByPos.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchSearialModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 选择品牌
 */
public class SearchSelectBrandAdapter extends BaseRecycleViewAdapter<SearchSearialModel.BrandItem> {

    private ItemListener queItemListener = null;
    private final Context mContext;


    public SearchSelectBrandAdapter(Context mContext, List<SearchSearialModel.BrandItem> mData, int layoutId) {
        super(mContext, mData, layoutId);
        this.mContext = mContext;
    }

    public SearchSelectBrandAdapter(Context mContext, List<SearchSearialModel.BrandItem> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
        this.mContext = mContext;
    }


    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final SearchSearialModel.BrandItem data) {
        holder.setTextView(R.id.name, data.getName());
        // The check mark and colour both come from isSelect, and both branches set a value, so
        // recycled rows are reset.
        holder.getView(R.id.iv_right).setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        if (data.isSelect()) {
            holder.setTextViewColor(R.id.name, Res.getColor(R.color.color_3c82f0));
        } else {
            holder.setTextViewColor(R.id.name, Res.getColor(R.color.color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (queItemListener != null) {
                    // Type 1 here, against 0 in SearchSelectFactoryAdapter, lets one listener tell
                    // brand taps from manufacturer taps.
                    queItemListener.onItemClick(data, 1, position,data.getName());
                }
            }
        });


    }

    public interface ItemListener {
        void onItemClick(Object data,int type,int pos,String bname);
    }

    public ItemListener getQueItemListener() {
        return queItemListener;
    }

    public void setQueItemListener(ItemListener queItemListener) {
        this.queItemListener = queItemListener;
    }

    /**
     * With five items and pos 2, only index 2 ends up selected. An out-of-range pos throws after
     * every flag is cleared. The exception is swallowed and notifyDataSetChanged is skipped.
     */
    public void selectByPos(int pos) {
        try {
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                mData.get(pos).setSelect(true);
                notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }


    }


}
