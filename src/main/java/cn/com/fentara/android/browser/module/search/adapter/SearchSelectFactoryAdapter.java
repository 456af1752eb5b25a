/*
 * Binds manufacturer entries into a single-choice RecyclerView list. Each row shows the name and
 * its logo, and the selected row gets a check mark and a blue name colour read through mContext
 * resources. Selection is kept in each item's select flag. selectByPos clears every flag, sets
 * one, and refreshes the list. A tap passes the item, type 0, the position and the name to
 * ItemListener. The caller decides whether to follow up with selectByPos.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchSearialModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 选择厂商和品牌
 */
public class SearchSelectFactoryAdapter extends BaseRecycleViewAdapter<SearchSearialModel.ManufactureItem> {
    /**
     * Null until set; taps are ignored while no listener is registered.
     */
    private ItemListener queItemListener = null;
    private final Context mContext;

    public SearchSelectFactoryAdapter(Context mContext, List<SearchSearialModel.ManufactureItem> mData, int layoutId) {
        super(mContext, mData, layoutId);
        this.mContext = mContext;
    }


    public SearchSelectFactoryAdapter(Context mContext, List<SearchSearialModel.ManufactureItem> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final SearchSearialModel.ManufactureItem data) {
        holder.setTextView(R.id.name, data.getName());
        // The logo URL is passed as-is; unlike the series adapter, no empty check clears the image
        // first.
        holder.setImageUrl(R.id.pic, data.getLogo96x96());

        // Visibility and colour both follow isSelect and are set in both branches, so a recycled
        // holder never shows the previous item's selection.
        holder.getView(R.id.iv_right).setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        if (data.isSelect()) {
            holder.setTextViewColor(R.id.name, mContext.getResources().getColor(R.color.color_3c82f0));
        } else {
            holder.setTextViewColor(R.id.name, mContext.getResources().getColor(R.color.color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (queItemListener != null) {
                    // Type 0 marks a manufacturer tap, against 1 from SearchSelectBrandAdapter.
                    // The position goes into the parameter named bpos.
                    queItemListener.onItemClick(data, 0, position,data.getName());
                }
            }
        });

    }


    public interface ItemListener {
        void onItemClick(Object data,int type,int bpos,String bname);
    }

    public ItemListener getQueItemListener() {
        return queItemListener;
    }

    public void setQueItemListener(ItemListener queItemListener) {
        this.queItemListener = queItemListener;
    }


    /**
     * With four items and pos 3, only index 3 stays selected. If pos is out of range, get throws
     * after all flags are cleared. The exception is swallowed and notifyDataSetChanged does not
     * run, so the screen keeps its old state.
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
