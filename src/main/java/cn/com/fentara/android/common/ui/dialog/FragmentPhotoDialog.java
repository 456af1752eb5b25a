/*
 * Confirmation dialog with an optional title, optional message and yes/no buttons. A yes tap calls
 * the caller's callback and then closes the dialog; a no tap only closes it. Its layout and view
 * ids come from several different R classes, so the ids must exist in the inflated
 * dialog_carfrag_notice layout for the lookups to find them.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FragmentPhotoDialog extends Dialog implements View.OnClickListener {
    private CallBack mCallBack;

    private TextView mContent;
    private String content;

    private TextView mTitle;
    private String title;

    public FragmentPhotoDialog(Context context, String titleText, String contentText, CallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCallBack = callBack;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_carfrag_notice);
        findViewById(com.aliyun.demo.crop.R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);

        mContent = (TextView) findViewById(com.pc.utils.R.id.tv_content);

        mTitle = (TextView) findViewById(R.id.tv_tip);

        // An empty or null title uses GONE, so the header takes no space.
        if (!TextUtils.isEmpty(titleText)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(titleText);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contentText)) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(contentText);
        } else {
            // An empty message uses INVISIBLE rather than GONE, so its space is still reserved and
            // the dialog height stays the same.
            mContent.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // With a null callback this returns before either branch, so neither button closes the
        // dialog; it can then only be dismissed by back or outside touch, which Dialog allows by
        // default.
        if (null == mCallBack) {
            return;
        }
        if (v.getId() == com.aliyun.demo.crop.R.id.tv_yes) {
            if (mCallBack != null) {
                // The callback runs before dismiss, so yes() still sees the dialog showing.
                mCallBack.yes();
                dismiss();
            }
        } else if (v.getId() == R.id.tv_no) {
            dismiss();
        }
    }

    public interface CallBack {
        void yes();
    }
}
