package cn.com.fentara.android.browser.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks (from {@link cn.com.fentara.android.bbs.browser.utils.PermissionUtils}),
 * requests, and requests with a result listener.
 */
public class PermissionUtils extends cn.com.fentara.android.bbs.browser.utils.PermissionUtils {

    private static final int STORAGE_REQUEST_CODE = 1001;
    private static final int LISTENER_REQUEST_CODE = 1002;
    private static final String FRAGMENT_TAG = "PermissionUtils.request";

    /** Told whether the requested permissions were all granted. */
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** Whether every one of the permissions is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for a permission when the context is an activity. */
    public static void requestPermission(Context context, String permission, int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
    }

    /**
     * True when all permissions are granted; otherwise asks for the missing ones (the answer comes
     * to the activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkAndApplyfPermissionActivity(Activity activity, String[] permissions, int requestCode) {
        if (activity == null || permissions == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** Asks for storage write access when it is missing (only needed before Android 10). */
    public static boolean checkStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return checkAndApplyfPermissionActivity(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
    }

    /**
     * Asks for the permissions and tells the listener the outcome. Granted already: at once.
     * The context must be a FragmentActivity for the question to be asked; otherwise the listener
     * hears "denied".
     */
    public static void requestPermissions(Context context, String[] permissions, OnPermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (checkPermissions(context, permissions)) {
            listener.onPermissionGranted();
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            listener.onPermissionDenied();
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onPermissionDenied();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks and hands the answer to the listener, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || listener == null) {
                remove();
                return;
            }
            requestPermissions(permissions, LISTENER_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, perms, grantResults);
            if (requestCode != LISTENER_REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            OnPermissionListener l = listener;
            listener = null;
            remove();
            if (l != null) {
                if (granted) {
                    l.onPermissionGranted();
                } else {
                    l.onPermissionDenied();
                }
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
