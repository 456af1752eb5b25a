/*
 * Binds a list of CarNew entries into rows of image, title and ad marker, and turns a tap into
 * navigation. Each click first logs an analytics event keyed by row position, then branches on the
 * ad flag. Ad entries fire their two counter URLs and then either open the car serial screen, when
 * the URL carries the serial-outline prefix, or hand the URL to AdJumpUtils. Other entries open
 * the serial screen by serial id. The optional AdInfo from setAdInfo is attached only to
 * navigation from the first row.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdJumpUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.ad.AdUtils.AdInfo;
import cn.com.fentara.android.browser.model.result.CarNew;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class MainAdOrNewCarAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Replaced by setDatas; getCount treats null as empty.
     */
    private List<CarNew> datas;
    private Context mContext;
    private Activity mActivity;
    /**
     * Attached to the serial screen only when the first row is tapped; while it is null, nothing
     * is attached.
     */
    private AdInfo adInfo;

    public void setDatas(List<CarNew> datas) {
        this.datas = datas;
        // Notifies so the list rebinds its rows with the new data.
        notifyDataSetChanged();
    }

    /**
     * Does not notify. The listener reads the field at click time, so visible rows use the new
     * value on their next tap.
     */
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * The Activity is kept for AdJumpUtils. The Context supplies the inflater and resources and
     * starts the serial screen.
     */
    public MainAdOrNewCarAdapter(Context context, Activity activity, List<CarNew> datas) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datas = datas;
        mContext = context;
        mActivity = activity;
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.new_car_adapter, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_hot_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_name);
            holder.adImg = (ImageView) convertView.findViewById(R.id.iv_ad_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarNew carNew = (CarNew) getItem(position);
        holder.name.setText(carNew.getCarSerialTitle());
        ImageLoader.load(carNew.getImg(), holder.img, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);


        // Both branches set styling because rows are recycled. Ad rows show the marker and a
        // distinct title colour; other rows hide the marker but keep its space (INVISIBLE).
        if (carNew.getIsAD() == 1) {
            holder.adImg.setVisibility(View.VISIBLE);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.new_car_type_new));
            holder.name.setBackground(null);
            holder.name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.adImg.setVisibility(View.INVISIBLE);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_black));
            holder.name.setBackgroundResource(R.color.white);
        }
        // Each bind installs a new listener that captures this row's position and item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int eventID = 0;
                // Rows 0 to 2 each get their own event id; any later row reuses the first row's
                // id.
                switch (position) {
                    case 0:
                        eventID = Config.HOT_CAR_SERIES_ONE;
                        break;
                    case 1:
                        eventID = Config.HOT_CAR_SERIES_TWO;
                        break;
                    case 2:
                        eventID = Config.HOT_CAR_SERIES_THREE;
                        break;
                    default:
                        eventID = Config.HOT_CAR_SERIES_ONE;
                        break;
                }
                if (mContext != null) {
                    Mofang.onExtEvent(mContext, eventID, "event", "", 0, null, null, null);
                }
                //如果是广告
                if (carNew.getIsAD() == 1) {
                    String ccUrl = carNew.getCcUri();
                    String cc3dUrl = carNew.getCc3dUri();
                    // Both counter URLs are fired before navigating, whichever branch follows.
                    AdUtils.incCounterAsyn(ccUrl);
                    AdUtils.incCounterAsyn(cc3dUrl);
                    if (carNew.getUrl().contains("pcautobrowser://serialOutline/")) {
                        Bundle mBundle = new Bundle();
                        //拼接id，跳转到车系页
                        String serialId = carNew.getUrl().replace("pcautobrowser://serialOutline/", "");
                        mBundle.putString("id", serialId);
                        mBundle.putString("carSerialTitle", carNew.getCarSerialTitle());
                        mBundle.putString("carSerialImage", carNew.getCarSerialImage());
                        // Only the first row carries adInfo.
                        if (position == 0 && null != adInfo) {
                            mBundle.putSerializable("adInfo521", adInfo);
                        }
                        Intent intent = new Intent(mContext, CarSerialActivity.class);
                        if (null != carNew) {
                            intent.putExtras(mBundle);
                        }
                        mContext.startActivity(intent);
                    } else {
                        // Any other ad URL is handed to AdJumpUtils together with the activity.
                        AdJumpUtils.adJump(carNew.getUrl(), mActivity);
                    }
                } else {
                    //如果不是广告
                    Bundle mBundle = new Bundle();
                    // Non-ad entries use their own serial id rather than parsing the URL.
                    mBundle.putString("id", carNew.getCarSerialId());
                    mBundle.putString("carSerialTitle", carNew.getCarSerialTitle());
                    mBundle.putString("carSerialImage", carNew.getCarSerialImage());
                    if (position == 0 && null != adInfo) {
                        mBundle.putSerializable("adInfo521", adInfo);
                    }
                    Intent intent = new Intent(mContext, CarSerialActivity.class);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Child views cached on each row's tag by getView.
     */
    private class ViewHolder {
        ImageView img;
        TextView name;
        ImageView adImg;
    }
}
