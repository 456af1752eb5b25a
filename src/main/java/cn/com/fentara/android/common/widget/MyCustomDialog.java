/*
 * Shows a non-cancelable message dialog built from one inflated layout, with a message, a button
 * and a close icon. The Activity constructor fills in the texts and wires the close icon. Tapping
 * the close icon optionally reports an event, dismisses the dialog and finishes the host activity.
 * onCreate applies the inflated view when the dialog is first created, and the button's action is
 * supplied by the caller.
 */
package cn.com.fentara.android.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.velrelin.android.basic.Mofang;

public class MyCustomDialog extends Dialog {

    private View contentView;

    private TextView tv, btn;

    private ImageView closeIv;
    
    /**
     * A value of -1 means no event is reported when the dialog is closed.
     */
    private int from = -1;

    public MyCustomDialog(final Activity activity, String showText, String buttonText, final int from) {
        super(activity, R.style.dialog_transparent);

        contentView = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_layout, null);

        tv = (TextView) contentView.findViewById(R.id.msg_dialog);
        tv.setText(showText);
        btn = (TextView) contentView.findViewById(R.id.btn_dialog);
        btn.setText(buttonText);
        closeIv = (ImageView) contentView.findViewById(R.id.close_iv);
        this.from = from;

        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing()) {
                	// The event is sent only when the caller passed a value other than -1.
                	if(from != -1) {
                		Mofang.onExtEvent(activity, from, "event", null, 0, null, null, null);
                	}
                    dismiss();
                    // Closing the dialog also ends the activity that opened it, unless that
                    // activity is already finishing.
                    if (activity !=null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Inflates the same layout as the other constructor.
     */
    public MyCustomDialog(Context context, int theme) {
        // This constructor sets no texts and no close-icon listener, and from stays -1.
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        tv = (TextView) contentView.findViewById(R.id.msg_dialog);
        btn = (TextView) contentView.findViewById(R.id.btn_dialog);
        closeIv = (ImageView) contentView.findViewById(R.id.close_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        // The back key cannot cancel the dialog, so it closes only through the close icon or a
        // dismiss call from the caller.
        setCancelable(false);
    }

    /**
     * - 设置按钮默认点击事件 -
     *
     * @param listener
     */
    public void setOnClickListener(android.view.View.OnClickListener listener) {
        // btn comes from the inflated layout.
        btn.setOnClickListener(listener);

    }

}
