/*
 * Static helpers for the photo screens. They parse JSON into the Photos and PhotosItem models,
 * load six shared slide and fade animations, and start activities with a custom transition. They
 * also build and launch a social share for a photo item and size views from screen orientation.
 * State lives in public static fields shared by every caller. The animation fields start null
 * until initAnim runs. photosShare reads a PhotosShareParams that callers fill through chained
 * setters.
 */
package cn.com.fentara.android.browser.module.photo.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosListViewAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图集服务类
 */
public class PhotosService {

    /**
     * Copied from Env.screenWidth once, when the class initialises, so later changes to Env are
     * not seen here; ChangeAnimationView centres its row on this value.
     */
    public static int PHOTOS_CAR_SCREEN_W = Env.screenWidth;                                                      // 全屏幕宽度
    public static Animation animRightOut = null, animRightIn = null, animBottomOut = null, animBottomIn = null, animTopIn = null, animTopOut = null;
    public static final String PHOTOS = "photos";
    public static final String PHOTOS_CAR_SERIAL = "carSerialPhotos";
    public static final String PHOTOS_CAR_MODEL = "carModelPhotos";
    public static final String ONLINE_PRODUCT_DETAIL = "OnlineProductDetailFragment";
    public static final String PHOTOS_ONLINE_LIST = "OnlineProductDetailFragment";
    public static final String PHOTOS_DEATIL = "photosDetail";
    public static final String PHOTOS_RECOMMENED_CONFIG = "photos_recommened.config";
    public static int recommenedNum;
    public static boolean FIRST_LAST_ONE_TOAST = true;

    public static void initAnim(Context c) {
        animRightOut = AnimationUtils.loadAnimation(c, R.anim.right_fade_out);
        animRightIn = AnimationUtils.loadAnimation(c, R.anim.right_fade_in);
        animBottomOut = AnimationUtils.loadAnimation(c, com.aliyun.demo.crop.R.anim.bottom_fade_out);
        animBottomIn = AnimationUtils.loadAnimation(c, com.aliyun.demo.crop.R.anim.bottom_fade_in);
        animTopIn = AnimationUtils.loadAnimation(c, cn.com.dalbelia.android.browser.R.anim.top_fade_in);
        animTopOut = AnimationUtils.loadAnimation(c, cn.com.dalbelia.android.browser.R.anim.top_fade_out);

        // Fill-after keeps each animation's final state once it ends, so a faded-out view stays
        // out instead of snapping back.
        animRightOut.setFillAfter(true);
        animRightIn.setFillAfter(true);
        animBottomOut.setFillAfter(true);
        animBottomIn.setFillAfter(true);
        animTopIn.setFillAfter(true);
        animTopOut.setFillAfter(true);
    }

    public static void startActivity(Activity activity, Class<?> clas, Bundle bundle) {
        // A null bundle just starts the activity without extras.
        Intent i = new Intent(activity, clas);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        activity.startActivity(i);
        // Called right after startActivity so that this launch uses the left fade-in transition.
        activity.overridePendingTransition(R.anim.left_fade_in, R.anim.sham_translate);
    }

    public static Photos getPhotosData(JSONObject jo) {
        return Json4Object.fromJson(jo, Photos.class);
    }

    public static PhotosItem getPhotosItemData(JSONObject jo) {
        return Json4Object.fromJson(jo, PhotosItem.class);
    }

    public static ArrayList<Photos.PhotosA> getPhotosRecommenedData(JSONArray ja) {
        // The cast needs Json4List.fromJson to return an ArrayList at runtime, or a
        // ClassCastException is thrown.
        return (ArrayList<Photos.PhotosA>) Json4List.fromJson(ja, Photos.PhotosA.class);
    }

    /**
     * Parameters for photosShare, set through chained setters. The context must be an Activity,
     * because the share listener casts it. The item must be non-null, because photosShare reads it
     * without a check.
     */
    public static class PhotosShareParams {
        public Context context;
        public int position, size;
        public PhotosItem.PhotosItemA item;
        public String catalogId;
        private String title;
        private String moFangResumeName;

        public Context getContext() {
            return context;
        }

        public PhotosShareParams setContext(Context context) {
            this.context = context;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public PhotosShareParams setPosition(int position) {
            this.position = position;
            return this;
        }

        public PhotosItem.PhotosItemA getItem() {
            return item;
        }

        public PhotosShareParams setItem(PhotosItem.PhotosItemA item) {
            this.item = item;
            return this;
        }

        public int getSize() {
            return size;
        }

        public PhotosShareParams setSize(int size) {
            this.size = size;
            return this;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public PhotosShareParams setCatalogId(String catalogId) {
            this.catalogId = catalogId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public PhotosShareParams setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMoFangResumeName() {
            return moFangResumeName;
        }

        public PhotosShareParams setMoFangResumeName(String moFangResumeName) {
            this.moFangResumeName = moFangResumeName;
            return this;
        }
    }

    /**
     * 自动进入下一个或是前一个 *
     */
    public interface AutoInLastOrNextPhotos {
        /**
         * 进入下一个图集成功
         */
        void inSuccess();

        /**
         * 进入下一个图集失败
         */
        void inFailure();
    }

    /**
     * 图集分享
     */
    public static void photosShare(PhotosShareParams shareParams) {
        // Null params do nothing. Otherwise the network check runs first, then the check that the
        // item's URL has loaded; either failure shows a toast and returns.
        if (shareParams != null) {
            // 未检测到网络连接
            if (!NetworkUtils.isNetworkAvailable(shareParams.getContext())) {
                ToastUtils.show(shareParams.getContext(), "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            // 图集信息未加载
            if (TextUtils.isEmpty(shareParams.getItem().getUrl())) {
                ToastUtils.show(shareParams.getContext(), "正在加载中,请稍后再试！", Toast.LENGTH_SHORT);
                return;
            }

            // Example of the fallback below: item name null and title "Cars" gives the share title
            // 《Cars》; with both null, the catalog id is used.
            String title = shareParams.getItem().getName();
            // This applies only when the item has no name. The passed title is used if it is set,
            // and the catalog id is used if there is no title.
            if (title == null) {
                if (shareParams.getTitle() != null) {
                    title = shareParams.getTitle();
                } else {
                    title = shareParams.getCatalogId();
                }
            }

            MFSnsShareContent shareContent = new MFSnsShareContentDecoration(shareParams.getContext());
            shareContent.setContent(shareParams.getItem().getDesc());
            String url = shareParams.getItem().getUrl();
            // The item's share URL is preferred for both link fields; if it is null or empty, the
            // plain image URL is used instead.
            String shareUrl = shareParams.getItem().getShareUrl();
            // The hidden content joins the topic string, the image URL and a fixed download link.
            shareContent.setHideContent(shareParams.getContext().getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + url
                    + "，下载地址：http://app.example/mobile/download.html");
            // The QQ Weibo text wraps the image URL with an app-schema deep link built from the
            // catalog id, followed by the same topic and download text.
            shareContent.setQqWeiboHideContent("https://api.example/v3/cms/rewrite?u="
                    + url + "&w="
                    + shareParams.getContext().getResources().getString(cn.com.dalbelia.android.browser.R.string.fentara_app_schema)
                    + "://album-photo/"
                    + shareParams.getCatalogId()
                    + " " + shareParams.getContext().getString(cn.com.dalbelia.android.browser.R.string.fentara_topic)
                    + "，下载地址：http://app.example/mobile/download.html");
            shareContent.setImage(url);
            shareContent.setTitle("《" + title + "》");
            if (TextUtils.isEmpty(shareUrl)) {
                shareContent.setUrl(url);
                shareContent.setWapUrl(url);
            } else {
                shareContent.setUrl(shareUrl);
                shareContent.setWapUrl(shareUrl);
            }
            shareContent.setImage(shareParams.getItem().getThumbUrl());
            // Both callbacks cast the context to Activity. On resume, the Mofang name from the
            // params is passed along.
            MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener() {
                @Override
                public void onSelectedPause(Context context) {
                    super.onSelectedPause(context);
                    Mofang.onPause((Activity) context);
                }

                @Override
                public void onSelectedResume(Context context) {
                    super.onSelectedResume(context);
                    Mofang.onResume((Activity) context, shareParams.getMoFangResumeName());
                }
            };
            // The last two arguments are passed as null.
            MFSnsService.shareOri(shareParams.getContext(), shareContent, new MFSnsShareExceptDesc(), listener, null, null);
        }
    }

    /**
     * Return the current screen orientation: 0 for landscape, 1 for portrait.
     */
    private static int getScreenOrientation(Activity context) {
        // Width greater than height gives 0; a square or taller display gives 1.
        return context.getWindowManager().getDefaultDisplay().getWidth()
                > context.getWindowManager().getDefaultDisplay().getHeight()
                ? 0
                : 1;
    }

    /**
     * 获取列表View高度
     */
    public static int getListViewHeight(Activity activity) {
        // A null activity gives 0. Otherwise landscape uses Env.screenWidth and portrait uses
        // Env.screenHeight, each minus the status bar; for example, height 1920 and bar 60 give
        // 1860.
        int reslute = 0;
        if (activity != null) {
            if (getScreenOrientation(activity) == 0) // 横屏
            {
                reslute = Env.screenWidth - Env.statusBarHeight;
            } else if (getScreenOrientation(activity) == 1) // 竖屏
            {
                reslute = Env.screenHeight - Env.statusBarHeight;
            }
        }
        return reslute;
    }

    public static boolean isLandscape(Activity activity) {
        int orientation = getScreenOrientation(activity);
        // getScreenOrientation only returns 0 or 1, so the default branch never changes the
        // initial true.
        boolean result = true;
        switch (orientation) {
            case 0: {
                result = true;
            }
            break;
            case 1: {
                result = false;
            }
            break;
            default: {
            }
            break;
        }
        return result;
    }

    /**
     * The loading view is laid out one third of the screen wide, full height and right-aligned,
     * the same as in the portrait variant. Only the adapter's landscape flag differs, and
     * notifyDataSetChanged rebinds its items with it.
     */
    public static void setPhotosDetailScreenLandscape(Context c, View loadingView, PhotosListViewAdapter adapter, int offsetX) {
        int screenWidth = Env.screenWidth;
        int statusBarHeight = Env.statusBarHeight;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Env.screenWidth / 3, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        loadingView.setLayoutParams(lp);
        loadingView.invalidate();
        adapter.setLandscape(true).notifyDataSetChanged();
    }

    /**
     * The portrait counterpart gives the loading view the same layout and sets the adapter's
     * landscape flag to false.
     */
    public static void setPhotosDetailScreenPortait(Context c, View loadingView, PhotosListViewAdapter adapter, int offsetX) {
        int screenHeight = Env.screenHeight;
        int statusBarHeight = Env.statusBarHeight;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Env.screenWidth / 3, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        loadingView.setLayoutParams(lp);
        loadingView.invalidate();
        adapter.setLandscape(false).notifyDataSetChanged();
    }

    /**
     * 获取view宽度或高度
     *
     * @param view
     * @param width ture : width,false:height
     * @return
     */
    public static int getViewWidthOrHeight(View view, boolean width) {
        // A null view gives 0.
        int reslute = 0;
        if (view != null) {
            // UNSPECIFIED specs let the view report its natural size. This replaces any earlier
            // measured size before it is read back.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (width) {
                reslute = view.getMeasuredWidth();
            } else {
                reslute = view.getMeasuredHeight();
            }
        }
        return reslute;
    }

    private static boolean hasSmartBar() {
        try {
            // 新型号可用反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            return (boolean) (Boolean) method.invoke(null);
        } catch (Exception e) {
        }

        // 反射不到Build.hasSmartBar()，则用Build.DEVICE判断
        if (Build.DEVICE.equals("mx2")) {
            return true;
        } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
            return false;
        }
        return false;
    }

}
