/*
 * Displays one forum thread as HTML pages in two pull-to-page web views held by a ViewFlipper, and
 * turns the custom-scheme links that the page emits into native actions such as replying,
 * moderating, voting, sharing and opening other screens. On start, initView reads the launch
 * extras into posts and the flags, builds the views, and calls posts.getContent(normalHandler) and
 * getPageCount. normalHandler parses page metadata, refreshes the praise and collect icons, and
 * passes the HTML to onRequestListener.onSuccess, which loads it into whichever web view the
 * webView field currently points at. Paging moves webView to the other pane, reinstalls the
 * WebViewClient and flips the ViewFlipper once the response arrives. currentPage, lastPage, mFloor
 * and several one-shot flags (refreshJump, selectedPageNum, refreshAdopt, isAfterManagerRefresh,
 * needToHead, needRefreshLive) are set before a reload and read in onPageFinished to pick the
 * JavaScript anchor to scroll to.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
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

public class PostsNewActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {

    /**
     * Request and result codes for screens started from this activity; onActivityResult matches
     * each pair to decide whether to reload the current page or close this screen.
     */
    public static final int BBS_DELETE_REQUEST = 900;
    public static final int BBS_DELETE_RESULT = 901;
    public static final int BBS_DIGEST_REQUEST = 907;
    public static final int BBS_LOGIN_REQUEST = 909;
    public static final int BBS_PICK_TOP_REQUEST = 903;
    public static final int BBS_PICK_TOP_RESULT = 904;
    public static final int BBS_POST_RECOMMEND_REQUEST = 905;
    public static final int BBS_POST_RECOMMEND_RESULT = 906;
    /**
     * Reply kinds: 1 replies to the thread itself and 2 replies to a single floor. These match the
     * sendType values that replyIntent and replyFloor put into the reply screen's bundle.
     */
    public static final int TYPE_REPLY_FLOOR = 2;
    public static final int TYPE_REPLY_POSTS = 1;

    /**
     * Gets every touch on the web view through articleWebViewAddGesture and drives the to-top
     * button and the optional fling navigation.
     */
    private GestureDetector gestureDetector;
    /**
     * Read once in initViews from SettingSaveUtil. When false, onFling returns false and
     * ArticleGestureService is never called.
     */
    private boolean gesture;
    /**
     * Set to true on a successful content load and false on either failure path. The menu button,
     * sendPost and collect check it before they act, and show the reply_failure string when it is
     * false.
     */
    private boolean isLoadSucess = false;
    /**
     * Holds the two PullToPageWebView panes as its only children, so showNext and showPrevious
     * both just swap which pane is visible.
     */
    private ViewFlipper webviewLayout;

    /**
     * Always points at the loadable view of the pane that is being loaded or shown. pullUpPage and
     * pullDownPage reassign it, and every JavaScript call and HTML load in this class goes through
     * it.
     */
    private BaseWebView webView;

    private LinearLayout moderatedPopTopLayout;
    private LinearLayout bottomLayout;
    private FrameLayout backBtn;
    private ScaleAnimationImageView collectStateIcon;
    private ImageView shareBtn;
    private ImageView iv_toTop, travelMenuIv;
    private LinearLayout pageNumPopTopLayout;
    private TextView replyPostProView;
    private View replyPostLine;
    private LinearLayout pageNumPopButtomLayout;

    private TextView replyTv, praiseNumTv, commentNumTv;
    private CustomException exceptionView;
    private PopupWindow pageNumPopWindow;
    private PopupWindow moderatedPopWindow;

    /**
     * Menu titles for the moderator popup, rebuilt by both setModeratedData variants.
     * moderatedListener finds the action by comparing the clicked title with literal strings, so a
     * label added here must also get a matching branch there.
     */
    private List<String> moderatedLists = new ArrayList<String>();
    /**
     * String values keyed by permission names such as allowSettingPick1. setModeratedData() writes
     * into the existing map, while initModeratedList replaces it with the parsed link parameters.
     * Keys that only come from a link (floor, pid, fid) therefore stay until the next link-driven
     * menu replaces the map.
     */
    private Map<String, String> moderatedParams = new HashMap<String, String>();
    private ListView moderatedListView, pageNumListView;
    private ModeratedAdapter moderatedAdapter;
    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;
    private TextView tv_title, tv_desc, tv_user, tv_post_time, tv_post_name, tv_post_bbs_name;
    private ImageView iv_card_image;
    private CircularImage iv_icon;
    /**
     * 收藏
     **/
    private boolean isCollecting = false;
    private TextView sendPostProView;
    private TextView sendPostFailView;
    private View sendPostLine;
    private String mSerialId;
    private ImageView livePost;

    //点赞
    private ImageView supportIv;
    private View mSupportLayout = null;
    private TextView bbsNameTv;
    private OperationDialog operationDialog;
    //弹出框
    private ResizeLayout mRootlayout;
    private String sessionId = "";
    private TextView mPageTotalCountTV = null;
    private EditText mPageEditET = null;
    private TextView mPageSkipBtn = null;
    private LinearLayout mInputLayout = null;
    //分页
    private boolean isAfterManagerRefresh = false;
    /**
     * lastPage records currentPage just before a page change. onPageFinished jumps to the 'anchor'
     * element when lastPage is greater than currentPage. For example, pulling down from page 3
     * leaves lastPage 3 and currentPage 2, so the new page scrolls to that anchor unless another
     * flag suppresses it.
     */
    private int lastPage = 1;
    private int currentPage = 1;
    /**
     * True until the first successful load. onSuccess uses it to write the read-history entry and
     * attach onPageListener1 to pagedWebview1 exactly once.
     */
    private boolean isFirstLoad = true;

    /**
     * One-shot request to call the page's showNewNode script after the next page finishes loading.
     * It is set after a live node is deleted, after a send with type 6 or 7 succeeds, and by the
     * live refresh button, and cleared in onPageFinished.
     */
    private boolean needRefreshLive;

    /**
     * Embeds the bottom advertisement into page 1 HTML in loadData, and recognises clicks on it in
     * shouldOverrideUrlLoading.
     */
    private EmbedAd eAd = new EmbedAd();

    //分享操作
    private String firstPic = "";
    /**
     * firstPic and preView are copied from posts after each content load. gotoShareActivity uses
     * firstPic as the share image, and both share builders use preView as the description. For
     * travel threads they overwrite preView with the decorated title.
     */
    private String preView = "";

    //楼层索引
    private int mFloor = 0;
    //是否需要跳转，来自回复操作后使用
    private boolean refreshJump = false;
    //分页中跳转采纳最佳答案
    private boolean refreshAdopt = false;

    /**
     * Deferred reply requests. When the user is not logged in, replyIntent sets goReplyPost and
     * replyFloor sets goReplyFloor plus its bundle. onResume replays the reply once a login is
     * detected and clears the flag first, so the reply opens only once.
     */
    private boolean goReplyPost = false;

    private boolean goReplyFloor = false;
    private Bundle goReplyFloorBundle;

    /**
     * Set when the user picks a page from the page popup or the jump field, so that onPageFinished
     * skips the backward 'anchor' jump once. It is cleared on that same page finish.
     */
    private boolean selectedPageNum = false;
    /**
     * Page number parsed from a post-to-page link; 0 when the link carries no digits after
     * "pageNum=".
     */
    private int forPageNum = 0;

    /**
     * Central result sink for content loads. normalHandler, previousHandler and nextHandler all
     * forward to it, and the posts object is built with it.
     */
    private Posts.OnRequestListener onRequestListener = new Posts.OnRequestListener() {


        // Order matters here. The exception view is cleared and the page-count label refreshed
        // before loadData puts the HTML into webView. After that, the bottom bar and the live
        // button are set up from the fields that posts parsed from the same response.
        public void onSuccess(String html) {
            exceptionView.loaded();
            updateTotalPageNum();
            isLoadSucess = true;
            loadData(html);
            if (posts != null) {
                boolean isTravel = "travel".equals(posts.getTopicType());
                travelMenuIv.setVisibility(isTravel ? View.VISIBLE : View.GONE);
                // currentPage follows the page number that posts reports, so a page change started
                // elsewhere ends up with the value the server page declares.
                currentPage = posts.getCurrentPage();
                praiseNumTv.setVisibility(posts.getPraiseNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Counts above 999 are capped as text: 1200 shows "999+", 57 shows "57". A count
                // of 0 makes the badge INVISIBLE, which keeps its layout space.
                praiseNumTv.setText(posts.getPraiseNum() > 999 ? "999+" : String.valueOf(posts.getPraiseNum()));
                commentNumTv.setVisibility(posts.getReplyNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                commentNumTv.setText(posts.getReplyNum() > 999 ? "999+" : String.valueOf(posts.getReplyNum()));
                // The live-update button exists only on page 1 of a thread whose post type is
                // "live". Its image depends on whether this user may add live nodes, and the
                // to-top button is hidden while it shows. Other pages hide it. A page 1 that is
                // not a live thread leaves it unchanged.
                if (posts.getCurrentPage() == 1) {
                    if ("live".equals(posts.getPostType())) {//直播浏览贴
                        if (posts.getAllowCreateLiveNode() == 1) {//直播发帖人支持动态更新
                            livePost.setBackgroundResource(R.drawable.live_update_img);
                        } else {
                            livePost.setBackgroundResource(R.drawable.live_refresh_image);
                        }
                        livePost.setVisibility(View.VISIBLE);
                        iv_toTop.setVisibility(View.GONE);
                    }
                } else {
                    livePost.setVisibility(View.GONE);
                }
            }


            if (isFirstLoad) {
                ReadHistory readHistory = new ReadHistory();
                readHistory.setReadType(1);
                if (posts != null) {
                    readHistory.setReadId(posts.getId());
                    // The read-history title has the "【以车会友】" marker removed. The same replace
                    // call is used everywhere a title is shown or sent in this class.
                    readHistory.setReadTittl(posts.getTitle().replace("【以车会友】", ""));
                    readHistory.setReadUrl("");
                    ReadHistoryUtil.setReadForPosts(readHistory);
                    // pagedWebview1 gets its page listener only here, after the first successful
                    // load, whereas pagedWebview2 gets its listener in initViews.
                    pagedWebview1.setOnRefreshListener(onPageListener1);
                }
                isFirstLoad = false;
            }
        }

        // A failure with an exception shows a toast tied to the exception view. The no-argument
        // variant, used when the body is empty, shows the no-data view instead. Both mark the load
        // as failed.
        public void onFail(Exception e) {
            isLoadSucess = false;
            exceptionView.loaded();
            ToastUtils.exceptionToastWithView(exceptionView, e);
        }

        public void onFail() {
            isLoadSucess = false;
            exceptionView.loaded();
            exceptionView.showNoDataExceptionView();
        }
    };

    /**
     * posts has to be declared after onRequestListener. Java runs field initialisers in text
     * order, so placing this line earlier would hand a null listener to the Posts constructor.
     */
    private Posts posts = new Posts(this, onRequestListener);

    private boolean isFromInfoCenterReply = false; // 文章内容是否来自消息的“我的回复”
    //是否是新车评论篇
    private boolean isCarserilsBBS = false;

    /**
     * Whether the logged-in user has praised this thread. updateSupportState sets it from the
     * server, and supportHandler flips it after each successful toggle. uploadSupportData and
     * uploadJs read it to choose between adding and removing the praise.
     */
    private boolean isSupport = false;
    //来自精选论坛列表
    private boolean isFromBBsSquare = false;

    /**
     * Registered with BbsPostReplayAsyncService in onResume and released in onPause, so reply
     * upload progress only reaches this screen while it is in the foreground.
     */
    private PostReplayListener postListener = new PostReplayListener();

    /**
     * Handles only HIDE_SEND_POST_FAIL, which showSendPostFailView posts 10 seconds after it shows
     * the failure banner. Because the handler is created with the default constructor as an
     * activity field, it runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HIDE_SEND_POST_FAIL) {
                showSendPostFailView(false);
            }
        }
    };

    /**
     * Callback for the floor-delete request sent by delReply. The body is parsed on the background
     * step into the response field, and onResponse reads it on the main thread.
     */
    private RequestCallBackHandler delReplyHandler = new RequestCallBackHandler() {

        // Shared between doInBackground and onResponse of this single handler instance, so a parse
        // failure leaves whatever value an earlier response stored.
        JSONObject response;

        @Override
        public Object doInBackground(PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object data, PCResponse response) {
            if (this.response != null) {
                int status = this.response.optInt("status");
                String desc = this.response.optString("desc");
                // optInt returns 0 when "status" is missing, so a body without that key counts as
                // success here. On success, refreshJump makes the reloaded page scroll to mFloor.
                // On failure mFloor is reset to 0 so no later load jumps to it.
                if (status == 0) {
                    SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                    refreshJump = true;
                    CustomToastUtils.getInstance(PostsNewActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    gotoPageCout(currentPage);
                    getPageCount();
                } else {
                    CustomToastUtils.getInstance(PostsNewActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                    mFloor = 0;
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {

        }
    };

    @Override
    protected Integer getLayoutResID() {
        return R.layout.lib_bbs_posts_layout;
    }

    /**
     * Backs the page list in the page popup with one row per page. The count comes from
     * posts.getPageCount, which getPageCount updates from the server's total.
     */
    private BaseAdapter listViewAdapter = new BaseAdapter() {
        public int getCount() {
            return posts.getPageCount();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are zero-based but labels are one-based. Position 0 reads "第 1 页", and the row
            // whose position equals posts.getCurrentPage() - 1 is coloured blue. For example, on
            // page 3, row 2 is highlighted.
            final int popItemPosition = position + 1;

            if (convertView == null) {
                LayoutInflater vi = getLayoutInflater();
                convertView = vi.inflate(R.layout.lib_bbs_posts_page_num_pop_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.textView);
            ImageView iv = (ImageView) convertView.findViewById(R.id.state_icon);
            textView.setText("第 " + popItemPosition + " 页 ");

            // Both branches hide the state icon and differ only in text colour.
            if (position == posts.getCurrentPage() - 1) {
                iv.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.app_base_blue));
            } else {
                iv.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }
    };

    /**
     * Runs the moderator action chosen from the popup by matching its title text.
     * isAfterManagerRefresh is set first so that the page reload following the action does not
     * trigger the backward 'anchor' jump in onPageFinished.
     */
    private AdapterView.OnItemClickListener moderatedListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String title = moderatedLists.get(position);
            moderatedPopWindow.dismiss();
            isAfterManagerRefresh = true;
            // A value of 2 in either pick permission is what the menu builders treat as "already
            // digested", so adding a digest is only sent when neither value is 2.
            if (title.equals("加精华") && parseItemByKey(moderatedParams, "allowSettingPick1") != 2
                    && parseItemByKey(moderatedParams, "allowSettingPick2") != 2) {
                //加精华
                BBSPostService.addDigest(PostsNewActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if (title.equals("取消精华")) {
                //取消精华
                BBSPostService.cancelDigest(PostsNewActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"),
                        parseItemByKey(moderatedParams, "allowSettingPick2"));
            } else if ("置顶帖子".equals(title) || "取消置顶".equals(title)) {
                // Pin and unpin share one screen. Only the analytics event differs, and the
                // current allowTopTopic value goes with the request so the pick-top screen knows
                // the state. A BBS_PICK_TOP_RESULT reloads the page.
                if ("置顶帖子".equals(title)) {
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.ZHIDING, "event", null, 0, null, null, null);
                } else if ("取消置顶".equals(title)) {
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.CANCEL_ZHIDING, "event", null, 0, null, null, null);
                }
                Bundle bundle = new Bundle();
                bundle.putString("fid", posts.getBbsId());
                bundle.putString("tid", posts.getId());
                bundle.putInt("allowTopTopic", parseItemByKey(moderatedParams, "allowTopTopic"));
                IntentUtils.startActivityForResult(PostsNewActivity.this, BbsPickTopSetActivity.class, bundle, BBS_PICK_TOP_REQUEST);
            } else if (title.equals("推荐给编辑")) {
                //推荐
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_RECOMMEND_TOPIC, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("fid", posts.getBbsId());
                bundle.putString("tid", posts.getId());
                IntentUtils.startActivityForResult(PostsNewActivity.this, RecommendActivity.class, bundle, BBS_POST_RECOMMEND_REQUEST);
            } else if (title.equals("删除回复")) {
                //删楼
                showReplyDeleteDialog();
            } else if (title.equals("删帖")) {
                // 删帖
                BBSPostService.deletePost(PostsNewActivity.this, posts);

            } else if (title.equals("锁用户")) {
                //锁用户
                if (mFloor > 0) {
                    // mFloor above 0 means the menu came from a reply floor, as parsed by
                    // initModeratedList, so the reply variant of the lock-user event is reported.
                    // The target userId comes from moderatedParams.
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_REPLY_LOCK_USER, "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_LOCK_USER, "event", null, 0, null, null, null);
                }
                // parseItemByKey turns the userId into an int and then back into text, so a
                // missing or non-numeric value is sent as "0".
                Intent intent = new Intent(PostsNewActivity.this, LockUserActivity.class);
                intent.putExtra("lockFid", posts.getBbsId());
                intent.putExtra("userId", parseItemByKey(moderatedParams, "userId") + "");
                intent.putExtra("allowLockUserGlobal", parseItemByKey(moderatedParams, "allowLockUserGlobal"));
                IntentUtils.startActivity(PostsNewActivity.this, intent);
            } else if (title.equals("锁帖子")) {
                //锁帖子
                Intent intent = new Intent(PostsNewActivity.this, PostOperationActivity.class);
                Bundle bundle = new Bundle();
                // Locking and moving a thread both open PostOperationActivity and differ only in
                // operationType, 1 for locking and 2 for moving.
                bundle.putInt("operationType", 1);
                bundle.putString("tid", posts.getId());
                intent.putExtras(bundle);
                IntentUtils.startActivity(PostsNewActivity.this, intent);
            } else if (title.equals("移动帖子")) {
                //移动帖子
                Intent intent = new Intent(PostsNewActivity.this, PostOperationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("operationType", 2);
                bundle.putString("tid", posts.getId());
                intent.putExtras(bundle);
                IntentUtils.startActivity(PostsNewActivity.this, intent);
            } else {
                // Titles with no branch, such as the "已推荐" label built for already-recommended
                // threads, start no action, so the flag set above is cleared again.
                isAfterManagerRefresh = false;
            }

        }
    };

    @Override
    protected void initView() {
        super.initView();
        // From API 23 on, the layout extends under a light status bar. The flag combination needs
        // that API level for LIGHT_STATUS_BAR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Resets the two one-shot markers and the global SETTING_PICK switch. onResume reloads the
        // current page when another screen sets SETTING_PICK to 1.
        isToApk = false;
        uuidSuc = false;
        LibEnv.SETTING_PICK = 0;
        // initIntent must run first so that posts carries the thread id before initViews syncs
        // cookies for its URL, initViewsData requests the content and getPageCount builds the
        // topicId query.
        initIntent();
        initViews();
        exceptionView.loading(true);
        initViewsData();
        getPageCount();

        // The page counter uses the serial-specific post URL only for new-car review threads that
        // carry a serial id. Every other case counts posts.getPostUrlCount().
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
     * Guards onPageCount so the page-view event is sent at most once per activity.
     */
    private boolean isPageCount;

    /**
     * Sends a single page-view event whose key depends on whether the post type is "travel". It is
     * called after the first content response, when uuid has been filled from the metadata.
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
        BbsPostReplayAsyncService.setPostReplayListener(postListener);
        if (webView != null) {
            webView.onResume();
        }

        // Screens opened from the message centre's reply list report their own page name and
        // event. The normal thread view reports BBS_POST. Both need uuidSuc, which normalHandler
        // sets after the first successful response.
        if (isFromInfoCenterReply) {//来自消息中心
            Mofang.onResume(this, "我的-查看帖子单条回复页");
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page", posts.getPostUrl(), 0, !TextUtils.isEmpty(uuid) ? new String[]{uuid} : null, null, null);
            }
        } else {
            if (isPageCount) {
                onPageCount();
            }
            if (uuidSuc && ClassConfig.isClub) {
                Mofang.onExtEvent(this, LibConfig.BBS_POST, "page", posts.getPostUrl(), 0, !TextUtils.isEmpty(uuid) ? new String[]{uuid} : null, null, null);
            }
        }

        // isToApk is set when a link ending in ".apk" was handed to AppUriJumpUtils. Back on this
        // screen, the post URL is reloaded after re-syncing the GTHCS cookie.
        if (isToApk) {
            isToApk = false;
            String url = posts.getPostUrl();
            webView.syncGTHCS(PostsNewActivity.this, url);
            webView.loadUrl(url);
        }

        // Other screens request a reload of the current page through LibEnv.SETTING_PICK and
        // LibEnv.needRefresh. Each switch is cleared here so the reload happens once.
        if (LibEnv.SETTING_PICK == 1) {
            LibEnv.SETTING_PICK = 0;
            gotoPageCout(currentPage);
        }

        // Registers sendPostCallback for sends tied to this thread id. A false return means
        // nothing is pending, so the progress bar is hidden.
        if (!BbsPostAsyncService.checkIsPosts(posts.getId(), sendPostCallback)) {//检测发送帖子后是否帖子列表更新
            showSendProgressView(false);
        }

        if (LibEnv.needRefresh) {
            gotoPageCout(currentPage);
            LibEnv.needRefresh = false;
        }
        // The hint text changes to the registration-reward wording only when the alipayPacket
        // switch is 1 and nobody is logged in.
        if (LibEnv.alipayPacket == 1 && !AccountUtils.isLogin(this)) {
            replyTv.setText(Html.fromHtml("回帖<font color = '#dd3a3a'>（注册送红包）</font>"));
        } else {
            replyTv.setText("发表评论...");
        }

        // Replays a reply that was blocked by the login screen. A floor reply takes priority over
        // a thread reply, and each flag is cleared before replaying.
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
        // Releases the reply listener and hides a visible reply progress bar, so a reply that
        // finishes in the background does not touch hidden views.
        BbsPostReplayAsyncService.releasePostReplayListener();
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
        // Hides the send progress and detaches sendPostCallback before the activity stops.
        // onResume attaches it again through checkIsPosts.
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EmbedAd.isEmbedAdBottomDisplay = false;
        // The current web view is removed from its parent before it is destroyed. The two panes
        // are then destroyed only when they are not that same view, so no web view is destroyed
        // twice.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        if (pagedWebview1 != null && pagedWebview1.getLoadableView() != webView) {
            pagedWebview1.getLoadableView().destroy();
        }
        if (pagedWebview2 != null && pagedWebview2.getLoadableView() != webView) {
            pagedWebview2.getLoadableView().destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initIntent() {
        // Copies the launch options into fields and into posts. A non-empty floorId becomes
        // mFloor, and refreshJump is set so the first page finish scrolls to that floor.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            isCarserilsBBS = extras.getBoolean("isCarserilsBBS", false);
            isFromBBsSquare = extras.getBoolean("isFromBBsSquare", false);
            mSerialId = extras.getString("mSerialId", "");
            isFromInfoCenterReply = extras.getBoolean("isFromInfoCenterReply", false);
            posts.setId(extras.getString("id"));

            posts.setClickFloor(extras.getInt("clickFloor", 0));
            String floorId = extras.getString("floorId", "");
            posts.setFloorId(floorId);
            if (!TextUtils.isEmpty(posts.getFloorId())) {
                // Integer.valueOf requires floorId to be digits, for example "57" gives mFloor 57
                // and the first load runs anchor('57'). Non-numeric text throws
                // NumberFormatException.
                mFloor = Integer.valueOf(posts.getFloorId());
                refreshJump = true;
            }
        }
    }

    private void initViews() {
        travelMenuIv = (ImageView) findViewById(R.id.iv_travel_menu);
        travelMenuIv.setOnClickListener(onClickListener);
        // Two panes are created and added to the flipper, and webView starts as pane 1's view.
        // Paging loads into the hidden pane and then flips, which gives the slide animation
        // between pages.
        pagedWebview1 = new PullToPageWebView(this);
        pagedWebview2 = new PullToPageWebView(this);
        webviewLayout = (ViewFlipper) findViewById(R.id.information_article_layout);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        webviewLayout.addView(pagedWebview1);
        webviewLayout.addView(pagedWebview2);

        pagedWebview2.setOnRefreshListener(onPageListener2);

        // initWebview configures the view that webView points at, so this assignment has to come
        // before that call.
        webView = pagedWebview1.getLoadableView();
        initWebview();
        mRootlayout = (ResizeLayout) findViewById(R.id.root_layout);
        backBtn = (FrameLayout) findViewById(R.id.backBtn);
        bbsNameTv = (TextView) findViewById(R.id.tv_bbs_name);
        collectStateIcon = (ScaleAnimationImageView) findViewById(R.id.information_article_collection_btn);
        shareBtn = (ImageView) findViewById(R.id.information_article_share_layout);
        mSupportLayout = findViewById(R.id.rl_support_layout);
        supportIv = (ImageView) findViewById(R.id.support_iv);
        praiseNumTv = (TextView) findViewById(R.id.praise_num_tv);
        commentNumTv = (TextView) findViewById(R.id.tv_comment_number);
        mInputLayout = (LinearLayout) findViewById(R.id.bbs_posts_bottom_inputlayout);
        //pop
        View pageNumView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_page_num_pop, null);
        View moderatedView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_moderated_pop, null);
        pageNumPopTopLayout = (LinearLayout) pageNumView.findViewById(R.id.pageNumPopTopLayout);
        pageNumPopButtomLayout = (LinearLayout) pageNumView.findViewById(R.id.pageNumPopButtomLayout);
        pageNumPopTopLayout.setOnClickListener(onClickListener);
        pageNumPopButtomLayout.setOnClickListener(onClickListener);

        mPageTotalCountTV = (TextView) pageNumView.findViewById(R.id.total_count);
        mPageEditET = (EditText) pageNumView.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) pageNumView.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(onClickListener);
        // Both popups fill the screen, are focusable and close on outside touches. PopupWindow
        // needs a background drawable for outside touches and the back key to dismiss it, which is
        // why an empty BitmapDrawable is set.
        pageNumPopWindow = new PopupWindow(pageNumView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        pageNumPopWindow.setOutsideTouchable(true);
        pageNumPopWindow.setFocusable(true);
        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());
        moderatedPopWindow = new PopupWindow(moderatedView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        moderatedPopWindow.setOutsideTouchable(true);
        moderatedPopWindow.setFocusable(true);
        moderatedPopWindow.setAnimationStyle(R.style.take_pop_anim);
        moderatedPopWindow.setBackgroundDrawable(new BitmapDrawable());

        // On API 21 and above, reflection sets PopupWindow's private mLayoutInScreen on the
        // moderator popup so it is laid out over the whole screen. Any failure is printed and the
        // default layout stays.
        if (android.os.Build.VERSION.SDK_INT >= 21) {//通过反射让弹窗按整屏布局
            Field mLayoutInScreen;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(moderatedPopWindow, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        moderatedListView = (ListView) moderatedView.findViewById(R.id.moderatedListView);
        moderatedPopTopLayout = (LinearLayout) moderatedView.findViewById(R.id.moderatedPopTopLayout);
        moderatedListView.setOnItemClickListener(moderatedListener);
        moderatedPopTopLayout.setOnClickListener(onClickListener);
        pageNumListView = (ListView) pageNumView.findViewById(R.id.pageNumListView);
        pageNumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is zero-based, so the chosen page is position + 1. lastPage is recorded
                // so onPageFinished can compare, and selectedPageNum suppresses the backward
                // anchor for this jump.
                exceptionView.loading(true);
                // currentPosition tracks the zero-based page index used by the to-top gesture
                // rule, which allows the button only while it is 0.
                currentPosition = position;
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
        // gesture is read once here. A change to that setting takes effect only in a new activity.
        gestureDetector = new GestureDetector(myGestureListener);
        gesture = SettingSaveUtil.getGestureStatus(this);

        registerListener();
        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        // Tapping the send-failure banner opens the draft box and hides the banner at once, which
        // also cancels its pending auto-hide.
        sendPostFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BbsUITools.startDraftBoxActivity(PostsNewActivity.this);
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
        // Both panes are scrolled to the top, because either may be the visible one.
        iv_toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_TO_TOP, "event", null, 0, null, null, null);
                pagedWebview1.getLoadableView().scrollTo(0, 0);
                pagedWebview2.getLoadableView().scrollTo(0, 0);
                iv_toTop.setVisibility(View.GONE);
            }
        });
        pagedWebview1.getLoadableView().setOnWebViewScrollListener(onWebViewScrollListener);
        pagedWebview2.getLoadableView().setOnWebViewScrollListener(onWebViewScrollListener);
        findViewById(R.id.rl_comment).setOnClickListener(onClickListener);
        bottomLayout = (LinearLayout) findViewById(R.id.postsButtomLayout);
        // The bottom action bar is hidden while the soft keyboard is up and shown again when it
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
    }

    /**
     * 回复主题
     */
    private void replyIntent() {
        // Builds the thread-reply request on top of this activity's own launch intent, so its
        // extras travel to the reply screen with sendType 1. setClass changes the activity's own
        // intent object, so later getIntent calls in this class see the reply class too.
        Intent intent = getIntent();
        intent.setClass(this, PostsReplyActivity.class);
        Bundle bundle = intent.getExtras();
        bundle.putInt("sendType", 1);
        bundle.putString("postsId", posts.getId());
        bundle.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
        bundle.putString("userId", posts.getModeratorId());
        bundle.putString("userName", posts.getUserName());
        bundle.putBoolean("isFromPosts", true);
        intent.putExtras(bundle);
        // Logged-in users go straight to the reply screen with request code 202, whose result
        // shows the post card. Others are sent to login with goReplyPost set, and onResume replays
        // this method.
        if (AccountUtils.isLogin(PostsNewActivity.this)) {
            startActivityForResult(intent, 202);
        } else {
            goReplyPost = true;
            IntentUtils.startLoginActivity(PostsNewActivity.this, true, bundle);
        }
    }

    //初始化webView
    private void initWebview() {
        // Runs for the first pane and again each time paging switches webView to the other pane.
        // The cookie sync, colours, touch handling, JavaScript and a new WebViewClient all apply
        // to the view webView points at right now.
        webView.syncCookie(PostsNewActivity.this, posts.getPostUrl());
        initWebViewColor();
        webView.clearHistory();
        WebSettings setting = webView.getSettings();
        // Touch handling is attached before the client, so gestures work even while the first page
        // is still loading.
        articleWebViewAddGesture(webView);
        setting.setJavaScriptEnabled(true);
        // The client reads the webView field rather than its view parameter, so JavaScript calls
        // made from it go to the pane that is current when the callback runs.
        WebViewClient mWebViewClient = new WebViewClient() {
            // Matches links from the page in a fixed order of startsWith and contains tests, and
            // the first match wins. A URL that contains "reply" anywhere is treated as a floor
            // reply before the bbs-topics, photo, ad and later checks. Many branches first send a
            // user with LibEnv.hadBind of 0 to BbsValidateActivity.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("PostsUrl", "schemel.url==" + url);
                if (url.startsWith("pcautobrowser://share/")) {
                    // The shareCard target builds an image card and opens the share sheet without
                    // animation once it is ready. Other share links pass the full URL to
                    // gotoShareActivity, where its "target=" value chooses the platform. This
                    // branch does not return, so it ends at the final return true.
                    if (url.contains("target=shareCard")) {
                        Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_CARD, "event", "", 0, null, null, null);
                        if (mShareLayout != null) {
                            mShareLayout.setShareType(1);
                            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                                @Override
                                public void webCardInterface() {
                                    if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
                                        gotoShareActivityNew(null, "");
                                        mShareLayout.setContentMessage(content);
                                        openShareLayoutNoAnim();
                                    } else {
                                        ToastUtils.show(PostsNewActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                        }
                    } else {
                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_SHARE_EVENT, "event", null, 0, null, null, null);
                        gotoShareActivity(url);
                    }
                } else if (url.startsWith("pcautobrowser://bbs-post/")) {//如果是回帖页面内的链接(达到跳转回帖页面的效果)
                    String postsId = url.replace("pcautobrowser://bbs-post/", "");
                    if (postsId.contains("?")) {
                        postsId = postsId.substring(0, postsId.indexOf("?"));
                    }
                    Map<String, String> params = URLUtils.getParams(url);
                    if (params.containsKey("eventId")) {
                        Mofang.onExtEvent(PostsNewActivity.this, Integer.valueOf(params.get("eventId")), "event", null, 0, null, null, null);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", postsId);
                    IntentUtils.startActivity(PostsNewActivity.this, PostsNewActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://sortLiveNode/")) {//直播倒序
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_LIVE_REVERSE, "event", "", 0, null, null, null);
                    return true;
                } else if (url.startsWith("pcautobrowser://askquestions")) {//提问
                    BbsUITools.startPostSendActivity(PostsNewActivity.this, posts.getBbsId(), posts.getBbsName(), 1, null
                            , null, mSerialId, null, null, null, 9);
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_QUESTION_TO_ASK, "event", "", 0, null, null, null);
                    return true;
                } else if (url.startsWith("pcautobrowser://user-center/")) {//个人中心
                    // Everything after the prefix is the user id. The logged-in user's own id
                    // shows a refusal toast. Other ids open the "otherCenter" screen, but only
                    // when ClassConfig.classMap has it.
                    String userId = url.replace("pcautobrowser://user-center/", "");
                    if (AccountUtils.isLogin(getApplicationContext()) && AccountUtils.getLoginAccount(getApplicationContext()).getUserId().equals(userId)) {
                        ToastUtils.show(PostsNewActivity.this, "抱歉，不能完成该操作", Toast.LENGTH_SHORT);
                        return true;
                    } else {
                        Class cls = ClassConfig.classMap.get("otherCenter");
                        if (cls != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            IntentUtils.startActivity(PostsNewActivity.this, cls, bundle);
                        }
                    }
                    return true;

                } else if (url.startsWith("pcaction://bbs-node-update/")) {//直播更新节点
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    // Adding a live node needs both nodeId and topicId in the query. The new
                    // node's title is the thread title with the live-node prefix, and send type 4
                    // is passed on.
                    Map<String, String> params = URLUtils.getParams(url);
                    if (params.containsKey("nodeId") && params.containsKey("topicId")) {
                        BbsUITools.startPostSendActivity(PostsNewActivity.this, null, posts.getBbsName(), 4,
                                params.get("nodeId"), "【直播节点】" + posts.getTitle().replace("【以车会友】", ""), null, params.get("topicId"), null, null, 7);
                    }
                    return true;

                } else if (url.startsWith("pcaction://bbs-node-delete/")) {//直播删除节点
                    // Deleting a live node also needs both ids, and asks for confirmation through
                    // showDeleteLiveNodeDialog before any request is sent.
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    Map<String, String> params = URLUtils.getParams(url);
                    if (params.containsKey("nodeId") && params.containsKey("topicId")) {
                        showDeleteLiveNodeDialog(params.get("nodeId"), params.get("topicId"));
                    }
                    return true;

                } else if (url.startsWith("pcaction://delete-firstFloor/")) {//删帖
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    BBSPostService.deletePost(PostsNewActivity.this, posts);
                    return true;
                } else if (url.startsWith("pcaction://add-to-digest/")) {//加精
                    // The digest link uses the pick permissions stored in moderatedParams, which
                    // are 0 until a moderator menu has filled them.
                    BBSPostService.addDigest(PostsNewActivity.this, posts, parseItemByKey(moderatedParams, "allowSettingPick1"), parseItemByKey(moderatedParams, "allowSettingPick2"));
                    return true;
                } else if (url.contains("reply")) {//如果是回复操作
                    // The bind check applies only to logged-in users. Guests continue to
                    // replyFloor, which sends them to login. A locked thread shows a message
                    // dialog instead of a reply screen.
                    if (AccountUtils.isLogin(PostsNewActivity.this) && LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    if (!posts.isLock()) {
                        // URLUtils.decodeUrl turns the link's query into a Bundle. replyFloor
                        // reads its "floor", "pid" and "nickname" entries.
                        Bundle bundle = URLUtils.decodeUrl(url);
                        replyFloor(bundle);
                    } else {
                        BBSPostService.showMesDialog(PostsNewActivity.this, "回复");
                    }
                    return true;
                } else if (url.contains("//bbs-topics/")) {//如果是论坛替换URL(达到跳转论坛贴子列表页的功能)

                    // The forum id is the text after the last '/', for example
                    // ".../bbs-topics/456" gives "456".
                    String bbsId = url.substring(url.lastIndexOf("/") + 1);
                    BbsUITools.startForumActivity(PostsNewActivity.this, bbsId, posts.getBbsName(), false, LibConfig.BBS_POST, 0);
                    return true;
                } else if (url.contains("big-photo")) {
                    try {
                        // The link is URL-decoded as UTF-8 before it goes to the big-image viewer.
                        // A decoding error is printed and the link is still consumed.
                        String finalURL = URLDecoder.decode(url, "UTF-8");
                        BBSPostService.gotoBigImage(PostsNewActivity.this, finalURL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (eAd.adArticleBottomClick(url, "ad-in-post-bottom")) {
                    // An ad click increments the ad counter when an ad URL exists, and its handled
                    // state comes from AppUriJumpUtils.dispatchByUrl for that URL.
                    if (!TextUtils.isEmpty(eAd.getArticleBottomUrl())) {
                        AdUtils.incCounterAsyn(eAd.getArticleBottomUrl());
                    }
                    return AppUriJumpUtils.dispatchByUrl(PostsNewActivity.this, null, eAd.getArticleBottomUrl());


                } else if (url.contains("pcautobrowser://praiseUserList")) {//点赞用户列表
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_SUPPORT_USER, "page", posts.getPostUrl(), 0, null, null, null);
                    // dynaInfoId is the text after the last '='. The praise-user list opens only
                    // when both it and the thread id are non-empty.
                    String dynaInfoId = url.substring(url.lastIndexOf("=") + 1);

                    if (!TextUtils.isEmpty(posts.getId()) && !"".equals(dynaInfoId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", posts.getId());
                        bundle.putString("dynaInfoId", dynaInfoId);
                        IntentUtils.startActivity(PostsNewActivity.this, PraiseCoolActivity.class, bundle);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://serial/")) {//进入车系详情
                    Class cls = ClassConfig.classMap.get("CarSerialActivity");
                    if (cls != null) {
                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_SERIAL, "event", null, 0, null, null, null);
                        // The serial id is everything after "serial/". The screen opens only when
                        // ClassConfig.classMap has "CarSerialActivity".
                        String serialId = url.substring(url.indexOf("serial/") + "serial/".length());
                        Bundle bundle = new Bundle();
                        bundle.putString("id", serialId);
                        IntentUtils.startActivity(PostsNewActivity.this, cls, bundle);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://car-price-preference")) {
                    Class cls = ClassConfig.classMap.get("CarDiscountActivity");
                    if (cls != null) {
                        String carserialid = url.substring(url.indexOf("preference/") + "preference/".length());
                        Intent seriablIntent = new Intent();
                        seriablIntent.setClass(PostsNewActivity.this, cls);
                        seriablIntent.putExtra(LibConfig.KEY_CAR_SERIAL_ID, carserialid);
                        startActivity(seriablIntent);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://survey")) {
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isEmpty(posts.getId())) {
                        bundle.putString(LibConfig.KEY_TOPIC_ID, posts.getId());
                    }
                    IntentUtils.startActivity(PostsNewActivity.this, UserVoteActivity.class, bundle);
                    return true;
                } else if (url.contains("pcautobrowser://vote/")) {//完成投票
                    String topicId = url.replace("pcautobrowser://vote/?topicId=", "");
                    topicId = topicId.trim();
                    if (!TextUtils.isEmpty(topicId)) {
                        votePost(topicId);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://vote-successful/")) {//跳转投票成功
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_ARTICLE_VOTE, "event", null, 0, null, null, null);
                    return true;
                } else if (url.contains("pcautobrowser://user-login/?callback=appCallback")) {//登录
                    // Web-initiated login uses request code 250. A successful result with a
                    // logged-in account reloads the current page and the page count.
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "user-login");
                    IntentUtils.startLoginActivityForResult(PostsNewActivity.this, 250, bundle);
                    return true;
                } else if (url.contains("pcautobrowser://auto-ask-price")) {//询价
                    // The car-model classes are looked up from ClassConfig.classMap and driven by
                    // reflection, so both the params class and the service class must be present
                    // for anything to happen.
                    Class<?> modelsParamsCls = ClassConfig.classMap.get("CarModelParams");
                    Class<?> service = ClassConfig.classMap.get("CarModelService");
                    if (modelsParamsCls != null && service != null) {
                        // The serial id is the text between "price/" and the first '?'. Reflection
                        // errors inside the try are printed and the link still counts as handled.
                        String carserialId = url.substring(url.indexOf("price/") + "price/".length(), url.indexOf("?"));
                        try {
                            Object params = modelsParamsCls.newInstance();
                            modelsParamsCls.getMethod("setCarSerialId", String.class).invoke(params, carserialId);
                            modelsParamsCls.getMethod("setPreUrl", String.class).invoke(params, posts.getPostUrl());
                            modelsParamsCls.getMethod("setCls", Class.class).invoke(params, ClassConfig.classMap.get("CarModelQueryPriceActivity"));
                            modelsParamsCls.getMethod("setFrom", int.class).invoke(params, LibConfig.QUERY_PRICE_SUCCESS_POST);
                            Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_ASK_PRICE, "event", "", 0, null, null, null);
                            service.getMethod("toCarModelQueryPriceActivity", Activity.class, modelsParamsCls, String.class).invoke(service, PostsNewActivity.this, params, "车系询底价");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return true;
                } else if (url.contains("pcautobrowser://dalbelia-appoint4driving")) {//预约试驾
                    Class<?> modelsParamsCls = ClassConfig.classMap.get("CarModelParams");
                    Class<?> service = ClassConfig.classMap.get("CarModelService");
                    if (modelsParamsCls != null && service != null) {
                        // Same pattern as the price enquiry, but it asks the reserve-drive screen
                        // to choose a city, and its id comes from the text between "driving/" and
                        // the first '?'.
                        String carserialId = url.substring(url.indexOf("driving/") + "driving/".length(), url.indexOf("?"));
                        try {
                            Object params = modelsParamsCls.newInstance();
                            modelsParamsCls.getMethod("setCarSerialId", String.class).invoke(params, carserialId);
                            modelsParamsCls.getMethod("setFrom", int.class).invoke(params, LibConfig.QUERY_PRICE_SUCCESS_POST);
                            modelsParamsCls.getMethod("setPreUrl", String.class).invoke(params, posts.getPostUrl());
                            modelsParamsCls.getMethod("setNeedChooseCity", boolean.class).invoke(params, true);
                            Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_TEST_DRIVER, "event", "", 0, null, null, null);
                            service.getMethod("toCarModelReserveDriveActivity", Activity.class, modelsParamsCls).invoke(service, PostsNewActivity.this, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return true;
                } else if (url.contains("dalbelia://modify/?")) {//修改帖子内容
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.EDIT_BBS_POST, "event", null, 0, null, null, null);
                    String temp = url.substring(url.indexOf("topicId=") + "topicId=".length(), url.indexOf("&fid="));
                    String fid = url.substring(url.indexOf("&fid=") + "&fid=".length(), url.indexOf("&pid="));
                    String pid = url.substring(url.indexOf("&pid=") + "&pid=".length(), url.indexOf("&forumName="));
                    String forumName = url.substring(url.indexOf("&forumName=") + "&forumName=".length());
                    String forumName2 = "";
                    try {
                        // forumName2 stays "" if UTF-8 decoding fails, and the edit screen still
                        // opens with an empty forum name.
                        forumName2 = URLDecoder.decode(forumName, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty forum id gives a network-error toast instead of opening the editor
                    // with send type 4.
                    if (TextUtils.isEmpty(fid)) {
                        Toast.makeText(PostsNewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    } else {
                        BbsUITools.startPostSendActivity(PostsNewActivity.this, fid, forumName2, 0, null, null, null, temp, pid, null, 4);
                    }
                    return true;
                } else if (url.contains("pcaction://manage-bbs-topic")) {//多功能
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_MANAGE, "event", null, 0, null, null, null);
                    // The management link carries its own permission flags, which
                    // setModeratedData(url) parses into moderatedParams and turns into the popup
                    // menu.
                    setModeratedData(url);
                    return true;
                } else if (url.startsWith("pcautobrowser://adopt")) {//设置最佳答案
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                        return true;
                    }
                    setBestAnswer(url);
                    return true;
                } else if (url.startsWith("pcautobrowser://post-to-page/pageNum=")) {
                    try {
                        // The page number is the text after "pageNum=". An empty value stores 0,
                        // and non-digits throw, are caught and skip opening the popup.
                        String pageNum = url.substring(url.indexOf("pageNum=") + "pageNum=".length());
                        if (!TextUtils.isEmpty(pageNum)) {
                            forPageNum = Integer.parseInt(pageNum);
                        } else {
                            forPageNum = 0;
                        }
                        Mofang.onExtEvent(PostsNewActivity.this, 9813, "event", null, 0, null, null, null);
                        openPageNumPop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    if ((url.startsWith("http://") || url.startsWith("https://")) && url.endsWith(".apk")) {
                        isToApk = true;
                    }
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (!url.contains("?")) {
                            url += "?FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName;
                        } else {
                            url += "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName;
                        }
                    }
                    return AppUriJumpUtils.dispatchByUrl(PostsNewActivity.this, webView, url);
                }
                // Only the share branch reaches here, so share links are always consumed.
                return true;
            }

            // Applies the scroll position chosen for the reload that just finished. Each flag runs
            // its script once and is cleared: a backward page change jumps to 'anchor',
            // refreshJump to the floor in mFloor, refreshAdopt to 'p2', needToHead to 'topAnchor',
            // and needRefreshLive calls showNewNode.
            public void onPageFinished(WebView view, String url) {

                // The backward jump is skipped when the reload came from a floor jump, a chosen
                // page number or a moderator action, because those reloads set their own position
                // or none.
                if (lastPage > currentPage && !refreshJump && !selectedPageNum && !isAfterManagerRefresh) {
                    StringBuffer buffer = new StringBuffer("javascript:anchor(").
                            append("'" + "anchor'").
                            append(")");
                    webView.loadUrl(buffer.toString());
                }

                if (selectedPageNum) {
                    selectedPageNum = false;
                }
                // mFloor is wrapped in quotes as the anchor name, for example mFloor 12 runs
                // anchor('12'). It is reset afterwards so a later reload does not jump again.
                if (refreshJump) {
                    refreshJump = false;
                    //跳转到指定楼层
                    StringBuffer buffer = new StringBuffer("javascript:anchor(").
                            append("'" + mFloor + "'").
                            append(")");
                    webView.loadUrl(buffer.toString());
                    mFloor = 0;
                }
                if (refreshAdopt) {
                    refreshAdopt = false;
                    webView.loadUrl("javascript:anchor('p2')");
                }
                // isAfterManagerRefresh lasts for only one page finish, whatever the result of the
                // moderator action was.
                isAfterManagerRefresh = false;
                if (needToHead) {
                    StringBuffer buffer = new StringBuffer("javascript:anchor(").
                            append("'" + "topAnchor'").
                            append(")");
                    webView.loadUrl(buffer.toString());
                    needToHead = false;
                }
                if (needRefreshLive) {
                    StringBuffer buffer = new StringBuffer("javascript:showNewNode(").append(")");
                    webView.loadUrl(buffer.toString());
                    needRefreshLive = false;
                }
                // isLoad is set after the first finish and stays true.
                isLoad = true;
            }
        };
        webView.setWebViewClient(mWebViewClient);
    }

    @Override
    protected void setShareLayoutChild() {
        // The share sheet is a ShareLayoutKol bound to the current thread id. Its image-card
        // callback is empty, and this activity receives the QR code and share requests through its
        // interface methods.
        super.setShareLayoutChild();
        mShareLayout = new ShareLayoutKol(this, posts.getId(), ll_share_layout_src);
        Log.e("PostsDebug", "PostsNewActivity===id==" + posts.getId());
        mShareLayout.setPicCradInitInterface(new ShareLayout.PicCradInitInterface() {
            @Override
            public void displayCardIn(Bitmap bitmap) {
            }
        });
        mShareLayout.setCodeDisplayInterface(this);
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    @Override
    protected void initContentShare() {
        // Shares only when both the title and the share URL are known. Otherwise a "cannot share"
        // toast is shown.
        super.initContentShare();
        if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
            gotoShareActivityNew(null, "");
            mShareLayout.setContentMessage(content);
        } else {
            ToastUtils.show(PostsNewActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
        }
    }

    private void articleWebViewAddGesture(WebView webView) {
        // Records whether a finger is on the web view, so the scroll listener can tell user
        // scrolls from script scrolls.
        webView.setOnTouchListener(new View.OnTouchListener() {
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
                // The return value of the gesture detector decides whether the touch is consumed.
                // Because onDown and onScroll return false, the web view still scrolls normally,
                // and only a fling that ArticleGestureService handles is taken away from it.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private boolean isHandTouch = false;

    //投票
    private void votePost(String topicId) {
        // Sends a vote with the topic id and LibEnv.deviceId. The session cookie header is added
        // only for a logged-in account with a non-empty session id.
        Map<String, String> votePostParaMap = new HashMap<String, String>();
        votePostParaMap.put("topicId", topicId);

        //设置设备ID
        String deviceId = LibEnv.deviceId;
        votePostParaMap.put("deviceId", deviceId);

        Map<String, String> votePostHeader = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(getApplicationContext());
            if (!TextUtils.isEmpty(account.getSessionId())) {
                votePostHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
        }

        HttpManager.getInstance().asyncRequest(Urls.VOTE_URL, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, PCResponse response) {
                try {
                    String responseString = response.getResponse();
                    JSONObject responseObj = new JSONObject(responseString);
                    // A status of -1 is used when the key is missing. Only 0 counts as success,
                    // which records the cookie time and reloads the current page so the page shows
                    // the vote result.
                    int statusCode = responseObj.optInt("status", -1);

                    if (statusCode == 0) {
                        SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                        gotoPageCout(currentPage);
                    } else {
                        String message = responseObj.optString("desc");
                        ToastUtils.show(PostsNewActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(PostsNewActivity.this, "投票失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                ToastUtils.show(PostsNewActivity.this, "投票失败", Toast.LENGTH_SHORT);
            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, Urls.VOTE_URL, votePostHeader, votePostParaMap);
    }

    //设置最佳答案
    private void setBestAnswer(final String url) {
        // Checks the network before the dialog so an offline user never sees the confirmation.
        // showNormalDialog puts its second button on the negative slot, so "确定" there runs the
        // request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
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
                String postId = url.replace("pcautobrowser://adopt?postId=", "");
                postSetBestAnswer(dialog, postId);
            }
        });
    }

    private void postSetBestAnswer(final DialogInterface dialog, String postId) {
        // Posts tid and pid to the adopt endpoint with doNotOverride set to "true", plus the
        // session cookie when one exists.
        String setBestAnswerUrl = Urls.CAR_QUESTION_ADOPT;

        Map<String, String> header = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(getApplicationContext());
            if (!TextUtils.isEmpty(account.getSessionId())) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
        }
        Map<String, String> postParaMap = new HashMap<String, String>();
        postParaMap.put("doNotOverride", "true");
        postParaMap.put("tid", posts.getId());
        postParaMap.put("pid", postId);

        HttpManager.getInstance().asyncRequest(setBestAnswerUrl, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, PCResponse response) {
                String message = "";
                int statusCode = -1;
                try {
                    JSONObject responseObj = new JSONObject(response.getResponse());
                    message = responseObj.optString("desc");
                    statusCode = responseObj.optInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // optInt gives 0 for a missing status, so -1 remains only when the body is not
                // JSON. On 0, refreshAdopt makes the reloaded page jump to 'p2'. Any server
                // message is shown, and the dialog is dismissed in every outcome.
                if (statusCode == 0) {
                    refreshAdopt = true;
                    gotoPageCout(currentPage);
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(getApplicationContext(), message, 2000);
                }
                dialog.dismiss();
            }


            @Override
            public void onFailure(int errorCode, Exception e) {
                dialog.dismiss();
                ToastUtils.show(getApplicationContext(), "设置失败，请再尝试", 2000);
            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, setBestAnswerUrl, header, postParaMap);
    }

    private void showDeleteLiveNodeDialog(final String nodeId, final String topicId) {
        // Confirms the live node deletion. Only the "删除" button sends the request, and both
        // buttons dismiss the dialog.
        showNormalDialog("删除后该节点内容将无法恢复，\n确认要删除？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteLivePostNode(nodeId, topicId);
                dialog.dismiss();
            }
        });
    }

    private NormalDialog showNormalDialog(String message, String rightBtnText, DialogInterface.OnClickListener rightButtonClick,
                                          String leftBtnText, DialogInterface.OnClickListener leftButtonClick) {
        // The first text and listener go to the positive button and the second pair to the
        // negative one. The dialog cannot be cancelled with back or an outside tap, so one of the
        // buttons must close it.
        NormalDialog dialog = new NormalDialog.Builder(this, false)
                .setMessage(message)
                .setPositiveButton(rightBtnText, rightButtonClick)
                .setNegativeButton(leftBtnText, leftButtonClick)
                .showChooseDialog();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    //删除直播节点
    private void deleteLivePostNode(String nodeId, String topicId) {
        // Uses the sessionId field, which initViewsData fills for a logged-in user and which stays
        // "" otherwise.
        Map<String, String> deleteNodeParams = new HashMap<String, String>();
        deleteNodeParams.put("topicId", topicId);
        deleteNodeParams.put("nodeId", nodeId);


        BbsService.post(this, Urls.LIVE_POST_DELETE_NODE, sessionId, deleteNodeParams, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, PCResponse response) {
                try {
                    String dataStr = response.getResponse();
                    JSONObject resultObj = new JSONObject(dataStr);
                    // This endpoint reports "code" and "message", not the "status" and "desc" that
                    // the other endpoints here use. On 0 the page and page count are reloaded with
                    // needRefreshLive set, so the reloaded page calls showNewNode.
                    int code = resultObj.optInt("code");
                    if (code == 0) {
                        needRefreshLive = true;
                        gotoPageCout(currentPage);
                        getPageCount();
                    }
                    String msg = resultObj.optString("message");
                    ToastUtils.show(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    ToastUtils.show(getApplicationContext(), "删除节点失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                if (!NetworkUtils.isNetworkAvailable(PostsNewActivity.this)) {
                    ToastUtils.show(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(getApplicationContext(), "删除节点失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        });

    }


    private int tmpScrollY = -1;
    /**
     * isanchor is true after the comment button has jumped to the comment area. The next press
     * scrolls back to scrollY, and a manual scroll clears it through onWebViewScrollListener.
     */
    private boolean isanchor = false;
    private int scrollY;
    /**
     * Created on the first travel-menu press and reused afterwards.
     */
    private SlidingLayerManager slidingLayerManager;

    /**
     * One listener for the toolbar, the popups, the bottom bar and the OperationDialog items. It
     * dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.backBtn) {
                //返回
                finish();
            } else if (id == R.id.rl_comment) { //进入评论
                // On KitKat and newer the comment button toggles. The first press saves the
                // current scroll position and runs anchor("Jconments"), and the second press
                // scrolls back. Older versions only jump.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (isanchor) { // 第二次点击：滑动回保存的scrollY位置
                        webView.scrollTo(0, scrollY);
                        isanchor = false;
                        // 第一次点击：滑动到评论区，并保存原位置scrollY
                    } else {
                        webView.loadUrl("javascript:anchor(\"Jconments\")");
                        //保存原位置
                        scrollY = webView.getScrollY();
                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_BOTTOM_COMMENT, "event", "", 0, null, null, null);
                        isanchor = true;
                    }
                } else {
                    webView.loadUrl("javascript:anchor(\"Jconments\")");
                    //保存原位置
                    scrollY = webView.getScrollY();
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_BOTTOM_COMMENT, "event", "", 0, null, null, null);
                }
            } else if (id == R.id.iv_travel_menu) { // 目录侧滑
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_TRAVEL_MENU, "event", "", 0, null, null, null);
                // The fragment is given posts.getTitles() once, when it is first created. Choosing
                // an entry runs anchor("title" + position) and closes the layer.
                if (slidingLayerManager == null) {
                    TravelMenuFragment fragment = new TravelMenuFragment();
                    fragment.setTitleList(posts.getTitles());
                    fragment.setOnItemClickListener(new TravelMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            webView.loadUrl("javascript:anchor(\"title" + position + "\")");
                            slidingLayerManager.closeLayer();
                        }
                    });
                    slidingLayerManager = new SlidingLayerManager(PostsNewActivity.this);
                    slidingLayerManager.setSlidingView(fragment, getSupportFragmentManager());
                }
                slidingLayerManager.openLayerDelayed(100);
            } else if (id == R.id.tv_bbs_name) {
                String bbsId = posts.getBbsId();
                if (!TextUtils.isEmpty(bbsId)) {
                    BbsUITools.startForumActivity(PostsNewActivity.this, bbsId, posts.getBbsName(), false, LibConfig.BBS_POST, 0);
                }
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_TOP_FORUM_NAME, "event", "", 0, null, null, null);
            } else if (id == R.id.iv_bbs_menus) { //菜单按钮
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_TOP_MORE, "event", "", 0, null, null, null);
                // The operation menu needs a loaded thread with a forum id. It is built once with
                // posts and sends its item clicks back to this listener.
                if (isLoadSucess) {
                    if (posts != null && posts.getBbsId() != null) {
                        if (operationDialog == null) {
                            operationDialog = new OperationDialog(PostsNewActivity.this, posts);
                            operationDialog.setOnItemClickListener(onClickListener);
                        }
                        operationDialog.show();
                    }
                } else {
                    ToastUtils.show(PostsNewActivity.this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
                }

            } else if (id == R.id.information_article_collection_btn) {
                collect();
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_BOTTOM_COLLECT, "event", "", 0, null, null, null);
            } else if (id == R.id.information_article_share_layout) {

                // Before opening the sheet, the share content is rebuilt from the current title
                // and share URL, and share type 0 is set.
                if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
                    ll_share_layout.setVisibility(View.VISIBLE);
                    mShareLayout.setVisibility(View.VISIBLE);
                    gotoShareActivityNew(null, "");
                    mShareLayout.setContentMessage(content);
                    mShareLayout.setShareType(0);
                    openShareLayoutUp();
                } else {
                    ToastUtils.show(PostsNewActivity.this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
                    return;
                }
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_SHARE_BOTTOM_CLICK, "event", "", 0, null, null, null);

            } else if (id == R.id.pageNumPopTopLayout) {
                pageNumPopWindow.dismiss();
            } else if (id == R.id.pageNumPopButtomLayout) {
                pageNumPopWindow.dismiss();
            } else if (id == R.id.moderatedPopTopLayout) {
                moderatedPopWindow.dismiss();
            } else if (id == R.id.rl_support_layout) {
                // Praising needs a network, then a login (BBS_LOGIN_REQUEST reloads the page on
                // return), then a bound account. Only then is the toggle sent.
                if (!NetworkUtils.isNetworkAvailable(PostsNewActivity.this)) {
                    ToastUtils.show(PostsNewActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin(PostsNewActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", posts.getId());
                    bundle.putBoolean("support", true);
                    IntentUtils.startLoginActivityForResult(PostsNewActivity.this, BBS_LOGIN_REQUEST, bundle);
                } else {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                    } else {
                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_SUPPORT, "event", null, 0, null, null, null);
                        uploadSupportData();
                    }
                }
            } else if (id == R.id.confirmtbtn) {
                try {
                    // The text must be a number from 1 to the page count. With 5 pages, "7" and
                    // "0" show the invalid toast. Text that is not a number, including "", throws,
                    // is caught by the outer try and does nothing.
                    String pageEditStr = mPageEditET.getText().toString().trim();
                    if (Integer.parseInt(pageEditStr) == 0 || (Integer.parseInt(pageEditStr) > posts.getPageCount())) {
                        ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入", Toast.LENGTH_SHORT);
                        return;
                    }
                    int selectPage = 1;
                    if (!"".equals(pageEditStr)) {
                        try {
                            selectPage = Integer.parseInt(pageEditStr);
                            lastPage = currentPage;
                            currentPage = selectPage;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // currentPage and lastPage are updated before the jump, and selectedPageNum
                    // suppresses the backward anchor for this load.
                    selectedPageNum = true;
                    gotoPageCout(selectPage);
                    getPageCount();
                    pageNumPopWindow.dismiss();
                    SoftInputUtils.closedSoftInput(PostsNewActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.bbs_posts_bottom_inputlayout) {//回复
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_BOTTOM_REPLY, "event", null, 0, null, null, null);
                if (ClassConfig.isClub) {
                    Mofang.onExtEvent(PostsNewActivity.this, ClubConfig.REPLY_MAIN_FLOOR, "event", null, 0, null, null, null);
                }
                Bundle bundle = getIntent().getExtras();
                bundle.putInt("sendType", 1);
                bundle.putString("postsId", posts.getId());
                bundle.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
                bundle.putString("userId", posts.getModeratorId());
                bundle.putString("userName", posts.getUserName());
                bundle.putBoolean("isFromMyMessage", false);
                // sendPost checks that the page has loaded and is not locked, and replyIntent
                // builds the actual request.
                sendPost();
            } else if (id == R.id.live_post) {
                // Users allowed to add live nodes open the node editor with send type 3 and the
                // final argument 6. Everyone else reloads the thread with needRefreshLive set, so
                // the new nodes are revealed after loading.
                if (posts.getAllowCreateLiveNode() == 1) {
                    BbsUITools.startPostSendActivity(PostsNewActivity.this, null, posts.getBbsName(), 3, null, "【直播节点】"
                            + posts.getTitle().replace("【以车会友】", ""), null, posts.getId(), null, null, 6);
                } else {
                    needRefreshLive = true;
                    initViewsData();
                    getPageCount();
                }
            } else if (id == R.id.ll_landlord_or_all) {
                //只看楼主/查看全部
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_LANDLORD_OR_ALL, "event", null, 0, null, null, null);
                // Toggles between all posts and author-only. Paging restarts at 1, and
                // isRequestAll decides whether getPageCount adds authorId to the count query.
                currentPage = 1;
                isRequestAll = !operationDialog.isOnlyLandlord();
                if (operationDialog.isOnlyLandlord()) {
                    posts.getContent4Moderator();
                } else {
                    posts.getContent4All();
                }
                getPageCount();
            } else if (id == R.id.ll_paging) {
                //翻页
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_PAGING, "event", null, 0, null, null, null);
                openPageNumPop();
            } else if (id == R.id.ll_manager_post) {
                //版主管理
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_MANAGE_POST, "event", null, 0, null, null, null);
                setModeratedData();
            } else if (id == R.id.ll_modify_post) {
                //修改帖子
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_MODIFY_POST, "event", null, 0, null, null, null);
                // A thread flagged by getForbidModifyDailyChoice cannot be edited, and this check
                // comes before the bind check. Travel threads open the travel editor and all
                // others the post editor, both with fid, topic id and pid.
                if (posts.getForbidModifyDailyChoice() == 1) {
                    ToastUtils.showCenterTip(getApplicationContext(), "该帖已被设为精选日报超过30天,暂不支持修改!", Toast.LENGTH_SHORT);
                    return;
                }
                if (LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(PostsNewActivity.this, BbsValidateActivity.class, null);
                    return;
                }
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.EDIT_BBS_POST, "event", null, 0, null, null, null);
                String topicId = posts.getId();
                String fid = posts.getBbsId();
                String pid = String.valueOf(posts.getPid());
                String forumName = posts.getBbsName();
                if (TextUtils.isEmpty(fid)) {
                    Toast.makeText(PostsNewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    if ("travel".equals(posts.getTopicType())) {
                        BbsUITools.startTravelEditActivity(PostsNewActivity.this, fid, forumName, null, topicId, pid, null, 4);
                    } else {
                        BbsUITools.startPostSendActivity(PostsNewActivity.this, fid, forumName, 0, null, null, null, topicId, pid, null, 4);
                    }
                }
            } else if (id == R.id.ll_textsize_setting) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_TEXT_SIZE, "event", null, 0, null, null, null);

                new TextSizeDialog(PostsNewActivity.this, new TextSizeDialog.OnTextSizeChangeListener() {
                    @Override
                    public void onTextSizeChange(int textSize) {
                        // Passes the chosen size to the page's zoomInitialFontSize script. Nothing
                        // is stored here.
                        webView.loadUrl("javascript:zoomInitialFontSize(" + textSize + ")");

                    }
                }).show();
            } else if (id == R.id.ll_bbs_feedback) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_FORUM_FEEDBACK, "event", null, 0, null, null, null);
                AppUriJumpUtils.dispatchByUrl(PostsNewActivity.this, null, Urls.FEEDBACK_FORUM_URL);
            } else if (id == R.id.ll_apply_essence) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_APPLY_PICK, "event", null, 0, null, null, null);
                applyPick();
            } else if (id == R.id.ll_day_or_night) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_MODE_DAY_OR_NIGHT, "event", null, 0, null, null, null);

            } else if (id == R.id.ll_not_wifi_image) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_PICTURE_MODE_NOT_WIFI, "event", null, 0, null, null, null);
            }
        }
    };

    //申请精华
    private void applyPick() {
        // Applies for digest status as the logged-in account. The session cookie and user id come
        // from AccountUtils.getLoginAccount. Status 1 disables the menu entry after the request
        // was accepted, status 2 gives the fixed standard toast, and any other status shows the
        // server's desc.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE +
                AccountUtils.getLoginAccount(PostsNewActivity.this).getSessionId());
        Map<String, String> param = new HashMap<String, String>();
        param.put("user", AccountUtils.getLoginAccount(PostsNewActivity.this).getUserId());
        param.put("tid", posts.getId());

        HttpManager.getInstance().asyncRequest(Urls.APPLY_PICK, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, PCResponse response) {
                try {
                    JSONObject obj = new JSONObject(response.getResponse());
                    int status = obj.optInt("status");
                    String desc = obj.optString("desc");
                    switch (status) {
                        case 1:
                            operationDialog.setApplyPickEnable(false);
                            ToastUtils.showCenter(getApplicationContext(), "精华申请已发送！", Toast.LENGTH_SHORT);
                            break;
                        case 2:
                            ToastUtils.showCenter(getApplicationContext(), "抱歉，帖子还没达到15张图200字以上精华标准", Toast.LENGTH_SHORT);
                            break;
                        default:
                            ToastUtils.showCenter(getApplicationContext(), desc, Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                ToastUtils.showCenterTip(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, "", headers, param);
    }

    /**
     * Shows reply upload progress as "回帖中(n%)..." in a bar that is revealed on the first progress
     * event. Success or failure hides it.
     */
    public class PostReplayListener extends UploadListener {

        @Override
        public void onTotal(int total) {
        }

        @Override
        public void onProgress(int progress) {
            if (replyPostProView.getVisibility() == View.GONE || replyPostProView.getVisibility() == View.INVISIBLE) {
                replyPostProView.setVisibility(View.VISIBLE);
                replyPostLine.setVisibility(View.VISIBLE);
            }
            replyPostProView.setText("回帖中(" + progress + "%)...");
        }

        @Override
        public void onFailure(int errorCode, int statusCode, String message) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(String response) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            // On success the new comment is added by script rather than by reloading. replyId, the
            // thread id and replyToId are placed without quotes, so each must be a valid
            // JavaScript literal, for example addComments(501,123,7). The "postReply" preference
            // is also reset to "".
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String replyId = jsonObject.optString("postId");
                    String floor = jsonObject.optString("replyToId");
                    SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                    PreferencesUtils.setPreferences(PostsNewActivity.this, "postReply", "postReply", "");
                    webView.loadUrl("javascript:addComments(" + replyId + "," + posts.getId() + "," + floor + ")");
                    SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess() {

        }
    }

    /**
     * needToHead is read and cleared in onPageFinished. isLoad becomes true after the first page
     * finish.
     */
    private boolean needToHead = false;
    private boolean isLoad = false;

    private void loadData(String dataStr) {
        // The share sheet and the GTHCS cookie are pointed at the post URL before any HTML is
        // loaded.
        if (null != mShareLayout) {
            mShareLayout.setmUrl(posts.getPostUrl());
        }
        webView.syncGTHCS(PostsNewActivity.this, posts.getPostUrl());


        // Only page 1 goes through eAd.embedBottom, which returns the HTML with the bottom ad
        // through its listener. Other pages are loaded directly. Both use the post URL as the base
        // URL, so relative links in the HTML resolve against it.
        if (posts.getCurrentPage() == 1) {
            eAd.embedBottom(this, dataStr, "ad-in-post-bottom", null, new EmbedAd.OnEmbedAdListener() {
                @Override
                public void onEmbedAdResponse(String html) {
                    webView.loadDataWithBaseURL(posts.getPostUrl(), html, "text/html", "UTF-8", posts.getPostUrl());
                }
            });
        } else {
            webView.loadDataWithBaseURL(posts.getPostUrl(), dataStr, "text/html", "UTF-8", posts.getPostUrl());
        }
        // clickFloor lasts for one load and is reset to 0 after the first page that sees it.
        if (posts.getClickFloor() == 1) {
            posts.setClickFloor(0);
        }
    }

    /**
     * Switches the praise icon between its praised and default images.
     */
    private void setSupportState(boolean isSupport) {
        if (isSupport) {
            supportIv.setImageDrawable((getResources()
                    .getDrawable(R.drawable.icon_has_praised)));
        } else {
            supportIv.setImageDrawable((getResources()
                    .getDrawable(R.drawable.default_praised_icon)));
        }
    }

    private void uploadSupportData() {
        // Passes the current isSupport so the helper knows which direction to toggle, and the
        // answer comes back in supportHandler.
        SupportHelper.getInstance(PostsNewActivity.this).excuteSupport(PostsNewActivity.this, isSupport, posts, supportHandler);
    }

    /**
     * Parses the praise-toggle reply in the background step into its own response field, and
     * applies it on the main thread.
     */
    private RequestCallBackHandler supportHandler = new RequestCallBackHandler() {

        JSONObject response;

        @Override
        public void onFailure(int errorCode, Exception e) {

        }

        @Override
        public Object doInBackground(PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object data, PCResponse response) {
            if (this.response != null) {
                // On code 0 the state flips and uploadJs updates the count and the avatar list. On
                // failure the message depends on the state before the toggle, so isSupport true
                // gives "取消失败".
                if (this.response.optInt("code") == 0) {
                    SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                    isSupport = !isSupport;
                    setSupportState(isSupport);
                    uploadJs();
                } else {
                    if (isSupport) {
                        ToastUtils.show(PostsNewActivity.this, "取消失败", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(PostsNewActivity.this, "点赞失败", Toast.LENGTH_SHORT);
                    }

                }
            }
        }
    };

    private void uploadJs() {
        // Updates the displayed praise after a successful toggle. The count moves by one, for
        // example 999 plus one gives 1000, which shows as "999+". The page either adds this user's
        // 50x50 avatar with the VIP flag or removes it by userId.
        final String userId = AccountUtils.getLoginAccount(PostsNewActivity.this).getUserId();
        int isVip = AccountUtils.getLoginAccount(PostsNewActivity.this).isVip() ? 1 : 0;
        String img = AccountUtils.pieceAvatarUrl(userId + "", 50, 50);
        StringBuffer buffer;
        if (isSupport) {
            posts.setPraiseNum(posts.getPraiseNum() + 1);
            buffer = new StringBuffer("javascript:addZanPortrait(");
            buffer.append("{ isRz:" + isVip + ", userId:\"" + userId + "\", img:\"" + img + "\"}");
            buffer.append(")");
        } else {
            posts.setPraiseNum(posts.getPraiseNum() - 1);
            buffer = new StringBuffer("javascript:removeZanPortrait(");
            buffer.append("{ userId: \"" + userId + "\"}");
            buffer.append(")");
        }
        praiseNumTv.setText(posts.getPraiseNum() > 999 ? "999+" : String.valueOf(posts.getPraiseNum()));
        webView.loadUrl(buffer.toString());
    }

    private void sendPost() {
        // A reply needs a loaded page and an unlocked thread. A locked thread shows the message
        // dialog with the "回帖" action.
        if (isLoadSucess) {
            if (!posts.isLock()) {
                replyIntent();
            } else {
                BBSPostService.showMesDialog(PostsNewActivity.this, "回帖");
            }
        } else {
            ToastUtils.show(this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
        }
    }

    /**
     * 跳楼回复
     *
     * @param bundle 回传参数
     */
    private void replyFloor(Bundle bundle) {
        // Same pattern as replyIntent, but with sendType 2 and the floor number, floor id and
        // nickname taken from the decoded reply link. If the user is not logged in, the link
        // bundle is kept so onResume can call this method again after login.
        Intent intent = getIntent();
        intent.setClass(this, PostsReplyActivity.class);
        Bundle params = intent.getExtras();
        params.putInt("sendType", 2);
        params.putString("postsId", posts.getId());
        params.putString("postsTitle", posts.getTitle().replace("【以车会友】", ""));
        params.putString("floorNum", bundle.getString("floor"));
        params.putString("floorId", bundle.getString("pid"));
        params.putString("userName", bundle.getString("nickname"));
        params.putBoolean("isFromPosts", true);
        intent.putExtras(params);
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(PostsNewActivity.this, ClubConfig.REPLY_POST, "event", null, 0, null, null, null);
        }
        if (AccountUtils.isLogin(PostsNewActivity.this)) {
            startActivityForResult(intent, 202);
        } else {
            goReplyFloor = true;
            goReplyFloorBundle = bundle;
            IntentUtils.startLoginActivity(PostsNewActivity.this, null, true, params);//跳登录
        }
    }

    /**
     * Each request code is checked on its own, so several checks may run for one result.
     * Afterwards the result is also passed to the SNS SSO login and to the share service.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 calls the JavaScript function named in the result's "callback" extra with the
        // session id in quotes, for example cb('abc'), and only while logged in.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String callBackMethod = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                webView.loadUrl("javascript:" + callBackMethod + "('" + sessionId + "')");
            }
        }
        if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
            if (AccountUtils.isLogin(getApplicationContext())) {
                SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                gotoPageCout(currentPage);
                getPageCount();
            }
        }
        // When deletion is confirmed, the thread id is returned to the caller with result code 100
        // and this screen closes.
        if (requestCode == BBS_DELETE_REQUEST && resultCode == BBS_DELETE_RESULT) {
            Intent intent = new Intent();
            intent.putExtra("id", posts.getId());
            setResult(100, intent);
            finish();
        }
        if (requestCode == BBS_PICK_TOP_REQUEST && resultCode == BBS_PICK_TOP_RESULT) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        if (requestCode == BBS_POST_RECOMMEND_REQUEST && resultCode == BBS_POST_RECOMMEND_RESULT) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        if (requestCode == BBS_DIGEST_REQUEST) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        if (requestCode == BBS_LOGIN_REQUEST) {
            gotoPageCout(currentPage);
            getPageCount();
        }
        // Request 202 is used by both reply launches, and its result shows the post card whatever
        // the result code was.
        if (requestCode == 202) {
            showCardInText(card_text_post);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 收藏
     */
    private void collect() {
        // Toggles the collected state. An empty title means the page has not loaded, which only
        // shows a toast when loading failed. isCollecting blocks repeat presses until a request
        // finishes, and a local broadcast with type 3 is sent before the request starts.
        if (TextUtils.isEmpty(posts.getTitle())) {
            if (!isLoadSucess) {
                ToastUtils.show(this, getResources().getString(R.string.reply_failure), Toast.LENGTH_LONG);
            }

        } else {
            if (isCollecting) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            intent.setAction("collection_update_broadcast");
            LocalBroadcastManager.getInstance(PostsNewActivity.this).sendBroadcast(intent);
            isCollecting = true;
            // Logged-in users with a network use the server. A collect id of "-1" means the thread
            // is not collected and starts a collect request, and any other id starts a cancel.
            // Without login or network, the local store is used.
            if (AccountUtils.isLogin(getApplicationContext())
                    && NetworkUtils.isNetworkAvailable(getApplicationContext())
                    ) {
                if ("-1".equals(posts.getCollectId())) {
                    CollectNewService.collectPost(getApplicationContext(), posts.getId(),
                            new CollectListener() {
                                @Override
                                public void getCollectedId(int collectId) {
                                    // A positive id means collected: it is stored, the icon is
                                    // toggled and the card is shown. 0 means already collected and
                                    // shows a toast. A negative id only releases the guard.
                                    if (collectId > 0) {
                                        //收藏成功卡片
                                        showCardInText(card_text_collect);
                                        posts.setCollectId(collectId + "");

                                        collectStateIcon.toggle();
                                        isCollecting = false;
                                        SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                                        ToastUtils.show(PostsNewActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId}, null, null);
                                    } else {
                                        isCollecting = false;
                                        if (collectId == 0) {
                                            ToastUtils.show(PostsNewActivity.this, "该帖已经收藏啦",
                                                    Toast.LENGTH_SHORT);

                                        }
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    isCollecting = false;
                                    ToastUtils.show(PostsNewActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                                }
                            }
                    );
                } else {
                    // 取消收藏
                    CollectNewService.cancelCollect(getApplicationContext(), posts.getCollectId(),
                            new CollectListener() {
                                @Override
                                public void getCollectedId(int collectId) {
                                    // The id returned by the cancel is stored as the new collect
                                    // id, and the local record is removed too.
                                    posts.setCollectId(collectId + "");
                                    collectStateIcon.toggle();
                                    isCollecting = false;
                                    // 同步删除本地收藏记录--注意这个方法仅适用于POSTS
                                    CollectService4Local.cancelPosts554(posts.getId());
                                    SettingSaveUtil.setCookGthcsTime(PostsNewActivity.this, System.currentTimeMillis());
                                    ToastUtils.show(PostsNewActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                                }

                                @Override
                                public void onFailure() {
                                    isCollecting = false;
                                    ToastUtils.show(PostsNewActivity.this, "取消收藏失败",
                                            Toast.LENGTH_SHORT);
                                }
                            });
                }
            } else {
                // Local collecting toggles the local record and the icon at once, with no request
                // and no failure path.
                if (CollectService4Local.isCollect554(posts.getId(), 3)) {
                    // 取消收藏
                    CollectService4Local.cancelPosts554(posts.getId());
                    ToastUtils.show(PostsNewActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                } else {
                    //收藏成功卡片
                    showCardInText(card_text_collect);
                    // 收藏
                    CollectService4Local.collectPosts(posts);
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.POST_COLLECT_SUCCESS, "event", "", 0, new String[]{mSerialId}, null, null);

                    ToastUtils.show(PostsNewActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                }
                collectStateIcon.toggle();
                isCollecting = false;
            }
        }
    }

    /**
     * Builds the moderator menu from the permission fields on posts. Each value goes into
     * moderatedParams as text for later actions. A value of 2 for either pick means digested, 2
     * for recommend gives the "已推荐" label, and for pinning 1 means pin while any other positive
     * value means unpin.
     */
    private void setModeratedData() {
        moderatedLists.clear();
        moderatedParams.put("allowSettingPick1", posts.getAllowSettingPick1() + "");
        moderatedParams.put("allowSettingPick2", posts.getAllowSettingPick2() + "");
        moderatedParams.put("allowRecommendTopic", posts.getAllowRecommendTopic() + "");
        moderatedParams.put("allowTopTopic", posts.getAllowTopTopic() + "");
        moderatedParams.put("allowDeleteTopic", posts.getAllowDeleteTopic() + "");
        moderatedParams.put("allowLockUser", posts.getAllowLockUser() + "");
        moderatedParams.put("allowLockTopic", posts.getAllowLockTopic() + "");
        moderatedParams.put("allowMoveTopic", posts.getAllowMoveTopic() + "");
        // userId here is the thread's moderator id, which the lock-user action reads.
        moderatedParams.put("userId", posts.getModeratorId());
        if (posts.getAllowSettingPick1() > 0 || posts.getAllowSettingPick2() > 0) {
            if (posts.getAllowSettingPick1() == 2 || posts.getAllowSettingPick2() == 2) {// 加精过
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
        // A new adapter is made on every open, and the popup is shown at the bottom of the root
        // layout with y set to LibEnv.screenHeight.
        moderatedAdapter = new ModeratedAdapter(PostsNewActivity.this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedListView.setAdapter(moderatedAdapter);
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0,
                LibEnv.screenHeight);
    }

    //根据网页传来的管理链接显示操作列表
    private void setModeratedData(String url) {
        // Same popup as setModeratedData(), but the menu comes from the flags in a manage link
        // from the page rather than from posts.
        initModeratedList(url);
        moderatedAdapter = new ModeratedAdapter(PostsNewActivity.this);
        moderatedAdapter.setModeratedData(moderatedLists);
        moderatedListView.setAdapter(moderatedAdapter);
        moderatedPopWindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
    }

    //解析moderatedParams中的整数值
    private int parseItemByKey(Map<String, String> map, String key) {
        // Reads an integer from the map. A null map, a missing key or non-numeric text gives 0, so
        // "2" gives 2 and "x" gives 0. Every permission check in this class relies on that 0
        // default.
        int value = 0;
        try {
            if (null != map && map.containsKey(key)) {
                value = Integer.parseInt(map.get(key));
            }

        } catch (Exception e) {
            return value;
        }
        return value;
    }

    /**
     * Parses the manage link's query into moderatedParams and builds the menu. This differs from
     * setModeratedData(): pinning gives an entry only for 1 or 2, and delete permission gives
     * "删除回复" when the link has a floor above 0. The floor is stored in mFloor for the jump after
     * deletion.
     */
    private void initModeratedList(String url) {
        moderatedLists.clear();
        moderatedParams = URLUtils.getParams("pcaction://manage-bbs-topic", url.trim());
        int allowSettingPick1 = parseItemByKey(moderatedParams, "allowSettingPick1");
        int allowSettingPick2 = parseItemByKey(moderatedParams, "allowSettingPick2");

        if (allowSettingPick1 > 0 || allowSettingPick2 > 0) {
            if (allowSettingPick1 == 2 || allowSettingPick2 == 2) {// 加精过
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
            // A positive floor means the link came from a reply, so deletion targets that reply
            // (delReply uses its pid and fid) instead of the whole thread.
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

        mFloor = parseItemByKey(moderatedParams, "floor");

    }


    /**
     * Asks the server whether this user has praised the thread. Only code 0 reads
     * userPraiseStatus, and any non-zero value counts as praised.
     */
    private void updateSupportState() {
        posts.getPraiseStatue(new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, PCResponse response) {
                String result = response.getResponse();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // This int shadows the field only inside the try block. The setSupportState
                    // call after it reads the boolean field, which keeps its previous value if the
                    // JSON fails to parse.
                    int isSupport = 0;
                    if (code == 0) {
                        isSupport = jsonObject.optInt("userPraiseStatus");
                    }
                    PostsNewActivity.this.isSupport = (isSupport != 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setSupportState(isSupport);
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                setSupportState(isSupport);
            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        });
    }

    /**
     * Skips the check when NetworkUtils reports state 0. Logged-in users ask the server for the
     * favourite id, and guests check the local store with type 3.
     */
    private void updateCollectState() {
        if (NetworkUtils.getNetworkState(PostsNewActivity.this) == 0) {
            return;
        }
        if (AccountUtils.isLogin(PostsNewActivity.this)) {
            // 如果是已登陆用户,那么先获取收藏ID
            posts.getFavoriteId(new RequestCallBackHandler() {
                @Override
                public Object doInBackground(PCResponse response) {
                    return null;
                }

                @Override
                public void onResponse(Object data, PCResponse response) {
                    // An empty reply is stored as "-1", which is the value collect and the icon
                    // treat as not collected. Any other trimmed text is used as the collect id.
                    String result = "-1";
                    if (!TextUtils.isEmpty(response.getResponse())) {
                        result = response.getResponse().trim();
                    }
                    posts.setCollectId(result);
                    if (posts.getCollectId().equals("-1")) {
                        collectStateIcon.setCollectState(false);
                    } else {
                        collectStateIcon.setCollectState(true);
                    }
                }

                @Override
                public void onFailure(int errorCode, Exception e) {

                }
            });
        } else {
            // 如果是未登陆用户,那么直接看是否保存在本地收藏
            if (CollectService4Local.isCollect554(posts.getId(), 3)) {
                collectStateIcon.setCollectState(true);
            } else {
                collectStateIcon.setCollectState(false);
            }
        }
    }

    /**
     * Writes the total page count into the jump field's label in the page popup.
     */
    private void updateTotalPageNum() {
        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
    }

    /**
     * Zero-based index of the current page. The page list sets it, and pulling up or down adds or
     * subtracts one. The to-top gesture only shows the button while it is 0.
     */
    private int currentPosition = 0;

    /**
     * Connects the toolbar buttons, the bottom input bar and the exception view's reload. Reload
     * repeats the initial content request through normalHandler.
     */
    private void registerListener() {
        bbsNameTv.setOnClickListener(onClickListener);
        findViewById(R.id.iv_bbs_menus).setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
        collectStateIcon.setOnClickListener(onClickListener);
        mSupportLayout.setOnClickListener(onClickListener);
        shareBtn.setOnClickListener(onClickListener);
        exceptionView.setClickReLoadListener(
                new CustomException.LoadViewReloadListener() {

                    public void reLoad() {
                        posts.getContent(normalHandler);
                    }
                });

        // The jump button text takes the theme colour when the page field has non-blank text, and
        // black when it is empty.
        mPageEditET.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (mPageEditET.getText().toString().trim().length() > 0) {
                    mPageSkipBtn.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    mPageSkipBtn.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        mInputLayout.setOnClickListener(onClickListener);
    }

    /**
     * Confirms deleting a reply. The confirm button checks the network before calling delReply,
     * and both buttons close the dialog.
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
                if (!NetworkUtils.isNetworkAvailable(PostsNewActivity.this)) {
                    ToastUtils.show(PostsNewActivity.this, "网络异常", Toast.LENGTH_SHORT);
                } else {
                    Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST_REPLY_DEL, "event", null, 0, null, null, null);
                    delReply();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes the reply chosen in the link-driven moderator menu. pids and fid come from
     * moderatedParams through parseItemByKey, so a missing value is sent as "0". The reason is
     * sent empty.
     */
    public void delReply() {
        Map<String, String> delParams = new HashMap<String, String>();
        delParams.put("tid", posts.getId());
        delParams.put("reason", "");
        delParams.put("pids", parseItemByKey(moderatedParams, "pid") + "");
        delParams.put("fid", parseItemByKey(moderatedParams, "fid") + "");
        // The session id is fetched here when initViewsData did not have one, which happens if the
        // user logged in later.
        if ("".equals(sessionId.trim()) && AccountUtils.isLogin(PostsNewActivity.this)) {
            sessionId = AccountUtils.getLoginAccount(PostsNewActivity.this).getSessionId();
        }

        BbsService.post(this, Urls.BBS_DELETE_REPLY_POST, sessionId, delParams, delReplyHandler);
    }

    /**
     * Reads the session id, requests the thread content through normalHandler and attaches the
     * page list adapter. It runs from initView and from the live refresh button.
     */
    private void initViewsData() {
        if (AccountUtils.isLogin(getApplicationContext())) {
            sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
        }
        posts.getContent(normalHandler);
        pageNumListView.setAdapter(listViewAdapter);
    }

    /**
     * True requests the total for all posts, false adds authorId so only the author's posts are
     * counted. The landlord toggle in the operation dialog switches it.
     */
    private boolean isRequestAll = true;

    /**
     * 获取内容的HttpCallBackHandler
     */
    private RequestCallBackHandler
            normalHandler = new RequestCallBackHandler() {
        // Handles the first load and any full reload. uuid comes from the metadata's serialId,
        // where 0 or missing metadata gives null. The page event is sent once per activity,
        // guarded by uuidSuc. Metadata goes into posts before onSuccess reads it.
        @Override
        public void onResponse(Object data, PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(response.getResponse());
                if (null != metadata) {
                    int serialId = metadata.getInt("serialId", 0);
                    uuid = (serialId == 0) ? null : String.valueOf(serialId);
                } else {
                    uuid = null;
                }

                if (isFromInfoCenterReply) {
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsNewActivity.this, ClubConfig.REPLY_TO_ME_REPLY_SINGLE, "page", posts.getPostUrl(), 0, !TextUtils.isEmpty(uuid) ? new String[]{uuid} : null, null, null);
                        uuidSuc = true;
                    }
                } else {
                    if (!uuidSuc) {
                        Mofang.onExtEvent(PostsNewActivity.this, LibConfig.BBS_POST, "page", posts.getPostUrl(), 0, !TextUtils.isEmpty(uuid) ? new String[]{uuid} : null, null, null);
                        uuidSuc = true;
                    }
                }
                posts.praseArticleMetadata(response.getResponse());
                try {
                    // Building the share card is optional. Any error from it, including missing
                    // metadata, is printed and loading goes on.
                    metaPicShare(metadata);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (null != posts) {
                    firstPic = posts.getFirstPic();
                    preView = posts.getPreView();
                }
                // onPageCount, the praise state, the collect state and the forum name all run
                // before the HTML is handed on, so they use the values just parsed into posts.
                onPageCount();
                updateSupportState();
                updateCollectState();
                bbsNameTv.setText(posts.getBbsName());
                onRequestListener.onSuccess(response.getResponse());
            } else {
                onRequestListener.onFail();
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(PCResponse response) {
            return null;
        }

    };

    /**
     * The two paging panes. Their roles alternate: each listener treats its own pane as current
     * and the other as the one to load into.
     */
    private PullToPageWebView pagedWebview1, pagedWebview2;

    /**
     * Answers a pull-down to the previous page. On success the flipper moves back before the HTML
     * loads. On failure the decrement from pullDownPage is undone, for example page 2 back to 3,
     * and both panes end their refresh.
     */
    private RequestCallBackHandler previousHandler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object data, PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                posts.praseArticleMetadata(response.getResponse());
                gotoUp();
                onRequestListener.onSuccess(response.getResponse());
            } else {
                currentPage++;
                completeWebView();
                onRequestListener.onFail();
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            currentPage++;
            completeWebView();
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(PCResponse response) {
            return null;
        }
    };


    /**
     * Answers a pull-up to the next page. The HTML is handed on first and the flipper then moves
     * forward. On failure the increment from pullUpPage is undone.
     */
    private RequestCallBackHandler nextHandler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object data, PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                posts.praseArticleMetadata(response.getResponse());
                onRequestListener.onSuccess(response.getResponse());
                gotoNext();
            } else {
                currentPage--;
                completeWebView();
                onRequestListener.onFail();
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            currentPage--;
            completeWebView();
            onRequestListener.onFail(e);
        }

        @Override
        public Object doInBackground(PCResponse response) {
            return null;
        }
    };

    //帖子发送回调
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        // Progress shows "发表中(n%)..." in the send bar.
        @Override
        public void onProgress(int progress) {
            sendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String replyId, String threadId, int sendType) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // Send types 6 and 7 set needRefreshLive before the reload, so the page calls
            // showNewNode. Every success reloads the current page.
            if (sendType == 6 || sendType == 7) {
                needRefreshLive = true;
            }
            gotoPageCout(currentPage);
        }

        // A failed send hides the progress bar and shows the failure banner, which hides itself
        // after 10 seconds.
        @Override
        public void onFail(int sendType) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(PostsNewActivity.this, LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            showSendPostFailView(true);
        }
    };

    /**
     * Shared by both panes. Reaching the top hides the to-top button, and a scroll while a finger
     * is down clears isanchor so the next comment press jumps to the comments again instead of
     * scrolling back.
     */
    BaseWebView.OnWebViewScrollListener onWebViewScrollListener = new BaseWebView.OnWebViewScrollListener() {
        @Override
        public void onScrollChanged(int y) {
            if (y == 0) {
                iv_toTop.setVisibility(View.GONE);
            }
            Log.e("PostsDebug", "onScrollChanged===" + y);
            if (isanchor && isHandTouch) {
                Log.e("PostsDebug", "isHandTouchisHandTouchonScrollChanged===" + y);
                isanchor = false;
            }
        }
    };

    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
        float downY, upY;

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        // The to-top button shows only for a downward drag (upY above downY, for example 500 to
        // 620) on the first page at position 0 of a non-live thread. Any other scroll hides it.
        // Returning false leaves the scroll to the web view.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float v, float v1) {
            downY = e1.getY();
            upY = e2.getY();
            if ((upY - downY) > 0 && (currentPosition == 0 && posts.getCurrentPage() == 1)&&!"live".equals(posts.getPostType())) {
                iv_toTop.setVisibility(View.VISIBLE);
            } else {
                iv_toTop.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Fling navigation is handed to ArticleGestureService only when the gesture setting is
            // on, and its return value decides whether the fling is consumed.
            if (gesture) {
                return ArticleGestureService.onFling(PostsNewActivity.this, e1, e2, velocityX, velocityY);
            } else {
                return false;
            }
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }
    };


    /**
     * 获取帖子总页数
     */
    private void getPageCount() {
        // Asks the server for the post total and turns it into pages with Math.ceil(total / 19.0).
        // For example 38 gives 2, 39 gives 3 and 0 gives 0. Failures and bad JSON leave the old
        // page count.
        String url = isRequestAll ? UrlBuilder.url(Urls.POSTS_TOTAL)
                .param("topicId", posts.getId())
                .build() : UrlBuilder.url(Urls.POSTS_TOTAL)
                .param("authorId", posts.getModeratorId())
                .param("topicId", posts.getId())
                .build();

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, PCResponse response) {
                try {
                    if (response != null && !TextUtils.isEmpty(response.getResponse())) {
                        JSONObject json = new JSONObject(response.getResponse());
                        int totalCount = json.optInt("totalSize");
                        int pageCount = (int) Math.ceil(totalCount / 19.0);
                        posts.setPageCount(pageCount);
                        mPageTotalCountTV.setText("共有" + posts.getPageCount() + "页，跳到");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {

            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Called by the share sheet with a card image URL. The content is rebuilt with that URL as the
     * picture, the URL and the save flag are stored, and the sheet opens with the current
     * listener.
     */
    @Override
    public void openShare(String cradUrl, Bitmap cradBitmap, boolean isSaveCrad) {
        gotoShareActivityNew(null, cradUrl);
        this.cardUrl = cradUrl;
        this.isSaveInSystem = isSaveCrad;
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
     * The last share listener built, also used by onNewIntent to deliver share results.
     */
    MFSnsShareListener lisenter;
    private MFSnsShareContent content = null;

    /**
     * Fills content from the thread. The firstPic parameter hides the field, and an empty value
     * means no image. For travel threads " -去旅行-示例社区论坛游记" is added to the title, which also
     * becomes preView. A null shareType gets a listener that runs task 164 for logged-in users.
     */
    private void gotoShareActivityNew(@Nullable final String shareType, String firstPic) {
        if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(this, ClubConfig.POST_SHARE, "event", null, 0, null, null, null);
            }
            if (TextUtils.isEmpty(firstPic)) {
                firstPic = null;
            }
            String imgUrl = Urls.DEFAULT_THUMB_URL;
            content = new MFSnsShareContent();
            String title = posts.getTitle().replace("【以车会友】", "");
            if ("travel".equals(posts.getTopicType())) {
                title = title + "-去旅行-示例社区论坛游记";
                preView = title;
            }
            if (!TextUtils.isEmpty(firstPic)) {
                content.setImage(firstPic);
            }
            // The share layout receives content.getImage(), which is unset when no picture was
            // given.
            mShareLayout.setSrcImageUrl(content.getImage());
            content.setTitle(title);
            content.setUrl(posts.getShareUrl());
            content.setWapUrl(posts.getShareUrl());
            content.setContent(title);
            content.setHideContent(LibEnv.APP_SHARE_FROM + posts.getShareUrl() + LibEnv.APP_DOWNLOAD_URL);
            content.setQqWeiboHideContent(posts.getShareUrl() + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL);
            content.setDescription(preView);
            // A non-empty shareType resets MFSnsShare's image flags and preloads the image. Its
            // listener shows a success toast and runs task 176 only outside the club build, for
            // square visitors who are logged in.
            if (TextUtils.isEmpty(shareType)) {
                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE,
                        uuid, posts.getShareUrl(), posts.getId()) {
                    @Override
                    public void onSucceeded(Context context) {
                        if (AccountUtils.isLogin(context)) {
                            DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                        }
                    }

                    @Override
                    public void onWeiXinNoSupported(Context context, boolean isInsalledWeiXin) {
                        if (!isInsalledWeiXin) {
                            Toast.makeText(PostsNewActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
            } else {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                MFSnsShareUtil.setImage(this, content.getImage());
                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE,
                        uuid, posts.getShareUrl(), posts.getId()) {
                    @Override
                    public void onSucceeded(Context context) {
                        ToastUtils.show(PostsNewActivity.this, "分享成功", 3 * 1000);
                        if (!ClassConfig.isClub) {
                            if (isFromBBsSquare && AccountUtils.isLogin(PostsNewActivity.this)) {
                                DoTaskUtils.doTask(PostsNewActivity.this, 176, Urls.DO_TASK + "?pickTopicId=" + posts.getId(), false);
                            }
                        }
                    }

                    @Override
                    public void onWeiXinNoSupported(Context context, boolean isInsalledWeiXin) {
                        if (!isInsalledWeiXin) {
                            Toast.makeText(PostsNewActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

            }
        } else {
            ToastUtils.show(this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
            return;
        }
    }

    /**
     * Older share path used for web share links. It uses the firstPic field and falls back to
     * Urls.DEFAULT_THUMB_URL. A null shareType opens the platform chooser through
     * MFSnsService.shareOri.
     */
    private void gotoShareActivity(@Nullable final String shareType) {
        if (!TextUtils.isEmpty(posts.getTitle()) && !TextUtils.isEmpty(posts.getShareUrl())) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(this, ClubConfig.POST_SHARE, "event", null, 0, null, null, null);
            }

            String imgUrl = Urls.DEFAULT_THUMB_URL;
            content = new MFSnsShareContent();
            String title = posts.getTitle().replace("【以车会友】", "");
            if ("travel".equals(posts.getTopicType())) {
                title = title + "-去旅行-示例社区论坛游记";
                preView = title;
            }
            content.setTitle(title);
            content.setUrl(posts.getShareUrl());
            content.setWapUrl(posts.getShareUrl());
            content.setContent(title);
            content.setHideContent(LibEnv.APP_SHARE_FROM + posts.getShareUrl() + LibEnv.APP_DOWNLOAD_URL);
            content.setQqWeiboHideContent(posts.getShareUrl() + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL);

            if (!TextUtils.isEmpty(firstPic)) {
                content.setImage(firstPic);
            } else {
                content.setImage(imgUrl);
            }
            content.setDescription(preView);

            // With a link as shareType, its "target=" value picks platform 1 to 5, for example
            // "target=qq" shares with 3. A link with none of the five targets builds content but
            // shares nothing.
            if (TextUtils.isEmpty(shareType)) {
                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE,
                        uuid, posts.getShareUrl(), posts.getId()) {
                    @Override
                    public void onSucceeded(Context context) {
                        super.onSucceeded(context);
                    }

                    @Override
                    public void onWeiXinNoSupported(Context context, boolean isInsalledWeiXin) {
                        if (!isInsalledWeiXin) {
                            Toast.makeText(PostsNewActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                MFSnsService.shareOri(this, content, new MFSnsShare(), lisenter, null, null);
            } else {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                MFSnsShareUtil.setImage(this, content.getImage());
                lisenter = new MFSnsShareAdapterListener(isFromBBsSquare ? "精选论坛-分享页" : "论坛-分享页", LibConfig.BBS_SHARE,
                        uuid, posts.getShareUrl(), posts.getId()) {
                    @Override
                    public void onSucceeded(Context context) {
                        ToastUtils.show(PostsNewActivity.this, "分享成功", 3 * 1000);
                        if (!ClassConfig.isClub) {
                            if (isFromBBsSquare && AccountUtils.isLogin(PostsNewActivity.this)) {
                                DoTaskUtils.doTask(PostsNewActivity.this, 176, Urls.DO_TASK + "?pickTopicId=" + posts.getId(), false);
                            }
                        }
                    }

                    @Override
                    public void onWeiXinNoSupported(Context context, boolean isInsalledWeiXin) {
                        if (!isInsalledWeiXin) {
                            Toast.makeText(PostsNewActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                MFSnsShare mfSnsShareService = MFSnsShareService.getMfSnsShare();
                if (shareType.contains("target=wechat")) {
                    mfSnsShareService.share(this, 1, content, lisenter);
                } else if (shareType.contains("target=moments")) {
                    mfSnsShareService.share(this, 2, content, lisenter);
                } else if (shareType.contains("target=qq")) {
                    mfSnsShareService.share(this, 3, content, lisenter);
                } else if (shareType.contains("target=qzone")) {
                    mfSnsShareService.share(this, 4, content, lisenter);
                } else if (shareType.contains("target=weibo")) {
                    mfSnsShareService.share(this, 5, content, lisenter);
                }
            }
        } else {
            ToastUtils.show(this, "本文章暂不支持分享", Toast.LENGTH_SHORT);
            return;
        }
    }

    /**
     * Share SDKs can return through a new intent. It is passed to the last listener when one
     * exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != lisenter) {
            MFSnsUtil.doResultIntent(this, intent, lisenter);
        }
    }

    /**
     * Sets the pull labels for the pane. With one page both directions read "没有了". Otherwise the
     * pulled direction says "没有了" at the first or last page and "初始化中..." elsewhere. A count of 0
     * ends the pull at once.
     */
    private void setArticleTitle(PullToPageWebView pagedView, String dir) {
        if (null != posts) {
            int maxPage = posts.getPageCount();
            if (maxPage > 0) {
                if (maxPage == 1) {
                    pagedView.setUpLoading("释放翻页");
                    pagedView.setDownLoading("释放翻页");
                    pagedView.setDownTitle("没有了");
                    pagedView.setUpTitle("没有了");
                } else {
                    if (dir.equals("down")) {
                        iv_toTop.setVisibility(View.GONE);
                        pagedView.setUpLoading("正在加载");// 设置刷新文字
                        pagedView.setDownLoading("释放翻页");// 设置刷新文字
                        if (posts.getCurrentPage() == 1) {
                            pagedView.setDownTitle("没有了");
                        } else {
                            pagedView.setDownTitle("初始化中...");
                        }
                    } else if (dir.equals("up")) {
                        pagedView.setUpLoading("正在加载");// 设置刷新文字
                        pagedView.setDownLoading("释放翻页");// 设置刷新文字
                        if (posts.getCurrentPage() == posts.getPageCount()) {
                            pagedView.setUpTitle("没有了");
                        } else {
                            pagedView.setUpTitle("初始化中...");
                        }
                    }
                }
            } else {
                pagedView.onRefreshComplete();
            }
        }
    }

    /**
     * Pane 1's pager. The pulled pane is treated as current and pane 2 as the target. lastPage is
     * recorded first so onPageFinished can detect a backward move.
     */
    private PullToPageBase.OnPageListener onPageListener1 = new PullToPageBase.OnPageListener() {
        @Override
        public void onPage(String dir) {
            iv_toTop.setVisibility(View.GONE);
            lastPage = currentPage;
            if (dir.equals("down")) {
                pullDownPage(pagedWebview1, pagedWebview2, previousHandler);
            } else if (dir.equals("up")) {
                pullUpPage(pagedWebview1, pagedWebview2, nextHandler);
            } else {
                completeWebView();
            }
        }

        @Override
        public void initTitle(String dir) {
            setArticleTitle(pagedWebview1, dir);
        }
    };

    /**
     * Mirror of onPageListener1 with the panes swapped.
     */
    private PullToPageBase.OnPageListener onPageListener2 = new PullToPageBase.OnPageListener() {
        @Override
        public void onPage(String dir) {
            iv_toTop.setVisibility(View.GONE);
            lastPage = currentPage;
            if (dir.equals("down")) {
                pullDownPage(pagedWebview2, pagedWebview1, previousHandler);
            } else if (dir.equals("up")) {
                pullUpPage(pagedWebview2, pagedWebview1, nextHandler);
            } else {
                completeWebView();
            }
        }

        @Override
        public void initTitle(String dir) {
            setArticleTitle(pagedWebview2, dir);
        }
    };

    /**
     * Moves forward one page when currentPage is at most pageCount - 1. For example, with 4 pages,
     * page 3 goes to 4, while page 4 only ends the pull. webView is switched to the other pane and
     * reinitialised before the request, so the HTML loads there.
     */
    private void pullUpPage(PullToPageWebView pagedWebview,
                            PullToPageWebView nextPaged, RequestCallBackHandler nextHandler) {
        if (null == posts) {
            return;
        }
        int allPage = posts.getPageCount();
        if (allPage <= 0) {
            return;
        } else if (allPage == 1) {
            pagedWebview.onRefreshComplete();
            return;
        }
        if (currentPage <= (allPage - 1)) {
            currentPage++;
            currentPosition++;

            webView = nextPaged.getLoadableView();
            nextPaged.onRefreshComplete();
            initWebview();
            posts.setCurrentPage(currentPage);
            posts.getContent(nextHandler);
            getPageCount();
        } else {
            pagedWebview.onRefreshComplete();
        }
    }

    /**
     * Moves back one page unless already on page 1, which only ends the pull. The pane switch and
     * request follow the same order as pullUpPage and go to previousHandler.
     */
    private void pullDownPage(PullToPageWebView pagedWebview,
                              PullToPageWebView nextPaged, RequestCallBackHandler previousHandler) {
        if (null == posts) {
            return;
        }
        int allPage = posts.getPageCount();
        if (allPage <= 0) {
            return;
        } else if (allPage == 1) {
            pagedWebview.onRefreshComplete();
            return;
        }
        if (currentPage <= 1) {
            pagedWebview.onRefreshComplete();
            return;
        }
        currentPage--;
        currentPosition--;

        webView = nextPaged.getLoadableView();
        nextPaged.onRefreshComplete();
        initWebview();
        posts.setCurrentPage(currentPage);
        posts.getContent(previousHandler);
        getPageCount();
    }

    /**
     * Ends the pull animation on both panes, since either may have started it.
     */
    private void completeWebView() {
        if (pagedWebview1 != null)
            pagedWebview1.onRefreshComplete();
        if (pagedWebview2 != null)
            pagedWebview2.onRefreshComplete();
    }

    /**
     * Copies the picShareDic metadata object into the share card model and shows it. Missing
     * metadata or a wrong type throws inside the try and is printed.
     */
    private void metaPicShare(MetadataUtils.Metadata mD) {
        try {

            JSONObject referrerDic = (JSONObject) mD.get("picShareDic");
            picShareDic = new PicShareDic();
            if (null != referrerDic) {
                String cover = referrerDic.optString("cover");
                String title = referrerDic.optString("title");
                String preView = referrerDic.optString("preView");
                String author = referrerDic.optString("author");
                String pubDate = referrerDic.optString("pubDate");
                String forumName = referrerDic.optString("forumName");
                String authorImg = referrerDic.optString("authorImg");

                picShareDic.setCover(cover);
                picShareDic.setTitle(title);
                picShareDic.setPreView(preView);
                picShareDic.setAuthor(author);
                picShareDic.setAuthorImg(authorImg);
                picShareDic.setForumName(forumName);
                picShareDic.setPubDate(pubDate);

                showContent(picShareDic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the card views created in addShareCardContentView, loading the cover and author images
     * through ImageLoader.
     */
    protected void showContent(PicShareDic picShareDic) {
        if (null != picShareDic) {
            tv_title.setText(picShareDic.getTitle());
            tv_desc.setText(picShareDic.getPreView());
            ImageLoader.load(picShareDic.getCover(), iv_card_image, null, null);
            ImageLoader.load(picShareDic.getAuthorImg(), iv_icon, null, null);
            tv_post_bbs_name.setText(picShareDic.getForumName());
            tv_post_time.setText(picShareDic.getPubDate());
            tv_post_name.setText(picShareDic.getAuthor());
        }

    }

    /**
     * Forward flips use the push-up animations and backward flips in gotoUp use push-down. With
     * two children both simply swap the visible pane.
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
     * The page itself is white while the pane backgrounds behind it are light grey. pagedWebview2
     * may still be null only during the first initWebview call.
     */
    private void initWebViewColor() {
        webView.setBackgroundColor(Color.WHITE);
        pagedWebview1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (pagedWebview2 != null)
            pagedWebview2.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    /**
     * currentPage is set before the request, so callbacks that read it see the requested page.
     */
    private void gotoPageCout(int page) {
        currentPage = page;
        posts.getContent4PageNum(page);
    }

    //************************消息发送***********************//
    private void showSendProgressView(boolean isShow) {
        // Shows or hides the send progress bar, changing visibility only when it differs from the
        // target.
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
     * Only message id used with mHandler.
     */
    private static final int HIDE_SEND_POST_FAIL = 0x000;

    private void showSendPostFailView(boolean isShow) {
        // Pending hide messages are removed first, so repeated failures restart the 10-second
        // timer instead of hiding early.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            // The banner hides itself 10 seconds after the last failure unless it is tapped or
            // hidden first.
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10 * 1000);
        } else {
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The page popup opens only when there is more than one page. Above 5 pages the list gets a
     * fixed height of 224dp, so 3 pages wrap their content and 8 pages scroll inside the fixed
     * height.
     */
    private void openPageNumPop() {
        if (posts.getPageCount() > 1) {
            if (posts.getPageCount() > 5) {
                int height = DisplayUtils.convertDIP2PX(this, 224);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
                pageNumListView.setLayoutParams(params);
            }
            pageNumPopWindow.showAtLocation(mRootlayout, Gravity.TOP, 0, 0);
        }
    }

    private boolean isToApk;
    private boolean uuidSuc;
    private String uuid;

    @Override
    protected int iden() {
        return 3;
    }


    //发表成功
    @Override
    public void displayCardIn(Bitmap bitmap) {
        // Shows the card image straight away through the show runnable and hides it 4000 ms later,
        // and only when both the view and the bitmap exist.
        if (null != iv_card_in && null != bitmap) {
            iv_card_in.setImageBitmap(bitmap);
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }
    }


    /**
     * Puts the share layout's QR bitmap into the card once addShareCardContentView has created the
     * view.
     */
    @Override
    public void displayCode(Bitmap bitmap) {
        if (null != bitmap && null != iv_qrcode) {
            iv_qrcode.setImageBitmap(bitmap);
        }
    }

    /**
     * Asks the share layout to render the card with this activity as the receiver.
     */
    @Override
    protected void makeCard() {
        super.makeCard();
        if (null != mShareLayout) {
            mShareLayout.makeCrad(PostsNewActivity.this, null);
        }
    }

    /**
     * Inflates the post card layout, keeps references to its fields for showContent and
     * displayCode, and adds it to the share source container.
     */
    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        cardView = View.inflate(mContext, R.layout.velrelin_weibo_select_platform_activity_share_crad_post, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        ll_card_content = (LinearLayout) cardView.findViewById(R.id.ll_card_content);
        tv_title = (TextView) cardView.findViewById(R.id.tv_title);
        tv_post_name = (TextView) cardView.findViewById(R.id.tv_post_name);
        tv_post_time = (TextView) cardView.findViewById(R.id.tv_post_time);
        tv_post_bbs_name = (TextView) cardView.findViewById(R.id.tv_post_bbs_name);
        tv_desc = (TextView) cardView.findViewById(R.id.tv_desc);
        tv_user = (TextView) cardView.findViewById(R.id.tv_user);
        iv_card_image = (ImageView) cardView.findViewById(R.id.iv_card_image);
        iv_icon = (CircularImage) cardView.findViewById(R.id.iv_icon);
        ll_share_layout_src.addView(cardView);

    }

}
