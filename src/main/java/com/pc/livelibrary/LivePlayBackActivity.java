/*
 * Plays back a recorded live room through the shared VOD player held by the LivePlayerManager
 * singleton, while LivePlayBackViewModel loads the room data. The observers in loadData fill the
 * top bar, the car-series and purchase widgets, and the player URL from that room data. The player
 * callbacks set in initPlayer report the video size and progress. They then drive onPlayPrepared,
 * the placement of the progress bar and the video layout ratio, which changeOrientation reworks on
 * each rotation. Sharing, reporting, asking a price and the purchase web page are handed off by
 * posting LiveEvent objects on the default EventBus. The floating-window flow sets the flags
 * mShowFloat and mShowFloatToAnotherPage, which onStop and onDestroy later read to decide whether
 * the player keeps running in a floating view or is stopped.
 */
package com.pc.livelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.livelibrary.PCLiveDef;
import cn.com.dalbelia.android.livelibrary.PCLiveVodPlayerCallback;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCustomMsgModel;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.event.LiveEvent;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.pc.livelibrary.adapter.LiveCommentAdapter;
import com.pc.livelibrary.databinding.ActivityLivePlayBackBinding;
import com.pc.livelibrary.dialog.LiveBottomWebViewDialog;
import com.pc.livelibrary.dialog.LiveCarSeriesDialog;
import com.pc.livelibrary.dialog.LiveCommonDialog;
import com.pc.livelibrary.dialog.LiveCompanyInformationDialog;
import com.pc.livelibrary.dialog.LiveMoreDialog;
import com.pc.livelibrary.models.LiveCarInfosModel;
import com.pc.livelibrary.models.LiveCommentModel;
import com.pc.livelibrary.models.LiveRoomAuthorMsgModel;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.utils.LivePlayerManager;
import com.pc.livelibrary.vm.LivePlayBackViewModel;
import com.pc.livelibrary.widget.LiveVideoProgressBar;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayBackActivity extends BaseLiveActivity<ActivityLivePlayBackBinding> implements View.OnClickListener {
    /**
     * Request code for the overlay-permission settings screen when the user asked to float the
     * player and leave, i.e. showFloatPlayPermDialog with type 0.
     */
    private static final int REQ_OVERLAY = 122;
    /**
     * Request code for the overlay-permission settings screen when a detail page is about to be
     * opened (float types 1 and 2); onActivityResult opens that page whatever the outcome.
     */
    private static final int REQ_OVERLAY2 = 123;
    /**
     * Request code passed to the login screen when the follow button is tapped while logged out.
     */
    private static final int REQ_LOGIN = 133;
    private String mRoomId;
    private String mPlayId;
    private LivePlayBackViewModel mViewModel;
    /**
     * Orientation of the video itself: -1 until known, 0 when width/height is at least 1
     * (landscape, per onPlayPrepared), 1 otherwise; room info only fills it while still -1, and
     * the prepared video size always overrides it.
     */
    private int mLiveScreen = -1;
    private LiveRoomInfoModel.RoomInfoDTO mRoomInfo;
    /**
     * Video width divided by height, e.g. 1920x1080 gives about 1.78; used as the ConstraintLayout
     * dimension ratio in setLiveVideoParams.
     */
    private float mRatio;
    private ActivityLivePlayBackBinding mBinding;
    private LiveCommentAdapter mLiveCommentAdapter;
    private LiveCarInfosModel mSelectCarInfo;
    /**
     * Set only by backToFloat; makes onBackPressed finish even in landscape and makes onDestroy
     * hand the player to a floating view instead of stopping it.
     */
    private boolean mShowFloat = false;
    /**
     * Set when a detail page is opened with overlay permission granted; onStop consumes it once to
     * show the floating view and then clears it.
     */
    private boolean mShowFloatToAnotherPage = false;
    /**
     * Local follow state, 1 meaning followed; toggled optimistically before the follow request is
     * sent.
     */
    private int mIsFocus;
    /**
     * Which page openPage should launch: 0 none (float and leave), 1 author page, 2 car-series
     * page; stored because openPage may only run after a later onActivityResult.
     */
    private int mFloatType;
    private String mFloatDataId;
    /**
     * When true, the next onPause skips pausing the player once and resets the flag, so playback
     * continues while the ask-price flow is in front.
     */
    private boolean mToAskPricePage = false;

    /**
     * Launches playback from an already loaded room object. Any current floating view is dismissed
     * first, so the shared player is not also rendering there.
     */
    public static void start(Context mContext, LiveRoomInfoModel.RoomInfoDTO roomInfo) {
        if (mContext == null) {
            return;
        }

        LivePlayerManager.getInstance().dismissFloatView();
        Intent intent = new Intent(mContext, LivePlayBackActivity.class);
        intent.putExtra(KEY_ROOM_INFO, roomInfo);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Launches playback from bare ids; the room data is then fetched by the view model in
     * loadData.
     */
    public static void start(Context mContext, String roomId, String playId) {
        if (mContext == null) {
            return;
        }

        LivePlayerManager.getInstance().dismissFloatView();
        Intent intent = new Intent(mContext, LivePlayBackActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_PLAY_ID, playId);
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Intent extra keys shared by the start methods and getIntentData.
     */
    private static final String KEY_ROOM_ID = "k_roomId";
    private static final String KEY_PLAY_ID = "k_playId";
    private static final String KEY_ROOM_INFO = "k_roomInfo";

    /**
     * Keeps the screen on during playback and uses light status-bar text over the dark video, then
     * reads the intent so the room ids are set before the data is requested.
     */
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        getIntentData(getIntent());
    }

    /**
     * A RoomInfoDTO extra wins over the plain id extras: when present, both mRoomId and mPlayId
     * are overwritten from it.
     */
    private void getIntentData(Intent intent) {
        if (intent == null) {
            return;
        }

        mRoomId = intent.getStringExtra(KEY_ROOM_ID);
        mPlayId = intent.getStringExtra(KEY_PLAY_ID);
        mRoomInfo = (LiveRoomInfoModel.RoomInfoDTO) intent.getSerializableExtra(KEY_ROOM_INFO);
        if (mRoomInfo != null) {
            mRoomId = mRoomInfo.roomID;
            mPlayId = String.valueOf(mRoomInfo.playId);
        }
    }

    /**
     * Every clickable view routes to the single onClick dispatcher below, which compares the view
     * identity to pick the action.
     */
    private void setListener() {
        mBinding.changeScreen.setOnClickListener(this);
        mBinding.idPageClose.setOnClickListener(this);
        mBinding.idBottomBar.idLiveMore.setOnClickListener(this);
        mBinding.idBottomBar.idLiveShare.setOnClickListener(this);
        mBinding.idBottomBar.idLiveAdClose.setOnClickListener(this);
        mBinding.idBottomBar.idLiveAdCarSeriesClose.setOnClickListener(this);
        mBinding.idBottomBar.idCarImage.setOnClickListener(this);
        mBinding.idBottomBar.idAllBtn.setOnClickListener(this);
        mBinding.idBottomBar.mCarTopIcon.setOnClickListener(this);
        mBinding.idBottomBar.idLiveAdCarSeriesPriceBtn.setOnClickListener(this);
        mBinding.idBottomBar.idLiveDiscounts.setOnClickListener(this);
        mBinding.idBottomBar.idLiveAdImage.setOnClickListener(this);
        mBinding.idTopBar.idAuthorAttention.setOnClickListener(this);
        mBinding.idTopBar.idTopContent.setOnClickListener(this);
    }

    /**
     * Binds the views, obtains the view model, wires the shared player to this screen's render
     * view, then sets listeners and seeds the comment list.
     */
    @Override
    public void initView() {
        mBinding = getMViewBinding();
        mViewModel = getViewModel(LivePlayBackViewModel.class);
        initPlayer();
        setListener();
        initCommentList();
    }

    /**
     * A reused instance re-reads the new intent and fetches again; the observers registered in
     * loadData stay attached and redraw the screen with the new room.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
        if (mRoomInfo != null) {
            if (mViewModel != null) {
                mViewModel.getRoomInfo(mRoomInfo);
            }
        } else {
            if (mViewModel != null) {
                mViewModel.getRoomInfo(mRoomId, mPlayId, true);
            }
        }
    }

    /**
     * Replay has no live chat, so the list only ever starts with one local notice message built
     * here (empty userId, cmd "299") as its first item.
     */
    private void initCommentList() {
        mLiveCommentAdapter = new LiveCommentAdapter();
        Recyclers.initRecyclerLinear(mBinding.mCommentList);
        Recyclers.setPaddingDivider(mBinding.mCommentList, false, 0, Res.dp2px(3.5f));
        mBinding.mCommentList.setAdapter(mLiveCommentAdapter);
        PCLiveCustomMsgModel msg = new PCLiveCustomMsgModel();
        msg.userName = "欢迎来到直播间！直播内容和评论严禁包含政治、低俗色情、吸烟酗酒等内容，如违反，将视情节严重程度给予禁播、永久禁播或封停账号处理。";
        msg.userId = "";
        msg.cmd = "299";
        mLiveCommentAdapter.addData(new LiveCommentModel(msg));
    }

    /**
     * Fetches the room either from the passed object or from the ids, then registers the observers
     * that render every room update.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (mRoomInfo != null) {
            mViewModel.getRoomInfo(mRoomInfo);
        } else {
            mViewModel.getRoomInfo(mRoomId, mPlayId, true);
        }
        // Each emission rebuilds the whole UI from the new room, so it runs both for the first
        // load and for refreshes from onNewIntent.
        mViewModel.mRoomInfoLiveData.observe(this, roomInfo -> {
            if (roomInfo != null) {
                if (mLiveScreen == -1) {
                    mLiveScreen = roomInfo.screen;
                }

                mRoomInfo = roomInfo;
                // Picks the first non-empty source in order: replayUrl, then m3u8Url, then
                // mixedPlayURL.
                String playUrl = mRoomInfo.replayUrl;
                if (TextUtils.isEmpty(playUrl)) {
                    playUrl = mRoomInfo.m3u8Url;
                }
                if (TextUtils.isEmpty(playUrl)) {
                    playUrl = mRoomInfo.mixedPlayURL;
                }
                LivePlayerManager.getInstance().createVodPlayer().startPlay(playUrl);
                String roomCity = mRoomInfo.roomCity;
                // A city name ending in 市 loses that last character before display.
                if (!TextUtils.isEmpty(roomCity) && roomCity.endsWith("市")) {
                    roomCity = roomCity.substring(0, roomCity.length() - 1);
                }
                int popularCount = roomInfo.popularCount;
                String popularText = String.valueOf(popularCount);
                // Counts above 10000 are shown in units of 万: 25300 becomes 2.53 passed to
                // NumberUtils.DecimalFormatOne plus 万; exactly 10000 stays as the plain digits
                // "10000".
                if (popularCount > 10000) {
                    popularText = NumberUtils.DecimalFormatOne(popularCount / 10000.00) + "万";
                }

                if (TextUtils.isEmpty(roomCity)) {
                    mBinding.idTopBar.idAuthorMsg.setText(String.format(Locale.CHINA, "%s人看过", popularText));
                } else {
                    mBinding.idTopBar.idAuthorMsg.setText(String.format(Locale.CHINA, "%s ｜ %s人看过", roomCity, popularText));
                }
                String avatarUrl = roomInfo.userAvatar;
                String userName = roomInfo.userName;
                // For an author room, the author picture and name replace the user's own whenever
                // they are non-empty, and the follow button is shown.
                if (roomInfo.isAuthor == 1) {
                    if (!TextUtils.isEmpty(roomInfo.authorHeadPic)) {
                        avatarUrl = roomInfo.authorHeadPic;
                    }
                    if (!TextUtils.isEmpty(roomInfo.authorName)) {
                        userName = roomInfo.authorName;
                    }
                }
                mBinding.idTopBar.idAuthorName.setText(userName);
                GlideUtils.loadImageCircleCrop(avatarUrl, mBinding.idTopBar.idAuthorAvatar, R.drawable.bbs_image_default);
                if (roomInfo.isAuthor == 1) {
                    mBinding.idTopBar.idAuthorAttention.setVisibility(View.VISIBLE);
                } else {
                    mBinding.idTopBar.idAuthorAttention.setVisibility(View.GONE);
                    // Without the follow button, right padding of 10dp keeps the name and the
                    // stats line off the edge where the button would sit.
                    mBinding.idTopBar.idAuthorMsg.setPadding(0, 0, Res.dp2px(10), 0);
                    mBinding.idTopBar.idAuthorName.setPadding(0, 0, Res.dp2px(10), 0);
                }
                mBinding.idBottomBar.idCarNumberBtn.setText("(" + roomInfo.carNum + "台)");

                // The promoted car defaults to the first entry, but the first entry with type 2
                // takes precedence; for types [1, 2, 2] the entry at index 1 is chosen.
                if (roomInfo.carInfos != null && !roomInfo.carInfos.isEmpty()) {
                    mBinding.idBottomBar.idLiveCarSeriesAdLayout.setVisibility(View.VISIBLE);
                    LiveCarInfosModel carInfo = roomInfo.carInfos.get(0);
                    for (LiveCarInfosModel model : roomInfo.carInfos) {
                        if (model.type == 2) {
                            carInfo = model;
                            break;
                        }
                    }
                    updateCarInfo(carInfo);
                } else {
                    // INVISIBLE rather than GONE keeps the ad row's space reserved in the layout,
                    // while the car thumbnail is removed and its background animation stopped.
                    mBinding.idBottomBar.idLiveCarSeriesAdLayout.setVisibility(View.INVISIBLE);
                    mBinding.idBottomBar.idCarImageLayout.setVisibility(View.GONE);
                    mBinding.idBottomBar.idCarImageBg.cancelAnimation();
                }

                //根据实际地址显示底部链接
                mBinding.idBottomBar.idBarrageOff.setVisibility(View.GONE);
                mBinding.idBottomBar.idReplyBtn.setHint("回放不支持提问");
                mBinding.idBottomBar.idReplyBtn.setVisibility(View.VISIBLE);
                // The purchase widgets depend on the buy URL: the discounts label shows whenever
                // it is a URL, and the ad image only when the icon is a URL too.
                if (URLUtils.isUrl(mRoomInfo._$18buyUrl)) {
                    if (URLUtils.isUrl(mRoomInfo._$18buyIcon)) {
                        GlideUtils.loadImage(mRoomInfo._$18buyIcon, mBinding.idBottomBar.idLiveAdImage);
                        mBinding.idBottomBar.idLiveAdLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.idBottomBar.idLiveAdLayout.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(mRoomInfo.iconName)) {
                        mBinding.idBottomBar.idLiveDiscounts.setText("优惠");
                    } else {
                        // Labels longer than two characters are cut to the first two, so "ABCD"
                        // shows as "AB".
                        if (mRoomInfo.iconName.length() > 2) {
                            mBinding.idBottomBar.idLiveDiscounts.setText(mRoomInfo.iconName.substring(0, 2));
                        } else {
                            mBinding.idBottomBar.idLiveDiscounts.setText(mRoomInfo.iconName);
                        }
                    }
                    mBinding.idBottomBar.idLiveDiscounts.setVisibility(View.VISIBLE);
                } else {
                    mBinding.idBottomBar.idLiveAdLayout.setVisibility(View.GONE);
                    mBinding.idBottomBar.idLiveDiscounts.setVisibility(View.GONE);
                }
            }
        });
        // Status 10 shows the loading view, 11 hides it, and 20 shows a network error toast and
        // closes the screen; other values are ignored.
        mViewModel.getStatus().observe(this, status -> {
            if (status == 10) {
                mBinding.mLoadingView.show();
            } else if (status == 11) {
                mBinding.mLoadingView.hide();
            } else if (status == 20) {
                ToastUtils.show("网络异常,请稍后再试");
                finish();
            }
        });
        // Follow state from the server only updates the button and mIsFocus, without sending a new
        // request.
        mViewModel.mAuthorFollowModel.observe(this, authorFollowModel -> changeFollowBtn(authorFollowModel.isFocus));
        mViewModel.mLiveFollowStatusData.observe(this, followStatus -> {

        });
    }

    /**
     * Keeps mIsFocus and the button's text and background in step; 1 shows the followed style, any
     * other value the follow prompt.
     */
    private void changeFollowBtn(int isFocus) {
        this.mIsFocus = isFocus;
        if (isFocus == 1) {
            mBinding.idTopBar.idAuthorAttention.setText("已关注");
            mBinding.idTopBar.idAuthorAttention.setBackgroundResource(R.drawable.shape_d5d5d8_r30);
        } else {
            mBinding.idTopBar.idAuthorAttention.setText("+ 关注");
            mBinding.idTopBar.idAuthorAttention.setBackgroundResource(R.drawable.shape_main_r30);
        }
    }

    /**
     * Remembers the chosen car for the price button and fills both the thumbnail and the ad row
     * with its photo, name and price range; the subsidy line is hidden when its text is empty.
     */
    private void updateCarInfo(LiveCarInfosModel carInfo) {
        mSelectCarInfo = carInfo;
        mBinding.idBottomBar.idCarImage.setVisibility(View.VISIBLE);
        GlideUtils.loadImageRoundConner(carInfo.photo, mBinding.idBottomBar.idCarImage, R.drawable.icon_def_living_car, 1);
        mBinding.idBottomBar.idCarStatusLayout.setVisibility(View.GONE);
        GlideUtils.loadImageRoundConner(carInfo.photo, mBinding.idBottomBar.idCarAdImage, R.drawable.icon_def_living_car, 1);
        mBinding.idBottomBar.idLiveAdCarSeriesName.setText(carInfo.serialName);
        mBinding.idBottomBar.idLiveAdCarSeriesPrice.setText(carInfo.priceRange);
        if (TextUtils.isEmpty(carInfo.subsidyPrice)) {
            mBinding.idBottomBar.idLiveAdCarSeriesDepreciate.setVisibility(View.GONE);
        } else {
            mBinding.idBottomBar.idLiveAdCarSeriesDepreciate.setText(carInfo.subsidyPrice);
            mBinding.idBottomBar.idLiveAdCarSeriesDepreciate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays the screen out for the device orientation: landscape hides the bottom bar, comments and
     * rotate button, uses the status-bar height as the side inset and goes fullscreen; portrait
     * restores 15dp insets and the normal controls.
     */
    private void changeOrientation(boolean isLandscape) {
        FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) mBinding.idBottomBar.idVideoProgressbar.getLayoutParams();
        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) mBinding.idPageClose.getLayoutParams();
        ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) mBinding.idTopBar.idTopContent.getLayoutParams();
        if (isLandscape) {
            mBinding.idBottomBarLayout.setVisibility(View.GONE);
            progressParams.bottomMargin = DisplayUtils.dp2px(10);
            progressParams.leftMargin = Env.statusBarHeight;
            progressParams.rightMargin = progressParams.leftMargin;
            mBinding.idBottomBar.idVideoProgressbar.setLayoutParams(progressParams);
            mBinding.idBottomBar.idVideoProgressbar.setVisibility(View.VISIBLE);
            mBinding.changeScreen.setVisibility(View.GONE);
            mBinding.idTopBar.idTopContent.setVisibility(View.VISIBLE);
            topParams.setMarginStart(Env.statusBarHeight);
            topParams.topMargin = Res.dp2px(25);
            mBinding.idTopBar.idTopContent.setLayoutParams(topParams);
            // In landscape the close button is inset by the status-bar height so it clears the
            // cutout side.
            closeParams.rightMargin = Env.statusBarHeight;
            mBinding.idPageClose.setLayoutParams(closeParams);
            mBinding.idPageClose.setImageResource(R.drawable.icon_live_reduce);

            mBinding.mCommentList.setVisibility(View.INVISIBLE);
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            mBinding.idBottomBarLayout.setVisibility(View.VISIBLE);
            progressParams.bottomMargin = DisplayUtils.dp2px(10);
            progressParams.leftMargin = progressParams.rightMargin = DisplayUtils.dp2px(15);
            mBinding.idBottomBar.idVideoProgressbar.setLayoutParams(progressParams);
            mBinding.idBottomBar.idVideoProgressbar.setVisibility(View.VISIBLE);
            mBinding.changeScreen.setVisibility(View.VISIBLE);
            mBinding.idTopBar.idTopContent.setVisibility(View.VISIBLE);
            topParams.setMarginStart(Res.dp2px(15));
            topParams.topMargin = Env.statusBarHeight + Res.dp2px(15);
            mBinding.idTopBar.idTopContent.setLayoutParams(topParams);
            closeParams.setMarginEnd(Res.dp2px(15));
            mBinding.idPageClose.setLayoutParams(closeParams);
            mBinding.idPageClose.setImageResource(R.drawable.icon_dialog_live_close);
            mBinding.mCommentList.setVisibility(View.VISIBLE);
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // The video ratio depends on the requested orientation, so it is recalculated after every
        // layout change.
        mBinding.maskView.setVisibility(View.VISIBLE);
        setLiveVideoParams();
    }

    /**
     * Hooks the progress bar to the player and moves the bar to the right parent for the video's
     * shape; it runs after each onPlayPrepared.
     */
    private void initVideoProgress() {
        mBinding.idBottomBar.idVideoProgressbar.setPlayStatus(true);
        mBinding.idBottomBar.idVideoProgressbar.setProgressBarClickListener(new LiveVideoProgressBar.ProgressBarClickListener() {
            @Override
            public void onClickPlayBtn(boolean isPlay) {
                if (isFinishing()) {
                    return;
                }
                if (isPlay) {
                    LivePlayerManager.getInstance().createVodPlayer().resume();
                } else {
                    LivePlayerManager.getInstance().createVodPlayer().pause();
                }
            }

            @Override
            public void seekTo(float value) {
                if (isFinishing()) {
                    return;
                }
                // The bar reports a fraction from 0 to 1 that is scaled by the player's duration:
                // 0.25 of a 120000 duration seeks to 30000, and the time label is updated at once.
                int seekProgress = (int) (LivePlayerManager.getInstance().createVodPlayer().getDuration() * value);
                LivePlayerManager.getInstance().createVodPlayer().seek(seekProgress);
                mBinding.idBottomBar.idVideoProgressbar.setCurrentText(mViewModel.formatCurPlayTime(seekProgress));
            }
        });

        // For a landscape video the bar is moved into the video view and pinned to its bottom with
        // 15dp side margins, so it stays visible when the bottom bar is hidden.
        if (mLiveScreen == 0) {
            ((ViewGroup) mBinding.idBottomBar.idVideoProgressbar.getParent()).removeView(mBinding.idBottomBar.idVideoProgressbar);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mBinding.idBottomBar.idVideoProgressbar.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(margin.width, margin.height);
            params.leftMargin = params.rightMargin = DisplayUtils.dp2px(15);
            params.gravity = Gravity.BOTTOM;
            mBinding.liveVideoView.addView(mBinding.idBottomBar.idVideoProgressbar, params);

            // changeOrientation(false) needs the moved bar and the video view laid out, so it
            // waits for the next layout pass and removes the listener first so it only runs once.
            mBinding.liveVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isFinishing()) {
                        return;
                    }
                    mBinding.liveVideoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    changeOrientation(false);
                }
            });
        } else {
            ViewGroup parent = (ViewGroup) mBinding.idBottomBar.idVideoProgressbar.getParent();
            // The parent check avoids moving the bar again when it already sits in
            // idLayoutContent; there it goes to child index 1 with 18dp above and 20dp below.
            if (parent != mBinding.idBottomBar.idLayoutContent) {
                parent.removeView(mBinding.idBottomBar.idVideoProgressbar);
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mBinding.idBottomBar.idVideoProgressbar.getLayoutParams();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin.width, margin.height);
                params.bottomMargin = Res.dp2px(20);
                params.topMargin = Res.dp2px(18);
                mBinding.idBottomBar.idLayoutContent.addView(mBinding.idBottomBar.idVideoProgressbar, 1, params);
            }
            mBinding.idBottomBar.idVideoProgressbar.setVisibility(View.VISIBLE);
            mBinding.idPageClose.setImageResource(R.drawable.icon_dialog_live_close);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mBinding.idTopBar.idTopContent.getLayoutParams();
            layoutParams1.topMargin = Env.statusBarHeight + Res.dp2px(15);
            mBinding.idTopBar.idTopContent.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Points the shared player at this screen's view, unmuted, fill mode, looping, and registers
     * the callbacks; it is also called again from onResume before restarting playback.
     */
    private void initPlayer() {
        LivePlayerManager.getInstance().createVodPlayer().setRenderView(mBinding.liveVideoView);
        LivePlayerManager.getInstance().createVodPlayer().setMute(false);
        LivePlayerManager.getInstance().createVodPlayer().setRenderFillMode(PCLiveDef.PCLiveFillMode.Fill);
        LivePlayerManager.getInstance().createVodPlayer().setLoop(true);
        LivePlayerManager.getInstance().createVodPlayer().setVodPlayerCallback(new PCLiveVodPlayerCallback() {
            @Override
            public void onPlayStatus(PCLiveDef.PCLiveVodPlayState state) {
                if (isFinishing()) {
                    return;
                }
                if (state == PCLiveDef.PCLiveVodPlayState.PlayPrepared) {
                    onPlayPrepared();
                }
            }

            @Override
            public void onProgressChange(int progress, int duration) {
                if (isFinishing()) {
                    return;
                }
                // Progress updates are dropped while the user drags the bar or while the player is
                // paused, so they do not fight the user's seek position.
                if (!mBinding.idBottomBar.idVideoProgressbar.isTouchSeek()
                        && LivePlayerManager.getInstance().createVodPlayer().isPlaying()) {
                    mBinding.idBottomBar.idVideoProgressbar.setCurrentText(mViewModel.formatCurPlayTime(progress));
                    mBinding.idBottomBar.idVideoProgressbar.seekTo((float) progress / duration);
                }
            }
        });
        // The shared player may already hold a sized video from earlier playback, in which case no
        // PlayPrepared callback is expected and the setup runs immediately.
        if (LivePlayerManager.getInstance().createVodPlayer().getWidth() != 0 && LivePlayerManager.getInstance().createVodPlayer().getHeight() != 0) {
            onPlayPrepared();
        }
    }

    /**
     * Runs once the video size is known: sets the total time text, decides mLiveScreen from the
     * aspect ratio, then resizes the view and places the progress bar.
     */
    private void onPlayPrepared() {
        if (LivePlayerManager.getInstance().createVodPlayer().getWidth() != 0 && LivePlayerManager.getInstance().createVodPlayer().getHeight() != 0) {
            String duration = mViewModel.formatPlayDuration(LivePlayerManager.getInstance().createVodPlayer().getDuration());
            // Durations formatted to eight or more characters (as 01:02:03 has) switch the view
            // model to showing hours for the current time too.
            mViewModel.showHours = duration.length() >= 8;
            mBinding.idBottomBar.idVideoProgressbar.setPlayTime(duration);
            mRatio = LivePlayerManager.getInstance().createVodPlayer().getWidth() / (float) LivePlayerManager.getInstance().createVodPlayer().getHeight();
            // 1280x720 gives a ratio of about 1.78, so mLiveScreen is 0; 720x1280 gives 0.5625, so
            // mLiveScreen is 1.
            if (mRatio >= 1) {
                //横屏
                mLiveScreen = 0;
            } else {
                //竖屏
                mLiveScreen = 1;
            }
            setLiveVideoParams();
            initVideoProgress();
        }
    }

    /**
     * Only a landscape video with portrait explicitly requested gets a fixed width:height ratio
     * and 150dp of room below for the controls; every other case clears the ratio so the view
     * fills its constraints.
     */
    private void setLiveVideoParams() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.liveVideoView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (mLiveScreen == 0 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutParams.dimensionRatio = String.valueOf(mRatio);
            layoutParams.bottomMargin = Res.dp2px(150);
        } else {
            layoutParams.dimensionRatio = "";
            layoutParams.bottomMargin = 0;
        }
        mBinding.liveVideoView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ask-price flow keeps playing once; the flag is cleared here so the next pause
        // behaves normally.
        if (mToAskPricePage) {
            mToAskPricePage = false;
            return;
        }

        if (LivePlayerManager.getInstance().createVodPlayer() != null) {
            LivePlayerManager.getInstance().createVodPlayer().pause();
        }
    }

    /**
     * Any floating view is dismissed because the shared player renders here again; playback
     * restarts only from replayUrl, and it resumes only if the bar's state says it was playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LivePlayerManager.getInstance().dismissFloatView();
        if (mRoomInfo != null && !TextUtils.isEmpty(mRoomInfo.replayUrl)) {
            initPlayer();
            LivePlayerManager.getInstance().createVodPlayer().startPlay(mRoomInfo.replayUrl);
        }
        if (mBinding.idBottomBar.idVideoProgressbar.isPlaying() && LivePlayerManager.getInstance().createVodPlayer() != null) {
            LivePlayerManager.getInstance().createVodPlayer().resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The floating view is shown only after this screen is fully covered by the page opened
        // from openPage, and the flag is cleared so it does not fire again.
        if (mShowFloatToAnotherPage) {
            LivePlayerManager.getInstance().showFloatView(false, mLiveScreen == 1, mRoomInfo, "");
            mShowFloatToAnotherPage = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is cleared so the shared player no longer calls into this destroyed
        // activity.
        LivePlayerManager.getInstance().createVodPlayer().setVodPlayerCallback(null);
        // In float mode the player keeps running in a floating view; otherwise both the floating
        // view and the player are stopped.
        if (mShowFloat) {
            LivePlayerManager.getInstance().showFloatView(false, mLiveScreen == 1, mRoomInfo, "");
        } else {
            LivePlayerManager.getInstance().dismissViewAndStopPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The rotate button only requests landscape; the actual layout change happens in
        // onConfigurationChanged.
        if (v == mBinding.changeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (v == mBinding.idPageClose) {
            // In landscape the close button acts as "return to portrait" rather than leaving.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                onBackPressed();
            }
        } else if (v == mBinding.idBottomBar.idCarImage || v == mBinding.idBottomBar.idAllBtn || v == mBinding.idBottomBar.mCarTopIcon) {
            showCarSeriesDialog();
        } else if (v == mBinding.idBottomBar.idLiveAdCarSeriesClose) {
            mBinding.idBottomBar.idLiveCarSeriesAdLayout.setVisibility(View.INVISIBLE);
        } else if (v == mBinding.idBottomBar.idLiveAdClose) {
            mBinding.idBottomBar.idLiveAdClose.setVisibility(View.GONE);
            mBinding.idBottomBar.idLiveAdLayout.setVisibility(View.GONE);
        } else if (v == mBinding.idBottomBar.idLiveAdCarSeriesPriceBtn) {
            onAskPriceClicked();
        } else if (v == mBinding.idBottomBar.idLiveMore) {
            showLiveMoreDialog();
        } else if (v == mBinding.idBottomBar.idLiveDiscounts || v == mBinding.idBottomBar.idLiveAdImage) {
            showLiveBottomWebDialog();
        } else if (v == mBinding.idTopBar.idAuthorAttention) {
            onAttentionClicked();
        } else if (v == mBinding.idBottomBar.idLiveShare) {
            showShareDialog();
        } else if (v == mBinding.idTopBar.idTopContent) {
            showCompanyDialog();
        }
    }

    /**
     * Without a chosen car nothing happens; otherwise the ask-price LiveEvent is posted, with
     * isSubscribe true only for sellStatus 4, and the next pause is skipped.
     */
    private void onAskPriceClicked() {
        if (mSelectCarInfo != null) {
            mToAskPricePage = true;
            LiveEvent liveEvent = new LiveEvent();
            liveEvent.type = LiveEvent.ASK_PRICE;
            liveEvent.serialId = String.valueOf(mSelectCarInfo.serialId);
            liveEvent.isSubscribe = mSelectCarInfo.sellStatus == 4;
            liveEvent.EntryId = 2091;
            EventBus.getDefault().post(liveEvent);
        }
    }

    /**
     * Logged-in users flip the follow state locally, redraw the button, then send it to the
     * server; logged-out users are sent to login with REQ_LOGIN.
     */
    private void onAttentionClicked() {
        if (AccountUtils.isLogin()) {
            if (mRoomInfo != null) {
                if (mIsFocus == 1) {
                    mIsFocus = 0;
                } else {
                    mIsFocus = 1;
                }
                changeFollowBtn(mIsFocus);
                mViewModel.follow(String.valueOf(mRoomInfo.userID), mIsFocus);
            }
        } else {
            IntentUtils.startLoginActivityForResultDefault(this, null, REQ_LOGIN);
        }
    }

    /**
     * Sharing waits until the room has a share URL, telling the user to retry otherwise, then
     * posts the title, summary and URL as a LIVE_SHARE event.
     */
    private void showShareDialog() {
        if (mRoomInfo != null) {
            if (TextUtils.isEmpty(mRoomInfo.liveShareUrl)) {
                ToastUtils.show("分享数据没有准备好,请稍等再试");
                return;
            }
            LiveEvent liveEvent = new LiveEvent();
            liveEvent.type = LiveEvent.LIVE_SHARE;
            liveEvent.shareUrl = mRoomInfo.liveShareUrl;
            liveEvent.shareTitle = mRoomInfo.roomTitle;
            liveEvent.shareDesc = mRoomInfo.summary;
            EventBus.getDefault().post(liveEvent);
        }
    }

    private LiveCompanyInformationDialog mLiveCompanyInformationDialog;

    /**
     * The author dialog is skipped in landscape and opens only for author rooms whose author
     * details have loaded.
     */
    private void showCompanyDialog() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        if (mRoomInfo != null && mViewModel.mLiveRoomAuthorMsgModel.getValue() != null && mRoomInfo.isAuthor == 1) {
            // The dialog and its listener are built once and reused on later taps.
            if (mLiveCompanyInformationDialog == null) {
                mLiveCompanyInformationDialog = LiveCompanyInformationDialog
                        .createDialog(this)
                        .setMsg(mViewModel.mLiveRoomAuthorMsgModel.getValue())
                        .setDialogListener(new LiveCompanyInformationDialog.DialogListener() {
                            @Override
                            public void onClickAttention(int isFocus) {
                                // Follow taps inside the dialog update the top-bar button and send
                                // the same follow request as the button itself.
                                changeFollowBtn(isFocus);
                                mIsFocus = isFocus;
                                mViewModel.follow(String.valueOf(mRoomInfo.userID), mIsFocus);
                            }

                            @Override
                            public void onClickHomepage() {
                                if (mRoomInfo != null) {
                                    showFloatPlayPermDialog(1, String.valueOf(mRoomInfo.userID));
                                }
                            }

                            @Override
                            public void onClickReport() {
                                sendReport();
                            }

                            @Override
                            public void onClickInform() {

                            }
                        });
            }
            LiveRoomAuthorMsgModel.DataDTO msg = mViewModel.mLiveRoomAuthorMsgModel.getValue();
            if (msg != null) {
                // The current follow state is written into the loaded author model before each
                // show, so the dialog matches the top-bar button.
                msg.isFocus = mIsFocus;
                mLiveCompanyInformationDialog.setMsg(msg);
                mLiveCompanyInformationDialog.show();
            }
        }
    }

    private LiveCarSeriesDialog mLiveCarSeriesDialog;

    /**
     * The dialog is created once, but its data and listener are refreshed from the current room on
     * every tap; nothing is shown when the room has no cars.
     */
    private void showCarSeriesDialog() {
        if (mRoomInfo != null) {
            if (mLiveCarSeriesDialog == null) {
                mLiveCarSeriesDialog = LiveCarSeriesDialog.createDialog(this, false);
            }
            if (mRoomInfo.carInfos != null && !mRoomInfo.carInfos.isEmpty()) {
                mLiveCarSeriesDialog.setData(mRoomInfo.carInfos);
                mLiveCarSeriesDialog.setLiveCarSeriesDialogItemClickListener(new LiveCarSeriesDialog.LiveCarSeriesDialogItemClickListener() {
                    @Override
                    public void openSerialPage(LiveCarInfosModel liveCarInfosModel) {
                        if (liveCarInfosModel == null) {
                            return;
                        }
                        showFloatPlayPermDialog(2, String.valueOf(liveCarInfosModel.serialId));
                    }

                    @Override
                    public void showSeriesSellDialog(LiveCarInfosModel carInfo) {
                        if (carInfo == null) {
                            return;
                        }
                        // The contact-sales event carries the car as a JSON string with type
                        // "serial" and an empty link; if building the JSON throws, no event is
                        // posted.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", "serial");
                            jsonObject.put("link", "");
                            jsonObject.put("serialId", carInfo.serialId);
                            jsonObject.put("serialName", carInfo.serialName);
                            jsonObject.put("serialPic", carInfo.photo);
                            jsonObject.put("serialPrice", carInfo.priceRange);

                            LiveEvent liveEvent = new LiveEvent();
                            liveEvent.type = LiveEvent.CONTACT_SALES;
                            liveEvent.serialId = String.valueOf(carInfo.serialId);
                            liveEvent.sellSerialData = jsonObject.toString();
                            EventBus.getDefault().post(liveEvent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showSeriesMinpriceDialog(LiveCarInfosModel carInfo) {
                        if (carInfo == null) {
                            return;
                        }
                        LiveEvent liveEvent = new LiveEvent();
                        // Like the price button, asking the minimum price keeps playback running
                        // through the next pause.
                        mToAskPricePage = true;
                        liveEvent.type = LiveEvent.ASK_PRICE;
                        liveEvent.isSubscribe = carInfo.sellStatus == 4;
                        liveEvent.serialId = String.valueOf(carInfo.serialId);
                        EventBus.getDefault().post(liveEvent);
                    }

                    @Override
                    public void sendSeriesRequest(LiveCarInfosModel carInfo) {

                    }
                });
                mLiveCarSeriesDialog.show();
            }
        }
    }

    private LiveMoreDialog mLiveMoreDialog;

    /**
     * Built once with two entries, floating window and report; taps are told apart by the entry's
     * drawable resource id.
     */
    private void showLiveMoreDialog() {
        if (mLiveMoreDialog == null) {
            mLiveMoreDialog = LiveMoreDialog.createDialog(this);
            LiveMoreDialog.MoreDialogModel moreDialogModel0 = new LiveMoreDialog.MoreDialogModel("悬浮窗", R.drawable.icon_live_more_xuanfu);
            LiveMoreDialog.MoreDialogModel moreDialogModel1 = new LiveMoreDialog.MoreDialogModel("举报", R.drawable.icon_live_more_jubao);
            List<LiveMoreDialog.MoreDialogModel> datas = new ArrayList<>();
            datas.add(moreDialogModel0);
            datas.add(moreDialogModel1);
            mLiveMoreDialog.setType(10, datas);
            mLiveMoreDialog.setDialogItemClickListener(resId -> {
                if (resId == R.drawable.icon_live_more_jubao) {
                    sendReport();
                } else if (resId == R.drawable.icon_live_more_xuanfu) {
                    showFloatPlayPermDialog(0, "");
                }
            });
        }
        mLiveMoreDialog.show();
    }

    /**
     * Type 0 floats the player and leaves, 1 opens the author page and 2 the car-series page, with
     * dataId as that page's id; type and id are stored first because openPage may only run after
     * the settings screen returns.
     */
    private void showFloatPlayPermDialog(int to, String dataId) {
        this.mFloatType = to;
        this.mFloatDataId = dataId;
        if (!Settings.canDrawOverlays(ContextHelper.application)) {
            // When the user already declined the permission earlier (a flag kept on the shared
            // manager), page types skip the prompt and open directly; type 0 still prompts.
            if (to != 0 && LivePlayerManager.getInstance().mPermCloseByUser) {
                openPage();
                return;
            }
            LiveCommonDialog.showCommonDialog(this,
                    "小窗播放，精彩不断",
                    "开启直播小窗权限，退出直播间后还能继续观看精彩直播哦",
                    "取消", "开启")
                    .setListener(new LiveCommonDialog.DialogClickListener() {
                        @Override
                        public void onClickLeftBtn(View view, LiveCommonDialog dialog) {
                            // Declining is remembered on the manager; openPage then runs, which
                            // does nothing for type 0.
                            LivePlayerManager.getInstance().mPermCloseByUser = true;
                            openPage();
                        }

                        @Override
                        public void onClickRightBtn(View view, LiveCommonDialog dialog) {
                            // Opens the system overlay settings for this app's package, only when
                            // some activity can handle that intent.
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + ContextHelper.application.getPackageName()));
                            if (intent.resolveActivity(ContextHelper.application.getPackageManager()) != null) {
                                startActivityForResult(intent, to == 0 ? REQ_OVERLAY : REQ_OVERLAY2);
                            }
                        }
                    }).show();
        } else {
            // With permission already granted, type 0 floats at once; page types set the flags so
            // onStop shows the floating view after the new page covers this one.
            if (to == 0) {
                backToFloat();
            } else {
                mShowFloatToAnotherPage = true;
                LivePlayerManager.getInstance().setWillShowSystemFloat(true);
                openPage();
            }
        }
    }

    /**
     * Reporting is delegated as a LIVE_INFORMER event carrying the room id and share URL.
     */
    private void sendReport() {
        if (mRoomInfo != null) {
            LiveEvent liveEvent = new LiveEvent();
            liveEvent.type = LiveEvent.LIVE_INFORMER;
            liveEvent.roomID = mRoomInfo.roomID;
            liveEvent.shareUrl = mRoomInfo.shareUrl;
            EventBus.getDefault().post(liveEvent);
        }
    }

    private LiveBottomWebViewDialog mLiveWebDialog;

    /**
     * Uses the same buy-URL check that decides whether the discounts and ad widgets are visible.
     */
    private void showLiveBottomWebDialog() {
        if (mRoomInfo != null && URLUtils.isUrl(mRoomInfo._$18buyUrl)) {
            LiveEvent liveEvent = new LiveEvent();
            liveEvent.type = LiveEvent.WEB_DIALOG;
            liveEvent.activityUrl = mRoomInfo._$18buyUrl;
            EventBus.getDefault().post(liveEvent);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeOrientation(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeOrientation(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the overlay settings screen, float-and-leave proceeds only if permission is now
        // granted; otherwise the user stays on this screen.
        if (requestCode == REQ_OVERLAY) {
            if (Settings.canDrawOverlays(this)) {
                backToFloat();
            }
        } else if (requestCode == REQ_OVERLAY2) {
            // Page requests open the page either way; the floating view is armed only when
            // permission was granted.
            if (Settings.canDrawOverlays(this)) {
                mShowFloatToAnotherPage = true;
                LivePlayerManager.getInstance().setWillShowSystemFloat(true);
            }
            openPage();
        }
        // Every result is also forwarded to the SNS share service's login handler.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Launches the stored target by class name: type 1 passes the id as an int "expertId", type 2
     * as a string "id" with a page-source label; a non-numeric id makes parseInt throw, which the
     * catch absorbs, so nothing opens.
     */
    private void openPage() {
        try {
            if (mFloatType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("expertId", Integer.parseInt(mFloatDataId));
                IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity", bundle);
            } else if (mFloatType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mFloatDataId);
                bundle.putString("pageFrom", "直播间");
                IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.serial.CarSerialActivity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mShowFloat must be set before onBackPressed so the screen finishes even in landscape and
     * onDestroy keeps the player running in a floating view.
     */
    private void backToFloat() {
        mShowFloat = true;
        LivePlayerManager.getInstance().setWillShowSystemFloat(true);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without float mode, back in landscape only returns to portrait; a second back then
        // leaves.
        if (!mShowFloat) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
