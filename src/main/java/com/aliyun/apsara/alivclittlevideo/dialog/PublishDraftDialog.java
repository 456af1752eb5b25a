/*
 * Asks the user, through a yes/cancel dialog, whether to move a background-uploaded video into the
 * drafts. Both buttons close the dialog first and then report the choice to the
 * DeleteLastClipDialog.callBack set by the caller, if any.
 */
package com.aliyun.apsara.alivclittlevideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.demo.recorder.view.dialog.DeleteLastClipDialog;

/**
 * 后台上传视频入草稿箱 dialog 提示 是否进入草稿箱
 * Dialog AlivcLittleVideo
 */

public class PublishDraftDialog extends Dialog implements View.OnClickListener {

    /**
     * Typed as DeleteLastClipDialog.callBack, so callers pass that interface rather than the
     * callBack declared at the end of this class.
     */
    private DeleteLastClipDialog.callBack callBack;

    public PublishDraftDialog(Context context) {
        super(context);

        // The title feature must be requested before setContentView, and the transparent
        // background lets the layout's own shape show.
        this.requestWindowFeature(this.getWindow().FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_publish_draft);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }


    public void setCallBack(DeleteLastClipDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even when no callback has been set.
        dismiss();
        if (callBack == null) {
            return;
        }
        if (v.getId() == com.aliyun.demo.R.id.tv_cancel) {
            callBack.cancel();
        } else if (v.getId() == com.aliyun.demo.R.id.tv_yes) {
            callBack.yes();
        }
    }

    public interface callBack {
        void cancel();

        void yes();
    }
}
