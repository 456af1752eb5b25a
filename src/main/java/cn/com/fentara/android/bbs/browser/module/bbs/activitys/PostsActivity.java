package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.network.URLUtils;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.ad.EmbedAd;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.ClubConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.ModeratedAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.TravelMenuFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.service.ArticleGestureService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BBSPostService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SupportHelper;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.OperationDialog;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.ScaleAnimationImageView;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.TextSizeDialog;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayoutKol;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectNewService;
import cn.com.fentara.android.bbs.browser.service.upload.UploadListener;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.CountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.DoTaskUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.KeyboardUtils;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshweb.PullToPageBase;
import cn.com.fentara.android.bbs.common.widget.refreshweb.PullToPageWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情
 *
 */
public class PostsActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {
    /**
     * Message code handled by mHandler; showSendPostFailView removes any pending copy before
     * posting a new delayed one, so only one hide timer is outstanding.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;
    /**
     * Request and result code pairs checked in onActivityResult: a delete result finishes this
     * screen with result code 100 and the post id, while pick-top and recommend results reload the
     * current page and the page count.
     */
    public static final int BBS_DELETE_REQUEST = 0x0384;
    public static final int BBS_DELETE_RESULT = 0x0385;
    public static final int BBS_PICK_TOP_REQUEST = 0x0387;
    public static final int BBS_PICK_TOP_RESULT = 0x0388;
    public static final int BBS_POST_RECOMMEND_REQUEST = 0x0389;
    public static final int BBS_POST_RECOMMEND_RESULT = 0x038a;

    /**
     * Any result for this request code reloads the current page and the page count in
     * onActivityResult, whatever the result code.
     */
    public static final int BBS_DIGEST_REQUEST = 0x038b;

    /**
     * Used when a logged-out user taps like; any result for it reloads the current page and the
     * page count.
     */
    public static final int BBS_LOGIN_REQUEST = 0x038d;

    /**
     * Values sent as the sendType extra to PostsReplyActivity: replyIntent uses the post value,
     * replyFloor the floor value.
     */
    public static final int TYPE_REPLY_POSTS = 1; //回复帖子
    public static final int TYPE_REPLY_FLOOR = 2; //回复楼层
    private ResizeLayout mRootlayout;
    /**
     * Holds the two paged web views; showNext and showPrevious swap between them after a
     * neighbouring page has loaded.
     */
    private ViewFlipper webviewLayout;
    /**
     * Loadable view of the page being loaded or shown; pullUpPage, pullDownPage and the failure
     * path of previousHandler reassign it, so every JavaScript call made through it targets that
     * page.
     */
    protected BaseWebView webView;
    /** Metadata of the post page last loaded (share card data and the like); null before. */
    protected MetadataUtils.Metadata metadata;
    /**
     * Receives the full-screen video view in onShowCustomView and is emptied and hidden again in
     * onHideCustomView.
     */
    private RelativeLayout fillvideoLayout;
    /**
     * Loading and error overlay: loading(true) is set at start-up and when a page is picked from
     * the list, and loaded() is called in each onRequestListener outcome.
     */
    private CustomException exceptionView;
    private ImageView shareBtn;
    private TextView commentNumTv;
    private TextView bbsNameTv;
    private TextView replyTv;
    /**
     * Banner shown when an asynchronous new post fails; tapping it opens the draft box and hides
     * it.
     */
    private TextView sendPostFailView;
    /**
     * Progress text updated by sendPostCallback and shown or hidden by showSendProgressView.
     */
    private TextView sendPostProView;
    /**
     * Progress text for an asynchronous reply, driven by PostReplayListener.
     */
    private TextView replyPostProView;
    private FrameLayout backBtn;
    private LinearLayout pageNumPopTopLayout;
    private LinearLayout pageNumPopButtomLayout;
    private RelativeLayout bottomLayout;
    /**
     * Separator shown with the failure banner only when the send progress text is also visible,
     * and hidden with the banner.
     */
    private View sendPostLine;

    private ListView pageNumListView;

    /**
     * Two page containers alternated by the flipper; pagedWebview2 gets its page listener in
     * initViews, pagedWebview1 only after the first successful load.
     */
    private PullToPageWebView pagedWebview1;
    private PullToPageWebView pagedWebview2;
    /**
     * Full-screen popup holding the page list and the jump-to-page box; its outside areas dismiss
     * it through onClickListener.
     */
    private PopupWindow pageNumPopWindow;
    private ModeratedAdapter moderatedAdapter;
    private LinearLayout moderatedPopTopLayout;
    /**
     * Labels of the moderation menu, rebuilt by initModeratedList or setModeratedData;
     * moderatedListener dispatches by comparing the tapped label with the same strings, so the
     * texts must stay identical in both places.
     */
    private List<String> moderatedLists = new ArrayList<String>();
    private ListView moderatedListView;
    // root管理数据，是否管理，是否加精华
    private Map<String, String> moderatedParams = new HashMap<String, String>();
    private boolean isLoad;
    private PopupWindow moderatedPopWindow;
    /**
     * Blocks a second collect tap while a request is pending; cleared on success, on the
     * already-collected result, on failure, and right away on the local path.
     */
    private boolean isCollecting = false;
    private ScaleAnimationImageView collectStateIcon;

    private View replyPostLine;
    private View mSupportLayout = null;
    private ImageView supportIv;//点赞标志
    private TextView praiseNumTv;//点赞数
    /**
     * Session id used for BbsService.post calls; filled from the logged-in account in
     * initViewsData, or lazily in delReply while still blank.
     */
    private String sessionId = "";
    //page pop
    private TextView mPageTotalCountTV = null;
    /**
     * Its text recolours the skip button through the TextWatcher in registerListener and is parsed
     * when the skip button is tapped.
     */
    private EditText mPageEditET = null;
    private TextView mPageSkipBtn = null;

    private CornerImageView bbs_posts_bottom_pen_icon;

    private LinearLayout mInputLayout = null;

    // popListView点击item后,是否进入管理发帖流程.
    private boolean isAfterManagerRefresh = false;

    /**
     * Page shown before the last navigation; onPageFinished compares it with currentPage, e.g.
     * going from page 3 back to page 2 leaves lastPage 3 > 2, so the new page scrolls to its
     * 'anchor' element unless another jump is pending.
     */
    private int lastPage = 1;
    /**
     * One-based page number; gotoPageCout and the page-jump box write it, the pull handlers step
     * it and roll it back on failure, and onSuccess copies it back from posts.
     */
    private int currentPage = 1;
    /**
     * Only the first successful load writes the read-history record and attaches pagedWebview1's
     * page listener; later loads skip both.
     */
    private boolean isFirstLoad = true;
    /**
     * Checked by sendPost and the more-menu tap, which show the reply_failure text while it is
     * false.
     */
    private boolean isLoadSucess = false;//是否加载成功，默认是失败
    /**
     * Embeds the bottom ad into page-1 HTML in loadData and recognises clicks on that ad in
     * shouldOverrideUrlLoading.
     */
    private EmbedAd eAd = new EmbedAd();

    /**
     * Copied from posts after each normal load; gotoShareActivity uses it as the share image and
     * falls back to the default thumbnail when it is empty.
     */
    private String firstPic = "";
    /**
     * Description for share content; copied from posts after each normal load and replaced by the
     * travel title when a travel topic is shared.
     */
    private String preView = "";

    private boolean needToHead; // 是否跳转到topANCHOR

    /**
     * Set after a live node is published (from 6 or 7), after a node is deleted, or when the
     * refresh button is tapped; onPageFinished then runs showNewNode() once and clears it.
     */
    private boolean needRefreshLive; // 是否需要刷新直播流程,所有直播刷新都走这里.
    private ImageView livePost;
    /**
     * Floor to scroll to after the next load: taken from the floorId extra or the manage link's
     * floor value, cleared after the jump in onPageFinished or after a failed reply delete.
     */
    private int mFloor = 0;//当前楼层数
    /**
     * One-shot flag: the next onPageFinished scrolls to mFloor instead of the back-page anchor,
     * then clears it.
     */
    private boolean refreshJump = false;
    /**
     * One-shot flag set after a best answer is accepted; the next onPageFinished scrolls to the
     * 'p2' anchor.
     */
    private boolean refreshAdopt = false;
    /**
     * When a reply is attempted while logged out, these remember which reply to open; onResume
     * replays it once login is detected, floor reply first.
     */
    private boolean goReplyPost = false;
    private boolean goReplyFloor = false;
    private Bundle goReplyFloorBundle;
    /**
     * Suppresses the back-page anchor in the next onPageFinished, which then clears it.
     */
    private boolean selectedPageNum = false;//是否选择了页数跳转
    private int forPageNum = 0;//网页跳转所带页码

    /**
     * Read from page metadata on each normal load; empty when the key is absent.
     */
    public String hdImage;
    public String path;
    /**
     * Serial id from the launching extras; used for the view counter URL, the ask-question screen
     * and collect events.
     */
    private String mSerialId;
    /**
     * Share payload rebuilt by gotoShareActivityNew or gotoShareActivity; null until the first
     * share.
     */
    private MFSnsShareContent content = null;
    /**
     * Share listener created alongside content; also passed share results in onActivityResult and
     * onNewIntent.
     */
    MFSnsShareListener lisenter;

    /**
     * Common outcome sink for normalHandler, previousHandler and nextHandler, and the listener
     * given to the Posts model.
     */
    private Posts.OnRequestListener onRequestListener = new Posts.OnRequestListener() {

        @Override
        public void onSuccess(String html) {
            // Hides the overlay and refreshes the page-total label before loadData puts the HTML
            // into whichever view webView points at.
            exceptionView.loaded();
            updateTotalPageNum();
            isLoadSucess = true;
            loadData(html);
            if (posts != null) {
                // The travel menu icon appears only for travel topics.
                travelMenuIv.setVisibility("travel".equals(posts.getTopicType()) ? View.VISIBLE : View.GONE);
                // Resyncs currentPage with the page the model reports, so the local counter
                // matches the loaded content.
                currentPage = posts.getCurrentPage();
                praiseNumTv.setVisibility(posts.getPraiseNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Caps the shown count: 1500 displays "999+", 12 displays "12"; a count of 0 hides
                // the label while still setting its text.
                praiseNumTv.setText(posts.getPraiseNum() > 999 ? "999+" : String.valueOf(posts.getPraiseNum()));
                commentNumTv.setVisibility(posts.getReplyNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                commentNumTv.setText(posts.getReplyNum() > 999 ? "999+" : String.valueOf(posts.getReplyNum()));
                // The live button is set up only on page 1 of a live post; later pages hide it,
                // while page 1 of a non-live post leaves its visibility unchanged.
                if (posts.getCurrentPage() == 1) {
                    if ("live".equals(posts.getPostType())) {//根据帖子的类型显示刷新按钮不
                        // A value of 1 shows the update icon, whose tap opens the node publisher;
                        // otherwise the refresh icon is shown, whose tap reloads the content.
                        if (posts.getAllowCreateLiveNode() == 1) {
                            livePost.setBackgroundResource(R.drawable.live_update_img);
                        } else {
                            livePost.setBackgroundResource(R.drawable.live_refresh_image);
                        }
                        livePost.setVisibility(View.VISIBLE);
                        // The back-to-top button is hidden while the live button is shown.
                        iv_toTop.setVisibility(View.GONE);
                    }
                } else {
                    livePost.setVisibility(View.GONE);
                }
            }

            // First successful load: writes a read-history entry with type 1 and the title without
            // its bracketed prefix, then attaches pagedWebview1's page listener, so paging from
            // the first view only works once content has arrived.
            if (isFirstLoad) {
                ReadHistory readHistory = new ReadHistory();
                readHistory.setReadType(1);
                if (posts != null) {
                    readHistory.setReadId(posts.getId());
                    String postTitle = posts.getTitle().replace("【以车会友】", "");
                    readHistory.setReadTittl(postTitle);
                    readHistory.setReadUrl("");

                    ReadHistoryUtil.setReadForPosts(readHistory);
                    pagedWebview1.setOnRefreshListener(onPageListener1);
                }
                isFirstLoad = false;
            }

        }

        @Override
        public void onFail(Exception e) {
            isLoadSucess = false;
            exceptionView.loaded();
            ToastUtils.exceptionToastWithView(exceptionView, e);
        }

        @Override
        public void onFail() {
            isLoadSucess = false;
            exceptionView.loaded();
            exceptionView.showNoDataExceptionView();
        }
    };
    /**
     * Model holding the post id, page state and parsed metadata; constructed with
     * onRequestListener, and calls such as getContent4PageNum, getContent4Moderator and
     * getContent4All are made here without a handler.
     */
    protected Posts posts = new Posts(this, onRequestListener);
    private boolean isFromInfoCenterReply = false;//是否是从消息中心回复
    /**
     * Chooses whether the view counter uses the serial-specific post URL.
     */
    private boolean isCarserilsBBS = false;
    private boolean isSupport = false;//是否喜欢
    /**
     * Chooses the share page label in the share listeners and enables the task reward after a link
     * share succeeds.
     */
    private boolean isFromBBsSquare = false;

    /**
     * Zero-based position of the shown page; set from the page list, stepped by pulls, and read by
     * onScroll, which shows the back-to-top button only at 0.
     */
    private int currentPosition = 0;
    /**
     * Registered with BbsPostReplayAsyncService in onResume and released in onPause.
     */
    private PostReplayListener postListener = new PostReplayListener();

    /**
     * 回帖进度监听
     */
    public class PostReplayListener extends UploadListener {

        @Override
        public void onSuccess(String response) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            // An empty response leaves the page unchanged; a response such as
            // {"postId":5,"replyToId":0} runs addComments(5,<topic id>,0).
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    String postId = responseObject.optString("postId");
                    String replyToId = responseObject.optString("replyToId");
                    // Records the time through setCookGthcsTime, the same call made after each
                    // successful write in this class, and clears the saved postReply preference.
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                    PreferencesUtils.setPreferences(PostsActivity.this, "postReply", "postReply", "");
                    webView.loadUrl("javascript:addComments(" + postId + "," + posts.getId() + "," + replyToId + ")");
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onTotal(int total) {

        }

        @Override
        public void onProgress(int progress) {
            // The progress line is revealed on the first tick and left visible for later ticks.
            if (replyPostProView.getVisibility() == View.GONE || replyPostProView.getVisibility() == View.INVISIBLE) {
                replyPostProView.setVisibility(View.VISIBLE);
                replyPostLine.setVisibility(View.VISIBLE);
            }

            // A progress of 40 shows "回帖中(40%)...".
            replyPostProView.setText("回帖中(" + progress + "%)...");
        }

        @Override
        public void onFailure(int status, int code, String msg) {
            // A failed reply only hides the progress line; no message is shown here.
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
        }

    }

    /**
     * Main-thread handler whose only message hides the send failure banner; onDestroy removes
     * pending messages.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    showSendPostFailView(false);
                    break;
            }
        }
    };
    private ImageView travelMenuIv;
    /**
     * Built on the first travel-menu tap with the titles present at that moment, then reused for
     * later taps.
     */
    private SlidingLayerManager slidingLayerManager;
    /**
     * Hidden share text for the card, built in gotoShareActivityNew and passed to the share
     * layout.
     */
    private String hideContent_card = null;

    /**
     * 发帖进度回调
     */
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {

        @Override
        public void onProgress(int progress) {
            // A progress of 75 shows "发表中(75%)..." and makes the progress text visible.
            sendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String response, String msg, int from) {
            // The success event is reported only in the club build flag.
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // 直播节点发表或更新后需要刷新直播
            if (from == 6 || from == 7) {
                needRefreshLive = true;
            }
            // Reloads the current page so the new post appears.
            gotoPageCout(currentPage);
        }

        @Override
        public void onFail(int status) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // Failure hides progress and shows the failure banner, which hides itself after 10
            // seconds.
            showSendPostFailView(true);
        }
    };

    @Override
    protected Integer getLayoutResID() {
        return R.layout.lib_bbs_posts_layout;
    }

    /**
     * Replaces the base share layout with a ShareLayoutKol bound to this post id and keeps it
     * invisible until a share opens it; the card callback given here does nothing, while makeCard
     * passes this activity so displayCardIn runs.
     */
    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();

        mShareLayout = new ShareLayoutKol(this, posts.getId(), ll_share_layout_src);
        Log.e("cww", "PostsActivity===id==" + posts.getId());
        // 设置卡片inCad监听
        mShareLayout.setPicCradInitInterface(new ShareLayout.PicCradInitInterface() {

            @Override
            public void displayCardIn(Bitmap bitmap) {
            }
        });
        // 设置二维码监听
        mShareLayout.setCodeDisplayInterface(this);
        mShareLayout.setVisibility(View.INVISIBLE);
        // 设置分享回调
        mShareLayout.setShareInterface(this);

    }

    @Override
    protected void initView() {
        // Order matters: initIntent sets the post id before initViews (whose initWebview syncs the
        // cookie for the post URL), exceptionView is only found in initViews, and initViewsData
        // issues the content request.
        super.initView();
        // API 23 and above draw dark status bar icons with the layout extending under the status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Resets isToApk, uuidSuc and the shared SETTING_PICK flag so values left from another
        // screen do not trigger reloads or events in onResume.
        isToApk = false;
        uuidSuc = false;
        LibEnv.SETTING_PICK = 0;
        initIntent();
        initViews();
        exceptionView.loading(true);
        initViewsData();
        getPageCount();
        // Serial forum entries that carry a serial id count through getPostUrl(mSerialId); every
        // other case counts through getPostUrlCount.
        if (isCarserilsBBS) {
            if (!TextUtils.isEmpty(mSerialId)) {
                CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS,
                        posts.getPostUrl(mSerialId));
            } else {
                CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS, posts.getPostUrlCount());
            }
        } else {
            CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS, posts.getPostUrlCount());
        }

    }

    /**
     * Set once onPageCount has reported the page, so later loads do not report it again.
     */
    private boolean isPageCount;

    /**
     * Called from normalHandler after metadata has set uuid; reports a travel or regular page
     * event with that uuid, guarded by isPageCount.
     */
    private void onPageCount() {

        if (isPageCount) {
            return;
        }
        if ("travel".equals(posts.getPostType())) {
            Mofang.onExtEvent(this, LibConfig.COUNTER_POSTS_TRAVEL, "page", posts.getPostUrl(), 0, new String[]{uuid}, null, null);
        } else {
            Mofang.onExtEvent(this, LibConfig.COUNTER_POSTS, "page", posts.getPostUrl(), 0, new String[]{uuid}, null, null);
        }
        isPageCount = true;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on each resume and released in onPause, so reply progress only reaches a
        // visible screen.
        BbsPostReplayAsyncService.setPostReplayListener(postListener);

        if (webView != null) {
            webView.onResume();
        }
        // Info-center entries and normal entries report different page names; the extra event is
        // sent only once uuidSuc shows the first content response has already reported.
        if (isFromInfoCenterReply) {
            Mofang.onResume(this, "我的-查看帖子单条回复页");
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page",
                        posts.getPostUrl(), 0, TextUtils.isEmpty(uuid) ? null
                                : new String[]{uuid}, null, null);

            }

        } else {
            if (isPageCount) {
                onPageCount();
            }
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, LibConfig.BBS_POST, "page",
                        posts.getPostUrl(), 0, TextUtils.isEmpty(uuid) ? null
                                : new String[]{uuid}, null, null);
            }
        }

        // isToApk is set when a page link ends in .apk; on return the post URL is reloaded with
        // its GTHCS cookie synced.
        if (isToApk) {
            isToApk = false;

            String postUrl = posts.getPostUrl();
            webView.syncGTHCS(this, postUrl);
            webView.loadUrl(postUrl);

        }

        // Shared flag set to 1 elsewhere; consumed here by resetting it and reloading the current
        // page.
        if (LibEnv.SETTING_PICK == 1) {
            LibEnv.SETTING_PICK = 0;
            gotoPageCout(currentPage);
        }

        // checkIsPosts returning false means no send is running for this post, so the progress
        // text is hidden.
        if (!BbsPostAsyncService.checkIsPosts(posts.getId(), sendPostCallback)) {
            showSendProgressView(false);
        }
        // Shared refresh flag: reloads the current page once, then clears the flag.
        if (LibEnv.needRefresh) {
            gotoPageCout(currentPage);
            LibEnv.needRefresh = false;

        }

        // 注册送红包成功后，显示回帖处的文字
        if (LibEnv.alipayPacket == 1 && !AccountUtils.isLogin(this)) {
            // alipayPacket 1 with no login shows the red registration note; every other case shows
            // the default prompt.
            replyTv.setText(Html.fromHtml("回帖<font color = '#dd3a3a'>（注册送红包）</font>"));
        } else {
            replyTv.setText("发表您的看法");
        }
        // Replays a reply that was waiting for login; the floor reply wins over the post reply,
        // and each flag is cleared before the call so a later resume does not repeat it.
        if (AccountUtils.isLogin(this)) {
            if (goReplyFloor && goReplyFloorBundle != null) {
                goReplyFloor = false;
                replyFloor(goReplyFloorBundle);
            } else if (goReplyPost) {
                goReplyPost = false;
                replyIntent();
            }
        }

        if (AccountUtils.isLogin(this)) {
            // Avatar source: the saved preference URL, else the account photo URL with the current
            // millis appended, giving the loader a different URL on each resume.
            String path = PreferencesUtils.getPreference(this, "setting_menu_state",
                    "user_avatar_url_key", "");
            if (TextUtils.isEmpty(path)) {
                Account account = AccountUtils.getLoginAccount(this);
                path = account.getPhotoUrl() + "?" + System.currentTimeMillis();
            }
            ImageLoader.load(path, bbs_posts_bottom_pen_icon, R.drawable.user_header, R.drawable.user_header, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BbsPostReplayAsyncService.releasePostReplayListener();
        // The reply listener is released here, so a visible progress line would stop updating and
        // is hidden.
        if (replyPostProView.getVisibility() == View.VISIBLE) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
        }


        if (webView != null) {
            webView.onPause();
        }

        Mofang.onPause(this);

    }

    @Override
    protected void onStop() {
        // Hides send progress and detaches sendPostCallback; onResume re-attaches it through
        // checkIsPosts.
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Clears the shared bottom-ad flag and any pending banner-hide messages.
        EmbedAd.isEmbedAdBottomDisplay = false;
        mHandler.removeCallbacksAndMessages(null);
        // Each view is removed from its parent before destroy; the inactive view is found by
        // comparing webView with pagedWebview1's loadable view.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        if (pagedWebview1 != null && pagedWebview2 != null) {
            BaseWebView otherWebView = (webView == pagedWebview1.getLoadableView() ? pagedWebview2 : pagedWebview1).getLoadableView();
            if (otherWebView.getParent() != null) {
                ((ViewGroup) otherWebView.getParent()).removeView(otherWebView);
            }
            otherWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void initIntent() {
        // Without extras the post id stays unset.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isCarserilsBBS = extras.getBoolean("isCarserilsBBS", false);
            isFromBBsSquare = extras.getBoolean("isFromBBsSquare", false);
            mSerialId = extras.getString("mSerialId", "");
            isFromInfoCenterReply = extras.getBoolean(
                    "isFromInfoCenterReply", false);
            posts.setId(extras.getString("id"));
            posts.setClickFloor(extras.getInt("clickFloor", 0)); // 用于区别是否点击楼层进入帖子
            posts.setFloorId(extras.getString("floorId", ""));
            // A floorId such as "12" sets mFloor 12 and refreshJump, so the first onPageFinished
            // runs anchor('12').
            if (!TextUtils.isEmpty(posts.getFloorId())) {
                mFloor = Integer.valueOf(posts.getFloorId());
                refreshJump = true;
            }

        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        travelMenuIv = (ImageView) findViewById(R.id.iv_travel_menu);
        travelMenuIv.setOnClickListener(onClickListener);
        webviewLayout = (ViewFlipper) findViewById(R.id.information_article_layout);

        // Both paged views are created here and added to the flipper in order, so showNext and
        // showPrevious alternate between exactly these two; webView starts as the first.
        pagedWebview1 = new PullToPageWebView(this);
        pagedWebview2 = new PullToPageWebView(this);
        webviewLayout.addView(pagedWebview1);
        webviewLayout.addView(pagedWebview2);

        // Only the second view gets its page listener now; the first receives one after the first
        // successful load.
        pagedWebview2.setOnRefreshListener(onPageListener2);
        webView = pagedWebview1.getLoadableView();

        // Configures the current webView only; the pull handlers call it again for the other view
        // when they switch.
        initWebview();

        mRootlayout = (ResizeLayout) findViewById(R.id.root_layout);

        backBtn = (FrameLayout) findViewById(R.id.backBtn);

        bbsNameTv = (TextView) findViewById(R.id.tv_bbs_name);

        bbs_posts_bottom_pen_icon = (CornerImageView) findViewById(R.id.bbs_posts_bottom_pen_icon);
        collectStateIcon = (ScaleAnimationImageView) findViewById(R.id.information_article_collection_btn);
        shareBtn = (ImageView) findViewById(R.id.information_article_share_layout);
        supportIv = (ImageView) findViewById(R.id.support_iv);
        praiseNumTv = (TextView) findViewById(R.id.praise_num_tv);
        commentNumTv = (TextView) findViewById(R.id.tv_comment_number);

        mSupportLayout = findViewById(R.id.rl_support_layout);
        mInputLayout = (LinearLayout) findViewById(R.id.bbs_posts_bottom_inputlayout);
        View pageNumPopView = getLayoutInflater()
                .inflate(R.layout.lib_bbs_posts_page_num_pop, null);

        View moderatedPopView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_moderated_pop, null);

        pageNumPopTopLayout = (LinearLayout) pageNumPopView.findViewById(R.id.pageNumPopTopLayout);

        pageNumPopButtomLayout = (LinearLayout) pageNumPopView.findViewById(R.id.pageNumPopButtomLayout);
        pageNumPopTopLayout.setOnClickListener(onClickListener);
        pageNumPopButtomLayout.setOnClickListener(onClickListener);

        mPageTotalCountTV = (TextView) pageNumPopView.findViewById(R.id.total_count);
        mPageEditET = (EditText) pageNumPopView.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) pageNumPopView.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(onClickListener);

        // Full-screen focusable popups; the empty BitmapDrawable background lets outside touches
        // and the back key dismiss them.
        pageNumPopWindow = new PopupWindow(pageNumPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pageNumPopWindow.setOutsideTouchable(true);
        pageNumPopWindow.setFocusable(true);
        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());

        moderatedPopWindow = new PopupWindow(moderatedPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        moderatedPopWindow.setOutsideTouchable(true);
        moderatedPopWindow.setFocusable(true);
        // 显示动画
        moderatedPopWindow.setAnimationStyle(R.style.take_pop_anim);
        moderatedPopWindow.setBackgroundDrawable(new BitmapDrawable());

        // On API 21 and above, sets PopupWindow's private mLayoutInScreen field through reflection
        // so the moderation popup is laid out against the whole screen; if that fails the
        // exception is printed and the popup keeps its default layout.
        if (android.os.Build.VERSION.SDK_INT >= 21) {

            // 设置mLayoutInScreen为true。
            Field field = null;
            try {
                field = PopupWindow.class
                        .getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(moderatedPopWindow, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        moderatedListView = (ListView) moderatedPopView.findViewById(R.id.moderatedListView);
        moderatedPopTopLayout = (LinearLayout) moderatedPopView.findViewById(R.id.moderatedPopTopLayout);
        moderatedListView.setOnItemClickListener(moderatedListener);
        moderatedPopTopLayout.setOnClickListener(onClickListener);

        pageNumListView = (ListView) pageNumPopView.findViewById(R.id.pageNumListView);
        pageNumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are zero-based, so tapping the third row loads page 3; lastPage is recorded
                // and selectedPageNum set so the new page does not scroll to the back-page anchor.
                exceptionView.loading(true);
                currentPosition = position;
                // The back-to-top button is hidden for any page other than the first row.
                if (currentPosition != 0) {
                    iv_toTop.setVisibility(View.GONE);
                }
                lastPage = currentPage;
                gotoPageCout(position + 1);
                getPageCount();
                selectedPageNum = true;
                pageNumPopWindow.dismiss();
            }
        });
        // Fling and scroll handling for the web views goes through myGestureListener; the saved
        // gesture setting decides whether flings trigger ArticleGestureService.
        gestureDetector = new GestureDetector(myGestureListener);

        gesture = SettingSaveUtil.getGestureStatus(this);

        // Found here; initView calls loading on it only after initViews returns.
        exceptionView = (CustomException) findViewById(R.id.exceptionView);

        // Must follow the lookups above, since registerListener attaches listeners to bbsNameTv,
        // collectStateIcon, mSupportLayout, shareBtn, mPageEditET and mInputLayout.
        registerListener();

        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        sendPostFailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(PostsActivity.this);
                showSendPostFailView(false);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);
        replyPostProView = (TextView) findViewById(R.id.bbs_post_reply_progress);
        replyPostLine = findViewById(R.id.bbs_post_reply_line);

        livePost = (ImageView) findViewById(R.id.live_post);

        livePost.setOnClickListener(onClickListener);

        replyTv = (TextView) findViewById(R.id.bbs_posts_bottom_pen_text);

        iv_toTop = (ImageView) findViewById(R.id.iv_toTop);
        // Scrolls both paged views to the top, not just the visible one, and hides the button.
        iv_toTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_TO_TOP, "event", null, 0, null, null, null);
                pagedWebview1.getLoadableView().scrollTo(0, 0);
                pagedWebview2.getLoadableView().scrollTo(0, 0);
                iv_toTop.setVisibility(View.GONE);

            }

        });

        // Both views share one scroll listener, which hides the top button at offset 0 and resets
        // the comment-jump toggle.
        pagedWebview1.getLoadableView().setOnWebViewScrollListener(
                onWebViewScrollListener); // 设置滚动监听
        pagedWebview2.getLoadableView().setOnWebViewScrollListener(
                onWebViewScrollListener); // 设置滚动监听
        findViewById(R.id.rl_comment).setOnClickListener(onClickListener);
        bottomLayout = (RelativeLayout) findViewById(R.id.postsButtomLayout);

        // The bottom toolbar is hidden while the soft keyboard is shown and restored when it
        // closes.
        KeyboardUtils.setListener(this, new KeyboardUtils.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                Log.e("PostsActivity", "keyBoardShow");
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("PostsActivity", "keyBoardHide");
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });

        fillvideoLayout = (RelativeLayout) findViewById(R.id.information_article_fillvideo);
    }

    /**
     * 回复帖子。
     */
    private void replyIntent() {
        // 切换成新的activity

        Intent intent = getIntent();
        // Reuses this activity's own intent retargeted to PostsReplyActivity, so its launch extras
        // travel along with the reply keys added below.
        intent.setClass(PostsActivity.this, PostsReplyActivity.class);
        Bundle extras = intent.getExtras();
        extras.putInt("sendType", TYPE_REPLY_POSTS);
        extras.putString("postsId", posts.getId());
        extras.putString("postsTitle",
                posts.getTitle().replace("【以车会友】", ""));
        extras.putString("userId", posts.getModeratorId());
        extras.putString("userName", posts.getUserName());
        extras.putBoolean("isFromPosts", true);
        intent.putExtras(extras);
        if (AccountUtils.isLogin(PostsActivity.this)) {
            // Request code 0xca is checked in onActivityResult to show the card text; when logged
            // out the reply is remembered and the login screen gets the same extras.
            startActivityForResult(intent, 0xca);
        } else {
            goReplyPost = true;
            IntentUtils.startLoginActivity(PostsActivity.this, true, extras);
        }
    }


    /**
     * 网页设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        // Runs for each view that becomes current, so cookie sync, colours, touch handling,
        // JavaScript, both clients and the mixed-content setting end up on both paged views;
        // clearHistory drops that view's back history.
        webView.syncCookie(this, posts.getPostUrl());
        initWebViewColor();
        webView.clearHistory();
        WebSettings webSettings = webView.getSettings();
        // 注册到WebView中
        articleWebViewAddGesture(webView);
        webSettings.setJavaScriptEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            // Routes app-scheme links by prefix or substring in a fixed order and returns true for
            // each one it handles; order matters because later tests use contains, e.g. any URL
            // containing "reply" is taken by the reply branch before the forum, photo or ad tests
            // run. Plain http(s) links get a FromPCapp source parameter and go through
            // AppUriJumpUtils.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("lgy", "schemel.url==" + url);

                if (url.startsWith("pcautobrowser://share/")) {
                    // Card share links are ignored within 1000 ms of the previous one and while
                    // the share panel is open; otherwise makeCrad builds the card and the callback
                    // builds share content and opens the panel without animation.
                    if (url.contains("target=shareCard")) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.POST_SHARE_WEB_CARD, "event", "", 0,
                                null, null, null);
                        if (System.currentTimeMillis() - lastClickTime < 1000) {
                            return true;
                        }
                        if (mShareLayout.isOpenShare()) {// 判断是否分享
                            return true;
                        }

                        if (mShareLayout != null) {
                            mShareLayout.makeCrad((ShareLayout.PicCradInitInterface) null, new ShareLayout.WebCardInterface() {

                                @Override
                                public void webCardInterface() {
                                    if (TextUtils.isEmpty(posts.getTitle())
                                            || TextUtils.isEmpty(posts.getShareUrl())) {
                                        ToastUtils.show(PostsActivity.this,
                                                "本文章暂不支持分享", Toast.LENGTH_SHORT);

                                        return;
                                    }
                                    gotoShareActivityNew(null, "");
                                    mShareLayout.setShareListener(lisenter);
                                    mShareLayout.setShareType(2);
                                    mShareLayout.setContentMessage(content);
                                    openShareLayoutNoAnim();

                                }
                            });
                        }

                        lastClickTime = System.currentTimeMillis();
                    } else {
                        Mofang.onExtEvent(PostsActivity.this,
                                LibConfig.BBS_POST_SHARE_EVENT, "event", null,
                                0, null, null, null);
                        // Other share links carry a target parameter and go to gotoShareActivity,
                        // which picks the platform from it.
                        gotoShareActivity(url);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://bbs-post/")) {
                    String postId = "";
                    postId = url.replace("pcautobrowser://bbs-post/", "");
                    postId = postId.contains("?") ? postId.substring(0, postId.indexOf("?")) : postId;
                    Map<String, String> paramMap = URLUtils.getParams(url);
                    if (paramMap.containsKey("eventId")) {
                        Mofang.onExtEvent(PostsActivity.this, Integer.valueOf(paramMap.get("eventId")),
                                "event", null, 0, null, null, null);
                    }
                    Bundle extrasBundle = new Bundle();
                    extrasBundle.putString("id", postId);
                    IntentUtils.startActivity(PostsActivity.this, PostsActivity.class, extrasBundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://sortLiveNode/")) {

                    // Only reports an event and consumes the link.
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_LIVE_REVERSE, "event", "", 0, null, null,
                            null);
                    return true;

                } else if (url.startsWith("pcautobrowser://askquestions")) { // 提问跳转逻辑,需要加bbsId,bbsName跟车系id.

                    // Opens the post editor with the forum id and name, type 1, the serial id and
                    // from value 9.
                    BbsUITools.startPostSendActivity(PostsActivity.this,
                            posts.getBbsId(), posts.getBbsName(),
                            1, null, null, mSerialId, null, null, null,
                            9);

                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_QUESTION_TO_ASK, "event", "", 0, null, null,
                            null);
                    return true;
                } else if (url.startsWith("pcautobrowser://user-center/")) { //帖子点击头像到个人发帖
                    String userId = "";
                    userId = url.replace("pcautobrowser://user-center/", "");
                    // Tapping the logged-in user's own avatar shows a toast; any other user opens
                    // the "otherCenter" class when ClassConfig has one registered.
                    if (AccountUtils.isLogin(PostsActivity.this.getApplicationContext()) && AccountUtils.getLoginAccount(getApplicationContext()).getUserId().equals(userId)) {
                        ToastUtils.show(PostsActivity.this, "抱歉，不能完成该操作", Toast.LENGTH_SHORT);
                    } else {
                        Class<?> clazz = ClassConfig.classMap.get("otherCenter");
                        if (clazz != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            IntentUtils.startActivity(PostsActivity.this, clazz, bundle);
                        }
                    }


                    return true;
                } else if (url.startsWith("pcaction://bbs-node-update/")) {// 发表直播节点
                    // 进入发表节点页面
                    if (LibEnv.hadBind == 0) {
                        // hadBind 0 sends the user to BbsValidateActivity instead of the action;
                        // the same check guards node delete, first-floor delete, edit, manage,
                        // adopt, like and modify.
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Map<String, String> maps = URLUtils.getParams(url);
                        // Needs both nodeId and topicId; opens the editor with type 4, from value
                        // 7 and the title prefixed with the live-node tag.
                        if (maps.containsKey("nodeId") && maps.containsKey("topicId")) {
                            BbsUITools.startPostSendActivity(PostsActivity.this,
                                    null, posts.getBbsName(),
                                    4, maps.get("nodeId").toString(), "【直播节点】" + posts.getTitle().replace("【以车会友】", ""), null,
                                    maps.get("topicId").toString(), null, null,
                                    7);
                        }
                    }

                    return true;
                } else if (url.startsWith("pcaction://bbs-node-delete/")) {// 直播节点删除
                    // 直播节点删除逻辑
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Map<String, String> maps = URLUtils.getParams(url);
                        if (maps.containsKey("nodeId") && maps.containsKey("topicId")) {
                            showDeleteLiveNodeDialog(maps.get("nodeId").toString(), maps.get("topicId").toString());
                        }
                    }

                    return true;
                } else if (url.startsWith("pcaction://delete-firstFloor/")) {// 删除第一层
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // Deletion itself is handled by BBSPostService; its screen reports back
                        // through BBS_DELETE_REQUEST.
                        BBSPostService.deletePost(PostsActivity.this, posts);
                    }

                    return true;
                } else if (url.startsWith("pcaction://add-to-digest/")) {// 加精华
                    // Pick flags come from the last manage link; without one both are 0.
                    BBSPostService.addDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"), parseItemByKey(moderatedParams, "allowSettingPick2"));
                    return true;
                } else if (url.contains("reply")) {// 回复下面的链接
                    // Locked posts show a message dialog; otherwise the link's decoded query
                    // becomes the bundle that replyFloor reads floor, pid and nickname from.
                    if (!posts.isLock()) {
                        Bundle bundle = URLUtils.decodeUrl(url);
                        replyFloor(bundle);
                    } else {
                        BBSPostService.showMesDialog(PostsActivity.this, "回复");
                    }

                    if (AccountUtils.isLogin(PostsActivity.this)) {
                        Log.e("cww", "hahah ===== " + LibEnv.hadBind);
                    }
                    return true;
                } else if (url.contains("//bbs-topics/")) {// 进入论坛
                    String bbsId = "";
                    // The forum id is everything after the last slash.
                    bbsId = url.substring(url.lastIndexOf("/") + 1);
                    BbsUITools.startForumActivity(PostsActivity.this, bbsId,
                            posts.getBbsName(), false, LibConfig.BBS_POST, 0);

                    return true;
                } else if (url.contains("big-photo")) {// 查看大图。
                    try {
                        // Decodes the whole link as UTF-8 before handing it to the big-image
                        // viewer; decode errors are only printed.
                        String encodeUrl = URLDecoder.decode(url, "UTF-8");
                        BBSPostService.gotoBigImage(PostsActivity.this, encodeUrl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (eAd.adArticleBottomClick(url, "ad-in-post-bottom")) {
                    if (!TextUtils.isEmpty(eAd.getArticleBottomUrl())) {
                        AdUtils.incCounterAsyn(eAd.getArticleBottomUrl());
                    }
                    return AppUriJumpUtils.dispatchByUrl(
                            PostsActivity.this, null,
                            eAd.getArticleBottomUrl());
                } else if (url.contains("pcautobrowser://praiseUserList")) {// 点赞用户列表
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_SUPPORT_USER,
                            "page", posts.getPostUrl(), 0, null, null, null);
                    // The id is whatever follows the last '=', e.g.
                    // "...praiseUserList?dynaInfoId=88" gives "88"; an empty id skips opening the
                    // list.
                    String action = url.substring(url.lastIndexOf("=") + 1);
                    if (!TextUtils.isEmpty(posts.getId()) && !"".equals(action)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", posts.getId());
                        bundle.putString("dynaInfoId", action);
                        IntentUtils.startActivity(PostsActivity.this, PraiseCoolActivity.class, bundle);
                    }

                    return true;

                } else if (url.contains("pcautobrowser://serial/")) {
                    Class<?> cls = ClassConfig.classMap
                            .get("CarSerialActivity");
                    if (cls != null) {
                        int index = url.indexOf("serial/");
                        String id = null;
                        if (url.contains("?")) {
                            int end = url.indexOf("?");
                            id = url.substring(index + 7, end);
                        } else {
                            id = url.substring(index + 7, url.length());
                        }

                        String androidId = url.substring(url.indexOf("androidId=") + 10);
                        if (!TextUtils.isEmpty(androidId)) {
                            try {
                                int androidEventId = Integer.parseInt(androidId);
                                Mofang.onExtEvent(PostsActivity.this, androidEventId,
                                        "event", null, 0, null, null, null);
                            } catch (Exception e) {
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        IntentUtils.startActivity(PostsActivity.this, cls, bundle);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://car-price-preference")) {
                    Class<?> clazz = ClassConfig.classMap.get("CarDiscountActivity");
                    if (clazz != null) {
                        // 11 is the length of "preference/", so the id is the rest of the link.
                        int index = url.indexOf("preference/");
                        String id = url.substring(index + 11, url.length());
                        Intent intent = new Intent();
                        intent.setClass(PostsActivity.this, clazz);
                        intent.putExtra(LibConfig.KEY_CAR_SERIAL_ID, id);
                        startActivity(intent);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://survey")) {
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isEmpty(posts.getId())) {
                        bundle.putString(LibConfig.KEY_TOPIC_ID, posts.getId());
                    }
                    IntentUtils.startActivity(PostsActivity.this, UserVoteActivity.class, bundle);
                    return true;
                } else if (url.contains("pcautobrowser://vote/")) {
                    // The topic id is the link with its fixed prefix removed and trimmed; an empty
                    // id sends no vote.
                    String topicId = url.replace("pcautobrowser://vote/?topicId=", "").trim();
                    if (!TextUtils.isEmpty(topicId)) {
                        votePost(topicId);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://vote-successful/")) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_ARTICLE_VOTE, "event", null, 0, null, null, null);
                    return true;
                } else if (url.contains("pcautobrowser://user-login/?callback=appCallback")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "user-login");
                    // Request code 250 makes onActivityResult reload the page after login.
                    IntentUtils.startLoginActivityForResult(PostsActivity.this, 250, bundle);
                    return true;
                } else if (url.contains("pcautobrowser://auto-ask-price")) {
                    Mofang.onExtEvent(PostsActivity.this, 12150, "event", "", 0,
                            null, null, null);

                    // Calls car-model classes through reflection, looked up in
                    // ClassConfig.classMap; if either is missing nothing happens, and reflective
                    // errors are only printed. The serial id lies between "price/" and any "?".
                    Class<?> calssParams = ClassConfig.classMap.get("CarModelParams");
                    Class<?> calssService = ClassConfig.classMap.get("CarModelService");
                    if (calssParams != null && calssService != null) {
                        int index = url.indexOf("price/");
                        String id = url.contains("?") ? url.substring(index + 6, url.indexOf("?")) : url.substring(index + 6);
                        try {
                            Object paramsObj = calssParams.newInstance();
                            calssParams.getMethod("setCarSerialId",
                                    String.class).invoke(paramsObj, id);
                            calssParams.getMethod("setPreUrl",
                                    String.class).invoke(paramsObj, posts.getPostUrl());
                            calssParams.getMethod("setCls",
                                    Class.class).invoke(paramsObj, ClassConfig.classMap.get("CarModelQueryPriceActivity"));
                            calssParams.getMethod("setFrom",
                                    int.class).invoke(paramsObj, LibConfig.QUERY_PRICE_SUCCESS_POST);
                            Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_ASK_PRICE, "event", "", 0, null, null, null);
                            calssService.getMethod("toCarModelQueryPriceActivity", Activity.class,
                                    calssParams, String.class).invoke(calssService,
                                    PostsActivity.this, paramsObj, "车系询底价");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return true;
                } else if (url.contains("pcautobrowser://dalbelia-appoint4driving")) {

                    Mofang.onExtEvent(PostsActivity.this, 12151, "event", "", 0,
                            null, null, null);

                    Class<?> calssParams = ClassConfig.classMap.get("CarModelParams");
                    Class<?> calssService = ClassConfig.classMap.get("CarModelService");
                    if (calssParams != null && calssService != null) {
                        // 8 is the length of "driving/"; the id runs up to any "?".
                        int index = url.indexOf("driving/");
                        String id = url.contains("?") ? url.substring(index + 8, url.indexOf("?")) : url.substring(index + 8);
                        try {
                            Object paramsObj = calssParams.newInstance();
                            calssParams.getMethod("setCarSerialId",
                                    String.class).invoke(paramsObj, id);
                            calssParams.getMethod("setFrom",
                                    int.class).invoke(paramsObj, LibConfig.QUERY_PRICE_SUCCESS_POST);
                            calssParams.getMethod("setPreUrl",
                                    String.class).invoke(paramsObj, posts.getPostUrl());
                            calssParams.getMethod("setNeedChooseCity",
                                    boolean.class).invoke(paramsObj, true);
                            Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_TEST_DRIVER, "event", "", 0, null, null, null);
                            calssService.getMethod("toCarModelReserveDriveActivity", Activity.class,
                                    calssParams).invoke(calssService,
                                    PostsActivity.this, paramsObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return true;
                } else if (url.contains("dalbelia://modify/?")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Mofang.onExtEvent(PostsActivity.this,
                                LibConfig.EDIT_BBS_POST, "event", null, 0, null,
                                null, null);
                        // The link must hold topicId=, &fid=, &pid= and &forumName= in this order:
                        // "...topicId=1&fid=2&pid=3&forumName=..." gives topicId 1, fid 2, pid 3
                        // and the decoded forum name.
                        int tid_index = url.indexOf("topicId=");
                        String topicId = url.substring(tid_index + 8, url.indexOf("&fid="));
                        int fid_index = url.indexOf("&fid=");
                        String fid = url.substring(fid_index + 5, url.indexOf("&pid="));
                        int pid_index = url.indexOf("&pid=");
                        String pid = url.substring(pid_index + 5, url.indexOf("&forumName="));
                        int forumName_index = url.indexOf("&forumName=");
                        String forumName4encode = url.substring(forumName_index + 11);
                        String forumName = "";
                        try {
                            forumName = URLDecoder.decode(forumName4encode, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(fid)) {
                            Toast.makeText(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        } else {
                            BbsUITools.startPostSendActivity(
                                    PostsActivity.this,
                                    fid,
                                    forumName,
                                    0, null, null, null, topicId,
                                    pid, null, 4);
                        }
                    }

                    return true;
                } else if (url.contains("pcaction://manage-bbs-topic")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // 管理功能
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_MANAGE, "event", null, 0, null, null,
                                null);
                        // Builds the menu from this link's query and shows the popup.
                        setModeratedData(url);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://adopt")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // 此对应于 标记最佳答案
                        setBestAnswer(url);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
                    Mofang.onExtEvent(PostsActivity.this, 12152, "event", "", 0, null, null, null);

                    // Opens the registered 3D view with the uri parameter; an empty uri opens
                    // nothing.
                    Map<String, String> params = URLUtils.getParams(url);
                    if (params != null) {
                        String uri = params.get("uri");
                        if (!TextUtils.isEmpty(uri)) {
                            Class<?> cls = ClassConfig.classMap.get("FullScreenWebView3DActivity");
                            Intent intent = new Intent(PostsActivity.this, cls);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", uri);
                            intent.putExtras(bundle);
                            PostsActivity.this.startActivity(intent);
                        }
                    }

                    return true;
                } else if (url.startsWith("pcautobrowser://modelPayment/")) {

                    Mofang.onExtEvent(PostsActivity.this, 12149, "event", "", 0, null, null, null);
                    String jsonStr = "";
                    if (url.contains("url")) {
                        // Everything after the fixed "?url=" prefix is passed on unchanged as the
                        // url extra.
                        jsonStr = url.substring("pcautobrowser://modelPayment/?url=".length());
                    }
                    if (!TextUtils.isEmpty(jsonStr)) {
                        Class<?> cls = ClassConfig.classMap.get("PullScreenWebViewActivityForFenqi");
                        Intent intent = new Intent(PostsActivity.this, cls);
                        intent.putExtra("url", jsonStr);
                        intent.putExtra("type", 1);
                        PostsActivity.this.startActivity(intent);
                    }

                    return true;

                } else if (url.startsWith("pcautobrowser://post-to-page/pageNum=")) {
                    //eg:pcautobrowser://post-to-page/pageNum=1

                    try {
                        String pageNum = "";
                        int index = url.indexOf("pageNum=");
                        // The number after "pageNum=" is stored in forPageNum (0 when empty); the
                        // page popup opens only when there is more than one page.
                        pageNum = url.substring(index + 8);
                        if (!TextUtils.isEmpty(pageNum)) {
                            forPageNum = Integer.parseInt(pageNum);
                        } else {
                            forPageNum = 0;
                        }
                        Mofang.onExtEvent(PostsActivity.this, 9813, "event", null, 0, null, null, null);
                        openPageNumPop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.startsWith("pcaction://reload-page")) {
                    // Requests the content again through normalHandler.
                    posts.getContent(normalHandler);
                    return true;
                }

                // A link ending in .apk sets isToApk so onResume reloads the post; the FromPCapp
                // source value is joined with "?" when the URL has no query, otherwise with "&".
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.endsWith(".apk")) {
                        isToApk = true;
                    }
                    if (!url.contains("?")) {
                        return AppUriJumpUtils.dispatchByUrl(PostsActivity.this,
                                webView, url + "?FromPCapp=" + "DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    } else {
                        return AppUriJumpUtils.dispatchByUrl(PostsActivity.this,
                                webView, url + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    }

                } else if (url.contains("pcautobrowser://serial-list-pk2")){
                    Mofang.onExtEvent(PostsActivity.this, 12153, "event", "", 0,
                            null, null, null);
                    return AppUriJumpUtils.dispatchByUrl(PostsActivity.this,
                            webView, url);
                } else {
                    return AppUriJumpUtils.dispatchByUrl(PostsActivity.this,
                            webView, url);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Fires only when moving back a page with no other jump pending: lastPage 3 and
                // currentPage 2 runs anchor('anchor'). The three flags are read here before the
                // steps below clear them.
                if (lastPage > currentPage && !refreshJump && !selectedPageNum && !isAfterManagerRefresh) {
                    StringBuffer stringBuffer = new StringBuffer("javascript:anchor(");
                    stringBuffer.append("'").append("anchor'").append(")");
                    webView.loadUrl(stringBuffer.toString());
                }
                if (selectedPageNum) {
                    selectedPageNum = false;
                }
                if (refreshJump) {
                    refreshJump = false;
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    // mFloor 12 produces javascript:anchor('12'); mFloor is then reset to 0.
                    sb.append("'" + mFloor + "'").append(")");
                    webView.loadUrl(sb.toString());
                    mFloor = 0;

                }
                if (refreshAdopt) {
                    refreshAdopt = false;
                    webView.loadUrl("javascript:anchor('p2')");
                }
                // Cleared on every page finish so only the first load after a moderation action
                // skips the back-page anchor.
                isAfterManagerRefresh = false;
                if (needToHead) {
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    sb.append("'").append("topAnchor'").append(")");
                    webView.loadUrl(sb.toString());
                    needToHead = false;

                }
                if (needRefreshLive) {
                    StringBuffer sb = new StringBuffer("javascript:showNewNode(");
                    sb.append(")");
                    webView.loadUrl(sb.toString());
                    needRefreshLive = false;

                }
                // Marks that a page has finished loading at least once.
                isLoad = true;
            }

        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback videoCallBack) {
                // The scroll offset is saved before the video goes full screen so hiding it can
                // restore the position.
                super.onShowCustomView(view, videoCallBack);
                //获取视频位置
                scrollYVideo = webView.getScrollY();
                callback = videoCallBack;
                fillvideoLayout.setVisibility(View.VISIBLE);
                fillvideoLayout.addView(view);
                // Orientation follows the user while the video plays and returns to portrait
                // afterwards.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                fillvideoLayout.removeAllViews();
                fillvideoLayout.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The offset is restored 100 ms later on a new Handler, and only when it is above
                // 0.
                if (scrollYVideo > 0) {
                    // 跳转到视频位置
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.scrollTo(0, scrollYVideo);
                        }
                    }, 100);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings settings = webView.getSettings();
            // API 21 and above allow mixed http and https content in the page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * 内容分享
     */
    @Override
    protected void initContentShare() {
        // The early return also skips setContentMessage; gotoShareActivityNew repeats the same
        // title and URL check.
        super.initContentShare();

        if (TextUtils.isEmpty(posts.getTitle()) || TextUtils.isEmpty(posts.getShareUrl())) {
            ToastUtils.show(PostsActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);

            return;
        }

        gotoShareActivityNew(null, "");
        mShareLayout.setContentMessage(content);
    }

    /**
     * 网页触摸手势监听
     *
     * @param webview
     */
    private void articleWebViewAddGesture(final WebView webview) {
        // Tracks whether a finger is down in isHandTouch, read by onWebViewScrollListener, and
        // passes each event to gestureDetector; the detector's return value decides whether the
        // web view still receives the event.
        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isHandTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isHandTouch = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isHandTouch = false;
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * Posts topicId and the device id to VOTE_URL with the session cookie when logged in; status 0
     * reloads the current page, any other status toasts desc, and a failed request or unparsable
     * JSON toasts the vote-failed text.
     */
    private void votePost(String topicId) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("topicId", topicId);
        paramsMap.put("deviceId", LibEnv.deviceId);

        Map<String, String> headerMap = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(getApplicationContext());
            String sessionId = account.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                        + sessionId);
            }
        }

        RequestCallBackHandler voteHandler = new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse httpManager) {

                return null;
            }

            @Override
            public void onFailure(int status, Exception msg) {
                ToastUtils.show(PostsActivity.this, "投票失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Object tResult, HttpManager.PCResponse httpManager) {
                try {
                    String response = httpManager.getResponse();
                    JSONObject responseObject = new JSONObject(response);
                    int status = responseObject.optInt("status", -1);
                    if (status == 0) {
                        SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                        gotoPageCout(currentPage);
                    } else {
                        ToastUtils.show(PostsActivity.this, responseObject.optString("desc"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(PostsActivity.this, "投票失败", Toast.LENGTH_SHORT);
                }

            }
        };

        HttpManager.getInstance().asyncRequest(Urls.VOTE_URL, voteHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
                Urls.VOTE_URL, headerMap, paramsMap);
    }

    /**
     * 设置最佳答案
     */
    private void setBestAnswer(final String url) {
        if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
            ToastUtils.show(this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
            return;
        }

        showNormalDialog("是否设为最佳答案？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pid = url.replace("pcautobrowser://adopt?postId=", "");
                postSetBestAnswer(dialog, pid);
            }
        });

    }

    /**
     * 数据请求设置最佳答案
     */
    private void postSetBestAnswer(final DialogInterface dialog, String pid) {
        String adoptURL = Urls.CAR_QUESTION_ADOPT;
        Map<String, String> headers = new HashMap<>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils
                    .getLoginAccount(getApplicationContext());
            String sessionId = account.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                        + sessionId);
            }
        }
        Map<String, String> params = new HashMap<String, String>();
        // Sends the topic id, the chosen post id and doNotOverride true with the session cookie
        // when logged in.
        params.put("doNotOverride", "true");
        params.put("tid", posts.getId());
        params.put("pid", pid);
        RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler() {

            @Override
            public void onResponse(Object object, HttpManager.PCResponse result) {
                final String responseStr = result.getResponse();
                String desc = "";
                int status = -1;
                try {
                    JSONObject responseObject = new JSONObject(responseStr);
                    desc = responseObject.optString("desc");
                    status = responseObject.optInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // status starts at -1, so unparsable JSON counts as failure; status 0 sets
                // refreshAdopt and reloads so the page scrolls to 'p2'. desc is toasted whether or
                // not it succeeded, and the dialog is dismissed on both paths.
                if (status == 0) {
                    refreshAdopt = true;
                    gotoPageCout(currentPage);
                }
                if (!TextUtils.isEmpty(desc)) {
                    ToastUtils.show(getApplicationContext(), desc, 2000);
                }

                dialog.dismiss();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }

            @Override
            public void onFailure(int status, Exception Msg) {
                dialog.dismiss();
                ToastUtils.show(getApplicationContext(), "设置失败，请再尝试", 2000);
            }
        };
        HttpManager.getInstance().asyncRequest(adoptURL, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
                adoptURL, headers, params);
    }

    /**
     * 删除确认弹框
     */
    private void showDeleteLiveNodeDialog(final String nodeId, final String topicId) {
        // The first label/listener pair only dismisses; the delete action is wired to the second
        // slot.
        showNormalDialog("删除后该节点内容将无法恢复，\n确认要删除？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "删除", new DialogInterface.OnClickListener() { // 删除 直播楼层
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteLivePostNode(nodeId, topicId);
                dialog.dismiss();
            }
        });

    }

    /**
     * 删除直播节点接口
     */
    private void deleteLivePostNode(String nodeId, String topicId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topicId", topicId);
        params.put("nodeId", nodeId);
        // Code 0 sets needRefreshLive, reloads the current page and the page count; the server
        // message is toasted in every parsed case, and a failed request toasts a network or delete
        // error depending on connectivity.
        BbsService.post(this, Urls.LIVE_POST_DELETE_NODE, sessionId, params,
                new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse result) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse result) {

                        try {
                            String response = result.getResponse();
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.optInt("code") == 0) {
                                needRefreshLive = true;
                                gotoPageCout(currentPage);
                                getPageCount();

                            }
                            ToastUtils.show(getApplicationContext(), responseObject.optString("message"), 0);
                        } catch (JSONException e) {
                            ToastUtils.show(getApplicationContext(), "删除节点失败", 0);
                        }

                    }

                    @Override
                    public void onFailure(int status, Exception msg) {
                        if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                            ToastUtils.show(getApplicationContext(), "网络异常", 0);
                        } else {
                            ToastUtils.show(getApplicationContext(), "删除节点失败", 0);
                        }

                    }
                });
    }

    /**
     * 删除回复
     */
    public void delReply() {
        // Deletes the reply named by the last manage link: pid and fid come from moderatedParams
        // (0 when absent), the reason is empty, and sessionId is fetched when blank and logged in.
        Map<String, String> params = new HashMap<String, String>();
        params.put("tid", posts.getId());
        params.put("reason", "");
        params.put("pids", "" + parseItemByKey(moderatedParams, "pid"));
        params.put("fid", "" + parseItemByKey(moderatedParams, "fid"));
        if ("".equals(sessionId.trim()) && AccountUtils.isLogin(this)) {
            sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        }
        BbsService.post(this, Urls.BBS_DELETE_REPLY_POST, sessionId, params, delReplyHandler);
    }

    /**
     * Parses in the background; status 0 sets refreshJump so the reloaded page scrolls to mFloor,
     * the floor taken from the manage link, while any other status toasts desc and clears mFloor.
     */
    private RequestCallBackHandler delReplyHandler = new RequestCallBackHandler() {

        JSONObject delReplyObject;

        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            try {
                delReplyObject = new JSONObject(result.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse result) {
            if (delReplyObject != null) {
                int status = delReplyObject.optInt("status");
                String desc = delReplyObject.optString("desc");
                if (status == 0) {
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                    refreshJump = true;
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    gotoPageCout(currentPage);
                    getPageCount();
                } else {
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                    mFloor = 0;
                }
            }
        }

        @Override
        public void onFailure(int status, Exception Msg) {

        }
    };

    /**
     * 文章模板颜色设置
     */
    private void initWebViewColor() {
        // 颜色设置
        webView.setBackgroundColor(Color.WHITE);
        // Web content is white while the paged containers use a light grey, shown around the page
        // while pulling.
        pagedWebview1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (pagedWebview2 != null) {
            pagedWebview2.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }

    /**
     * 页面数据初始化
     */
    private void initViewsData() {
        // Also called by the live refresh tap to reload the whole thread through normalHandler.
        if (AccountUtils.isLogin(getApplicationContext())) {
            sessionId = AccountUtils.getLoginAccount(
                    getApplicationContext()).getSessionId();
        }
        posts.getContent(normalHandler);

        pageNumListView.setAdapter(listViewAdapter);

    }

    /**
     * 回复楼层
     */
    private void replyFloor(Bundle goReplyFloorBundle) {
        // Same pattern as replyIntent, with floor number, floor id and user name taken from the
        // bundle decoded from the reply link.
        Intent intent = getIntent();
        intent.setClass(this, PostsReplyActivity.class);
        Bundle extras = intent.getExtras();
        extras.putInt("sendType", TYPE_REPLY_FLOOR);
        extras.putString("postsId", posts.getId());
        extras.putString("postsTitle",
                posts.getTitle().replace("【以车会友】", ""));
        extras.putString("floorNum", goReplyFloorBundle.getString("floor"));
        extras.putString("floorId", goReplyFloorBundle.getString("pid"));
        extras.putString("userName", goReplyFloorBundle.getString("nickname"));
        extras.putBoolean("isFromPosts", true);
        intent.putExtras(extras);
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(this, ClubConfig.REPLY_POST, "event", null, 0, null, null, null);
        }
        if (AccountUtils.isLogin(this)) {
            startActivityForResult(intent, 0xca);
        } else {
            // Logged-out users: the floor bundle is kept so onResume can reopen this reply after
            // login.
            goReplyFloor = true;
            this.goReplyFloorBundle = goReplyFloorBundle;
            IntentUtils.startLoginActivity(this, null, true, extras);
        }
    }

    /**
     * 解析moderatedParams中的key-value
     *
     * @param map
     * @param key
     * @return
     */
    private int parseItemByKey(Map<String, String> map, String key) {
        // Returns 0 for a null map, a missing key or a non-integer value: {"floor":"3"} gives 3,
        // {"floor":"abc"} gives 0; callers treat 0 as not allowed.
        int data = 0;
        try {
            if (map != null && map.containsKey(key)) {
                data = Integer.parseInt(map.get(key));
            }
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * 控制可显示的管理项，供在h5上点击了管理按钮使用。
     *
     * @param moderatedUrl
     */
    private void initModeratedList(String moderatedUrl) {
        // Replaces moderatedParams with the manage link's query and rebuilds the labels: a 2 in
        // either pick flag means cancel digest; recommend 2 shows already recommended; top 1 pins
        // and 2 unpins, other positive values add nothing; delete means reply deletion when floor
        // > 0. E.g. pick1=2, top=1, delete=1, floor=0 gives cancel digest, pin, delete thread.
        moderatedLists.clear();
        moderatedParams = URLUtils.getParams("pcaction://manage-bbs-topic", moderatedUrl.trim());
        int allowSettingPick1 = parseItemByKey(moderatedParams, "allowSettingPick1");
        int allowSettingPick2 = parseItemByKey(moderatedParams, "allowSettingPick2");
        if (allowSettingPick1 > 0 || allowSettingPick2 > 0) {
            if (allowSettingPick1 == 2 || allowSettingPick2 == 2) {
                moderatedLists.add("取消精华");

            } else {
                moderatedLists.add("加精华");

            }
        }
        int allowRecommendTopic = parseItemByKey(moderatedParams, "allowRecommendTopic");
        if (allowRecommendTopic > 0) {
            if (allowRecommendTopic == 2) {
                moderatedLists.add("已推荐");
            } else {
                moderatedLists.add("推荐给编辑");
            }
        }

        int allowTopTopic = parseItemByKey(moderatedParams, "allowTopTopic");
        if (allowTopTopic > 0) {
            if (allowTopTopic == 1) {
                moderatedLists.add("置顶帖子");
            } else if (allowTopTopic == 2) {
                moderatedLists.add("取消置顶");
            }
        }
        int allowDeleteTopic = parseItemByKey(moderatedParams, "allowDeleteTopic");
        if (allowDeleteTopic > 0) {
            if (parseItemByKey(moderatedParams, "floor") > 0) {
                moderatedLists.add("删除回复");
            } else {
                moderatedLists.add("删帖");
            }
        }
        int allowLockUser = parseItemByKey(moderatedParams, "allowLockUser");
        if (allowLockUser > 0) {
            moderatedLists.add("锁用户");
        }
        int allowLockTopic = parseItemByKey(moderatedParams, "allowLockTopic");
        if (allowLockTopic > 0) {
            moderatedLists.add("锁帖子");
        }
        int allowMoveTopic = parseItemByKey(moderatedParams, "allowMoveTopic");
        if (allowMoveTopic > 0) {
            moderatedLists.add("移动帖子");
        }
        // Kept for the reply-delete anchor and for choosing the lock-user event.
        mFloor = parseItemByKey(moderatedParams, "floor");

    }

    /**
     * 适用于h5上未点击按钮地方调用此方法。
     */
    private void setModeratedData() {
        // Builds the menu from the loaded post instead of a link, updating moderatedParams in
        // place, so keys from an earlier manage link such as pid or floor stay; unlike the link
        // variant, any positive top value other than 1 means unpin, delete always means the
        // thread, and mFloor is untouched.
        moderatedLists.clear();
        moderatedParams.put("allowSettingPick1", posts.getAllowSettingPick1() + "");
        moderatedParams.put("allowSettingPick2", posts.getAllowSettingPick2() + "");
        moderatedParams.put("allowRecommendTopic", posts.getAllowRecommendTopic() + "");
        moderatedParams.put("allowTopTopic", posts.getAllowTopTopic() + "");
        moderatedParams.put("allowDeleteTopic", posts.getAllowDeleteTopic() + "");
        moderatedParams.put("allowLockUser", posts.getAllowLockUser() + "");
        moderatedParams.put("allowLockTopic", posts.getAllowLockTopic() + "");
        moderatedParams.put("allowMoveTopic", posts.getAllowMoveTopic() + "");
        moderatedParams.put("userId", posts.getModeratorId());
        if (posts.getAllowSettingPick1() > 0 || posts.getAllowSettingPick2() > 0) {
            if (posts.getAllowSettingPick1() == 2 || posts.getAllowSettingPick2() == 2) {
                moderatedLists.add("取消精华");
            } else {
                moderatedLists.add("加精华");
            }
        }
        if (posts.getAllowRecommendTopic() > 0) {
            if (posts.getAllowRecommendTopic() == 2) {
                moderatedLists.add("已推荐");
            } else {
                moderatedLists.add("推荐给编辑");
            }
        }
        if (posts.getAllowTopTopic() > 0) {
            if (posts.getAllowTopTopic() == 1) {
                moderatedLists.add("置顶帖子");
            } else {
                moderatedLists.add("取消置顶");
            }

        }
        if (posts.getAllowDeleteTopic() > 0) {
            moderatedLists.add("删帖");
        }
        if (posts.getAllowLockUser() > 0) {
            moderatedLists.add("锁用户");
        }
        if (posts.getAllowLockTopic() > 0) {
            moderatedLists.add("锁帖子");
        }
        if (posts.getAllowMoveTopic() > 0) {
            moderatedLists.add("移动帖子");
        }
        // A new adapter is created for each opening; the popup is anchored at the bottom of the
        // root layout.
        moderatedAdapter = new ModeratedAdapter(this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedListView.setAdapter(moderatedAdapter);
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0,
                LibEnv.screenHeight);
    }

    /**
     * 点击h5上按钮方法，传参为　管理的连接。
     *
     * @param moderatedUrl
     */
    private void setModeratedData(String moderatedUrl) {

        initModeratedList(moderatedUrl);
        moderatedAdapter = new ModeratedAdapter(this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedListView.setAdapter(moderatedAdapter);
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0,
                LibEnv.screenHeight);
    }

    /**
     * 更新喜欢状态
     */
    private void updateSupportState() {
        // A failed request keeps the current icon; code 0 takes userPraiseStatus, where any
        // nonzero value means liked; another code leaves userPraiseStatus at 0, so not liked;
        // unparsable JSON keeps the previous state.
        posts.getPraiseStatue(new RequestCallBackHandler() {

            @Override
            public void onFailure(int status, Exception e) {
                setSupportState(isSupport);
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse result) {
                String res = result.getResponse();
                int userPraiseStatus = 0;
                try {
                    JSONObject json = new JSONObject(res);
                    if (json.optInt("code") == 0) {
                        userPraiseStatus = json.optInt("userPraiseStatus");
                    }
                    isSupport = userPraiseStatus == 0 ? false : true;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setSupportState(isSupport);

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }
        });
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState() {
        // No network (state 0) leaves the icon as is; logged in, the trimmed response is the
        // collect id, an empty response becomes "-1", and "-1" means not collected; logged out,
        // the local store is checked with type 3.
        if (NetworkUtils.getNetworkState(this) == 0)
            return;
        if (AccountUtils.isLogin(this)) {
            posts.getFavoriteId(new RequestCallBackHandler() {
                private String collectId;

                @Override
                public Object doInBackground(HttpManager.PCResponse result) {
                    return null;
                }

                @Override
                public void onFailure(int status, Exception e) {
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse result) {
                    if (!TextUtils.isEmpty(result.getResponse())) {
                        collectId = result.getResponse().trim();
                    } else {
                        collectId = "-1";
                    }
                    posts.setCollectId(collectId);
                    if (posts.getCollectId().equals("-1")) {
                        collectStateIcon.setCollectState(false);
                    } else {
                        collectStateIcon.setCollectState(true);
                    }
                }
            });
        } else {
            if (CollectService4Local.isCollect554(posts.getId(), 3)) {
                collectStateIcon.setCollectState(true);
            } else {
                collectStateIcon.setCollectState(false);
            }
        }

    }

    /**
     * 页面更新
     */
    private void updateTotalPageNum() {
        // For 4 pages the label reads "共有4页，跳到".
        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
    }

    /**
     * 分页列表适配器
     */
    private BaseAdapter listViewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // One row per page; row i shows page i + 1.
            return posts.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int pageNum = position + 1;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.lib_bbs_posts_page_num_pop_item, null);
            }
            TextView textView = (TextView) convertView
                    .findViewById(R.id.textView);
            ImageView state_icon = (ImageView) convertView
                    .findViewById(R.id.state_icon);
            textView.setText("第 " + pageNum + " 页 ");

            // The row of the current page is drawn in the base blue, the others in black; the
            // state icon is hidden in both cases.
            if (position == posts.getCurrentPage() - 1) {
                state_icon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(
                        R.color.app_base_blue));

            } else {
                state_icon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }

    };
    private AdapterView.OnItemClickListener moderatedListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            // Dispatches on the label text; isAfterManagerRefresh is set before the action so a
            // following reload skips the back-page anchor, and a label with no branch here clears
            // it again.
            String moderated = moderatedLists.get(position);
            moderatedPopWindow.dismiss();
            isAfterManagerRefresh = true;
            // Adding digest runs only when neither pick flag is 2; any other label falls through
            // to the later branches.
            if (moderated.equals("加精华")
                    && parseItemByKey(moderatedParams, "allowSettingPick1") != 2
                    && parseItemByKey(moderatedParams, "allowSettingPick2") != 2) {
                BBSPostService.addDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if (moderated.equals("取消精华")) {
                BBSPostService.cancelDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if ("置顶帖子".equals(moderated) || "取消置顶".equals(moderated)) {
                if ("置顶帖子".equals(moderated)) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.ZHIDING,
                            "event", null, 0, null, null, null);
                } else if ("取消置顶".equals(moderated)) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.CANCEL_ZHIDING,
                            "event", null, 0, null, null, null);
                }
                Bundle extras = new Bundle();
                extras.putString("fid", posts.getBbsId()); // 论坛板块id
                extras.putString("tid", posts.getId());
                extras.putInt("allowTopTopic", parseItemByKey(moderatedParams, "allowTopTopic"));
                // Pin and unpin open BbsPickTopSetActivity for a result; a BBS_PICK_TOP_RESULT
                // reply reloads the page.
                IntentUtils.startActivityForResult(PostsActivity.this, BbsPickTopSetActivity.class, extras, BBS_PICK_TOP_REQUEST);
            } else if (moderated.equals("推荐给编辑")) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_RECOMMEND_TOPIC,
                        "event", null, 0, null, null, null);
                Bundle extras = new Bundle();
                extras.putString("fid", posts.getBbsId()); // 论坛板块id
                extras.putString("tid", posts.getId());

                IntentUtils.startActivityForResult(PostsActivity.this, RecommendActivity.class, extras, BBS_POST_RECOMMEND_REQUEST);
            } else if (moderated.equals("删除回复")) {// 删除回复
                showReplyDeleteDialog();
            } else if (moderated.equals("删帖")) {
                BBSPostService.deletePost(PostsActivity.this, posts);
            } else if (moderated.equals("锁用户")) {
                // mFloor above 0 means a reply's author is being locked, which reports a different
                // event.
                if (mFloor > 0) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_REPLY_LOCK_USER,
                            "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_LOCK_USER,
                            "event", null, 0, null, null, null);
                }
                Intent intent = new Intent(PostsActivity.this, LockUserActivity.class);
                intent.putExtra("lockFid", posts.getBbsId());
                // The user id goes through parseItemByKey, so a non-numeric id is sent as "0".
                intent.putExtra("userId", parseItemByKey(moderatedParams, "userId") + "");
                intent.putExtra("allowLockUserGlobal", parseItemByKey(moderatedParams, "allowLockUserGlobal"));
                IntentUtils.startActivity(PostsActivity.this, intent);

            } else if (moderated.equals("锁帖子")) {
                Intent intent = new Intent(PostsActivity.this, PostOperationActivity.class);
                Bundle extras = new Bundle();
                // Lock and move open the same PostOperationActivity, told apart by operationType 1
                // or 2.
                extras.putInt("operationType", 1);
                extras.putString("tid", posts.getId());
                intent.putExtras(extras);
                IntentUtils.startActivity(PostsActivity.this, intent);
            } else if (moderated.equals("移动帖子")) {
                Intent intent = new Intent(PostsActivity.this, PostOperationActivity.class);
                Bundle extras = new Bundle();

                extras.putInt("operationType", 2);
                extras.putString("tid", posts.getId());
                intent.putExtras(extras);
                IntentUtils.startActivity(PostsActivity.this, intent);
            } else {
                isAfterManagerRefresh = false;
            }
        }
    };

    @Override
    public void openShare(String imagePath, Bitmap imageBitmap, boolean bool) {
        // The card image path becomes the share image; cardUrl and isSaveInSystem are kept for the
        // base class before the panel opens with the new content and listener.
        gotoShareActivityNew(null, imagePath);
        cardUrl = imagePath;
        isSaveInSystem = bool;
        // 打开分享界面
        openShareLayout(content, new ShareUtils.Callback() {

            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {

            }
        }, lisenter);

    }

    /**
     * 显示inCard
     */
    @Override
    public void displayCardIn(Bitmap bitmap) {
        // Shows the card for about four seconds using the base class's show and hide runnables; a
        // null bitmap or missing view does nothing.
        if (iv_card_in != null && bitmap != null) {
            iv_card_in.setImageBitmap(bitmap);
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }
    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        // Inflates the post card layout into the share source container and keeps the views that
        // showContent fills.
        cardView = View.inflate(mContext, R.layout.share_card_post, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        tv_title = (TextView) cardView.findViewById(R.id.tv_title);
        tv_post_name = (TextView) cardView.findViewById(R.id.tv_post_name);
        tv_post_time = (TextView) cardView.findViewById(R.id.tv_post_time);
        tv_post_bbs_name = (TextView) cardView.findViewById(R.id.tv_post_bbs_name);
        tv_desc = (TextView) cardView.findViewById(R.id.tv_desc);
        iv_card_image = (CornerImageView) cardView.findViewById(R.id.iv_card_image);
        iv_icon = (CircularImage) cardView.findViewById(R.id.iv_icon);
        type_post = (TextView) cardView.findViewById(R.id.post_type_tv);

        ll_share_layout_src.addView(cardView);
    }

    private ImageView iv_qrcode;
    Drawable qrcodeDrawable = null;

    /**
     * 展示二维码
     */
    @SuppressWarnings("deprecation")
    @Override
    public void displayCode(Bitmap bitmap) {
        // Wraps the QR bitmap in a drawable stretched with FIT_XY; both API branches set it the
        // same way.
        if (bitmap != null && iv_qrcode != null) {
            qrcodeDrawable = new BitmapDrawable(bitmap);
            iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                iv_qrcode.setImageDrawable(qrcodeDrawable);
            } else {
                iv_qrcode.setImageDrawable(qrcodeDrawable);
            }
        }
    }

    @Override
    protected void makeCard() {
        super.makeCard();
        if (mShareLayout != null) {
            // Passes this activity as the card callback so displayCardIn runs when the card is
            // ready.
            mShareLayout.makeCrad(PostsActivity.this, null);
        }

    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // All toolbar views share onClickListener, which dispatches on view id; the overlay's
        // reload tap requests content again through normalHandler.
        bbsNameTv.setOnClickListener(onClickListener);
        findViewById(R.id.iv_bbs_menus).setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
        collectStateIcon.setOnClickListener(onClickListener);
        mSupportLayout.setOnClickListener(onClickListener);
        shareBtn.setOnClickListener(onClickListener);

        exceptionView
                .setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                    @Override
                    public void reLoad() {
                        posts.getContent(normalHandler);
                    }
                });
        mPageEditET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-blank page entry turns the skip button to the main colour, a blank one
                // back to black.
                if (mPageEditET.getText().toString().trim().length() > 0) {
                    mPageSkipBtn.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    mPageSkipBtn.setTextColor(Color.BLACK);
                }
            }
        });

        mInputLayout.setOnClickListener(onClickListener);
    }

    /**
     * 回复删除弹窗
     */
    private void showReplyDeleteDialog() {
        showNormalDialog("是否删除该条回复?", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks connectivity before delReply; the dialog closes either way.
                if (NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_REPLY_DEL, "event",
                            null, 0, null, null, null);
                    delReply();
                } else {
                    ToastUtils.show(PostsActivity.this, "网络异常", 0);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 提示框
     *
     * @param content
     * @param positiveBtn
     * @param positiveButtonListener
     * @param negativeBtn
     * @param negativeButtonListener
     */
    private NormalDialog showNormalDialog(String content, String positiveBtn,
                                          DialogInterface.OnClickListener positiveButtonListener, String negativeBtn,
                                          DialogInterface.OnClickListener negativeButtonListener) {
        // Built as a non-cancellable choice dialog, so only its two buttons close it; the dialog
        // is returned to the caller.
        NormalDialog normalDialog = new NormalDialog.Builder(this, false)
                .setMessage(content)
                .setPositiveButton(positiveBtn, positiveButtonListener)
                .setNegativeButton(negativeBtn, negativeButtonListener)
                .showChooseDialog();
        normalDialog.setCancelable(false);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * 加载帖子内容，首页嵌入底部广告
     */
    private void loadData(String html) {
        // Syncs the GTHCS cookie before loading; page 1 is loaded only after the ad embed callback
        // returns HTML with the ad, other pages load directly; the post URL is both base and
        // history URL so relative links resolve against it.
        webView.syncGTHCS(this, posts.getPostUrl());
        if (posts.getCurrentPage() == 1) {
            eAd.embedBottom(this, html, "ad-in-post-bottom", null, new EmbedAd.OnEmbedAdListener() {
                @Override
                public void onEmbedAdResponse(String adHtml) {
                    webView.loadDataWithBaseURL(posts.getPostUrl(), adHtml,
                            "text/html", "UTF-8", posts.getPostUrl());
                }
            });
        } else {
            webView.loadDataWithBaseURL(posts.getPostUrl(), html, "text/html", "UTF-8", posts.getPostUrl());
        }
        // The floor-click marker is cleared after the first load so later page loads do not treat
        // it as a floor entry.
        if (posts.getClickFloor() == 1) {
            posts.setClickFloor(0);
        }
    }

    /**
     * 分享页面 meta数据的解析
     *
     * @param metadata
     */
    private void metaPicShare(MetadataUtils.Metadata metadata) {
        // Fills picShareDic from the picShareDic object in the page metadata, using "" for absent
        // keys, then draws the card; a missing object skips the card, and any exception is only
        // printed.
        JSONObject picShare;
        try {
            picShare = (JSONObject) metadata.get("picShareDic");
            picShareDic = new PicShareDic();
            String postsImage = "";
            String postsTitle = "";
            String preViewStr = "";
            String timeStr = "";
            String bbsName = "";
            String authorName = "";
            String authorImg = "";
            if (picShare != null) {
                postsImage = picShare.optString("cover");
                postsTitle = picShare.optString("title");
                preViewStr = picShare.optString("preView");
                authorName = picShare.optString("author");
                timeStr = picShare.optString("pubDate");
                bbsName = picShare.optString("forumName");
                authorImg = picShare.optString("authorImg");
                picShareDic.setCover(postsImage);
                picShareDic.setTitle(postsTitle);
                picShareDic.setPreView(preViewStr);
                picShareDic.setAuthor(authorName);
                picShareDic.setAuthorImg(authorImg);
                picShareDic.setForumName(bbsName);
                picShareDic.setPubDate(timeStr);

                showContent(picShareDic);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private TextView tv_title;
    private TextView tv_post_name;
    private TextView tv_post_time;
    private TextView tv_post_bbs_name;
    private TextView tv_desc;
    private CornerImageView iv_card_image;
    private CircularImage iv_icon;
    private TextView type_post;

    protected void showContent(PicShareDic picShareDic) {

        // Only non-empty fields overwrite the card texts, so values from an earlier load stay when
        // a new one lacks them.
        if (picShareDic == null) {
            return;
        }

        if (!TextUtils.isEmpty(picShareDic.getTitle())) {
            tv_title.setText(picShareDic.getTitle());
        }
        if (!TextUtils.isEmpty(picShareDic.getPreView())) {
            tv_desc.setText(picShareDic.getPreView());
        }
        if (!TextUtils.isEmpty(picShareDic.getForumName())) {
            tv_post_bbs_name.setText(picShareDic.getForumName());
        }
        if (!TextUtils.isEmpty(picShareDic.getPubDate())) {
            tv_post_time.setText(picShareDic.getPubDate());
        }
        if (!TextUtils.isEmpty(picShareDic.getAuthor())) {
            tv_post_name.setText(picShareDic.getAuthor());
        }
        // The cover is always requested, with the placeholder used while loading and on error; an
        // empty author image hides the avatar.
        ImageLoader.load(picShareDic.getCover(), iv_card_image,
                R.drawable.share_post_headimage, R.drawable.share_post_headimage, null);
        if (!TextUtils.isEmpty(picShareDic.getAuthorImg())) {
            iv_icon.setVisibility(View.VISIBLE);
            ImageLoader.load(picShareDic.getAuthorImg(), iv_icon,
                    R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
        } else {
            iv_icon.setVisibility(View.INVISIBLE);
        }

        // The footer text differs for live posts and other posts.
        if (isLive()) {
            type_post.setText("长按识别二维码，进入太平洋汽车网查看帖子");
        } else {
            type_post.setText("长按识别小程序码，进入太平洋汽车网查看帖子");
        }

    }

    /**
     * h5 - app 回调js
     */
    private void uploadJs() {
        // Runs after a like toggle succeeds; it adjusts the count by one locally and calls the
        // page script to add or remove the user's avatar, e.g. 999 likes plus one becomes 1000 and
        // shows "999+".
        String id = AccountUtils.getLoginAccount(PostsActivity.this).getUserId();

        boolean isRz = AccountUtils.getLoginAccount(PostsActivity.this).isVip();

        String imgUrl = AccountUtils.pieceAvatarUrl(id + "", 50, 50);
        StringBuffer stringBuffer = null;
        if (isSupport) {
            posts.setPraiseNum(posts.getPraiseNum() + 1);
            stringBuffer = new StringBuffer("javascript:addZanPortrait(");
            // Builds a JavaScript object literal with isRz 1 or 0, the user id and a 50x50 avatar
            // URL.
            stringBuffer.append("{ isRz:" + (isRz ? 1 : 0) + ", userId:\"" + id + "\", img:\"" + imgUrl + "\"}");
            stringBuffer.append(")");
        } else {
            posts.setPraiseNum(posts.getPraiseNum() - 1);
            stringBuffer = new StringBuffer("javascript:removeZanPortrait(");
            stringBuffer.append("{ userId: \"" + id + "\"}");
            stringBuffer.append(")");
        }

        praiseNumTv.setText(posts.getPraiseNum() > 999 ? "999+" : String.valueOf(posts.getPraiseNum()));

        webView.loadUrl(stringBuffer.toString());
    }

    private String uuid;
    private boolean uuidSuc;
    private boolean isToApk;
    private boolean gesture;
    /**
     * 点赞
     */
    private RequestCallBackHandler supportHandler = new RequestCallBackHandler() {

        JSONObject supportObject;

        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            try {
                supportObject = new JSONObject(result.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse result) {
            if (supportObject != null) {
                int code = supportObject.optInt("code");
                if (code == 0) {
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                    isSupport = !isSupport;
                    setSupportState(isSupport);
                    uploadJs();
                } else {
                    if (isSupport) {
                        ToastUtils.show(PostsActivity.this, "取消失败", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(PostsActivity.this, "点赞失败", Toast.LENGTH_SHORT);
                    }

                }
            }

        }

        @Override
        public void onFailure(int status, Exception Msg) {

        }
    };

    /**
     * 点赞显示
     *
     * @param isllSupport 是否点赞
     */
    private void setSupportState(boolean isllSupport) {
        if (isllSupport) {
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_has_praised));
        } else {
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.default_praised_icon));
        }
    }

    /**
     * 上传支持数据
     */
    private void uploadSupportData() {
        // Passes the current like state so the helper can send a like or an unlike; the result
        // comes back through supportHandler.
        SupportHelper.getInstance(this).excuteSupport(this, isSupport, posts,
                supportHandler);
    }

    /**
     * 回帖
     */
    private void sendPost() {
        // Replies need a loaded page and an unlocked post; a locked post shows a message dialog
        // instead.
        if (isLoadSucess) {
            if (!posts.isLock()) {
                replyIntent();
            } else {
                BBSPostService.showMesDialog(PostsActivity.this, "回帖");
            }
        } else {
            ToastUtils.show(this,
                    getResources().getString(R.string.reply_failure),
                    Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        Log.e("cww", "onActivityResult====requestCode=" + requestCode + "~ LibEnv.LOGIN_51200 =" + LibEnv.LOGIN_51200);
        // Request 200, or the shared LOGIN_51200 flag at 10, with RESULT_OK calls the page
        // function named in the callback extra with the session id.
        if ((requestCode == 200 || LibEnv.LOGIN_51200 == 10) && resultCode == Activity.RESULT_OK) {
            String functionName = result.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                Account mAccount = AccountUtils
                        .getLoginAccount(getApplicationContext());
                String sessionId = mAccount.getSessionId();
                webView.loadUrl("javascript:" + functionName + "('" + sessionId + "')");
            }
        }
        // Request 250, or the same flag, with RESULT_OK reloads the page and page count once
        // logged in.
        if ((requestCode == 250 || LibEnv.LOGIN_51200 == 10) && resultCode == Activity.RESULT_OK) {
            if (AccountUtils.isLogin(getApplicationContext())) {
                SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                gotoPageCout(currentPage);
                getPageCount();
            }
        }
        // Reset only after both checks, so one flagged result triggers both branches above.
        LibEnv.LOGIN_51200 = 0;
        if (requestCode == BBS_DELETE_REQUEST) {
            if (resultCode == BBS_DELETE_RESULT) {
                Intent intent = new Intent();
                intent.putExtra("id", posts.getId());
                // A confirmed delete returns result code 100 with the post id and closes this
                // screen.
                setResult(100, intent);

                finish();
            }

        }
        // Pick-top and recommend reload only on their own result code; digest and login requests
        // reload on any result.
        if ((requestCode == BBS_PICK_TOP_REQUEST && resultCode == BBS_PICK_TOP_RESULT)
                || (requestCode == BBS_POST_RECOMMEND_REQUEST && resultCode == BBS_POST_RECOMMEND_RESULT) ||
                requestCode == BBS_DIGEST_REQUEST ||
                requestCode == BBS_LOGIN_REQUEST) {

            gotoPageCout(currentPage);
            getPageCount();
        }
        // Reply results on request 0xca show the reply card text unless the result code is 0x3e7.
        if (requestCode == 0xca && resultCode != 0x3e7) {
            showCardInText(card_text_post);
        }
        if (mShareLayout != null) {
            // Share results are forwarded to the share layout, the stored listener and both share
            // service singletons.
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, result);
        }

        if (lisenter != null) {
            MFSnsUtil.doResultIntent(this, result, lisenter);
        }

        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, result);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, result);

    }

    /**
     * 收藏
     */
    private void collect() {
        // Without a title nothing is collected; the failure toast appears only if loading failed.
        if (TextUtils.isEmpty(posts.getTitle())) {
            if (!isLoadSucess) {
                ToastUtils.show(PostsActivity.this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
            }
            return;
        }
        if (isCollecting) {
            return;
        }
        // A local broadcast with type 3 is sent before each collect or uncollect attempt.
        Intent collectIntent = new Intent();
        collectIntent.putExtra("type", 3);
        collectIntent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(collectIntent);
        isCollecting = true;
        if (AccountUtils.isLogin(getApplicationContext()) && NetworkUtils
                .isNetworkAvailable(getApplicationContext())) {
            // "-1" means not yet collected on the server, so collect; any other id is cancelled.
            if ("-1".equals(posts.getCollectId())) {
                showCardInText(card_text_collect);
                CollectNewService.collectPost(getApplicationContext(), posts.getId(), new CollectListener() {
                    @Override
                    public void getCollectedId(int collectedId) {
                        // A positive id is stored as collectId; 0 means the post was already
                        // collected.
                        if (collectedId > 0) {
                            posts.setCollectId(collectedId + "");

                            collectStateIcon.toggle();
                            isCollecting = false;
                            SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                            ToastUtils.show(PostsActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                            Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId}, null, null);
                        } else if (collectedId == 0) {
                            // 已经收藏
                            isCollecting = false;
                            ToastUtils.show(PostsActivity.this, "该帖已经收藏啦", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(PostsActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                    }
                });

            } else {
                CollectNewService.cancelCollect(getApplicationContext(),
                        posts.getCollectId(), new CollectListener() {
                            @Override
                            public void getCollectedId(int collectedId) {
                                // The id returned by the cancel call becomes the new collectId,
                                // and the local copy is removed as well.
                                posts.setCollectId(collectedId + "");
                                collectStateIcon.toggle();

                                isCollecting = false;
                                CollectService4Local
                                        .cancelPosts554(posts.getId());
                                SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                                ToastUtils.show(PostsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);

                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(PostsActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                            }
                        });

            }
        } else {
            // Logged out or offline, the local store is toggled and the icon flips immediately.
            if (CollectService4Local.isCollect554(posts.getId(), 3)) {
                CollectService4Local.cancelPosts554(posts.getId());
                ToastUtils.show(PostsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
            } else {
                showCardInText(card_text_collect);
                CollectService4Local.collectPosts(posts);
                Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId}, null, null);
                ToastUtils.show(PostsActivity.this, "收藏成功", Toast.LENGTH_SHORT);
            }
            collectStateIcon.toggle();
            isCollecting = false;
        }
    }

    /**
     * 分页
     */
    private void openPageNumPop() {
        // Opens only for more than one page; above five pages the list is fixed at 224 dp tall so
        // the popup does not grow past it.
        if (posts.getPageCount() > 1) {
            if (posts.getPageCount() > 5) {
                int dypx = DisplayUtils.convertDIP2PX(this, 224);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dypx);
                pageNumListView.setLayoutParams(layoutParams);
            }
            pageNumPopWindow.showAtLocation(mRootlayout, Gravity.TOP, 0, 0);
        }

    }


    /**
     * 帖子分享页
     *
     * @param bitMap 卡片图片地址
     */
    private void gotoShareActivityNew(@Nullable String linkUrl, String bitMap) {
        // Builds share content from the post: the first picture unless empty or "null", else the
        // default thumbnail; that image goes to the share layout as source before a non-empty card
        // path replaces it. The title loses its bracketed prefix and travel topics get the fixed
        // travel suffix, also copied to preView.
        if (TextUtils.isEmpty(posts.getTitle())
                || TextUtils.isEmpty(posts.getShareUrl())) {
            ToastUtils.show(PostsActivity.this, "本文章暂不支持分享",
                    Toast.LENGTH_SHORT);
            return;
        }
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(PostsActivity.this, ClubConfig.POST_SHARE,
                    "event", null, 0, null, null, null);
        }
        String image = bitMap;

        String url = posts.getShareUrl();
        if (TextUtils.isEmpty(image)) {
            image = null;
        }

        content = new MFSnsShareContent();

        String originalTitle = posts.getTitle().replace("【以车会友】", "");
        if ("travel".equals(posts.getTopicType())) {//去旅行 分享 标题
            originalTitle += "-去旅行-太平洋汽车网论坛游记";
            preView = originalTitle;
        }
        if (!TextUtils.isEmpty(posts.getFirstPic()) && !posts.getFirstPic().equalsIgnoreCase("null")) {
            content.setImage(posts.getFirstPic());
        } else {
            content.setImage(Urls.DEFAULT_THUMB_URL);
        }
        mShareLayout.setSrcImageUrl(content.getImage());
        // 卡片图片不为空时用作分享图片
        if (!TextUtils.isEmpty(image)) {
            content.setImage(image);
        }
        // Resets the two static share flags before passing the image to MFSnsShareUtil.setImage.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }

        content.setTitle(originalTitle);
        content.setUrl(url);
        content.setWapUrl(url);
        // Hidden card text: the title in corner brackets, a space, the share URL, then the
        // share-from and download text.
        hideContent_card = "「" + originalTitle + "」" + " "
                + url + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL;
        mShareLayout.setHideContentCard(hideContent_card);

        content.setContent(originalTitle);
        content.setHideContent(LibEnv.APP_SHARE_FROM + url
                + LibEnv.APP_DOWNLOAD_URL);
        content.setQqWeiboHideContent(url + LibEnv.APP_SHARE_FROMT
                + LibEnv.APP_DOWNLOAD_URL);
        content.setDescription(preView);

        //linkUrl为空时为分享按钮点击进入，否则linkUrl是网页分享链接
        if (TextUtils.isEmpty(linkUrl)) {
            // An empty linkUrl means the share button path, whose listener closes the panel on
            // success and failure; otherwise the listener also runs task 176 after success for
            // non-club builds entered from the square while logged in.
            lisenter = new MFSnsShareAdapterListener(
                    isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, uuid, posts.getShareUrl(), posts.getId()) {
                @Override
                public void onSucceeded(Context context) {
                    if (mShareLayout != null) {
                        mShareLayout.close();
                    }
                    ToastUtils.show(PostsActivity.this, "分享成功",
                            3000);
                }

                @Override
                public void onFailed(Context context, String message) {
                    super.onFailed(context, message);
                    if (mShareLayout != null)
                        mShareLayout.close();
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isWXsupport) {
                    if (!isWXsupport) {
                        Toast.makeText(PostsActivity.this, "您尚未安装微信或微信版本过低",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
        } else {

            // 获取APP缩略图
            MFSnsShare.isHttpImage = false;
            MFSnsShare.imageDownDone = false;
            MFSnsShareUtil.setImage(this, content.getImage());
            lisenter = new MFSnsShareAdapterListener(
                    isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, uuid, posts.getShareUrl(), posts.getId()) {
                @Override
                public void onSucceeded(Context context) {

                    ToastUtils.show(PostsActivity.this, "分享成功",
                            3000);
                    if (!ClassConfig.isClub && isFromBBsSquare && AccountUtils.isLogin(PostsActivity.this)) {
                        DoTaskUtils.doTask(PostsActivity.this, 176, Urls.DO_TASK + "?pickTopicId=" + posts.getId(), false);
                    }
                    if (mShareLayout != null)
                        mShareLayout.close();

                }

                @Override
                public void onFailed(Context context, String message) {
                    super.onFailed(context, message);
                    if (mShareLayout != null)
                        mShareLayout.close();
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isWXsupport) {
                    if (!isWXsupport) {
                        Toast.makeText(PostsActivity.this, "您尚未安装微信或微信版本过低",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
        }
    }

    /**
     * 帖子分享页
     *
     * @param linkUrl 表示分享链接
     */
    private void gotoShareActivity(@Nullable String linkUrl) {
        // Link-driven share: with no linkUrl it opens the generic share, otherwise the platform
        // comes from the link's target parameter, and a link with none of the listed targets
        // shares nothing.
        if (TextUtils.isEmpty(posts.getTitle())
                || TextUtils.isEmpty(posts.getShareUrl())) {
            ToastUtils.show(PostsActivity.this, "本文章暂不支持分享",
                    Toast.LENGTH_SHORT);
            return;
        }
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(PostsActivity.this, ClubConfig.POST_SHARE,
                    "event", null, 0, null, null, null);
        }

        String url = posts.getShareUrl();
        String defaultImage = Urls.DEFAULT_THUMB_URL;
        content = new MFSnsShareContent();

        String originalTitle = posts.getTitle().replace("【以车会友】", "");
        if ("travel".equals(posts.getTopicType())) {//去旅行 分享 标题
            originalTitle += "-去旅行-太平洋汽车网论坛游记";
            preView = originalTitle;
        }
        content.setTitle(originalTitle);
        content.setUrl(url);
        content.setWapUrl(url);
        content.setContent(originalTitle);
        content.setHideContent(LibEnv.APP_SHARE_FROM + url
                + LibEnv.APP_DOWNLOAD_URL);
        content.setQqWeiboHideContent(url + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL);
        // Uses firstPic from the last normal load, or the default thumbnail when empty.
        if (!TextUtils.isEmpty(firstPic)) {
            content.setImage(firstPic);
        } else {
            content.setImage(defaultImage);
        }
        content.setDescription(preView);

        //linkUrl为空时为分享按钮点击进入，否则linkUrl是网页分享链接
        if (TextUtils.isEmpty(linkUrl)) {

            lisenter = new MFSnsShareAdapterListener(
                    isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, uuid, posts.getShareUrl(), posts.getId()) {
                @Override
                public void onSucceeded(Context context) {
                    super.onSucceeded(context);
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isWXsupport) {
                    if (!isWXsupport) {
                        Toast.makeText(PostsActivity.this, "您尚未安装微信或微信版本过低",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };

            MFSnsService.shareOri(this, content, new MFSnsShare(), lisenter, null, null);
        } else {

            // 获取APP缩略图
            MFSnsShare.isHttpImage = false;
            MFSnsShare.imageDownDone = false;
            MFSnsShareUtil.setImage(this, content.getImage());
            lisenter = new MFSnsShareAdapterListener(
                    isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, uuid, posts.getShareUrl(), posts.getId()) {
                @Override
                public void onSucceeded(Context context) {

                    ToastUtils.show(PostsActivity.this, "分享成功",
                            3000);
                    if (!ClassConfig.isClub && isFromBBsSquare && AccountUtils.isLogin(PostsActivity.this)) {
                        DoTaskUtils.doTask(PostsActivity.this, 176, Urls.DO_TASK + "?pickTopicId=" + posts.getId(), false);
                    }
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isWXsupport) {
                    if (!isWXsupport) {
                        Toast.makeText(PostsActivity.this, "您尚未安装微信或微信版本过低",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
            MFSnsShare mfSnsShare = MFSnsShareService.getMfSnsShare();
            // 1 微信好友，2 朋友圈，3 QQ好友，4 QQ空间，5 微博
            if (linkUrl.contains("target=wechat")) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_WEIXIN, "event", "", 0, null, null, null);
                mfSnsShare.share(this, 1, content, lisenter);
            } else if (linkUrl.contains("target=moments")) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_CIRCLE, "event", "", 0, null, null, null);
                mfSnsShare.share(this, 2, content, lisenter);
            } else if (linkUrl.contains("target=qq")) {
                mfSnsShare.share(this, 3, content, lisenter);
            } else if (linkUrl.contains("target=qzone")) {
                mfSnsShare.share(this, 4, content, lisenter);
            } else if (linkUrl.contains("target=weibo")) {
                mfSnsShare.share(this, 5, content, lisenter);
            }
        }

    }

    public boolean isLive() {
        return "live".equals(posts.getPostType());
    }

    @Override
    protected int iden() {
        return 0x0003;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (lisenter != null) {
            // Share results that arrive through a new intent are passed to the stored listener.
            MFSnsUtil.doResultIntent(this, intent, lisenter);
        }
    }


    //点击监听

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.backBtn) {
                finish();
            } else if (id == R.id.rl_comment) {
                // On API 19 and above the comment button toggles: the first tap runs the Jconments
                // anchor and records getScrollY right after requesting it, the second scrolls back
                // to that offset; a finger scroll in between resets the toggle.
                if (android.os.Build.VERSION.SDK_INT >= 19) {//19
                    if (isanchor) {
                        webView.scrollTo(0, scrollY);
                        isanchor = false;
                    } else {
                        webView.loadUrl("javascript:anchor(\"Jconments\")");
                        scrollY = webView.getScrollY();
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_BOTTOM_COMMENT, "event", "", 0, null, null, null);
                        isanchor = true;
                    }
                } else {
                    webView.loadUrl("javascript:anchor(\"Jconments\")");
                    scrollY = webView.getScrollY();
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_BOTTOM_COMMENT, "event", "", 0, null, null, null);
                }


            } else if (id == R.id.iv_travel_menu) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_TRAVEL_MENU, "event", "", 0, null, null, null);
                //主题是travel  菜单
                if (slidingLayerManager == null) {
                    TravelMenuFragment menuFragment = new TravelMenuFragment();
                    menuFragment.setTitleList(posts.getTitles());
                    menuFragment.setOnItemClickListener(new TravelMenuFragment.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            // Position 2 runs anchor("title2"), then the sliding menu closes.
                            webView.loadUrl("javascript:anchor(\"title" + position + "\")");
                            slidingLayerManager.closeLayer();
                        }
                    });
                    slidingLayerManager = new SlidingLayerManager(PostsActivity.this);
                    slidingLayerManager.setSlidingView(menuFragment, getSupportFragmentManager());
                }
                slidingLayerManager.openLayerDelayed(100);


            } else if (id == R.id.tv_bbs_name) {//帖子头部论坛名称
                String bbsId = posts.getBbsId();
                if (!TextUtils.isEmpty(bbsId)) {
                    BbsUITools.startForumActivity(PostsActivity.this, posts.getBbsId(), posts.getBbsName(), false, LibConfig.BBS_POST, 0);
                }
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_TOP_FORUM_NAME, "event", "", 0, null, null, null);
            } else if (id == R.id.iv_bbs_menus) {//帖子更多菜单
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_TOP_MORE, "event", "", 0, null, null, null);
                // The more menu works only after a successful load; the dialog is created once,
                // bound to posts, and reused.
                if (isLoadSucess) {
                    if (posts != null && posts.getBbsId() != null) {
                        if (operationDialog == null) {
                            operationDialog = new OperationDialog(PostsActivity.this, posts);
                            operationDialog.setOnItemClickListener(onClickListener);
                        }
                        operationDialog.show();
                    }
                } else {
                    ToastUtils.show(PostsActivity.this,
                            getResources().getString(R.string.reply_failure),
                            Toast.LENGTH_LONG);
                }

            } else if (id == R.id.information_article_collection_btn) {
                collect();
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_BOTTOM_COLLECT, "event", "", 0, null, null, null);
            } else if (id == R.id.information_article_share_layout) {
                //分享功能
                Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_SHARE_BOTTOM_CLICK, "event", "", 0, null, null, null);
                if (TextUtils.isEmpty(posts.getTitle()) || TextUtils.isEmpty(posts.getShareUrl())) {
                    ToastUtils.show(PostsActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
                    return;
                }
                ll_share_layout.setVisibility(View.VISIBLE);
                mShareLayout.setVisibility(View.VISIBLE);
                gotoShareActivityNew(null, "");
                mShareLayout.setShareListener(lisenter);
                mShareLayout.setContentMessage(content);
                mShareLayout.setShareType(0);
                openShareLayoutUp();
                Mofang.onExtEvent(PostsActivity.this,
                        LibConfig.BBS_BOTTOM_SHARE, "event", "", 0, null, null, null);
            } else if (id == R.id.pageNumPopTopLayout) {
                pageNumPopWindow.dismiss();
            } else if (id == R.id.pageNumPopButtomLayout) {
                pageNumPopWindow.dismiss();
            } else if (id == R.id.moderatedPopTopLayout) {
                moderatedPopWindow.dismiss();
            } else if (id == R.id.rl_support_layout) {//喜欢
                // Liking needs a network, a login (otherwise the login screen opens with request
                // BBS_LOGIN_REQUEST and the id and support extras) and a bound account.
                if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                    ToastUtils.show(PostsActivity.this, "网络异常，请检查网络",
                            Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin(PostsActivity.this)) {
                    Bundle extras = new Bundle();
                    extras.putString("id", posts.getId());
                    extras.putBoolean("support", true);
                    IntentUtils.startLoginActivityForResult(PostsActivity.this, PostsActivity.BBS_LOGIN_REQUEST, extras);
                    return;
                }
                if (LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                } else {
                    Mofang.onExtEvent(PostsActivity.this,
                            LibConfig.POST_SUPPORT, "event", null, 0, null, null,
                            null);
                    uploadSupportData();
                }
            } else if (id == R.id.confirmtbtn) {
                try {
                    String pageStr = mPageEditET.getText().toString().trim();
                    // "0" or a page above the count toasts an invalid page; with 4 pages, entering
                    // "3" records lastPage, sets currentPage 3 and loads page 3; a blank entry
                    // makes parseInt throw, which the outer catch swallows.
                    if (Integer.parseInt(pageStr) == 0 || Integer.parseInt(pageStr) > posts.getPageCount()) {
                        ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入", 0);
                        return;
                    }
                    int targetPageNum = 1;
                    if (!"".equals(pageStr)) {
                        try {
                            targetPageNum = Integer
                                    .parseInt(pageStr);
                            lastPage = currentPage;
                            currentPage = targetPageNum;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectedPageNum = true;
                    gotoPageCout(targetPageNum);
                    getPageCount();
                    pageNumPopWindow.dismiss();
                    SoftInputUtils.closedSoftInput(PostsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.bbs_posts_bottom_inputlayout) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_BOTTOM_REPLY,
                        "event", null, 0, null, null, null);
                if (ClassConfig.isClub) {
                    Mofang.onExtEvent(PostsActivity.this, ClubConfig.REPLY_MAIN_FLOOR,
                            "event", null, 0, null, null, null);
                }
                Bundle extras = PostsActivity.this.getIntent().getExtras();
                extras.putInt("sendType", TYPE_REPLY_POSTS);
                extras.putString("postsId", posts.getId());
                extras.putString("postsTitle",
                        posts.getTitle().replace("【以车会友】", ""));
                extras.putString("userId", posts.getModeratorId());
                extras.putString("userName", posts.getUserName());
                extras.putBoolean("isFromMyMessage", false);
                // sendPost does the load and lock checks, and replyIntent builds the reply extras.
                sendPost();
            } else if (id == R.id.live_post) {
                //切换新的activity
                if (posts.getAllowCreateLiveNode() == 1) {
                    BbsUITools
                            .startPostSendActivity(PostsActivity.this,
                                    null, posts.getBbsName(),
                                    3, null,
                                    "【直播节点】"
                                            + posts.getTitle().replace(
                                            "【以车会友】", ""), null,
                                    posts.getId(), null, null,
                                    6);
                } else {
                    needRefreshLive = true;
                    initViewsData();
                    getPageCount();
                }
            } else if (id == R.id.ll_landlord_or_all) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_LANDLORD_OR_ALL,
                        "event", null, 0, null, null, null);
                // Restarts at page 1 and asks for the moderator-only or full content depending on
                // the dialog's landlord state, then recounts pages.
                currentPage = 1;
                isRequestAll = true;
                if (operationDialog.isOnlyLandlord()) {
                    posts.getContent4Moderator();
                } else {
                    posts.getContent4All();
                }
                getPageCount();
            } else if (id == R.id.ll_paging) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_PAGING, "event", null, 0, null, null, null);
                openPageNumPop();
            } else if (id == R.id.ll_manager_post) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_MANAGE_POST, "event", null, 0, null, null, null);
                setModeratedData();

            } else if (id == R.id.ll_modify_post) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_MODIFY_POST, "event", null, 0, null, null, null);
                if (posts.getForbidModifyDailyChoice() == 1) {//设置为精选日报的主题超过三十天，暂不支持修改
                    ToastUtils.showCenterTip(getApplicationContext(), "该帖已被设为精选日报超过30天,暂不支持修改!", 0);
                } else {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                        return;
                    }
                    Mofang.onExtEvent(PostsActivity.this,
                            LibConfig.EDIT_BBS_POST, "event", null, 0, null,
                            null, null);
                    String topicId = posts.getId();
                    String fid = posts.getBbsId();
                    String pid = String.valueOf(posts.getPid());
                    String forumName = posts.getBbsName();
                    // A missing forum id toasts a network error; travel topics open the travel
                    // editor, others the post editor with type 0 and from value 4.
                    if (TextUtils.isEmpty(fid)) {
                        Toast.makeText(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    } else if ("travel".equals(posts.getTopicType())) {
                        BbsUITools.startTravelEditActivity(
                                PostsActivity.this,
                                fid,
                                forumName,
                                null,
                                topicId,
                                pid, null,
                                4);
                    } else {
                        BbsUITools.startPostSendActivity(
                                PostsActivity.this,
                                fid,
                                forumName,
                                0, null, null, null, topicId,
                                pid, null, 4);
                    }
                }

            } else if (id == R.id.ll_textsize_setting) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_TEXT_SIZE, "event", null, 0, null, null, null);
                // 字号设置
                new TextSizeDialog(PostsActivity.this, new TextSizeDialog.OnTextSizeChangeListener() {
                    @Override
                    public void onTextSizeChange(int type) {
                        // The chosen size type is passed to the page's zoomInitialFontSize
                        // function.
                        webView.loadUrl("javascript:zoomInitialFontSize(" + type + ")");
                    }
                }).show();

            } else if (id == R.id.ll_bbs_feedback) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_FORUM_FEEDBACK, "event", null, 0, null, null, null);
                AppUriJumpUtils.dispatchByUrl(PostsActivity.this, null, Urls.FEEDBACK_FORUM_URL);
            } else if (id == R.id.ll_apply_essence) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_APPLY_PICK, "event", null, 0, null, null, null);
                applyPick();
            } else if (id == R.id.ll_day_or_night) {
                // Day/night and image-mode taps only report events here.
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_MODE_DAY_OR_NIGHT,
                        "event", null, 0, null, null, null);
            } else if (id == R.id.ll_not_wifi_image) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_PICTURE_MODE_NOT_WIFI,
                        "event", null, 0, null, null, null);
            }
        }

    };

    private OperationDialog operationDialog;
    private int scrollY;//滚动Y
    /**
     * 申请设置精华
     */
    private void applyPick() {
        // Sends the user id and topic id with the session cookie; status 1 disables the apply item
        // and confirms, 2 toasts that the digest standard is not met, other statuses toast desc,
        // and unparsable JSON shows nothing.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(this).getSessionId());
        Map<String, String> params = new HashMap<>();
        params.put("user", AccountUtils.getLoginAccount(this).getUserId());
        params.put("tid", posts.getId());
        RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }

            @Override
            public void onFailure(int status, Exception Msg) {
                ToastUtils.showCenterTip(getApplicationContext(), "网络异常", 0);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse result) {
                int status = 0;
                String desc = "";
                try {
                    JSONObject jsonObject = new JSONObject(result.getResponse());
                    status = jsonObject.optInt("status");
                    desc = jsonObject.optString("desc");
                    switch (status) {
                        case 1:
                            operationDialog.setApplyPickEnable(false);
                            ToastUtils.showCenter(getApplicationContext(), "精华申请已发送！", 0);
                            break;
                        case 2:
                            ToastUtils.showCenter(getApplicationContext(), "抱歉，帖子还没达到15张图200字以上精华标准", 0);
                            break;
                        default:
                            ToastUtils.showCenter(getApplicationContext(), desc, 0);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // NETWORK_FIRST request with an empty cache key.
        HttpManager.getInstance().asyncRequest(Urls.APPLY_PICK,
                requestCallBackHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, "", headers, params);
    }

    private boolean isanchor = false;//是否已跳转到评论锚点
    /**
     * Selects whether getPageCount counts all floors or only the moderator's.
     */
    private boolean isRequestAll = true;//是否全部

    /**
     * 帖子内容请求回调
     */
    private RequestCallBackHandler normalHandler = new RequestCallBackHandler() {

        // The page is delivered in onResponse; nothing is prepared in the background.
        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            return null;
        }

        @Override
        public void onFailure(int status, Exception Msg) {
            onRequestListener.onFail(Msg);
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse result) {

            // Handles one full load: metadata sets uuid and images, the first response reports its
            // page event, posts parses the HTML, share card data and web URL are set, and the like
            // state, collect state and forum name refresh before onSuccess loads the HTML; an
            // empty response goes to onFail().
            if (!TextUtils.isEmpty(result.getResponse())) {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(result.getResponse());
                PostsActivity.this.metadata = metadata;
                if (metadata != null) {
                    int serialId = metadata.getInt("serialId", 0);
                    // serialId 0 gives a null uuid; 512 gives "512".
                    uuid = serialId == 0 ? null : serialId + "";
                    hdImage = metadata.getString("hdImage", "");
                    path = metadata.getString("path", "");
                } else {
                    uuid = null;
                }
                if (isFromInfoCenterReply) {
                    // uuidSuc lets this report happen once per screen; onResume reports again only
                    // after it is set.
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsActivity.this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page",
                                posts.getPostUrl(), 0, TextUtils.isEmpty(uuid) ? null
                                        : new String[]{uuid}, null, null);
                        uuidSuc = true;
                    }
                } else {
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST, "page",
                                posts.getPostUrl(), 0, TextUtils.isEmpty(uuid) ? null
                                        : new String[]{uuid}, null, null);
                        uuidSuc = true;
                    }
                }
                posts.praseArticleMetadata(result.getResponse());//解析数据
                try {
                    // Card and URL errors, including a null metadata, are caught so the page still
                    // loads.
                    metaPicShare(metadata);
                    if (mShareLayout != null) {
                        mShareLayout.setmUrl(metadata.getString("webUrl", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (posts != null) {
                    firstPic = posts.getFirstPic();
                    preView = posts.getPreView();
                }

                onPageCount();
                updateSupportState();
                updateCollectState();
                bbsNameTv.setText(posts.getBbsName());
                onRequestListener.onSuccess(result.getResponse());
            } else {
                onRequestListener.onFail();
            }
        }

    };

    private ImageLoaderConfig imageLoaderConfig = null;
    /**
     * 上一页
     */
    private RequestCallBackHandler previousHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int status, Exception Msg) {
            // Failure undoes the backward step: page and position go back up by one, the model
            // page is reset, and webView returns to the flipper's shown view, since it was
            // switched before the request.
            currentPage = currentPage + 1;
            currentPosition = currentPosition + 1;
            posts.setCurrentPage(currentPage);
            webView = ((PullToPageWebView) webviewLayout.getCurrentView()).getLoadableView();
            completeWebView();
            onRequestListener.onFail(Msg);
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse result) {
            if (!TextUtils.isEmpty(result.getResponse())) {
                // Success flips to the previous view first, then loads the HTML into it through
                // onSuccess.
                posts.praseArticleMetadata(result.getResponse());//解析数据
                gotoUp();
                onRequestListener.onSuccess(result.getResponse());
            } else {
                // An empty response only restores currentPage and stops the pull indicators.
                currentPage = currentPage + 1;
                completeWebView();
                onRequestListener.onFail();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            return null;
        }
    };
    /**
     * 下一页
     */
    private RequestCallBackHandler nextHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int status, Exception Msg) {
            // Failure undoes the forward step on currentPage and stops the pull indicators.
            currentPage = currentPage - 1;
            completeWebView();
            onRequestListener.onFail(Msg);
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse result) {
            if (!TextUtils.isEmpty(result.getResponse())) {
                posts.praseArticleMetadata(result.getResponse());//解析数据

                // Success loads the HTML into the already switched webView, then flips the flipper
                // to it.
                onRequestListener.onSuccess(result.getResponse());
                gotoNext();
            } else {
                currentPage = currentPage - 1;
                completeWebView();
                onRequestListener.onFail();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            return null;
        }
    };

    /**
     * 获取页数
     */
    private void getPageCount() {
        // Counts all floors, or with isRequestAll false only the moderator's; totalSize 40 gives
        // ceil(40 / 19.0) = 3 pages, 19 gives 1, 0 gives 0. Failures and parse errors are ignored,
        // keeping the old count.
        String url = isRequestAll ? UrlBuilder.url(Urls.POSTS_TOTAL).param("topicId", posts.getId()).build() :
                UrlBuilder.url(Urls.POSTS_TOTAL).param("authorId", posts.getModeratorId()).param("topicId", posts.getId()).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }

            @Override
            public void onFailure(int status, Exception Msg) {

            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse result) {
                try {
                    if (result != null && !TextUtils.isEmpty(result.getResponse())) {
                        JSONObject jsonObject = new JSONObject(result.getResponse());
                        int pageCount = jsonObject.optInt("totalSize");
                        pageCount = (int) Math.ceil(pageCount / 19.0);
                        posts.setPageCount(pageCount);
                        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
                    }
                } catch (Exception e) {
                }
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 设置标题
     *
     * @param pagedWebView 上一页，下一页布局
     * @param scrollPage   下拉，上拉标记符  ，下来显示上一页，上拉显示下一页
     */
    private void setArticleTitle(PullToPageWebView pagedWebView, String scrollPage) {
        if (posts != null) {
            int pageCount = posts.getPageCount();
            if (pageCount > 0) {
                // With a single page both directions show that there is nothing more, so releasing
                // just completes.
                if (pageCount == 1) {//pageCount =1，上拉下拉只要释放就翻页
                    pagedWebView.setUpLoading("释放翻页");
                    pagedWebView.setDownLoading("释放翻页");
                    pagedWebView.setDownTitle("没有了");
                    pagedWebView.setUpTitle("没有了");
                    return;
                }
                // 来回翻页
                if (scrollPage.equals("down"/*向下*/)) {
                    iv_toTop.setVisibility(View.GONE);
                    pagedWebView.setUpLoading("正在加载");
                    pagedWebView.setDownLoading("释放翻页");
                    if (posts.getCurrentPage() == 1) {// 第一页
                        pagedWebView.setDownTitle("没有了");
                    } else {
                        pagedWebView.setDownTitle("初始化中...");
                    }
                } else if (scrollPage.equals("up"/*向上*/)) {
                    pagedWebView.setUpLoading("正在加载");
                    pagedWebView.setDownLoading("释放翻页");
                    // "up" shows the next page; on the last page its header says there is nothing
                    // more.
                    if (posts.getCurrentPage() == posts.getPageCount()) {// 最后一页
                        pagedWebView.setUpTitle("没有了");
                    } else {// 初始化
                        pagedWebView.setUpTitle("初始化中...");
                    }
                }
            } else {
                // Without a known page count the pull is ended at once.
                pagedWebView.onRefreshComplete();
            }
        }
    }

    /**
     * 翻页监听
     */
    private PullToPageBase.OnPageListener onPageListener1 = new PullToPageBase.OnPageListener() {

        @Override
        public void initTitle(String title) {
            setArticleTitle(pagedWebview1, title);
        }

        @Override
        public void onPage(String scrollPage) {
            // Records lastPage before stepping, so onPageFinished can tell a backward move; the
            // second listener mirrors this with the views swapped.
            iv_toTop.setVisibility(View.GONE);
            lastPage = currentPage;
            if (scrollPage.equals("down")) {
                pullDownPage(pagedWebview1, pagedWebview2, previousHandler);

            } else if (scrollPage.equals("up")) {
                pullUpPage(pagedWebview1, pagedWebview2, nextHandler);


            } else {
                completeWebView();
            }
        }
    };
    private PullToPageBase.OnPageListener onPageListener2 = new PullToPageBase.OnPageListener() {

        @Override
        public void initTitle(String title) {
            setArticleTitle(pagedWebview2, title);
        }

        @Override
        public void onPage(String scrollPage) {
            iv_toTop.setVisibility(View.GONE);
            lastPage = currentPage;
            if (scrollPage.equals("down")) {
                pullDownPage(pagedWebview2, pagedWebview1, previousHandler);
            } else if (scrollPage.equals("up")) {
                pullUpPage(pagedWebview2, pagedWebview1, nextHandler);
            } else {
                completeWebView();
            }
        }
    };

    /**
     * 上拉显示下一页
     */
    private void pullUpPage(PullToPageWebView currentWebView, PullToPageWebView nextWebView, RequestCallBackHandler httpHandler) {
        // With 5 pages and currentPage 2, moves to page 3, switches webView to the other view,
        // initialises it and requests page 3 through httpHandler; on the last page or a single
        // page only the pull is completed.
        if (posts != null && posts.getPageCount() > 0) {
            int pageCount = posts.getPageCount();
            if (pageCount == 1) {// 只有一页
                currentWebView.onRefreshComplete();
                return;
            }
            if (currentPage <= pageCount - 1) {
                currentPage = currentPage + 1;
                currentPosition = currentPosition + 1;
                webView = nextWebView.getLoadableView();
                nextWebView.onRefreshComplete();
                initWebview();

                posts.setCurrentPage(currentPage);
                posts.getContent(httpHandler);//下一页
                getPageCount();
            } else {
                currentWebView.onRefreshComplete();
            }
        }

    }

    /**
     * 下拉显示上一页
     */
    private void pullDownPage(PullToPageWebView currentWebView, PullToPageWebView nextWebView, RequestCallBackHandler httpHandler) {
        // At page 1 or with a single page the pull is completed without a request; otherwise steps
        // back one page into the other view.
        if (posts != null && posts.getPageCount() > 0) {
            int pageCount = posts.getPageCount();

            if (pageCount == 1) {// 只有一页
                currentWebView.onRefreshComplete();
                return;
            }
            if (currentPage <= 1) {
                currentWebView.onRefreshComplete();
                return;
            }
            currentPage = currentPage - 1;
            currentPosition = currentPosition - 1;
            webView = nextWebView.getLoadableView();
            nextWebView.onRefreshComplete();

            initWebview();

            posts.setCurrentPage(currentPage);
            posts.getContent(httpHandler);//上一页
            getPageCount();
        }

    }

    /**
     * 关闭下拉刷新
     */
    private void completeWebView() {
        // Ends the pull state on both views, whichever one started it.
        if (pagedWebview1 != null) {
            pagedWebview1.onRefreshComplete();
        }
        if (pagedWebview2 != null) {
            pagedWebview2.onRefreshComplete();
        }

    }

    /**
     * 下一页
     */
    private void gotoNext() {
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_up_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_up_out));
        // Slide-up animations for moving to the next page; gotoUp uses the slide-down pair.
        webviewLayout.showNext();
    }

    /**
     * 上一页
     */
    private void gotoUp() {
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_down_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_down_out));
        webviewLayout.showPrevious();
    }

    /**
     * 跳转到指定页
     */
    private void gotoPageCout(int currentPage) {
        // The parameter shadows the field; the field is set before the model requests that page,
        // which loads into the current webView without switching views.
        this.currentPage = currentPage;
        posts.getContent4PageNum(currentPage);
    }

    /**
     * 发帖进度显示
     */
    private void showSendProgressView(boolean show) {
        if (show) {
            if (sendPostProView.getVisibility() == View.GONE) {
                sendPostProView.setVisibility(View.VISIBLE);
            }
        } else if (sendPostProView.getVisibility() == View.VISIBLE) {
            sendPostProView.setVisibility(View.GONE);
        }
    }

    /**
     * 发帖失败提示，显示10秒后自动隐藏
     */
    private void showSendPostFailView(boolean show) {
        // Any pending hide is cancelled first; showing re-arms a 10000 ms hide, so repeated
        // failures keep the banner up for 10 seconds after the last one.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (show) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10000L);
        } else if (sendPostFailView.getVisibility() == View.VISIBLE) {
            sendPostFailView.setVisibility(View.GONE);
            sendPostLine.setVisibility(View.GONE);
        }
    }

    private ImageView iv_toTop;//置顶按钮
    private GestureDetector gestureDetector;
    /**
     * Shows the back-to-top button when a drag moves downward, e.g. from y 300 to 420, on position
     * 0 of page 1 of a non-live post, and hides it for any other drag; flings go to
     * ArticleGestureService only when the gesture setting is on.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
        float downY;
        float upY;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            downY = e1.getY();
            upY = e2.getY();
            //滑动到顶部和向上滑动时 隐藏回到顶部按钮
            if (upY - downY > 0 && currentPosition == 0 && posts.getCurrentPage() == 1 && !"live".equals(posts.getPostType())) {
                iv_toTop.setVisibility(View.VISIBLE);
            } else {
                iv_toTop.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return gesture ? ArticleGestureService.onFling(PostsActivity.this, e1,
                    e2, velocityX, velocityY) : false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    };
    BaseWebView.OnWebViewScrollListener onWebViewScrollListener = new BaseWebView.OnWebViewScrollListener() {
        @Override
        public void onScrollChanged(int scrollY) {
            // Reaching offset 0 hides the back-to-top button.
            if (scrollY == 0) {
                iv_toTop.setVisibility(View.GONE);
            }
            Log.e("cww", "onScrollChanged===" + scrollY);
            // 重置标志位,防止需要点击两次才可以进行锚点定位。
            if (isanchor && isHandTouch) {
                Log.e("cww", "isHandTouchisHandTouchonScrollChanged===" + scrollY);
                isanchor = false;
            }

        }
    };

    private int tmpScrollY = -1;

    private LinearLayout ll_card_content;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on a paged web view.
     */
    private boolean isHandTouch = false;
    //视频位置
    int scrollYVideo = 0;

}
