/*
 * Serves as an X5 WebChromeClient for pages that ask for location, play full-screen video or open
 * a file input. A geolocation request is stored in fields. It then goes through the app
 * permission, the system location mode and a confirm dialog, and only the chosen button or a
 * denial answers the page. Full-screen video moves the page's view into videoContainer1 and shows
 * videoContainer, and isFullScreen keeps show and hide paired. A file input opens through the
 * host's launcher and is answered through deliverFileChooserResult, with at most one callback
 * pending at a time.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;

import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Locale;

/**
 * X5 twin of LocationVideoWebChromeClient: page geolocation prompts in three steps (app permission,
 * system location service, per-origin confirm), full-screen video in the containers it is given,
 * and the page's file chooser, launched through the host's ActivityResultLauncher
 * (setFileChooserLauncher) whose result comes back through deliverFileChooserResult.
 */
public class LocationVideoX5WebChromeClient extends WebChromeClient {
    private static final String TAG = "LocationVideoX5Chrome";

    /**
     * Request code sent with the location-settings intent from the dialog in
     * doJudgeLocationServiceEnabled.
     */
    public static int REQUEST_CODE_ENABLE_LOCATION = 100;//请求打开定位请求

    // 视频播放相关的
    private final ViewGroup videoContainer;
    /**
     * videoContainer1 receives the page's video view. videoContainer is the outer view that is
     * shown and hidden.
     */
    private final ViewGroup videoContainer1;
    /**
     * May be null. When it is set, it is hidden for the time the video is full screen.
     */
    private final View noVideoView;
    /**
     * Set in onShowCustomView and cleared in onHideCustomView after it has been told the view is
     * gone.
     */
    private IX5WebChromeClient.CustomViewCallback callback;
    private boolean isFullScreen;

    /**
     * When it is null, geolocation is refused at once and console messages are ignored.
     */
    private final Activity mContext;
    private final WebView webView;

    /**
     * Only the latest request is kept, so a new prompt replaces the origin and callback of an
     * earlier one.
     */
    private String mOrigin;
    private GeolocationPermissionsCallback mGeolocationPermissionsCallback;

    // 网页文件选择
    private ActivityResultLauncher<Intent> fileChooserLauncher;
    /**
     * The page's pending file callback, or null when nothing is waiting.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public LocationVideoX5WebChromeClient(Activity activity, View noVideoView, ViewGroup videoContainer, ViewGroup videoContainer1, WebView webView) {
        this.mContext = activity;
        this.noVideoView = noVideoView;
        this.videoContainer = videoContainer;
        this.videoContainer1 = videoContainer1;
        this.webView = webView;
    }

    /** The launcher that opens the chooser intent of a page's file input. */
    public void setFileChooserLauncher(ActivityResultLauncher<Intent> launcher) {
        this.fileChooserLauncher = launcher;
    }

    /** Hands the chooser's result (nothing when cancelled) to the waiting page. */
    public void deliverFileChooserResult(int resultCode, Intent data) {
        // A result with nothing pending, such as a duplicate, is ignored.
        if (mFilePathCallback == null) {
            return;
        }
        // Any result other than RESULT_OK is passed to the page as null, which it treats as
        // cancelled.
        Uri[] result = resultCode == Activity.RESULT_OK ? FileChooserParams.parseResult(resultCode, data) : null;
        mFilePathCallback.onReceiveValue(result);
        // Cleared so each page callback is answered exactly once.
        mFilePathCallback = null;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Without a launcher or params, the default X5 behaviour handles the input.
        if (fileChooserLauncher == null || fileChooserParams == null) {
            return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
        }
        // a chooser still open is answered with nothing before the new one starts
        if (mFilePathCallback != null) {
            // Answering an older callback with null keeps that earlier request from waiting for
            // ever.
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        try {
            // If launching throws, the page gets null and nothing stays pending.
            fileChooserLauncher.launch(fileChooserParams.createIntent());
        } catch (Exception e) {
            Log.e(TAG, "onShowFileChooser: " + e);
            mFilePathCallback = null;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        }
        // Returning true tells X5 that this client will answer the callback.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Stored before any branch, because the permission handlers and dialog buttons read these
        // fields later.
        mOrigin = origin;
        mGeolocationPermissionsCallback = callback;
        if (mContext == null) {
            // Without an activity, the origin is refused and the refusal is not remembered.
            callback.invoke(origin, false, false);
            return;
        }
        // Only ACCESS_FINE_LOCATION is checked. A denied request refuses the origin without
        // remembering the answer.
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            doJudgeLocationServiceEnabled();
        } else {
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
    }

    private void doJudgeLocationServiceEnabled() {
        // Any location mode other than off counts as enabled and leads to the allow-or-deny
        // dialog.
        if (isEnabledLocationFunction()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage(String.format("网站%s，正在请求使用您当前的位置，是否许可？", mOrigin));
            builder.setPositiveButton("许可", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    // Allows the origin and asks X5 to remember that for later requests.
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
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage(String.format("网站%s，正在请求使用您当前的位置，是否前往开启定位服务？", mOrigin));
            // The location service is off, so the dialog offers the system location settings
            // screen instead.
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
                    Toast.makeText(mContext, "您拒绝了定位请求", Toast.LENGTH_SHORT).show();
                    mGeolocationPermissionsCallback.invoke(mOrigin, false, false);
                }
            });
            builder.create().show();
        }
    }

    private boolean isEnabledLocationFunction() {
        try {
            // If the setting cannot be read, the service counts as off and the user is sent to the
            // settings dialog.
            int locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Any console message containing "networkerror", in any case, makes the page run its
     * showTips() function.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // For example, "NetworkError when fetching" lowercases to include "networkerror" and runs
        // the page's showTips(). Every message returns true, which marks it as handled.
        if (mContext != null && consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())
                && consoleMessage.message().toLowerCase(Locale.CHINA).contains("networkerror")) {
            if (webView != null) {
                JSHookAop.loadUrl(webView, "javascript:showTips()");
                webView.loadUrl("javascript:showTips()");
            }
        }
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Only one custom view at a time; without containers full screen is refused.
        if (isFullScreen || videoContainer == null || videoContainer1 == null) {
            // Calling onCustomViewHidden right away tells the player full screen was refused.
            customViewCallback.onCustomViewHidden();
            return;
        }
        isFullScreen = true;
        if (noVideoView != null) {
            noVideoView.setVisibility(View.GONE);
        }
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer1.addView(view);
        this.callback = customViewCallback;
        // Both entering and leaving full screen request portrait orientation.
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onHideCustomView() {
        // A hide without a matching show is ignored, so the views and the callback are left as
        // they are.
        if (!isFullScreen) {
            return;
        }
        isFullScreen = false;
        if (noVideoView != null) {
            noVideoView.setVisibility(View.VISIBLE);
        }
        // Removes the video view without requesting a new layout pass.
        videoContainer1.removeAllViewsInLayout();
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
        // noVideoView comes back at once, but the outer container is hidden only after 200 ms on
        // the main handler.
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
        // Inflates a new progress view on each call, with no parent.
        return LayoutInflater.from(mContext).inflate(R.layout.app_progressbar, null);
    }
}
