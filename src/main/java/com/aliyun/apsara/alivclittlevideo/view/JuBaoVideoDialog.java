/*
 * A report dialog: tapping a reason sets a type code, free text comes from an input field, and
 * confirm sends both to the callback. The chosen type lives in a static field shared by all
 * instances and reset by each constructor. Reason taps leave the dialog open, and confirm closes
 * it only once a type is chosen.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;

public class JuBaoVideoDialog extends Dialog implements View.OnClickListener {
    private callBack callBack;


    private String content = "";
    private EditText editText;
    public final static int JB_TYPE_0 = 0;
    public final static int JB_TYPE_1 = 1;
    public final static int JB_TYPE_2 = 2;
    public final static int JB_TYPE_3 = 3;
    public final static int JB_TYPE_4 = 4;
    public final static int JB_TYPE_5 = 5;
    /**
     * A value of -1 means no report type is chosen yet. A new dialog resets it, as the static
     * value would otherwise carry the type picked in an earlier dialog.
     */
    public static int type = -1;


    public JuBaoVideoDialog(Context context) {
        super(context);
        type = -1;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_jubaovideo);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_ad).setOnClickListener(this);
        findViewById(R.id.tv_bys).setOnClickListener(this);
        findViewById(R.id.tv_cx).setOnClickListener(this);
        findViewById(R.id.tv_ds).setOnClickListener(this);
        findViewById(R.id.tv_wg).setOnClickListener(this);
        findViewById(R.id.tv_other).setOnClickListener(this);
        editText = findViewById(R.id.et_content);
    }


    public void setCallBack(JuBaoVideoDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Cancel, and confirm with a chosen type, close the dialog first, before the callback check.
        if (v.getId() == R.id.tv_cancel || v.getId() == R.id.tv_yes && type != -1) {
            dismiss();
        }
        // With no callback, a confirm without a type returns here silently, so the toast below
        // appears only when a callback is set.
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_yes) {
            // The text is read only on confirm, so it may be empty, and it is passed on as is
            // without trimming.
            content = editText.getText().toString();
            if (type != -1) {
                callBack.jubaoYes(type, content);
            } else {
                // The dialog stays open here so the user can still pick a reason.
                ToastUtil.show(getContext(), "请选择举报类型");
            }
            return;
        }

        // Each reason button maps to a code: tv_ad 1, tv_bys 2, tv_cx 3, tv_ds 4, tv_wg 5,
        // tv_other 6. Tapping another reason overwrites the earlier one.
        if (v.getId() == R.id.tv_ad) {
            type = JuBaoVideoDialog.JB_TYPE_1;
        } else if (v.getId() == R.id.tv_bys) {
            type = JuBaoVideoDialog.JB_TYPE_2;
        } else if (v.getId() == R.id.tv_cx) {
            type = JuBaoVideoDialog.JB_TYPE_3;
        } else if (v.getId() == R.id.tv_ds) {
            type = JuBaoVideoDialog.JB_TYPE_4;
        } else if (v.getId() == R.id.tv_wg) {
            type = JuBaoVideoDialog.JB_TYPE_5;
        } else if (v.getId() == R.id.tv_other) {
            type = 6;
        }
    }

    public interface callBack {
        void jubaoYes(int type, String content);
    }
}
