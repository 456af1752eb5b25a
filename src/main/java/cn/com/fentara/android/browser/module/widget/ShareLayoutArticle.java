/*
 * Share panel for an article, built on ShareLayout, that turns a share to a WeChat friend into a
 * mini-program message unless isClickCrad is set. newMFSnsShare supplies a share object whose
 * WeiXinClick takes the image and mini-program path from the hosting InformationArticleActivity.
 * It saves that image on a worker thread, then posts miniShare back to the UI thread to build and
 * send the request. Other targets and the card case clear the mini-program fields and use the
 * inherited WeChat share. The remaining overrides forward share events to the code-display and
 * share interfaces and switch which card view is visible.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.BitmapUtil;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutArticle extends ShareLayout {

    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;
    /**
     * Returned by idenId; stays empty for the constructors that take no id.
     */
    private String id = "";

    public ShareLayoutArticle(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutArticle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareLayoutArticle(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id = id;
    }

    public ShareLayoutArticle(Context context, String id, View view) {
        super(context, view);
        this.id = id;
    }

    @Override
    protected MFSnsShare newMFSnsShare() {
        // The returned object reads this layout's isClickCrad and srcImageUrl and its host
        // activity at click time, not when it is created.
        return new MFSnsShareWeiBo(getShareListener()) {

            @Override
            protected void WeiXinClick(int flag) {
                // 分享给微信好友且非卡片时走小程序分享
                if (flag == 0 && !ShareLayoutArticle.this.isClickCrad) {
                    // Casts the view's context to InformationArticleActivity, so this branch needs
                    // that activity as the context or a ClassCastException is thrown.
                    contentMessage.setImage(((InformationArticleActivity) ShareLayoutArticle.this.getContext()).articleModel.getHdImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(((InformationArticleActivity) ShareLayoutArticle.this.getContext()).articleModel.getPath());
                    // miniShare is posted only after saveImage returns, so whatever it writes is
                    // done before miniShare decodes the thumbnail from the cache path.
                    new Thread() {
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());

                            // View.post runs miniShare on the UI thread, where its toasts and
                            // listener calls are made.
                            ShareLayoutArticle.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    if (ShareLayoutArticle.this.isClickCrad) {
                        contentMessage.setImage(((InformationArticleActivity) ShareLayoutArticle.this.getContext()).cardUrl);
                    } else {
                        contentMessage.setImage(ShareLayoutArticle.this.srcImageUrl);
                    }
                    // Clears the fields the mini-program branch sets, so they do not carry into
                    // this share; a card share takes the activity's card URL, any other the
                    // layout's source image.
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(flag);
                }
            }

            // Each check ends the share on failure, in order: WeChat not installed, an HTTP image
            // still downloading, then an empty path or app id. onFailed is reported only when
            // sendReq returns false.
            void miniShare() {
                api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
                api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
                // Adds appShare=wx with the right separator: page becomes page?appShare=wx,
                // page?id=3 becomes page?id=3&appShare=wx; an empty or null URL is left as is.
                String wapUrl = contentMessage.getWapUrl();
                if (!TextUtils.isEmpty(wapUrl)) {
                    if (wapUrl.contains("?")) {
                        wapUrl = wapUrl + "&appShare=wx";
                    } else {
                        wapUrl = wapUrl + "?appShare=wx";
                    }
                }
                if (!api.isWXAppInstalled()) {
                    shareListener.onWeiXinNoSupported(context, false);
                    return;
                }
                if (isHttpImage && !imageDownDone) {
                    showToast("图片尚未下载完成，请稍等");
                    return;
                }
                String path = contentMessage.getAppPath();
                String userName = contentMessage.getAppId();
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(userName)) {
                    showToast("获取小程序路径失败");
                    return;
                }
                File file = new File(MFSnsUtil.getCachUrl(context));
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.userName = userName;        // 小程序原始id
                miniProgramObj.webpageUrl = wapUrl;
                miniProgramObj.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                String transaction = buildTransaction("miniProgram");
                // The thumbnail decoded from the cache path is scaled by BitmapUtil to 500 by 400
                // before it is attached.
                Bitmap thumbBmp = BitmapFactory.decodeFile(file.getPath());
                thumbBmp = BitmapUtil.scaleBitmap(thumbBmp, 500, 400);
                msg.setThumbImage(thumbBmp);
                msg.title = contentMessage.getTitle();
                if (contentMessage.getDescription() != null) {
                    msg.description = contentMessage.getDescription();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = transaction;
                req.message = msg;
                req.scene = 0;// 发送到微信会话
                wechatType = 0;
                if (!api.sendReq(req)) {
                    if (shareListener != null) {
                        shareListener.onFailed(context, "mf_share_failed");
                    }
                }
            }
        };
    }

    @Override
    protected int code() {
        return 2;
    }

    @Override
    protected int iden() {
        return 1;
    }

    @Override
    protected int flagk() {
        return 5;
    }

    @Override
    protected String idenId() {
        return id;
    }

    /**
     * Runs the inherited step first, then passes a non-null bitmap to codeDisplayInterface when
     * one is set.
     */
    @Override
    protected void shareBeforeControl(Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        if (bitmap != null && codeDisplayInterface != null) {
            codeDisplayInterface.displayCode(bitmap);
        }
    }

    /**
     * After the inherited handling, forwards the share to shareInterface; nothing is forwarded
     * when it is null.
     */
    @Override
    protected void shareControl(String id, Bitmap bitmap, boolean isCard) {
        super.shareControl(id, bitmap, isCard);
        if (shareInterface != null) {
            shareInterface.openShare(id, bitmap, isCard);
        }
    }

    /**
     * card Load中的处理
     */
    @Override
    protected void loadCardViewBefore() {
        // While the card loads, only the loading text of the three card views is visible.
        super.loadCardViewBefore();
        ivCard.setVisibility(GONE);
        tv_card_loading.setVisibility(VISIBLE);
        tv_card_fail.setVisibility(GONE);
    }

    /**
     * card Load失败Failure的处理
     */
    @Override
    protected void loadCardViewFailure() {
        // On failure only the failure text is shown.
        super.loadCardViewFailure();
        tv_card_loading.setVisibility(GONE);
        tv_card_fail.setVisibility(VISIBLE);
        ivCard.setVisibility(GONE);
    }

    /**
     * card Load成功Success的处理
     */
    @Override
    protected void loadCardViewSuccess() {
        // On success only the card image is shown.
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(GONE);
        tv_card_fail.setVisibility(GONE);
        ivCard.setVisibility(VISIBLE);
    }
}
