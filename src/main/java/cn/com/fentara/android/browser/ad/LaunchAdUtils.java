/*
 * Runs the launch (splash) ad: it fetches the ad config at startup, compares it with the copy
 * cached in preferences, downloads the single or multiple ad files into app-private directories,
 * and later picks a file on disk to show in the launcher screen. loadLauncherAdNetFirst has to run
 * before showLauncherAd, because only its network callbacks set sCacheLaunchAdBean, the static
 * state that every show method reads. A file is always named by convertImgFileName of its URL, so
 * the download side and the show side find the same file by recomputing that name. Outcomes reach
 * the rest of the app through EventBus ADEvent posts and static fields on DalbeliaBrowser, and a
 * timeout runnable on the main handler is restarted whenever a download is needed.
 */
package cn.com.fentara.android.browser.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.event.ADEvent;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.FileUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.SensorsExtKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.DownloadHttpHandler;
import com.pc.utils.http.IOkHttps;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动广告业务工具类
 */
public class LaunchAdUtils {
    /**
     * Preference file that holds both the cached config JSON (under LAUNCHER_AD_KEY) and the
     * multi-image rotation record (under MULTI_INDEX_RECORD_KEY).
     */
    private static final String LAUNCHER_AD_FILE = "launcher_ad_file";
    /**
     * Subdirectory of getAdFilePath for the one img file (image, GIF or MP4).
     */
    public static final String AD_SINGLE_DIR = "/single";
    private static final String AD_MULTI_DIR = "/multi";
    /**
     * Its value is a comma-separated list of multi-image file names already shown in the current
     * rotation.
     */
    private static final String MULTI_INDEX_RECORD_KEY = "multiIndexRecordKey";

    /**
     * Serves both as the preference key of the cached config JSON and as the name of the ad
     * directory under the app files dir.
     */
    private static final String LAUNCHER_AD_KEY = "launcherAd";
    /**
     * Production config endpoint; getLaunchAdUrl picks it or the test endpoint by EnvUtil.isTest.
     */
    private static final String SPLASH_AD = "https://api.example/launch_image_config.xsp?dataType=ivy";
    private static final String SPLASH_AD_TEST = "https://test-api.example/launch_image_config.xsp?dataType=ivy";
    /**
     * 启动广告接口数据+历史数据
     */
    private static LaunchAdBean sCacheLaunchAdBean;

    /**
     * Set lazily by getAdFilePath and never reset, so the directory is resolved once per process.
     */
    private static File sLauncherAdFilePath;
    private static final String TAG = "LaunchAdUtils";

    /**
     * The directory is created only on the first call; later calls return the held File without
     * checking it again, while downAdFile creates its own subdirectory when needed.
     */
    public static File getAdFilePath() {
        if (sLauncherAdFilePath == null) {
            sLauncherAdFilePath = new File(DalbeliaBrowser.context.getFilesDir().getAbsolutePath(), LAUNCHER_AD_KEY);
            if (!sLauncherAdFilePath.exists() || !sLauncherAdFilePath.isDirectory()) {
                sLauncherAdFilePath.mkdirs(); // 创建路径
            }
        }
        return sLauncherAdFilePath;
    }

    /**
     * The device model is URI-encoded because Build.MODEL can contain spaces or other characters
     * that are reserved in a query string.
     */
    public static String getLaunchAdUrl() {
        return UrlBuilder.url(EnvUtil.isTest ? SPLASH_AD_TEST : SPLASH_AD)
                .param("device_type", "PHONE")
                .param("app_id", "YOUR_APP_ID")
                .param("showMP4", 1)
                .param("os", 1)
                .param("deviceModel", Uri.encode(Build.MODEL, "UTF-8"))
                .param("mId", "")
                .build();
    }

    /**
     * 删除目录(文件夹)以及目录下的文件
     */
    private static void cleanCacheDataAndFile() {
        // 删除本地接口缓存数据,单个文件,多个文件
        PreferencesUtil.clearPreference(DalbeliaBrowser.context, LAUNCHER_AD_FILE);
        // Clearing the whole preference file also drops the multi-image rotation record, so a
        // changed config starts its rotation from scratch.
        FileUtil.deleteDir(getAdFilePath().getAbsolutePath() + AD_SINGLE_DIR);
        FileUtil.deleteDir(getAdFilePath().getAbsolutePath() + AD_MULTI_DIR);
    }

    /**
     * Keeps the cached config only while the current time lies in its beginTime..endTime window,
     * then requests a fresh one. A changed config wipes the cache and downloads again; an
     * unchanged one reuses the files on disk; a network error falls back to the cached bean. The
     * chosen bean is published in sCacheLaunchAdBean for showLauncherAd.
     */
    public static void loadLauncherAdNetFirst() {
        LaunchAdBean tmpADBean = null;
        // The empty default means nothing is cached, and parsing is skipped.
        final String localerCacheData = PreferencesUtil.getPreference(DalbeliaBrowser.context, LAUNCHER_AD_FILE, LAUNCHER_AD_KEY, "");
        if (!TextUtils.isEmpty(localerCacheData)) {
            try {
                tmpADBean = new Gson().fromJson(localerCacheData, LaunchAdBean.class);
                // A cached bean outside its time window is dropped, so the change check below
                // treats it as absent. If Gson throws, tmpADBean is never assigned and stays null.
                if (TimeUtils.contains(tmpADBean.beginTime, tmpADBean.endTime)) {
                    //有缓存接口数据
                } else {
                    tmpADBean = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.d(TAG, "启动流程 是否有缓存接口数据:" + (tmpADBean != null));

        //临时接口数据
        LaunchAdBean finalTmpADBean = tmpADBean;
        // The handler's type field records the outcome; onFinish posts an ADEvent for every
        // outcome except SUCCEED, which leaves the report to the download callbacks.
        IOkHttps.getNewIns(FentaraBrowser.context).get(getLaunchAdUrl(), new BaseHttpHandler<String>() {
            // Set in onStart and read in onFinish to measure the request time.
            private long startTime;
            // Stays OTHER when parsing in onSuccess throws before any outcome is set, so onFinish
            // still posts an event.
            private String type = "OTHER";

            @Override
            public void onStart() {
                super.onStart();
                startTime = System.currentTimeMillis();
                Log.d(TAG, "启动流程 启动广告接口请求开始");
            }

            @Override
            public void onSuccess(String result) {
                // An empty body means no ad; sCacheLaunchAdBean is left as it was.
                if (TextUtils.isEmpty(result)) {
                    type = "NO_DATA";
                    Log.d(TAG, "启动流程 启动广告接口 onSuccess: ----> 没广告");
                } else {
                    try {
                        Log.d(TAG, "启动流程 启动广告接口请求成功");
                        // The check below counts the config as changed when there is no valid
                        // cache, the img URL differs, multiImgUpdate differs while the cached img
                        // is empty, or isAd differs; any of these starts a full redownload.
                        LaunchAdBean newADBean = new Gson().fromJson(result, LaunchAdBean.class);

                        //校验接口数据是否有变,历史缓存是否可用
                        if (finalTmpADBean == null
                                || !finalTmpADBean.img.equals(newADBean.img)
                                || (TextUtils.isEmpty(finalTmpADBean.img) && finalTmpADBean.multiImgUpdate != newADBean.multiImgUpdate)
                                || newADBean.isAd != finalTmpADBean.isAd) {
                            Log.d(TAG, "启动流程 启动广告接口请求成功 数据更新下载资源数据");
                            // Old files are deleted before the new JSON is saved, so files of the
                            // previous config can no longer be found by name.
                            cleanCacheDataAndFile();
                            //保存数据
                            PreferencesUtil.setPreferences(DalbeliaBrowser.context, LAUNCHER_AD_FILE, LAUNCHER_AD_KEY, result);
                            // SUCCEED stops onFinish from posting; the single download later posts
                            // SUCCEED from its onFinish or DOWN_ERROR from its onError.
                            type = "SUCCEED";
                            //重新开启倒计时
                            ContextHelper.gMainHandler.removeCallbacks(DalbeliaBrowser.adTimeOutRunnable);
                            // Removing the pending runnable first keeps one timeout queued,
                            // restarted to fire luachCacheTime ms from now.
                            ContextHelper.gMainHandler.postDelayed(DalbeliaBrowser.adTimeOutRunnable, DalbeliaBrowser.luachCacheTime);
                            if (newADBean != null) {
                                if (newADBean.isAd == 1) {
                                    if (!TextUtils.isEmpty(newADBean.img)) {
                                        // isCache true makes downAdFile record this URL in
                                        // realLuachCacheUrl and time the download into
                                        // realLuachCacheTime.
                                        downAdFile(newADBean.img, false, true);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(newADBean.multiImg)) {
                                        // In multi mode each comma-separated URL is downloaded
                                        // into the multi directory with isCache false; these
                                        // downloads post no ADEvent.
                                        String[] multiImgArray = newADBean.multiImg.split(",");
                                        for (int i = 0; i < multiImgArray.length; i++) {
                                            //批量下载
                                            downAdFile(multiImgArray[i], true, false);
                                        }
                                    } else if (!TextUtils.isEmpty(newADBean.img)) {
                                        // When isAd is not 1 and no multiImg is given, the single
                                        // img is used, as in loadCacheResourceIfNeed and
                                        // showLauncherAd.
                                        downAdFile(newADBean.img, false, true);
                                    }
                                }
                            }
                        } else {
                            //更新使用缓存
                            Log.d(TAG, "启动流程 启动广告接口请求成功 数据未更新 读取资源");
                            // Returns HAS_DATA when a matching file is on disk, so onFinish
                            // reports it; otherwise a download starts and SUCCEED is kept.
                            type = loadCacheResourceIfNeed(newADBean, "SUCCEED");
                        }
                        // The fresh bean is published even when files are reused, so
                        // showLauncherAd reads the latest duration, URLs and tag settings.
                        sCacheLaunchAdBean = newADBean;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.e(TAG, "启动流程 启动广告接口 onError: ----> msg:" + msg);
                // finalTmpADBean is null when there was no cache or it had expired;
                // loadCacheResourceIfNeed then returns NO_DATA.
                sCacheLaunchAdBean = finalTmpADBean;
                type = loadCacheResourceIfNeed(sCacheLaunchAdBean, "ERROR");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Written for every outcome, success or failure.
                DalbeliaBrowser.realLuachLoadingTime = System.currentTimeMillis() - startTime;
                if (!"SUCCEED".equals(type)) {
                    //处理广告需要返回首页情况
                    DalbeliaBrowser.isLoadQdtdh = true;
                    // type is one of NO_DATA, HAS_DATA, ERROR or OTHER here.
                    EventBus.getDefault().post(new ADEvent(type, ""));
                }
            }
        });
    }

    /**
     * Makes the same branch choice as the fresh-download path: isAd == 1 uses img only; otherwise
     * multiImg wins over img. Example: isAd 0, empty multiImg, img set and its file on disk gives
     * HAS_DATA; the same case without the file starts a download and returns nextType unchanged.
     */
    private static String loadCacheResourceIfNeed(LaunchAdBean adBean, String nextType) {
        Log.d(TAG, "启动流程 本地缓存资源入口 来源: " + nextType);
        // With neither img nor multiImg there is nothing to look for, so NO_DATA is returned
        // without touching files.
        if (adBean == null || (TextUtils.isEmpty(adBean.img) && TextUtils.isEmpty(adBean.multiImg))) {
            Log.d(TAG, "启动流程 本地缓存资源入口 广告数据为空");
            return "NO_DATA";
        }
        if (adBean.isAd == 1) {
            if (!TextUtils.isEmpty(adBean.img)) {
                nextType = startDownLoadSinglePic(adBean, nextType);
            }
        } else {
            if (!TextUtils.isEmpty(adBean.multiImg)) {
                nextType = startDownLoadMultiPic(adBean, nextType);
            } else if (!TextUtils.isEmpty(adBean.img)) {
                nextType = startDownLoadSinglePic(adBean, nextType);
            }
        }
        return nextType;
    }

    /**
     * One file on disk is enough for HAS_DATA, while the missing ones are still downloaded.
     * Example: three URLs with one file present start two downloads and return HAS_DATA.
     */
    private static String startDownLoadMultiPic(LaunchAdBean adBean, String nextType) {
        String[] multiImgArray = adBean.multiImg.split(",");
        boolean isFileExist = false;
        for (int i = 0; i < multiImgArray.length; i++) {
            // Names come from convertImgFileName, the same name downAdFile gives a file after its
            // rename.
            if (!new File(getAdFilePath() + AD_MULTI_DIR, convertImgFileName(multiImgArray[i])).exists()) {
                downAdFile(multiImgArray[i], true, false);
            } else {
                isFileExist = true;
            }
        }
        if (isFileExist) {
            Log.d(TAG, "启动流程 本地缓存资源入口 多图 资源文件存在");
            nextType = "HAS_DATA"; //已经获取到一个有效文件即可返回
        } else {
            //资源文件一个都没有
            ContextHelper.gMainHandler.removeCallbacks(DalbeliaBrowser.adTimeOutRunnable);
            // The timeout is restarted only when no file at all is present, since the caller then
            // waits on downloads.
            ContextHelper.gMainHandler.postDelayed(DalbeliaBrowser.adTimeOutRunnable, DalbeliaBrowser.luachCacheTime);
            Log.d(TAG, "启动流程 本地缓存资源入口 多图 下载资源文件");
        }
        return nextType;
    }

    private static String startDownLoadSinglePic(LaunchAdBean adBean, String nextType) {
        // Looks in the single directory under the name convertImgFileName(img), the name
        // downAdFile gives the file.
        if (new File(getAdFilePath() + AD_SINGLE_DIR, convertImgFileName(adBean.img)).exists()) {
            Log.d(TAG, "启动流程 本地缓存资源入口 单图 资源文件存在");
            nextType = "HAS_DATA"; //已经获取到一个有效文件即可返回
        } else {
            //资源文件不存在
            ContextHelper.gMainHandler.removeCallbacks(DalbeliaBrowser.adTimeOutRunnable);
            ContextHelper.gMainHandler.postDelayed(DalbeliaBrowser.adTimeOutRunnable, DalbeliaBrowser.luachCacheTime);
            // isCache is false here, so realLuachCacheUrl and realLuachCacheTime keep their values
            // for this download.
            downAdFile(adBean.img, false, false);
            Log.d(TAG, "启动流程 本地缓存资源入口 单图 下载资源文件");
        }
        return nextType;
    }


    /**
     * Downloads to a unique .temp file and renames it in onFinish to convertImgFileName(imgUrl),
     * so a partly written file never carries a name the show methods look for; showMultiPic also
     * skips .temp names.
     */
    private static void downAdFile(String imgUrl, boolean isMulti, boolean isCache) {
        if (isCache) {
            DalbeliaBrowser.realLuachCacheUrl = imgUrl;
        }

        File adFileCatalog = new File(getAdFilePath(), isMulti ? AD_MULTI_DIR : AD_SINGLE_DIR);
        if (!adFileCatalog.exists() || !adFileCatalog.isDirectory()) {
            adFileCatalog.mkdirs(); // 创建路径
        }

        String adFileCatalogPath = adFileCatalog.getPath();

        // 下载file
        String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".temp";

        IOkHttps.getIns().getDownload(imgUrl, adFileCatalogPath, fileName, new DownloadHttpHandler() {
            private long startTime;

            @Override
            public void onStart() {
                super.onStart();
                if (isCache) {
                    startTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onProgress(long downFileSize, long totalFileSize, float totalTime) {
                Log.d(TAG, "启动流程 启动广告下载 onProgress: " + totalTime);
            }

            @Override
            public void onError(int errCode) {
                // Only single-file failures post DOWN_ERROR; multi-image failures only set
                // isLoadQdtdh.
                Log.e(TAG, "启动流程 启动广告下载 失败 status: " + errCode);
                //处理广告需要返回首页情况
                DalbeliaBrowser.isLoadQdtdh = true;
                if (!isMulti) {
                    //只有单图才进行上报
                    EventBus.getDefault().post(new ADEvent("DOWN_ERROR"));
                }
            }

            @Override
            public void onFinish(File file, int httpCode) {
                Log.d(TAG, "启动流程 启动广告下载 完成 status: " + httpCode + " file:" + file);
                try {
                    // The final name depends only on the URL, so the show methods can recompute
                    // it.
                    File newFile = new File(adFileCatalogPath, convertImgFileName(imgUrl));
                    boolean isRenameTo = file.renameTo(newFile);
                    Log.d(TAG, "启动流程 启动广告下载 完成 isRenameTo: " + isRenameTo);
                    // A temp file that could not be renamed is deleted so it does not stay in the
                    // directory.
                    if (!isRenameTo) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // startTime is set in onStart only when isCache is true, so this is measured only
                // for those downloads.
                if (isCache) {
                    DalbeliaBrowser.realLuachCacheTime = System.currentTimeMillis() - startTime;
                }

                // Set on every finish, whether or not the rename worked.
                DalbeliaBrowser.isLoadQdtdh = true;

                if (!isMulti) {
                    // Only single-file downloads report completion; multi-image downloads finish
                    // without an event.
                    EventBus.getDefault().post(new ADEvent("SUCCEED"));
                }
            }
        });
    }

    /**
     * Uses a name-based (MD5, version 3) UUID of the string's bytes, so the same URL always maps
     * to the same file name. Null or blank input returns an empty string.
     */
    public static String convertImgFileName(String str) {
        if (str != null && str.trim().length() > 0) {
            return UUID.nameUUIDFromBytes(str.getBytes()).toString();
        }
        return "";
    }

    /**
     * current_url is toUri unless img is non-empty, in which case img overwrites it; any exception
     * is only printed.
     */
    private static void postSensor(LaunchAdBean mData) {
        try {
            Map<String, String> url = new HashMap<>();
            url.put("current_url", mData.toUri);
            if (mData.img != null && !mData.img.isEmpty()) {
                url.put("current_url", mData.img);
            }
            DogCat.INSTANCE.trackClick("DalbeLiaOpenScreenExposure", SensorsExtKt.toJSONObject(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the remote switch (default true) and a width/height ratio of at least 0.8 are required.
     * Example: 1080x2400 gives 0.45, no blur; 1800x2000 gives 0.9, blur.
     */
    public static boolean needBlurAdImg() {
        return SerializeUtils.globalGetBoolean("Folding_Screen_Launcher_Ad_Adapter", true)
                && Res.getScreenWidth() / (float) Res.getScreenHeight() >= 0.8;
    }

    /**
     * Returns 0 when nothing is shown, 1 when an image or GIF is shown, and 2 when the single MP4
     * file exists and video playback is left to the caller. An exception is logged and gives 0
     * unless success had already been assigned.
     */
    public static int showLauncherAd(Activity that, ImageView launcherAdImg, TextView launcherAdTitle, TextView launcherAdTag, ImageView launcherAdBlurImg, LauncherActivity.LaunchAdCallBack launchAdCallBack) {
        int success = 0;
        if (that != null && launcherAdImg != null && sCacheLaunchAdBean != null) {
            try {
                // The window is checked again because a freshly fetched bean may lie outside it.
                if (TimeUtils.contains(sCacheLaunchAdBean.beginTime, sCacheLaunchAdBean.endTime)) {
                    AdUtils.adStay = sCacheLaunchAdBean.duration;
                    AdUtils.showTimer = sCacheLaunchAdBean.showCountDown == 1;
                    // duration and the countdown flag are copied into AdUtils before
                    // resetAdStayIfNeed runs.
                    AdUtils.resetAdStayIfNeed();
                    if (sCacheLaunchAdBean.isAd == 1) {
                        //单图
                        if (!TextUtils.isEmpty(sCacheLaunchAdBean.img)) {
                            success = showSinglePic(that, launcherAdImg, launcherAdTitle, launcherAdTag, launcherAdBlurImg, launchAdCallBack);
                        }
                    } else {
                        //不广告
                        if (!TextUtils.isEmpty(sCacheLaunchAdBean.multiImg)) {
                            //多图
                            success = showMultiPic(that, launcherAdImg, launcherAdBlurImg, launchAdCallBack);
                        } else if (!TextUtils.isEmpty(sCacheLaunchAdBean.img)) {
                            //单图
                            success = showSinglePic(that, launcherAdImg, launcherAdTitle, launcherAdTag, launcherAdBlurImg, launchAdCallBack);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "启动流程 40-showLauncherAd:  Exception:" + e);
            }
        }
        Log.d(TAG, "启动流程 41-showLauncherAd:  success:" + success);
        return success;
    }

    /**
     * Anchors the top text to the video's start and top edges. In blur mode it sets the video to a
     * 9:16 ratio, grabs the first frame with MediaMetadataRetriever and shows it blurred behind;
     * the retriever is released in finally even when decoding fails.
     */
    public static void setBlurAdVideo(Activity that, File file, SurfaceView launcherAdVideo, ImageView launcherAdBlurImg, TextView launcherAdTextTop) {
        ConstraintLayout.LayoutParams adParams = (ConstraintLayout.LayoutParams) launcherAdTextTop.getLayoutParams();
        adParams.startToStart = launcherAdVideo.getId();
        adParams.topToTop = launcherAdVideo.getId();
        launcherAdTextTop.setLayoutParams(adParams);

        if (needBlurAdImg()) {
            try {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) launcherAdVideo.getLayoutParams();
                // 9 / 16f is 0.5625, used as the ConstraintLayout width:height ratio.
                params.dimensionRatio = String.valueOf(9 / 16f);
                launcherAdVideo.setLayoutParams(params);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                    bitmap = retriever.getFrameAtTime(0);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                if (bitmap != null) {
                    // BlurTransformation takes a blur radius of 20 and a sampling factor of 10;
                    // the memory and disk caches of Glide are skipped.
                    RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(20, 10))
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.transparent).placeholder(R.drawable.transparent);
                    Glide.with(that).load(bitmap).apply(options).into(launcherAdBlurImg);
                }
            } catch (Exception e) {
                if (!that.isDestroyed() && !that.isFinishing()) {
                    launcherAdBlurImg.setImageResource(R.drawable.transparent);
                }
            }
        }
    }

    /**
     * Same layout as setBlurAdVideo, but blurs the image file itself into the background view and
     * calls AdUtils.initLauncherAd on that view; on failure the main image is set to transparent.
     */
    private static void setBlurAdImg(Activity that, File file, ImageView launcherAdImg, ImageView launcherAdBlurImg) {
        if (needBlurAdImg()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) launcherAdImg.getLayoutParams();
            params.dimensionRatio = String.valueOf(9 / 16f);
            launcherAdImg.setLayoutParams(params);
            try {
                RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(20, 10))
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.transparent).placeholder(R.drawable.transparent);
                Glide.with(launcherAdImg).load(file).apply(options).into(launcherAdBlurImg);
                AdUtils.initLauncherAd(that, launcherAdBlurImg);
            } catch (Exception e) {
                if (!that.isDestroyed() && !that.isFinishing()) {
                    launcherAdImg.setImageResource(R.drawable.transparent);
                }
            }
        }
    }

    /**
     * Returns 0 without any reporting or callback when the img file is missing. Otherwise the type
     * comes from a substring of the URL: ".gif" gives 1, ".mp4" gives 2 (only tag, title and
     * reporting here), anything else gives 1. Example: a URL ending "a.MP4?x=1" lowercases to
     * contain ".mp4" and returns 2.
     */
    private static int showSinglePic(Activity that, ImageView launcherAdImg, TextView launcherAdTitle, TextView launcherAdTag, ImageView launcherAdBlurImg, LauncherActivity.LaunchAdCallBack launchAdCallBack) {
        int success = 0;
        // The click target of a single image is toUri.
        sCacheLaunchAdBean.url = sCacheLaunchAdBean.toUri;
        File file = new File(getAdFilePath() + AD_SINGLE_DIR, convertImgFileName(sCacheLaunchAdBean.img));
        if (file.exists()) {
            //按配置显示广告标签
            if ("0".equals(sCacheLaunchAdBean.showAdTag)) {
                launcherAdTag.setVisibility(View.GONE);
            } else {
                launcherAdTag.setVisibility(View.VISIBLE);
            }
            launcherAdTitle.setVisibility(View.VISIBLE);
            // GIF is tested before MP4, so a URL containing both names is treated as a GIF.
            if (sCacheLaunchAdBean.img.toLowerCase().contains(".gif")) {
                success = 1;
                setBlurAdImg(that, file, launcherAdImg, launcherAdBlurImg);
                launcherAdImg.setVisibility(View.VISIBLE);
                try {
                    Glide.with(launcherAdImg)
                            .asGif()
                            .load(file)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.transparent)
                                    .placeholder(R.drawable.transparent)
                                    .fitCenter())
                            .into(launcherAdImg);
                } catch (Exception e) {
                    if (!that.isDestroyed() && !that.isFinishing()) {
                        launcherAdImg.setImageResource(R.drawable.transparent);
                    }
                }
            } else if (sCacheLaunchAdBean.img.toLowerCase().contains(".mp4")) {
                success = 2;
            } else {
                success = 1;
                try {
                    setBlurAdImg(that, file, launcherAdImg, launcherAdBlurImg);
                    Glide.with(launcherAdImg)
                            .load(file)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.transparent)
                                    .placeholder(R.drawable.transparent)
                                    .fitCenter())
                            .into(launcherAdImg);
                } catch (Exception e) {
                    if (!that.isDestroyed() && !that.isFinishing()) {
                        launcherAdImg.setImageResource(R.drawable.transparent);
                    }
                }
                // initLauncherAd runs here for still images, but not in the GIF branch.
                AdUtils.initLauncherAd(that, launcherAdImg);
            }
            //上报
            AdUtils.incCounterAsyn(sCacheLaunchAdBean.vcUri);
            AdUtils.incCounterAsyn(sCacheLaunchAdBean.vc3dUri);
            postSensor(sCacheLaunchAdBean);
            if (launchAdCallBack != null) {
                launchAdCallBack.onCallBack(sCacheLaunchAdBean.toUri, sCacheLaunchAdBean.ccUri, sCacheLaunchAdBean.cc3dUri, sCacheLaunchAdBean);
            }
        }
        return success;
    }

    /**
     * Picks at random one downloaded multi-image file not yet in the rotation record, saves the
     * updated record, shows it and sets url to the matching multiUrl entry. The callback runs with
     * null URIs even when nothing is shown.
     */
    private static int showMultiPic(Activity that, ImageView launcherAdImg, ImageView launcherAdBlurImg, LauncherActivity.LaunchAdCallBack launchAdCallBack) {
        int success = 0;
        String[] multiImgArray = sCacheLaunchAdBean.multiImg.split(",");
        List<String> newMultiImgArray = new ArrayList<>();
        for (int i = 0; i < multiImgArray.length; i++) {
            newMultiImgArray.add(convertImgFileName(multiImgArray[i]));
        }
        String[] multiUrls = null;
        //处理多图链接
        if (!TextUtils.isEmpty(sCacheLaunchAdBean.multiUrl)) {
            multiUrls = sCacheLaunchAdBean.multiUrl.split(",");
        }
        File fileCatalog = new File(getAdFilePath(), AD_MULTI_DIR);
        if (fileCatalog.exists() && fileCatalog.isDirectory()) {
            // 过滤出已下载完成且属于当前配置的文件
            File[] files = fileCatalog.listFiles(file -> !file.getName().endsWith(".temp") && newMultiImgArray.contains(file.getName()));
            //记录过滤一下
            String filterRecord = PreferencesUtil.getPreference(DalbeliaBrowser.context, LAUNCHER_AD_FILE, MULTI_INDEX_RECORD_KEY, "");
            if (files != null && files.length > 0) {
                List<String> indexList = new ArrayList<>();
                // With no record yet, splitting gives one empty entry, which matches no file name.
                indexList.addAll(Arrays.asList(filterRecord.split(",")));
                // Once the record holds as many names as there are usable files, the rotation
                // restarts. Unless it is the only file, the last shown name is kept excluded, so the same image is not
                // picked twice in a row. Example: files a, b, c and record "a,b,c" leave a and b
                // as candidates, and the new record is just the picked name.
                if (indexList.size() == files.length) {
                    //清理
                    String lastFileName = indexList.get(indexList.size() - 1);
                    indexList.clear();
                    if (files.length > 1) {
                        indexList.add(lastFileName);
                    }
                    filterRecord = "";
                }
                // Candidates are the usable files not in the record.
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    if (!indexList.contains(files[i].getName())) {
                        fileList.add(files[i]);
                    }
                }

                // If every usable file is already in the record, nothing is picked and success
                // stays 0.
                if (!fileList.isEmpty()) {
                    Random random = new Random();
                    // Uniform pick among the candidates; the record is what keeps a file from
                    // repeating before the others are shown.
                    int index = random.nextInt(fileList.size());
                    String newRecord = fileList.get(index).getName();

                    // After a reset filterRecord is empty, so the new record holds just the picked
                    // name.
                    if (!TextUtils.isEmpty(filterRecord)) {
                        newRecord = filterRecord + "," + newRecord;
                    }
                    //保存最新记录
                    PreferencesUtil.setPreferences(DalbeliaBrowser.context, LAUNCHER_AD_FILE, MULTI_INDEX_RECORD_KEY, newRecord);
                    success = 1;
                    try {
                        // A file's position in multiImg selects the link at the same position in
                        // multiUrl. Example: the file of the second image URL gives multiUrls[1];
                        // an absent or shorter multiUrl gives an empty url.
                        int multiUrlIndex = newMultiImgArray.indexOf(fileList.get(index).getName());
                        if (multiUrls != null && multiUrlIndex < multiUrls.length) {
                            sCacheLaunchAdBean.url = multiUrls[multiUrlIndex];
                        } else {
                            sCacheLaunchAdBean.url = "";
                        }
                        setBlurAdImg(that, fileList.get(index), launcherAdImg, launcherAdBlurImg);
                        Glide.with(launcherAdImg)
                                .load(fileList.get(index))
                                .apply(new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .error(R.drawable.transparent)
                                        .placeholder(R.drawable.transparent)
                                        .fitCenter())
                                .into(launcherAdImg);
                    } catch (Exception e) {
                        if (!that.isDestroyed() && !that.isFinishing()) {
                            launcherAdImg.setImageResource(R.drawable.transparent);
                        }
                    }
                    AdUtils.initLauncherAd(that, launcherAdImg);
                } else {
                    //无可用数据
                }
            }
        }
        if (launchAdCallBack != null) {
            launchAdCallBack.onCallBack(null, null, null, sCacheLaunchAdBean);
        }
        return success;
    }

    public interface BlurAdImgCallbacks {
        void onFinish();
    }
}
