/*
 * Base activity that shares an article to social platforms and records each share for analytics.
 * shareToPlatform picks a path by share type. Type 6 starts card creation through the subclass's
 * shareCardClick once storage permission is held. Type 8 copies the wap URL. Any type other than
 * 6, 7 or 8 sends the article through MFSnsShare. shareCardToPlatform instead sends the bitmap a
 * subclass has put in mShareCardBitmap, after saving it to a file. Both methods rebuild the share
 * object and listener through initShare just before sharing.
 */
package cn.com.fentara.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.share.ShareTypeBean;

import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.pc.utils.permission.Permissions;

import java.io.File;
import java.util.List;

public abstract class BaseArticleShareActivity extends BaseFragmentActivity {

    // 生成卡片需要的文章id
    public String mArticleId;

    // 生成卡片需要的文章类型
    public String mArticleType;

    /**
     * Set by subclasses before calling shareCardToPlatform, which does nothing while this is null.
     */
    public Bitmap mShareCardBitmap = null;

    // 卡片地址
    private String createCardView() {
        // Returns the saved file path, or an empty string when there is no bitmap;
        // shareCardToPlatform has already returned early in that case.
        if (mShareCardBitmap != null)
            return saveImage();
        else
            return "";
    }


    /**
     * 保存到相册
     */
    private String saveImage() {
        //获取最新的分享二维码信息
        ShareNewCardUtils.conbinePicUrl("cms".equals(mArticleType) ? 1 : 5, mArticleId);
        // conbinePicUrl gets type code 1 for "cms" articles and 5 for any other type, null
        // included, before the bitmap is written and its path returned.
        return ShareNewCardUtils.saveImage(this, mShareCardBitmap, false);
    }

    /**
     * 分享卡片
     */
    public void shareCardToPlatform(final ShareTypeBean shareTypeBean, final NewArticleBean.ArticleShareBean articleShareBean) {
        if (mShareCardBitmap == null)
            return;
        // These static flags live on MFSnsShare itself, so resetting them here affects every other
        // user of that class.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        // Passing true keeps the card image in the WeChat handler and rules out the mini-program
        // branch.
        initShare(articleShareBean, true);
        String cardPath = createCardView();
        MFSnsShareContent content = new MFSnsShareContent();
        content.setTitle(articleShareBean.title);
        content.setUrl(articleShareBean.url);
        content.setWapUrl(articleShareBean.wapUrl);
        content.setContent(articleShareBean.preView);

        if (shareTypeBean.shareType == 5) {
            content.setShareImgFile(new File(cardPath));
        } else {
            content.setImage(cardPath);
        }
        content.setShareCard(true);

        content.setHideContent(getString(R.string.fentara_topic) + "，下载链接：http://download.example/mobile/download.html");
        // The last argument is the share type plus 93; type 5, for example, gives 98.
        mfSnsShare.share(this, shareTypeBean.shareType, content, listener, shareTypeBean.shareType + 93);
    }

    /**
     * Replaced on every initShare call, so each share method calls initShare before using it.
     */
    private MFSnsShare mfSnsShare;
    protected MFSnsShareListener listener;

    private void initShare(final NewArticleBean.ArticleShareBean articleShareBean, final boolean isFromCardShare) {
        // For type 0, a non-card share that has both a path and an hdImage becomes a mini-program
        // share. The hd image, a fixed app id and the path are set, the image is saved on a
        // background thread, and miniShare runs on the UI thread only after that save returns.
        // Every other case clears the app id and path and falls back to the default handler,
        // swapping in firstPic only for non-card shares.
        mfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int type) {
                if (type == 0 && !TextUtils.isEmpty(articleShareBean.path)
                        && !TextUtils.isEmpty(articleShareBean.hdImage)
                        && !isFromCardShare) {
                    contentMessage.setImage(articleShareBean.hdImage);
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    contentMessage.setAppPath(articleShareBean.path);
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    };
                    thread.start();
                } else {
                    if(!isFromCardShare){
                        contentMessage.setImage(articleShareBean.firstPic);
                    }
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(type);
                }
            }

        };
        // On success this calls MFSnsShare.shareClickJump(1), and for logged-in users only it runs
        // task 164 against Urls.DO_TASK. A toast tells the user when WeChat is missing or too old.
        listener = new MFSnsShareAdapterListener() {
            @Override
            public void onSucceeded(Context context) {
                MFSnsShare.shareClickJump(1);
                if (AccountUtils.isLogin()) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean support) {
                if (!support) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * 第三方分享
     */
    public void shareToPlatform(final ShareTypeBean shareTypeBean, final NewArticleBean.ArticleShareBean articleShareBean) {
        initShare(articleShareBean, false);
        if (shareTypeBean.shareType == 6) {//生成卡片
            // Card creation checks READ_EXTERNAL_STORAGE. Without it, a request with code 1 is
            // made and shareCardClick runs only from onGranted. The tracking call below fires
            // either way.
            int haveStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (haveStoragePermission != PackageManager.PERMISSION_GRANTED) {
                Permissions.checkPermissionAndRequest(this, 1, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        shareCardClick();
                    }
                });
            } else {
                shareCardClick();
            }
            //记录神策分享事件
            shareTrack("制作卡片");
        } else if (shareTypeBean.shareType == 7) {
        } else if (shareTypeBean.shareType == 8) {//复制链接
            try {
                // The toast appears only when wapUrl is non-empty and the clipboard accepted it.
                // An exception shows a failure toast instead, and the action is tracked in all
                // cases.
                if (!TextUtils.isEmpty(articleShareBean.wapUrl)
                        && ClipboardUtils.copyToClipboard(this, articleShareBean.wapUrl)) {
                    CustomToastUtils.getInstance(this).showIconTopToast("链接已复制",
                            R.drawable.velrelin_share_copyed);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("复制失败");
            }
            //记录神策分享事件
            shareTrack("复制链接");
        } else {
            MFSnsShareContent content = new MFSnsShareContent();
            content.setTitle(articleShareBean.title);
            content.setUrl(articleShareBean.url);
            content.setWapUrl(articleShareBean.wapUrl);
            content.setContent(articleShareBean.preView);
            if (!TextUtils.isEmpty(articleShareBean.firstPic)) {
                content.setImage(articleShareBean.firstPic);
            }

            content.setHideContent(getString(R.string.fentara_topic) + "，下载链接：http://download.example/mobile/download.html");
            // The image goes to MFSnsShareUtil only when firstPic was set above.
            if (!TextUtils.isEmpty(content.getImage())) {
                MFSnsShareUtil.setImage(BaseArticleShareActivity.this, content.getImage());
            }
            mfSnsShare.share(this, shareTypeBean.shareType, content, listener, shareTypeBean.shareType + 93);
            // Share types with no entry in trackTypeMap are shared but not tracked.
            String trackText = ShareTypeBean.trackTypeMap.get(shareTypeBean.shareType);
            if (!TextUtils.isEmpty(trackText)) {
                shareTrack(trackText);
            }
        }
    }

    /**
     * Starts card creation only for a result covering exactly one permission,
     * WRITE_EXTERNAL_STORAGE, when it was granted; the request code is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareCardClick();
        }
    }

    /**
     * 记录分享事件
     */
    protected void shareTrack(String trackText){
        // Sends the article id, the mapped type code, the page name and the action label to
        // SensorsHelper.
        SensorsHelper.INSTANCE.postContentShare(mArticleId, articleTypeToTrackType(),
                articleTypeToTrackPageName(), trackText);
    }

    /**
     * "hj" maps to 0 and any other type, null included, maps to 3; calling equals on the literal
     * keeps a null type from throwing.
     */
    protected int articleTypeToTrackType() {
        return "hj".equals(mArticleType) ? 0 : 3;
    }

    /**
     * Uses the same "hj" test as articleTypeToTrackType, so the two values always agree.
     */
    protected String articleTypeToTrackPageName() {
        return "hj".equals(mArticleType) ? "行家文章终端页" : "原创文章终端页";
    }

    /**
     * Implemented by subclasses to build the card. It is called once storage permission is
     * available, either directly or from a permission callback.
     */
    protected abstract void shareCardClick();
}
