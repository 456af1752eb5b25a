/*
 * Reads and writes app settings and one-time flags through PreferencesUtils, with each entry
 * addressed by a store name plus a key. Most entries live in the SETTINGSAVENAME store, while the
 * share tip and the three home-page guide flags use stores of their own. Every getter passes a
 * default to PreferencesUtils.getPreference, and that default decides behaviour before the
 * matching setter first runs. Some methods also mirror a value into static LibEnv fields
 * (shareTip, isSaveFlow, isNightMode) so other code can read it without a Context. Apart from
 * those stores and fields the methods hold no state and need no call order.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;

/**
 * 保存设置读取设置工具
 */
public class SettingSaveUtil {

	/**
	 * Name of the preference store that holds almost every entry in this class; only the share tip
	 * and the three guide flags are kept elsewhere.
	 */
	public static final String SETTINGSAVENAME = "setting_menu_state";
	/**
	 * Store name used only by setShareTip and getShareTipState, so the share-tip value lives apart
	 * from SETTINGSAVENAME.
	 */
	public static final String SETTINGSHARETIP = "setting_share"; // 分享提示设置
	/**
	 * 论坛首页Tab新手引导
	 */
	public static String TAB_GUIDE_IS_FIRST_VISIBLE_PRE = "tab_guide_pre";
	/**
	 * Each *_PRE field is passed as a store name and each *_KEY field as a key. They are not
	 * final, so reassigning one at runtime makes the matching getter and setter use a different
	 * store or key.
	 */
	public static String TAB_GUIDE_IS_FIRST_VISIBLE_KEY = "tab_guide_key";
	public static String ALLBBS_GUIDE_IS_FIRST_VISIBLE_PRE = "allbbs_guide_pre";
	public static String ALLBBA_GUIDE_IS_FIRST_VISIBLE_KEY = "allbbs_guide_key";
	/**
	 * 去玩提示新手引导
	 */
	public static String TOTRAVE_GUIDE_IS_FIRST_VISIBLE_PRE = "totrave_guide_pre";
	public static String TOTRAVE_GUIDE_IS_FIRST_VISIBLE_KEY = "totrave_guide_key";

	/**
	 * 键盘高度
	 */
	public static final String KEY_BOARD_HEIGHT = "key_board_height";

	/**
	 * 记录请求帖子的类型状态
	 */
	public static final String GET_POST_ORDERBY = "post_orderby_state";

	/**
	 * Key for the boolean behind getPostShowSate and setPostShowSate, read with default true.
	 */
	public static final String POST_SHOW_STATE = "post_show_state";
	/**
	 * 发帖第一次新手引导
	 */
	public static final String SETTING_IS_FIRST_SEND_POST = "is_first_send_post";
	/**
	 * 是否编辑频道
	 */
	public static final String SETTING_IS_CHANNEL_DRAG = "is_channel_drag";
	/**
	 * 全屏阅读
	 */
	public static final String SETTING_FULL_SCREEN_KEY = "fullscreen";
	/**
	 * 夜间模式
	 */
	public static final String SETTING_NIGHT_MODE_KEY = "is_night";
	/**
	 * 字体大小
	 */
	public static final String SETTING_TEXT_SIZE_KEY = "text_size";
	/**
	 * 图片规则
	 */
	public static final String SETTING_PIC_RULE_KEY = "pic_rule";
	/**
	 * 推送开关
	 */
	public static final String SETTING_PUSH_KEY = "push";
	/**
	 * 禁止干扰
	 */
	public static final String SETTING_PUSH_NO_DISTURB_KEY = "push_no_disturb";
	/**
	 * 离线下载
	 */
	public static final String SETTING_OFFLINE_DOWNLOAD_KEY = "offline_download";
	/**
	 * 手势翻页
	 */
	public static final String SETTING_GUESTURE_KEY = "gesture";

	/**
	 * 分享提示
	 */
	public static final String SETTING_SHARE_RULE_KEY = "share_rule";

	/**
	 * 用户计划的本地时间
	 */
	public static final String USER_PLAN_LOCAL_TIME="user_plan_local_time";

	/**
	 * Candidate values for the stored text size. getTextSizeState falls back to TEXTSIZEMIDDLE
	 * (18), and setTextSizeState accepts any int without checking it against these three.
	 */
	public static final int TEXTSIZEBIG = 20;
	public static final int TEXTSIZEMIDDLE = 18;
	public static final int TEXTSIZESMALL = 16;

	public static final String BBS_QUESTION_RED_DOT = "bbs_question_red_dot";

	// 判断是否已经新功能介绍
	public static final String FORUM_NEW_FUNCTION = "new_function";

	// 上次更新“你们都在看”的日期
	public static final String COOK_GTHCS_TIME = "cook_gthcs_time";

	// 红包锁定标识
    public static final String RED_PACKAGE_LOCK = "red_package_lock";
    
    /**
     * Key under which saveBbsClubADCloseTime stores an epoch-millisecond timestamp.
     */
    public static final String BBS_CLUB_AD_CLOSE = "bbs_club_ad_close";
    
    //1表示不加载图片，0表示加载小图，2表示加载大图
    public static final int PICRULE_SMAIL = 0;

    /**
     * The one value that makes setPicruleState set LibEnv.isSaveFlow to true; getPicruleState
     * reports it back as PICRULE_SMAIL.
     */
    public static final int PICRULE_NO = 1;

    public static final int PICRULE_LARGE = 2;
    
    public static final String BBS_BIG_IMAGE_LOAD_WIFI = "bbs_big_image_load_wifi";

    //删除拖动通知
    public static final String TRAVEL_DRAG_FIRST_TOAST = "travel_drag_first_toast";

    /**
     * Value returned by getHistoryUrl until saveHistoryUrl stores another URL.
     */
    public static final String DEFAULT_URL = "http://api.forum.example/v3/bbs/guessYouLike?smallImg=true&bbsImgOnly=true&type=json&picRule=1&imgCount=3&visitedFid=16876D19139D19635D14142D16040D18445D17421D17613D14637";

    public static final String HISTORY_LIKE_URL = "history_url";
    
    
    /**
     * 给用户设置share
     */
    public static  void setShareTip (Context paramContext ,int toogle){
   	 // The int is stored as given; only the LibEnv mirror interprets it, treating 1 as on and any
   	 // other value as off.
   	 PreferencesUtils.setPreferences(paramContext, SETTINGSHARETIP, SETTING_SHARE_RULE_KEY, toogle);
   	 LibEnv.shareTip = (toogle == 1)? true:false;
    }
    
    /**
     * Reads with default 1, so before any setShareTip call this reports the value that setShareTip
     * would map to LibEnv.shareTip = true. This getter does not update LibEnv.shareTip itself.
     */
    public static int getShareTipState(Context paramContext){
   	 int shareRulePosition=  PreferencesUtils.getPreference(paramContext, SETTINGSHARETIP, SETTING_SHARE_RULE_KEY, 1);
   	 return shareRulePosition;
    }
	
    /**
     * CookGTHCSTime
     * 
     */
    public static long getCookGTHCSTime(Context paramContext) {
        // Returns 0L when setCookGthcsTime has never been called; the value carries whatever unit
        // the caller stored.
        return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, COOK_GTHCS_TIME, 0L);
    }

    public static void setCookGthcsTime(Context paramContext, long time) {
        PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, COOK_GTHCS_TIME, time);
    }
	
	/**
	 * 手势开关状态获取
	 * 
	 * @return
	 */
	public static boolean getGestureStatus(Context paramContext) {
		// Gesture paging reads as on until a false is stored.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, SETTING_GUESTURE_KEY,
				true);
	}

	/**
	 * 手势开关状态切换
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setGestureStatus(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_GUESTURE_KEY, toogle);
	}

	/**
	 * 禁止干扰开关状态获取
	 * 
	 * @return
	 */
	public static boolean getPushNoDisturbStatus(Context paramContext) {
		// Defaults to true, the same as getPushStatus.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME,
				SETTING_PUSH_NO_DISTURB_KEY, true);
	}

	/**
	 * 禁止干扰开关状态切换
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setPushNoDisturbStatus(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_PUSH_NO_DISTURB_KEY,
				toogle);
	}

	/**
	 * 推送开关状态获取
	 * 
	 * @return
	 */
	public static boolean getPushStatus(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, SETTING_PUSH_KEY, true);
	}

	/**
	 * 推送开关状态切换
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setPushStatus(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_PUSH_KEY, toogle);
	}
	
	

	/**
	 * 离线下载开关状态获取
	 * 
	 * @return
	 */
	public static boolean getOfflineStatus(Context paramContext) {
		// Offline download defaults to off, unlike the push, no-disturb and gesture switches.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME,
				SETTING_OFFLINE_DOWNLOAD_KEY, false);
	}

	/**
	 * 离线下载开关状态切换
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setOfflineStatus(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_OFFLINE_DOWNLOAD_KEY,
				toogle);
	}

	/**
	 * 获取文章字体大小状态
	 * 
	 * @param paramContext
	 * @return
	 */
	public static int getTextSizeState(Context paramContext) {
		// Returns TEXTSIZEMIDDLE (18) until setTextSizeState stores a size.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, SETTING_TEXT_SIZE_KEY,
				TEXTSIZEMIDDLE);
	}

	/**
	 * 设置文章字体大小状态
	 * 
	 * @param paramContext
	 * @param size
	 */
	public static void setTextSizeState(Context paramContext, int size) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_TEXT_SIZE_KEY, size);
	}

	/**
	 * 设置图片策略
	 * 
	 * @param context
	 * @param whichone
	 * 
	 *            0:仅wifi加载大图； 1:从不加载 ；2:总是加载大图
	 */
	public static void setPicruleState(Context context, int whichone) {
		// The raw value is stored, so the remapping in getPicruleState happens only on read.
		PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_PIC_RULE_KEY, whichone);
		// Only PICRULE_NO (1) turns LibEnv.isSaveFlow on; 0 and 2 both turn it off.
		LibEnv.isSaveFlow = (whichone == PICRULE_NO) ? true : false;
	}

	public static int getPicruleState(Context context) {
		// With nothing stored, the rule reads as PICRULE_LARGE (2).
		int whichone = PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_PIC_RULE_KEY, PICRULE_LARGE);
		// A stored PICRULE_NO is returned as PICRULE_SMAIL. For example, setPicruleState(ctx, 1)
		// followed by getPicruleState(ctx) returns 0, while that set call left LibEnv.isSaveFlow
		// true. This method therefore never returns 1.
		if (whichone == PICRULE_NO) {
			whichone = PICRULE_SMAIL;
		}
		return whichone;
	}

	/**
	 * 频道是否编辑过
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean isChannelDraged(Context paramContext) {
		// Defaults to false until setChannelDraged stores true.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, SETTING_IS_CHANNEL_DRAG,
				false);
	}

	/**
	 * 设置频道是否编辑
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setChannelDraged(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_IS_CHANNEL_DRAG,
				toogle);
	}

	/**
	 * 是否全屏阅读
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean isFullScreenState(Context paramContext) {
		// Full-screen reading defaults to on.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME,
				SETTING_FULL_SCREEN_KEY, true);
	}

	/**
	 * 设置是否全屏阅读
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setFullScreenState(Context paramContext, boolean toogle) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_FULL_SCREEN_KEY,
				toogle);
	}

	/**
	 * 是否夜间模式
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean isNightModeState(Context paramContext) {
		// Reading also overwrites LibEnv.isNightMode with the stored value (default false), so
		// each call resyncs the static flag with the preference.
		LibEnv.isNightMode = PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME,
				SETTING_NIGHT_MODE_KEY, false);
		return LibEnv.isNightMode;
	}

	/**
	 * 设置是否夜间模式
	 * 
	 * @param paramContext
	 * @param toogle
	 */
	public static void setNightModeState(Context paramContext, boolean toogle) {
		// Writes the preference and then the static flag, keeping both in step for code that reads
		// LibEnv.isNightMode directly.
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_NIGHT_MODE_KEY,
				toogle);
		LibEnv.isNightMode = toogle;
	}
	
	public static String getLocalUserPlanTime(Context paramContext) {
        // Returns a fixed date string when nothing is saved. Otherwise it returns whatever string
        // setLocalUserOlanTime stored, with no format check.
        return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME,
        		USER_PLAN_LOCAL_TIME, "2013-06-01");
    }
	
	public static void setLocalUserOlanTime(Context paramContext, String time) {
        PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME,
        		USER_PLAN_LOCAL_TIME, time);
    }

	/**
	 * 获取请求帖子的类型状态
	 * 
	 * @param paramContext
	 * @return
	 */
	public static String getPostgetSate(Context paramContext) {
		// Defaults to "replyat"; setPostgetSate stores any string it is given, unchanged.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, GET_POST_ORDERBY,
				"replyat");
	}

	/**
	 * 设置请求帖子的类型状态
	 * 
	 * @param paramContext
	 * @param size
	 */
	public static void setPostgetSate(Context paramContext, String size) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, GET_POST_ORDERBY, size);
	}

	/**
	 * 帖子搜索框是否显示
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean getPostShowSate(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, POST_SHOW_STATE, true);
	}

	/**
	 * 帖子搜索框是否显示
	 * 
	 * @param paramContext
	 * @param show
	 */
	public static void setPostShowSate(Context paramContext, boolean show) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, POST_SHOW_STATE, show);
	}

	/**
	 * 是否是第一次看新功能的标识
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean getNewFunction(Context paramContext) {
		// Reads true until setNewFunction runs. This class only ever writes false to this key, so
		// nothing here turns the flag back on.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, FORUM_NEW_FUNCTION,
				true);
	}
	
	/**
	 * 保存发帖编辑新手引导
	 * 
	 * @param paramContext
	 * @param show
	 */
	public static void setPostSendEditGuide(Context paramContext, boolean show) {
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, SETTING_IS_FIRST_SEND_POST, show);
	}

	/**
	 * 获取发帖编辑新手引导
	 * 
	 * @param paramContext
	 */
	public static boolean getPostSendEditGuide(Context paramContext) {
		// Defaults to true, the opposite of the three home-page guide getters below, which default
		// to false.
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, SETTING_IS_FIRST_SEND_POST,
				true);
	}
	
	
	/**
	 * 保存论坛首页Tab新手引导
	 * 
	 * @param paramContext
	 * @param show
	 */
	public static void setBbsHomeTabGuide(Context paramContext, boolean show) {
		// Uses TAB_GUIDE_IS_FIRST_VISIBLE_PRE as the store name instead of SETTINGSAVENAME.
		PreferencesUtils.setPreferences(paramContext, TAB_GUIDE_IS_FIRST_VISIBLE_PRE, TAB_GUIDE_IS_FIRST_VISIBLE_KEY, show);
	}
	
	public static boolean getBbsHomeTabGuide(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, TAB_GUIDE_IS_FIRST_VISIBLE_PRE, TAB_GUIDE_IS_FIRST_VISIBLE_KEY,
				false);
	}
	
	
	/**
	 * 保存论坛首页AllBbs新手引导
	 * 
	 * @param paramContext
	 * @param show
	 */
	public static void setBbsHomeAllBbsGuide(Context paramContext, boolean show) {
		// Store ALLBBS_GUIDE_IS_FIRST_VISIBLE_PRE is paired with key
		// ALLBBA_GUIDE_IS_FIRST_VISIBLE_KEY, and getBbsHomeAllBbsGuide reads the same pair.
		PreferencesUtils.setPreferences(paramContext, ALLBBS_GUIDE_IS_FIRST_VISIBLE_PRE, ALLBBA_GUIDE_IS_FIRST_VISIBLE_KEY, show);
	}
	
	public static boolean getBbsHomeAllBbsGuide(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, ALLBBS_GUIDE_IS_FIRST_VISIBLE_PRE, ALLBBA_GUIDE_IS_FIRST_VISIBLE_KEY,
				false);
	}
	
	
	/**
	 * 保存帖子列表去玩提示新手引导
	 * 
	 * @param paramContext
	 * @param show
	 */
	public static void setBbsHomeToTraveGuide(Context paramContext, boolean show) {
		// Kept in its own TOTRAVE_GUIDE_IS_FIRST_VISIBLE_PRE store, read back with default false.
		PreferencesUtils.setPreferences(paramContext, TOTRAVE_GUIDE_IS_FIRST_VISIBLE_PRE, TOTRAVE_GUIDE_IS_FIRST_VISIBLE_KEY, show);
	}
	
	public static boolean getBbsHomeToTraveGuide(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, TOTRAVE_GUIDE_IS_FIRST_VISIBLE_PRE, TOTRAVE_GUIDE_IS_FIRST_VISIBLE_KEY,
				false);
	}
	
	

	/**
	 * 设置已经加载过新功能的标识
	 * 
	 * @param paramContext
	 */
	public static void setNewFunction(Context paramContext) {
		// Writing false flips getNewFunction away from its default true.
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, FORUM_NEW_FUNCTION, false);
	}

	/**
	 * 保存历史猜你喜欢的url
	 * 
	 * @param context
	 * @param url
	 */
	public static void saveHistoryUrl(Context context, String url) {
	    PreferencesUtils.setPreferences(context, SETTINGSAVENAME, HISTORY_LIKE_URL, url);
	}

	/**
	 * 获取保存的猜你喜欢
	 * 
	 * @param context
	 * @return
	 */
	public static String getHistoryUrl(Context context) {
	    // Returns DEFAULT_URL until saveHistoryUrl stores a URL; the stored string is returned as
	    // saved.
	    return PreferencesUtils.getPreference(context, SETTINGSAVENAME, HISTORY_LIKE_URL,
	            DEFAULT_URL);
	}

	/**
	 * 保存圈里面显示问的红点标识
	 */
	public static void saveBbsQuestionRedDot(Context paramContext) {
		// Only ever writes true, and no method here clears the flag, so isBbsQuestionRedDot reads
		// false until this first runs. The admin-image, red-package and travel-drag flags below
		// follow the same one-way pattern.
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, BBS_QUESTION_RED_DOT, true);
	}

	/**
	 * 获取圈里面是否有有显示问的红点
	 * 
	 * @param paramContext
	 * @return
	 */
	public static boolean isBbsQuestionRedDot(Context paramContext) {
		return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, BBS_QUESTION_RED_DOT,
				false);
	}

    /**
     * 用户关闭了俱乐部广告的时间点
     * 
     * @param paramContext
     */
    public static void saveBbsClubADCloseTime(Context paramContext) {
        // Stores the current System.currentTimeMillis() value, so a caller can compare it with a
        // later clock reading to measure how long ago the ad was closed.
        PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, BBS_CLUB_AD_CLOSE,
                System.currentTimeMillis());
    }

    public static long getBbsClubADCloseTime(Context context) {
        // Returns 0L if the ad was never closed, so any elapsed-time check against the current
        // clock comes out very large.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, BBS_CLUB_AD_CLOSE, 0L);
    }
    
    /**
     * 管理员是否有把很大的图片加载在大图时允许非WIFI下查看
     * 
     * @param context
     */
    public static void saveAdminLoadImageWithoutWIFI(Context context){
    	PreferencesUtils.setPreferences(context, SETTINGSAVENAME, BBS_BIG_IMAGE_LOAD_WIFI, true);
    }
    
    /**
     * 返回是否有把很大的图片加载在大图时允许非WIFI下查看
     * 
     * @param context
     */
    public static boolean isAdminLoadImageWithoutWIFI(Context context){
    	return PreferencesUtils.getPreference(context, SETTINGSAVENAME, BBS_BIG_IMAGE_LOAD_WIFI, false);
    }

    /**
     * 保存红包锁定标识
     * 
     * @param paramContext
     */
    public static void saveRedPackageLock(Context paramContext) {
        PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, RED_PACKAGE_LOCK, true);
    }

    /**
     * 获取红包锁定标识
     * 
     * @param paramContext
     * @return
     */
    public static boolean getRedPackageLock(Context paramContext) {
        return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, RED_PACKAGE_LOCK,
                false);
    }
    
    
    /**
     * 保存俱乐部用户删除产生帖子温馨提示
     * 
     * @param paramContext
     */
    public static void saveTravelDrag(Context paramContext) {
    	PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, TRAVEL_DRAG_FIRST_TOAST, true);
    }
    
    /**
     * 获取俱乐部用户删除产生帖子温馨提示
     * 
     * @param paramContext
     * @return
     */
    public static boolean getTravelDrag(Context paramContext) {
    	return PreferencesUtils.getPreference(paramContext, SETTINGSAVENAME, TRAVEL_DRAG_FIRST_TOAST,
    			false);
    }


	/**
	 * 保存键盘高度，在下一次切换软键盘的时候使用
	 * @param paramContext
	 * @param height
	 */
	public static void saveKeyBoardHeight(Context paramContext, int height) {
		// Stored as given, in whatever unit the caller measured.
		PreferencesUtils.setPreferences(paramContext, SETTINGSAVENAME, KEY_BOARD_HEIGHT, height);
	}

	/**
	 * 获得自定义键盘高度
	 * @param context
	 * @return
	 */
	public static int getKeyBoardHeight(Context context) {
		// Returns 0 when no height was saved, so a 0 result cannot be told apart from a saved
		// height of 0.
		return PreferencesUtils.getPreference(context, SETTINGSAVENAME, KEY_BOARD_HEIGHT, 0);
	}
}
