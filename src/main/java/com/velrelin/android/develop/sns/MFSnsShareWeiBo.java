/*
 * Shares the current content to Sina Weibo through the Weibo SDK. shareToWeibo first tags the
 * links, hidden text and any remote image URL with an appShare marker, then sends at once if the
 * platform is authorized or after SSO login succeeds. uploadToSinaAllInOne builds a multi-message
 * from the text fields and a bitmap, shrinks large bitmaps and passes it to a WbShareHandler.
 */
package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 
 * 分享到微博
 *
 */
public class MFSnsShareWeiBo extends MFSnsShare { 
    
    private MFSnsShareListener lisenter = null;
    private static WbShareHandler shareHandler;  

    public MFSnsShareWeiBo() {
        
    }
    
    public MFSnsShareWeiBo(MFSnsShareListener lisenter) {
        super();
        this.lisenter = lisenter;
    }
    
    
    @Override
    protected void shareToWeibo(int platform){
        // Platform 2 gives qqweibo and 1 gives sina; any other value leaves appShare null, which
        // concatenation writes as "null".
        String appShare = null;
        if (platform==2) {//qq微博
            appShare = "appShare=qqweibo";
        }else if (platform==1) {//新浪微博
            appShare = "appShare=sina";
        } 
        
        // The contains check keeps a repeated share from tagging twice; '&' or '?' depends on an
        // existing query, e.g. "a.com/p?id=3" becomes "a.com/p?id=3&appShare=sina".
        if (!TextUtils.isEmpty(contentMessage.getUrl())&&!contentMessage.getUrl().contains("appShare=")) {
            if (contentMessage.getUrl().contains("?")) {
                contentMessage.setUrl(contentMessage.getUrl()+"&"+appShare);
            }else{
                contentMessage.setUrl(contentMessage.getUrl()+"?"+appShare);
            }
        }
        
        // Local image paths are left alone; only remote image URLs are tagged.
        if (isHttpImage) {
            if (!TextUtils.isEmpty(contentMessage.getImage())&&!contentMessage.getImage().contains("appShare=")) {
                if (contentMessage.getImage().contains("?")) {
                    contentMessage.setImage(contentMessage.getImage()+"&"+appShare);
                }else{
                    contentMessage.setImage(contentMessage.getImage()+"?"+appShare);
                }
            }
        }
        
        if (!TextUtils.isEmpty(contentMessage.getWapUrl())&&!contentMessage.getWapUrl().contains("appShare=")) {
            if (contentMessage.getWapUrl().contains("?")) {
                contentMessage.setWapUrl(contentMessage.getWapUrl()+"&"+appShare);
            }else{
                contentMessage.setWapUrl(contentMessage.getWapUrl()+"?"+appShare);
            }
        }
        
        if (!TextUtils.isEmpty(contentMessage.getHideContent())&&!contentMessage.getHideContent().contains("appShare=")) {
            if (contentMessage.getHideContent().contains("?")) {
                contentMessage.setHideContent(contentMessage.getHideContent()+"&"+appShare);
            }else{
                contentMessage.setHideContent(contentMessage.getHideContent()+"?"+appShare);
            }
        }
        
        
        // With an image and no Weibo app, sending runs on a new thread; otherwise
        // uploadToSinaAllInOne runs on the calling thread.
        if (MFSnsUtil.isAuthorized(context,platform)) {
            if (this.contentMessage.getImage()!=null&&!"".equals(this.contentMessage.getImage())) {
                if(MFSnsUtil.isWeiboInstall(context)){
                    uploadToSinaAllInOne(context, contentMessage);
                }else{
                    new Thread(new SendWeiBoThreadRunnable()).start();
                }
            }else{
                uploadToSinaAllInOne(context, contentMessage); 
            }
        } else {
            MFSnsShareListener shareListener = this.shareListener; 
            // When not authorized, the share resumes from the SSO callback; on failure nothing is
            // sent.
            MFSnsAuthListener authListener = new MFSnsAuthListener() { 
                @Override
                public void onSucceeded(Context context, MFSnsUser user) { 
                    if(MFSnsUtil.isWeiboInstall(context)){
                        uploadToSinaAllInOne(context, contentMessage);
                    }else{
                        new Thread(new SendWeiBoThreadRunnable()).start();
                    }  
                } 
                @Override
                public void onFail(Context context, String error) { 
                }
            }; 
            ssoLogin = MFSnsShareService.getSSOLogin(); 
            ssoLogin.SSOLogin(context, platform, authListener);
        } 
    }
    /**
     * Returns null in every case; context must be an Activity, as it is cast for the handler.
     */
    public static String uploadToSinaAllInOne(Context context, final MFSnsShareContent content) {
        
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage(); 
        String hideContent= content.getHideContent() == null ? "" : content.getHideContent().toString();
        String img= content.getImage() == null ? "" : content.getImage().toString();
        String title= content.getTitle() == null ? "" : content.getTitle().toString();
        String url= content.getUrl() == null ? "" : content.getUrl().toString(); 
        TextObject textObject = new TextObject(); 
        // The hidden content, already tagged, follows the visible text with no separator.
        textObject.text = content.getContent()+hideContent; 
        textObject.title = title; 
        textObject.actionUrl = url;
        weiboMessage.textObject = textObject;
        
        // An explicit share image file takes precedence over the cached path; if neither gives a
        // bitmap, only text is shared.
        String path = getCachUrl(context);
        ImageObject imageObject = new ImageObject(); 
        Bitmap bitmap = null;
        if (content.getShareImgFile()!=null) {
            bitmap = BitmapFactory.decodeFile(content.getShareImgFile().getAbsolutePath());
        }else{
            if (!TextUtils.isEmpty(path)) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        
        // 没有图片时只分享文字
        if (bitmap != null) {
            // Scaling both sides by the square root of the byte ratio lands near the limit, e.g.
            // 4000x3000 ARGB_8888 is 48000000 bytes, factor about 2.69, giving 1488x1116.
            if ((bitmap.getByteCount()>6649536)) {
                double timesCount = Math.sqrt(bitmap.getByteCount() * 1.0 / 6649536);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / timesCount), (int) (bitmap
                        .getHeight() / timesCount), true);
            }
            imageObject.setImageObject(bitmap);
            // Without the Weibo app the bitmap is prepared but not attached.
            if(MFSnsUtil.isWeiboInstall(context))
            weiboMessage.imageObject = imageObject;
        }
        // A new handler replaces the static one and is registered before each send.
        shareHandler = new WbShareHandler((Activity) context);
        shareHandler.registerApp();
        shareHandler.shareMessage(weiboMessage, false);
        return null;
    } 
}
