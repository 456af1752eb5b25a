/*
 * Draws each CarSerialB into a recycled list row. The activity passes in its own list with
 * setDataList, and must set the image fetcher before rows with photos are drawn. A row whose count
 * is -1 is shown as centered text only; every other row shows an image, kind and price range. The
 * default thumbnail is decoded once and shared by all rows that have no photo.
 */
package cn.com.fentara.android.browser.module.autolibrary.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

public class CarSearchResultActivityListViewAdapter extends BaseAdapter{
	
	private ImageFetcher imageFetcher;
	private ArrayList<CarSerial.CarSerialB> dataList;
	private Context context;
	/**
	 * Decoded once at the placeholder size; stays null when the adapter is built with a null
	 * context.
	 */
	private Bitmap bitmap;
	
	public CarSearchResultActivityListViewAdapter(Context context){
		this.context = context;
		if (context != null) {
			//加载默认图片
			bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60,(int)context.getResources().getDimension(R.dimen.small_img_list_bg_w), (int)context.getResources().getDimension(R.dimen.small_img_list_bg_h));
		}
		
	}
	
	@Override
	public int getCount() {
		// Returns 0 until setDataList has been called.
		return dataList != null ? dataList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return dataList != null ? dataList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache;
    	// New rows store their views in a Cache tag so recycled rows skip the lookups. The name's
    	// original layout params are saved so they can be put back after a placeholder row changes
    	// them.
    	if (convertView == null) {
    		cache = new Cache();
			convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.car_serial_fragment_listview_item, null);
			// The layout's header section is hidden in every row.
			convertView.findViewById(R.id.car_serial_fragment_listview_header).setVisibility(View.GONE);
			cache.image = (ImageView)convertView.findViewById(R.id.car_serial_fragment_listview_image);
			cache.name = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_name);
			cache.nameParams = cache.name.getLayoutParams();
			cache.kind = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_kind);
			cache.priceRange = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_pricerange);
			cache.priceUnit = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_price_unit);
			convertView.setTag(cache);
		}else{
			cache = (Cache) convertView.getTag();
		}
    	// The price unit is hidden in every row, placeholder or not.
    	cache.priceUnit.setVisibility(View.GONE);
    	if (dataList != null) {
        	final CarSerial.CarSerialB item = (CarSerial.CarSerialB) getItem(position);
        	//无数据text居中显示
        	if(item.getCount() == -1){
        		cache.image.setVisibility(View.GONE);
        		cache.kind.setVisibility(View.GONE);
        		cache.priceRange.setVisibility(View.GONE);
        		// The placeholder name gets wrap-content params with a margin10 left margin and
        		// vertical centering, in place of its usual position.
        		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        		lp.leftMargin = (int)context.getResources().getDimension(R.dimen.margin10);
    			lp.addRule(RelativeLayout.CENTER_VERTICAL);
    			cache.name.setLayoutParams(lp);
        	}
        	else{
        		cache.image.setVisibility(View.VISIBLE);
        		cache.kind.setVisibility(View.VISIBLE);
        		cache.priceRange.setVisibility(View.VISIBLE);
        		// Puts back the saved params, because this recycled row may have been a
        		// placeholder row before.
        		cache.name.setLayoutParams(cache.nameParams);
            	String imageUrl = item.getPhoto();
            	//网络图片
            	if (imageUrl != null && !"".equals(imageUrl)) {
            		// Rows with a photo URL go through the image fetcher; otherwise they use the
            		// decoded default bitmap, or the drawable resource as a background when
            		// decoding was skipped.
            		imageFetcher.loadImage(imageUrl, cache.image);
    			}else {
    				//默认图片
    				if (bitmap != null) {
    					cache.image.setImageBitmap(bitmap);
    				}else {
    					cache.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
					}
    			}
            	
        		cache.kind.setText(item.getKind());
            	cache.priceRange.setText(item.getPriceRange());
        	}
        	//车型名称
			cache.name.setText(item.getName());
		}
    	return convertView;
	}
	
	/**
	 * View holder kept in each row's tag.
	 */
	class Cache{
		ImageView image;
		TextView name,kind,priceRange,priceUnit;
		ViewGroup.LayoutParams nameParams;
	}

	/**
	 * Keeps the caller's list reference, so items the activity appends later appear after
	 * notifyDataSetChanged; returns this so the call can be chained.
	 */
	public CarSearchResultActivityListViewAdapter setDataList(ArrayList<CarSerial.CarSerialB> dataList){
		this.dataList = dataList;
		return this;
	}

	public CarSearchResultActivityListViewAdapter setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
		return this;
	}

}
