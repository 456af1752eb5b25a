/*
 * Adapts a list of photo albums into grid cells, each showing a cover image, the album name and
 * its photo count. The constructor works out one cell image height and decodes one placeholder
 * bitmap, and every cell shares both. getView inflates a new cell or reuses one, then hands it to
 * waitLoader, which fills it from the list. The list and the ImageFetcher come in through chaining
 * setters, and the fetcher must be set before any row with a cover URL is bound.
 */
package cn.com.fentara.android.browser.module.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class PhotosGridViewAdapter extends BaseAdapter {

	public Context context = null;

	private List<Photos.PhotosA> list = null;

	private ImageFetcher imageFetcher;

	private int imageH;

	private Bitmap bitmap;

	public PhotosGridViewAdapter(Context context) {
		this.context = context;

		int imageHeight = context.getResources()
				.getDrawable(R.drawable.photos_gridview_background)
				.getIntrinsicHeight();

		int imageWidth = context.getResources()
				.getDrawable(R.drawable.photos_gridview_background)
				.getIntrinsicWidth();

		// Scales the background drawable's intrinsic height to the cell width (screen width less
		// 20dp) and keeps its aspect ratio; multiplying before dividing keeps integer precision.
		// Example: a 300x200 drawable on a 1080px screen at density 3 gives 200 * (1080 - 60) /
		// 300 = 680.
		imageH = imageHeight
				* (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 20))
				/ imageWidth;

		// Decoded once here and shared by every cell whose album has no cover; it may be null,
		// which waitLoader handles by falling back to the drawable resource.
		bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(),
				R.drawable.photos_gridview_background,
				(int) context.getResources().getDimension(
						R.dimen.big_img_list_bg_w),
				(int) context.getResources().getDimension(
						R.dimen.big_img_list_bg_h));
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
					.inflate(R.layout.photos_gridview_item, null);
			cacheView = new CacheView();
			cacheView.msgLayout = (RelativeLayout) convertView
					.findViewById(R.id.photos_photos_gridview_item_msg_layout);
			cacheView.image = (RecyclingImageView) convertView
					.findViewById(R.id.photos_gridview_image);
			cacheView.imageName = (TextView) convertView
					.findViewById(R.id.photos_gridview_image_name);
			cacheView.imageNumber = (TextView) convertView
					.findViewById(R.id.photos_gridview_image_number);
			cacheView.edge = (TextView) convertView
					.findViewById(R.id.photos_gridview_image_edge);
			// The holder is kept in the view's tag, so a recycled convertView skips the
			// findViewById lookups.
			convertView.setTag(cacheView);
		} else {
			cacheView = (CacheView) convertView.getTag();
		}
		return waitLoader(convertView, cacheView, position);
	}

	private View waitLoader(View convertView, CacheView cacheView, int position) {

		// The height is applied again on every bind (width -1 is MATCH_PARENT), so reused cells
		// keep the computed imageH.
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(-1, imageH);
		cacheView.image.setLayoutParams(layoutParam);
		// For an empty list or an out-of-range position the cell is returned unchanged, with
		// whatever content it last held.
		if (list != null && !list.isEmpty() && position < list.size()) {
			// Only these two values of Env.appID set the text colours, edge visibility and strip
			// background; for any other value the cell keeps its inflated or previously bound
			// styling.
			if (Env.appID == 5) {
				cacheView.imageName.setTextColor(Color.BLACK);
				cacheView.imageNumber.setTextColor(Color.BLACK);
				cacheView.edge.setVisibility(View.GONE);
				cacheView.msgLayout
						.setBackgroundResource(R.drawable.photos_small_widget_background_pconline);
			} else if (Env.appID == 6) {
				cacheView.imageName.setTextColor(Color.WHITE);
				cacheView.imageNumber.setTextColor(Color.WHITE);
				cacheView.edge.setVisibility(View.VISIBLE);
				cacheView.msgLayout
						.setBackgroundResource(R.drawable.photos_small_widget_background_dalbelia);
			}

			Photos.PhotosA photosA = (Photos.PhotosA) getItem(position);

			cacheView.imageName.setText(photosA.getName());
			cacheView.imageNumber.setText(photosA.getPhotoCount() + "张");

			String coverUrl = photosA.getCover();

			// Null and empty cover URLs both take the placeholder path instead of the fetcher.
			if (coverUrl != null && !("").equals(coverUrl)) {
				imageFetcher.loadImage(coverUrl, cacheView.image);
			} else {
				if (bitmap != null) {
					cacheView.image.setImageBitmap(bitmap);
				} else {
					cacheView.image
							.setBackgroundResource(R.drawable.photos_gridview_background);
				}
			}
		}
		return convertView;
	}

	/**
	 * Returns this so setup can chain into setList.
	 */
	public PhotosGridViewAdapter setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
		return this;
	}

	public PhotosGridViewAdapter setList(List<Photos.PhotosA> list) {
		this.list = list;
		return this;
	}

	private class CacheView {
		private RecyclingImageView image;
		private TextView imageName;
		private TextView imageNumber;
		private TextView edge;
		private RelativeLayout msgLayout;
	}
}
