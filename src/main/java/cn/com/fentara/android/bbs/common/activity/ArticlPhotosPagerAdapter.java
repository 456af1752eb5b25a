/*
 * Supplies ViewPager pages that each show one zoomable photo from a URL list, with a loading
 * spinner. instantiateItem inflates a page, attaches it to the pager, and fills it in one of two
 * ways. When an article root directory is set, it decodes a file under that directory; otherwise
 * it loads the URL over the network and records success or failure per position in the shared down
 * map. A single tap on a photo finishes the host activity unless a second tap follows within 300
 * ms, tracked in one times list shared by every page.
 */
package cn.com.fentara.android.bbs.common.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.bbs.common.ui.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片延迟加载Adapter
 */
public class ArticlPhotosPagerAdapter extends PagerAdapter {

    private List<String> imagesUrl;

    private Activity context;

    private String articleRootDir;

    /**
     * Maps page position to the network load result: true on success, false on error. Only the
     * network path writes it, so it must be supplied by the four-argument constructor or setDown
     * before a page loads without a root directory.
     */
    private Map<Integer, Boolean> down;

    /**
     * Window in milliseconds that separates a single tap from a double tap; it is also the delay
     * before the background single-tap check.
     */
    private static final int TIMET = 300;
    /**
     * Tap timestamps shared by the listeners of every page; the tap logic trims it back to at most
     * one entry after each tap.
     */
    private List<Long> times = new ArrayList<Long>();

    public void setDown(Map<Integer, Boolean> down) {
        this.down = down;
    }

    public ArticlPhotosPagerAdapter(Activity context, List<String> imagesUrl, String articleRootDir) {
        this.context = context;
        this.imagesUrl = imagesUrl;
        this.articleRootDir = articleRootDir;
    }

    public ArticlPhotosPagerAdapter(Activity context, List<String> imagesUrl, String articleRootDir, Map<Integer, Boolean> down) {
        this.context = context;
        this.imagesUrl = imagesUrl;
        this.articleRootDir = articleRootDir;
        this.down = down;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return imagesUrl != null ? imagesUrl.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        FrameLayout frameLayout = null;
        // For an empty list or an out-of-range position, null is returned and nothing is added to
        // the container.
        if (imagesUrl != null && !imagesUrl.isEmpty() && position < imagesUrl.size()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, then added to the pager just below so destroyItem can
            // later remove this same view.
            frameLayout = (FrameLayout) inflater.inflate(R.layout.lib_article_big_image_item, null);
            final PhotoView imageView = (PhotoView) frameLayout.findViewById(R.id.photos_gridview_detail_big_image);
            final ProgressBar progressBar = (ProgressBar) frameLayout.findViewById(R.id.gridview_image_load_progress);
            ((ViewPager) container).addView(frameLayout);
            imageView.setPhotoViewAttacherTouchLListener(new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {

                @Override
                public void left() {
                }

                @Override
                public void right() {
                }

                @Override
                public void up() {
                }

                @Override
                public void down() {
                }

                @Override
                public boolean action() {
                    return true;
                }

                @Override
                public void singleTap() {
                    // a second tap within TIMET ms cancels the close; a lone tap closes the activity
                    times.add(SystemClock.uptimeMillis());
                    // Example: taps at 1000 and 1200 ms differ by 200, which is under 300, so the
                    // list is cleared and the activity stays open. Taps at 1000 and 1500 ms drop
                    // the older stamp and finish.
                    if (times.size() == 2) {
                        if (times.get(times.size() - 1) - times.get(0) < TIMET) {
                            times.clear();
                        } else {
                            times.remove(0);
                            context.finish();
                        }
                    }
                    // Each tap starts a thread that sleeps TIMET and then checks on the UI thread.
                    // If exactly one stamp is left, no second tap arrived in time, so the list is
                    // cleared and the activity finishes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(TIMET);
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (times.size() == 1) {
                                            times.clear();
                                            context.finish();
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                }

            });
            String imageUrl = imagesUrl.get(position);
            // A null or empty URL leaves the page blank, with its spinner still visible.
            if (imageUrl != null && !"".equals(imageUrl)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
                pa.gravity = Gravity.CENTER;
                imageView.setLayoutParams(pa);
                if (articleRootDir != null && !articleRootDir.equals("")) {
                    String localImageUrl = imageUrl.replace("http://", "").replace("https://", "");
                    String path = articleRootDir + "/" + localImageUrl;
                    // The suffix is added only when missing, so a URL already ending in ".cache"
                    // does not get it twice.
                    if (!path.endsWith(".cache")) {
                        path += ".cache";
                    }
                    // Decoding is bounded by the offline image dimension resources. If the bitmap
                    // is null, the spinner stays and no network load is tried.
                    Bitmap bitmap = BitmapDecoder.getBitmapByFilePath(path, (int) context.getResources().getDimension(R.dimen.offline_big_img_w), (int) context.getResources().getDimension(R.dimen.offline_big_img_h));
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                        progressBar.postInvalidate();
                    }
                } else {
                    // The same default drawable is passed for both the placeholder and the failure
                    // image.
                    ImageLoader.load(imageUrl, imageView,
                            R.drawable.app_thumb_default_80_60,
                            R.drawable.app_thumb_default_80_60,
                            new ImageLoadingListener() {

                                @Override
                                public void onSuccess() {
                                    // position is the captured page index, so each result is
                                    // stored under the page that started the load.
                                    down.put(position, true);
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    down.put(position, false);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                }
            }
        }
        return frameLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, because instantiateItem returns the FrameLayout itself as
        // the page key.
        return view == (FrameLayout) object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) (object));
    }
}
