/*
 * Shows a full-screen bottom dialog for sharing a live or upcoming room, either as a link or
 * mini-program card from the default row or as a poster image built from a card view. updateData
 * fills the card and starts the cover and avatar loads, and makeCard fetches the QR code once the
 * user picks the card option. Each of the three async results sets its own flag and calls
 * saveBitmap, which snapshots the card only when all three flags are set and the default row is
 * hidden. The image-share buttons write that snapshot to a JPEG once and reuse it. clear() lets
 * updateData take effect for another room, and the host must forward onActivityResult so QQ and
 * Weibo results reach the shared listener.
 */
package cn.com.fendevio.tcloud.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PermissionUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.adapter.MFLiveShareListener;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.rongyun.ImageUtil;
import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;
import cn.com.fendevio.liveroom.bean.ShareCodeBean;
import cn.com.fendevio.tcloud.common.utils.TCUtils;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;
import cn.com.fendevio.tcloud.utils.QMUIDrawableHelper;
import cn.com.fendevio.tcloud.utils.TimesUtils;

import com.aliyun.svideo.common.dialogs.ReportDialog;
import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareWeiBo;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * The dialog handles every click wired in initView itself and listens to the card entry animation,
 * whose three callbacks do nothing.
 */
public class TCShareDialog extends TCBaseDialog implements View.OnClickListener, Animation.AnimationListener {

    private static final String TAG = TCShareDialog.class.getSimpleName();
    /**
     * Gallery folder used by the save button; the copy keeps the cached share file's name, so a
     * given share file is copied there at most once.
     */
    private static final String IMAGE_SAVE_PATH =
            Env.cacheFile + File.separator + LibEnv.sdName + File.separator + "dalbelia_image";
    /**
     * Host activity used for Glide loads, toasts, permission requests and the share SDKs;
     * updateData checks isInvalidContext on it before doing anything.
     */
    private final Activity mContext;
    private View mCardView = null;
    private RelativeLayout mRlyLoadFailed;
    private LinearLayout mLlDefault;
    private LinearLayout mLlLoadingRoot;
    private HorizontalScrollView mHorizontalScrollView;
    private AppCompatImageView mIvCover;
    private ImageView mIvQrcode;
    private ImageView mIvAvatar;
    private ImageView mIvLive;
    private TextView mTvTitle;
    private TextView mTvNick;
    private TextView mCardDataStrIv;
    private TextView mTvDesc;
    private TextView mTvWeek;
    private TextView mTvCalendar;
    private TextView mTvTime;
    private TextView mTvTip;
    private RelativeLayout mRlyTime;
    /**
     * Entry animation attached to the card just before it is captured; fill-after keeps the card
     * at the animation's final frame.
     */
    private Animation mShowCardIn;
    /**
     * Snapshot of the card view at 1.2 scale; it is null until the first successful capture and
     * again after clear(), and every image share refuses to run while it is null.
     */
    private Bitmap mCardBitmap;
    /**
     * Set once a snapshot succeeds, so later card taps only reveal the card instead of requesting
     * the QR code again.
     */
    private boolean mHasLoadSuccess;
    /**
     * Readiness flags for cover, avatar and QR code; isReady needs all three, and each async
     * success sets its flag before calling saveBitmap.
     */
    private boolean mHasLoadCover;
    private boolean mHasLoadAvatar;
    private boolean mHasLoadBitmap;
    /**
     * Set by any failed load or capture; image shares then stop with a network-error toast until a
     * later capture succeeds or clear() runs.
     */
    private boolean mHasLoadFailed;
    /**
     * Guard so only one cover download runs at a time; a call made while one is in flight returns
     * without ever invoking its callback.
     */
    private boolean mIsDownLoadCover;
    private boolean mIsLive;
    /**
     * True while the QR request is pending, so repeated card taps show the loading view instead of
     * sending a second request.
     */
    private boolean mIsRequesting;
    private boolean mIsPlayback;
    private String mSummary;
    private String mRoomTitle;
    private String mRoomId;
    private MFSnsShare mfSnsShare;
    private MFSnsShareContent mContentMessage = null;
    /**
     * JPEG of mCardBitmap, written on the first image share and reused by every later share and by
     * the save button until clear().
     */
    private File mShareFile = null;
    private String mRoomCoverUrl;
    private String mShareUrl;
    /**
     * Share implementation registered for the two default WeChat buttons; it sends a mini-program
     * card or a plain share, both built on the downloaded room cover.
     */
    private final TCShare mMiniProgramShare = new TCShare();
    /**
     * Passed to every share call and to the QQ and Weibo result handling; a reported success
     * dismisses the dialog.
     */
    MFLiveShareListener mfSnsShareListener = new MFLiveShareListener(new MFLiveShareListener.Callback() {
        @Override
        public void onSuccess() {
            dismiss();
        }

    });
    private RelativeLayout mRlyLoading;
    /**
     * Once destroy() sets this, QR callbacks and saveBitmap return early and do not touch the
     * views.
     */
    private boolean destroy;
    private Dialog reportDialog;
    private ShareItemClick shareItemClick;

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests after content is added. The window is stretched to full screen with a transparent
     * background, so taps on the root layout outside the card reach the dismiss branch. If there
     * is no window, the constructor returns before inflating, and no views or share instance are
     * set up.
     */
    public TCShareDialog(Activity context) {
        super(context, R.style.pc_share_dialog_style);
        mContext = context;
        Window window = getWindow();
        if (window == null) return;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_live_share);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(context);
        initShare();

    }

    /**
     * The Weibo-capable share class becomes the default instance registered in MFSnsShareService;
     * onClick switches the registered instance between this one and mMiniProgramShare before each
     * share.
     */
    private void initShare() {
        mfSnsShare = new MFSnsShareWeiBo();
        MFSnsShareService.setMfSnsShare(mfSnsShare);
    }

    private void initView(Context context) {
        mShowCardIn = AnimationUtils.loadAnimation(context, R.anim.show_card_in);
        mShowCardIn.setAnimationListener(this);
        mShowCardIn.setFillAfter(true);
        mRlyLoading = findViewById(R.id.rly_loading);
        mLlDefault = findViewById(R.id.ll_default);
        mLlLoadingRoot = findViewById(R.id.ll_loading_root);
        //按 375:667 的比例计算卡片宽度
        int subHeight = Env.screenHeight - ScreenUtil.getStatusBarHeight(mContext) - ScreenUtil.dipToPx(mContext, 200);
        ViewGroup.LayoutParams lp = mRlyLoading.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, an available height of
        // 1000 px gives 1000 * 375 / 667 = 562 px wide, because integer division truncates 562.2.
        lp.width = subHeight * 375 / 667;
        mRlyLoading.setLayoutParams(lp);
        mRlyTime = findViewById(R.id.rly_time);
        mTvTip = findViewById(R.id.tv_tip);
        mIvLive = findViewById(R.id.iv_live);
        mLlLoadingRoot.setOnClickListener(this);
        mRlyLoadFailed = findViewById(R.id.rly_load_failed);
        mRlyLoadFailed.setVisibility(View.GONE);
        findViewById(R.id.share_weixin).setOnClickListener(this);
        findViewById(R.id.rly_root).setOnClickListener(this);
        findViewById(R.id.share_webchat).setOnClickListener(this);
        findViewById(R.id.share_sina).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_down).setOnClickListener(this);
        findViewById(com.pc.utils.R.id.tv_cancel).setOnClickListener(this);
        mHorizontalScrollView = findViewById(R.id.scroll_card);
        findViewById(R.id.tv_default_card).setOnClickListener(this);
        findViewById(R.id.tv_default_wechat).setOnClickListener(this);
        findViewById(R.id.tv_default_wechat_friends).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        mCardView = findViewById(R.id.rly_card);
        mCardView.setOnClickListener(this);
        // Clips the card's children to the card's outline.
        mCardView.setClipToOutline(true);
        mIvCover = findViewById(R.id.iv_cover);
        mTvTitle = findViewById(com.pc.utils.R.id.tv_title);
        mTvNick = findViewById(R.id.tv_nick);
        mCardDataStrIv = findViewById(R.id.card_brand);
        mIvAvatar = findViewById(R.id.card_head_image);
        mTvDesc = findViewById(com.aliyun.demo.R.id.tv_desc);
        mTvWeek = findViewById(R.id.tv_week);
        mTvCalendar = findViewById(R.id.tv_calendar);
        mTvTime = findViewById(R.id.tv_time);
        mIvQrcode = findViewById(R.id.iv_qr_code);
        // The card stays hidden until makeCard or saveBitmap shows it.
        mCardView.setVisibility(View.GONE);

    }

    /**
     * Convenience overload for the non-playback case; it forwards with isPlayBack set to false.
     */
    public void updateData(String roomId, String liveCoverUrl,
                           String avatar, String roomTitle, String subGallery, String weburl,
                           long time, String link, String linkTitle, boolean isLive, String shareUrl) {
        updateData(roomId, liveCoverUrl, avatar, roomTitle, subGallery, weburl, time, link, linkTitle, isLive, false, shareUrl);
    }

    public void updateData(final String roomId, String liveCoverUrl,
                           String avatar, String roomTitle, String subGallery, String webUrl,
                           long time, String link, String linkTitle, boolean isLive, boolean isPlayBack, String shareUrl) {
        if (isInvalidContext(mContext)) return;
        // Only the first call with a non-empty room id takes effect, and later calls are ignored.
        // clear() resets mRoomId, so the next call after clear() takes effect again.
        if (!TextUtils.isEmpty(mRoomId)) return;//保证一次下发。
        // All four texts on the card come from the same millisecond timestamp, formatted by
        // TimesUtils.
        String monthTime = TimesUtils.getMonthTime(new Date(time));
        String hourTime = TimesUtils.getHourTime(new Date(time));
        String week = TimesUtils.getWeekTime(new Date(time));
        String detialTime = TimesUtils.getDetialTime(new Date(time));

        mRoomCoverUrl = liveCoverUrl;
        mRoomTitle = roomTitle;
        // The web URL argument becomes the summary, which is shown as the card description and
        // sent as the share content and description.
        mSummary = webUrl;
        mRoomId = roomId;
        mIsLive = isLive;
        mShareUrl = shareUrl;
        mIsPlayback = isPlayBack;
        try {
            // Cover load. The request listener returns false, so Glide still delivers to the
            // target. Failure clears the cover flag and marks the card as failed. Success sets the
            // drawable, applies top and bottom rounded corners, sets the flag, and tries a
            // capture. If starting the load throws, the exception is logged and the cover flag
            // stays false, so the card never becomes ready.
            Glide.with(mContext)
                    .asDrawable()
                    .load(liveCoverUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.app_default_white))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mHasLoadCover = false;
                            loadCardViewFailure();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mIvCover.setImageDrawable(resource);
                    GlideUtils.loadDrawableTopBottomRoundConner(resource, mIvCover, R.drawable.app_default_white, 0, 7);
                    mHasLoadCover = true;
                    saveBitmap();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty avatar URL uses the default head image and sets the avatar flag at once,
        // without calling saveBitmap; the capture is then triggered by the cover or QR result.
        if (!TextUtils.isEmpty(avatar)) {
            try {
                Glide.with(mContext).asDrawable()
                        .load(avatar)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(com.aliyun.demo.R.drawable.user_head_default_80x80).transform(new RoundedCorners(ScreenUtil.dipToPx(mContext, 30))
                                ))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                mHasLoadAvatar = false;
                                loadCardViewFailure();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                mIvAvatar.setImageDrawable(resource);
                                mHasLoadAvatar = true;
                                saveBitmap();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvAvatar.setImageDrawable(Res.getDrawable(com.aliyun.demo.R.drawable.user_head_default_80x80));
            mHasLoadAvatar = true;
        }

        mTvTitle.setText(mRoomTitle);
        mTvNick.setText(subGallery);
        // Brand line example: link "abc" with title "def" gives "abc | def"; only "abc" gives
        // "abc"; otherwise the title is shown as is, which may be empty.
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(linkTitle)) {
            mCardDataStrIv.setText(link + " | " + linkTitle);
        } else if (!TextUtils.isEmpty(link)) {
            mCardDataStrIv.setText(link);
        } else {
            mCardDataStrIv.setText(linkTitle);
        }
        if (TextUtils.isEmpty(mSummary)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(mSummary);
        }
        mTvWeek.setText(week);
        mTvCalendar.setText(monthTime + "/" + detialTime);
        mTvTime.setText(hourTime);
        // Hides the loading overlay left from an earlier room; makeCard shows it again while the
        // QR request runs.
        mLlLoadingRoot.setVisibility(View.GONE);
        // Live and playback rooms hide the schedule block and move the QR code and its tip to the
        // centre. The badge shows the playback image when mIsPlayback is set and the live image
        // otherwise; upcoming rooms hide the badge.
        if (mIsLive) {
            mRlyTime.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvQrcode.getLayoutParams();
            lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mTvTip.getLayoutParams();
            lp2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            mIvLive.setVisibility(View.VISIBLE);
            if (mIsPlayback)
                mIvLive.setImageDrawable(Res.getDrawable(R.drawable.img_live_share_playback));
            else
                mIvLive.setImageDrawable(Res.getDrawable(R.drawable.img_live_share));

        } else {
            mIvLive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = v.getId();
        if (i == com.pc.utils.R.id.tv_cancel || i == R.id.rly_root) {
            dismiss();
        } else if (i == R.id.tv_report) {
            // Reporting needs a signed-in account; without one the login screen opens and the
            // report dialog is not shown.
            if (!AccountUtils.isLogin(mContext)) {
                IntentUtils.startActivity(mContext, LoginActivity.class, null);
                return;
            }
            //举报
            reportDialog = DialogUtils.showReportDialog(mContext, mRoomId, mShareUrl, new ReportDialog.callBack() {

                @Override
                public void confirm(int type, String content) {
                }
            });

        } else {
            // Each share button gets a fresh content object, so fields set for one platform, such
            // as Weibo's hidden content, do not carry over to the next.
            mContentMessage = new MFSnsShareContent();
            // The card button swaps the default row for the card scroller before makeCard. This
            // order matters, because saveBitmap does nothing while the default row is visible.
            if (i == R.id.tv_default_card) {
                Mofang.onExtEvent(mContext, 13929, "event", null, 0, null, null, null);
                mLlDefault.setVisibility(View.GONE);
                mHorizontalScrollView.setVisibility(View.VISIBLE);
                makeCard(mRoomId);
            } else {
                // Resets the static image flags on MFSnsShare before each link or image share.
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                mContentMessage.setTitle(mRoomTitle);
                mContentMessage.setContent(mSummary);
                mContentMessage.setDescription(mSummary);
                mContentMessage.setWapUrl(mShareUrl);
                //小程序跳转
                if (i == R.id.tv_default_wechat) {
                    Mofang.onExtEvent(mContext, 13931, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("微信好友");
                    if (!UmShareUtil.isWXAppInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装微信哦~");
                        return;
                    }

                    mContentMessage.setTitle(getShareTitle());

                    MFSnsShareService.setMfSnsShare(mMiniProgramShare);
                    mMiniProgramShare.share(mContext, 1, mContentMessage, mfSnsShareListener, 140);

                    return;
                } else if (i == R.id.tv_default_wechat_friends) {
                    Mofang.onExtEvent(mContext, 13932, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("朋友圈");
                    if (!UmShareUtil.isWXAppInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装微信哦~");
                        return;
                    }
                    MFSnsShareService.setMfSnsShare(mMiniProgramShare);
                    mMiniProgramShare.share(mContext, 2, mContentMessage, mfSnsShareListener, 141);
                    return;
                }
                // The failure check comes first, so a failed load reports a network error rather
                // than asking the user to wait.
                if (mHasLoadFailed) {
                    ToastUtil.show(mContext, "网络异常,分享失败");
                    return;
                }
                if (!isReady() || mCardBitmap == null) {
                    ToastUtil.show(mContext, "请稍后分享");
                    return;
                }
                // The file name carries the current time in milliseconds, so a capture made after
                // clear() gets a new file. The existence check after writing is the only signal
                // that the write failed.
                if (mShareFile == null) {
                    File file = new File(mContext.getExternalFilesDir(null), "shareCard");
                    if (!file.exists()) file.mkdirs();
                    mShareFile = new File(file, "shareCard_" + System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(mCardBitmap,
                            mShareFile
                            , 85);
                    if (!mShareFile.exists()) {
                        ToastUtil.show(mContext, "文件保存失败");
                        return;
                    }
                }

                mContentMessage.setShareImgFile(mShareFile);
                mContentMessage.setImage(mShareFile.getAbsolutePath());
                // Restores the default share instance, because the default WeChat buttons may have
                // left mMiniProgramShare registered.
                MFSnsShareService.setMfSnsShare(mfSnsShare);
                if (i == R.id.share_weixin) {
                    Mofang.onExtEvent(mContext, 13933, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("微信好友");
                    if (!UmShareUtil.isWXAppInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装微信哦~");
                        return;
                    }
                    mfSnsShare.share(mContext, 1, mContentMessage, mfSnsShareListener, 142);
                } else if (i == R.id.share_webchat) {
                    Mofang.onExtEvent(mContext, 13934, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("朋友圈");
                    if (!UmShareUtil.isWXAppInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装微信哦~");
                        return;
                    }
                    mfSnsShare.share(mContext, 2, mContentMessage, mfSnsShareListener, 143);
                } else if (i == R.id.share_sina) {
                    Mofang.onExtEvent(mContext, 13935, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("新浪");
                    if (!UmShareUtil.isWeiboInstall(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装微博哦~");
                        return;
                    }
                    // For Weibo, the hidden content is the share URL followed by the two LibEnv
                    // constants.
                    mContentMessage.setHideContent(mShareUrl
                            + LibEnv.APP_SHARE_FROMT + LibEnv.APP_DOWNLOAD_URL);
                    mfSnsShare.share(mContext, 5, mContentMessage, mfSnsShareListener, 144);
                } else if (i == R.id.share_qq) {
                    Mofang.onExtEvent(mContext, 13936, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("QQ好友");
                    if (!UmShareUtil.isQQInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装QQ哦~");
                        return;
                    }
                    mfSnsShare.share(mContext, 3, mContentMessage, mfSnsShareListener, 145);
                } else if (i == R.id.share_qzone) {
                    Mofang.onExtEvent(mContext, 13937, "event", null, 0, null, null, null);
                    if (shareItemClick != null) shareItemClick.shareItemClick("QQ空间");
                    if (!UmShareUtil.isQQInstalled(mContext)) {
                        ToastUtil.show(mContext, "你手机没安装QQ哦~");
                        return;
                    }
                    // QZone bypasses mfSnsShare and publishes the local JPEG path through the
                    // Tencent SDK with request type 3, passing no listener to publishToQzone.
                    Tencent tencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getContext().getApplicationContext(), Env.auth);
                    Bundle params = new Bundle();
                    params.putInt("req_type", 3);
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    imageUrls.add(mShareFile.getAbsolutePath());
                    params.putStringArrayList("imageUrl", imageUrls);
                    tencent.publishToQzone(mContext, params, null);
                } else if (i == R.id.share_down) {
                    // Saving needs write-storage permission; without it, this branch asks for the
                    // permission with request code 101 and returns. With permission, the cached
                    // JPEG is copied under IMAGE_SAVE_PATH, registered with the system image
                    // database, and the dialog is dismissed. If the file already exists, only the
                    // saved toast is shown.
                    Mofang.onExtEvent(mContext, 13938, "event", null, 0, null, null, null);
                    if (PermissionUtils.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        File destFile = new File(IMAGE_SAVE_PATH, mShareFile.getName());
                        if (destFile.exists()) {
                            ToastUtil.show(mContext, "图片已保存至本地相册");

                            return;
                        }
                        File dir = destFile.getParentFile();
                        if (!dir.exists()) dir.mkdirs();
                        TCUtils.copyFile(mShareFile, destFile);
                        if (destFile.exists()) {
                            ImageUtil.updateSystemImageDataBase(mContext, destFile);
                            ToastUtil.show(mContext, "图片已保存至本地相册");
                            hideShareLayout();

                        } else {
                            ToastUtil.show(mContext, "图片保存失败");
                        }
                    } else {
                        ToastUtil.show(mContext, "请先授予 SD 卡写入权限");
                        PermissionUtils.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                101);
                    }
                }
            }
        }
    }

    private void hideShareLayout() {
        dismiss();
    }

    /**
     * Every show resets to the default row with the card and loading overlay hidden. Cover and
     * avatar loads that finish before the card button is tapped therefore skip the capture. The QR
     * response, which arrives only after that tap, then triggers it.
     */
    @Override
    public void show() {
        super.show();
        if (mIsLive)
            Mofang.onExtEvent(mContext, 13945, "page", null, 0, null, null, null);
        else
            Mofang.onExtEvent(mContext, 13948, "page", null, 0, null, null, null);
        mLlDefault.setVisibility(View.VISIBLE);
        mHorizontalScrollView.setVisibility(View.GONE);
        mCardView.setVisibility(View.GONE);
        mLlLoadingRoot.setVisibility(View.GONE);
    }

    /**
     * Three cases: a capture has already succeeded, so only the card is shown; a request is
     * pending, so only the loading view is shown; otherwise a QR code request is sent, typed as
     * playback or live. In the failure path, the destroy check returns before mIsRequesting is
     * reset.
     */
    private void makeCard(String id) {
        if (TextUtils.isEmpty(id)) return;
        if (mHasLoadSuccess) {
            mCardView.setVisibility(View.VISIBLE);
            return;
        }
        if (mIsRequesting) {
            mLlLoadingRoot.setVisibility(View.VISIBLE);
            return;
        }
        mLlLoadingRoot.setVisibility(View.VISIBLE);
        mIsRequesting = true;
        NetworkModule.getShareQrCode(id, mIsPlayback ? "verticalPlayback" : "verticalLive", new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception error) {
                if (destroy) return;
                mIsRequesting = false;
                loadCardViewFailure();
                ToastUtil.show(mContext, "分享失败");
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (destroy) return;
                // A response that cannot be parsed, reports no success, or has an empty code
                // string marks the card as failed; the QR flag stays false, so isReady remains
                // false.
                ShareCodeBean bean = (ShareCodeBean) JsonUtil.fromJson(response.getResponse(), ShareCodeBean.class);
                if (bean == null || !bean.isSuccess() || TextUtils.isEmpty(bean.getCodeBinary())) {
                    mIsRequesting = false;
                    loadCardViewFailure();
                    return;
                }
                // The code is a Base64 image; it is decoded here and becomes the last of the three
                // readiness flags.
                Bitmap qrBitmap = getQrCodeByString(bean.getCodeBinary());

                if (qrBitmap != null) {
                    mIvQrcode.setImageBitmap(qrBitmap);
                    mHasLoadBitmap = true;
                    saveBitmap();
                } else {
                    ToastUtil.show(mContext, "分享失败");
                    loadCardViewFailure();
                }
                mIsRequesting = false;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Runs after each async load. It does nothing after destroy() or while the default row is
     * shown. Once all three parts are ready, it attaches the entry animation, registers one-shot
     * layout listeners, and then makes the card visible. That visibility change triggers the
     * layout pass the listeners wait for. Each call made while ready registers another listener,
     * so a late call captures the card again.
     */
    private void saveBitmap() {
        if (destroy) return;
        if (mLlDefault.getVisibility() == View.VISIBLE) return;
        if (isReady()) {
            mCardView.setAnimation(mShowCardIn);
            mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it fires only once. If that layout
                    // pass reports zero width or height, no capture is made and the flags stay
                    // unchanged.
                    mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mCardView.getHeight();
                    int width = mCardView.getWidth();
                    if (height > 0 && width > 0) {
                        // A capture that returns null marks the card as failed. A successful
                        // capture clears the failure flag and hides the loading overlay, which
                        // unblocks the image shares.
                        mCardBitmap = QMUIDrawableHelper.createBitmapFromView(mCardView, 1.2f);
                        if (mCardBitmap != null) {
                            mHasLoadFailed = false;
                            mHasLoadSuccess = true;
                            mLlLoadingRoot.setVisibility(View.GONE);
                        } else {
                            loadCardViewFailure();
                        }
                    }
                }
            });
            // Only logs the cover's laid-out size; it does not affect the capture.
            mIvCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mIvCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mIvCover.getHeight();
                    int width = mIvCover.getWidth();
                    Log.i(TAG, "width : " + width + "  height: " + height);

                }
            });
            mCardView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True only when cover, QR code and avatar have all loaded; the failure flag is not considered
     * here.
     */
    private boolean isReady() {
        return mHasLoadCover && mHasLoadBitmap && mHasLoadAvatar;
    }

    /**
     * Only sets the failure flag; the loaded flags and any earlier snapshot are left unchanged.
     */
    private void loadCardViewFailure() {
        mHasLoadFailed = true;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 将二维码的 Base64 字符串转换成 Bitmap，空串返回 null
     */

    public static Bitmap getQrCodeByString(String string) {
        Bitmap qrCodeBitmap = null;
        if (!TextUtils.isEmpty(string)) {
            qrCodeBitmap = stringtoBitmap(string);
        }
        return qrCodeBitmap;
    }

    /**
     * 将 Base64 字符串解码成 bitmap，失败返回 null
     */
    public static Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Lets the host pass share results to the same listener that dismisses this dialog.
     */
    public MFLiveShareListener getShareListener() {
        return mfSnsShareListener;
    }

    /**
     * Share implementation for the default WeChat buttons. Both branches first download the room
     * cover through downloadImage, so no share starts while another cover download is in flight.
     */
    private class TCShare extends MFSnsShareExceptDesc {

        @Override
        protected void WeiXinClick(int type) {
            if (type == 0) {//微信好友以小程序形式分享
                String roomShareType = mIsPlayback ? "verticalPlayback" : "verticalLive";
                contentMessage.setAppId("gh_xxxxxxxxxxxx");
                // Path example: room id "123" without playback gives the query
                // "id=123&type=verticalLive"; the type string matches the one makeCard sends.
                contentMessage.setAppPath(String.format("pages_live/verticalLiveRoom/verticalLiveRoom?id=%s&type=%s", mRoomId, roomShareType));
                downloadImage(mRoomCoverUrl, new Callback() {
                    @Override
                    public void onSuccess(File file) {
                        miniShare(file);
                    }
                });

            } else {
                //先下载封面图，再按普通方式分享
                MFSnsShareContent contentMessage1 = contentMessage;
                downloadImage(mRoomCoverUrl, new Callback() {
                    @Override
                    public void onSuccess(File file) {
                        contentMessage1.setImage(file.getAbsolutePath());
                        contentMessage1.setAppId("");
                        contentMessage1.setAppPath("");
                        TCShare.super.WeiXinClick(type, true);
                    }
                });


            }
        }
    }

    /**
     * Loads the URL as a bitmap and saves it as a quality-85 JPEG, named with the current time, in
     * the same shareCard folder as the card. A failure only resets the guard, so the callback runs
     * only on success.
     */
    private void downloadImage(String imageUrl, final Callback callback) {
        if (mIsDownLoadCover) return;
        mIsDownLoadCover = true;
        try {
            Glide.with(mContext).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    mIsDownLoadCover = false;
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mIsDownLoadCover = false;
                    File file = new File(mContext.getExternalFilesDir(null), "shareCard");
                    if (!file.exists()) file.mkdirs();
                    File file1 = new File(file, "shareCard_" + System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(resource, file1
                            , 85);
                    if (callback != null) callback.onSuccess(file1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 图片下载保存完成的回调
    public interface Callback {
        void onSuccess(File file);
    }

    //用于微信分享的标题
    private String getShareTitle() {
        return mIsLive ? String.format("邀请你观看直播“%s”", mRoomTitle) : String.format("邀请你观看直播预告“%s”", mRoomTitle);
    }

    /**
     * Resets the load, success and failure flags and the room id and drops the cached bitmap and
     * file, so shares wait until a new capture.
     */
    public void clear() {
        mHasLoadCover = mHasLoadAvatar = mHasLoadFailed = false;
        mHasLoadSuccess = mHasLoadBitmap = false;
        mRoomId = null;
        mShareFile = null;
        mCardBitmap = null;
    }

    /**
     * Must be called from the host activity's onActivityResult. The two Tencent request codes go
     * only to Tencent with the shared listener. Any other result goes to SSO login, then to a
     * Weibo handler. Cancel and failure from Weibo are both reported as "cancel".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ 分享回调
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mfSnsShareListener);
            return;
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        // The Weibo SDK is installed at most once per process, guarded by the static flag on
        // MFSnsSSOLogin.
        if (!MFSnsSSOLogin.isInitWebo) {
            AuthInfo mAuthInfo = new AuthInfo(mContext,
                    MFSnsConfig.CONSUMER_KEY_SINA,
                    MFSnsConfig.CONSUMER_REDIRECT_URL_SINA,
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            WbSdk.install(mContext, mAuthInfo);
            MFSnsSSOLogin.isInitWebo = true;
        }

        WbShareHandler shareHandler = new WbShareHandler(mContext);
        shareHandler.registerApp();
        shareHandler.doResultIntent(data, new WbShareCallback() {

            @Override
            public void onWbShareSuccess() {
                if (mfSnsShareListener != null) {
                    mfSnsShareListener.onSinaSucceeded(mContext);
                }

            }

            @Override
            public void onWbShareCancel() {
                if (mfSnsShareListener != null) {
                    mfSnsShareListener.onFailed(mContext, "cancel");
                }
            }

            @Override
            public void onWbShareFail() {
                if (mfSnsShareListener != null) {
                    mfSnsShareListener.onFailed(mContext, "cancel");
                }
            }
        });
    }

    /**
     * Only sets the flag; it does not dismiss the dialog or cancel the QR request or image loads.
     */
    public void destroy() {
        destroy = true;
    }

    public void setShareItemClick(ShareItemClick shareItemClick) {
        this.shareItemClick = shareItemClick;
    }

    /**
     * Receives the Chinese platform label before the app-installed check, so it also fires when
     * the target app is missing.
     */
    public interface ShareItemClick {
        void shareItemClick(String name);
    }
}
