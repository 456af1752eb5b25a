/*
 * Grid adapter that draws a square thumbnail for each PhotosItemA and insets the cell at
 * currentDisplayPos by 10 on each side. When a root directory is set, thumbnails are decoded from
 * .cache files under it; otherwise they go through displayImage by URL. A default drawable is used
 * when neither gives an image. The setters return the adapter, so calls can be chained.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.List;

/**
 * 网格列表统一的 adapter
 */
public class PhotosListViewAdapter extends
		BaseDataAdapter<PhotosItem.PhotosItemA> {
	
	private Context context = null;
	private boolean landscape;

	private List<PhotosItem.PhotosItemA> list = null;
	
	private Bitmap bitmap;
	
	/**
	 * Position drawn with the inset; it defaults to 0 until setClickdPosition is called.
	 */
	private int currentDisplayPos;
	
	private String photosRootDir;
	
	public PhotosListViewAdapter(Context context){
		super(context);
		this.context = context;
		initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL);
	}

	public void setPhotosRootDir(String photosRootDir) {
		this.photosRootDir = photosRootDir;
	}

	/**
	 * 设置列表中的数据 
	 * @param list
	 */
	public PhotosListViewAdapter setListSecond(List<PhotosItem.PhotosItemA> list) {
		this.list = list;
		return this;
	}
	
	public PhotosListViewAdapter setClickdPosition(int currentDisplayPos){
		this.currentDisplayPos = currentDisplayPos;
		return this;
	}
	
	@Override
	public int getCount() {
		return (list != null) ? list.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return (list != null) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheView cacheView = null;
		
		// Reuses the holder stored in the tag of a recycled view, so findViewById runs only on
		// first inflation.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.photos_gridview_detail_listview_item, null);
			cacheView = new CacheView();
			cacheView.image = (RecyclingImageView) convertView.findViewById(R.id.photos_detail_listview_image);
			cacheView.imageBackground = (LinearLayout) convertView.findViewById(R.id.photos_detail_listview_image_background);
			cacheView.margin = (TextView) convertView.findViewById(R.id.photos_detail_listview_margin);
			convertView.setTag(cacheView);
		} else {
			cacheView = (CacheView) convertView.getTag();
		}
		// The background is reset on every bind because a recycled cell may carry the previous
		// item's state.
		cacheView.imageBackground.setBackgroundResource(R.drawable.app_thumb_default_80_60);
		// Side of the square cell; for example, a screen width of 1080 gives 1080 / 3 - 40 = 320.
		int imageHeight = Env.screenWidth / 3 - 40;	// 图片的高度
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageHeight, imageHeight);
		layoutParams.gravity = Gravity.CENTER;
		cacheView.imageBackground.setLayoutParams(layoutParams);
		if (list != null) {
			PhotosItem.PhotosItemA photoModel = (PhotosItem.PhotosItemA) getItem(position);
			String thumbUrl = photoModel.getThumb();
			// Uses thumbUrl when the item has no thumb.
			if(thumbUrl == null){
				thumbUrl = photoModel.getThumbUrl();
			}
			if(photosRootDir != null && !photosRootDir.equals("") && thumbUrl != null){
				String dir = thumbUrl.replace("http://", "").replace("https://","");
				String picpartname = photosRootDir + "/" + dir;
				if (!picpartname.endsWith(".cache")) {
					picpartname += ".cache";
				}
				// Decodes the file on the calling thread every time the cell is bound; a missing
				// or unreadable file yields null.
				Bitmap bitmap = BitmapFactory.decodeFile(picpartname);
				if (bitmap != null) {
					cacheView.image.setImageBitmap(bitmap);
				}else{
					// Clearing the drawable keeps a recycled cell from showing the previous item's
					// bitmap.
					cacheView.image.setImageDrawable(null);
					cacheView.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
				}
			}else{
				if (thumbUrl != null && !"".equals(thumbUrl)) {
					displayImage(thumbUrl, cacheView.image);
				} else {
					if (this.bitmap != null) {
						cacheView.image.setImageBitmap(this.bitmap);
					} else {
						cacheView.image.setImageDrawable(null);
						cacheView.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
					}
				}
			}
		}
		
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams1.gravity = Gravity.CENTER;
		// Both branches set layout params, so a recycled cell loses an inset it had at another
		// position.
		if (position == currentDisplayPos) {					
			layoutParams1.setMargins(10, 10, 10, 10);
			cacheView.image.setLayoutParams(layoutParams1);
		} else {
			layoutParams1.setMargins(0, 0, 0, 0);
			cacheView.image.setLayoutParams(layoutParams1);
		}
		return convertView;
	}
	
	/**
	 * Shows the margin view with the given height only for the last item, and hides it for every
	 * other item.
	 */
	private void setMargin(View view, int position, int marginHeight) {
		if (list != null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, marginHeight);
			if (position == list.size() - 1) {
				view.setLayoutParams(layoutParams);
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置是横放还是竖放 
	 * @param landscape
	 */
	public PhotosListViewAdapter setLandscape(boolean landscape) {
		this.landscape = landscape;
		return this;
	}
	
	/**
	 * Holder for a cell's subviews, stored in the view tag.
	 */
	class CacheView {
		RecyclingImageView image;
		LinearLayout imageBackground;
		TextView margin;
	}
	
}
