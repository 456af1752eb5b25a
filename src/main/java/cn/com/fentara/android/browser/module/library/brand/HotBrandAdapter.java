/*
 * Feeds a grid of hot car brands. When an ad slot is requested and the ad for a fixed key exists
 * and is not blocked, the first brand is swapped for an entry built from that ad. getView binds
 * the name and logo to recycled rows. On position 0 it also shows an ad marker and sets a content
 * description. Clicks go to an externally set AdapterView.OnItemClickListener, and position 0
 * first bumps the ad's click counters when the ad entry is present.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.ADBlockUtil;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class HotBrandAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<CarBrand.CarBrandB> tmpDatas;
    private List<CarBrand.CarBrandB> datas;
    private final Context mContext;

    public HotBrandAdapter(Context mContext, List<CarBrand.CarBrandB> datas, boolean hasAdSolt) {
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // adFfb and isHaveFirstBrandAd are declared further down, but their field initializers run
        // before this constructor body. So the values assigned here are not overwritten.
        adFfb = AdUtils.getAd("auto.khd.zcrmtjpp1.");
        if (hasAdSolt) {
            if (adFfb != null) {
                if (ADBlockUtil.INSTANCE.check(adFfb.getUniqueADkey())) {
                    //屏蔽广告
                    this.datas = datas;
                    isHaveFirstBrandAd = false;
                } else {
                    // If datas is null here, this.datas stays null and isHaveFirstBrandAd keeps
                    // its false default. getCount then reports 0.
                    if (datas != null) {
                        tmpDatas = new ArrayList<>();
                        CarBrand.CarBrandB carBrandB = new CarBrand.CarBrandB();
                        carBrandB.setName(adFfb.getBrandName());
                        carBrandB.setLogo(adFfb.getMedia());
                        carBrandB.setId(adFfb.getBrandId());
                        carBrandB.setUniqueADkey(adFfb.getUniqueADkey());
                        carBrandB.setAd(true);
                        tmpDatas.add(carBrandB);
                        isHaveFirstBrandAd = true;
                        //默认替换1个  首页只显示5个
                        int startIndex = 1, endIndex = 5;
                        // The result is that endIndex always ends up equal to datas.size(). The
                        // new list is the ad followed by items 1 to size-1, the same length as the
                        // input. Size 8 gives ad plus items 1–7. Size 3 gives ad plus items 1–2.
                        // Size 0 leaves the ad alone as a single entry.
                        if (datas.size() != 5) {
                            endIndex = datas.size();
                        }

                        if (datas != null && datas.size() > 0) {
                            for (int i = startIndex; i < endIndex; i++) {
                                tmpDatas.add(datas.get(i));
                            }
                        }
                        this.datas = tmpDatas;
                    }
                }//广告屏蔽
            } else {
                this.datas = datas;
                isHaveFirstBrandAd = false;
            }
        } else {
            this.datas = datas;
            isHaveFirstBrandAd = false;
        }
        this.mContext = mContext;

    }

    private boolean isHaveFirstBrandAd = false;

    public List<CarBrand.CarBrandB> getDatas() {
        return datas;
    }

    /**
     * setDatas does not insert an ad entry, so callers replacing the list should set this flag to
     * match. Otherwise position 0 would still show the ad marker and count ad clicks.
     */
    public void setHaveFirstBrandAd(boolean isHaveFirstBrandAd) {
        this.isHaveFirstBrandAd = isHaveFirstBrandAd;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the grid to redraw.
     */
    public void setDatas(List<CarBrand.CarBrandB> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws on a null list or an out-of-range position. It is only safe for positions below
        // getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private AdUtils.AdInfo adFfb = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View finalConvertView;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with a null root, so the row is not attached here. The AdapterView adds it
            // and becomes its parent, which the click handlers rely on.
            finalConvertView = convertView = inflater.inflate(R.layout.hot_brand_adapter_513100, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_hot_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_name);
            holder.iv_ad = (ImageView) convertView.findViewById(R.id.iv_ad);

            convertView.setTag(holder);
        } else {
            finalConvertView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        CarBrand.CarBrandB hotInfo = (CarBrand.CarBrandB) getItem(position);
        holder.name.setText(hotInfo.getName());
        holder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        GlideUtils.loadImage(hotInfo.getLogo(), holder.img, R.drawable.app_thumb_default_80_60);
        // Listeners are re-set on every bind because a recycled row can now stand for a different
        // position. The captured position must be the current one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (HotBrandAdapter.this.listener != null) {
                    // Counters fire only for the substituted ad row, and only when a listener is
                    // set, just before the normal item click is forwarded.
                    if (position == 0 && isHaveFirstBrandAd && adFfb != null) {
                        AdUtils.incCounterAsyn(adFfb.getClick3dCounter());
                        AdUtils.incCounterAsyn(adFfb.getClickCounter());
                    }
                    // Passes position as both position and id, matching getItemId.
                    listener.onItemClick(((AdapterView) v.getParent()), v, position, position);
                }
            }
        });
        holder.iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    if (position == 0 && isHaveFirstBrandAd && adFfb != null) {
                        AdUtils.incCounterAsyn(adFfb.getClick3dCounter());
                        AdUtils.incCounterAsyn(adFfb.getClickCounter());
                    }
                    // Here v is the ad marker inside the row, so its parent is not the grid. The
                    // row view's parent is used instead to reach the AdapterView.
                    listener.onItemClick(((AdapterView) finalConvertView.getParent()), v, position, position);
                }
            }
        });
        //如果广告位开启了
        if (position == 0) {
            if (adFfb != null) {
                adFfb.getShowAdTag();
            }
            if (isHaveFirstBrandAd) {
                try {
                    // For position 0 the description reads as the ad key followed by "#[0]".
                    convertView.setContentDescription(hotInfo.getUniqueADkey() + "#[" + position + "]");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.iv_ad.setVisibility(View.VISIBLE);
            } else {
                holder.iv_ad.setVisibility(View.GONE);
            }
        } else {
            // A recycled view may previously have been the ad row, so the marker is hidden
            // explicitly for every other position.
            holder.iv_ad.setVisibility(View.GONE);
        }
        return convertView;
    }

    private AdapterView.OnItemClickListener listener;

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {


        ImageView img;
        TextView name;
        ImageView iv_ad;

    }
}
