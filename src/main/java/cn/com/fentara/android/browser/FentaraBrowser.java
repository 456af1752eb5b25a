/*
 * Starts the app process: onCreate works out whether this is the main process, then sets up HTTP,
 * image loading, two SQLite helpers, screen sizes and storage folders, and publishes the results
 * in static fields of Env and LibEnv for the rest of the app to read. Order matters: version info
 * is read before it goes into the HTTP headers, display metrics are measured before width and
 * height are swapped into portrait order and used for menu offsets, and sdName and schema are read
 * partway through. An activity lifecycle callback and a background listener then track the current
 * activity and whether the main tab activity was paused and resumed, and they refresh session
 * state when the app comes back to the foreground. The static context, set first, backs
 * getAndroidIdFromPreferences, isForeground and getStatusBarHeight.
 */
package cn.com.fentara.android.browser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.SessionManager;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.dao.FreedomDBHelper;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ActivityUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.JsUtils;
import cn.com.fentara.android.browser.utils.ProcessUtils;
import cn.com.fentara.android.browser.utils.RegionUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.TestActivityManager;
import cn.com.fentara.android.browser.utils.UpdateOnlineConfig;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.MFNetSpeedMonitor;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.util.MFActivityLifecycleCallbacks;
import com.velrelin.android.basic.util.MFURLUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FentaraBrowser extends Application
{
    public static boolean isDalbelia = false;
    /**
     * URI scheme handed to AppUriJumpUtils.init in onCreate; it is written through setSchema and
     * must hold its value before that call.
     */
    public static String  schema;
    /**
     * Folder name under external storage for the avatar and gif folders. initAppSdDir and onCreate
     * read it, and onCreate copies it into Env.sdName, so it has to be set before they run.
     */
    public static String  sdName;

    /** Whether this process is the app's main process (set at the start of onCreate). */
    public static boolean isAppMainProcess = true;
    /** Set by ApplicationInitUtil when the device looks like an emulator or is below the minimum version. */
    public static boolean isEmulator = false;

    /**
     * Set to this Application at the start of onCreate. Until then getAndroidIdFromPreferences
     * returns an empty string.
     */
    public static Context        context;

    /**
     * True when the activity resumed most recently is the main tab activity; it is rewritten on
     * every resume.
     */
    public static boolean        mMainOnResumed;
    /**
     * True when the activity paused most recently was the main tab activity. Android pauses the
     * leaving activity before it resumes the next one, so onActivityResumed sees this value for
     * the activity that was just left.
     */
    public static boolean        mMainOnPaused;

    public static int hadBind = 0;
    /**
     * Read once in onCreate from the switch_show_newyear_icon preferences; Env.switchShowIcon is
     * the fallback when nothing is stored.
     */
    public static int iconCode;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before anything else because isForeground, getStatusBarHeight and
        // getAndroidIdFromPreferences all go through the static context.
        context = this;
        try
        {
            isAppMainProcess = ProcessUtils.isAppMainProcess(this);
        }
        catch (RuntimeException e)
        {
            // The process name could not be read; this is taken as the main process.
            isAppMainProcess = true;
        }
        if (Build.VERSION.SDK_INT >= 24)
        {
            //获取Stricktmode策略构建者
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            //修改Stricktmode策略
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        iconCode = PreferencesUtils.getPreference(this, "switch_show_newyear_icon", Env.SWITCHSHOWICON,
                Env.switchShowIcon);

        List<String> camPackages = new ArrayList<String>();
        camPackages.add("cn.com.dalbelia.android.browser.pushservice");

        // Applying a freshly defaulted Configuration resets these resources, including a font
        // scale of 1, so the system font size setting does not enlarge text loaded through them.
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        SDKInitializer.initialize(getApplicationContext());
        initUm();
        configShare();

        // Must run before the Version header is built below, because it fills Env.versionName,
        // Env.versionCode and Env.packageName.
        getAppVersionInfor();

        // Strips the beta marker from the version that is shown and sent, e.g. 4.1.2.Beta becomes
        // 4.1.2. The null check covers a failed package lookup in getAppVersionInfor, which leaves
        // versionName unset.
        if (Env.versionName != null && Env.versionName.contains("Beta"))
        {
            Env.versionName = Env.versionName.replace(".Beta", "");
        }

        String bbspath = "i6.cdn-one.example";
        // Hosts passed to setHttpCDNEnable, together with the preference key that switches it. The
        // list is built here and not kept anywhere else in this class.
        ArrayList<String> dnsdomainList = new ArrayList<>();
        dnsdomainList.add(bbspath);
        dnsdomainList.add("img0.site-a.example");
        dnsdomainList.add("hj.site-a.example");
        dnsdomainList.add("mdata.site-a.example");
        dnsdomainList.add("m.site-a.example");
        dnsdomainList.add("club.site-a.example");
        dnsdomainList.add("ad-analysis.site-b.example");
        dnsdomainList.add("www.site-b.example");
        dnsdomainList.add("live.site-a.example");
        dnsdomainList.add("v.site-a.example");
        dnsdomainList.add("whois.site-b.example");
        dnsdomainList.add("mrobot.site-a.example");
        dnsdomainList.add("img.site-b.example");
        dnsdomainList.add("upc.site-a.example");
        dnsdomainList.add("bbs.site-a.example");
        dnsdomainList.add("cmt.site-a.example");
        dnsdomainList.add("survey.site-a.example");
        dnsdomainList.add("bip.site-a.example");
        dnsdomainList.add("task.site-a.example");
        dnsdomainList.add("passport3.site-a.example");

        // Passed as the default headers through setHeaders, so Version carries the version name
        // after the beta marker has been trimmed above.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Version", Env.versionName);
        headers.put("App", "DALBELIA_INFO_ANDR");
        new HttpManager.Builder(this).setHttpCDNEnable(true, dnsdomainList, "dalbelia_android_httpdns_switch_new")
                .setHttps(true).setHeaders(headers).setTimeOut(40, 40, 40).setExecuteNewDomain(true)
                .setPreloadUrl(Urls.AD_PRELOAD_URL).build();

        // Reads sdName, so sdName must already be set; it creates the avatar folder only when
        // external storage is mounted.
        initAppSdDir();

        Mofang.showPermission = false;
        Mofang.init(getApplicationContext());
        Mofang.setDebugEnable(false);
        // Env.deviceId depends on Mofang.init having run just above.
        Env.deviceId = Mofang.getDevId(getApplicationContext());

        Env.RANDOM_RESULT = RandomBbsUtils.init(getApplicationContext());

        // The timeouts are set on the built config before ImageLoader.init receives it.
        ImageLoaderConfig config2 = (new ImageLoaderConfig.Builder()).build();
        config2.setConnectTimeout(10000);
        config2.setReadTimeout(10000);
        ImageLoader.init(this,config2);

        String tempStr = SettingSaveUtil.getUserAvatarUrl(getApplicationContext());
        if (!TextUtils.isEmpty(tempStr))
        {
            // 替换头像地址中的时间戳
            String tempReplace = tempStr;
            // Drops everything from the first question mark and then appends the current time in
            // milliseconds. For example, a.jpg?100 becomes a.jpg?<now>, and a URL without a
            // question mark simply gets the suffix. The saved avatar URL therefore changes on
            // every launch.
            int endIndex = tempStr.indexOf("?");
            if (endIndex >= 0)
            {
                tempReplace = tempStr.substring(0, endIndex);
            }
            tempReplace = tempReplace + "?" + System.currentTimeMillis();
            SettingSaveUtil.saveUserAvatarUrl(getApplicationContext(), tempReplace);
        }

        UpdateOnlineConfig.updateAppCfg(this);
        UpdateOnlineConfig.updateUserInfo(this);

        InitUtils.initPreloadConfig();

        // One helper instance is assigned to both LibEnv and Env, so the library module and the
        // app share it. It receives two schema scripts, and the second holds a subset of the first
        // script's tables. Because every statement uses CREATE TABLE IF NOT EXISTS, running either
        // script against a database that already has some of the tables does not fail.
        LibEnv.dbHelper = Env.dbHelper = new FreedomDBHelper(FentaraBrowser.this, 404, "FentaraBrowser.db",
                "CREATE TABLE IF NOT EXISTS channel_data (    id INTEGER PRIMARY KEY,    channel_id INTEGER,     channel_name TEXT,     channel_order REAL,     channel_display TEXT,     channel_advert INTEGER,     channel_type TEXT );CREATE TABLE IF NOT EXISTS vote_data (    id INTEGER PRIMARY KEY,     vote_id INTEGER,     option_a INTEGER,     option_b INTEGER,    has_vote INTEGER);CREATE TABLE IF NOT EXISTS gif_comment_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     comment TEXT);CREATE TABLE IF NOT EXISTS gif_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     isOpen INTEGER,     danmu_count INTEGER);CREATE TABLE IF NOT EXISTS isshow_table (    id INTEGER PRIMARY KEY,     taskID INTEGER,     isshow INTEGER );CREATE TABLE IF NOT EXISTS comment_table (    id INTEGER PRIMARY KEY,     comment_id TEXT,     comment_date TEXT,     voteId INTEGER,     atAuthor INTEGER );CREATE TABLE IF NOT EXISTS carvs_table (    id INTEGER PRIMARY KEY,     carmodel_id TEXT,     serial_id TEXT,     isdelete INTEGER,     photo TEXT,     selected INTEGER,     title TEXT );CREATE TABLE IF NOT EXISTS login_table (    id INTEGER PRIMARY KEY,     login_count INTEGER,     login_has INTEGER );CREATE TABLE IF NOT EXISTS carserial_subcribe_order (order_serial_id INTEGER PRIMARY KEY,information_order  INTEGER,forum_order INTEGER,promote_order INTEGER);CREATE TABLE IF NOT EXISTS car_serial_subscribe_data (    id INTEGER PRIMARY KEY,     serial_id TEXT UNIQUE,     serial_name TEXT,     serial_image TEXT,     serial_price TEXT,     ai_car_id TEXT,     serial_recommend INTEGER,     serial_sync INTEGER,     serial_onkey_label TEXT);CREATE TABLE IF NOT EXISTS user_activity_data (  id INTEGER PRIMARY KEY,     event TEXT);CREATE TABLE IF NOT EXISTS up_down_data (    id INTEGER PRIMARY KEY,     content_id TEXT,     have_up NUMERIC,     have_down NUMERIC,     type NUMERIC );CREATE TABLE IF NOT EXISTS carowner_comment_table(    id INTEGER PRIMARY KEY,     carModel_name   TEXT,     carModel_id   TEXT,    carSerial_name    TEXT ,    carSerial_id   TEXT ,    car_price      TEXT,    car_buytime   TEXT,     car_buytimeDesc   TEXT,     car_buyplace   TEXT ,    regionId       TEXT ,    car_dealer     TEXT,    car_dealerId     TEXT,    car_oil       TEXT,    car_range     TEXT,    car_advantage  TEXT,    car_weakness  TEXT,    car_appear_content TEXT,    car_appear_score  TEXT,    car_trim_content  TEXT,    car_trim_score  TEXT,    car_space_content  TEXT,    car_space_score TEXT,    car_configure_content  TEXT,    car_configure_score TEXT,    car_power_content  TEXT,    car_power_score TEXT,    car_control_content  TEXT,    car_control_score TEXT,    car_oil_content  TEXT,    car_oil_score TEXT,    car_confor_content  TEXT,    car_confor_score  TEXT,    photo_url  TEXT,    teizhi  TEXT,    totalNum  TEXT,    isDDS  TEXT,    modify_time TEXT);CREATE TABLE IF NOT EXISTS user_favorites_data (    id INTEGER PRIMARY KEY,     url TEXT,     org_url TEXT,     org_id TEXT UNIQUE,     favorate_id TEXT,     serial_title TEXT,     serial_id TEXT,     title TEXT,     price TEXT,     kind TEXT,     syntag INTEGER,    time NUMERIC,     supportNum TEXT,     opposeNum TEXT,     channelId TEXT,     channnelName TEXT,     type INTEGER,     author TEXT,     icon TEXT,     publishDate TEXT,     commentCount TEXT,     mediaType INTEGER,     duration TEXT,     collectTime INTEGER,     pick INTEGER,     pick1 INTEGER);CREATE TABLE IF NOT EXISTS read_history_data (    id INTEGER PRIMARY KEY,     read_type INTEGER,     read_id INTEGER,     read_flag INTEGER,     extra TEXT,    read_title NVARCHAR(255),     read_url NVARCHAR(255),     read_time NUMERIC ,    serialphoto TEXT );CREATE TABLE IF NOT EXISTS survey_data (    id INTEGER PRIMARY KEY,     count INTEGER,     time INTEGER );CREATE TABLE IF NOT EXISTS dustbin_send_table (    id INTEGER PRIMARY KEY,     post_type INTEGER,     send_type INTEGER,     show_tip INTEGER,     topic_id TEXT,     forum_id TEXT,     floor_id TEXT,     title TEXT,     content TEXT,     modify_time TEXT,     forum_name TEXT,     expire1 TEXT,     expire2 TEXT,     expire3 TEXT );CREATE TABLE IF NOT EXISTS post_favourate_detail_table (id INTEGER PRIMARY KEY,org_id TEXT,post_readnum  INTEGER,post_replynum INTEGER,post_lastReplyTimeStamp INTEGER,post_haspic INTEGER,post_author TEXT,post_flag TEXT);",
                "CREATE TABLE IF NOT EXISTS vote_data (    id INTEGER PRIMARY KEY,     vote_id INTEGER,     option_a INTEGER,     option_b INTEGER,    has_vote INTEGER);CREATE TABLE IF NOT EXISTS gif_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     isOpen INTEGER,     danmu_count INTEGER);CREATE TABLE IF NOT EXISTS isshow_table (    id INTEGER PRIMARY KEY,     taskID INTEGER,     isshow INTEGER );CREATE TABLE IF NOT EXISTS carvs_table (    id INTEGER PRIMARY KEY,     carmodel_id TEXT,     serial_id TEXT,     isdelete INTEGER,     photo TEXT,     selected INTEGER,     title TEXT );CREATE TABLE IF NOT EXISTS login_table (    id INTEGER PRIMARY KEY,     login_count INTEGER,    login_has INTEGER );CREATE TABLE IF NOT EXISTS comment_table (    id INTEGER PRIMARY KEY,     comment_id TEXT,     comment_date TEXT,     voteId INTEGER,     atAuthor INTEGER );CREATE TABLE IF NOT EXISTS survey_data (    id INTEGER PRIMARY KEY,     count INTEGER,     time INTEGER );CREATE TABLE IF NOT EXISTS dustbin_send_table (    id INTEGER PRIMARY KEY,     post_type INTEGER,     send_type INTEGER,     show_tip INTEGER,     topic_id TEXT,     forum_id TEXT,     floor_id TEXT,     title TEXT,     content TEXT,     modify_time TEXT,     forum_name TEXT,     expire1 TEXT,     expire2 TEXT,     expire3 TEXT );");
        // The same two scripts are used again for a second file, freedom.db. Its version comes
        // from FreedomDBHelper.DB_VERSION instead of a literal, and one instance is again shared
        // by Env and LibEnv.
        LibEnv.freedomDbHelper = Env.freedomDbHelper = new FreedomDBHelper(FentaraBrowser.this, FreedomDBHelper.DB_VERSION, "freedom.db",
                "CREATE TABLE IF NOT EXISTS channel_data (    id INTEGER PRIMARY KEY,    channel_id INTEGER,     channel_name TEXT,     channel_order REAL,     channel_display TEXT,     channel_advert INTEGER,     channel_type TEXT );CREATE TABLE IF NOT EXISTS vote_data (    id INTEGER PRIMARY KEY,     vote_id INTEGER,     option_a INTEGER,     option_b INTEGER,    has_vote INTEGER);CREATE TABLE IF NOT EXISTS gif_comment_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     comment TEXT);CREATE TABLE IF NOT EXISTS gif_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     isOpen INTEGER,     danmu_count INTEGER);CREATE TABLE IF NOT EXISTS isshow_table (    id INTEGER PRIMARY KEY,     taskID INTEGER,     isshow INTEGER );CREATE TABLE IF NOT EXISTS comment_table (    id INTEGER PRIMARY KEY,     comment_id TEXT,     comment_date TEXT,     voteId INTEGER,     atAuthor INTEGER );CREATE TABLE IF NOT EXISTS carvs_table (    id INTEGER PRIMARY KEY,     carmodel_id TEXT,     serial_id TEXT,     isdelete INTEGER,     photo TEXT,     selected INTEGER,     title TEXT );CREATE TABLE IF NOT EXISTS login_table (    id INTEGER PRIMARY KEY,     login_count INTEGER,     login_has INTEGER );CREATE TABLE IF NOT EXISTS carserial_subcribe_order (order_serial_id INTEGER PRIMARY KEY,information_order  INTEGER,forum_order INTEGER,promote_order INTEGER);CREATE TABLE IF NOT EXISTS car_serial_subscribe_data (    id INTEGER PRIMARY KEY,     serial_id TEXT UNIQUE,     serial_name TEXT,     serial_image TEXT,     serial_price TEXT,     ai_car_id TEXT,     serial_recommend INTEGER,     serial_sync INTEGER,     serial_onkey_label TEXT);CREATE TABLE IF NOT EXISTS user_activity_data (  id INTEGER PRIMARY KEY,     event TEXT);CREATE TABLE IF NOT EXISTS up_down_data (    id INTEGER PRIMARY KEY,     content_id TEXT,     have_up NUMERIC,     have_down NUMERIC,     type NUMERIC );CREATE TABLE IF NOT EXISTS carowner_comment_table(    id INTEGER PRIMARY KEY,     carModel_name   TEXT,     carModel_id   TEXT,    carSerial_name    TEXT ,    carSerial_id   TEXT ,    car_price      TEXT,    car_buytime   TEXT,     car_buytimeDesc   TEXT,     car_buyplace   TEXT ,    regionId       TEXT ,    car_dealer     TEXT,    car_dealerId     TEXT,    car_oil       TEXT,    car_range     TEXT,    car_advantage  TEXT,    car_weakness  TEXT,    car_appear_content TEXT,    car_appear_score  TEXT,    car_trim_content  TEXT,    car_trim_score  TEXT,    car_space_content  TEXT,    car_space_score TEXT,    car_configure_content  TEXT,    car_configure_score TEXT,    car_power_content  TEXT,    car_power_score TEXT,    car_control_content  TEXT,    car_control_score TEXT,    car_oil_content  TEXT,    car_oil_score TEXT,    car_confor_content  TEXT,    car_confor_score  TEXT,    photo_url  TEXT,    teizhi  TEXT,    totalNum  TEXT,    isDDS  TEXT,    modify_time TEXT);CREATE TABLE IF NOT EXISTS user_favorites_data (    id INTEGER PRIMARY KEY,     url TEXT,     org_url TEXT,     org_id TEXT UNIQUE,     favorate_id TEXT,     serial_title TEXT,     serial_id TEXT,     title TEXT,     price TEXT,     kind TEXT,     syntag INTEGER,    time NUMERIC,     supportNum TEXT,     opposeNum TEXT,     channelId TEXT,     channnelName TEXT,     type INTEGER,     author TEXT,     icon TEXT,     publishDate TEXT,     commentCount TEXT,     mediaType INTEGER,     duration TEXT,     collectTime INTEGER,     pick INTEGER,     pick1 INTEGER);CREATE TABLE IF NOT EXISTS read_history_data (    id INTEGER PRIMARY KEY,     read_type INTEGER,     read_id INTEGER,     read_flag INTEGER,     extra TEXT,    read_title NVARCHAR(255),     read_url NVARCHAR(255),     read_time NUMERIC ,    serialphoto TEXT );CREATE TABLE IF NOT EXISTS survey_data (    id INTEGER PRIMARY KEY,     count INTEGER,     time INTEGER );CREATE TABLE IF NOT EXISTS dustbin_send_table (    id INTEGER PRIMARY KEY,     post_type INTEGER,     send_type INTEGER,     show_tip INTEGER,     topic_id TEXT,     forum_id TEXT,     floor_id TEXT,     title TEXT,     content TEXT,     modify_time TEXT,     forum_name TEXT,     expire1 TEXT,     expire2 TEXT,     expire3 TEXT );CREATE TABLE IF NOT EXISTS post_favourate_detail_table (id INTEGER PRIMARY KEY,org_id TEXT,post_readnum  INTEGER,post_replynum INTEGER,post_lastReplyTimeStamp INTEGER,post_haspic INTEGER,post_author TEXT,post_flag TEXT);",
                "CREATE TABLE IF NOT EXISTS vote_data (    id INTEGER PRIMARY KEY,     vote_id INTEGER,     option_a INTEGER,     option_b INTEGER,    has_vote INTEGER);CREATE TABLE IF NOT EXISTS gif_data (  id INTEGER PRIMARY KEY,     gif_url TEXT,     isOpen INTEGER,     danmu_count INTEGER);CREATE TABLE IF NOT EXISTS isshow_table (    id INTEGER PRIMARY KEY,     taskID INTEGER,     isshow INTEGER );CREATE TABLE IF NOT EXISTS carvs_table (    id INTEGER PRIMARY KEY,     carmodel_id TEXT,     serial_id TEXT,     isdelete INTEGER,     photo TEXT,     selected INTEGER,     title TEXT );CREATE TABLE IF NOT EXISTS login_table (    id INTEGER PRIMARY KEY,     login_count INTEGER,    login_has INTEGER );CREATE TABLE IF NOT EXISTS comment_table (    id INTEGER PRIMARY KEY,     comment_id TEXT,     comment_date TEXT,     voteId INTEGER,     atAuthor INTEGER );CREATE TABLE IF NOT EXISTS survey_data (    id INTEGER PRIMARY KEY,     count INTEGER,     time INTEGER );CREATE TABLE IF NOT EXISTS dustbin_send_table (    id INTEGER PRIMARY KEY,     post_type INTEGER,     send_type INTEGER,     show_tip INTEGER,     topic_id TEXT,     forum_id TEXT,     floor_id TEXT,     title TEXT,     content TEXT,     modify_time TEXT,     forum_name TEXT,     expire1 TEXT,     expire2 TEXT,     expire3 TEXT );");

        try
        {
            // Reads the MOFANG_APPKEY meta-data entry from the manifest. A missing entry yields an
            // empty string for both keys, and a failed lookup leaves both keys as they were.
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Env.mofang_appkey = appInfo.metaData.getString("MOFANG_APPKEY", "");
            LibEnv.mofang_appkey = appInfo.metaData.getString("MOFANG_APPKEY", "");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        Env.getPostState = SettingSaveUtil.getPostgetSate(this);
        Env.postShowSate = SettingSaveUtil.getPostShowSate(this);
        Env.newFunctio = SettingSaveUtil.getNewFunction(this);

        // Measures first, then initScreenParams swaps the values when needed so that screenWidth
        // never exceeds screenHeight. Everything below that uses them sees portrait values.
        initDisplayMetrics();
        initScreenParams();

        Env.sdName = sdName;

        // The menu sizes come from portrait integer division. With a 1080 by 1920 screen,
        // lefMenuOffset is 360, rightMenuOffset is 216 and leftMenuHeight is 213, since 1920 / 9
        // truncates from 213.33.
        Env.statusBarHeight = getStatusBarHeight();
        Env.lefMenuOffset = Env.screenWidth / 3;
        Env.rightMenuOffset = Env.screenWidth / 5;
        Env.leftMenuHeight = Env.screenHeight / 9;

        // The crop folder uses the fixed name dalbelia instead of sdName.
        Env.cropFileDir = new File(Environment.getExternalStorageDirectory(), "dalbelia/cropfile");
        if (!Env.cropFileDir.exists() || !Env.cropFileDir.isDirectory())
        {
            Env.cropFileDir.deleteOnExit();
            Env.cropFileDir.mkdirs();
        }

        // Same path as CacheManager.userAvatar from initAppSdDir. Here it is created without the
        // storage-mounted check used there.
        Env.AdvertCachePath = new File(Environment.getExternalStorageDirectory(), sdName + "/userAvatar");
        if (!Env.AdvertCachePath.exists() || !Env.AdvertCachePath.isDirectory())
        {
            Env.AdvertCachePath.mkdirs();
        }

        Env.gifPath = new File(Environment.getExternalStorageDirectory(), sdName + "/gif");
        if(!Env.gifPath.exists())
        {
            Env.gifPath.mkdirs();
        }

        // Reads the static schema, so setSchema must have run before this point.
        AppUriJumpUtils.init(this.schema);

        // Night mode is written as off on each launch before it is read back into Env.isNightMode.
        SettingSaveUtil.setNightModeState(getApplicationContext(), false);
        Env.isNightMode = SettingSaveUtil.isNightModeState(getApplicationContext());
        // Flow saving is on only when the stored picture rule equals 1; any other value leaves it
        // off.
        Env.isSaveFlow = SettingSaveUtil.getPicruleState(getApplicationContext()) == 1 ? true : false;

        initAdditionalHttpHeaders();

        InitUtils.initReadState();

        // Runs only on the switch back to the foreground (false): the session id is checked again
        // and the switch state is fetched again. Going to the background triggers nothing here.
        SessionManager.addOnAppRunInBackgroundListenerList(new SessionManager.OnAppRunInBackgroundListener()
        {
            @Override
            public void onAppRunInBackground(boolean isAppRunInBackground)
            {
                if (!isAppRunInBackground)
                {
                    AccountUtils.autoCheckSessionId(getApplicationContext());
                    PostValidateUtils.getDalbeliaSwitch(getApplicationContext(), null);
                }
            }
        });
        // Tracks the current activity, the main-tab pause and resume flags, the cover view and
        // push feedback across activity transitions.
        registerActivityLifecycleCallbacks(new MFActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityResumed(Activity activity)
            {
                TestActivityManager.getInstance().setCurrentActivity(activity);

                // Overwritten on every resume, so it is true only while the main tab activity is
                // the most recently resumed one.
                mMainOnResumed = activity instanceof DalbeliaMainTabActivity;

                Env.isAppRunInBackgroundToFor = false;
                // The flag is cleared on every resume and set again only when the main tab
                // activity was the one paused, is now the one resumed, and the current tab name is
                // InfoCenterMainFragment51100. Going from the main tab to a detail page and back
                // sets it, because the return resumes the main tab right after it was left.
                // Opening the main tab from another activity leaves it false.
                if (mMainOnPaused && mMainOnResumed
                        && !TextUtils.isEmpty(Env.currentTabName)
                        && "InfoCenterMainFragment51100".equals(Env.currentTabName))
                {
                    Env.isAppRunInBackgroundToFor = true;
                }
                // SessionManager may not have an instance yet, so every lifecycle forward is
                // guarded.
                if (SessionManager.getInstance() != null)
                {
                    SessionManager.getInstance().onActivityResume();
                }
                Log.i("dalbelia_activity", "currentActivity==" + activity.getClass().getSimpleName());
                // Every activity except the launcher gets the cover view shown on resume.
                if(!(activity instanceof LauncherActivity)){
                    ActivityUtils.showCover(activity);
                }
                // An intent flagged with is_getui sends push feedback for its task_id and
                // message_id. This happens on each resume of that activity while the intent still
                // carries the extra.
                Intent intent = activity.getIntent();
                if (intent != null)
                {
                    // 判断是否是个推消息
                    boolean fromGetui = intent.getBooleanExtra("is_getui", false);
                    if (fromGetui)
                    {
                        String taskId = intent.getStringExtra("task_id");
                        String messageId = intent.getStringExtra("message_id");
                        PushManager.getInstance().sendFeedbackMessage(FentaraBrowser.this.getApplicationContext(), taskId,
                                messageId, 90001);
                    }
                }
                Log.e("cww","Env.isAppRunInBackgroundToFor=="+Env.isAppRunInBackgroundToFor);
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                if (SessionManager.getInstance() != null)
                {
                    SessionManager.getInstance().onActivityStop();
                }
                // The cover view is removed only once the process is no longer in the foreground.
                // A stop caused by switching to another of the app's own activities leaves it in
                // place.
                if(!isForeground()){
                    ActivityUtils.removeCoverView(getApplicationContext());
                }
                super.onActivityStopped(activity);
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                super.onActivityPaused(activity);
                // Written on every pause, so it describes the activity being left when the next
                // one resumes.
                mMainOnPaused = activity instanceof DalbeliaMainTabActivity;
            }
        });

        MFNetSpeedMonitor.setMonitorEnable(true);

        // 登录状态尚未处理过时，立即退出登录
        if (!PreferencesUtils.getPreference(getApplicationContext(), "loginstate_4110", "loginstate", false))
        {
            AccountUtils.loginOut(getApplicationContext());
            PreferencesUtils.setPreferences(getApplicationContext(), "loginstate_4110", "loginstate", true);
        }
        JsUtils.init(this, "update.zip", 41200);
        MFURLUtils.getLocationGPS(this);
    }
    /**
     * Looks up the process whose name equals the package name, which is the main process, and
     * returns true only when its importance is IMPORTANCE_FOREGROUND. Other processes of the app
     * are skipped, and a null or empty list yields false.
     */
    private boolean isForeground(){
        String mPkgName = getPackageName();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // get running application processes
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.processName.equals(mPkgName)) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Replaces Env.additionalHttpHeaders with a new map that holds only the gzip Accept-Encoding
     * entry, so anything put into the old map earlier is dropped.
     */
    private void initAdditionalHttpHeaders(){
        Env.additionalHttpHeaders = new HashMap<>();
        Env.additionalHttpHeaders.put("Accept-Encoding", "gzip");
    }

    /**
     * Logs the JVM total memory in megabytes before and after region data is released. For
     * example, 52428800 bytes is logged as 50M, because the integer division drops any remainder.
     */
    @Override
    public void onLowMemory()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtils.writeLog(format.format(new Date(System.currentTimeMillis())) + "@@ onLowMemory() || Total memery = " + Runtime.getRuntime().totalMemory() / (1024 * 1024) + "M");
        super.onLowMemory();
        RegionUtils.getInstance(getApplicationContext()).releaseMemery();
        LogUtils.writeLog(format.format(new Date(System.currentTimeMillis())) + "@@ onLowMemory() || Total memery = " + Runtime.getRuntime().totalMemory() / (1024 * 1024) + "M");
    }

    /**
     * Makes width the shorter side. A 1920 by 1080 reading becomes 1080 by 1920, and equal sides
     * stay unchanged.
     */
    private void initScreenParams()
    {
        if (Env.screenWidth >= Env.screenHeight)
        {
            int tempWidth = Env.screenWidth;
            Env.screenWidth = Env.screenHeight;
            Env.screenHeight = tempWidth;
        }
    }

    /**
     * The Android id kept in the "dalbelia" preferences. On the first call it is read from the
     * system once and stored, so later calls (and later launches) answer from the preferences.
     * Returns "" when no context is available yet or the system gives no id.
     */
    public static String getAndroidIdFromPreferences()
    {
        if (context == null)
        {
            return "";
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("dalbelia", Context.MODE_PRIVATE);
        String androidId = prefs.getString("android_id", "");
        if (TextUtils.isEmpty(androidId))
        {
            // Settings.Secure.getString may return null. TextUtils.isEmpty treats null and empty
            // alike, so both end in an empty result that is not stored, and the next call asks the
            // system again.
            androidId = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId))
            {
                // apply writes asynchronously, but the new value is visible to later reads of the
                // same preferences right away.
                prefs.edit().putString("android_id", androidId).apply();
            }
            else
            {
                androidId = "";
            }
        }
        return androidId;
    }

    /**
     * Instance setter that writes the static field, so every reader of FentaraBrowser.sdName sees
     * the new value. It must run before onCreate reads sdName.
     */
    public void setSdName(String sdName)
    {
        this.sdName = sdName;
    }

    public void setSchema(String schema)
    {
        this.schema = schema;
    }

    private void initAppSdDir()
    {
        // The File object is always assigned, but the folder is created only when storage is
        // mounted and the path is missing or is not a directory.
        CacheManager.userAvatar = new File(Environment.getExternalStorageDirectory(), sdName + "/userAvatar");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
                (!CacheManager.userAvatar.exists() || !CacheManager.userAvatar.isDirectory()))
        {
            CacheManager.userAvatar.mkdirs();
        }
    }

    /**
     * On a failed lookup Env keeps its earlier package name, version code and version name;
     * onCreate checks versionName for null before trimming it.
     */
    private void getAppVersionInfor()
    {
        try
        {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS); // 获取包的相关信息

            Env.packageName = info.packageName;
            Env.versionCode = info.versionCode; // 获取当前应用的版本号
            Env.versionName = info.versionName; // 获取当前应用的版本名称
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    private void initDisplayMetrics()
    {
        // 根据系统屏幕翻转角度确定, 判断横竖屏的宽高
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Rotation 0 takes widthPixels and heightPixels as they are, and any other rotation swaps
        // them. initScreenParams then puts the pair into portrait order regardless.
        int rotation = wm.getDefaultDisplay().getRotation();
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        Env.screenWidth = (rotation == 0) ? metrics.widthPixels : metrics.heightPixels;
        Env.screenHeight = (rotation == 0) ? metrics.heightPixels : metrics.widthPixels;
    }

    private int getStatusBarHeight()
    {
        // getIdentifier returns 0 when the system has no status_bar_height dimension, and in that
        // case the height is 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private void initUm(){

    }

    private void configShare(){

    }
}
