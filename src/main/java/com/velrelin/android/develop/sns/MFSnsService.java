package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrelin.android.develop.sns.activity.MFSnsOAuthActivity;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.velrelin.android.develop.sns.activity.MFSnsUploadNewActivity;

/**
 * sns 服务入口类
 * 
 *
 */
public class MFSnsService {

    /**
     * 新浪微博
     */
    public static final int PLATFORM_SINA_WEIBO	= 1;

    /**
     * 腾讯微博
     */
    public static final int PLATFORM_QQ_WEIBO		= 2;

    /**
     * QQ空间
     */
    public static final int PLATFORM_QQ_QZONE		= 3;

    /**
     * 人人
     */
    public static final int PLATFORM_RENREN 		= 4;


    /**
     * wechat
     */
    public static final int PLATFORM_WEIXIN         = 5;

    /**
     * 授权
     * 
     * @param context
     *            引用 {@link MFSnsAuthListener} 的上下文
     * @param platform
     *            微博授权的平台 {@link #PLATFORM_SINA_WEIBO}、{@link #PLATFORM_QQ_WEIBO}、
     *            {@link #PLATFORM_QQ_QZONE}、{@link #PLATFORM_RENREN}
     * @param listener
     *            授权过程的监听器 {@link MFSnsAuthListener}
     */
    public static void auth(Context context, int platform, MFSnsAuthListener listener) {
        // The listener goes through a static setter instead of the intent. It is set before
        // startActivity so that it is in place when the activity starts.
        Intent intent = new Intent(context, MFSnsOAuthActivity.class);
        intent.putExtra("platform", platform);
        MFSnsOAuthActivity.setAuthListener(listener);
        context.startActivity(intent);
    }

    /**
     * 分享内容到微博平台
     * 
     * @param context
     *            引用 {@link MFSnsShareListener} 的上下文
     * @param platf
     *            微博平台 {@link #PLATFORM_SINA_WEIBO}、{@link #PLATFORM_QQ_WEIBO}、
     *            {@link #PLATFORM_QQ_QZONE}、{@link #PLATFORM_RENREN}
     * @param cont
     *            分享的内容 {@link MFSnsShareContent}
     * @param listener
     *            分享过程的监听器 {@link MFSnsShareListener}
     */
    public static void share(final Context context, final int platf,
            final MFSnsShareContent cont, final MFSnsShareListener listener) {
        // If the platform is already authorized, the upload screen opens directly. Otherwise
        // authorization runs first, and the upload screen opens from its success callback.
        if (MFSnsUtil.isAuthorized(context, platf)) {
            Intent intent = new Intent(context, MFSnsUploadNewActivity.class);
            intent.putExtra("platform", platf);
            intent.putExtra("content", cont);
            MFSnsUploadNewActivity.setShareListener(listener);
            context.startActivity(intent);
        } else {
            MFSnsService.auth(context, platf, new MFSnsAuthListener() {

                // The callback's context must be an Activity, because it is finished before the
                // upload screen is started from it.
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, MFSnsUploadNewActivity.class);
                    intent.putExtra("platform", platf);
                    intent.putExtra("content", cont);
                    MFSnsUploadNewActivity.setShareListener(listener);
                    context.startActivity(intent);
                }

                // A failed authorization ends the share without calling the share listener.
                @Override
                public void onFail(Context context, String error) {
                }
            });
        }
    }
    
    /**
     * 原版功能
     * 分享内容到微博平台
     * @param context 上下文
     * @param content 分享内容 
     * @param listener 分享回调
     */
    public static void shareOri(Context context,MFSnsShareContent content,MFSnsShareListener listener){
        // Each call installs a fresh MFSnsShare for the selection screen, replacing any previous
        // one.
        Intent intent = new Intent(context, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        MFSnsSelectPlatformNewActivity.setShareListener(listener);
        MFSnsShareService.setMfSnsShare(new MFSnsShare());
        // overridePendingTransition must come right after startActivity to apply to this
        // transition. context must be an Activity, or the cast fails.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(MFSnsConfig.getIdByReflection(
                context, "anim", "bottom_fade_in"),MFSnsConfig.getIdByReflection(
                        context, "anim", "bottom_fade_out"));
    }
    
    /**
     * 原版功能
     * 分享内容到微博平台
     * @param context 上下文
     * @param content 分享内容
     * @param listener 分享回调
     * @param animIn 入场动画
     * @param animOut 离场动画
     */
    public static void shareOri(Context context,MFSnsShareContent content,MFSnsShareListener listener,String animIn,String animOut){
        Intent intent = new Intent(context, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        MFSnsSelectPlatformNewActivity.setShareListener(listener);
        MFSnsShareService.setMfSnsShare(new MFSnsShare());
        // Works like the first variant, except that the animations are looked up by the given
        // names among the "anim" resources.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(MFSnsConfig.getIdByReflection(
                context, "anim", animIn),MFSnsConfig.getIdByReflection(
                        context, "anim", animOut));
    }
    
    /**
     * 原版功能
     * 分享内容到微博平台
     * @param context 上下文
     * @param content 分享内容  
     * @param share 要分享到的平台
     * @param listener 分享回调
     * @param animIn 入场动画
     * @param animOut 离场动画
     */
    public static void shareOri(Context context,MFSnsShareContent content, MFSnsShare share ,MFSnsShareListener listener,String animIn,String animOut){ 
        Intent intent = new Intent(context, MFSnsSelectPlatformNewActivity.class); 
        intent.putExtra("content", content);
        MFSnsSelectPlatformNewActivity.setShareListener(listener); 
        // Uses the caller's MFSnsShare instead of a fresh one.
        MFSnsShareService.setMfSnsShare(share); 
        
        context.startActivity(intent);
        // Both names are required. If either one is empty, the default bottom_fade_in and
        // bottom_fade_out pair is used.
        if(!TextUtils.isEmpty(animIn)&&!TextUtils.isEmpty(animOut)){
            ((Activity) context).overridePendingTransition(MFSnsConfig.getIdByReflection(
                    context, "anim", animIn),MFSnsConfig.getIdByReflection(
                            context, "anim", animOut));
        }else{
        ((Activity) context).overridePendingTransition(MFSnsConfig.getIdByReflection(
                context, "anim", "bottom_fade_in"),MFSnsConfig.getIdByReflection(
                        context, "anim", "bottom_fade_out"));    
        } 
        
    }

    /**
     * As the six-argument form, and counts the share entry first: counterId is the Mofang event
     * id of the entry, pageName its name.
     */
    public static void shareOri(Context context, MFSnsShareContent content, MFSnsShare share, MFSnsShareListener listener,
                                String animIn, String animOut, int counterId, String pageName) {
        if (counterId > 0) {
            com.velrelin.android.basic.Mofang.onExtEvent(context, counterId, "event", null, 0, null, null, pageName == null ? null : "page=" + pageName);
        }
        shareOri(context, content, share, listener, animIn, animOut);
    }

    /**
     * Opens the platform picker for content, like {@link #shareOri(Context, MFSnsShareContent, MFSnsShareListener)}.
     */
    public static void share(Context context, MFSnsShareContent content, MFSnsShareListener listener) {
        shareOri(context, content, listener);
    }

    /**
     * Opens the platform picker with the caller's share implementation. shareProgram makes a
     * WeChat share go out as a mini program; with withAnimation the picker slides in with
     * animIn/animOut (the bottom fade pair when either is empty).
     */
    public static void shareLogic(Context context, MFSnsShareContent content, MFSnsShare share,
                                  MFSnsShareListener listener, boolean shareProgram, String animIn,
                                  String animOut, boolean withAnimation) {
        Intent intent = new Intent(context, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("ShareProgram", shareProgram);
        MFSnsSelectPlatformNewActivity.setShareListener(listener);
        MFSnsShareService.setMfSnsShare(share != null ? share : new MFSnsShare());
        context.startActivity(intent);
        if (withAnimation && context instanceof Activity) {
            boolean named = !TextUtils.isEmpty(animIn) && !TextUtils.isEmpty(animOut);
            ((Activity) context).overridePendingTransition(
                    MFSnsConfig.getIdByReflection(context, "anim", named ? animIn : "bottom_fade_in"),
                    MFSnsConfig.getIdByReflection(context, "anim", named ? animOut : "bottom_fade_out"));
        }
    }
}
