/*
 * Pages through local images in a ViewPager for PhotoPreViewActivity, with one zoomable PhotoView
 * per ImageItem path. instantiateItem inflates a page, adds it to the container and returns that
 * root view as the page key. isViewFromObject compares against that key, and destroyItem removes
 * it. A spinner stays up while the file loads, and tapping the image asks the activity to toggle
 * its action bar.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.android.widget.photo.PhotoView;
import cn.com.pc.framwork.android.widget.photo.PhotoViewAttacher;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoPreViewActivity;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;

import java.io.File;
import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {

    private Activity context = null;
    private LayoutInflater inflater = null;
    /**
     * May be null, in which case getCount reports no pages.
     */
    private List<ImageItem> photoList = null;

    public PhotoPreviewAdapter(Activity act, List<ImageItem> photoList) {
        this.context = act;
        this.inflater = LayoutInflater.from(act);
        this.photoList = photoList;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout relayout = (RelativeLayout) inflater.inflate(R.layout.hvp_photo_preview_item, null);
        final PhotoView photoView = (PhotoView) relayout.findViewById(R.id.pv_photo);
        final ProgressBar progressBar = (ProgressBar) relayout.findViewById(R.id.progressbar);
        container.addView(relayout);
        String imgPath=photoList.get(position).imagePath;
        // A null path leaves the page as inflated, with no image load and no tap handler.
        if (imgPath != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The photo view is made visible only on success; on error only the spinner is hidden.
            ImageLoader.load(new File(imgPath), photoView, null, new ImageLoadingListener() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
            // The cast inside this handler means the adapter must be built with a
            // PhotoPreViewActivity.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    ((PhotoPreViewActivity) context).toggleActionBar();
                }
            });

        }

        return relayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so replaced data is always redrawn.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only swaps the list. Callers need to call notifyDataSetChanged for the pager to pick up the
     * new data.
     */
    public void setData(List<ImageItem> photoList) {
        this.photoList = photoList;
    }
}
