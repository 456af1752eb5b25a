/*
 * Binds one video entry of a list to its views and routes taps on its parts to player screens,
 * author pages, a series page, a share event or an upvote request. The constructor runs init,
 * which finds the child views, registers this holder as click listener on them and on the item
 * itself, and builds a "+1" popup. setData stores the entity in the data field and fills the
 * views; onClick and track read that field, so setData must run before any tap is handled. The
 * player paths cast the view's context to DalbeliaMainTabActivity, and addBundle copies the list
 * player's state into the launch bundle. Upvote callbacks compare the bound entity with the one
 * captured at tap time, so a rebound holder ignores an old result.
 */
package cn.com.fentara.android.browser.module.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.GlideCircleTransform;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.VideoShareModel;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.BusVideoShareUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.R;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoViewHolder extends BaseViewHolder implements View.OnClickListener {
    private TextView title;
    private TextView message0;
    private ImageView play;
    private ImageView message1;
    private TextView message2;
    private TextView message3;
    private TextView cmt;
    private TextView time;
    private TextView like;
    private ImageView image;
    /**
     * Entity from the latest setData call; every click branch and the tracking call read it, so it
     * must be set before the first tap.
     */
    private VideoData.DataEntity data;
    /**
     * Built once per holder in init and reused by every like tap; each tap shows it and dismisses
     * it 300 ms later.
     */
    private PopupWindow popupWindow;
    /**
     * Set only by the constructor and read only when building the share model.
     */
    private boolean isInYuanchuangList = false;

    public VideoViewHolder(View itemView, boolean isYuanchuang) {
        super(itemView);
        this.isInYuanchuangList = isYuanchuang;
        init();
    }

    private void init() {
        title = (TextView) itemView.findViewById(R.id.title);
        message0 = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message0);
        message0.setOnClickListener(this);
        message1 = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message1);
        message1.setOnClickListener(this);
        message2 = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message2);
        message2.setOnClickListener(this);
        message3 = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message3);
        message3.setOnClickListener(this);
        itemView.setOnClickListener(this);
        cmt = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.cmt);
        cmt.setOnClickListener(this);
        like = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.like);
        like.setOnClickListener(this);
        image = (ImageView) itemView.findViewById(com.aliyun.demo.R.id.image);
        image.setOnClickListener(this);
        time = (TextView) itemView.findViewById(com.aliyun.demo.R.id.time);
        itemView.findViewById(cn.com.dalbelia.android.browser.R.id.more).setOnClickListener(this);
        play = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.iv_play);
        play.setOnClickListener(this);
        // The popup content is a text view built in code with a fixed "+1", 12 sp, in the same
        // colour used for the "#" before the series name.
        TextView textView = new TextView(itemView.getContext());
        textView.setTextColor(0xff3c82f0);
        textView.setTextSize(12);
        textView.setText("+1");
        // Wrap-content sizing makes the popup exactly as large as its "+1" text.
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(cn.com.dalbelia.android.browser.R.style.upvoteAnimBottom);
    }

    @Override
    public void setData(Object entity) {
        // The cast throws a ClassCastException if the adapter passes anything other than a
        // VideoData.DataEntity.
        this.data = (VideoData.DataEntity) entity;

        RecommandUtil.loadImage(data.getCover(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_640_330);
        title.setText(data.getTitle());
        time.setText(data.getDurationSimple());
        // Counts go through formatNumber, so zero shows the label text instead of "0", and large
        // counts are capped.
        cmt.setText(formatNumber(data.getCmtCount(), "评论"));
        like.setText(formatNumber(data.getLikeCount(), "赞"));
        // An already liked entry is shown selected and disabled, so the like view takes no further
        // taps for it.
        like.setSelected(data.isIsLiked());
        like.setEnabled(!data.isIsLiked());
        // message0 is visible only for entries whose isIsYuanchuang is true; it is also one of the
        // two share triggers in onClick.
        if (data.isIsYuanchuang()) {
            message0.setVisibility(View.VISIBLE);
        } else {
            message0.setVisibility(View.GONE);
        }
        // The author picture is cropped to a circle, and the user_header drawable shows both while
        // loading and when the load fails.
        Glide.with(itemView)
                .load(data.getAuthorPic())
                .apply(new RequestOptions()
                        .placeholder(cn.com.dalbelia.android.browser.R.drawable.user_header)
                        .error(cn.com.dalbelia.android.browser.R.drawable.user_header)
                        .transform(new GlideCircleTransform(itemView.getContext())))
                .into(message1);
        message2.setText(data.getAuthorName());
        // The series name gets a coloured "#" prefix through Html.fromHtml; with no name the text
        // is cleared, so a rebound holder does not keep the previous entry's series.
        if (!TextUtils.isEmpty(data.getRelateSerialName())) {
            message3.setText(Html.fromHtml("<font color=\"#3c82f0\">#</font>" + data.getRelateSerialName()));
        } else {
            message3.setText("");
        }
        // Exposure is counted and tracked each time the holder is bound, so scrolling an entry
        // back into view counts it again.
        AdUtils.incCounterAsyn(data.getExposureCountUrl());
        track("DalbeLiaContentExposure");
    }


    /**
     * The cap is checked before the zero case. Examples: 1500 gives "999+", 0 or -3 gives
     * defaultName, 42 gives "42".
     */
    private String formatNumber(int num, String defaultName) {
        if (num > 999) {
            return "999+";
        }
        if (num <= 0) {
            return defaultName;
        }
        return num + "";
    }

    @Override
    public void onClick(View view) {
        // A tap on the whole item logs the click, hits the click counter, tracks it and then opens
        // a player screen chosen by type. A type other than "hjVideo" or "pcVideo" opens nothing.
        if (view == itemView) {
            Mofang.onExtEvent(view.getContext(), 12492, "event", null, 0, null, null, null);
            AdUtils.incCounterAsyn(data.getClickCountUrl());
            track("DalbeLiaContentClick");
            if (data.getType().equals("hjVideo")) {
                // The "hjVideo" bundle keys the id as "id"; the "pcVideo" bundle below uses "vid"
                // and also adds the serial id and the jump url.
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getVideoId() + "");
                bundle.putString("mediaUrl", data.getHdUrl());
                bundle.putString("cover", data.getCover());
                // The quality list is always ordered fhd, hd, bd, with hd also passed as mediaUrl,
                // so the default stream sits at index 1.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(data.getFhdUrl());
                strings.add(data.getHdUrl());
                strings.add(data.getBdUrl());
                bundle.putStringArrayList("qxds", strings);

                // addBundle runs before the screen starts, so the new screen can resume at the
                // list player's position, speed and quality.
                addBundle(view, bundle, data.getVideoId());
                IntentUtils.startActivity((Activity) view.getContext(), ExpertVideoActivity.class, bundle);
            } else if (data.getType().equals("pcVideo")) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", data.getVideoId() + "");
                bundle.putString("mediaUrl", data.getHdUrl());
                bundle.putString("cover", data.getCover());
                bundle.putString("recommendArticleSerialId", data.getSerialId());
                bundle.putString("jumpUrl", data.getConsultationUrl());
                ArrayList<String> strings = new ArrayList<>();
                strings.add(data.getFhdUrl());
                strings.add(data.getHdUrl());
                strings.add(data.getBdUrl());
                bundle.putStringArrayList("qxds", strings);

                addBundle(view, bundle, data.getVideoId());
                IntentUtils.startActivity((Activity) view.getContext(), LocationVideoActivity.class, bundle);
            }
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.cmt) {
            // The comment tap builds the same bundles as the item tap plus isClickPl set to true.
            // It sends no click counter or tracking event, and its "pcVideo" bundle has no serial
            // id or jump url.
            Mofang.onExtEvent(view.getContext(), 12496, "event", null, 0, null, null, null);
            if (data.getType().equals("hjVideo")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getVideoId() + "");
                bundle.putString("mediaUrl", data.getHdUrl());
                bundle.putString("cover", data.getCover());
                ArrayList<String> strings = new ArrayList<>();
                strings.add(data.getFhdUrl());
                strings.add(data.getHdUrl());
                strings.add(data.getBdUrl());
                bundle.putStringArrayList("qxds", strings);
                bundle.putBoolean("isClickPl", true);

                addBundle(view, bundle, data.getVideoId());
                IntentUtils.startActivity((Activity) view.getContext(), ExpertVideoActivity.class, bundle);
            } else if (data.getType().equals("pcVideo")) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", data.getVideoId() + "");
                bundle.putString("mediaUrl", data.getHdUrl());
                bundle.putString("cover", data.getCover());
                ArrayList<String> strings = new ArrayList<>();
                strings.add(data.getFhdUrl());
                strings.add(data.getHdUrl());
                strings.add(data.getBdUrl());
                bundle.putStringArrayList("qxds", strings);
                bundle.putBoolean("isClickPl", true);

                addBundle(view, bundle, data.getVideoId());
                IntentUtils.startActivity((Activity) view.getContext(), LocationVideoActivity.class, bundle);
            }
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.iv_play || view.getId() == com.aliyun.demo.R.id.image) {
            // Plays inline in the list, so the context must be a DalbeliaMainTabActivity.
            DalbeliaMainTabActivity tabActivity = (DalbeliaMainTabActivity) view.getContext();
            tabActivity.videoManager.play(itemView, data);
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.like) {
            // Like tap: the popup shows at once as feedback, before the request is sent and
            // whatever its outcome.
            Mofang.onExtEvent(view.getContext(), 12495, "event", null, 0, null, null, null);
            // Captured so the callbacks can tell whether the holder was rebound to another entry
            // before the response arrived.
            final VideoData.DataEntity likedData = data;
            // Offsets place the popup a third of the view's width to the right and twice its
            // height above the anchor; for a 90×30 view that is x 30, y -60.
            popupWindow.showAsDropDown(view, view.getWidth() / 3, -view.getHeight() * 2, Gravity.BOTTOM);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 300);

            // Both branches POST with FORCE_NETWORK. This one sends articleId and deviceCode; the
            // "pcVideo" branch sends videoId and deviceId to another url.
            if (data.getType().equals("hjVideo")) {
                Map<String, String> param = new HashMap<>();
                param.put("articleId", data.getVideoId() + "");
                param.put("deviceCode", Env.deviceId);
                HttpManager.getInstance().asyncRequest(Urls.EXPERT_VIDEO_UPVOTE, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int status, Exception e) {
                        // The failure toast has no rebinding check, so it shows even when the
                        // holder now displays another entry.
                        ToastUtils.show(itemView.getContext(), "点赞失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                        // If the holder now shows another entry, the like view belongs to that
                        // entry and must not be changed.
                        if (data != likedData) {
                            return;
                        }
                        // The displayed count is the entity's count plus one; likeCount and
                        // isLiked on the entity are not updated here.
                        like.setText(formatNumber(data.getLikeCount() + 1, "赞"));
                        like.setSelected(true);
                        like.setEnabled(false);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        // The callback produces no parsed result; onResponse ignores its obj
                        // argument.
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.EXPERT_VIDEO_UPVOTE, null, param);
            } else if (data.getType().equals("pcVideo")) {

                Map<String, String> param = new HashMap<>();
                param.put("videoId", data.getVideoId() + "");
                param.put("deviceId", Env.deviceId);
                HttpManager.getInstance().asyncRequest(Urls.VIDEO_UPVOTE, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int status, Exception e) {
                        ToastUtils.show(itemView.getContext(), "点赞失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                        if (data != likedData) {
                            return;
                        }
                        like.setText(formatNumber(data.getLikeCount() + 1, "赞"));
                        like.setSelected(true);
                        like.setEnabled(false);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.VIDEO_UPVOTE, null, param);
            }
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.message1 || view.getId() == cn.com.dalbelia.android.browser.R.id.message2) {
            // Avatar or author name tap. "hjVideo" opens the expert subject page with the author
            // id as an int; "pcVideo" opens VideoListActivity with a list url built from the
            // author level.
            Mofang.onExtEvent(view.getContext(), 12493, "event", null, 0, null, null, null);
            if (data.getType().equals("hjVideo")) {
                Bundle bundle = new Bundle();
                bundle.putInt("expertId", data.getAuthorId());
                IntentUtils.startActivity(view.getContext(), ExpertSubjectActivity.class, bundle);
                return;
            }

            if (data.getType().equals("pcVideo")) {
                Intent intent = new Intent(view.getContext(), VideoListActivity.class);
                // Level "two" uses the recommend list url with kindId; level "one" uses the
                // information list url with cid and inreview "0". Any other level starts nothing.
                if ("two".equals(data.getAuthorLevel())) {
                    intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL)
                            .param("kindId", data.getAuthorId())
                            .param("pageSize", 20)
                            .param("viewCount", true)
                            .build());
                    intent.putExtra("name", data.getAuthorName());
                    intent.putExtra("type", 1);
                    view.getContext().startActivity(intent);
                } else if ("one".equals(data.getAuthorLevel())) {
                    intent.putExtra("url", UrlBuilder.url(Urls.INFORMATION_VIDEO_LIST_URL)
                            .param("cid", data.getAuthorId())
                            .param("pageSize", 20)
                            .param("viewCount", true)
                            .param("inreview", "0")
                            .build());
                    intent.putExtra("name", data.getAuthorName());
                    intent.putExtra("type", 1);
                    view.getContext().startActivity(intent);
                }
            }
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.message0 || view.getId() == cn.com.dalbelia.android.browser.R.id.more) {
            //转发操作
            VideoShareModel shareModel = new VideoShareModel();
            // The share model is filled field by field from the bound entity, plus the holder's
            // list flag.
            shareModel.setTitle(data.getTitle());
            shareModel.setCover(data.getCover());
            shareModel.setDesc(data.getDesc());
            shareModel.setImage(data.getCover());
            shareModel.setVideoId(data.getVideoId() + "");
            shareModel.setCollect(data.isIsCollected());
            // The later setShareUrl with getShareUrl replaces this bdUrl value, so the model ends
            // up carrying getShareUrl.
            shareModel.setShareUrl(data.getBdUrl());
            shareModel.setAuthorPic(data.getAuthorPic());
            shareModel.setAuthorId(data.getAuthorId() + "");
            shareModel.setDuration(data.getDurationSimple());
            shareModel.setMediaId(data.getBdUrl());
            shareModel.setViewCount(data.getViewCount());
            shareModel.setKind("");
            shareModel.setType(data.getType());
            shareModel.setPchannel_id(data.getPchannel_id());
            VideoShareModel.TagEntity tagEntity = new VideoShareModel.TagEntity();
            tagEntity.setValue_name(data.getPchannel_id() + "_" + data.getVideoId());
            shareModel.setTagEntity(tagEntity);
            shareModel.setTopData(data.isTopData());
            shareModel.setPath(data.getPath());
            shareModel.setYuanchuang(isInYuanchuangList);
            shareModel.setShareUrl(data.getShareUrl());
            shareModel.setAuthorName(data.getAuthorName());
            shareModel.setPubDate(data.getPubDate());

            // message0 marks the share as an end-of-video share and logs no event; the more button
            // marks it false and logs its event.
            if (view.getId() == cn.com.dalbelia.android.browser.R.id.message0) {
                shareModel.setEndVideoShare(true);
            } else {
                shareModel.setEndVideoShare(false);
                Mofang.onExtEvent(view.getContext(), 12497, "event", null, 0, null, null, null);
            }
            shareModel.setAuthorLevel(data.getAuthorLevel());
            // The share itself is not shown here; the finished model is handed to
            // BusVideoShareUtils.sendVideoShare.
            BusVideoShareUtils.sendVideoShare(shareModel);
        } else if (view.getId() == cn.com.dalbelia.android.browser.R.id.message3) {
            // Series tap opens CarSerialActivity with the related serial id under the key "id".
            Mofang.onExtEvent(view.getContext(), 12494, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getRelateSerialId());
            IntentUtils.startActivity(view.getContext(), CarSerialActivity.class, bundle);
        }
    }

    /**
     * Returns the index of mediaUrl in a three-entry quality list, or 1 in every other case.
     * Example: with fhd, hd and bd urls and mediaUrl equal to the bd url it returns 2; with an
     * empty url, a null list or a list of two it returns 1.
     */
    private int getPosByVideoUrl(ArrayList<String> qxds, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl) && qxds != null && qxds.size() == 3) {
            for (int i = 0; i < qxds.size(); i++) {
                if (mediaUrl.equals(qxds.get(i)))
                    return i;
            }
        }

        return 1;
    }

    /**
     * Writes listPlayPos, listPlaySpeed and listPlayqxd into the bundle. It returns without
     * writing any key when the bundle, activity, manager or temp map is null.
     */
    private void addBundle(View view, Bundle bundle, int videoId) {
        if (bundle == null) {
            return;
        }
        // The context must be a DalbeliaMainTabActivity; any other Activity throws here, and the
        // null check only covers a missing context.
        DalbeliaMainTabActivity mainTabActivity = (DalbeliaMainTabActivity) view.getContext();
        if (mainTabActivity == null) {
            return;
        }
        VideoManager manager = mainTabActivity.getVideoManager();
        if (manager == null) {
            return;
        }

        // temp maps a video id to saved VideoManager.Params; its current value is used as the
        // resume position for a video that is not the one now shown.
        Map<Integer, VideoManager.Params> temp = manager.temp;
        if (temp == null) return;
        // Carry over the list player's position, speed and quality
        if (manager.getExoPlayer() != null) {
            // Position rule, only when a player exists: no shown video gives 0; the shown video
            // with this id gives the player's live content position; otherwise the cached Params
            // current, or 0 if none. With no player the position key is not written at all.
            if (manager == null || manager.getVideoView() == null || manager.getVideoView().getData() == null) {
                bundle.putLong("listPlayPos", 0);
            } else {
                if (manager.getVideoView().getData().getVideoId() == videoId) {
                    bundle.putLong("listPlayPos", manager.getExoPlayer().getContentPosition());
                } else if (temp != null && temp.get(videoId) != null) {
                    bundle.putLong("listPlayPos", temp.get(videoId).current);
                } else {
                    bundle.putLong("listPlayPos", 0);
                }
            }
        }
        if (temp != null) {
            // Speed and quality are written whenever temp exists, even when no position was
            // written.
            bundle.putInt("listPlaySpeed", manager.getCurrentSpeed());
            bundle.putInt("listPlayqxd", manager.getCurquality());
        }
    }

    /**
     * Sends a tracking event for the bound entry. Any exception, including a null or non-integer
     * item tag, is caught and printed, so the event is skipped rather than crashing the list.
     */
    private void track(String eventName) {
        try {
            String pageName;
            String channelName;

            // The item tag selects the page and channel names: two specific tag values each give a
            // fixed pair, and any other integer tag falls to the last pair.
            if ((int) itemView.getTag() == 12357) {
                pageName = "首页";
                channelName = "视频";
            } else if ((int) itemView.getTag() == 12521) {
                pageName = "视频";
                channelName = "推荐";
            } else {
                pageName = "视频";
                channelName = "原创";
            }
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_content_id", data.getVideoId());
            properties.put("dalbelia_content_name", data.getTitle());
            properties.put("dalbelia_content_type", "视频");
            properties.put("dalbelia_content_category", data.getPchannel_id());
            properties.put("dalbelia_content_source", data.getType());
            properties.put("dalbelia_card_form", "视频");
            properties.put("dalbelia_series_id", data.getRelateSerialId());
            properties.put("dalbelia_series_name", data.getRelateSerialName());
            properties.put("dalbelia_publish_time", data.getPubDate());
            properties.put("dalbelia_author_Id", data.getAuthorId());
            properties.put("dalbelia_author_name", data.getAuthorName());

            properties.put("dalbelia_page_name", pageName);
            properties.put("dalbelia_content_channel", channelName);
            // The module name is the page name followed directly by the channel name.
            properties.put("dalbelia_belong_module", pageName + channelName);
            // The position is read when track runs, so it follows the holder's adapter position at
            // bind or tap time.
            properties.put("dalbelia_show_position", getAdapterPosition());
            properties.put("dalbelia_exposure_preseat", "自动刷新");
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
