/*
 * Fills the hot brand grid on the new-energy car page from a list of ElectCarBean.HotBrands.
 * getView recycles rows through a ViewHolder and sets the name, text color and logo (loaded with
 * GlideUtils and a default placeholder). It always hides the ad badge and sets a click handler
 * that records an analytics event, then forwards the position to the optional OnItemClickListener.
 */
package cn.com.fentara.android.browser.module.library.electriccar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 新能源选车页的热门品牌网格（同 HotBrandAdapter 的样式，无广告位）。
 */
@SuppressLint("InflateParams")
public class ElectHotBrandAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * Kept by reference, so changes the caller makes appear only after the adapter is notified.
     * getCount treats null as empty, but getItem and getView do not guard against null.
     */
    private final List<ElectCarBean.HotBrands> datas;
    /**
     * Optional; without it, taps are only recorded for analytics.
     */
    private AdapterView.OnItemClickListener listener;

    public ElectHotBrandAdapter(Context mContext, List<ElectCarBean.HotBrands> datas) {
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so any layout params on the item root in the layout
            // file are ignored. That is what the InflateParams suppression is about.
            convertView = inflater.inflate(R.layout.hot_brand_adapter_513100, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_hot_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_name);
            holder.iv_ad = (ImageView) convertView.findViewById(R.id.iv_ad);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ElectCarBean.HotBrands hotInfo = datas.get(position);
        holder.name.setText(hotInfo.getName());
        // Set on every bind, so a recycled row never keeps a color set elsewhere.
        holder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        // The placeholder shows while the logo loads, or if it fails to load.
        GlideUtils.loadImage(hotInfo.getLogo(), holder.img, R.drawable.app_thumb_default_80_60);
        // This grid has no ads, so the badge is hidden on every bind, including on recycled rows.
        holder.iv_ad.setVisibility(View.GONE);
        final ViewGroup parentView = parent;
        // A fresh listener is attached on every bind, so a recycled row always reports the
        // position it currently shows and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap for analytics before the listener runs, so it is logged even
                // when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    // The row position is passed as both position and id, matching getItemId. The
                    // parent is passed only when it is an AdapterView; otherwise null is passed.
                    listener.onItemClick(parentView instanceof AdapterView ? (AdapterView<?>) parentView : null,
                            v, position, position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
        TextView name;
        ImageView iv_ad;
    }
}
