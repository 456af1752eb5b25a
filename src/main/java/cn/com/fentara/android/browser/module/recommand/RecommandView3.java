/*
 * Binds a video feed card and switches its overlays as playback changes. setData loads the rounded
 * cover and the duration. The ListVideoView.EventListener callbacks set which of the cover, play
 * button, loading, finish and no-network views show, and addPlayerView inserts the player into
 * video_layout. onClick routes taps on the card, dislike marker, related serial, replay, retry and
 * continue-play controls, and the end of playback sends a SensorsData event through track.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.home.HomeBaseAdapter;
import cn.com.fentara.android.browser.module.home.HomeRecommandAdapter;
import cn.com.fentara.android.browser.module.home.HomeViewHolder;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.ListVideoView;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Video card holder. The ListVideoView callbacks switch the cover and overlay views, and playback
 * itself is driven through the hosting DalbeliaMainTabActivity.
 */
public class RecommandView3 extends HomeViewHolder implements ListVideoView.EventListener {

    protected ImageView image;
    private TextView time;
    protected ImageView play;
    /**
     * The callbacks below set the visibility of image, time, play, noNetwork, noWifi,
     * alphaBackground, loading and finishPlay; onPause and onPlayFinish leave some of these as
     * they were.
     */
    private View noNetwork;
    private View noWifi;
    private View replay;
    private View retry;
    private View stillPlay;
    private View loading;
    private View finishPlay;
    private View alphaBackground;

    public RecommandView3(View itemView, HomeRecommandAdapter adapter) {
        super(itemView, adapter);
        init();
    }

    public RecommandView3(View itemView, HomeBaseAdapter adapter, boolean showDislike, String source) {
        super(itemView, adapter, showDislike, source);
        init();
    }

    private void init() {
        image = itemView.findViewById(R.id.image);
        time = itemView.findViewById(R.id.time);
        play = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.iv_play);
        noNetwork = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.no_network);
        noWifi = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.no_wifi);
        alphaBackground = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.alpha_background);
        loading = itemView.findViewById(R.id.loading);
        finishPlay = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.finish_play);
        retry = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.retry);
        // retry, replay and stillPlay use this holder as their click listener, so their taps reach
        // onClick.
        retry.setOnClickListener(this);
        replay = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.replay);
        replay.setOnClickListener(this);
        stillPlay = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.still_play);
        stillPlay.setOnClickListener(this);
    }

    @Override
    public void setData(Object data, boolean isTop) {
        // Only the cover and duration are bound here; the visibility of cover, duration and play
        // button is set by the callbacks, with resetView giving the idle layout.
        RecommandUtil.loadImageRoundConner(this.data.getPic_url(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_640_330_night);
        time.setText(this.data.getDuration());
    }

    @Override
    public void onClick(View v) {
        // A click on the whole card opens the detail screen, and the switch below still runs on
        // the view id. Every cast in the switch assumes the context is a DalbeliaMainTabActivity.
        if (v == itemView) {
            RecommandUtil.goDetailActivity((Activity) itemView.getContext(), this.data, isTop);
        }
        switch (v.getId()) {
            // Playback is paused before the dislike window opens over the row.
            case cn.com.dalbelia.android.browser.R.id.type:
                ((DalbeliaMainTabActivity) v.getContext()).pause();
                window.setData(this.data.getDislike());
                window.showWindow(v, (View) v.getParent());
                break;
            case cn.com.dalbelia.android.browser.R.id.message3:
                Mofang.onExtEvent(v.getContext(),11987,"event",null,0,null,null,null);
                Bundle bundle = new Bundle();
                bundle.putString("id", this.data.getRelateSerialId());
                IntentUtils.startActivity((Activity) v.getContext(), CarSerialActivity.class, bundle);
                break;
            case cn.com.dalbelia.android.browser.R.id.replay://重播
                ((DalbeliaMainTabActivity) v.getContext()).replay();
                break;
            case cn.com.dalbelia.android.browser.R.id.retry://重试
            case cn.com.dalbelia.android.browser.R.id.still_play://继续播放
                ((DalbeliaMainTabActivity) v.getContext()).setCan4Gplay();
                if (((DalbeliaMainTabActivity) v.getContext()).canPlay(this)){
                    ((DalbeliaMainTabActivity) v.getContext()).play();
                } else {
                    ((DalbeliaMainTabActivity) v.getContext()).playAd(this);//广告
                }
                break;
        }
    }

    @Override
    public void onLoad() {
        // The cover stays, with the dim background and the loading indicator over it; duration and
        // play button hide.
        image.setVisibility(View.VISIBLE);
        time.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        noNetwork.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        finishPlay.setVisibility(View.GONE);
    }

    @Override
    public void onPlay() {
        // INVISIBLE rather than GONE keeps the cover's space, so the card keeps its size while the
        // player shows.
        image.setVisibility(View.INVISIBLE);
        time.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        noNetwork.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        finishPlay.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerError() {
        //错误不处理
    }

    @Override
    public void onPlayFinish() {
        // The cover, dim background and finish overlay show, and time is left as it was; track()
        // then reports the finished play.
        image.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        noNetwork.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        finishPlay.setVisibility(View.VISIBLE);
        track();
    }

    @Override
    public void onPause() {
        // Only cover, duration and play button are shown; the other overlays keep their current
        // state.
        image.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
    }

    @Override
    public void noNetwork() {
        // The cover hides but keeps its space while the no-network overlay shows.
        image.setVisibility(View.INVISIBLE);
        time.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        noNetwork.setVisibility(View.VISIBLE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        finishPlay.setVisibility(View.GONE);
    }

    @Override
    public void noWifi() {
        // Restores the idle cover with play button and duration and hides every overlay, the same
        // layout as resetView.
        image.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        noNetwork.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        finishPlay.setVisibility(View.GONE);
    }

    @Override
    public void resetView() {
        image.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        noNetwork.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);
        alphaBackground.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        finishPlay.setVisibility(View.GONE);
    }

    @Override
    public String getSource() {
        // Never null: a missing media id gives an empty string.
        return data.getMediaId() != null ? data.getMediaId() : "";
    }

    /**
     * Index 0 puts the player first among video_layout's children, so the layout's other children
     * draw above it.
     */
    @Override
    public void addPlayerView(View playerView) {
        ((ViewGroup) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.video_layout)).addView(playerView, 0);
    }

    /**
     * Sends one DalbeLiaVideoPlay event per finished play, with is_finish and is_first_play always
     * true; getAdapterPosition() gives -1 when the holder has no bound position. Any exception
     * while building or sending is printed and dropped, so the finish callback still completes.
     */
    private void track() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_id",data.getId());//内容id
            jsonObject.put("dalbelia_content_name",data.getTitle());//内容名称
            jsonObject.put("dalbelia_content_type",data.getClassfy());//内容类型
            jsonObject.put("dalbelia_content_category",data.getChannel_en_name());//内容类别
            // A tag_3 of exactly "1" marks original content; any other value, null included, is
            // sent as non-original.
            jsonObject.put("dalbelia_content_source","1".equals(data.getTag_3()) ? "原创":"非原创");//内容来源
            jsonObject.put("dalbelia_card_form",data.getGuide_type());//卡片类型
            jsonObject.put("dalbelia_series_id",data.getRelateSerialId());//车系id
            jsonObject.put("dalbelia_series_name",data.getRelateSerialName());//车系名称
            jsonObject.put("dalbelia_author_name",data.getTag_2());//作者名称
            jsonObject.put("dalbelia_page_name","首页");
            jsonObject.put("dalbelia_content_channel","推荐");
            jsonObject.put("dalbelia_belong_module","首页推荐");//所属模块
            jsonObject.put("dalbelia_show_position",getAdapterPosition());//展现位置
            jsonObject.put("dalbelia_content_time","首页feed流");
            jsonObject.put("dalbelia_play_num",data.getTag_1());
            jsonObject.put("dalbelia_is_finish",true);
            jsonObject.put("dalbelia_play_duration",data.getDuration());
            jsonObject.put("dalbelia_is_first_play",true);
            jsonObject.put("dalbelia_source",source);//来源页面（null 时不带）
            SensorsDataAPI.sharedInstance().track("DalbeLiaVideoPlay",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
