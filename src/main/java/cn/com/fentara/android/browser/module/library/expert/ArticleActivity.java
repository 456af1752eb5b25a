/*
 * Shows one expert article in a WebView and handles what surrounds it: sharing and share cards,
 * collecting, font size, related-series shortcuts, following the author and a flipping strip of
 * hot comments. onInit reads the article id from the launch intent, builds the page URL with the
 * saved font size, wires the views and calls nomalRequest. normalHandler turns the response into
 * articleModel, loads the HTML into the WebView, reads page metadata for sharing and the card,
 * then starts the comment-count, hot-comment and collect-state requests. Links the page opens are
 * routed by SampleWebViewClient.shouldOverrideUrlLoading to native screens, network calls or share
 * actions.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.EmotionCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.information.InformationChannelActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.widget.ShareLayoutExpert;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface,
        ShareLayout.PicCradInitInterface {


    /**
     * Also names the shared background thread created below.
     */
    private static final String TAG = "ArticleActivity";
    /**
     * Passed as the third argument of every CountUtils.incCounterAsyn call in incArticleCount.
     */
    private static int CHENNEL_COUNT = 19;
    /**
     * Set as the description on every share content built by gotoShare and showWeibonew.
     */
    private static String DEFAULT_DESC_AITICLE = "这篇文章很精彩，分享给你看看。";
    /**
     * Set to true in onStop when the top activity of the most recent task belongs to another
     * package; nothing in this class sets it back to false.
     */
    private static boolean appIsBack;
    /**
     * Static, so it holds the intent of whichever instance resumed last; each onResume overwrites
     * it with its own getIntent().
     */
    public static Intent intent;
    /**
     * Set together with appIsBack in onStop. It is public and static, so code outside this class
     * can see that the app went to the background while this screen was stopping.
     */
    public static boolean isHomeBack;
    /**
     * One background thread shared by every instance of this class. onResume builds
     * mDownloadHandler on its looper, so anything posted there runs off the UI thread, one task at
     * a time.
     */
    private static HandlerThread mDownLoaderThread = new HandlerThread(TAG);

    static {
        // Started once at class load, so the thread is alive by the time any instance calls
        // getLooper in onResume.
        mDownLoaderThread.start();
    }

    /**
     * mimeType and encoding are both passed to loadDataWithBaseURL when the fetched article HTML
     * is shown.
     */
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";
    private boolean isFirstPage = true;
    private boolean isJumpCommentsActivity = false;
    /**
     * Article URL copied from articleModel once the page loads. gotoShare builds its share link
     * and hidden texts only while this is non-empty, so it stays empty until the first successful
     * response.
     */
    public String shareUrl = "";
    /**
     * First picture read from the page metadata; when it is empty, gotoShare falls back to a fixed
     * default image.
     */
    public String imageUrl = "";
    /**
     * The page's path metadata, sent as the app path when a share goes out through type 0 in
     * gotoShare.
     */
    public String path = "";
    /**
     * Replaced each time gotoShare or showWeibonew runs, then handed to the share layout,
     * onNewIntent and onActivityResult, so share results always reach the most recently built
     * listener.
     */
    public MFSnsShareListener listener;
    /**
     * Built by showWeibonew and given to the share layout; it stays null until the first share or
     * card action has run.
     */
    MFSnsShareContent content;
    /**
     * Article title with its first bracketed tag removed by replaceFirst: "[Test] New car" becomes
     * " New car", leading space kept. When the model title is empty the previous value stays,
     * which is null before any share.
     */
    private String tittle;
    private String hideContent;
    private String qqWeibohide;
    private WebChromeClient webChromeClient;
    /**
     * Holds the full-screen view the page requests for video; the chrome client in initViews shows
     * it, fills it and empties it again.
     */
    private RelativeLayout fillvideoLayout;
    /**
     * Built once when the activity is constructed; jumpCommentsActivity only checks that it is
     * non-empty before opening the comment list.
     */
    private String webUrl = UrlBuilder.url(Urls.INFORMATION_ARTICLE_URL).param("inreview", "0").build();
    private BaseWebView articleWebView;
    /**
     * Loading and error overlay. nomalRequest puts it into its loading state, and the request
     * callbacks and the WebView client switch it to loaded, hidden or the network error.
     */
    private CustomException exceptionView;
    private String articleId = "";
    private String webviewUrl;
    /**
     * onPageFinished only reveals the WebView while this is false.
     */
    private boolean isLoadFailed;
    /**
     * channelId, channelName and carserialId come from the launch extras and are forwarded
     * unchanged by gotoChannel and the guest collect call. They stay empty for deep-link launches
     * and become null when a bundle lacks the key.
     */
    private String channelId = "";
    private String channelName = "";
    private String carserialId = "";
    /**
     * Copied from the related series: 1 turns the series button into an ask-price action, 2 into a
     * test-drive booking. Any other value leaves the button text as laid out and makes its click
     * do nothing.
     */
    private int jumpPageType;
    /**
     * Takes the one-shot global Env.isPullscreenAd in onInit, which is cleared right after, so
     * only the first article opened after the global was set sees it as true.
     */
    private boolean isPullScreenAd = false;
    /**
     * True between onResume and onStop; the points dialog in caiDan only appears while this screen
     * is visible.
     */
    private boolean live = false;
    /**
     * Receiver for the points action, registered in onInit and onResume and removed in onDestroy.
     * Type 1, also the default when the extra is missing, shows a one-button dialog with the
     * message and integral count; type 3 shows a login error toast and calls refrashLoginStatue.
     */
    private BroadcastReceiver caiDan = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("cn.com.dalbelia.android.browser.caidan")) {
                    int type = intent.getIntExtra("type", 1);
                    if (type == 1) {
                        if (live) {
                            String msg = intent.getStringExtra("msg");
                            int integral = intent.getIntExtra("integral", 1);
                            DialogUtils.createDialog2(ArticleActivity.this, msg, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, integral, null, null);
                        }
                    } else if (type == 3) {
                        // 验证异常
                        ToastUtils.show(getApplicationContext(), "登录异常，请重新登录", Toast.LENGTH_SHORT);
                        // refrashLoginStatue has an empty body in this class, so here only the
                        // toast is visible.
                        refrashLoginStatue();
                    }

                }
            }
        }
    };
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView iv_card_image;
    private ImageView userImg;
    private ImageView iv_qrcode;
    private CircularImage iv_icon;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_name;
    private TextView commentView;
    private ImageView related_carIm;
    private TextView related_typeTv;
    private TextView related_cartitle_Tv;
    private TextView related_carprice_Tv;
    private CommentInfor commentInfor;
    /**
     * Font size in the units sent to the page's setFontSize. The menu sets 15, 17 or 19, initUrl
     * loads the saved one, and showMenuDialog treats any value other than 17 or 19 as small; it
     * stays 0 when there is no article id.
     */
    private int fontSize;
    private TextView mCommentTv;
    private RelativeLayout mCommentTvLayout;
    private LocalBroadcastManager mLocalBroadcastManager;
    private LinearLayout adPlanView;
    private LinearLayout relatedSerialLayout;
    /**
     * Created lazily in onResume on the shared background thread and kept for the life of the
     * activity.
     */
    protected Handler mDownloadHandler = null;
    private boolean gesture;
    /**
     * Null until normalHandler parses a response. Comment, collect, share-card and series actions
     * check it and stop or show a toast while it is missing.
     */
    private ArticleModel articleModel;
    /**
     * Set by showRelateSerialCar from the loaded model. toCarSerialPage needs it, while the
     * ask-price and test-drive methods read the series from the model again.
     */
    private ArticleModel.RelatedSerial relatedSerial;
    // 更多
    private BottomSheetDialog menuDialog;
    /**
     * The font and collect buttons, like menuDialog itself, exist only after the first
     * showMenuDialog, so any click that reaches their handlers runs after the dialog is built and
     * menuDialog.dismiss is reachable.
     */
    private TextView smallFont, middleFont, largeFont, menuCollect;
    private View backlayout, morelayout;
    /**
     * isCollected is the state the menu label shows; isCollecting blocks a second collect or
     * cancel request until the running one reports back.
     */
    private boolean isCollected, isCollecting;
    private String hideContent_card = null;
    private boolean toWeb;
    private TextView tv_time;
    /**
     * Header picture from the page metadata. When empty, the large header stays hidden and
     * scrolling no longer switches between the two top bars.
     */
    private String orgHeadPic;
    private View headLayout, headLayout1;
    /**
     * Page number, 1 by default. The launch extras can set it, and the next and previous page
     * links move it.
     */
    private int currentPage = 1;
    /**
     * True until the first response, so read history and the comment count are requested only
     * once, not again when the error view retries.
     */
    private boolean isFirst = true;
    /**
     * Created in onInit after the first request is sent; shouldOverrideUrlLoading asks it whether
     * a link is an ad.
     */
    private EmbedAd embedAd;
    /**
     * Holds this class's simple name once onResume sees a non-blank notification extra.
     */
    private String isPushActivity;

    /**
     * One listener for every clickable view on the screen and in the menu, dispatching on the view
     * id. The back and more actions each have two ids because both the wrapping layout and the
     * inner button are wired to it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_back_layout || id == R.id.app_back_btn) {
                onBackPressed();
            } else if (id == R.id.app_more_layout || id == R.id.head_right_menu) {
                showMenuDialog();
            } else if (id == R.id.information_messsage_layout) {
                jumpCommentsActivity();
            } else if (id == R.id.information_article_to_comment) {
                // Writing a comment needs a logged-in account; guests are sent to the login screen
                // and nothing else happens.
                if (!AccountUtils.isLogin(ArticleActivity.this)) {
                    IntentUtils.startActivity(ArticleActivity.this, LoginActivity.class, null);
                    return;
                }
                Mofang.onEvent(ArticleActivity.this, "article-click", "写评论按钮");
                if (articleModel == null) {
                    ToastUtils.show(ArticleActivity.this, "文章信息未加载，无法评论", Toast.LENGTH_SHORT);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("from", "article");
                // onActivityResult matches this request code and shows the posted-comment card
                // when the writer returns result code 1.
                IntentUtils.startActivityForResult(ArticleActivity.this, EmotionCommentWriteActivity.class, bundle,
                        EmotionCommentWrite_REQUEST);
            } else if (id == R.id.information_messsage_layout1 || id == R.id.comment_toast_layout) {
                // 滚动到评论区
                if (articleWebView != null) {
                    // Converts the bar height from screen pixels to page units by dividing by the
                    // WebView scale, then passes its negative to setAnchor. Example: a 72 px
                    // status bar plus a 120 px margin at scale 3.0 gives 64, and the page runs
                    // setAnchor(-64.0).
                    float anchor = (Env.statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.margin40))
                            / articleWebView.getScale();
                    articleWebView.loadUrl("javascript: setAnchor(" + -anchor + ")");
                    // The comment strip is hidden once the user jumps to the comments.
                    toastLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.info_article_serial_type) {
                // jumpPageType comes from showRelateSerialCar and matches the text put on this
                // button there.
                if (jumpPageType == 1) { // 询底价
                    Mofang.onExtEvent(ArticleActivity.this, Config.ARTICLE_TO_ASKPRICE, "event", "", 0, null, null, null);
                    toCarModelReservePriceActivity();
                } else if (jumpPageType == 2) { // 预约试驾
                    Mofang.onExtEvent(ArticleActivity.this, Config.ARTICLE_TO_CAR_DRIVE, "event", "", 0, null, null, null);
                    toCarModelReserveDriveActivity();
                }
            } else if (id == R.id.head_serial_layout) {
                Mofang.onExtEvent(ArticleActivity.this, Config.ARTICLE_TO_CAR_SERIAL, "event", "", 0, null, null, null);
                toCarSerialPage();
            } else if (id == R.id.information_share_wechat) {
                Mofang.onExtEvent(ArticleActivity.this, 11918, "event", null, 0, null, null, null);
                gotoShare("target=wechat");
            } else if (id == R.id.information_share_wxMoments) {
                Mofang.onExtEvent(ArticleActivity.this, 11919, "event", null, 0, null, null, null);
                gotoShare("target=moments");
            } else if (id == R.id.information_share_card) {
                // The event is sent before the guard below, so fast repeated taps are still
                // counted. The guard ignores taps within 1000 ms of the last card opened here;
                // lastClickTime is only written after every check passes, so a tap at 5000 ms that
                // opens the card blocks one at 5600 ms but not one at 6100 ms.
                Mofang.onExtEvent(ArticleActivity.this, 11917, "event", null, 0, null, null, null);
                // 分享卡片
                if (System.currentTimeMillis() - lastClickTime < 1000L) {
                    Log.e("cww", "last=======1");
                    return;
                }
                Log.e("cww", "last=======2");
                if (mShareLayout.isOpenShare()) {
                    return;
                }
                if (mShareLayout != null) {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        ToastUtils.show(ArticleActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (articleModel == null) {
                        ToastUtils.show(ArticleActivity.this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
                        return;
                    }
                    // showWeibonew replaces content and listener, so it must run before they are
                    // handed to the share layout below.
                    showWeibonew(null, "");
                    mShareLayout.setShareType(2);
                    mShareLayout.setContentMessage(content);
                    mShareLayout.setShareListener(listener);
                    // Here the layout opens right after makeCrad is asked for the card, while the
                    // web share-card link waits for the card callback before opening.
                    mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                        @Override
                        public void webCardInterface() {
                        }
                    });
                    openShareLayoutNoAnim();
                }
                lastClickTime = System.currentTimeMillis();
            } else if (id == R.id.menu_font_small) {
                // Each size button marks itself selected, pushes the size to the page script,
                // saves it so initUrl uses it for the next article, closes the menu and reports
                // the change.
                smallFont.setSelected(true);
                middleFont.setSelected(false);
                largeFont.setSelected(false);
                fontSize = 15;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(ArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_font_middle) {
                smallFont.setSelected(false);
                middleFont.setSelected(true);
                largeFont.setSelected(false);
                fontSize = 17;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(ArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_font_large) {
                smallFont.setSelected(false);
                middleFont.setSelected(false);
                largeFont.setSelected(true);
                fontSize = 19;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                SettingSaveUtil.setTextSizeState(ArticleActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ArticleActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
            } else if (id == R.id.menu_collect_btn) {
                // Only a logged-in user whose phone number is not bound has to validate first, and
                // only when isDalbelia is set. Guests collect to the local store.
                if (AccountUtils.isLogin(ArticleActivity.this)) {
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) { // 验证手机号
                        Intent intentVali = new Intent(ArticleActivity.this, PostValidateActivity.class);
                        // Request code 112 is also used by the follow and unfollow links;
                        // onActivityResult passes it on to the share handlers like any other
                        // result.
                        startActivityForResult(intentVali, 112);
                    } else {
                        changeColletionState();
                    }
                } else {
                    changeColletionState();
                }
            }
        }
    };

    @Override
    protected Integer getLayoutResID() {
        return R.layout.expert_article_layout;
    }

    /**
     * Creates the expert share layout from articleId and webviewUrl as they are at call time, then
     * hooks this activity in for QR codes and share actions. The card-in listener attached here
     * has an empty body, so this method routes no card images to this activity's own
     * displayCardIn.
     */
    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();
        mShareLayout = new ShareLayoutExpert(this, articleId, ll_share_layout_src, webviewUrl);
        Log.e("cww", "ArticleActivity===id==" + articleId);
        mShareLayout.setPicCradInitInterface(new ShareLayout.PicCradInitInterface() {
            @Override
            public void displayCardIn(Bitmap bmp) {

            }
        });
        mShareLayout.setCodeDisplayInterface(this);
        // Stays invisible until one of the share paths opens it.
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    /**
     * Reads the launch data after the base class has done its own intent handling, so articleId is
     * set before onInit builds the URL.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        getBunndleData();
    }

    /**
     * Order matters: initUrl must build webviewUrl before nomalRequest uses it, and initViews must
     * bind exceptionView before nomalRequest switches it to loading. articleModel is only set by
     * normalHandler, so unless that callback has already run, incArticleCount counts the read
     * without the series id.
     */
    @Override
    protected void onInit() {
        super.onInit();
        if (Env.isPullscreenAd) {
            isPullScreenAd = true;
            Env.isPullscreenAd = false;
        }
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan); // 积分
        toWeb = false;
        this.isFirstPage = true;
        initUrl();
        initViews();
        nomalRequest();
        embedAd = new EmbedAd();
        Mofang.onEvent(this, "article_reads_400", "文章阅读次数");
        incArticleCount();
        // The WebView touch listener from initViews reads this field on every touch, so it only
        // has to exist before the first touch arrives.
        gestureDetector = new GestureDetector(this, myGestureListener);
    }




    /**
     * Unregisters first, so the calls from both onInit and onResume leave the receiver registered
     * once, with one filter. The filter also carries a category, so a broadcast that names
     * categories only matches when all of them are this one.
     */
    private void registerLocalBroadcastReceiver(String key, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(key);
        intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(ArticleActivity.this);
        mLocalBroadcastManager.unregisterReceiver(receiver);
        mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    // 隐藏软键盘
    protected void hideSoftInput() {
        // Does nothing when no view has focus; otherwise clears focus from the window and hides
        // the keyboard using the decor view's token.
        if (getCurrentFocus() != null && getWindow() != null) {
            getWindow().getDecorView().clearFocus();
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void getBunndleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = getIntent().getData();
            if (data != null && data.getScheme().contains("pcautobrowser")) {
                List<String> pathSegments = data.getPathSegments();
                if (pathSegments != null && pathSegments.size() > 0) {
                    articleId = pathSegments.get(0);
                } else {
                    // articleId stays empty in this case, so initUrl builds no URL for the
                    // request.
                    ToastUtils.show(this, "找不到所需的文章", Toast.LENGTH_SHORT);
                }
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    articleId = bundle.getString("id");
                    String notification = intent.getStringExtra("notification");
                    intent.getStringExtra("push_id");
                    if (!TextUtils.isEmpty(notification)) {
                        Mofang.onNotificationClick(this, notification);
                    }
                    // A positive pageNo extra sets the page, and a jsonobject extra then overrides
                    // it: pageNo 3 with a jsonobject value "2" gives 2, while an empty or missing
                    // value resets it to 1.
                    if (bundle.getInt("pageNo") > 0) {
                        currentPage = bundle.getInt("pageNo");
                    }
                    MJsonObject jsonObject = getIntent().getParcelableExtra("jsonobject");
                    if (jsonObject != null) {
                        String value = jsonObject.getValue("pageNo");
                        if (value != null && !value.equals("")) {
                            currentPage = Integer.parseInt(value);
                        } else {
                            currentPage = 1;
                        }
                    }
                    // 从频道页或者车系页面进入
                    channelId = bundle.getString("channelId");
                    channelName = bundle.getString("channelName");
                    carserialId = bundle.getString("carserialId");
                }
            }
        }
    }

    /**
     * Marks the screen as not visible and hides the keyboard, then checks whether the most recent
     * task's top activity comes from another package and, if so, flags that the app went to the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        live = false;
        hideSoftInput();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            if (!runningTaskInfos.get(0).topActivity.getPackageName().equals(getPackageName())) {
                isHomeBack = true;
                appIsBack = true;
            }
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Because catchBackKeyEventAndDoSomeThing returns false here, the back key falls through
        // to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && catchBackKeyEventAndDoSomeThing()) {
            return true;// true设置后不让自己的基类处理这个事件，这个时候基类没法响应-
            // 相当于直接自定义了事件返回
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 组装URL
     */

    private void initUrl() {
        // Leaves webviewUrl null when there is no article id. Otherwise the expert article
        // endpoint gets articleId, the saved font size, inreview, the city id as rid and v; the
        // same string later serves as request URL, cache key and WebView base URL.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        fontSize = SettingSaveUtil.getTextSizeState(this);
        webviewUrl = UrlBuilder.url(Urls.EXPERT_ARTICLE).param("articleId", articleId).param("size", fontSize)
                .param("inreview", "0").param("rid", Env.cityId).param("v", "5.10.0").build();
    }

    /**
     * Lays the window out behind the status bar on Android 6 and later, then pads both top bars by
     * the status bar height; the compact bar headLayout1 gets a fixed height of status bar plus
     * margin40.
     */
    private void initViews() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        headLayout = findViewById(R.id.top_layout);
        headLayout.setPadding(0, Env.statusBarHeight, 0, 0);
        headLayout1 = findViewById(R.id.information_article_top_layout1);
        headLayout1.setPadding(0, Env.statusBarHeight, 0, 0);
        headLayout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Env.statusBarHeight +
                getResources().getDimensionPixelOffset(R.dimen.margin40)));
        findViewById(R.id.app_back_btn).setOnClickListener(clickListener);
        findViewById(R.id.head_right_menu).setOnClickListener(clickListener);
        backlayout = findViewById(R.id.app_back_layout);
        morelayout = findViewById(R.id.app_more_layout);
        adPlanView = (LinearLayout) findViewById(R.id.ad_plan_view);
        relatedSerialLayout = (LinearLayout) findViewById(R.id.head_serial_layout);
        related_carIm = (ImageView) findViewById(R.id.info_article_serial_im);
        related_typeTv = (TextView) findViewById(R.id.info_article_serial_type);
        related_cartitle_Tv = (TextView) findViewById(R.id.info_article_serial_tile);
        related_carprice_Tv = (TextView) findViewById(R.id.info_article_serial_price);
        fillvideoLayout = (RelativeLayout) findViewById(R.id.information_article_fillvideo);
        articleWebView = (BaseWebView) findViewById(R.id.webView);
        // Returning the detector's result lets the WebView keep receiving touches unless the fling
        // handler reports the gesture as consumed.
        articleWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Scrolling only drives the two top bars when the page has a header picture.
        articleWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int scrollY, int i2, int i3) {
                if (!TextUtils.isEmpty(orgHeadPic)) {
                    showTopLayout(scrollY);
                }
            }
        });
        // 添加接口
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        // The page reaches this activity through two bridges: pcaction above, backed by
        // InJavaScriptLocalObj, and PCJSKit here, backed by the shared AutoWebViewJsInterface.
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterface(this), "PCJSKit");

        SampleWebViewClient client = new SampleWebViewClient();
        articleWebView.setWebViewClient(client);

        // Handles full-screen video from the page: the video view goes into fillvideoLayout and
        // rotation follows the user while it is shown; on hide the stored callback is told, the
        // layout emptied and the screen locked back to portrait.
        articleWebView.setWebChromeClient(new WebChromeClient() {
            CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                this.callback = callback;
                fillvideoLayout.setVisibility(View.VISIBLE);
                fillvideoLayout.addView(view);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            public void onHideCustomView() {
                super.onHideCustomView();
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                fillvideoLayout.removeAllViews();
                fillvideoLayout.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets a page served over https still load http resources, on Android 5 and later.
            articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        commentView = (TextView) findViewById(R.id.information_article_to_comment);
        // Env.alipayPacket equal to 1 selects the alternative comment hint text.
        if (Env.alipayPacket == 1) {
            commentView.setText("    发表评论，拿支付宝红包");
        } else {
            commentView.setText("    我来说两句...");
        }
        imageView1 = (ImageView) findViewById(R.id.information_share_wechat);
        imageView2 = (ImageView) findViewById(R.id.information_share_wxMoments);
        imageView3 = (ImageView) findViewById(R.id.information_share_card);
        userImg = (ImageView) findViewById(R.id.information_user_image);
        mCommentTv = (TextView) findViewById(R.id.comment_count_tv);
        mCommentTvLayout = (RelativeLayout) findViewById(R.id.information_messsage_layout1);
        backlayout.setOnClickListener(clickListener);
        morelayout.setOnClickListener(clickListener);

        imageView1.setOnClickListener(clickListener);
        imageView2.setOnClickListener(clickListener);
        imageView3.setOnClickListener(clickListener);
        commentView.setOnClickListener(clickListener);
        mCommentTv.setOnClickListener(clickListener);
        related_typeTv.setOnClickListener(clickListener);
        relatedSerialLayout.setOnClickListener(clickListener);
        mCommentTvLayout.setOnClickListener(clickListener);
        gesture = SettingSaveUtil.getGestureStatus(ArticleActivity.this);
        // Retrying from the error view repeats the full article request through normalHandler.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                nomalRequest();
            }
        });

        toastLayout = (ViewFlipper) findViewById(R.id.comment_toast_layout);
        toastLayout.setOnClickListener(clickListener);
        // Each flip's out animation start loads the next comment, so after getCommentHandler shows
        // the first one this listener drives the rest of the strip.
        toastLayout.getOutAnimation().setAnimationListener(animationListener);


        // Two slot views inside the flipper, each with an avatar and a text; the strip alternates
        // between them.
        commentToastLayout = (LinearLayout) findViewById(R.id.information_comment_toast_layout);
        commentToastLayout1 = (LinearLayout) findViewById(R.id.information_comment_toast_layout1);
        commentToastAvatar = (CornerImageView) findViewById(R.id.information_comment_toast_header);
        commentToastAvatar1 = (CornerImageView) findViewById(R.id.information_comment_toast_header1);
        commentToastContent = (TextView) findViewById(R.id.information_comment_toast_content);
        commentToastContent1 = (TextView) findViewById(R.id.information_comment_toast_content1);

    }

    // 随滚动切换顶部栏
    private void showTopLayout(int scrollY) {

        // The compact bar fades in over the first 255 pixels and the large header is swapped out
        // past the half way point. Example: scrollY 100 gives about 0.39, header visible; scrollY
        // 200 gives about 0.78, header hidden and dark status bar icons requested.
        float alpha = scrollY / 255.00f;
        if (alpha > 0.5f) {
            headLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && scrollY != 0) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            headLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        headLayout1.setAlpha(alpha);

    }

    /**
     * Passes the new intent with the current share listener, which is null before any share has
     * been built, to MFSnsUtil.doResultIntent.
     */
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        MFSnsUtil.doResultIntent(this, intent, listener);
    }

    ;

    private GestureDetector gestureDetector;
    /**
     * Only flings do anything: they go to ArticleGestureService.onFling with this activity. Every
     * other callback returns false or has an empty body, so taps and scrolls stay with the
     * WebView.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return ArticleGestureService.onFling(ArticleActivity.this, e1, e2, velocityX, velocityY);
        }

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

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    };


    /**
     * 跳转车系
     */
    private void toCarSerialPage() {
        // Needs a loaded article with a related series; the int series id is turned into a string
        // for the extras.
        if (articleModel == null || relatedSerial == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", relatedSerial.getSerialId() + "");
        bundle.putString("carSerialTitle", relatedSerial.getSerialName());
        IntentUtils.startActivity(ArticleActivity.this, CarSerialActivity.class, bundle);
    }

    /**
     * 询底价
     */
    private void toCarModelReservePriceActivity() {
        // 询底价
        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
        // Reads the related series from the model rather than the field, and stops quietly when
        // the model or its series is missing.
        if (articleModel == null) {
            return;
        }
        ArticleModel.RelatedSerial relatedSerial = articleModel.getRelatedSerial();
        if (relatedSerial == null) {
            return;
        }
        params.setCarSerialId(relatedSerial.getSerialId() + "").setCarModelPhoto(relatedSerial.getBaiPic_80x60())
                .setCls(CarModelQueryPriceActivity.class).setCarSerialName(relatedSerial.getSerialName());
        CarModelService.toCarModelQueryPriceActivity(this, params, "询底价");
    }

    /**
     * 预约试驾
     */
    private void toCarModelReserveDriveActivity() {
        // 预约试驾
        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
        // Same checks as the ask-price method, but sends the params to the test-drive screen.
        if (articleModel == null) {
            return;
        }
        ArticleModel.RelatedSerial relatedSerial = articleModel.getRelatedSerial();
        if (relatedSerial == null) {
            return;
        }
        params.setCarSerialId(relatedSerial.getSerialId() + "").setCarModelPhoto(relatedSerial.getBaiPic_80x60())
                .setCls(CarModelReserveDriveActivity.class).setCarSerialName(relatedSerial.getSerialName());
        CarModelService.toCarModelReserveDriveActivity(this, params);
    }

    /**
     * 当前文章是否已经收藏
     */
    private void getCollectInfo() {
        // Decides the collect label. Logged-in users ask the server: code 0 takes its collected
        // flag, other codes ask the local store with type 9, and a failed request asks it with
        // type 7. Guests always use the local store with type 7. Each path ends in checkCollect.
        if (articleModel == null) {
            return;
        }

        if (AccountUtils.isLogin(this)) {
            CollectService4Network.isHangjiaCollected(this, articleModel.getId(), new CollectListener() {

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (jsonObject.optInt("code") == 0) {
                        if (jsonObject.optBoolean("collected")) {
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        checkCollect();
                    } else {
                        isCollected = CollectService4Local.isArticleCollect(articleId, 9);
                        checkCollect();
                    }
                }

                @Override
                public void onFailure() {
                    isCollected = CollectService4Local.isArticleCollect(articleId, 7);
                    checkCollect();
                }

            });
        } else {
            isCollected = CollectService4Local.isArticleCollect(articleId, 7);
            checkCollect();
        }
    }

    /**
     * 添加收藏
     */
    @SuppressLint("HandlerLeak")
    private void changeColletionState() {
        // Toggles the collect state of the loaded article. Checks run in order: model and title,
        // network, then a request already in flight. Logged-in users change it on the server;
        // guests change the local store synchronously.
        if (articleModel == null || articleModel.getTitle() == null) {
            ToastUtils.show(this, "无法收藏", Toast.LENGTH_SHORT);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
            return;
        }
        if (isCollecting) {
            ToastUtils.show(this, "正在请求，请稍侯……", Toast.LENGTH_SHORT);
            return;
        }

        // This broadcast with type 7 goes out before the request, so listeners hear of a change
        // even if the server later refuses it.
        Intent intent = new Intent();
        intent.putExtra("type", 7);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Set before either path so double taps are rejected; every network callback and the guest
        // branch clear it again.
        isCollecting = true;
        if (AccountUtils.isLogin(this)) {
            if (!isCollected) {
                // The collect card text is shown before the server answers.
                showCardInText(card_text_collect);
                CollectService4Network.collectEArticle(this, articleModel.getId(), new CollectListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Success needs both a non-empty message and code 0:
                        // {"code":0,"message":"ok"} marks the article collected, while {"code":0}
                        // alone shows the failure toast.
                        if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                            if (jsonObject.optInt("code") == 0) {
                                try {

                                    menuDialog.dismiss();
                                    ToastUtils.show(ArticleActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                    isCollected = true;
                                    checkCollect();
                                    // The collect-success event also carries the related series id
                                    // when the article has one.
                                    Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_COLLECT_SUCCESS, "event",
                                            webviewUrl, 0, relatedSerialIdArgs(), null, null);
                                } catch (Exception e) {
                                    ToastUtils.show(ArticleActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                                }

                            } else {
                                ToastUtils.show(ArticleActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtils.show(ArticleActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(ArticleActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                    }

                });
            } else {
                // Cancelling also needs a message; with none, no toast is shown but isCollecting
                // is still cleared.
                CollectService4Network.cancelExpertArticle(this, articleModel.getId(), new CollectListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                            if (jsonObject.optInt("code") == 0) {
                                menuDialog.dismiss();
                                ToastUtils.show(ArticleActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                                // Removes the local copy too, so the local fallbacks in
                                // getCollectInfo stop reporting the article as collected.
                                CollectService4Local.cancelSpecialistArticle(articleId);
                                isCollected = false;
                                checkCollect();
                            } else {
                                ToastUtils.show(ArticleActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                            }
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(ArticleActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                    }

                });
            }
        } else {
            // Guest collect state lives only in the local store; the stored entry keeps title,
            // first picture, channel, author, logo and publish date.
            if (isCollected) {
                CollectService4Local.cancelSpecialistArticle(articleId);
                ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
                isCollected = false;
                checkCollect();
            } else {
                showCardInText(card_text_collect);
                CollectService4Local.collectSpecialistArticle(articleId, articleModel.getTitle(), articleModel.getFirstPic(), channelId,
                        channelName, articleModel.getAuthor(), articleModel.getLogo(), articleModel.getPubDate() + "");
                ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
                Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_COLLECT_SUCCESS, "event",
                        webviewUrl, 0, relatedSerialIdArgs(), null, null);
                isCollected = true;
                checkCollect();
            }
            isCollecting = false;
            menuDialog.dismiss();
        }


        // Runs as soon as the request is sent, before any server answer, and whatever the outcome
        // turns out to be.
        setResult(RESULT_OK);
    }

    /**
     * 更多按钮
     */
    private void showMenuDialog() {
        // Builds the menu sheet once and reuses it; every show re-selects the button for the
        // current fontSize and refreshes the collect label.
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
            contentView.findViewById(R.id.menu_cancle_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });

            menuDialog.setContentView(contentView);
            // Makes the sheet's own container transparent so the inflated layout's background is
            // what shows.
            menuDialog.getDelegate().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundColor(
                    getResources().getColor(android.R.color.transparent)
            );
        }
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
        checkCollect();
        menuDialog.show();
    }

    /**
     * Does nothing before the menu exists; showMenuDialog calls it again on every show, so a
     * collect result that arrives early is not lost.
     */
    private void checkCollect() {
        if (menuCollect == null) {
            return;
        }

        if (isCollected) {
            menuCollect.setText("取消收藏");
        } else {
            menuCollect.setText("收藏");
        }
    }

    /**
     * With no network or no article it only shows a toast and leaves the share layout's content as
     * it was.
     */
    @Override
    protected void initContentShare() {
        super.initContentShare();
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(ArticleActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }

        if (articleModel == null) {
            ToastUtils.show(ArticleActivity.this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
            return;
        }
        showWeibonew(null, "");
        mShareLayout.setContentMessage(content);
        this.mShareLayout.setShareListener(listener);


    }

    /**
     * 请求文章评论数
     */

    public void updateCommentsNum() {
        // Needs the model's topic URL; the same URL string is passed as both the request and its
        // cache key.
        if (articleModel == null || articleModel.getTopicUrl() == null) {
            return;
        }
        String commentsInforUrl = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENT_NUM_URL).param("url", articleModel.getTopicUrl()).build();
        HttpManager.getInstance().asyncRequest(commentsInforUrl, callBack, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, commentsInforUrl, null, null);
    }

    /**
     * doInBackground returns nothing, so onResponse parses the raw text. A response with more than
     * one key fills topic id, floor count and mobile URL; one key or fewer sets the total to "0".
     * Example: {"id":"88","floor":"1234"} shows 999+, a floor of 5 shows 5, and "0" hides the
     * badge.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse responseObject) {
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {

            String responseStr = response.getResponse();
            if (!TextUtils.isEmpty(responseStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.length() > 1) {
                        // Fields are read with optString, so missing keys become empty strings
                        // rather than errors.
                        articleModel.setTopicId(jsonObject.optString("id"));
                        articleModel.setTotal(jsonObject.optString("floor"));
                        articleModel.setUrl43g(jsonObject.optString("url43g"));
                    } else {
                        articleModel.setTotal("0");
                    }
                    // Posting to the view runs the badge update on the UI thread.
                    mCommentTv.post(new Runnable() {
                        @Override
                        public void run() {
                            String total = articleModel.getTotal();
                            if (!TextUtils.isEmpty(total)) {
                                if (total.equals("0")) {
                                    mCommentTv.setVisibility(View.GONE);
                                    mCommentTvLayout.setVisibility(View.GONE);
                                } else if (Integer.parseInt(total) > 999) {
                                    mCommentTv.setVisibility(View.VISIBLE);
                                    mCommentTv.setText("999+");
                                    mCommentTvLayout.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(total) <= 999) {
                                    mCommentTv.setVisibility(View.VISIBLE);
                                    mCommentTv.setText(total);
                                    mCommentTvLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mCommentTv.setVisibility(View.GONE);
                                mCommentTvLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            // Clearing the flag lets the next onResume post mUpdateCommentsInforTask again.
            isLoadCommentsInfor = false;
        }
    };

    /**
     * Main article response. A null body only shows a toast. Otherwise the model is parsed, the
     * first load writes read history and asks for the comment count, the HTML goes into the
     * WebView, and the page metadata feeds the share image, app path, header mode, card content,
     * hot comments and collect state, in that order.
     */
    private RequestCallBackHandler normalHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse responseObject) {
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            String value = response.getResponse();
            if (value != null) {
                articleModel = InformationApiService.getArticleModel(value, articleId);

                if (articleModel != null) {
                    shareUrl = articleModel.getUrl();
                    // The server's collected flag is only used for logged-in users, whose request
                    // carried the session cookie; getCollectInfo below asks again.
                    if (AccountUtils.isLogin(ArticleActivity.this)) {
                        isCollected = (articleModel.getCollected() == 1);
                    }
                    showRelateSerialCar(articleModel);
                    Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_ARTICLE, "page", webviewUrl, 0, relatedSerialIdArgs(), null, null);

                }
                if (isFirst) {
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setReadType(0);
                    // updateCommentsNum runs before the null check and returns at once when the
                    // model is missing.
                    updateCommentsNum();
                    if (articleModel != null) {
                        readHistory.setReadId(articleId);
                        readHistory.setReadTittl(articleModel.getTitle());
                        readHistory.setReadUrl(articleModel.getUrl());
                        ReadHistoryUtil.setReadForArticle(readHistory);
                    }
                }
                isFirst = false;
                // webviewUrl is both base URL and history URL, so relative links in the HTML
                // resolve against the article address.
                articleWebView.loadDataWithBaseURL(webviewUrl, value, mimeType, encoding, webviewUrl);
                try {
                    if (mShareLayout != null) {
                        mShareLayout.setmUrl(articleModel.getUrl());
                    }
                    // Metadata embedded in the HTML gives firstPic, path, orgHeadPic, picShareDic,
                    // pubDate and topicId; missing string keys fall back to empty and topicId to
                    // 0.
                    MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(value);
                    imageUrl = metadata.getString("firstPic", "");
                    path = metadata.getString("path", "");

                    orgHeadPic = metadata.getString("orgHeadPic", "");
                    // Without a header picture the compact bar is fully opaque and the content is
                    // pushed below it; with one, the large header shows and the compact bar starts
                    // transparent until scrolling fades it in.
                    if (TextUtils.isEmpty(orgHeadPic)) {
                        headLayout.setVisibility(View.GONE);
                        headLayout1.setAlpha(1);
                        findViewById(R.id.information_article_center_layout).setPadding(0, (Env.statusBarHeight +
                                getResources().getDimensionPixelOffset(R.dimen.margin40)), 0, 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    } else {
                        headLayout.setVisibility(View.VISIBLE);
                        headLayout1.setAlpha(0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }

                    metaPicShare(metadata);

                    // A page without topicId asks for the hot comments of topic 0.
                    getData(metadata.getInt("topicId", 0) + "");

                    //判断文章是否已收藏
                    getCollectInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoadFail();

            }
        }

        // A failed request hides the WebView and shows the network error, whose retry calls
        // nomalRequest again.
        @Override
        public void onFailure(int errorCode, Exception e) {
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

    };

    /**
     * 关注
     *
     * @param authorName
     */
    private void addConcerned(String authorName) {
        // Follows an author over POST with the session cookie, so the caller must already have
        // checked login. The server message is toasted for any code, and only code 0 tells the
        // page to run attention() so it can update its button.
        String url = UrlBuilder.url(Urls.EXPERT_ADD_CONCERNED).param("authorId", authorName).build();
        String sessionId = AccountUtils.getLoginAccount(ArticleActivity.this).getSessionId();
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse responseObject) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // 1000 is passed as the toast duration.
                ToastUtils.show(ArticleActivity.this, "关注失败", 1000);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                String responseStr = response.getResponse();
                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        ToastUtils.show(ArticleActivity.this, message, 1000);
                        if (code == 0) {
                            articleWebView.loadUrl("javascript:attention()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * 取消关注
     *
     * @param authorName
     */
    private void cancelConcerned(String authorName) {
        // Mirror of addConcerned for unfollowing; it forces a network request and calls unfollow()
        // in the page on code 0.
        String url = UrlBuilder.url(Urls.EXPERT_CANCEL_CONCERNED).param("authorId", authorName).build();
        String sessionId = AccountUtils.getLoginAccount(ArticleActivity.this).getSessionId();
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse responseObject) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                ToastUtils.show(ArticleActivity.this, "取消关注失败", 1000);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                String responseStr = response.getResponse();
                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        ToastUtils.show(ArticleActivity.this, message, 1000);
                        if (code == 0) {
                            articleWebView.loadUrl("javascript:unfollow()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * 点赞统计
     */
    private void supportInitCount() {
        // Only reports the like tap as an event.
        Mofang.onEvent(this, "article-click", "页面中部点赞按钮");
    }

    /**
     * Builds reply data from a reply link: the scheme prefix is stripped and the rest is decoded
     * by URLUtils.decodeUrl, whose topicId and topicUrl go into a fresh ArticleModel titled with
     * the WebView's current title. The field articleModel is not touched.
     */
    private void gotoReply(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.replace("pcautobrowser://reply", "");
        Bundle bundle = URLUtils.decodeUrl(url);
        ArticleModel articleModel = new ArticleModel();
        articleModel.setTopicId(bundle.getString("topicId"));
        articleModel.setTopicUrl(bundle.getString("topicUrl"));
        articleModel.setTitle(articleWebView.getTitle());
        bundle.putSerializable("articleModel", articleModel);
        bundle.putString("replyFloor", bundle.getString("replyFloor"));
        bundle.putString("from", "article");
        IntentUtils.startActivityForResult(this, EmotionCommentWriteActivity.class, bundle, EmotionCommentWrite_REQUEST);
    }

    /**
     * Request code for the comment writer, used by the write button and the reply link and matched
     * in onActivityResult.
     */
    public static int EmotionCommentWrite_REQUEST = 111;

    /**
     * Shares the article to the target named in url. The static image flags on MFSnsShare are
     * reset first. Type 0 uses the model's HD image and the page path, saving the image on a new
     * thread before miniShare runs on the UI thread; other types use the share layout's source
     * image with app id and path cleared.
     */
    private void gotoShare(String url) {
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        MFSnsShare share = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int type) {
                // 0 为小程序分享
                if (type == 0) {
                    contentMessage.setImage(ArticleActivity.this.articleModel.getHdImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(ArticleActivity.this.path);
                    new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    contentMessage.setImage(ArticleActivity.this.mShareLayout.getSrcImageUrl());
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(type);
                }
            }
        };
        MFSnsShareService.setMfSnsShare(share);

        MFSnsShareContent content = new MFSnsShareContent();
        // Reads the loaded articleModel; the title tag is stripped the same way as in
        // showWeibonew.
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");

        }
        content.setTitle(tittle);

        String fentara_app_schema = getResources().getString(R.string.fentara_app_schema);

        // The share link and hidden texts are only set when the article URL is known; otherwise
        // content gets no link and hideContent keeps its previous value.
        if (!TextUtils.isEmpty(shareUrl)) {
            hideContent = articleModel.getOrgUrl() + getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            qqWeibohide = "https://api.techsite.example/v3/cms/rewrite?u=" + shareUrl + "&w=" + fentara_app_schema + "://information-article/" +
                    articleId + " " +
                    getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            content.setUrl(shareUrl);
            hideContent_card = "「" + tittle + "」" + articleModel.getOrgUrl() + getString(R.string.fentara_card) + "，下载地址：http://www1.carsite.example/mobile/download.html";

            mShareLayout.setHideContentCard(hideContent_card);
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            content.setWapUrl(shareUrl);
        } else {
            content.setWapUrl(shareUrl);
        }
        // A page without a first picture gets the fixed fallback image.
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }


        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);


        // On success a logged-in user gets task 164 reported through DoTaskUtils and the share
        // layout closes; the missing-app callback only toasts when isInWeChat is false.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", webviewUrl) {
            @Override
            public void onSucceeded(Context mContext) {
                Log.i("cxx", "share listener = ");
                if (AccountUtils.isLogin(mContext)) {
                    DoTaskUtils.doTask(mContext, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }


            }

            ;

            //微信内分享,未安装微信
            @Override
            public void onWeiXinNoSupported(Context mContext, boolean isInWeChat) {
                if (!isInWeChat) {
                    Toast.makeText(mContext, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }


            public void onFailed(Context mContext, String paramSource) {
                super.onFailed(mContext, paramSource);
            }

            ;


            public void onWeiBoShareStep(Context mContext) {

            }

            @Override
            public void onWeiBoShareLoginSuccess(Context mContext) {
            }
        };
        // The image is handed to MFSnsShareUtil before the target is chosen.
        MFSnsShareUtil.setImage(this, content.getImage());
        content.setDescription(DEFAULT_DESC_AITICLE);
        // The target value picks share type 1 to 5 in the order tested; a url with none of them
        // builds everything but shares nothing.
        if (url.contains("target=wechat")) // 微信好友
        {
            share.share(this, 1, content, listener);

        } else if (url.contains("target=moments")) // 朋友圈
        {
            share.share(this, 2, content, listener);
        } else if (url.contains("target=qq")) {
            share.share(this, 3, content, listener);
        } else if (url.contains("target=qzone")) {
            share.share(this, 4, content, listener);
        } else if (url.contains("target=weibo")) {
            share.share(this, 5, content, listener);
        }
    }

    /**
     * 跳转到车系页面
     */
    private void gotoSerial(String url) {

        Uri uri = Uri.parse(url);
        try {
            int pagId = Integer.valueOf(uri.getQueryParameter("androidId"));
            Mofang.onExtEvent(this, pagId, "event", null, 0, null, null, null);
        } catch (NumberFormatException e) {
        }
        if (uri != null && uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                if (articleModel != null && id.equals(articleModel.getSerialId())) {
                    bundle.putString("carSerialTitle", articleModel.getSerialName());
                }
                Mofang.onEvent(this, "article_reads_400", "车系页面");
                IntentUtils.startActivity(this, CarSerialActivity.class, bundle);
            }
        }
    }

    /**
     * 跳转到直播页面
     */
    private void gotoAlive(String url) {

        // Everything after the prefix, query included, is used as the live article id.
        Bundle bundle = new Bundle();
        url = url.replace("pcaction://live-article/", "");
        bundle.putString("id", url);
        IntentUtils.startActivity(ArticleActivity.this, InformationLiveArticleActivity.class, bundle);
    }

    /**
     * 跳转到频道页
     */
    private void gotoChannel(String url) {
        // Ignores the link and opens the channel this article was launched from, using the ids
        // kept from the launch extras.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("carserialId", carserialId);
        bundle.putString("channelName", channelName);
        IntentUtils.startActivity(ArticleActivity.this, InformationChannelActivity.class, bundle);
    }

    /**
     * 跳转到车主点评页面
     */
    private void gotoChezhudianping(String url) {
        // The series id is the whole remainder after the prefix.
        String type = "pcautobrowser://chezhudianping/";
        String carserialId = url.replace(type, "");
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carserialId);
        IntentUtils.startActivity(this, CarOwnerCommentActivity.class, bundle);
    }

    /**
     * 跳转到车系/车型图片库页面
     *
     * @param url
     */
    private void gotoSeriselPhoto(String url) {
        // Expects a query: the id sits between the prefix and the first ?, and
        // CarService.decodeUrl reads param from the rest. Example:
        // .../serial-Photo/321?param=serialGroupId opens the series gallery for 321; any other
        // param value opens it as a model gallery, and no param opens nothing.
        String type = "pcautobrowser://serial-Photo/";
        String tt = url.substring(0, url.indexOf("?"));
        String id = tt.replace(type, "");
        String iid = url.replace(tt + "?", "");
        if (iid != null) {
            Bundle bundle = CarService.decodeUrl(iid);
            String serialtype = bundle.getString("param");
            Bundle bundleCar = new Bundle();
            if (serialtype != null) {
                if (serialtype.equals("serialGroupId")) {
                    bundleCar.putString("carSerialId", id);
                    bundleCar.putString("where", "CarSerialActivity");
                } else {
                    bundleCar.putString("carModelId", id);
                    bundleCar.putString("where", "CarModelAactivity");
                }
                IntentUtils.startActivity(ArticleActivity.this, CarPhotoAllActivity.class, bundleCar);
            }

        }
    }

    /**
     * 跳转到车系/车型参数配置页
     */
    private void gotoParameter(String url) {
        // The model id is everything after the prefix; the link is also logged at verbose level.
        String type = "pcautobrowser://car-parameter/";
        String carModelId = url.replace(type, "");
        Bundle bundle = new Bundle();
        bundle.putString("carModelId", carModelId);
        IntentUtils.startActivity(this, CarModelParamsActivity.class, bundle);
        Log.v("wb", url);
    }

    /**
     * 跳转到经销商详情页
     */
    private void gotoAgents(String url) {
        // Decodes the query after the first ? into the extras and copies modelId to the carModelId
        // key; every other decoded key is passed along too.
        String tt = url.substring(0, url.indexOf("?"));
        String iid = url.replace(tt + "?", "");
        if (iid != null) {
            Bundle bundle = CarService.decodeUrl(iid);
            bundle.putString("carModelId", bundle.getString("modelId"));
            IntentUtils.startActivity(this, CarModelDealerActivity.class, bundle);
            Log.v("wb", url);
        }
    }

    /**
     * 跳转到大图
     */
    private void gotoBigImage(String url) {
        // The caller has already URL-decoded the link, so the text after data= is JSON with
        // currentIndex and photos. Example: {"currentIndex":2,"photos":["a","b","c"]} opens the
        // viewer at index 2 with three images, and the raw JSON also goes along as allpic.
        // Malformed JSON is logged and ignored; with no network only a toast appears.
        String json = url.replace("pcaction://big-photo?data=", "");
        ArrayList<String> imgList = new ArrayList<String>();
        try {
            JSONObject jsonobject = new JSONObject(json);
            int selIndex = jsonobject.optInt("currentIndex");

            JSONArray jsona = jsonobject.optJSONArray("photos");
            for (int i = 0; i < jsona.length(); i++) {
                imgList.add(jsona.optString(i));
            }
            Log.v("wb", json);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", selIndex);
            bundle.putString("allpic", json);
            bundle.putStringArrayList("images", imgList);
            bundle.putString("mofang","行家-文章大图");
            if (!NetworkUtils.isNetworkAvailable(ArticleActivity.this)) {
                ToastUtils.show(ArticleActivity.this, "网络不给力", Toast.LENGTH_SHORT);
            } else {
                IntentUtils.startActivity(ArticleActivity.this, ImageShowActivity.class, bundle);
                Mofang.onEvent(ArticleActivity.this,"article_link_400","图片");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到文章标签页
     */
    private void gotoAriticleTagPage(String url) {
        // The tag id is the path without slashes, and the tagTitle query becomes the channel
        // title.
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("articleTag", id);
                bundle.putString("channelName", uri.getQueryParameter("tagTitle"));
                IntentUtils.startActivity(this, InformationChannelActivity.class, bundle);
            }
        }
    }

    /**
     * 跳转到询底价页面
     */
    private void gotoQueryPricePage(String url) {
        // Null links are ignored; the link is passed on through params.getUrl().
        if (url != null) {
            // 询底价
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setUrl(url);
            params.setCls(CarModelQueryPriceActivity.class);
            if (articleModel != null) {
                params.setCarSerialId(articleModel.getSerialId());
                params.setCarSerialName(articleModel.getSerialName());
                params.setCarModelTitle(articleModel.getTitle());
            }
            params.setNeedChooseCity(true);
            CarModelService.toCarModelQueryPriceActivity(ArticleActivity.this, params.getUrl());
        }
    }

    /**
     * 跳转到车型页面
     */
    private void gotoCarModelPage(String url) {
        // The model id is the path without slashes. With a loaded article, a missing serialId
        // query falls back to the article's series id and adds its name, while a given serialId is
        // passed without a name. Without an article no series extras are added.
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                if (articleModel != null) {
                    if (TextUtils.isEmpty(serialId)) {
                        serialId = articleModel.getSerialId();
                        bundle.putString("carSerialTitle", articleModel.getSerialName());
                    }
                    bundle.putString("carSerialId", serialId);
                }
                Mofang.onEvent(this, "article_reads_400", "车型页面");
                IntentUtils.startActivity(this, CarModelActivity.class, bundle);
            }
        }
    }

    /**
     * 文章阅读量统计
     */
    public void incArticleCount() {
        // Bumps two read counters for the article URL, with the user id for logged-in users and an
        // empty one otherwise. With a loaded model "&uuid=" plus the series id is appended, so
        // series 88 is counted under the article URL followed by &uuid=88.
        String uid = "";
        if (AccountUtils.isLogin(this)) {
            uid = AccountUtils.getLoginAccount(this).getUserId();
        }
        if (articleModel != null) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webviewUrl + "&uuid=" + articleModel.getSerialId(), CHENNEL_COUNT,
                    uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webviewUrl + "&uuid=" + articleModel.getSerialId(),
                    CHENNEL_COUNT, uid);
        } else {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webviewUrl, CHENNEL_COUNT, uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webviewUrl, CHENNEL_COUNT, uid);
        }
    }

    /**
     * Only shows a toast; the error overlay is left as it is.
     */
    private void showLoadFail() {
        ToastUtils.showNetworkException(ArticleActivity.this);
    }

    // 状态正在加载
    private void nomalRequest() {
        // Puts the overlay into loading and fetches the article HTML. The session cookie is only
        // added for logged-in users, and the same handler serves the first load and every retry.
        exceptionView.loading();
        Map<String, String> headers = null;
        if (AccountUtils.isLogin(this)) {
            headers = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(this).getSessionId());
        }
        HttpManager.getInstance().asyncRequest(webviewUrl, normalHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,
                webviewUrl, headers, null);
    }

    // 文章相关车系部分
    private void showRelateSerialCar(ArticleModel articleModel) {
        // Shows the related series bar when the series id is non-zero and hides it for 0; with no
        // related series at all the bar keeps its current visibility.
        relatedSerial = articleModel.getRelatedSerial();
        if (relatedSerial != null) {
            if (relatedSerial.getSerialId() != 0) {
                relatedSerialLayout.setVisibility(View.VISIBLE);
                related_typeTv.setVisibility(View.VISIBLE);
                ImageLoader.load(relatedSerial.getBaiPic_80x60(), related_carIm, R.drawable.artical_default_image, R.drawable.artical_default_image, null);
                related_cartitle_Tv.setText(relatedSerial.getSerialName());
                related_carprice_Tv.setText(relatedSerial.getLowestPrice());
                jumpPageType = relatedSerial.getJumpPageType();
                if (jumpPageType == 1) { // 询底价
                    related_typeTv.setText("询底价");
                } else if (jumpPageType == 2) { // 预约试驾
                    related_typeTv.setText("预约试驾");
                }
            } else {
                relatedSerialLayout.setVisibility(View.GONE);
                related_typeTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Event arguments for the related series: a one-element array with its id, or null without
     * one. The caller must already have a non-null articleModel.
     */
    private String[] relatedSerialIdArgs() {
        ArticleModel.RelatedSerial serial = articleModel.getRelatedSerial();
        return serial == null ? null : new String[]{serial.getSerialId() + ""};
    }

    /**
     * The user id is the path with slashes removed.
     */
    private void toUserCenter(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            Bundle bundle = new Bundle();
            bundle.putString("userId", id);
            IntentUtils.startActivity(ArticleActivity.this, OtherInforCenterMainActivity.class, bundle);
        }
    }

    /**
     * Opens the comment list only after the comment-count callback has set a total, so a tap
     * before that answer arrives does nothing.
     */
    public void jumpCommentsActivity() {
        if (webUrl == null || "".equals(webUrl)) {
            return;
        }
        if (articleModel != null) {
            String articleTotal = articleModel.getTotal();
            if (articleTotal == null || "".equals(articleTotal)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("articleModel", articleModel);
            bundle.putString("articleId", articleId);
            bundle.putString("from", "article");
            IntentUtils.startActivity(this, InformatioinArticleCommentActivity.class, bundle);
        }

    }

    /**
     * 分享
     *
     * @param url
     */
    public void showWeibonew(String url, String cardImg) {
        // Rebuilds content and listener from the loaded model; url only goes to the listener. The
        // first picture, or the fallback when it is empty or the text null, is stored as the
        // layout's source image before a non-empty cardImg replaces the content image, so non-card
        // shares keep the article picture.
        content = new MFSnsShareContentDecoration(this);

        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        content.setTitle(tittle);

        String fentara_app_schema = getResources().getString(R.string.fentara_app_schema);

        // Hidden share texts and the card text are only rebuilt when the model has a URL;
        // otherwise the previous values stay.
        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            hideContent = getString(R.string.fentara_topic) + articleModel.getUrl()
                    + "，下载地址：http://www1.carsite.example/mobile/download.html";
            qqWeibohide = "https://api.techsite.example/v3/cms/rewrite?u=" + articleModel.getUrl() + "&w=" + fentara_app_schema + "://information-article/" + articleId
                    + " " +
                    getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";

            hideContent_card = "「" + tittle + "」" + articleModel.getUrl() + getString(R.string.fentara_card)
                    + "，下载地址：http://www1.carsite.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        }
        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        } else {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        }

        //firPic
        if (TextUtils.isEmpty(articleModel.getFirstPic()) || articleModel.getFirstPic().equalsIgnoreCase("null")) {
            content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
        } else {
            content.setImage(articleModel.getFirstPic());
        }
        mShareLayout.setSrcImageUrl(content.getImage());
        if (!TextUtils.isEmpty(cardImg)) {
            content.setImage(cardImg);
        }


        // Resets the static image flags on MFSnsShare before the image is handed to
        // MFSnsShareUtil.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }
        content.setContent(tittle);
        content.setHideContent(hideContent);

        content.setQqWeiboHideContent(qqWeibohide);
        content.setDescription(DEFAULT_DESC_AITICLE);


        // Unlike the listener in gotoShare, this one also closes the share layout when a share
        // fails.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", url) {
            @Override
            public void onSucceeded(Context mContext) {
                Log.i("cww", "article share =success ");
                if (AccountUtils.isLogin(mContext)) {
                    DoTaskUtils.doTask(mContext, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }


            }

            public void onFailed(Context mContext, String paramSource) {
                super.onFailed(mContext, paramSource);
                Log.i("cww", "article share =fail ");
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            ;

            //微信内分享,未安装微信
            @Override
            public void onWeiXinNoSupported(Context mContext, boolean isInWeChat) {
                if (!isInWeChat) {
                    Toast.makeText(mContext, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }


            ;


        };

    }

    /**
     * Hook called from caiDan on a type 3 broadcast; its body is empty here.
     */
    protected void refrashLoginStatue() {

    }

    /**
     * Marks the screen visible, makes sure the background handler exists, re-registers caiDan,
     * resumes the WebView, reports the page event once a model exists, and reloads the avatar for
     * logged-in users.
     */
    @Override
    protected void onResume() {
        super.onResume();
        live = true;
        if (mDownloadHandler == null) {
            // HandlerThread.getLooper waits until the thread's looper is ready, so the handler
            // always gets one.
            mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
        }
        intent = getIntent();
        if (intent != null) {
            String notification = intent.getStringExtra("notification");
            // A notification extra that is not blank marks this screen as opened from a push.
            if (notification != null && !"".equals(notification) && notification.trim().length() > 0) {
                isPushActivity = getClass().getSimpleName();
            }
        }

        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan); // 积分

        if (articleWebView != null) {
            articleWebView.onResume();
        }
        // isLoadCommentsInfor stops the task being posted again on later resumes; only the
        // comment-count failure callback clears it.
        if (articleModel != null && !isLoadCommentsInfor) {
            isLoadCommentsInfor = true;
            mDownloadHandler.post(mUpdateCommentsInforTask);
        }


        if (articleModel != null) {
            Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_ARTICLE, "page", webviewUrl, 0, relatedSerialIdArgs(), null, null);

        }

        if (AccountUtils.isLogin(ArticleActivity.this)) {
            String cacheUrl = SettingSaveUtil.getUserAvatarUrl(this);
            // The cached avatar URL wins. Otherwise the account photo gets the current time in
            // milliseconds as its query string, which makes each URL unique so an image cached
            // under an earlier URL is not reused; the result then passes through
            // HttpManager.checkHttps.
            String url = TextUtils.isEmpty(cacheUrl) ? AccountUtils.getLoginAccount(this).getPhotoUrl()
                    + "?" + System.currentTimeMillis() : cacheUrl;
            url = HttpManager.checkHttps(url);

            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().error(R.drawable.user_header).placeholder(R.drawable.user_header)).into(userImg
            );

        }


    }

    public void onNightModeChange() {
        super.onNightModeChange();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pauses the WebView along with the screen and reports the pause to Mofang.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (articleWebView != null) {
            articleWebView.onPause();
        }
        Mofang.onPause(this);
    }

    /**
     * Every result goes to the share layout's share object, the current listener and the SSO
     * login, whatever its request code; only a comment-writer result with code 1 also shows the
     * posted card.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (resultCode == 1 && requestCode == EmotionCommentWrite_REQUEST) {
            showCardInText(card_text_post);
        }
        Log.i("cww", "onactivityresult=");
        Log.i("cww", "mShareLayout=" + mShareLayout);
        //sdk登录回调
        if (mShareLayout != null) {
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
        }


        if (listener != null) {
            MFSnsUtil.doResultIntent(this, data, listener);
        }


        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Forwards to the callback saved by the last requestPermissions call; none is saved below
     * Android 6.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private ActivityCompat.OnRequestPermissionsResultCallback callback;

    /**
     * Below Android 6 nothing is requested and the callback is neither stored nor called.
     */
    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode, ActivityCompat.OnRequestPermissionsResultCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, requestCode);
            this.callback = callback;
        }
    }

    /**
     * Saves the WebView's back-forward state with the activity state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (articleWebView != null) {
            articleWebView.saveState(outState);
        }
    }

    /**
     * Loading about:blank replaces the article page before the receiver is removed.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (articleWebView != null) {
            articleWebView.loadUrl("about:blank");
        }

        // unregisterReceiver removes every filter this receiver was registered with.
        mLocalBroadcastManager.unregisterReceiver(caiDan);
        mLocalBroadcastManager = null;
    }

    /**
     * Methods exposed to the page as pcaction. WebView calls them on its own JavaScript thread,
     * not on the UI thread.
     */
    final class InJavaScriptLocalObj {

        /**
         * Tells the page whether the package checked here is installed.
         */
        @JavascriptInterface
        public boolean isInstallWX() {
            if (isExistApp(ArticleActivity.this, "com.tencent.mm")) {
                return true;
            } else {
                return false;
            }
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            if (isExistApp(ArticleActivity.this, "com.tencent.mm")) {
                return true;
            } else if (isExistApp(ArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            } else if (isExistApp(ArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            } else {
                return false;
            }
        }

        @JavascriptInterface
        public void setToWeb(boolean toWeb) {
            ArticleActivity.this.toWeb = !toWeb;
        }
    }

    class WebViewJavaScriptSInterface {
        @JavascriptInterface
        public void jsReturn(String s1, String s2) {
        }
    }

    /**
     * Lists every installed package, including ones uninstalled with their data kept, and checks
     * for an exact name match. On Android 11 and later the list only contains packages visible to
     * this app.
     */
    public static boolean isExistApp(Activity activity, String app_name) {
        boolean bIsExist = false;
        PackageManager pckMan = activity.getPackageManager();
        List<PackageInfo> packageInfo = pckMan.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<String> name = new ArrayList<String>();
        for (PackageInfo pf : packageInfo) {
            name.add(pf.packageName);
        }
        bIsExist = name.contains(app_name);
        return bIsExist;
    }

    /**
     * Shows the page once loaded, turns main-frame errors into the network error view, cancels on
     * certificate errors and maps the page's custom links to native actions.
     */
    private class SampleWebViewClient extends WebViewClient {

        /**
         * The second argument to setVisible depends on whether the network is up when the page
         * finishes.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isLoadFailed) {
                articleWebView.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkAvailable(ArticleActivity.this)) {
                    exceptionView.setVisible(false, false);
                } else {
                    exceptionView.setVisible(false, true);
                }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This overload is called for any failing resource, such as images or iframes, not just
         * the main page. Only a main-frame failure hides the whole article and shows the network
         * error.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }

            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        /**
         * Hides the overlay, then cancels the load, so a page with an invalid certificate is not
         * shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            exceptionView.setVisible(false, false);
            // 证书无效时不继续加载
            handler.cancel();
        }

        /**
         * Checked top to bottom with startsWith, so the first matching prefix wins, and returning
         * true keeps the WebView from loading the link itself. Links not matched before the ad
         * checks go to embedAd first, and anything left at the end goes to AppUriJumpUtils.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.v("wb", url);
            // The JSON in this link is URL-encoded, so it is decoded before gotoBigImage parses
            // it.
            if (url.startsWith("pcaction://big-photo")) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcaction://webview_tel/")) {
                try {
                    final String number = url.replace("pcaction://webview_tel/", "");
                    new AlertDialog.Builder(ArticleActivity.this)
                            .setTitle("确认")
                            .setMessage("确认拨打电话:" + number + "?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (number != null && !"".equals(number)) {
                                        Mofang.onEvent(ArticleActivity.this, "车型库询底价", "电话咨询");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            int permission = ContextCompat.checkSelfPermission(ArticleActivity.this, Manifest.permission.CALL_PHONE);
                                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                                Toast.makeText(ArticleActivity.this, "请到设置-权限管理中开启权限", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        // ACTION_CALL places the call directly, which needs the
                                        // call permission checked above.
                                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
                                        startActivity(phoneIntent);
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcautobrowser://information-channel/")) {
                // Reports both events, then opens the channel the article was launched from.
                Mofang.onEvent(ArticleActivity.this, "article_link_400", "文章列表");
                Mofang.onEvent(ArticleActivity.this, "article-click", "页面头部文章标签");
                gotoChannel(url);
                return true;
            } else if (url.startsWith("pcautobrowser://chezhudianping/")) {
                gotoChezhudianping(url);
                return true;
            } else if (url.startsWith("pcautobrowser://serial-Photo/")) {
                gotoSeriselPhoto(url);
                return true;
            } else if (url.startsWith("pcautobrowser://car-parameter/")) {
                gotoParameter(url);
                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {
                gotoAgents(url);
                return true;

            } else if (url.startsWith("pcautobrowser://serial/")) {
                gotoSerial(url);
                Mofang.onEvent(ArticleActivity.this, "article-click", "相关车系");
                return true;
            } else if (url.startsWith("pcautobrowser://modelPayment/")) {
                Uri uri = Uri.parse(url);
                try {
                    int pagId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(ArticleActivity.this, pagId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(ArticleActivity.this, Config.ART_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
                }
                String carPayMentUrl = "";
                String[] urlArys = null;
                try {
                    urlArys = url.split("url=");
                    carPayMentUrl = urlArys[1];
                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(carPayMentUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", carPayMentUrl);
                    bundle.putInt("type", 1);
                    IntentUtils.startActivity(ArticleActivity.this, PullScreenWebViewActivityForFenqi.class, bundle);
                }
                return true;
            } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                Uri uri = Uri.parse(url);
                try {
                    int pagId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(ArticleActivity.this, pagId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                // The event id comes from androidId as in the other links; the booking uses the
                // article's related series, not anything in the link.
                toCarModelReserveDriveActivity();
                return true;
            } else if (url.startsWith("pcaction://live-article/")) {
                gotoAlive(url);
                Mofang.onEvent(ArticleActivity.this, "article-click", "相关车系");
                return true;
            } else if (url.startsWith("pcautobrowser://article-tag/")) {
                gotoAriticleTagPage(url);
                Mofang.onEvent(ArticleActivity.this, "article-click", "页面底部标签");
                return true;
            } else if (url.startsWith("pcautobrowser://comment/")) {
                // 跳转到评论中心
                jumpCommentsActivity();
                return true;
            } else if (url.startsWith("pcaction://next/")) {
                if (articleModel != null && currentPage <= articleModel.getPageTotal() - 1) {
                    currentPage += 1;
                }
                Mofang.onEvent(ArticleActivity.this, "article-click", "上一页下一页按钮点击");
                return true;
            } else if (url.startsWith("pcaction://previous/")) {
                // Moves back while currentPage is above 0, so the lowest it reaches is 0.
                if (currentPage > 0) {
                    currentPage -= 1;
                }
                Mofang.onEvent(ArticleActivity.this, "article-click", "上一页下一页按钮点击");
                return true;
            } else if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) {
                Uri uri = Uri.parse(url);
                try {
                    int pagId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(ArticleActivity.this, pagId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                gotoQueryPricePage(url);
                return true;
            } else if (url.startsWith("pcautobrowser://model/")) {
                gotoCarModelPage(url);
                return true;
            } else if (url.startsWith("pcautobrowser://share/")) {
                // Same guards as the card button, but the layout opens from the card callback once
                // makeCrad has produced the card.
                if (url.contains("target=shareCard")) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_WEB_CARD, "event", "", 0, null, null, null);
                    // 分享卡片
                    if (System.currentTimeMillis() - lastClickTime < 1000L) {
                        return true;
                    }
                    if (mShareLayout.isOpenShare()) {
                        return true;
                    }
                    if (mShareLayout != null) {
                        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            ToastUtils.show(ArticleActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                            return true;
                        }
                        if (articleModel == null) {
                            ToastUtils.show(ArticleActivity.this, "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
                            return true;
                        }
                        showWeibonew(null, "");
                        mShareLayout.setShareType(2);
                        mShareLayout.setContentMessage(content);
                        mShareLayout.setShareListener(listener);
                        mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                            @Override
                            public void webCardInterface() {
                                openShareLayoutNoAnim();
                            }
                        });
                    }
                    lastClickTime = System.currentTimeMillis();
                } else {
                    Mofang.onEvent(ArticleActivity.this, "article-click", "页面中部分享按钮");
                    Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_SHARE_CLICK, "event", null, 0, null, null, null);
                    gotoShare(url);
                }
                return true;

            } else if (url.startsWith("pcautobrowser://reply")) {
                // Replying needs a logged-in account. Unlike the collect button, an unbound phone
                // number always sends the user to validation here, whatever isDalbelia is, and that
                // validation is started without waiting for a result.
                if(!AccountUtils.isLogin(ArticleActivity.this)){
                    IntentUtils.startActivity(ArticleActivity.this, LoginActivity.class, null);
                    return true;
                }
                if (AccountUtils.isLogin(ArticleActivity.this)) {
                    if (DalbeliaBrowser.hadBind == 0) { // 验证手机号
                        Intent intentVali = new Intent(ArticleActivity.this, PostValidateActivity.class);
                        startActivity(intentVali);
                    } else {
                        gotoReply(url);
                    }
                }

                /**
                 * 底部回复点击
                 */
                Mofang.onEvent(ArticleActivity.this, "article-click", "文章页底部评论回复点击");


                return true;
            } else if (url.startsWith("pcautobrowser://comment/")) {
                // 跳转到评论中心
                jumpCommentsActivity();
                return true;
            } else if (url.startsWith("pcaction://user-center/")) {
                toUserCenter(url);
                return true;
            } else if (url.startsWith("pcaction://addCmtSupport")) {
                Mofang.onEvent(ArticleActivity.this, "article-click", "文章页底部评论点赞点击");
                return true;
            } else if (embedAd.adClick(url)) {
                return AppUriJumpUtils.dispatchByUrl(ArticleActivity.this, null, url, Config.COUNTER_ARTICLE);
            } else if (embedAd.adArticleBottomClick(url, "ad-in-article-bottom")) {
                return AppUriJumpUtils.dispatchByUrl(ArticleActivity.this, null, embedAd.getArticleBottomUrl(),
                        Config.COUNTER_ARTICLE);
            } else if (url.contains("pcaction://appSupport")) {
                // 网络未连通
                if (!NetworkUtils.isNetworkAvailable(ArticleActivity.this)) {
                    ToastUtils.show(ArticleActivity.this, "网络无法连接", 3000);
                }
                // Logged-in users also get task 162; the like is reported whether or not the
                // network is up.
                if (AccountUtils.isLogin(ArticleActivity.this)) {
                    DoTaskUtils.doTask(ArticleActivity.this, 162, Urls.DO_TASK, false);
                }
                supportInitCount();
                return true;
            } else if (url.startsWith("pcaction://serial-list-pk")) {
                Mofang.onEvent(ArticleActivity.this, "autolib_compare", "查看更多车型参数配置对比");
                Mofang.onExtEvent(ArticleActivity.this, Config.CAR_PAGRAM_VS_ARTCLE, "event", null, 0, null, null, null);

                if (!TextUtils.isEmpty(url)) {
                    url = url.substring(url.indexOf("?") + 1);
                    String ids = url.substring(url.indexOf("[") + 1, url.indexOf("]"));
                    if (!TextUtils.isEmpty(ids)) {
                        ArrayList<String> carModelIds = new ArrayList<String>();
                        if (ids.contains(",")) {
                            String[] car = ids.split(",");
                            for (int i = 0; i < car.length; i++) {
                                carModelIds.add(car[i]);
                            }
                        } else {
                            carModelIds.add(ids);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ids", carModelIds);
                        bundle.putString("fromwhere", "artcle");
                        IntentUtils.startActivity(ArticleActivity.this, CarVsActivity.class, bundle);
                    }
                }
                return true;
            } else if (url.startsWith("pcautobrowser://information-article/")) {
                Mofang.onEvent(ArticleActivity.this, "article-click", "相关文章点击");
                return AppUriJumpUtils.dispatchByUrl(ArticleActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
            } else if (url.startsWith("pcaction://expert-follow/")) {
                Mofang.onExtEvent(ArticleActivity.this, Config.EXPERT_FOLLOW_CLICK, "event", null, 0, null, null, null);
                if (!AccountUtils.isLogin(ArticleActivity.this)) {
                    Bundle args = new Bundle();
                    args.putBoolean("support", true);
                    IntentUtils.startLogingActivity(ArticleActivity.this, ArticleActivity.class, args);
                } else {
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(ArticleActivity.this)) { // 验证手机号
                        Intent intentVali = new Intent(ArticleActivity.this, PostValidateActivity.class);
                        startActivityForResult(intentVali, 112);
                    } else {
                        String authorId;
                        int index = url.indexOf("?");
                        if (index != -1) {
                            authorId = url.substring("pcaction://expert-follow/".length(), index);
                        } else {
                            authorId = url.substring("pcaction://expert-follow/".length());
                        }
                        if (!TextUtils.isEmpty(authorId)) {
                            addConcerned(authorId);
                        }
                    }
                }
                return true;
            } else if (url.startsWith("pcaction://expert-article/")) {
                String expertId = url.substring("pcaction://expert-article/".length());
                if (!TextUtils.isEmpty(expertId)) {
                    int eid;
                    try {
                        eid = Integer.parseInt(expertId);
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("expertId", eid);
                    // ExpertSubjectActivity sits in this package and receives the id as an int.
                    IntentUtils.startActivity(ArticleActivity.this, ExpertSubjectActivity.class, bundle);
                }
                return true;
            } else if(url.startsWith("pcaction://user-/")){
                url.substring("pcaction://expert-follow/".length());
                return true;
            } else if (url.startsWith("/action/comment/support_json.jsp?cid=")) {
                return true;
            } else if (url.startsWith("pcaction://closeHLDAd/")) {
                return true;
            } else if (url.startsWith("pcaction://expert-unfollow")) {
                if (!AccountUtils.isLogin(ArticleActivity.this)) {
                    Bundle args = new Bundle();
                    args.putBoolean("support", true);
                    IntentUtils.startLogingActivity(ArticleActivity.this, ArticleActivity.class, args);
                } else {
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(ArticleActivity.this)) { // 验证手机号
                        Intent intentVali = new Intent(ArticleActivity.this, PostValidateActivity.class);
                        startActivityForResult(intentVali, 112);
                    } else {
                        String authorId;
                        int index = url.indexOf("?");
                        if (index != -1) {
                            authorId = url.substring("pcaction://expert-unfollow/".length(), index);
                        } else {
                            authorId = url.substring("pcaction://expert-unfollow/".length());
                        }
                        if (!TextUtils.isEmpty(authorId)) {
                            cancelConcerned(authorId);
                        }
                    }
                }

                return true;
            } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {

                Mofang.onExtEvent(ArticleActivity.this, 11915, "event", "", 0, null, null, null);

                Uri uri = Uri.parse(url);
                Bundle bundle = new Bundle();
                bundle.putString("id", uri.getQueryParameter("serialId"));
                bundle.putString("carSerialTitle", "");
                IntentUtils.startActivity(ArticleActivity.this, CarSerialParamsActivity.class, bundle);
                return true;

            } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
                Mofang.onExtEvent(ArticleActivity.this, 11914, "event", "", 0, null, null, null);

                Uri uri = Uri.parse(url);

                Intent intent = new Intent(ArticleActivity.this, FullScreenWebView3DActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", uri.getQueryParameter("uri"));
                bundle.putString("title", uri.getQueryParameter("title"));
                intent.putExtras(bundle);
                startActivity(intent);


                return true;

            } else if (url.startsWith("pcautobrowser://hj-article")) {

                Mofang.onExtEvent(ArticleActivity.this, 11920, "event", "", 0, null, null, null);

                String type = "pcautobrowser://hj-article/";
                String articleId = url.replace(type, "");
                Bundle bundle = new Bundle();
                bundle.putString("id", articleId);
                IntentUtils.startActivity(ArticleActivity.this, ArticleActivity.class, bundle);
                return true;
            } else {
                // 资讯跳转
                return AppUriJumpUtils.dispatchByUrl(ArticleActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
            }
        }
    }


    /*****************************************加载评论************************/

    private LinearLayout commentToastLayout;
    private LinearLayout commentToastLayout1;
    private CornerImageView commentToastAvatar;
    private CornerImageView commentToastAvatar1;
    private TextView commentToastContent;
    private TextView commentToastContent1;
    private ViewFlipper toastLayout;
    /**
     * Guards the comment-info task in onResume: set when the task is posted, cleared only by the
     * comment-count failure callback.
     */
    private boolean isLoadCommentsInfor = false;


    Runnable mUpdateCommentsInforTask = new Runnable() {

        @Override
        public void run() {
        }
    };
    private ImageLoaderConfig imageLoaderConfig = null;
    /**
     * Holds the last QR code drawable made by displayCode.
     */
    Drawable drawables = null;

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone.
     */
    public String longToDate(long millSec) {
        Date date = new Date(millSec);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Called by the share layout with the card image URL: content is rebuilt so the card image
     * replaces the share picture, the URL and save flag go into the base fields, and the layout
     * opens with empty callbacks and the new listener.
     */
    @Override
    public void openShare(String url, Bitmap cardIn, boolean cardImageName) {
        showWeibonew(null, url);
        this.cardUrl = url;
        this.isSaveInSystem = cardImageName;
        openShareLayout(content, new ShareUtils.Callback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSucceed() {

            }
        }, listener);
    }

    @Override
    protected int iden() {
        return 4;
    }


    /**
     * Inflates the share card and adds it to the share container; showContent writes into the
     * views bound here.
     */
    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        cardView = View.inflate(mContext, R.layout.share_card_kol, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_code);
        tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
        tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
        tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
        iv_card_image = (ImageView) cardView.findViewById(R.id.iv_card_image);
        iv_icon = (CircularImage) cardView.findViewById(com.aliyun.demo.R.id.iv_icon);
        tv_time = (TextView) cardView.findViewById(R.id.tv_time);

        ll_share_layout_src.addView(cardView);
    }


    /**
     * Reads the picShareDic object from the page metadata and fills a fresh PicShareDic with its
     * fields and pubDate; the card views are only updated when the object exists, and any error is
     * logged and ignored.
     */
    private void metaPicShare(MetadataUtils.Metadata metadata) {


        try {
            JSONObject jb = (JSONObject) metadata.get("picShareDic");
            String aDate = metadata.getString("pubDate", "");  //毫秒
            picShareDic = new PicShareDic();

            if (jb != null) {
                String headPic = jb.optString("headPic");
                String title = jb.optString("title");
                String preView = jb.optString("preView");
                String author = jb.optString("author");
                String authorImg = jb.optString("authorImg");
                //kol模板显示图
                picShareDic.setHeadPic(headPic);
                picShareDic.setTitle(title);
                picShareDic.setPreView(preView);
                picShareDic.setPubDate(aDate);
                picShareDic.setAuthor(author);
                picShareDic.setAuthorImg(authorImg);

                showContent(picShareDic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the card with title, preview, header picture, author name and date. An empty author
     * image hides the icon but keeps its space. pubDate must be epoch milliseconds; anything else
     * leaves the date text as it was.
     */
    protected void showContent(PicShareDic picShareDic) {

        if (picShareDic != null) {
            tv_title.setText(picShareDic.getTitle());
            tv_desc.setText(picShareDic.getPreView());
            ImageLoader.load(picShareDic.getHeadPic(), iv_card_image, R.drawable.kol_head_default, R.drawable.kol_head_default, null);
            if (TextUtils.isEmpty(picShareDic.getAuthorImg())) {
                iv_icon.setVisibility(View.INVISIBLE);
            } else {
                iv_icon.setVisibility(View.VISIBLE);
                ImageLoader.load(picShareDic.getAuthorImg(), iv_icon, null, null);
            }
            tv_name.setText(picShareDic.getAuthor());
            if (!TextUtils.isEmpty(picShareDic.getPubDate())) {
                try {
                    String timeString = longToDate(Long.parseLong(picShareDic.getPubDate()));
                    tv_time.setText(timeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Shows a card image in iv_card_in, runs the show task at once and the hide task 4000 ms
     * later; a null image or a missing view is ignored.
     */
    @Override
    public void displayCardIn(Bitmap bmp) {
        if (iv_card_in != null) {
            if (bmp != null) {
                iv_card_in.setImageBitmap(bmp);
                mHandlerShow.post(mRunnableShow);
                mHandlerHide.postDelayed(mRunnableHide, 4000);
            }
        }
    }

    /**
     * Puts the QR code bitmap into the card, stretched to fill the view.
     */
    @Override
    public void displayCode(Bitmap bmp) {
        if (bmp != null && iv_qrcode != null) {
            drawables = new BitmapDrawable(bmp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iv_qrcode.setImageDrawable(drawables);
            } else {
                iv_qrcode.setImageDrawable(drawables);
            }
            iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }


    /**
     * After the base class step, asks the share layout to render the card with this activity
     * receiving the card image.
     */
    protected void makeCard() {
        super.makeCard();
        if (mShareLayout != null) {
            mShareLayout.makeCrad(this, null);
        }

    }


    /**
     * At most eight hot comments for the strip.
     */
    private ArrayList<Comment> toastComments = new ArrayList<Comment>();
    /**
     * Index of the next comment to show; it only ever grows and nothing in this class resets it.
     */
    private int cur = 0;

    /**
     * Hot comments, first page of 20, always fetched from the network.
     */
    private void getData(String topicId) {

        String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENTS_URL)
                .param("topicId", topicId)
                .param("commentType", "hot")
                .param("pageNo", "1")
                .param("pageSize", "20")
                .param("reverse", "0")
                .build();
        HttpManager.getInstance().asyncRequest(url, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, url);

    }

    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {


        @Override
        public Object doInBackground(HttpManager.PCResponse responseObject) {
            return null;
        }

        // Keeps the first eight comments. While cur is below their count the first is shown and
        // flipping starts; the animation listener then shows one more per flip. Example: 20
        // comments keep 8, cur goes from 0 to 8, and the flip after the eighth stops and hides the
        // strip. An empty list hides it at once.
        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                toastComments.clear();
                List<Comment> comments = InformationApiService.getComment(jsonObject, false);
                if (comments.size() > 8) {
                    toastComments.addAll(comments.subList(0, 8));
                } else {
                    toastComments.addAll(comments);
                }
                if (cur < toastComments.size()) {
                    toastLayout.setVisibility(View.VISIBLE);
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar, R.drawable.user_header, R
                            .drawable.user_header, null);
                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(ArticleActivity.this,
                            toastComments.get(cur % toastComments.size()).getContent()));
                    cur++;
                    toastLayout.startFlipping();
                } else {
                    toastLayout.stopFlipping();
                    toastLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(int errorCode, Exception e) {

        }
    };

    /**
     * Hook for onKeyUp; returning true would stop the back key reaching the base class.
     */
    protected boolean catchBackKeyEventAndDoSomeThing() {
        return false;
    }

    /**
     * Runs when a flip's out animation starts: fills whichever slot the flipper reports as current
     * with comment cur and advances cur, or stops and hides the strip once every kept comment has
     * been shown.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (cur < toastComments.size()) {
                if (commentToastLayout1 == toastLayout.getCurrentView()) {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar1, R.drawable
                            .user_header, R.drawable
                            .user_header, null);
                    commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(ArticleActivity.this, toastComments.get(cur % toastComments
                            .size()).getContent()));
                } else {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar, R.drawable
                            .user_header, R.drawable.user_header, null);
                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(ArticleActivity.this, toastComments.get(cur % toastComments
                            .size()).getContent()));
                }
                cur++;
            } else {
                toastLayout.stopFlipping();
                toastLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}
