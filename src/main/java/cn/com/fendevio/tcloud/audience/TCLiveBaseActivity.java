package cn.com.fendevio.tcloud.audience;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.fentara.android.browser.utils.NetworkManager;

/**
 * Base of the live room screens: the screen stays on while a room is open, and the room follows
 * switches between wifi and mobile data (subclasses extend the two callbacks).
 */
public abstract class TCLiveBaseActivity extends AppCompatActivity implements NetworkManager.NetworkChangeListener {

    /** True while the room plays over mobile data. */
    protected boolean mOnMobileNetwork;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NetworkManager.getInstance().register(this);
    }

    @Override
    public void onWifiToMobile() {
        mOnMobileNetwork = true;
    }

    @Override
    public void onMobileToWifi() {
        mOnMobileNetwork = false;
    }

    @Override
    protected void onDestroy() {
        NetworkManager.getInstance().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
