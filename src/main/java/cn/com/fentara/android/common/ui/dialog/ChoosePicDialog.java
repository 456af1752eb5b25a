/*
 * Shows a bottom-anchored sheet with three choices (take a photo, pick a local image, cancel) and
 * hands the choice to caller-supplied callbacks. Every tap first closes the dialog. Before a
 * camera or gallery callback runs, the matching permission is checked through PermissionUtils; if
 * that check fails, the system is asked for the permission and the callback is not called. The
 * Context must be an Activity, because the click handler casts it for these permission calls.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.PermissionUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

public class ChoosePicDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept only so onClick can cast it to Activity for permission checks and requests; any other
     * Context type fails at that cast.
     */
    private final Context context;
    private IEditPic callBack;
    private CancelCallback cancelCallback;

    public ChoosePicDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow()!=null){
            getWindow().setWindowAnimations(R.style.dialog_bottom_style);
        }
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_edit_pic);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_select_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    public void setPic(IEditPic callBack) {
        this.callBack = callBack;
    }

    public void setCancel(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissal comes before the callback check, so every button closes the dialog. When no
        // IEditPic is set, the method returns early and even the cancel callback is skipped.
        dismiss();
        if (null == callBack) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            // The check is given request code 1. When it returns false, the camera permission is
            // requested again with the same code 1, and takePhoto does not run on this tap.
            if ( PermissionUtils.checkAndApplyfPermissionActivity((Activity) context, new String[]{Manifest.permission.CAMERA},  1)) {
                callBack.takePhoto();
            }  else {
                //没有权限 执行动态申请
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else if (id == R.id.tv_select_photo) {
            // The check is given request code 2, but the fallback request below uses code 3. A
            // result handler for the storage request therefore sees code 3, not 2.
            if ( PermissionUtils.checkAndApplyfPermissionActivity((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},  2)) {
                callBack.chooseFromPhotos();
            }  else {
                // A short toast tells the user that permission is denied and local images cannot
                // be chosen, before the request dialog appears.
                ToastUtil.showShort(context,"权限被禁止，无法选择本地图片");
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel is optional, so it is null-checked separately from the IEditPic callback.
            if(cancelCallback != null){
                cancelCallback.onCancel();
            }
        }
    }

    public interface IEditPic {
        void takePhoto();
        void chooseFromPhotos();
    }
    public interface CancelCallback{
        void onCancel();
    }
}
