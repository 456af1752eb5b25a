package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

@RunWith(RobolectricTestRunner.class)
public class ImsalesTest {

    @Rule public final AppFixture app = new AppFixture("imsales");

    @Test
    public void chatWithSalesperson() {
        ShadowLog.stream = System.out;
        DalbeliaMainTabActivity main = app.toMainTab();
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"salesId\":501,\"name\":\"王顾问\",\"imUserId\":9001,\"imId\":\"9001\",\"dealerId\":77,\"dealerName\":\"星河4S店\",\"identity\":\"金牌销售\",\"mobile\":\"13800000000\"}");
        Navigation.INSTANCE.invokeService("::im-chat", bundle);
        app.settle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        d.findViewById(cn.com.dalbelia.android.browser.R.id.tv_permission_cancel).performClick();
        app.settle();
        System.out.println("DIALOG2 " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        LoginActivity login = app.next(LoginActivity.class);
        login.findViewById(R.id.layout2).performClick();
        app.settle();
        View form = null;
        androidx.viewpager.widget.ViewPager vp = login.findViewById(R.id.viewpager);
        System.out.println("VP " + vp.getAdapter() + " " + vp.getWidth() + "x" + vp.getHeight() + " attached " + vp.isAttachedToWindow() + " parent " + vp.getParent() + " finishing " + login.isFinishing());
        System.out.println("FRAGS " + login.getSupportFragmentManager().getFragments());
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.login_editText_account)).setText("xiaoming");
        ((EditText) form.findViewById(R.id.login_editText_password)).setText("secret123");
        ((CheckBox) form.findViewById(R.id.user_protocol)).setChecked(true);
        form.findViewById(R.id.button_login).performClick();
        app.settle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("NEXT " + app.nextIntent());
        for (Object r : app.server.requests()) System.out.println("REQ " + r);
    }
}
