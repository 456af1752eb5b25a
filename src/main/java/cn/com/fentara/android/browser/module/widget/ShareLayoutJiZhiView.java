/*
 * Builds the share panel for a screen hosted by JiZhiShareActivity, on top of ShareLayoutByJs, and
 * replaces only the WeChat click of its share object. idenId, iden, flag and code supply the base
 * class with its identifiers. A WeChat click either sends a mini-program card or falls back to the
 * base WeChat share. The mini-program route caches the image on a worker thread and then posts
 * miniShare back to the view's thread. The loadCardView hooks switch card, loading and failure
 * views using INVISIBLE, which keeps their layout space.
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
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayoutByJs;
import cn.com.fentara.android.browser.module.home.JiZhiShareActivity;
import cn.com.fentara.android.browser.utils.BitmapUtil;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Description：极智分享类
 */
public class ShareLayoutJiZhiView extends ShareLayoutByJs {

    /**
     * Returned by idenId; it stays empty for the constructors that take no id.
     */
    private String id = "";
    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;

    /**
     * Keeps url as the id, so idenId returns that url.
     */
    public ShareLayoutJiZhiView(Context context, String url, View sourceView) {
        super(context, sourceView);
        id = url;
    }

    /**
     * Like the three-argument constructor, and it also sets the inherited mUrl field.
     */
    public ShareLayoutJiZhiView(Context context, String url, View sourceView, String mUrl) {
        super(context, sourceView);
        id = url;
        this.mUrl = mUrl;
    }

    /**
     * attrs is dropped; only the context goes to the base class.
     */
    public ShareLayoutJiZhiView(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id = id;
    }


    @Override
    protected int iden() {
        return 5;
    }

    /**
     * This override has no counterpart in the ShareLayout-based panel, because it comes from
     * ShareLayoutByJs.
     */
    @Override
    protected int flag() {
        return 6;
    }

    @Override
    protected int code() {
        return 2;
    }

    @Override
    protected String idenId() {
        return id;
    }

    /**
     * id stays empty with this constructor, so idenId gives an empty string.
     */
    public ShareLayoutJiZhiView(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutJiZhiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The anonymous MFSnsShareWeiBo overrides only WeiXinClick and adds miniShare; other targets
     * are unchanged.
     */
    @Override
    protected MFSnsShare newMFSnsShare() {
        MFSnsShare mfShare = new MFSnsShareWeiBo(getShareListener()) {
            @Override
            protected void WeiXinClick(int resType) {
                Log.i("cww", "ShareLayoutExpertVideo_weixinclick");
                // Only resType 0 without a chosen card goes to the mini-program route; everything
                // else uses the base WeChat share.
                if (resType == 0 && !isClickCrad) {
                    // The HD image and the page path are read from the activity's article model,
                    // so the view's context must be a JiZhiShareActivity.
                    contentMessage.setImage(((JiZhiShareActivity) ShareLayoutJiZhiView.this.getContext()).getArticleModel().getHdImage());
                    contentMessage.setAppId("gh_86c56cc78745");//原始Id
                    contentMessage.setAppPath(((JiZhiShareActivity) ShareLayoutJiZhiView.this.getContext()).getArticleModel().getPath());
                    // The image is saved on a background thread. miniShare is posted afterwards
                    // because it reads the cached file at MFSnsUtil.getCachUrl, which has to exist
                    // by then.
                    new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            post(new Runnable() {
                                public void run() {
                                    miniShare();
                                }

                                ;
                            });
                        }

                        ;
                    }.start();

                } else {
                    // With a card chosen, the activity's cardUrl image is shared; otherwise
                    // srcImageUrl is shared.
                    if (isClickCrad) {
                        contentMessage.setImage(((JiZhiShareActivity) ShareLayoutJiZhiView.this.getContext()).cardUrl);
                    } else {
                        contentMessage.setImage(srcImageUrl);
                    }

                    /**
                     * 微信
                     */
                    contentMessage.setAppId("");//原始Id
                    // Clearing the app id and path keeps mini-program values left in the shared
                    // contentMessage from an earlier click out of the plain share.
                    contentMessage.setAppPath("");
                    super.WeiXinClick(resType);
                }
            }

            // Sends a mini-program message to a chat session. It is reached only through post,
            // after the image has been cached.
            void miniShare() {
                api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
                api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
                String url = contentMessage.getWapUrl();
                // Adds the appShare marker with the right separator. For example, "p" becomes
                // "p?appShare=wx" and "p?x=2" becomes "p?x=2&appShare=wx". An empty or null url is
                // not changed.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        url += "&appShare=wx";
                    } else {
                        url += "?appShare=wx";
                    }
                }
                if (!api.isWXAppInstalled()) {
                    shareListener.onWeiXinNoSupported(context, false);
                } else {
                    // Returns with a toast while a remote image has not finished downloading;
                    // nothing here schedules another attempt.
                    if (isHttpImage && !imageDownDone) {
                        showToast("图片尚未下载完成，请稍等");
                        return;
                    }

                    // Both the app id and the page path must be non-empty; otherwise a toast is
                    // shown and nothing is sent.
                    if (TextUtils.isEmpty(contentMessage.getAppPath()) || TextUtils.isEmpty(contentMessage.getAppId())) {
                        showToast("获取小程序路径失败");
                        return;
                    }

                    File file = new File(MFSnsUtil.getCachUrl(context));

                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.userName = contentMessage.getAppId();     // 小程序原始ID
                    // Uses the tagged url built above.
                    miniProgramObj.webpageUrl = url;     // 兼容低版本的网页链接
                    miniProgramObj.path = contentMessage.getAppPath();            //小程序页面路径

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                    String transaction = buildTransaction("miniProgram");
                    // Decodes the cached image and hands it to BitmapUtil.scaleBitmap with 500 and
                    // 400 to get the thumbnail.
                    Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
                    Bitmap thumbBmp = BitmapUtil.scaleBitmap(bmp, 500, 400);
                    msg.setThumbImage(thumbBmp);
                    msg.title = contentMessage.getTitle();
                    // A null description is skipped; the title is always assigned.
                    if (contentMessage.getDescription() != null) {
                        msg.description = contentMessage.getDescription();
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = transaction;
                    req.message = msg;

                    req.scene = SendMessageToWX.Req.WXSceneSession;  //目前支持会话
                    wechatType = 0;
                    boolean result = api.sendReq(req);

                    // A false result from sendReq becomes an onFailed call, but only if a listener
                    // exists.
                    if (!result) {
                        if (shareListener != null) {
                            shareListener.onFailed(context, "mf_share_failed");
                        }
                    }
                }
            }
        };

        return mfShare;
    }


    /**
     * Runs the base handling, then shows a non-null bitmap through codeDisplayInterface when one
     * is set.
     */
    @Override
    protected void shareBeforeControl(Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        if (bitmap != null && codeDisplayInterface != null) {
            codeDisplayInterface.displayCode(bitmap);
        }
    }

    /**
     * After the base class runs, the url, bitmap and video flag are forwarded to shareInterface if
     * it is set.
     */
    @Override
    protected void shareControl(String wapUrl, Bitmap bp, boolean isVideo) {
        super.shareControl(wapUrl, bp, isVideo);
        if (shareInterface != null) {
            shareInterface.openShare(wapUrl, bp, isVideo);
        }
    }

    /**
     * Loading state: the card is hidden but keeps its space, the loading text shows, and the
     * failure text is removed with GONE.
     */
    @Override
    protected void loadCardViewBefore() {
        super.loadCardViewBefore();
        ivCard.setVisibility(View.INVISIBLE);
        tv_card_loading.setVisibility(View.VISIBLE);
        tv_card_fail.setVisibility(View.GONE);

    }

    /**
     * Failure state: only the failure text is visible; the other views keep their space.
     */
    @Override
    protected void loadCardViewFailure() {
        super.loadCardViewFailure();

        tv_card_loading.setVisibility(View.INVISIBLE);
        tv_card_fail.setVisibility(View.VISIBLE);

        ivCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Success state: only the card image is visible.
     */
    @Override
    protected void loadCardViewSuccess() {
        super.loadCardViewSuccess();

        tv_card_loading.setVisibility(View.INVISIBLE);
        tv_card_fail.setVisibility(View.INVISIBLE);

        ivCard.setVisibility(View.VISIBLE);
    }

}
