/*
 * Shows a dialog in a transparent theme whose content is a login layout inflated in the
 * constructor; the back key, a touch outside the window or a tap on its tv_logining view all
 * dismiss it.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class QuickLogingDialogBbs extends Dialog{
    private View contentView;
    private int from = -1;
    public QuickLogingDialogBbs(Context context) {
        super(context, R.style.dialog_transparent_bbs);
        // Both constructors inflate contentView. onCreate passes it to setContentView and
        // looks up the tap target in it.
        contentView = LayoutInflater.from(context).inflate(R.layout.quicklogin_logining_dialog_layout_bbs, null);
    }
    public QuickLogingDialogBbs(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.quicklogin_logining_dialog_layout_bbs, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes ahead of it;
        // once content is set, Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        setCancelable(true);
        // The lookup needs the inflated layout to contain tv_logining; a tap there closes the
        // dialog.
        contentView.findViewById(R.id.tv_logining).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void setOnClickListener(View.OnClickListener onClickListener){

    }
}
