package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface,
        ShareLayout.PicCradInitInterface {



    private boolean canBigPhoto;

    private static HandlerThread mDownLoaderThread;

    private NestedScrollingBaseWebView articleWebView;
    private String webViewUrl;

    private boolean isLoadCommentsInfor;

    private MFSnsShareContent content;
    private BottomSheetDialog pageGuideDialog;
    private BottomSheetDialog menuDialog;
    private ArticleCommentAdapter commentAdapter;
    private String hideContent;
    private String qqWeibohide;

    public ArticleModel articleModel;
    private CommentInfor commentInfor;
    private boolean show;
    private String articleId;
    private ImageView iv_qrcode;
    private String url;
    private String uuid;
    private String pageUrl;
    private int pageNo;
    Drawable drawables;
    private String tittle;
    private int sequence;
    // 默认简介
    private static String DEFAULT_DESC_AITICLE = "这篇文章很好，我强烈推荐给你，点击查看文章。";
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_name;
    private CircularImage iv_icon;
    private ImageView iv_card_image;

    private  String hideContent_card;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Handler toastHandler;

    private ImageView iv_article_iv;

    public void shareWeibonew(String data, String imageUrl) {

        content = new MFSnsShareContentDecoration(InformationArticleActivity.this);
        // Strips the first bracketed tag from the title, e.g. "[评测]新车上市" becomes "新车上市". Only the
        // first pair goes, so "[a]b[c]" becomes "b[c]". When the title is empty, tittle keeps
        // whatever value it had before.
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            //去掉标题里第一个方括号标签
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");

            content.setTitle(tittle);
        }
        String appSchema = getResources().getString(R.string.fentara_app_schema);
        // hideContent and qqWeibohide are only reassigned when an original URL exists. Otherwise
        // they keep their earlier values.
        if (!TextUtils.isEmpty(articleModel.getOrgUrl())) {
            hideContent = getString(R.string.fentara_topic) + articleModel.getOrgUrl() + "，下载地址：http://www1.autosite.example/mobile/download.html";
            qqWeibohide = "https://mrobot.techsite.example/v3/cms/rewrite?u=" + articleModel.getOrgUrl() + "&w=" + appSchema + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.autosite.example/mobile/download.html";
            content.setUrl(articleModel.getOrgUrl());
        }

        if (!TextUtils.isEmpty(articleModel.getWapUrl())) {
            content.setWapUrl(articleModel.getWapUrl());
            hideContent_card = "「" + tittle + "」 " + articleModel.getWapUrl() + getString(R.string.fentara_card) + "，下载地址：http://www1.autosite.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        } else {
            // With no wap URL, the original URL is used for the wap link as well.
            content.setWapUrl(articleModel.getOrgUrl());
        }
        // A literal "null" string is treated the same as a missing picture, so the default share
        // image is used.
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
        // This runs before imageUrl can replace the image, so the source image stays the article
        // picture and not the card file.
        mShareLayout.setSrcImageUrl(content.getImage());
        // These are static flags shared by every share. They are reset here before a new image is
        // set.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }
        // A non-empty imageUrl is a local file path. It replaces the image and is also attached as
        // the share file.
        if (!TextUtils.isEmpty(imageUrl)) {
            content.setImage(imageUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            content.setShareImgFile(new File(imageUrl));
        }
        lisenter = new MFSnsShareAdapterListener("文章页-分享页面", articleModel.getWapUrl()) {

            @Override
            public void onSucceeded(Context arg0) {
                if (AccountUtils.isLogin(arg0)) {
                    // Task 164 is only reported for logged-in users.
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
                // The toast shows only when arg1 is false.
                if (!arg1) {
                    Toast.makeText(arg0, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }
        };

    }
    MFSnsShareListener lisenter;

    private CornerImageView userImg;
    private TextView iv_editer_tag;
    private boolean isFromInfoCenterReply = false; // 如果是从消息中心回复进来的
    private int commentVoteId;
    private boolean live;
    private String commentType;
    private boolean isAddMore;//是否是上拉继续加载

    protected Drawable drawable;
    private BroadcastReceiver caiDan;


    protected Handler mDownloadHandler;
    private boolean pullToRefreshEnable;
    private RequestCallBackHandler getCommentHandler;
    private VideoWebChromeClient webChromeClient;

    @Override
    protected void onResume() {
        super.onResume();
        live = true;
        // The handler is created once and reused on later resumes. mDownLoaderThread must already
        // be started, or getLooper has no looper to give.
        if (mDownloadHandler == null) {
            mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
        }
        // The receiver is registered on every resume and unregistered in onDestroy.
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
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


        // The flag flips to true once, on the first resume that has a model, and stays true after
        // that.
        if (articleModel != null && !isLoadCommentsInfor) {
            isLoadCommentsInfor = true;
        }
        //统计浏览量
        Mofang.onExtEvent(this, 10622, "page", webViewUrl, 0, new String[]{uuid}, null, null);

        //加载登录用户头像
        if (AccountUtils.isLogin(this)) {
            String userIconUrl = SettingSaveUtil.getUserAvatarUrl(this);
            // With no saved avatar, the account photo URL gets a millisecond timestamp query, so
            // each resume asks for a new copy.
            ImageLoader.load(TextUtils.isEmpty(userIconUrl) ? AccountUtils.getLoginAccount(this).getPhotoUrl() + "?" + System.currentTimeMillis() : userIconUrl, userImg, R.drawable.user_header, R.drawable.user_header, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A share result can come back as a new intent, so it is handed to the same listener as
        // onActivityResult uses.
        MFSnsUtil.doResultIntent(InformationArticleActivity.this, intent, lisenter);
    }

    @Override
    public void onNightModeChange() {
        super.onNightModeChange();
    }

    @Override
    public void onBackPressed() {
        // Dialogs are dismissed without consuming the back press. Only full-screen video turns the
        // press into leaving full screen.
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
            articleWebView.onPause();
        }
        Mofang.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login marker is accepted in place of request code 200. It is reset to 0 straight
        // after, so it applies to one result only.
        if ((requestCode == 200 || Env.LOGIN_51200 == 10) && resultCode == Activity.RESULT_OK) {
            articleWebView.excuJs(data);
        }
        Env.LOGIN_51200 = 0;
        // Request 5 with result 1 shows the posted card text. Comments then reload from page one,
        // but only when the total is non-null and not "0".
        if (requestCode == 5 && resultCode == 1) {
            showCardInText(card_text_post);
            if (articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {

                getData(false);
            }
        }
        // The result is then forwarded to every share component in turn, whatever the request
        // code.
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

            articleWebView.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {

        if (articleWebView != null) {
            // Loading a blank page before super.onDestroy stops the article's scripts and media
            // while the view still exists.
            articleWebView.loadUrl("about:blank");
        }
        super.onDestroy();

        if (drawable != null) {
            drawable.setCallback(null);
            drawable = null;
        }
        // mLocalBroadcastManager must be non-null here. It is cleared afterwards, so this runs
        // once.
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
        // This is an exact package-name match. GET_UNINSTALLED_PACKAGES also lists packages
        // removed with their data kept.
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
        return pullToRefreshEnable;
    }


    /**
     * notify=false restarts at page 1. true asks for the next page, e.g. a refresh and then two
     * pull-ups request pages 1, 2 and 3. isAddMore records which case the callback is handling.
     */
    private void getData(boolean notify) {
        isAddMore = notify;
        if (!notify) {
            pageNo = 1;
        } else {
            pageNo ++  ;
        }
        // Pages hold 20 comments. sequence is sent as the reverse parameter.
        pageUrl = UrlBuilder.url(url)
                .param("topicId", articleModel.getTopicId())
                .param("articleId", articleId)
                .param("commentType", commentType)
                .param("voteId", commentVoteId)
                .param("pageNo", pageNo)
                .param("pageSize", 20)
                .param("reverse", sequence)
                .build();
        // The page URL doubles as the request key, so each page is keyed on its own.
        HttpManager.getInstance().asyncRequest(pageUrl, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, pageUrl);
    }

    /**
     * The handler is bound to the calling thread's looper. Each call schedules one
     * scrollCommentToast run after 3000 ms.
     */
    private void startToastPlay(){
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
        // Returns false with a toast when comment info is missing, or when the forbid-time flag is
        // "1". getInForbidTime must not return null.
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
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", comment.getId());
        params.put("sp", "1");
        HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // An empty body is passed on as null.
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
                        } catch (JSONException je) {
                            ToastUtils.show(InformationArticleActivity.this, "提交错误，请重新提交！", Toast.LENGTH_SHORT);
                            je.printStackTrace();
                        }
                        if (jsonObj != null) {
                            String status = jsonObj.optString("status");
                            // Status "0" marks the comment supported and adds one to its count.
                            // "-1" only marks it, with no increment. Any other status changes
                            // nothing.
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

        // The share content has to be built before the layout opens, since openShareLayout
        // receives content and lisenter.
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
        // The card view is inflated on each call and added to the source layout. The fields below
        // always point at the newest one.
        cardView = View.inflate(mContext, R.layout.share_card_article, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
        tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
        tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
        // The cast is to CornerImageView, though the field is typed as ImageView.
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
            // optString gives "" for missing keys. Any exception, such as the meta value not being
            // a JSONObject, is only printed, and the card is left as it was.
            JSONObject picShareDic = (JSONObject) meta.get("picShareDic");
            // A new PicShareDic replaces the old one even when the meta has no picShareDic entry.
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

            // Empty fields leave the view's current text unchanged rather than clearing it.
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
            if(!TextUtils.isEmpty(tag)){

                // Only the tags "原创" and "首发" set an image. Other tags leave the current image in
                // place.
                if(tag.equals("原创")){

                    iv_article_iv.setImageResource(R.drawable.original_tag);
                }else if(tag.equals("首发")){
                    iv_article_iv.setImageResource(R.drawable.all_net_first);
                }
            }

            // The editor tag is made visible here but never hidden again.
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
        if (iv_card_in != null && bitmap != null) {
            iv_card_in.setImageBitmap(bitmap);
            // The card-in image is shown right away and hidden 4000 ms later.
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }
    }


    // 设置二维码图片
    @Override
    public void displayCode(Bitmap qrCode) {
        if (qrCode != null && iv_qrcode != null) {
            drawables = new BitmapDrawable(qrCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iv_qrcode.setImageDrawable(drawables);
            } else {
                iv_qrcode.setImageDrawable(drawables);
            }
            // FIT_XY stretches the QR bitmap to fill the view's bounds.
            iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    // 生成卡片
    @Override
    protected void makeCard() {
        // The base card setup runs before the layout builds the card.
        super.makeCard();
        if (mShareLayout != null) {
            mShareLayout.makeCrad(InformationArticleActivity.this, null);
        }

    }
}
