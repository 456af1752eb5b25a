package cn.com.fentara.android.browser.cropphoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Starts the camera or the gallery for a photo; the result comes back to the activity's
 * onActivityResult with the given request code.
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    /** Takes a photo with the camera app; the picture is written to fileUri. */
    public static void startCamera(Activity activity, int requestCode, Uri fileUri) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (fileUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no camera app", e);
        }
    }

    /** Picks a picture from the gallery; the result's data is the picture's uri. */
    public static void getLocalImage(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Intent.ACTION_GET_CONTENT);
            fallback.setType("image/*");
            fallback.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(fallback, requestCode);
            } catch (ActivityNotFoundException e2) {
                Log.w(TAG, "no gallery app", e2);
            }
        }
    }
}
