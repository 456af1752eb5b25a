/*
 * Helpers for picking, taking and cropping a photo: request codes, intent extra keys, output file
 * naming, resolving a Uri to a file path, stream or Bitmap, and a size check on avatar bytes.
 * getOutputMediaFile and getOutputMediaFileUri store dir and name in static fields, which
 * getPhotoFileName and getPhotoFileDir read back later, so those readers reflect the last output
 * call. preCrop resolves the source path, either given directly or looked up through MediaStore by
 * getUriString. It then runs rotateImage on that source and returns a Uri for a sibling
 * "_duplicate" path; it does not create that file.
 */
package cn.com.fentara.android.bbs.common.cropphoto;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropPhotoUtils {

    public static final int PHOTO_REQUEST_GALLERY = 200;
    public static final int PHTOTO_REQUEST_TAKEPHOTO = 100;
    public static final String CROP_IMAGE_URI = "crop_image_uri";
    public static final String CROP_IS_TAKE_PHOTO = "crop_is_take_photo";
    public static final String CROP_PHOTO_DIR_PATH = "path";
    public static final String CROP_PHOTO_NAME = "name";
    public static final String CROP_PHOTO_LIST_POSITION = "crop_image_position";
    public static final String CROP_DUPLICAITION_COUNT = "duplication";
    public static final int PIC_REQUEST_CROP = 2;
    public static final String ACTION_CROP_IMAGE = "android.intent.action.CROP";
    public static final String IMAGE_URI = "image_uri";
    private static final String COPY_SHAME = "copy_";
    /**
     * Set by getOutputMediaFile and read back by getPhotoFileDir.
     */
    public static File dir;
    /**
     * Set by getOutputMediaFile and read back by getPhotoFileName.
     */
    public static String name;
    public static String CROP_RECT_KEY = "crop_rect_key";
    private static final int ONE_K = 1024;
    private static final int ONE_M = 1024 * 1024;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the upper limit checked by datasException.
     */
    private static final int MAX_AVATAR_SIZE = 2 * 1024 * 1024;

    /**
     * For example, a stored name "avatar" gives "avatar.jpg", and a null or empty name gives
     * "photo.jpg".
     */
    public static String getPhotoFileName() {
        if (name != null && !"".equals(name)) {
            return name + ".jpg";
        }
        return "photo.jpg";
    }

    public static File getPhotoFileDir() {
        // Returns null if no directory was stored, it does not exist yet, or it is a regular file.
        if (dir != null && dir.isDirectory()) {
            return dir;
        }
        return null;
    }

    /**
     * The extension check uses a lowercase copy, so "a.PNG" is returned unchanged. "a" becomes
     * "a.jpg", "a.jpeg" becomes "a.jpeg.jpg", and null or empty gives "crop_photo.jpg".
     */
    protected static String getCropPhotoFileName(String fileName) {

        if (!TextUtils.isEmpty(fileName)) {
            String lowerName = fileName.toLowerCase();
            if (lowerName.endsWith(".jpg") || lowerName.endsWith(".png")) {
                return fileName;
            }
            return fileName + ".jpg";
        }
        return "crop_photo.jpg";
    }

    public static Uri getOutputMediaFileUri(File dir, String name) {
        CropPhotoUtils.dir = dir;
        CropPhotoUtils.name = name;
        // Returns null when the directory cannot be created. The second call builds the same path
        // again.
        if (getOutputMediaFile(dir, name) == null) {
            return null;
        }
        return Uri.fromFile(getOutputMediaFile(dir, name));
    }

    public static File getOutputMediaFile(File dir, String name) {
        CropPhotoUtils.dir = dir;
        CropPhotoUtils.name = name;
        // dir must be non-null. Only the directory is created here, not the file.
        if (!CropPhotoUtils.dir.exists()) {
            if (!CropPhotoUtils.dir.mkdirs()) {
                return null;
            }
        }
        // ".jpg" is always appended; a null name yields "null.jpg" by string concatenation.
        String filePath = CropPhotoUtils.dir.getPath() + File.separator + name + ".jpg";
        return new File(filePath);
    }

    /**
     * Acts only when the EXIF orientation is 90, 180 or 270. For those cases it sets the tag to
     * the value just read and saves the attributes in place. A null or empty path does nothing,
     * and IOExceptions are printed and ignored.
     */
    public static void rotateImage(String path) {
        try {
            if (path != null && !TextUtils.isEmpty(path)) {
                ExifInterface exifReader = new ExifInterface(path);
                int imageOrientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                boolean isRotate = imageOrientation == ExifInterface.ORIENTATION_ROTATE_90
                        || imageOrientation == ExifInterface.ORIENTATION_ROTATE_180
                        || imageOrientation == ExifInterface.ORIENTATION_ROTATE_270;

                if (isRotate) {
                    exifReader.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(imageOrientation));
                    exifReader.saveAttributes();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null filePath. Otherwise it rewrites the source's EXIF before building
     * the duplicate path.
     */
    private static Uri getDuplicateUri(Uri uri, String filePath) {
        String duplicateFilePath = null;
        Uri duplicateFileUri = null;
        if (filePath != null) {
            // Replaces only the last dot of the file name. For example, "/x/p.jpg"
            // becomes "/x/p_duplicate.jpg".
            duplicateFilePath = filePath.replaceAll("\\.(?=[^./]*$)", "_duplicate.");
            rotateImage(filePath);
            duplicateFileUri = Uri.fromFile(new File(duplicateFilePath));
        }
        return duplicateFileUri;
    }

    /**
     * Returns null when the Uri cannot be resolved to a file path.
     */
    private static Uri getDuplicateUri(Context ctx, Uri uri) {
        String filePath = getUriString(ctx, uri);
        if (filePath != null) {
            return getDuplicateUri(uri, filePath);
        } else
            return null;

    }


    /**
     * Passing filePath skips the content-resolver lookup.
     */
    public static Uri preCrop(Context ctx, Uri uri, String filePath) {
        if (filePath == null) {
            return getDuplicateUri(ctx, uri);
        } else {
            return getDuplicateUri(uri, filePath);
        }
    }

    /**
     * The Uri must have a non-null scheme. A missing file gives null rather than an exception;
     * other IOExceptions propagate.
     */
    public static InputStream getInputStream(Context mContext, Uri mUri) throws IOException {
        try {
            if (mUri.getScheme().equals("file")) {
                return new FileInputStream(mUri.getPath());
            } else {
                return mContext.getContentResolver().openInputStream(mUri);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null if opening the stream throws an IOException or decoding yields nothing. The
     * stream is always closed, and close errors are ignored.
     */
    public static Bitmap getBitmap(Context mContext, Uri mUri) {
        Bitmap b = null;
        InputStream in = null;
        try {
            in = getInputStream(mContext, mUri);
            b = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {

            }
        }
        return b;
    }

    public static String getPhotoUrlString(Context ctx, Uri uri) {
        String filePath = null;
        if (uri != null) {
            filePath = uri.toString();
            if (filePath.startsWith("file")) {
                return filePath.substring(7);
            }
            // Expects the query to return a cursor with at least one row.
            Cursor cursor = ctx.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            try {
                cursor.moveToFirst();
                // Reads the DATA column from the first row.
                filePath = cursor.getString(0);
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Resolves "file" Uris by stripping the prefix and other Uris through the MediaStore DATA
     * column. Returns null for a null Uri, a null cursor, a missing column or no rows.
     */
    public static String getUriString(Context ctx, Uri uri) {

        String filePath = null;
        if (uri != null) {
            filePath = uri.toString();
            if (filePath.startsWith("file")) {
                return filePath.substring(7);
            }
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn,
                    null, null, null);
            // Cleared so that the Uri string itself is never returned as a path.
            filePath = null;
            if (cursor != null) {
                try {
                    int indexPos = cursor.getColumnIndex(filePathColumn[0]);
                    if (indexPos >= 0 && cursor.moveToFirst()) {
                        filePath = cursor.getString(indexPos);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return filePath;
    }


    /**
     * Returns true for null, empty, or more than 2,097,152 bytes; exactly 2,097,152 bytes passes.
     */
    public static boolean datasException(byte[] datas) {
        if (datas == null || datas.length <= 0 || datas.length > MAX_AVATAR_SIZE) {
            return true;
        } else {
            return false;
        }

    }

}
