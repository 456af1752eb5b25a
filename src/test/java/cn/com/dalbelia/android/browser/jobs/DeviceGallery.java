package cn.com.dalbelia.android.browser.jobs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The device's picture gallery for a test: a picture file that the test makes, listed by the system's media
 * provider (authority "media") as the phone lists its camera pictures.
 */
final class DeviceGallery extends ContentProvider {

    private final File picture;

    private DeviceGallery(File picture) {
        this.picture = picture;
    }

    /** Makes a small JPEG in the camera folder and lists it in the media store; returns the file. */
    static File withOnePicture(String name) {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera/" + name);
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // four coloured quarters, so that a test can tell which part of the picture it sees
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
            for (int i = 0; i < 4; i++) {
                paint.setColor(colours[i]);
                canvas.drawRect(i % 2 * 200, i / 2 * 150, i % 2 * 200 + 200, i / 2 * 150 + 150, paint);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new DeviceGallery(picture));
        return picture;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return null;
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT});
        rows.addRow(new Object[] {1L, picture.getPath(), "Camera", picture.lastModified() / 1000, 400, 300});
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
