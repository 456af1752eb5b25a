/*
 * Shows a full-width bottom dialog that offers to call a number or save it as a contact. Every
 * click dismisses the dialog first and then acts on the view id. tv_call dials through
 * AppUriJumpUtils, tv_save opens the system contact insert screen prefilled with the number, the
 * name and the work phone type, and tv_cancel needs no action of its own. show() stretches the
 * window to Env.screenWidth each time before showing.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.aliyun.demo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PhoneDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private final String mNumber;
    private final String mName;

    public PhoneDialog(Context context, String number, String name) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialog_bottom_style);
        }
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The layout and ids come from different R classes, and listeners are set without null
        // checks, so all three ids must exist in this layout.
        setContentView(cn.com.dalbelia.android.browser.R.layout.dialog_phone);
        findViewById(cn.com.dalbelia.android.browser.R.id.tv_call).setOnClickListener(this);
        findViewById(com.pc.utils.R.id.tv_save).setOnClickListener(this);
        findViewById(com.pc.utils.R.id.tv_cancel).setOnClickListener(this);
        mNumber = number;
        mName = name;
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissing before the id check is what makes tv_cancel work with no branch of its own.
        dismiss();
        int id = v.getId();
        if (id == cn.com.dalbelia.android.browser.R.id.tv_call) {
            AppUriJumpUtils.callPhone(mContext, mNumber);
        } else if (id == com.pc.utils.R.id.tv_save) {
            // 保存联系人
            try {
                // Any exception while building or starting the insert intent, such as no app able
                // to handle it, is only printed, and the dialog stays dismissed.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mNumber);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, mName);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                mContext.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Env.screenWidth must already hold the screen width, or the dialog gets whatever width
        // that value has.
        lp.width = Env.screenWidth;
        dialogWindow.setAttributes(lp);
        super.show();
    }
}
