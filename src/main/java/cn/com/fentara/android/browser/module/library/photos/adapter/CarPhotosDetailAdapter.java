/*
 * Builds a photo section list directly into a given LinearLayout instead of serving an
 * AdapterView. setData clears the layout and adds one inflated view per section, each holding a
 * title, a photo count and a grid of thumbnails. Grid and cell sizes come from the screen width so
 * that four thumbnails fit across. A tap on any thumbnail goes to OnPhotoClickListener with the
 * section index and the index inside that section.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.util.TypedValue;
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
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class CarPhotosDetailAdapter {

	private Context context;
	private List<CarDetailPhoto.Sections> sectionsList;
	private LinearLayout mContainerLayout;
	/**
	 * Side length used both for each thumbnail's height and for one grid row.
	 */
	private int gridItemHeight;
	private int gridSpaceSize;

	private OnPhotoClickListener listener;

	public CarPhotosDetailAdapter(Context context, LinearLayout layout) {
		this.context = context;
		this.mContainerLayout = layout;
		int padding = DisplayUtils.convertDIP2PX(context, 30);
		// 4个图片的宽度
		gridItemHeight = (Env.screenWidth - padding) / 4;
		gridSpaceSize = DisplayUtils.convertDIP2PX(context, 5);
	}

	/**
	 * Rebuilds every section view at once; nothing is reused between calls.
	 */
	public void setData(List<CarDetailPhoto.Sections> sectionsList) {
		this.sectionsList = sectionsList;
		initView();
	}

	private void initView() {
		if (mContainerLayout != null) {
			// Cleared first so repeated setData calls don't stack sections.
			mContainerLayout.removeAllViews();
			int count = sectionsList == null ? 0 : sectionsList.size();

			for (int i = 0; i < count; i++) {
				mContainerLayout.addView(getView(i));
			}
		}
	}

	private View getView(final int position) {
		int count;
		CarDetailPhoto.Sections sections = sectionsList.get(position);
		final List<CarDetailPhoto.Photos> photos = sections.getPhotos();
		View view = LayoutInflater.from(context).inflate(R.layout.car_photos_list_item, null);
		TextView title = (TextView) view.findViewById(R.id.list_item_title);
		TextView underLine = (TextView) view.findViewById(R.id.list_item_count);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimensionPixelSize(R.dimen.textsize14));
		underLine.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimensionPixelSize(R.dimen.textsize14));
		GridView gridView = (GridView) view.findViewById(R.id.list_item_gridview);
		if (sections != null) {
			String titleStr = sections.getTitle();
			if (!StringUtils.isEmpty(titleStr)) {
				// A non-empty title is shown with the "详解" prefix; an empty one leaves the
				// layout's default text.
				title.setText("详解" + titleStr);
			}
			count = sections.getCount();
			// E.g. count 12 with a title shows "(12张)".
			if (count > 0 && titleStr != null) {
				underLine.setText("(" + count + "张" + ")");
			}
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			// Grid height is fixed here. More than three photos gets two rows plus two gaps, e.g.
			// 2 * 247 + 2 * 15 = 524px at density 3; otherwise it gets one row of 247px.
			if (sections.getPhotos() != null && sections.getPhotos().size() > 3) {
				params.height = gridItemHeight * 2 + gridSpaceSize * 2;
			} else {
				params.height = gridItemHeight;
			}
			gridView.setLayoutParams(params);
			if (photos != null) {
				gridView.setAdapter(new ItemAdapter(context, photos));
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int inSectionPosition, long id) {
						if (listener != null) {
							// position is the section index captured when this view was built,
							// since each section gets its own grid and listener.
							listener.onPhotoClick(position, inSectionPosition);
						}
					}
				});
			}
		}
		return view;
	}

	class ViewHolder {
		RelativeLayout mContainerLL;
		TextView title;
		ImageView imageView;
	}

	private class ItemAdapter extends BaseDataAdapter<CarDetailPhoto.Photos> {

		List<CarDetailPhoto.Photos> photos;

		public ItemAdapter(Context context, List<CarDetailPhoto.Photos> photos) {
			super(context);
			this.photos = photos;
			initConfig();
		}

		@Override
		public int getCount() {
			return photos == null ? 0 : photos.size();
		}

		@Override
		public Object getItem(int position) {
			if (photos != null && (position >= 0 && position < photos.size())) {
				return photos.get(position);
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A TextView convertView is never reused; a new item layout is inflated instead.
			if (convertView == null || convertView instanceof TextView) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.car_photos_fragment_detail_item, null);
				holder = new ViewHolder();
				holder.mContainerLL = (RelativeLayout) convertView.findViewById(R.id.car_serial_photo_sort_activity_gridview_item_layout);
				holder.imageView = (ImageView) convertView.findViewById(R.id.car_photos_fragment_gridview_item_image);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				android.view.ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
				// Only the height is forced, and it equals gridItemHeight so cells match the row
				// height set in the outer getView.
				params.height = gridItemHeight;
				holder.imageView.setLayoutParams(params);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (getItem(position) != null) {
				// displayImage is inherited from BaseDataAdapter and uses the setup done by
				// initConfig in the constructor.
				displayImage(photos.get(position).getSmallPath(), holder.imageView);
				holder.title.setText((photos.get(position).getTitle()));
			}
			return convertView;
		}

	}

	public void setOnPhotoClickListener(OnPhotoClickListener listener) {
		this.listener = listener;
	}

	public interface OnPhotoClickListener {
		/**
		 * sectionPosition indexes the list passed to setData; inSectionPosition indexes that
		 * section's photos.
		 */
		void onPhotoClick(int sectionPosition, int inSectionPosition);
	}

}
