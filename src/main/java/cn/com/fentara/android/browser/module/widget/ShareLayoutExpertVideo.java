/*
 * Adds a share panel for the expert-video screen, built on ShareLayout. Its WeChat handler has two
 * paths. With flag 0 and no card chosen, it takes the image and mini-program path from the hosting
 * ExpertVideoActivity's article model. It saves that image on a background thread, then posts back
 * to the view to send a mini-program message to a WeChat chat. Any other WeChat choice clears the
 * mini-program fields and hands off to the superclass share with either the card image or the
 * source image. The remaining overrides forward bitmaps to optional callbacks, switch the card's
 * loading, failure and loaded views, and return fixed identifiers.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.utils.BitmapUtil;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutExpertVideo extends ShareLayout {


    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;


    /**
     * Identifier returned by idenId; it stays empty when a constructor without an id is used.
     */
    private String id = "";

    public ShareLayoutExpertVideo(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutExpertVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareLayoutExpertVideo(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id = id;
    }

    public ShareLayoutExpertVideo(Context context, String id, View parentView) {
        super(context, parentView);
        this.id = id;
    }


    /**
     * Same as the three-argument form, but it also replaces the inherited mUrl with siteurl.
     */
    public ShareLayoutExpertVideo(Context context, String id, View parentView, String siteurl) {
        super(context, parentView);
        this.id = id;
        this.mUrl = siteurl;
    }




    @Override
    protected MFSnsShare newMFSnsShare() {
        // Wraps the share listener in a handler whose WeChat click can send a mini program instead
        // of the standard share.
        return new MFSnsShareWeiBo(getShareListener()) {

            @Override
            protected void WeiXinClick(int flag) {
                Log.i("ShareDebug","ShareLayoutExpertVideo_weixinclick");
                // The mini-program path runs only for flag 0 when the card is not chosen.
                // getContext() must be an ExpertVideoActivity, or the casts throw
                // ClassCastException.
                if (!ShareLayoutExpertVideo.this.isClickCrad && flag == 0) {
                    //分享小程序缓存图片到sd卡
                    contentMessage.setImage(((ExpertVideoActivity)ShareLayoutExpertVideo.this.getContext()).getArticleModel().getHdImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");//appid
                    contentMessage.setAppPath(((ExpertVideoActivity)ShareLayoutExpertVideo.this.getContext()).getArticleModel().getPath());

                    // Saving the image runs off the UI thread. miniShare is posted back through
                    // View.post only after saveImage returns, so the cached file it decodes is
                    // written before it is read.
                    new Thread(){
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            ShareLayoutExpertVideo.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    // The card image wins when the card was chosen; otherwise srcImageUrl is used.
                    // App id and path are blanked because contentMessage keeps the values an
                    // earlier flag-0 click set.
                    if (ShareLayoutExpertVideo.this.isClickCrad) {
                        contentMessage.setImage(((ExpertVideoActivity)ShareLayoutExpertVideo.this.getContext()).cardUrl);
                    } else {
                        contentMessage.setImage(ShareLayoutExpertVideo.this.srcImageUrl);
                    }
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(flag);
                }
            }

            // Runs on the UI thread after the cover image is saved. It checks WeChat and the
            // download state, then builds and sends a single mini-program request.
            void miniShare() {
                // A new IWXAPI is created and registered with the configured app id on every call,
                // before any check or send uses it.
                api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true); // 通过WXAPIFactory工厂，获取IWXAPI的实例
                api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
                String url = contentMessage.getWapUrl();
                // Tags the page link with appShare=wx and picks the separator by whether a query
                // already exists: /v/12 becomes /v/12?appShare=wx, and /v?id=12 becomes
                // /v?id=12&appShare=wx. A null or empty url is left as it is.
                if (TextUtils.isEmpty(url) == false) {
                    if (url.contains("?")) {
                        url += "&appShare=" + "wx";
                    } else {
                        url += "?appShare=" + "wx";
                    }
                }
                if (!api.isWXAppInstalled()) {
                    shareListener.onWeiXinNoSupported(context, false);
                } else {
                    // While an http image is still downloading, a toast asks the user to wait and
                    // nothing is sent.
                    if (isHttpImage && !imageDownDone) {
                        showToast("图片尚未下载完成，请稍等");
                    } else {

                        //分享小程序
                        if (TextUtils.isEmpty(contentMessage.getAppPath()) == false && TextUtils.isEmpty(contentMessage.getAppId()) == false) {

                            // Reached only when both app id and path are non-empty; otherwise a
                            // toast reports that the path could not be got. The cover is the file
                            // at MFSnsUtil.getCachUrl, which is decoded and passed to
                            // BitmapUtil.scaleBitmap with 500 and 400.
                            File file = new File(MFSnsUtil.getCachUrl(context));
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.userName = contentMessage.getAppId();     // 小程序原始id
                            miniProgramObj.webpageUrl = url;
                            miniProgramObj.path = contentMessage.getAppPath();            //小程序页面路径


                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            String transaction = buildTransaction("miniProgram");

                            //小程序消息封面图片
                            msg.setThumbImage(BitmapUtil.scaleBitmap(BitmapFactory.decodeFile(file.getPath()), 500, 400));
                            msg.title = contentMessage.getTitle();
                            if (contentMessage.getDescription() != null) {
                                msg.description = contentMessage.getDescription();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = transaction;
                            req.message = msg;
                            // The request always targets WXSceneSession, whatever share was
                            // tapped.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wechatType = 0;
                            // A false return from sendReq is reported as onFailed with the key
                            // mf_share_failed, but only when a listener is set.
                            if (!api.sendReq(req)) {
                                if (shareListener != null) {
                                    shareListener.onFailed(context, "mf_share_failed");
                                }
                            }
                        } else {
                            showToast("获取小程序路径失败");
                        }
                    }
                }
            }

        };
    }


    @Override
    protected  String  idenId(){
        return  id;
    }

    @Override
    protected void shareBeforeControl(Bitmap codeBitmap) {
        super.shareBeforeControl(codeBitmap);
        // After the base handling, a non-null code bitmap goes to codeDisplayInterface. A null
        // bitmap or a missing interface skips this step.
        if (codeBitmap != null && codeDisplayInterface != null){
            codeDisplayInterface.displayCode(codeBitmap);
        }
    }


    @Override
    protected void shareControl(String baseCuid, Bitmap bitmap, boolean isVideo) {
        super.shareControl(baseCuid, bitmap, isVideo);
        // The base share runs first; then shareInterface, if set, gets the same three arguments.
        if (shareInterface != null) {
            shareInterface.openShare(baseCuid, bitmap, isVideo);
        }
    }



    @Override
    protected void loadCardViewBefore() {
        super.loadCardViewBefore();
        // INVISIBLE rather than GONE keeps the card's space, so the panel doesn't change size
        // while the loading text shows.
        ivCard.setVisibility(View.INVISIBLE);
        tv_card_loading.setVisibility(View.VISIBLE);
        tv_card_fail.setVisibility(View.GONE);
    }

    @Override
    protected void loadCardViewFailure() {
        super.loadCardViewFailure();

        tv_card_loading.setVisibility(View.INVISIBLE);
        tv_card_fail.setVisibility(View.VISIBLE);
        // The card image stays INVISIBLE, not GONE, so the failure text appears in the same layout
        // the card took.
        ivCard.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void loadCardViewSuccess() {
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(View.INVISIBLE);
        tv_card_fail.setVisibility(View.INVISIBLE);
        ivCard.setVisibility(View.VISIBLE);
    }



    /**
     * Fixed identifier for this panel; the sibling layouts return 6 and 2 here, and code() returns
     * 2 for all three.
     */
    @Override
    protected int iden() {
        return 5;
    }

    @Override
    protected int code() {
        return 2;
    }


}
