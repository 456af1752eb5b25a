/*
 * Shows hot-brand beans as cells holding a logo and a name. Day or night colours come from the
 * global Env.isNightMode on each bind. A cell is inflated once and its subviews are cached in a
 * ViewHolder in the view's tag.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.BbsHotBands;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.List;

/**
 * 论坛热门品牌adapter
 *
 */
public class HotBrandAdapter extends BaseAdapter{

	/**
	 * Must be non-null: getCount and getView read it directly.
	 */
	private List<BbsHotBands.HotBandlistBean> bbsHotBrands;
	private Context mContext;
	private boolean flag;
	
	
	public HotBrandAdapter(Context mContext,List<BbsHotBands.HotBandlistBean> bbsHotBrands){
		this.mContext=mContext;
		this.bbsHotBrands=bbsHotBrands;
	}
	
	public void setBackGround(boolean pFlag){
		flag=pFlag;
	}

	@Override
	public int getCount() {
		return bbsHotBrands.size();
	}

	@Override
	public Object getItem(int position) {
		return bbsHotBrands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder mHolder=null;
		// A new cell is inflated only when no recycled view is offered. Otherwise the holder
		// stored in the tag is reused.
		if(convertView==null){
			mHolder=new ViewHolder();
			convertView= LayoutInflater.from(mContext).inflate(R.layout.hot_band_head_item, null);
			mHolder.hotItemLL=(LinearLayout) convertView.findViewById(R.id.hot_item_ll);
			mHolder.imageView=(RecyclingImageView)convertView.findViewById(R.id.hot_brand_iv);
			mHolder.name=(TextView)convertView.findViewById(R.id.hot_brand_name);
			convertView.setTag(mHolder);
		}else{
			mHolder=(ViewHolder)convertView.getTag();
		}
		// Colours are set on each bind because a recycled cell keeps the colours of its last bind.
		if(Env.isNightMode){
			mHolder.hotItemLL.setBackgroundResource(R.color.background_color_dark_night);
			mHolder.name.setTextColor(Color.parseColor("#565656"));
		}else{
			mHolder.hotItemLL.setBackgroundResource(R.color.white);
			mHolder.name.setTextColor(Color.parseColor("#333333"));
		}
		
		final BbsHotBands.HotBandlistBean bbsHotBrand=bbsHotBrands.get(position);
		// A row with an empty name shows the placeholder image and no text. A null name still
		// passes this check and is bound.
		if(!"".equals(bbsHotBrand.getName())){
			ImageLoader.load(bbsHotBrand.getLogo(), mHolder.imageView, R.drawable.car_brand_img_bg, R.drawable.car_brand_img_bg, null);
			mHolder.name.setText(bbsHotBrand.getName());
		}else{
			mHolder.imageView.setImageResource(R.drawable.car_brand_img_bg);
			mHolder.name.setText("");
		}
		return convertView;
	}

	
	/**
	 * Subviews cached per cell so recycled cells skip findViewById.
	 */
	class ViewHolder{
		LinearLayout hotItemLL;
		RecyclingImageView imageView;
		TextView name;
	}
	
}
