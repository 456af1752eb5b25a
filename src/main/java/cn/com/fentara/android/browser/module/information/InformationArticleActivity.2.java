package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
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
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Article page: the web view renders the article HTML, a nested list below it shows comments with
 * sort and camp filters, and a marquee previews the first comments.
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface,
        ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {
    
    public ArticleModel articleModel;
    /*article*/
    private NestedScrollingBaseWebView articleWebView;
    private EmbedAd embedAd;
    private CustomException exceptionView;
    private View headLayout;
    private View headLayout1;
    private View headLayout2;
    private LinearLayout ll_buoy_view;
    private ImageView pageGuide;
    private BottomSheetDialog menuDialog;
    private int fontSize;
    private boolean gesture;

    /*farint*/
    private String uuid;
    private String serialKind;
    private int countChannelId;
    private String orgHeadPic;

    /*comment*/
    private ArticleCommentAdapter commentAdapter;
    private CommentInfor commentInfor;
    private boolean isLoadFailed;
    private NestedScrollListView listView;
    private View emptyView;
    private View loadView;
    private View layout;
    private LinearLayout commentHeadLayout1;
    private RelativeLayout commentHeaderTop;
    private RelativeLayout commentHeaderTop1;
    private RelativeLayout messageLayout;
    private TextView messageNums;
    private CornerImageView commentToastAvatar;
    private TextView commentToastContent;
    private LinearLayout commentToastLayout;
    private TextView commentTypeHot;
    private TextView commentTypeHot1;
    private TextView commentTypeNewest;
    private TextView commentTypeNewest1;
    private HorizontalScrollView commentVoteLayout;
    private HorizontalScrollView commentVoteLayout1;
    /**
     * Five slots, index-aligned with voteOpName: 0 is all, 1 to 4 are the camps. The "1" arrays
     * are the pinned-header copies.
     */
    private TextView[] commentVotes = new TextView[5];
    private TextView[] commentVotes1 = new TextView[5];
    private MFSnsShareContent content = null;
    private ArrayList<Comment> comments = new ArrayList<Comment>();
    private ArrayList<ArticleVoteOption> voteOptions = new ArrayList<ArticleVoteOption>();
    /**
     * Labels for the camp buttons, in the same order as commentVotes.
     */
    private String[] voteOpName = new String[] { "全部", "蓝方", "橙方", "绿方", "红方" };
    private ArrayList<Comment> toastComments = new ArrayList<Comment>();
    private boolean isAddMore = false;
    private int page = 0;
    private String pageUrl = "";
    private String articleId = "";
    private String channelId = "";
    private String channelName = "";
    private String carserialId = "";
    private boolean live = false;
    /**
     * Cleared after the first article response, so the model and page guide are set up only once.
     */
    private boolean isFirstPage = true;
    private boolean isCollecting = false;
    /**
     * Either "hot" or "new". It is switched by the sort tabs, and each switch reloads page one.
     */
    private String commentType = "hot";
    private int commentVoteId = 0;
    private int voteId = 0;
    private int currentPage = 1;
    private int pageCount = 1;
    private int pageNo = 1;
    private boolean show = false;

    /*commSetting*/
    private String webUrl = Urls.INFORMATION_ARTICLE_URL;
    private String template = null;
    private int orgHeadPicHeight = 217;

    private boolean isFirst = true;
    private String webViewUrl;
    private int sequence = 0;
    private int jumpPageType;
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";
        
    /**
     * Loads the article HTML, injects ads, renders it and, on the first reply, parses the article
     * model.
     */
    private RequestCallBackHandler getArticleHandle = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            String articleHtml = response.getResponse();
            // Runs off the UI thread. The title and bottom ads are spliced into the raw HTML, and
            // the result reaches onResponse as obj, which is the string loaded into the web view.
            String text_result = embedAd.embed("ad-article-title", "", articleHtml, channelId);
            text_result = embedAd.embedBottom(text_result, "ad-in-article-bottom", channelId);
            return text_result;
        }

        @Override
        public void onFailure(int statusCode, Exception exception) {
            // Marks the load as failed and shows the network error view.
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            String resultString = (String) obj;
            
            MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(resultString);
            if (metadata != null) {
                try {
                    uuid = metadata.getString("serialId", "");
                    serialKind = metadata.getString("serialKind", "");
                    countChannelId = metadata.getInt("channelId", -1);
                    orgHeadPic = metadata.getString("orgHeadPic","");
                
                    Object kinds_object=metadata.get("kinds");
                    ArrayList<String> kinds_list = new ArrayList<String>();
                    if(kinds_object!=null){
                        JSONArray kinds_list_object=(JSONArray)kinds_object;
                        if(kinds_list_object!=null){
                            for (int i = 0; i < kinds_list_object.length(); i++) {
                                // Each kind is wrapped in brackets, so "SUV" is passed to the buoy
                                // view as "[SUV]".
                                kinds_list.add("[" + kinds_list_object.get(i).toString() + "]");
                            }
                        }
                    }
                    WzyFfbView ffb = new WzyFfbView(InformationArticleActivity.this,
                            kinds_list);
                    ll_buoy_view.addView(ffb);
                    count();
                } catch (Exception e) {
                    uuid = "";
                    serialKind = "";
                    countChannelId = -1;
                }

                // With no head picture, the plain header is used, and on API 23+ the light status
                // bar flag gives dark status icons. With a picture, the image header is used and
                // the light flag is left out.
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
                    metaPicShare(metadata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                uuid = "";
            }
            isLoadFailed = false;
            // Pick the page's base URL. The base is the local resource folder only when the JSON
            // embedded in the HTML carries a resVer equal to the app's current resource version.
            // With no JSON, no resVer or a mismatch, relative resources resolve against
            // webViewUrl.
            String str= CarModelService.getJsonStrFromHtml(response.getResponse());
            if (!TextUtils.isEmpty(str)){
                try {
                    JSONObject js=new JSONObject(str);
                    String resVer = js.optString("resVer");
                    // The version is turned into a String here so equals compares text with resVer
                    // rather than an Integer with a String.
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
                    e.printStackTrace();
                }
            }else{
                articleWebView.loadDataWithBaseURL(webViewUrl, resultString, mimeType, encoding, webViewUrl);
            }

            // History is written only for the first response, and from the model passed into the
            // activity, since parsing happens below. Nothing is recorded when that model is null.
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
            isFirst = false;
            // 解析文章
            if (isFirstPage) {
                articleModel = InformationApiService.getArticleModel(resultString, articleId);
                showRelateSerialCar(articleModel);
                firstLoadSuccess();
                isFirstPage = false;
                try {
                    if (articleModel != null) {
                        guideArray = articleModel.getPages();
                        // The page guide icon appears only for articles with more than one page.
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
            incArticleCount();
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_back_btn) {
                onBackPressed();
            } else if (id == R.id.information_messsage_layout) {
                if (!isLoad) {
                    return;
                }
                // Toggles between article and comments. Near the top of the list, jump to the
                // comments. Otherwise return to the saved article position. The 75dp offset is
                // used only with the image header, matching onScroll and the marquee click.
                if (listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getBottom() > DisplayUtils
                                .convertDIP2PX(InformationArticleActivity.this,
                                        TextUtils.isEmpty(orgHeadPic) ? 0.0F : 75.0F)) {
                    if (listView.canScrollList(1)) {// 有滚动条
                        Log.i("lgy", "11111");
                        // Saved so a second tap can scroll the article back to where the reader
                        // was.
                        articleScrollY = articleWebView.getScrollY();
                        // Content height is in CSS pixels, so it is multiplied by the zoom scale
                        // to reach the bottom. For example, 2000 × 1.5 gives 3000 px.
                        articleWebView.scrollTo(0, (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                        articleWebView.flingScroll(0,
                                (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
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
                    // This equals the bottom only when the restored position is exactly the scaled
                    // content height.
                    if (articleWebView.getScrollY() == (articleWebView.getScale() * articleWebView.getContentHeight())) {
                        listView.setSelectionFromTop(0, listView.getCurrentTop());
                    } else {
                        if (articleWebView.getScrollY() <= 0) {
                            headLayout1.setVisibility(View.GONE);
                        }
                        listView.setSelectionFromTop(0, 0);
                    }
                }
            } else if (id == R.id.information_article_to_comment) {// 评论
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
                args.putSerializable("voteOptions", voteOptions);
                args.putInt("voteId", voteId);
                IntentUtils.startActivityForResult(InformationArticleActivity.this,
                        NormalArticleCommentWriteActivity.class, args, 5);

            } else if (id == R.id.page_icon) {
                showPageGuide();
            } else if (id == R.id.info_article_serial_type) {
                // jumpPageType 1 opens the price request, 2 opens the test drive, and 0 or any
                // other value does nothing.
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
                smallFont.setSelected(true);
                middleFont.setSelected(false);
                largeFont.setSelected(false);
                // The three font buttons send 15, 17 or 19 to the page script's setFontSize and
                // persist the size. 17 is the default per the menu labels.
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
                Mofang.onExtEvent(InformationArticleActivity.this, 11906, "event", null, 0, null, null, null);
                // The click is counted even when the article is not loaded yet. Sharing itself
                // waits for isLoad.
                if (!isLoad) {
                    return;
                }
                gotoShareCard();
            } else if (id == R.id.information_share_wechat) {// 菜单——分享-微信分享
                Mofang.onExtEvent(InformationArticleActivity.this, 11907, "event", null, 0, null, null, null);
                if (!isLoad) {
                    return;
                }
                gotoShare("pcautobrowser://share/"+articleId+"?target=wechat");
            } else if (id == R.id.information_share_wxMoments) {// 菜单——分享-朋友圈分享
                Mofang.onExtEvent(InformationArticleActivity.this, 11908, "event", null, 0, null, null, null);
                if (!isLoad) {
                    return;
                }
                gotoShare("pcautobrowser://share/"+articleId+"?target=moments");
            } else if (id == R.id.comment_type_hot) {// 热门评论
                // Tapping the current sort does nothing. Both copies of the sort tabs are updated
                // together so the list header and the pinned header agree.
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
                // Button index matches voteOpName and commentVotes: 0 is all, 1 to 4 are the
                // camps. Re-selecting the current camp does nothing.
                if (id == R.id.comment_vote_all_btn) {// 评论阵营——全部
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
                    // The marquee jumps to the comments only from the top of a list that can still
                    // scroll. Otherwise the tap is ignored.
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

    private int listScrollState;
    private int articleScrollY;
    /**
     * Loads one page of comments for the current sort and camp, either replacing or appending the
     * list according to isAddMore.
     */
    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int statusCode, Exception exception) {
            listView.stopLoadMore();
            loadView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // On failure the footer wraps its content so the load view is visible.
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
                // Replies for any URL other than the latest pageUrl are dropped, so a slow reply
                // to an earlier sort or camp request cannot overwrite the list the user switched
                // to.
                if (!response.getUrl().equals(pageUrl)) {
                    return;
                }
                jsonObject = new JSONObject(response.getResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    pageNo = jsonObject.optInt("pageNo");
                    pageCount = jsonObject.optInt("pageCount");

                    // A fresh load (sort or camp change) replaces both comments and vote options.
                    // A load-more keeps the vote options and appends the next page of comments.
                    if (!isAddMore) {
                        comments.clear();
                        voteOptions.clear();
                        voteOptions.addAll(InformationApiService.getVoteOptions(jsonObject));
                    }
                    comments.addAll(InformationApiService.getComment(jsonObject, isAddMore));

                    commentAdapter.setComments(comments);
                    commentAdapter.notifyDataSetChanged();
                    listView.stopLoadMore();
                    if (comments.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.GONE);
                        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        emptyView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                        // A height of 0 collapses the footer once comments exist.
                        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0));
                        // When the last page has arrived, further load-more is turned off.
                        if (pageNo >= pageCount) {
                            listView.hasNoMore();
                        }
                    }

                    if (voteOptions.size() > 0) {
                        String comment_num_str;
                        // Option i fills button i + 1, because slot 0 is "全部". The arrays hold
                        // five slots, so this expects at most four options, and a fifth would be
                        // caught below as a load failure.
                        for (int i = 0; i < voteOptions.size(); i++) {
                            if (voteOptions.get(i).getCmtCount() > 0) {
                                comment_num_str = "(" + voteOptions.get(i).getCmtCount() + ")";
                                // Only the selected camp also shows its option text. With 12
                                // comments and camp 1 selected, the blue button reads "蓝方(12):"
                                // followed by the option.
                                if (commentVoteId == i + 1) {
                                    comment_num_str += ":" + voteOptions.get(i).getOption();
                                }
                                commentVotes[i + 1].setText(voteOpName[i + 1] + comment_num_str);
                                commentVotes1[i + 1].setText(voteOpName[i + 1] + comment_num_str);
                                commentVotes[i + 1].setVisibility(View.VISIBLE);
                                commentVotes1[i + 1].setVisibility(View.VISIBLE);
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
                    ToastUtils.showLoadFailure(InformationArticleActivity.this);
                    listView.setVisibility(View.INVISIBLE);
                    exception.printStackTrace();
                }
            }
        }
    };

    private boolean hasToastLayout = false;

    /** 获取评论总数 */
    private RequestCallBackHandler getCommentNumHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception exception) {
            isLoadCommentsInfor = false;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            // Empty replies return early and leave isLoadCommentsInfor unchanged.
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
                // Posted through messageNums so the header updates run on the UI thread after any
                // pending layout. The total is read when the runnable runs, not when it is posted.
                messageNums.post(new Runnable() {

                    @Override
                    public void run() {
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
     * Fetches comment settings. Failures are ignored and leave Config.commentInfor as it was.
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
            // The parsed comment settings are shared through Config.commentInfor with the current
            // article model attached. On a parse failure, an earlier commentInfor is reused.
            if (commentInfor!=null){
                commentInfor.setArticleModel(articleModel);
                Config.commentInfor = commentInfor;
            }
        }
    };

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

            // Flings are handed to ArticleGestureService only while gesture is on. Otherwise they
            // are not consumed.
            return gesture ? ArticleGestureService.onFling(InformationArticleActivity.this, e1, e2, velocityX, velocityY)
                    : false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };
    private boolean isLoad;
    private boolean isLoadCommentsInfor = false;
    private boolean canBigPhoto = true;
    private TextView smallFont;
    private TextView middleFont;
    private TextView largeFont;
    private String[] guideArray;
    protected Handler mDownloadHandler = null;

    private boolean pullToRefreshEnable = true;

    /**
     * Refresh does nothing; only load-more and scroll drive the comment list.
     */
    private NestedScrollListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new NestedScrollListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            // Load-more requests the next page only while pages remain. Otherwise it marks the
            // list as exhausted.
            if (pageNo < pageCount) {
                getData(true);
            } else {
                listView.hasNoMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The pinned comment header hides while the list is above its last two header views.
            // With the image header, it also stays hidden until the first child's bottom rises
            // above 75dp. Otherwise it shows, along with the image header copy when a head picture
            // exists.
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
            // Stored so other code can tell whether the list is still scrolling.
            listScrollState = scrollState;

        }
    };
    private String url = Urls.INFORMATION_ARTICLE_COMMENTS_URL;
    private boolean hideCommentToast = false;
    protected Drawable drawable;
    Drawable drawables = null;
    private int currentItem = 1;

    /**
     * Handles support, reply and name taps inside a comment row.
     */
    private ArticleCommentAdapter.OnChildViewClickListener childViewClickListener = new ArticleCommentAdapter.OnChildViewClickListener() {
        
        @Override
        public void onSupportViewClick(Comment comment) {
            Mofang.onEvent(InformationArticleActivity.this,"comment-click","评论终端页点赞按钮");
            // Only comments with an id can be supported.
            if (!TextUtils.isEmpty(comment.getId())) {
                sendSupport(comment);
            }
        }
        
        @Override
        public void onReplyViewClick(Comment comment) {
            // Replying requires login first, then isCanComment.
            Mofang.onEvent(InformationArticleActivity.this,"comment-click","评论终端页回复按钮");
            if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                IntentUtils.startActivity(InformationArticleActivity.this, LoginActivity.class, null);
            } else {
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
            // Comments without a user id do not open a profile.
            if(!TextUtils.isEmpty(comment.getUserId())){
                Bundle bundle = new Bundle();
                bundle.putString("userId", comment.getUserId());
                IntentUtils.startActivity(InformationArticleActivity.this, OtherInforCenterMainActivity.class, bundle);
            }
        }
    };
    /**
     * Listens for the app's caidan broadcast to show a message dialog or a login error.
     */
    private BroadcastReceiver caiDan = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Type 1 shows the message dialog only while live is true. Type 3 shows the login
                // error toast. Other types are ignored, and type defaults to 1.
                if (intent.getAction().equals("cn.com.dalbelia.android.browser.caidan")) {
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
}
