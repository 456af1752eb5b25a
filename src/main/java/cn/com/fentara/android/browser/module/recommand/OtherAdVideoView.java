/*
 * A feed item view for a video advertisement: it shows the ad's cover, title, text, button and
 * duration, and swaps its overlays (cover, play button, loading animation, no-network panel,
 * finished panel) as the player reports state changes. The nested holder links itself to the view
 * when it is built. It forwards player events to the matching view methods, takes the video source
 * from the view's tag and inserts the player view into a container. Playback is driven by the main
 * tab activity singleton, which the view asks to play when it first becomes visible or when play
 * or retry is tapped. setData must run before the view or its close button is tapped, because
 * those handlers read the ad directly.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.ExpertVideoViewUi;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OtherAdVideoView extends FrameLayout implements View.OnClickListener {

    private ImageView mAdImageView;
    private ImageView mAdPlayBtn;

    private TextView mAdTotalTimeView;

    private View mNoNetworkView;
    private View mRetryView;

    private View mFinishPlayView;

    private View mAlphaBgView;
    private LottieAnimationView mLoadingView;

    private TextView mAdTitleView;
    private FrameLayout mAdTypeView;
    private TextView mAdDetailBtn;
    private TextView mAdDescView;
    private TextView mAdReplayView;

    /**
     * Set by setData; onClick reads it directly and handleShowTotalTime guards against it being
     * null.
     */
    private InfoData ad;
    /**
     * Assigned by OtherAdVideoViewHolder's constructor, not by this class; without a holder,
     * playback requests pass null and closing only saves the ad key.
     */
    private OtherAdVideoViewHolder holder;

    public AdCloseListener getListener() {
        return listener;
    }

    /**
     * Returns this so the call can be chained.
     */
    public OtherAdVideoView setListener(AdCloseListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the holder's layout position when the close button is tapped.
     */
    private AdCloseListener listener;


    public OtherAdVideoView(Context context) {
        super(context);
        init();
    }

    public OtherAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtherAdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor; it inflates the layout into this frame and caches the
     * children. The click listener on this view itself treats a tap anywhere outside the other
     * listened children as an ad click.
     */
    private void init() {
        inflate(getContext(), R.layout.other_ad_video_view, this);
        mAdImageView = findViewById(R.id.iv_other_ad_image);
        mAdPlayBtn = findViewById(R.id.iv_other_ad_play_btn);
        mAdTotalTimeView = findViewById(R.id.tv_other_ad_time);
        mNoNetworkView = findViewById(R.id.layout_other_ad_no_network);
        mRetryView = findViewById(R.id.tv_other_ad_retry);
        mFinishPlayView = findViewById(R.id.other_video_ad_finish_play);
        mAlphaBgView = findViewById(R.id.view_bg_other_ad_alpha);
        mLoadingView = findViewById(R.id.other_ad_loading);

        mAdTitleView = findViewById(R.id.tv_other_ad_title);
        mAdTypeView = findViewById(R.id.tv_other_ad_message_type);
        mAdDetailBtn = findViewById(R.id.tv_other_ad_detail_btn);

        mAdDescView = findViewById(R.id.tv_other_ad_desc);
        mAdReplayView = findViewById(R.id.other_video_ad_replay);

        mAdPlayBtn.setOnClickListener(this);
        mRetryView.setOnClickListener(this);
        mAdReplayView.setOnClickListener(this);
        mAdTypeView.setOnClickListener(this);
        setOnClickListener(this);


        // Fires after each layout pass until getGlobalVisibleRect reports part of the view on
        // screen; it then unregisters itself, so autoplay is requested at most once per view
        // instance.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                boolean getVisible = getGlobalVisibleRect(rect);
                //开始播放的条件，view现在在屏幕上是可见的
                if (getVisible) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    playOtherVideoAd();
                }
            }
        });
    }

    /**
     * Routes by source: the view itself counts the click, fires the tracking URIs and opens the ad
     * target, which requires the context to be an Activity. Play and retry both request playback,
     * replay restarts, and the type view acts as a close button.
     */
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view == this) {
            AdUtils.incCounterAsyn(ad.getClickCounter());
            AdUtils.incCounterAsyn(ad.getClick3dCounter());
            AdUtils.excuAdCount(ad.getCcArrUris());
            //点击广告跳转
            AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, ad.getToUri(),  12);
        } else if (view.getId() == R.id.iv_other_ad_play_btn || view.getId() == R.id.tv_other_ad_retry) {
            playOtherVideoAd();

        } else if (view.getId() == R.id.other_video_ad_replay) {
            replay();
        } else if (view.getId() == R.id.tv_other_ad_message_type) {
            //叉掉广告
            if (!TextUtils.isEmpty(ad.getUniqueADkey())) {
                AdSpUtils.setCurAdInforSP(view.getContext(), ad.getUniqueADkey());

                if (holder != null) {

                    int messageAdPosition = holder.getLayoutPosition();
                    if (listener != null) {
                        listener.onAdClose(messageAdPosition);
                    }
                }
            }

        }
    }

    /**
     * Does nothing when there is no activity instance or it is destroyed or finishing.
     */
    private void replay() {
        DalbeliaMainTabActivity mainActivity = DalbeliaMainTabActivity.getInstance();

        if (mainActivity != null && !mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
            mainActivity.replay();
        }
    }


    /**
     * Under the same guard, calls play(false) if the activity reports canPlay for this holder, and
     * otherwise asks it to playAd for this holder.
     */
    private void playOtherVideoAd() {
        DalbeliaMainTabActivity mainActivity = DalbeliaMainTabActivity.getInstance();

        if (mainActivity != null && !mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
            if (mainActivity.canPlay(holder)) {
                mainActivity.play(false);
            } else {
                mainActivity.playAd(holder, false, false);
            }
        }
    }

    /**
     * Any object that is not InfoData is ignored and the previous content stays.
     */
    public void setData(Object object) {
        if (object instanceof InfoData) {

            ad = (InfoData) object;

            RecommandUtil.loadImage(ad.getCover(), mAdImageView, R.drawable.app_thumb_default_702_395_video);

            // The tag holds the video source that the holder's getSource later casts to String.
            setTag(ad.getVideo());


            mAdTitleView.setText(StringUtils.fromHtml(ad.getTitle()));

            if (!TextUtils.isEmpty(ad.getAdtxt())) {
                mAdDescView.setVisibility(View.VISIBLE);
                mAdDescView.setText(StringUtils.fromHtml(ad.getAdtxt()));
            } else {
                // INVISIBLE rather than GONE, so the description keeps its place in the layout.
                mAdDescView.setVisibility(View.INVISIBLE);
                mAdDescView.setText("1111111111111");
            }
            if (!TextUtils.isEmpty(ad.getBtntxt())) {
                mAdDetailBtn.setVisibility(View.VISIBLE);
                mAdDetailBtn.setText(ad.getBtntxt());
            } else {
                mAdDetailBtn.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(ad.getDurationSimple())) {
                mAdTotalTimeView.setVisibility(View.VISIBLE);
                mAdTotalTimeView.setText(ad.getDurationSimple());
            } else {
                mAdTotalTimeView.setVisibility(View.GONE);
            }

            // Assumes the parent is a RelativeLayout; the 10dp left margin is converted to pixels
            // on every bind.
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) mAdDescView.getLayoutParams();
            textParams.leftMargin = DisplayUtils.dip2px(getContext(), 10.0F);
            mAdDescView.setLayoutParams(textParams);
        }
    }

    /**
     * Hides the cover, play button, dim layer, loading animation (paused first), duration and
     * finished panel, and shows the no-network panel whose retry view requests playback again.
     */
    public void noNetWork() {
        mAdImageView.setVisibility(View.INVISIBLE);
        mAdPlayBtn.setVisibility(View.GONE);
        mNoNetworkView.setVisibility(View.VISIBLE);

        mAlphaBgView.setVisibility(View.GONE);

        mLoadingView.pauseAnimation();
        mLoadingView.setVisibility(View.GONE);

        mAdTotalTimeView.setVisibility(View.GONE);
        mFinishPlayView.setVisibility(View.GONE);
    }


    /**
     * The cover stays visible under the dim layer while the Lottie animation loops endlessly.
     */
    public void loading() {
        mAdImageView.setVisibility(View.VISIBLE);
        mAdPlayBtn.setVisibility(View.GONE);
        mNoNetworkView.setVisibility(View.GONE);
        mAlphaBgView.setVisibility(View.VISIBLE);
        mLoadingView.setAnimation("recommend_video_loading.json");
        mLoadingView.setRepeatCount(LottieDrawable.INFINITE);
        mLoadingView.playAnimation();
        mLoadingView.setVisibility(View.VISIBLE);

        mFinishPlayView.setVisibility(View.GONE);

        handleShowTotalTime();
    }

    /**
     * Hides every overlay, the cover and the duration while video plays.
     */
    public void play() {
        mAdImageView.setVisibility(View.INVISIBLE);
        mAdPlayBtn.setVisibility(View.GONE);
        mNoNetworkView.setVisibility(View.GONE);
        mAlphaBgView.setVisibility(View.GONE);
        mLoadingView.pauseAnimation();
        mLoadingView.setVisibility(View.GONE);

        mAdTotalTimeView.setVisibility(View.GONE);
        mFinishPlayView.setVisibility(View.GONE);
    }

    /**
     * The dim layer is hidden and then shown again, so it ends visible along with the cover, the
     * duration and the finished panel, whose replay view calls replay.
     */
    public void finishPlay() {
        mAdImageView.setVisibility(View.VISIBLE);
        mAdPlayBtn.setVisibility(View.GONE);
        mNoNetworkView.setVisibility(View.GONE);
        mAlphaBgView.setVisibility(View.GONE);
        mLoadingView.pauseAnimation();
        mLoadingView.setVisibility(View.GONE);
        mAlphaBgView.setVisibility(View.VISIBLE);
        mAdTotalTimeView.setVisibility(View.VISIBLE);
        mFinishPlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the cover and play button and refreshes the duration; the other overlays keep
     * their current state.
     */
    public void pause() {
        mAdImageView.setVisibility(View.VISIBLE);
        mAdPlayBtn.setVisibility(View.VISIBLE);

        handleShowTotalTime();
    }

    /**
     * Idle state: cover and play button shown, every other overlay hidden and the animation
     * stopped.
     */
    public void resetView() {
        mAdImageView.setVisibility(View.VISIBLE);
        mAdPlayBtn.setVisibility(View.VISIBLE);
        mNoNetworkView.setVisibility(View.GONE);
        mAlphaBgView.setVisibility(View.GONE);
        mLoadingView.pauseAnimation();
        mLoadingView.setVisibility(View.GONE);
        mFinishPlayView.setVisibility(View.GONE);

        handleShowTotalTime();
    }

    private void handleShowTotalTime() {
        // Player callbacks can arrive before setData, so there is nothing to read yet.
        if (ad == null) {
            return;
        }
        mAdTotalTimeView.setVisibility(!TextUtils.isEmpty(ad.getDurationSimple()) ? View.VISIBLE : View.GONE);
    }


    /**
     * The constructor requires itemView to be an OtherAdVideoView and writes itself into that
     * view's holder field, which playback requests and closing rely on.
     */
    public static class OtherAdVideoViewHolder extends BaseViewHolder implements ExpertVideoViewUi.EventListener {
        OtherAdVideoView adVideoView;

        public OtherAdVideoViewHolder(View itemView) {
            super(itemView);
            adVideoView = (OtherAdVideoView) itemView;
            adVideoView.holder = this;
        }

        @Override
        public void setData(Object object) {
            ((OtherAdVideoView) itemView).setData(object);
        }

        @Override
        public void noWifi() {
            //留空 重写 wifi 广告无process
        }

        @Override
        public void onLoad() {
            // Each player event below maps one to one onto a view state method; noWifi,
            // onPlayerError and switchScreen do nothing.
            adVideoView.loading();
        }

        @Override
        public void onPlay() {
            adVideoView.play();
        }

        @Override
        public void onPlayFinish() {
            adVideoView.finishPlay();
        }

        @Override
        public void onPlayerError() {

        }

        @Override
        public void onPause() {
            adVideoView.pause();
        }

        @Override
        public void noNetwork() {
            adVideoView.noNetWork();
        }

        @Override
        public void resetView() {
            adVideoView.resetView();
        }

        @Override
        public String getSource() {
            // Returns the tag set by setData, or null before any data is bound.
            return (String) adVideoView.getTag();
        }

        @Override
        public void addPlayerView(View view) {
            ViewGroup viewGroup = adVideoView.findViewById(R.id.layout_other_ad_video);
            // Index 0 makes the player draw first, behind the container's other children.
            viewGroup.addView(view, 0);
        }

        public String getVideoId() {
            // Uses the view's id, so a view without an id yields "-1".
            return String.valueOf(adVideoView.getId());
        }

        public boolean needSound() {
            return false;
        }

        @Override
        public void switchScreen(int screen) {
            //广告项 空实现
        }
    }

}
