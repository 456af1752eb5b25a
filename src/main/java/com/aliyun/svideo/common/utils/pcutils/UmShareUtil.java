/*
 * Opens the share screens and keeps a small record of shared screenshot paths. Video shares either
 * start MFShareVideoActivity with Intent extras or show an XPopup custom popup that carries the
 * same kind of flags in a Bundle. In both cases the listener and the interest callback are first
 * stored through static setters on the target class, so that shared static state is set just
 * before the screen opens. Screenshot paths live in a static queue that screenShotListInit fills
 * from the cache, screenShotAdd and screenShotDelete change, and screenShotSave writes back. The
 * last three methods report whether WeChat, QQ or Weibo is installed.
 */
package com.aliyun.svideo.common.utils.pcutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.utils.SerializeUtils;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.activity.MFShareScreenshotPopup;
import com.aliyun.svideo.common.activity.MFShareVideoActivity;
import com.aliyun.svideo.common.activity.MFShareVideoPopup;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * 整理分享相关的代码
 */

public class UmShareUtil {

    /**
     * Keys for the flags the share methods pass to the share screens; the same keys serve both
     * Intent extras and popup Bundles.
     */
    public static final String IS_HJVIDEO_PAGE = "isHjVideoPage";//是否来自Hj视频列表
    public static final String IS_GREEN_VIDEO_PAGE = "isGreenVideoPage";//是否是绿色视频分享
    public static final String IS_SHOW_COLLECT = "isShowCollect";//是否显示收藏按钮
    public static final String IS_ALREADY_COLLECT = "isAlreadyCollect";
    public static final String IS_LIVE_PAGE = "isLivePage";
    public static final String IS_FROM_ALI_SMALL_VIDEO = "fromAliASmallVideo";

    public static void shareAli(
            Activity context,
            boolean isSelf,
            MFSnsShareContent shareContent,
            MFSnsShareListener listener,
            MFShareVideoActivity.ShareToActivityInsteres shareToActivityInsteres,
            boolean isAlreadyCollect) {
        // These go through static setters rather than the Intent, so they must be set before
        // startActivity.
        MFShareVideoActivity.setShareListener(listener);
        MFShareVideoActivity.setShareToActivityInsteres(shareToActivityInsteres);
        Intent intent = new Intent(context, MFShareVideoActivity.class);
        intent.putExtra("content", shareContent);
        // isSelf and the collected state come from the caller; this path always shows the collect
        // button and marks the share as not from the Hj list.
        intent.putExtra("isSelf", isSelf);
        intent.putExtra(IS_FROM_ALI_SMALL_VIDEO, true);
        intent.putExtra(IS_ALREADY_COLLECT, isAlreadyCollect);
        intent.putExtra(IS_HJVIDEO_PAGE, false);
        intent.putExtra(IS_SHOW_COLLECT, true);
        context.startActivity(intent);
        // Called right after startActivity so the share fade animations replace the default
        // transition.
        context.overridePendingTransition(R.anim.share_fade_in, R.anim.share_fade_out);
    }

    public static void shareHjVideoLayout(
            Activity context,
            MFSnsShareContent shareContent,
            MFSnsShareListener listener,
            MFShareVideoActivity.ShareToActivityInsteres shareToActivityInsteres) {
        MFShareVideoActivity.setShareListener(listener);
        MFShareVideoActivity.setShareToActivityInsteres(shareToActivityInsteres);
        Intent intent = new Intent(context, MFShareVideoActivity.class);
        intent.putExtra("content", shareContent);
        // Unlike shareAli, every flag is fixed: not self, from the Hj list, not collected, collect
        // button hidden.
        intent.putExtra("isSelf", false);
        intent.putExtra(IS_HJVIDEO_PAGE, true);
        intent.putExtra(IS_FROM_ALI_SMALL_VIDEO, true);
        intent.putExtra(IS_ALREADY_COLLECT, false);
        intent.putExtra(IS_SHOW_COLLECT, false);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.share_fade_in, R.anim.share_fade_out);
    }

    public static void shareGreenVideoLayout(
            Activity context,
            MFSnsShareContent shareContent,
            MFSnsShareListener listener,
            MFShareVideoPopup.ShareToActivityInsteres shareToActivityInsteres) {
        MFShareVideoPopup.setShareListener(listener);
        MFShareVideoPopup.setShareToActivityInsteres(shareToActivityInsteres);
        // The popup receives its settings as a Bundle rather than Intent extras; the green-video
        // flag takes the place of the Hj flag, which is not set here.
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", shareContent);
        bundle.putBoolean("isSelf", false);
        bundle.putBoolean(IS_GREEN_VIDEO_PAGE, true);
        bundle.putBoolean(IS_FROM_ALI_SMALL_VIDEO, true);
        bundle.putBoolean(IS_ALREADY_COLLECT, false);
        bundle.putBoolean(IS_SHOW_COLLECT, false);
        // No dimmed or blurred background, no drag, square corners, dismissed by touching outside
        // and destroyed on dismiss, so each call builds a new popup.
        BasePopupView popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {

                    // Only calls the default onDismiss; nothing extra happens on dismiss.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .asCustom(new MFShareVideoPopup(context, bundle));
        popupView.show();
    }

    //保存分享过的图片列表
    private static final Queue<String> mScreenShotList = new ArrayDeque<>(20);

    /**
     * Substring match, not equality: true when any stored path contains imagePath, e.g. stored
     * "/pics/shot1.png" matches "shot1.png". Null or empty input returns false.
     */
    public static boolean screenShotContains(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        for (String s : mScreenShotList) {
            if (s.contains(imagePath)) {
                return true;
            }
        }
        return false;
    }

    public static void screenShotAdd(String imagePath) {
        // The empty check also keeps null out, which ArrayDeque would reject.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // Drops the oldest entry when six or more are stored, so a queue of six [a..f] becomes
        // [b..f, g] after adding g; if screenShotListInit left more than six, only one is dropped
        // per add. Duplicates are not checked, and the 20 given to the ArrayDeque is only its
        // initial capacity.
        if (mScreenShotList.size() >= 6) {
            mScreenShotList.poll();
        }
        mScreenShotList.add(imagePath);
    }

    public static void screenShotDelete(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // Removes only the first entry equal to imagePath, an exact match unlike
        // screenShotContains.
        mScreenShotList.remove(imagePath);
    }

    public static void screenShotSave() {
        // An empty queue writes nothing, so whatever list was cached before stays in place.
        if (mScreenShotList.size() > 0) {
            // Stored in the ArrayList's toString form, e.g. "[a.png, b.png]", which
            // screenShotListInit parses back.
            SerializeUtils.cacheDataStr(
                    "screen_shot_share_path_list",
                    new ArrayList<>(mScreenShotList).toString());
        }
    }

    public static void screenShotListInit() {
        String cacheImageList = SerializeUtils.getDataStr("screen_shot_share_path_list");
        // Strips the brackets that toString() added, splits on commas and trims the spaces.
        String[] imagePathList = cacheImageList.replaceAll("^\\[+|\\]+$", "").split(",");
        if (imagePathList != null && imagePathList.length > 0) {
            // Appends to any entries already in memory, with no cap; paths already present are skipped.
            for (String path : imagePathList) {
                // E.g. "[a.png, b.png]" yields the pieces "a.png" and " b.png"; trimming turns the
                // second into "b.png" before the duplicate check.
                path = path.trim();
                if (!path.isEmpty() && !mScreenShotList.contains(path)) {
                    mScreenShotList.add(path);
                }
            }
        }
    }

    /**
     * Shows the screenshot share popup with the content and the fromNewArticle flag; unlike the
     * video popups, no listener is stored first.
     */
    public static void shareScreenshotLayout(Activity context, MFSnsShareContent shareContent, boolean fromNewArticle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", shareContent);
        bundle.putBoolean("fromNewArticle", fromNewArticle);
        try {
            BasePopupView popupView = new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .hasBlurBg(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .autoFocusEditText(false)
                    .borderRadius(0)
                    .enableDrag(false)
                    .setPopupCallback(new SimpleCallback() {

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                        }
                    })
                    .asCustom(new MFShareScreenshotPopup(context, bundle));
            popupView.show();
        } catch (Exception e) {
            // Every exception is logged and otherwise swallowed; only an IllegalArgumentException
            // leads to one more attempt with the same bundle.
            Log.e("ScreenShot", "Exception happens when show shareScreenshotLayout " + e);
            //出现IllegalArgumentException时再尝试显示一次
            if (e instanceof IllegalArgumentException) {
                // The retry sits outside the try, so a second failure propagates to the caller.
                BasePopupView popupView = new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .hasBlurBg(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .autoFocusEditText(false)
                        .borderRadius(0)
                        .enableDrag(false)
                        .setPopupCallback(new SimpleCallback() {

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                            }
                        })
                        .asCustom(new MFShareScreenshotPopup(context, bundle));
                popupView.show();
            }
        }
    }

    /**
     * Live-room variant of the video popup: the bundle carries only the content and the live flag,
     * none of the self or collect flags the other shares set.
     */
    public static void shareLiveLayout(Activity context, MFSnsShareContent shareContent, MFSnsShareListener listener, MFShareVideoPopup.ShareToActivityInsteres shareToActivityInsteres) {
        MFShareVideoPopup.setShareListener(listener);
        MFShareVideoPopup.setShareToActivityInsteres(shareToActivityInsteres);
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", shareContent);
        bundle.putBoolean(IS_LIVE_PAGE, true);
        BasePopupView popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .asCustom(new MFShareVideoPopup(context, bundle));
        popupView.show();
    }

    public static boolean isWXAppInstalled(Context context) {
        // The app id comes from MFSnsConfig; registerApp runs on every check before the SDK is
        // asked whether WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
        return api.isWXAppInstalled();
    }

    public static boolean isQQInstalled(Context context) {
        Tencent mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context);
        // Guards against createInstance returning null, in which case QQ counts as not installed.
        return mTencent != null && mTencent.isQQInstalled(context);
    }

    public static boolean isWeiboInstall(Context context) {
        boolean isInstalled = false;
        PackageManager manager = context.getPackageManager();
        // Scans the installed packages for the exact name com.sina.weibo and stops at the first
        // match; a null list leaves the result false.
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        if (packageInfos != null) {

            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;

                if (pn.equals("com.sina.weibo")) {
                    isInstalled = true;
                    break;
                }
            }
        }

        return isInstalled;
    }

}
