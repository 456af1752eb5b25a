package cn.com.fentara.android.browser;

import android.util.Log;

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager;
import cn.com.fentara.android.browser.ad.event.ADEvent;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.event.LiveEventReceiver;
import cn.com.fentara.android.browser.module.main.PcActivityLifecycle;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.common.net.AliLogInterceptorHandler;

import com.pc.utils.Contexts;
import com.pc.utils.http.IOkHttps;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The app's Application (named in the manifest). It gives the older {@link FentaraBrowser} the
 * URI scheme and the storage folder name it reads in onCreate, and then runs the newer start-up
 * ({@link ApplicationInitUtil} and the navigation services of {@link UriNavService}) through
 * {@link #initApp()}: at once when the privacy consent is already stored, otherwise once the
 * consent screen calls it after the user agrees.
 * <p>
 * context, hadBind, isDalbelia, schema and sdName are the static fields of FentaraBrowser, so
 * DalbeliaBrowser.x and FentaraBrowser.x read and write the same values.
 */
public class DalbeliaBrowser extends FentaraBrowser {

    /** URI scheme of the app's own links (APPSCHEME://...), handed to AppUriJumpUtils. */
    public static final String APP_SCHEMA = "pcautobrowser";
    /** Folder name of the app's files on external storage. */
    public static final String APP_SD_NAME = "dalbelia";

    /**
     * Milliseconds a web page opened from the local (instant-open) web server waits for its
     * finished callback before it reloads the real URL.
     */
    public static long quickWaitTime = 3000;

    /**
     * Milliseconds the splash waits for launch-ad resources being downloaded; after that
     * {@link #adTimeOutRunnable} ends the wait.
     */
    public static long luachCacheTime = 3000;

    /** Set once the launch-ad request or download has come to an end (any outcome). */
    public static boolean isLoadQdtdh = false;

    /** Milliseconds the launch-ad config request took (start to finish). */
    public static long realLuachLoadingTime;
    /** Milliseconds the download of the newest single launch-ad image took. */
    public static long realLuachCacheTime;
    /** URL of the newest single launch-ad image being downloaded. */
    public static String realLuachCacheUrl;

    /** Address typed in the developer settings (SettingFragmentActivity). */
    public static String ipAddress = "";

    /**
     * Ends the splash's wait for launch-ad resources: marks the loading as over and posts a
     * {@link ADEvent#TIME_OUT} event. LaunchAdUtils (re)posts it with a delay of
     * {@link #luachCacheTime} and removes it when the resources come in time.
     */
    public static final Runnable adTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            isLoadQdtdh = true;
            EventBus.getDefault().post(new ADEvent(ADEvent.TIME_OUT));
        }
    };

    private static final String TAG = "DalbeliaBrowser";

    private boolean appInited;

    @Override
    public void onCreate() {
        // FentaraBrowser.onCreate reads both of these.
        setSchema(APP_SCHEMA);
        setSdName(APP_SD_NAME);
        // EnvUtil and the helpers below read FentaraBrowser.context while they are set up.
        context = this;
        // Process-wide helpers that the screens and utilities read from the first activity on.
        ContextHelper.INSTANCE.init(this);
        Contexts.init(this);
        try {
            SerializeUtils.init(this);
        } catch (Throwable e) {
            // The key-value stores open here, before anything reads them; should they fail to open,
            // they stay unset and SerializeUtils answers with its defaults.
            Log.e(TAG, "SerializeUtils.init failed", e);
        }
        try {
            DataCache.init(this);
        } catch (Throwable e) {
            Log.e(TAG, "DataCache.init failed", e);
        }
        registerActivityLifecycleCallbacks(new PcActivityLifecycle());
        super.onCreate();
        initEnvDirs();
        // With consent already given the full start-up runs now; otherwise the consent screen
        // (PrivacyDialogLauncherActivity or ConstantWebViewActivity) calls initApp after agreeing.
        if (!ApplicationUtils.init(this)) {
            initApp();
        }
    }

    /**
     * Screen density and the app's folders that screens read from Env (avatar, snapshots, saved
     * pictures, offline packages), all inside the app's own storage; the folders are created.
     */
    private void initEnvDirs() {
        Env.density = getResources().getDisplayMetrics().density;
        File cache = getExternalCacheDir();
        Env.cacheFile = cache != null ? cache : getCacheDir();
        File files = getExternalFilesDir(null);
        File base = new File(files != null ? files : getFilesDir(), APP_SD_NAME);
        Env.userAvatar = mkdirs(new File(base, "userAvatar"));
        Env.snapShotDir = mkdirs(new File(base, "snapshot"));
        Env.downloadDir = mkdirs(new File(base, "download"));
        Env.offlineZip = mkdirs(new File(base, "offline/zip"));
        Env.offlineUnZip = mkdirs(new File(base, "offline/unzip"));
    }

    private static File mkdirs(File dir) {
        if (!dir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Runs the start-up that needs the user's privacy consent: the vendor SDKs, databases, online
     * config and lifecycle tracking of ApplicationInitUtil, the shared OkGo client of IOkHttps, the
     * live rooms' IM SDK (which logs in only once initialised), the navigation services and the
     * receiver of the live rooms' events. Only the first call does anything.
     */
    public synchronized void initApp() {
        if (appInited) {
            return;
        }
        appInited = true;
        IOkHttps.init(this, null, null, new AliLogInterceptorHandler());
        ApplicationInitUtil.getInstance(this).initFromPush();
        PCLiveIMManager.getInstance().initSDK(this, 0); // SDKAppID of the live IM: not in this tree
        UriNavService.INSTANCE.regServices();
        EventBus.getDefault().register(new LiveEventReceiver());
    }
}
