/*
 * Shows one article and its comments. getBunndleData reads the article id and options from the
 * intent, and initUrl turns them into webViewUrl. loadData fetches the HTML: getArticleHandle
 * embeds ad markers off the main thread, loads the page into the web view and, on the first
 * success, parses the ArticleModel. firstLoadSuccess then requests the comment count, comment
 * settings and collection state. The count response starts getData, which fills the nested list
 * below the web view with paged comments, vote-camp tabs and a marquee. Links the page opens are
 * routed to native screens by SampleWebViewClient, and the "pcaction" bridge reports load, page
 * and vote events back from JavaScript.
 */
package cn.com.fentara.android.browser.module.information;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.GestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import java.util.ArrayList;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.recommand.WzyFfbView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import com.velrelin.android.basic.Mofang;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.ActivityManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.widget.ShareLayoutArticle;
import cn.com.fentara.android.common.config.Env;
import java.util.List;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import android.app.Activity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.ad.BottomAd;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;

/**
 * Lint warnings about exposing JavaScript interfaces are silenced for the whole activity, so any
 * web view bridge added here gets no lint check.
 *
 * Article page: the web view renders the article HTML, a nested list below it shows comments with
 * sort and camp filters, and a marquee previews the first comments.
 *
 * 图文资讯文章详情
 *
 * Article screen. The goto methods turn links clicked in the page into native screens, and each
 * takes its id from the link text.
 *
 * 正文详情Activity
 *
 * Article page with a nested WebView and list that handles share, code display and picture card
 * callbacks.
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {
    /**
     * Passed with encoding to each loadDataWithBaseURL call in getArticleHandle, so the fetched
     * HTML is rendered as UTF-8 text/html whichever base URL is chosen.
     */
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";
    /**
     * Assigned in the static block, which also uses it to name the shared download thread.
     */
    private static final String TAG;
    /**
     * Public, static and mutable: one flag is shared by all instances and can be written from
     * outside the class.
     *
     * The flag is static, so it is shared by every instance and outlives this activity. This class
     * only ever sets it to true.
     */
    public static boolean isHomeBack = false;
    /**
     * This is the fallback recommendation text for a shared article. It is static and not final,
     * so one reassignment changes it for every instance.
     *
     * This is the share description used when the article has no preview text.
     */
    // 默认简介
    private static String DEFAULT_DESC_AITICLE = "这篇文章很好，我强烈推荐给你，点击查看文章。";
    /**
     * Name of the preferences file that ad close times are stored in; showPageGuide and the close
     * link use the same names as literals.
     */
    public static final String AD_FILE_NAME = "article_top";
    /**
     * Key under which the page-guide ad's close button stores the current time; showPageGuide
     * passes the stored value (0 when unset) to BottomAd.isToday.
     */
    public static final String AD_553_CLOSE_TIME = "article_553_close_time";
    /**
     * Derived key: "article_top" + "_close_time" gives "article_top_close_time", the same key the
     * close link in shouldOverrideUrlLoading writes as a literal.
     */
    public static final String AD_CLOSE_TIME = AD_FILE_NAME + "_close_time";
    /**
     * Exception view inside the comment footer layout; it is shown when a comment page request
     * fails and hidden once comments or the empty state arrive.
     */
    private View loadView;
    /**
     * 顶部topLayout
     */
    private View headLayout;
    /**
     * Top bar shown over the article once a head picture has scrolled away; headLayout2 is the bar
     * used when the article has no head picture.
     */
    private View headLayout1;
    private View headLayout2;
    /**
     * 评论布局
     */
    private View layout;
    /**
     * 最外层布局
     */
    private NestedScrollListView listView;
    /*comment*/
    private ArticleCommentAdapter commentAdapter;
    /**
     * Write-comment button; its text is chosen once in initViews from Env.alipayPacket.
     */
    private TextView commentView;
    /**
     * 投票切换按钮
     */
    private HorizontalScrollView commentVoteLayout;
    /**
     * Placeholder inside the comment footer, shown when the comment total is "0" or a fresh load
     * returns no comments.
     */
    private View emptyView;
    /**
     * Holds the TextViews for the vote options in commentVoteLayout. commentVotes1 is a separate
     * array, so filling one never fills the other.
     *
     * Five slots, index-aligned with voteOpName: 0 is all, 1 to 4 are the camps. The "1" arrays
     * are the pinned-header copies.
     *
     * 投票标签
     */
    private TextView[] commentVotes = new TextView[5];
    /**
     * Sort tabs inside the list header; the "1" fields are the pinned copies, and every click
     * branch updates both so they stay in step.
     */
    private TextView commentTypeNewest;
    private TextView commentTypeHot;
    /**
     * 头部返回按钮
     */
    private ImageView appBackBtn;
    /**
     * Either "hot" or "new"; getData sends it as the commentType parameter, and the click handlers
     * reload only when it changes.
     */
    private String commentType = "hot";
    /**
     * Stays false until the page reports it has finished (onPageFinished or the loaded bridge
     * call); most click handlers return early while it is false.
     */
    private boolean isLoad;
    /**
     * Comment count badge; changeColletionState refuses to collect while its text is "...", and
     * its text is stored as the count in local collections.
     */
    private TextView messageNums;
    /**
     * 评论头部
     */
    private View commentHeadLayout;
    /**
     * Pinned copy of the comment header; the list's onScroll shows it once the in-list header has
     * scrolled away.
     */
    private LinearLayout commentHeadLayout1;
    /**
     * Toast
     */
    private LinearLayout commentToastLayout;
    private HorizontalScrollView commentVoteLayout1;
    private TextView[] commentVotes1 = new TextView[5];
    /**
     * 索引标签 2
     */
    private TextView commentTypeNewest1;
    /**
     * 索引标签 1
     */
    private TextView commentTypeHot1;
    /**
     * 气泡
     */
    private ImageView pageGuide;
    /**
     * Both bottom sheets are built on their first show and reused afterwards, so their views and
     * listeners are created only once per activity.
     */
    private BottomSheetDialog pageGuideDialog;
    private BottomSheetDialog menuDialog;
    private ImageView topRightMenu1;
    private ImageView topRightMenu2;
    /**
     * Share content rebuilt by each shareWeibonew call; it stays null until a share path has run.
     */
    private MFSnsShareContent content = null;
    private LinearLayout ll_card_content;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_name;
    private ImageView iv_qrcode;
    private CircularImage iv_icon;
    private ImageView iv_card_image;
    private ImageView appBackBtn1;
    private ImageView appBackBtn2;
    /**
     * Backing list handed to the adapter; fresh comment loads clear it and load-more pages append
     * to it.
     */
    private ArrayList<Comment> comments = new ArrayList<Comment>();
    /**
     * True until the first successful article response has parsed the model; later responses skip
     * parsing and the follow-up requests.
     */
    private boolean isFirstPage = true;
    /**
     * Held only for the comment settings request in getCommentSetting.
     */
    private HttpManager instance;
    private CornerImageView userImg;
    /**
     * Article title with its first bracketed tag removed; it keeps the previous value when the
     * model's title is empty.
     */
    private String tittle;
    /**
     * Base comment list URL that getData adds the topic, sort, camp and page parameters to.
     */
    private String url = Urls.INFORMATION_ARTICLE_COMMENTS_URL;
    /**
     * Head picture from the page metadata; empty means no head picture, which picks headLayout2, a
     * dark status bar style, and a 0 instead of 75 dp offset when jumping between article and
     * comments.
     */
    private String orgHeadPic;
    /**
     * Comment settings; a copy is cached in Config.commentInfor so later article screens reuse it,
     * and isCanComment refuses comments while it is null.
     */
    private CommentInfor commentInfor;
    /**
     * Comment page counters; getData moves pageNo before a request and getCommentHandler then
     * replaces both with the server's values.
     */
    private int pageNo = 1;
    private boolean isAddMore = false; //是否是上拉继续加载
    /**
     * Index of the selected camp tab, 0 for all and 1 to 4 for the camps; it is sent as the voteId
     * parameter of each comment request.
     */
    private int commentVoteId = 0;
    /**
     * Serial id passed in the intent; when present it is the uuid suffix incArticleCount uses for
     * both counters.
     */
    private String transferSerialId;
    /*farint*/
    private String uuid;
    /**
     * Last page number the server reported; onLoadMore stops asking once pageNo reaches it.
     */
    private int pageCount = 1;
    /**
     * Channel id from the intent; it becomes null when the extras lack it, which is why initUrl
     * checks for null before adding it.
     */
    private String channelId = "";
    /**
     * Page template taken from the intent's json object; initUrl sends it unless the id itself
     * carries the live template.
     */
    private String template = null;
    /**
     * Created in onResume on the shared thread's looper, so work posted to it runs off the main
     * thread.
     */
    protected Handler mDownloadHandler = null;
    /**
     * One background thread shared by every instance of this activity, started in the static
     * block.
     */
    private static HandlerThread mDownLoaderThread;
    String action;
    /**
     * Related serial from the parsed model; toCarSerialPage needs it when no jumpUrl extra is
     * present.
     */
    private ArticleModel.RelatedSerial relatedSerial;
    /**
     * 车系 头部布局
     */
    // 关联车款布局
    private LinearLayout head_serial_layout1;
    private LinearLayout head_serial_layout2;
    /**
     * Serial kind from the page metadata; showPageGuide matches it against the ad's kinds list.
     */
    private String serialKind;
    private TextView iv_editer_tag;
    /**
     * Whether the article is collected; getCollectInfo sets it, changeColletionState flips it
     * after a successful request, and checkCollect turns it into the menu label.
     */
    private boolean isCollected;
    /**
     * Font buttons inside the menu sheet; they stay null until showMenuDialog first builds it.
     */
    private TextView smallFont;
    private TextView middleFont;
    private TextView largeFont;
    private ImageView iv_article_iv;
    /**
     * Container that each article response adds a new WzyFfbView to.
     */
    private LinearLayout ll_buoy_view;
    private RelativeLayout headLayoutBg;
    private RelativeLayout messageLayout;
    private LinearLayout adPlanView;
    /**
     * Parsed article; it is null until the first page response is handled, and getData and the
     * comment-count handler read it without a check, so they rely on it having been parsed.
     */
    public ArticleModel articleModel;
    /**
     * Web view scroll position saved when the badge jumps to the comments and restored when it
     * jumps back.
     */
    private int articleScrollY;
    /*article*/
    /**
     * 文章页面
     */
    private NestedScrollingBaseWebView articleWebView;
    /**
     * Comment header rows hidden in the layout until the comment-count response makes them
     * visible.
     */
    private RelativeLayout commentHeaderTop;
    private RelativeLayout commentHeaderTop1;
    /**
     * Toast 头像
     */
    private CornerImageView commentToastAvatar;
    /**
     * Second avatar and text slot of the marquee; scrollCommentToast alternates between the two
     * slots so one slides out while the other slides in.
     */
    private CornerImageView commentToastAvatar1;
    private TextView commentToastContent;
    private TextView commentToastContent1;
    /**
     * toast
     */
    private LinearLayout commentToastLayout1;
    /**
     * Channel id read from the page metadata; -1 when it is missing or metadata parsing throws,
     * and it is passed to every counter call.
     */
    private int countChannelId;
    float downX;
    float downY;
    /**
     * Released in onDestroy by clearing its callback so it keeps no reference to the view tree.
     */
    protected Drawable drawable;
    /**
     * Built in onInit before the first request; doInBackground inserts ad markers with it and
     * shouldOverrideUrlLoading asks it whether a link is an ad click.
     */
    private EmbedAd embedAd;
    /**
     * Loading and error overlay; its reload listener calls loadData again with the same URL.
     */
    private CustomException exceptionView;
    /**
     * Article font size: 15, 17 or 19 from the menu, first read from saved settings; it is sent as
     * the size URL parameter and through setFontSize in the page.
     */
    private int fontSize;
    /**
     * 启用手势
     */
    private boolean gesture;
    /**
     * Fed by the web view's touch listener unless toWeb is set; only flings act, through
     * myGestureListener.
     */
    private GestureDetector gestureDetector;
    /**
     * Titles of the article's pages from the parsed model; the page icon is shown only when there
     * are more than one.
     */
    private String[] guideArray;
    /**
     * Hidden share text; it keeps its previous value when the model has no original URL.
     */
    private String hideContent;
    private String hideContent_card;
    /**
     * Chooses which page name onResume reports to Mofang.
     */
    private boolean isFromInfoCenterReply = false; // 如果是从消息中心回复进来的
    /**
     * Set by initUrl; live articles skip the collection lookup in getCollectInfo.
     */
    private boolean isLiveArticle;
    // 是否加载失败
    private boolean isLoadFailed;
    // 跳转类型 1=询底价 2=预约试驾，其他不显示类型
    private int jumpPageType;
    /**
     * Share listener rebuilt by each share path; onNewIntent and onActivityResult hand it share
     * results.
     */
    MFSnsShareListener lisenter;
    /**
     * Last scroll state reported by the list.
     */
    private int listScrollState;
    /**
     * Set when the receiver is first registered; onResume and onDestroy use it to unregister.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Collect entry of the menu sheet; null until the sheet is first built, so checkCollect tests
     * it first.
     */
    private TextView menuCollect;
    /**
     * Hidden share text for the QQ Weibo target, built only when the model has an original URL.
     */
    private String qqWeibohide;
    /**
     * 车系 中间布局
     */
    private LinearLayout serial_center1;
    private LinearLayout serial_center2;
    /**
     * serial 车系头图
     */
    // 关联车款图片
    private ImageView serial_picIm1;
    private ImageView serial_picIm2;
    // 关联车款价格
    private TextView serial_priceTv1;
    private TextView serial_priceTv2;
    // 车款名称
    private TextView serial_titleTv1;
    private TextView serial_titleTv2;
    /**
     * serial 车系区域文字
     */
    // 关联车款类型
    private TextView serial_typeTv1;
    private TextView serial_typeTv2;
    /**
     * Share buttons in the bottom bar; each one first logs its event and then waits for isLoad.
     */
    private ImageView shareCard;
    private ImageView shareWechat;
    private ImageView shareWxMoments;
    /**
     * Set from the page through setToWeb as the inverse of its argument; while true the touch
     * listener returns false and the page gets touches without gesture handling.
     */
    private boolean toWeb;
    /**
     * Created on the first startToastPlay call, which runs from main-thread callbacks, so marquee
     * steps run on the main thread.
     */
    private Handler toastHandler;
    private RelativeLayout toastLayout;
    /**
     * Chrome client that shows full-screen video in the fillvideo container; onBackPressed leaves
     * full screen through it before finishing.
     */
    private VideoWebChromeClient webChromeClient;
    private int webViewContentHeight;
    private int webViewHeight;
    /**
     * Full article URL built by initUrl; it stays null when no article id was found.
     */
    private String webViewUrl = null;
    /**
     * Vote options of the current comment load; option i belongs to tab i + 1, so four options
     * fill the five-slot tab arrays.
     */
    private ArrayList<ArticleVoteOption> voteOptions = new ArrayList<ArticleVoteOption>();
    private String[] voteOpName = new String[] { "全部", "蓝方", "橙方", "绿方", "红方" };
    /**
     * Up to eight comments from the first page, played by the marquee.
     */
    private ArrayList<Comment> toastComments = new ArrayList<Comment>();
    /**
     * Zero-based index of the article page being read; the guide list highlights this row.
     */
    private int page = 0;
    /**
     * Empty by default; filled from the link path or the id extra, and initUrl strips a trailing
     * live-template query from it.
     */
    private String articleId = "";
    private String channelName = "";
    /**
     * Serial id extra; when present initUrl sends it and also uses it as the first uuid.
     */
    private String carserialId = "";
    /** 直播 */
    private boolean live = false;
    /**
     * Set while a collect request runs; further taps only show a wait toast until the callback
     * clears it.
     */
    private boolean isCollecting = false;
    /**
     * User's vote reported by the page; it is passed to the comment editor so the new comment can
     * carry the camp.
     */
    private int voteId = 0;
    /**
     * Article page asked for by the intent; values above 1 make the page jump once through
     * calcOffset, after which it is reset to 0.
     */
    private int currentPage = 1;
    /**
     * Whether the page-guide ad matches this article; it is computed only when the dialog is first
     * built and reused on later opens.
     */
    private boolean show = false;
    /*commSetting*/
    private String webUrl = Urls.INFORMATION_ARTICLE_URL;
    /**
     * Head picture height in dp, 217 by default; the page can replace it through calHeadImgHeight
     * or the calcImgHeight result.
     */
    private int orgHeadPicHeight = 217;
    /**
     * Changed only by the closeHLDAd link and read through isPullToRefreshEnable.
     */
    private boolean pullToRefreshEnable = true;
    /**
     * Guards the read-history record at the start of onResponse.
     */
    private boolean isFirst = true;
    /**
     * URL of the most recent comment request; responses for any other URL are dropped so an older
     * page cannot overwrite newer results.
     */
    private String pageUrl = "";
    /**
     * Sent as the reverse parameter of each comment request.
     */
    private int sequence = 0;
    /**
     * Local receiver for the caidan action: type 1 shows a reward dialog with the message and
     * integral only while the screen is live, type 3 shows a login-expired toast.
     */
    private BroadcastReceiver caiDan = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The receiver is registered with a filter for this action, so the action string
                // is present here.
                if (intent.getAction().equals("cn.com.dalbelia.android.browser.caidan")) {
                    // A missing type extra counts as 1.
                    int type = intent.getIntExtra("type", 1);
                    if (type == 1 && live) {
                        String msg = intent.getStringExtra("msg");
                        int integral = intent.getIntExtra("integral", 1);
                        DialogUtils.createDialog2(InformationArticleActivity.this, msg, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }, integral, null, null);
                    } else if (type == 3) {
                        ToastUtils.show(getApplicationContext(), "登录异常，请重新登录", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    };
    /**
     * One listener serves every button and dispatches by view id; the pinned and in-list copies
     * share ids, so one branch handles both.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_back_btn) {
                onBackPressed();
            } else if (id == R.id.information_messsage_layout) {
                // Ignored until the page has finished loading, because the scroll positions below
                // depend on the rendered content height.
                if (!isLoad) {
                    return;
                }
                // The list still shows the article when its first row is the web view and that
                // row's bottom is below the bar height, 75 dp with a head picture and 0 without.
                if (listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getBottom() > DisplayUtils
                                .convertDIP2PX(InformationArticleActivity.this,
                                        TextUtils.isEmpty(orgHeadPic) ? 0.0F : 75.0F)) {
                    // With room to scroll, the tap jumps to the comments; without room the
                    // comments are already visible, so the tap returns to the saved article
                    // position.
                    if (listView.canScrollList(1)) {// 有滚动条
                        Log.i("lgy", "11111");
                        // Remembered so the next tap can bring the reader back to the same place
                        // in the article.
                        articleScrollY = articleWebView.getScrollY();
                        // Scale times content height is the bottom of the page in pixels; for
                        // example scale 2.0 and content height 3000 give 6000.
                        articleWebView.scrollTo(0, (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                        articleWebView.flingScroll(0,
                                (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                        // Row 1 is the comment header, placed just under the top bar.
                        listView.setSelectionFromTop(1, DisplayUtils.convertDIP2PX(InformationArticleActivity.this,
                                TextUtils.isEmpty(orgHeadPic) ? 0.0F : 75.0F));
                    } else {
                        Log.i("lgy", "22222");
                        articleWebView.scrollTo(0, articleScrollY);
                        listView.setSelectionFromTop(0, 0);
                    }

                } else {
                    Log.i("lgy", "33333");
                    listView.fling(0);
                    articleWebView.scrollTo(0, articleScrollY);
                    // When the web view sits at its very bottom, the list keeps its current
                    // offset; otherwise it resets to the top.
                    if (articleWebView.getScrollY() == (articleWebView.getScale() * articleWebView.getContentHeight())) {
                        listView.setSelectionFromTop(0, listView.getCurrentTop());
                    } else {
                        // At the top of the article the scrolled-state bar is hidden again.
                        if (articleWebView.getScrollY() <= 0) {
                            headLayout1.setVisibility(View.GONE);
                        }
                        listView.setSelectionFromTop(0, 0);
                    }
                }
            } else if (id == R.id.information_article_to_comment) {// 评论
                // Writing a comment needs a loaded page, a parsed model and a login; request code
                // 5 with result 1 is what onActivityResult treats as a posted comment.
                if (!isLoad) {
                    return;
                }

                Mofang.onEvent(InformationArticleActivity.this, "article-click", "写评论按钮");

                if (articleModel == null) {
                    ToastUtils.show(InformationArticleActivity.this, "文章信息未加载，无法评论", Toast.LENGTH_SHORT);
                    return;
                }

                if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                    IntentUtils.startActivity(InformationArticleActivity.this, LoginActivity.class, null);
                    return;
                }
                Bundle args = new Bundle();
                args.putSerializable("articleModel", articleModel);
                args.putString("from", "article");
                args.putInt("atAuthor", 0);
                // The camp options and the user's vote go along so the editor can offer and
                // preselect a camp.
                args.putSerializable("voteOptions", voteOptions);
                args.putInt("voteId", voteId);
                IntentUtils.startActivityForResult(InformationArticleActivity.this,
                        NormalArticleCommentWriteActivity.class, args, 5);

            } else if (id == R.id.page_icon) {
                showPageGuide();
            } else if (id == R.id.info_article_serial_type) {
                // 1 leads to the ask-price screen and 2 to the test-drive screen; 0 and other
                // values do nothing.
                if (jumpPageType != 0) {
                    if (jumpPageType==1){
                        Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATIONARTICLE_TO_ASKPRICE, "event", "", 0, null, null, null);
                        toCarModelReservePriceActivity();
                    }else if (jumpPageType==2){
                        Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATIONARTICLE_TO_CAR_DRIVE, "event", "", 0, null, null, null);
                        toCarModelReserveDriveActivity();
                    }
                }
            } else if (id == R.id.head_right_menu) {
                // 三个点菜单按钮
                showMenuDialog();
                Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_MENU, "event", "", 0, null, null, null);
            } else if (id == R.id.info_article_serial_im || id == R.id.infor_article_serial_center) {
                Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATIONARTICLE_TO_CAR_SERIAL, "event", "", 0, null, null, null);
                toCarSerialPage();
            } else if (id == R.id.menu_font_small) {// 菜单——小号字体
                // The three font branches differ only in size: 15, 17 or 19 is pushed to the page
                // through setFontSize, saved for the next initUrl, and the menu sheet that holds
                // the buttons is closed.
                smallFont.setSelected(true);
                middleFont.setSelected(false);
                largeFont.setSelected(false);
                fontSize = 15;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(InformationArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_font_middle) {// 菜单——默认字体
                smallFont.setSelected(false);
                middleFont.setSelected(true);
                largeFont.setSelected(false);
                fontSize = 17;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(InformationArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_font_large) {// 菜单——大号字体
                smallFont.setSelected(false);
                middleFont.setSelected(false);
                largeFont.setSelected(true);
                fontSize = 19;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(InformationArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_collect_btn) {// 菜单——收藏
                if (AccountUtils.isLogin(InformationArticleActivity.this)) {
                    // Logged-in users go to PostValidateActivity (request code 112) when
                    // DalbeliaBrowser.isDalbelia is set and hadBind is 0. Everyone else toggles the
                    // collection state directly.
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(InformationArticleActivity.this, PostValidateActivity.class);
                        startActivityForResult(intent, 112);
                    } else {
                        changeColletionState();
                    }
                } else {
                    changeColletionState();
                }
            } else if (id == R.id.information_share_card) {// 菜单——分享-生成卡片
                // The event is logged before the isLoad check, so taps made before the page is
                // ready are still counted.
                Mofang.onExtEvent(InformationArticleActivity.this, 11906, "event", null, 0, null, null, null);
                if (!isLoad) {
                    return;
                }
                gotoShareCard();
            } else if (id == R.id.information_share_wechat) {// 菜单——分享-微信分享
                Mofang.onExtEvent(InformationArticleActivity.this, 11907, "event", null, 0, null, null, null);
                if (!isLoad) {
                    return;
                }
                // gotoShare reads only the target query part of this string to choose the channel.
                gotoShare("pcautobrowser://share/"+articleId+"?target=wechat");
            } else if (id == R.id.information_share_wxMoments) {// 菜单——分享-朋友圈分享
                Mofang.onExtEvent(InformationArticleActivity.this, 11908, "event", null, 0, null, null, null);
                if (!isLoad) {
                    return;
                }
                gotoShare("pcautobrowser://share/"+articleId+"?target=moments");
            } else if (id == R.id.comment_type_hot) {// 热门评论
                // Tapping the tab already selected does nothing; otherwise both tab copies change
                // and page 1 is reloaded.
                if (!"hot".equals(commentType)) {
                    commentTypeHot.setSelected(true);
                    commentTypeHot1.setSelected(true);
                    commentTypeNewest.setSelected(false);
                    commentTypeNewest1.setSelected(false);
                    commentType = "hot";
                    getData(false);
                }
            } else if (id == R.id.comment_type_newest) {// 最新评论
                if (!"new".equals(commentType)) {
                    commentTypeHot.setSelected(false);
                    commentTypeHot1.setSelected(false);
                    commentTypeNewest.setSelected(true);
                    commentTypeNewest1.setSelected(true);
                    commentType = "new";
                    getData(false);
                }
            } else {
                if (id == R.id.comment_vote_all_btn) {// 评论阵营——全部
                    // Each camp tab reloads only when it is not already selected;
                    // setCommentVoteSelected then requests page 1 of that camp.
                    if (commentVoteId != 0) {
                        setCommentVoteSelected(0);
                    }
                } else if (id == R.id.comment_vote_blue_btn) {// 评论阵营——蓝方
                    if (commentVoteId != 1) {
                        setCommentVoteSelected(1);
                    }
                } else if (id == R.id.comment_vote_orange_btn) {// 评论阵营——橙方
                    if (commentVoteId != 2) {
                        setCommentVoteSelected(2);
                    }
                } else if (id == R.id.comment_vote_green_btn) {// 评论阵营——绿方
                    if (commentVoteId != 3) {
                        setCommentVoteSelected(3);
                    }
                } else if (id == R.id.comment_vote_red_btn) {// 评论阵营——红方
                    if (commentVoteId != 4) {
                        setCommentVoteSelected(4);
                    }
                } else if (id == R.id.comment_toast_layout) {// 评论跑马灯容器
                    if (!isLoad) {
                        return;
                    }
                    // The marquee jumps to the comments only while the list is at its top and
                    // still has room to scroll, as with the badge.
                    if (listView.getFirstVisiblePosition() == 0 && listView.canScrollList(1)) {// 已到顶且有滚动条，滚到评论列表
                        articleWebView.scrollTo(0, (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                        listView.setSelectionFromTop(1, DisplayUtils.convertDIP2PX(InformationArticleActivity.this,
                                TextUtils.isEmpty(orgHeadPic) ? 0.0F : 75.0F));
                        Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_TOAST_CLICK, "event", "", 0, null, null, null);
                    }
                }
            }
        }
    };
    /**
     * Article request callback: doInBackground runs off the main thread and returns the HTML with
     * ad markers inserted, and onResponse receives that string.
     */
    private RequestCallBackHandler getArticleHandle = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            String articleHtml = response.getResponse();
            // The title ad marker is embedded first and the bottom marker is then embedded into
            // that result, so both end up in one string.
            String text_result = embedAd.embed("ad-article-title", "", articleHtml, channelId);
            text_result = embedAd.embedBottom(text_result, "ad-in-article-bottom", channelId);
            return text_result;
        }

        @Override
        public void onFailure(int statusCode, Exception exception) {
            // The failure overlay offers a reload, which calls loadData again with the same URL.
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            String resultString = (String) obj;
            
            // Null when the HTML carries no metadata block; in that case only uuid is cleared and
            // the head layouts keep their state.
            MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(resultString);
            if (metadata != null) {
                try {
                    uuid = metadata.getString("serialId", "");
                    serialKind = metadata.getString("serialKind", "");
                    countChannelId = metadata.getInt("channelId", -1);
                    orgHeadPic = metadata.getString("orgHeadPic","");
                
                    // Each kind is wrapped in brackets for the view; for example a JSON array of
                    // 12 and 34 becomes the list "[12]", "[34]".
                    Object kinds_object=metadata.get("kinds");
                    ArrayList<String> kinds_list = new ArrayList<String>();
                    if(kinds_object!=null){
                        JSONArray kinds_list_object=(JSONArray)kinds_object;
                        if(kinds_list_object!=null){
                            for (int i = 0; i < kinds_list_object.length(); i++) {
                                kinds_list.add("[" + kinds_list_object.get(i).toString() + "]");
                            }
                        }
                    }
                    WzyFfbView ffb = new WzyFfbView(InformationArticleActivity.this,
                            kinds_list);
                    // Each successful response adds another view to the container.
                    ll_buoy_view.addView(ffb);
                    // Runs after uuid has been read from the metadata, so the count request
                    // carries this article's serial id.
                    count();
                } catch (Exception e) {
                    // A parsing error resets these three values; orgHeadPic keeps whatever was
                    // read before the error.
                    uuid = "";
                    serialKind = "";
                    countChannelId = -1;
                }

                // Without a head picture the plain bar is shown with a light status bar style;
                // with one the picture runs under a transparent status bar and the bars stay
                // hidden until scrolling.
                if (TextUtils.isEmpty(orgHeadPic)) {
                    headLayout.setVisibility(View.GONE);
                    headLayout1.setVisibility(View.GONE);
                    headLayout2.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                    headLayout1.setVisibility(View.GONE);
                    headLayout2.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }

                try {
                    // In its own try so a bad share block cannot undo the header setup above.
                    metaPicShare(metadata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                uuid = "";
            }
            isLoadFailed = false;
            // The page can embed a JSON block naming a resource version; when it equals the local
            // script version, the base URL points at the local resource folder so relative assets
            // load from there, otherwise the page URL is the base.
            String str= CarModelService.getJsonStrFromHtml(response.getResponse());
            if (!TextUtils.isEmpty(str)){
                try {
                    JSONObject js=new JSONObject(str);
                    String resVer = js.optString("resVer");
                    // The version is turned into a string so it can be compared with the JSON
                    // value.
                    String currentVersion = JsUtils.getVerstion(InformationArticleActivity.this)+"";
                    if (!TextUtils.isEmpty(resVer)){
                        if (resVer.equals(currentVersion)){
                            articleWebView.loadDataWithBaseURL(JsUtils.PATH + "update/articles_res/",
                                    resultString, mimeType, encoding, webViewUrl);
                        }else{
                            articleWebView.loadDataWithBaseURL(webViewUrl, resultString, mimeType, encoding, webViewUrl);
                        }
                    }else{
                        articleWebView.loadDataWithBaseURL(webViewUrl, resultString, mimeType, encoding, webViewUrl);
                    }
                } catch (JSONException e) {
                    // A JSON parse error lands here, and then no HTML is loaded.
                    e.printStackTrace();
                }
            }else{
                articleWebView.loadDataWithBaseURL(webViewUrl, resultString, mimeType, encoding, webViewUrl);
            }

            if (isFirst) {
                // 记录文章历史
                ReadHistory h = new ReadHistory();
                h.setReadType(0);
                if (articleModel != null) {
                    h.setReadId(articleModel.getId());
                    h.setReadTittl(articleModel.getTitle());
                    h.setReadUrl(articleModel.getUrl());
                    ReadHistoryUtil.setReadForArticle(h);
                }
            }
            // Cleared after the first response whether or not a history record was written.
            isFirst = false;
            // 解析文章
            if (isFirstPage) {
                // The model is parsed only once; showRelateSerialCar fills the serial bars and
                // firstLoadSuccess starts the comment-count, settings and collection requests.
                articleModel = InformationApiService.getArticleModel(resultString, articleId);
                showRelateSerialCar(articleModel);
                firstLoadSuccess();
                isFirstPage = false;
                try {
                    if (articleModel != null) {
                        guideArray = articleModel.getPages();
                        // The page icon appears only for articles with more than one page.
                        if (guideArray != null && guideArray.length > 1) {
                            pageGuide.setVisibility(View.VISIBLE);
                        } else {
                            pageGuide.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs on every successful response, reloads included.
            incArticleCount();
        }
    };
    /** 获取评论总数 */
    private RequestCallBackHandler getCommentNumHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception exception) {
            // Clears the flag onResume sets, so it reflects no request in progress.
            isLoadCommentsInfor = false;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            if (TextUtils.isEmpty(response.getResponse())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                // 长度大于1时才是文章的评论信息
                if(jsonObject.length() > 1){
                    articleModel.setTopicId(jsonObject.optString("id"));
                    articleModel.setTotal(jsonObject.optString("floor"));
                    articleModel.setUrl43g(jsonObject.optString("url43g"));
                    
                        commentHeaderTop.setVisibility(View.VISIBLE);
                        commentHeaderTop1.setVisibility(View.VISIBLE);
                        getData(false);
                } else {
                    articleModel.setTotal("0");
                }
                // Posted to the badge's queue, so the badge updates after this handler has
                // returned.
                messageNums.post(new Runnable() {

                    @Override
                    public void run() {
                        // Zero comments shows the empty placeholder and hides the badge.
                        if ("0".equals(articleModel.getTotal())) {
                            commentHeaderTop.setVisibility(View.VISIBLE);
                            commentHeaderTop1.setVisibility(View.VISIBLE);
                            messageLayout.setVisibility(View.GONE);
                            messageNums.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            loadView.setVisibility(View.GONE);
                            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));

                        } else if (null != articleModel.getTotal() && Integer.parseInt(articleModel.getTotal()) > 999) {

                            messageNums.setVisibility(View.VISIBLE);
                            messageNums.setText("999+");
                            messageLayout.setVisibility(View.VISIBLE);
                        } else if (null != articleModel.getTotal() && Integer.parseInt(articleModel.getTotal()) > 0
                                && Integer.parseInt(articleModel.getTotal()) <= 999) {
                            messageNums.setVisibility(View.VISIBLE);
                            messageNums.setText(articleModel.getTotal());
                            messageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

                isLoadCommentsInfor = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Comment settings callback; the parsed settings are also stored in Config.commentInfor so
     * later article screens skip this request.
     */
    private RequestCallBackHandler getCommentSettingHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int statusCode, Exception exception) {
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            try {
                JSONObject infor_json = new JSONObject(response.getResponse());
                commentInfor = InformationApiService.getCommentInfor(infor_json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (commentInfor!=null){
                // The settings keep a reference to the current article.
                commentInfor.setArticleModel(articleModel);
                Config.commentInfor = commentInfor;
            }
        }
    };
    /**
     * Only onFling does anything; every other callback returns false so the web view still gets
     * its normal touch handling.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Flings are passed on only when the gesture setting read in initViews is on.
            return gesture ? ArticleGestureService.onFling(InformationArticleActivity.this, e1, e2, velocityX, velocityY)
                    : false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };
    /**
     * Set in onResume once the model exists and cleared by the comment-count callbacks.
     */
    private boolean isLoadCommentsInfor = false;
    /**
     * A video link sets it to false so later big-photo links are ignored until onResume sets it
     * back.
     */
    private boolean canBigPhoto = true;
    /**
     * Pull-to-refresh does nothing here; load-more asks for the next page until the last page
     * reported by the server.
     */
    private NestedScrollListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new NestedScrollListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            // For example, with pageNo 2 and pageCount 3 the next page 3 is requested; at pageNo 3
            // the list is told there is no more.
            if (pageNo < pageCount) {
                getData(true);
            } else {
                listView.hasNoMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The pinned header is hidden while the first visible row is above the comment header
            // and, with a head picture, its bottom is still at least 75 dp down; otherwise the
            // pinned header and, with a head picture, the top bar are shown.
            if (firstVisibleItem < (listView.getHeaderViewsCount() - 2)
                    && (TextUtils.isEmpty(orgHeadPic) || firstVisibleItem != 0
                    || listView.getChildAt(0).getBottom() >= DisplayUtils.convertDIP2PX(InformationArticleActivity.this, 75.0F))) {
                commentHeadLayout1.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(orgHeadPic)) {
                    headLayout1.setVisibility(View.VISIBLE);
                }
                commentHeadLayout1.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stored for later reads.
            listScrollState = scrollState;

        }
    };
    /**
     * Comment page callback; it fills the list, the camp tabs and, on the first page, the marquee.
     */
    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int statusCode, Exception exception) {
            // A failed load-more steps pageNo back, so the next attempt asks for the same page: 2
            // went to 3 in getData and returns to 2.
            listView.stopLoadMore();
            if (isAddMore) {
                pageNo--;
            }
            loadView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            JSONObject jsonObject = null;

            try {
                // Drops responses for any URL other than the latest request, for example an old
                // tab's page arriving after the user switched tabs.
                if (!response.getUrl().equals(pageUrl)) {
                    return;
                }
                jsonObject = new JSONObject(response.getResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    // The server's page values replace the local counters.
                    pageNo = jsonObject.optInt("pageNo");
                    pageCount = jsonObject.optInt("pageCount");

                    // A fresh load replaces the comments and the vote options; a load-more only
                    // appends comments.
                    if (!isAddMore) {
                        comments.clear();
                        voteOptions.clear();
                        voteOptions.addAll(InformationApiService.getVoteOptions(jsonObject));
                    }
                    comments.addAll(InformationApiService.getComment(jsonObject, isAddMore));

                    commentAdapter.setComments(comments);
                    commentAdapter.notifyDataSetChanged();
                    listView.stopLoadMore();
                    // The footer wraps its content to show the empty placeholder and is collapsed
                    // to height 0 once there are comments.
                    if (comments.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.GONE);
                        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        emptyView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0));
                        // Reaching the last page switches the list into its no-more state.
                        if (pageNo >= pageCount) {
                            listView.hasNoMore();
                        }
                    }

                    // Tabs for camps with comments show the count, and the selected camp adds its
                    // option text: with commentVoteId 2 and 12 comments on option index 1, tab 2
                    // reads voteOpName[2] + "(12):" + the option text.
                    if (voteOptions.size() > 0) {
                        String comment_num_str;
                        for (int i = 0; i < voteOptions.size(); i++) {
                            if (voteOptions.get(i).getCmtCount() > 0) {
                                comment_num_str = "(" + voteOptions.get(i).getCmtCount() + ")";
                                if (commentVoteId == i + 1) {
                                    comment_num_str += ":" + voteOptions.get(i).getOption();
                                }
                                commentVotes[i + 1].setText(voteOpName[i + 1] + comment_num_str);
                                commentVotes1[i + 1].setText(voteOpName[i + 1] + comment_num_str);
                                commentVotes[i + 1].setVisibility(View.VISIBLE);
                                commentVotes1[i + 1].setVisibility(View.VISIBLE);
                                // The camp bars become visible once any camp has comments.
                                commentVoteLayout.setVisibility(View.VISIBLE);
                                commentVoteLayout1.setVisibility(View.VISIBLE);
                            } else {
                                commentVotes[i + 1].setVisibility(View.GONE);
                                commentVotes1[i + 1].setVisibility(View.GONE);
                            }
                        }
                    } else {
                        commentVoteLayout.setVisibility(View.GONE);
                        commentVoteLayout1.setVisibility(View.GONE);
                    }

                    // 首次加载处理跑马灯
                    if (!hasToastLayout && pageNo == 1 && comments.size() > 0) {
                        // At most eight comments are played; item 0 is shown now and
                        // startToastPlay moves on after three seconds.
                        if (comments.size() > 8) {
                            toastComments.addAll(comments.subList(0, 8));
                        } else {
                            toastComments.addAll(comments);
                        }
                        ImageLoader.load(toastComments.get(0).getFace(), commentToastAvatar,
                                R.drawable.user_header, R.drawable.user_header, null);
                        commentToastContent.setText(AutoSmileyParser.rebuildToastComment(InformationArticleActivity.this,
                                toastComments.get(0).getContent()));
                        commentToastLayout.setVisibility(View.VISIBLE);
                        startToastPlay();
                        hasToastLayout = true;
                    }

                } catch (Exception exception) {
                    // Any error while filling the list shows a failure toast and hides the whole
                    // list.
                    ToastUtils.showLoadFailure(InformationArticleActivity.this);
                    listView.setVisibility(View.INVISIBLE);
                    exception.printStackTrace();
                }
            }
        }
    };
    /**
     * Set once the marquee has started.
     */
    private boolean hasToastLayout = false;
    /**
     * Row callbacks from the comment adapter for like, reply and name taps.
     */
    private ArticleCommentAdapter.OnChildViewClickListener childViewClickListener = new ArticleCommentAdapter.OnChildViewClickListener() {
        
        @Override
        public void onSupportViewClick(Comment comment) {
            Mofang.onEvent(InformationArticleActivity.this,"comment-click","评论终端页点赞按钮");
            // Comments without an id are not sent a like.
            if (!TextUtils.isEmpty(comment.getId())) {
                sendSupport(comment);
            }
        }
        
        @Override
        public void onReplyViewClick(Comment comment) {
            Mofang.onEvent(InformationArticleActivity.this,"comment-click","评论终端页回复按钮");
            if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                IntentUtils.startActivity(InformationArticleActivity.this, LoginActivity.class, null);
            } else {
                // Replies need a login and allowed comment settings; the reply floor tells the
                // editor which comment is being answered.
                if (isCanComment()) {
                    Bundle args1 = new Bundle();
                    args1.putSerializable("articleModel", articleModel);
                    args1.putString("name", comment.getNickName());
                    args1.putString("replyFloor2", comment.getFloor());
                    args1.putInt("atAuthor", 0);
                    args1.putSerializable("voteOptions", voteOptions);
                    args1.putInt("voteId", voteId);
                    IntentUtils.startActivityForResult(InformationArticleActivity.this,
                            NormalArticleCommentWriteActivity.class, args1, 5);
                }
            }
        }
        
        @Override
        public void onNameViewClick(Comment comment) {
            // Opens the commenter's user page only when the comment has a user id.
            if(!TextUtils.isEmpty(comment.getUserId())){
                Bundle bundle = new Bundle();
                bundle.putString("userId", comment.getUserId());
                IntentUtils.startActivity(InformationArticleActivity.this, OtherInforCenterMainActivity.class, bundle);
            }
        }
    };
    /**
     * QR code drawable built in displayCode.
     */
    Drawable drawables = null;
    /**
     * Next marquee index; it starts at 1 because item 0 is shown when the marquee is created.
     */
    private int currentItem = 1;
    /**
     * Set once the article has scrolled past four web view heights; the next marquee step then
     * hides the marquee.
     */
    private boolean hideCommentToast = false;

    // Shared background thread for downloads, started once per process
    static {
        // Runs once when the class loads, so every instance shares one started download thread.
        TAG = "InformationArticleActivity";
        mDownLoaderThread = new HandlerThread(TAG);
        mDownLoaderThread.start();
    }
    /**
     * 获取滑动方向
     */
    private int getOrientation(float dx, float dy) {
        // The axis with the larger movement wins and a tie counts as vertical; for example dx -30
        // and dy 10 is horizontal with dx negative, giving 108.
        if (Math.abs(dx) > Math.abs(dy)) {
            return (dx > 0) ? 114 : 108;
        } else {
            return (dy > 0) ? 98 : 116;
        }
    }

    @Override
    protected Integer getLayoutResID() {
        // Layout the base activity inflates for this screen.
        return R.layout.information_article_activity;
    }

    @Override
    protected void setShareLayoutChild() {
        // The share layout is replaced with the article version built for the current articleId;
        // it starts invisible and this activity receives its share and code-display callbacks.
        super.setShareLayoutChild();
        mShareLayout = new ShareLayoutArticle(this, articleId, ll_share_layout_src);
        mShareLayout.setCodeDisplayInterface(this);
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    /**
     * 注册广播
     */
    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver localBroadcastReceiver) {
        // The filter lists the caidan action and its category.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        // Kept so onResume and onDestroy can unregister the same receiver.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(localBroadcastReceiver, intentFilter);
    }

    protected void hideSoftInput() {
        // Acts only when some view has focus: focus is cleared first, then the keyboard is hidden
        // for the window.
        if (getCurrentFocus() != null && getWindow() != null) {
            getWindow().getDecorView().clearFocus();
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops caiDan dialogs while the screen is not in front.
        live = false;
        hideSoftInput();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        // When the top task belongs to another package, the static isHomeBack flag is set for
        // other code to read.
        if (list != null && !list.isEmpty() && !list.get(0).topActivity.getPackageName().equals(getPackageName())) {
            InformationArticleActivity.isHomeBack = true;
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Reads the article id and options into fields before onInit builds the URL.
        getBunndleData();
    }

    @Override
    protected void onInit() {
        // The order matters: initUrl needs the intent fields, initViews syncs cookies for
        // webViewUrl, embedAd must exist before the response handler runs, and loadData sends the
        // request last.
        super.onInit();
        if (Env.isPullscreenAd) {
            // Clears the pull-screen ad flag when this screen opens.
            Env.isPullscreenAd = false;
        }
        // Registers the caidan receiver; onResume registers it again after unregistering, so one
        // registration stays active.
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        toWeb = false;
        isFirstPage = true;
        initUrl();
        initViews();
        embedAd = new EmbedAd();
        isLoad = false;
        loadData(webViewUrl, false);
        // Counts one article read per onInit.
        Mofang.onEvent(this, "article_reads_400", "文章阅读次数");
    }

    private void getBunndleData() {
        Intent outsideIntent = getIntent();
        if (outsideIntent != null) {
            Uri uri = getIntent().getData();
            // Links with the app scheme take the id from the first path segment, so a path of
            // "/123" gives "123"; other intents read the id extra.
            if (null != uri && uri.getScheme().contains("pcautobrowser")) {//外部唤醒
                List<String> pathList = uri.getPathSegments();
                if (null != pathList && pathList.size() > 0) {
                    articleId = pathList.get(0);
                } else {
                    ToastUtils.show(this, "找不到所需的文章", 0);
                }
            } else {
                Bundle bundle = outsideIntent.getExtras();
                if (bundle != null) {
                    articleId = bundle.getString("id");
                    String mofangNotificaion = outsideIntent.getStringExtra("notification");
                    outsideIntent.getStringExtra("push_id");
                    transferSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
                    if (!TextUtils.isEmpty(mofangNotificaion)) {
                        Mofang.onNotificationClick(this, mofangNotificaion);
                    }
                    isFromInfoCenterReply = bundle.getBoolean("isFromInfoCenterReply", false);
                    // A positive pageNo extra sets the starting page, and the json object's pageNo
                    // then replaces it, with an empty value meaning 1.
                    if (bundle.getInt("pageNo") > 0) {
                        currentPage = bundle.getInt("pageNo");
                    }
                    MJsonObject jsonobject = getIntent().getParcelableExtra("jsonobject");
                    if (jsonobject != null) {
                        String pageNo = jsonobject.getValue("pageNo");
                        template = jsonobject.getValue("template");
                        if (null != pageNo && !pageNo.equals("")) {
                            currentPage = Integer.parseInt(pageNo);
                        } else {
                            currentPage = 1;
                        }
                    }
                    // These become null when the extras lack them.
                    channelId = bundle.getString("channelId");
                    channelName = bundle.getString("channelName");
                    carserialId = bundle.getString("carserialId");
                }
            }
        }
    }

    /**
     * getData
     */
    private void initUrl() {
        // Without an article id no URL is built and webViewUrl stays null.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        fontSize = SettingSaveUtil.getTextSizeState(this);
        // The picture rule defaults to 2 and follows the saved setting only when the network state
        // is 2.
        int picRule = 2;
        if (NetworkUtils.getNetworkState(this) == 2) {
            picRule = SettingSaveUtil.getPicruleState(this);
        }
        UrlBuilder.ParamsBuilder params = UrlBuilder.url(webUrl).param("inreview", "0");
        // An id such as "123?template=live" becomes "123" and asks for the live template;
        // otherwise the intent's template is sent, or the literal "(null)".
        if (articleId.contains("?template")) {
            articleId = articleId.replace("?template=live", "");
            params.param("template", "live");
            isLiveArticle = true;
        } else if (!TextUtils.isEmpty(template)) {
            params.param("template", template);
            isLiveArticle = false;
        } else {
            isLiveArticle = false;
            params.param("template", "(null)");
        }

        // The page parameter is added only for pages after the first.
        if (currentPage > 1) {
            params.param("pageNo", currentPage);
        }

        params.param("app", getResources().getString(R.string.fentara_app_schema));
        if (null != channelId) {
            params.param("channelId", channelId);
        }
        // The serial id extra, when present, is both a URL parameter and the first uuid.
        uuid = "";
        if (null != carserialId) {
            params.param("serialId", carserialId);
            uuid = carserialId;
        }
        params.param("articleId", articleId);
        // The remaining parameters send the saved font size, the picture rule, the local script
        // version and a value derived from the article id.
        params.param("articleTemplate", "4.8.0")
                .param("size", fontSize)
                .param("picRule", picRule)
                .param("pageTurn", 1)
                .param("resVer", JsUtils.getVerstion(this))
                .param("v", "5.16.0")
                .param("platform", "android")
                .param("c", RandomBbsUtils.getResult(articleId));
        String url = params.build();
        webViewUrl = url;
    }

    private void initViews() {
        // Starts with dark status bar icons over a full-screen layout; the article response later
        // picks the final style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        headLayout = findViewById(R.id.information_article_top_layout);
        headLayout1 = findViewById(R.id.information_article_top_layout1);
        headLayout2 = findViewById(R.id.information_article_top_layout2);
        // The three top bars include the same child ids, so each view is looked up inside its own
        // bar.
        headLayoutBg = (RelativeLayout) headLayout.findViewById(R.id.information_article_top_layout_bg);
        appBackBtn = (ImageView) headLayout.findViewById(R.id.app_back_btn);
        appBackBtn1 = (ImageView) headLayout1.findViewById(R.id.app_back_btn);
        appBackBtn2 = (ImageView) headLayout2.findViewById(R.id.app_back_btn);
        topRightMenu1 = (ImageView) headLayout1.findViewById(R.id.head_right_menu);
        topRightMenu2 = (ImageView) headLayout2.findViewById(R.id.head_right_menu);
        head_serial_layout1 = (LinearLayout) headLayout1.findViewById(R.id.head_serial_layout);
        head_serial_layout2 = (LinearLayout) headLayout2.findViewById(R.id.head_serial_layout);
        serial_center1 = (LinearLayout) headLayout1.findViewById(R.id.infor_article_serial_center);
        serial_center2 = (LinearLayout) headLayout2.findViewById(R.id.infor_article_serial_center);
        serial_typeTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_type);
        serial_typeTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_type);
        serial_picIm1 = (ImageView) headLayout1.findViewById(R.id.info_article_serial_im);
        serial_picIm2 = (ImageView) headLayout2.findViewById(R.id.info_article_serial_im);
        serial_titleTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_tile);
        serial_titleTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_tile);
        serial_priceTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_price);
        serial_priceTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_price);
        adPlanView = (LinearLayout) findViewById(R.id.ad_plan_view);
        pageGuide = (ImageView) findViewById(R.id.page_icon);
        userImg = (CornerImageView) findViewById(R.id.information_user_image);
        shareWechat = (ImageView) findViewById(R.id.information_share_wechat);
        shareWxMoments = (ImageView) findViewById(R.id.information_share_wxMoments);
        shareCard = (ImageView) findViewById(R.id.information_share_card);
        toastLayout = (RelativeLayout) findViewById(R.id.comment_toast_layout);
        commentToastLayout = (LinearLayout) findViewById(R.id.information_comment_toast_layout);
        commentToastLayout1 = (LinearLayout) findViewById(R.id.information_comment_toast_layout1);
        commentToastAvatar = (CornerImageView) findViewById(R.id.information_comment_toast_header);
        commentToastAvatar1 = (CornerImageView) findViewById(R.id.information_comment_toast_header1);
        commentToastContent = (TextView) findViewById(R.id.information_comment_toast_content);
        commentToastContent1 = (TextView) findViewById(R.id.information_comment_toast_content1);
        commentToastLayout.setVisibility(View.GONE);
        commentToastLayout1.setVisibility(View.GONE);
        // The list holds the web view as its first header, then the comment header, then the
        // comment footer, with comment rows from the adapter below; the order of addHeaderView
        // sets these positions.
        listView = (NestedScrollListView) findViewById(R.id.information_article_layout);
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
        listView.setGestureListener(this);
        articleWebView = new NestedScrollingBaseWebView(this);
        articleWebView.setNestedScrollingEnabled(true);
        articleWebView.setVerticalScrollBarEnabled(false);
        // -1 is MATCH_PARENT, so the web view row starts as large as the list.
        articleWebView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        listView.addHeaderView(articleWebView);
        commentHeadLayout1 = (LinearLayout) findViewById(R.id.comment_top_item);
        commentHeaderTop1 = (RelativeLayout) findViewById(R.id.comment_header_top);
        commentVoteLayout1 = (HorizontalScrollView) findViewById(R.id.comment_vote_layout);
        commentTypeHot1 = (TextView) findViewById(R.id.comment_type_hot);
        commentTypeNewest1 = (TextView) findViewById(R.id.comment_type_newest);
        commentVotes1[0] = (TextView) findViewById(R.id.comment_vote_all_btn);
        commentVotes1[1] = (TextView) findViewById(R.id.comment_vote_blue_btn);
        commentVotes1[2] = (TextView) findViewById(R.id.comment_vote_orange_btn);
        commentVotes1[3] = (TextView) findViewById(R.id.comment_vote_green_btn);
        commentVotes1[4] = (TextView) findViewById(R.id.comment_vote_red_btn);
        // The in-list comment header is inflated here, while the "1" copies come from the activity
        // layout.
        commentHeadLayout = View.inflate(this, R.layout.information_article_comment_header, null);
        commentTypeHot = (TextView) commentHeadLayout.findViewById(R.id.comment_type_hot);
        commentTypeNewest = (TextView) commentHeadLayout.findViewById(R.id.comment_type_newest);
        commentHeaderTop = (RelativeLayout) commentHeadLayout.findViewById(R.id.comment_header_top);
        commentVoteLayout = (HorizontalScrollView) commentHeadLayout.findViewById(R.id.comment_vote_layout);
        commentVotes[0] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_all_btn);
        commentVotes[1] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_blue_btn);
        commentVotes[2] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_orange_btn);
        commentVotes[3] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_green_btn);
        commentVotes[4] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_red_btn);
        // The all tab starts selected in both copies, matching commentVoteId 0.
        commentVotes[0].setSelected(true);
        commentVotes1[0].setSelected(true);
        listView.addHeaderView(commentHeadLayout);
        // 初始化选中热评
        commentTypeHot.setSelected(true);
        commentTypeHot1.setSelected(true);
        commentTypeNewest.setSelected(false);
        commentTypeNewest1.setSelected(false);
        commentType = "hot";
        commentVoteLayout.setVisibility(View.GONE);
        commentVoteLayout1.setVisibility(View.GONE);
        // Footer holding the empty and exception views for comments.
        layout = View.inflate(this, R.layout.information_article_comment, null);
        listView.addHeaderView(layout);
        commentAdapter = new ArticleCommentAdapter(this, comments);
        commentAdapter.setOnChildViewClickListener(childViewClickListener);
        listView.setAdapter(commentAdapter);
        listView.setNestedScrollingEnabled(true);

        initWebview(articleWebView);
        // Exposes InJavaScriptLocalObj to the page under the name "pcaction".
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        SampleWebViewClient webViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(webViewClient);
        // Compatibility mode lets the page load some http content while it is served over https.
        articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ViewGroup fillVideoGroup = (ViewGroup) findViewById(R.id.information_article_fillvideo);
        // The chrome client gets the container for full-screen video.
        webChromeClient = new VideoWebChromeClient(this, null, fillVideoGroup, articleWebView);
        articleWebView.setWebChromeClient(webChromeClient);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        commentView = (TextView) findViewById(R.id.information_article_to_comment);
        if (Env.alipayPacket == 1) {
            commentView.setText("发表评论，拿支付宝红包");
        } else {
            commentView.setText("发表您的看法");
        }
        messageLayout = (RelativeLayout) findViewById(R.id.information_messsage_layout);
        messageNums = (TextView) findViewById(R.id.information_message_nums);
        topRightMenu1.setOnClickListener(clickListener);
        topRightMenu2.setOnClickListener(clickListener);
        pageGuide.setOnClickListener(clickListener);
        serial_typeTv1.setOnClickListener(clickListener);
        serial_typeTv2.setOnClickListener(clickListener);
        serial_center1.setOnClickListener(clickListener);
        serial_center2.setOnClickListener(clickListener);
        serial_picIm1.setOnClickListener(clickListener);
        serial_picIm2.setOnClickListener(clickListener);
        commentView.setOnClickListener(clickListener);
        messageLayout.setOnClickListener(clickListener);
        appBackBtn.setOnClickListener(clickListener);
        appBackBtn1.setOnClickListener(clickListener);
        appBackBtn2.setOnClickListener(clickListener);

        shareCard.setOnClickListener(clickListener);
        shareWechat.setOnClickListener(clickListener);
        shareWxMoments.setOnClickListener(clickListener);
        commentTypeHot.setOnClickListener(clickListener);
        commentTypeNewest.setOnClickListener(clickListener);
        commentTypeHot1.setOnClickListener(clickListener);
        commentTypeNewest1.setOnClickListener(clickListener);
        toastLayout.setOnClickListener(clickListener);
        // Both tab arrays have five slots, so one loop wires them all.
        for (int i = 0; i < commentVotes.length; i++) {
            commentVotes[i].setOnClickListener(clickListener);
            commentVotes1[i].setOnClickListener(clickListener);
        }
        gestureDetector = new GestureDetector(myGestureListener);
        // Setting a click listener makes the bar clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        headLayout.setOnClickListener(null);
        articleWebViewAddGesture(articleWebView);
        // Read once here; flings do nothing while it is false.
        gesture = SettingSaveUtil.getGestureStatus(this);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                isLoad = false;
                // Reloads the same article URL after a failure.
                loadData(webViewUrl, true);
            }
        });
        emptyView = layout.findViewById(R.id.comment_no_data_view);
        loadView = layout.findViewById(R.id.comment_exception_view);
        // With a head picture, scrolling fades in the top bar; past four web view heights the
        // marquee is marked to hide, for example past 7200 px with a 1800 px web view.
        this.articleWebView.setOnScrollChanged(new NestedScrollingBaseWebView.OnScrollChanged() {
            @Override
            public void scrollChanged(int l, int t, int oldl, int oldt) {
                if (!TextUtils.isEmpty(orgHeadPic)) {
                    showTopLayout(t);
                }
                if (t > articleWebView.getHeight() * 4) {
                    hideCommentToast = true;
                }
            }
        });
        ll_buoy_view = (LinearLayout) findViewById(R.id.ll_buoy_view);
    }

     /**
      * Bridge registered as "webview" in initWebview; its jsReturn accepts calls from the page and
      * does nothing with them.
      */
     class WebViewJavaScriptSInterface{
        @JavascriptInterface
        public void jsReturn(String value,String callback){
        }
    }

    /**
     * Below the fade threshold the bar's background alpha grows with y: with the default 217 dp
     * the threshold is 142 dp, 426 px at density 3, and y = 213 gives alpha 213 * 255 / 426 = 127;
     * at or past it the solid bar is shown.
     */
    private void showTopLayout(int y) {
        if (y>= DisplayUtils.convertDIP2PX(this,orgHeadPicHeight-75)){
            headLayout1.setVisibility(View.VISIBLE);
            // The style is not applied at y = 0, which can only pass the check when the threshold
            // is 0 or less.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && y != 0){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }else{
            headLayout1.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            int headLayoutAlp = y * 255 / DisplayUtils.convertDIP2PX(this,orgHeadPicHeight-75);
             headLayoutBg.setBackgroundColor(Color.argb(headLayoutAlp, 255,255,255));
        }
    }


    /**
     * Turns on JavaScript, file access, databases, DOM storage and geolocation, adds the "webview"
     * bridge, syncs cookies for webViewUrl, and starts from a blank page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(BaseWebView mWebView){
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 启用支持javascript
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDatabasePath(getApplicationContext().getDir("database",MODE_PRIVATE).getPath());
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setGeolocationEnabled(true);  
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
        mWebView.addJavascriptInterface(new WebViewJavaScriptSInterface(), "webview");
        articleWebViewAddGesture(mWebView);
        mWebView.syncCookie(this, webViewUrl); 
        mWebView.clearHistory();
        mWebView.loadUrl("about:blank");
    }

    
    private void loadData(String url,boolean isAddMore){
        // The list stays hidden and the loading overlay is shown until the page reports it has
        // finished.
        listView.setVisibility(View.INVISIBLE);
        exceptionView.loading();
        // Network-first request handled by getArticleHandle.
        HttpManager.getInstance().asyncRequest(url, getArticleHandle, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private void setCommentVoteSelected(int id) {
        // the suffix keeps its last value for tabs without a matching vote option
        String addVote = "";
        // The selected tab gets "(count):option" and the others "(count)"; for example with id 1
        // and option 0 holding 5 comments with text T, tab 1 reads voteOpName[1] + "(5):T".
        for (int i = 0; i < commentVotes.length; i++) {
            if (i == id){
                commentVotes[i].setSelected(true);
                commentVotes1[i].setSelected(true);
                // Set before getData so the new request carries the chosen camp.
                commentVoteId = id ;
                if (i > 0 && i <= voteOptions.size()) {
                    addVote = "(" + voteOptions.get(i - 1).getCmtCount() + "):" + voteOptions.get(i - 1).getOption();
                }
                commentVotes[i].setText(voteOpName[i] + addVote);
                commentVotes1[i].setText(voteOpName[i] + addVote);
            }else{
                commentVotes[i].setSelected(false);
                commentVotes1[i].setSelected(false);
                if (i > 0 && i <= voteOptions.size()) {
                    addVote = "(" + voteOptions.get(i - 1).getCmtCount() + ")";
                }
                commentVotes[i].setText(voteOpName[i] + addVote);
                commentVotes1[i].setText(voteOpName[i] + addVote);
            }
        }
        // A camp change always starts again from page 1.
        getData(false);
    }

    private void toCarSerialPage() {
        // A jumpUrl extra takes precedence and opens the ad page; otherwise the related serial
        // opens, and nothing happens when there is no model or serial.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpUrl"))){
            String mUrl = getIntent().getStringExtra("jumpUrl");
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", mUrl);
            IntentUtils.startActivity(this, CarAdActivity.class, bundle1);
        }else{
            if (articleModel != null && relatedSerial != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(relatedSerial.getSerialId()));
                bundle.putString("carSerialTitle", relatedSerial.getSerialName());
                IntentUtils.startActivity(this, CarSerialActivity.class, bundle);
            }
        }
    }

    private void toCarModelReservePriceActivity(){
        // Ask-price works like toCarSerialPage: a jumpUrl extra opens the ad page, otherwise the
        // related serial's id, picture and name fill the parameters.
        CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpUrl"))){
            String mUrl = getIntent().getStringExtra("jumpUrl");
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", mUrl);
            IntentUtils.startActivity(this, CarAdActivity.class, bundle1);
        }else if (articleModel != null ){
            ArticleModel.RelatedSerial relatedSerial = articleModel.getRelatedSerial();
            if (relatedSerial != null){
                carParams.setCarSerialId(relatedSerial.getSerialId()+"").setCarModelPhoto(relatedSerial.getBaiPic_80x60()).setCls(CarModelQueryPriceActivity.class).setCarSerialName(relatedSerial.getSerialName());
                CarModelService.toCarModelQueryPriceActivity(this, carParams,"询底价");
            }
        }
    }
    private void toCarModelReserveDriveActivity(){
        // Same as the ask-price case but opens the test-drive screen.
        CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpUrl"))){
            String mUrl = getIntent().getStringExtra("jumpUrl");
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", mUrl);
            IntentUtils.startActivity(this, CarAdActivity.class, bundle1);
        }else if (articleModel != null){
            ArticleModel.RelatedSerial relatedSerial = articleModel.getRelatedSerial();
            if (relatedSerial != null){
                carParams.setCarSerialId(relatedSerial.getSerialId()+"").setCarModelPhoto(relatedSerial.getBaiPic_80x60()).setCls(CarModelReserveDriveActivity.class).setCarSerialName(relatedSerial.getSerialName());
                CarModelService.toCarModelReserveDriveActivity(this, carParams);
            }
        }
    }

    private void checkHeadImgHeight() {
        // The script result arrives as a JSON string: "240" sets 240, "null" is ignored, and a
        // quoted or non-numeric value fails the parse and is only logged.
        articleWebView.evaluateJavascript("javascript:calcImgHeight()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try{
                    if (!TextUtils.isEmpty(value) && !"null".equals(value)){
                        orgHeadPicHeight = Integer.valueOf(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void initContentShare() {
        super.initContentShare();
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (articleModel == null) {
            ToastUtils.show(this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
            return;
        }
        shareWeibonew(null,"");
        mShareLayout.setContentMessage(content);
    }

    @Override
    public void onPhoneCallEvent() {
        super.onPhoneCallEvent();
        Mofang.onExtEvent(this, 4870,"event", null, 0, null, null, null);
    }
    private void getCommentSetting(){
        // The cached settings are reused when present; only a missing cache triggers the request.
        commentInfor= Config.commentInfor;
        if (commentInfor==null){
            instance = HttpManager.getInstance();
            instance.asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, getCommentSettingHandler,
                    HttpManager.RequestType.NETWORK_FIRST,Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL);
        } else{
            commentInfor.setArticleModel(articleModel);
            Config.commentInfor = commentInfor;
        }
    }

    private void getCollectInfo() {

        // Live articles and unparsed models are skipped.
        if (articleModel == null || isLiveArticle) return;
        if (AccountUtils.isLogin(this)) {

            // The server's code 1 means collected and code 2 not collected; any other code or a
            // failed request falls back to the local store with type 4.
            CollectService4Network.isArticleCollected(this, articleModel.getId(), new CollectListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    int code = json.optInt("code");
                    if (code == 1) {
                        isCollected = true;
                    } else if (code == 2) {
                        isCollected = false;
                    } else {
                        isCollected = CollectService4Local.isArticleCollect(articleId, 4);
                    }
                    checkCollect();
                }

                @Override
                public void onFailure() {
                    isCollected = CollectService4Local.isArticleCollect(articleId, 4);
                    checkCollect();
                }
            });
        } else {
            isCollected = CollectService4Local.isArticleCollect(articleId, 4);
            checkCollect();
        }

    }
     private void articleWebViewAddGesture(WebView webView) {
        // While toWeb is set the listener returns false and the page handles the touch; otherwise
        // the gesture detector decides.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (toWeb) {
                    return false;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void supportInitCount() {
        // Logs a like tap from the middle of the page.
        Mofang.onEvent(this, "article-click", "页面中部点赞按钮");
    }
    private void gotoReply(String url) {
        // The text after the reply prefix is decoded into a bundle, and a small model is built
        // from its topic id, topic URL and the web view's title.
        if (!TextUtils.isEmpty(url)) {
            String param = url.replace("pcautobrowser://reply","");
            Bundle bundle = URLUtils.decodeUrl(param);
            ArticleModel articleModel = new ArticleModel();
            articleModel.setTopicId(bundle.getString("topicId"));
            articleModel.setTopicUrl(bundle.getString("topicUrl"));
            articleModel.setTitle(articleWebView.getTitle());
            bundle.putSerializable("articleModel", articleModel);
            bundle.putString("replyFloor", bundle.getString("replyFloor"));
            bundle.putString("from", "article");
            bundle.putInt("atAuthor", 0);
            bundle.putSerializable("voteOptions", voteOptions);
            bundle.putInt("voteId", voteId);
            IntentUtils.startActivity(this, NormalArticleCommentWriteActivity.class, bundle);
        }
    }
    private void gotoShareCard() {
        // Taps within one second of the last card request are ignored, as are taps while the share
        // panel is open.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        }
        if (mShareLayout.isOpenShare()) {
            return;
        }

        if (mShareLayout != null) {
            // The card is built first; its callback then builds the share content with share type
            // 2 and opens the panel without animation.
            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                @Override
                public void webCardInterface() {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        ToastUtils.show(InformationArticleActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (articleModel == null) {
                        ToastUtils.show(InformationArticleActivity.this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
                        return;
                    }
                    mShareLayout.setShareType(2);
                    shareWeibonew(null,"");
                    mShareLayout.setShareListener(lisenter);
                    mShareLayout.setContentMessage(content);
                    openShareLayoutNoAnim();
                }
            });
        }
        // Updated for every tap that gets past the guards.
        lastClickTime = System.currentTimeMillis();
    }


    private void gotoShare(String url) {
        // Nothing is shared before the model is parsed.
        if (articleModel == null) return;
        // Resets the share library's static image flags before a new share.
        MFSnsShare.isHttpImage=false;
        MFSnsShare.imageDownDone=false;
        MFSnsShare mfSnsShare = new MFSnsShareExceptDesc(){
            @Override
            protected void WeiXinClick(int index) {
                // Index 0 shares a mini program with the HD image and the model's path; the image
                // is saved on a new thread and the share is sent back on the main thread; other
                // indexes share the normal image.
                if(index==0){
                    contentMessage.setImage(articleModel.getHdImage());//设置小程序的封面
                    Log.v("kb1",contentMessage.getImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");//设置跳转小程序的appid
                    contentMessage.setAppPath(articleModel.getPath());//设置跳转小程序的跳转路径
                    new Thread(){
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context,contentMessage.getImage());
                            InformationArticleActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                }else{
                    contentMessage.setImage(mShareLayout.getSrcImageUrl());
                    contentMessage.setAppId("");//设置跳转小程序的appid
                    contentMessage.setAppPath("");//设置跳转小程序的跳转路径
                    super.WeiXinClick(index);
                }

            }
        };
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        MFSnsShareContent ronghe=new MFSnsShareContent();
        if(!TextUtils.isEmpty(articleModel.getTitle())) {
            // Removes only the first bracket tag: "[Test] New car" becomes " New car", leading
            // space kept.
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]","");//不显示第一个“[xxx]”
        }
        ronghe.setTitle(tittle);
        String scheme = getResources().getString(R.string.fentara_app_schema);
        // The hidden texts are rebuilt only when the original URL exists; otherwise the previous
        // values are reused.
        if (!TextUtils.isEmpty(articleModel.getOrgUrl())) {
            hideContent = articleModel.getOrgUrl() + " " + getString(R.string.fentara_topic) + "，下载地址：" + "http://download.example/mobile/download.html";
            hideContent_card = "「" + tittle + "」" + articleModel.getOrgUrl() + getString(R.string.fentara_card) + "，下载地址：" + "http://download.example/mobile/download.html";
            qqWeibohide = "https://rewrite.example/v3/cms/rewrite?u=" + articleModel.getOrgUrl() + "&w=" + scheme + "://information-article/"+ articleId + " " + getString(R.string.fentara_topic) + "，下载地址：" + "http://download.example/mobile/download.html";
            ronghe.setUrl(articleModel.getOrgUrl());
            mShareLayout.setHideContentCard(hideContent_card);
        }
        // The mobile URL falls back to the original URL.
        if (!TextUtils.isEmpty(articleModel.getWapUrl())) {
            ronghe.setWapUrl(articleModel.getWapUrl());
        } else {
             ronghe.setWapUrl(articleModel.getOrgUrl());
        }
        // The literal text "null" counts as no picture, so the default image is used.
        if (!TextUtils.isEmpty(articleModel.getFirstPic()) && !articleModel.getFirstPic().equalsIgnoreCase("null")) {
            ronghe.setImage(articleModel.getFirstPic());
        } else {
            ronghe.setImage("https://img.example/app/84.jpg?20150923");
        }
        ronghe.setContent(tittle);
        ronghe.setHideContent(hideContent);
        ronghe.setQqWeiboHideContent(qqWeibohide);
        // A successful share runs task 164 for logged-in users and closes the share panel.
        lisenter = new MFSnsShareAdapterListener("文章页-分享页面", webViewUrl) {
            @Override
            public void onSucceeded(Context context) {
                // 分享成功完成分享任务
                if (AccountUtils.isLogin(context)) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isWXInstall) {//判断是否安装微信
                if (!isWXInstall) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailed(Context context, String message) {
                super.onFailed(context, message);
            }

            @Override
            public void onWeiBoShareStep(Context context) {

            }

            @Override
            public void onWeiBoShareLoginSuccess(Context context) {
            }
        };
        // The description falls back to DEFAULT_DESC_AITICLE when the model has no preview.
        if (!TextUtils.isEmpty(articleModel.getPreView())) {
            ronghe.setDescription(articleModel.getPreView());
        } else {
            ronghe.setDescription(DEFAULT_DESC_AITICLE);
        }
        // The target picks the channel index: wechat 1, moments 2, qq 3, qzone 4, weibo 5; other
        // targets share nothing, and all but wechat set the share image first.
        if (url.contains("target=wechat")) {         

            mfSnsShare.share(this,1,ronghe,lisenter);
        } else if (url.contains("target=moments")) {

            MFSnsShareUtil.setImage(this,ronghe.getImage());
            mfSnsShare.share(this,2,ronghe,lisenter);
        } else if (url.contains("target=qq")) {
            MFSnsShareUtil.setImage(this,ronghe.getImage());
            mfSnsShare.share(this,3,ronghe,lisenter);
        } else if (url.contains("target=qzone")) {
            MFSnsShareUtil.setImage(this,ronghe.getImage());
            mfSnsShare.share(this,4,ronghe,lisenter);
        } else if (url.contains("target=weibo")) {
            MFSnsShareUtil.setImage(this,ronghe.getImage());
            mfSnsShare.share(this,5,ronghe,lisenter);
        }

    }
    private void gotoSerial(String url) {
        // The serial id is the path with slashes removed, so a path of "/123" gives "123".
        Uri mUri = Uri.parse(url);

        if(mUri.getPath()!=null){
            String serialId = mUri.getPath().replace("/", "");

            if (!TextUtils.isEmpty(serialId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", serialId);
                // The serial title is added only when the link's serial is the article's own
                // serial.
                if (articleModel != null && serialId.equals(articleModel.getSerialId())) {
                    bundle.putString("carSerialTitle", articleModel.getSerialName());
                }
                Mofang.onEvent(this, "article_reads_400", "车系页面");
                IntentUtils.startActivity(this, CarSerialActivity.class, bundle);
            }
        }

    }

    private void gotoAlive(String url) {
        // Everything after the live-article prefix, query included, becomes the id.
        String aliveId = url.replace(
                "pcaction://live-article/", "");
        Bundle mBundle = new Bundle();
        mBundle.putString("id", aliveId);
        IntentUtils.startActivity(this,
                InformationLiveArticleActivity.class, mBundle);
    }

    private void gotoChannel(String url) {
        // The link itself is not read; the channel opened is the one this article came from.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("carserialId", carserialId);
        bundle.putString("channelName", channelName);
        IntentUtils.startActivity(this,
                InformationChannelActivity.class, bundle);
    }

    private void gotoChezhudianping(String url) {
        // The text after the prefix is the serial id for owner reviews.
        String id = url.replace("pcautobrowser://chezhudianping/", "");
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_SERIAL_ID, id);
        IntentUtils.startActivity(this,
                CarOwnerCommentActivity.class, bundle);
    }

    private void gotoSeriselPhoto(String url) {
        // The link must contain "?": for ".../serial-Photo/55?param=serialGroupId" the id is "55"
        // and the query is "param=serialGroupId".
        String host = url.substring(0, url.indexOf("?"));
        String id = host.replace("pcautobrowser://serial-Photo/", "");
        url = url.replace(host + "?", "");

        if (url != null) {
            Bundle params = CarService.decodeUrl(url);
            String type = params.getString("param");
            Bundle bundle = new Bundle();
            if (type != null) {
                // serialGroupId opens the serial's photos and any other value the model's photos;
                // with no param nothing opens.
                if (type.equals("serialGroupId")) {
                    bundle.putString("carSerialId", id);
                    bundle.putString("where", "CarSerialActivity");
                } else {
                    bundle.putString("carModelId", id);
                    bundle.putString("where", "CarModelAactivity");
                }
                IntentUtils
                        .startActivity(this, CarPhotoAllActivity.class, bundle);
            }
        }
    }

    private void gotoParameter(String url) {
        Bundle bundle = new Bundle();
        // The text after the prefix is the model id.
        String carmodelId = url.replace(
                "pcautobrowser://car-parameter/", "");
        bundle.putString("carModelId", carmodelId);
        IntentUtils.startActivity(this,
                CarModelParamsActivity.class, bundle);
    }

    private void gotoAgents(String url) {
        // The link must contain "?"; the query is decoded into a bundle and its modelId is copied
        // to carModelId for the dealer screen.
        String host = url.substring(0, url.indexOf("?"));
        url = url.replace(host + "?", "");

        if (url != null) {
            Bundle params = CarService.decodeUrl(url);
            params.putString("carModelId",
                    params.getString("modelId"));
            IntentUtils.startActivity(this,
                    CarModelDealerActivity.class, params);
        }
    }

    private void gotoBigImage(String url) {
        // The decoded link carries JSON after "data=" with the start index and a photos array; the
        // full JSON is also passed along as allpic.
        String data = url.replace("pcaction://big-photo?data=",
                "");
        try {
            ArrayList<String> gall = new ArrayList<String>();
            JSONObject object = new JSONObject(data);
            int currentIndex = object.optInt("currentIndex");
            JSONArray array = object.optJSONArray("photos");
            for (int i = 0; i < array.length(); i++) {
                gall.add(array.optString(i));
            }
            object.optJSONArray("all_pic");
            Bundle bundle = new Bundle();
            bundle.putInt("pos", currentIndex);
            bundle.putStringArrayList("images", gall);
            bundle.putString("allpic", data);
            bundle.putString("mofang", "资讯-文章大图");
            // Without a network only a toast is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                IntentUtils.startActivity(this, ImageShowActivity.class,
                        bundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void gotoAriticleTagPage(String url) {
        // The tag is the path with slashes removed and the title comes from the tagTitle query
        // value.
        Uri uri = Uri.parse(url);
        if (uri.getPath() != null) {
            String articleTag = uri.getPath().replace("/", "");
            String title = uri.getQueryParameter("tagTitle");
            if (!TextUtils.isEmpty(articleTag)) {
                Bundle bundle = new Bundle();
                bundle.putString("articleTag", articleTag);
                bundle.putString("channelName", title);
                IntentUtils.startActivity(this, InformationChannelActivity.class, bundle);
            }
        }
    }

    private void gotoQueryPricePage(String url) {
        // 询底价逻辑
        if (url != null) {
            // The ask-price link, the article page URL and, when parsed, the article's serial and
            // title are passed to the price screen, which asks for a city.
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setUrl(url);
            params.setCls(CarModelQueryPriceActivity.class);
            params.setPreUrl(webViewUrl);
            if (articleModel != null) {
                params.setCarSerialId(articleModel.getSerialId());
                params.setCarSerialName(articleModel.getSerialName());
                params.setCarModelTitle(articleModel.getTitle());
            }
            params.setNeedChooseCity(true);
            // Links with a model id count as a model ask-price and the rest as a photo ask-price,
            // each with its own event and source.
            if (url.contains("modelId")) {
                // 车款底价询价
                Mofang.onExtEvent(this, Config.ARTICLE_NORMAL_ASK_PRICE,
                        "event", "", 0, null, null, null);
                params.setFrom(Config.QUERY_PRICE_SUCCESS_ARTICLE_MAIN);
            } else {
                // 车款图库询价
                Mofang.onExtEvent(this, Config.ARTICLE_PHOTO_ASK_PRICE,
                        "event", "", 0, null, null, null);
                params.setFrom(Config.QUERY_PRICE_SUCCESS_ARTICLE_PHOTO);
            }
            CarModelService.toCarModelQueryPriceActivity(this,
                    params, "询底价");
        }
    }

    /**
     * 跳转车款页
     */
    private void gotoCarModelPage(String page) {
        // The model id is the path with slashes removed; a missing serialId query falls back to
        // the article's serial.
        Uri uri = Uri.parse(page);
        if (uri.getPath() != null) {
            String source = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (!TextUtils.isEmpty(source)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", source);
                if (articleModel != null) {
                    if (TextUtils.isEmpty(serialId)) {
                        serialId = articleModel.getSerialId();
                    }

                    bundle.putString("carSerialTitle", articleModel.getSerialName());
                    bundle.putString("carSerialId", serialId);
                }
                Mofang.onEvent(this, "article_reads_400",
                        "车型页面");
                IntentUtils.startActivity(this, CarModelActivity.class, bundle);
            }
        }
    }

    public void incArticleCount() {
        // The user id is sent only for logged-in users.
        String uid = "";
        if (AccountUtils.isLogin(this)) {
            uid = AccountUtils.getLoginAccount(this).getUserId();
        }
        // Each call increments two counters; the uuid suffix comes from transferSerialId first,
        // then the model's serial, else the URL is sent without one, for example "...&c=x" +
        // "&uuid=55".
        if (!TextUtils.isEmpty(transferSerialId)) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl
                    + "&uuid=" + transferSerialId, countChannelId, uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl
                    + "&uuid=" + transferSerialId, countChannelId, uid);
        } else if (articleModel != null) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl
                    + "&uuid=" + articleModel.getSerialId(), countChannelId,
                    uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl
                    + "&uuid=" + articleModel.getSerialId(), countChannelId,
                    uid);
        } else {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl,
                    countChannelId, uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl,
                    countChannelId, uid);
        }
    }

    public void updateCommentsInfor() {
        // The count request needs the topic URL; without it the network error overlay is shown.
        if (articleModel != null && articleModel.getTopicUrl() != null) {
            String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENT_NUM_URL)
                    .param("url", articleModel.getTopicUrl())
                    .build();
            HttpManager.getInstance().asyncRequest(url, getCommentNumHandler,
                    HttpManager.RequestType.NETWORK_FIRST,
                    HttpManager.RequestMode.GET, url, null, null);
        } else {
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }
    }

    private void showRelateSerialCar(ArticleModel model) {
        // A null model or serial leaves the serial bars as they are; serial id 0 hides them.
        if (model != null) {
            relatedSerial = model.getRelatedSerial();
            if (relatedSerial != null) {
                if (relatedSerial.getSerialId() != 0) {
                    head_serial_layout1.setVisibility(View.VISIBLE);
                    head_serial_layout2.setVisibility(View.VISIBLE);
                    ImageLoader.load(relatedSerial.getBaiPic_80x60(), serial_picIm1, R.drawable.artical_default_image,
                            R.drawable.artical_default_image, null);
                    ImageLoader.load(relatedSerial.getBaiPic_80x60(), serial_picIm2, R.drawable.artical_default_image,
                            R.drawable.artical_default_image, null);
                    serial_titleTv1.setText(relatedSerial.getSerialName());
                    serial_titleTv2.setText(relatedSerial.getSerialName());
                    serial_priceTv1.setText(relatedSerial.getLowestPrice());
                    serial_priceTv2.setText(relatedSerial.getLowestPrice());

                    // 1 labels the button ask-price, 2 test drive, and any other value hides it.
                    jumpPageType = relatedSerial.getJumpPageType();
                    if (jumpPageType == 1) {
                        serial_typeTv1.setText("询底价");
                        serial_typeTv2.setText("询底价");
                    } else if (jumpPageType == 2) {
                        serial_typeTv1.setText("预约试驾");
                        serial_typeTv2.setText("预约试驾");
                    } else {
                        serial_typeTv1.setVisibility(View.GONE);
                        serial_typeTv2.setVisibility(View.GONE);
                    }
                } else {
                    head_serial_layout1.setVisibility(View.GONE);
                    head_serial_layout2.setVisibility(View.GONE);
                }
            }

        }
    }

    private void firstLoadSuccess() {
        // The three requests run in parallel; the comment list itself starts from the count
        // response.
        updateCommentsInfor();
        getCommentSetting();
        getCollectInfo();

        // Records the read once the model exists.
        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadType(0);
        if (articleModel != null) {
            readHistory.setReadId(articleModel.getId());
            readHistory.setReadTittl(articleModel.getTitle());
            readHistory.setReadUrl(articleModel.getUrl());
            ReadHistoryUtil.setReadForArticle(readHistory);
        }
    }

    private void changeColletionState() {
        // Collecting needs a title, a settled badge, a network and no request in progress; each
        // failed guard shows a toast and returns.
        if (articleModel == null || articleModel.getTitle() == null) {
            ToastUtils.show(this, "无法收藏", 0);
            return;
        }
        if ("...".equals(messageNums.getText().toString())) {
            ToastUtils.show(this, "无法收藏", 0);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无法联网，操作无法执行", 0);
            return;
        }
        if (isCollecting) {
            ToastUtils.show(this, "正在请求，请稍侯……", 0);
            return;
        }
        // The update broadcast goes out before the request result is known.
        Intent intent = new Intent();
        intent.putExtra("type", 4);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        isCollecting = true;
        // Logged-in users collect on the server; others change the local store at once.
        if (AccountUtils.isLogin(this)) {
            if (!isCollected) {
                CollectService4Network.collectArticle(this, articleModel.getId(), new CollectListener() {

                            @Override
                            public void onSuccess(JSONObject obj) {
                                // An empty message counts as failure; code 1 means success.
                                if (TextUtils.isEmpty(obj.optString("message"))) {
                                    ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                } else {
                                    if (obj.optInt("code") == 1) {
                                        try {
                                            // Collecting is reachable only from the menu sheet, so
                                            // the sheet exists here.
                                            menuDialog.dismiss();
                                            showCardInText(card_text_collect);
                                            ToastUtils.show(InformationArticleActivity.this, "收藏成功", 0);
                                            Mofang.onEvent(InformationArticleActivity.this, "车系收藏统计", "文章");
                                            Mofang.onEvent(InformationArticleActivity.this, "article-click", "收藏按钮");
                                            isCollected = true;
                                            checkCollect();
                                    /*
                                     * 收藏文章成功
									 */
                                            Mofang.onExtEvent(InformationArticleActivity.this,
                                                    Config.ARTICLE_COLLECT_SUCCESS, "event", null,
                                                    0, new String[]{uuid}, null, null);
                                        } catch (Exception e) {
                                            ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                        }
                                    } else {
                                        ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                    }
                                }
                                isCollecting = false;
                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                            }
                        });
            } else {
                CollectService4Network.cancelArticle(this, articleModel.getId(), new CollectListener() {

                            @Override
                            public void onSuccess(JSONObject obj) {
                                if (!TextUtils.isEmpty(obj.optString("message"))) {
                                    if (obj.optInt("code") == 1) {
                                        menuDialog.dismiss();
                                        ToastUtils.show(InformationArticleActivity.this, "取消收藏成功", 0);
                                        Mofang.onEvent(InformationArticleActivity.this, "article-click", "取消收藏按钮");
                                        CollectService4Local.cancelArticle(articleId);
                                        isCollected = false;
                                        checkCollect();
                                    } else {
                                        ToastUtils.show(InformationArticleActivity.this, "取消收藏失败", 0);
                                    }
                                }
                                isCollecting = false;
                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(InformationArticleActivity.this, "取消收藏失败", 0);
                            }
                        });
            }
        } else {
            // Local collections toggle at once and store the badge text as the comment count.
            if (isCollected) {
                CollectService4Local.cancelArticle(articleId);
                Mofang.onEvent(InformationArticleActivity.this, "article-click", "取消收藏按钮");
                ToastUtils.show(this, "取消收藏成功", 0);
                isCollected = false;
            } else {
                showCardInText(card_text_collect);
                CollectService4Local.collectArticle(articleId, articleModel.getTitle(),
                        articleModel.getGuidePic(), "0", "0", channelId,
                        channelName, messageNums.getText().toString(),
                        articleModel.getPubDate()
                                + "");
                ToastUtils.show(this, "收藏成功", 0);
                Mofang.onEvent(InformationArticleActivity.this, "article-click", "收藏按钮");
                Mofang.onEvent(InformationArticleActivity.this, "车系收藏统计", "文章");
        /*
         * 收藏文章成功
		 */
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.ARTICLE_COLLECT_SUCCESS, "event", null, 0,
                        new String[]{uuid}, null, null);
                isCollected = true;
            }
            isCollecting = false;
            checkCollect();
            menuDialog.dismiss();
        }
        // The result is set when a request has started or the local store changed, before the
        // network outcome is known.
        setResult(Activity.RESULT_OK);
    }

    /**
     * 到用户中心页
     */
    private void toUserCenter(String uri) {
        // The user id is the path with slashes removed.
        Uri uriData = Uri.parse(uri);
        if (uriData != null && uriData.getPath() != null) {
            String userId = uriData.getPath().replace("/", "");
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            IntentUtils
                    .startActivity(InformationArticleActivity.this, OtherInforCenterMainActivity.class, bundle);
        }
    }

    private boolean toVideoActivity(String url) {
        // The id is the path minus its first three and last five characters, so "/ab123.html"
        // gives "123"; shorter paths make substring throw.
        Uri uri = Uri.parse(url);

        String serialId = uri.getPath();
        serialId = serialId.substring(3, serialId.length() - 5);

        String videoType = uri.getQueryParameter("mediaType");
        String mediaId = uri.getQueryParameter("mediaId");
        String cover = uri.getQueryParameter("cover");

        // All four values are required; returning false lets the web view load the link itself.
        if (TextUtils.isEmpty(videoType) || TextUtils.isEmpty(serialId)
                || TextUtils.isEmpty(mediaId) || TextUtils.isEmpty(cover)) {
            // 参数检测错误，请求失败
            return false;
        }

        // 2 为优酷视频
        if (videoType.equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("vid", mediaId);
            bundle.putString("xId", serialId);
            bundle.putString("cover", cover);
            IntentUtils.startActivity(this, YoukuVideoActivity.class, bundle);
            return true;

        } else if (videoType.equals("1")) {
            // 1 视频播放
            int lastSepratorIndex = cover.lastIndexOf("_");
            if (lastSepratorIndex > -1) {

                String mediaUrl = cover.substring(0,
                        lastSepratorIndex) + ".mp4";
                Bundle bundle = new Bundle();
                bundle.putString("vid", serialId);
                bundle.putString("cover", cover);
                bundle.putString("mediaId", mediaUrl);
                bundle.putString("mediaUrl", mediaUrl);
                IntentUtils.startActivity(this,
                        LocationVideoActivity.class, bundle);

                return true;
            }
        }
        return false;
    }

    public void shareWeibonew(String data, String imageUrl) {

        // Builds the share content and listener from the parsed model; callers check that the
        // model exists.
        content = new MFSnsShareContentDecoration(InformationArticleActivity.this);
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            //去掉标题里第一个方括号标签
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");

            content.setTitle(tittle);
        }
        String appSchema = getResources().getString(R.string.fentara_app_schema);
        if (!TextUtils.isEmpty(articleModel.getOrgUrl())) {
            hideContent = getString(R.string.fentara_topic) + articleModel.getOrgUrl() + "，下载地址：http://www1.autosite.example/mobile/download.html";
            qqWeibohide = "https://mrobot.techsite.example/v3/cms/rewrite?u=" + articleModel.getOrgUrl() + "&w=" + appSchema + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.autosite.example/mobile/download.html";
            content.setUrl(articleModel.getOrgUrl());
        }

        if (!TextUtils.isEmpty(articleModel.getWapUrl())) {
            content.setWapUrl(articleModel.getWapUrl());
            // The card text is rebuilt only when the mobile URL exists.
            hideContent_card = "「" + tittle + "」 " + articleModel.getWapUrl() + getString(R.string.fentara_card) + "，下载地址：http://www1.autosite.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        } else {
            content.setWapUrl(articleModel.getOrgUrl());
        }
        if (!TextUtils.isEmpty(articleModel.getFirstPic()) && !articleModel.getFirstPic().equalsIgnoreCase("null")) {
            content.setImage(articleModel.getFirstPic());
        } else {
            content.setImage("https://www1.autosite.example/app/84.jpg?20150923");
        }
        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);
        if (!TextUtils.isEmpty(articleModel.getPreView())) {
            content.setDescription(articleModel.getPreView());
        } else {
            content.setDescription(DEFAULT_DESC_AITICLE);
        }
        // The share panel keeps the article image even when a card image replaces it below.
        mShareLayout.setSrcImageUrl(content.getImage());
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }
        // A card image path replaces the image and is also attached as the file to share.
        if (!TextUtils.isEmpty(imageUrl)) {
            content.setImage(imageUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            content.setShareImgFile(new File(imageUrl));
        }
        // Unlike gotoShare's listener, this one also closes the panel when sharing fails.
        lisenter = new MFSnsShareAdapterListener("文章页-分享页面", articleModel.getWapUrl()) {

            @Override
            public void onSucceeded(Context arg0) {
                if (AccountUtils.isLogin(arg0)) {
                    DoTaskUtils.doTask(arg0, 164, Urls.DO_TASK, false);
                }

                if (mShareLayout != null) {
                    mShareLayout.close();
                }

            }

            @Override
            public void onFailed(Context arg0, String errorDescription) {
                super.onFailed(arg0, errorDescription);
                if (mShareLayout != null) {
                    mShareLayout.close();
                }

            }

            @Override
            public void onWeiXinNoSupported(Context arg0, boolean arg1) {
                if (!arg1) {
                    Toast.makeText(arg0, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows caiDan to show its dialog again.
        live = true;
        if (mDownloadHandler == null) {
            mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
        }
        // Unregisters before registering again, so repeated resumes keep one registration.
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(caiDan);
        }
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        // Re-enables big-photo links turned off by a video link.
        canBigPhoto = true;
        if (articleWebView != null) {
            articleWebView.onResume();
        }
        if (isFromInfoCenterReply) {
            Mofang.onResume(this, "我的-查看主题");
            Mofang.onExtEvent(InformationArticleActivity.this, Config.MY_MESSAGE_CHECK_REPLY, "page", null, 0, null, null, null);
        } else {
            Mofang.onResume(this, "资讯-文章");
        }


        // Marks a comment-count load in progress once the model exists.
        if (articleModel != null && !isLoadCommentsInfor) {
            isLoadCommentsInfor = true;
        }
        //统计浏览量
        Mofang.onExtEvent(this, 10622, "page", webViewUrl, 0, new String[]{uuid}, null, null);

        //加载登录用户头像
        if (AccountUtils.isLogin(this)) {
            String userIconUrl = SettingSaveUtil.getUserAvatarUrl(this);
            // The time query makes each avatar URL unique, so a changed photo is fetched again.
            ImageLoader.load(TextUtils.isEmpty(userIconUrl) ? AccountUtils.getLoginAccount(this).getPhotoUrl() + "?" + System.currentTimeMillis() : userIconUrl, userImg, R.drawable.user_header, R.drawable.user_header, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes share results delivered by a new intent to the share listener.
        MFSnsUtil.doResultIntent(InformationArticleActivity.this, intent, lisenter);
    }

    @Override
    public void onNightModeChange() {
        super.onNightModeChange();
    }

    @Override
    public void onBackPressed() {
        // Open sheets are closed first; full-screen video then takes the back press instead of
        // closing the screen.
        if (pageGuideDialog != null && pageGuideDialog.isShowing()) {
            pageGuideDialog.dismiss();
        }
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        if (webChromeClient != null&&webChromeClient.isFullScreen()){
            webChromeClient.onHideCustomView();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (articleWebView != null) {
            // Pauses the web view so its scripts and media stop while the screen is hidden.
            articleWebView.onPause();
        }
        Mofang.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200, or login flag 10, with an OK result passes the data to the web view's
        // script hook; the flag is cleared after every result.
        if ((requestCode == 200 || Env.LOGIN_51200 == 10) && resultCode == Activity.RESULT_OK) {
            articleWebView.excuJs(data);
        }
        Env.LOGIN_51200 = 0;
        // Result 1 from the editor means a comment was posted; the list reloads unless the total
        // was "0".
        if (requestCode == 5 && resultCode == 1) {
            showCardInText(card_text_post);
            if (articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {

                getData(false);
            }
        }
        // Share and login results are also forwarded to the share libraries.
        if (mShareLayout != null) {
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
        }
        if (lisenter != null) {
            MFSnsUtil.doResultIntent(InformationArticleActivity.this, data, lisenter);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (articleWebView != null) {

            // Saves the web view's history and state with the activity state.
            articleWebView.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {

        if (articleWebView != null) {
            // A blank page is loaded before teardown and the web view is destroyed after
            // super.onDestroy.
            articleWebView.loadUrl("about:blank");
        }
        super.onDestroy();
        if (articleWebView != null) {
            articleWebView.destroy();
        }

        if (drawable != null) {
            drawable.setCallback(null);
            drawable = null;
        }
        // Removes the receiver registered in onInit or onResume.
        mLocalBroadcastManager.unregisterReceiver(caiDan);
        mLocalBroadcastManager = null;
    }

    /**
     * 判断手机是否安装了某应用
     */
    public static boolean isExistApp(Activity context, String appName) {
        //获取packagemanager 
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager 
        //获取所有已安装程序的包信息 
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        // Collects the name of each installed package, including those GET_UNINSTALLED_PACKAGES
        // adds, then checks whether appName is among them.
        final List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名 
        //从pinfo中将包名字逐一取出，压入pName list中
        for (final PackageInfo pi : pinfo) {
            pName.add(pi.packageName);
        }
        if (pName.contains(appName)) {
            // 判断是否存在指定包名的程序 
            return true;
        } else {
            return false;
        }
    }


    public boolean isPullToRefreshEnable() {
        // Reflects the last closeHLDAd link, true by default.
        return pullToRefreshEnable;
    }


    private void getData(boolean notify) {
        // false starts again at page 1, true asks for the next one; for example pageNo 1 becomes 2
        // for a load-more.
        isAddMore = notify;
        if (!notify) {
            pageNo = 1;
        } else {
            pageNo ++  ;
        }
        // Needs the topic id set by the count response; each request asks for 20 comments and is
        // remembered in pageUrl for the stale check.
        pageUrl = UrlBuilder.url(url)
                .param("topicId", articleModel.getTopicId())
                .param("articleId", articleId)
                .param("commentType", commentType)
                .param("voteId", commentVoteId)
                .param("pageNo", pageNo)
                .param("pageSize", 20)
                .param("reverse", sequence)
                .build();
        HttpManager.getInstance().asyncRequest(pageUrl, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, pageUrl);
    }

    private void startToastPlay(){
        // Each step schedules the next three seconds later.
        if(toastHandler==null){
            toastHandler = new Handler();
        }
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               scrollCommentToast();
            }
        },3000);
    }


    /**
     * 评论之前检测是否允许评论
     */
    private boolean isCanComment() {
        // Comments are refused without settings, or while the forbid-time flag is "1".
        if (commentInfor == null) {
            ToastUtils.show(InformationArticleActivity.this, "系统出错，暂无法评论！", Toast.LENGTH_SHORT);
            return false;
        }
        if (commentInfor.getInForbidTime().equals("1")) {
            ToastUtils.show(InformationArticleActivity.this, "该段时间不能评论！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void sendSupport(final Comment comment) {
        // Posts the comment id with sp 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", comment.getId());
        params.put("sp", "1");
        HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        if (response == null || response.getResponse().equals("")) {
                            return null;
                        } else {
                            return response.getResponse();
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, Exception exception) {
                        ToastUtils.exceptionToast(InformationArticleActivity.this, exception);
                    }

                    @Override
                    public void onResponse(Object response, HttpManager.PCResponse pResponse) {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject((String) response);
                        } catch (Exception je) {
                            ToastUtils.show(InformationArticleActivity.this, "提交错误，请重新提交！", Toast.LENGTH_SHORT);
                            je.printStackTrace();
                        }
                        if (jsonObj != null) {
                            String status = jsonObj.optString("status");
                            // Status "0" counts the like locally; "-1" means already liked, so the
                            // comment is marked liked without changing the count.
                            if (status.equals("0")) {
                                //顶操作成功
                                comment.setSupported(true);
                                comment.setSupport(comment.getSupport() + 1);
                                commentAdapter.notifyDataSetChanged();
                                Mofang.onEvent(InformationArticleActivity.this, "顶评论数");
                            } else if (status.equals("-1")) {
                                //不能重复顶了
                                comment.setSupported(true);
                                commentAdapter.notifyDataSetChanged();
                                ToastUtils.show(InformationArticleActivity.this, "您已赞过TA了,可以去\n看看其他评论!", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
                Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, null, params
        );

    }

    @Override
    public void openShare(String imageUrl, Bitmap bitmap, boolean is_save_in_system) {

        // Builds content with the card image, keeps the card URL and save flag in base fields, and
        // opens the share panel.
        shareWeibonew(null, imageUrl);
        cardUrl = imageUrl;
        isSaveInSystem = is_save_in_system;
        openShareLayout(content, new ShareUtils.Callback() {

            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {

            }
        }, lisenter);
    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        // Inflates the card and keeps its views so showContent and displayCode can fill them.
        cardView = View.inflate(mContext, R.layout.share_card_article, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
        tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
        tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
        iv_card_image = (CornerImageView) cardView.findViewById(R.id.inforarticle_head_image);
        iv_icon = (CircularImage) cardView.findViewById(com.aliyun.demo.R.id.iv_icon);
        iv_article_iv = (ImageView) cardView.findViewById(R.id.article_tag_iv);
        iv_editer_tag = (TextView) cardView.findViewById(R.id.edit_tag_tv);
        ll_share_layout_src.addView(cardView);
    }

    /**
     * 解析图片分享信息并显示在分享卡片上
     */
    private void metaPicShare(MetadataUtils.Metadata meta) {
        try {
            // Reads the page's picShareDic block into a new PicShareDic and fills the card when
            // the block exists.
            JSONObject picShareDic = (JSONObject) meta.get("picShareDic");
            this.picShareDic = new PicShareDic();
            if(picShareDic!=null){
                String headPic =picShareDic.optString("headPic");//头图
                String title =picShareDic.optString("title");//标题
                String preView =picShareDic.optString("preView");//简介
                String author =picShareDic.optString("author");//作者
                String authorImg =picShareDic.optString("authorImg");//作者头像
                String tag = picShareDic.optString("tag");//推荐标签（原创、首发）
                String editorJob =picShareDic.optString("editorJob");//头衔

                this.picShareDic.setHeadPic(headPic);
                this.picShareDic.setTitle(title);
                this.picShareDic.setPreView(preView);
                this.picShareDic.setAuthor(author);
                this.picShareDic.setAuthorImg(authorImg);
                this.picShareDic.setEditorJob(editorJob);
                this.picShareDic.setTag(tag);




                showContent(this.picShareDic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showContent(PicShareDic picShareDic) {
        if(picShareDic !=null){

            // Each field changes its view only when non-empty, so missing values keep the layout's
            // defaults.
            if(!TextUtils.isEmpty(picShareDic.getTitle())){
                tv_title.setText(picShareDic.getTitle());
            }

            if(!TextUtils.isEmpty(picShareDic.getPreView())){
                tv_desc.setText(picShareDic.getPreView());
            }
            // 有头图就加载，没有就显示默认图
            if (!TextUtils.isEmpty(picShareDic.getHeadPic())) {
                ImageLoader.load(picShareDic.getHeadPic(), iv_card_image, R.drawable.article_head_default, R.drawable.article_head_default, null);

            } else {
                iv_card_image.setImageResource(R.drawable.article_head_default);
            }

            // The author icon is hidden when there is no author picture.
            if(TextUtils.isEmpty(picShareDic.getAuthorImg())){
                iv_icon.setVisibility(View.GONE);
            }else{
                iv_icon.setVisibility(View.VISIBLE);
                ImageLoader.load(picShareDic.getAuthorImg(), iv_icon, R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            }

            if(!TextUtils.isEmpty(picShareDic.getAuthor())){
                tv_name.setText(picShareDic.getAuthor());
            }

            String tag =picShareDic.getTag();
            // Only the two known tag texts change the tag image.
            if(!TextUtils.isEmpty(tag)){

                if(tag.equals("原创")){

                    iv_article_iv.setImageResource(R.drawable.original_tag);
                }else if(tag.equals("首发")){
                    iv_article_iv.setImageResource(R.drawable.all_net_first);
                }
            }

            if(!TextUtils.isEmpty(picShareDic.getEditorJob())){

                    iv_editer_tag.setVisibility(View.VISIBLE);
                    iv_editer_tag.setText(picShareDic.getEditorJob());
            }
        }

    }


    /**
     * 分享回调函数
     */
    @Override
    public void displayCardIn(Bitmap bitmap) {
        // Shows the card preview and hides it four seconds later.
        if (iv_card_in != null && bitmap != null) {
            iv_card_in.setImageBitmap(bitmap);
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }
    }


    // 设置二维码图片
    @Override
    public void displayCode(Bitmap qrCode) {
        if (qrCode != null && iv_qrcode != null) {
            // The QR code bitmap fills the card's code view.
            drawables = new BitmapDrawable(qrCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iv_qrcode.setImageDrawable(drawables);
            } else {
                iv_qrcode.setImageDrawable(drawables);
            }
            iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    // 生成卡片
    @Override
    protected void makeCard() {
        super.makeCard();
        // Builds the card with this activity as the receiver of its callbacks.
        if (mShareLayout != null) {
            mShareLayout.makeCrad(InformationArticleActivity.this, null);
        }

    }


    @Override
    protected int iden() {
        return 1;
    }

    /**
     * Bridge registered as "pcaction"; the page calls it off the main thread, so methods that
     * touch views post their work with runOnUiThread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void calHeadImgHeight(final int navH) {
            // Zero or negative heights are ignored.
            if (navH > 0) {
                orgHeadPicHeight = navH;
            }
        }

        @JavascriptInterface
        public void loaded() {
            // Does the same setup as onPageFinished: shows the list, marks the page loaded, reads
            // the head height, and jumps once to the requested page.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    listView.setVisibility(View.VISIBLE);
                    isLoad = true;
                    checkHeadImgHeight();
                    if (currentPage > 1) {
                        articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                        page = currentPage - 1;
                        currentPage = 0;
                    }
                    // When the list already shows rows past the web view, the web view is scrolled
                    // to its bottom.
                    if (listView.getFirstVisiblePosition() == 0 && listView.getLastVisiblePosition() > 0) {
                        articleWebView.scrollTo(0, (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                    }
                }
            });
        }

        @JavascriptInterface
        public void onDataFinish() {
            // Hides the loading overlay and jumps once to the requested page.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    exceptionView.setClickable(false);
                    if (currentPage > 1) {
                        articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                        currentPage = 0;
                    }
                }
            });
        }

        @JavascriptInterface
        public boolean isInstallWX() {
            // Reports whether the given package is installed.
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mm")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mm")) {
                return true;
            }
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public void setToWeb(boolean isAlert) {
            // The page passes whether it is showing an alert; toWeb is its inverse.
            toWeb = !isAlert;
        }

        @JavascriptInterface
        public void getContentPageNo(final int pageNo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Turns the page's 1-based number into the 0-based guide index, only once page
                    // titles are known.
                    if (guideArray != null) {
                        page = pageNo - 1;
                    }
                }
            });
        }

        @JavascriptInterface
        public void setVoteResult(int arg) {
            Uri.parse(url);
            // Stores the user's vote for the comment editor and logs it.
            voteId = Integer.valueOf(arg);
            Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_VOTE, "event", "", 0, null, null, null);
        }

        @JavascriptInterface
        public void getVoteResult(String args) {
            // The response text is inserted as-is as the argument of checkIsVoteCallback, so the
            // page must return a valid JavaScript value.
            HttpManager.getInstance().asyncRequest(args, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            articleWebView.loadUrl("javascript:checkIsVoteCallback(" + pcResponse.getResponse() + ")");
                        }
                    });
                    return null;
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse fromCache) {

                }

                @Override
                public void onFailure(int errorType, Exception pcException) {

                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, args, null, null);
        }

        @JavascriptInterface
        public boolean isOnline() {
            // Test and develop builds report offline.
            if (EnvUtil.isTest || EnvUtil.isDevelop) {
                return false;
            }
            return true;
        }

    }

    private void showMenuDialog() {
        // The sheet and its buttons are built once and reused.
        if (menuDialog == null) {
            menuDialog = new BottomSheetDialog(this);
            menuDialog.setOwnerActivity(this);

            View contentView = View.inflate(this, R.layout.information_article_menu_layout, null);
            menuCollect = (TextView) contentView.findViewById(R.id.menu_collect_btn);
            smallFont = (TextView) contentView.findViewById(R.id.menu_font_small);
            middleFont = (TextView) contentView.findViewById(R.id.menu_font_middle);
            largeFont = (TextView) contentView.findViewById(R.id.menu_font_large);
            smallFont.setOnClickListener(clickListener);
            middleFont.setOnClickListener(clickListener);
            largeFont.setOnClickListener(clickListener);
            menuCollect.setOnClickListener(clickListener);
            TextView menuCancel = (TextView) contentView.findViewById(R.id.menu_cancle_btn);
            menuCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
            menuDialog.setContentView(contentView);
            menuDialog.getDelegate().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // 19 selects large and 17 middle; any other saved size, 15 included, selects small.
        if (fontSize == 19) {
            smallFont.setSelected(false);
            middleFont.setSelected(false);
            largeFont.setSelected(true);
        } else if (fontSize == 17) {
            smallFont.setSelected(false);
            middleFont.setSelected(true);
            largeFont.setSelected(false);
        } else {
            smallFont.setSelected(true);
            middleFont.setSelected(false);
            largeFont.setSelected(false);
        }
        // Refreshes the collect label before the sheet is shown.
        checkCollect();
        menuDialog.show();
    }

    private void checkCollect() {
        // Does nothing until the menu has been built.
        if (menuCollect != null) {
            if (isCollected) {
                menuCollect.setText("取消收藏");
            } else {
                menuCollect.setText("收藏");
            }
        }
    }

    private void scrollCommentToast() {
        // Stops and hides the marquee when hiding was requested, eight items have played, or the
        // list has run out; with three comments, items 1 and 2 play and index 3 stops it.
        if (hideCommentToast || currentItem >= 8 || toastComments.size() <= currentItem) {
            toastLayout.setVisibility(View.GONE);
            commentToastLayout.setVisibility(View.GONE);
            commentToastLayout1.setVisibility(View.GONE);
            return;
        }

        // Even indexes load into the first slot and odd ones into the second; for index 1 the
        // first slot slides out to -160 while the second slides in from 160 to 0.
        if (currentItem % 2 == 0) {
            ImageLoader.load(toastComments.get(currentItem).getFace(), commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);
            commentToastContent.setText(AutoSmileyParser.rebuildToastComment(this, toastComments.get(currentItem).getContent()));
        } else {
            ImageLoader.load(toastComments.get(currentItem).getFace(), commentToastAvatar1, R.drawable.user_header, R.drawable.user_header, null);
            commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(this, toastComments.get(currentItem).getContent()));
        }

        final ObjectAnimator nextObjectAnimator = ObjectAnimator.ofFloat(currentItem % 2 == 1 ? commentToastLayout : commentToastLayout1, "translationY", 0, -160);
        AnimatorSet nextAnimator = new AnimatorSet();
        nextAnimator.play(nextObjectAnimator);
        nextAnimator.setDuration(500).start();

        final ObjectAnimator currentObjectAnimator = ObjectAnimator.ofFloat(currentItem % 2 == 1 ? commentToastLayout1 : commentToastLayout, "translationY", 160, 0);
        AnimatorSet currentAnimator = new AnimatorSet();
        currentAnimator.play(currentObjectAnimator);
        currentAnimator.setDuration(500).start();

        commentToastLayout1.setVisibility(View.VISIBLE);
        // Moves on and schedules the next step.
        currentItem++;
        startToastPlay();
    }

    private void showPageGuide() {
        // Does nothing without page titles, but the button event is still logged.
        if (guideArray != null && guideArray.length > 0) {
            //显示广告
            final AdUtils.AdInfo lPAdInfo = AdUtils.getAd("auto.khd.fyxl.");
            // Passes the stored close time, 0 when unset, to BottomAd.isToday.
            boolean isToday = BottomAd.isToday(PreferencesUtils.getPreference(InformationArticleActivity.this, "article_top", "article_553_close_time", 0L));
            if (pageGuideDialog == null) {
                pageGuideDialog = new BottomSheetDialog(this);
                pageGuideDialog.setOwnerActivity(this);

                View pageGuideView = View.inflate(this, R.layout.information_article_guide, null);
                ListView listView = (ListView) pageGuideView.findViewById(R.id.guide);
                final RelativeLayout layout = (RelativeLayout) pageGuideView.findViewById(R.id.ad_552_ll);
                final View adShowBg = pageGuideView.findViewById(R.id.ad_show_bg);
                // 广告
                if (null != lPAdInfo) {
                    // The ad height keeps a 640 by 200 ratio, so a 1080 px screen gives 337.
                    int height = Env.screenWidth * 200 / 640;
                    layout.getLayoutParams().height = height;
                    String serialIds = lPAdInfo.getSerialIds();
                    String kinds = lPAdInfo.getKinds();

                    // Both "none" shows the ad; a serial list shows it when uuid is in it; a kinds
                    // list shows it when serialKind is in it; for example "12,34" with uuid "34"
                    // shows it.
                    if ("none".equals(serialIds) && "none".equals(kinds)) {//都等于none
                        show = true;
                    } else if (!serialIds.equals("none")) {//展示某一篇文章
                        show = false;
                        String[] sreialIds = serialIds.split(",");
                        if (sreialIds != null && sreialIds.length > 0) {
                            for (String sreialId : sreialIds) {
                                if (sreialId.equals(uuid)) {
                                    show = true;
                                }
                            }
                        }
                    } else if (!kinds.equals("none")) {//展示某些车型
                        show = false;
                        String[] sreialKinds = kinds.split(",");
                        if (sreialKinds != null && sreialKinds.length > 0) {
                            for (String kindId : sreialKinds) {
                                //匹配车型id
                                if (kindId.equals(serialKind)) {
                                    show = true;
                                }
                            }
                        }
                    } else {
                        show = false;
                    }
                    // Impressions are counted when the ad is shown at creation.
                    if (!isToday && show) {
                        layout.setVisibility(View.VISIBLE);
                        adShowBg.setVisibility(View.VISIBLE);
                        AdUtils.incCounterAsyn(lPAdInfo.getViewCounter());
                        AdUtils.incCounterAsyn(lPAdInfo.getView3dCounter());
                        AdUtils.excuAdCount(lPAdInfo.getVcArrUris());
                    } else {
                        layout.setVisibility(View.GONE);
                        adShowBg.setVisibility(View.GONE);
                    }
                    ImageView mediaImageView = (ImageView) pageGuideView.findViewById(R.id.ad_552_iv);
                    String media = lPAdInfo.getMedia();
                    if (!TextUtils.isEmpty(media)) {
                        ImageLoader.load(media, mediaImageView, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
                    }
                    TextView closeTv = (TextView) pageGuideView.findViewById(R.id.close_tv);
                    closeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layout.setVisibility(View.GONE);
                            adShowBg.setVisibility(View.GONE);
                            // Stores the close time for the isToday check on later openings.
                            PreferencesUtils.setPreferences(InformationArticleActivity.this, "article_top", "article_553_close_time", System.currentTimeMillis());
                        }
                    });
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //记统计
                            AdUtils.incCounterAsyn(lPAdInfo.getClick3dCounter());
                            AdUtils.incCounterAsyn(lPAdInfo.getClickCounter());
                            PullScreenWebView.startFullscreenWebView(InformationArticleActivity.this, PullScreenWebViewActivity.class, lPAdInfo.getUrl());
                        }
                    });
                } else {
                    layout.setVisibility(View.GONE);
                    adShowBg.setVisibility(View.GONE);
                }

                // More than five pages fixes the list at five 50 dp rows and lets it scroll.
                if (guideArray.length > 5) {
                    listView.getLayoutParams().height = DisplayUtils.convertDIP2PX(this, 50) * 5;
                }

                listView.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return guideArray.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        return guideArray[position];
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = View.inflate(InformationArticleActivity.this, R.layout.information_article_guide_item, null);
                        }

                        TextView textView = (TextView) convertView.findViewById(R.id.guide_item);
                        // Rows are numbered from 1 and the current page is highlighted.
                        textView.setText((position + 1) + "." + guideArray[position]);

                        View selected = convertView.findViewById(com.aliyun.demo.R.id.selected);
                        if (position == page) {
                            textView.setTextColor(0xff007AE9);
                            selected.setVisibility(View.VISIBLE);
                        } else {
                            textView.setTextColor(0xff333333);
                            selected.setVisibility(View.GONE);
                        }
                        return convertView;
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Scrolls back to the article, asks the page to move to the chosen page,
                        // and updates the highlight.
                        InformationArticleActivity.this.listView.setSelectionFromTop(0, 0);
                        articleWebView.loadUrl("javascript:calcOffset(" + (position + 1) + ")");
                        page = position;
                        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                        pageGuideDialog.dismiss();
                    }
                });

                pageGuideDialog.setContentView(pageGuideView);
                pageGuideDialog.getDelegate().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                // Reopening counts another impression, using the match computed when the dialog
                // was built.
                if (!isToday && show && lPAdInfo != null && !pageGuideDialog.isShowing()) {
                    //记曝光
                    AdUtils.incCounterAsyn(lPAdInfo.getViewCounter());
                    AdUtils.incCounterAsyn(lPAdInfo.getView3dCounter());
                    AdUtils.excuAdCount(lPAdInfo.getVcArrUris());
                }
                // Later taps toggle the same dialog.
                if (pageGuideDialog.isShowing()) {
                    pageGuideDialog.dismiss();
                } else {
                    pageGuideDialog.show();
                }
            }
        }
        //Mofang按钮
        Mofang.onExtEvent(this, 6961, "event", "", 0, null, null, null);
    }

    /**
     * Routes page links to native screens and drives the page setup after loading.
     */
    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After a failure only the error overlay stays.
            if (!isLoadFailed) {
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                String recommendArticleSerialId = getIntent().getStringExtra("recommendArticleSerialId");
                String jumpUrl = getIntent().getStringExtra("jumpUrl");
                String serialId = recommendArticleSerialId == null ? "" : recommendArticleSerialId;
                jumpUrl = jumpUrl == null ? "" : jumpUrl;
                // Each value is escaped with toJsStringContent before being placed inside single
                // quotes in the script call.
                articleWebView.loadUrl(String.format("javascript:pageLoadEnd('%s','%s','%s','%s')", toJsStringContent(uuid), toJsStringContent(Env.proName + Env.cityName), toJsStringContent(serialId), toJsStringContent(jumpUrl)));
                // One second later the head height is read and the requested page is opened once.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkHeadImgHeight();
                        if (currentPage > 1) {
                            articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                            page = currentPage - 1;
                            currentPage = 0;
                        }
                    }
                }, 1000);
                exceptionView.loaded();
                listView.setVisibility(View.VISIBLE);
                isLoad = true;

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors on sub-resources are ignored; only a failed main page shows the error
            // overlay.
            if (!request.isForMainFrame()) {
                return;
            }
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.setClickable(false);
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Prefixes are checked in order and the first match wins; returning true stops the web
            // view from loading the link.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            Log.i("lgy", "showurl==" + url);
            if (url.startsWith("pcaction://big-photo")) {

                // The link is decoded before its JSON is read, and ignored after a video link.
                if (canBigPhoto) {
                    String bigImageUrl = null;
                    try {
                        bigImageUrl = URLDecoder.decode(url, "UTF-8");
                        gotoBigImage(bigImageUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }
            if (url
                    .startsWith("pcautobrowser://information-channel/")) {
                Mofang.onEvent(InformationArticleActivity.this,
                        "article_link_400", "文章列表");
                Mofang.onEvent(InformationArticleActivity.this,
                        "article-click", "页面头部文章标签");
                gotoChannel(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://chezhudianping/")) {
                gotoChezhudianping(url);
                return true;
            }
            // Asking the author opens the editor with atAuthor 1.
            if (url
                    .startsWith("pcautobrowser://article-reply-author/")) {
                if (articleModel == null) {
                    ToastUtils.show(InformationArticleActivity.this,
                            "文章信息未加载，无法评论", 0);
                    return true;
                }
                if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            LoginActivity.class, null);
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("from", "article");
                bundle.putInt("atAuthor", 1);
                bundle.putSerializable("voteOptions", voteOptions);
                bundle.putInt("voteId", voteId);
                IntentUtils.startActivityForResult(
                        InformationArticleActivity.this,
                        NormalArticleCommentWriteActivity.class, bundle,
                        5);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_ASK_AUTHOR, "event", "", 0, null, null, null);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://article-to-vrLook/")) {
                // The text after the prefix is opened over https in the 3D web view.
                String vrUrl = "https://"
                        + url.replace(
                        "pcautobrowser://article-to-vrLook/", "");
                Intent intent = new Intent(
                        InformationArticleActivity.this,
                        FullScreenWebView3DActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", vrUrl);
                intent.putExtras(bundle);
                startActivity(intent);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_VR, "event", "", 0, null, null, null);
                return true;
            }
            if (url.startsWith("pcautobrowser://serial-list-pk2/")) {
                try {
                    Uri uri = Uri.parse(url);
                    String serialid = uri.getQueryParameter("serialId");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serialid);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            CarSerialParamsActivity.class, bundle);
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_PK2,
                            "event", "", 0, null, null, null);
                } catch (Exception e) {

                }
                return true;
            }
            if (url.startsWith("pcautobrowser://information-article-show-all/")) {
                listView.setSelectionFromTop(0, 0);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_SHOW_ALL, "event", "", 0, null, null, null);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://article-vote-result/")) {
                try {
                    Uri uri = Uri.parse(url);
                    // The vote number comes from the votNum query value; a bad value is ignored.
                    voteId = Integer
                            .valueOf(uri.getQueryParameter("votNum"));
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.INFORMATION_ARTICLE_VOTE, "event", "", 0, null, null, null);
                } catch (Exception e) {

                }
                return true;

            }
            if (url
                    .startsWith("pcautobrowser://serial-Photo/")) {
                gotoSeriselPhoto(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://car-parameter/")) {
                gotoParameter(url);
                return true;
            }
            if (url.startsWith("pcautobrowser://agents-detail/?")) {
                gotoAgents(url);
                return true;
            }
            // The androidId query value picks the event id, falling back to the default.
            if (url
                    .startsWith("pcautobrowser://serial/")) {
                Uri uri = Uri.parse(url);
                try {
                    int id = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, id, "event", "", 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.ART_DETAIL_CAR_SERIAL, "event", "", 0, null, null, null);
                }
                String jqdjAd = uri.getQueryParameter("jqdjAd");
                // jqdjAd 1 opens the text after "url=" with its first "&" turned into "?":
                // "path&x=1&y=2" becomes "path?x=1&y=2".
                if ("1".equals(jqdjAd)) {
                    Bundle bundle = new Bundle();
                    int indexUrl = url.indexOf("url=");
                    String clickUrl = url.substring(indexUrl + 4).replaceFirst(
                            "&", "?");
                    bundle.putString("url", clickUrl);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            CarAdActivity.class, bundle);
                } else {
                    gotoSerial(url);
                }
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关车系");
                return true;
            }
            if (url.startsWith("pcaction://live-article/")) {
                gotoAlive(url);

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关车系");
                return true;
            }

            if (url.startsWith("pcautobrowser://modelPayment/")) {
                Uri uri = Uri.parse(url);
                String id = "";
                try {
                    // The target is everything after the first "url="; without one it stays empty
                    // and nothing opens.
                    id = url.split("url=")[1];
                } catch (Exception e) {

                }

                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", "", 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.ART_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
                }

                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", id);
                    bundle.putInt("type", 1);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            PullScreenWebViewActivityForFenqi.class, bundle);
                }

                return true;
            }
            if (url.startsWith("pcautobrowser://article-tag/")) {
                gotoAriticleTagPage(url);
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "页面底部标签");
                return true;
            }
            if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) {
                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                gotoQueryPricePage(url);
                return true;
            }
            if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {

                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                toCarModelReserveDriveActivity();
                return true;
            }
            if (url.startsWith("pcautobrowser://model/")) {
                gotoCarModelPage(url);
                return true;

            }
            if (url.startsWith("pcautobrowser://share/")) {
                // The card target builds a share card and the others share through a channel.
                if (url.contains("target=shareCard")) {
                    Mofang.onExtEvent(mContext,
                            LibConfig.ARTICLE_SHARE_WEB_CARD, "event", "", 0, null, null, null);
                    gotoShareCard();
                } else {
                    Mofang.onEvent(InformationArticleActivity.this, "article-click", "页面中部分享按钮");
                    gotoShare(url);
                }

                return true;
            }
            if (url.startsWith("pcautobrowser://reply")) {
                if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            LoginActivity.class, null);
                    return true;
                }
                // Users without a bound account are sent to validation instead of the editor.
                if (AccountUtils.isLogin(InformationArticleActivity.this)) {
                    if (DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(InformationArticleActivity.this,
                                PostValidateActivity.class);
                        startActivity(intent);
                    } else {
                        gotoReply(url);
                    }
                }

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "文章页底部评论回复点击");

                return true;
            }
            if (url.startsWith("pcaction://user-center/")) {
                toUserCenter(url);
                return true;
            }
            // 处理广告点击
            if (embedAd.adClick(url)) {
                return AppUriJumpUtils.dispatchByUrl(
                        InformationArticleActivity.this, null, url,
                        Config.COUNTER_ARTICLE);
            }

            if (embedAd.adTopClick(url)) {
                return AppUriJumpUtils
                        .dispatchByUrl(InformationArticleActivity.this,
                                null, embedAd.getTopAdUrl(),
                                Config.COUNTER_ARTICLE);
            }

            if (url.startsWith("pcaction://closeHLDAd/")) {
                String nostend = url.replace(
                        "pcaction://closeHLDAd/", "");
                // "1" enables pull to refresh and anything else disables it.
                pullToRefreshEnable = nostend.equals("1") ? true : false;
                return true;
            }

            // Both navigation links are consumed with no action.
            if (url.startsWith("pcaction://showNavigationBtns")) {
                return true;
            }

            if (url.startsWith("pcaction://hideNavigationBtns")) {
                return true;
            }

            if (url.startsWith("pcaction://close")) {
                // Writes the same key as AD_CLOSE_TIME.
                PreferencesUtils.setPreferences(
                        InformationArticleActivity.this, "article_top",
                        "article_top_close_time", System.currentTimeMillis());
                return true;
            }
            if (embedAd.adArticleBottomClick(url,
                    "ad-in-article-bottom")) {
                return AppUriJumpUtils
                        .dispatchByUrl(InformationArticleActivity.this,
                                null,
                                embedAd.getArticleBottomUrl(), Config.COUNTER_ARTICLE);
            }
            // Matches anywhere in the link; offline taps get a toast but are still counted.
            if (url.contains("pcaction://appSupport")) {

                if (!NetworkUtils
                        .isNetworkAvailable(InformationArticleActivity.this)) {
                    ToastUtils.show(InformationArticleActivity.this, "网络无法连接", 3000);

                }
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "文章页底部评论点赞点击");
                showCardInText(card_text_zan);
                supportInitCount();

                if (AccountUtils.isLogin(InformationArticleActivity.this)) {
                    DoTaskUtils.doTask(InformationArticleActivity.this, 162, Urls.DO_TASK, false);
                }
                return true;
            }
            if (url.startsWith("pcaction://serial-list-pk")) {
                Mofang.onEvent(InformationArticleActivity.this, "autolib_compare",
                        "查看更多车型参数配置对比");
                Mofang.onExtEvent(InformationArticleActivity.this, Config.CAR_PAGRAM_VS_ARTCLE, "event", null, 0, null, null, null);
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> ids = new ArrayList<>();
                    // The ids sit between brackets after "?": "?ids=[1,2,3]" gives "1", "2", "3".
                    String idUrl = url.substring(url.indexOf("?") + 1);
                    idUrl = idUrl.substring(idUrl.indexOf("[") + 1,
                            idUrl.indexOf("]"));
                    if (!TextUtils.isEmpty(idUrl)) {
                        if (idUrl.contains(",")) {
                            String[] idUrls = idUrl.split(",");
                            Collections.addAll(ids, idUrls);
                        } else {
                            ids.add(idUrl);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ids", ids);
                        bundle.putString("fromwhere", "artcle");
                        IntentUtils.startActivity(
                                InformationArticleActivity.this,
                                CarVsActivity.class, bundle);
                    }
                }
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://information-article/")) {
                Log.i("lgy", "ATICLE_MORE_ARTCLE");
                // 同一篇文章：在当前页面内跳到对应分页
                String id = AppUriJumpUtils.parseURIID(url);
                // A link to this same article only moves to the page in its query: "...?pageNo=2"
                // runs calcOffset(2).
                if (id.equals(articleId)) {
                    int indexTagPage = url.indexOf("?");
                    String page = url.substring(indexTagPage + 1).replace("pageNo=", "");
                    try {
                        int pageNo = Integer.parseInt(page.trim());
                        articleWebView.loadUrl("javascript:calcOffset(" + pageNo
                                + ")");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关文章点击");
                return AppUriJumpUtils.dispatchByUrl(
                        InformationArticleActivity.this,
                        articleWebView, url, Config.COUNTER_ARTICLE);
            }
            if (url.startsWith("http://www1.autosite.example/piclib/")
                    || url.startsWith("https://www1.autosite.example/piclib/")) {
                Intent intent = new Intent(InformationArticleActivity.this,
                        FullScreenWebView3DActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            // The model id sits between "-m" and ".html": "x-m123.html" gives "123".
            if (url.contains("/cars/md/")) {
                // 车型图集
                String detailModelId = "";
                try {
                    detailModelId = url.substring(url.indexOf("-m") + 2,
                            url.indexOf(".html"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(detailModelId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("detailModelId", detailModelId);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            PhotosScreenBigImageActivity.class, bundle);
                }

                return true;
            }


            if (url.startsWith("http://m.video.autosite.example/")
                    || url.startsWith("https://m.video.autosite.example/")) {
                // Turns off big-photo links and lets toVideoActivity decide the return value.
                canBigPhoto = false;
                return toVideoActivity(url);
            }

            if (url.startsWith("tel:")) {
                // Phone links are only logged here and then dispatched like any other link.
                Mofang.onExtEvent(InformationArticleActivity.this,
                        4855, "event", null, 0, null, null, null);

            }

            // Links not matched above go to the app's generic dispatcher.
            return AppUriJumpUtils.dispatchByUrl(
                    InformationArticleActivity.this,
                    articleWebView, url, Config.COUNTER_ARTICLE);
        }
    }


    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || " -_.:/,?=&+#@".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void count() {
        Map<String, String> header = new HashMap<String, String>();
        // Sends the device id as a cookie with the uuid read from the metadata; no callback
        // handles the reply.
        header.put("cookie", "u=" + Env.deviceId + "; path=/; domain=.example;");
        HttpManager.getInstance().asyncRequest("https://count.example/count.php?__uuid=" + uuid, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", header, null);
    }

}
