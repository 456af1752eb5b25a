/*
 * A centered prompt dialog with a message and two buttons. Callers set text through setMsg and a
 * listener through setListener, then show the popup built by createPopView. onCreate binds the
 * views and calls refreshMsg, so text set before showing appears once the dialog is created.
 * Either button calls the matching listener method, and the dialog then dismisses itself.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Describe: 常用的提示弹窗
 */
public class CommentCommonDialog extends CenterPopupView implements View.OnClickListener {

    private TextView id_dialog_content;
    private String contentMsg;
    private String leftButton;
    private String rightButton;
    private TextView id_dialog_close;
    private TextView id_dialog_confirm;
    private DialogClickListener mDialogClickListener;

    /**
     * Builds the popup from the dialog's own context with a width of the screen minus 75dp; for
     * example, a 1080px screen at 3x density gives 1080 minus 225, or 855px.
     */
    public static BasePopupView createPopView(CommentCommonDialog commonDialog) {
        Log.d("编辑弹窗", "createPopView: ----> commonDialog:" + commonDialog);

        return new XPopup.Builder(commonDialog.getContext()).
                popupWidth(Res.getScreenWidth()
                        - Res.dp2px(75.0f))
                .asCustom(commonDialog);
    }

    /**
     * Only stores the strings and does not touch the views; if the dialog is already created, call
     * refreshMsg afterward to show them. A null value leaves that view's layout text.
     */
    public void setMsg(String contentMsg, String leftButton, String rightButton) {
        this.contentMsg = contentMsg;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public void setListener(DialogClickListener clickListener) {
        this.mDialogClickListener = clickListener;
    }

    public CommentCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        id_dialog_content = findViewById(R.id.id_dialog_content);
        id_dialog_close = findViewById(R.id.id_dialog_close);
        id_dialog_close.setOnClickListener(this);
        id_dialog_confirm = findViewById(R.id.id_dialog_confirm);
        id_dialog_confirm.setOnClickListener(this);

        Log.d("编辑弹窗", "onCreate:-----> " + contentMsg);

        refreshMsg();
    }

    /**
     * Each view is checked for null, so calling this before onCreate does nothing; a null string
     * keeps the text already shown.
     */
    public void refreshMsg() {
        if (contentMsg != null && id_dialog_content != null) {
            id_dialog_content.setText(contentMsg);
        }
        if (leftButton != null && id_dialog_close != null) {
            id_dialog_close.setText(leftButton);
        }
        if (rightButton != null && id_dialog_confirm != null) {
            id_dialog_confirm.setText(rightButton);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_comment;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.id_dialog_close:
                if (mDialogClickListener != null) {
                    mDialogClickListener.onClickLeftBtn(v);
                }
                break;
            case R.id.id_dialog_confirm:
                if (mDialogClickListener != null) {
                    mDialogClickListener.onClickRightBtn(v);
                }
                break;
        }
        dismiss();
    }

    public interface DialogClickListener {
        void onClickLeftBtn(View view);

        void onClickRightBtn(View view);
    }
}
