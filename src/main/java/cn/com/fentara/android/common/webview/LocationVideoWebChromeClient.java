/*
 * A WebChromeClient that answers web geolocation requests through a chain of permission checks and
 * dialogs, shows HTML5 video full screen in containers supplied by the host, and reacts to network
 * errors the page logs. A geolocation prompt stores the origin and callback, then checks the app's
 * fine-location permission, then the system location mode, and finally asks the user whether the
 * site may use the position. Refusal buttons invoke the stored callback with false at once. The
 * location-settings path answers only when the host Activity forwards its result to the listener
 * from getLocationWebChromeClientListener. Full-screen state lives in isFullScreen and the saved
 * CustomViewCallback, toggled by onShowCustomView and onHideCustomView.
 */
package cn.com.fentara.android.common.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;

import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;
import java.util.Locale;

public class LocationVideoWebChromeClient extends WebChromeClient {
    // 视频播放相关的
    private final ViewGroup videoContainer;
    /**
     * Receives the view passed to onShowCustomView. videoContainer is the frame whose visibility
     * is toggled around it, and noVideoView is hidden during full screen; any of the three may be
     * null.
     */
    private final ViewGroup videoContainer1;
    private final View noVideoView;
    /**
     * Saved by onShowCustomView so onHideCustomView can tell WebView the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback callback;

    /**
     * Prevents entering full screen twice and turns onHideCustomView into a no-op when nothing is
     * shown.
     */
    private boolean isFullScreen;
    private final Activity mContext;
    private final WebView webView;

    /**
     * Passed to startActivityForResult for the location settings screen and matched in
     * onReturnFromLocationSetting; 101 is the only code onRequestPermissionsResult acts on.
     */
    public static int REQUEST_CODE_ENABLE_LOCATION = 100;//请求打开定位请求
    public static int REQUEST_CODE_ACCESS_LOCATION_PERMISSION = 101;//请求应用获取定位权限
    /**
     * Origin and callback of the most recent geolocation prompt. A new prompt overwrites both, so
     * later dialogs and listener calls answer only the latest request.
     */
    private String mOrigin;
    private GeolocationPermissions.Callback mGeolocationPermissionsCallback;
    private final LocationWebChromeClientListener mLocationWebChromeClientListener;
    /**
     * While false, its initial value, a permission rejection opens the app-settings dialog; when
     * true, the request is refused with a toast.
     */
    private boolean mShowRequestPermissionRationale = false;


    public LocationVideoWebChromeClient(Activity activity,View noVideoView, ViewGroup videoContainer, ViewGroup videoContainer1,WebView webView) {
        mContext = activity;
        this.noVideoView = noVideoView;
        this.videoContainer = videoContainer;
        this.videoContainer1 = videoContainer1;
        this.webView = webView;
        mLocationWebChromeClientListener = new LocationWebChromeClientListener() {
            @Override
            public boolean onReturnFromLocationSetting(int requestCode) {
                // Returns true for the location-settings code even when no prompt is pending, so
                // the host knows the result was consumed; any other code returns false for the
                // host to handle. The location mode is read again because the user may or may not
                // have switched it on.
                if (requestCode == REQUEST_CODE_ENABLE_LOCATION) {
                    if (mGeolocationPermissionsCallback != null) {
                        if (isEnabledLocationFunction()) {
                            mGeolocationPermissionsCallback.invoke(mOrigin, true, true);
                        } else {
                            Toast.makeText(mContext, "您拒绝了定位请求", Toast.LENGTH_SHORT).show();
                            mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                if (requestCode != REQUEST_CODE_ACCESS_LOCATION_PERMISSION) {
                    return;
                }
                // Counts as granted only if no entry is PERMISSION_DENIED. An empty grantResults
                // array, which Android passes when the request is interrupted, counts as granted.
                boolean granted = true;
                for (Integer result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    onAccessLocationPermissionGranted();
                } else {
                    onAccessLocationPermissionRejected();
                }
            }

            public void onAccessLocationPermissionGranted() {
                doJudgeLocationServiceEnabled();
            }

            public void onAccessLocationPermissionRejected() {

                if (mShowRequestPermissionRationale) {
                    Toast.makeText(mContext, "您拒绝了定位请求", Toast.LENGTH_SHORT).show();
                    mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
                } else {
                    doRequestAppSetting();
                }
            }
        };
    }

    /**
     * Sends the user to this app's details page in system settings, in a new task. Choosing no
     * refuses the pending geolocation request.
     */
    private void doRequestAppSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage(String.format("您禁止了应用获取当前位置的权限，是否前往开启？", mOrigin));
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
            }
        });
        builder.create().show();
    }

    public LocationWebChromeClientListener getLocationWebChromeClientListener() {
        return mLocationWebChromeClientListener;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The fields must be set first, because every later dialog and listener answers through
        // them instead of through these arguments.
        mOrigin = origin;
        mGeolocationPermissionsCallback = callback;
        if (hasAccessLocationPermission()) {
            doJudgeLocationServiceEnabled();
        } else {
            requestAccessLocationPermission();
        }

    }

    /**
     * Runs once location permission is held. With location on, it asks the user to allow this
     * origin; allowing passes retain true, so WebView remembers the choice. With location off, it
     * offers the settings screen instead.
     */
    private void doJudgeLocationServiceEnabled() {
        if (isEnabledLocationFunction()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage(String.format("网站%s，正在请求使用您当前的位置，是否许可？", mOrigin));
            builder.setPositiveButton("许可", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    mGeolocationPermissionsCallback.invoke(mOrigin, true, true);
                }
            });
            builder.setNegativeButton("不许可", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
                }
            });
            builder.create().show();
        } else {
            requestEnableLocationFunction(mOrigin, mGeolocationPermissionsCallback);
        }
    }

    /**
     * Opening settings uses startActivityForResult with REQUEST_CODE_ENABLE_LOCATION, so the
     * callback is answered only when the host forwards that result to onReturnFromLocationSetting.
     * Refusing answers false at once.
     */
    private void requestEnableLocationFunction(String origin, GeolocationPermissions.Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage(String.format("网站%s，正在请求使用您当前的位置，是否前往开启定位服务？", origin));
        builder.setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivityForResult(intent, REQUEST_CODE_ENABLE_LOCATION);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                callback.invoke(origin, false, false);
            }
        });
        builder.create().show();
    }

    /**
     * Reads the system LOCATION_MODE setting: any mode other than off counts as enabled, and a
     * missing setting counts as off.
     */
    private boolean isEnabledLocationFunction() {
        try {
            int locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, so a coarse-only grant reads as not held.
     */
    private boolean hasAccessLocationPermission() {
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestAccessLocationPermission() {
        // A grant continues to the location-mode check; a denial refuses the site at once.
        Permissions.checkPermissionAndRequest(mContext, 0, new Permissions.OnPermissionHandler() {
            @Override
            public void onGranted(List<String> grantedList, boolean all) {
                doJudgeLocationServiceEnabled();
            }

            @Override
            public void onDenied(List<String> grantedList, boolean all) {
                mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
            }
        });
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only messages whose lowercased text contains networkerror call the page's showTips
        // function. Locale.CHINA fixes the lowercasing rules whatever the device locale.
        if (mContext != null && consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())
                && consoleMessage.message().toLowerCase(Locale.CHINA).contains("networkerror")) {
            if (webView != null) {
                JSHookAop.loadUrl(webView, "javascript:showTips()");
                webView.loadUrl("javascript:showTips()");
            }
        }
        // Returning true marks every console message as handled, so none reach WebView's default
        // logging.
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is shown is declined by telling WebView the new view was
        // hidden at once.
        if (isFullScreen){
            callback.onCustomViewHidden();
            return;
        }
        // Without video containers (location-only clients) full screen is refused the same way.
        if (videoContainer == null || videoContainer1 == null) {
            callback.onCustomViewHidden();
            return;
        }
        isFullScreen = true;
        if(noVideoView != null){
            noVideoView.setVisibility(View.GONE);
        }
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer1.addView(view);
        this.callback = callback;
        mContext.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onHideCustomView() {
        // Returning when not full screen means the containers are touched only after
        // onShowCustomView accepted a view, so they are non-null here.
        if (!isFullScreen) {
            return;
        }
        isFullScreen = false;
        if(noVideoView != null){
            noVideoView.setVisibility(View.VISIBLE);
        }

        // removeAllViewsInLayout drops the video view without requesting a layout pass. Hiding
        // videoContainer is delayed 200 ms through the main handler, so the frame stays visible
        // briefly after the view is removed.
        videoContainer1.removeAllViewsInLayout();
        if(callback != null){
            callback.onCustomViewHidden();
        }
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoContainer.setVisibility(View.GONE);
            }
        }, 200);

        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * 视频加载时进程loading
     */
    @Override
    public View getVideoLoadingProgressView() {
        // Inflated with a null root, so layout_ attributes on the layout's root element are
        // ignored.
        return LayoutInflater.from(mContext).inflate(
                R.layout.app_progressbar, null);

    }

    /**
     * Entry points for results the host Activity receives: it calls onReturnFromLocationSetting
     * from onActivityResult and passes its own onRequestPermissionsResult arguments through
     * unchanged.
     */
    public interface LocationWebChromeClientListener {
        boolean onReturnFromLocationSetting(int requestCode);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }



}
