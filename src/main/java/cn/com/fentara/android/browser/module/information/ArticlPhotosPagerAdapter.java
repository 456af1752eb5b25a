/*
 * Supplies the pages of a ViewPager that shows an article's images full screen, one zoomable
 * PhotoView per URL in imagesUrl. instantiateItem inflates each page, adds it to the pager and
 * returns the page view itself as its key, which isViewFromObject and destroyItem rely on. With no
 * articleRootDir the image is fetched through ImageLoader and the outcome is stored per position
 * in down; otherwise it is decoded from a .cache file under that directory. A single tap closes
 * the activity after a 300 ms wait, unless a second tap lands within that window.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.ui.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticlPhotosPagerAdapter extends PagerAdapter {
    /**
     * Local directory holding cached article images; null or empty switches every page to network
     * loading.
     */
    private String                          articleRootDir;
    private Activity                        context;
    private List<String>                    imagesUrl;
    /**
     * Per-position load result, true on success and false on error; written only by the network
     * loading path.
     */
    private Map<Integer, Boolean>           down;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;
    /**
     * Uptime timestamps of recent taps, shared between the UI thread and the delayed check thread
     * and only touched while holding its own lock.
     */
    private List<Long>                      times = new ArrayList<Long>();
    /**
     * Window in milliseconds that separates a double tap from a single tap; it is also the delay
     * before a lone tap closes the activity.
     */
    private final static int                TIMET = 300;

    public void setDown(Map<Integer, Boolean> down) {
        this.down = down;
    }

    /**
     * Leaves down unset, so setDown has to supply the map before any page loads from the network,
     * because the load listeners write into it.
     */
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
        return imagesUrl != null ? imagesUrl.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // Returns no page for a null or empty list or a position past its end.
        if (imagesUrl == null || imagesUrl.isEmpty() || position >= imagesUrl.size()) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout layout = (FrameLayout)inflater.inflate(R.layout.article_big_image_item, null);
        PhotoView articleDetailBigImg = (PhotoView)layout.findViewById(R.id.photos_gridview_detail_big_image);
        ((ViewPager)container).addView(layout);
        // The listener is read when the page is created, so setOnViewTapListener only reaches
        // pages instantiated after it is called.
        articleDetailBigImg.setOnViewTapListener(onViewTapListener);
        articleDetailBigImg.setPhotoViewAttacherTouchLListener(new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {
            @Override
            public void up() {

            }

            @Override
            public void down() {

            }

            @Override
            public void right() {

            }

            @Override
            public void left() {

            }

            @Override
            public boolean action() {
                return true;
            }
            @Override
            public void singleTap(){
                // Records the tap, then compares the two newest: taps at 1000 and 1200 ms differ
                // by 200, under 300, so both are dropped and nothing closes; taps at 1000 and 1500
                // ms keep only the newer one and finish the activity.
                synchronized (times) {
                times.add(SystemClock.uptimeMillis());
                    if(times.size() == 2){
                            if (times.get(times.size()-1) - times.get(0) < TIMET) {
                                times.clear();
                            }else{
                                times.remove(0);
                                context.finish();
                            }
                    }
                }
                              // Waits one window; if no second tap arrived meanwhile the list
                              // still holds only this tap, so it is cleared and the activity
                              // finishes. A double tap has already emptied the list by then, so
                              // the check fails and the activity stays open.
                              new Thread(new Runnable() {//单击线程
                                          @Override
                                          public void run() {
                                          try {
                                              Thread.sleep(TIMET);
                                              synchronized (times) {
                                              if(times.size() == 1){//单击
                                                  times.clear();
                                                    context.finish();
                                              }
                                              }
                                          } catch (InterruptedException e) {
                                              e.printStackTrace();
                                          }
                                          }
                              }).start();
                }
        });
        final String imageUrl = imagesUrl.get(position);
        // A null or empty URL leaves the PhotoView without any image or placeholder.
        if (imageUrl != null && !"".equals(imageUrl)) {
            articleDetailBigImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            articleDetailBigImg.setLayoutParams(params);
            if (articleRootDir == null || articleRootDir.equals("")) {
                ImageLoader.load(imageUrl, articleDetailBigImg, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, new ImageLoadingListener() {
                    @Override
                    public void onSuccess() {
                        down.put(position, true);
                    }

                    @Override
                    public void onError() {
                        down.put(position, false);
                    }
                });
            } else {
                String replaceUrl = imageUrl.replace("http://", "").replace("https://", "");
                String imgWholeUrl = articleRootDir + "/" + replaceUrl;
                if(!imgWholeUrl.endsWith(".cache")){
                	imgWholeUrl +=".cache";
                }
                // A missing or undecodable file yields null, which leaves the page blank.
                Bitmap bitmap = BitmapFactory.decodeFile(imgWholeUrl);
                if (bitmap != null) {
                    articleDetailBigImg.setImageBitmap(bitmap);
                }
            }
        }
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (FrameLayout)o;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) object);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so a changed list shows at once.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

}
