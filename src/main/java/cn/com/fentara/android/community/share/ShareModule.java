/*
 * Drives a bottom share sheet and carries out the share the user picks. A caller first calls a
 * showShareView variant, which stores the ShareBean, share type and listener and resets the
 * dialog. Clicks on the dialog pass through the constructor's wrapper into share2Target, which
 * switches on the target code to share through the SNS SDK, open the system share sheet, copy a
 * link or save the dialog's bitmap. The shared MFSnsShareContent, the share type and the bean are
 * module state reused across calls. Optional callbacks can veto a target, override title, content
 * or URL per target, or hear of success by target code.
 */
package cn.com.fentara.android.community.share;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.fentara.android.base.CommonLoadingDialog1;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.DateUtils;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;

import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.pc.utils.ShareUtils;
import com.pc.utils.permission.Permissions;

import java.io.File;
import java.util.List;

public class ShareModule {

    private static final String TAG = ShareModule.class.getSimpleName();

    /**
     * Default share type: SDK shares use the bean's first picture or a fixed fallback image, with
     * share card off.
     */
    public static final int SHARE_TYPE_NORMAL = 0;

    /**
     * Picture share type: SDK shares switch share card on and send the file written by setBitmap
     * as the image.
     */
    public static final int SHARE_TYPE_PIC = 1;

    private final Context mContext;

    private int mShareType = SHARE_TYPE_NORMAL;

    /**
     * Set by each show call; dialog clicks are ignored while it is null, and share2Target and
     * setBitmap expect it to be set.
     */
    private ShareBean mShareBean;

    private final ShareBottomDialog mShareBottomDialog;

    private CommonLoadingDialog1 mLoadingDialog;

    /**
     * Caller's listener from the latest show call; it hears each click after the module has
     * handled it, and the sheet's own onDismiss.
     */
    private ShareBottomCallbacks mCallback;

    private OnGetShareInfoCallbacks mShareInfoCallbacks;

    private OnShareSuccessCallback mShareSuccessCallback;

    private OnClickableCallback mClickableCallback;

    /**
     * Fired from the dialog's dismiss listener, separately from mCallback.onDismiss, which arrives
     * through the dialog's callbacks.
     */
    private OnShareModuleDismissCallback dismissCallback;

    private final MFSnsShare mMfSnsShare;

    private final MFSnsShareListener mListener;

    /**
     * Reused for every SDK share: each share overwrites title, URL, content, description, image
     * and share card flag, while its bitmap changes only in setBitmap.
     */
    private final MFSnsShareContent shareContent = new MFSnsShareContent();

    public ShareModule(Context context) {
        mContext = context;
        // Wraps the caller's listener: a click with no bean set does nothing, otherwise the module
        // shares first and only then notifies mCallback.
        ShareBottomCallbacks callbacks = new ShareBottomCallbacks() {
            @Override
            public void onShareItemClick(ShareTargetBean shareTargetBean) {
                if (mShareBean == null) {
                    return;
                }
                share2Target(shareTargetBean);
                if (mCallback != null) {
                    mCallback.onShareItemClick(shareTargetBean);
                }
            }

            @Override
            public void onDismiss() {
                if (mCallback != null) {
                    mCallback.onDismiss();
                }
            }
        };
        mShareBottomDialog = new ShareBottomDialog
                .Builder(context)
                .callbacks(callbacks)
                .build();
        mShareBottomDialog.setOnDismissListener(dialog -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
        // Share object for every SDK share; apart from the case handled below, WeiXinClick defers
        // to the parent.
        mMfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int shareType) {
                // shares to a WeChat session as a mini program when a path is set
                if (shareType == 0 && mShareBean!=null&&!TextUtils.isEmpty(mShareBean.path)) {
                    // App id and path are filled only when still empty, so values already on
                    // contentMessage are kept.
                    if (TextUtils.isEmpty(contentMessage.getAppId())) {
                        contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    }
                    if (TextUtils.isEmpty(contentMessage.getAppPath())) {
                        contentMessage.setAppPath(mShareBean.path);
                    }
                    // The mini program share runs after the image load finishes, whether or not
                    // the load succeeded.
                    MFSnsShareUtil.setImage(mContext, shareContent.getImage(), isOk -> miniShare());
                }else {
                    super.WeiXinClick(shareType);
                }
            }
        };
        // Registers this module's share object with the SDK service; share2Target registers it
        // again before every share.
        MFSnsShareService.setMfSnsShare(mMfSnsShare);
        // Listener passed to every SDK share. Each success method reports its own code to
        // mShareSuccessCallback, 1 to 5 in the order written here, and the first one also calls
        // shareClickJump(1). Failures are only logged.
        mListener = new MFSnsShareAdapterListener() {
            @Override
            public void onWeiXinSucceeded(Context context) {
                super.onWeiXinSucceeded(context);
                Log.d(TAG, "onWeiXinSucceeded");
                MFSnsShare.shareClickJump(1);
                if (mShareSuccessCallback!=null){
                    mShareSuccessCallback.onShareSuccess(1);
                }
            }

            @Override
            public void onWeiXinFriendsSucceeded(Context context) {
                super.onWeiXinFriendsSucceeded(context);
                Log.d(TAG, "onWeiXinFriendsSucceeded");
                if (mShareSuccessCallback!=null){
                    mShareSuccessCallback.onShareSuccess(2);
                }
            }

            @Override
            public void onTencentQQSucceeded(Context context, Object object) {
                super.onTencentQQSucceeded(context, object);
                Log.d(TAG, "onTencentQQSucceeded");
                if (mShareSuccessCallback!=null){
                    mShareSuccessCallback.onShareSuccess(3);
                }
            }

            @Override
            public void onTencentQzoneSucceeded(Context context) {
                super.onTencentQzoneSucceeded(context);
                Log.d(TAG, "onTencentQzoneSucceeded");
                if (mShareSuccessCallback!=null){
                    mShareSuccessCallback.onShareSuccess(4);
                }
            }

            @Override
            public void onSinaSucceeded(Context context) {
                super.onSinaSucceeded(context);
                Log.d(TAG, "onSinaSucceeded");
                if (mShareSuccessCallback!=null){
                    mShareSuccessCallback.onShareSuccess(5);
                }
            }

            @Override
            public void onFailed(Context context, String message) {
                super.onFailed(context, message);
                Log.d(TAG, "onFailed ... arg1 = "+message);
            }
        };
    }

    public void setClickableCallback(OnClickableCallback clickableCallback) {
        mClickableCallback = clickableCallback;
    }

    /**
     * With no clickable callback set, every target is allowed.
     */
    private boolean checkClickable(ShareTargetBean shareTargetBean) {
        return mClickableCallback==null||mClickableCallback.canClickable(shareTargetBean);
    }

    public void setShareSuccessCallback(OnShareSuccessCallback shareSuccessCallback) {
        mShareSuccessCallback = shareSuccessCallback;
    }

    /**
     * Expects a bean set by a show call. A target the clickable callback rejects is dropped before
     * anything else, leaving the sheet open. Codes other than 1 to 5, 8, 12 and 14 reach default
     * and do nothing.
     */
    public void share2Target(ShareTargetBean shareTargetBean) {
        if (!checkClickable(shareTargetBean)){
            return;
        }
        MFSnsShareService.setMfSnsShare(mMfSnsShare);
        int shareTarget = shareTargetBean.shareTarget;
        switch (shareTarget) {
            // targets shared through the SNS SDK
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Title and content start from the bean; the URL prefers wapUrl and falls back to
                // url when wapUrl is empty. A non-empty value from mShareInfoCallbacks for this
                // target overrides each of them.
                String title = mShareBean.title;
                String content = mShareBean.content;
                String url = TextUtils.isEmpty(mShareBean.wapUrl) ? mShareBean.url : mShareBean.wapUrl;
                if (mShareInfoCallbacks != null) {
                    String title1 = mShareInfoCallbacks.getShareTitle(shareTargetBean.shareTarget);
                    if (!TextUtils.isEmpty(title1)) {
                        title = title1;
                    }
                    String content1 = mShareInfoCallbacks.getShareContent(shareTargetBean.shareTarget);
                    if (!TextUtils.isEmpty(content1)) {
                        content = content1;
                    }
                    String url1 = mShareInfoCallbacks.getShareUrl(shareTargetBean.shareTarget);
                    if (!TextUtils.isEmpty(url1)) {
                        url = url1;
                    }
                }
                shareContent.setTitle(title);
                shareContent.setUrl(url);
                shareContent.setWapUrl(url);
                shareContent.setContent(content);
                shareContent.shareQQUserImageCache = true;
                shareContent.setDescription(content);
                // The fallback image is used only when the bean has no first picture.
                if (!TextUtils.isEmpty(mShareBean.firstPic)) {
                    shareContent.setImage(mShareBean.firstPic);
                } else {
                    shareContent.setImage("https://static.example/images/wap112/share2.png");
                }
                // Picture mode replaces the image chosen above with the path setBitmap stored on
                // the bean.
                if (mShareType == SHARE_TYPE_PIC) {
                    shareContent.setShareCard(true);
                    shareContent.setImage(mShareBean.imageFilePath);
                } else {
                    shareContent.setShareCard(false);
                }
                // Targets 1 to 3 wait for the image load behind a loading dialog and share from
                // its callback. Targets 4 and 5 start the load but share at once, below, without
                // waiting. For target 3, the dialog shows, the image loads, and share is called
                // with 3 + 95 = 98 as its last argument.
                boolean needShowLoading = shareTargetBean.shareTarget == 1
                        || shareTargetBean.shareTarget == 2
                        || shareTargetBean.shareTarget == 3;
                if (needShowLoading){
                    if (mLoadingDialog ==null){
                        mLoadingDialog = new CommonLoadingDialog1(mContext);
                    }
                    mLoadingDialog.show();
                }
                MFSnsShareUtil.setImage(mContext,shareContent.getImage(), loadSucceeded -> {
                    // Dismisses the loading dialog whenever one has been created, including on the
                    // load started for targets 4 and 5.
                    if (mLoadingDialog !=null){
                        mLoadingDialog.dismiss();
                    }
                    if (needShowLoading){
                        // When the load failed, the SDK is told to fall back to the app icon; a
                        // successful load clears that flag again.
                        MFSnsShare.useAppIconWhenDownloadFailed = !loadSucceeded;
                        mMfSnsShare.share(mContext, shareTargetBean.shareTarget, shareContent, mListener, shareTargetBean.shareTarget+95);
                        mShareBottomDialog.dismiss();
                    }
                });
                if (!needShowLoading){
                    mMfSnsShare.share(mContext, shareTargetBean.shareTarget, shareContent, mListener, shareTargetBean.shareTarget+95);
                    mShareBottomDialog.dismiss();
                }
                break;
            // system share sheet
            case 12:
                // The system share sheet starts from url, not wapUrl, and takes only a URL
                // override.
                String systemShareUrl = mShareBean.url;
                if (mShareInfoCallbacks != null) {
                    String customUrl = mShareInfoCallbacks.getShareUrl(shareTargetBean.shareTarget);
                    if (!TextUtils.isEmpty(customUrl)) {
                        systemShareUrl = customUrl;
                    }
                }
                Intent systemShareIntent = ShareUtils.createSystemShareIntent(systemShareUrl, mShareBean.title);
                mContext.startActivity(systemShareIntent);
                mShareBottomDialog.dismiss();
                break;
            // copy link
            case 8:
                try {
                    // Copy link uses wapUrl, overridable through getShareUrl(8). Nothing is copied
                    // for an empty URL, success is reported as 8 only when the clipboard call
                    // returns true, and an exception shows a failure toast. The sheet closes in
                    // every case.
                    String shareUrl = mShareBean.wapUrl;
                    if (mShareInfoCallbacks != null) {
                        String newShareUrl = mShareInfoCallbacks.getShareUrl(8);
                        if (!TextUtils.isEmpty(newShareUrl)) {
                            shareUrl = newShareUrl;
                        }
                    }
                    if (!TextUtils.isEmpty(shareUrl) && ClipboardUtils.copyToClipboard(mContext, shareUrl)) {
                        ToastUtils.showCenterTextColorWhite("链接已复制", Toast.LENGTH_SHORT);
                        if (mShareSuccessCallback!=null) {
                            mShareSuccessCallback.onShareSuccess(8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("复制失败");
                }
                mShareBottomDialog.dismiss();
                break;
            // save picture
            case 14:
                // Before Android Q the save runs from the permission callback once granted. From Q
                // on it runs directly without a request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    // The sheet closes after the permission result whether or not it was granted;
                    // without the grant nothing is saved.
                    Permissions.checkPermissionAndRequest(mContext, 8, (grantedList, isAllGranted) -> {
                        if (isAllGranted) {
                            savePic();
                        }
                        mShareBottomDialog.dismiss();
                    });
                }else {
                    savePic();
                    mShareBottomDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the bitmap held by the dialog, not a file; while that bitmap is null a wait toast is
     * shown and nothing is saved.
     */
    private void savePic() {
        try {
            if (mShareBottomDialog.getBitmap()==null){
                ToastUtils.show("图片正在生成，请稍后");
                return;
            }
            ContentResolver cr = mContext.getContentResolver();
            // Title and description are both the configured current time followed by "_share".
            String timeStamp = DateUtils.getConfigNowTime() + "_share";
            String insertImageRes = ImageUtils.insertImage(cr, mShareBottomDialog.getBitmap(), "", timeStamp, timeStamp);
            // A "[hassaved]" result from insertImage is shown as a failure; any other result
            // counts as saved and reports code 14. An exception shows its own message as a toast.
            if (TextUtils.equals("[hassaved]", insertImageRes)) {
                ToastUtils.show("保存失败");
            } else {
                if (mShareSuccessCallback!=null) {
                    mShareSuccessCallback.onShareSuccess(14);
                }
                ToastUtils.show("保存成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Must be called after a show call, because showShareView and showShareViewWithCustomView both
     * reset this callback to null.
     */
    public void setGetShareInfoCallbacks(OnGetShareInfoCallbacks shareInfoCallbacks) {
        mShareInfoCallbacks = shareInfoCallbacks;
    }

    /**
     * Shows the sheet at once; see the variant taking isShowNow.
     */
    public void showShareView(int shareType, ShareBean shareBean,
                              List<ShareTargetBean> topList,
                              List<ShareTargetBean> bottomList,
                              ShareBottomCallbacks callbacks) {
        showShareView(shareType, shareBean, topList, bottomList, true, callbacks);
    }

    /**
     * Replaces type, bean and listener, and clears the info callback, custom view and bitmap left
     * from an earlier share, so each call starts from a fresh sheet. With isShowNow false the
     * sheet is only configured, not shown.
     */
    public void showShareView(int shareType, ShareBean shareBean,
                              List<ShareTargetBean> topList,
                              List<ShareTargetBean> bottomList,
                              boolean isShowNow,
                              ShareBottomCallbacks callbacks){
        mShareType = shareType;
        mShareBean = shareBean;
        mCallback = callbacks;
        mShareInfoCallbacks = null;
        mShareBottomDialog
                .topList(topList)
                .bottomList(bottomList)
                .customView(null)
                .bitmap(null);
        if (isShowNow) {
            mShareBottomDialog.show();
        }
    }

    /**
     * Same reset as showShareView but with a custom view on the dialog, and the sheet is always
     * shown.
     */
    public void showShareViewWithCustomView(int shareType, ShareBean shareBean,
                                            List<ShareTargetBean> topList,
                                            List<ShareTargetBean> bottomList,
                                            View customView,
                                            ShareBottomCallbacks callbacks){
        mShareType = shareType;
        mShareBean = shareBean;
        mCallback = callbacks;
        mShareInfoCallbacks = null;
        mShareBottomDialog
                .topList(topList)
                .bottomList(bottomList)
                .customView(customView)
                .bitmap(null);
        mShareBottomDialog.show();
    }

    /**
     * Needs a bean set by a show call. In picture mode the bitmap is written as a JPEG at quality
     * 100 to a cache file named with the current milliseconds, and that path becomes the image of
     * picture shares. The bitmap also goes to the dialog and the shared content. In normal mode
     * the path, dialog bitmap and content bitmap are all cleared.
     */
    public void setBitmap(Bitmap bitmap){
        if (mShareType == SHARE_TYPE_PIC){
            File shareImg = new File(Env.cacheFile, "share_card_"+System.currentTimeMillis()+".jpg");
            BitmapUtil.saveBitmapFile(bitmap,shareImg,100);
            mShareBean.imageFilePath = shareImg.getAbsolutePath();
            mShareBottomDialog.bitmap(bitmap);
            shareContent.setBitmap(bitmap);
        }else {
            mShareBean.imageFilePath = "";
            mShareBottomDialog.bitmap(null);
            shareContent.setBitmap(null);
        }
    }

    /**
     * Closes the sheet if one exists; it can be shown again by a later show call.
     */
    public void dismiss() {
        if (mShareBottomDialog != null) {
            mShareBottomDialog.dismiss();
        }
    }

    /**
     * Normal-type shortcut that shows the sheet at once.
     */
    public void showShareView(ShareBean shareBean, List<ShareTargetBean> topShareTargetBeans, List<ShareTargetBean> bottomShareTargetBeans, ShareBottomCallbacks callbacks) {
        showShareView(SHARE_TYPE_NORMAL, shareBean, topShareTargetBeans, bottomShareTargetBeans, callbacks);
    }

    /**
     * A null or empty return keeps the bean's own value for that target.
     */
    public interface OnGetShareInfoCallbacks {
        String getShareTitle(int shareTarget);

        String getShareContent(int shareTarget);

        String getShareUrl(int shareTarget);
    }

    /**
     * Switches to picture mode and swaps the target lists without touching the bean, listeners or
     * dialog bitmap. Call setBitmap afterwards so that picture shares have a file path.
     */
    public void changePicShareType(List<ShareTargetBean> topShareTargetBeans, List<ShareTargetBean> bottomShareTargetBeans) {
        mShareType = SHARE_TYPE_PIC;
        mShareBottomDialog
                .topList(topShareTargetBeans)
                .bottomList(bottomShareTargetBeans)
                .customView(null);
    }

    /**
     * Receives 1 to 5 from the SDK listener, 8 after a link copy and 14 after a saved picture; the
     * system share sheet reports nothing.
     */
    public interface OnShareSuccessCallback {
        void onShareSuccess(int shareTarget);
    }

    /**
     * Returning false makes share2Target ignore that target.
     */
    public interface OnClickableCallback {
        boolean canClickable(ShareTargetBean bean);
    }

    public void setDismissCallback(OnShareModuleDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Called from the dialog's dismiss listener on every dismissal, whatever closed the sheet.
     */
    public interface OnShareModuleDismissCallback {
        void onDismiss();
    }
}
