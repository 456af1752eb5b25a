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
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import java.util.ArrayList;

/**
 * Lint warnings about exposing JavaScript interfaces are silenced for the whole activity, so any
 * web view bridge added here gets no lint check.
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {
    /**
     * These final instance fields have no initializer here, so each constructor must assign them
     * exactly once.
     */
    private final String mimeType;
    private final String encoding;
    private static final String TAG;
    /**
     * Public, static and mutable: one flag is shared by all instances and can be written from
     * outside the class.
     */
    public static boolean isHomeBack = false;
    /**
     * This is the fallback recommendation text for a shared article. It is static and not final,
     * so one reassignment changes it for every instance.
     */
    private static String DEFAULT_DESC_AITICLE = "这篇文章很好，我强烈推荐给你，点击查看文章。";
    public static final String AD_FILE_NAME = "article_top";
    /**
     * This key is a plain literal and is not built from AD_FILE_NAME, so renaming that prefix
     * leaves it unchanged.
     */
    public static final String AD_553_CLOSE_TIME = "article_553_close_time";
    /**
     * This is a compile-time constant: "article_top" + "_close_time" gives
     * "article_top_close_time". Renaming AD_FILE_NAME changes this key too.
     */
    public static final String AD_CLOSE_TIME = AD_FILE_NAME + "_close_time";
    private View loadView;
    private View headLayout;
    private View headLayout1;
    private View headLayout2;
    private View layout;
    private NestedScrollListView listView;
    private ArticleCommentAdapter commentAdapter;
    private TextView commentView;
    private HorizontalScrollView commentVoteLayout;
    private View emptyView;
    /**
     * Holds the TextViews for the vote options in commentVoteLayout. commentVotes1 is a separate
     * array, so filling one never fills the other.
     */
    private TextView[] commentVotes;
    private TextView commentTypeNewest;
    private TextView commentTypeHot;
    private ImageView appBackBtn;
    private String commentType;
    private boolean isLoad;
    private TextView messageNums;
    private View commentHeadLayout;
    private LinearLayout commentHeadLayout1;
    private LinearLayout commentToastLayout;
    private HorizontalScrollView commentVoteLayout1;
    private TextView[] commentVotes1;
    private TextView commentTypeNewest1;
    private TextView commentTypeHot1;
    private ImageView pageGuide;
    private BottomSheetDialog pageGuideDialog;
    private BottomSheetDialog menuDialog;
    private ImageView topRightMenu1;
    private ImageView topRightMenu2;
    private MFSnsShareContent content;
    private LinearLayout ll_card_content;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_name;
    private ImageView iv_qrcode;
    private CircularImage iv_icon;
    private ImageView iv_card_image;
    private ImageView appBackBtn1;
    private ImageView appBackBtn2;
    private ArrayList<Comment> comments;
    private boolean isFirstPage;
    private HttpManager instance;
    private CornerImageView userImg;
    private String tittle;
    private String url;
    private String orgHeadPic;
    private CommentInfor commentInfor;
    private int pageNo;
    private boolean isAddMore;
    private int commentVoteId;
    private String transferSerialId;
    private String uuid;
    private int pageCount;
    private String channelId;
    private String template;
    /**
     * This is per instance, unlike the static mDownLoaderThread it sits beside.
     */
    protected Handler mDownloadHandler;
    /**
     * Static, so this thread outlives any single activity instance.
     */
    private static HandlerThread mDownLoaderThread;
    String action;
    private ArticleModel.RelatedSerial relatedSerial;
    private LinearLayout head_serial_layout1;
    private LinearLayout head_serial_layout2;
    private String serialKind;
    private TextView iv_editer_tag;
    private boolean isCollected;
    private TextView smallFont;
    private TextView middleFont;
    private TextView largeFont;
    private ImageView iv_article_iv;
    private LinearLayout ll_buoy_view;
    private RelativeLayout headLayoutBg;
    private RelativeLayout messageLayout;
    private LinearLayout adPlanView;
    public ArticleModel articleModel;
    private int articleScrollY;
    private NestedScrollingBaseWebView articleWebView;
    private RelativeLayout commentHeaderTop;
    private RelativeLayout commentHeaderTop1;
    private CornerImageView commentToastAvatar;
    private CornerImageView commentToastAvatar1;
    private TextView commentToastContent;
    private TextView commentToastContent1;
    private LinearLayout commentToastLayout1;
    private int countChannelId;
    /**
     * Package-private and 0 until assigned, like downY below.
     */
    float downX;
    float downY;
    protected Drawable drawable;
    private EmbedAd embedAd;
    private CustomException exceptionView;
    private int fontSize;
    private boolean gesture;
    private GestureDetector gestureDetector;
    private String[] guideArray;
    private String hideContent;
    private String hideContent_card;
    private boolean isFromInfoCenterReply;
    private boolean isLiveArticle;
    private boolean isLoadFailed;
    private int jumpPageType;
    MFSnsShareListener lisenter;
    private int listScrollState;
    private LocalBroadcastManager mLocalBroadcastManager;
    private TextView menuCollect;
    private String qqWeibohide;
    private LinearLayout serial_center1;
    private LinearLayout serial_center2;
    private ImageView serial_picIm1;
    private ImageView serial_picIm2;
    private TextView serial_priceTv1;
    private TextView serial_priceTv2;
    private TextView serial_titleTv1;
    private TextView serial_titleTv2;
    private TextView serial_typeTv1;
    private TextView serial_typeTv2;
    private ImageView shareCard;
    private ImageView shareWechat;
    private ImageView shareWxMoments;
    private boolean toWeb;
    private Handler toastHandler;
    private RelativeLayout toastLayout;
    private VideoWebChromeClient webChromeClient;
    private int webViewContentHeight;
    private int webViewHeight;
    private String webViewUrl;
    private ArrayList<ArticleVoteOption> voteOptions;
    private String[] voteOpName;
    private ArrayList<Comment> toastComments;
    private int page;
    private String articleId;
    private String channelName;
    private String carserialId;
    private boolean live;
    private boolean isCollecting;
    private int voteId;
    private int currentPage;
    private boolean show;
    private String webUrl;
    private int orgHeadPicHeight;
    private boolean pullToRefreshEnable;
    private boolean isFirst;
    private String pageUrl;
    private int sequence;
    private BroadcastReceiver caiDan;
    private View.OnClickListener clickListener;
    private RequestCallBackHandler getArticleHandle;
    private RequestCallBackHandler getCommentNumHandler;
    private RequestCallBackHandler getCommentSettingHandler;
    private GestureDetector.OnGestureListener myGestureListener;
    private boolean isLoadCommentsInfor;
    private boolean canBigPhoto;
    private NestedScrollListView.PullAndRefreshListViewListener pullAndRefreshlistListener;
    private RequestCallBackHandler getCommentHandler;
    private boolean hasToastLayout;
    private ArticleCommentAdapter.OnChildViewClickListener childViewClickListener;
    Drawable drawables;
    private int currentItem;
    private boolean hideCommentToast;

    // Shared background thread for downloads, started once per process
    static {
        // TAG must be assigned before the thread is built, because it names the thread. As a
        // static final field it is assigned exactly once, here.
        TAG = "InformationArticleActivity";
        mDownLoaderThread = new HandlerThread(TAG);
        // The thread has to be started before getLooper() can return a looper for a Handler.
        // Because this runs at class load, every instance of the activity shares this one thread.
        mDownLoaderThread.start();
    }

}
