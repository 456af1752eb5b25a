/*
 * Maps the TYPE_* integer codes to PermissionModel entries and drives Android runtime permission
 * checks and requests for them through XXPermissions, with XPopup dialogs and an MMKV store of
 * per-type flags. checkPermissionAndRequest is the main path: it looks the type up in permissonMap
 * and asks isReject whether the permission is missing while a stored flag is set. It then shows a
 * go-to-settings dialog, shows the purpose dialog (overlay type), reports an existing grant, or
 * starts a system request. The flag is written by setPermissionFlag, which within this class runs
 * only when the purpose dialog is cancelled, and nothing here clears it. Listeners registered with
 * addPermissionSettingHandler hear the buttons of the settings dialog, and most methods swallow
 * exceptions and fall back to false, a denial callback or a Toast.
 */
package com.pc.utils.permission;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * @說明: 權限工具類
 */
public final class Permissions {
    private static final String TAG = "权限工具";
    /**
     * 座標
     */
    public static final int TYPE_LOCATION = 0;
    /**
     * 存儲卡
     */
    public static final int TYPE_MEMORY = 1;
    /**
     * 相機
     */
    public static final int TYPE_CAMERA = 2;
    /**
     * 手機信息
     */
    public static final int TYPE_PHONESTATE = 3;

    /**
     * 拨号
     */
    public static final int TYPE_CALLPHONE = 4;

    /**
     * 写日历
     */
    public static final int TYPE_WRITE_CALENDAR = 5;

    /**
     * 读日历
     */
    public static final int TYPE_READ_CALENDAR = 6;

    /**
     * 悬浮窗
     */
    public static final int TYPE_WINDOW_MANAGER = 7;

    /**
     * 读取存储
     */
    public static final int TYPE_READ_MEMORY = 8;

    /**
     * 录音
     */
    public static final int TYPE_RECORD = 9;

    /**
     * Lookup table keyed by the TYPE_* constants, where each model's permission_type equals its
     * key. Only location uses the two-permission constructor (coarse plus fine); the others leave
     * permission2 and systemPermission2 at their empty defaults.
     */
    private static final SparseArray<PermissionModel> permissonMap = new SparseArray<PermissionModel>();

    static {
        //定位
        permissonMap.put(TYPE_LOCATION, new PermissionModel(0, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, "查看附近经销商、看车选车、询底价、好价功能", "定位"));
        //存储
        permissonMap.put(TYPE_MEMORY, new PermissionModel(1, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", "将图片、视频写入SD卡；缓存部分网络数据。比如保存海报"));
        //照相
        permissonMap.put(TYPE_CAMERA, new PermissionModel(2, Manifest.permission.CAMERA, Manifest.permission.CAMERA, "相机", "修改个人头像信息、发布带图片的帖子、车主说、进行车主认证、进行达人认证，以及上传带图片的反馈信息"));
        //手机信息
        permissonMap.put(TYPE_PHONESTATE, new PermissionModel(3, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE, "手机信息", "为了能够保证您正常、安全的使用APP，防止信息被盗。"));
        //拨号
        permissonMap.put(TYPE_CALLPHONE, new PermissionModel(4, Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE, "拨号", "为了能够向您提供电话咨询相关服务"));
        //写日历
        permissonMap.put(TYPE_WRITE_CALENDAR, new PermissionModel(5, Manifest.permission.WRITE_CALENDAR, Manifest.permission.WRITE_CALENDAR, "写日历", "为了能够向系统日历中写入提醒事件"));
        //读日历
        permissonMap.put(TYPE_READ_CALENDAR, new PermissionModel(6, Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CALENDAR, "读日历", "为了能够读取系统中的日历事件"));
        //悬浮窗
        permissonMap.put(TYPE_WINDOW_MANAGER, new PermissionModel(7, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.SYSTEM_ALERT_WINDOW, "悬浮窗", "为了您能够获取消息通知、使用语音通话浮窗、浮窗观看直播"));
        //读取存储
        permissonMap.put(TYPE_READ_MEMORY, new PermissionModel(8, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", "修改个人头像信息、发布带图片的帖子、车主说、进行车主认证提交认证资料、进行达人认证提交认证资料、进行驾照认证提交认证资料,以及上传带图片的反馈信息"));
        //录音
        permissonMap.put(TYPE_RECORD, new PermissionModel(9, Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO, "麦克风", "为了您能够在AI选车使用语音消息、语音通话功能"));
    }

    /**
     * Default MMKV instance, created lazily on the first flag read or write and then reused; it
     * holds one boolean per PERMISSION_TYPE_* key.
     */
    private static MMKV kv;

    /**
     * 获取权限对象
     */
    public static PermissionModel getPermissionModel(int permissionType) {
        // Returns null for any code not in permissonMap, e.g. -1 or 10; callers treat null as no
        // such permission.
        return permissonMap.get(permissionType, null);
    }

    /**
     * 是否有所需要的权限
     */
    public static boolean hasPermissions(final Context context, final String permission) {
        // An empty or null name, or any exception from the check, yields false rather than
        // propagating.
        try {
            if (TextUtils.isEmpty(permission)) {
                return false;
            }
            return XXPermissions.isGranted(context,permission);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 是否有所需要的权限
     */
    public static boolean hasPermissions(final Context context, final PermissionModel permissionModel) {
        try {
            // A null model, or one with both system permission fields empty, is reported as not
            // granted.
            if (permissionModel == null || (TextUtils.isEmpty(permissionModel.systemPermission) && TextUtils.isEmpty(permissionModel.systemPermission2))) {
                return false;
            }
            // The single-permission branch queries systemPermission only; every model built with
            // the 5-arg constructor lands here because its systemPermission2 stays empty.
            if(TextUtils.isEmpty(permissionModel.systemPermission) || TextUtils.isEmpty(permissionModel.systemPermission2)){
                Log.d(TAG, "hasPermissions 单权限: " + permissionModel.systemPermission);
               return XXPermissions.isGranted(context,permissionModel.systemPermission);
            }else {
                Log.d(TAG, "hasPermissions 双权限: " + permissionModel.systemPermission);
                Log.d(TAG, "hasPermissions 双权限: " + permissionModel.systemPermission2);
               // Both names must be granted, so for TYPE_LOCATION coarse and fine location are
               // required together.
               return XXPermissions.isGranted(context,permissionModel.systemPermission,permissionModel.systemPermission2);
            }
        } catch (Exception ignored) {
        }
        return false;

    }


    /**
     * 是否有所需要的权限
     */
    public static boolean hasPermissions(final Context context, final int permissionType) {
        // Unknown types give a null model, so the result is false.
        PermissionModel permissionModel = getPermissionModel(permissionType);
        return hasPermissions(context, permissionModel);
    }

    /**
     * Reads the persisted flag for a type, defaulting to false when the key was never written.
     * TYPE_RECORD and unknown codes have no case and fall through to false, as does any exception
     * from opening or reading MMKV.
     */
    public static boolean getPermissionFlag(int permission_type) {
        try {
            Log.d(TAG, "getPermissionFlag type: " + permission_type);
            if (kv == null) {
                kv = MMKV.defaultMMKV();
            }
            switch (permission_type) {
                case TYPE_LOCATION:
                    return kv.decodeBool(PERMISSION_TYPE_LOCATION, false);
                case TYPE_MEMORY:
                    return kv.decodeBool(PERMISSION_TYPE_MEMORY, false);
                case TYPE_CAMERA:
                    return kv.decodeBool(PERMISSION_TYPE_CAMERA, false);
                case TYPE_PHONESTATE:
                    return kv.decodeBool(PERMISSION_TYPE_PHONESTATE, false);
                case TYPE_CALLPHONE:
                    return kv.decodeBool(PERMISSION_TYPE_CALLPHONE, false);
                case TYPE_WRITE_CALENDAR:
                    return kv.decodeBool(PERMISSION_TYPE_WRITE_CALENDAR, false);
                case TYPE_READ_CALENDAR:
                    return kv.decodeBool(PERMISSION_TYPE_READ_CALENDAR, false);
                case TYPE_WINDOW_MANAGER:
                    return kv.decodeBool(PERMISSION_TYPE_WINDOW_MANAGER, false);
                case TYPE_READ_MEMORY:
                    return kv.decodeBool(PERMISSION_TYPE_READ_MEMORY, false);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Persists true under the type's PERMISSION_TYPE_* key; TYPE_RECORD and unknown codes match no
     * case and write nothing. Exceptions are swallowed, so a failed write leaves the flag false.
     */
    public static void setPermissionFlag(int permission_type) {
        try {
            if (kv == null) {
                kv = MMKV.defaultMMKV();
            }
            switch (permission_type) {
                case TYPE_LOCATION:
                    kv.encode(PERMISSION_TYPE_LOCATION, true);
                    break;
                case TYPE_MEMORY:
                    kv.encode(PERMISSION_TYPE_MEMORY, true);
                    break;
                case TYPE_CAMERA:
                    kv.encode(PERMISSION_TYPE_CAMERA, true);
                    break;
                case TYPE_PHONESTATE:
                    kv.encode(PERMISSION_TYPE_PHONESTATE, true);
                    break;
                case TYPE_CALLPHONE:
                    kv.encode(PERMISSION_TYPE_CALLPHONE, true);
                    break;
                case TYPE_WRITE_CALENDAR:
                    kv.encode(PERMISSION_TYPE_WRITE_CALENDAR, true);
                    break;
                case TYPE_READ_CALENDAR:
                    kv.encode(PERMISSION_TYPE_READ_CALENDAR, true);
                    break;
                case TYPE_WINDOW_MANAGER:
                    kv.encode(PERMISSION_TYPE_WINDOW_MANAGER, true);
                    break;
                case TYPE_READ_MEMORY:
                    kv.encode(PERMISSION_TYPE_READ_MEMORY, true);
                    break;
            }
            // The flag is read back through getPermissionFlag only to log it.
            Log.d(TAG, "setPermissionFlag: " + getPermissionFlag(permission_type));
            Log.d(TAG, "setPermissionFlag getPermissionFlag: " + getPermissionFlag(permission_type));
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断权限是否被用户拒绝,是否需要出自定义的权限弹窗，引导用户去设置
     */
    public static boolean isReject(final Context context, int type) {
        Log.d(TAG, "getPermissionFlag: " + getPermissionFlag(type));
        // True only when the permission is currently missing and the stored flag is set, e.g.
        // camera not granted after the user cancelled the camera purpose dialog; a missing
        // permission without the flag gives false, so the caller requests it normally.
        if (!hasPermissions(context, getPermissionModel(type)) && getPermissionFlag(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断权限是否被用户拒绝,是否需要出自定义的权限弹窗，引导用户去设置
     */
    public static void checkPermissionAndRequest(final Context context, int permissionType, OnPermissionHandler handler) {
        // An unknown type skips every branch below and ends in the denial or Toast branch at the
        // bottom.
        PermissionModel permission = permissonMap.get(permissionType, null);
        if (permission != null) {
            // The rejected check runs before the overlay special case, so a flagged overlay type
            // gets the settings dialog rather than the purpose dialog.
            if (isReject(context, permissionType)) {
                //提示用户去设置页面授权;
                List<PermissionModel> models = new ArrayList<>();
                models.add(permission);
                Log.d(TAG, "showPermissionSettingDialog: 位置1");
                showPermissionSettingDialog(context, models);
                if (handler != null) {
                    // The handler hears the denial at once, with a null list, without waiting for
                    // the user's choice in the dialog.
                    handler.onDenied(null, false);
                }
            } else if (permissionType == TYPE_WINDOW_MANAGER) { //悬浮窗 特殊处理
                // The overlay type never reaches requestPermission and the handler gets no
                // callback on this path; the dialog's buttons open settings or set the flag.
                showPermissionDialog(context, permissionType);
            } else {
                Log.d(TAG, "checkPermissionAndRequest: "+permission);
                // For TYPE_LOCATION this checks both coarse and fine location.
                if (hasPermissions(context, permission)) { //已经有权限了
                    if (handler != null) {
                        List<String> models = new ArrayList<>();
                        // Only systemPermission is listed, so for location the list holds the
                        // coarse name although both were checked, and allGranted is passed as
                        // true.
                        models.add(permission.systemPermission);
                        handler.onGranted(models, true);
                    }
                } else { //没有权限 弹出系统权限弹窗
                    // The grant or denial reaches the handler later through requestPermission's
                    // callback.
                    requestPermission(context, permission, handler);
                }
            }
        } else {
            // Unknown type: the handler gets onDenied(null, false); without a handler a short
            // Toast is shown instead, and a failing Toast is ignored.
            if (handler != null) {
                Log.e(TAG, "checkPermissionAndRequest: 没权限");
                handler.onDenied(null, false);
            }else{
                Log.e(TAG, "checkPermissionAndRequest: 没权限,没回调");
                try {
                    Toast.makeText(context, "暂无权限", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * 请求权限
     */
    public static void requestPermission(final Context context, PermissionModel permissionModel, final OnPermissionHandler handler) {
        // A null model and any failure while building or starting the request both end in
        // onDenied(null, false) when a handler is given.
        try {
            if (permissionModel == null) {
                if(handler != null){
                    handler.onDenied(null,false);
                }
                return;
            }
            XXPermissions request = XXPermissions.with(context);
            request.permission(permissionModel.permission);
            // When permission2 holds text, systemPermission2 is added as the second name; for
            // TYPE_LOCATION that adds fine location next to coarse.
            if (permissionModel.permission2 != null && !TextUtils.isEmpty(permissionModel.permission2)) {
                request.permission(permissionModel.systemPermission2);
            }
            // The interceptor is built from the same model; the result callback forwards to
            // handler only when one was given.
            request.interceptor(new PermissionInterceptor(permissionModel)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (handler != null) {
                        handler.onGranted(permissions, allGranted);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // The interface's default onDenied runs first, then the handler receives the
                    // same list and doNotAskAgain value.
                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    if (handler != null) {
                        handler.onDenied(permissions, doNotAskAgain);
                    }
                }
            });
        } catch (Exception ignored) {
            if(handler != null){
                handler.onDenied(null,false);
            }
        }
    }


    /**
     * 显示权限使用的目的弹窗
     */
    public static void showPermissionDialog(Context context, PermissionModel permissionModel) {
        // Does nothing for a null context or model.
        if (context == null || permissionModel == null) {
            return;
        }
        try {
            // For TYPE_CAMERA the title reads 申请相机权限说明.
            String title = "申请" + permissionModel.permissionName + "权限说明";
            // The first lambda runs on the 去设置 button and opens the system settings page for
            // systemPermission; the second runs on 取消 and stores the flag, after which isReject
            // returns true while the permission stays missing.
            new XPopup.Builder(context)
                    .asConfirm(title, permissionModel.msg, "取消", "去设置", () -> {
                        toSystemSettingPage(context, permissionModel.systemPermission);
                    }, () -> {
                        setPermissionFlag(permissionModel.permission_type);
                    }, false, 0).show();
        } catch (Exception ignored) {
            try {
                // If the popup cannot be built or shown, the purpose text is shown as a Toast
                // instead.
                Toast.makeText(context, permissionModel.msg, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored1) {
            }
        }
    }


    /**
     * 显示权限使用的目的弹窗
     */
    public static void showPermissionDialog(Context context, int permissionType) {
        // Unknown types give null, which the overload ignores.
        PermissionModel permissionModel = permissonMap.get(permissionType, null);
        showPermissionDialog(context, permissionModel);
    }

    /**
     * Joins the names with commas and drops the trailing one, e.g. models named 相机 and 麦克风 give
     * 相机,麦克风; a null or empty list gives an empty string.
     */
    private static String getPermissionName(List<PermissionModel> permissionModels) {
        String permissionName = "";
        if (permissionModels == null) {
            return permissionName;
        }
        try {
            for (PermissionModel permissionModel : permissionModels) {
                permissionName += permissionModel.permissionName + ",";
            }
            if (permissionName.endsWith(",")) {
                permissionName = permissionName.substring(0, permissionName.length() - 1);
            }
        } catch (Exception ignored) {
        }
        return permissionName;
    }

    /**
     * Returns the systemPermission of the first model only, since the loop returns on its first
     * pass; a null or empty list gives an empty string.
     */
    private static String getSystemPermission(List<PermissionModel> permissionModels) {
        String systemPermission = "";
        if (permissionModels == null) {
            return "";
        }
        try {
            for (PermissionModel permissionModel : permissionModels) {
                return permissionModel.systemPermission;
            }
        } catch (Exception ignored) {
        }
        return systemPermission;
    }

    /**
     * 跳转系统设置页面
     */
    public static void toSystemSettingPage(Context context, String systemPermission) {
        try {
            Log.d(TAG, "toSystemSettingPage 开始: " + context);
            // Opens the permission settings screen through XXPermissions; failures are logged,
            // never thrown.
            XXPermissions.startPermissionActivity(context, systemPermission);
        } catch (Exception e) {
            Log.e(TAG, "toSystemSettingPage: e:",e );
        }
    }

    /**
     * 跳转系统设置页面
     */
    public static void toSystemSettingPage(Context context, String[] systemPermission) {
        try {
            XXPermissions.startPermissionActivity(context, systemPermission);
        } catch (Exception e) {
            Log.e(TAG, "toSystemSettingPage: e:",e );
        }
    }

    /**
     * 跳转系统设置页面 去权限授权
     */
    public static void toSystemSettingPage(Context context, int permissionType) {
        try {
            Log.d(TAG, "toSystemSettingPage 开始: " + context);
            // getPermission gives one name per type, so location opens for coarse only, and
            // TYPE_RECORD or unknown types pass an empty string.
            XXPermissions.startPermissionActivity(context, getPermission(permissionType));
        } catch (Exception e) {
            Log.e(TAG, "toSystemSettingPage: e:",e );
        }
    }


    /**
     * Keys for the per-type flags; TYPE_RECORD has no key, so its flag can never be set or read as
     * true.
     */
    private static final String PERMISSION_TYPE_LOCATION = "PERMISSION_TYPE_LOCATION";
    private static final String PERMISSION_TYPE_MEMORY = "PERMISSION_TYPE_MEMORY";
    private static final String PERMISSION_TYPE_CAMERA = "PERMISSION_TYPE_CAMERA";
    private static final String PERMISSION_TYPE_PHONESTATE = "PERMISSION_TYPE_PHONESTATE";
    private static final String PERMISSION_TYPE_CALLPHONE = "PERMISSION_TYPE_CALLPHONE";
    private static final String PERMISSION_TYPE_WRITE_CALENDAR = "PERMISSION_TYPE_WRITE_CALENDAR";
    private static final String PERMISSION_TYPE_READ_CALENDAR = "PERMISSION_TYPE_READ_CALENDAR";
    private static final String PERMISSION_TYPE_WINDOW_MANAGER = "PERMISSION_TYPE_WINDOW_MANAGER";
    private static final String PERMISSION_TYPE_READ_MEMORY = "PERMISSION_TYPE_READ_MEMORY";


    /**
     * 权限实体
     */
    public static class PermissionModel {
        /**
         * 权限内部type
         */
        public int permission_type;

        /**
         * 应用需要的权限
         */
        public String permission = "";
        /**
         * Empty unless the 7-arg constructor sets it; non-empty text here makes requestPermission
         * add a second name.
         */
        public String permission2 = "";

        /**
         * 系统权限
         */
        public String systemPermission = "";
        /**
         * Empty by default; when both system fields hold text, hasPermissions requires both
         * grants.
         */
        public String systemPermission2 = "";

        /**
         * 申请权限描述
         */
        public String msg;

        /**
         * 授权权限的名称，比如 “使用此模块需要授权存储权限，是否去授权”
         */
        public String permissionName;


        /**
         * Argument order matters: permissionName comes before msg here, but after it in the 7-arg
         * constructor.
         */
        public PermissionModel(int permission_type, String permission, String systemPermission, String permissionName, String msg) {
            this.permission_type = permission_type;
            this.permission = permission;
            this.systemPermission = systemPermission;
            this.msg = msg;
            this.permissionName = permissionName;
        }


        /**
         * Two-permission form; msg precedes permissionName, the reverse of the 5-arg constructor.
         */
        public PermissionModel(int permission_type, String permission, String permission2, String systemPermission, String systemPermission2, String msg, String permissionName) {
            this.permission_type = permission_type;
            this.permission = permission;
            this.permission2 = permission2;
            this.systemPermission = systemPermission;
            this.systemPermission2 = systemPermission2;
            this.msg = msg;
            this.permissionName = permissionName;
        }


        /**
         * Logged by checkPermissionAndRequest before the grant check.
         */
        @Override
        public String toString() {
            return "PermissionModel{" +
                    "permission_type=" + permission_type +
                    ", permission='" + permission + '\'' +
                    ", permission2='" + permission2 + '\'' +
                    ", systemPermission='" + systemPermission + '\'' +
                    ", systemPermission2='" + systemPermission2 + '\'' +
                    ", msg='" + msg + '\'' +
                    ", permissionName='" + permissionName + '\'' +
                    '}';
        }
    }

    /**
     * Private constructor: the class is used only through its static members.
     */
    private Permissions() {
    }


    /**
     * Maps a type to one manifest permission name for the settings page; TYPE_RECORD and unknown
     * codes return an empty string.
     */
    public static String getPermission(int permissionType) {
        switch (permissionType) {
            case Permissions.TYPE_LOCATION:
                // Only coarse location, unlike the two names held in the location model.
                return Manifest.permission.ACCESS_COARSE_LOCATION;
            case Permissions.TYPE_MEMORY:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            case Permissions.TYPE_CAMERA:
                return Manifest.permission.CAMERA;
            case Permissions.TYPE_PHONESTATE:
                return Manifest.permission.READ_PHONE_STATE;
            case Permissions.TYPE_CALLPHONE:
                return Manifest.permission.CALL_PHONE;
            case Permissions.TYPE_WRITE_CALENDAR:
                return Manifest.permission.WRITE_CALENDAR;
            case Permissions.TYPE_READ_CALENDAR:
                return Manifest.permission.READ_CALENDAR;
            case Permissions.TYPE_WINDOW_MANAGER:
                return Manifest.permission.SYSTEM_ALERT_WINDOW;
            case Permissions.TYPE_READ_MEMORY:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            default:
                break;
        }
        return "";
    }

    /**权限设置 点击监听*/
    private static final List<OnPermissionSettingHandler> settingHandlers = new ArrayList<>();
    /**
     * Notified by showPermissionSettingDialog with the same list the dialog was built from.
     */
    public interface OnPermissionSettingHandler{
        void onToSettingClick(List<PermissionModel> permissionModels);
        void onCancelClick(List<PermissionModel> permissionModels);
    }
    /**
     * Duplicates are skipped through contains, which compares with equals.
     */
    public static void addPermissionSettingHandler(OnPermissionSettingHandler handler){
        if(!settingHandlers.contains(handler)){
            settingHandlers.add(handler);
        }
    }
    public static void removePermissionSettingHandler(OnPermissionSettingHandler handler){
        // Removing a handler that was never added leaves the list unchanged.
        settingHandlers.remove(handler);
    }

    /**
     * Calls each registered handler in registration order.
     */
    private static void callPermissionSetting2SettingClick(List<PermissionModel> permissionModels){
        for(OnPermissionSettingHandler handler : settingHandlers){
            handler.onToSettingClick(permissionModels);
        }
    }

    private static void callPermissionSettingCancelClick(List<PermissionModel> permissionModels){
        for(OnPermissionSettingHandler handler : settingHandlers){
            handler.onCancelClick(permissionModels);
        }
    }

    /**
     * Names the missing permissions and offers to open settings; unlike showPermissionDialog,
     * cancelling here sets no flag.
     */
    public static void showPermissionSettingDialog(final Context context, final List<PermissionModel> permissionModels) {
        // Built before the null check so the Toast fallback can reuse it; one camera model gives
        // 请到设置中开启相机权限.
        String msg = "请到设置中开启" + getPermissionName(permissionModels) + "权限";
        if (context == null) {
            return;
        }
        try {
            new XPopup.Builder(context)
                    .asConfirm("提示", msg, "取消", "去设置", () -> {
                        // Settings open for the first model's permission only, then every listener
                        // hears the click with the full list.
                        toSystemSettingPage(context, getSystemPermission(permissionModels));
                        callPermissionSetting2SettingClick(permissionModels);
                    }, () -> {
                        // Cancel only notifies the listeners.
                        callPermissionSettingCancelClick(permissionModels);
                    }, false, 0).show();
        } catch (Exception ignored) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored1) {
            }
        }
    }

    /**
     * Callback used by checkPermissionAndRequest and requestPermission; onDenied defaults to doing
     * nothing, so only onGranted must be implemented, and onDenied gets a null list on the
     * early-failure paths.
     */
    public interface OnPermissionHandler {
        /**
         * 当同意了授权的时候
         */
        void onGranted(List<String> permissions, boolean allGranted);

        /**
         * 当拒绝授权的时候
         */
        default void onDenied(List<String> permissions, boolean doNotAskAgain){}
    }
}
