/*
 * Shows a password-change screen for accounts handled outside the main flow. It obtains a dialog
 * from DialogUtils.CustomDialogForModifyNotPc and registers itself as that dialog's button
 * callback. Pressing the button dismisses the dialog and leaves through onBackPressed. Mofang page
 * tracking runs in onResume and onPause.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;

import com.velrelin.android.basic.Mofang;

public class ModitynewNotPcActivity extends BaseFragmentActivity implements DialogUtils.DialogForModifyNotPcBtnClick {
    private Dialog dialog;
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text, textView_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_new_notpc_activity);
        initView();

        // The activity is passed twice, once as the context and once as the
        // DialogForModifyNotPcBtnClick receiver. The returned dialog is kept in the field.
        dialog = DialogUtils.CustomDialogForModifyNotPc(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "密码修改页");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 美烦  当Activity不可交互的时候
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Only looks up the banner and title views; no listener or text is set on them here.
     */
    private void initView() {

        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        textView_title = (TextView) findViewById(R.id.textView_title);
    }

    private Drawable makeBackIcon(int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void setBackIconDrawleft(TextView tv, int icon) {
        tv.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(icon), null, null, null);
    }

    @Override
    public void btnOnClick(Dialog dialog) {
        // Dismissal is skipped when the dialog is null or the activity is already finishing. The
        // back navigation below still runs in every case.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        onBackPressed();
    }
}
