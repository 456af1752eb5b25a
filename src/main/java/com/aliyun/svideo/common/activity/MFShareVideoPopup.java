/*
 * Shows a bottom sheet of share targets for content passed in a Bundle, where the user can share
 * to a platform, copy the link, download, report, collect, use the system share sheet, or switch
 * to a card mode that shares a rendered picture instead. onCreate reads the Bundle, builds the
 * main platform grid and then the picture-share row. Taps on the main grid are dispatched by
 * drawable id; the card action fetches a ShareCardBean through the module listener and passes it
 * to showCardShareLayout, which hides the grid and shows the picture row. Taps on that row go to
 * sharePic, which renders the visible card to a bitmap, saves it and shares the saved file. The
 * two static hooks are read at tap time and are shared by every instance, and a ShareSuccessEvent
 * from the EventBus closes the popup.
 */
package com.aliyun.svideo.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;

import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.beans.ShareCardBean;
import com.aliyun.svideo.common.beans.ShareEvent;
import com.aliyun.svideo.common.dialogs.ReportDialog;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.VideoIntentUtils;
import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.view.ArticleShareCardView;
import com.aliyun.svideo.common.view.GreenVideoShareCardView;
import com.aliyun.svideo.common.view.ShareCardView;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsShareWeiBo;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.ShareSuccessEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.utils.ShareUtils;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MFShareVideoPopup extends BottomPopupView {

    /**
     * Kept alongside activity because the popup uses the same object both as a plain Context and
     * as the Activity that receives results and transitions.
     */
    private final Context mContext;
    private final Activity activity;
    /**
     * Holds every input the popup reads; initData unpacks it once in onCreate and nothing reads it
     * afterwards.
     */
    private final Bundle mBundle;
    private PlatformAdapter mAdapter;
    /**
     * 保存图片
     */
    private String mSavePicPath = null;
    /**
     * True once the card has been saved with the gallery flag set, so a later "保存" tap does not
     * render and save the picture again.
     */
    private boolean mSavePicToGallery = false;
    private RecyclerView mRecyclerView;
    private MFSnsSSOLogin ssoLogin;
    private MFSnsShare mfSnsShare;
    /**
     * Two separate lists: sharePicPlatform backs the picture-share row and mPlatforms backs the
     * main grid. Click handlers index into the matching list by adapter position, so each list
     * must stay the adapter's own data.
     */
    private List<Platform> sharePicPlatform, mPlatforms;
    /**
     * Static, so it is shared by every popup instance and outlives any one of them. It is handed
     * to every share call and to the resume, pause and result forwarding, and those hooks skip it
     * when it is null.
     */
    protected static MFSnsShareListener shareListener;
    private RecyclerView mSharePicRecyclerView;
    private ShareCardView mShareCardView;
    private ArticleShareCardView mArticleShareView;
    private GreenVideoShareCardView mGreenVideoShareCardView;
    private MFSnsShareContent contentMessage = null;
    private boolean isSelf;
    private boolean isShowCollect;
    private boolean isFromAliVideo = false;
    private boolean isAlreadyCollect = false;
    /**
     * Page flags taken from the Bundle. isHjPage and isGreenVideoPage choose which card view is
     * rendered and turn off most analytics events, and isLivePage removes the save, download and
     * report entries and switches to the live layouts.
     */
    private boolean isHjPage;
    private boolean isGreenVideoPage;
    private boolean isLivePage;
    /**
     * Stores the listener in the static field, so a value set for one popup is also used by any
     * popup created later until it is replaced.
     */
    public static void setShareListener(MFSnsShareListener mShareListener) {
        shareListener = mShareListener;
    }

    /**
     * Overlay shown while a card request is running; each request callback hides it again before
     * it looks at the result.
     */
    private FrameLayout mLoadingLayout;
    /**
     * Cached card data for ordinary pages only. After the first successful request, the card
     * action reuses it without another request.
     */
    private ShareCardBean mShareCardBean = null;


    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException at construction time.
     */
    public MFShareVideoPopup(Context context, Bundle bundle) {
        super(context);
        this.mContext = context;
        this.activity = (Activity) context;
        this.mBundle = bundle;
    }



    /**
     * Installs the host callback for download, report, delete and collect. Like shareListener, it
     * is static and shared by all instances.
     */
    public static void setShareToActivityInsteres(ShareToActivityInsteres shareToActivityInsteres) {
        shareToActivity = shareToActivityInsteres;
    }

    private static ShareToActivityInsteres shareToActivity;
    /**
     * Host-side actions the popup cannot perform itself. collectOrNot returns whether the collect
     * change succeeded, and the popup updates its button only when it returns true.
     */
    public interface ShareToActivityInsteres{
        void downLoad();
        void jubao(int type, String message);
        void delete();
        boolean collectOrNot(boolean isAlreadyCollect);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_select_share_platform;
    }

    @Override
    protected void onCreate() {
        // Runs on the popup's content view. The order matters: register for events, set hDivider
        // before the picture row's decoration reads it, reset the static image flags, then
        // initData before initView, because initView reads the page flags and contentMessage.
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        // Registration is paired with the unregister in onDestroy; without it, onEvent would never
        // receive ShareSuccessEvent.
        EventBus.getDefault().register(this);
        // A 33dp left gap used by the picture row's item decoration.
        hDivider = DisplayUtils.convertDIP2PX(mContext, 33);
        ssoLogin = MFSnsShareService.getSSOLogin();
        mfSnsShare = new MFSnsShareWeiBo();
        // Static flags on MFSnsShare are shared across the app, so they are cleared here in case
        // an earlier share left them set.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        initData();
        initView();
        initMarkCardShare();

        // When the content has neither an image URL nor an image file, a fixed default image URL
        // is filled in so the share SDK always has a picture to fetch.
        if (contentMessage != null && TextUtils.isEmpty(contentMessage.getImage()) && contentMessage.getShareImgFile() == null) {
            contentMessage.setImage("https://cdn.example/app/84.jpg?20190923");
        }
        // Hands the image URLs to MFSnsShareUtil ahead of time. The main-grid click handler
        // repeats this step before each share.
        if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        }
        if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getMiniProgramImage())) {
            MFSnsShareUtil.setMiniProgramImage(mContext, contentMessage.getMiniProgramImage());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass tears down, so no ShareSuccessEvent reaches a
        // dismissed popup.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        // The content is stored under the key "content" as a Serializable. If it is missing,
        // contentMessage stays null and the main grid refuses every tap with a toast.
        contentMessage = (MFSnsShareContent) mBundle.getSerializable("content");
        isSelf = mBundle.getBoolean("isSelf", false);
        isShowCollect = mBundle.getBoolean("isShowCollect", false);
        isFromAliVideo = mBundle.getBoolean("fromAliASmallVideo", false);
        isAlreadyCollect = mBundle.getBoolean("isAlreadyCollect", false);
        isHjPage = mBundle.getBoolean("isHjVideoPage", false); // 文章详情页
        isGreenVideoPage = mBundle.getBoolean("isGreenVideoPage", false); // 节能环保页
        isLivePage = mBundle.getBoolean("isLivePage", false); // 直播页

    }

    /**
     * Set in onCreate before initMarkCardShare, and read each time the decoration lays out an
     * item.
     */
    private int hDivider = 0;
    /**
     * Builds the hidden picture-share row that showCardShareLayout reveals. It has the same five
     * platforms as the main grid, plus "保存" when the page is not a live page.
     */
    private void initMarkCardShare() {
        sharePicPlatform = new ArrayList<>();
        sharePicPlatform.add(new Platform("微信", R.drawable.share_customer_circle, true));
        sharePicPlatform.add(new Platform("朋友圈", R.drawable.share_circle, true));
        sharePicPlatform.add(new Platform("微博", R.drawable.share_sina, true));
        sharePicPlatform.add(new Platform("QQ好友", R.drawable.share_qq, true));
        sharePicPlatform.add(new Platform("QQ空间", R.drawable.share_qzone, true));
        // Live pages get no save entry, so this row has five items instead of six.
        if(!isLivePage){
            sharePicPlatform.add(new Platform("保存", R.drawable.ali_video_share_download_icon, true));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSharePicRecyclerView = findViewById(R.id.share_pic_rv);
        mSharePicRecyclerView.setLayoutManager(layoutManager);
        // Every item gets hDivider on its left, and the last item also gets it on its right. For
        // example, with six items, positions 0 to 4 get (h,0,0,0) and position 5 gets (h,0,h,0),
        // which leaves equal margins at both ends of the row.
        mSharePicRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (parent.getChildAdapterPosition(view) == sharePicPlatform.size() - 1) {
                    outRect.set(hDivider, 0, hDivider, 0);
                } else {
                    outRect.set(hDivider, 0, 0, 0);
                }
            }
        });
        PlatformAdapter adapter = new PlatformAdapter(sharePicPlatform, R.layout.select_platform_item_h);
        mSharePicRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The drawable id, not the position, identifies the action, so sharePic does not
                // depend on the order of the row.
                int resId = sharePicPlatform.get(position).resId;
                sharePic(resId);
            }
        });

    }

    /**
     * Shares the rendered card picture instead of the content link. With no module listener it
     * returns without feedback, because the listener is the only way to save the bitmap.
     */
    private void sharePic(int resId) {
        AliVideoCommonModule.AliVideoModuleListener listener = AliVideoCommonModule.getInstance().getListener();
        // Nothing is rendered or shared without the listener, so a tap simply does nothing.
        if (listener == null) {
            return;
        }

        // The card bitmap is saved once and its path is reused by every later tap on the picture
        // row. It is rendered again when no path is stored yet, the stored file has been deleted,
        // or "保存" is tapped before the picture has been saved to the gallery.
        if (TextUtils.isEmpty(mSavePicPath)
                || !new File(mSavePicPath).exists()
                || (resId == R.drawable.ali_video_share_download_icon && !mSavePicToGallery)) {
            Bitmap bitmap = null;
            // This reads as "either card page". The article card takes priority over the green
            // card if both flags are set, and the general card is used when neither is set.
            if(!(!isHjPage && !isGreenVideoPage)){
                if(isHjPage){
                    bitmap = mArticleShareView.getShareBitmap();
                }else if(isGreenVideoPage){
                    bitmap = mGreenVideoShareCardView.getShareBitmap();
                }
            }else{
                bitmap =  mShareCardView.getShareBitmap();
            }
            // The second argument is true only when the tap is "保存". If a share button came
            // first, a later "保存" renders and saves the picture again.
            mSavePicPath = listener.saveBitmapToPhone(
                    bitmap,
                    resId == R.drawable.ali_video_share_download_icon);
            // Only a save made for "保存" counts as a gallery save. A save made for sharing leaves
            // the flag false.
            if (resId == R.drawable.ali_video_share_download_icon) {
                mSavePicToGallery = true;
            }
        }


        // Saving ends here with a toast and an event. The popup stays open, so the user can go on
        // to share.
        if (resId == R.drawable.ali_video_share_download_icon) {
            ToastUtil.show(mContext, "保存成功");
            EventBus.getDefault().post(new ShareEvent("保存"));

            return;
        }
        // A fresh content object carries the local picture path and the original text, so
        // contentMessage itself is not changed by a picture share.
        MFSnsShareContent share = new MFSnsShareContent();
        // Reset again because the share call reads these static flags, and the picture is a local
        // file rather than a downloaded image.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        share.setImage(mSavePicPath);
        share.setContent(contentMessage.getContent());

        // Each branch pairs an analytics event id with the platform code passed to share. The else
        // branch catches every remaining id, which in this row is only the QQ空间 entry, because
        // "保存" has already returned.
        int title = 0;
        int platform = 0;
        if (resId == R.drawable.share_customer_circle) {

            EventBus.getDefault().post(new ShareEvent("微信好友"));
            title = 12596;
            platform = 7;

        } else if (resId == R.drawable.share_circle) {

            EventBus.getDefault().post(new ShareEvent("微信朋友圈"));
            title = 12597;
            platform = 2;

        } else if (resId == R.drawable.share_sina) {
            // Only the Weibo branch also attaches the picture as a File on top of the image path.
            share.setShareImgFile(new File(mSavePicPath));
            EventBus.getDefault().post(new ShareEvent("新浪微博"));
            title = 12598;
            platform = 5;

        } else if (resId == R.drawable.share_qq) {
            EventBus.getDefault().post(new ShareEvent("QQ好友"));
            title = 12599;
            platform = 3;

        } else {
            EventBus.getDefault().post(new ShareEvent("QQ空间"));
            title = 12600;
            platform = 4;

        }

        // The analytics event is recorded before the share starts, so it is counted even if the
        // share later fails or is cancelled.
        sharePicAnalysis(title);
        mfSnsShare.share(mContext, platform, share, shareListener, true, 8);

    }

    /**
     * Sends a single extended analytics event with the given id and no extra data.
     */
    private void sharePicAnalysis(int title) {
        Mofang.onExtEvent(mContext, title, "event", "", 0, null, null, null);
    }

    /**
     * Builds the main grid. Its entries depend on the Bundle flags, so positions vary, and the
     * click handler dispatches on each entry's drawable id instead.
     */
    private void initView() {
        mLoadingLayout = findViewById(R.id.fl_share_card_loading);
        mLoadingLayout.setVisibility(View.GONE);
        mRecyclerView = findViewById(R.id.platform_rv);
        // Live pages use a horizontal list with a 20dp gap between items; other pages use a
        // 5-column grid.
        if(isLivePage){
            Recyclers.initRecyclerHorizontaLLinear(mRecyclerView);
            Recyclers.setPaddingDivider(mRecyclerView, Res.dp2px(20));
        }else{
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        }

        // Order of entries: five platforms, the card entry for small-video pages, copy link,
        // download and report on non-live pages, collect toggle, delete for the owner, and system
        // share last. For example, a non-live page that is neither a small-video page nor the
        // owner's gets nine entries, laid out as a row of five and a row of four.
        mPlatforms = new ArrayList<>();
        mPlatforms.add(new Platform("微信", R.drawable.share_customer_circle, true));
        mPlatforms.add(new Platform("朋友圈", R.drawable.share_circle, true));
        mPlatforms.add(new Platform("微博", R.drawable.share_sina, true));
        mPlatforms.add(new Platform("QQ好友", R.drawable.share_qq, true));
        mPlatforms.add(new Platform("QQ空间", R.drawable.share_qzone, true));
        if (isFromAliVideo) {
            mPlatforms.add(new Platform("制作卡片", R.drawable.share_mark_card, true));
        }
        mPlatforms.add(new Platform("复制链接", R.drawable.ali_video_share_link_icon, true));
        Log.d("分享弹窗", "initView: --->  isLivePage:" + isLivePage);
        if(!isLivePage){
            mPlatforms.add(new Platform("下载到本地", R.drawable.ali_video_share_download_icon, true));
            mPlatforms.add(new Platform("举报", R.drawable.ali_video_share_jubao_icon, true));
        }

        // The collect button starts in the state passed in the Bundle; collectOrCancelCollect
        // later flips its drawable and label in place.
        if (isFromAliVideo && isShowCollect) {
            mPlatforms.add(new Platform(
                    isAlreadyCollect ? "取消收藏" : "收藏",
                    isAlreadyCollect ? R.drawable.share_collect_cancel : R.drawable.share_collect,
                    true));
        }

        if (isSelf) {
            mPlatforms.add(new Platform("删除", R.drawable.ali_video_share_delete_icon, true));
        }

        mPlatforms.add(new Platform("系统分享", R.drawable.icon_system_share, true));
        // Live pages use their own item layout to match the horizontal list.
        int layoutId = R.layout.select_platform_item;
        if(isLivePage){
            layoutId = R.layout.select_platform_item_live;
        }
        mAdapter = new PlatformAdapter(mPlatforms, layoutId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every action in the grid needs content with a title. Without it, the tap only
                // shows a toast and the popup stays open.
                if(contentMessage == null || TextUtils.isEmpty(contentMessage.getTitle())){
                    ToastUtil.show(mContext, "未找到分享内容，请稍后重试");
                    return;
                }
                // Repeats the default-image fallback and re-registers the image URLs in case the
                // content changed after onCreate.
                if (TextUtils.isEmpty(contentMessage.getImage()) && contentMessage.getShareImgFile() == null) {
                    contentMessage.setImage("https://cdn.example/app/84.jpg?20190923");
                }
                MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
                if (!TextUtils.isEmpty(contentMessage.getMiniProgramImage())) {
                    MFSnsShareUtil.setMiniProgramImage(mContext, contentMessage.getMiniProgramImage());
                }

                int resId = mPlatforms.get(position).resId;

                // The system share sheet takes the URL and title, and the popup closes immediately
                // instead of waiting for a result.
                if (resId == R.drawable.icon_system_share) {
                    Intent intent = ShareUtils.createSystemShareIntent(contentMessage.getUrl(), contentMessage.getTitle());
                    getContext().startActivity(intent);
                    back();
                } else if (resId == R.drawable.share_customer_circle) {

                    EventBus.getDefault().post(new ShareEvent("微信好友"));
                    mfSnsShare.share(mContext, 7, contentMessage, shareListener, 9);
                } else if (resId == R.drawable.share_wx) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12585, "event", "", 0, null, null, null);
                    }

                    mfSnsShare.share(mContext, 1, contentMessage, shareListener, 10);
                } else if (resId == R.drawable.share_circle) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12586, "event", "", 0, null, null, null);
                    }

                    EventBus.getDefault().post(new ShareEvent("微信朋友圈"));
                    mfSnsShare.share(mContext, 2, contentMessage, shareListener, 11);
                } else if (resId == R.drawable.share_qzone) {
                    // Most branches record an analytics event only on ordinary pages, post a
                    // ShareEvent label, and then call share with a platform code and a source
                    // number that differ for each branch.
                    if(!isHjPage &&!isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12589, "event", "", 0, null, null, null);
                    }

                    EventBus.getDefault().post(new ShareEvent("QQ空间"));
                    mfSnsShare.share(mContext, 4, contentMessage, shareListener, 12);
                } else if (resId == R.drawable.share_qq) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12588, "event", "", 0, null, null, null);
                    }

                    EventBus.getDefault().post(new ShareEvent("QQ好友"));
                    mfSnsShare.share(mContext, 3, contentMessage, shareListener, 13);
                } else if (resId == R.drawable.share_sina) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12587, "event", "", 0, null, null, null);
                    }

                    EventBus.getDefault().post(new ShareEvent("新浪微博"));
                    mfSnsShare.share(mContext, 5, contentMessage, shareListener, 14);
                } else if (resId == R.drawable.ali_video_share_link_icon) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12591, "event", "", 0, null, null, null);
                    }
                    // If getting the clipboard or setting the clip throws, the exception is
                    // printed and the popup stays open. The ShareEvent below is posted either way.
                    try {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", contentMessage.getUrl());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.show(mContext, "复制成功");
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    EventBus.getDefault().post(new ShareEvent("生成链接"));
                } else if (resId == R.drawable.ali_video_share_download_icon) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12592, "event", "", 0, null, null, null);
                    }

                    // Download is left to the host callback. Without one the popup stays open, but
                    // the event is still posted.
                    if(shareToActivity != null){
                        shareToActivity.downLoad();
                        back();
                    }


                    EventBus.getDefault().post(new ShareEvent("下载到本地"));
                } else if (resId == R.drawable.ali_video_share_jubao_icon) {
                    if(!isHjPage && !isGreenVideoPage){
                        Mofang.onExtEvent(mContext, 12593, "event", "", 0, null, null, null);
                    }

                    // Reporting needs a logged-in user. Otherwise the login screen is started for
                    // a result with request code 273 and the popup stays open.
                    if(AccountUtils.isLogin(mContext)){
                        String video_id = contentMessage== null?"":contentMessage.getVideoId();
                        // The report uses the wap URL when one is present and falls back to the
                        // regular URL.
                        String video_url = contentMessage == null ? "": (TextUtils.isEmpty(contentMessage.getWapUrl()) ?  contentMessage.getUrl() : contentMessage.getWapUrl());
                        DialogUtils.showReportDialog(mContext, video_id, video_url, new ReportDialog.callBack() {
                            @Override
                            public void confirm(int type, String message) {
                                Log.d("MFShareVideoActivity", "type " + type + " message " + message);
                            }
                        });
                        dismiss();
                    }else{
                        VideoIntentUtils.startLoginActivityForResult(activity,null,273);
                    }



                    EventBus.getDefault().post(new ShareEvent("举报"));

                } else if (resId == R.drawable.ali_video_share_delete_icon) {
                    // Records the analytics event on every page type, unlike the other branches.
                    Mofang.onExtEvent(mContext, 12594, "event", "", 0, null, null, null);

                } else if (resId == R.drawable.share_mark_card) {
                    // 制作卡片
                    if(!isHjPage && !isGreenVideoPage){
                        // On ordinary pages the card bean is requested once and cached in
                        // mShareCardBean. Article and green pages request it again on every tap.
                        Mofang.onExtEvent(mContext, 12590, "event", "", 0, null, null, null);
                        if (mShareCardBean != null) {
                            showCardShareLayout(mShareCardBean);
                        } else {
                            AliVideoCommonModule.AliVideoModuleListener listener = AliVideoCommonModule.getInstance().getListener();
                            if (listener != null) {
                                mLoadingLayout.setVisibility(View.VISIBLE);
                                // An empty sale id is sent as 0; otherwise the string is parsed as
                                // a long.
                                listener.requestSmallVideoShareInfo(contentMessage.getVideoId(), TextUtils.isEmpty(contentMessage.getSaleSid()) ? 0L : Long.parseLong(contentMessage.getSaleSid()), new AliVideoCommonModule.AliVideoModuleRequestCallBack() {
                                    @Override
                                    public void onResult(boolean success, ShareCardBean bean) {
                                        //当前页面结束之后不再进行回调处理
                                        if (activity.isFinishing()) {
                                            // The request can finish after the host activity has
                                            // started finishing. Returning here keeps the callback
                                            // from touching views or showing toasts on a closing
                                            // screen.
                                            return;
                                        }
                                        mLoadingLayout.setVisibility(View.GONE);
                                        if (success) {
                                            showCardShareLayout(bean);
                                            // The bean is cached only after a successful request,
                                            // so a failure lets the next tap try again.
                                            mShareCardBean = bean;
                                        } else {
                                            ToastUtil.show(mContext, mContext.getResources().getString(R.string.loading_share_card_fail_tips));
                                        }
                                    }
                                });
                            }
                        }
                    }else{
                        if(isHjPage){
                            AliVideoCommonModule.AliVideoModuleListener listener = AliVideoCommonModule.getInstance().getListener();
                            if (listener != null) {
                                mLoadingLayout.setVisibility(View.VISIBLE);
                                // Article pages request by video id alone and do not cache the
                                // result.
                                listener.requestArticleVideoShareInfo(contentMessage.getVideoId(), new AliVideoCommonModule.AliVideoModuleRequestCallBack() {
                                    @Override
                                    public void onResult(boolean success, ShareCardBean bean) {
                                        //当前页面结束之后不再进行回调处理
                                        if (activity.isFinishing()) {
                                            return;
                                        }
                                        mLoadingLayout.setVisibility(View.GONE);
                                        if (success) {
                                            showCardShareLayout(bean);
                                        } else {
                                            ToastUtil.show(mContext, mContext.getResources().getString(R.string.loading_share_card_fail_tips));
                                        }
                                    }
                                });
                            }
                        }else{
                            // Green pages need write-storage permission before their request. When
                            // it is missing, the request runs from the permission grant callback;
                            // when it is already granted, it runs at once.
                            final AliVideoCommonModule.AliVideoModuleListener appListener = AliVideoCommonModule.getInstance().getListener();
                            if(appListener != null){
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // The request code is 1. The request only happens inside
                                    // onGranted, so a denial leaves the popup unchanged with no
                                    // loading overlay.
                                    Permissions.checkPermissionAndRequest(mContext, 1, new Permissions.OnPermissionHandler() {
                                        @Override
                                        public void onGranted(List<String> grantedPermissionList, boolean isAllPermissionGranted) {
                                            mLoadingLayout.setVisibility(View.VISIBLE);
                                            appListener.requestGreenVideoShareInfo(contentMessage.getVideoId(), contentMessage.getSerialGroupId(), new AliVideoCommonModule.AliVideoModuleRequestCallBack() {
                                                @Override
                                                public void onResult(boolean success, ShareCardBean bean) {
                                                    //当前页面结束之后不再进行回调处理
                                                    if (activity.isFinishing()) {
                                                        return;
                                                    }
                                                    mLoadingLayout.setVisibility(View.GONE);
                                                    if (success) {
                                                        showCardShareLayout(bean);
                                                    } else {
                                                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.loading_share_card_fail_tips));
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }else{
                                    mLoadingLayout.setVisibility(View.VISIBLE);
                                    appListener.requestGreenVideoShareInfo(contentMessage.getVideoId(), contentMessage.getSerialGroupId(), new AliVideoCommonModule.AliVideoModuleRequestCallBack() {
                                        @Override
                                        public void onResult(boolean success, ShareCardBean bean) {
                                            //当前页面结束之后不再进行回调处理
                                            if (activity.isFinishing()) {
                                                return;
                                            }
                                            mLoadingLayout.setVisibility(View.GONE);
                                            if (success) {
                                                showCardShareLayout(bean);
                                            } else {
                                                ToastUtil.show(mContext, mContext.getResources().getString(R.string.loading_share_card_fail_tips));
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // Posted as soon as the card action is tapped, before any request result is
                    // known.
                    EventBus.getDefault().post(new ShareEvent("制作海报/制作卡片"));
                } else if (resId == R.drawable.share_collect) {
                    // Collect and uncollect are told apart by the item's current drawable, which
                    // collectOrCancelCollect swaps after each successful change.
                    collectOrCancelCollect(true, position);
                } else if (resId == R.drawable.share_collect_cancel) {
                    collectOrCancelCollect(false, position);
                }
            }
        });

        // The cancel button and the root layout both close the popup through back(), so a tap
        // outside the sheet content also dismisses it.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                back();
            }
        });

        findViewById(R.id.activity_select_share_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                back();
            }
        });
        // All three card views are looked up here. The general card is filled with the content at
        // once, while the other two get their data only in showCardShareLayout.
        mShareCardView = findViewById(R.id.view_share_card);
        mArticleShareView = findViewById(R.id.article_share_card);
        mGreenVideoShareCardView = findViewById(R.id.green_video_share_card);

        mShareCardView.setData(contentMessage);
    }

    /**
     * Replaces the main grid with the picture-share row and shows exactly one card view: the
     * general card on ordinary pages, the green card on green pages, and the article card
     * otherwise. This sets which view sharePic renders later.
     */
    private void showCardShareLayout(ShareCardBean bean) {
        if(!isHjPage && !isGreenVideoPage){
            mRecyclerView.setVisibility(View.GONE);
            mSharePicRecyclerView.setVisibility(View.VISIBLE);
            mShareCardView.setQrCodeInfo(bean.codeBinary, bean.dealerShortName, bean.serialNames);

            mShareCardView.setVisibility(View.VISIBLE);
            mArticleShareView.setVisibility(View.GONE);
            mGreenVideoShareCardView.setVisibility(View.GONE);
        }else{
            if(isGreenVideoPage){
                // For green pages, the cover, car picture, series names and title are taken from
                // the content and written over the bean's values before the card is filled.
                bean.cover = contentMessage.getImage();
                bean.serialBaiPic = contentMessage.getCarPicture();
                bean.serialNames = contentMessage.getSerialGroupName();
                bean.title = contentMessage.getTitle();
                mRecyclerView.setVisibility(View.GONE);
                mSharePicRecyclerView.setVisibility(View.VISIBLE);
                mShareCardView.setVisibility(View.GONE);
                mArticleShareView.setVisibility(View.GONE);
                mGreenVideoShareCardView.setQrCodeInfo(bean);
                mGreenVideoShareCardView.setVisibility(View.VISIBLE);
            }else{
                mRecyclerView.setVisibility(View.GONE);
                mSharePicRecyclerView.setVisibility(View.VISIBLE);
                mArticleShareView.setQrCodeInfo(bean);
                mShareCardView.setVisibility(View.GONE);
                mArticleShareView.setVisibility(View.VISIBLE);
                mGreenVideoShareCardView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Asks the host to apply the change. Only when the host returns true is an analytics event
     * sent and the item flipped in place: collecting turns it into "取消收藏", uncollecting into "收藏",
     * and only that row is redrawn.
     */
    private void collectOrCancelCollect(boolean collect, int position) {
        if(shareToActivity != null && shareToActivity.collectOrNot(collect)){
            Mofang.onExtEvent(mContext, 14008, "event", "", 0, null, null, null);
            // The Platform object is changed in place, so the next tap on this position dispatches
            // the opposite action.
            mAdapter.getData().get(position).resId = collect ? R.drawable.share_collect_cancel : R.drawable.share_collect;
            mAdapter.getData().get(position).name = collect ? "取消收藏" : "收藏";
            isAlreadyCollect = collect;
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Records a page event chosen by whether the general card is visible. Only mShareCardView is
     * checked, so with the article or green card shown, the other page id is sent.
     */
    protected void onResume() {
        boolean isMarkCard = mShareCardView.getVisibility() == View.VISIBLE;
        if (isMarkCard) {
            Mofang.onExtEvent(mContext, 13976, "page", null,
                    0, null, null, null);
        } else {
            Mofang.onExtEvent(mContext, 13972, "page", null,
                    0, null, null, null);
        }

        if (shareListener != null) {
            shareListener.onSelectedResume(mContext);
        }
    }

    /**
     * Forwards the pause to the static share listener when one is set.
     */
    protected void onPause() {
        if (shareListener != null) {
            shareListener.onSelectedPause(mContext);
        }
    }

    /**
     * Passes results on in order: SSO login first, then the SDK's result intent handling (only
     * when a share listener is set), then the Weibo share instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        if (shareListener != null) {
            MFSnsUtil.doResultIntent(activity, data, shareListener);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    // 使用Back键退出
    @Override
    protected boolean onBackPressed() {
        // Returning true consumes the back press, so the popup closes through back() with its exit
        // animation.
        back();
        return true;
    }



    /**
     * Dismisses the popup, then sets the activity transition: no enter animation, and an exit
     * animation looked up by name through MFSnsConfig.
     */
    private void back() {
        dismiss();
        activity.overridePendingTransition(0, MFSnsConfig.getIdByReflection(
                mContext, "anim", "velrelin_center_out"));
    }


    /**
     * One grid entry. The fields are public and mutable so the collect toggle can rewrite the name
     * and icon of an existing entry.
     */
    private class Platform {
        public String name;
        public int resId;
        public boolean available;

        public Platform(String name, int resId, boolean available) {
            super();
            this.name = name;
            this.resId = resId;
            this.available = available;
        }
    }


    /**
     * Binds each Platform to an item layout whose ids are tv and iv; both the main grid and the
     * picture row use it with different layouts.
     */
    public static class PlatformAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

        public PlatformAdapter(List<Platform> data, int layoutId) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Platform item) {

            helper.setText(R.id.tv, item.name);
            helper.setBackgroundRes(R.id.iv, item.resId);
            // An unavailable entry gets grey text, a translucent overlay on its icon, and stops
            // taking clicks.
            if (!item.available) {
                helper.setTextColor(R.id.tv, Color.parseColor("#d0d0d0"));
                helper.setImageDrawable(R.id.iv, new ColorDrawable(Color.parseColor("#B2FFFFFF")));
                helper.itemView.setClickable(false);
            }
        }
    }

    /**
     * Delivered on the main thread, so toasts and dismiss run on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareSuccessEvent event) {
        // Ignores the event once the activity is finishing, so nothing is dismissed or toasted on
        // a closing screen.
        if (activity != null && !activity.isFinishing()) {
            // The event decides whether a success toast is shown; the popup closes in both cases.
            if (event.needToast) {
                ToastUtil.show(Res.getString(R.string.share_success_tips));
            }

            back();

        }
    }
}
