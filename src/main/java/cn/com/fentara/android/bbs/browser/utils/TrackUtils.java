/*
 * Keeps the context of the post being viewed in static fields and turns it into a share event.
 * setCommentInfo must run before trackShare, because trackShare reads the stored pageName and tid.
 * It maps pageName to one of four page labels, builds a JSON object and passes it to
 * DogCat.INSTANCE.track. The fields are shared across the process, so the latest setCommentInfo
 * call wins.
 */
package cn.com.fentara.android.bbs.browser.utils;

import cn.com.fentara.android.browser.arch.track.DogCat;

import org.json.JSONObject;

public class TrackUtils {

    public static String pageName;
    public static String title;
    public static String tid;
    public static String topicType;
    public static boolean isPick;
    public static String forumName;
    public static String fid;

    public static void setCommentInfo(String title, String tid, String topicType, boolean isPick, String forumName, String fid, String pageName) {
        TrackUtils.title = title;
        TrackUtils.tid = tid;
        TrackUtils.topicType = topicType;
        TrackUtils.isPick = isPick;
        TrackUtils.forumName = forumName;
        TrackUtils.fid = fid;
        TrackUtils.pageName = pageName;
    }


    public static void trackShare(String shareType) {
        try {
            String pageName;
            // Returns without an event if setCommentInfo was never called or was given a null
            // pageName.
            if (TrackUtils.pageName == null) return;
            // These are substring checks tried in order, and the first match wins. The unmatched
            // case falls back to the post-terminal label, so any non-null pageName sends an event.
            if (TrackUtils.pageName.contains("车友圈广场页") || TrackUtils.pageName.contains("已加入车友圈tab页")) {
                pageName = "车友圈广场页";
            } else if (TrackUtils.pageName.contains("车友圈详情页")) {
                pageName = "车友圈圈子页";
            } else if (TrackUtils.pageName.contains("车系页-车友圈tab")) {
                pageName = "车系页车友圈";
            } else if (TrackUtils.pageName.contains("车友圈帖子终端页")) {
                pageName = "车友圈帖子终端页";
            } else {
                pageName = "车友圈帖子终端页";
            }
            JSONObject json = new JSONObject();
            // Of the stored fields, only tid goes into the event payload.
            json.put("dalbelia_content_id", tid);
            json.put("dalbelia_content_type", "车友圈帖子");
            json.put("dalbelia_page_name", pageName);
            json.put("dalbelia_share_type", shareType);
            DogCat.INSTANCE.track("DalbeLiaContentShare", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
