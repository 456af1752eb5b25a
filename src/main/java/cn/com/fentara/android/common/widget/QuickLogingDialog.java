/*
 * Shows a small waiting dialog during quick login, inflated from one layout. The isRenzheng flag
 * chosen in the constructor decides which waiting text onCreate sets. Tapping that text dismisses
 * the dialog, and the back key does not cancel it.
 */
package cn.com.fentara.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class QuickLogingDialog extends Dialog {

    private View contentView;

    private RelativeLayout re_root;
    private TextView tvLoginTextLoading;
    private int from = -1;

    /**
     * When true, the text reads as verification in progress; otherwise it reads as login in
     * progress.
     */
    private boolean isRenzheng = false;

    /**
     * This constructor and the theme constructor leave isRenzheng false, so they show the login
     * text.
     */
    public QuickLogingDialog(Context context) {
        super(context, R.style.dialog_transparent);

        contentView = LayoutInflater.from(context).inflate(R.layout.quicklogin_logining_dialog_layout, null);

    }

    public QuickLogingDialog(Context context, int theme) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.quicklogin_logining_dialog_layout, null);
    }

    public QuickLogingDialog(Context context, boolean isRenzheng) {
        super(context, R.style.dialog_transparent);

        contentView = LayoutInflater.from(context).inflate(R.layout.quicklogin_logining_dialog_layout, null);
        // re_root is looked up only in this constructor.
        re_root = (RelativeLayout) contentView.findViewById(R.id.re_root);

        this.isRenzheng = isRenzheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        // setCancelable(false) runs after the outside-touch setting, and it stops the back key
        // from cancelling the dialog.
        setCancelable(false);
        // The text view is resolved from the already inflated content, and its text is set when
        // the dialog is first created.
        tvLoginTextLoading = (TextView) contentView.findViewById(R.id.tv_logining);


        // Tapping the waiting text is a way for the user to close the dialog.
        contentView.findViewById(R.id.tv_logining).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The text depends only on the flag given to the constructor.
        if (isRenzheng) {
            tvLoginTextLoading.setText("认证中，请稍后...");
        } else {
            tvLoginTextLoading.setText("登录中，请稍后");
        }

    }

    public void setOnClickListener(android.view.View.OnClickListener listener) {

    }
}
