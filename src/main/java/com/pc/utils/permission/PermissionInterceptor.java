package com.pc.utils.permission;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Tells the user what a permission is for (the model's name and purpose) while the system asks
 * for it, then lets the request go on as usual.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final Permissions.PermissionModel permissionModel;

    public PermissionInterceptor(Permissions.PermissionModel permissionModel) {
        this.permissionModel = permissionModel;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        if (permissionModel != null && !TextUtils.isEmpty(permissionModel.msg) && activity != null
                && !activity.isFinishing()) {
            try {
                Toast.makeText(activity, permissionModel.permissionName + "权限使用说明：" + permissionModel.msg,
                        Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }
}
