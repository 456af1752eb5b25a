/*
 * Binds a list of car photos to grid cells, each holding one image sized from the screen width.
 * The activity supplies the list and an image fetcher through the chainable setters. getView
 * reuses recycled cells through a small holder. It loads the photo's small path when there is one
 * and otherwise falls back to a placeholder bitmap decoded once in the constructor.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialPhoto;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 车系图库
 */
public class CarSerialPhotosSortGridViewAdapter extends BaseAdapter {
	private ArrayList<CarSerialPhoto.CarPhoto> dataList;
	private Context context;
	private int imageLayoutW;
	private int imageLayoutH;
	private ImageFetcher imageFetcher;
	private Bitmap bitmap;

	public CarSerialPhotosSortGridViewAdapter(Context context) {
		this.context = context;
		// Cells keep a 4:3 shape. For example, on a 1080 px screen where 40 dp is 120 px, the
		// width is 960 / 3 = 320 and the height is 960 / 4 = 240.
		this.imageLayoutW = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 3;
		this.imageLayoutH = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 4;
		if (context != null) {
			Resources resources = context.getResources();
			// Decoded once per adapter and shared by every cell that has no image path.
			bitmap = BitmapDecoder.decodeBitmapFromResource(resources, R.drawable.app_thumb_default_80_60, (int) resources.getDimension(R.dimen.small_img_list_bg_w),
					(int) resources.getDimension(R.dimen.small_img_list_bg_h));

		}
	}

	@Override
	public int getCount() {
		return this.dataList != null ? this.dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.dataList != null ? this.dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache = null;
		if (convertView == null) {
			cache = new Cache();
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.car_serial_photo_sort_activity_gridview_item, null);
			cache.image = (RecyclingImageView) convertView.findViewById(R.id.car_serial_photo_sort_activity_gridview_item);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}

		// Every bind sets the same size, top margin and placeholder background, so new and
		// recycled cells look the same before the image arrives.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(this.imageLayoutW, this.imageLayoutH);
		param.topMargin = DisplayUtils.convertDIP2PX(context, 10);
		cache.image.setLayoutParams(param);
		cache.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);

		CarSerialPhoto.CarPhoto photo = (CarSerialPhoto.CarPhoto) getItem(position);

		String path = photo.getSmallPath();
		// An empty or missing path shows the decoded placeholder bitmap, or the placeholder
		// drawable as background if decoding produced nothing.
		if (photo != null && path != null && !path.equals("")) {
			imageFetcher.loadImage(path, cache.image);
		} else if (bitmap != null) {
			cache.image.setImageBitmap(bitmap);
		} else {
			cache.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
		}
		return convertView;
	}

	public CarSerialPhotosSortGridViewAdapter setDataList(ArrayList<CarSerialPhoto.CarPhoto> dataList) {
		// Stores the reference without notifying the grid, so callers must call
		// notifyDataSetChanged when they change it after the grid is shown. The return value
		// allows chaining with setImageFetcher.
		this.dataList = dataList;
		return this;
	}
	
	public CarSerialPhotosSortGridViewAdapter setImageFetcher(ImageFetcher imageFetcher){
		this.imageFetcher=imageFetcher;
		return this;
	}
	private class Cache {
		private RecyclingImageView image;
	}

}
