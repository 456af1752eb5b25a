/*
 * Customizes the shared ShareLayout for a post screen hosted by PostsActivity by replacing the
 * WeChat share action. A WeChat click with id 0, outside card and live mode, becomes a WeChat
 * mini-program share: the activity's HD image is saved on a worker thread, then miniShare runs on
 * the UI thread and sends the message. Other clicks reset the mini-program fields and take the
 * regular share path. The class also forwards code bitmaps and share requests to base-class
 * interfaces and toggles the card loading labels.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutKol extends ShareLayout {
    private LinearLayout ll_card_content;
    private ImageView iv_qrcode;
    private String id="";
    public ShareLayoutKol(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutKol(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id=id;
    }

    public ShareLayoutKol(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ShareLayoutKol(Context context, String urlTime, View contentView) {
        super(context,contentView);
        id=urlTime;
    }
    @Override
    protected String idenId() {
        return id;
    }
    @Override
    protected MFSnsShare newMFSnsShare() {
        // The anonymous subclass keeps the listener from getShareListener and only adds miniShare
        // and replaces WeiXinClick.
        return new MFSnsShareWeiBo(getShareListener()){
            // Runs on the UI thread after the image save. It returns with a toast or a listener
            // callback, without sending, when WeChat is not installed, the image is still
            // downloading ("please wait"), or the app id or path is empty ("failed to get path").
            void miniShare() {
                api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
                api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
                String wapUrl = this.contentMessage.getWapUrl();
                if(!TextUtils.isEmpty(wapUrl)){
                    if(wapUrl.contains("?")){
                        wapUrl += "&appShare=wx";
                    }else{
                        wapUrl += "?appShare=wx";
                    }
                }
                // 判断微信是否安装
                if(!api.isWXAppInstalled()){
                    this.shareListener.onWeiXinNoSupported(context,false);
                    return;
                }
                if(isHttpImage && !imageDownDone){
                    this.showToast("图片尚未下载完成，请稍等");
                    return;
                }
                // 传给微信的消息
                if(TextUtils.isEmpty(contentMessage.getAppPath()) || TextUtils.isEmpty(contentMessage.getAppId())){
                    showToast("获取小程序路径失败");
                    return;
                }
                // Reads the thumbnail from the MFSnsUtil cache path and scales it to 500 by 400;
                // WeiXinClick calls MFSnsUtil.saveImage before posting this method, so that call
                // returns first.
                File file = new File(MFSnsUtil.getCachUrl(this.context));

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.userName = contentMessage.getAppId();      // 填小程序原始id
                miniProgramObj.webpageUrl = wapUrl;
                miniProgramObj.path = contentMessage.getAppPath();            //填小程序页面路径

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                String transaction = this.buildTransaction("miniProgram");
                msg.setThumbImage(BitmapUtil.scaleBitmap(BitmapFactory.decodeFile(file.getPath()), 500, 400));
                msg.title = this.contentMessage.getTitle();
                if(this.contentMessage.getDescription()!=null)
                    msg.description = this.contentMessage.getDescription();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = transaction;
                req.message = msg;
                // Scene 0 is the WeChat SDK's chat-session scene, so the message goes to a chat
                // rather than to Moments.
                req.scene = 0;
                wechatType = 0;
                boolean result = this.api.sendReq(req);
                // A false result from sendReq reports failure with the mf_share_failed key; a true
                // result is not checked any further here.
                if(!result){
                    if(shareListener!=null)
                        shareListener.onFailed(context,"mf_share_failed");
                }
            }
            @Override
            protected void WeiXinClick(int id) {
                // Both branches cast getContext() to PostsActivity, so this layout must live in
                // that activity, or a ClassCastException follows.
                if (id == 0 &&
                        !ShareLayoutKol.this.isClickCrad&&!((PostsActivity)ShareLayoutKol.this.getContext()).isLive()) {
                    // In the mini-program branch, image, app id and page path are filled from the
                    // activity before the save starts.
                    contentMessage.setImage(    ((PostsActivity) ShareLayoutKol.this.getContext()).hdImage);
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(((PostsActivity) ShareLayoutKol.this.getContext()).path);
                    // saveImage does its file work off the UI thread; post queues miniShare back
                    // onto the view's UI thread, which orders the send after the save.
                    new Thread() {
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            ShareLayoutKol.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    // Card clicks share the activity's card image and other clicks share the base
                    // srcImageUrl; clearing app id and path keeps mini-program data out of the
                    // regular share.
                    if(ShareLayoutKol.this.isClickCrad){
                        contentMessage.setImage(    ((PostsActivity) ShareLayoutKol.this.getContext()).cardUrl);
                    }else{
                        contentMessage.setImage(ShareLayoutKol.this.srcImageUrl);
                    }
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(id);
                }
            }
        };
    }

    @Override
    protected void shareBeforeControl(Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        if(bitmap!=null&&codeDisplayInterface!=null){
            codeDisplayInterface.displayCode(bitmap);
        }
    }

    @Override
    protected void shareControl(final String title, Bitmap bitmap, boolean isShortShare) {
        super.shareControl(title, bitmap, isShortShare);
        if (shareInterface != null) {
            shareInterface.openShare(title, bitmap, isShortShare);
        }

    }
    @Override
    protected void loadCardViewBefore() {
        super.loadCardViewBefore();
        // This is the same visibility scheme as the other card states: INVISIBLE keeps space, and
        // the failure label is GONE only before loading.
        ivCard.setVisibility(INVISIBLE);
        tv_card_loading.setVisibility(VISIBLE);
        tv_card_fail.setVisibility(GONE);
    }

    @Override
    protected void loadCardViewFailure() {
        super.loadCardViewFailure();
        tv_card_loading.setVisibility(INVISIBLE);
        tv_card_fail.setVisibility(VISIBLE);
        ivCard.setVisibility(INVISIBLE);
    }

    @Override
    protected void loadCardViewSuccess() {
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(INVISIBLE);
        tv_card_fail.setVisibility(INVISIBLE);
        ivCard.setVisibility(VISIBLE);
    }

    @Override
    protected int code() {
        // Returns 1 while the activity reports live mode, else 2.
        if (((PostsActivity) getContext()).isLive()) {
            return 1;
        }
        return 2;
    }

    @Override
    protected int flagk() {
        return 7;
    }

    @Override
    protected int iden() {
        return 3;
    }
}
