package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.android.widget.photo.PhotoView;
import cn.com.pc.framwork.android.widget.photo.PhotoViewAttacher;
import cn.com.fentara.android.bbs.browser.model.Photo;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.UniversalImageLoadTool;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {

    /**
     * Cast to PhotoPreViewActivity in the tap handler, so any other host activity would throw
     * ClassCastException on a tap.
     */
    private Activity context = null;
    private LayoutInflater inflater = null;
    private List<Photo> photoList = null;

    public PhotoPreviewAdapter(Activity act, List<Photo> list) {
        this.context = act;
        inflater = LayoutInflater.from(act);
        this.photoList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return photoList != null ? photoList.size() : 0;
    }

   

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the root layout itself, which instantiateItem returns and destroyItem
        // removes.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container by hand two lines below.
        RelativeLayout layout_item = (RelativeLayout) inflater.inflate(R.layout.hvp_photo_preview_item, null);

        final PhotoView photoView = (PhotoView) layout_item.findViewById(R.id.pv_photo);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final ProgressBar progressBar = (ProgressBar) layout_item.findViewById(R.id.progressbar);

        container.addView(layout_item);
        String photoPath = photoList.get(position).getImagePath();

        // A null path leaves the page empty, with no load started and no tap handler.
        if (photoPath != null) {
            // Every end state hides the spinner, but only a completed load also makes the photo
            // view visible.
            UniversalImageLoadTool.disPlay("file://" + photoPath, photoView, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view) {
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressBar.setVisibility(View.GONE);
                }
            });

            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                @Override
                public void onViewTap(View view, float x, float y) {
                    ((PhotoPreViewActivity) context).toggleActionBar();
                }

            });
        }
        return layout_item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
    }

    /**
     * Only swaps the list reference; the pager shows the new data only after notifyDataSetChanged
     * is called.
     */
    public void setData(List<Photo> photos) {
        this.photoList = photos;
    }

}
