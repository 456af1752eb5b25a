/*
 * Notice dialog with an optional title, optional message and a single confirm button that forwards
 * to the caller's callback. Unlike the other dialogs here, the click handler never dismisses, so
 * closing it is up to the callback or to the default back/outside-touch cancel.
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

public class IMNoticeDialog extends Dialog implements View.OnClickListener {
    private CallBack mCallBack;

    private TextView mContent;
    private String content;

    private TextView mTitle;
    private String title;

    public IMNoticeDialog(Context context, String titleText, String contentText, CallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCallBack = callBack;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_im_notice);
        findViewById(com.aliyun.demo.crop.R.id.tv_yes).setOnClickListener(this);

        mContent = (TextView) findViewById(com.pc.utils.R.id.tv_content);
        mTitle = (TextView) findViewById(R.id.tv_tip);

        // An empty or null title is removed with GONE, so it takes no space.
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
            // An empty message stays INVISIBLE and keeps its space in the layout.
            mContent.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (null == mCallBack) {
            return;
        }
        // Only the confirm id is handled. The dialog stays open after yes() unless the callback
        // dismisses it.
        if (v.getId() == com.aliyun.demo.crop.R.id.tv_yes) {
            if (mCallBack != null) {
                mCallBack.yes();
            }
        }
    }

    public interface CallBack {
        void yes();
    }
}
