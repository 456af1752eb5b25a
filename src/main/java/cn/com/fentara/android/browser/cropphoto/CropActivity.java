/*
 * Loads a picture once in onCreate at a bounded size, shows it in the crop view, and wires
 * discard, rotate and save. If the load fails, the screen ends at once as cancelled. Saving cuts
 * the framed part at the picture's resolution and writes it to a file. The folder falls back to
 * the cache folder and the name is built from the clock when either is not given. The file's
 * extension picks PNG or JPEG. Only a successful write sets RESULT_OK and finishes; a failed cut
 * or write keeps the screen open.
 */
package cn.com.fentara.android.browser.cropphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.com.dalbelia.android.browser.databinding.ActivityCropBinding;

/**
 * Crops a picture. Extras in: "image_uri" (the picture), "path" (folder to write to), "name"
 * (file name), CropPhotoUtils.CROP_RECT_KEY (show the grid, default true), and "duplication",
 * "crop_image_position", "crop_is_take_photo" which are handed back unchanged. On save the result
 * is RESULT_OK with "path" (the cropped file) and CROP_IMAGE_URI (its uri); discard gives
 * RESULT_CANCELED.
 */
public class CropActivity extends Activity {

    private static final String TAG = "CropActivity";
    /** Longest side the picture is loaded at, to keep memory in bounds. */
    private static final int MAX_SIDE = 2048;

    private ActivityCropBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        Uri uri = intent.getParcelableExtra(CropPhotoUtils.IMAGE_URI);
        // The grid is shown unless the caller passes false.
        binding.image.setShowGrid(intent.getBooleanExtra(CropPhotoUtils.CROP_RECT_KEY, true));

        // A missing uri and a failed decode both end the screen with RESULT_CANCELED.
        Bitmap bitmap = uri == null ? null : loadBitmap(uri);
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        binding.image.setImageBitmap(bitmap);

        binding.discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.image.rotate90();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** Decodes the picture at no more than MAX_SIDE on its longest side. */
    private Bitmap loadBitmap(Uri uri) {
        try {
            // The first pass reads only the size and allocates no pixels. The stream is opened
            // again for the real decode because the first one has been consumed.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // If the size cannot be read, the out dimensions are -1, the loop is skipped, and the
            // second decode decides the result.
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            // Sample sizes are powers of two, doubled until the longest side fits. For example, a
            // 5000-pixel side goes 1, 2, then 4, giving 1250, which is at most 2048.
            while (longest / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (Exception e) {
            Log.w(TAG, "load " + uri + " failed", e);
            return null;
        }
    }

    private void save() {
        Bitmap cropped = binding.image.getCroppedBitmap();
        // With no picture or an empty frame, the screen stays open so the user can try again.
        if (cropped == null) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent in = getIntent();
        String dirPath = in.getStringExtra(CropPhotoUtils.CROP_PHOTO_DIR_PATH);
        String name = in.getStringExtra(CropPhotoUtils.CROP_PHOTO_NAME);
        File dir = TextUtils.isEmpty(dirPath) ? getCacheDir() : new File(dirPath);
        // A folder that does not exist and cannot be created is replaced by the cache folder.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getCacheDir();
        }
        if (TextUtils.isEmpty(name)) {
            name = "crop_" + System.currentTimeMillis();
        }
        String lower = name.toLowerCase();
        // A name without a picture extension gets .jpg. For example, "avatar" becomes "avatar.jpg"
        // and is written as JPEG, while "a.PNG" keeps its name and is written as PNG.
        if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg") && !lower.endsWith(".png")) {
            name = name + ".jpg";
        }
        File out = new File(dir, name);
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream os = new FileOutputStream(out)) {
            // Quality 90 applies to JPEG; PNG ignores it. A false return becomes an exception so
            // it takes the same error path as an I/O failure.
            if (!cropped.compress(format, 90, os)) {
                throw new IllegalStateException("compress failed");
            }
        } catch (Exception e) {
            Log.w(TAG, "save failed", e);
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(CropPhotoUtils.CROP_PHOTO_DIR_PATH, out.getAbsolutePath());
        data.putExtra(CropPhotoUtils.CROP_IMAGE_URI, Uri.fromFile(out));
        // These extras are copied back unchanged and default to 0, -1 and false when the caller
        // did not send them.
        data.putExtra(CropPhotoUtils.CROP_DUPLICAITION_COUNT, in.getIntExtra(CropPhotoUtils.CROP_DUPLICAITION_COUNT, 0));
        data.putExtra(CropPhotoUtils.CROP_PHOTO_LIST_POSITION, in.getIntExtra(CropPhotoUtils.CROP_PHOTO_LIST_POSITION, -1));
        data.putExtra(CropPhotoUtils.CROP_IS_TAKE_PHOTO, in.getBooleanExtra(CropPhotoUtils.CROP_IS_TAKE_PHOTO, false));
        setResult(RESULT_OK, data);
        finish();
    }
}
