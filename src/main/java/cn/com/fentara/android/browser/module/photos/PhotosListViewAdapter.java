/*
 * Adapts a list of photo items into a strip of thumbnails, one row per item. Each bind sizes the
 * row to a third of the screen width and loads the thumbnail or a placeholder. It also adds a
 * spacer below the last row and insets the image of the row at currentDisplayPos. The list,
 * fetcher, selected position and landscape flag are set through chaining setters and are read only
 * when rows are bound, so a change shows once rows are bound again.
 */
package cn.com.fentara.android.browser.module.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.PhotosItem.PhotosItemA;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.List;

public class PhotosListViewAdapter extends BaseAdapter {

	private Context context = null;

	private List<PhotosItemA> list = null;

	private ImageFetcher imageFetcher;

	private int currentDisplayPos;

	private boolean landscape;

	private Bitmap bitmap;

	public PhotosListViewAdapter(Context context) {
		this.context = context;

		// The placeholder is decoded only when a context is given; otherwise bitmap stays null and
		// rows use the drawable resource instead.
		if (context != null) {
			bitmap = BitmapDecoder.decodeBitmapFromResource(
					context.getResources(),
					R.drawable.app_thumb_default_80_60,
					(int) context.getResources().getDimension(
							R.dimen.small_img_list_bg_w),
					(int) context.getResources().getDimension(
							R.dimen.small_img_list_bg_h));
		}
	}

	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheView cacheView = null;
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.photos_gridview_detail_listview_item,
							null);
			cacheView = new CacheView();
			cacheView.image = (RecyclingImageView) convertView
					.findViewById(R.id.photos_detail_listview_image);
			cacheView.imageBackground = (LinearLayout) convertView
					.findViewById(R.id.photos_detail_listview_image_background);
			cacheView.margin = (TextView) convertView
					.findViewById(R.id.photos_detail_listview_margin);
			convertView.setTag(cacheView);
		} else {
			cacheView = (CacheView) convertView.getTag();
		}

		// Row width is a third of the screen minus 40px, e.g. 1080 / 3 - 40 = 320px on a
		// 1080px-wide screen; the height follows the content.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				(Env.screenWidth / 3) - 40, LinearLayout.LayoutParams.WRAP_CONTENT);

		layoutParam.gravity = Gravity.CENTER;

		cacheView.imageBackground.setLayoutParams(layoutParam);

		if (list != null) {
			PhotosItemA photosItemA = (PhotosItemA) getItem(position);
			// getThumb is preferred, and getThumbUrl is used only when it returns null, not when
			// it is empty, so an empty thumb goes straight to the placeholder.
			String imageUrl = photosItemA.getThumb();
			if (imageUrl == null) {
				imageUrl = photosItemA.getThumbUrl();
			}
			if (imageUrl != null && !("").equals(imageUrl)) {
				imageFetcher.loadImage(imageUrl, cacheView.image);
			} else {
				if (bitmap != null) {
					cacheView.image.setImageBitmap(bitmap);
				} else {
					cacheView.image
							.setBackgroundResource(R.drawable.app_thumb_default_80_60);
				}
			}

			// Both orientations pass a 100px spacer height.
			if (landscape) {
				setMargin(cacheView.margin, position, 100);
			} else {
				setMargin(cacheView.margin, position, 100);
			}
		}

		LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		layoutParam2.gravity = Gravity.CENTER;

		// The selected row gets a 10px inset on every side; all others are reset to zero because a
		// recycled view may still carry the inset from an earlier position.
		if (position == currentDisplayPos) {
			layoutParam2.setMargins(10, 10, 10, 10);
			cacheView.image.setLayoutParams(layoutParam2);
		} else {
			layoutParam2.setMargins(0, 0, 0, 0);
			cacheView.image.setLayoutParams(layoutParam2);
		}
		return convertView;
	}

	/**
	 * Stores the row shown as current; the default 0 marks the first row until this is called.
	 */
	public PhotosListViewAdapter setClickdPosition(int currentDisplayPos) {
		this.currentDisplayPos = currentDisplayPos;
		return this;
	}

	public PhotosListViewAdapter setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
		return this;
	}

	public PhotosListViewAdapter setLandscape(boolean landscape) {
		this.landscape = landscape;
		return this;
	}

	public PhotosListViewAdapter setListSecond(List<PhotosItemA> list) {
		this.list = list;
		return this;
	}

	/**
	 * Shows the spacer view at the given height only under the last list row and hides it
	 * elsewhere; with a null list the view is left as it was.
	 */
	private void setMargin(View textView, int position, int padding) {
		if (list != null) {
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, padding);

			if (position == list.size() - 1) {
				textView.setLayoutParams(layoutParam);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}

	class CacheView {
		RecyclingImageView image;
		LinearLayout imageBackground;
		TextView margin;
	}
}
