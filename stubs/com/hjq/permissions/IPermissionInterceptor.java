// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the members this app calls, written from its callers.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Hook around a permission request (the app's interceptor can explain the purpose first). The
 * default asks the platform for the permissions and reports to the callback.
 */
public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.requestFromPlatform(activity, allPermissions, callback);
    }
}
