/*
 * Backs a list of new-car entries, each row showing a thumbnail, the series title and an ad label
 * that is visible only for entries flagged as ads. setDatas swaps the list and redraws it.
 * setAdInfo stores an ad payload that is passed only to clicks on the first row. A row click first
 * logs a tracking event keyed by the row position. Plain entries then open CarSerialActivity with
 * id, title and image extras. Ad entries first fire their counter URIs, then open the same screen
 * when the URL carries the series prefix, or hand the URL to AdJumpUtils otherwise.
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
import cn.com.fentara.android.browser.model.result.CarNew;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class MainAdOrNewCarHomeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * May be null, either from the constructor or from setDatas. getCount treats null as an empty
	 * list, but getItem does not check for it.
	 */
	private List<CarNew> datas;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Not set by the constructor. It must be set before a click for the first row to carry it, and
	 * a later value only affects later clicks.
	 */
	private AdUtils.AdInfo adInfo;
    /**
     * Replaces the list reference and calls notifyDataSetChanged so the visible rows are rebuilt.
     * setAdInfo does not notify, because the ad payload is only read on click.
     */
    public void setDatas(List<CarNew> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
	public void setAdInfo(AdUtils.AdInfo adInfo) {
		this.adInfo=adInfo;
	}
	public MainAdOrNewCarHomeAdapter(Context context,Activity mActivity,List<CarNew> newCars) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		datas = newCars;
		mContext = context;
		this.mActivity = mActivity;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount, which the list view supplies.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the four child views and is stored as the row's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	private class ViewHolder {
		ImageView img;
		TextView name;
		ImageView adImg;
		TextView tv_ad;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.new_car_adapter, null);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.iv_hot_image);
			viewHolder.name =  (TextView) convertView.findViewById(R.id.tv_hot_name);
			viewHolder.adImg = (ImageView) convertView.findViewById(R.id.iv_ad_tip);
			viewHolder.tv_ad = (TextView) convertView.findViewById(R.id.tv_ad);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final CarNew carNew = (CarNew) getItem(position);
        viewHolder.name.setText(carNew.getCarSerialTitle());
		ImageLoader.load(carNew.getImg(),
				viewHolder.img,
				R.drawable.app_thumb_default_80_60,
				R.drawable.app_thumb_default_80_60,null);

		// Both branches reset text colour, background and label visibility because a recycled row
		// may still hold the previous entry's styling. Only tv_ad visibility differs between them,
		// and adImg is hidden in both.
		if(carNew.getIsAD()==1){
			viewHolder.adImg.setVisibility(View.INVISIBLE);
			viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_black));
			viewHolder.name.setBackground(null);
			viewHolder.name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			viewHolder.tv_ad.setVisibility(View.VISIBLE);
		}else{
			viewHolder.adImg.setVisibility(View.INVISIBLE);
			viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.textcolor_black));
			viewHolder.name.setBackgroundResource(R.color.white);
			viewHolder.tv_ad.setVisibility(View.INVISIBLE);
		}

		// A new listener is set on every bind so the click uses this row's final position and
		// carNew, not those of the row the view was recycled from.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int eventId;
				// Rows 0, 1 and 2 log distinct event ids, and every later row reuses the first
				// one.
				switch (position) {
					case 0:
						eventId = Config.HOT_CAR_SERIES_ONE;
						break;
					case 1:
						eventId = Config.HOT_CAR_SERIES_TWO;
						break;
					case 2:
						eventId = Config.HOT_CAR_SERIES_THREE;
						break;
					default:
						eventId = Config.HOT_CAR_SERIES_ONE;
						break;
				}
				if (mContext != null) {
					Mofang.onExtEvent(mContext, eventId, "event", "", 0, null, null, null);
				}
				if(carNew.getIsAD()==1)
					{//是广告
						// Both counter URIs are hit asynchronously before navigation starts.
						AdUtils.incCounterAsyn(carNew.getCcUri());
						AdUtils.incCounterAsyn(carNew.getCc3dUri());
						boolean isCarSerial = carNew.getUrl().contains("pcautobrowser://serialOutline/");
						if(isCarSerial) {//跳子品牌页
							Bundle bundle = new Bundle();
							bundle.putString("id",carNew.getUrl().replace("pcautobrowser://serialOutline/",""));
							bundle.putString("carSerialTitle", carNew.getCarSerialTitle());
							bundle.putString("carSerialImage", carNew.getCarSerialImage());
							// The stored ad payload travels under "adInfo521" only when the first
							// row is clicked and a payload has been set.
							if(position==0 && adInfo!=null)
							{
								bundle.putSerializable("adInfo521",adInfo);
							}
							Intent intent = new Intent(mContext,CarSerialActivity.class);
							if (carNew != null)
								intent.putExtras(bundle);
							mContext.startActivity(intent);
						}
						else
							AdJumpUtils.adJump(carNew.getUrl(), mActivity);

					}else {//不是广告
						// Plain entries pass their own series id instead of parsing one from the
						// URL.
						Bundle bundle = new Bundle();

						bundle.putString("id", carNew.getCarSerialId());
						bundle.putString("carSerialTitle", carNew.getCarSerialTitle());
						bundle.putString("carSerialImage", carNew.getCarSerialImage());
						if(position==0 && adInfo!=null)
						{
							bundle.putSerializable("adInfo521",adInfo);
						}
						Intent intent = new Intent(mContext,CarSerialActivity.class);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
			}
		});

		return convertView;
	}

}
