/*
 * Binds a list of car video items to full-screen pages, filling in the cover, title, like, comment
 * and collect counts, the car serial entry, the scene button and the landscape player controls.
 * Like and collect taps change the item and its views at once, then send JSON requests that carry
 * a session cookie and whose replies are ignored, and announce the change on EventBus. Player
 * actions such as speed, quality URL, play/pause and scene jumps go to the host through
 * OnBottomBtnClick, and every popup is built with XPopup. The holder attached most recently, with
 * its position and item, is kept as the current page. refreshCurrentData and setCurCommentNum
 * update that page in place without a rebind, and qualityMap keeps the chosen quality for each
 * position.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VideoQualityBean;
import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.module.video.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.helper.ArticleSensorsHelper;
import cn.com.fentara.android.view.VideoAnchorProgressView;
import cn.com.fentara.android.view.VideoInteractView;
import cn.com.fentara.android.view.VideoLandscapeBottomView;
import cn.com.fentara.android.view.VideoQualityPopupView;
import cn.com.fentara.android.view.VideoSceneMaskView;
import cn.com.fentara.android.view.VideoScenePopupView;
import cn.com.fentara.android.view.VideoSpeedPopupView;

import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.GreenVideoOperateParam;
import com.aliyun.svideo.base.pc.utils.DalbeLiaAccountUtils;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.aliyun.svideo.common.utils.image.ImageLoaderRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter is its own click handler for the car area and its own seek listener for every
 * holder's progress bar, so both paths run through the shared fields below rather than through the
 * holder.
 */
public class GreenRecyclerViewAdapter extends RecyclerView.Adapter<GreenRecyclerViewAdapter.MyViewHolder> implements View.OnClickListener, VideoAnchorProgressView.OnPlayerChangeListener {
    /**
     * serialId, dealerId and sellStatus are overwritten on every bind, so they hold the values of
     * the most recently bound item. The car-area listener copies the clicked item's values into
     * them before onClick reads them.
     */
    private int serialId;
    private int dealerId;
    private int sellStatus;
    private OnBottomBtnClick mItemBtnClick;
    /**
     * Taken once in the constructor from the display metrics of that moment. screenHeight adds the
     * status bar height, and height_550 is 550dp in pixels, used as the scene popup height in
     * portrait.
     */
    private int screenWidth, screenHeight, height_550;
    /**
     * The holder attached to the window most recently. refreshCurrentData and setCurCommentNum
     * write only to this holder.
     */
    private MyViewHolder currentHolder;
    private CarGreenBookVideoItem mCurrentData;

    /**
     * The adapter position of currentHolder, set on attach. It is also the key refreshCurrentData
     * uses in qualityMap.
     */
    public int mCurrentPosition;
    private final Point mScreenPoint = new Point();
    /**
     * dataList
     */
    public List<CarGreenBookVideoItem> mVideoListBeanItems;

    private final Context mContext;
    private final Handler handler = new Handler();
    /**
     * Maps an adapter position to the quality level chosen for it (LD, HD or SD). A missing entry
     * means no choice has been made yet, and the bind code then works out a default from the
     * item's URLs.
     */
    public HashMap<Integer, String> qualityMap = new HashMap<>();

    public List<CarGreenBookVideoItem> getData() {
        return mVideoListBeanItems;
    }

    public OnBottomBtnClick getItemBtnClick() {
        return mItemBtnClick;
    }

    public GreenRecyclerViewAdapter setItemBtnClick(OnBottomBtnClick itemBtnClick) {
        this.mItemBtnClick = itemBtnClick;
        return this;
    }

    /**
     * Reads the display size only once, so the stored sizes keep the orientation that was in
     * effect when the adapter was built.
     */
    public GreenRecyclerViewAdapter(Context context) {
        this.mContext = context;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mScreenPoint.x = metrics.widthPixels;
        mScreenPoint.y = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels + ScreenUtil.getStatusBarHeight(mContext);
        height_550 = DisplayUtils.dp2px(550f);
        qualityMap.clear();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.green_video_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        this.currentHolder = holder;
        mCurrentPosition = holder.getAdapterPosition();
        Log.i("zeng","onViewAttachedToWindow position = " + mCurrentPosition);
        mCurrentData = mVideoListBeanItems.get(mCurrentPosition);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // When the item has no HD URL, only the scene titles are bound and every other view keeps
        // what an earlier bind left in the recycled holder. The rest of the method can rely on
        // getHdUrl() being non-empty.
        final CarGreenBookVideoItem videoItem = mVideoListBeanItems.get(position);
        if (null == videoItem || TextUtils.isEmpty(videoItem.getHdUrl()) || null == holder) {
            //场景标题始终绑定
            if (null != videoItem && null != holder) {
                holder.mSceneMaskView.bindTitleData(videoItem.getScenes());
            }
            return;
        }
        String imagePath = videoItem.getPhoto();

        ImageView thumbView = holder.getCoverView();
        // Cover type 2 scales the whole image to fit the view. Any other type centres it without
        // scaling.
        if (videoItem.getCoverType() == 2) {
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            thumbView.setScaleType(ImageView.ScaleType.CENTER);
        }
        if (mContext != null) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (!activity.isFinishing() || !activity.isDestroyed()) {
                    try {
                        Glide.with(mContext)
                                .load(imagePath)
                                .apply(new RequestOptions().placeholder(android.R.color.black)).into(thumbView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Every holder's progress bar reports to this adapter, which forwards seeks and drags
            // as LittleVideoEvents in onSeekChange and onProgressTouchChange.
            holder.mProgressBar.setOnSeekChangeListener(GreenRecyclerViewAdapter.this);
        }
        // These fields are overwritten on every bind, so after scrolling they hold the values of
        // whichever item was bound last, not necessarily the one on screen.
        serialId = videoItem.getSerialGroupId();
        dealerId = videoItem.getDealerId();
        sellStatus = videoItem.getSellStatus();
        if (TextUtils.isEmpty(videoItem.getTitle())){
         //如果后台 title 为空,则不显示
            holder.mVideoTitleTV.setVisibility(View.GONE);
        }else{
            holder.mVideoTitleTV.setVisibility(View.VISIBLE);
            holder.mVideoTitleTV.setText(videoItem.getTitle());
        }
        // A serialId of 0 or less hides the car area. Otherwise the click lambda first copies this
        // item's ids back into the shared fields, so onClick uses the tapped item and not the last
        // one bound.
        if (serialId > 0) {
            holder.mInteractView.setCarLayoutVisible(true);
            holder.mInteractView.bindCarData(videoItem.getBaiPic(),videoItem.getSerialGroupName(),sellStatus, v -> {
                serialId = videoItem.getSerialGroupId();
                dealerId = videoItem.getDealerId();
                sellStatus = videoItem.getSellStatus();
                onClick(v);
            });
        } else {
            holder.mInteractView.setCarLayoutVisible(false);
        }

        //点赞
        if (videoItem.getLikeNum() == 0) {
            videoItem.setLikeNum(videoItem.getFakeLikeNum());
        }
        // A stored like count of 0 is replaced with the fake count on the item itself, so the
        // change lasts. If both counts are 0, the fixed label is shown instead of a number.
        int praiseNum = videoItem.getLikeNum() == 0 ? 0 : 1;

        // A logged-in tap flips the like state locally and then sends it to the server. The order
        // matters, because goClickLike reads the already-flipped state to choose its act value.
        holder.mInteractView.setPraiseClick((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (AccountUtils.isLogin(mContext)) {
                //已经登陆
                changeLike(holder, videoItem, "按钮点赞");
                goClickLike(videoItem);
            } else {
                EventBus.getDefault().post(LittleVideoEvent.clickLikeEvent());
                IntentUtils.startLoginActivity(mContext, null, null);
            }

        });
        // Counts above 10000 are shortened by getPraiseText. For example, 23456 is shown as "2.3"
        // followed by the ten-thousand unit.
        if (praiseNum != 0) {
            holder.mInteractView.setPraiseData(getPraiseText(videoItem.getLikeNum()), videoItem.getLike(), false);
        } else {
            holder.mInteractView.setPraiseData("点赞", videoItem.getLike(), false);
        }
        //评论
        int commentNum = videoItem.getCommentNum();
        // A comment count of 0 shows the fixed label instead of a number.
        if (commentNum == 0) {
            holder.mInteractView.setCommentData("评论");
        } else {
            holder.mInteractView.setCommentData(getPraiseText(commentNum));
        }

        // The comment list popup opens only when the context is an AppCompatActivity. With any
        // other context the tap is only tracked.
        holder.mInteractView.setCommentClick((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            //跳转到评论
            if (mContext instanceof AppCompatActivity) {
                new XPopup.Builder(mContext)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .autoFocusEditText(false)
                        .borderRadius(0)
                        .enableDrag(false)
                        .setPopupCallback(new SimpleCallback() {
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                            }
                        })
                        .moveUpToKeyboard(false)
                        .asCustom(new GreenVideoCommentListPopup((AppCompatActivity) mContext, videoItem))
                        .show();
            }
        });


        // The listener captures the position from bind time, and that position goes out with the
        // new collect state in the EventBus change event. If items move without a rebind, the
        // event carries the old position.
        View.OnClickListener listener = v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (AccountUtils.isLogin(mContext)) {
                //已登录
                changeCollectState(holder, videoItem);
                // postCollect runs after changeCollectState, so the request reflects the state the
                // user has just switched to.
                postCollect(videoItem);
                //通知视频页面,更新前置页面状态
                EventBus.getDefault().post(LittleVideoEvent.clickCollectChangeEvent(position, videoItem.getCollect()));

            } else {
                EventBus.getDefault().post(LittleVideoEvent.clickCollectEvent());
                IntentUtils.startLoginActivity(mContext, null, null);
            }
        };
        //收藏
        holder.mInteractView.setCollectClick(listener);

        //是否是收藏
        holder.mInteractView.setIsCollect(videoItem.getCollect());
        //合集
        holder.mInteractView.setVideoListClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Opens the collection popup for this item's serial group, using the tab id from
                // GreenVideoCommon. The click is tracked whether or not the popup could be shown.
                if (mContext instanceof AppCompatActivity) {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .hasBlurBg(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(true)
                            .autoFocusEditText(false)
                            .borderRadius(0)
                            .isViewMode(true)
                            .enableDrag(false)
                            .animationDuration(100)
                            .setPopupCallback(new SimpleCallback() {
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                }
                            })
                            .asCustom(new CarGreenBookPopupViewV2((AppCompatActivity) mContext, String.valueOf(videoItem.getSerialGroupId()), GreenVideoCommon.getTabId(), videoItem))
                            .show();
                }
                ArticleSensorsHelper.trackClick("秒懂选车播放页","合集按钮");
            }
        });
        //增加埋点 场景按钮曝光
        if (videoItem.getScenes() == null || videoItem.getScenes().size() == 0) {
            // The scene button is shown only when the item has at least one scene, and an exposure
            // event is tracked every time it is bound visible.
            holder.mVideoSceneIV.setVisibility(View.GONE);
        } else {
            holder.mVideoSceneIV.setVisibility(View.VISIBLE);
            ArticleSensorsHelper.trackElementExposure("","秒懂选车播放页-场景");
        }
        //场景
        holder.mVideoSceneIV.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            // The root width is 0 until the first measure, so screenHeight stands in for it. That
            // is the long side of the screen as read in the constructor.
            int videoWidth = holder.mRootView.getWidth();
            if (videoWidth == 0) //FrameLayout未测量时宽度为0
                videoWidth = screenHeight;
            if (mContext instanceof AppCompatActivity) {
                boolean isFullScreen = false;

                // The current playback position is passed to the scene popup, or 0 when no host
                // callback is set.
                long playProgress = mItemBtnClick != null ? mItemBtnClick.playerProgress() : 0;
                // Landscape is judged from the orientation the activity requested, not from the
                // real display size.
                if (((AppCompatActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { //横竖屏选择器
                    isFullScreen = true;
                }

                // In landscape the popup sits on the right at full height (popupHeight 0), shifted
                // by videoWidth minus screenWidth. In portrait it sits at the bottom, 550dp tall
                // and offset 0. For example, a width of 2340 and screenWidth 1080 give an offset
                // of 1260.
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .hasStatusBar(!isFullScreen)
                        .isViewMode(true)
                        .popupPosition(isFullScreen ? PopupPosition.Right : PopupPosition.Bottom)
                        .offsetX(isFullScreen ? videoWidth - screenWidth : 0)
                        .hasBlurBg(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .autoFocusEditText(false)
                        .popupHeight(isFullScreen ? 0 : height_550)
                        .popupWidth(screenWidth)
                        .borderRadius(0)
                        .enableDrag(false)
                        .setPopupCallback(new SimpleCallback() {
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                            }
                        })
                        .asCustom(new VideoScenePopupView((AppCompatActivity) mContext, playProgress, videoItem.getScenes(), scenesBean -> {
                            if (mItemBtnClick != null) {
                                mItemBtnClick.onSceneClick(scenesBean);
                            }
                            ArticleSensorsHelper.trackClick("秒懂选车播放页","场景半弹窗-选择场景片段");
                        }))
                        .show();
            }
            ArticleSensorsHelper.trackClick("秒懂选车播放页","场景按钮");
        });

        // The first listener toggles playback and shows the state the host returns. The second
        // asks the host to switch back to portrait. Without a host callback, both taps do nothing.
        holder.mBottomView.setSwitchPlayListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mItemBtnClick != null) {
                boolean isPlay = mItemBtnClick.switchPlayOrPause();
                holder.mBottomView.setSwitchPlayStatus(isPlay);
            }
        }, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mItemBtnClick != null) {
                mItemBtnClick.switchToPortrait();
            }
        });
        // With no stored choice, the label defaults to SD when an FHD URL exists and to HD
        // otherwise. The LD branch is never reached here because of the early return for an empty
        // HD URL. The default is not written to qualityMap.
        String quality = qualityMap.get(position);
        if (!TextUtils.isEmpty(quality)) {
            holder.mBottomView.setQualityText(quality);
        } else {
            if (TextUtils.isEmpty(videoItem.getFhdUrl())) {
                if (TextUtils.isEmpty(videoItem.getHdUrl())) {
                    quality = "LD";
                } else {
                    quality = "HD";
                }
            } else {
                quality = "SD";
            }
            holder.mBottomView.setQualityText(quality);
        }

        holder.mBottomView.setBottomClickListener(new VideoLandscapeBottomView.BottomClickListener() {
            @Override
            public void speedSelect() {
                //倍速
                showRightPopupView(holder.mRootView.getWidth(), new VideoSpeedPopupView(mContext, new VideoSpeedPopupView.VideoSpeedItemClick() {
                    // A chosen speed is sent to the host and shown on the bottom bar. The popup
                    // reads the current speed from the host, or 1.0 without one.
                    @Override
                    public void onSpeedItemClick(float speed) {
                        if (mItemBtnClick != null) {
                            mItemBtnClick.setVideoSpeed(speed);
                        }
                        holder.mBottomView.setSpeedText(speed);
                    }

                    @Override
                    public float getPlayerSpeed() {
                        if (mItemBtnClick != null) {
                            return mItemBtnClick.getPlayerSpeed();
                        }
                        return 1.0f;
                    }
                }));
            }

            @Override
            public void qualitySelect() {
                //清晰度
                List<VideoQualityBean> videoUrlList = new ArrayList<>();
                // Quality entries are added in the order LD, HD, SD, one for each non-empty URL.
                // selectLevel ends up as the highest one available, for example HD when only url
                // and hdUrl are set.
                String selectLevel = "SD";
                if (!TextUtils.isEmpty(videoItem.getUrl())) {
                    VideoQualityBean ld = new VideoQualityBean();
                    ld.videoUrl = videoItem.getUrl();
                    ld.tips = "标清";
                    ld.level = "LD";
                    videoUrlList.add(ld);
                    selectLevel = "LD";
                }
                if (!TextUtils.isEmpty(videoItem.getHdUrl())) {
                    VideoQualityBean hd = new VideoQualityBean();
                    hd.videoUrl = videoItem.getHdUrl();
                    hd.tips = "高清";
                    hd.level = "HD";
                    videoUrlList.add(hd);
                    selectLevel = "HD";
                }
                if (!TextUtils.isEmpty(videoItem.getFhdUrl())) {
                    VideoQualityBean sd = new VideoQualityBean();
                    sd.videoUrl = videoItem.getFhdUrl();
                    sd.tips = "超清";
                    sd.level = "SD";
                    videoUrlList.add(sd);
                    selectLevel = "SD";
                }

                // The first time the quality popup opens for a position, the default level is
                // saved to qualityMap. After that the saved choice wins.
                String quality = qualityMap.get(position);
                if (TextUtils.isEmpty(quality)) {
                    qualityMap.put(position, selectLevel);
                } else {
                    selectLevel = quality;
                }

                // Choosing the level already saved does nothing. Any other choice sends that URL
                // to the host, updates the label and saves the level for this position.
                showRightPopupView(holder.mRootView.getWidth(), new VideoQualityPopupView(mContext, selectItem -> {
                    if (selectItem.level.equals(qualityMap.get(position))) {
                        return;
                    }
                    if (mItemBtnClick != null) {
                        mItemBtnClick.changeVideoUrl(selectItem.videoUrl);
                    }
                    holder.mBottomView.setQualityText(selectItem.level);
                    qualityMap.put(position, selectItem.level);
                }, videoUrlList, selectLevel));
            }
        });
        // Scene titles are bound last, in the same way as in the early-return path, so they are
        // always set whichever way the method exits.
        holder.mSceneMaskView.bindTitleData(videoItem.getScenes());
    }

    /**
     * Tells the host a menu is about to open, then shows the popup on the right side of the video
     * area, full screen width, moved by the video width minus the screen width.
     */
    private void showRightPopupView(int videoWidth, BasePopupView baseView) {
        if (mItemBtnClick != null) {
            mItemBtnClick.showPopupMenuView();
        }
        // An unmeasured root reports width 0, so screenHeight from the constructor is used
        // instead.
        if (videoWidth == 0) //FrameLayout未测量时宽度为0
            videoWidth = screenHeight;

        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .isViewMode(true)
                .offsetX(videoWidth - screenWidth)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .popupWidth(screenWidth)
                .borderRadius(0)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .asCustom(baseView)
                .show();

    }


    /**
     * Refreshes the list data and then redraws only the current page's counts, title, listeners,
     * collect state, scene button and quality label, without notifying RecyclerView.
     */
    public void refreshCurrentData(List<CarGreenBookVideoItem> videoItemLists) {
        if (videoItemLists != null && mVideoListBeanItems != null) {
            // Overwrites the first N items in place, and only when the new list is no longer than
            // the held one. For example, holding 10 items and receiving 3 replaces items 0 to 2. A
            // longer new list leaves the held items alone here.
            if (mVideoListBeanItems.size() >= videoItemLists.size()) {
                for (int i = 0; i < videoItemLists.size(); i++) {
                    mVideoListBeanItems.set(i, videoItemLists.get(i));
                }
            }
        }
        // The current page is updated only if the new list reaches mCurrentPosition and a holder
        // has been attached. A null item at that position stops the method before any view
        // changes.
        if (videoItemLists != null && videoItemLists.size() > mCurrentPosition && currentHolder != null) {
            mCurrentData = videoItemLists.get(mCurrentPosition);
            if (mCurrentData == null) return;
            if (mVideoListBeanItems != null && mVideoListBeanItems.size() > mCurrentPosition) {
                mVideoListBeanItems.set(mCurrentPosition, mCurrentData);
                final CarGreenBookVideoItem currentItem = mCurrentData;
                final MyViewHolder refreshedHolder = currentHolder;
                final int refreshedPosition = mCurrentPosition;
                // Matches onBindViewHolder: an item with no HD URL is stored but not drawn.
                if (TextUtils.isEmpty(currentItem.getHdUrl())) {
                    return;
                }
                //点赞
                if (currentItem.getLikeNum() == 0) {
                    // Like in bind, a zero like count is replaced with the fake count on the
                    // stored item.
                    currentItem.setLikeNum(currentItem.getFakeLikeNum());
                }
                if (currentItem.getLikeNum() != 0) {
                    currentHolder.mInteractView.setPraiseData(getPraiseText(currentItem.getLikeNum()), currentItem.getLike(), false);
                } else {
                    currentHolder.mInteractView.setPraiseData("点赞", currentItem.getLike(), false);
                }
                // New listeners are needed because the ones set at bind time still point to the
                // old item object that this method has just replaced.
                View.OnClickListener listener = v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (AccountUtils.isLogin(mContext)) {
                        //已经登陆
                        changeLike(refreshedHolder, currentItem, "按钮点赞");
                        goClickLike(currentItem);
                    } else {
                        EventBus.getDefault().post(LittleVideoEvent.clickLikeEvent());
                        IntentUtils.startLoginActivity(mContext, null, null);
                    }

                };
                currentHolder.mInteractView.setPraiseClick(listener);

                if (TextUtils.isEmpty(currentItem.getTitle())) {
                    currentHolder.mVideoTitleTV.setVisibility(View.GONE);
                } else {
                    currentHolder.mVideoTitleTV.setVisibility(View.VISIBLE);
                    currentHolder.mVideoTitleTV.setText(currentItem.getTitle());
                }
                //评论
                int commentNum = currentItem.getCommentNum();
                if (commentNum == 0) {
                    currentHolder.mInteractView.setCommentData("评论");
                } else {
                    currentHolder.mInteractView.setCommentData(getPraiseText(commentNum));
                }

                View.OnClickListener commentListener = v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    //跳转到评论
                    if (mContext instanceof AppCompatActivity) {
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(true)
                                .autoFocusEditText(false)
                                .borderRadius(0)
                                .enableDrag(false)
                                .setPopupCallback(new SimpleCallback() {
                                    public void onDismiss(BasePopupView popupView) {
                                        super.onDismiss(popupView);
                                    }
                                })
                                .moveUpToKeyboard(false)
                                .asCustom(new GreenVideoCommentListPopup((AppCompatActivity) mContext, currentItem))
                                .show();
                    }
                };

                currentHolder.mInteractView.setCommentClick(commentListener);

                // The collect event carries mCurrentPosition as captured here, with the item's
                // state after the toggle.
                View.OnClickListener collectListener = v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (AccountUtils.isLogin(mContext)) {
                        //已登录
                        changeCollectState(refreshedHolder, currentItem);
                        postCollect(currentItem);
                        //通知视频页面,更新前置页面状态
                        EventBus.getDefault().post(LittleVideoEvent.clickCollectChangeEvent(refreshedPosition, currentItem.getCollect()));

                    } else {
                        EventBus.getDefault().post(LittleVideoEvent.clickCollectEvent());
                        IntentUtils.startLoginActivity(mContext, null, null);
                    }
                };
                //收藏
                currentHolder.mInteractView.setCollectClick(collectListener);
                //是否是收藏
                currentHolder.mInteractView.setIsCollect(currentItem.getCollect());

                if (currentItem.getScenes() == null || currentItem.getScenes().size() == 0) {
                    currentHolder.mVideoSceneIV.setVisibility(View.GONE);
                } else {
                    currentHolder.mVideoSceneIV.setVisibility(View.VISIBLE);
                }
                // The same default rule as in bind, used only for the label. qualityMap is not
                // updated.
                String quality = qualityMap.get(mCurrentPosition);
                if (TextUtils.isEmpty(quality)) {
                    if (TextUtils.isEmpty(currentItem.getFhdUrl())) {
                        if (TextUtils.isEmpty(currentItem.getHdUrl())) {
                            quality = "LD";
                        } else {
                            quality = "HD";
                        }
                    } else {
                        quality = "SD";
                    }
                }
                currentHolder.mBottomView.setQualityText(quality);
            }
        }
    }


    /**
     * Flips the like state and changes the count by one, clamped so it never goes below 0. It
     * redraws the praise view with the last argument true and reports the new state to analytics.
     * A failure in the analytics call is logged and does not stop the toggle.
     */
    public void changeLike(MyViewHolder holder, CarGreenBookVideoItem videoItem,String currentItemId) {
        if (videoItem.getLike()) {
            videoItem.setLike(false);
            videoItem.setLikeNum(videoItem.getLikeNum() > 0 ? (videoItem.getLikeNum() - 1) : 0);
            // When an unlike brings the count to 0, the fixed label is shown instead of "0".
            holder.mInteractView.setPraiseData(videoItem.getLikeNum() > 0 ? getPraiseText(videoItem.getLikeNum()) : "点赞", false, true);
            try {
                SensorsHelper.INSTANCE.postContentLike(String.valueOf(videoItem.getId()), 6, "秒懂选车短视频终端页", false);
            } catch (Exception e) {
                Log.e("SensorsHelper", "Exception happens when track content like " + e.toString());
            }

        } else {
            videoItem.setLike(true);
            videoItem.setLikeNum(videoItem.getLikeNum() + 1);
            holder.mInteractView.setPraiseData(getPraiseText(videoItem.getLikeNum()), true, true);
            try {
                SensorsHelper.INSTANCE.postContentLike(String.valueOf(videoItem.getId()), 6, "秒懂选车短视频终端页", true);
            } catch (Exception e) {
                Log.e("SensorsHelper", "Exception happens when track content like " + e.toString());
            }

        }
        Log.d("秒懂选车点赞", "onBindViewHolder: videoItem.getLikeNum---" + videoItem.getLikeNum());
    }

    /**
     * Changes only the current holder's comment label. The item's stored count is left as it was,
     * and -1 is ignored.
     */
    public void setCurCommentNum(int newNumber) {
        if (mCurrentData == null || newNumber == -1) {
            return;
        }
        MyViewHolder holder = currentHolder;
        if (holder == null) {
            return;
        }

        if (newNumber == 0) {
            holder.mInteractView.setCommentData("评论");
        } else {
            holder.mInteractView.setCommentData(getPraiseText(newNumber));
        }

    }

    /**
     * Takes a new comment count only when it is higher than the stored one and videoId matches the
     * current item's id. For example, stored 5 and new 5 is ignored, while new 7 is stored and
     * shown. The model is updated even when no holder is attached.
     */
    public void setCurCommentNum(int newNumber, String videoId) {
        if (mCurrentData == null || newNumber <= mCurrentData.getCommentNum() || !videoId.equals(String.valueOf(mCurrentData.getId()))) {
            return;
        }

        mCurrentData.setCommentNum(newNumber);
        MyViewHolder holder = currentHolder;
        if (holder == null) {
            return;
        }

        if (newNumber == 0) {
            holder.mInteractView.setCommentData("评论");
        } else {
            holder.mInteractView.setCommentData(getPraiseText(newNumber));
        }

    }


    /**
     * Flips the collect flag on the item and shows the new value, so callers must read the state
     * after this call.
     */
    public void changeCollectState(MyViewHolder holder, CarGreenBookVideoItem videoItem) {
        if (videoItem.getCollect()) {
            videoItem.setCollect(false);
            holder.mInteractView.setIsCollect(false);
        } else {
            videoItem.setCollect(true);
            holder.mInteractView.setIsCollect(true);
        }
    }

    public void postCollect(CarGreenBookVideoItem product) {
        GreenVideoOperateParam param = new GreenVideoOperateParam();
        param.entityId = String.valueOf(product.getId());
        param.typeId = 1;
        // act is 1 when the item is now collected and 2 when it is not, based on the state after
        // changeCollectState. typeId is always 1.
        param.act = (!product.getCollect()) ? 2 : 1;

        String sessionId = DalbeLiaAccountUtils.getSessionId(mContext);

        // The session is sent as a Cookie header in the form sessionKey=sessionId, using the key
        // name from AliUrls.
        Map headers = new HashMap();
        headers.put("Cookie", AliUrls.getInstants().getSessionKey() + "=" + sessionId);
        // The request is not awaited. Success and failure are both ignored, so the local state
        // stays as toggled even if the server rejects it.
        PCHttpManager.getInstance().asyncRequestWithContent(
                "application/json; charset=utf-8",
                param.toJson(),
                Urls.GREEN_VIDEO_COLLECT_OPERATION,
                null,
                headers,
                null,
                new HttpManager.RequestCallBack() {
                    @Override
                    public void onReceiveResponse(HttpManager.PCResponse response) {

                    }

                    @Override
                    public void onReceiveFailure(Exception exception) {

                    }
                }
        );
    }


    /**
     * sellStatus 1 or 3 calls one navigation service with entryid "1927", and 4 calls another with
     * "1928". Any other value opens nothing. The bundle passed in already holds serialId.
     */
    private void toPricePage(Bundle bundle, int sellStatus) {
        switch (sellStatus) {
            case 1:
            case 3:
                bundle.putString("entryid", "1927");
                Navigation.INSTANCE.invokeService("::车型询底价", bundle);
                break;
            case 4:
                bundle.putString("entryid", "1928");
                Navigation.INSTANCE.invokeService("::toCarModelReserveDriveActivity", bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 加载图片
     */
    private void loadPicture(final MyViewHolder holder, String path, final ImageView imageView) {
        new ImageLoaderImpl().loadImage(
                mContext,
                path,
                new ImageLoaderOptions.Builder()
                        .asBitmap()
                        .placeholder(android.R.color.black)
                        .thumbnail(0.1f)
                        .build()
        ).listener(new ImageLoaderRequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(String model, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, boolean isFirstResource) {
                // The image's width-to-height ratio is compared with the screen's, using the size
                // taken at construction.
                int resourceWidth = resource.getWidth();
                int resourceHeigh = resource.getHeight();
                float resourceh_w = (float) resourceWidth / (float) (resourceHeigh);
                float screeh_w = (float) mScreenPoint.x / (float) mScreenPoint.y;
                double ratio = resourceh_w;
                // An image ratio from 0.5525 to 0.5725 on a screen with a lower ratio fills the
                // container's height. For example, a 1080x1920 image in a 2200px-tall container
                // gets a width of 1080*2200/1920 = 1237.
                if (ratio <= 0.5725 && ratio >= 0.5525 && screeh_w < 0.5525) {
                    //如果屏幕宽高比大于视频宽高比,让视频高度铺满屏幕,宽度按比例拉伸
                    int Cheigh = holder.getContainerView().getHeight();
                    int width = (int) (resourceWidth * (float) Cheigh / resourceHeigh);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = Cheigh;
                    imageView.setLayoutParams(layoutParams);

                } else {
                    //如果屏幕宽高比小于于视频宽高比,让视频宽度铺满屏幕,高度按比例拉伸
                    int Cwidth = mScreenPoint.x;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Otherwise the image fills the screen width and keeps its ratio. For example,
                    // 1920x1080 on a 1080px-wide screen gets a height of 1080*1080/1920 = 607.
                    int ch = (int) (resourceHeigh * (float) Cwidth / resourceWidth);
                    layoutParams.width = Cwidth;
                    layoutParams.height = ch;
                    imageView.setLayoutParams(layoutParams);
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list is set.
        return null == mVideoListBeanItems ? 0 : mVideoListBeanItems.size();
    }


    /**
     * Keeps the caller's list object itself, so later set() calls in refreshCurrentData change
     * that list too.
     */
    public void setData(List<CarGreenBookVideoItem> mVideoListBeanItems) {
        this.mVideoListBeanItems = mVideoListBeanItems;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without telling RecyclerView. Positions and holders stay as they were until
     * the caller notifies it.
     */
    public void setDataWithoutNotify(List<CarGreenBookVideoItem> mVideoListBeanItems) {
        this.mVideoListBeanItems = mVideoListBeanItems;
    }

    /**
     * Reads serialId, dealerId and sellStatus from the shared fields. The car-area lambda in bind
     * fills them just before the call.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // A dealerId of 0 sends the price request through toPricePage by sell status. Any other
        // dealer opens the on-sale list with both ids.
        if (id == R.id.tv_ask_price) {
            Bundle pb = new Bundle();
            pb.putString("serialId", String.valueOf(serialId));
            if (dealerId == 0) {
                //询底价
                toPricePage(pb, sellStatus);
            } else
                {
                //查看经销商底价
                pb.putString("dealerId", String.valueOf(dealerId));
                IntentUtils.startActivity(v.getContext(), OnSaleCarSerialsActivity.class, pb);
            }
        } else if (id == R.id.view_car_serial_info) {
            //跳转到对应车型页面
            if (!TextUtils.isEmpty(String.valueOf(serialId))) {
                // String.valueOf of an int is never empty, so this branch always opens the serial
                // page, even for serialId 0.
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(serialId));
                bundle.putString("pageFrom", "秒懂选车_视频播放页");
                IntentUtils.startActivity(mContext, CarSerialActivity.class, bundle);
            }
        }
    }

    /**
     * @param progress
     */
    @Override
    public void onSeekChange(long progress) {
        // Seek positions from any holder's progress bar are posted as a LittleVideoEvent, and
        // subscribers act on them.
        EventBus.getDefault().post(new LittleVideoEvent(progress));
    }

    /**
     * 拖动监听
     *
     * @param isStart
     * @param progress  进度
     * @param totalTime 总时间
     */
    @Override
    public void onProgressTouchChange(boolean isStart, long progress, long totalTime) {
        // Start and end of a drag, with progress and total time, are posted for subscribers to
        // react to.
        EventBus.getDefault().post(new LittleVideoEvent(isStart, progress, totalTime));
    }


    /**
     * Must be called after changeLike: act is 1 when the video is now liked and 2 when it is not.
     * The reply is ignored.
     */
    public void goClickLike(CarGreenBookVideoItem video) {
        GreenVideoOperateParam param = new GreenVideoOperateParam();
        param.typeId = 1;
        param.entityId = String.valueOf(video.getId());
        param.act = (!video.getLike()) ? 2 : 1;

        String sessionId = DalbeLiaAccountUtils.getSessionId(mContext);

        Map headers = new HashMap();
        headers.put("Cookie", AliUrls.getInstants().getSessionKey() + "=" + sessionId);
        PCHttpManager.getInstance().asyncRequestWithContent(
                "application/json; charset=utf-8",
                param.toJson(),
                Urls.GREEN_VIDEO_LIKE_OPERATION,
                null,
                headers,
                null,
                new HttpManager.RequestCallBack() {
                    @Override
                    public void onReceiveResponse(HttpManager.PCResponse response) {

                    }

                    @Override
                    public void onReceiveFailure(Exception exception) {

                    }
                }
        );
    }

    /**
     * Counts up to and including 10000 are shown as they are. Above that, the count is divided by
     * 10000 and formatted to one decimal place with the unit added, so 10001 becomes "1.0"
     * followed by the unit.
     */
    private String getPraiseText(int num) {
        int k_num = 10 * 1000;
        if (num > k_num) {
            return String.format("%.1f", num / 10000f) + "万";
        }
        return String.valueOf(num);
    }

    /**
     * Looks up all item views once by id. The public fields are used directly by the bind and
     * refresh code.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 视频封面图
         */
        private final ImageView mThumb;
        private final FrameLayout mRootView;

        public ImageView mVideoSceneIV;
        public TextView mVideoTitleTV;

        public VideoInteractView mInteractView;
        public VideoLandscapeBottomView mBottomView;
        public FrameLayout mProgressBgBarLayout;
        public VideoAnchorProgressView mProgressBar;
        public VideoSceneMaskView mSceneMaskView;
        public ImageView mBottomMaskIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.video_thumb);
            mRootView = itemView.findViewById(R.id.green_video_root);
            mVideoSceneIV = itemView.findViewById(R.id.iv_video_scene);
            mVideoTitleTV = itemView.findViewById(R.id.tv_video_title);

            mInteractView = itemView.findViewById(R.id.view_video_interact);
            mBottomView = itemView.findViewById(R.id.view_video_landscape_bottom);
            mProgressBgBarLayout = itemView.findViewById(R.id.layout_progress_bg);
            mProgressBar = itemView.findViewById(R.id.view_video_progress);
            mSceneMaskView = itemView.findViewById(R.id.view_video_scene_mask);

            mBottomMaskIv = itemView.findViewById(R.id.iv_bottom_mask);
        }

        public ImageView getCoverView() {
            return mThumb;
        }
        public FrameLayout getContainerView() {
            return mRootView;
        }
    }

    /**
     * Implemented by the page that owns the player. Every call in this adapter is skipped when no
     * implementation is set.
     */
    public interface OnBottomBtnClick {
        float getPlayerSpeed();

        void showPopupMenuView();

        long playerProgress();

        void setVideoSpeed(float speed);

        void changeVideoUrl(String url);

        boolean switchPlayOrPause();

        void switchToPortrait();

        void onShare(int position, CarGreenBookVideoItem videoItem);

        void onSceneClick(VideoSceneBean videoSceneBean);
    }
}
