/*
 * The tip getters default to true, so a tip shows until its setter stores false. The activity tag
 * flag is kept under a key built from one begin/end window, so each new window starts shown again.
 * Popup position ids are stored together as one JSON array that is read whole, extended and
 * written back.
 */
package cn.com.fentara.android.community.util;

import android.util.Log;

import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds community tip and activity flags in the "community_activity_pre" preference file. Every
 * accessor reads through DalbeliaBrowser.context, so that context must be set before any call.
 */
public class CommunityActivityUtil {

   public static long beginTime;
   public static long endTime;
   /**
    * showActivityTag returns true only when this equals 1; any other value hides the tag whatever
    * the time window.
    */
   public static int show;
   private static final String TAG = "CommunityActivityUtil";
   private static final String Pre_Name = "community_activity_pre";
   private static final String Key_Show_Write_Comment_Forward_Tips = "key_show_write_comment_forward_tips";
   private static final String Key_Show_Write_Post_Forward_Tips = "key_show_write_post_forward_tips";
   private static final String Key_Show_Write_Comment_At_User_Tips = "key_show_write_comment_at_user_tips";
   private static final String Key_Show_Write_Post_At_User_Tips = "key_show_write_post_at_user_tips";
   private static final String Key_Show_Activity_Tag = "key_show_activity_tag";
   private static final String Key_Act_Pop_PositionId = "Key_Act_Pop_PositionIds";

   /**
    * Storing false is what turns the tip off; since the getter defaults to true, the tip shows
    * until this is called.
    */
   public static void setShowWriteCommentForwardTips(boolean show) {
       PreferencesUtil.setPreferences(DalbeliaBrowser.context,
               Pre_Name,Key_Show_Write_Comment_Forward_Tips,show);
   }

    public static boolean getShowWriteCommentForwardTips() {
        return PreferencesUtil.getPreference(DalbeliaBrowser.context,Pre_Name
                ,Key_Show_Write_Comment_Forward_Tips,true);
   }

    public static void setShowWriteCommentAtUserTips(boolean show) {
        PreferencesUtil.setPreferences(DalbeliaBrowser.context,Pre_Name
                ,Key_Show_Write_Comment_At_User_Tips,show);
    }

    public static boolean getShowWriteCommentAtUserTips() {
       return PreferencesUtil.getPreference(DalbeliaBrowser.context,Pre_Name
               ,Key_Show_Write_Comment_At_User_Tips,true);
    }

    /**
     * isForward picks between two keys, so the post forward tip and the post at-user tip are
     * stored apart; the getter makes the same choice, and both must be passed the same flag.
     */
    public static void setShowWritePostAtUserTips(boolean show,boolean isForward) {
        String key = Key_Show_Write_Post_At_User_Tips;
        if (isForward) {
            key = Key_Show_Write_Post_Forward_Tips;
        }
        PreferencesUtil.setPreferences(DalbeliaBrowser.context,Pre_Name
                , key,show);
    }

    public static boolean getShowWritePostAtUserTips(boolean isForward) {
        String key = Key_Show_Write_Post_At_User_Tips;
        if (isForward) {
            key = Key_Show_Write_Post_Forward_Tips;
        }
       return PreferencesUtil.getPreference(DalbeliaBrowser.context,Pre_Name
               ,key,true);
    }

    /**
     * Returns true only when show is 1, endTime is after beginTime, the current time falls inside
     * the window (both ends included), and the stored flag for that exact window is still true.
     * Example: begin 1000, end 2000, now 1500, show 1 and nothing stored gives true. After
     * setHasShowActivityTag(1000, 2000) it gives false, while a window of 1000 to 3000 builds a
     * new key and shows again.
     */
    public static boolean showActivityTag(long beginTime, long endTime) {
        boolean showTag = false;
        long currentTime = System.currentTimeMillis();
        if (show == 1 && endTime > beginTime && currentTime >= beginTime &&
                currentTime <= endTime) {
            // The key is beginTime, "_", endTime, "_" and the tag key joined, so a tag is marked
            // seen for one exact window only.
            showTag = PreferencesUtil.getPreference(DalbeliaBrowser.context,Pre_Name
                    ,beginTime + "_" + endTime + "_" + Key_Show_Activity_Tag,true);
        }

        Log.d(TAG,"showActivityTag ... " + showTag + " ," +
                "beginTime = " + beginTime +
                " endTime = " + endTime +
                " currentTime = " + currentTime +
                " show = " + show);
        return showTag;
    }

    /**
     * Writes false under the same per-window key that showActivityTag reads, so both calls must
     * receive identical times.
     */
    public static void setHasShowActivityTag(long beginTime, long endTime) {
       PreferencesUtil.setPreferences(DalbeliaBrowser.context,Pre_Name
                ,beginTime + "_" + endTime + "_" + Key_Show_Activity_Tag,false);
    }

    /**
     * Callers must allow for a null result, as setActPopPositionId does.
     */
    public static List<String> getActPopPositionId() {
        String jsonStr = PreferencesUtil.getPreference(DalbeliaBrowser.context,Pre_Name
                ,Key_Act_Pop_PositionId,"");
        return JsonUtil.fromJson(jsonStr, new TypeToken<List<String>>(){}.getType());
    }

    /**
     * Reads the stored list, adds positionId only if it is absent, then writes the whole list back
     * as JSON. A duplicate id leaves storage untouched.
     */
    public static void setActPopPositionId(String positionId) {
        List<String> positionIdList = getActPopPositionId();
        if(positionIdList==null){
            positionIdList = new ArrayList<>();
        }
        if (!positionIdList.contains(positionId)) {
            positionIdList.add(positionId);
            String jsonStr= JsonUtil.toJson(positionIdList);
            PreferencesUtil.setPreferences(DalbeliaBrowser.context,Pre_Name
                    ,Key_Act_Pop_PositionId,jsonStr);
        }
    }

}
