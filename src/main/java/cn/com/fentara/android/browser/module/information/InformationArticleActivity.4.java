package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import java.util.ArrayList;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface,ShareLayout.CodeDisplayInterface,ShareLayout.PicCradInitInterface{
    public ArticleModel articleModel;
    private String articleId;
    private HttpManager instance; 
    private String tittle;
    private String webViewUrl;
    private NestedScrollingBaseWebView articleWebView;
    private boolean toWeb; 
    private GestureDetector gestureDetector;
    private boolean isLiveArticle;
    private CommentInfor commentInfor; 
     MFSnsShareListener lisenter;
    private ArticleModel.RelatedSerial relatedSerial;
    private String hideContent_card;   
    private String hideContent;
    private String qqWeibohide;
    /**
     * This is the share description used when the article has no preview text.
     */
    private static String DEFAULT_DESC_AITICLE = "这篇文章很好，我强烈推荐给你，点击查看文章。";
    private NestedScrollListView listView;
    private int commentVoteId;
    private TextView[] commentVotes;
    private TextView[] commentVotes1;
    private int voteId;
    private String[] voteOpName;
    private ArrayList<ArticleVoteOption> voteOptions;
    private CustomException exceptionView;
    private View headLayout1; 

    private RelativeLayout headLayoutBg;

    private boolean isCollected;
    private MFSnsShareContent content;

    private int orgHeadPicHeight;

    private boolean show;
    private RequestCallBackHandler getArticleHandle;
    private RequestCallBackHandler getCommentSettingHandler;

     class WebViewJavaScriptSInterface{
        @JavascriptInterface
        public void jsReturn(String value,String callback){
        }
    }

    private void showTopLayout(int y) {
        // The threshold is the head image height minus 75 dp, converted to pixels. At or past it,
        // the solid top bar takes over from the fading background.
        if (y>= DisplayUtils.convertDIP2PX(this,orgHeadPicHeight-75)){
            headLayout1.setVisibility(View.VISIBLE);
            // Dark status bar icons are requested only for a nonzero offset, so an unscrolled page
            // keeps the flags set in the other branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && y != 0){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }else{
            headLayout1.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // This branch runs only while y is below the threshold, so for non-negative y the
            // alpha climbs from 0 toward 254. With a threshold of 300 px, y = 150 gives 150 * 255
            // / 300 = 127.
            int headLayoutAlp = y * 255 / DisplayUtils.convertDIP2PX(this,orgHeadPicHeight-75);
             headLayoutBg.setBackgroundColor(Color.argb(headLayoutAlp, 255,255,255));
        }
    }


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
        // Cookies for webViewUrl are synced before any page loads.
        mWebView.syncCookie(this, webViewUrl); 
        // History is cleared and a blank page is loaded, so the view starts empty until the
        // article URL is loaded.
        mWebView.clearHistory();
        mWebView.loadUrl("about:blank");
    }

    
    private void loadData(String url,boolean isAddMore){
        // The list stays hidden while the loading view is shown.
        listView.setVisibility(View.INVISIBLE);
        exceptionView.loading();
        HttpManager.getInstance().asyncRequest(url, getArticleHandle, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private void setCommentVoteSelected(int id) {
        // the suffix keeps its last value for tabs without a matching vote option
        String addVote = "";
        // commentVotes1 and voteOpName are read with the same index, so they must be at least as
        // long as commentVotes.
        for (int i = 0; i < commentVotes.length; i++) {
            if (i == id){
                commentVotes[i].setSelected(true);
                commentVotes1[i].setSelected(true);
                commentVoteId = id ;
                // Tab 0 has no vote option; tab i shows option i - 1. Only the selected tab adds
                // the option text after its count.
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
        // Comments are fetched again for the newly selected tab.
        getData(false);
    }

    private void toCarSerialPage() {
        // A jumpUrl extra takes priority and opens the ad page instead of the related serial.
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
        CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
        // Same priority as toCarSerialPage: a jumpUrl extra wins over the price inquiry.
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
        // The result comes back asynchronously, so scrolling before it arrives uses the older head
        // height.
        articleWebView.evaluateJavascript("javascript:calcImgHeight()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try{
                    if (!TextUtils.isEmpty(value) && !"null".equals(value)){
                        // The script result arrives as a string, and "null" means the page
                        // returned nothing. A non-integer such as "320.5" throws and is swallowed,
                        // so orgHeadPicHeight keeps its previous value.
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
        // Network is checked before the model, so an offline user gets the network message even
        // while the article is still loading.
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
        commentInfor= Config.commentInfor;
        // Comment settings are cached in Config, and the request is made only while that cache is
        // empty.
        if (commentInfor==null){
            instance = HttpManager.getInstance();
            instance.asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, getCommentSettingHandler,
                    HttpManager.RequestType.NETWORK_FIRST,Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL);
        } else{
            // A cached setting is pointed at the current article before reuse.
            commentInfor.setArticleModel(articleModel);
            Config.commentInfor = commentInfor;
        }
    }

    private void getCollectInfo() {

        // Live articles, and an article that has not loaded yet, never get a collect state.
        if (articleModel == null || isLiveArticle) return;
        if (AccountUtils.isLogin(this)) {

            CollectService4Network.isArticleCollected(this, articleModel.getId(), new CollectListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Code 1 means collected and 2 means not collected. Any other code, like a
                    // failed request, falls back to the local record of type 4.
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
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While toWeb is set, the WebView handles its own touches. Otherwise the gesture
                // detector decides whether the event is consumed.
                if (toWeb) {
                    return false;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void supportInitCount() {
        Mofang.onEvent(this, "article-click", "页面中部点赞按钮");
    }
    private void gotoReply(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The scheme prefix is dropped so the rest decodes as parameters. The decoded bundle
            // is then reused as the extras for the write screen.
            String param = url.replace("pcautobrowser://reply","");
            Bundle bundle = URLUtils.decodeUrl(param);
            // This is a fresh model carrying only topic data and the page title, separate from the
            // field of the same name.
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
        // Taps within one second of the last handled tap are ignored. An already open share panel
        // also ends the call before the timestamp is updated.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        }
        if (mShareLayout.isOpenShare()) {
            return;
        }

        if (mShareLayout != null) {
            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                @Override
                public void webCardInterface() {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        ToastUtils.show(InformationArticleActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Both checks run when the card callback fires, not when the tap happens.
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
        lastClickTime = System.currentTimeMillis();
    }


    private void gotoShare(String url) {
        if (articleModel == null) return;
        // These static flags are reset so state from an earlier share does not carry into this
        // one.
        MFSnsShare.isHttpImage=false;
        MFSnsShare.imageDownDone=false;
        MFSnsShare mfSnsShare = new MFSnsShareExceptDesc(){
            @Override
            protected void WeiXinClick(int index) {
                // Index 0 shares a mini program. The cover image is saved off the main thread,
                // then miniShare runs back on the UI thread.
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
                    // Clearing the app id and path keeps values from an earlier mini-program share
                    // out of this plain share.
                    contentMessage.setAppId("");//设置跳转小程序的appid
                    contentMessage.setAppPath("");//设置跳转小程序的跳转路径
                    super.WeiXinClick(index);
                }

            }
        };
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        MFSnsShareContent ronghe=new MFSnsShareContent();
        if(!TextUtils.isEmpty(articleModel.getTitle())) {
            // Only the first bracketed tag is removed, so "[试驾]宝马X5" becomes "宝马X5". An empty
            // title leaves tittle at whatever an earlier call set.
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]","");//不显示第一个“[xxx]”
        }
        ronghe.setTitle(tittle);
        String scheme = getResources().getString(R.string.fentara_app_schema);
        // The hidden texts are fields, so without an original URL they keep the values from an
        // earlier share or stay null.
        if (!TextUtils.isEmpty(articleModel.getOrgUrl())) {
            hideContent = articleModel.getOrgUrl() + " " + getString(R.string.fentara_topic) + "，下载地址：" + "http://download.example/mobile/download.html";
            hideContent_card = "「" + tittle + "」" + articleModel.getOrgUrl() + getString(R.string.fentara_card) + "，下载地址：" + "http://download.example/mobile/download.html";
            qqWeibohide = "https://rewrite.example/v3/cms/rewrite?u=" + articleModel.getOrgUrl() + "&w=" + scheme + "://information-article/"+ articleId + " " + getString(R.string.fentara_topic) + "，下载地址：" + "http://download.example/mobile/download.html";
            ronghe.setUrl(articleModel.getOrgUrl());
            mShareLayout.setHideContentCard(hideContent_card);
        }
        // Without a WAP URL the original URL is used, and that one may itself be empty.
        if (!TextUtils.isEmpty(articleModel.getWapUrl())) {
            ronghe.setWapUrl(articleModel.getWapUrl());
        } else {
             ronghe.setWapUrl(articleModel.getOrgUrl());
        }
        // A literal "null" from the server counts as no picture and falls back to the default
        // cover.
        if (!TextUtils.isEmpty(articleModel.getFirstPic()) && !articleModel.getFirstPic().equalsIgnoreCase("null")) {
            ronghe.setImage(articleModel.getFirstPic());
        } else {
            ronghe.setImage("https://img.example/app/84.jpg?20150923");
        }
        ronghe.setContent(tittle);
        ronghe.setHideContent(hideContent);
        ronghe.setQqWeiboHideContent(qqWeibohide);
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
        if (!TextUtils.isEmpty(articleModel.getPreView())) {
            ronghe.setDescription(articleModel.getPreView());
        } else {
            ronghe.setDescription(DEFAULT_DESC_AITICLE);
        }
        // Only the first matching target is used. WeChat (1) shares without presetting the image,
        // while the others hand it to MFSnsShareUtil first. A URL with no known target shares
        // nothing.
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
        Uri mUri = Uri.parse(url);

        if(mUri.getPath()!=null){
            // Every slash is removed, so "/123/" gives serial id "123".
            String serialId = mUri.getPath().replace("/", "");

            if (!TextUtils.isEmpty(serialId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", serialId);
                // The title is passed only when the link points at this article's own serial.
                if (articleModel != null && serialId.equals(articleModel.getSerialId())) {
                    bundle.putString("carSerialTitle", articleModel.getSerialName());
                }
                Mofang.onEvent(this, "article_reads_400", "车系页面");
                IntentUtils.startActivity(this, CarSerialActivity.class, bundle);
            }
        }

    }        

}
