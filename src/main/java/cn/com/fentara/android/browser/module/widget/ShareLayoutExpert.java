/*
 * Share panel for expert articles, built on ShareLayout, that sends a share to a WeChat friend as
 * a mini-program message unless isClickCrad is set. The share object from newMFSnsShare takes the
 * image and path from the hosting ArticleActivity when WeiXinClick fires. It saves the image on a
 * worker thread and posts miniShare to the UI thread to check WeChat, the image and the
 * mini-program fields before sending. Card shares and other targets clear those fields and use the
 * inherited WeChat share. The other overrides forward share events to the code-display and share
 * interfaces and show one card view per load state.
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
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutExpert extends ShareLayout {

    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;
    /**
     * Returned by idenId; empty when the constructor took no id.
     */
    private String id = "";

    public ShareLayoutExpert(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutExpert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareLayoutExpert(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id = id;
    }

    public ShareLayoutExpert(Context context, String id, View view) {
        super(context, view);
        this.id = id;
    }

    /**
     * Also stores link in the inherited mUrl field, which the other constructors leave untouched.
     */
    public ShareLayoutExpert(Context context, String id, View view, String link) {
        super(context, view);
        this.id = id;
        this.mUrl = link;
    }

    @Override
    protected MFSnsShare newMFSnsShare() {
        return new MFSnsShareWeiBo(getShareListener()) {

            @Override
            protected void WeiXinClick(int flag) {
                // Logs every WeChat click under the share_debug tag before a path is chosen.
                Log.i("share_debug", "ShareLayoutVideo_weixinclick");
                // 分享给微信好友且非卡片时走小程序分享
                if (flag == 0 && !ShareLayoutExpert.this.isClickCrad) {
                    // Needs the view's context to be an ArticleActivity; any other context makes
                    // this cast throw ClassCastException.
                    contentMessage.setImage(((ArticleActivity) ShareLayoutExpert.this.getContext()).imageUrl);
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(((ArticleActivity) ShareLayoutExpert.this.getContext()).path);
                    // saveImage finishes on this worker thread before miniShare is posted, so the
                    // thumbnail is decoded only after the save step has run.
                    new Thread() {
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());

                            ShareLayoutExpert.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    if (ShareLayoutExpert.this.isClickCrad) {
                        contentMessage.setImage(((ArticleActivity) ShareLayoutExpert.this.getContext()).cardUrl);
                    } else {
                        contentMessage.setImage(ShareLayoutExpert.this.srcImageUrl);
                    }
                    // Blanks the mini-program id and path so values from an earlier mini-program
                    // click do not carry into this share; a card share uses the activity's card
                    // URL, any other the source image.
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(flag);
                }
            }

            // Stops at the first failed check: WeChat not installed, an HTTP image not yet
            // downloaded, or an empty path or app id; each of the last two shows a toast.
            void miniShare() {
                api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
                api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
                // A URL without a query gains ?appShare=wx and one with a query gains
                // &appShare=wx, so page?id=3 becomes page?id=3&appShare=wx.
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
                // Decodes the file at the cache path and scales it to 500 by 400 for the message
                // thumbnail.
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
                // sendReq returning false is the only case reported to onFailed, and only when a
                // listener is set.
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
        return 4;
    }

    @Override
    protected String idenId() {
        return id;
    }

    /**
     * The inherited step runs first; a non-null bitmap then goes to codeDisplayInterface if one is
     * set.
     */
    @Override
    protected void shareBeforeControl(Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        if (bitmap != null && codeDisplayInterface != null) {
            codeDisplayInterface.displayCode(bitmap);
        }
    }

    /**
     * Forwards to shareInterface after the inherited handling; skipped when no interface is set.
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
        // Only the loading text is visible while the card loads.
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
        // Only the failure text is visible after a failed load.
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
        // Only the card image is visible after a successful load.
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(GONE);
        tv_card_fail.setVisibility(GONE);
        ivCard.setVisibility(VISIBLE);
    }
}
