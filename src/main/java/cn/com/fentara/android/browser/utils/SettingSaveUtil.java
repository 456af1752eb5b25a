/*
 * Reads and writes the app's settings and one-off flags in a single preference file named by
 * SETTINGSAVENAME, through PreferencesUtils. Each setting has a key constant and usually a getter
 * and setter pair. Each getter supplies its own default, which is returned while nothing is stored
 * under the key. A few methods also copy the value into static fields of Env (isSaveFlow,
 * videoAutoPlay, isNightMode), so those fields match storage only after these methods have run.
 * getPicruleState changes the value it returns: a stored no-image rule is returned as the
 * small-image rule.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.common.config.Env;

public class SettingSaveUtil
{
    /**
     * The preference file name that every accessor below passes, so all of these settings share
     * one store; keys only need to be unique within it.
     */
    public final static String SETTINGSAVENAME = "setting_menu_state";
    
    /**
     * getNewFunction reads this with a default of true, and setNewFunction can only write false to
     * it.
     */
    public final static String FORUM_NEW_FUNCTION = "new_function";
    
    /**
     * Read and written by getPostShowSate and setPostShowSate, with true returned when unset.
     */
    public final static String POST_SHOW_STATE = "post_show_state";
    
    /**
     * Empty string until saveUserAvatarUrl stores a value.
     */
    public final static String USER_AVATAR_URL_KEY = "user_avatar_url_key";
    
    /**
     * 是否省流量模式
     */
    public final static String SETTING_PIC_RULE_KEY = "pic_rule";
    
    /**
     * 是否离线下载
     */
    public final static String SETTING_OFFLINE_DOWNLOAD_KEY = "offline_download";
    
    /**
     * 文字大小
     */
    public final static String SETTING_TEXT_SIZE_KEY = "text_size";
    
    /**
     * 是否开启通知推送
     */
    public final static String SETTING_PUSH_KEY = "push";
    
    /**
     * 是否开起手势导航功能
     */
    public final static String SETTING_GUESTURE_KEY = "gesture";
    
    /**
     * 是否开启消息免打扰模式
     */
    public final static String SETTING_PUSH_NO_DISTURB_KEY = "push_no_disturb";
    
    /**
     * 是否频道拖动
     */
    public final static String SETTING_IS_CHANNEL_DRAG = "is_channel_drag";
    
    /**
     * 第一次进去编辑帖子页tip
     */
    public final static String SETTING_IS_FIRST_SEND_POST = "is_first_send_post";
    
    /**
     * 全屏模式
     */
    public final static String SETTING_FULL_SCREEN_KEY = "fullscreen";
    
    /**
     * Both the getter and the setter for this key also update Env.isNightMode.
     */
    public final static String SETTING_NIGHT_MODE_KEY = "is_night";
    
    /**
     * getPostgetSate returns "replyat" when nothing has been stored under this key.
     */
    public final static String GET_POST_ORDERBY = "post_orderby_state";
    
    /**
     * getHistoryUrl falls back to DEFAULT_URL when this key is unset.
     */
    public final static String HISTORY_LIKE_URL = "history_url";

    /**
     * 用来保存日程存在本地时候存储的时间字段的key
     */
    public final static String USER_PLAN_LOCAL_TIME = "user_plan_local_time";

    /**
     * Stored as a long; the getter returns 0 when nothing has been saved.
     */
    public final static String SETTING_NO_DISTURB_BEGIN_TIME = "no_disturb_begin_time";

    /**
     * Reads as false until savePushNoDisturbHasShow writes a value.
     */
    public final static String SETTING_NO_DISTURB_HAS_SHOW = "no_disturb_has_show";

    /**
     * Stored as an int; getKeyBoardHeight returns 0 when no height has been saved.
     */
    public final static String KEY_BOARD_HEIGHT = "key_board_height";

    /**
     * Empty string until saveRongYunToken stores a value.
     */
    public final static String RONG_YUN_TOKEN = "rong_yun_token";

    /**
     * Written only as true by usedTopicGroupChatFirstGuide and read with a default of false; no
     * method here sets it back to false.
     */
    public final static String GROUP_CHAT_GUIDE_TOPIC = "group_chat_guide_topic";

    /**
     * Same pattern as GROUP_CHAT_GUIDE_TOPIC, through usedSideGroupChatFirstGuide and
     * isUsedSideGroupChatFirstGuide.
     */
    public final static String GROUP_CHAT_GUIDE_SIDE =  "group_chat_guide_side";
    

    /**
     * Returns true when no value is stored, so this setting counts as on until it is turned off.
     */
    public static boolean getGestureStatus(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_GUESTURE_KEY, true);
    }
    
    public static void setGestureStatus(Context context,boolean status){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_GUESTURE_KEY, status);
    }
    
    /**
     * Defaults to true when unset, like the push and gesture settings.
     */
    public static boolean getPushNoDisturbStatus(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_PUSH_NO_DISTURB_KEY, true);
    }
    
    public static void setPushNoDisturbStatus(Context context,boolean status){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_PUSH_NO_DISTURB_KEY, status);
    }
    
    /**
     * Defaults to true when nothing is stored.
     */
    public static boolean getPushStatus(Context context){
        return  PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_PUSH_KEY, true);
    }
    
    public static void setPushStatus(Context context,boolean status){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_PUSH_KEY, status);
    }
    
    /**
     * Defaults to false, unlike the push-related flags above.
     */
    public static boolean getOfflineStatus(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_OFFLINE_DOWNLOAD_KEY, false);
    }
    
    public static void setOfflineStatus(Context context,boolean status){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_OFFLINE_DOWNLOAD_KEY, status);
    }
    
    /**
     * Returns TEXTSIZEMIDDLE (17) when unset; the stored int is returned unchanged, so it is not
     * limited to 15, 17 or 19.
     */
    public static int getTextSizeState(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_TEXT_SIZE_KEY, TEXTSIZEMIDDLE);
    }
    
    /**
     * Stores any int as given, with no check against the TEXTSIZE constants.
     */
    public static void setTextSizeState(Context context,int state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_TEXT_SIZE_KEY, state);
    }

    /**
     * Stores the rule as given; the state is not checked against the PICRULE constants.
     */
    public static void setPicruleState(Context context,int state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_PIC_RULE_KEY, state);
        // Only state 1 (PICRULE_NO) sets Env.isSaveFlow; for example, 0 or 2 leaves it false.
        Env.isSaveFlow = state == 1;
    }

    /**
     * The key is the literal "video_auto_play" rather than a constant, and no getter for it
     * appears in this class.
     */
    public static void setVideoPlay(Context context, boolean videoPlayState) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, "video_auto_play", videoPlayState);
        // Env.videoAutoPlay is set after the write, so code that reads Env sees the new value
        // straight away.
        Env.videoAutoPlay = videoPlayState;
    }
    
    /**
     * 无图模式按小图模式返回
     */
    public static int getPicruleState(Context context){
        // PICRULE_LARGE (2) is the default when nothing is stored.
        final int config =  PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_PIC_RULE_KEY, PICRULE_LARGE);
        // A stored 1 is returned as 0; stored values 0 and 2 are returned unchanged. Unlike the
        // setter, this read leaves Env.isSaveFlow alone.
        if (config == PICRULE_NO) {
            return PICRULE_SMAIL;
        }
        return config;
    }
    
    /**
     * False until setChannelDraged stores true.
     */
    public static boolean isChannelDraged(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_IS_CHANNEL_DRAG, false);
    }
    
    public static void setChannelDraged(Context context,boolean state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_IS_CHANNEL_DRAG, state);
    }
    
    /**
     * Defaults to true when no value is stored.
     */
    public static boolean isFullScreenState(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_FULL_SCREEN_KEY, true);
    }
    
    public static void setFullScreenState(Context context,boolean state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_FULL_SCREEN_KEY, state);
    }
    
    public static boolean isNightModeState(Context context){
        // Each read overwrites Env.isNightMode with the stored value (false when unset), so the
        // global matches storage after the call.
        Env.isNightMode =PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_NIGHT_MODE_KEY, false);
        return Env.isNightMode;
    }
    
    public static void setNightModeState(Context context,boolean state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_NIGHT_MODE_KEY, state);
        // The global is updated right after the write, so Env readers see the new state without
        // calling the getter.
        Env.isNightMode =state;
    }
    
    /**
     * The sizes used by the text-size setting; TEXTSIZEMIDDLE is the getter's default.
     */
    public final static int TEXTSIZEBIG = 19;
    public final static int TEXTSIZEMIDDLE = 17;
    public final static int TEXTSIZESMALL = 15;
    /**
     * 省流量模式-无图模式
     */
    public final static int PICRULE_NO = 1;
    /**
     * Also the value getPicruleState returns when PICRULE_NO is stored.
     */
    public final static int PICRULE_SMAIL = 0;
    public final static int PICRULE_LARGE = 2;  // 默认的模式

    public final static int SHARE_TIP = 1;
    
    
    /**
     * Key under which the IM rating tags string is stored.
     */
    public final static String IM_RATE_TAGS = "im_rate_tags";

    /** The rating tags of the IM rating dialog (JSON array) last fetched, "" until stored. */
    public static String getImRateTags(Context context){
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, IM_RATE_TAGS, "");
    }

    public static void setImRateTags(Context context, String tags){
        // The string is stored as given; its format is not checked.
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, IM_RATE_TAGS, tags);
    }

    public static String getLocalUserPlanTime(Context context){
        // Returns a fixed default string when no time has been saved.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, USER_PLAN_LOCAL_TIME, "2013-06-01");
    }
    
    /**
     * Writes under USER_PLAN_LOCAL_TIME, the same key that getLocalUserPlanTime reads.
     */
    public static void setLocalUserOlanTime(Context context,String time){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, USER_PLAN_LOCAL_TIME, time);
    }
    
    public static String getPostgetSate(Context context){
        // "replyat" is returned until setPostgetSate stores another string.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, GET_POST_ORDERBY, "replyat");
    }
    
    public static void setPostgetSate(Context context,String state){
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, GET_POST_ORDERBY, state);
    }
    
    public static boolean getPostShowSate(Context context){
        // True when unset.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, POST_SHOW_STATE, true);
    }
    
    public static void setPostShowSate(Context context,boolean state){
        PreferencesUtils.setPreferences(context,SETTINGSAVENAME, POST_SHOW_STATE,state);
    }
    
    public static boolean getNewFunction(Context context){
        // Returns true until setNewFunction has been called once.
        return PreferencesUtils.getPreference(context,SETTINGSAVENAME, FORUM_NEW_FUNCTION, true);
    }
    
    /**
     * 是第一次编辑帖子
     * @param context
     * @param state
     */
    public static void setPostSendEditGuide(Context context,boolean state){
        // Stores the given state under the same key that getPostSendEditGuide reads.
        PreferencesUtils.setPreferences(context,SETTINGSAVENAME, SETTING_IS_FIRST_SEND_POST,state);
    }
    
    /**
     * 是否是第一次编辑帖子
     * @param context
     */
    public static boolean getPostSendEditGuide(Context context){
        // True until a false is stored through setPostSendEditGuide.
        return PreferencesUtils.getPreference(context,SETTINGSAVENAME, SETTING_IS_FIRST_SEND_POST,true);
    }
    
    /**
     * Takes no value and always writes false; nothing in this class writes true back.
     */
    public static void setNewFunction(Context context){
        PreferencesUtils.setPreferences(context,SETTINGSAVENAME, FORUM_NEW_FUNCTION,false);
    }

    /**
     * Returned by getHistoryUrl while no URL has been saved.
     */
    public static final String DEFAULT_URL = "https://mrobot.dalbelia.com.cn/v3/bbs/guessYouLike?smallImg=true&bbsImgOnly=true&type=json&picRule=1&imgCount=3&visitedFid=16876D19139D19635D14142D16040D18445D17421D17613D14637";
    
    public static void saveHistoryUrl(Context c,String url){
        PreferencesUtils.setPreferences(c,SETTINGSAVENAME, HISTORY_LIKE_URL,url);
    }
   
    public static String getHistoryUrl(Context c){
        // Returns DEFAULT_URL when saveHistoryUrl has never stored a value.
        return PreferencesUtils.getPreference(c, SETTINGSAVENAME, HISTORY_LIKE_URL, DEFAULT_URL);
    }
    
    public static String getUserAvatarUrl(Context context){
        // Empty string when no avatar URL has been saved.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, USER_AVATAR_URL_KEY, "");
    }
    
    public static void saveUserAvatarUrl(Context context,String url){
        PreferencesUtils.setPreferences(context,SETTINGSAVENAME, USER_AVATAR_URL_KEY, url);
    }
    
    public static void savePushNoDisturbBeginTime(Context context, long beginTime) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_NO_DISTURB_BEGIN_TIME, beginTime);
    }
    
    public static long getPushNoDisturbBeginTime(Context context) {
        // Returns 0 when no begin time has been saved.
        return Long.valueOf(PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_NO_DISTURB_BEGIN_TIME, 0L));
    }
    
    public static void savePushNoDisturbHasShow(Context context, boolean hasShow) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, SETTING_NO_DISTURB_HAS_SHOW, hasShow);
    }
    
    public static boolean getPushNoDisturbHasShow(Context context) {
        // False until savePushNoDisturbHasShow writes a value.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, SETTING_NO_DISTURB_HAS_SHOW, false);
    }

    public static void saveKeyBoardHeight(Context context, int keyBoardHeight) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, KEY_BOARD_HEIGHT, keyBoardHeight);
    }

    public static int getKeyBoardHeight(Context context) {
        // Returns 0 when no height has been saved.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, KEY_BOARD_HEIGHT, 0);
    }

    public static void saveRongYunToken(Context context, String token) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, RONG_YUN_TOKEN, token);
    }

    public static String getRongYunToken(Context context) {
        // Empty string when no token has been saved.
        return PreferencesUtils.getPreference(context, SETTINGSAVENAME, RONG_YUN_TOKEN, "");
    }

    /**
     * Sets the flag to true and takes no argument, so it only marks the guide as used.
     */
    public static void usedTopicGroupChatFirstGuide(Context context) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, GROUP_CHAT_GUIDE_TOPIC, true);
    }

    /**
     * False until usedTopicGroupChatFirstGuide has been called.
     */
    public static boolean isUsedTopicGroupChatFirstGuide(Context context) {
        return PreferencesUtils.getPreference(context,SETTINGSAVENAME, GROUP_CHAT_GUIDE_TOPIC, false);
    }

    /**
     * Side-guide counterpart of usedTopicGroupChatFirstGuide.
     */
    public static void usedSideGroupChatFirstGuide(Context context) {
        PreferencesUtils.setPreferences(context, SETTINGSAVENAME, GROUP_CHAT_GUIDE_SIDE, true);
    }

    /**
     * False until usedSideGroupChatFirstGuide has been called.
     */
    public static boolean isUsedSideGroupChatFirstGuide(Context context) {
        return PreferencesUtils.getPreference(context,SETTINGSAVENAME, GROUP_CHAT_GUIDE_SIDE, false);
    }
}
