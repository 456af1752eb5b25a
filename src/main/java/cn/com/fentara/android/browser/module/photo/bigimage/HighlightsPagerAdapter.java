/*
 * Backs a ViewPager of zoomable photos, one page per entry in spotPhotoList. The host fills the
 * list with setSpotPhotoList and sets the touch and tap listeners. instantiateItem then inflates a
 * page, hands it those listeners and loads the entry's photo URL through GlideUtils. The ViewPager
 * passed to the constructor is kept so download and getCurrentItem can read which page is showing
 * and use that index on the same list. The config id, model id and tolCount are only stored here
 * for callers to read back.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsDetailDataModel;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.ui.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型图片详情页适配器
 */
public class HighlightsPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Built once and reused for every page's PhotoView: it fills the page and centres the image.
     */
    private final FrameLayout.LayoutParams params;
    private PhotoViewAttacher.PhotoViewAttacherTouchLListener mTouchListener;

    /**
     * Public and final, so callers may read it. setSpotPhotoList and clearData change its contents
     * in place rather than replacing the reference.
     */
    public final List<HighlightsDetailDataModel.HighlightsSpotDetail> spotPhotoList = new ArrayList<>();
    /**
     * Only stored and returned; getCount does not use it, so the page count always comes from
     * spotPhotoList.
     */
    private int tolCount = 0;
    //配置id
    private String configId;
    //车系id
    private String modelId;

    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    /**
     * Its current index is used as an index into spotPhotoList, so the pager and the list must
     * describe the same pages.
     */
    private final ViewPager mViewPager;

    public HighlightsPagerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mViewPager = viewPager;
    }

    public int getTolCount() {
        return tolCount;
    }

    public void setTolCount(int tolCount) {
        this.tolCount = tolCount;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    /**
     * A null argument is ignored and the old entries stay; otherwise the entries are copied in.
     * The pager is not notified here, so callers must call notifyDataSetChanged. Returns this so
     * calls can be chained.
     */
    public HighlightsPagerAdapter setSpotPhotoList(List<HighlightsDetailDataModel.HighlightsSpotDetail> spotPhotoList) {
        if (spotPhotoList != null) {
            this.spotPhotoList.clear();
            this.spotPhotoList.addAll(spotPhotoList);
        }
        return this;
    }

    @Override
    public int getCount() {
        // Yields the list size, and an empty list gives 0 pages.
        return !spotPhotoList.isEmpty() ? spotPhotoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This works because instantiateItem returns the inflated page layout itself as the key
        // object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //将要缩放的视图和介绍视图view加到容器中（使用LayoutInflater的添加方式）
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // An empty list or a position past the end of the list gets no page.
        if (spotPhotoList.isEmpty() || position >= spotPhotoList.size()) {
            return null;
        }
        // Inflated without a parent so that it can be added to the container explicitly below.
        FrameLayout layout = (FrameLayout) mInflater.inflate(R.layout.photos_gridview_detail_big_image, null);
        PhotoView photoView = layout.findViewById(R.id.photos_gridview_detail_big_image);

        // Listeners are read when a page is created, so set them before pages are built. Pages
        // already created keep the listeners they were given.
        photoView.setPhotoViewAttacherTouchLListener(mTouchListener);
        photoView.setOnViewTapListener(onViewTapListener);
        container.addView(layout);
        String imgUrl = spotPhotoList.get(position).getPhotoUrl();
        // The photo is loaded only for a non-empty URL; otherwise the page shows no image.
        if (imgUrl != null && !"".equals(imgUrl)) {
            if (params != null) {
                photoView.setLayoutParams(params);
            }

            GlideUtils.loadImage(imgUrl, photoView);
        }
        TextView tvTip = layout.findViewById(R.id.tv_tip);
        TextView tvHeight = layout.findViewById(R.id.tv_height);

        // The layout's tip and height labels are not used by this pager, so they are always
        // hidden.
        tvTip.setVisibility(View.GONE);
        tvHeight.setVisibility(View.GONE);
        return layout;
    }

    public void clearData() {
        spotPhotoList.clear();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the layout that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so a replaced list is redrawn instead of showing stale pages.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void setTouchLListener(final PhotoViewAttacher.PhotoViewAttacherTouchLListener Listener) {
        this.mTouchListener = Listener;
    }

    /**
     * 给图片添加点击监听
     * @param onViewTapListener 点击接口
     */
    public void setOnViewTapListener(final PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /**
     * 获取图片点击监听
     * @return 点击接口
     */
    public PhotoViewAttacher.OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    /**
     * 下载图片
     */
    public void download() {
        // An empty list means there is no photo to save, so only a toast is shown.
        if (!spotPhotoList.isEmpty()) {
            // The ViewPager's page index selects the entry; for example, page 2 saves
            // spotPhotoList.get(2) under that entry's name.
            HighlightsDetailDataModel.HighlightsSpotDetail detail = spotPhotoList.get(mViewPager.getCurrentItem());
            if (detail != null && context != null) {
                String imgUrl = detail.getPhotoUrl();
                ImageUtils.insertImage(context, imgUrl, detail.getName(), "", 125);
            } else {
                ToastUtils.show(context, "图片保存失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show(context, "图片还未下载完成", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 设置车系id
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * 获取配置id
     */
    public String getConfigId() {
        return configId;
    }

    /**
     * 获取车系id
     */
    public String getModelId() {
        return modelId;
    }

    /**
     * Returns null when the pager's index is outside the list; for example, index 3 with 3
     * entries.
     */
    public HighlightsDetailDataModel.HighlightsSpotDetail getCurrentItem() {
        if (spotPhotoList != null && spotPhotoList.size() > mViewPager.getCurrentItem()) {
            return spotPhotoList.get(mViewPager.getCurrentItem());
        } else {
            return null;
        }
    }
}
