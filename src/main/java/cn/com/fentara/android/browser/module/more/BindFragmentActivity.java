/*
 * Shows the account-binding settings screen, where the user links or unlinks the Sina and Tencent
 * sharing accounts through the MFSns library. onCreate looks up the views and applies skin
 * resources. It then shows each unbind label only when its platform is already authorized, and
 * sends every click through one shared listener. A bind click starts authorization only when the
 * platform is not yet authorized. A successful bind or unbind sets one of the RESULT_ codes as the
 * activity result and leaves the screen, so the caller can tell which change happened.
 */
package cn.com.fentara.android.browser.module.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsSinaAuth;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

/**
 * 设置--绑定帐号界面
 */

public class BindFragmentActivity extends BaseFragmentActivity {
    /**
     * 绑定个人新浪微博
     */
    public static final int RESULT_BIND_SINA = 4;
    
    /**
     * 解绑个人新浪微博
     */
    public static final int RESULT_UNBIND_SINA = 5;
    
    /**
     * 绑定腾讯微博
     */
    public static final int RESULT_BIND_TENCENT = 6;
    
    /**
     * 解绑腾讯微博
     */
    public static final int RESULT_UNBIND_TENCENT = 7;

    
    private ImageView imageView_back;
    private RelativeLayout relativeLayout_sina;
    private RelativeLayout relativeLayout_tencent;
    private RelativeLayout relativeLayout_banner;
    
    /**
     * Created anew on each Sina bind attempt and kept so onActivityResult can hand it the
     * authorization result; it stays null until the first attempt.
     */
    private MFSnsSinaAuth sinaAuth;
    /**
     * Holds a second, detached inflation of the bind layout, used only to read a background
     * drawable in initView.
     */
    private View view;
    /**
     * Unbind labels whose visibility mirrors whether the matching platform is authorized, as set
     * by initSinaState and initTencentState.
     */
    private TextView unBindSina;
    private TextView unBindTencent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_setting_bind);
        initView();
        // Skin resources are applied after initView because they need the banner and back views it
        // looks up.
        SkinUtils.setTopBannerSkin(BindFragmentActivity.this, relativeLayout_banner, "app_top_banner_layout_background");
        SkinUtils.setSkin4Src(BindFragmentActivity.this, imageView_back, "app_back_white.png");
        
        // The unbind labels are set before any listener is attached, so a label for an unbound
        // platform is already hidden when the screen first shows.
        initTencentState();
        initSinaState();
        
        imageView_back.setOnClickListener(clickListener);
        relativeLayout_sina.setOnClickListener(clickListener);
        relativeLayout_tencent.setOnClickListener(clickListener);
        unBindSina.setOnClickListener(clickListener);
        unBindTencent.setOnClickListener(clickListener);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result only once a Sina bind has been started in this instance; the Tencent
        // flow goes through MFSnsService and is not forwarded here.
        if (sinaAuth != null) {
            sinaAuth.onActivityResult(requestCode, resultCode, data);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            // Dispatches on the clicked view's id. The Sina and Tencent rows start binding, while
            // the two unbind labels share logout, which takes the label's id to pick the platform.
            int id=v.getId();
            if(id==R.id.app_back_white){
                onBackPressed();
            }else if(id==R.id.relativeLayout_sina){
                bindSina(R.id.app_setting_sina_default);
                
            }else if(id==R.id.relativeLayout_tencent){
                bindTencent();
                
            }else if(id==R.id.textView_unbindSina){
                logout(R.id.textView_unbindSina);
                
            }else if(id==R.id.textView_unbindTencent){
                logout(R.id.textView_unbindTencent);
                
            }
        }
    };

    /**
     * 绑定个人微博号
     * 
     * @param sinaWeiboAccountId 新浪微博帐号视图的id
     */
    private void bindSina(int sinaWeiboAccountId) {
        // Platform id 1 is the one this screen binds for Sina. An account that is already
        // authorized only gets a toast and no new authorization.
        if (Boolean.valueOf(MFSnsUtil.isAuthorized(BindFragmentActivity.this, 1))) {
            SimpleToast.show(BindFragmentActivity.this, "已经绑定", 0);
        } else {
            MFSnsAuthListener listener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    // On success the platform is marked selected for sharing, the caller gets
                    // RESULT_BIND_SINA and the activity finishes. The label refresh runs after
                    // finish() has been requested.
                    MFSnsUtil.savePlatformSelected(BindFragmentActivity.this, 1, "on");
                    SimpleToast.show(BindFragmentActivity.this, "登录成功，已绑定分享到新浪微博", 0);
                    Intent textResult = new Intent();
                    BindFragmentActivity.this.setResult(RESULT_BIND_SINA, textResult);
                    BindFragmentActivity.this.finish();
                    initSinaState();
                    
                }
            };
            // A fresh auth object replaces any earlier one, so onActivityResult forwards to the
            // attempt in progress.
            sinaAuth = new MFSnsSinaAuth();
            sinaAuth.authSina(BindFragmentActivity.this, listener);
        }
    }
    
    private void bindTencent() {
        // Tencent binding checks platform id 3 and, like Sina, only shows a toast when it is
        // already authorized.
        if (Boolean.valueOf(MFSnsUtil.isAuthorized(BindFragmentActivity.this, 3))) {
            SimpleToast.show(BindFragmentActivity.this, "已经绑定", 0);
        } else {
            
            MFSnsService.auth(BindFragmentActivity.this, 3, new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    ((Activity) context).finish();
                    // Binding records "on" in three places: the local to_tencent preference and
                    // the library's selection flags for ids 2 and 3. This matches the toast, which
                    // names two destinations. Before that, the callback's context is cast to an
                    // Activity and finished; the cast throws if that context is not an Activity.
                    savePlatformSelected("on");
                    MFSnsUtil.savePlatformSelected(BindFragmentActivity.this, 2, "on");
                    MFSnsUtil.savePlatformSelected(BindFragmentActivity.this, 3, "on");
                    SimpleToast.show(BindFragmentActivity.this, "登录成功，已绑定分享到腾讯微博和QQ空间",
                            0);
                    Intent textResult = new Intent();
                    BindFragmentActivity.this.setResult(RESULT_BIND_TENCENT, textResult);
                    BindFragmentActivity.this.finish();
                    initTencentState();
                }
            });
        }
    }
    
    /**
     * 增加登录或者注销选项
     */
    private void logout(final int viewId) {
        // Returns without a dialog once the activity is finishing, so no dialog opens on a screen
        // already being closed.
        if (BindFragmentActivity.this == null || BindFragmentActivity.this.isFinishing())
            return;
        
        new AlertDialog.Builder(BindFragmentActivity.this).setTitle("请选择操作")
                .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // viewId is captured as final and picks the platform; the Sina branch logs
                        // out id 1 only.
                        if(viewId==R.id.textView_unbindSina){
                            if (MFSnsUtil.loginOut(BindFragmentActivity.this, 1)) {
                                SimpleToast.show(BindFragmentActivity.this, "注销成功!", 0);
                                Intent textResult = new Intent();
                                BindFragmentActivity.this.setResult(RESULT_UNBIND_SINA, textResult);
                                // The result is set before onBackPressed so the caller receives
                                // RESULT_UNBIND_SINA when the activity closes.
                                BindFragmentActivity.this.onBackPressed();
                                initSinaState();
                            } else {
                                SimpleToast.show(BindFragmentActivity.this, "抱歉,注销失败!", 0);
                            }
                        }else if(viewId==R.id.textView_unbindTencent){
                            // Logs out id 3 first and tries id 2 only if that succeeded, because
                            // && short-circuits. If id 3 fails, id 2 stays logged in. If id 3
                            // succeeds but id 2 fails, id 3 stays logged out. Both cases show the
                            // same failure toast.
                            if (MFSnsUtil.loginOut(BindFragmentActivity.this, 3)&&MFSnsUtil.loginOut(BindFragmentActivity.this, 2)) {
                                SimpleToast.show(BindFragmentActivity.this, "注销成功!", 0);
                                Intent textResult = new Intent();
                                BindFragmentActivity.this.setResult(RESULT_UNBIND_TENCENT, textResult);
                                BindFragmentActivity.this.onBackPressed();
                                initTencentState();
                            } else {
                                SimpleToast.show(BindFragmentActivity.this, "抱歉,注销失败!", 0);
                            }
                            
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the dialog without touching either account.
                        dialog.cancel();
                    }
                }).show();
    }

    private void initSinaState() {
        // The label is VISIBLE when authorized and GONE otherwise, so a hidden label takes no
        // layout space.
        if (Boolean.valueOf(MFSnsUtil.isAuthorized(BindFragmentActivity.this, 1))) {
            unBindSina.setVisibility(View.VISIBLE);
        }else{
            unBindSina.setVisibility(View.GONE);
        }
        
    }
    
    private void initTencentState() {
        if (Boolean.valueOf(MFSnsUtil.isAuthorized(BindFragmentActivity.this, 3))) {
            unBindTencent.setVisibility(View.VISIBLE);
        }else{
            unBindTencent.setVisibility(View.GONE);
        }
        
    }
    
    private void initView() {
        imageView_back = (ImageView) findViewById(R.id.app_back_white);
        relativeLayout_sina=(RelativeLayout) findViewById(R.id.relativeLayout_sina);
        relativeLayout_tencent=(RelativeLayout) findViewById(R.id.relativeLayout_tencent);
        relativeLayout_banner=(RelativeLayout) findViewById(R.id.app_setting_bind_banner);
        // Inflates the same layout again, detached from the window, purely to fill drawable with
        // its root background.
        view = LayoutInflater.from(BindFragmentActivity.this).inflate(R.layout.app_setting_bind, null);
        drawable = view.getBackground();
        unBindSina= (TextView) findViewById(R.id.textView_unbindSina);
        unBindTencent=(TextView) findViewById(R.id.textView_unbindTencent);
    }

    /**
     * 添加是否登录腾讯微博SharedPreferences
     * 
     * @param state 保存的状态
     */
    private void savePlatformSelected(String state) {

        // Writes to its own preference file, to_tencent, under the key to_tencent_state. commit
        // writes synchronously, and its boolean result is ignored.
        SharedPreferences sharedPreferences = BindFragmentActivity.this.getSharedPreferences("to_tencent",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("to_tencent_state", state);
        editor.commit();
    }
    
}
