/*
 * Shows a bottom popup that previews a screenshot passed in a Bundle, draws it together with a
 * code-image area into one bitmap, saves that bitmap to a file, and lets the user save it to the
 * phone or share it to one of five share targets. onCreate reads the "content" MFSnsShareContent
 * and the "fromNewArticle" flag, registers with EventBus, then calls initView to lay out the
 * views. The combined bitmap is built only in a Runnable posted after layout. Until that Runnable
 * runs, the click handlers see whatever image path the bundle's content already had. Sharing hands
 * a new content object holding the saved path to an MFSnsShareWeiBo instance, and a
 * ShareSuccessEvent from EventBus closes the popup; dismissing deletes the saved file.
 */
package com.aliyun.svideo.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.arch.items.SpacesItemDecorationHorizontal;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.FileUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.screenshot.ScreenShotBitmapUtil;

import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.beans.ShareEvent;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsShareWeiBo;
import com.velrelin.android.develop.sns.ShareSuccessEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.utils.permission.Permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享弹窗
 *
 */
public class MFShareScreenshotPopup extends BottomPopupView {
    /**
     * Held in a static field, so the last callback set through setScreenshotShareCallback applies
     * to every popup instance.
     */
    public static ScreenshotShareCallback mScreenshotShareCallback;
    private final Context mContext;
    private final Bundle mBundle;
    /**
     * The constructor casts the context, so it must be an Activity or a ClassCastException is
     * thrown; onEvent uses it to ignore events once the activity is finishing.
     */
    private final Activity activity;
    private MFSnsShare mfSnsShare;
    private MFSnsSSOLogin ssoLogin;
    private List<Platform> mPlatforms;
    /**
     * Comes from the bundle key "content"; initView's posted Runnable replaces its bitmap with the
     * combined bitmap and its image path with the saved file path.
     */
    private MFSnsShareContent contentMessage = null;
    private boolean isFromNewArticle;
    private AliVideoCommonModule.AliVideoModuleListener aliVideoModuleListener;
    /**
     * Null until the posted Runnable in initView has run; both save branches pass this field to
     * saveBitmapToPhone.
     */
    private Bitmap mFullBitmap;
    /**
     * Path returned by the silent save in initView; onDismiss deletes the file, and sharePic falls
     * back to the content's image path when this is empty or the file is gone.
     */
    private String mSavePicPath = null;
    private ImageView screenshotImage;

    public MFShareScreenshotPopup(Context context, Bundle bundle) {
        super(context);
        this.mContext = context;
        this.activity = (Activity) context;
        this.mBundle = bundle;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.screenshot_share_platform;
    }

    @Override
    protected void onCreate() {
        AppUtils.checkTheme4View(getRootView());
        super.onCreate();
        // Pairs with the unregister in onDestroy, so onEvent receives ShareSuccessEvent only while
        // the popup is alive.
        EventBus.getDefault().register(this);
        ssoLogin = MFSnsShareService.getSSOLogin();
        mfSnsShare = new MFSnsShareWeiBo();
        // The bundle must hold "content", because initView calls getBitmap on it with no null
        // check.
        contentMessage = (MFSnsShareContent) mBundle.getSerializable("content");
        isFromNewArticle = mBundle.getBoolean("fromNewArticle");
        initView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.platform_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecorationHorizontal(20));
        final ImageView picture_logo = findViewById(R.id.iv_snapshot_logo);
        // INVISIBLE rather than GONE keeps the logo's space, so the captured view has the same
        // layout whether or not the logo shows.
        picture_logo.setVisibility(isFromNewArticle ? View.VISIBLE : View.INVISIBLE);
        final ImageView screenShotPicture = findViewById(R.id.screen_shot_picture_big);
        Bitmap originBitmap = contentMessage.getBitmap();
        final int width = originBitmap.getWidth();
        final int height = originBitmap.getHeight();
        // The large preview is sized to the source bitmap's pixel size, e.g. a 1080x1920 bitmap
        // gives 1080x1920 layout params; the cast requires a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) screenShotPicture.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        screenShotPicture.setLayoutParams(layoutParams);
        screenShotPicture.setImageBitmap(originBitmap);

        // 二维码的尺寸
        int codeHeight = ScreenShotBitmapUtil.INSTANCE.getHeightForCodeBitmap(width);
        // The code image gets the screenshot's width and a height derived from that width, so both
        // parts of the captured view share one width.
        ImageView codeBigImage = findViewById(R.id.qr_code_picture);
        FrameLayout.LayoutParams codeLayoutParams = (FrameLayout.LayoutParams) codeBigImage.getLayoutParams();
        codeLayoutParams.width = width;
        codeLayoutParams.height = codeHeight;
        codeBigImage.setLayoutParams(codeLayoutParams);

        screenshotImage = findViewById(R.id.screen_shot_image_small);
        screenshotImage.setOnClickListener(null);
        final View screenShotFullPicture = findViewById(R.id.screen_shot_share_view);
        // Posting defers the capture until after the view has been laid out, so the view has
        // measured sizes to draw into the bitmap.
        screenShotFullPicture.post(new Runnable() {
            @Override
            public void run() {
                mFullBitmap = ScreenShotBitmapUtil.INSTANCE.getBitmapFromView(screenShotFullPicture, width, height);
                contentMessage.setBitmap(mFullBitmap);
                //截图分享时默认保存图片，只是不显示Toast
                aliVideoModuleListener = AliVideoCommonModule.getInstance().getListener();
                // The path is stored both in the field, for deletion on dismiss, and in
                // contentMessage, which the item click handler checks before doing anything.
                mSavePicPath = aliVideoModuleListener.saveBitmapToPhone(mFullBitmap, false);
                contentMessage.setImage(mSavePicPath);
                if (mFullBitmap != null){
                    if (screenshotImage != null) {
                        screenshotImage.setImageBitmap(mFullBitmap);
                    }
                }
                // Hidden once captured; INVISIBLE keeps its layout space.
                screenShotFullPicture.setVisibility(View.INVISIBLE);
            }
        });

        // List order sets display order. Click handling picks the action by resId, not by position
        // or label, and every entry is marked available, so convert greys none of them.
        mPlatforms = new ArrayList<>();
        mPlatforms.add(new Platform("保存图片", R.drawable.icon_save_picture,
                true));
        mPlatforms.add(new Platform("微信好友",R.drawable.share_customer_circle,
                true));
        mPlatforms.add(new Platform("朋友圈",R.drawable.share_circle,
                true));
        mPlatforms.add(new Platform("微博",R.drawable.share_sina,
                true));
        mPlatforms.add(new Platform("QQ好友",R.drawable.share_qq,
                true));
        mPlatforms.add(new Platform("QQ空间",R.drawable.share_qzone,
                true));
        final PlatformAdapter platformAdapter= new PlatformAdapter(mPlatforms, R.layout.screenshot_share_platform_item);
        recyclerView.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Blocks every action until an image path exists, which normally comes from the
                // posted capture.
                if (contentMessage == null || TextUtils.isEmpty(contentMessage.getImage())) {
                    ToastUtil.show(mContext, "未找到分享内容，请稍后重试");
                    return;
                }
                MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
                int resId = mPlatforms.get(position).resId;
                // The save entry saves directly when the storage permission is already granted;
                // otherwise it asks through Permissions and saves in onGranted. Both paths save
                // with the toast flag true, post a ShareEvent, show a toast and dismiss.
                if (resId == R.drawable.icon_save_picture) {
                    if (ContextCompat.checkSelfPermission(
                            mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                        Permissions.checkPermissionAndRequest(mContext, REQUEST_WRITE_EXTERNAL_PERMISSION, new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                aliVideoModuleListener.saveBitmapToPhone(mFullBitmap, true);
                                EventBus.getDefault().post(new ShareEvent("保存图片"));
                                ToastUtil.show(mContext, "保存成功");
                                back();
                            }
                        });
                    }else {
                        aliVideoModuleListener.saveBitmapToPhone(mFullBitmap, true);
                        EventBus.getDefault().post(new ShareEvent("保存图片"));
                        ToastUtil.show(mContext, "保存成功");
                        back();
                    }
                } else {
                    // Every other entry is a share target, passed on by its drawable id.
                    sharePic(resId);
                }
            }
        });

        // The cancel button and a tap on the outer layout both close the popup.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.screen_shot_share_platform_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Request code passed to Permissions.checkPermissionAndRequest; as an instance field it is set
     * before initView runs.
     */
    private final int REQUEST_WRITE_EXTERNAL_PERMISSION = 0x01;

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Removes only the file saved silently in initView; the return value of the later
        // saveBitmapToPhone(…, true) calls is not kept, so those files stay.
        if (!TextUtils.isEmpty(mSavePicPath)) {
            FileUtil.deleteFile(mSavePicPath);
        }
    }

    /**
     * 分享截图
     *
     * @param sharePlatform
     */
    private void sharePic(int sharePlatform) {
        // Returns without sharing when the module has no listener.
        if(AliVideoCommonModule.getInstance().getListener() == null){
            return;
        }
        // Falls back to the content's path when the saved file is missing, for example before the
        // posted capture has run.
        if (TextUtils.isEmpty(mSavePicPath) || !new File(mSavePicPath).exists()) {
            mSavePicPath = contentMessage.getImage();
        }

        // A fresh content object is built holding only the image path and the text, so the bitmap
        // set on contentMessage is not passed to share.
        MFSnsShareContent shareContent = new MFSnsShareContent();
        shareContent.setImage(mSavePicPath);
        shareContent.setContent(contentMessage.getContent());
        int snsLogin;
        // Each branch posts a ShareEvent with its label and picks the integer target code passed
        // to share. Only the share_sina branch also attaches the image as a File. The final else
        // catches any unmatched resId, which in this list is only share_qzone.
        if (sharePlatform == R.drawable.share_customer_circle) {
            EventBus.getDefault().post(new ShareEvent("微信好友"));
            snsLogin = 7;
        } else if (sharePlatform == R.drawable.share_circle) {
            EventBus.getDefault().post(new ShareEvent("微信朋友圈"));
            snsLogin = 2;

        } else if (sharePlatform == R.drawable.share_sina) {
            shareContent.setShareImgFile(new File(mSavePicPath));
            EventBus.getDefault().post(new ShareEvent("新浪微博"));
            snsLogin = 5;
        } else if (sharePlatform == R.drawable.share_qq) {
            EventBus.getDefault().post(new ShareEvent("QQ好友"));
            snsLogin = 3;
        } else {
            EventBus.getDefault().post(new ShareEvent("QQ空间"));
            snsLogin = 4;
        }

        mfSnsShare.share(mContext, snsLogin, shareContent, null, true, 8);
    }

    /**
     * Forwards activity results to the SSO login (when present) and to the share object, so the
     * host has to route results to this popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onBackPressed() {
        back();
        return true;
    }

    private void back() {
        dismiss();
    }

    /**
     * Delivered on the main thread. Events are ignored once the activity is finishing; otherwise a
     * toast is shown when needToast is set, and the popup closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareSuccessEvent event) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (event.needToast) {
            ToastUtil.show(Res.getString(R.string.share_success_tips));
        }
        back();
    }

    public static void setScreenshotShareCallback(ScreenshotShareCallback screenshotShareCallback) {
        mScreenshotShareCallback = screenshotShareCallback;
    }

    /**
     * One list entry: a label, its drawable id (which also identifies the action), and whether it
     * can be tapped.
     */
    private static class Platform {
        public int resId;
        public boolean available;
        public String name;

        public Platform(String name, int resId, boolean status) {
            this.name = name;
            this.resId = resId;
            this.available = status;
        }
    }

    /**
     * Binds label and icon; an unavailable entry gets grey text, a translucent white overlay
     * drawable, and a non-clickable item view.
     */
    public static class PlatformAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, Platform item) {
            helper.setText(R.id.tv, item.name);
            helper.setBackgroundRes(R.id.iv, item.resId);
            if (!item.available) {
                helper.setTextColor(R.id.tv, Color.parseColor("#d0d0d0"));
                helper.setImageDrawable(R.id.iv, new ColorDrawable(Color.parseColor("#B2FFFFFF")));
                helper.itemView.setClickable(false);
            }
        }

        public PlatformAdapter(List<Platform> list, int resId) {
            super(resId, list);
        }
    }

    /**
     * Empty lifecycle hooks; pausing or resuming does nothing here.
     */
    protected void onPause() {

    }

    protected void onResume() {

    }

    /**
     * Callback with a single saveToLocal method, held in the static mScreenshotShareCallback
     * field.
     */
    public interface ScreenshotShareCallback {

        void saveToLocal();
    }
}
