/*
 * Static helpers that open video playback screens. Each builds an Intent, for NewVideoActivity
 * except in one small-video case, fills a Bundle with the start position and entry-specific flags,
 * and starts the screen. Video lists mostly do not travel in the Intent: they are first stored in
 * a static holder (VideoDetailViewModel.Companion, or AlivcLittleVideoCommon for the little
 * player), and every helper does this before starting the screen. Some helpers nest the bundle
 * under "bundleData" while others copy its keys to top-level extras, and several also record the
 * entry source in the static ArticleLittleVideoActivity.PageSource. All recommendVideo overloads
 * funnel into one nine-argument version.
 */
package cn.com.fentara.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.video.NewVideoActivity;
import cn.com.fentara.android.video.VideoDetailViewModel;

import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePlayerActivity;
import com.aliyun.apsara.alivclittlevideo.common.AlivcLittleVideoCommon;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleLittleVideoActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PocketLinkUtils {
    /**
     * Request code for the startActivityForResult call in the seven-argument
     * appToRecorderVideoDetailActivity; the calling Activity gets it back in onActivityResult, so
     * it must differ from that Activity's other request codes.
     */
    public static final int REQUEST_SMALL_VIDEO_DETAIL_CODEE = 530;//打开视频详情Activity
    public static final String KEY_CAR_SERIAL_NEED_LOAD_MORE = "car_serial_need_load_more";//车系详情页视频和大视频是否加载剩余请求到的数据
    /**
     * Bundle key set to true by every appToRecorderVideoDetailActivityFromPCSerial overload.
     */
    public static final String KEY_ARTICLE_VIDEO = "from_serial";
    public static final String KEY_CAR_SERIAL_VIDEO_TYPE = "car_serial_video_type";
    public static final String KEY_CAR_SERIAL_ID = "car_serial_id";
    public static final String KEY_HOME_PLAY_FIRST = "home_play_first";
    public static final String KEY_FROM_PERSONAL_HOME = "from_personal_home";//个人主页
    public static final String KEY_AUTHOR_ID = "personal_author_id";//个人主页

    /**
     * app转跳到视频详情页面
     */
    public static void appToRecorderVideoDetailActivity(Context context,
                                                        ArrayList<LittleMineVideoInfo.VideoListBean> videoData,
                                                        int position, int isSmallVideo, String SeriesId) {
        // Defaults both supportRefresh and supportLoadMore to true.
        appToRecorderVideoDetailActivity(context, videoData, position, true, true, isSmallVideo, SeriesId);
    }

    /**
     * app转跳到视频详情页面
     */
    public static void appToRecorderVideoDetailActivity(Context context,
                                                        ArrayList<LittleMineVideoInfo.VideoListBean> videoData,
                                                        int position, boolean supportRefresh, boolean supportLoadMore, int isSmallVideo, String SeriesId) {
        // Starts with NewVideoActivity as the target; only isSmallVideo == 1 switches to
        // AlivcLittlePlayerActivity, so 0, 2 or any other value opens NewVideoActivity. The list
        // goes into the static holder that matches the chosen target.
        Intent intent = new Intent(context, NewVideoActivity.class);
        if (isSmallVideo == 1) {
            AlivcLittleVideoCommon.setVideoListBean(videoData);
            intent = new Intent(context, AlivcLittlePlayerActivity.class);
        } else {
            VideoDetailViewModel.Companion.setVideoListBean(videoData);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("supportRefresh", supportRefresh);
        // The raw isSmallVideo value is forwarded as videoType, next to the series id under
        // "serialId".
        bundle.putInt("videoType", isSmallVideo);
        bundle.putString("serialId", SeriesId);
        bundle.putBoolean("supportLoadMore", supportLoadMore);
        // The values are nested as one Bundle under "bundleData" instead of being copied to
        // top-level extras. The next call casts context to Activity, so a non-Activity Context
        // such as an application context fails with ClassCastException before anything starts.
        intent.putExtra("bundleData", bundle);
        ((Activity) context).startActivityForResult(intent, REQUEST_SMALL_VIDEO_DETAIL_CODEE);

    }

    /**
     * 推荐位视频跳转视频详情页
     *
     * @param articleId   文章 ID
     * @param videoSource 点击来源
     */
    public static void appToRecorderVideoDetailActivityFromRecommend(Context context, String articleId,
                                                                     ArrayList<LittleArticleListData.NextListBean> videoData, int position, String videoSource, boolean maintainPlayPosi) {
        // The list is handed over through the static holder; the Intent only carries the index of
        // the tapped item.
        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // "SENE" is fixed at 1 for recommendation entries; the expert variant takes it as a
        // parameter.
        bundle.putInt("SENE", 1);
        bundle.putSerializable("articleId", articleId);
        bundle.putBoolean(KEY_HOME_PLAY_FIRST, true);
        bundle.putBoolean("Video_form_Recommend", true);
        bundle.putBoolean("maintainPlayPos", maintainPlayPosi);
        bundle.putString("video_source", videoSource);
        // putExtras copies every bundle key to top-level extras, and the same bundle is also
        // passed to IntentUtils.startActivity.
        intent.putExtras(bundle);
        // PageSource is a static field, so the value outlives this launch and stays until the next
        // helper overwrites it.
        ArticleLittleVideoActivity.PageSource = videoSource;
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * 专家评测跳转短视频
     */
    public static void appToRecorderVideoDetailActivityFromExpert(Context context, String articleId,
                                                                  ArrayList<LittleArticleListData.NextListBean> videoData, int position, String videoSource, int sene) {

        // Same hand-off as the recommend variant but without the recommend and play-position
        // flags; videoSource reaches the screen only through PageSource, not as a bundle extra.
        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("SENE", sene);// 这是用户进入 短视频的场景
        bundle.putSerializable("articleId", articleId);
        bundle.putBoolean(KEY_HOME_PLAY_FIRST, true);
        intent.putExtras(bundle);
        ArticleLittleVideoActivity.PageSource = videoSource;
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * 从车系详情页进入短视频播放页
     */
    public static void appToRecorderVideoDetailActivityFromPCSerial(Context context,
                                                                    ArrayList<LittleArticleListData.NextListBean> videoData, int position, String videoSource) {

        // Marks the entry with KEY_ARTICLE_VIDEO but sends neither a load-more flag nor a series
        // id; the overloads below add those.
        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ARTICLE_VIDEO, true);
        bundle.putInt("position", position);
        bundle.putString("video_source", videoSource);
        intent.putExtras(bundle);
        ArticleLittleVideoActivity.PageSource = videoSource;
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * Same as the four-argument variant plus KEY_CAR_SERIAL_NEED_LOAD_MORE and KEY_CAR_SERIAL_ID.
     */
    public static void appToRecorderVideoDetailActivityFromPCSerial(Context context,
                                                                    ArrayList<LittleArticleListData.NextListBean> videoData, int position, String videoSource, boolean needLoad, String serialId) {

        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ARTICLE_VIDEO, true);
        bundle.putInt("position", position);
        bundle.putBoolean(KEY_CAR_SERIAL_NEED_LOAD_MORE, needLoad);
        bundle.putString(KEY_CAR_SERIAL_ID, serialId);
        bundle.putString("video_source", videoSource);
        intent.putExtras(bundle);
        ArticleLittleVideoActivity.PageSource = videoSource;
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * Same as the six-argument variant plus videoType under KEY_CAR_SERIAL_VIDEO_TYPE.
     */
    public static void appToRecorderVideoDetailActivityFromPCSerial(Context context,
                                                                    ArrayList<LittleArticleListData.NextListBean> videoData, int position, String videoSource, boolean needLoad, String serialId, int videoType) {

        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ARTICLE_VIDEO, true);
        bundle.putInt("position", position);
        bundle.putBoolean(KEY_CAR_SERIAL_NEED_LOAD_MORE, needLoad);
        bundle.putString(KEY_CAR_SERIAL_ID, serialId);
        bundle.putInt(KEY_CAR_SERIAL_VIDEO_TYPE, videoType);
        bundle.putString("video_source", videoSource);
        intent.putExtras(bundle);
        ArticleLittleVideoActivity.PageSource = videoSource;
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * Opens a single video by id with no list: nothing is put in a static holder, and the values
     * ride in the nested "bundleData" bundle, which is also passed to IntentUtils.startActivity.
     */
    public static void appToRecorderVideoDetailActivity(Context context, String onlyVideoId,
                                                        int position, boolean openComment) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("onlyVideoId", onlyVideoId);
        bundle.putBoolean("openComment", openComment);
        intent.putExtra("bundleData", bundle);
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * app转跳到其他用户的视频详情页面
     */
    public static void appToRecorderOtherVideoDetailActivity(Activity context, int position, String accountId,
                                                             String accountType, ArrayList<LittleMineVideoInfo.VideoListBean> videoData) {
        // Unlike the other list helpers, this one sends the list inside the Intent as a parcelable
        // ArrayList under "videoList" instead of through a static holder, which compiles only
        // because VideoListBean is Parcelable.
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("accountId", accountId);
        bundle.putString("accountType", accountType);
        bundle.putParcelableArrayList("videoList", videoData);
        intent.putExtra("bundleData", bundle);
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * 用于个人主页的推荐 从个人主页点击进入短视频播放页 这里需要的是短视频类型的数据
     */
    public static void appToShortVideoActivityFromPersonalHome(Context context,
                                                               ArrayList<LittleArticleListData.NextListBean> videoData,
                                                               int position, String authorId) {
        // The personal-home entry always asks for more items (KEY_CAR_SERIAL_NEED_LOAD_MORE is
        // forced true) and passes the author id with KEY_FROM_PERSONAL_HOME set.
        VideoDetailViewModel.Companion.setArticleVideoListBean(videoData);
        Intent intent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CAR_SERIAL_NEED_LOAD_MORE, true);
        bundle.putBoolean(KEY_FROM_PERSONAL_HOME, true);
        bundle.putInt("position", position);
        bundle.putString(KEY_AUTHOR_ID, authorId);
        intent.putExtras(bundle);
        IntentUtils.startActivity(context, intent, bundle);
    }

    /**
     * 需要动态跳转的使用该方法
     */
    public static void recommendVideo(Context context, String id, String type) {
        // Each shorter overload fills its missing trailing arguments and delegates: this one
        // passes null mediaUrl, isSmartVideo and detailTabId, then the next steps add an empty
        // sourceId, an empty title and a null param.
        recommendVideo(context, id, type, null, null, null);
    }

    public static void recommendVideo(Context context, String id, String type, String mediaUrl, Boolean isSmartVideo) {
        recommendVideo(context, id, type, mediaUrl, isSmartVideo, null);
    }

    public static void recommendVideo(Context context, String id, String type, String mediaUrl, Boolean isSmartVideo, Integer detailTabId) {
        recommendVideo(context, id, type, mediaUrl, isSmartVideo, detailTabId, "");
    }

    public static void recommendVideo(Context context, String id, String type, String mediaUrl, Boolean isSmartVideo, Integer detailTabId, String sourceId) {
        recommendVideo(context, id, type, mediaUrl, isSmartVideo, detailTabId, sourceId, "", null);
    }

    public static void recommendVideo(Context context, String id, String type, String mediaUrl, Boolean isSmartVideo, Integer detailTabId, String sourceId, String title, Object param) {
        Intent mIntent = new Intent(context, NewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        // The boxed Boolean and Integer arguments are optional: null leaves the key out entirely,
        // so the receiver sees its own default rather than false or 0.
        if (isSmartVideo != null) {
            bundle.putBoolean("isSmartVideo", isSmartVideo);
        }
        if (detailTabId != null) {
            bundle.putInt("detailTabId", detailTabId);
        }
        // These three are put even when null or empty.
        bundle.putString("mediaUrl", mediaUrl);
        bundle.putString("dalbelia_source", sourceId);
        bundle.putString("title", title);
        // param is stored directly on the Intent, not in the bundle passed to
        // IntentUtils.startActivity. A String goes through unchanged; any other object is
        // serialized with Gson, e.g. a Map holding k=1 becomes {"k":1}.
        if (param != null) {
            if (param instanceof String) {
                mIntent.putExtra("param", param.toString());
            } else {
                mIntent.putExtra("param", new Gson().toJson(param));
            }
        }
        // Merging the bundle afterwards keeps "param", because the bundle has no key of that name.
        mIntent.putExtras(bundle);
        IntentUtils.startActivity(context, mIntent, bundle);
    }

}
