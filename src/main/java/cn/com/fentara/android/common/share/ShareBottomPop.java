/*
 * Shows a bottom-sheet popup that shares one piece of content to several social targets or copies
 * its link. The static showPop methods build the popup, either from a ready content object or from
 * a title, text and URL via createShareContent, and show it through an XPopup builder with a
 * shaded background. When XPopup runs onCreate, every button is bound to onClick, which routes
 * each view id to a method for one target. Most of these pass contentMessage and shareListener to
 * the MFSnsShare taken in the constructor, while the Qzone path calls the Tencent SDK directly.
 * The hideCard flag is fixed at construction and decides whether the card controls are shown.
 */
package cn.com.fentara.android.common.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;

import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;

public class ShareBottomPop extends BottomPopupView implements View.OnClickListener {


    public final String TAG = "分享pop";

    private View tv_card_loading;
    private View tv_card_fail;
    private CheckBox mCb_system_pic;
    private View re_share_card_btn;

    public boolean hideCard;

    /**
     * Returns iden, which starts at 1; nothing in this class changes it.
     */
    protected int iden() {
        return iden;
    }

    protected int iden = 1;
    protected MFSnsShareListener shareListener;

    private MFSnsShareContent contentMessage;
    private MFSnsShare mfSnsShare;

    private final String hideContentCard = null;


    public ShareBottomPop(Context context, MFSnsShareContent contentMessage, boolean hideCard, MFSnsShareListener shareListener) {
        super(context);
        this.hideCard = hideCard;
        this.contentMessage = contentMessage;
        this.shareListener = shareListener;
        // The share service is fetched once here, and every share method except the Qzone one
        // relies on this instance.
        this.mfSnsShare = MFSnsShareService.getMfSnsShare();
    }

    /**
     * Builds the content that the second showPop overload uses: title, description and content all
     * come from the arguments, and the hide content is a topic string plus wapUrl plus a fixed
     * download link.
     */
    private static MFSnsShareContent createShareContent(Context context, String title, String content, String image, String wapUrl) {
        MFSnsShareContent contentMessage = new MFSnsShareContentDecoration(context);
        String hcontent = Res.getString(R.string.fentara_topic) + wapUrl + "，下载链接：http://www1.share.example/mobile/download.html";
        // Both URL fields are set only for a non-empty wapUrl; otherwise they keep whatever the
        // decoration class gives them.
        if (wapUrl != null && !wapUrl.isEmpty()) {
            contentMessage.setWapUrl(wapUrl);
            contentMessage.setUrl(wapUrl);
        }
        contentMessage.setTitle(title);
        if (!TextUtils.isEmpty(image)) {
            contentMessage.setImage(image);
        } else {
            // 默认图
            contentMessage.setImage(TextUtils.isEmpty(image) ? "https://www1.share.example/images/wap112/share2.png" : image);
        }
        contentMessage.setDescription(content);
        contentMessage.setContent(content);
        contentMessage.setHideContent(hcontent);
        return contentMessage;
    }


    public static ShareBottomPop showPop(Context context, MFSnsShareContent contentMessage, boolean hideCard, MFSnsShareListener shareListener) {
        ShareBottomPop pop = new ShareBottomPop(context, contentMessage, hideCard, shareListener);
        XPopup.Builder builder = new XPopup.Builder(context)
                .hasShadowBg(true)
                .borderRadius(0f);
        builder.asCustom(pop).show();
        return pop;
    }


    public static ShareBottomPop showPop(Context context, String title, String content, String wapUrl, boolean hideCard, MFSnsShareListener shareListener) {
        // Passes a fixed non-empty image URL, so createShareContent always takes its first image
        // branch on this path.
        return showPop(context, createShareContent(context, title, content, "https://www1.share.example/images/wap112/share2.png", wapUrl), hideCard, shareListener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Theming runs on the root view before any child view is looked up or made visible.
        AppUtils.checkTheme4View(getRootView());

        findViewById(R.id.velrelin_top_click).setOnClickListener(this);
        findViewById(R.id.re_close_area).setOnClickListener(this);
        re_share_card_btn = findViewById(R.id.re_share_card_btn);
        // The close icon, card button and system-picture checkbox are shown or hidden together;
        // the close icon and card button get click listeners only when they are visible.
        if (hideCard) {
            findViewById(R.id.iv_close_right).setVisibility(View.GONE);
            re_share_card_btn.setVisibility(View.GONE);
            findViewById(R.id.cb_system_pic).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_close_right).setVisibility(View.VISIBLE);
            re_share_card_btn.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_close_right).setOnClickListener(this);
            re_share_card_btn.setOnClickListener(this);
            findViewById(R.id.cb_system_pic).setVisibility(View.VISIBLE);

        }
        findViewById(R.id.velrelin_share_weixin).setOnClickListener(this);
        findViewById(R.id.velrelin_share_webchat).setOnClickListener(this);
        findViewById(R.id.velrelin_share_sina).setOnClickListener(this);
        findViewById(R.id.velrelin_share_qqfriends).setOnClickListener(this);
        findViewById(R.id.velrelin_share_qzone).setOnClickListener(this);

        findViewById(R.id.velrelin_share_copy).setOnClickListener(this);


        tv_card_loading = findViewById(R.id.tv_card_loading);
        tv_card_fail = findViewById(R.id.tv_card_fail);

        velrelin_top_layout = findViewById(R.id.velrelin_top_layout);
        // Sizes the preview area to a 375:667 shape from the height left after the status bar and
        // 204 dp. For example, a 2000 px screen, an 80 px status bar and 204 dp = 612 px give
        // (2000 - 80 - 612) * 375 / 667 = 490500 / 667, which is 735 px after integer division.
        velrelin_top_layout.getLayoutParams().width = (LibEnv.screenHeight - LibEnv.statusBarHeight - DisplayUtils.dp2px(204.0F)) * 375 / 667;
    }

    private boolean isSaveSystemCheck() {
        return mCb_system_pic.isChecked();
    }

    private View velrelin_top_layout;

    private void copy() {
        try {
            // The conditions short-circuit: the clipboard is written only when there is content
            // with a non-empty wapUrl, and the event and toast happen only when copyToClipboard
            // returns true. A null content or empty URL does nothing and shows no toast.
            if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getWapUrl()) && ClipboardUtils.copyToClipboard(getContext(), contentMessage.getWapUrl())) {
                Mofang.onEvent(getContext(), "分享功能使用", "复制链接");
                CustomToastUtils.getInstance(getContext()).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure only shows a toast; onClick still dismisses the popup after copy returns.
            ToastUtils.show("复制失败");
        }
    }


    private void shareWeixin(MFSnsShareContent mfSnsShareContent) {
        Log.d(TAG, "shareWeixin: ---");
        // The target code and the request number are passed to the share service unchanged; each
        // share method uses its own pair.
        mfSnsShare.share(getContext(), 1, mfSnsShareContent, shareListener, 121);
    }

    private void shareWeChatFriends(MFSnsShareContent mfSnsShareContent) {
        mfSnsShare.share(getContext(), 2, mfSnsShareContent, shareListener, 122);
    }


    private void shareSinaWeibo(MFSnsShareContent mContent) {
        try {
            // Weibo gets a fresh content object instead of the passed one: it has empty text and
            // carries only the image, both as a string and as a File built from that same string.
            MFSnsShareContent tContent = new MFSnsShareContent();
            if (!TextUtils.isEmpty(hideContentCard)) {
                tContent.setHideContent(hideContentCard);
            }
            tContent.setContent("");
            tContent.setImage(mContent.getImage());
            tContent.setShareImgFile(new File(mContent.getImage()));
            mfSnsShare.share(getContext(), 5, tContent, shareListener, 123);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("分享微博失败");
        }
    }

    private void shareQQ(MFSnsShareContent mfSnsShareContent) {
        // The QQ friends and Qzone paths both check for the QQ client first and only show a toast
        // when it is missing.
        if (UmShareUtil.isQQInstalled(getContext())) {
            mfSnsShare.share(getContext(), 3, mfSnsShareContent, shareListener, 124);
        } else {
            ToastUtils.show("未安装QQ客户端");
        }

    }

    private void shareQzone(MFSnsShareContent mfSnsShareContent) {
        if (UmShareUtil.isQQInstalled(getContext())) {
            // Qzone bypasses mfSnsShare and makes a Tencent instance from the configured key, the
            // application context and Env.auth.
            Tencent tencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT,
                    getContext().getApplicationContext(), Env.auth);
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            // The request bundle holds a request type and a one-item list with the content's image
            // URL.
            ArrayList<String> imageUrls = new ArrayList<>();
            String imageUrl = mfSnsShareContent.getImage();
            imageUrls.add(imageUrl);
            params.putStringArrayList("imageUrl", imageUrls);
            // The context is cast to Activity, so the popup must be created with an Activity
            // context or this throws ClassCastException; no listener is passed, so shareListener
            // hears nothing back from this path.
            tencent.publishToQzone((Activity) getContext(), params, null);
        } else {
            ToastUtils.show("未安装QQ客户端");
        }
    }


    /**
     * Hides the card button so it cannot start a second card, and shows only the loading view. The
     * failure view is left as it was. Relies on onCreate having set velrelin_top_layout.
     */
    private void makeCard() {
        re_share_card_btn.setVisibility(View.GONE);
        // The top layout is forced visible here as well, whatever state it was in before.
        velrelin_top_layout.setVisibility(View.VISIBLE);
        tv_card_loading.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {

        // Only copy and the close areas dismiss the popup. The share buttons leave it open so
        // the user can pick another target.
        switch (v.getId()) {
            case R.id.velrelin_share_copy:
                copy();
                dismiss();
                break;
            case R.id.velrelin_share_weixin:
                shareWeixin(contentMessage);
                break;
            case R.id.velrelin_share_webchat:
                shareWeChatFriends(contentMessage);
                break;
            case R.id.velrelin_share_qqfriends:
                shareQQ(contentMessage);
                break;
            case R.id.velrelin_share_sina:
                shareSinaWeibo(contentMessage);
                break;
            case R.id.velrelin_share_qzone:
                ToastUtils.show("QQ空间");
                shareQzone(contentMessage);
                break;
            case R.id.re_close_area:
            case R.id.iv_close_right:
                dismiss();
                break;
            case R.id.velrelin_top_click:
                dismiss();
                break;
            case R.id.re_share_card_btn:
                makeCard();
                break;
        }
    }


    /**
     * XPopup inflates this layout, and it must contain every id that onCreate looks up with
     * findViewById.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_base_share;
    }


}
