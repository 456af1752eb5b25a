/*
 * Keeps a capped list of articles saved for later, persisted as JSON under a storage key, and
 * shows one floating overlay button whenever that list is non-empty. Tapping the button opens a
 * bottom popup listing the saved articles, minus those currently open. Static fields carry the
 * shared state: sList caches the persisted list, sHasOpenArticles tracks open article keys,
 * sFloatView holds the single overlay, and sProcessing and sPopupShow block re-entry. check
 * applies the limit and the overlay permission, then show merges the article on a worker thread
 * and attaches the overlay on the main thread. Opening an article hides the button when no other
 * saved article remains, and closing one calls show to restore it.
 */
package cn.com.fentara.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bean.ArticleFloatBean;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.view.ArticleFloatView;
import cn.com.fentara.android.view.ArticleListFloatPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.pc.livelibrary.dialog.LiveCommonDialog;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArticleFloatHelper {

    /**
     * Keys of articles currently open, compared with ArticleFloatBean.articleIdWithType; they are
     * hidden from the popup but stay in the saved list.
     */
    private static final List<String> sHasOpenArticles = new ArrayList<>();

    public static void addOpenArticleIdWithType(String articleIdWithType) {
        // Duplicates are ignored, so one remove undoes one add. When every saved article is open,
        // the filtered list is empty and the overlay is removed; for example, one saved article
        // that the user then opens.
        if (!hasOpenArticle(articleIdWithType)) {
            sHasOpenArticles.add(articleIdWithType);
            List<ArticleFloatBean> cacheByFilter = getCacheByFilter();
            if (sList != null && !sList.isEmpty() && cacheByFilter.isEmpty()) {
                dismiss();
            }
        }
    }

    public static void removeOpenArticleIdWithType(String articleIdWithType) {
        // show(null) builds the overlay only if none exists and the saved list is non-empty, so
        // this brings the button back after it was dismissed.
        sHasOpenArticles.remove(articleIdWithType);
        if (sList != null) {
            show(null);
        }
    }

    public static boolean hasOpenArticle(String articleIdWithType){
        return sHasOpenArticles.contains(articleIdWithType);
    }

    /**
     * When EnvUtil.isTest is set, a separate storage key keeps that saved list apart from the
     * other one.
     */
    public static final String KEY_ARTICLE_FLOAT_DATA = EnvUtil.isTest ? "test_article_float_list_data" : "article_float_list_data";

    public static final int MAX_LIMIT = 10;
    public static ArticleFloatView sFloatView;
    /**
     * In-memory copy of the persisted list, newest first; getCache fills it lazily, and saveCache
     * and clearCache replace it.
     */
    private static List<ArticleFloatBean> sList = new ArrayList<>();
    public static final int sFloatViewOffsetY = Res.dp2px(180);
    /**
     * Set before show's background work and cleared when that work ends or the overlay is
     * attached. A call that arrives in between is dropped, together with the article it carried.
     */
    private static volatile boolean sProcessing = false;
    /**
     * True while the list popup is on screen; the popup callbacks set it, and the overlay click
     * handler reads it so a second popup is not opened.
     */
    private static boolean sPopupShow = false;

    public static boolean check(Activity activity, ArticleFloatBean floatBean) {
        // Counts every saved article, open ones included; with 10 saved, the 11th is refused with
        // a toast.
        if (sList != null && sList.size() >= MAX_LIMIT) {
            ToastUtils.showCenter("稍后再看内容数量已达上限，管理后可继续新增", 1);
            return false;
        }
        // Without the overlay permission the article is not saved at all; the dialog only offers
        // to open the system settings page.
        if (!Settings.canDrawOverlays(ContextHelper.application)) {
            LiveCommonDialog.showCommonDialog(activity, "开启稍后再看功能", "需要在系统设置中手动开启悬浮窗权限后，才可使用稍后再看功能", "取消", "开启").setListener(new LiveCommonDialog.DialogClickListener() {
                @Override
                public void onClickRightBtn(View view, LiveCommonDialog dialog) {
                    final Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + ContextHelper.application.getPackageName()));
                    // Starts the settings screen only if some activity can handle the intent; 122
                    // is the request code that the activity receives back in onActivityResult.
                    if (intent.resolveActivity(ContextHelper.application.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 122);
                    }
                }

                @Override
                public void onClickLeftBtn(View view, LiveCommonDialog dialog) {
                }
            }).show();
            return false;
        }
        show(floatBean);
        return true;
    }

    /**
     * Works on a copy, so filtering out open articles never changes the cached list. Like the
     * other cache methods and the block in show, it is synchronized on the class.
     */
    public static synchronized List<ArticleFloatBean> getCacheByFilter() {
        List<ArticleFloatBean> beans = new ArrayList<>(getCache());
        if (sHasOpenArticles.size() > 0) {
            Iterator<ArticleFloatBean> iterator = beans.iterator();
            while (iterator.hasNext()){
                ArticleFloatBean next = iterator.next();
                if (sHasOpenArticles.contains(next.articleIdWithType)){
                     iterator.remove();
                }
            }
        }

        return beans;
    }

    public static synchronized List<ArticleFloatBean> getCache() {
        // Reloads from storage only when the in-memory list is empty, so with nothing saved every
        // call decodes the stored JSON again. The same list object is returned, so callers that
        // modify it change the cache.
        if (sList == null || sList.isEmpty()) {
            List<ArticleFloatBean> beans = JsonUtil.toList(SerializeUtils.decodeString(KEY_ARTICLE_FLOAT_DATA), ArticleFloatBean.class);
            if (sList == null) {
                sList = new ArrayList<>();
            }
            // Adds into the existing list rather than replacing it; the list is empty at this
            // point, so nothing is duplicated.
            sList.addAll(beans);
        }
        return sList;
    }

    public static synchronized void saveCache(List<ArticleFloatBean> recommendAppBeanList) {
        // The caller's list becomes the cache itself and is written out whole as JSON; show passes
        // the cache list back in after adding to it.
        sList = recommendAppBeanList;
        SerializeUtils.encode(KEY_ARTICLE_FLOAT_DATA, JsonUtil.toJson(recommendAppBeanList));
    }

    public static synchronized void clearCache() {
        sList = new ArrayList<>();
        SerializeUtils.encode(KEY_ARTICLE_FLOAT_DATA, "");
    }

    /**
     * Each guard ends the call without saving anything: the feature switch, the overlay
     * permission, a refresh request (null bean) when the overlay already exists, and a show
     * already in progress.
     */
    public static void show(ArticleFloatBean floatBean) {
        if (!ArticleHandlerProtocol.isOpenNewActivity) return;

        if (!Settings.canDrawOverlays(ContextHelper.application)) return;

        if (floatBean == null && sFloatView != null) {
            return;
        }

        if (sProcessing) return;

        sProcessing = true;

        // The stored list is read and written on a worker thread, and the overlay is created on
        // the main looper below.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {

            boolean hasBeans;
            synchronized (ArticleFloatHelper.class) {
            List<ArticleFloatBean> beans = getCache();

            if (floatBean != null) {
                boolean contains = false;
                for (ArticleFloatBean item : beans) {
                    // Articles are matched by their articleIdWithType key. A new one goes to the
                    // front so the list stays newest first, and one already present keeps its
                    // place.
                    if (TextUtils.equals(item.articleIdWithType, floatBean.articleIdWithType)) {
                        contains = true;
                        break;
                    }
                }
                if (contains == false) {
                    beans.add(0, floatBean);
                    saveCache(beans);
                }
            }
            hasBeans = !beans.isEmpty();
            }

            // If the overlay exists or the list is empty, only the flag is cleared. Otherwise
            // sProcessing stays set until the posted main-thread task attaches the overlay, so a
            // second show cannot create another one.
            if (hasBeans && sFloatView == null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ArticleFloatView floatView = new ArticleFloatView(ContextHelper.application);
                    floatView.show(new ArticleFloatView.FloatParamsBuilder()
                            .setWidth(Res.dp2px(55))
                            .setHeight(Res.dp2px(55))
                            .setGravity(Gravity.LEFT)
                            .setOffsetY(sFloatViewOffsetY)
                            .setOffsetX(0)
                            .setOnClickListener((View v) -> {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                // Reads the filtered list at tap time, so the popup reflects
                                // changes made after the overlay appeared.
                                if (sPopupShow) return;
                                final Activity activity = ContextHelper.INSTANCE.currentActivity();
                                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                // A page name is known only for NewArticleActivity; other
                                // activities pass an empty string and send no click event.
                                final String pageName = activity instanceof NewArticleActivity ? ((NewArticleActivity) activity).getPageName() : "";
                                final ArticleListFloatPopupView popupView = new ArticleListFloatPopupView(activity, getCacheByFilter(), pageName);
                                showPopupView(activity, popupView, false);
                                if (activity instanceof NewArticleActivity) {
                                    ArticleSensorsHelper.trackClick(((NewArticleActivity) activity).getPageName(), "多任务浮窗");
                                }
                            }));
                    sFloatView = floatView;
                    sProcessing = false;
                });
            } else {
                sProcessing = false;
            }
        });
    }

    public static void dismiss() {
        // Clearing the reference lets the next show create a new overlay; the saved list is left
        // untouched.
        if (sFloatView != null) {
            sFloatView.dismiss();
            sFloatView = null;
        }
    }

    private static void showPopupView(Context activity, BottomPopupView popupView, boolean moveUpToKeyboard) {
        // isDestroyOnDismiss means every tap builds a fresh popup, and the show and dismiss
        // callbacks keep sPopupShow in step with it.
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0)
                .enableDrag(false)
                .moveUpToKeyboard(moveUpToKeyboard)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        sPopupShow = false;
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        sPopupShow = true;
                    }
                })
                .asCustom(popupView)
                .show();
    }

    /**
     * Builds the key used for matching; for example, id 123 and type cms give 123_cms.
     */
    public static String getArticleIdWithType(String articleId, String articleType) {
        return articleId + "_" + articleType;
    }
}
