/*
 * Hosts the registration screen: it places a PhoneRegisterFragment in its container, wires the
 * top-bar back text to the back action, and owns an image-captcha view and a packet panel. Other
 * code drives these through showCaptcha, setCaptchaListener and showPacketDialog. An event bean
 * naming the two registration pages is built in onCreate and passed to FragmentEventUtil on every
 * resume.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

public class RegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Fragment fragment;
    private FragmentManager fm;
    private FragmentTransaction transaction;
    //返回键
    private TextView backLayout;
    private View packetView;
    private TextView mCancelTv;
    private PhoneRegisterFragment phoneFragment;
    private ImageCaptchaView captchaView;
    /**
     * Holds the page names passed to FragmentEventUtil.onResume; it is built at the start of
     * onCreate, so it already exists by the first onResume.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    private void initMofangCountServiceBean(){
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("我的-手机注册");
        mofangCountServiceBean.getNameList().add("我的-邮箱注册");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMofangCountServiceBean();
        setContentView(R.layout.register_activity);
        fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so reusing it avoids adding a second PhoneRegisterFragment over it.
        Fragment restored = fm.findFragmentById(R.id.phone_register_fragment);
        if (restored instanceof PhoneRegisterFragment) {
            phoneFragment = (PhoneRegisterFragment) restored;
        } else {
            phoneFragment = new PhoneRegisterFragment();
            transaction = fm.beginTransaction();
            transaction.add(R.id.phone_register_fragment, phoneFragment);
            transaction.commit();
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mofangCountServiceBean != null){
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        backLayout = (TextView) findViewById(R.id.app_top_banner_left_text);
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        captchaView = (ImageCaptchaView) findViewById(R.id.captcha_view);
        captchaView.setToastMode();

        packetView = findViewById(R.id.dialog_ll);
        // When Env.alipayPacket is 0 the panel starts hidden; showPacketDialog can still make it
        // visible later.
        if (Env.alipayPacket == 0)
            packetView.setVisibility(View.GONE);
        // The panel and the cancel text share this activity's onClick, which only acts on the
        // cancel id, so a tap on the panel itself changes nothing.
        packetView.setOnClickListener(this);
        mCancelTv = (TextView) findViewById(R.id.cancel_tv);
        mCancelTv.setOnClickListener(this);
    }

    protected void showPacketDialog() {
        if (packetView != null)
            packetView.setVisibility(View.VISIBLE);
    }

    /**
     * captchaView is assigned in initView, so this method and setCaptchaListener must not run
     * before onCreate has finished.
     */
    public void showCaptcha() {
        captchaView.setVisibility(View.VISIBLE);
        captchaView.getCaptcha();
    }

    public void setCaptchaListener(ImageCaptchaView.CaptchaListener listener) {
        captchaView.setCaptchaListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv)
            packetView.setVisibility(View.GONE);
    }

}
