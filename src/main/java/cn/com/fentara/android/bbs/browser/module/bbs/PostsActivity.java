/*
 * Shows one forum thread as HTML in two pull-to-page web views held by a ViewFlipper, and lets the
 * user page, reply, praise, collect, share, vote and moderate. `posts` fetches each page;
 * normalHandler, previousHandler, nextHandler or the listener given to `posts` hand the result to
 * onRequestListener, which loads it into whichever view `webView` points at. Pulling past either
 * end points `webView` at the hidden view, moves currentPage, and fetches that page; the flip runs
 * on success and the counters roll back on failure. Links tapped inside the page are caught in
 * shouldOverrideUrlLoading and turned into native actions. One-shot flags such as refreshJump,
 * refreshAdopt, selectedPageNum and needRefreshLive are set before a reload and consumed in
 * onPageFinished to choose where the page scrolls.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.network.URLUtils;
import cn.com.fentara.android.bbs.browser.ad.EmbedAd;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.bbs.browser.module.bbs.moderated.LockUserActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.moderated.PostOperationActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.moderated.RecommendActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BBSPostService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SupportHelper;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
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
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.ClubConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.bbs.common.webview.BaseWebViewClient;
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
import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;
import com.mato.sdk.proxy.Proxy;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子
 */

@Instrumented
public class PostsActivity extends FragmentActivity {
    /**
     * Values put under "sendType" for PostsReplyActivity: replyIntent sends TYPE_REPLY_POSTS for a
     * reply to the whole thread, and replyFloor sends TYPE_REPLY_FLOOR for a reply to one floor.
     */
    public static final int TYPE_REPLY_POSTS = 1;// 回帖
    public static final int TYPE_REPLY_FLOOR = 2;// 回楼
    /**
     * Request codes and their matching result codes, paired up in onActivityResult; a delete
     * result finishes this screen, while the pick-top and recommend results reload the current
     * page.
     */
    public static final int BBS_DELETE_REQUEST = 900;//删除帖子
    public static final int BBS_DELETE_RESULT = 901;//删除帖子
    public static final int BBS_PICK_TOP_REQUEST = 903;//设置帖子
    public static final int BBS_PICK_TOP_RESULT = 904;//设置帖子
    public static final int BBS_POST_RECOMMEND_REQUEST = 905;//推荐给编辑
    public static final int BBS_POST_RECOMMEND_RESULT = 906;//推荐给编辑
    /**
     * BBS_DIGEST_REQUEST and BBS_LOGIN_REQUEST have no result counterpart; onActivityResult
     * reloads the page for them whatever result code comes back.
     */
    public static final int BBS_DIGEST_REQUEST = 907;//加精华
    public static final int BBS_LOGIN_REQUEST = 909;//BBS点赞登录
    /**
     * Set when a tapped http or https link ends in ".apk"; the next onResume reloads the post URL
     * into webView once and clears the flag.
     */
    private boolean isToApk;
    /**
     * The view that the next load, JavaScript call or anchor jump goes to. pullUpPage,
     * pullDownPage and restoreShownPage repoint it between the two pagers' loadable views, so it
     * is not always the view on screen.
     */
    private BaseWebView webView; // 文章的正文webView
    /**
     * Holds pagedWebview1 and pagedWebview2 as its two children; gotoNext and gotoUp flip between
     * them with slide animations.
     */
    private ViewFlipper webviewLayout;
    private PullToPageWebView pagedWebview1;
    private PullToPageWebView pagedWebview2;
    private FrameLayout backBtn; // 返回
    private LinearLayout switchBtnContainer; // 单个楼/全部楼的切换
    private TextView selectTv, replyTv; // 单个楼/全部楼的切换后的文案
    private ImageView arrowImg, livePost, iv_toTop; // 单个楼/全部楼箭头图片
    private View selectTopView = null;
    private ListView pageNumListView, moderatedListView;
    private ModeratedAdapter moderatedAdapter;
    /**
     * Menu labels built by initModeratedList. moderatedListener matches clicks on these exact
     * strings, so the two places must use the same wording.
     */
    private List<String> moderatedLists = new ArrayList<String>();
    /**
     * Query parameters of the last manage link, parsed by initModeratedList. They are read back as
     * integers through parseItemByKey by the menu actions, delReply and the add-to-digest link.
     */
    private Map<String, String> moderatedParams = new HashMap<String, String>();
    private LinearLayout pageNumPopTopLayout, pageNumPopButtomLayout, moderatedPopTopLayout, popLayout;
    private ResizeLayout mRootlayout;
    private PopupWindow popupWindow;
    private ScaleAnimationImageView collectStateIcon; // 是否收藏的状态
    /**
     * Keeps collect() from starting a second request while one is pending. The callbacks clear it
     * on success, on an already-collected state of 0, and on failure.
     */
    private boolean isCollecting = false;
    private ImageView shareBtn; // 分享
    private String mSerialId;

    private LinearLayout mPageLayout = null; // 翻页
    private TextView mPageNumTxt = null; // 页码

    private LinearLayout mSupportLayout = null; //点赞

    private TextView praiseNumTv;//点赞数

    private ImageView supportIv;

    /**
     * Session id sent with BbsService.post requests. initViewsData fills it when logged in, and
     * delReply fills it again if it is still blank.
     */
    private String sessionId = "";

    private TextView mPageTotalCountTV = null; // 总页数
    private EditText mPageEditET = null; // 页码的编辑框
    private TextView mPageSkipBtn = null; // 跳转
    private PopupWindow pageNumPopWindow, moderatedPopWindow; // 翻页和管理的弹框
    private LinearLayout mInputLayout = null; // 回帖输入栏

    private CustomException exceptionView; // 公共异常View
    /**
     * Set when a moderation menu item is picked. While true, onPageFinished skips the backward
     * 'anchor' jump on the next load, and then clears the flag.
     */
    private boolean isAfterManagerRefresh = false;
    /**
     * The page shown before the last navigation. onPageFinished compares it with currentPage:
     * going from page 3 to page 2 gives lastPage 3 > currentPage 2, so the page jumps to its
     * 'anchor' mark.
     */
    private int lastPage = 1;
    /**
     * The 1-based page this activity treats as current. It is changed before a fetch starts and
     * undone by the paging handlers when the fetch fails.
     */
    private int currentPage = 1; // 当前点击的具体哪页
    /**
     * The first successful load records a read-history entry and attaches onPageListener1; after
     * that this stays false.
     */
    private boolean isFirstLoad = true; // 是否首次进入
    /**
     * Set by the request listener. sendPost refuses to open the reply screen until a load has
     * succeeded, and collect() shows a failure toast while it is false.
     */
    private boolean isLoadSucess = false; // 回帖的时候数据是否加载成功
    private EmbedAd eAd = new EmbedAd();// 广告
    private String firstPic = "";
    private String preView = "";
    /**
     * Floor number to scroll to. It comes from the "floorId" extra or the "floor" parameter of a
     * manage link, is cleared after the jump in onPageFinished or after a failed reply delete, and
     * picks which lock-user event is reported.
     */
    private int mFloor = 0;
    /**
     * When true, the next onPageFinished calls the page's anchor() with mFloor. It is set by
     * initIntent when a floorId arrives and after a reply is deleted.
     */
    private boolean refreshJump = false;
    /**
     * Set after a best answer is accepted, so the reload scrolls to the 'p2' anchor.
     */
    private boolean refreshAdopt = false;
    /**
     * Remember a reply the user tried to start while logged out. onResume replays it after login,
     * and a floor reply takes precedence over a thread reply.
     */
    private boolean goReplyPost = false;
    private boolean goReplyFloor = false;
    private Bundle goReplyFloorBundle;
    /**
     * Set when the user jumps to a page through the page list or the page box; it suppresses the
     * backward 'anchor' jump on the next onPageFinished.
     */
    private boolean selectedPageNum = false;
    /**
     * When true, the next onPageFinished calls the page's showNewNode().
     */
    private boolean needRefreshLive;//是否刷新直播楼
    private View sendPostLine;
    private TextView sendPostProView;
    private TextView sendPostFailView;//发帖失败View
    private TextView replyPostProView;//回帖进度
    private View replyPostLine;
    /**
     * Registered with BbsPostReplayAsyncService in onResume and released in onPause, so reply
     * upload progress reaches this screen only while it is in the foreground.
     */
    private PostReplayListener postListener = new PostReplayListener();
    /**
     * Becomes true once normalHandler has reported the page event with uuid. onResume repeats that
     * event only after this is true, so the first visit is reported once, from the response
     * handler.
     */
    private boolean uuidSuc;
    /**
     * 数据、网络请求数据异常View监听
     */
    private Posts.OnRequestListener onRequestListener = new Posts.OnRequestListener() {

        // Called with the page HTML. It re-enables the page button that itemsOnClick disabled,
        // renders through loadData, then syncs currentPage and the counters from posts.
        @Override
        public void onSuccess(String content) {
            exceptionView.loaded();
            mPageLayout.setClickable(true);
            updateTotalPageNum();
            isLoadSucess = true;
            loadData(content);

            if (posts != null) {
                currentPage = posts.getCurrentPage();
                mPageNumTxt.setText(currentPage + "/" + posts.getPageCount());
                praiseNumTv.setText(posts.getPraiseNum() + "");
                if (posts.getCurrentPage() == FIRST_PAGE) {
                    // A "live" post shows the live button only on page 1, with the update image
                    // when allowCreateLiveNode is 1 and the refresh image otherwise; the to-top
                    // button is hidden there. Other pages hide the live button.
                    if ("live".equals(posts.getPostType())) {
                        if (posts.getAllowCreateLiveNode() == 1)
                            livePost.setBackgroundResource(R.drawable.live_update_img);
                        else
                            livePost.setBackgroundResource(R.drawable.live_refresh_image);
                        livePost.setVisibility(View.VISIBLE);
                        iv_toTop.setVisibility(View.GONE);
                    }
                } else {
                    livePost.setVisibility(View.GONE);
                }
            }

            // pagedWebview1 gets its paging listener only here, so pulling on the first pager does
            // not page until the first load has succeeded. initViews wires pagedWebview2 at
            // startup.
            if (isFirstLoad) {
                ReadHistory readHistory = new ReadHistory();
                readHistory.setReadType(1);
                if (posts != null) {
                    readHistory.setReadId(posts.getId());
                    readHistory.setReadTittl(posts.getTitle().replace("【以车会友】", ""));
                    readHistory.setReadUrl("");
                    ReadHistoryUtil.setReadForPosts(readHistory);

                    pagedWebview1.setOnRefreshListener(onPageListener1); // 这里替换掉空的监听
                }
                isFirstLoad = false;
            }
        }

        // Error path for a failed request: shows the exception through the shared error view and
        // marks the load as not successful, which blocks replies.
        @Override
        public void onFail(Exception e) {
            isLoadSucess = false;
            exceptionView.loaded();
            mPageLayout.setClickable(true);
            ToastUtils.exceptionToastWithView(exceptionView, e);
        }

        // Used when a response arrives with an empty body: shows the no-data view instead of the
        // exception toast.
        @Override
        public void onFail() {
            isLoadSucess = false;
            exceptionView.loaded();
            mPageLayout.setClickable(true);
            exceptionView.showNoDataExceptionView();
        }
    };

    /**
     * Holds the thread id, page number, page count and parsed metadata. The fetches that take no
     * handler (getContent4PageNum, getContent4All, getContent4Moderator) leave posts only the
     * listener given here to report through.
     */
    private Posts posts = new Posts(this, onRequestListener);
    private boolean isFromInfoCenterReply = false;
    private boolean isCarserilsBBS = false;
    private boolean isSupport = false;
    private boolean isFromBBsSquare = false;
    /**
     * Zero-based position kept alongside currentPage. The to-top button is offered only while it
     * is 0 on page 1 of a non-live post.
     */
    private int currentPosition = 0;

    /**
     * Startup order matters. initIntent must set the post id before initViews, because initWebview
     * syncs cookies for posts.getPostUrl. exceptionView is assigned inside initViews, so the
     * loading state can only be shown afterwards. The content and total-count requests then run in
     * parallel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_posts_layout);
        isToApk = false;
        uuidSuc = false;
        // Clears the shared pick flag so a value left over from an earlier screen does not make
        // onResume reload this page.
        LibEnv.SETTING_PICK = 0;
        initIntent();
        initViews();
        exceptionView.loading(true);
        initViewsData();
        getPageCount();
        // Boards opened from a car-series screen with a non-empty mSerialId count the
        // serial-specific post URL; every other case counts posts.getPostUrlCount().
        if (isCarserilsBBS) {
            if (!TextUtils.isEmpty(mSerialId)) {
                CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS, posts.getPostUrl(mSerialId));
            } else {
                CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS, posts.getPostUrlCount());
            }
        } else {
            CountUtils.incCounterAsyn(LibConfig.COUNTER_POSTS, posts.getPostUrlCount());
        }
    }
    /**
     * Resuming replays the pending state: it re-registers the reply listener, reports the page
     * view, reloads after an APK link or a shared refresh flag, refreshes the reply label and
     * reopens a reply started before login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BbsPostReplayAsyncService.setPostReplayListener(postListener);
        if (webView != null)
            webView.onResume();
        // The page name and event key depend on whether the screen was opened from an info-center
        // reply. The extended event needs uuid, so it is sent only after normalHandler has set
        // uuidSuc.
        if (isFromInfoCenterReply) {
            Mofang.onResume(this, "我的-查看帖子单条回复页");
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page", posts.getPostUrl(), 0,
                        new String[]{uuid}, null, null);
            }
        } else {
            Mofang.onResume(this, "论坛-帖子内容页");
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, LibConfig.BBS_POST, "page", posts.getPostUrl(), 0, new String[]{uuid}, null, null);
            }
        }

        // 如果需要，重新加载
        if (isToApk) {
            // Reloads the post by URL after the user returns from an APK download link. Both
            // branches load the same URL; the instrumented call is used when webView is a WebView.
            isToApk = false;
            String urlToApk = posts.getPostUrl();
            webView.syncGTHCS(PostsActivity.this, urlToApk);
            if (!(webView instanceof WebView)) {
                webView.loadUrl(urlToApk);
            } else {
                WebviewInstrumentation.loadUrl((WebView) webView, urlToApk);
            }
        }

        // Another screen sets LibEnv.SETTING_PICK to 1 to ask for a reload; it is consumed here
        // and reset to 0.
        if (LibEnv.SETTING_PICK == 1) {
            LibEnv.SETTING_PICK = 0;
            gotoPageCout(currentPage);
        }

        //检查
        if (!BbsPostAsyncService.checkIsPosts(posts.getId(), sendPostCallback)) {
            // When BbsPostAsyncService.checkIsPosts returns false for this post id, the
            // send-progress banner is hidden. Otherwise sendPostCallback is registered and keeps
            // driving the banner.
            showSendProgressView(false);
        }

        // LibEnv.needRefresh is a process-wide flag; this screen reloads its current page and
        // clears the flag.
        if (LibEnv.needRefresh) {
            gotoPageCout(currentPage);
            LibEnv.needRefresh = false;
        }

        // When LibEnv.alipayPacket is 1 and nobody is logged in, the reply button shows an extra
        // red note; otherwise it shows the plain label.
        if (LibEnv.alipayPacket == 1 && !AccountUtils.isLogin(this)) {
            replyTv.setText(Html.fromHtml("回帖<font color = '#dd3a3a'>（注册送红包）</font>"));
        } else {
            replyTv.setText("发表回帖");
        }
        // The flags are cleared before the reply screen is launched, so a later resume does not
        // open it a second time.
        if (AccountUtils.isLogin(this)) {
            if (goReplyFloor && goReplyFloorBundle != null) {
                goReplyFloor = false;
                replyFloor(goReplyFloorBundle);
            } else if (goReplyPost) {
                goReplyPost = false;
                replyIntent();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BbsPostReplayAsyncService.releasePostReplayListener();
        if(replyPostProView.getVisibility() == View.VISIBLE){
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
        // Hides the send banner and drops sendPostCallback; onResume registers it again through
        // checkIsPosts.
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        }
        BaseWebView otherWebView = (webView == pagedWebview1.getLoadableView()) ? pagedWebview2.getLoadableView() : pagedWebview1.getLoadableView();
        if (otherWebView != null && otherWebView.getParent() != null) {
            ((ViewGroup) otherWebView.getParent()).removeView(otherWebView);
            otherWebView.destroy();
        }
        super.onDestroy();
    }

    private void initIntent() {
        Intent intent = this.getIntent();
        Bundle b = intent.getExtras();
        // Reads launch extras into posts and the source flags. A non-empty floorId is parsed to an
        // int for mFloor and sets refreshJump, so the first finished load scrolls to that floor.
        if (b != null) {
            isCarserilsBBS = b.getBoolean("isCarserilsBBS", false);
            isFromBBsSquare = b.getBoolean("isFromBBsSquare", false);
            mSerialId = b.getString("mSerialId", "");
            isFromInfoCenterReply = b.getBoolean("isFromInfoCenterReply", false);
            posts.setId(b.getString("id"));
            posts.setClickFloor(b.getInt("clickFloor", 0));
            posts.setFloorId(b.getString("floorId", ""));
            if (!TextUtils.isEmpty(posts.getFloorId())) {
                mFloor = Integer.valueOf(posts.getFloorId());
                refreshJump = true;
            }
        }
    }

    /**
     * Builds the two pagers first so initWebview can configure the first one, then inflates three
     * popups: the view-mode dropdown, the full-screen page picker and the full-screen moderation
     * menu.
     */
    private void initViews() {
        webviewLayout = (ViewFlipper) findViewById(R.id.information_article_layout);
        pagedWebview1 = new PullToPageWebView(this);
        pagedWebview2 = new PullToPageWebView(this);
        webviewLayout.addView(pagedWebview1);
        webviewLayout.addView(pagedWebview2);
        // Only the second pager gets a paging listener here; the first gets onPageListener1 after
        // the first successful load.
        pagedWebview2.setOnRefreshListener(onPageListener2);
        webView = pagedWebview1.getLoadableView();
        initWebview();

        mRootlayout = (ResizeLayout) findViewById(R.id.root_layout);
        backBtn = (FrameLayout) findViewById(R.id.backBtn);
        switchBtnContainer = (LinearLayout) findViewById(R.id.switchBtnContainer);
        selectTv = (TextView) findViewById(R.id.top_select_text);
        arrowImg = (ImageView) findViewById(R.id.bbs_posts_top_arrow);

        collectStateIcon = (ScaleAnimationImageView) findViewById(R.id.information_article_collection_btn);

        shareBtn = (ImageView) findViewById(R.id.information_article_share_layout);

        supportIv = (ImageView) findViewById(R.id.support_iv);
        praiseNumTv = (TextView) findViewById(R.id.praise_num_tv);

        mPageLayout = (LinearLayout) findViewById(R.id.pageup_layout);
        mSupportLayout = (LinearLayout) findViewById(R.id.ll_support_layout);
        mPageNumTxt = (TextView) findViewById(R.id.page_num_txt);
        mInputLayout = (LinearLayout) findViewById(R.id.bbs_posts_bottom_inputlayout);

        LayoutInflater inflater = getLayoutInflater();

        selectTopView = inflater.inflate(R.layout.lib_bbs_posts_select_pop, null);
        popLayout = (LinearLayout) selectTopView.findViewById(R.id.posts_select_pop_bg);
        popLayout.setBackgroundColor(android.graphics.Color.WHITE);
        View pageNumRootView = inflater.inflate(R.layout.lib_bbs_posts_page_num_pop, null);
        View moderatedRootView = inflater.inflate(R.layout.lib_bbs_posts_moderated_pop, null);

        TextView seeAllTxt = (TextView) selectTopView.findViewById(R.id.see_all);
        TextView onlySeeOwnr = (TextView) selectTopView.findViewById(R.id.onlysee_owner);

        seeAllTxt.setOnClickListener(itemsOnClick);
        onlySeeOwnr.setOnClickListener(itemsOnClick);

        pageNumPopTopLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopTopLayout);
        pageNumPopButtomLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopButtomLayout);
        pageNumPopTopLayout.setOnClickListener(onClickListener);
        pageNumPopButtomLayout.setOnClickListener(onClickListener);

        mPageTotalCountTV = (TextView) pageNumRootView.findViewById(R.id.total_count);
        mPageEditET = (EditText) pageNumRootView.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) pageNumRootView.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(onClickListener);

        // The view-mode dropdown takes the layout width of the title button it drops from.
        popupWindow = new PopupWindow(selectTopView, switchBtnContainer.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // An empty BitmapDrawable background plus outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        pageNumPopWindow = new PopupWindow(pageNumRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pageNumPopWindow.setOutsideTouchable(true);
        pageNumPopWindow.setFocusable(true);

        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());

        moderatedPopWindow = new PopupWindow(moderatedRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moderatedPopWindow.setOutsideTouchable(true);
        moderatedPopWindow.setFocusable(true);
        moderatedPopWindow.setAnimationStyle(R.style.take_pop_anim);
        moderatedPopWindow.setBackgroundDrawable(new BitmapDrawable());

        moderatedListView = (ListView) moderatedRootView.findViewById(R.id.moderatedListView);
        moderatedPopTopLayout = (LinearLayout) moderatedRootView.findViewById(R.id.moderatedPopTopLayout);
        moderatedListView.setOnItemClickListener(moderatedListener);
        moderatedPopTopLayout.setOnClickListener(onClickListener);

        pageNumListView = (ListView) pageNumRootView.findViewById(R.id.pageNumListView);
        // Rows are zero-based, so row 0 loads page 1. lastPage is saved and selectedPageNum is set
        // so the finished load does not jump to the backward anchor.
        pageNumListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                exceptionView.loading(true);
                currentPosition = position;
                if(currentPosition != 0){
                    iv_toTop.setVisibility(View.GONE);
                }
                lastPage = currentPage;
                gotoPageCout(position + 1);
                getPageCount();
                selectedPageNum = true;
                pageNumPopWindow.dismiss();
            }

        });
        // initWebview already ran above. That works because the touch listener reads
        // gestureDetector only when a touch arrives, which is after this line.
        gestureDetector = new GestureDetector(myGestureListener);
        // Saved setting that decides whether a fling is passed to ArticleGestureService.
        gesture = SettingSaveUtil.getGestureStatus(this);

        // Must be assigned before registerListener, which attaches the reload listener to it.
        exceptionView = (CustomException) findViewById(R.id.exceptionView);

        registerListener();

        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);

        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        // Tapping the failure banner opens the draft box and hides the banner at once.
        sendPostFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(PostsActivity.this);
                showSendPostFailView(false);
            }
        });

        sendPostLine = findViewById(R.id.bbs_post_send_line);

        replyPostProView = (TextView)findViewById(R.id.bbs_post_reply_progress);

        replyPostLine = findViewById(R.id.bbs_post_reply_line);

        livePost = (ImageView) findViewById(R.id.live_post);
        livePost.setOnClickListener(onClickListener);

        replyTv = (TextView) this.findViewById(R.id.bbs_posts_bottom_pen_text);

        iv_toTop = (ImageView) findViewById(R.id.iv_toTop);
        // Scrolls both pagers' web views to the top, since either one may be on screen.
        iv_toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_TO_TOP, "event", null, 0, null, null, null);
                BaseWebView webView1 = pagedWebview1.getLoadableView();
                webView1.scrollTo(0, 0);
                BaseWebView webView2 = pagedWebview2.getLoadableView();
                webView2.scrollTo(0, 0);
                iv_toTop.setVisibility(View.GONE);
            }
        });

        // Both pagers share one scroll listener that hides the to-top button once the page reaches
        // the top.
        pagedWebview1.getLoadableView().setOnWebViewScrollListener(onWebViewScrollListener);
        pagedWebview2.getLoadableView().setOnWebViewScrollListener(onWebViewScrollListener);

    }

    /**
     * Reuses this activity's own launch intent, retargeted at PostsReplyActivity. getExtras
     * returns a copy, so the edited bundle is put back with putExtras. When logged out, it marks
     * goReplyPost and opens login; onResume repeats the call after login.
     */
    private void replyIntent() {
        Intent intent = getIntent();
        intent.setClass(this, PostsReplyActivity.class);
        Bundle b = intent.getExtras();
        b.putInt("sendType", TYPE_REPLY_POSTS);
        b.putString("postsId", posts.getId());
        b.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
        b.putString("userId", posts.getModeratorId());
        b.putString("userName", posts.getUserName());
        intent.putExtras(b);
        if (AccountUtils.isLogin(PostsActivity.this)) {
            startActivityForResult(intent, 202);
        } else {
            goReplyPost = true;
            IntentUtils.startLoginActivity(PostsActivity.this, true, b);
        }
    }

    /**
     * Runs for whichever view webView points at now, and again each time paging repoints webView,
     * so cookies, JavaScript, the gesture hook and the link handler are in place before that view
     * loads.
     */
    private void initWebview() {
        webView.syncCookie(this, posts.getPostUrl());
        initWebViewColor();
        webView.clearHistory();
        WebSettings webSettings = webView.getSettings();
        articleWebViewAddGesture(webView);
        webSettings.setJavaScriptEnabled(true);
        BaseWebViewClient client = new BaseWebViewClient() {

            // Maps links tapped inside the thread page to native actions and returns true when the
            // link is handled here. The startsWith tests run first, then contains tests in a fixed
            // order, so any link containing "reply" is taken as a floor reply before the later
            // branches are tried.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = false;
                // Share links go to gotoShareActivity with the full URL, which reads the target=
                // value from it.
                if (url.startsWith("pcautobrowser://share/")) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_SHARE_EVENT, "event", null, 0, null, null, null);
                    gotoShareActivity(url);
                    b = true;
                } else if (url.startsWith("pcautobrowser://sortLiveNode/")) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_LIVE_REVERSE, "event", "", 0, null, null, null);
                    b = true;
                } else if (url.startsWith("pcautobrowser://askquestions")) {
                    // Opens the post composer for this board with a question type; the request is
                    // counted as an event.
                    BbsUITools.startPostSendActivity(PostsActivity.this, posts.getBbsId(), posts.getBbsName(), 1, null, null, mSerialId, null, null, null, 9);
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_QUESTION_TO_ASK, "event", "", 0, null, null, null);
                    b = true;
                } else if (url.startsWith("pcautobrowser://user-center/")) {
                    // 个人主页
                    String id = url.replace("pcautobrowser://user-center/", "");
                    // The user id is the text after the prefix. Tapping your own avatar only shows
                    // a toast. Other users open the class registered as "otherCenter", and nothing
                    // opens if none is registered.
                    if (AccountUtils.isLogin(getApplicationContext()) && AccountUtils.getLoginAccount(getApplicationContext()).getUserId().equals(id)) {
                        ToastUtils.show(PostsActivity.this, "抱歉，不能完成该操作", Toast.LENGTH_SHORT);
                    } else {
                        // 他人中心
                        Class other = ClassConfig.classMap.get("otherCenter");
                        if (other != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", id);
                            IntentUtils.startActivity(PostsActivity.this, other, bundle);
                            Mofang.onEvent(PostsActivity.this, "bbs_topic", "他人主页");
                        }
                    }
                    b = true;
                } else if (url.startsWith("pcaction://bbs-node-update/")) {
                    // The same rule holds in every branch that checks LibEnv.hadBind: a hadBind of
                    // 0 sends the user to BbsValidateActivity instead of doing the action.
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // 修改直播节点
                        Map<String, String> params = URLUtils.getParams(url);
                        // A node edit needs both nodeId and topicId in the query. The composer
                        // opens with the title prefixed 【直播节点】 and type code 7, which
                        // sendPostCallback later treats as a live change.
                        if (params.containsKey("nodeId") && params.containsKey("topicId")) {
                            BbsUITools.startPostSendActivity(PostsActivity.this, null, posts.getBbsName(), 4, params.get("nodeId"), "【直播节点】" + posts.getTitle().replace("【以车会友】", ""), null, params.get("topicId"), null, null, 7);
                        }
                    }
                    b = true;
                } else if (url.startsWith("pcaction://bbs-node-delete/")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // 删除直播节点
                        Map<String, String> params = URLUtils.getParams(url);
                        if (params.containsKey("nodeId") && params.containsKey("topicId")) {
                            showDeleteLiveNodeDialog(params.get("nodeId"), params.get("topicId"));
                        }
                    }
                    b = true;
                } else if (url.startsWith("pcaction://delete-firstFloor/")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // Deleting the first floor deletes the whole thread through
                        // BBSPostService.
                        BBSPostService.deletePost(PostsActivity.this, posts);
                    }
                    b = true;
                } else if (url.startsWith("pcaction://add-to-digest/")) {
                    // Uses the pick values from the last parsed manage link; before any manage
                    // link has been parsed both read as 0.
                    BBSPostService.addDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"), parseItemByKey(moderatedParams, "allowSettingPick2"));
                    b = true;
                } else if (url.contains("reply")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        if (!posts.isLock()) {
                            // The link's query becomes a Bundle; replyFloor reads its "floor" and
                            // "pid" entries. A locked thread shows a message instead.
                            Bundle bundle = URLUtils.decodeUrl(url);
                            replyFloor(bundle);
                        } else {
                            BBSPostService.showMesDialog(PostsActivity.this, "回复");
                        }
                    }
                    b = true;
                } else if (url.contains("//bbs-topics/")) {
                    // The board id is the text after the last '/': a link ending "/bbs-topics/123"
                    // opens board "123".
                    String bbsId = url.substring(url.lastIndexOf("/") + 1);
                    BbsUITools.startForumActivity(PostsActivity.this, bbsId, posts.getBbsName(), false, LibConfig.BBS_POST);
                    b = true;
                } else if (url.contains("big-photo")) {
                    // 查看大图
                    try {
                        // Big-image links are URL-decoded as UTF-8 before being handed over; a
                        // decode error is only printed, and the link still counts as handled.
                        String s = URLDecoder.decode(url, "UTF-8");
                        BBSPostService.gotoBigImage(PostsActivity.this, s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    b = true;
                } else if (eAd.adArticleBottomClick(url, ARTICLE_BOTTOM)) {
                    // 底部广告事件
                    b = AppUriJumpUtils.dispatchByUrl(PostsActivity.this, null, eAd.getArticleBottomUrl());
                } else if (url.contains("pcautobrowser://praiseUserList")) {
                    // 点赞用户
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_SUPPORT_USER, "page", posts.getPostUrl(), 0, null, null, null);

                    // The id is the text after the last '=': "...?dynaInfoId=42" gives "42".
                    // Without any '=', lastIndexOf gives -1 and the whole URL is used.
                    String dynaInfoId = url.substring(url.lastIndexOf("=") + 1);

                    if (!TextUtils.isEmpty(posts.getId()) && !"".equals(dynaInfoId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", posts.getId());
                        bundle.putString("dynaInfoId",dynaInfoId);
                        IntentUtils.startActivity(PostsActivity.this,
                                PraiseCoolActivity.class, bundle);
                    }

                    b = true;
                } else if (url.contains("pcautobrowser://serial/")) {
                    Class other = ClassConfig.classMap.get("CarSerialActivity");
                    if (other != null) {
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_SERIAL, "event", null, 0, null, null, null);
                        String carSerialId = url.substring(url.indexOf("serial/") + 7);

                        Bundle bundle = new Bundle();
                        bundle.putString("id", carSerialId);
                        IntentUtils.startActivity(PostsActivity.this, other, bundle);
                    }
                    b = true;
                } else if (url.contains("pcautobrowser://car-price-preference")) {
                    Class carDiscount = ClassConfig.classMap.get("CarDiscountActivity");
                    if (carDiscount != null) {
                        // Takes everything after "preference/" (11 characters) as the serial id
                        // for the discount screen registered as "CarDiscountActivity".
                        String carSerialId = url.substring(url.indexOf("preference/") + 11);
                        Intent intent = new Intent();
                        intent.setClass(PostsActivity.this, carDiscount);
                        intent.putExtra(LibConfig.KEY_CAR_SERIAL_ID, carSerialId);
                        startActivity(intent);
                    }
                    b = true;
                } else if (url.contains("pcautobrowser://survey")) {
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isEmpty(posts.getId())) {
                        bundle.putString(LibConfig.KEY_TOPIC_ID, posts.getId());
                    }
                    IntentUtils.startActivity(PostsActivity.this, UserVoteActivity.class, bundle);
                    b = true;
                } else if (url.contains("pcautobrowser://vote/")) {
                    // Removes the known prefix and trims; a non-empty topic id starts votePost.
                    String tid = url.replace("pcautobrowser://vote/?topicId=", "").trim();
                    if (!TextUtils.isEmpty(tid)) {
                        votePost(tid);
                    }
                    b = true;
                } else if (url.contains("pcautobrowser://vote-successful/")) {
                    //投票成功事件统计
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_ARTICLE_VOTE, "event", null, 0, null, null, null);
                    b = true;
                } else if (url.contains("pcautobrowser://user-login/?callback=appCallback")) {
                    // Login is started with request code 250; onActivityResult reloads the current
                    // page when it returns logged in.
                    Bundle bundle = new Bundle();
                    String funName = "user-login";
                    bundle.putString("callback", funName);
                    IntentUtils.startLoginActivityForResult(PostsActivity.this, 250, bundle);
                    b = true;
                } else if (url.contains("pcautobrowser://auto-ask-price")) {
                    // The car-model classes are looked up by name in ClassConfig.classMap and
                    // driven by reflection. A params object gets its serial id, source URL, target
                    // class and source code, then a static-style invoke opens the price query. Any
                    // reflection error is printed and the link is still handled.
                    Class<?> CarModelParams = ClassConfig.classMap.get("CarModelParams");
                    Class<?> CarModelService = ClassConfig.classMap.get("CarModelService");
                    if (CarModelParams != null && CarModelService != null) {
                        String carSerialId = url.substring(url.indexOf("price/") + 6, url.indexOf("?"));
                        try {
                            Object object = CarModelParams.newInstance();
                            Method setCarSerialId = CarModelParams.getMethod("setCarSerialId", String.class);
                            setCarSerialId.invoke(object, carSerialId);
                            Method setPreUrl = CarModelParams.getMethod("setPreUrl", String.class);
                            setPreUrl.invoke(object, posts.getPostUrl());

                            Method setCls = CarModelParams.getMethod("setCls", java.lang.Class.class);
                            setCls.invoke(object, ClassConfig.classMap.get("CarModelQueryPriceActivity"));

                            Method setFrom = CarModelParams.getMethod("setFrom", int.class);
                            setFrom.invoke(object, LibConfig.QUERY_PRICE_SUCCESS_POST);

                            Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_ASK_PRICE, "event", "", 0, null, null, null);

                            Method toCarModelQueryPriceActivity = CarModelService.getMethod("toCarModelQueryPriceActivity", Activity.class, CarModelParams, String.class);
                            toCarModelQueryPriceActivity.invoke(CarModelService, PostsActivity.this, object, "车系询底价");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    b = true;
                } else if (url.contains("pcautobrowser://dalbelia-appoint4driving")) {
                    Class<?> CarModelParams = ClassConfig.classMap.get("CarModelParams");
                    Class<?> CarModelService = ClassConfig.classMap.get("CarModelService");
                    if (CarModelParams != null && CarModelService != null) {
                        // Same extraction with "driving/" (8 characters); this params object also
                        // asks for a city choice before the test-drive screen.
                        String carSerialId = url.substring(url.indexOf("driving/") + 8, url.indexOf("?"));
                        try {
                            Object object = CarModelParams.newInstance();
                            Method setCarSerialId = CarModelParams.getMethod("setCarSerialId", String.class);
                            setCarSerialId.invoke(object, carSerialId);

                            Method setFrom = CarModelParams.getMethod("setFrom", int.class);
                            setFrom.invoke(object, LibConfig.QUERY_PRICE_SUCCESS_POST);

                            Method setPreUrl = CarModelParams.getMethod("setPreUrl", String.class);
                            setPreUrl.invoke(object, posts.getPostUrl());

                            Method setNeedChooseCity = CarModelParams.getMethod("setNeedChooseCity", boolean.class);
                            setNeedChooseCity.invoke(object, true);

                            Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_TEST_DRIVER, "event", "", 0, null, null, null);
                            Method toCarModelReserveDriveActivity = CarModelService.getMethod("toCarModelReserveDriveActivity", Activity.class, CarModelParams);
                            toCarModelReserveDriveActivity.invoke(CarModelService, PostsActivity.this, object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    b = true;
                } else if (url.contains("dalbelia://modify/?")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.EDIT_BBS_POST, "event", null, 0, null, null, null);
                        // The fields are cut by position, so the query must keep the order
                        // topicId, fid, pid, forumName: "?topicId=1&fid=2&pid=3&forumName=abc"
                        // gives "1", "2", "3" and "abc".
                        String topicId = url.substring(url.indexOf("topicId=") + 8, url.indexOf("&fid="));
                        String fid = url.substring(url.indexOf("&fid=") + 5, url.indexOf("&pid="));
                        String pid = url.substring(url.indexOf("&pid=") + 5, url.indexOf("&forumName="));
                        String forumName = url.substring(url.indexOf("&forumName=") + 11);
                        try {
                            forumName = URLDecoder.decode(forumName, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                            forumName = "";
                        }
                        // The forum name is URL-decoded and falls back to empty on error. An empty
                        // fid shows a network toast instead of opening the editor.
                        if (TextUtils.isEmpty(fid)) {
                            Toast.makeText(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        } else {
                            BbsUITools.startPostSendActivity(PostsActivity.this, fid, forumName, 0, null, null, null, topicId, pid, null, 4);
                        }
                    }
                    b = true;
                } else if (url.contains("pcaction://manage-bbs-topic")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // Moderators get a menu built from the permission parameters carried in
                        // this link.
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_MANAGE, "event", null, 0, null, null, null);
                        // 权限设置Dialog
                        PostsActivity.this.setModeratedData(url);
                    }
                    b = true;
                } else if (url.startsWith("pcautobrowser://adopt")) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        // 设置最佳答案
                        PostsActivity.this.setBestAnswer(url);
                    }
                    b = true;
                } else {
                    // Fallback for every other link. An http(s) URL ending in ".apk" marks a
                    // reload for when the user returns. Non-http links go to the dispatcher as
                    // they are; http links get a FromPCapp parameter, joined with '?' when the URL
                    // has none and with '&' when it does.
                    if ((url.startsWith("http://") || url.startsWith("https://")) && url
                            .endsWith(".apk")) {
                        // 返回本页时重新加载帖子
                        isToApk = true;
                    }
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        b = AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url);
                    } else if (!url.contains("?")) {
                        b = AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    } else {
                        b = AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName);
                    }
                }
                return b;
            }

            // Consumes the one-shot scroll flags after each load, in this order: backward
            // 'anchor', floor jump, 'p2' after adopting, 'topAnchor', then showNewNode. Each call
            // goes to webView, the view that was just loaded.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 恢复位置
                if (lastPage > currentPage) {
                    // The backward jump happens only when no explicit page choice, floor jump or
                    // moderation reload is pending, so those targets are not overridden.
                    if (!refreshJump && !selectedPageNum && !isAfterManagerRefresh) {
                        StringBuffer sb = new StringBuffer("javascript:anchor(");
                        sb.append("'").append("anchor'");
                        sb.append(")");
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl(sb.toString());
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, sb.toString());
                        }
                    }
                }
                if (selectedPageNum) {
                    selectedPageNum = false;
                }
                // The floor number is quoted into anchor(): with mFloor 12 this runs anchor('12').
                // mFloor is reset to 0 afterwards.
                if (refreshJump) {
                    refreshJump = false;
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    sb.append("'" + mFloor + "'");
                    sb.append(")");
                    if (!(webView instanceof WebView)) {
                        webView.loadUrl(sb.toString());
                    } else {
                        WebviewInstrumentation.loadUrl((WebView) webView, sb.toString());
                    }
                    mFloor = 0;
                }

                if (refreshAdopt) {
                    refreshAdopt = false;
                    if (!(webView instanceof WebView)) {
                        webView.loadUrl("javascript:anchor('p2')");
                    } else {
                        WebviewInstrumentation.loadUrl((WebView) webView, "javascript:anchor('p2')");
                    }
                }

                if (isAfterManagerRefresh) {
                    isAfterManagerRefresh = false;
                }

                if (needToHead) {
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    sb.append("'").append("topAnchor'");
                    sb.append(")");
                    if (!(webView instanceof WebView)) {
                        webView.loadUrl(sb.toString());
                    } else {
                        WebviewInstrumentation.loadUrl((WebView) webView, sb.toString());
                    }
                    needToHead = false;
                }
                //直播帖子刷新新插入的节点
                if(needRefreshLive) {
                    // Runs after a live node was deleted, added or refreshed, so the page can show
                    // the new node.
                    StringBuffer sb = new StringBuffer("javascript:showNewNode(");
                    sb.append(")");
                    if (!(webView instanceof WebView)) {
                        webView.loadUrl(sb.toString());
                    } else {
                        WebviewInstrumentation.loadUrl((WebView) webView, sb.toString());
                    }
                    needRefreshLive = false;
                }
            }
        };
        // The same client object is passed to Proxy.setupWebview after being set on the view.
        webView.setWebViewClient(client);
        Proxy.setupWebview(this.webView, client, "");
    }

    private GestureDetector gestureDetector;

    private boolean gesture;

    /**
     * 文章页WebView添加手势
     */
    private void articleWebViewAddGesture(WebView webview) {
        // Returns the detector's verdict. onDown and onScroll return false, so normal scrolling
        // still reaches the WebView; only a fling handled by ArticleGestureService is consumed.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 投票
     */
    private void votePost(String topicId) {
        // Posts the vote with topicId and the device id, and adds the session cookie when a
        // logged-in account has a session. A status of 0 records the time and reloads the current
        // page; any other status shows the server's desc; a parse error shows a generic failure.
        String votePostUrl = Urls.VOTE_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("topicId", topicId);
        params.put("deviceId", LibEnv.deviceId);
        HashMap<String, String> headers = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(getApplicationContext());
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
        }
        HttpManager.getInstance().asyncRequest(Urls.VOTE_URL, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                ToastUtils.show(PostsActivity.this, "投票失败", Toast.LENGTH_SHORT);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                JSONObject resObj;
                String resStr;
                try {
                    resStr = pcResponse.getResponse();
                    resObj = new JSONObject(resStr);
                    if (resObj != null) {
                        int status = resObj.optInt("status", -1);
                        if (status == 0) {
                            SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                            gotoPageCout(currentPage);
                        } else {
                            ToastUtils.show(PostsActivity.this, resObj.optString("desc"), Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtils.show(PostsActivity.this, "投票失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(PostsActivity.this, "投票失败", Toast.LENGTH_SHORT);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, votePostUrl, headers, params);
    }

    private void setBestAnswer(String url) {
        if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
            ToastUtils.show(PostsActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
        } else {
            showNormalDialog("是否设为最佳答案？",
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postSetBestAnswer(dialog, url.replace("pcautobrowser://adopt?postId=", ""));
                        }
                    });
        }
    }

    /**
     * Sends the thread and post ids with doNotOverride set. Status 0 sets refreshAdopt and reloads
     * so the page scrolls to 'p2'. If the JSON cannot be parsed, status stays -1 and nothing
     * reloads. The dialog is dismissed in both callbacks.
     */
    private void postSetBestAnswer(final DialogInterface dialog, String pid) {
        String url = Urls.CAR_QUESTION_ADOPT;
        Map<String, String> headers = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(getApplicationContext());
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
        }
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("doNotOverride", "true");
        hashMap.put("tid", posts.getId());
        hashMap.put("pid", pid);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                dialog.dismiss();
                ToastUtils.show(getApplicationContext(), "设置失败，请再尝试", 2000);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                JSONObject jsonObject;
                String msg = "";
                int status = -1;
                try {
                    jsonObject = new JSONObject(pcResponse.getResponse());
                    msg = jsonObject.optString("desc");
                    status = jsonObject.optInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 0) {
                    refreshAdopt = true;
                    gotoPageCout(currentPage);
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg, 2000);
                }
                dialog.dismiss();
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, hashMap);
    }

    /**
     * The dialog cannot be cancelled by touch; only the second button deletes, and it dismisses
     * the dialog after starting the request.
     */
    private void showDeleteLiveNodeDialog(final String nodeId, final String topicId) {
        showNormalDialog("删除后该节点内容将无法恢复，\n确认要删除？",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteLivePostNode(nodeId, topicId);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Success is a "code" of 0, unlike the "status" field used by the other requests here. On
     * success the next load shows new nodes and the page count is refreshed. The server message is
     * shown whatever the code; failures tell a missing network apart from a server failure.
     */
    private void deleteLivePostNode(String nodeId, String topicId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topicId", topicId);
        params.put("nodeId", nodeId);

        BbsService.post(PostsActivity.this, Urls.LIVE_POST_DELETE_NODE, sessionId, params, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                    ToastUtils.show(PostsActivity.this.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(PostsActivity.this.getApplicationContext(), "删除节点失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                JSONObject resObj;
                String resStr;
                try {
                    resStr = pcResponse.getResponse();
                    resObj = new JSONObject(resStr);
                    if (resObj.optInt("code") == 0) {
                        needRefreshLive = true;
                        gotoPageCout(currentPage);
                        getPageCount();
                    }
                    ToastUtils.show(PostsActivity.this.getApplicationContext(), resObj.optString("message"), Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    ToastUtils.show(PostsActivity.this.getApplicationContext(), "删除节点失败", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Also called by the live refresh button, so it re-reads the session id before fetching the
     * thread through normalHandler.
     */
    private void initViewsData() {
        if (AccountUtils.isLogin(getApplicationContext())) {
            sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
        }

        posts.getContent(normalHandler);

        pageNumListView.setAdapter(listViewAdapter);
    }

    /**
     * Handles the first load and explicit reloads. It takes serialId from the page metadata as
     * uuid ("0" when the key is missing, "" when no metadata was found), reports the page event
     * once, parses the metadata into posts and keeps the share image and preview text. It then
     * refreshes the praise and collect state before rendering.
     */
    private RequestCallBackHandler normalHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception e) {
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(pcResponse.getResponse());
                if (metadata != null) {
                    uuid = metadata.getInt("serialId", 0) + "";
                } else {
                    uuid = "";
                }
                if (isFromInfoCenterReply) {
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsActivity.this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page", posts.getPostUrl(), 0, new String[]{uuid}, null, null);
                        uuidSuc = true;
                    }
                } else {
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST, "page", posts.getPostUrl(), 0, new String[]{uuid}, null, null);
                        uuidSuc = true;
                    }
                }
                posts.praseArticleMetadata(pcResponse.getResponse());
                if (posts != null) {
                    firstPic = posts.getFirstPic();
                    preView = posts.getPreView();
                }
                updateSupportState(); //点赞状态
                updateCollectState(); //收藏状态
                onRequestListener.onSuccess(pcResponse.getResponse());
            } else {
                onRequestListener.onFail();
            }
        }
    };


    /**
     * 翻页监听
     */

    private PullToPageBase.OnPageListener onPageListener1 = new PullToPageBase.OnPageListener() {
        // onPageListener1 and onPageListener2 are mirror images: each passes its own pager as the
        // current one and the other pager as the target. "down" loads the previous page, "up"
        // loads the next, and any other type only ends the pull animation.
        @Override
        public void initTitle(String type) {
            setArticleTitle(pagedWebview1, type);
        }

        @Override
        public void onPage(String type) {
            iv_toTop.setVisibility(View.GONE);
            // lastPage is saved before the page changes so onPageFinished can tell a backward
            // move.
            lastPage = currentPage;
            // 向下翻页
            if (type.equals("down")) {
                pullDownPage(pagedWebview1, pagedWebview2, previousHandler);
                // 向上翻页
            } else if (type.equals("up")) {
                pullUpPage(pagedWebview1, pagedWebview2, nextHandler);
                // 无上下翻页
            } else {
                completeWebView();
            }
        }
    };

    /**
     * Listener for the second pager, wired in initViews. It matches onPageListener1 with the pager
     * roles swapped.
     */
    private PullToPageBase.OnPageListener onPageListener2 = new PullToPageBase.OnPageListener() {
        @Override
        public void initTitle(String type) {
            setArticleTitle(pagedWebview2, type);
        }

        @Override
        public void onPage(String type) {
            iv_toTop.setVisibility(View.GONE);
            lastPage = currentPage;
            // 向下翻页
            if (type.equals("down")) {
                pullDownPage(pagedWebview2, pagedWebview1, previousHandler);
                // 向上翻页
            } else if (type.equals("up")) {
                pullUpPage(pagedWebview2, pagedWebview1, nextHandler);
                // 无上下翻页
            } else {
                completeWebView();
            }
        }
    };

    /**
     * Result of pullDownPage. On success it flips back first and then renders into the previous
     * pager. On failure it undoes the decrement (page 3 pulled to 2 returns to 3) and points
     * webView back at the pager on screen.
     */
    private RequestCallBackHandler previousHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception e) {
            currentPage++;
            currentPosition++;
            completeWebView();
            restoreShownPage();
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                posts.praseArticleMetadata(pcResponse.getResponse());
                gotoUp();
                onRequestListener.onSuccess(pcResponse.getResponse());
            } else {
                currentPage++;
                currentPosition++;
                completeWebView();
                restoreShownPage();
                onRequestListener.onFail();
            }
        }
    };

    /**
     * Result of pullUpPage. On success it renders before flipping forward, the opposite order to
     * previousHandler. On failure it undoes the increment and restores the shown pager.
     */
    private RequestCallBackHandler nextHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception e) {
            currentPage--;
            currentPosition--;
            completeWebView();
            restoreShownPage();
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                posts.praseArticleMetadata(pcResponse.getResponse());
                onRequestListener.onSuccess(pcResponse.getResponse());
                gotoNext();
            } else {
                currentPage--;
                currentPosition--;
                completeWebView();
                restoreShownPage();
                onRequestListener.onFail();
            }
        }
    };

    /**
     * 页码列表数据
     */

    private BaseAdapter listViewAdapter = new BaseAdapter() {

        // The page picker has one row per page in posts.getPageCount(), so it follows the count
        // that getPageCount last stored.
        @Override
        public int getCount() {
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
            // Rows are labelled from 1: position 0 reads "第 1 页". The row for
            // posts.getCurrentPage() - 1 gets the blue text, all others black, and the state icon
            // is hidden on every row.
            int currentViewPostion = position + 1;
            LayoutInflater inflater = getLayoutInflater();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lib_bbs_posts_page_num_pop_item, null);
            }
            LinearLayout rootItem = (LinearLayout) convertView.findViewById(R.id.page_num_item_root);
            TextView textView = (TextView) convertView.findViewById(R.id.textView);
            ImageView stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);

            textView.setText("第 " + currentViewPostion + " 页 ");

            rootItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            stateIcon.setBackgroundColor(Color.parseColor("#F5F5F5"));

            if (position == posts.getCurrentPage() - 1) {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.app_base_blue));
            } else {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }
    };

    /**
     * Returns 0 when the map is null, the key is missing or the value is not an integer: "2" gives
     * 2, "abc" gives 0, and a missing key gives 0.
     */
    private int parseItemByKey(Map<String, String> params, String key) {
        int result = 0;
        if (params != null && params.containsKey(key)) {
            String item = params.get(key);
            try {
                int num = Integer.parseInt(item);
                result = num;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * isAfterManagerRefresh is raised before dispatch and lowered again for branches that do
     * nothing, such as the "已推荐" label, so only real actions suppress the backward anchor jump.
     */
    private AdapterView.OnItemClickListener moderatedListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String clickTxt = moderatedLists.get(position);
            moderatedPopWindow.dismiss();
            isAfterManagerRefresh = true;
            if (clickTxt.equals("加精华") &&
                    (parseItemByKey(moderatedParams, "allowSettingPick1") == 2 || parseItemByKey(moderatedParams, "allowSettingPick2") == 2)) {
                isAfterManagerRefresh = false;
            } else if (clickTxt.equals("加精华")) {
                BBSPostService.addDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if (clickTxt.equals("取消精华")) {
                BBSPostService.cancelDigest(PostsActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if ("置顶帖子".equals(clickTxt) || "取消置顶".equals(clickTxt)) {
                if ("置顶帖子".equals(clickTxt)) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.ZHIDING, "event", null, 0, null, null, null);
                } else if ("取消置顶".equals(clickTxt)) {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.CANCEL_ZHIDING, "event", null, 0, null, null, null);
                }
                Bundle intent = new Bundle();
                intent.putString("fid", posts.getBbsId());
                intent.putString("tid", posts.getId());
                intent.putInt("allowTopTopic", parseItemByKey(moderatedParams, "allowTopTopic"));
                IntentUtils.startActivityForResult(PostsActivity.this, BbsPickTopSetActivity.class, intent, BBS_PICK_TOP_REQUEST);
            } else if (clickTxt.equals("推荐给编辑")) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_RECOMMEND_TOPIC, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("fid", posts.getBbsId());
                bundle.putString("tid", posts.getId());
                IntentUtils.startActivityForResult(PostsActivity.this, RecommendActivity.class, bundle, BBS_POST_RECOMMEND_REQUEST);
            } else if (clickTxt.equals("删除回复")) {
                // 删除楼层
                showReplyDeleteDialog();
            } else if (clickTxt.equals("删帖")) {
                // 删除主题帖
                BBSPostService.deletePost(PostsActivity.this, posts);
            } else if (clickTxt.equals("锁用户")) {
                // 锁用户
                if (mFloor > 0) {
                    // The event differs for a reply floor (mFloor > 0, from the manage link) and
                    // for the thread itself.
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_REPLY_LOCK_USER, "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_LOCK_USER, "event", null, 0, null, null, null);
                }
                // The user id is passed through parseItemByKey, so a non-numeric userId reaches
                // LockUserActivity as "0".
                Intent intent = new Intent(PostsActivity.this, LockUserActivity.class);
                intent.putExtra("lockFid", posts.getBbsId());
                intent.putExtra("userId", parseItemByKey(moderatedParams, "userId") + "");
                intent.putExtra("allowLockUserGlobal", parseItemByKey(moderatedParams, "allowLockUserGlobal"));
                IntentUtils.startActivity(PostsActivity.this, intent);
            } else if (clickTxt.equals("锁帖子")) {
                Intent intent = new Intent(PostsActivity.this, PostOperationActivity.class);
                Bundle bundle = new Bundle();
                // PostOperationActivity receives operationType 1 from the lock-thread item and 2
                // from the move-thread item.
                bundle.putInt("operationType", 1);
                bundle.putString("tid", posts.getId());
                intent.putExtras(bundle);
                IntentUtils.startActivity(PostsActivity.this, intent);
            } else if (clickTxt.equals("移动帖子")) {
                Intent intent = new Intent(PostsActivity.this, PostOperationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("operationType", 2);
                bundle.putString("tid", posts.getId());
                intent.putExtras(bundle);
                IntentUtils.startActivity(PostsActivity.this, intent);
            } else {
                isAfterManagerRefresh = false;
            }
        }

    };

    /**
     * The first title and listener go to setPositiveButton and the second pair to
     * setNegativeButton. The dialog is not cancelable, so only a button closes it.
     */
    private NormalDialog showNormalDialog(String message, String positiveBtnTitle,
            DialogInterface.OnClickListener positiveListener, String negativeBtnTitle,
            DialogInterface.OnClickListener negativeListener) {
        NormalDialog alertDialog = new NormalDialog.Builder(PostsActivity.this, false)
                .setMessage(message)
                .setPositiveButton(positiveBtnTitle, positiveListener)
                .setNegativeButton(negativeBtnTitle, negativeListener)
                .createDelPost();
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Builds the menu in a fixed order: digest, recommend, top, delete, lock user, lock thread,
     * move. A pick value of 1 in either key shows "加精华", and 2 in either shows "取消精华".
     * allowTopTopic 1 shows "置顶帖子", 2 shows "取消置顶", and other positive values show nothing.
     */
    private void initModeratedList(String moderatedUrl) {
        moderatedLists.clear();
        moderatedParams = URLUtils.getParams("pcaction://manage-bbs-topic", moderatedUrl.trim());

        int allowSettingPick1 = parseItemByKey(moderatedParams, "allowSettingPick1");
        int allowSettingPick2 = parseItemByKey(moderatedParams, "allowSettingPick2");

        if (allowSettingPick1 > 0 || allowSettingPick2 > 0) {
            if (allowSettingPick1 == 2 || allowSettingPick2 == 2) { // 取消加精
                moderatedLists.add("取消精华");
            } else { // 加精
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
        //置顶帖子
        int allowTopTopic = parseItemByKey(moderatedParams, "allowTopTopic");
        if (allowTopTopic > 0) {
            if (allowTopTopic == 1) {
                moderatedLists.add("置顶帖子");
            } else if (allowTopTopic == 2) {
                moderatedLists.add("取消置顶");
            }
        }
        //删除
        if (parseItemByKey(moderatedParams, "allowDeleteTopic") > 0) {
            // With delete rights, a link carrying floor > 0 offers "删除回复" for that reply; a floor
            // of 0 offers "删帖" for the whole thread.
            if (parseItemByKey(moderatedParams, "floor") > 0) {
                moderatedLists.add("删除回复");
            } else {
                moderatedLists.add("删帖");
            }
        }
        //锁用户
        if (parseItemByKey(moderatedParams, "allowLockUser") > 0) {
            moderatedLists.add("锁用户");
        }

        if (parseItemByKey(moderatedParams, "allowLockTopic") > 0) {
            moderatedLists.add("锁帖子");
        }

        if (parseItemByKey(moderatedParams, "allowMoveTopic") > 0) {
            moderatedLists.add("移动帖子");
        }
        // mFloor takes the link's floor, so a later reply delete and the lock-user event refer to
        // the floor the menu was opened for.
        mFloor = parseItemByKey(moderatedParams, "floor");
    }

    private void setModeratedData(String moderatedUrl) {
        initModeratedList(moderatedUrl);
        moderatedAdapter = new ModeratedAdapter(PostsActivity.this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedListView.setAdapter(moderatedAdapter);
        // A new adapter is built each time so the list matches this link's permissions; the popup
        // is anchored at the bottom of the root layout.
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
    }

    /**
     * The praise icon follows the server. A code of 0 with a non-zero userPraiseStatus counts as
     * praised, and any other code counts as not praised. A failed request or unparseable reply
     * keeps the previous isSupport.
     */
    private void updateSupportState() {
        posts.getPraiseStatue(new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                setSupportState(isSupport);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                JSONObject resObj;
                String response = pcResponse.getResponse();
                int userPraiseStatus = 0;
                try {
                    resObj = new JSONObject(response);
                    if (resObj.optInt("code") == 0) {
                        userPraiseStatus = resObj.optInt("userPraiseStatus");
                    } else {
                        userPraiseStatus = 0;
                    }
                    isSupport = (userPraiseStatus != 0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setSupportState(isSupport);
            }
        });
    }

    private void updateCollectState() {
        // Nothing is checked when the network state is 0. Logged-in users ask the server for a
        // favorite id, and logged-out users check the local store with type 3.
        if (NetworkUtils.getNetworkState(PostsActivity.this) != 0) {
            if (AccountUtils.isLogin(PostsActivity.this)) {
                posts.getFavoriteId(new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int i, Exception e) {

                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                        // An empty reply is stored as "-1", the value collect() reads as "not
                        // collected yet"; any other trimmed reply is kept as the favorite id.
                        String collectId = "-1";
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            collectId = pcResponse.getResponse().trim();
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
    }

    /**
     * Updates the page picker's total label; getPageCount writes the same label when a fresh count
     * arrives.
     */
    private void updateTotalPageNum() {
        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
    }

    /**
     * Wires the top bar, bottom bar, error view retry and popup behaviour. The retry reloads
     * through normalHandler, the dropdown arrow points down again on dismiss, and the jump button
     * is highlighted once the page box holds non-blank text.
     */
    private void registerListener() {
        backBtn.setOnClickListener(onClickListener);
        switchBtnContainer.setOnClickListener(onClickListener);
        mPageLayout.setOnClickListener(onClickListener);
        collectStateIcon.setOnClickListener(onClickListener);
        mSupportLayout.setOnClickListener(onClickListener);
        shareBtn.setOnClickListener(onClickListener);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                posts.getContent(normalHandler);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImg.setImageResource(R.drawable.app_gray_arrow_down_5);
            }
        });
        // 输入页码后高亮跳转按钮
        mPageEditET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = mPageEditET.getText().toString().trim().length();
                if (length > 0) {
                    mPageSkipBtn.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    mPageSkipBtn.setTextColor(Color.BLACK);
                }
            }
        });
        mInputLayout.setOnClickListener(onClickListener);
    }

    /**
     * Shows the confirmation; the second button checks the network before calling delReply, and
     * the dialog closes either way.
     */
    private void showReplyDeleteDialog() {
        showNormalDialog("是否删除该条回复?",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                            Mofang.onExtEvent(PostsActivity.this, LibConfig.BBS_POST_REPLY_DEL, "event", null, 0, null, null, null);
                            delReply();
                        } else {
                            ToastUtils.show(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT);
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Hides the to-top button whenever the page scrolls back to the very top.
     */
    BaseWebView.OnWebViewScrollListener onWebViewScrollListener = new BaseWebView.OnWebViewScrollListener() {
        @Override
        public void onScrollChanged(int scrollY) {
            if(scrollY == 0){
                iv_toTop.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Watches finger movement on the article. onScroll offers the to-top button, and onFling may
     * hand the gesture to ArticleGestureService; every other callback leaves the touch unconsumed.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
        float downY;
        float upY;

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // A downward drag (the later Y greater than the first) shows the to-top button only on
            // page 1 at position 0 of a non-live post; any other drag hides it. Returning false
            // lets the WebView scroll as usual.
            downY = e1.getY();
            upY = e2.getY();
            //向下滑动的时候
            if(upY-downY > 0){
                if(currentPosition == 0 && posts.getCurrentPage() == 1 && (!"live".equals(posts.getPostType()))){
                    iv_toTop.setVisibility(View.VISIBLE);
                }else{
                    iv_toTop.setVisibility(View.GONE);
                }
            }else {
                iv_toTop.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean eventProcessed = false;

            // Only when the saved gesture setting is on can a fling be consumed.
            if (gesture) {
                eventProcessed = ArticleGestureService.onFling(PostsActivity.this, e1, e2, velocityX, velocityY);
            }

            return eventProcessed;
        }
    };

    /**
     * Handles taps on the title bar, bottom bar and popup backgrounds, dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.switchBtnContainer) {
                // 标题下拉按钮
                if (popupWindow != null) {
                    arrowImg.setImageResource(R.drawable.app_gray_arrow_up_5);
                    popupWindow.showAsDropDown(switchBtnContainer);
                }
            } else if (id == R.id.backBtn) {
                // 返回
                PostsActivity.this.finish();
            } else if (id == R.id.information_article_collection_btn) {
                // 收藏
                collect();
            } else if (id == R.id.information_article_share_layout) {
                // 分享
                gotoShareActivity(null);
            } else if (id == R.id.pageNumPopTopLayout) {
                // 翻页POP页点击本界面
                pageNumPopWindow.dismiss();
            } else if (id == R.id.pageNumPopButtomLayout) {
                // 翻页POP页点击本界面
                pageNumPopWindow.dismiss();
            } else if (id == R.id.moderatedPopTopLayout) {
                // 管理POP页点击本界面
                moderatedPopWindow.dismiss();
            } else if (id == R.id.ll_support_layout) {
                // 点赞
                if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                    // Praise checks three things in turn: network, then login (started with
                    // BBS_LOGIN_REQUEST so the page reloads on return), then the bind state. Only
                    // after all three does it send.
                    ToastUtils.show(PostsActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
                } else {
                    if (!AccountUtils.isLogin(PostsActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", posts.getId());
                        bundle.putBoolean("support", true);
                        IntentUtils.startLoginActivityForResult(PostsActivity.this, BBS_LOGIN_REQUEST, bundle);
                    } else if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_SUPPORT, "event", null, 0, null, null, null);
                        uploadSupportData();
                    }
                }
            } else if (id == R.id.pageup_layout) {
                // 翻页
                openPageNumPop();
                Mofang.onEvent(PostsActivity.this, "bbs_topic", "翻页");
            } else if (id == R.id.confirmtbtn) {
                // 跳转页号按钮
                try {
                    // Page 0 and pages above the count are rejected with a toast. Empty or
                    // non-numeric text makes parseInt throw, and the outer catch absorbs it, so
                    // nothing happens. A valid number sets lastPage and currentPage, marks an
                    // explicit choice and loads that page.
                    String txt = mPageEditET.getText().toString().trim();
                    if (Integer.parseInt(txt) == 0 || Integer.parseInt(txt) > posts.getPageCount()) {
                        ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入", Toast.LENGTH_SHORT);
                        return;
                    }
                    int selectedPageNum = 1;
                    // 跳转页号
                    if (!"".equals(txt)) {
                        try {
                            selectedPageNum = Integer.parseInt(txt);
                            lastPage = currentPage;
                            currentPage = selectedPageNum;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    PostsActivity.this.selectedPageNum = true;
                    gotoPageCout(selectedPageNum);
                    getPageCount();
                    pageNumPopWindow.dismiss();
                    SoftInputUtils.closedSoftInput(PostsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.bbs_posts_bottom_inputlayout) {
                // 回复按钮
                if (ClassConfig.isClub) {
                    // The extras edited here are a copy; sendPost and replyIntent build their own
                    // bundle from the launch intent.
                    Mofang.onExtEvent(PostsActivity.this, ClubConfig.REPLY_MAIN_FLOOR, "event", null, 0, null, null, null);
                }
                Mofang.onEvent(PostsActivity.this, "发帖回帖数量", "发帖绑定手机");
                Bundle b = getIntent().getExtras();
                b.putInt("sendType", TYPE_REPLY_POSTS);
                b.putString("postsId", posts.getId());
                b.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
                b.putString("userId", posts.getModeratorId());
                b.putString("userName", posts.getUserName());
                b.putBoolean("isFromMyMessage", false);
                sendPost();
            } else if (id == R.id.live_post) {
                // When allowCreateLiveNode is 1, the composer opens for a new live node with type
                // code 6. Otherwise the thread is refetched with needRefreshLive set, so the
                // finished load calls showNewNode().
                if (posts.getAllowCreateLiveNode() == 1)
                    BbsUITools.startPostSendActivity(PostsActivity.this, null, posts.getBbsName(), 3, null, "【直播节点】" + posts.getTitle().replace("【以车会友】", ""), null, posts.getId(), null, null, 6);
                else {
                    needRefreshLive = true;
                    initViewsData();
                    getPageCount();
                }
            }
        }
    };

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Switches between the whole thread and the original poster's posts from page 1.
            // isRequestAll decides whether getPageCount filters by author, and the page button
            // stays disabled until the listener reports back.
            popupWindow.dismiss();
            TextView selectedTv = (TextView) v;

            CharSequence txt = selectedTv.getText();
            selectTv.setText(txt.toString());
            exceptionView.loading(true);
            mPageLayout.setClickable(false);
            // 加载全部
            if (v.getId() == R.id.see_all) {
                currentPage = 1;
                isRequestAll = true;
                posts.getContent4All();
                getPageCount();
            }

            // 只看楼主
            if (v.getId() == R.id.onlysee_owner) {
                currentPage = 1;
                isRequestAll = false;
                posts.getContent4Moderator();
                getPageCount();
            }
        }
    };

    /**
     * Ad slot key used both to embed the bottom ad in loadData and to recognise its click in
     * shouldOverrideUrlLoading.
     */
    private final static String ARTICLE_BOTTOM = "ad-in-post-bottom";

    private boolean isRequestAll = true;
    private String uuid;

    /**
     * Asks for the total size, filtered by author when only the original poster is shown, and
     * turns it into pages with ceil(totalSize / 19): 40 gives 3, 38 gives 2, 0 gives 0. Failures
     * and empty or bad replies leave the previous count.
     */
    private void getPageCount() {
        String url;
        if (isRequestAll) {
            url = UrlBuilder.url(Urls.POSTS_TOTAL).param("topicId", posts.getId()).build();
        } else {
            url = UrlBuilder.url(Urls.POSTS_TOTAL).param("authorId", posts.getModeratorId())
                    .param("topicId", posts.getId()).build();
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int i, Exception e) {
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                try {
                    if (pcResponse == null || TextUtils.isEmpty(pcResponse.getResponse())) {
                        return;
                    }
                    String result = pcResponse.getResponse();
                    JSONObject jo = new JSONObject(result);
                    int totalSize = jo.optInt("totalSize");
                    int totalPage = (int) Math.ceil(totalSize / Double.valueOf(19));
                    posts.setPageCount(totalPage);
                    mPageNumTxt.setText(currentPage + "/" + posts.getPageCount());
                    mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
                } catch (Exception e) {

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Like replyIntent, but sends TYPE_REPLY_FLOOR with the floor and pid from the tapped link.
     * When logged out, it keeps that link bundle so onResume can retry after login.
     */
    private void replyFloor(Bundle bundle) {
        Intent intent = getIntent();
        intent.setClass(this, PostsReplyActivity.class);
        Bundle b = intent.getExtras();
        b.putInt("sendType", TYPE_REPLY_FLOOR);
        b.putString("postsId", posts.getId());
        b.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
        b.putString("floorNum", bundle.getString("floor"));
        b.putString("floorId", bundle.getString("pid"));
        intent.putExtras(b);
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(PostsActivity.this, ClubConfig.REPLY_POST, "event", null, 0, null, null, null);
        }
        if (AccountUtils.isLogin(PostsActivity.this)) {
            startActivityForResult(intent, 202);
        } else {
            goReplyFloor = true;
            goReplyFloorBundle = bundle;
            IntentUtils.startLoginActivity(PostsActivity.this, null, true, b);
        }
    }

    // 发帖进度回调

    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {

        // Progress reports arrive as a percentage, for example "发表中(40%)...", and make the banner
        // visible.
        @Override
        public void onProgress(int progress) {
            sendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String topicId, String bbsId, int type) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // Types 6 and 7 are the codes this screen passes when adding or editing a live node,
            // so those successes also trigger showNewNode after the reload.
            if(type == 6 || type == 7){
                needRefreshLive = true;
            }
            gotoPageCout(currentPage);
        }

        @Override
        public void onFail(int type) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsActivity.this, LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // A failed send swaps the progress banner for the failure banner, which hides itself
            // after ten seconds.
            showSendPostFailView(true);
        }

    };

    private void sendPost() {
        // Replies need a successful load first; a locked thread shows a message instead of opening
        // the reply screen.
        if (isLoadSucess) {
            if (posts.isLock()) {
                BBSPostService.showMesDialog(PostsActivity.this, "回帖");
                return;
            }
            replyIntent();
        } else {
            ToastUtils.show(this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
        }
    }

    private RequestCallBackHandler delReplyHandler = new RequestCallBackHandler() {

        JSONObject response;

        @Override
        public void onFailure(int i, Exception e) {

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                // The JSON is parsed on the background step into the field, and onResponse reads
                // it from there; a parse error goes to onReceiveFailure.
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (response != null) {
                int status = response.optInt("status");
                String desc = response.optString("desc");
                if (status == 0) {
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                    // After a delete, refreshJump reuses mFloor from the manage link, so the
                    // reload scrolls back to where the deleted reply was. A failed delete clears
                    // mFloor instead.
                    refreshJump = true;
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    gotoPageCout(currentPage);
                    getPageCount();
                } else {
                    // 删除失败
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                    mFloor = 0;
                }
            }
        }
    };

    public void delReply() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tid", posts.getId());
        params.put("reason", "");
        // pid and fid are read back through parseItemByKey, so missing or non-numeric values are
        // sent as "0".
        params.put("pids", parseItemByKey(moderatedParams, "pid") + "");
        params.put("fid", parseItemByKey(moderatedParams, "fid") + "");
        if ("".equals(sessionId.trim()) && AccountUtils.isLogin(PostsActivity.this)) {
            sessionId = AccountUtils.getLoginAccount(PostsActivity.this).getSessionId();
        }
        BbsService.post(PostsActivity.this, Urls.BBS_DELETE_REPLY_POST, sessionId, params, delReplyHandler);
    }

    /**
     * Renders HTML into webView with the post URL as base, so relative links resolve against the
     * thread. Page 1 first passes through the bottom-ad embed and is loaded from its callback;
     * other pages load directly.
     */
    private void loadData(String data) {
        webView.syncGTHCS(PostsActivity.this, posts.getPostUrl());
        if (posts.getCurrentPage() == 1) {
            eAd.embedBottom(PostsActivity.this, data, ARTICLE_BOTTOM, null, new EmbedAd.OnEmbedAdListener() {

                @Override
                public void onEmbedAdResponse(String html) {
                    // webView is read when the ad callback fires, so the HTML goes to whichever
                    // view webView points at by then.
                    BaseWebView tempWebView = webView;
                    if (!(tempWebView instanceof WebView)) {
                        tempWebView.loadDataWithBaseURL(posts.getPostUrl(), html, "text/html", "UTF-8", posts.getPostUrl());
                    } else {
                        WebviewInstrumentation.loadDataWithBaseURL((WebView) tempWebView, posts.getPostUrl(), html, "text/html", "UTF-8", posts.getPostUrl());
                    }
                }

            });
        } else {
            BaseWebView tempWebView = webView;
            if (!(tempWebView instanceof WebView)) {
                tempWebView.loadDataWithBaseURL(posts.getPostUrl(), data, "text/html", "UTF-8", posts.getPostUrl());
            } else {
                WebviewInstrumentation.loadDataWithBaseURL((WebView) tempWebView, posts.getPostUrl(), data, "text/html", "UTF-8", posts.getPostUrl());
            }
        }

        // clickFloor is reset from 1 to 0 after a render.
        if (posts.getClickFloor() == 1) {
            posts.setClickFloor(0);
        }
    }

    private void setSupportState(boolean isSupport) {
        if (isSupport) {
            //如果已经点过赞
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.has_praised_icon));
        } else {
            //如果没点过赞
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.default_praised_icon));
        }
    }

    /**
     * Passes the current isSupport and supportHandler to SupportHelper; the handler flips
     * isSupport only when the reply has code 0.
     */
    private void uploadSupportData() {
        SupportHelper.getInstance(this).excuteSupport(this, isSupport, posts, supportHandler);
    }

    /**
     * Parses the reply on the background step. Code 0 flips isSupport, swaps the icon and updates
     * the page through uploadJs. Any other code reports failure, worded by the state before the
     * toggle: "取消失败" when it was praised, "点赞失败" when it was not.
     */
    private RequestCallBackHandler supportHandler = new RequestCallBackHandler() {

        JSONObject response;

        @Override
        public void onFailure(int i, Exception e) {

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (response != null) {
                int code = response.optInt("code");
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
    };

    /**
     * Mirrors the praise change locally. Adding raises the count by one and calls addZanPortrait
     * with the 50×50 avatar and isRz 1 for VIP accounts; removing lowers it by one and calls
     * removeZanPortrait with the user id. It reads the logged-in account, which the praise click
     * requires.
     */
    private void uploadJs() {
        int isRz = 0;
        String userId = AccountUtils.getLoginAccount(PostsActivity.this).getUserId();
        if (AccountUtils.getLoginAccount(PostsActivity.this).isVip()) {
            isRz = 1;
        }
        String avatarUrl = AccountUtils.pieceAvatarUrl(userId + "", 50, 50);
        StringBuffer sb;
        String paramStr;
        if (isSupport) {
            posts.setPraiseNum(posts.getPraiseNum() + 1);
            sb = new StringBuffer("javascript:addZanPortrait(");
            paramStr = "{ isRz:" + isRz + ", userId:\"" + userId + "\", img:\"" + avatarUrl + "\"}";
            sb.append(paramStr).append(")");
        } else {
            posts.setPraiseNum(posts.getPraiseNum() - 1);
            sb = new StringBuffer("javascript:removeZanPortrait(");
            paramStr = "{ userId: \"" + userId + "\"}";
            sb.append(paramStr).append(")");
        }
        praiseNumTv.setText(String.valueOf(posts.getPraiseNum()));
        if (!(webView instanceof WebView)) {
            webView.loadUrl(sb.toString());
        } else {
            WebviewInstrumentation.loadUrl((WebView) webView, sb.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录/注册操作
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // For request 200, the page's callback name comes back in the result and is called
            // with the session id, e.g. user-login('abc').
            String funName = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                if (!(webView instanceof WebView)) {
                    webView.loadUrl("javascript:" + funName + "('" + sessionId + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) webView, "javascript:" + funName + "('" + sessionId + "')");
                }
            }
        }
        // Request 250 is the in-page login link; a logged-in return records the time and reloads
        // the page and count.
        if (requestCode == 250 && resultCode == RESULT_OK && AccountUtils.isLogin(getApplicationContext())) {
            SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
            gotoPageCout(currentPage);
            getPageCount();
        }
        // When a delete screen reports success, this screen returns code 100 with the post id and
        // closes.
        if (requestCode == BBS_DELETE_REQUEST && resultCode == BBS_DELETE_RESULT) {
            Intent intent = new Intent();
            intent.putExtra("id", posts.getId());
            setResult(100, intent);
            PostsActivity.this.finish();
        }
        if (requestCode == BBS_PICK_TOP_REQUEST && resultCode == BBS_PICK_TOP_RESULT) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        if (requestCode == BBS_POST_RECOMMEND_REQUEST && resultCode == BBS_POST_RECOMMEND_RESULT) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        // 加精请求返回
        if (requestCode == BBS_DIGEST_REQUEST) {
            // Digest and praise-login returns reload whatever the result code, so the page
            // reflects any change made there.
            gotoPageCout(currentPage);
            getPageCount();
        }
        // BBS点赞返回
        if (requestCode == BBS_LOGIN_REQUEST) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        // Every result is also forwarded to the share and SSO handlers.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
    }

    private void collect() {
        // Unbound users go to validation, and a thread whose title has not loaded cannot be
        // collected. isCollecting blocks overlapping taps.
        if (LibEnv.hadBind == 0) {
            IntentUtils.startActivity(PostsActivity.this, BbsValidateActivity.class, null);
        } else if (TextUtils.isEmpty(posts.getTitle())) {
            if(!isLoadSucess)
                ToastUtils.show(PostsActivity.this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
        } else {
            if (!isCollecting) {
                // The update broadcast with type 3 is sent before the outcome is known.
                Intent intent = new Intent();
                intent.putExtra("type", 3);
                intent.setAction("collection_update_broadcast");
                LocalBroadcastManager.getInstance(PostsActivity.this).sendBroadcast(intent);

                isCollecting = true;
                // Logged in with a network, the server decides: a collectId of "-1" means collect,
                // and anything else is treated as a server id to cancel. Otherwise the local store
                // is toggled.
                if (AccountUtils.isLogin(getApplicationContext()) && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    if ("-1".equals(posts.getCollectId())) {
                        CollectNewService.collectPost(getApplicationContext(), posts.getId(), new CollectListener() {

                            @Override
                            public void getCollectedId(int state) {
                                // A positive state is the new favorite id and flips the icon. A
                                // state of 0 means the thread was already collected, and the icon
                                // is left unchanged.
                                if (state > 0) {
                                    posts.setCollectId(state + "");
                                    collectStateIcon.toggle();

                                    isCollecting = false;
                                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                                    ToastUtils.show(PostsActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                    Mofang.onExtEvent(PostsActivity.this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId},
                                                      null, null);

                                } else if (state == 0) {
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
                        CollectNewService.cancelCollect(getApplicationContext(), posts.getCollectId(),
                                                        new CollectListener() {

                                                            @Override
                                                            public void getCollectedId(int state) {
                                                                /**
                                                                 * 取消收藏后，需要移除本地关于当
                                                                 * 前消息的记录
                                                                 */
                                                                posts.setCollectId(state + "");
                                                                // After cancelling, the returned state replaces
                                                                // collectId, the icon flips and the local record is
                                                                // removed as well.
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
                                                                ToastUtils
                                                                        .show(PostsActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                                                            }

                                                        });
                    }
                } else {
                    // Offline or logged-out collecting only toggles the local copy (type 3), then
                    // flips the icon and clears the busy flag at once.
                    if (CollectService4Local.isCollect554(posts.getId(), 3)) {
                        // 取消收藏
                        CollectService4Local.cancelPosts554(posts.getId());
                        Mofang.onEvent(PostsActivity.this, "车系收藏统计", "帖子");
                        ToastUtils.show(PostsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                    } else {
                        CollectService4Local.collectPosts(posts);
                        Mofang.onEvent(PostsActivity.this, "车系收藏统计", "帖子");
                        Mofang.onExtEvent(this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId}, null, null);
                        ToastUtils.show(PostsActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                    }
                    collectStateIcon.toggle();
                    isCollecting = false;
                }
            }
        }
    }

    private void openPageNumPop() {
        // Opens only when there is more than one page. Above five pages the list height is fixed
        // at 224dp, so longer lists scroll inside the popup.
        if (posts.getPageCount() > 1) {
            // 翻页最大限度
            if (posts.getPageCount() > 5) {
                int convertDIP2PX = DisplayUtils.convertDIP2PX(PostsActivity.this, 224.0F);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDIP2PX);
                pageNumListView.setLayoutParams(param);
            }
            pageNumPopWindow.showAtLocation(mRootlayout, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 尝试跳转至分享页面
     *
     * @param shareUri 网页内点击的分享链接，可为null
     */
    private void gotoShareActivity(@Nullable String shareUri) {
        // Sharing needs both a title and a share URL. The image falls back to the default
        // thumbnail when the page had none, and the listener is kept in a field for onNewIntent.
        if (TextUtils.isEmpty(posts.getTitle()) || TextUtils.isEmpty(posts.getShareUrl())) {
            ToastUtils.show(PostsActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
        } else {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsActivity.this, ClubConfig.POST_SHARE, "event", null, 0, null, null, null);
            }
            String defaultThumb = Urls.DEFAULT_THUMB_URL;
            MFSnsShareContent content = new MFSnsShareContent();
            content.setTitle(posts.getTitle());
            content.setUrl(posts.getShareUrl());
            content.setWapUrl(posts.getShareUrl());
            content.setContent(posts.getTitle());

            content.setHideContent(LibEnv.APP_SHARE_FROM + posts.getShareUrl() + LibEnv.APP_DOWNLOAD_URL);
            content.setQqWeiboHideContent(posts.getShareUrl() + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL);
            if (!TextUtils.isEmpty(firstPic)) {
                content.setImage(firstPic);
            } else {
                content.setImage(defaultThumb);
            }
            content.setDescription(preView);
            // With no link, the full share panel opens. A link from the page shares straight to
            // one channel: target=wechat, moments, qq, qzone and weibo map to 1 through 5, and a
            // link with no matching target shares nothing.
            if (TextUtils.isEmpty(shareUri)) {
                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, posts.getShareUrl(), posts.getId());
                MFSnsService.shareOri(PostsActivity.this, content, new MFSnsShare(), lisenter, null, null);
            } else {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                MFSnsShareUtil.setImage(PostsActivity.this, content.getImage());

                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE, posts.getShareUrl(), posts.getId()) {

                    @Override
                    public void onSucceeded(Context arg0) {
                        ToastUtils.show(PostsActivity.this, "分享成功", 3000);
                        // Outside club mode, a successful share of a thread opened from the square
                        // by a logged-in user also reports task 176 for that topic.
                        if (!ClassConfig.isClub && isFromBBsSquare) { //非汽车圈模式下
                            if (AccountUtils.isLogin(PostsActivity.this)) { //已登录
                                DoTaskUtils.doTask(PostsActivity.this, 176, Urls.DO_TASK + "?pickTopicId=" + posts.getId(), false);
                            }
                        }
                    }

                    @Override
                    public void onWeiXinNoSupported(Context context, boolean isTimeLine) {
                        if (!isTimeLine) {
                            Toast.makeText(PostsActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        }
                    }

                };
                MFSnsShare mfSnsShare = MFSnsShareService.getMfSnsShare();
                if (shareUri.contains("target=wechat")) {
                    mfSnsShare.share(PostsActivity.this, 1, content, lisenter);
                } else if (shareUri.contains("target=moments")) {
                    mfSnsShare.share(PostsActivity.this, 2, content, lisenter);
                } else if (shareUri.contains("target=qq")) {
                    mfSnsShare.share(PostsActivity.this, 3, content, lisenter);
                } else if (shareUri.contains("target=qzone")) {
                    mfSnsShare.share(PostsActivity.this, 4, content, lisenter);
                } else if (shareUri.contains("target=weibo")) {
                    mfSnsShare.share(PostsActivity.this, 5, content, lisenter);
                }
            }
        }
    }

    /**
     * The share listener last created by gotoShareActivity; stays null until something is shared.
     */
    MFSnsShareListener lisenter;

    /**
     * Share results that come back as a new intent are passed on with the last share listener;
     * nothing happens if nothing was shared.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (lisenter != null) {
            MFSnsUtil.doResultIntent(PostsActivity.this, intent, lisenter);
        }
    }

    /**
     * Page numbers are 1-based; onRequestListener and setArticleTitle compare with this value for
     * the first page.
     */
    private final static int FIRST_PAGE = 1;

    /**
     * Sets the pull labels before a pull completes. With one page both directions read "没有了".
     * Pulling toward an earlier page on page 1, or toward a later page on the last page, also
     * reads "没有了"; otherwise "初始化中..." is shown. With a count of 0 the pull ends at once.
     */
    private void setArticleTitle(PullToPageWebView currentWebview, String type) {
        if (posts != null) {
            String title = "没有了";
            String titleLoading = "正在加载";
            String temp = "释放翻页";
            int size = posts.getPageCount();
            if (size > 0) {
                if (size == 1) {
                    currentWebview.setUpLoading(temp);
                    currentWebview.setDownLoading(temp);
                    currentWebview.setDownTitle(title);
                    currentWebview.setUpTitle(title);

                } else if (type.equals("down")) {
                    iv_toTop.setVisibility(View.GONE);
                    currentWebview.setUpLoading(titleLoading);
                    currentWebview.setDownLoading(temp);
                    if (posts.getCurrentPage() == FIRST_PAGE) {
                        currentWebview.setDownTitle(title);

                    } else {
                        currentWebview.setDownTitle("初始化中...");
                    }

                } else if (type.equals("up")) {
                    currentWebview.setUpLoading(titleLoading);
                    currentWebview.setDownLoading(temp);
                    if (posts.getCurrentPage() == size) {
                        currentWebview.setUpTitle(title);

                    } else {
                        currentWebview.setUpTitle("初始化中...");
                    }
                }
            } else {
                currentWebview.onRefreshComplete();
            }
        }
    }

    /**
     * 往下翻页(下一页)
     */
    private void pullUpPage(PullToPageWebView currentWebview, PullToPageWebView nextWebview, final RequestCallBackHandler nextHandler) {
        // Moves forward only while currentPage is below the total: with 4 pages, page 3 goes to 4,
        // and page 4 just ends the pull. The counters move and webView is repointed at the other
        // pager before the fetch; nextHandler flips or rolls back.
        if (posts != null && posts.getPageCount() > 0) {
            int pageTotal = posts.getPageCount();
            if (pageTotal == 1) {
                currentWebview.onRefreshComplete();
            } else if (currentPage <= pageTotal - 1) {
                currentPage++;
                currentPosition++;
                webView = nextWebview.getLoadableView();
                nextWebview.onRefreshComplete();
                initWebview();
                posts.setCurrentPage(currentPage);
                posts.getContent(nextHandler);
                getPageCount();
            } else {
                currentWebview.onRefreshComplete();
            }
        }
    }

    /**
     * 往前翻页(上一页)
     */
    private void pullDownPage(PullToPageWebView currentWebview, PullToPageWebView previousWebview, final RequestCallBackHandler previousHandler) {
        // The backward mirror of pullUpPage: only when currentPage > 1 does it move back one page
        // into the other pager, fetch with previousHandler and refresh the total.
        if (posts != null && posts.getPageCount() > 0) {
            int pageTotal = posts.getPageCount();
            if (pageTotal == 1) {
                currentWebview.onRefreshComplete();
            } else if (currentPage > 1) {
                currentPage--;
                currentPosition--;
                webView = previousWebview.getLoadableView();
                previousWebview.onRefreshComplete();
                initWebview();
                posts.setCurrentPage(currentPage);
                posts.getContent(previousHandler);
                getPageCount();
            } else {
                currentWebview.onRefreshComplete();
            }
        }

    }

    /**
     * Used after a failed page fetch once the counters are rolled back. It resyncs posts with
     * currentPage and points webView at the pager the flipper is actually showing.
     */
    private void restoreShownPage() {
        posts.setCurrentPage(currentPage);
        webView = ((PullToPageWebView) webviewLayout.getCurrentView()).getLoadableView();
        initWebview();
    }

    /**
     * Ends the pull animation on both pagers, since the handler cannot tell which one started it.
     */
    private void completeWebView() {
        if (pagedWebview1 != null) {
            pagedWebview1.onRefreshComplete();
        }
        if (pagedWebview2 != null) {
            pagedWebview2.onRefreshComplete();
        }
    }

    /**
     * 下一页翻页动画
     */
    private void gotoNext() {
        // Slides the next pager up into view; nextHandler calls it after the new page has been
        // handed to the listener.
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
        webviewLayout.showNext();
    }

    /**
     * 上一页翻页动画
     */
    private void gotoUp() {
        // Slides the previous pager down into view; previousHandler calls it before the page is
        // rendered.
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_out));
        webviewLayout.showPrevious();
    }

    /**
     * Content area is white while both pager frames get the light grey used by the page list.
     */
    private void initWebViewColor() {
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        pagedWebview1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (pagedWebview2 != null)
            pagedWebview2.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    /**
     * When true, the next onPageFinished calls anchor('topAnchor') and clears the flag.
     */
    private boolean needToHead; // 是否跳转到头部

    /**
     * 根据不同类型结果加载不同页码数据
     */
    private void gotoPageCout(int pageNum) {
        // Reloads in place: no pager switch, so the page renders into the current webView through
        // the listener.
        currentPage = pageNum;
        posts.getContent4PageNum(pageNum);
    }

    /**
     * Changes the send banner only when its visibility differs from the one asked for.
     */
    private void showSendProgressView(boolean isShow) {
        if (isShow) {
            if (sendPostProView.getVisibility() == View.GONE) {
                sendPostProView.setVisibility(View.VISIBLE);
            }
        } else {
            if (sendPostProView.getVisibility() == View.VISIBLE) {
                sendPostProView.setVisibility(View.GONE);
            }
        }
    }

    private void showSendPostFailView(boolean isShow) {
        // Any pending auto-hide is dropped first, so showing again restarts the 10,000 ms timer.
        // The divider appears only when the progress banner is visible too, and hiding removes
        // both.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 1000 * 10);
        } else {
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the delayed hide of the send-failure banner posted by showSendPostFailView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL: {
                    showSendPostFailView(false);
                    break;
                }
            }
        }
    };

    /**
     * Message code for that delayed hide; showSendPostFailView removes any earlier one before
     * posting a new one.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;
    /**
     * Receives reply upload events while the screen is resumed and drives the reply progress
     * banner.
     */
    @Instrumented
    public class PostReplayListener extends UploadListener{
        @Override
        public void onTotal(int total) {

        }

        @Override
        public void onProgress(int current) {
            // Shows the banner and divider on the first update, then writes the percentage, e.g.
            // "回帖中(60%)...".
            if(replyPostProView.getVisibility() == View.GONE || replyPostProView.getVisibility() == View.INVISIBLE){
                replyPostProView.setVisibility(View.VISIBLE);
                replyPostLine.setVisibility(View.VISIBLE);
            }
            replyPostProView.setText("回帖中(" + current + "%)...");
        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onSuccess(String response) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            String postId = "";
            String replyToId = "";
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = new JSONObject(response);
                    postId = object.optString("postId");
                    replyToId = object.optString("replyToId");
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                    // On a non-empty success reply, the saved "postReply" preference is cleared
                    // and the page's addComments(postId, topicId, replyToId) inserts the new reply
                    // without a reload.
                    PreferencesUtils.setPreferences(PostsActivity.this, "postReply", "postReply", "");
                    Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复帖子");
                    Mofang.onEvent(PostsActivity.this, "reply-topic-success", "回帖成功");
                    if (!(webView instanceof WebView)) {
                        webView.loadUrl("javascript:addComments(" + postId + "," + posts.getId() + "," + replyToId + ")");
                    } else {
                        WebviewInstrumentation.loadUrl((WebView) webView,
                                "javascript:addComments(" + postId + "," + posts.getId() + "," + replyToId + ")");
                    }
                    SettingSaveUtil.setCookGthcsTime(PostsActivity.this, System.currentTimeMillis());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int code, int errorCode, String msg) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            // A failure code of 1 only hides the banner. Other codes report a reason: the desc of
            // a JSON object, or the raw message otherwise.
            if (code != 1) {
                String mMessage = "";
                try {
                    if (!TextUtils.isEmpty(msg)) {
                        InternalConfigUtil.JSON_TYPE check_type = InternalConfigUtil.getJsonType(msg);
                        if (check_type == InternalConfigUtil.JSON_TYPE.JSON_OBJECT) {
                            JSONObject object = new JSONObject(msg);
                            mMessage = object.optString("desc");

                        } else {
                            mMessage = msg;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty reason is reported as "超时" plus the error code. Otherwise the code is
                // appended and the label cut to 12 characters: reason "abc" with code 500 gives
                // "abc500".
                if (TextUtils.isEmpty(mMessage)) {
                    Mofang.onEvent(PostsActivity.this, "reply-topic-fail", "超时" + errorCode);
                } else {
                    mMessage = mMessage + errorCode;
                    Mofang.onEvent(PostsActivity.this, "reply-topic-fail", mMessage.length() > 12 ? mMessage.substring(0, 12) : mMessage);
                }
            }
        }
    }
}
