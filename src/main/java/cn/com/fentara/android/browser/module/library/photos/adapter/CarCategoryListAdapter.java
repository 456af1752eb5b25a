/*
 * Builds one vertical row per photo category inside a LinearLayout supplied by the caller, each
 * row holding a title, a total count and a GridView of thumbnails. setData stores the list and
 * rebuilds every row at once, so the container always shows the last list passed in. Each grid
 * gets its own ItemGridAdapter, which sizes cells from the height computed in the constructor and
 * lays a "more" label over the last cell when the category has more photos than are shown. Taps on
 * cells and on that label go to one OnPhotoClickListener, which is read at click time and so may
 * be set before or after setData.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class CarCategoryListAdapter {
	private Context context;
	private LinearLayout container;
	private List<CarPhotos> carPhotos;
	private int gridItemHeight;
	private int gridSpaceSize;
	/**
	 * When false, the category named "详解" is skipped while rows are built.
	 */
	private boolean isSerialPage;
	
	/**
	 * Categories whose total exceeds this get the "more" overlay on their last shown cell, e.g. a
	 * total of 20 sets it and a total of 6 does not.
	 */
	private static final int PHOTOS_COUNT_MAX = 6;
	
	public CarCategoryListAdapter(Context context, LinearLayout container, boolean isSerialPage) {
		this.context = context;
		this.container = container;
		// Cell height in pixels is the screen width minus 30dp, divided by four. At 1080px wide
		// and density 3 this is (1080 - 90) / 4 = 247.
		gridItemHeight = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 30)) / 4;
		// Gap counted per row when a grid needs two rows, e.g. 15px at density 3.
		gridSpaceSize = DisplayUtils.convertDIP2PX(context, 5);
		this.isSerialPage = isSerialPage;
	}
	
	/**
	 * Replaces the list and rebuilds the container right away, so passing null clears every row.
	 */
	public void setData(List<CarPhotos> carPhotos) {
		this.carPhotos = carPhotos;
		initView();
	}
	
	public void setOnPhotoClickListener(OnPhotoClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Stays null until set, and clicks are ignored while it is null.
	 */
	private OnPhotoClickListener listener;
	
	/**
	 * Callback for the two tap targets in a row. isDetail is true when the tapped category is
	 * named "详解" or has no name.
	 */
	public interface OnPhotoClickListener {
		/**
		 * @param carPhotos
		 * @param photoItemPos 从0开始
		 */
		public void onPhotoClick(CarPhotos carPhotos, int photoItemPos, boolean isDetail);
		
		public void onCheckMoreClick(CarPhotos carPhotos);
	}
	
	private void initView() {
		if (container != null) {
			// Old rows are dropped first so that repeated setData calls don't stack rows.
			container.removeAllViewsInLayout();
			int len = carPhotos == null ? 0 : carPhotos.size();
			for (int i = 0; i < len; i++) {
				//当isSerialPage为true时才显示详解
				if(carPhotos.get(i).getName().equals("详解") && !isSerialPage){
					// This is continue, so only "详解" is dropped off the non-serial page. Each
					// category must have a non-null name here.
					continue;
				}
				container.addView(getView(i));
			}
		}
	}
	
	/**
	 * Inflates a fresh row on each call, with no view reuse. A null category leaves the row as
	 * inflated.
	 */
	private View getView(int position) {
		final CarPhotos photos = carPhotos.get(position);
		View convertView = LayoutInflater.from(context).inflate(R.layout.car_photos_list_item, null);
		TextView title = (TextView) convertView.findViewById(R.id.list_item_title);
		TextView count = (TextView) convertView.findViewById(R.id.list_item_count);
		GridView gridView = (GridView) convertView.findViewById(R.id.list_item_gridview);
		if (photos != null) {
			title.setText(photos.getName());
			// A total of 0 leaves the count text as it was inflated.
			if (photos.getTotal() != 0)
				count.setText("(" + photos.getTotal() + "张)");
			ViewGroup.LayoutParams lps = gridView.getLayoutParams();
			// More than three photos means two grid rows, so the height is two cells plus two
			// gaps, e.g. 247 * 2 + 15 * 2 = 524px. Otherwise it is one row of 247px.
			if (photos.getPhotos() != null && photos.getPhotos().size() > 3) {
				lps.height = gridItemHeight * 2 + gridSpaceSize * 2;
			} else {
				lps.height = gridItemHeight;
			}
			gridView.setLayoutParams(lps);
			boolean hasMore = photos.getTotal() > PHOTOS_COUNT_MAX; // 当前显示数量是否是所有数量
			gridView.setAdapter(new ItemGridAdapter(photos, hasMore));
			// The category is kept as the grid's tag and read back from the AdapterView in
			// onItemClick.
			gridView.setTag(photos);
			
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The tap is passed on only when a listener is set, the tag is a category and
					// the position lies inside the photo list. This unbraced if governs the whole
					// if/else below.
					if (listener != null && parent.getTag() != null && parent.getTag() instanceof CarPhotos && photos.getPhotos().size() > position) 
						if(photos.getName() != null &&!photos.getName().equals("详解")){
							listener.onPhotoClick((CarPhotos)parent.getTag(), position, false);
						}else{
							listener.onPhotoClick((CarPhotos)parent.getTag(), position, true);
						}
				}
			});
		}
		return convertView;
	}
	
	private class ItemGridAdapter extends BaseDataAdapter<CarPhotos.CarPhoto> {
		private CarPhotos carPhotos;
		private List<CarPhotos.CarPhoto> photos;
		private boolean hasMore;
		private int colorShallow;
		private int colorShallowNight;
		
		public ItemGridAdapter(CarPhotos carPhotos, boolean hasMore) {
			super(context);
			this.carPhotos = carPhotos;
			photos = carPhotos.getPhotos();
			this.hasMore = hasMore;
			
			colorShallow = context.getResources().getColor(R.color.background_color_Shallow);
			colorShallowNight = context.getResources().getColor(R.color.background_color_Shallow_night);
			initConfig();
		}
		
		@Override
		public int getCount() {
			return photos == null ? 0 : photos.size();
		}

		@Override
		public Object getItem(int position) {
			if (photos != null && position >= 0 && position < photos.size())
				return photos.get(position);
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A TextView carries no ViewHolder tag, so it is treated like a missing view and a new
			// cell is inflated.
			if (convertView == null || convertView instanceof TextView) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.car_photos_fragment_gridview_item, null);
				holder = new ViewHolder();
				holder.mContainerLL = (RelativeLayout) convertView.findViewById(
						R.id.car_serial_photo_sort_activity_gridview_item_layout);
				holder.imageView = (ImageView) convertView.findViewById(R.id.car_photos_fragment_gridview_item_image);
				
				// The image height is forced to gridItemHeight so that cells match the grid height
				// set for the row.
				ViewGroup.LayoutParams lps = holder.imageView.getLayoutParams();
				lps.height = gridItemHeight;
				holder.imageView.setLayoutParams(lps);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (getItem(position) != null) {
				displayImage(photos.get(position).getSmallPath(), holder.imageView);
			}
			// A recycled cell may still carry the overlay from an earlier last position. It is
			// removed first so only the true last cell shows one.
			if (holder.moreTextView != null) {
				holder.mContainerLL.removeView(holder.moreTextView);
				holder.moreTextView = null;
			}
			// For example, with 6 photos shown and a total of 20, only position 5 gets the
			// overlay.
			if (position == photos.size() - 1 && hasMore) { 
				TextView moreTextView = new TextView(mContext);
				moreTextView.setGravity(Gravity.CENTER);
				moreTextView.setText("查看更多 >");
				moreTextView.setTextColor(Color.parseColor("#ffffff"));
				moreTextView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null)
							listener.onCheckMoreClick(carPhotos);
					}
				});
				// Alpha 150 of 255 darkens the thumbnail under the label but leaves it visible.
				moreTextView.setBackgroundColor(Color.argb(150, 0, 0, 0));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						gridItemHeight);
				holder.mContainerLL.addView(moreTextView, params);
				// Kept on the holder so that the next bind of this cell can remove it.
				holder.moreTextView = moreTextView;
			}
			return convertView;
		}
	}
	/**
	 * Cached child views of one grid cell. moreTextView is non-null only while the overlay is
	 * attached.
	 */
	class ViewHolder {
		RelativeLayout mContainerLL;
		TextView moreTextView;
		ImageView imageView;
	}
}
