/*
 * Shares the current content to QQ Zone and to WeChat as a mini-program card. Everything is read
 * from the inherited contentMessage, and results go to the inherited shareListener when it is set.
 * Each path first tags its outgoing links with an appShare query parameter that names the target,
 * appending it with "&" when the link already holds a "?" and with "?" otherwise. The Qzone
 * request carries a title, a tagged target URL and, when present, one tagged remote image, with no
 * description. Both miniShare overloads build the same chat card and differ only in where the
 * thumbnail comes from.
 */
package cn.com.fentara.android.common.mofang;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;

/**
 * QQ分享不设摘要
 */

public class MFSnsShareExceptDesc extends MFSnsShare {
    @Override
    protected void shareToQzone() {
        // A new Tencent instance is created on every call and kept in the inherited mTencent, so
        // nothing from an earlier share is reused.
        mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context);
        String targetUrl = contentMessage.getUrl();
        String imgUrl = contentMessage.getImage();
        String wap_Url = contentMessage.getWapUrl();
        // Sharing stops only when both the image and the wap URL are empty, so a message carrying
        // just a target URL is still refused here.
        if (imgUrl == null || imgUrl.length() <= 0) {
            if (wap_Url == null || wap_Url.length() <= 0) {
                showToast("qq空间暂不支持纯文本格式");
                return;
            }
        }
        if (!(imgUrl == null || imgUrl.length() <= 0)) {
            if (!imgUrl.startsWith("http")) {
                showToast("qq空间暂不支持本地图片分享");
                return;
            } else {
                if ((contentMessage.getImage()).contains("?"))
                    imgUrl = imgUrl + "&appShare=qqzone";
                else
                    imgUrl = imgUrl + "?appShare=qqzone";
            }
        }
        if (!TextUtils.isEmpty(wap_Url)) {
            if (wap_Url.contains("?"))
                wap_Url = wap_Url + "&appShare=qqzone";
            else
                wap_Url = wap_Url + "?appShare=qqzone";
        }
        // An empty or null target URL is left as it is and goes into the bundle unchanged.
        if (!TextUtils.isEmpty(targetUrl)) {
            if (targetUrl.contains("?"))
                targetUrl = targetUrl + "&appShare=qqzone";
            else
                targetUrl = targetUrl + "?appShare=qqzone";
        }
        final Bundle params = new Bundle();
        // req_type starts at 1 for the image case and is overwritten with 0 below when there is no
        // image, so its final value depends only on whether imgUrl is non-empty.
        params.putInt("req_type", 1);
        params.putString("title", contentMessage.getTitle());
        if (contentMessage.getDescription() != null) {
            contentMessage.getDescription().equals("");
        }
        params.putString("targetUrl", targetUrl);
        if (imgUrl != null && !imgUrl.equals("")) {
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(imgUrl);
            params.putStringArrayList("imageUrl", imageUrls);
        } else
            params.putInt("req_type", 0);
        // The context is cast to Activity, so this path needs an Activity context and throws
        // ClassCastException otherwise. Cancel and error both go to onFailed with different keys,
        // and completion fires the Qzone callback before the generic one.
        mTencent.shareToQzone((Activity) context, params, new IUiListener() {

            @Override
            public void onCancel() {
                if (shareListener != null) {
                    shareListener.onFailed(context, "mf_share_cancel");
                }
            }

            @Override
            public void onError(UiError e) {
                if (shareListener != null) {
                    shareListener.onFailed(context, "mf_share_failed");
                }
            }

            @Override
            public void onComplete(Object arg0) {
                if (shareListener != null) {
                    shareListener.onTencentQzoneSucceeded(context);
                    shareListener.onSucceeded(context);
                }
            }

        });
    }

    public void miniShare() {
        // The WeChat API object is created and registered on every call, replacing the inherited
        // api field.
        api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
        String wap_Url = contentMessage.getWapUrl();
        if (!TextUtils.isEmpty(wap_Url)) {
            if (wap_Url.contains("?"))
                wap_Url = wap_Url + "&appShare=wx";
            else
                wap_Url = wap_Url + "?appShare=wx";
        }
        // The checks run in order: WeChat not installed, then a remote content image whose
        // download has not finished (the user is asked to wait), then a missing app path or app
        // id. Any of these stops before a request is built.
        if (!api.isWXAppInstalled()) {
            shareListener.onWeiXinNoSupported(context, false);
        } else if (isHttpImage && !imageDownDone) {
            showToast("图片尚未下载完成，请稍等");
        } else {
            if (TextUtils.isEmpty(contentMessage.getAppPath()) || TextUtils.isEmpty(contentMessage.getAppId())) {
                showToast("获取小程序路径失败");
                return;
            }
            // The thumbnail is decoded from the share cache file at the path MFSnsUtil.getCachUrl
            // returns, so the cached image has to be written there first.
            String path = MFSnsUtil.getCachUrl(context);
            File fp = new File(path);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.userName = contentMessage.getAppId();     // 小程序原始id
            miniProgramObj.webpageUrl = wap_Url;            // 兼容低版本的网页链接
            miniProgramObj.path = contentMessage.getAppPath();//小程序页面路径
            WXMediaMessage mediamsg = new WXMediaMessage(miniProgramObj);
            String transaction = buildTransaction("miniProgram");
            // extractThumbnail scales and center-crops the decoded bitmap to exactly 500 by 400
            // pixels before it goes on the card.
            mediamsg.setThumbImage(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(fp.getPath()), 500, 400));
            mediamsg.title = contentMessage.getTitle();
            if (contentMessage.getDescription() != null)
                mediamsg.description = contentMessage.getDescription();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = mediamsg;
            // WXSceneSession addresses a single chat rather than the moments timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wechatType = 0;
            // Only a false return from sendReq is reported here, as mf_share_failed; a true return
            // triggers no callback in this method.
            if (!api.sendReq(req)) {
                if (shareListener != null) {
                    shareListener.onFailed(context, "mf_share_failed");
                }
            }
        }
    }

    /**
     * Same mini-program card as miniShare(), but the thumbnail comes from the given file (for
     * example a cover the caller has already downloaded) instead of the share cache file. A
     * missing file falls back to miniShare().
     */
    public void miniShare(File thumbFile) {
        if (thumbFile == null || !thumbFile.exists()) {
            miniShare();
            return;
        }
        api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
        String wap_Url = contentMessage.getWapUrl();
        if (!TextUtils.isEmpty(wap_Url)) {
            if (wap_Url.contains("?"))
                wap_Url = wap_Url + "&appShare=wx";
            else
                wap_Url = wap_Url + "?appShare=wx";
        }
        // Unlike miniShare(), nothing waits for the content image download, because the thumbnail
        // comes from thumbFile. The install check also returns early here instead of branching.
        if (!api.isWXAppInstalled()) {
            shareListener.onWeiXinNoSupported(context, false);
            return;
        }
        if (TextUtils.isEmpty(contentMessage.getAppPath()) || TextUtils.isEmpty(contentMessage.getAppId())) {
            showToast("获取小程序路径失败");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.userName = contentMessage.getAppId();
        miniProgramObj.webpageUrl = wap_Url;
        miniProgramObj.path = contentMessage.getAppPath();
        WXMediaMessage mediamsg = new WXMediaMessage(miniProgramObj);
        String transaction = buildTransaction("miniProgram");
        mediamsg.setThumbImage(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(thumbFile.getPath()), 500, 400));
        mediamsg.title = contentMessage.getTitle();
        if (contentMessage.getDescription() != null)
            mediamsg.description = contentMessage.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = mediamsg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wechatType = 0;
        if (!api.sendReq(req)) {
            if (shareListener != null) {
                shareListener.onFailed(context, "mf_share_failed");
            }
        }
    }
}
