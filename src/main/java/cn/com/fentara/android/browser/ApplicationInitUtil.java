/*
 * Runs the app's one-time startup: initApplication fills the static Env fields (device id, screen
 * size, databases, flags, counter ids, headers) and then copies many of them into LibEnv,
 * LibConfig, CommenEnv and ClassConfig so other modules read the same values. Part of the work
 * runs on pool threads from ThreadPoolProxyFactory while the rest runs on the calling thread, so a
 * value set by a worker, such as Env.deviceId, may land after a synchronous step has already read
 * it. An AtomicBoolean makes the second and later calls to initApplication or initFromPush return
 * at once. Lifecycle and foreground listeners registered here share the static mMainOnPaused and
 * mMainOnResumed flags and Env state. The static sensor helpers push analytics profile data on
 * their own when called from elsewhere.
 */
package cn.com.fentara.android.browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.ClassConfig;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.dao.FreedomDBHelper;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.im.PrivateConversationActivity;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModitynewActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.inforCenter.RegisterActivity;
import cn.com.fentara.android.browser.module.inforCenter.ThirdLoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.PhonePasswordFindBackActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.informationcenter.otherpost.OtherPostMainActivity;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivityT;
import cn.com.fentara.android.browser.module.main.PcActivityLifecycle;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.module.smart.SpeechRecognizerManager;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.module.video.LocalFocusManager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ActivityUtils;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.TestActivityManager;
import cn.com.fentara.android.browser.utils.UpdateOnlineConfig;
import cn.com.fentara.android.common.SensorsExtKt;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.RongImManager;
import cn.com.fentara.android.video.NewVideoActivity;
import cn.com.fendevio.floatwindow.AppConfig;
import cn.com.fendevio.tcloud.common.manager.LifeRecycleManager;
import cn.com.fendevio.tcloud.utils.CrashHandler;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.aliyun.apsara.alivclittlevideo.net.HttpEngine;
import com.aliyun.apsara.alivclittlevideo.net.LittleHttpManager;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleHttpResponse;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.VideoClassConfig;
import com.aliyun.svideo.common.beans.GoldDataBean;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.beans.ShareCardBean;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.igexin.sdk.PushManager;
import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.update.MFUpdateService;
import com.velrelin.android.basic.util.MFActivityLifecycleCallbacks;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareModule;
import com.meituan.android.walle.WalleChannelReader;
import com.pc.utils.AppRunInBackgroundUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tauth.Tencent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationInitUtil {
    /**
     * Icon switch value loaded from preferences inside the first worker task of initApplication;
     * it stays 0 until that task reaches the read, and the same value is also stored into
     * FentaraBrowser.iconCode.
     */
    public static int iconCode = 0;
    private static final String TAG = "App工具";

    /**
     * Configures OpenInstall with no Android id, no serial number and storage disabled, then runs
     * initApplication. Being synchronized only serializes callers of this method on this instance.
     * Once mIsInit has been set by an earlier initApplication call, this returns before touching
     * OpenInstall, so OpenInstall is initialized only when this path is the first to start the
     * application.
     */
    public synchronized void initFromPush() {
        if (mIsInit.get()) {
            return;
        }
        // androidId and serialNumber are passed as null and storage is disabled, so the
        // configuration hands none of these to OpenInstall; the clipboard and serial switches
        // below are set before init is called.
        Configuration configuration = new Configuration.Builder()
                .androidId(null)
                .serialNumber(null)
                .storageDisabled()
                .build();
        //关闭从剪切板获取功能
        OpenInstall.clipBoardEnabled(false);
        //关闭获取安卓序列号
        OpenInstall.serialEnabled(false);
        //传入配置，初始化
        OpenInstall.init(FentaraBrowser.context, configuration);
        Log.d("openInstall包", "initFromPush: " + "--->  OpenInstall.getVersion():" + OpenInstall.getVersion());
        // Continues with the shared startup; initApplication sets mIsInit, so the guard at the top
        // of both methods stops any repeat call.
        initApplication();
    }

    public static boolean isDalbelia;
    public static int hadBind = 0;//0未绑定（手机号） 1绑定
    private final Context mContext;
    /**
     * Set true at the start of initApplication, before any work is submitted, so both entry points
     * become no-ops from then on. It is never reset in this class, so if a step fails part way
     * through, a later call does not retry it.
     */
    private final AtomicBoolean mIsInit = new AtomicBoolean(false);
    /**
     * Created lazily by getInstance; only the Context of the first call is kept, and later calls
     * get the same instance whatever Context they pass.
     */
    private static ApplicationInitUtil mInstance;
    /**
     * Written by the lifecycle callbacks registered in initApplication: mMainOnResumed records
     * whether the most recently resumed activity is DalbeliaMainTabActivity and mMainOnPaused
     * whether the most recently paused one was; together they detect a return to the main tab
     * screen.
     */
    public static boolean mMainOnResumed = false;
    public static boolean mMainOnPaused = false;

    /**
     * Public constructor kept beside getInstance; an instance built here has its own mIsInit,
     * separate from the singleton's, so its initApplication is not blocked by the singleton's
     * flag.
     */
    public ApplicationInitUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static ApplicationInitUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ApplicationInitUtil.class) {
                if (mInstance == null) {
                    mInstance = new ApplicationInitUtil(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs the startup sequence once. Order: a worker task for the analytics id and ads, two
     * databases, the app key from meta-data, the share permission, settings reads, a worker task
     * for storage and online config, screen metrics, listeners, counter ids, share keys, a third
     * worker task for JS assets, speech, video and IM, mirroring into LibEnv and ClassConfig,
     * main-process-only modules, and finally the header request. Synchronous steps further down
     * cannot count on the worker tasks having finished.
     */
    public void initApplication() {
        if (mIsInit.get()) {
            return;
        }
        // Read once here and passed to initAliVideo and initRongIM in the third worker task, so
        // both see the value as it was when startup began.
        boolean isProduct = EnvUtil.isProduct;
        // The flag is set before the first task is queued, so a second call that arrives while the
        // worker threads are still running already returns at the guard above.
        mIsInit.set(true);
        try {
            // Looper.prepare gives this pool thread a message queue, so any Handler created
            // without an explicit Looper during these calls binds to this thread. Looper.loop at
            // the end does not return until the looper quits, so this pool thread stays inside the
            // loop after the setup work is done.
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                Looper.prepare();
                // Env.isDebug is forced off on every start, from this worker thread.
                Env.isDebug = false;
                Log.d("定位初始化", "initApplication: 2222");
                // The stored icon switch is read from the switch_show_newyear_icon preferences
                // under Env.SWITCHSHOWICON, falling back to Env.switchShowIcon when nothing is
                // stored.
                FentaraBrowser.iconCode = iconCode = PreferencesUtils.getPreference(mContext, "switch_show_newyear_icon",
                        Env.SWITCHSHOWICON, Env.switchShowIcon);
                try {
                    Mofang.showPermission = false;
                    // Mofang.anonymousId is chosen in order: the Sensors anonymous id, then the
                    // Android id saved in preferences. dev_id is written only when one of them is
                    // non-empty, so when both are empty MFStatInfo is left untouched.
                    Mofang.anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
                    if (TextUtils.isEmpty(Mofang.anonymousId)) {
                        Mofang.anonymousId = FentaraBrowser.getAndroidIdFromPreferences();
                    }
                    if (!TextUtils.isEmpty(Mofang.anonymousId)) {
                        MFStatInfo.putString("dev_id", Mofang.anonymousId);
                    }
                    //魔方初始化
                    Mofang.init(mContext, WalleChannelReader.getChannel(mContext));
                    Log.d("初始化顺序", "initApplication: ----> 魔方初始化");
                    // Read after Mofang.init so the SDK has produced its id. The value goes to
                    // both Env and LibEnv here because the LibEnv copy made later in
                    // initApplication can run before this task reaches this line.
                    Env.deviceId = Mofang.getDevId(mContext);
                    LibEnv.deviceId = Env.deviceId;
                    Log.d("魔方初始", "initLogic: ---> deviceId = " + Env.deviceId);
                    // Channel name comes from WalleChannelReader, the same source passed to
                    // Mofang.init above.
                    Env.channelName = WalleChannelReader.getChannel(mContext);
                    LogUtilKt.log("魔方id=" + Env.deviceId + " 加密后id"
                            + EncryptionAlgorithmUtil.encodeWithURLEncoder(Env.deviceId));
                    AdUtils.getAD(mContext, false, false);
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("mofang_data_analysis",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //记录首次安装时间
                    if (sharedPreferences.getLong("install_date_long", 0L) <= 0L) {
                        // The <= 0 test means the first-install time is written once. Example: the
                        // first run finds 0 and stores the current millis; a restart reads that
                        // positive value and skips the write.
                        editor.putLong("install_date_long", System.currentTimeMillis());
                        editor.apply();
                    }
                    Mofang.setDebugEnable(false);
                    InitUtils.initPreloadConfig();
                } catch (Exception e) {
                    // Any exception above stops the rest of this block; for example a throw from
                    // Mofang.init skips the device id, ads, install time and preload config, but
                    // Looper.loop below still starts.
                    e.printStackTrace();
                }
                Looper.loop();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         |-----------------------------------------------------------------------------------------------------|
         | 创建模块数据库文件                                                                                     |
         |-----------------------------------------------------------------------------------------------------|
         */
        LibEnv.dbHelper = Env.dbHelper = new FreedomDBHelper(mContext, 404, "FentaraBrowser.db",
                "CREATE TABLE IF NOT EXISTS channel_data (" +
                        "    id INTEGER PRIMARY KEY," +
                        "    channel_id INTEGER, " +
                        "    channel_name TEXT, " +
                        "    channel_order REAL, " +
                        "    channel_display TEXT, " +
                        "    channel_advert INTEGER, " +
                        "    channel_type TEXT " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS vote_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    vote_id INTEGER, " +
                        "    option_a INTEGER, " +
                        "    option_b INTEGER," +
                        "    has_vote INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_comment_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    comment TEXT" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    isOpen INTEGER, " +
                        "    danmu_count INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS isshow_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    taskID INTEGER, " +
                        "    isshow INTEGER " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS comment_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    comment_id TEXT, " +
                        "    comment_date TEXT, "
                        + "    voteId INTEGER, "
                        + "    atAuthor INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS carvs_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carmodel_id TEXT, " +
                        "    serial_id TEXT, " +
                        "    isdelete INTEGER, " +
                        "    photo TEXT, " +
                        "    selected INTEGER, " +
                        "    title TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS login_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    login_count INTEGER, " +
                        "    login_has INTEGER " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS carserial_subcribe_order (" +
                        "order_serial_id INTEGER PRIMARY KEY," +
                        "information_order  INTEGER," +
                        "forum_order INTEGER," +
                        "promote_order INTEGER" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS car_serial_subscribe_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    serial_id TEXT UNIQUE, " +
                        "    serial_name TEXT, " +
                        "    serial_image TEXT, " +
                        "    serial_price TEXT, " +
                        "    ai_car_id TEXT, " +
                        "    serial_recommend INTEGER, "
                        + "    serial_sync INTEGER, "
                        + "    serial_onkey_label TEXT"
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS user_activity_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    event TEXT" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS up_down_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    content_id TEXT, " +
                        "    have_up NUMERIC, " +
                        "    have_down NUMERIC, " +
                        "    type NUMERIC " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS carowner_comment_table(" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carModel_name   TEXT, " +
                        "    carModel_id   TEXT," +
                        "    carSerial_name    TEXT ," +
                        "    carSerial_id   TEXT ," +
                        "    car_price      TEXT," +
                        "    car_buytime   TEXT, " +
                        "    car_buytimeDesc   TEXT, " +
                        "    car_buyplace   TEXT ," +
                        "    regionId       TEXT ," +
                        "    car_dealer     TEXT," +
                        "    car_dealerId     TEXT," +
                        "    car_oil       TEXT," +
                        "    car_range     TEXT," +
                        "    car_advantage  TEXT," +
                        "    car_weakness  TEXT," +
                        "    car_appear_content TEXT," +
                        "    car_appear_score  TEXT," +
                        "    car_trim_content  TEXT," +
                        "    car_trim_score  TEXT," +
                        "    car_space_content  TEXT," +
                        "    car_space_score TEXT," +
                        "    car_configure_content  TEXT," +
                        "    car_configure_score TEXT," +
                        "    car_power_content  TEXT," +
                        "    car_power_score TEXT," +
                        "    car_control_content  TEXT," +
                        "    car_control_score TEXT," +
                        "    car_oil_content  TEXT," +
                        "    car_oil_score TEXT," +
                        "    car_confor_content  TEXT," +
                        "    car_confor_score  TEXT," +
                        "    photo_url  TEXT," +
                        "    teizhi  TEXT," +
                        "    totalNum  TEXT," +
                        "    isDDS  TEXT," +
                        "    modify_time TEXT" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS user_favorites_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    url TEXT, " +
                        "    org_url TEXT, " +
                        "    org_id TEXT UNIQUE, " +
                        "    favorate_id TEXT, " +
                        "    serial_title TEXT, " +
                        "    serial_id TEXT, " +
                        "    title TEXT, " +
                        "    price TEXT, " +
                        "    kind TEXT, " +
                        "    syntag INTEGER, " +
                        "    time NUMERIC, " +
                        "    supportNum TEXT, " +
                        "    opposeNum TEXT, " +
                        "    channelId TEXT, " +
                        "    channnelName TEXT, " +
                        "    type INTEGER, " +
                        "    author TEXT, " +
                        "    icon TEXT, " +
                        "    publishDate TEXT, " +
                        "    commentCount TEXT, " +
                        "    mediaType INTEGER, " +
                        "    duration TEXT, " +
                        "    collectTime INTEGER, " +
                        "    pick INTEGER, " +
                        "    pick1 INTEGER" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS read_history_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    read_type INTEGER, " +
                        "    read_id INTEGER, " +
                        "    read_flag INTEGER, " +
                        "    extra TEXT," +
                        "    read_title NVARCHAR(255), " +
                        "    read_url NVARCHAR(255), " +
                        "    read_time NUMERIC ," +
                        "    serialphoto TEXT " + //车系图片
                        ");"
                        + "CREATE TABLE IF NOT EXISTS survey_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    count INTEGER, " +
                        "    time INTEGER " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS dustbin_send_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    post_type INTEGER, " +
                        "    send_type INTEGER, " +
                        "    show_tip INTEGER, " +
                        "    topic_id TEXT, " +
                        "    forum_id TEXT, " +
                        "    floor_id TEXT, " +
                        "    title TEXT, " +
                        "    content TEXT, " +
                        "    modify_time TEXT, " +
                        "    forum_name TEXT, " +
                        "    expire1 TEXT, " +
                        "    expire2 TEXT, " +
                        "    expire3 TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS post_favourate_detail_table (" +
                        "id INTEGER PRIMARY KEY," +
                        "org_id TEXT," +
                        "post_readnum  INTEGER," +
                        "post_replynum INTEGER," +
                        "post_lastReplyTimeStamp INTEGER," +
                        "post_haspic INTEGER," +
                        "post_author TEXT," +
                        "post_flag TEXT" +
                        ");",

                "CREATE TABLE IF NOT EXISTS vote_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    vote_id INTEGER, " +
                        "    option_a INTEGER, " +
                        "    option_b INTEGER," +
                        "    has_vote INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    isOpen INTEGER, " +
                        "    danmu_count INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS isshow_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    taskID INTEGER, " +
                        "    isshow INTEGER " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS carvs_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carmodel_id TEXT, " +
                        "    serial_id TEXT, " +
                        "    isdelete INTEGER, " +
                        "    photo TEXT, " +
                        "    selected INTEGER, " +
                        "    title TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS login_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    login_count INTEGER,"
                        + "    login_has INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS comment_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    comment_id TEXT, " +
                        "    comment_date TEXT, "
                        + "    voteId INTEGER, "
                        + "    atAuthor INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS survey_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    count INTEGER, " +
                        "    time INTEGER " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS dustbin_send_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    post_type INTEGER, " +
                        "    send_type INTEGER, " +
                        "    show_tip INTEGER, " +
                        "    topic_id TEXT, " +
                        "    forum_id TEXT, " +
                        "    floor_id TEXT, " +
                        "    title TEXT, " +
                        "    content TEXT, " +
                        "    modify_time TEXT, " +
                        "    forum_name TEXT, " +
                        "    expire1 TEXT, " +
                        "    expire2 TEXT, " +
                        "    expire3 TEXT " +
                        ");");

        // Two SQLite helpers are opened: FentaraBrowser.db just above with the version literal
        // 404, and freedom.db here with FreedomDBHelper.DB_VERSION; each is shared through both
        // Env and LibEnv. Both get the same pair of scripts: a full one with eighteen tables and a
        // shorter one with eight of them. Every statement is CREATE TABLE IF NOT EXISTS, so
        // running a script on an existing database leaves present tables and rows as they are.
        // serial_id in car_serial_subscribe_data and org_id in user_favorites_data are UNIQUE, so
        // a plain second insert with the same value violates the constraint.
        LibEnv.freedomDbHelper = Env.freedomDbHelper
                = new FreedomDBHelper(mContext, FreedomDBHelper.DB_VERSION, "freedom.db",
                "CREATE TABLE IF NOT EXISTS channel_data (" +
                        "    id INTEGER PRIMARY KEY," +
                        "    channel_id INTEGER, " +
                        "    channel_name TEXT, " +
                        "    channel_order REAL, " +
                        "    channel_display TEXT, " +
                        "    channel_advert INTEGER, " +
                        "    channel_type TEXT " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS vote_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    vote_id INTEGER, " +
                        "    option_a INTEGER, " +
                        "    option_b INTEGER," +
                        "    has_vote INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_comment_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    comment TEXT" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    isOpen INTEGER, " +
                        "    danmu_count INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS isshow_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    taskID INTEGER, " +
                        "    isshow INTEGER " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS comment_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    comment_id TEXT, " +
                        "    comment_date TEXT, "
                        + "    voteId INTEGER, "
                        + "    atAuthor INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS carvs_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carmodel_id TEXT, " +
                        "    serial_id TEXT, " +
                        "    isdelete INTEGER, " +
                        "    photo TEXT, " +
                        "    selected INTEGER, " +
                        "    title TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS login_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    login_count INTEGER, "
                        + "    login_has INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS carserial_subcribe_order (" +
                        "order_serial_id INTEGER PRIMARY KEY," +
                        "information_order  INTEGER," +
                        "forum_order INTEGER," +
                        "promote_order INTEGER" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS car_serial_subscribe_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    serial_id TEXT UNIQUE, " +
                        "    serial_name TEXT, " +
                        "    serial_image TEXT, " +
                        "    serial_price TEXT, " +
                        "    ai_car_id TEXT, " +
                        "    serial_recommend INTEGER, "
                        + "    serial_sync INTEGER, "
                        + "    serial_onkey_label TEXT"
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS user_activity_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    event TEXT" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS up_down_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    content_id TEXT, " +
                        "    have_up NUMERIC, " +
                        "    have_down NUMERIC, " +
                        "    type NUMERIC " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS carowner_comment_table(" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carModel_name   TEXT, " +
                        "    carModel_id   TEXT," +
                        "    carSerial_name    TEXT ," +
                        "    carSerial_id   TEXT ," +
                        "    car_price      TEXT," +
                        "    car_buytime   TEXT, " +
                        "    car_buytimeDesc   TEXT, " +
                        "    car_buyplace   TEXT ," +
                        "    regionId       TEXT ," +
                        "    car_dealer     TEXT," +
                        "    car_dealerId     TEXT," +
                        "    car_oil       TEXT," +
                        "    car_range     TEXT," +
                        "    car_advantage  TEXT," +
                        "    car_weakness  TEXT," +
                        "    car_appear_content TEXT," +
                        "    car_appear_score  TEXT," +
                        "    car_trim_content  TEXT," +
                        "    car_trim_score  TEXT," +
                        "    car_space_content  TEXT," +
                        "    car_space_score TEXT," +
                        "    car_configure_content  TEXT," +
                        "    car_configure_score TEXT," +
                        "    car_power_content  TEXT," +
                        "    car_power_score TEXT," +
                        "    car_control_content  TEXT," +
                        "    car_control_score TEXT," +
                        "    car_oil_content  TEXT," +
                        "    car_oil_score TEXT," +
                        "    car_confor_content  TEXT," +
                        "    car_confor_score  TEXT," +
                        "    photo_url  TEXT," +
                        "    teizhi  TEXT," +
                        "    totalNum  TEXT," +
                        "    isDDS  TEXT," +
                        "    modify_time TEXT" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS user_favorites_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    url TEXT, " +
                        "    org_url TEXT, " +
                        "    org_id TEXT UNIQUE, " +
                        "    favorate_id TEXT, " +
                        "    serial_title TEXT, " +
                        "    serial_id TEXT, " +
                        "    title TEXT, " +
                        "    price TEXT, " +
                        "    kind TEXT, " +
                        "    syntag INTEGER, " +
                        "    time NUMERIC, " +
                        "    supportNum TEXT, " +
                        "    opposeNum TEXT, " +
                        "    channelId TEXT, " +
                        "    channnelName TEXT, " +
                        "    type INTEGER, " +
                        "    author TEXT, " +
                        "    icon TEXT, " +
                        "    publishDate TEXT, " +
                        "    commentCount TEXT, " +
                        "    mediaType INTEGER, " +
                        "    duration TEXT, " +
                        "    collectTime INTEGER, " +
                        "    pick INTEGER, " +
                        "    pick1 INTEGER" +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS read_history_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    read_type INTEGER, " +
                        "    read_id INTEGER, " +
                        "    read_flag INTEGER, " +
                        "    extra TEXT," +
                        "    read_title NVARCHAR(255), " +
                        "    read_url NVARCHAR(255), " +
                        "    read_time NUMERIC ," +
                        "    serialphoto TEXT " + //车系图片
                        ");"
                        + "CREATE TABLE IF NOT EXISTS survey_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    count INTEGER, " +
                        "    time INTEGER " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS dustbin_send_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    post_type INTEGER, " +
                        "    send_type INTEGER, " +
                        "    show_tip INTEGER, " +
                        "    topic_id TEXT, " +
                        "    forum_id TEXT, " +
                        "    floor_id TEXT, " +
                        "    title TEXT, " +
                        "    content TEXT, " +
                        "    modify_time TEXT, " +
                        "    forum_name TEXT, " +
                        "    expire1 TEXT, " +
                        "    expire2 TEXT, " +
                        "    expire3 TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS post_favourate_detail_table (" +
                        "id INTEGER PRIMARY KEY," +
                        "org_id TEXT," +
                        "post_readnum  INTEGER," +
                        "post_replynum INTEGER," +
                        "post_lastReplyTimeStamp INTEGER," +
                        "post_haspic INTEGER," +
                        "post_author TEXT," +
                        "post_flag TEXT" +
                        ");",

                "CREATE TABLE IF NOT EXISTS vote_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    vote_id INTEGER, " +
                        "    option_a INTEGER, " +
                        "    option_b INTEGER," +
                        "    has_vote INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS gif_data (" +
                        "  id INTEGER PRIMARY KEY, " +
                        "    gif_url TEXT, " +
                        "    isOpen INTEGER, " +
                        "    danmu_count INTEGER" +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS isshow_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    taskID INTEGER, " +
                        "    isshow INTEGER " +
                        ");" +
                        "CREATE TABLE IF NOT EXISTS carvs_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    carmodel_id TEXT, " +
                        "    serial_id TEXT, " +
                        "    isdelete INTEGER, " +
                        "    photo TEXT, " +
                        "    selected INTEGER, " +
                        "    title TEXT " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS login_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    login_count INTEGER,"
                        + "    login_has INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS comment_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    comment_id TEXT, " +
                        "    comment_date TEXT, "
                        + "    voteId INTEGER, "
                        + "    atAuthor INTEGER "
                        + ");"
                        + "CREATE TABLE IF NOT EXISTS survey_data (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    count INTEGER, " +
                        "    time INTEGER " +
                        ");"
                        + "CREATE TABLE IF NOT EXISTS dustbin_send_table (" +
                        "    id INTEGER PRIMARY KEY, " +
                        "    post_type INTEGER, " +
                        "    send_type INTEGER, " +
                        "    show_tip INTEGER, " +
                        "    topic_id TEXT, " +
                        "    forum_id TEXT, " +
                        "    floor_id TEXT, " +
                        "    title TEXT, " +
                        "    content TEXT, " +
                        "    modify_time TEXT, " +
                        "    forum_name TEXT, " +
                        "    expire1 TEXT, " +
                        "    expire2 TEXT, " +
                        "    expire3 TEXT " +
                        ");");

        /**
         |-----------------------------------------------------------------------------------------------------|
         | 初始化一些工具类/方法                                                                                  |
         |-----------------------------------------------------------------------------------------------------|
         */
        // 从 meta-data 读取魔方 appkey
        try {
            // GET_META_DATA is needed for metaData to be filled. If the manifest has no meta-data,
            // the bundle is null and the getString call throws; the catch absorbs it and both app
            // keys keep their previous values. A missing MOFANG_APPKEY entry gives the empty
            // string.
            ApplicationInfo applicationInfo = mContext.getApplicationContext().getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Env.mofang_appkey = applicationInfo.metaData.getString("MOFANG_APPKEY", "");
            LibEnv.mofang_appkey = applicationInfo.metaData.getString("MOFANG_APPKEY", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With preShouldShow set, the permission flag for the Tencent SDK is deferred until the
        // first activity other than LauncherActivity is created; the callback then removes itself,
        // so it fires only once. Otherwise the flag is set right away, and any exception from it
        // is ignored.
        if (ApplicationUtils.preShouldShow) {
            PcActivityLifecycle.Companion.addCallback(new PcActivityLifecycle.Companion.Callback() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    super.onActivityCreated(activity, savedInstanceState);
                    if (activity instanceof LauncherActivity) {
                        return;
                    }
                    PcActivityLifecycle.Companion.removeCallback(this);
                    Tencent.setIsPermissionGranted(true);
                }
            });
        } else {
            try {
                Tencent.setIsPermissionGranted(true);
            } catch (Exception ignore) {
            }
        }
        // getExternalCacheDir returns null when shared storage is unavailable. The File
        // constructor used for the crop path then resolves it from the child path alone, and the
        // MFUpdateService path further down is left unset.
        Env.cacheFile = mContext.getExternalCacheDir();
        Env.getPostState = SettingSaveUtil.getPostgetSate(mContext);
        Env.postShowSate = SettingSaveUtil.getPostShowSate(mContext);
        Env.newFunctio = SettingSaveUtil.getNewFunction(mContext);
        // PCHttpManager.init is handed to ContextHelper to run on the UI thread with zero delay
        // rather than being called inline. It receives FentaraBrowser.context cast to Application,
        // so that context must be the Application object.
        ContextHelper.INSTANCE.runOnUiThreadDelay(() -> PCHttpManager.init((Application) FentaraBrowser.context), 0);
        try {
            // Second worker: creates the avatar directory, refreshes the online config and user
            // info, and restores read state off the calling thread; nothing further down waits for
            // it.
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                initAppSdDir();
                //更新step info等
                UpdateOnlineConfig.updateAppCfg(mContext);
                UpdateOnlineConfig.updateUserInfo(mContext);
                //更新已读状态
                InitUtils.initReadState();
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
        Env.RANDOM_RESULT = RandomBbsUtils.init(mContext.getApplicationContext());
        Env.getPostState = SettingSaveUtil.getPostgetSate(mContext);
        Env.postShowSate = SettingSaveUtil.getPostShowSate(mContext);
        Env.newFunctio = SettingSaveUtil.getNewFunction(mContext);
        String avatarUrl = SettingSaveUtil.getUserAvatarUrl(mContext);
        if (!TextUtils.isEmpty(avatarUrl)) {
            //抖动使网络图片重新加载
            int queryIndex = avatarUrl.indexOf("?");
            // Cache-busting: any old query is cut at the first '?' and the current millis are
            // appended. Example: 'avatar.png?v=2' becomes 'avatar.png?' followed by the millis,
            // and 'avatar.png' gains the same kind of suffix. The new URL is saved back, so each
            // start stores a different URL and image loaders fetch the picture again.
            avatarUrl = (queryIndex >= 0 ? avatarUrl.substring(0, queryIndex) : avatarUrl) + "?" + System.currentTimeMillis();
            SettingSaveUtil.saveUserAvatarUrl(mContext, avatarUrl);
        }
        // Must run before the menu offsets and the LibEnv copies below and before the third worker
        // is queued, because all of them read Env.screenWidth and Env.screenHeight.
        initDisplayMetrics();
        Env.sdName = FentaraBrowser.sdName;
        Env.statusBarHeight = Res.getStatusBarHeight();
        // Example on a 1080 x 2340 portrait screen: left offset 1080/3 = 360, right offset 1080/5
        // = 216, left menu height 2340/9 = 260. Integer division drops any remainder.
        Env.lefMenuOffset = Env.screenWidth / 3;
        Env.rightMenuOffset = Env.screenWidth / 5;
        Env.leftMenuHeight = Env.screenHeight / 9;
        Env.cropFileDir = new File(Env.cacheFile, "dalbelia/cropfile");
        // mkdirs is attempted when the path is missing or is not a directory; its result is not
        // checked, so the directory can still be absent afterwards.
        if (!Env.cropFileDir.exists() || !Env.cropFileDir.isDirectory()) {
            Env.cropFileDir.deleteOnExit();
            //noinspection ResultOfMethodCallIgnored
            Env.cropFileDir.mkdirs();
        }
        // Night mode is written off on every start, and the read that follows takes
        // Env.isNightMode from the store just written.
        SettingSaveUtil.setNightModeState(mContext, false);
        Env.isNightMode = SettingSaveUtil.isNightModeState(mContext);
        // Picture-saving mode is on only when the stored rule equals 1; any other value leaves it
        // off.
        Env.isSaveFlow = SettingSaveUtil.getPicruleState(mContext) == 1;

        // Builds a new header map each time, so Env.additionalHttpHeaders holds exactly the
        // entries written there.
        initAdditionalHttpHeaders();


        Log.d("启动埋点", "initApplication: " + "--->初始化:");
        // Going to the background clears FirstStartAPP the first time it happens. Coming to the
        // foreground tracks DalbeLiaAppStart, then triggers auto-login and the post-review switch.
        AppRunInBackgroundUtils.addOnAppRunInBackgroundListenerList(new AppRunInBackgroundUtils.OnAppRunInBackgroundListener() {
            @Override
            public void onAppRunInBackground(boolean isAppRunInBackground) {
                Log.d("启动埋点", "initApplication: " + "--->b:" + isAppRunInBackground);
                // Env.isAppRunInBackground is updated before branching; onActivityStopped further
                // down passes this stored value to its super call.
                Env.isAppRunInBackground = isAppRunInBackground;
                if (isAppRunInBackground) {
                    boolean isFirst = PreferencesUtils.getPreference(mContext, "dalbelia", "FirstStartAPP",
                            true);
                    Log.d("App工具", "应用处于后台 isFirst:" + isFirst);
                    if (isFirst) {
                        PreferencesUtil.setPreferences(mContext, "dalbelia", "FirstStartAPP", false);
                    }
                } else {
                    Log.d("App工具", "应用处于前台");
                    try {
                        JSONObject properties = new JSONObject();
                        // An empty openType gets the fallback label for a launch from the icon.
                        // The value is cleared after tracking, so the next foreground event
                        // reports the fallback unless LauncherActivity sets openType again.
                        if (TextUtils.isEmpty(LauncherActivity.openType)) {
                            properties.put("dalbelia_open_type", "主动点击图标");
                        } else {
                            properties.put("dalbelia_open_type", LauncherActivity.openType);
                        }
                        Log.d("启动埋点", "initApplication: " + "--->DalbeLiaAppStart Init:" + DogCat.INSTANCE.isInit());
                        // If DogCat is not ready yet, the event is posted once to the main handler
                        // for 1000 ms later and sent then whatever isInit returns; there is no
                        // further retry.
                        if (DogCat.INSTANCE.isInit()) {
                            DogCat.INSTANCE.track("DalbeLiaAppStart", properties);
                        } else {
                            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("启动埋点", "initApplication: " + "--->DalbeLiaAppStart 延迟发送 Init:" + DogCat.INSTANCE.isInit());
                                    DogCat.INSTANCE.track("DalbeLiaAppStart", properties);
                                }
                            }, 1000);

                        }

                        LauncherActivity.openType = "";
                    } catch (Exception ex) {
                        Log.e("App工具", "Exception happen when track DalbeLiaAppStart");
                    }
                    //触发自动登录
                    AccountUtils.autoCheckSessionId(mContext);
                    //触发贴子审核开关
                    PostValidateUtils.getDalbeliaSwitch(mContext, null);
                }
            }
        });


        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(new MFActivityLifecycleCallbacks() {
            // isAppRunInBackgroundToFor becomes true only when DalbeliaMainTabActivity was the last
            // activity paused, is the one now resumed, and the current tab name is
            // "InfoCenterMainFragment5370". Every other resume clears it.
            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity is recorded first. At this point mMainOnPaused still holds
                // the result of the previous pause. Example: DalbeliaMainTabActivity paused and
                // then resumed with tab InfoCenterMainFragment5370 sets the flag true; resuming
                // any other activity makes mMainOnResumed false, so the flag stays false.
                TestActivityManager.getInstance().setCurrentActivity(activity);
                mMainOnResumed = activity instanceof DalbeliaMainTabActivity;
                Env.isAppRunInBackgroundToFor = false;
                if (mMainOnPaused && mMainOnResumed) {
                    if (!TextUtils.isEmpty(Env.currentTabName)) {
                        if ("InfoCenterMainFragment5370".equals(Env.currentTabName)) {
                            Env.isAppRunInBackgroundToFor = true;
                        }
                    }
                }

                AppRunInBackgroundUtils.onActivityResume();
                Log.i("dalbelia_activity", "onActivityResumed--currentActivity==" + activity.getClass().getSimpleName());
                // The cover shown here for every activity except LauncherActivity is taken down in
                // onActivityStopped when RongImManager.activityCount is zero or less.
                if (!(activity instanceof LauncherActivity)) {
                    ActivityUtils.showCover(activity);
                }
                Log.e("App工具", "Env.isAppRunInBackgroundToFor==" + Env.isAppRunInBackgroundToFor);
            }


            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                // Overwritten on every pause, so only the most recently paused activity counts
                // when the next resume is checked.
                mMainOnPaused = activity instanceof DalbeliaMainTabActivity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // Starting either conversation screen asks the IM manager to check its connection.
                if (activity instanceof ConversationActivity || activity instanceof PrivateConversationActivity) {
                    RongImManager.getInstants().checkConnectStatus();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // RongImManager.activityCount decides what goes to onActivityStop: a positive
                // count passes false, zero or less passes true. Cover removal, and the warning
                // toast when the stopped activity is LoginActivity, ThirdLoginActivity,
                // ModitynewActivity or PhonePasswordFindBackActivity, happen only in the
                // zero-or-less case.
                if (RongImManager.activityCount > 0) {
                    AppRunInBackgroundUtils.onActivityStop(false);
                } else {
                    AppRunInBackgroundUtils.onActivityStop(true);
                }
                Log.i("dalbelia_activity", "onActivityStopped--currentActivity==" + activity.getClass().getSimpleName());
                if (RongImManager.activityCount <= 0) {

                    ActivityUtils.removeCoverView(mContext);

                    if (activity instanceof LoginActivity || activity instanceof ThirdLoginActivity
                            || activity instanceof ModitynewActivity || activity instanceof PhonePasswordFindBackActivity) {
                        Toast.makeText(FentaraBrowser.context, "您当前已离开示例汽车，请谨慎操作，注意个人信息安全", Toast.LENGTH_SHORT).show();
                    }
                }
                // super is called last, after the count checks, with the value most recently
                // written by the background listener.
                super.onActivityStopped(activity, Env.isAppRunInBackground);
            }
        });
        // Set only when a cache dir exists; otherwise MFUpdateService.filePath keeps whatever
        // value it had.
        if (Env.cacheFile != null) {
            MFUpdateService.filePath = Env.cacheFile.getAbsolutePath();
        }
        // POST_SOURCE, appID and the Config counter ids are constants written into statics that
        // other screens read; the numbers are used exactly as given.
        Env.POST_SOURCE = "2";
        Env.appID = 6;
        Config.COUNTER_HOME = 353;
        Config.COUNTER_BBS = 354;
        Config.COUNTER_LIBRARY = 355;
        Config.COUNTER_PRICE = 356;
        Config.COUNTER_FEATURE = 0;
        Config.COUNTER_SEARCH = 380;
        Config.COUNTER_PERSONAL_CENTER = 357;
        Config.COUNTER_POSTS = 329;
        Config.HOT_BRAND = 335;//品牌热门
        Config.COUNTER_CAR_SERIALS_MAIN = 330;//车系主页
        Config.COUNTER_CAR_SERIAL_DISCOUNT = 331;
        Config.COUNTER_CAR_PHOTOS = 2245;
        Config.COUNTER_CAR_MODEL_MAIN = 332;//车型主页
        Config.CHANNEL_NEWS = 5579;//资讯
        Config.PRICE_PROMOTION = 343;
        Config.BUY_GROUP = 344;
        Config.COUNTER_ARTICLE = 328;
        Config.COUNTER_ARTICLE_NEW = 4297;
        Config.COUNTER_VIDEO_ARTICLE = 3921;
        Config.COUNTER_LIVE_ARTICLE = 737;
        Config.HOME_FORE = 3921;
        // Share keys and redirect URLs for the Sina, QQ and Qzone channels are fixed strings here,
        // with QQ and Qzone sharing the same key; the WeChat pair is taken from manifest meta-data
        // below.
        MFSnsConfig.CONSUMER_KEY_SINA = "YOUR_SINA_APP_KEY";
        MFSnsConfig.CONSUMER_REDIRECT_URL_SINA = "http://app.example/Android/";
        MFSnsConfig.CONSUMER_KEY_TECENT = "YOUR_QQ_APP_ID";
        MFSnsConfig.CONSUMER_REDIRECT_URL_TECENT = "http://app.example/";
        MFSnsConfig.CONSUMER_KEY_QZONE = "YOUR_QQ_APP_ID";
        MFSnsConfig.CONSUMER_REDIRECT_URL_QZONE = "http://app.example/";

        try {
            Bundle bundle = EnvUtil.getAppMetaData();
            // If getAppMetaData returns null, the WeChat fields keep their earlier values; a
            // missing key yields null for that field.
            if (bundle != null) {
                String appid = bundle.getString("wx_app_id");
                String secret = bundle.getString("wx_secret");
                MFSnsConfig.CONSUMER_WEIXIN_APPID = appid;
                MFSnsConfig.CONSUMER_WEIXIN_SECRET = secret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Third worker: JS assets, speech, video and IM setup. initAliVideo copies the Env screen
        // size, which initDisplayMetrics set before this task was queued.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            JsUtils.init(mContext, "update.zip", 41200);
            SpeechRecognizerManager.init();
            initAliVideo(isProduct);
            initRongIM(isProduct);
            // FentaraBrowser.isEmulator is set to true when the device is an emulator or fails the
            // minimum version check. Nothing in this class sets it back to false.
            if (DeviceUtils.isEmulator()
                    || !DeviceUtils.isPassMinVersion()) {
                FentaraBrowser.isEmulator = true;
            }
        });
        Config.COUNTER_CAR_DEALER = 333;
        Config.COUNTER_CAR_CALCULATOR = 373;
        Config.COUNTER_FULL_PAYMENT = 374;
        Config.COUNTER_LOAN = 375;
        Config.COUNTER_START_CALCULAT = 376;
        Config.COUNTER_START_COMPARE = 379;
        Config.COUNTER_CAR_SERIAL_CALCULATOR = 348;
        Config.COUNTER_HOT_CAR_RANK = 372;
        Config.COUNTER_CAR_COMPARE = 377;
        Config.COUNTER_SEARCH_RESULT = 371;
        Config.COUNTER_CAR_PHOTO_COMPARE = 378;
        // 城市
        Config.COUNTER_AREA = 381;
        // 电话外呼
        Config.COUNTER_CALL = 345;
        //询价
        Config.COUNTER_ASK_PRICE = 346;
        // 我要优惠
        Config.COUNTER_I_WANT_PROMOTION = 347;
        // 试驾预约
        Config.COUNTER_DATE_DRIVER = 352;
        // 提交事件,用于统计
        Config.COUNTER_SUBMIT = 350;
        //点击领取优惠
        Config.COUNTER_GET_PROMOTION = 351;
        //发起团购
        Config.COUNTER_TO_GROUP_BUY = 349;
        Config.COUNTER_BBS_LIST = 2133;

        /*初始化共用模块
         * */
        LibEnv.POST_SOURCE = Env.POST_SOURCE;
        LibEnv.bbsSearch = true;
        // LibEnv mirrors Env for shared modules, and these copies read Env at this moment.
        // Env.deviceId may still be unset if the first worker has not reached Mofang yet, which is
        // why that worker also writes LibEnv.deviceId itself.
        LibEnv.screenWidth = Env.screenWidth;
        LibEnv.screenHeight = Env.screenHeight;
        LibEnv.deviceId = Env.deviceId;
        LibEnv.statusBarHeight = Env.statusBarHeight;
        LibEnv.packageName = Env.packageName;
        LibEnv.versionName = Env.versionName;
        LibEnv.versionCode = Env.versionCode;
        LibEnv.LOGIN_51200 = Env.LOGIN_51200;
        LibEnv.isFirstIn = Env.isFirstIn;
        LibEnv.deviceId = Env.deviceId;

        // Copied after Config.COUNTER_AREA is assigned above, so the lib module sees the same
        // value.
        LibConfig.COUNTER_AREA = Config.COUNTER_AREA;

        // LibEnv.context keeps the Context given to this instance, which for the singleton is the
        // one passed to the first getInstance call.
        LibEnv.context = mContext;
        LibEnv.hadBind = DalbeliaBrowser.hadBind;
        LibEnv.isDalbelia = true;
        // Video autoplay defaults to whatever isHighPerformanceDevice returns until a choice is
        // stored under setting_menu_state.
        Env.videoAutoPlay = PreferencesUtils.getPreference(mContext,
                "setting_menu_state", "video_auto_play", DeviceUtils.isHighPerformanceDevice());
        LibConfig.urlConfigMap = Config.getUrlConfigMap();
        // ClassConfig.classMap lets other modules open screens by string key without importing
        // them. Several keys point to the same class; for example ArticleActivity and
        // InformationArticleActivity both open NewArticleActivity. A later put with the same key
        // replaces the earlier class.
        ClassConfig.classMap.put("otherCenter", OtherInforCenterMainActivity.class);
        ClassConfig.classMap.put("LoginActivity", LoginActivity.class);
        ClassConfig.classMap.put("RegisterActivity", RegisterActivity.class);
        ClassConfig.classMap.put("SearchAppActivity", SearchAppActivity.class);
        // the forum module looks its search screen up under "SearchActivity"
        ClassConfig.classMap.put("SearchActivity", SearchAppActivity.class);
        ClassConfig.classMap.put("PriceDownDetailActivity", PriceDownDetailActivity.class);
        ClassConfig.classMap.put("InformationArticleActivity", NewArticleActivity.class);
        ClassConfig.classMap.put("CarSerialActivity", CarSerialActivity.class);
        ClassConfig.classMap.put("CarDiscountActivity", CarDiscountActivity.class);
        ClassConfig.classMap.put("CarModelParams", CarModelService.CarModelParams.class);
        ClassConfig.classMap.put("CarModelQueryPriceActivity", CarModelQueryPriceActivity.class);
        ClassConfig.classMap.put("CarModelService", CarModelService.class);
        ClassConfig.classMap.put("ModitynewActivity", ModitynewActivity.class);
        ClassConfig.classMap.put("FeedBackActivity", FeedBackActivity.class);
        ClassConfig.classMap.put("ArticleActivity", NewArticleActivity.class);
        ClassConfig.classMap.put("YoukuVideoActivity", YoukuVideoActivity.class);
        ClassConfig.classMap.put("LocationVideoActivity", NewVideoActivity.class);
        ClassConfig.classMap.put("InformationVedioActivity", InformationVedioActivity.class);
        ClassConfig.classMap.put("PublishCommentActivity", PublishCommentActivity.class);
        // The review draft box reopens a draft under this name (bbs ClassConfig.PUBLICCOMMENT_ACTIVITY).
        ClassConfig.classMap.put("PublishCommentActivityT", PublishCommentActivityT.class);
        ClassConfig.classMap.put("OtherPostMainActivity", OtherPostMainActivity.class);
        ClassConfig.classMap.put("FullScreenWebView3DActivity", FullScreenWebView3DActivity.class);
        ClassConfig.classMap.put("PullScreenWebViewActivityForFenqi", PullScreenWebViewActivityForFenqi.class);
        //小视频初始化
        LittleHttpManager.getInstance().init(mContext);
        // The same ext event id is handled in three cases: logged in with a user id passes the id
        // array and a user_id string; logged in with an empty id sends nothing; logged out sends
        // the event with all extra fields null.
        if (AccountUtils.isLogin()) {
            if (!TextUtils.isEmpty(AccountUtils.getUserId())) {
                Mofang.onExtEvent(mContext, 12794, "event", null, 0, new String[]{AccountUtils.getUserId()}, null,
                        "user_id =" + AccountUtils.getUserId());
            }
        } else {
            Mofang.onExtEvent(mContext, 12794, "event", null, 0, null, null,
                    null);
        }
        // Only the main process sets up logging, crash handling, network watching, floating window
        // config, the video module callbacks and the share hooks; other processes skip them.
        // initRongIM applies the same process check to the IM client.
        if (FentaraBrowser.isAppMainProcess) {
            //初始化xlog日志库
            initLog();
            LocalFocusManager.getInstance().init(mContext);
            /**
             * 直播生命周期管理初始化
             */
            LifeRecycleManager.getInstance().init(mContext);
            //异常捕捉
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
                    FentaraBrowser.sdName
            ));

            NetworkManager.getInstance().init(mContext);
            /**
             * 悬浮窗权限初始化
             */
            AppConfig.initialize(mContext);

            // Both listeners are installed only here, so outside the main process the video and
            // share modules get no app listener from this class.
            initAliVideoModule();
            initMFShareModule();
        }
        // Runs in every process, as the last step of initApplication.
        initWebView();
    }

    /**
     * Fires a GET for Urls.HOME_HEADER_FUNCTIONS with FORCE_NETWORK, sending the selected city id
     * (11 is the argument given to getSelectedCityId) and the app version. No callback is passed,
     * so nothing in this class uses the response.
     */
    private void initWebView() {
        Map<String, String> params = new HashMap<>();
        params.put("rid", LocationHelper.getSelectedCityId(11));
        params.put("v", Env.versionName);
        PCHttpManager.getInstance().asyncRequest(Urls.HOME_HEADER_FUNCTIONS, null, HttpManager.RequestType.FORCE_NETWORK
                , HttpManager.RequestMode.GET, Urls.HOME_HEADER_FUNCTIONS, null, params);
    }

    private void initLog() {
        // PLog.init failures are logged and swallowed, so startup continues without the logger.
        try {
            PLog.init(FentaraBrowser.context, true);
        } catch (Exception e) {
            Log.e("App工具", "xlog 初始化失败" + e);
        }


    }

    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     *
     * @param pid 进程的id
     * @return 返回进程的名字
     */
    public String getProcessName(int pid) {
        // reader is declared outside the try so that finally can close it whether readLine
        // succeeded or threw.
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the command line with NUL separators and no newline, so
            // readLine returns the whole content, or null when the file is empty.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes leading and trailing characters at or below U+0020, which covers
                // trailing NUL bytes.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; an empty file returns null from the readLine path above
        // instead.
        return null;
    }

    private void initAppSdDir() {
        // The avatar path is assigned even when storage is not mounted; only the directory
        // creation is skipped then. getExternalFilesDir can return null, and the File is then
        // built from the child path alone.
        CacheManager.userAvatar = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                FentaraBrowser.sdName + "/userAvatar");
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (!CacheManager.userAvatar.exists() || !CacheManager.userAvatar.isDirectory()) {
                //noinspection ResultOfMethodCallIgnored
                CacheManager.userAvatar.mkdirs();
            }
        }
    }

    /**
     * 获取屏幕宽高
     */
    private void initDisplayMetrics() {
        // Width comes from widthPixels only when the display rotation is 0; for any other rotation
        // it is taken from heightPixels. Height is taken from the other of the two values. The menu offsets
        // set after this call are derived from these two values.
        WindowManager windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        DisplayMetrics display = mContext.getApplicationContext().getResources().getDisplayMetrics();
        // Example: rotation 1 with widthPixels 2340 and heightPixels 1080 gives screenWidth 1080
        // and screenHeight 2340, the same as rotation 0 on a 1080 x 2340 portrait screen.
        Env.screenWidth = rotation == 0 ? display.widthPixels : display.heightPixels;
        Env.screenHeight = rotation == 0 ? display.heightPixels : display.widthPixels;
    }

    /**
     * 初始化附加到http请求中的头信息
     */
    private void initAdditionalHttpHeaders() {
        Env.additionalHttpHeaders = new HashMap<>();
        Env.additionalHttpHeaders.put("Accept-Encoding", "gzip");
        Env.additionalHttpHeaders.put("user-agent", "Example Mobile App");
        Env.additionalHttpHeaders.put("pc-agent", "Example Mobile App");
    }

    /**
     * 初始化视频模块的环境
     *
     * @param isProduct 是否正式环境
     */
    private void initAliVideo(boolean isProduct) {
        // Copies the platform, test flag and screen size into CommenEnv for the video library;
        // runs on the third worker thread, after initDisplayMetrics has filled Env.
        CommenEnv.platform = CommenEnv.DALBELIA;
        CommenEnv.ISTEST = EnvUtil.isTest;
        CommenEnv.screenWidth = Env.screenWidth;
        CommenEnv.screenHeight = Env.screenHeight;
        // Trace: a product build gives 4 whatever isTest says; a non-product build with isTest
        // gives 5; a non-product build without isTest gives 4.
        AliUrls.env = (!isProduct && EnvUtil.isTest) ? 5 : 4;
        // The video library has its own class map, so LoginActivity is registered there as well as
        // in ClassConfig.
        VideoClassConfig.classMap.put("LoginActivity", LoginActivity.class);
    }

    private void initAliVideoModule() {
        // Listener through which the video module calls back into the app for tracking, saving
        // images, share info, navigation and emoji text.
        AliVideoCommonModule.getInstance().setAliVideoModuleListener(new AliVideoCommonModule.AliVideoModuleListener() {

            @Override
            public void smallVideoTrack(JSONObject properties, String params, long videoId, long length, long duration) {

            }

            @Override
            public void smallVideoOperateContentTrack(JSONObject properties, String type, String params) {

            }

            @Override
            public void smallVideoDetailViewTrack(JSONObject properties) {

            }

            @Override
            public String saveBitmapToPhone(Bitmap bitmap, boolean notify) {
                // The file name is a name-based UUID of 'smallVideoCard_' plus the current millis,
                // so two saves in the same millisecond get the same name; the builder text is also
                // passed as the title.
                StringBuilder builder = new StringBuilder("smallVideoCard_");
                builder.append(System.currentTimeMillis());
                String name = UUID.nameUUIDFromBytes(builder.toString().getBytes()).toString() + ".jpg";
                return ImageUtils.insertImageByBitmapLocal(mContext, builder.toString(), bitmap, name, null, notify);
            }

            @Override
            public void requestSmallVideoShareInfo(String articleId, long authorId, AliVideoCommonModule.AliVideoModuleRequestCallBack back) {
                // An empty article id reports failure at once without a request; a null callback
                // is accepted on both paths and simply receives nothing.
                if (TextUtils.isEmpty(articleId)) {
                    if (back != null) {
                        back.onResult(false, null);
                    }
                    return;
                }
                LittleHttpManager.getInstance().smallVideoShareInfo(articleId, authorId, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.SmallVideoSHareDataResponse>() {
                    @Override
                    public void onResponse(boolean success, String message, LittleHttpResponse.SmallVideoSHareDataResponse iResponse) {
                        if (back == null) {
                            return;
                        }
                        // Success needs a response, code 200 and a data object; the card then
                        // carries the code image, dealer short name and serial names.
                        if ((iResponse != null) && (iResponse.code == 200) && (iResponse.data != null)) {
                            ShareCardBean shareCardBean = new ShareCardBean();
                            shareCardBean.codeBinary = iResponse.data.xcxCodeBinary;
                            shareCardBean.dealerShortName = iResponse.data.dealerShortName;
                            shareCardBean.serialNames = iResponse.data.serialNames;
                            back.onResult(true, shareCardBean);
                        } else {
                            back.onResult(false, null);
                        }
                    }
                });
            }

            @Override
            public void requestGreenVideoShareInfo(String code, String technician, AliVideoCommonModule.AliVideoModuleRequestCallBack aliVideoModuleRequestCallBack) {
                if (TextUtils.isEmpty(code)) {
                    if (aliVideoModuleRequestCallBack != null) {
                        aliVideoModuleRequestCallBack.onResult(false, null);
                    }
                    return;
                }
                LittleHttpManager.getInstance().greenVideoShareInfo(code, technician, (success, message, iResponse) -> {
                    if (aliVideoModuleRequestCallBack == null) {
                        return;
                    }
                    // Success requires status 1, the exact success message, a non-empty
                    // codeBinary, and bytes that BitmapFactory can decode into a bitmap; only the
                    // Base64 string is put in the card.
                    if ((iResponse != null) && (iResponse.status == 1) && "获取成功".equals(iResponse.msg) && !TextUtils.isEmpty(iResponse.codeBinary)) {
                        if (!TextUtils.isEmpty(iResponse.codeBinary)) {
                            byte[] data = Base64.decode(iResponse.codeBinary, Base64.DEFAULT);
                            if (BitmapFactory.decodeByteArray(data, 0, data.length) != null) {
                                ShareCardBean shareCardBean = new ShareCardBean();
                                shareCardBean.codeBinary = iResponse.codeBinary;
                                aliVideoModuleRequestCallBack.onResult(true, shareCardBean);
                            } else {
                                aliVideoModuleRequestCallBack.onResult(false, null);
                            }
                        } else {
                            aliVideoModuleRequestCallBack.onResult(false, null);
                        }
                    } else {
                        aliVideoModuleRequestCallBack.onResult(false, null);
                    }
                });
            }

            @Override
            public void gotoIm(Activity activity, GoldDataBean dataBean, GoldenSalesBean salesBean) {
                UIHelper.startIMActivity(activity, dataBean, salesBean);
            }

            @Override
            public void toSingleLivingRoom(Context context, int roomId) {
                // roomId is passed as its decimal string.
                UIHelper.startSinglePortraitLiveActivity(context, String.valueOf(roomId));
            }

            @Override
            public void hjVideoToCanPeiPage(Activity activity, Bundle bundle) {
                IntentUtils.startActivity(activity, CarParameterOverActivity.class, bundle);

            }

            @Override
            public void hjVideoToCarSerial(Activity activity, Bundle bundle) {
                IntentUtils.startActivity(activity, CarSerialActivity.class, bundle);
            }

            @Override
            public void requestArticleVideoShareInfo(String id, AliVideoCommonModule.AliVideoModuleRequestCallBack aliVideoModuleRequestCallBack) {
                if (TextUtils.isEmpty(id)) {
                    if (aliVideoModuleRequestCallBack != null) {
                        aliVideoModuleRequestCallBack.onResult(false, null);
                    }
                    return;
                }
                LittleHttpManager.getInstance().articleVideoShareInfo(id, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.SmallVideoSHareDataResponse>() {
                    @Override
                    public void onResponse(boolean success, String message, LittleHttpResponse.SmallVideoSHareDataResponse iResponse) {
                        if (aliVideoModuleRequestCallBack == null) {
                            return;
                        }
                        // Uses the same success test as the small-video share info, code 200 with
                        // data; this card also fills the cover, author, title and serial picture.
                        if ((iResponse != null) && (iResponse.code == 200) && (iResponse.data != null)) {
                            ShareCardBean shareCardBean = new ShareCardBean();
                            shareCardBean.codeBinary = iResponse.data.codeBinary;
                            shareCardBean.serialNames = iResponse.data.serialNames;
                            shareCardBean.serialBaiPic = iResponse.data.serialBaiPic;
                            shareCardBean.authorName = iResponse.data.authorName;
                            shareCardBean.cover = iResponse.data.cover;
                            shareCardBean.serialBaiPic = iResponse.data.serialBaiPic;
                            shareCardBean.title = iResponse.data.title;
                            aliVideoModuleRequestCallBack.onResult(true, shareCardBean);
                        } else {
                            aliVideoModuleRequestCallBack.onResult(false, null);
                        }
                    }
                });
            }

            @Override
            public void transEmojiStr(Context context, String inputEmojiText, AliVideoCommonModule.EmojiTransCallBack callBack) {
                //表情转换
                if (!TextUtils.isEmpty(inputEmojiText)) {
                    // Nothing is sent to the callback when the input is empty or the parser
                    // returns null, so callers get no result in those cases.
                    CharSequence ss = AutoSmileyParser.replace(context, inputEmojiText);
                    if (ss != null && callBack != null) {
                        callBack.onResult(ss);
                    }
                }
            }

            @Override
            public void toPriceActivity(Activity context, Object clickData) {
                if (clickData instanceof LittleArticleListData.RelateBean) {
                    LittleArticleListData.RelateBean dataBean = (LittleArticleListData.RelateBean) clickData;
                    CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                    // sellStatus picks the screen: 1 or 3 opens the price query with entry id
                    // 1285, and 4 opens the test-drive booking with entry id 1293. For any other
                    // value no screen opens, but the map is still posted with only the page,
                    // model, series and dealer keys.
                    int sellStatus = dataBean.getSellStatus();
                    Map<String, String> clickEvent = new HashMap<>();
                    clickEvent.put("dalbelia_page_name", "示例号短视频播放页");
                    clickEvent.put("dalbelia_model_id", "-1");
                    clickEvent.put("dalbelia_series_id", String.valueOf(dataBean.getSerialId()));
                    clickEvent.put("dalbelia_dealer_id", "-1");
                    if (sellStatus == 1 ||
                            sellStatus == 3) {
                        clickEvent.put("eventName", "DalbeLiaGetlowPriceClick");
                        clickEvent.put("dalbelia_source", "询底价");
                        carModelParams.setEntryId("1285");
                        carModelParams.setCarSerialId(String.valueOf(dataBean.getSerialId()))
                                .setCarModelPhoto(dataBean.getSerialBaiPic())
                                .setCls(CarModelQueryPriceActivity.class)
                                .setCarSerialName(dataBean.getSerialName());
                        CarModelService.toCarModelQueryPriceActivity(context, carModelParams, "");
                    } else if (sellStatus == 4) {
                        clickEvent.put("dalbelia_source", "预约试驾");
                        clickEvent.put("eventName", "DalbeLiaBookTestDriveClick");
                        carModelParams.setEntryId("1293");
                        carModelParams.setCarSerialId(String.valueOf(dataBean.getSerialId()))
                                .setCarModelPhoto(dataBean.getSerialBaiPic())
                                .setCls(CarModelReserveDriveActivity.class)
                                .setCarSerialName(dataBean.getSerialName());
                        CarModelService.toCarModelReserveDriveActivity(context, carModelParams);
                    }
                    SensorsExtKt.toSensorPost(clickEvent);
                }
            }

            @Override
            @Deprecated
            public void requestPhotoPermission(Activity activity) {

            }

            @Override
            @Deprecated
            public void requestPermission(Activity activity) {
            }
        });
    }

    private void initMFShareModule() {
        MFSnsShareModule.getInstance().setMFSnsShareModuleListener(new MFSnsShareModule.MFSnsShareModuleListener() {
            @Override
            public void moFangOnResume(Activity activity, String s, int i) {
                // Forwards page resume and pause from the share module to Mofang; after onResume,
                // the int is sent as the id of a page ext event.
                Mofang.onResume(activity, s);
                Mofang.onExtEvent(activity, i, "page", null, 0, null, null, null);
            }

            @Override
            public void moFangOnPause(Activity activity) {
                Mofang.onPause(activity);
            }
        });
    }


    /**
     * (组合同步)
     */
    public static void sensorPushData(Context context) {
        // Logged-in users first get their login info tracked. In both branches the push id is
        // appended to the push_getui_id profile list only when both ids are non-null. Example:
        // sensors id 'a1' and client id 'c9' give 'a1:c9'.
        if (AccountUtils.isLogin()) {
            SensorsUtil.trackLoginInfo(AccountUtils.getLoginAccount());
            if (Env.getSensorsId() != null && PushManager.getInstance().getClientid(context) != null) {
                String pushId = Env.getSensorsId() + ":" + PushManager.getInstance().getClientid(context);//组合推送id
                LogUtilKt.log("FFB-->神策id和推送id1", pushId);
                SensorsDataAPI.sharedInstance().profileAppend("push_getui_id", pushId);
            }
        } else {
            if (Env.getSensorsId() != null && PushManager.getInstance().getClientid(context) != null) {
                String pushId = Env.getSensorsId() + ":" + PushManager.getInstance().getClientid(context);//组合推送id
                LogUtilKt.log("FFB-->神策id和推送id2", pushId);
                SensorsDataAPI.sharedInstance().profileAppend("push_getui_id", pushId);
            }
        }

    }

    public static void sensorData(boolean abtestswitch, Context context) {
        Log.d("神策问题", "initApplication: " + "---abtest:");
        // A/B testing is set up first, then super properties that Sensors attaches to later
        // events, then the install event, then the user profile. Each block has its own try, so a
        // failure in one does not stop the next.
        DogCat.INSTANCE.initABTest(abtestswitch);
        Account account = null;
        try {
            account = AccountUtils.getLoginAccount();
            JSONObject superProperties = new JSONObject();
            superProperties.put("dalbelia_platform_type", "Android");
            superProperties.put("dalbelia_production_name", "示例汽车网APP");
            // Without a logged-in account the VIP level is sent as an empty string.
            superProperties.put("dalbelia_vip_level", account != null ? account.getLevel() : "");
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject properties = new JSONObject();
            // DownloadChannel reuses the channel from WalleChannelReader, and the install event is
            // reported through trackInstallation.
            properties.put("DownloadChannel", WalleChannelReader.getChannel(context));
            Log.d("安装渠道", "sensorData: ---->" + " " + WalleChannelReader.getChannel(context));//美团渠道检测sdk
            /** 安装事件*/
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            Log.d("安装渠道", "sensorData: ---->" + " " + "报错 ");
            e.printStackTrace();
        }


        try {
            JSONObject dalbeliaProfileSet = new JSONObject();
            dalbeliaProfileSet.put("dalbelia_push_authorized", PushStatusUtils.isNotificationEnabled(context));//是否开启推送
            dalbeliaProfileSet.put("mofang_id", Mofang.getDevId(context));//魔方ID
            // Install time reads install_date_long from MFStatInfo with 0 as the default and
            // formats it with getFormatTime.
            dalbeliaProfileSet.put("dalbelia_startup_first_time", getFormatTime(MFStatInfo.getLong("install_date_long", 0)));//安装日期（事件时间类型）
            // Register time is added only for a logged-in user; the phone is added only when an
            // account exists and its bound number is non-empty.
            if (AccountUtils.isLogin()) {
                //注册时间类型
                dalbeliaProfileSet.put("dalbelia_register_time", getFormatTime(AccountUtils.getLoginAccount().getRegisterAt()));
                Log.e("dalbelia_register_time 3 ", "时间：" + getFormatTime(AccountUtils.getLoginAccount().getRegisterAt()));
            }
            if (account != null && !TextUtils.isEmpty(account.getBindPhoneNum())) {
                dalbeliaProfileSet.put("phone", account.getBindPhoneNum());//手机号字段
            }
            SensorsDataAPI.sharedInstance().profileSet(dalbeliaProfileSet);
            // Fragment page views are turned on, while Glide's SupportRequestManagerFragment is
            // excluded from auto tracking.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
            SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(SupportRequestManagerFragment.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsDataAfterRegister() {
        try {
            // Profile update after registration. When no account is loaded yet, the register time
            // falls back to the current time. Any exception is printed and the profile is not
            // sent.
            Application application = ContextHelper.application;
            Account loginAccount = AccountUtils.getLoginAccount();
            JSONObject dalbeliaProfileSet = new JSONObject();
            dalbeliaProfileSet.put("dalbelia_push_authorized", PushStatusUtils.isNotificationEnabled(application));//是否开启推送
            dalbeliaProfileSet.put("mofang_id", Mofang.getDevId(application));//魔方ID
            String registerTime = getFormatTime(System.currentTimeMillis());
            //注册时间类型
            dalbeliaProfileSet.put("dalbelia_register_time", loginAccount != null ? getFormatTime(loginAccount.getRegisterAt()) : registerTime);
            if (loginAccount != null && !TextUtils.isEmpty(loginAccount.getBindPhoneNum()))
                dalbeliaProfileSet.put("phone", loginAccount.getBindPhoneNum());//手机号字段
            SensorsDataAPI.sharedInstance().profileSet(dalbeliaProfileSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRongIM(boolean isProduct) {
        // The IM app key depends only on isProduct.
        Env.IM_APPKEY = isProduct ? "YOUR_RONGIM_APPKEY" : "YOUR_RONGIM_TEST_APPKEY";
        if (FentaraBrowser.isAppMainProcess) {
            // IM init is posted to the UI thread and only in the main process, while the keyboard
            // default below is written in every process.
            ContextHelper.INSTANCE.runOnUiThread(() -> RongImManager.getInstants().init(mContext.getApplicationContext(), Env.IM_APPKEY));
        }
        try {
            // A stored height of 0 or less, including a missing key read with the 0 default, is
            // replaced by the fixed default 835, so later readers get a positive value.
            int height = PreferencesUtils.getPreference(mContext.getApplicationContext(), "keyboard.common", "sp.key.keyboard.height", 0);
            if (height <= 0) {
                PreferencesUtil.setPreferences(mContext.getApplicationContext(), "keyboard.common", "sp.key.keyboard.height", 835);
            }
        } catch (Exception e) {
            PLog.i("lgy", "init.keybord.height.err");
            e.printStackTrace();
        }
    }

    public static String getFormatTime(long time) {
        // Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone with a
        // 24-hour clock. A new formatter is made on each call, so callers on different threads
        // share no formatter state.
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
