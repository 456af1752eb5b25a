/*
 * Shows a report dialog in which the user picks one of six reason labels, may type a description,
 * and confirms. Each label click stores a type from 1 to 6 in the static field type. It then
 * recolors the labels through changeTextColor, which uses currentSelect and lastSelect to
 * highlight the new choice and reset the previous one. Confirming passes type and the typed text
 * to the callBack and dismisses the dialog, or shows a toast if no reason was picked. The close
 * icon dismisses without calling back.
 */
package com.aliyun.svideo.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;

public class JuBaoVideoDialog extends Dialog implements View.OnClickListener {
    private callBack callBack;
    private EditText editText;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    /**
     * Index, from 0 to 5, of the label highlighted before the latest click, or -1 if none;
     * changeTextColor reverts that label to the normal color.
     */
    private int lastSelect = -1;
    /**
     * Index of the label to highlight, derived from type by subtracting 1, or -1 when no type is
     * chosen.
     */
    private int currentSelect = -1;

    /**
     * Static, so it is shared by every instance and survives dismiss. A new dialog resets it to -1,
     * matching its own highlight state.
     */
    public static int type = -1;
    public static final int JB_TYPE_0 = 0;
    public static final int JB_TYPE_1 = 1;
    public static final int JB_TYPE_2 = 2;
    public static final int JB_TYPE_3 = 3;
    public static final int JB_TYPE_4 = 4;
    public static final int JB_TYPE_5 = 5;
    /**
     * Holds the description text read at the last confirm click.
     */
    private String content = "";

    public JuBaoVideoDialog(Context context) {
        super(context);
        type = -1;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_jubaovideo);

        findViewById(R.id.tv_yes).setOnClickListener(this);

        editText = (EditText) findViewById(R.id.et_content);
        // Closing skips the callBack entirely, so jubaoYes is reached only through tv_yes.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv0 = (TextView) findViewById(R.id.tv_ad);
        tv1 = (TextView) findViewById(R.id.tv_bys);
        tv2 = (TextView) findViewById(R.id.tv_cx);
        tv3 = (TextView) findViewById(R.id.tv_ds);
        tv4 = (TextView) findViewById(R.id.tv_wg);
        tv5 = (TextView) findViewById(R.id.tv_other);

        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    public void setCallBack(JuBaoVideoDialog.callBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {

        // Without a callBack every click is ignored, including label taps. No highlight changes,
        // and tv_yes neither submits nor dismisses.
        if(callBack==null){
            return;
        }
        if(v.getId() == R.id.tv_yes){
            // Read on each confirm; an untouched field gives "", which is passed on as the
            // description.
            content =  editText.getText().toString();
            // type stays -1 until a label is tapped, so confirming first shows the toast and keeps
            // the dialog open.
            if(type != -1){
                callBack.jubaoYes(type,content);
                dismiss();
            }else{
                ToastUtil.show(getContext(),"请选择举报类型");
            }

        }else if(v.getId() == R.id.tv_ad){
            type = 1;
        }else if(v.getId() == R.id.tv_bys){
            type = 2;
        }else if(v.getId() == R.id.tv_cx){
            type = 3;
        }else if(v.getId() == R.id.tv_ds){
            type = 4;
        }else if(v.getId() == R.id.tv_wg){
            type = 5;
        }else if(v.getId() == R.id.tv_other){
            type = 6;
        }
        // report types start at 1, text view indexes at 0
        currentSelect = type == -1 ? -1 : type - 1;
        // Confirm clicks also pass through here, but type is unchanged, so currentSelect equals
        // lastSelect and no label is reset.
        changeTextColor();
        // Must follow changeTextColor, which reads the old lastSelect to know which label to
        // revert.
        lastSelect = currentSelect;

    }
    /**
     * Example: with tv_bys highlighted (lastSelect 1), tapping tv_ds sets type 4 and currentSelect
     * 3, so tv3 turns to the 4171e1 color and tv1 goes back to 333333. Tapping the same label
     * twice leaves lastSelect equal to currentSelect, so the reset branch is skipped and the
     * highlight stays.
     */
    private void changeTextColor(){
        if(currentSelect != -1){
            if(currentSelect == 0){
                tv0.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }else if(currentSelect == 1){
                tv1.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }else if(currentSelect == 2){
                tv2.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }else if(currentSelect == 3){
                tv3.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }else if(currentSelect == 4){
                tv4.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }else if(currentSelect == 5){
                tv5.setTextColor(getContext().getResources().getColor(R.color.alivc_common_4171e1));
            }
        }
        if(lastSelect != -1 && (lastSelect != currentSelect)){
            if(lastSelect == 0){
                tv0.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }else if(lastSelect == 1){
                tv1.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }else if(lastSelect == 2){
                tv2.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }else if(lastSelect == 3){
                tv3.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }else if(lastSelect == 4){
                tv4.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }else if(lastSelect == 5){
                tv5.setTextColor(getContext().getResources().getColor(R.color.alivc_common_333333));
            }

        }
    }

    public interface callBack {
        /**
         * type is 1 to 6, as set in onClick; desc may be empty.
         */
        void jubaoYes(int type,String desc);
    }
}
