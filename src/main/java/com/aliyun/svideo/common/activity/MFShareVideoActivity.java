/*
 * Shows a share sheet as a five-column grid of share targets and actions. A tap checks the share
 * content and fills in a default image when there is none. It then records an event through Mofang
 * and either passes the content to an MFSnsShare with a target constant or runs a local action:
 * copy the link, download, report or delete. The caller passes the content and an isSelf flag as
 * intent extras. It also sets the static shareListener and ShareToActivityInsteres callbacks,
 * which every instance shares. Results from the share SDK come back through onNewIntent and
 * onActivityResult and go to shareListener.
 */
package com.aliyun.svideo.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.dialogs.DeleteVideoDialog;
import com.aliyun.svideo.common.dialogs.JuBaoVideoDialog;
import com.aliyun.svideo.common.utils.StatusBarUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsShareWeiBo;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.util.ArrayList;
import java.util.List;

public class MFShareVideoActivity extends Activity {

    private MFSnsSSOLogin ssoLogin;
    private MFSnsShare mfSnsShare;
    /**
     * Static, so one listener serves every instance until it is replaced. It is passed to each
     * share call and to result handling and gets resume and pause notices; when it is null, shares
     * run with a null listener and the notices are skipped.
     */
    protected static MFSnsShareListener shareListener; // 分享监听
    private MFSnsShareContent contentMessage = null; // 分享内容
    /**
     * The dialogs are kept in fields so that their own callbacks can dismiss them.
     */
    private Dialog jubaoDialog=null,deleteDialog=null;
    /**
     * Comes from the "isSelf" extra (default false) and decides whether the delete item is listed.
     */
    private boolean isSelf;

    public static void setShareListener(MFSnsShareListener shareListener) {
        MFShareVideoActivity.shareListener = shareListener;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance goes to the SDK result handler with the
        // shared listener.
        MFSnsUtil.doResultIntent(this, intent, shareListener);
    }

    /**
     * Static callback for download, delete and report. When it is null, those actions do nothing
     * beyond closing the sheet, and download does not even close it.
     */
    private static ShareToActivityInsteres shareToActivity;

    private List<Platform> mPlatforms;
    private PlatformAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_share_platform);
        // Can be null; onActivityResult checks for that before forwarding.
        ssoLogin = MFSnsShareService.getSSOLogin();
        // 初始化
        mfSnsShare = new MFSnsShareWeiBo();// 新浪微博类型
        // These flags are static on MFSnsShare, so they are reset each time the sheet opens
        // instead of keeping values from an earlier share.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        // initData must run first, because initView reads isSelf to decide whether the delete item
        // appears.
        initData();
        initView();
        // 分享内容没有图片时使用默认图片
        if(contentMessage != null && TextUtils.isEmpty(contentMessage.getImage())&&contentMessage.getShareImgFile()==null){
            contentMessage.setImage("https://img.example/app/84.jpg?20190923");
        }
        // Starts loading the share image as soon as the sheet opens, before any target is tapped.
        if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(MFShareVideoActivity.this, contentMessage.getImage());
        }

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Expects a Serializable MFSnsShareContent under the "content" key.
        contentMessage = (MFSnsShareContent) bundle.getSerializable("content");
        isSelf=bundle.getBoolean("isSelf",false);
    }

    private void initView() {
        StatusBarUtil.transparencyBar(this);
        mRecyclerView = findViewById(R.id.platform_rv);
        // With five columns, the eight or nine items fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mPlatforms = new ArrayList<>();
        // The drawable id also serves as the action key in the click handler, so the branch is
        // chosen by icon and not by position. Each item must therefore keep a distinct drawable.
        mPlatforms.add(new Platform("微信", R.drawable.share_wx, true));
        mPlatforms.add(new Platform("朋友圈", R.drawable.share_circle, true));
        mPlatforms.add(new Platform("微博", R.drawable.share_sina, true));
        mPlatforms.add(new Platform("QQ", R.drawable.share_qq, true));
        mPlatforms.add(new Platform("QQ空间", R.drawable.share_qzone, true));
        mPlatforms.add(new Platform("复制链接", R.drawable.ali_video_share_link_icon, true));
        mPlatforms.add(new Platform("下载到本地", R.drawable.ali_video_share_download_icon, true));
        mPlatforms.add(new Platform("举报", R.drawable.ali_video_share_jubao_icon, true));
        if (isSelf) {
            mPlatforms.add(new Platform("删除", R.drawable.ali_video_share_delete_icon, true));
        }
        mAdapter = new PlatformAdapter(mPlatforms);

        mRecyclerView.setAdapter(mAdapter);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Content without a title stops every item, local actions included, with a toast.
                if(contentMessage==null||TextUtils.isEmpty(contentMessage.getTitle())){
                    ToastUtil.show(MFShareVideoActivity.this,"未找到分享内容，请稍后重试");
                    return;
                }
                // 没有图片时使用默认图片
                if(TextUtils.isEmpty(contentMessage.getImage())&&contentMessage.getShareImgFile()==null){
                    // The default is applied on every tap, so content with neither an image URL
                    // nor an image file always reaches setImage with an image.
                    contentMessage.setImage("https://img.example/app/84.jpg?20190923");
                }
                MFSnsShareUtil.setImage(MFShareVideoActivity.this, contentMessage.getImage());
                // The handler finds the tapped item's drawable and compares it with each known
                // icon to pick the action.
                int resId = mPlatforms.get(position).resId;
                if (resId == R.drawable.share_customer_circle) {
                    // 分享到微信小程序
                    shareMiniProgram();
                } else if (resId == R.drawable.share_wx) {
                    // Each share branch follows the same pattern: record a Mofang event with that
                    // target's id, then call share with the matching MFSnsShare target constant,
                    // the content and the shared listener.
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12585, "event", "", 0, null, null, null);
                    // 分享到微信
                    mfSnsShare.share(MFShareVideoActivity.this, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
                } else if (resId == R.drawable.share_circle) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12586, "event", "", 0, null, null, null);
                    // 分享到朋友圈
                    mfSnsShare.share(MFShareVideoActivity.this, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
                } else if (resId == R.drawable.share_qzone) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12589, "event", "", 0, null, null, null);
                    // 分享到qq空间
                    mfSnsShare.share(MFShareVideoActivity.this, MFSnsShare.SHARE_TENCENT_ZONE, contentMessage, shareListener);
                } else if (resId == R.drawable.share_qq) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12588, "event", "", 0, null, null, null);
                    // 分享到qq
                    mfSnsShare.share(MFShareVideoActivity.this, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
                } else if (resId == R.drawable.share_sina) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12587, "event", "", 0, null, null, null);
                    // 分享到sina
                    mfSnsShare.share(MFShareVideoActivity.this, MFSnsShare.SHARE_SINA, contentMessage, shareListener);
                }  else if (resId == R.drawable.ali_video_share_pic_icon){}
                else if (resId == R.drawable.ali_video_share_link_icon) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12591, "event", "", 0, null, null, null);
                    // finish is inside the try, so if the clipboard call throws, the trace is
                    // printed and the sheet stays open.
                    try {
                        // 得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies only the content's URL, as plain text.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", contentMessage.getUrl()));
                        ToastUtils.show(MFShareVideoActivity.this,"复制成功");
                        MFShareVideoActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resId == R.drawable.ali_video_share_download_icon) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12592, "event", "", 0, null, null, null);
                    // The sheet closes only when a download callback is set.
                    if (shareToActivity != null) {
                        shareToActivity.downLoad();
                        MFShareVideoActivity.this.finish();
                    }
                } else if (resId == R.drawable.ali_video_share_jubao_icon) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12593, "event", "", 0, null, null, null);
                    // The report dialog calls jubaoYes with the chosen reason and the extra text.
                    jubaoDialog=DialogUtils.showJuBaoDialog(MFShareVideoActivity.this, new JuBaoVideoDialog.callBack() {
                        @Override
                        public void jubaoYes(int reason, String other) {
                            if (jubaoDialog != null) {
                                // Text longer than 100 characters shows a toast and returns,
                                // leaving both the dialog and the sheet open so the user can
                                // shorten it. For example, 101 characters is rejected and 100
                                // passes.
                                if(other.length()>100){
                                    ToastUtil.show(MFShareVideoActivity.this,"举报内容不得超过100个字");
                                    return;
                                }
                                jubaoDialog.dismiss();
                                if (shareToActivity != null) {
                                    shareToActivity.jubao(reason,other);
                                }
                            }
                                // This runs whether or not jubaoDialog was set, so an accepted
                                // report always closes the sheet.
                                MFShareVideoActivity.this.finish();
                        }
                    });

                } else if (resId == R.drawable.ali_video_share_delete_icon) {
                    Mofang.onExtEvent(MFShareVideoActivity.this, 12594, "event", "", 0, null, null, null);
                    // Delete asks for confirmation first, and only yes() forwards the delete.
                    deleteDialog=DialogUtils.showDeleteClip(MFShareVideoActivity.this, new DeleteVideoDialog.callBack() {
                        @Override
                        public void cancel() {
                            if (jubaoDialog != null) {
                                jubaoDialog.dismiss();
                            }
                        }

                        @Override
                        public void yes() {
                            // The order is: dismiss the dialog, forward the delete if a callback
                            // is set, then close the sheet.
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                            }
                            if (shareToActivity != null) {
                                shareToActivity.delete();
                            }
                                MFShareVideoActivity.this.finish();
                        }
                    });
                }
            }
        });
        // Both the cancel button and a tap on the root layout close through back(), so they get
        // the same exit animation.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.activity_select_share_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the listener follow this sheet's lifecycle, for example to react when the user
        // returns from another app.
        if (shareListener != null) {
            shareListener.onSelectedResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareListener != null) {
            shareListener.onSelectedPause(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to three places in turn: SSO login, the listener's result handler and
        // the share object. Only the first two are null-checked, since mfSnsShare is always
        // assigned in onCreate.
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        if (shareListener != null) {
            MFSnsUtil.doResultIntent(this, data, shareListener);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
        // The exit animation is looked up by resource name at run time; 0 gives the screen
        // underneath no enter animation.
        overridePendingTransition(0, MFSnsConfig.getIdByReflection(this, "anim", "velrelin_center_out"));
    }

    private void shareMiniProgram() {

    }

    /**
     * The callback is kept in a static field, so it outlives this activity until it is replaced.
     */
    public static void setShareToActivityInsteres(ShareToActivityInsteres shareToActivity) {
        MFShareVideoActivity.shareToActivity = shareToActivity;
    }

    /**
     * One grid cell: its label, its icon and whether it can be tapped.
     */
    private class Platform {
        public String name;
        public int resId;
        public boolean available;

        public Platform(String name, int resId, boolean available) {
            this.name = name;
            this.resId = resId;
            this.available = available;
        }
    }

    public static class PlatformAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

        public PlatformAdapter(@Nullable List<Platform> data) {
            super(R.layout.select_platform_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Platform item) {
            helper.setText(R.id.tv, item.name);
            helper.setBackgroundRes(R.id.iv, item.resId);
            // An unavailable item gets grey text, a translucent white image over its icon and no
            // click handling.
            if (!item.available) {
                helper.setTextColor(R.id.tv, Color.parseColor("#d0d0d0"));
                helper.setImageDrawable(R.id.iv, new ColorDrawable(Color.parseColor("#B2FFFFFF")));
                helper.itemView.setClickable(false);
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * 分享页面回调给调用方的接口
     */
    public interface ShareToActivityInsteres {
        /**
         * Called after the download item is tapped, just before the sheet closes.
         */
        void downLoad();

        void delete();

        /**
         * Receives the reason from the report dialog and the extra text, which is at most 100
         * characters.
         */
        void jubao(int position, String other);

        /** Collect or un-collect the shared item; true when the change was made. */
        boolean collectOrNot(boolean isAlreadyCollect);
    }
}
