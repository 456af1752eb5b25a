/*
 * Supplies full-screen zoomable photo pages to a ViewPager, one per item in listSecond. Each page
 * is inflated on demand, given the shared touch listener and a tap handler that goes back, added
 * to the pager and filled through the ImageFetcher. The context must be a PhotosDetailActivity,
 * since a tap casts it to that type.
 */
package cn.com.fentara.android.browser.module.photos;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.common.ui.photoview.PhotoView;
import cn.com.fentara.android.common.ui.photoview.PhotoViewAttacher;

import java.util.List;

public class PhotosPagerAdapter extends PagerAdapter {

	private Context context;

	private List<PhotosItem.PhotosItemA> listSecond;

	private ImageFetcher imageFetcher;
	
	private PhotoViewAttacher.PhotoViewAttacherTouchLListener mTouchListener;

	public PhotosPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((FrameLayout) object);
	}

	public int getCount() {
		return listSecond != null ? listSecond.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and rebuild every page whenever the data
		// set changes, so a new listSecond replaces all existing pages.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		FrameLayout layout = null;

		// Out-of-range positions return null and add nothing to the container.
		if (listSecond != null && !listSecond.isEmpty()
				&& position < listSecond.size()) {

			layout = (FrameLayout) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.photos_gridview_detail_big_image, null);

			PhotoView photoView = (PhotoView) layout.findViewById(R.id.photos_gridview_detail_big_image);
			// The listener is read when a page is built, so it must be set through
			// setTouchLListener before pages are instantiated; pages already built keep the old
			// one.
			photoView.setPhotoViewAttacherTouchLListener(mTouchListener);
			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				
				@Override
				public void onViewTap(View view, float x, float y) {
					((PhotosDetailActivity)context).onBackPressed();
				}
			});
			((ViewPager) container).addView(layout);

			String imageUrl = listSecond.get(position).getUrl();
			// With a null or empty URL the page is still added to the pager but shows no image.
			if (imageUrl != null && !("").equals(imageUrl)) {
				FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
				photoView.setLayoutParams(layoutParam);
				imageFetcher.loadImage(imageUrl, photoView);
			}
		}

		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (FrameLayout) object;
	}

	public PhotosPagerAdapter setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
		return this;
	}

	public PhotosPagerAdapter setListSecond(List<PhotosItem.PhotosItemA> listSecond) {
		this.listSecond = listSecond;
		return this;
	}
	
	public void setTouchLListener(PhotoViewAttacher.PhotoViewAttacherTouchLListener mTouchListener) {
		this.mTouchListener = mTouchListener;
	}
}
