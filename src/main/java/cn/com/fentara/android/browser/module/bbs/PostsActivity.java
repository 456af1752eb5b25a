/*
 * Shows one forum thread. Each page's HTML comes either from the network through `posts` or, when
 * there is no network and an unzipped copy exists, from `ReadPostsTask`, and is rendered in one of
 * two pull-to-page WebViews held in a ViewFlipper. Turning a page does several things in order: it
 * moves `currentPage`, points `webView` at the other WebView, reloads that view, and flips to it.
 * If the load fails, the matching handler undoes the page change. Every load finishes in the
 * shared `onRequestListener`, which updates the page counter, collect state and read history.
 * Links tapped inside the page are intercepted in `shouldOverrideUrlLoading` and sent to replies,
 * scoring, the moderator popup, the image viewer, car pages and other screens. Background post
 * uploads are reported through a progress strip and a failure strip.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.model.MJsonObject;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.model.ReturnInfo;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.module.bbs.moderated.LockUserActivity;
import cn.com.fentara.android.browser.module.bbs.moderated.RecommendActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.bbs.utils.SupportHelper;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.offlinedownload.ReadPostsTask;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectNewService;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.PullToPageBase;
import cn.com.fentara.android.common.widget.refreshweb.PullToPageWebView;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thread detail screen. It keeps the page number, permission flags, login session and like/collect
 * state in fields that the WebView client, popups, request handlers and activity results all read
 * and write.
 */
public class PostsActivity extends BaseFragmentActivity {
    /**
     * Send-type codes put under the "sendType" extra when opening the reply screen; only
     * `TYPE_REPLY_POSTS` and `TYPE_REPLY_FLOOR` are used here.
     */
    public static final int INVALID_TYPE = -1;
    public static final int TYPE_SNED_POSTS = 0;
    public static final int TYPE_REPLY_POSTS = 1;
    public static final int TYPE_REPLY_FLOOR = 2;
    public static final int TYPE_REPLY_COMMENT = 3;
    /**
     * Request code for the delete-topic screen. Only the matching `BBS_DELETE_RESULT` makes
     * `onActivityResult` finish this screen, returning result code 100 and the thread id.
     */
    public static final int BBS_DELETE_REQUEST = 900, BBS_DELETE_RESULT = 901;
    /**
     * Request code for the pin/unpin screen. A `BBS_PICK_TOP_RESULT` reply reloads the current
     * page so the new pinned state appears.
     */
    public static final int BBS_PICK_TOP_REQUEST = 903, BBS_PICK_TOP_RESULT = 904;
    private static final String TAG = PostsActivity.class.getSimpleName();
    /**
     * Message code posted to `mHandler` to hide the send-failure strip 10 seconds after it is
     * shown.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;
    private CustomException exceptionView;
    private FrameLayout backBtn;
    private ImageView shareBtn, arrowImg;
    private LinearLayout switchBtnContainer;
    private TextView selectTv;
    private LinearLayout popLayout;
    /**
     * The two WebViews alternate. One holds the page on screen and the other receives the next or
     * previous page, so each page turn swaps their roles.
     */
    private PullToPageWebView pagedWebview1, pagedWebview2;
    private ViewFlipper webviewLayout;
    /**
     * `popupWindow` is the all/owner-only filter dropdown, `pageNumPopWindow` is the page picker
     * and `moderatedPopWindow` is the moderator action list.
     */
    private PopupWindow popupWindow, pageNumPopWindow, moderatedPopWindow;
    private ResizeLayout mRootlayout;
    private LinearLayout pageNumPopTopLayout, pageNumPopButtomLayout, moderatedPopTopLayout;
    private ListView pageNumListView, moderatedListView;
    private ScaleAnimationImageView collectStateIcon;
    /**
     * Set to `TYPE_REPLY_FLOOR` when a floor's reply link is tapped. The reply intents carry their
     * own type constant, not this field.
     */
    private int sendType = INVALID_TYPE;
    /**
     * Read from settings in `initViews`. `onFling` passes swipes to the article gesture service
     * only while this is true.
     */
    private boolean gesture;
    private View selectTopView = null;
    /**
     * Labels of the moderator actions now offered. `moderatedListener` dispatches by comparing
     * these exact strings, so any label added in `setModeratedData` needs a matching branch there.
     */
    private List<String> moderatedLists = new ArrayList<String>();
    private ModeratedAdapter moderatedAdapter;
    /**
     * Re-entry guard for `collect()`. It is set before a collect or uncollect request and cleared
     * in every callback path, so taps made while a request is running are ignored.
     */
    private boolean isCollecting = false;
    /**
     * Counter id read from the "jsonobject" extra. When non-empty, `onCreate` parses it as an
     * integer, so a non-numeric value throws NumberFormatException there.
     */
    private String zhuantiCount = null;
    private LinearLayout mPageLayout = null;
    private TextView mPageNumTxt = null;
    private LinearLayout mSupportLayout = null;
    private TextView praiseNumTv = null;
    private ImageView supportIv = null;
    // 登录 session
    private String sessionId = "";
    // 剩余分数
    private int surplusScore = 0;
    // 是否可以获取分数
    private boolean getScore = true;
    private TextView mPageTotalCountTV = null;
    private EditText mPageEditET = null;
    private TextView mPageSkipBtn = null;
    private LinearLayout mInputLayout = null;
    /**
     * Built in `initViews` over `myGestureListener` and attached to each WebView by
     * `articleWebViewAddGesture`.
     */
    private GestureDetector gestureDetector;
    private TextView tvDigTitle;
    private TextView tvSurplusScore;
    private EditText etInputScore;
    /**
     * Score dialog of the last `addScore` call. If a new score lookup succeeds while it is still
     * showing, it is dismissed instead of a second one being opened.
     */
    private AlertDialog dialog;
    // 上一次页码
    private int lastPage = 1;
    /**
     * One-based page now shown. Pull paging changes it before the request goes out, and
     * `nextHandler`/`previousHandler` undo that change on failure, so it always names the page
     * actually shown.
     */
    private int currentPage = 1;
    /**
     * Loadable view of whichever pull-to-page WebView is active. Page turns reassign it, so later
     * `loadUrl` JavaScript calls and `loadData` go to the newly loaded page.
     */
    private BaseWebView webView;
    /**
     * True until the first successful load. That load records read history and attaches the page
     * listener to `pagedWebview1`.
     */
    private boolean isFirstLoad = true;
    /**
     * Written by `isOffLine`. When true, `onSuccess` does not push the result HTML into `webView`;
     * offline loads hand the WebView to `ReadPostsTask` instead.
     */
    private boolean offLine = false;
    /**
     * Whether the most recent load succeeded. Replying and collecting are refused with a failure
     * toast while it is false.
     */
    private boolean isLoadSucess = false;
    /**
     * Value of the page metadata "serialId" as a string. It is "0" when the metadata lacks it and
     * "" when no metadata was parsed. It is sent with the page analytics event.
     */
    private String uuid;
    /**
     * Inserts the bottom ad into page 1 HTML in `loadData` and recognises that ad's click URL in
     * `shouldOverrideUrlLoading`.
     */
    private EmbedAd eAd = new EmbedAd();
    private String firstPic = "";// 分享图片地址
    private String preView = "";// 分享文字内容
    /**
     * Set after `normalHandler` sends the first page analytics event. From then on, `onResume`
     * repeats the event with the same `uuid`.
     */
    private boolean uuidSuc;
    /**
     * Set when an http(s) link ending in ".apk" is tapped. The next `onResume` clears it and
     * reloads the thread URL into `webView`.
     */
    private boolean isToApk;
    /**
     * Progress and failure strips for a post being uploaded in the background; `sendPostLine`
     * separates them when both are visible.
     */
    private TextView sendPostProView, sendPostFailView;
    private View sendPostLine;
    // 是否有删帖的权限 1表示可以 0表示不可以
    private int allowDeleteTopic = 0;
    // 是否有锁用户的权限 1表示可以 0表示不可以
    private int allowLockUser = 0;
    // 是否有推荐给编辑的权限 1表示可以 0表示不可以
    private int allowRecommendTopic = 0;
    // 是否有加精的权限 1表示可以 0表示不可以 取消加精都算有加精权限
    private int allowSettingPick1 = 0;
    // 是否有加精的权限 1表示可以 0表示不可以 取消加精都算有加精权限
    private int allowSettingPick2 = 0;
    // 是否有置顶的权限 1表示可以 0表示不可以
    private int allowTopTopic = 0;
    // 要锁的用户楼号
    private int mFloor = 0;
    // 要锁的用户ID
    private int userId = 0;
    /**
     * Global-lock permission parsed from the manage URL and passed unchanged to the lock-user
     * screen.
     */
    private int allowLockUserGlobal = 0;
    /**
     * Set after a reply is deleted. The reload's `onPageFinished` then scrolls to anchor p(mFloor
     * + 1), clears this flag and resets `mFloor`.
     */
    private boolean refreshJump = false;
    //是否需要跳转到最佳答案
    private boolean refreshAdopt = false;
    /**
     * Reply id and forum id taken from the `pid=` and `fid=` parameters of the manage URL.
     * `delReply` sends them as "pids" and "fid".
     */
    private int delPid = 0, delFid = 0;// 删除回复需要的pid fid
    /**
     * Set by `isOffLine` to the unzipped folder for the thread id, or "" when that folder is
     * missing. Passed to the image viewer for local pictures.
     */
    private String postsRootDir;// 本地帖子根目录
    /**
     * Turns the filter arrow back to "down" (night or day drawable) however the dropdown closes.
     * The switch button's click turns it "up".
     */
    private PopupWindow.OnDismissListener selectPopDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            if (Env.isNightMode) {
                arrowImg.setImageResource(R.drawable.app_gray_arrow_down_night_5);
            } else {
                arrowImg.setImageResource(R.drawable.app_gray_arrow_down_5);
            }
        }
    };

    /**
     * Shared completion for every page load. `Posts` calls it directly, and `normalHandler`,
     * `previousHandler` and `nextHandler` call it after their own work.
     */
    private Posts.OnRequestListener onRequestListener = new Posts.OnRequestListener() {

        @Override
        public void onSuccess(String result) {

            // Hides the loading state and re-enables the page button, which `itemsOnClick`
            // disabled while a filter reload was running.
            exceptionView.loaded();
            mPageLayout.setClickable(true);

            // Collect state and total page count are refreshed on every load, since an offline
            // load can follow an online one and the page count can change.
            updateCollectState();
            updateTotalPageNum();
            isLoadSucess = true;
            // Offline loads skip this because the HTML was already handled by `ReadPostsTask`,
            // which received the WebView.
            if (!offLine) {
                loadData(result);
            }
            if (posts != null) {
                // Shows "current/total". For example, page 2 of a 5-page thread reads "2/5".
                mPageNumTxt.setText(currentPage + "/" + posts.getPageCount());
                praiseNumTv.setText("" + posts.getPraiseNum());
            }
            // Runs once. It records the thread in read history with type 1 and an empty URL.
            // `pagedWebview1` gets its pull-page listener only here, so pulling the first WebView
            // does nothing until a load has succeeded; `pagedWebview2`'s listener is set in
            // `initViews`.
            if (isFirstLoad) {
                // 历史
                ReadHistory readHistory = new ReadHistory();
                readHistory.setReadType(1);
                if (posts != null) {
                    readHistory.setReadId(posts.getId());
                    readHistory.setReadTittl(posts.getTitle());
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
            mPageLayout.setClickable(true);
            ToastUtils.exceptionToastWithView(exceptionView, e);
        }

        @Override
        public void onFail() {
            isLoadSucess = false;
            exceptionView.loaded();
            mPageLayout.setClickable(true);
            exceptionView.showNoDataExceptionView();
        }
    };
    /**
     * Field initializers run in textual order, so `onRequestListener`, declared above, is already
     * assigned when it is passed here.
     */
    private Posts posts = new Posts(this, onRequestListener);
    private boolean isCarserilsBBS = false;
    private boolean isSupport = false;
    private boolean isFromBBsSquare = false;//是否是精选论坛跳转过来
    /**
     * Filter dropdown items. The tapped text becomes the header label, the page counter shows
     * "1/1" until `onSuccess`, and the thread reloads from page 1 for either all floors or the
     * owner only.
     */
    private OnClickListener itemsOnClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            TextView text = (TextView) v;
            selectTv.setText(text.getText().toString());
            exceptionView.loading(true);
            mPageLayout.setClickable(false);
            mPageNumTxt.setText("1/1");
            if (v.getId() == R.id.see_all) {
                currentPage = 1;
                posts.getContent4All();
            }

            if (v.getId() == R.id.onlysee_owner) {
                currentPage = 1;
                posts.getContent4Moderator();
            }
        }
    };

    /**
     * Order matters here. `initIntent` sets the thread id before `initViews`, because
     * `initWebview` syncs cookies for `posts.getPostUrl()`. `initViewsData` then starts the first
     * load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Env.isNightMode) {
            setContentView(R.layout.bbs_posts_layout_night);
        } else {
            setContentView(R.layout.bbs_posts_layout);
        }
        isToApk = false;
        uuidSuc = false;

        // Clears the shared pick flag. Another screen sets it to 1, and `onResume` reloads the
        // current page when it sees that value.
        Env.SETTING_PICK = 0;
        initIntent();
        // 初始化页面元素
        initViews();
        // 初始化页面数据
        initViewsData();

        // Extra counter for threads opened with a counter id. The value must parse as an integer.
        if (zhuantiCount != null && !"".equals(zhuantiCount)) {
            CountUtils.incCounterAsyn(Integer.valueOf(zhuantiCount).intValue());
        }
        if (isCarserilsBBS) {
            CountUtils.incCounterAsyn(Config.COUNTER_POSTS, posts.getPostUrl());
        } else {
            CountUtils.incCounterAsyn(Config.COUNTER_POSTS, posts.getPostUrl());
        }
        Mofang.onEvent(this, "帖子阅读次数");
    }

    /**
     * Back key release goes through `onBackPressed` and is consumed, so the superclass never
     * handles it.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Resumes the active WebView and analytics. It reloads the thread after an .apk link, repeats
     * the page event once a uuid has been sent, and reloads the current page when a pick change
     * was flagged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
        Mofang.onResume(PostsActivity.this, "论坛-帖子内容页");
        if (isToApk) {
            isToApk = false;
            webView.loadUrl(posts.getPostUrl());
        }
        if (uuidSuc) {
            Mofang.onExtEvent(this, Config.BBS_POST, "page", posts.getPostUrl(),
                    0, new String[]{uuid}, null, null);
        }
        if (Env.SETTING_PICK == 1) {
            Env.SETTING_PICK = 0;
            getOfflineContent(currentPage);
        }
        // 如果正在上传，根据是否还能收到上传结果的回调，做相应界面处理
        if (!BbsPostAsyncService.checkIsPosts(posts.getId(), sendPostCallback)) {
            showSendProgressView(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
        Mofang.onPause(this);
    }

    /**
     * The progress strip is hidden and the upload callback released whenever the screen leaves
     * view; `onResume` checks again on return.
     */
    @Override
    protected void onStop() {
        // 界面不可见时关闭进度信息
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    /**
     * Reads the launch extras: source flags, the notification analytics id, the counter id from
     * the parcelable JSON, and the thread id, clicked floor and floor id into `posts`.
     */
    private void initIntent() {

        Intent intent = getIntent();

        Bundle b = intent.getExtras();
        isCarserilsBBS = b.getBoolean("isCarserilsBBS");
        isFromBBsSquare = b.getBoolean("isFromBBsSquare");

        String mofangId = intent.getStringExtra("notification");
        intent.getStringExtra("push_id");
        if (!TextUtils.isEmpty(mofangId)) {
            Mofang.onNotificationClick(PostsActivity.this, mofangId);
        }// 魔方推送统计

        // "counterIdForAndroid" from this object feeds the extra counter call in `onCreate`.
        MJsonObject jsonObject = intent.getParcelableExtra("jsonobject");
        if (jsonObject != null) {
            zhuantiCount = jsonObject.getValue("counterIdForAndroid");
        }
        if (b != null) {
            posts.setId(b.getString("id"));
            posts.setClickFloor(b.getInt("clickFloor"));
            posts.setFloorId(b.getString("floorId"));

        }
    }

    /**
     * Reuses the launching intent and its extras, retargets it to the reply screen, and adds
     * thread id, title, owner id and owner name. A logged-in user gets request code 202, whose
     * result appends the new comment through JavaScript. Otherwise the login flow is started with
     * the reply screen and bundle as the next step.
     */
    private void replyIntent() {
        Intent intent = getIntent();
        intent.setClass(PostsActivity.this, PostsReplyActivity.class);
        Bundle b = intent.getExtras();
        b.putInt("sendType", TYPE_REPLY_POSTS);
        b.putString("postsId", posts.getId());
        b.putString("postsTitle", posts.getTitle());
        b.putString("userId", posts.getModeratorId());
        b.putString("userName", posts.getUserName());
        intent.putExtras(b);
        // 判断用户是否为登录状态
        if (AccountUtils.isLogin(this)) {
            startActivityForResult(intent, 202);// 回复帖子
        } else {
            IntentUtils.startLogingActivity(this, PostsReplyActivity.class, b);
        }
    }

    /**
     * Builds the two WebViews into the flipper and creates the three popups and their list and
     * click handlers. It also sets up the gesture detector, the exception view, the listeners and
     * the send-post strips. `registerListener` is called last because it uses the popup and views
     * created here.
     */
    private void initViews() {
        webviewLayout = (ViewFlipper) this.findViewById(R.id.information_article_layout);
        pagedWebview1 = new PullToPageWebView(this);
        pagedWebview2 = new PullToPageWebView(this);
        webviewLayout.addView(pagedWebview1);
        webviewLayout.addView(pagedWebview2);
        // Only the second WebView gets its page listener now; the first one gets it after the
        // first successful load.
        pagedWebview2.setOnRefreshListener(onPageListener2);
        // `webView` must point at a real view before `initWebview`, which configures `webView`,
        // not the container.
        webView = pagedWebview1.getLoadableView();
        initWebview();
        mRootlayout = (ResizeLayout) findViewById(R.id.root_layout);
        backBtn = (FrameLayout) this.findViewById(R.id.backBtn);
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
        // Filter dropdown content. Its two items share `itemsOnClick`, which tells them apart by
        // view id.
        selectTopView = getLayoutInflater().inflate(R.layout.bbs_posts_select_pop, null);
        popLayout = (LinearLayout) selectTopView.findViewById(R.id.posts_select_pop_bg);
        // 根据日夜模式加载相应资源
        View pageNumRootView;
        View moderatedRootView;
        if (Env.isNightMode) {
            popLayout.setBackgroundColor(Color.GRAY);
            pageNumRootView = getLayoutInflater().inflate(R.layout.bbs_posts_page_num_pop_night, null);
            moderatedRootView = getLayoutInflater().inflate(R.layout.bbs_posts_moderated_pop_night, null);
        } else {
            popLayout.setBackgroundColor(Color.WHITE);
            pageNumRootView = getLayoutInflater().inflate(R.layout.bbs_posts_page_num_pop, null);
            moderatedRootView = getLayoutInflater().inflate(R.layout.bbs_posts_moderated_pop, null);
        }

        TextView seeAllTxt = (TextView) selectTopView.findViewById(R.id.see_all);
        TextView onlySeeOwnr = (TextView) selectTopView.findViewById(R.id.onlysee_owner);

        seeAllTxt.setOnClickListener(itemsOnClick);
        onlySeeOwnr.setOnClickListener(itemsOnClick);

        pageNumPopTopLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopTopLayout);
        pageNumPopButtomLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopButtomLayout);

        pageNumPopTopLayout.setOnClickListener(onClickListener);
        pageNumPopButtomLayout.setOnClickListener(onClickListener);

        // 页码的相关设置
        mPageTotalCountTV = (TextView) pageNumRootView.findViewById(R.id.total_count);
        mPageEditET = (EditText) pageNumRootView.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) pageNumRootView.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(onClickListener);

        // The dropdown is as wide as the switch button container's layout width and as tall as its
        // content.
        popupWindow = new PopupWindow(selectTopView, switchBtnContainer.getLayoutParams().width,
                LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so outside touches dismiss the popup, as
        // `setOutsideTouchable` expects on older platform versions. The other two popups repeat
        // this.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        pageNumPopWindow = new PopupWindow(pageNumRootView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        pageNumPopWindow.setOutsideTouchable(true);
        pageNumPopWindow.setFocusable(true);
        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());

        moderatedPopWindow = new PopupWindow(moderatedRootView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        moderatedPopWindow.setOutsideTouchable(true);
        moderatedPopWindow.setFocusable(true);
        moderatedPopWindow.setAnimationStyle(R.style.take_pop_anim);
        moderatedPopWindow.setBackgroundDrawable(new BitmapDrawable());

        moderatedListView = (ListView) moderatedRootView.findViewById(R.id.moderatedListView);
        moderatedPopTopLayout = (LinearLayout) moderatedRootView.findViewById(R.id.moderatedPopTopLayout);

        moderatedListView.setOnItemClickListener(moderatedListener);
        moderatedPopTopLayout.setOnClickListener(onClickListener);

        pageNumListView = (ListView) pageNumRootView.findViewById(R.id.pageNumListView);

        // Night mode darkens the page list background and its one-pixel dividers.
        if (SettingSaveUtil.isNightModeState(this)) {
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#131313"));
            pageNumListView.setDivider(dw);
            pageNumListView.setBackgroundColor(Color.parseColor("#131313"));
            pageNumListView.setDividerHeight(1);
        }

        // List rows are zero-based and pages one-based, so tapping the third row (position 2)
        // loads page 3. `lastPage` is saved first so `onPageFinished` can tell a backward jump.
        pageNumListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                exceptionView.loading(true);
                lastPage = currentPage;
                getOfflineContent(position + 1);
                pageNumPopWindow.dismiss();
            }
        });
        // `myGestureListener` is a field initialized when the activity is built, before `onCreate`
        // calls this method, so it is non-null here.
        gestureDetector = new GestureDetector(myGestureListener);
        // 是否支持手势换帖
        gesture = SettingSaveUtil.getGestureStatus(this);
        exceptionView = (CustomException) this.findViewById(R.id.exceptionView);
        registerListener();
        // 发帖显示处理
        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        // Tapping the failure strip opens the draft box and hides the strip, which also cancels
        // its pending auto-hide.
        sendPostFailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(PostsActivity.this);
                // 点击草稿箱入口隐藏View
                showSendPostFailView(false);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);
    }

    /**
     * The detector's result is returned as the touch result, so a fling that the gesture service
     * handles consumes the touch.
     */
    private void articleWebViewAddGesture(WebView webview) {
        webview.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Runs for the first WebView and again each time paging switches `webView`. It syncs cookies
     * for the thread URL, applies colours, clears history, adds the gesture listener, enables
     * JavaScript, database, DOM storage, geolocation and file access, and installs the
     * link-routing client.
     */
    private void initWebview() {

        webView.syncCookie(this, posts.getPostUrl());

        initWebViewColor();

        webView.clearHistory();

        WebSettings webSettings = webView.getSettings();

        articleWebViewAddGesture(webView);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // App-private directory named "database", created by `getDir` if absent, used as the
        // WebView database path.
        String dir = getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Mixed content mode exists only from Lollipop on; here http resources inside https pages
        // are always allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logs.d(TAG, "url = " + url);
                if (url.startsWith("pcautobrowser://user-center/")) {
                    // The user id is what remains after the user-center prefix. Tapping your own
                    // id shows a refusal toast; any other id opens that user's profile.
                    final String id = url.replace("pcautobrowser://user-center/", "");
                    if (AccountUtils.isLogin(getApplicationContext())
                            && AccountUtils.getLoginAccount(getApplicationContext()).getUserId().equals(id)) {
                        ToastUtils.show(PostsActivity.this, "抱歉，不能完成该操作", Toast.LENGTH_SHORT);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", id);
                        IntentUtils.startActivity4OtherCenter(PostsActivity.this, OtherInforCenterMainActivity.class,
                                bundle);
						Mofang.onEvent(PostsActivity.this,"bbs_topic","他人主页");
                    }
                } else if (url.startsWith("pcaction://delete-firstFloor/")) {
                    deletePost();
                } else if (url.startsWith("pcaction://add-to-digest/")) {// 加精华
                    addDigest();
                } else if (url.startsWith("pcaction://add-score/")) { // 评分行为
                    if (!AccountUtils.isLogin(PostsActivity.this)) {
                        Logs.d(TAG, "not login");
                        String funName = "?callback=";
                        Intent intent = new Intent(PostsActivity.this, LoginActivity.class);
                        intent.putExtra("callback", funName);
                        startActivityForResult(intent, 200);
                    } else {
                        sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                        if (!posts.isLock()) {
                            if (getScore) {
                                getScore = false;
                                addScore(url);
                            } else {
                                ToastUtils.show(PostsActivity.this, "正在获取您所拥有的分数...", Toast.LENGTH_SHORT);
                            }
                        } else {
                            showMesDialog("评分");
                        }
                    }

                } else if (url.contains("reply")) {// 回复某楼
                    Logs.i(TAG, "shouldOverrideUrlLoading -- reply");
                    if (!posts.isLock()) {
                        sendType = TYPE_REPLY_FLOOR;
                        Bundle bundle = URLUtils.decodeUrl(url);
                        click2ReplyFloor(bundle);
                    } else {
                        showMesDialog("回复");
                    }
                } else if (url.contains("//bbs-topics/")) {// 点击跳转到论坛
                    // 格式 pcautobrowser://bbs-topics/44
                    Logs.i(TAG, "//bbs-topics/");

                    // The forum id is everything after the last slash, so the example above gives
                    // "44".
                    String bbsId = url.substring(url.lastIndexOf("/") + 1);
                    BbsUITools.startForumActivity(PostsActivity.this, bbsId, posts.getBbsName(), false, Config.BBS_POST);

                } else if (url.contains("big-photo")) {// 查看大图
                    Logs.i(TAG, "big-photo");
                    try {
                        String s = URLDecoder.decode(url, "UTF-8");
                        gotoBigImage(s);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (eAd.adArticleBottomClick(url, "ad-in-post-bottom")) {// 底部广告
                    return AppUriJumpUtils.dispatchByUrl(PostsActivity.this, null, eAd.getArticleBottomUrl());
                } else if (url.contains("pcautobrowser://praiseUserList")) {// 点赞
                    Mofang.onExtEvent(PostsActivity.this, Config.POST_SUPPORT_USER,
                            "page", posts.getPostUrl(), 0, null, null, null);
                    String dynaInfoId = url.substring(url.lastIndexOf("=") + 1);
                    if (!TextUtils.isEmpty(posts.getId()) && !"".equals(dynaInfoId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", posts.getId());
                        bundle.putString("dynaInfoId", dynaInfoId);
                        IntentUtils.startActivity(PostsActivity.this, PraiseCoolActivity.class, bundle);
                    }

                } else if (url.contains("pcautobrowser://serial/")) {// 跳转车系页
                    Mofang.onExtEvent(PostsActivity.this, Config.POST_SERIAL,
                            "event", null, 0, null, null, null);
                    String carSerialId = url.substring(url.indexOf("serial/") + "serial/".length());
                    Bundle bundle = new Bundle();
                    bundle.putString("id", carSerialId);
                    IntentUtils.startActivity(PostsActivity.this, CarSerialActivity.class, bundle);
                } else if (url.contains("pcautobrowser://car-price-preference")) {
                    String carSerialId = url.substring(url.indexOf("preference/") + "preference/".length());
                    Intent intent = new Intent();
                    intent.setClass(PostsActivity.this, CarDiscountActivity.class);
                    intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
                    startActivity(intent);
                } else if (url.contains("pcautobrowser://survey")) {// 投票
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isEmpty(posts.getId())) {
                        bundle.putString(Config.KEY_TOPIC_ID, posts.getId());
                    }

                    IntentUtils.startActivity(PostsActivity.this, UserVoteActivity.class, bundle);
                } else if (url.contains("pcautobrowser://vote-successful/")) {// 投票统计
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_ARTICLE_VOTE, "event", null, 0, null, null, null);
                }
                // js调app登录
                else if (url.contains("pcautobrowser://user-login/?callback=appCallback")) {
                    String funName = "user-login";
                    Intent intent = new Intent(PostsActivity.this, LoginActivity.class);
                    intent.putExtra("callback", funName);
                    startActivityForResult(intent, 250);
                }
                // 车系询底价
                else if (url.contains("pcautobrowser://auto-ask-price")) {
                    String carSerialId = url.substring(url.indexOf("price/") + "price/".length(), url.indexOf("?"));
                    CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                    carModelParams.setCarSerialId(carSerialId).setPreUrl(posts.getPostUrl())
                            .setCls(CarModelQueryPriceActivity.class).setFrom(Config.QUERY_PRICE_SUCCESS_POST);
                    Mofang.onExtEvent(PostsActivity.this, Config.POST_ASK_PRICE,
                            "event", "", 0, null, null, null);
                    CarModelService.toCarModelQueryPriceActivity(PostsActivity.this, carModelParams,
                            "车系询底价");
                }
                // 预约试驾
                else if (url.contains("pcautobrowser://dalbelia-appoint4driving")) {
                    Mofang.onExtEvent(PostsActivity.this, Config.POST_TEST_DRIVER,
                            "event", "", 0, null, null, null);
                    String carSerialId = url.substring(url.indexOf("driving/") + "driving/".length(), url.indexOf("?"));
                    CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                    carModelParams.setCarSerialId(carSerialId).setFrom(Config.TEST_DRIVE_SUCCESS_POST)
                            .setPreUrl(posts.getPostUrl()).setNeedChooseCity(true);
                    CarModelService.toCarModelReserveDriveActivity(PostsActivity.this, carModelParams);
                }
                // 编辑帖子
                else if (url.contains("dalbelia://modify/?")) {
                    Mofang.onExtEvent(PostsActivity.this, Config.EDIT_BBS_POST,
                            "event", null, 0, null, null, null);
                    String postId = url.substring(url.indexOf("topicId=") + "topicId=".length(), url.indexOf("&fid="));
                    String bbsId = url.substring(url.indexOf("&fid=") + "&fid=".length(), url.indexOf("&pid="));
                    String floorId = url.substring(url.indexOf("&pid=") + "&pid=".length(), url.indexOf("&forumName="));
                    String s = url.substring(url.indexOf("&forumName=") + "&forumName=".length());
                    String forumName = null;
                    try {
                        forumName = URLDecoder.decode(s, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        forumName = "";
                    }

                    // An empty forum id means the edit screen cannot be opened, so a network-error
                    // toast is shown instead.
                    if (TextUtils.isEmpty(bbsId)) {
                        Toast.makeText(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    } else {
                        BbsUITools.startPostSendActivity(PostsActivity.this, bbsId, forumName, false, null,
                                postId, floorId, null, 4);
                    }
                }
                // 版主管理
                else if (url.contains("pcaction://manage-bbs-topic")) {
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_MANAGE,
                            "event", null, 0, null, null, null);
                    allowDeleteTopic = 0;
                    allowLockUser = 0;
                    allowRecommendTopic = 0;
                    allowSettingPick1 = 0;
                    allowSettingPick2 = 0;
                    allowTopTopic = 0;
                    mFloor = 0;
                    allowLockUserGlobal = 0;
                    delPid = 0;
                    delFid = 0;
                    String allowDeleteStr, allowLockStr, allowRecommendStr, allowSettingStr1, allowSettingStr2, allowTopTopicStr, floorStr, lockUserGlobalStr, pIdStr, fIdStr, userIdStr;
                    if (url.indexOf("DeleteTopic=") != -1) {
                        allowDeleteStr = url.substring(url.indexOf("DeleteTopic="));
                        allowDeleteStr = allowDeleteStr.substring("DeleteTopic=".length(),
                                allowDeleteStr.indexOf("&") != -1 ? allowDeleteStr.indexOf("&") : allowDeleteStr.length());
                        allowDeleteTopic = TextUtils.isEmpty(allowDeleteStr) ? 0 : Integer.parseInt(allowDeleteStr);
                    }

                    if (url.indexOf("LockUser=") != -1) {
                        allowLockStr = url.substring(url.indexOf("LockUser="));
                        allowLockStr = allowLockStr.substring("LockUser=".length(),
                                allowLockStr.indexOf("&") != -1 ? allowLockStr.indexOf("&") : allowLockStr.length());
                        allowLockUser = TextUtils.isEmpty(allowLockStr) ? 0 : Integer.parseInt(allowLockStr);
                    }
                    if (url.indexOf("RecommendTopic=") != -1) {
                        allowRecommendStr = url.substring(url.indexOf("RecommendTopic="));
                        allowRecommendStr = allowRecommendStr.substring("RecommendTopic=".length(),
                                allowRecommendStr.indexOf("&") != -1 ? allowRecommendStr.indexOf("&") : allowRecommendStr.length());
                        allowRecommendTopic = TextUtils.isEmpty(allowRecommendStr) ? 0 : Integer.parseInt(allowRecommendStr);
                    }
                    if (url.indexOf("SettingPick1=") != -1) {
                        allowSettingStr1 = url.substring(url.indexOf("SettingPick1="));
                        allowSettingStr1 = allowSettingStr1.substring("SettingPick1=".length(),
                                allowSettingStr1.indexOf("&") != -1 ? allowSettingStr1.indexOf("&") : allowSettingStr1.length());
                        allowSettingPick1 = TextUtils.isEmpty(allowSettingStr1) ? 0 : Integer.parseInt(allowSettingStr1);
                    }
                    if (url.indexOf("SettingPick2=") != -1) {
                        allowSettingStr2 = url.substring(url.indexOf("SettingPick2="));
                        allowSettingStr2 = allowSettingStr2.substring("SettingPick2=".length(),
                                allowSettingStr2.indexOf("&") != -1 ? allowSettingStr2.indexOf("&") : allowSettingStr2.length());
                        allowSettingPick2 = TextUtils.isEmpty(allowSettingStr2) ? 0 : Integer.parseInt(allowSettingStr2);
                    }
                    if (url.indexOf("allowTopTopic=") != -1) {
                        allowTopTopicStr = url.substring(url.indexOf("allowTopTopic="));
                        allowTopTopicStr = allowTopTopicStr.substring("allowTopTopic=".length(),
                                allowTopTopicStr.indexOf("&") != -1 ? allowTopTopicStr.indexOf("&") : allowTopTopicStr.length());
                        allowTopTopic = TextUtils.isEmpty(allowTopTopicStr) ? 0 : Integer.parseInt(allowTopTopicStr);
                    }
                    if (url.indexOf("userId=") != -1) {
                        userIdStr = url.substring(url.indexOf("userId="));
                        userIdStr = userIdStr.substring("userId=".length(),
                                userIdStr.indexOf("&") != -1 ? userIdStr.indexOf("&") : userIdStr.length());
                        userId = TextUtils.isEmpty(userIdStr) ? 0 : Integer.parseInt(userIdStr);
                    }
                    if (url.indexOf("floor=") != -1) {
                        floorStr = url.substring(url.indexOf("floor="));
                        floorStr = floorStr.substring("floor=".length(),
                                floorStr.indexOf("&") != -1 ? floorStr.indexOf("&") : floorStr.length());
                        mFloor = TextUtils.isEmpty(floorStr) ? 0 : Integer.parseInt(floorStr);
                    }
                    if (url.indexOf("allowLockUserGlobal=") != -1) {
                        lockUserGlobalStr = url.substring(url.indexOf("LockUserGlobal="));
                        lockUserGlobalStr = lockUserGlobalStr.substring("LockUserGlobal=".length(),
                                lockUserGlobalStr.indexOf("&") != -1 ? lockUserGlobalStr.indexOf("&") : lockUserGlobalStr.length());
                        allowLockUserGlobal = TextUtils.isEmpty(lockUserGlobalStr) ? 0 : Integer.parseInt(lockUserGlobalStr);
                    }
                    if (url.indexOf("pid=") != -1) {
                        pIdStr = url.substring(url.indexOf("pid="));
                        pIdStr = pIdStr.substring("pid=".length(),
                                pIdStr.indexOf("&") != -1 ? pIdStr.indexOf("&") : pIdStr.length());
                        delPid = TextUtils.isEmpty(pIdStr) ? 0 : Integer.parseInt(pIdStr);
                    }
                    if (url.indexOf("fid=") != -1) {
                        fIdStr = url.substring(url.indexOf("fid="));
                        fIdStr = fIdStr.substring("fid=".length(),
                                fIdStr.indexOf("&") != -1 ? fIdStr.indexOf("&") : fIdStr.length());
                        delFid = TextUtils.isEmpty(fIdStr) ? 0 : Integer.parseInt(fIdStr);
                    }
                    // The labels are rebuilt from the flags just parsed before the popup opens, so
                    // each open reflects the floor that was tapped.
                    setModeratedData();
                    openModeratedPop();
                } else if (url.startsWith("pcautobrowser://adopt")) {
                    //论坛最佳答案功能
                    setBestAnswer(url);
                }

                // 其他链接
                else {
                    // Any other link. An http(s) link ending in ".apk" marks a reload for
                    // `onResume`. Non-web schemes are dispatched unchanged. Web links get the
                    // app-origin parameter plus `Env.versionName` appended, with '?' when the URL
                    // has no query and '&' otherwise.
                    Logs.i(TAG, "others");
                    if (((url.startsWith("http://") || url.startsWith("https://")) && url.endsWith(".apk"))) {
                        isToApk = true;
                    }
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        return AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url);
                    } else {
                        if (!url.contains("?")) {
                            return AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url
                                    + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                        }
                        return AppUriJumpUtils.dispatchByUrl(PostsActivity.this, webView, url
                                + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                    }
                }
                return true;
            }

            // Scrolls after a load finishes. Going back a page (lastPage greater than currentPage)
            // without a pending delete jumps to the page's "anchor" element. After a reply
            // deletion it jumps to the floor after the deleted one. After adopting a best answer
            // it jumps to p2.
            public void onPageFinished(WebView view, String url) {
                if (lastPage > currentPage && !refreshJump) {// 说明点击上一页
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    sb.append("'").append("anchor'");
                    sb.append(")");
                    webView.loadUrl(sb.toString());
                }
                if (refreshJump) {
                    refreshJump = false;
                    StringBuffer sb = new StringBuffer("javascript:anchor(");
                    // Floor numbers are offset by one in anchor names: with `mFloor` 3 this runs
                    // anchor('p4').
                    sb.append("'p").append((mFloor + 1) + "'");
                    sb.append(")");
                    webView.loadUrl(sb.toString());
                    mFloor = 0;
                }
                if (refreshAdopt) {
                    refreshAdopt = false;
                    webView.loadUrl("javascript:anchor('p2')");
                }
            }
        });
    }

    /**
     * 设置最佳答案
     */
    private void setBestAnswer(String url) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
        } else {
            final String pid = url.replace("pcautobrowser://adopt?postId=", "");

            NormalDialog normalDialog = new NormalDialog.Builder(this, Env.isNightMode)
                    .setMessage("是否设为最佳答案？")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            String url = Urls.CAR_QUESTION_ADOPT;
                            Map<String, String> headers = new HashMap<String, String>();
                            if (AccountUtils.isLogin(getApplicationContext())) {
                                Account account = AccountUtils.getLoginAccount(getApplicationContext());
                                if (!TextUtils.isEmpty(account.getSessionId())) {
                                    headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
                                }
                            }

                            Map<String, String> params = new HashMap<String, String>();
                            params.put("doNotOverride", "true");
                            params.put("tid", posts.getId());
                            params.put("pid", pid);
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
                                    String text = "";
                                    int code = -1;
                                    try {
                                        // If the body is not JSON, `code` stays -1 and `text`
                                        // stays empty, so nothing reloads and no toast appears,
                                        // but the dialog is still dismissed.
                                        JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                        text = jsonObject.optString("desc");
                                        code = jsonObject.optInt("status");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (code == 0) {
                                        refreshAdopt = true;
                                        getOfflineContent(currentPage);
                                    }
                                    if (!TextUtils.isEmpty(text)) {
                                        ToastUtils.show(getApplicationContext(), text, 2000);
                                    }
                                    dialog.dismiss();
                                }
                            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
                        }
                    }).createDelPost();
            normalDialog.show();
        }
    }

    /**
     * Only flings do anything, and only when the gesture setting is on; every other callback
     * returns false or does nothing.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean flag = false;
            if (gesture) {
                flag = ArticleGestureService.onFling(PostsActivity.this, e1, e2, velocityX, velocityY);
            }
            return flag;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

    };

    /**
     * 删帖
     */
    private void deletePost() {
        Bundle bundle = new Bundle();
        bundle.putString("postId", posts.getId());
        IntentUtils.startActivityForResult(PostsActivity.this, BbsDeleteSetActivity.class, bundle, BBS_DELETE_REQUEST);
    }

    /**
     * 删除回复
     */
    public void delReply() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tid", posts.getId());
        params.put("reason", "");
        params.put("pids", delPid + "");// 回复pid
        params.put("fid", delFid + "");// 回复pid对应的fid
        if ("".equals(sessionId.trim()) && AccountUtils.isLogin(this)) {
            sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        }
        BbsService.post(this, Urls.BBS_DELETE_REPLY_POST, sessionId, params, delReplyHandler);
    }

    /**
     * The response is parsed on the background thread into the `response` field, which
     * `onResponse` then reads on the main thread. Status 0 shows the success toast, sets
     * `refreshJump` and reloads the current page so it scrolls near the removed floor. Any other
     * status shows the failure toast and clears `mFloor`.
     */
    private RequestCallBackHandler delReplyHandler = new RequestCallBackHandler() {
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
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (response != null) {
                int status = response.optInt("status");
                String desc = response.optString("desc");
                if (status == 0) {//删除成功
                    refreshJump = true;
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    //删除回复成功刷新页面
                    getOfflineContent(currentPage);
                } else {
                    CustomToastUtils.getInstance(PostsActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                    mFloor = 0;
                }
            }
        }
    };

    /**
     * 加精华
     */
    private void addDigest() {
        BbsUITools.startSetPostCreamActivity(this, allowSettingPick1, allowSettingPick2, posts.getBbsId(), posts.getId(),
                BbsCreamSetActivity.BBS_CREAM_TYPE_ADD);
    }

    /**
     * 取消加精华
     */
    private void cancelDigest() {
        BbsUITools.startSetPostCreamActivity(this, allowSettingPick1, allowSettingPick2, posts.getBbsId(), posts.getId(),
                BbsCreamSetActivity.BBS_CREAM_TYPE_CANCEL);
    }

    /**
     * Non-cancelable notice that the thread is closed, ending with the blocked action name ("回复",
     * "评分", "回帖").
     */
    private void showMesDialog(String typeMes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("抱歉,帖子已关闭,暂不能" + typeMes);
        builder.setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Score flow. It takes the floor id, prepares the submit handler and the +/-5 dialog, then
     * asks the server for the user's remaining points. The dialog opens only after that lookup
     * reports more than 0 points.
     */
    private void addScore(String url) {

        // The floor id sits between the first '=' and the first '&' of the link; a link with
        // "pid=123&..." as its first parameter gives "123".
        final String floorId = url.substring(url.indexOf("=") + 1, url.indexOf("&"));

        // Handles the score submission. A status of 0 records analytics and runs
        // gradeScore(floorId, score) in the page so the floor shows the new score. The returned
        // description, or a default error text when parsing fails, is then toasted. An empty body
        // shows nothing.
        RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    ReturnInfo info = null;
                    String msg = "返回数据出错";
                    try {
                        info = BbsService.parseGradeInfo(new JSONObject(pcResponse.getResponse()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (info != null) {
                        msg = info.getDesc();
                        if (info.getStatus() == 0) {

							Mofang.onEvent(PostsActivity.this,"bbs_topic","评分");

                            if (webView != null) {
                                int score = 0;
                                // The score is read again from the input box when the response
                                // arrives; an empty box sends 0 to the page.
                                if (!TextUtils.isEmpty(etInputScore.getText().toString())) {
                                    score = Integer.valueOf(etInputScore.getText().toString());
                                }
                                StringBuffer sb = new StringBuffer("javascript:gradeScore(");
                                sb.append(floorId).append(",").append(score).append(")");
                                webView.loadUrl(sb.toString());
                            }
                        }
                    }
                    ToastUtils.show(PostsActivity.this, msg, Toast.LENGTH_SHORT);
                }
            }
        };

        // Lookup URL for the points still available, built from forum id, thread id and floor id.
        StringBuffer getCurScoreUrl = new StringBuffer(Urls.BBS_GET_SCORE);
        getCurScoreUrl.append("fid=").append(posts.getBbsId()).append("&tid=").append(posts.getId()).append("&pid=")
                .append(floorId);

        View view = LayoutInflater.from(PostsActivity.this).inflate(R.layout.bbs_score_dialog_layout, null);
        tvDigTitle = (TextView) view.findViewById(R.id.bbs_dialog_title);
        tvSurplusScore = (TextView) view.findViewById(R.id.bbs_surplus_score);
        etInputScore = (EditText) view.findViewById(R.id.bbs_et_score);
        // Plus button adds 5, so "10" becomes "15". An empty box becomes "0", not "5". The cursor
        // is moved to the end of the new text.
        view.findViewById(R.id.bbs_ib_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowScore = 0;
                if (!TextUtils.isEmpty(etInputScore.getText().toString())) {
                    nowScore = Integer.valueOf(etInputScore.getText().toString()) + 5;
                }
                etInputScore.setText(String.valueOf(nowScore));
                etInputScore.setSelection(String.valueOf(nowScore).length());
            }
        });
        // Minus button subtracts 5 but never goes below 0: "12" becomes "7", while "3" is left
        // unchanged. An empty box becomes "0".
        view.findViewById(R.id.bbs_ib_sub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowScore = 0;
                if (!TextUtils.isEmpty(etInputScore.getText().toString())) {
                    nowScore = Integer.valueOf(etInputScore.getText().toString()) - 5;
                }
                if (nowScore >= 0) {
                    etInputScore.setText(String.valueOf(nowScore));
                    etInputScore.setSelection(String.valueOf(nowScore).length());
                }
            }
        });
        /**
         * 校验输入的分数
         */
        etInputScore.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Turns the title and input red when the value exceeds `surplusScore` and black
            // otherwise. With 20 points left, typing 25 turns red and 20 stays black. A lone "-"
            // is cleared.
            @Override
            public void afterTextChanged(Editable s) {
                String scoreString = s.toString();
                if (!TextUtils.isEmpty(scoreString)) {
                    if (!scoreString.equals("-")) {
                        int score = Integer.valueOf(scoreString);
                        if (score > surplusScore) {
                            tvDigTitle.setText("填入分数出错");
                            tvDigTitle.setTextColor(0xFFFF0000);
                            etInputScore.setTextColor(0xFFFF0000);
                        } else {
                            tvDigTitle.setText("请评分");
                            tvDigTitle.setTextColor(0xFF000000);
                            etInputScore.setTextColor(0xFF000000);
                        }
                    } else {
                        etInputScore.setText("");
                    }
                }
            }
        });


        AlertDialog.Builder dialogBuilder;
        // From Honeycomb on, night mode uses the dark holo theme; theme 0 selects the default
        // dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(this, Env.isNightMode ? AlertDialog.THEME_HOLO_DARK : 0);
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
        }
        dialogBuilder.setView(view);
        // On confirm, a non-zero score is posted as JSON with the thread, forum and floor ids and
        // message sending on. A zero or empty score only shows a toast.
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JSONObject jsonObject = new JSONObject();
                int score = 0;
                String string = etInputScore.getText().toString();
                if (!TextUtils.isEmpty(string)) {
                    score = Integer.valueOf(etInputScore.getText().toString());
                }
                if (score != 0) {
                    try {
                        jsonObject.put("tid", posts.getId());
                        jsonObject.put("fid", posts.getBbsId());
                        jsonObject.put("pids", floorId);
                        jsonObject.put("sendmsg", "true");
                        jsonObject.put("scoreName2", String.valueOf(score));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BbsService.post(PostsActivity.this, Urls.BBS_SCORE, sessionId, jsonObject, responseHandler);
                } else {
                    ToastUtils.show(PostsActivity.this, "请输入有效分数（正数）!", Toast.LENGTH_SHORT);
                }
            }
        });
        dialogBuilder.setNegativeButton("取消", null);
        // Final copy so the lookup callback below can build the dialog later.
        final AlertDialog.Builder dialogBld = dialogBuilder;

        // The background step returns the raw body string, which `onResponse` parses. A status of
        // 0 with points above 0 stores them, shows "(剩余N分)" and opens the dialog unless the
        // activity is finishing. No points or a non-zero status show a toast instead. `getScore`
        // is set back to true on both success and failure.
        BbsService.getJson(getCurScoreUrl.toString(), sessionId, PostsActivity.this, new RequestCallBackHandler() {

            @Override
            public void onFailure(int i, Exception e) {
                ToastUtils.exceptionToast(getApplicationContext(), e);
                getScore = true;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {

                return pcResponse == null || pcResponse.equals("") ? null : pcResponse.getResponse();
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject((String) o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ReturnInfo info = BbsService.parseHaveScore(jsonObject);
                if (info.getStatus() == 0) {
                    surplusScore = info.getScore();
                    if (surplusScore > 0) {
                        tvSurplusScore.setText("(剩余" + surplusScore + "分)");
                        // A score dialog still showing from an earlier lookup is closed instead of
                        // opening another one.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        } else {
                            dialog = dialogBld.create();
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        }
                    } else {
                        ToastUtils.show(PostsActivity.this, "你没有剩余贡献!", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.show(PostsActivity.this, info.getDesc(), Toast.LENGTH_SHORT);
                }

                getScore = true;
            }
        });
    }

    /**
     * Like `replyIntent`, but the type is `TYPE_REPLY_FLOOR`, and the floor number and floor id
     * come from the decoded link bundle. Request code 202 makes the result append the new comment.
     */
    private void click2ReplyFloor(Bundle bundle) {
        Logs.i(TAG, "--------click2ReplyFloor()--------");
        Intent intent = getIntent();
        intent.setClass(PostsActivity.this, PostsReplyActivity.class);
        Bundle b = intent.getExtras();
        b.putInt("sendType", TYPE_REPLY_FLOOR);
        b.putString("postsId", posts.getId());
        b.putString("postsTitle", posts.getTitle());
        b.putString("floorNum", bundle.getString("floor"));
        b.putString("floorId", bundle.getString("pid"));
        intent.putExtras(b);
        if (AccountUtils.isLogin(this)) {
            startActivityForResult(intent, 202);
        } else {
            IntentUtils.startLogingActivity(this, PostsReplyActivity.class, b);
        }
    }

    /**
     * The decoded link carries JSON with "currentIndex" and a "photos" array, which become the
     * viewer's start position and image list. Offline threads also pass the local root folder;
     * online viewing requires a network. JSON errors are only logged.
     */
    private void gotoBigImage(String url) {
        String data = url.replace("pcaction://big-photo?data=", "");

        ArrayList<String> images = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(data);
            int pos = obj.optInt("currentIndex");
            JSONArray array = obj.optJSONArray("photos");
            String image;
            for (int i = 0; i < array.length(); i++) {
                image = array.optString(i);
                images.add(image);
            }
            Bundle bundle = new Bundle();
            bundle.putString("mofang", "论坛-帖子文章插图大图模式");
            bundle.putInt("pos", pos);
            bundle.putStringArrayList("images", images);
            bundle.putString("channelAdvert", Config.COUNTER_POSTS + "");
            if (isOffLine(posts.getId())) {//本地大图查看
                bundle.putString("articleRootDir", postsRootDir);
                IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
            } else {
                if (NetworkUtils.isNetworkAvailable(this)) {//网络下大图查看
                    IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
                } else {
                    ToastUtils.show(this, "网络不给力", Toast.LENGTH_SHORT);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first load goes through the offline-aware path with the parameter "first". The page list
     * adapter is attached afterwards; it reads the page count from `posts` each time.
     */
    private void initViewsData() {

        if (AccountUtils.isLogin(getApplicationContext())) {
            sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
        }
        getOfflineContent(normalHandler, "first");
        pageNumListView.setAdapter(listViewAdapter);
    }

    /**
     * Labels are added in a fixed order: digest, recommend, pin, delete, lock. For example, pick1
     * = 2, top = 1, delete = 1 and mFloor = 0 give cancel-digest, pin and delete-topic. A pick
     * value of 2 in either slot means the thread is already a digest, and top 2 means it is
     * already pinned.
     */
    private void setModeratedData() {
        moderatedLists.clear();
        boolean recommendTopicBoolen = true;
        if (allowSettingPick1 > 0 || allowSettingPick2 > 0) {// 版主
            if (allowSettingPick1 == 2 || allowSettingPick2 == 2) {
                moderatedLists.add("取消精华");
            } else {
                moderatedLists.add("加精华");
            }
        }
        if (allowRecommendTopic > 0) {
            moderatedLists.add("推荐给编辑");
            // Recommend state passed to the adapter is false when the value is 2, the same case in
            // which the click handler ignores the recommend item.
            recommendTopicBoolen = !(allowRecommendTopic == 2 ? true : false);
        }
        if (allowTopTopic > 0) {
            if (allowTopTopic == 1) {
                moderatedLists.add("置顶帖子");
            } else if (allowTopTopic == 2) {
                moderatedLists.add("取消置顶");
            }
        }
        if (allowDeleteTopic > 0) {
            if (mFloor > 0) {
                moderatedLists.add("删除回复");
            } else {
                moderatedLists.add("删帖");
            }
        }
        if (allowLockUser > 0) {
            moderatedLists.add("锁用户");
        }
        moderatedAdapter = new ModeratedAdapter(PostsActivity.this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedAdapter.setModeratedState(recommendTopicBoolen);
        moderatedListView.setAdapter(moderatedAdapter);
    }

    /**
     * With no network and no offline copy it only toasts and leaves the icon unchanged. Logged-in
     * users see the server state, where collect id "-1" means not collected. Others see the local
     * store for type 3.
     */
    private void updateCollectState() {
        if ((NetworkUtils.getNetworkState(this) == 0) && !isOffLine(posts.getId())) {
            Toast.makeText(this, "网络未连接!", Toast.LENGTH_SHORT).show();
        } else {
            if (AccountUtils.isLogin(this)) {
                if (posts.getCollectId().equals("-1")) {
                    collectStateIcon.setCollectState(false);

                } else {
                    collectStateIcon.setCollectState(true);
                }
            } else {
                if (CollectService4Local.isCollect(posts.getId(), 3)) {
                    collectStateIcon.setCollectState(true);
                } else {
                    collectStateIcon.setCollectState(false);
                }
            }
        }
    }

    /**
     * Text shown in the page picker before the page input box.
     */
    private void updateTotalPageNum() {
        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
    }

    /**
     * Wires header, bottom bar and popup controls. Most clicks go to the shared `onClickListener`;
     * the reload button and the page input have their own listeners.
     */
    private void registerListener() {

        backBtn.setOnClickListener(onClickListener);
        // Turns the arrow up and drops the filter popup under the switch button;
        // `selectPopDismissListener` turns it back down.
        switchBtnContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (Env.isNightMode) {
                        arrowImg.setImageResource(R.drawable.app_gray_arrow_up_night_5);
                    } else {
                        arrowImg.setImageResource(R.drawable.app_gray_arrow_up_5);
                    }
                    popupWindow.showAsDropDown(switchBtnContainer);
                }

            }
        });
        popupWindow.setOnDismissListener(selectPopDismissListener);

        shareBtn.setOnClickListener(onClickListener);
        mPageLayout.setOnClickListener(onClickListener);
        collectStateIcon.setOnClickListener(onClickListener);
        mSupportLayout.setOnClickListener(onClickListener);

        // Retry from the error view always uses `posts.getContent()`, the network path, not the
        // offline-aware one.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                posts.getContent();
            }
        });

        // Highlights the jump button while the page box holds non-blank text and greys it out
        // otherwise.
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
                    if (Env.isNightMode) {
                        mPageSkipBtn.setTextColor(getResources().getColor(R.color.app_night_text_color));
                    } else {
                        mPageSkipBtn.setTextColor(Color.BLACK);
                    }
                }
            }
        });
        mInputLayout.setOnClickListener(onClickListener);
    }

    /**
     * One click handler for several views, chosen by view id.
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            int i = v.getId();
            if (i == R.id.backBtn) {
                PostsActivity.this.onBackPressed();
            }

            else if (i == R.id.information_article_collection_btn) {
                collect();
            } else if (i == R.id.information_article_share_layout) {
                gotoShareActivity();
            }

            else if (i == R.id.pageNumPopTopLayout) {
                pageNumPopWindow.dismiss();
            } else if (i == R.id.pageNumPopButtomLayout) {
                pageNumPopWindow.dismiss();
            } else if (i == R.id.exceptionView) {
                posts.getContent();
            }

            else if (i == R.id.moderatedPopTopLayout) {
                moderatedPopWindow.dismiss();
            } else if (i == R.id.ll_support_layout) {
                if (!NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                    ToastUtils.show(PostsActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin(PostsActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", posts.getId());
                    bundle.putBoolean("support", true);
                    IntentUtils.startLogingActivity(PostsActivity.this, PostsActivity.class, bundle);
                } else {
                    Mofang.onExtEvent(PostsActivity.this, Config.POST_SUPPORT,
                            "event", null, 0, null, null, null);
                    uploadSupportData();
                }
            } else if (i == R.id.pageup_layout) {
                openPageNumPop();
                Mofang.onEvent(PostsActivity.this, "bbs_topic", "翻页");
            } else if (i == R.id.confirmtbtn) {
                try {
                    String txt = mPageEditET.getText().toString().trim();
                    if (!(Integer.parseInt(txt) == 0) && !(Integer.parseInt(txt) > posts.getPageCount())) {
                        Logs.d(TAG, "点击页码跳转按钮  num = " + txt);
                        int num = 1;
                        if (!"".equals(txt)) {
                            try {
                                num = Integer.parseInt(txt);
                                // 保存上一次的页码
                                lastPage = currentPage;
                                // 当前页赋值
                                currentPage = num;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        getOfflineContent(num);
                        pageNumPopWindow.dismiss();
                        // 隐藏键盘
                        SoftInputUtils.closedSoftInput(PostsActivity.this);
                    } else {
                        ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == R.id.bbs_posts_bottom_inputlayout) {// 帖子详情底部回帖框
                Mofang.onEvent(PostsActivity.this, "发帖回帖数量", "发帖绑定手机");
                Bundle b = intent.getExtras();
                b.putInt("sendType", TYPE_REPLY_POSTS);
                b.putString("postsId", posts.getId());
                b.putString("postsTitle", posts.getTitle());
                b.putString("userId", posts.getModeratorId());
                b.putString("userName", posts.getUserName());
                b.putBoolean("isFromMyMessage", false);
                boolean bindPre = PostValidateUtils.bindPre(PostsActivity.this, PostsReplyActivity.class, b);
                if (bindPre) {
                    sendPost();
                }
            }
        }
    };

    /**
     * Swaps the like icon between the praised and default drawables.
     */
    private void setSupportState(boolean flag) {
        if (flag) {
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.has_praised_icon));
        } else {
            supportIv.setImageDrawable(getResources().getDrawable(R.drawable.default_praised_icon));
        }
    }

    /**
     * Parses the response on the background thread into `response`. A code of 0 flips `isSupport`,
     * updates the icon and patches the page through `uploadJs`. Otherwise the toast depends on the
     * state before the tap: already liked means the cancel failed.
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
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {

            if (response != null) {
                int code = response.optInt("code");
                if (code == 0) {
                    isSupport = !isSupport ? true : false;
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
     * The current `isSupport` is passed in, so the request reflects whether the thread is liked or
     * not at the time of the tap.
     */
    private void uploadSupportData() {
        SupportHelper.getInstance(this).excuteSupport(this, isSupport, posts, supportHandler);
    }

    /**
     * Runs after `isSupport` has been flipped. A new like adds 1 to the count and adds the user's
     * 50x50 avatar through addZanPortrait({isRz, userId, img}). A removed like subtracts 1 and
     * calls removeZanPortrait({userId}). The count label is updated from the new total.
     */
    private void uploadJs() {
        String userId = AccountUtils.getLoginAccount(this).getUserId();
        int isRz = AccountUtils.getLoginAccount(this).isVip() ? 1 : 0;
        String avatarUrl = AccountUtils.pieceAvatarUrl("" + userId, 50, 50);
        StringBuffer sb = null;
        if (isSupport) {
            posts.setPraiseNum(posts.getPraiseNum() + 1);
            sb = new StringBuffer("javascript:addZanPortrait(");
            String paramStr = "{ isRz:" + isRz + ", userId:\"" + userId + "\", img:\"" + avatarUrl + "\"}";
            sb.append(paramStr).append(")");
        } else {
            posts.setPraiseNum(posts.getPraiseNum() - 1);
            sb = new StringBuffer("javascript:removeZanPortrait(");
            String paramStr = "{ userId: \"" + userId + "\"}";
            sb.append(paramStr).append(")");
        }

        praiseNumTv.setText(String.valueOf(posts.getPraiseNum()));
        webView.loadUrl(sb.toString());
    }

    /**
     * Replying needs a successful load and an open thread; otherwise a toast or the closed-thread
     * dialog is shown.
     */
    private void sendPost() {
        if (isLoadSucess) {
            if (!posts.isLock()) {
                replyIntent();
            } else {
                showMesDialog("回帖");
            }
        } else {
            ToastUtils.show(this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
        }
    }

    /**
     * 200: after a score login, runs the returned callback name as a JavaScript function with the
     * new session id. 202: appends the new reply with addComments(replyId, threadId, replyToId).
     * 250: reloads the current page if login succeeded. Delete: returns the thread id with result
     * 100 and closes. Pick/top: reloads the current page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String funName = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                webView.loadUrl("javascript:" + funName + "('" + sessionId + "')");
            }
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            String replyPostId = data.getStringExtra("postId");
            String replyToId = data.getStringExtra("replyToId");
            webView.loadUrl("javascript:addComments(" + replyPostId + "," + posts.getId() + "," + replyToId + ")");
        }

        if (requestCode == 250 && resultCode == RESULT_OK) {
            if (AccountUtils.isLogin(getApplicationContext())) {
                getOfflineContent(currentPage);
            }
        }

        if (requestCode == BBS_DELETE_REQUEST && resultCode == BBS_DELETE_RESULT) {
            Intent intent = new Intent();
            intent.putExtra("id", posts.getId());
            setResult(100, intent);
            finish();
        }
        if (requestCode == BBS_PICK_TOP_REQUEST && resultCode == BBS_PICK_TOP_RESULT) {
            getOfflineContent(currentPage);
        }
    }

    /**
     * A missing title means nothing has loaded, so the action is refused. Online and logged in,
     * unbound accounts go to validation first. Otherwise collect id "-1" means collect, and
     * anything else means cancel that collect id. Offline or logged out, the local store is
     * toggled and the icon flips straight away.
     */
    private void collect() {
        if (TextUtils.isEmpty(posts.getTitle())) {
            // 第一次打开的时加载数据失败
            if (!isLoadSucess) {
                ToastUtils.show(PostsActivity.this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
            }

        } else if (!isCollecting) {
            isCollecting = true;
            if (AccountUtils.isLogin(getApplicationContext()) && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                    Intent intent = new Intent(this, PostValidateActivity.class);
                    isCollecting = false;
                    startActivityForResult(intent, 112);
                } else {
                    // 执行收藏或者取消收藏操作
                    if ("-1".equals(posts.getCollectId())) {
                        CollectNewService.collectPost(getApplicationContext(), posts.getId(), new CollectListener() {

                            @Override
                            public void getCollectedId(int s) {
                                isCollecting = false;
                                // A positive id is stored as the new collect id and flips the
                                // icon. 0 means the server already has it collected; the icon is
                                // left as it is.
                                if (s > 0) {
                                    posts.setCollectId(s + "");
                                    // 需要改变收藏成功的状态
                                    collectStateIcon.toggle();
                                    isCollecting = false;
                                    ToastUtils.show(PostsActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                } else if (s == 0) {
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
                        CollectNewService.cancelCollect(getApplicationContext(), posts.getCollectId(), new CollectListener() {

                            @Override
                            public void getCollectedId(int s) {
                                // Whatever id the cancel call returns becomes the collect id,
                                // which `updateCollectState` and the next tap compare against
                                // "-1".
                                posts.setCollectId(s + "");
                                // 需要改变收藏成功的状态
                                collectStateIcon.toggle();
                                isCollecting = false;
                                ToastUtils.show(PostsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(PostsActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }
            } else {
                if (CollectService4Local.isCollect(posts.getId(), 3)) {
                    CollectService4Local.cancelPosts(posts.getId());
                    // 统计收藏取消情况
					Mofang.onEvent(PostsActivity.this,"车系收藏统计","帖子");
                    ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);

                } else {
                    CollectService4Local.collectPosts(posts);
                    // 统计收藏情况
					Mofang.onEvent(PostsActivity.this,"车系收藏统计","帖子");
                    ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
                }
                collectStateIcon.toggle();
                isCollecting = false;
            }
        }
    }

    /**
     * 打开页码选择框
     */
    private void openPageNumPop() {
        // The picker opens only for threads with more than one page. Above 5 pages the list is
        // held at 224dp tall so it scrolls instead of filling the screen.
        if (posts.getPageCount() > 1) {
            if (posts.getPageCount() > 5) {
                int height = DisplayUtils.convertDIP2PX(this, 224.0F);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, height);
                pageNumListView.setLayoutParams(param);
            }
            pageNumPopWindow.showAtLocation(mRootlayout, Gravity.TOP, 0, 0);
        }

    }

    /**
     * Non-cancelable confirm dialog in the delete-post style; the caller's listeners decide what
     * each button does.
     */
    protected NormalDialog showNormalDialog(boolean nightMode, String message, String positiveText,
                                            DialogInterface.OnClickListener onPositiveClickListener, String negativeText,
                                            DialogInterface.OnClickListener onNegativeClickListener) {
        NormalDialog alertDialog = new NormalDialog.Builder(this, nightMode)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositiveClickListener)
                .setNegativeButton(negativeText, onNegativeClickListener)
                .createDelPost();
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shown from the bottom of the root layout, offset by the screen height, with the take-pop
     * animation.
     */
    private void openModeratedPop() {// 版主模式
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0, Env.screenHeight);
    }

    /**
     * Closes the popup, then acts on the tapped label. The add-digest and recommend items do
     * nothing when their permission value is 2.
     */
    private AdapterView.OnItemClickListener moderatedListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String str = moderatedLists.get(position);
            moderatedPopWindow.dismiss();
            if (str.equals("加精华")) {// 加精华
                if (allowSettingPick1 != 2 && allowSettingPick2 != 2) {
                    addDigest();
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_SETTING_PICK,
                            "event", null, 0, null, null, null);
                }
            } else if (str.equals("取消精华")) {
                cancelDigest();
            } else if ("置顶帖子".equals(str) || "取消置顶".equals(str)) {
                Bundle bundle = new Bundle();
                bundle.putString("fid", posts.getBbsId());
                bundle.putString("tid", posts.getId());
                bundle.putInt("allowTopTopic", allowTopTopic);
                IntentUtils.startActivityForResult(PostsActivity.this, BbsPickTopSetActivity.class, bundle, BBS_PICK_TOP_REQUEST);
            } else if (str.equals("推荐给编辑")) {
                if (allowRecommendTopic != 2) {
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_RECOMMEND_TOPIC,
                            "event", null, 0, null, null, null);
                    Intent intent = new Intent(PostsActivity.this, RecommendActivity.class);
                    intent.putExtra("fid", posts.getBbsId());
                    intent.putExtra("tid", posts.getId());
                    IntentUtils.startActivity(PostsActivity.this, intent);
                }
            } else if (str.equals("删除回复")) {
                // The button labelled cancel is passed as positive and only dismisses. The one
                // labelled confirm deletes the reply when a network is available.
                showNormalDialog(Env.isNightMode, "是否删除该条回复?", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (NetworkUtils.isNetworkAvailable(PostsActivity.this)) {
                                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_REPLY_DEL,
                                            "event", null, 0, null, null, null);
                                    delReply();
                                } else {
                                    ToastUtils.show(PostsActivity.this, "网络异常", Toast.LENGTH_SHORT);
                                }
                                dialog.dismiss();
                            }
                        });
            } else if (str.equals("删帖")) {// 删帖
                deletePost();
            } else if (str.equals("锁用户")) {// 锁用户
                // `mFloor` above 0 means the lock came from a reply floor rather than the thread,
                // which only changes the analytics event; the lock screen gets forum id, user id
                // and the global-lock flag.
                if (mFloor > 0) {
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_REPLY_LOCK_USER,
                            "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST_LOCK_USER,
                            "event", null, 0, null, null, null);
                }
                Intent intent = new Intent(PostsActivity.this, LockUserActivity.class);
                intent.putExtra("lockFid", posts.getBbsId());
                intent.putExtra("userId", userId + "");
                intent.putExtra("allowLockUserGlobal", allowLockUserGlobal);
                IntentUtils.startActivity(PostsActivity.this, intent);
            }
        }
    };

    /**
     * Sharing needs both a title and a share URL. The image is the first picture of the thread, or
     * the default thumbnail when there is none, and the description is the preview text. Threads
     * opened from the featured square use a listener that also carries the thread id.
     */
    private void gotoShareActivity() {
        if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
            // 默认图
            String defaultThumb = "https://www1.example/app/84.jpg?20150923";
            MFSnsShareContent content = new MFSnsShareContentDecoration(this);

            content.setTitle(posts.getTitle());
            content.setUrl(posts.getShareUrl());
            content.setWapUrl(posts.getShareUrl());
            content.setContent(posts.getTitle());
            content.setHideContent(" #示例客户端#" + posts.getShareUrl() + "，下载地址：http://www1.example/mobile/download.html");
            content.setQqWeiboHideContent(posts.getShareUrl() + " #示例客户端#，下载地址：http://www1.example/mobile/download.html");

            if (!TextUtils.isEmpty(firstPic)) {
                content.setImage(firstPic);
            } else {
                content.setImage(defaultThumb);
            }
            content.setDescription(preView);

            if (isFromBBsSquare) {
                MFSnsShareListener lisenter = new MFSnsShareAdapterListener("精选论坛-分享页", Config.BBS_SHARE,
                        posts.getPostUrl(), posts.getId()) {};
                MFSnsService.shareOri(this, content,
                        new MFSnsShareExceptDesc(), lisenter, null, null);
            } else {

                MFSnsShareListener lisenter = new MFSnsShareAdapterListener("论坛-分享页", Config.BBS_SHARE,
                        posts.getPostUrl()) {};
                MFSnsService.shareOri(this, content,
                        new MFSnsShareExceptDesc(), lisenter, null, null);
            }
        } else {
            ToastUtils.show(this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
        }

    }

    /**
     * Page listener of the first WebView. A "down" pull loads the previous page into the second
     * WebView, and an "up" pull loads the next page into it. `lastPage` is saved first for
     * `onPageFinished`. Any other type just ends the pull.
     */
    private PullToPageBase.OnPageListener onPageListener1 = new PullToPageBase.OnPageListener() {

        @Override
        public void initTitle(String type) {
            setArticleTitle(pagedWebview1, type);

        }

        @Override
        public void onPage(String type) {
            lastPage = currentPage;
            if (type.equals("down")) {
                pullDownPage(pagedWebview1, pagedWebview2, previousHandler);
            } else if (type.equals("up")) {
                pullUpPage(pagedWebview1, pagedWebview2, nextHandler);
            } else {
                completeWebView();
            }
        }
    };

    /**
     * Mirror of `onPageListener1` with the WebViews swapped, so paging keeps alternating between
     * the two.
     */
    private PullToPageBase.OnPageListener onPageListener2 = new PullToPageBase.OnPageListener() {

        @Override
        public void initTitle(String type) {
            setArticleTitle(pagedWebview2, type);
        }

        @Override
        public void onPage(String type) {
            lastPage = currentPage;
            if (type.equals("down")) {
                pullDownPage(pagedWebview2, pagedWebview1, previousHandler);
            } else if (type.equals("up")) {
                pullUpPage(pagedWebview2, pagedWebview1, nextHandler);
            } else {
                completeWebView();
            }
        }
    };

    /**
     * Sets the pull labels. A single-page thread shows the end-of-list title and release hint both
     * ways. A multi-page thread gets loading and release texts. A page count of 0 ends the pull
     * straight away.
     */
    private void setArticleTitle(PullToPageWebView currentWebview, String type) {
        if (posts != null) {
            String defaultTitle = "没有了";
            String defaultLoading = "正在加载";
            String tempLoading = "释放翻页";
            int pageSize = posts.getPageCount();
            if (pageSize > 0) {
                if (pageSize == 1) {
                    currentWebview.setUpLoading(tempLoading);
                    currentWebview.setDownLoading(tempLoading);
                    currentWebview.setDownTitle(defaultTitle);
                    currentWebview.setUpTitle(defaultTitle);
                } else {
                    if (type.equals("down")) {
                        currentWebview.setUpLoading(defaultLoading);
                        currentWebview.setDownLoading(tempLoading);
                    } else if (type.equals("up")) {
                        currentWebview.setUpLoading(defaultLoading);
                        currentWebview.setDownLoading(tempLoading);
                    }
                }
            } else {
                currentWebview.onRefreshComplete();
            }
        }

    }

    /**
     * Moves one page forward if there is one. With 3 pages, page 2 becomes page 3: `currentPage`
     * goes up, the other WebView becomes `webView` and is re-initialised, and the load goes out
     * with `nextHandler`. At the last page, or with one page, it only ends the pull.
     */
    private void pullUpPage(PullToPageWebView currentWebview, PullToPageWebView nextWebview, RequestCallBackHandler nextHandler) {
        if (posts != null && posts.getPageCount() > 0) {
            int pageTotal = posts.getPageCount();
            if (pageTotal == 1) {
                currentWebview.onRefreshComplete();
            } else {
                if (currentPage <= pageTotal - 1) {
                    currentPage++;
                    webView = nextWebview.getLoadableView();
                    nextWebview.onRefreshComplete();
                    initWebview();
                    posts.setCurrentPage(currentPage);
                    getOfflineContent(nextHandler);
                } else {
                    currentWebview.onRefreshComplete();
                }
            }
        }
    }

    /**
     * Mirror of `pullUpPage` going back: from page 2 to 1 it lowers `currentPage`, swaps to the
     * other WebView and loads with `previousHandler`; on page 1 it only ends the pull.
     */
    private void pullDownPage(PullToPageWebView currentWebview, PullToPageWebView previousWebview, RequestCallBackHandler previousHandler) {
        if (posts != null && posts.getPageCount() > 0) {
            int pageTotal = posts.getPageCount();
            if (pageTotal == 1) {
                currentWebview.onRefreshComplete();
            } else {
                if (currentPage > 1) {
                    currentPage--;
                    webView = previousWebview.getLoadableView();
                    previousWebview.onRefreshComplete();
                    initWebview();
                    posts.setCurrentPage(currentPage);
                    getOfflineContent(previousHandler);
                } else {
                    currentWebview.onRefreshComplete();
                }
            }
        }
    }

    /**
     * Handler for direct loads. On a non-empty body it takes the series id from the HTML metadata
     * and sends the page analytics event the first time. It also parses the thread metadata, keeps
     * the share picture and preview, and sets the like icon from the user's praise status. Then it
     * hands over to `onSuccess`. An empty body goes to `onFail()`.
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
                    // `getInt` falls back to 0, so a page without a serialId gives uuid "0".
                    uuid = metadata.getInt("serialId", 0) + "";
                } else {
                    uuid = "";
                }
                if (!uuidSuc) {
                    Mofang.onExtEvent(PostsActivity.this, Config.BBS_POST, "page",
                            posts.getPostUrl(), 0, new String[]{uuid}, null, null);
                    uuidSuc = true;
                }
                posts.praseArticleMetadata(pcResponse.getResponse());// 不是新闻的元数据
                if (null != posts) {
                    firstPic = posts.getFirstPic();

                    preView = posts.getPreView();

                }
                if (null != posts) {
                    if (posts.getUserPraiseStatus() == 0) {
                        isSupport = false;
                    } else {
                        isSupport = true;
                    }
                    setSupportState(isSupport);
                }
                onRequestListener.onSuccess(pcResponse.getResponse());
            } else {
                onRequestListener.onFail();
            }
        }
    };

    /**
     * Paired with `pullDownPage`, which already lowered `currentPage`. On failure it adds 1 back
     * and ends the pull. On success it flips to the previous view before `onSuccess` loads the
     * HTML into it.
     */
    private RequestCallBackHandler previousHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception e) {
            currentPage++;
            completeWebView();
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
                completeWebView();
                onRequestListener.onFail();
            }
        }
    };

    /**
     * Paired with `pullUpPage`, which already raised `currentPage`. On failure it subtracts 1
     * again. On success the HTML is loaded through `onSuccess` before the flipper animates
     * forward.
     */
    private RequestCallBackHandler nextHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception e) {
            currentPage--;
            completeWebView();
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
                completeWebView();
                onRequestListener.onFail();
            }
        }
    };

    /**
     * Ends the pull on both WebViews, since it is not tracked which one started it.
     */
    private void completeWebView() {
        if (null != pagedWebview1) {
            pagedWebview1.onRefreshComplete();
        }
        if (null != pagedWebview2) {
            pagedWebview2.onRefreshComplete();
        }
    }

    /**
     * The flipper has two children and `showNext`/`showPrevious` wrap around, so either call moves
     * to the other WebView; only the animation direction differs.
     */
    private void gotoNext() {
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
        webviewLayout.showNext();
    }

    private void gotoUp() {
        webviewLayout.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
        webviewLayout.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_out));
        webviewLayout.showPrevious();
    }

    /**
     * One row per page. Each item is its zero-based position, and the row for
     * `posts.getCurrentPage()` is drawn in the highlight colour.
     */
    private BaseAdapter listViewAdapter = new BaseAdapter() {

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
            // Rows are zero-based, labels one-based: position 0 shows "第 1 页".
            int pageNum = position + 1;
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.bbs_posts_page_num_pop_item, null);
            }
            LinearLayout rootItem = (LinearLayout) convertView.findViewById(R.id.page_num_item_root);
            TextView textView = (TextView) convertView.findViewById(R.id.textView);
            ImageView stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);
            textView.setText("第 " + pageNum + " 页 ");

            if (SettingSaveUtil.isNightModeState(PostsActivity.this)) {
                rootItem.setBackgroundColor(Color.parseColor("#181818"));
                textView.setBackgroundColor(Color.parseColor("#181818"));
                stateIcon.setBackgroundColor(Color.parseColor("#181818"));
            } else {
                rootItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
                textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                stateIcon.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }

            if (position == posts.getCurrentPage() - 1) {
                stateIcon.setVisibility(View.GONE);// 如果需要打开小三角图标---》View.VISIBLE
                textView.setTextColor(getResources().getColor(R.color.app_base_blue));
            } else {
                stateIcon.setVisibility(View.GONE);
                if (SettingSaveUtil.isNightModeState(PostsActivity.this)) {
                    textView.setTextColor(getResources().getColor(R.color.app_night_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
            }
            return convertView;
        }
    };

    /**
     * Only page 1 gets the bottom ad embedded. The thread URL serves as both base URL and history
     * URL, so relative links and resources resolve against it. A click floor of 1 is reset to 0
     * after this load.
     */
    private void loadData(String content) {
        String html = content;
        if (posts.getCurrentPage() == 1) {
            html = eAd.embedBottom(content, "ad-in-post-bottom", null);
        }
        webView.loadDataWithBaseURL(posts.getPostUrl(), html, "text/html", "UTF-8", posts.getPostUrl());
        if (posts.getClickFloor() == 1) {
            posts.setClickFloor(0);
        }
    }

    /**
     * 初始化webview 及页面的颜色
     */
    private void initWebViewColor() {
        if (Env.isNightMode) {
            webView.setBackgroundColor(0x00000000);
            pagedWebview1.setBackgroundColor(Color.parseColor("#111111"));
            if (null != pagedWebview2) {
                pagedWebview2.setBackgroundColor(Color.parseColor("#111111"));
            }
        } else {
            webView.setBackgroundColor(Color.WHITE);
            pagedWebview1.setBackgroundColor(Color.parseColor("#F5F5F5"));
            if (null != pagedWebview2) {
                pagedWebview2.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }
    }

    /**
     * True only when there is no network (state 0) and the unzipped folder for this id exists; it
     * also updates `offLine` and `postsRootDir`. For example, with no network, id "55" and an
     * existing folder, `postsRootDir` becomes offlineUnZip/55. With a network it returns false
     * without touching `postsRootDir`.
     */
    public boolean isOffLine(String id) {
        boolean result = false;
        if (NetworkUtils.getNetworkState(this) != 0) {
            offLine = false;
        } else {
            if (id != null && !"".equals(id)) {
                postsRootDir = CacheManager.offlineUnZip + "/" + id;
                if (new File(postsRootDir).exists()) {
                    offLine = true;
                    result = true;
                } else {
                    postsRootDir = "";
                    offLine = false;
                }
            } else {
                offLine = false;
            }
        }

        return result;
    }

    /**
     * Page-turn loads pass no extra parameter to the offline task.
     */
    private void getOfflineContent(RequestCallBackHandler handler) {
        getOfflineContent(handler, "");
    }

    /**
     * Offline, `currentPage` is set before the load because `ReadPostsTask` is given the page
     * number when it is created. Online, the page is requested by number through `posts`, and
     * `currentPage` is updated afterwards.
     */
    private void getOfflineContent(int pageNum) {
        if (isOffLine(posts.getId())) {//判断是否取本地
            currentPage = pageNum;
            getOfflineContent(normalHandler);
        } else {
            posts.getContent4PageNum(pageNum);
            currentPage = pageNum;
        }
    }

    /**
     * Offline, `ReadPostsTask` reads the local copy for `currentPage` into the current WebView and
     * reports to `handler`. Online, `posts` requests the content and reports to the same handler.
     */
    private void getOfflineContent(RequestCallBackHandler handler, String param) {
        if (isOffLine(posts.getId())) {
            ReadPostsTask readPostsTask = new ReadPostsTask(handler, exceptionView, postsRootDir, posts,
                    webView, currentPage);
            readPostsTask.execute(param);
        } else {
            posts.getContent(handler);
        }
    }

    /* =================== 发帖界面显示相关处理 start =================== */
    /* 进度显示处理 */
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

    /**
     * Upload progress shows "发表中(N%)...", for example 40 gives "发表中(40%)...". Success hides the
     * strip; failure hides it and shows the draft-box strip.
     */
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        @Override
        public void onProgress(int progress) {
            sendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String id, String title) {
            showSendProgressView(false);
        }

        @Override
        public void onFail() {
            showSendProgressView(false);
            showSendPostFailView(true);
        }
    };

    //隐藏草稿箱入口消息处理
    private Handler mHandler = new Handler() {
        // Handles the delayed `HIDE_SEND_POST_FAIL` message by hiding the failure strip; other
        // codes go to the default handler.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    showSendPostFailView(false);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    };

    /* 未处理发帖界面显示 */
    private void showSendPostFailView(boolean isShow) {
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10 * 1000);
        } else {
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }
    /* =================== 发帖界面显示相关处理 end =================== */

}
