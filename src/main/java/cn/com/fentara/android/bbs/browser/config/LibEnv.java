/*
 * Keeps app-wide runtime state in static fields: app identity, location defaults, mode flags, two
 * database helper slots, screen metrics, share text and numeric switches such as showPasteItem,
 * all read and written directly by other code. Loading the class also builds a crop folder path
 * under external storage and tries to create that folder.
 */
package cn.com.fentara.android.bbs.browser.config;

import android.content.Context;
import android.os.Environment;

import cn.com.fentara.android.bbs.browser.dao.FreedomDBHelper;

import java.io.File;
import java.util.Map;

public class LibEnv {

	public static boolean isDalbelia;
	public static final String ORIGINAL_AVATAR = "original_avatar";
	public static final String CROP_AVATAR = "crop_avatar";

	public static String packageName; // 包名
	public static String versionName; // 版本名称
	public static int versionCode; // 版本版本号
	public static String cityId = "1";//城市ID
	public static String latitude = "";//城市纬度
	public static String longitude = "";//城市经度
	public static boolean isTest = false; // 测试标识符
	public static boolean isDevelop = false; // 开发标识符

	public static boolean appRunning = false; // 程序运行中标识符
	public static boolean bbsSearch = true;//显示搜索按钮

	public static boolean isFirstIn; //是否第一次进入

	public static int LOGIN_51200;

	public static int isGray; //版区会员职位

	public static final int SHARE_TAKS = 164; //晒车开发
	public static final int SHARE_POST = 165; //帖子分享
	public static final int SHARE_CREAM_POST = 176; //推荐帖子
	public static int SETTING_PICK; //贴子设置精华

	public static boolean needRefresh = false;//从图集发布页返回时，是否需要刷新

	public static int showPasteItem = 1;//帖子内容粘贴优化--从服务端获取(0为正常显示,1是兼容处理)
	public static String schema = "pcautobrowser";
	public static String deviceId;
	public static String mofang_appkey;

	public static String getPostState = "replyat";//从帖子详情页进入回复帖子
	/** 论坛头牌活动提醒 0无 1有 */
	public static int activityTip = 0;
	/** 图集头牌活动提醒 0无 1有 */
	public static int switchShowIcon = 0;

	/**
	 * dbHelper and freedomDbHelper are separate references that both start null; assigning one
	 * leaves the other null, so code must read the one that was set.
	 */
	public static FreedomDBHelper dbHelper = null;//数据库

	public static FreedomDBHelper freedomDbHelper = null;//数据库

	public static boolean postShowSate = true;

	/** 半透明系统栏高度 */
	public static int statusBarHeight = 0;
	public static int screenHeight = 0;
	public static int screenWidth = 0;
	public static File AdvertCachePath = null;	// 广告图片缓存地址

	public static String userAgent = "FentaRa Android APP"; //用户客户端标识

	//系统分享信息
	public static String APP_SHARE_FROMT = "分享自@星辰车讯";
	public static String APP_SHARE_FROM = " #星辰车讯客户端#";
	public static String APP_DOWNLOAD_URL = "，下载地址：http://www.app.example/mobile/download.html";

	public static boolean shareTip = true;
	public static boolean isSaveFlow = false;
	public static boolean isNightMode= false;


	/** 裁切文件夹 */
	public static File cropFileDir = new File(Environment
			.getExternalStorageDirectory(), "bbs/cropfile");

	public static Context context;

	public static String sdName = "dalbelia";

	/** 额外参数 */
	public static Map<String, String> additionalHttpHeaders;

	static {
		// Runs once at class load, after cropFileDir has been built from the external storage
		// path. When that path is absent or is not a directory, it is registered with deleteOnExit
		// and then mkdirs creates it with any missing parents; the boolean from mkdirs is ignored,
		// so a failed create leaves no folder and raises no error.
		if (cropFileDir.exists() == false || cropFileDir.isDirectory() == false) {
			cropFileDir.deleteOnExit();
			cropFileDir.mkdirs();
		}
	}

	public static int hadBind;//是否绑定手机号码
	public static int praiseNum;//赞数量
	public static String POST_SOURCE;//sina weixin


	// 积分到账提醒
	public static String ACTIVITYTIP = "activityTip";
	public static int alipayPacket;
	// 订金通道提醒变量
	public static String ALIPAYASKPRICE = "alipayAskprice";
	public static int alipayAskPrice;
}
