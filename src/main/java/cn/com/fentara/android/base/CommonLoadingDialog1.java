package cn.com.fentara.android.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.com.dalbelia.android.browser.R;

/**
 * Small modal loading dialog (a spinner, no text) shown while a request runs; not cancelable
 * unless setCancelable(true) is called.
 */
public class CommonLoadingDialog1 extends Dialog {

    public CommonLoadingDialog1(Context context) {
        super(context, R.style.Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View tipView = findViewById(R.id.tipTextView);
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }
}
