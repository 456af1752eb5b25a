/*
 * File and Uri helpers: reading files or Uris fully into byte arrays, creating, deleting and
 * moving directories, measuring sizes and free space, saving bitmaps as JPEG, and resolving a Uri
 * to a file path. The byte readers share readAll and close their streams themselves. Most failures
 * are logged and turned into null, empty arrays or false rather than exceptions, and the sentinel
 * value differs from method to method.
 */
package cn.com.fentara.android.browser.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.config.Env;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Marker file that Android's media scanner treats as "skip this folder"; createDirectory
     * places one in each storage directory.
     */
    private static final String NOMEDIA = ".nomedia";

    //图片压缩比例
    public static final int IMAGE_COMPRESS_RATIO = 95;
    public static final int IMAGE_MAX_WIDTH = 1080;
    public static final int IMAGE_MAX_HEIGHT = 1920;

    /**
     * 获取文件输入流
     *
     * @param path 文件地址
     * @return
     */
    public static InputStream getFileInputStream(String path) {
        // Returns null when the file cannot be opened; the caller owns the returned stream and
        // must close it.
        File file = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fis;
    }

    /**
     * Creates the directory if needed, then makes sure it holds a .nomedia file. Failing to create
     * that file throws IllegalStateException. The final check throws RuntimeException if either
     * the directory or the marker is still missing. The log lines are diagnostics only and change
     * no state.
     */
    public static final String createDirectory(File storageDirectory) throws Exception {
        if (!storageDirectory.exists()) {
            boolean success = storageDirectory.mkdirs();
            Log.d(TAG, "Trying to create storageDirectory: " + success);
            Log.d(TAG, "Exists: " + storageDirectory + " " + storageDirectory.exists());
            Log.d(TAG, "State: " + Environment.getExternalStorageState());
            Log.d(TAG, "Isdir: " + storageDirectory + " " + storageDirectory.isDirectory());
            Log.d(TAG, "Readable: " + storageDirectory + " " + storageDirectory.canRead());
            Log.d(TAG, "Writable: " + storageDirectory + " " + storageDirectory.canWrite());
        }
        File f = new File(storageDirectory, NOMEDIA);
        if (!f.exists()) {
            try {
                boolean created = f.createNewFile();
                Log.d(TAG, "Created file: " + f + " " + created);
            } catch (IOException e) {
                Log.d(TAG, "Unable to create .nomedia file for some reason.", e);
                throw new IllegalStateException("Unable to create nomedia file.");
            }
        }
        if (!storageDirectory.isDirectory() || !f.exists())
            throw new RuntimeException("Unable to create storage directory and nomedia file.");

        return storageDirectory.getPath();
    }

    /**
     * 从uri得到 data byte[]
     */
    public static byte[] getByteFromFileUri(Uri imagePath) {
        // Only the Uri's path is used; null is returned both when the file cannot be opened and
        // when reading fails.
        InputStream in = null;
        in = getFileInputStream(imagePath.getPath());
        if (in == null) {
            Log.e(TAG, "getByteFromFileUri: -->null uri:" + imagePath);
            return null;
        }
        byte[] buff = null;
        try {
            buff = readAll(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return buff;
    }

    /**
     * A null Uri gives an empty array, and a Uri without a scheme is read as a plain path. Any
     * other Uri goes through the ContentResolver. A null context or an I/O failure yields an empty
     * array, not null.
     */
    public static byte[] getByteFromUri(Context context, Uri imagePath) {
        if (imagePath == null) {
            return new byte[0];
        }
        if (TextUtils.isEmpty(imagePath.getScheme())) {
            return getByteFromFileUri(imagePath);
        } else {
            if (context != null) {
                InputStream in = null;
                try {
                    byte[] buff = null;
                    in = context.getContentResolver().openInputStream(imagePath);
                    buff = readAll(in);
                    return buff;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }
        }
        return new byte[0];
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 8 KB chunks until read returns -1, so the whole content is held in memory. It
        // does not close the stream; its callers do.
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    public static byte[] getByteFromPath(String path) {
        InputStream in = getFileInputStream(path);
        // A missing file gives an empty array, but a read failure gives null, so callers must
        // handle both.
        if (in == null) {
            return new byte[0];
        }
        byte[] buff = null;
        try {
            buff = readAll(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return buff;
    }

    /**
     * 删除文件（不删除目录）
     *
     * @param f
     */
    public static boolean deleteFile(File f) {
        // Only regular files are deleted; null, missing paths and directories give false.
        if (f != null && f.exists() && !f.isDirectory()) {
            return f.delete();
        }
        return false;
    }

    public static void deleteDir(File f) {
        if (f != null && f.exists()) {
            if (f.isDirectory()) {
                // Subdirectories are emptied recursively before each entry is deleted, and then
                // the directory itself. A path that is a plain file is left untouched.
                for (File ff : f.listFiles()) {
                    if (ff.isDirectory()) {
                        deleteDir(ff);
                    }
                    ff.delete();
                }
                // 删除当前空目录
                f.delete();
            }
        }
    }

    public static void deleteDir(String path) {
        // Null or empty paths are ignored.
        if (path != null && path.length() > 0) {
            File file = new File(path);
            deleteDir(file);
        }
    }

    public static boolean deleteFile(String path) {
        if (path != null && path.length() > 0) {
            File f = new File(path);
            return deleteFile(f);
        }
        return false;
    }

    public static double showFileAvailable() {
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {// 检查SDCard存在
            File pathFile = Env.cacheFile;
            StatFs statfs = new StatFs(pathFile.getPath());// 检索文件系统的空间的信息
            // Casting one factor to long makes the product a long multiplication: 4096-byte blocks
            // × 262144 available blocks = 1 GiB, returned as 1024.0.
            long nAvailableCount = statfs.getBlockSize()
                    * ((long) statfs.getAvailableBlocks());
            return nAvailableCount / (1024d * 1024d);
        } else {
            return 0d;
        }
    }

    public static String getSuffix(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        // Takes the text after the last dot: "a.tar.gz" gives "gz", and a name with no dot or
        // ending in a dot gives "".
        int lastSlash = filename.lastIndexOf(".");
        if (lastSlash >= 0) {
            return filename.substring(lastSlash + 1);
        }
        return "";
    }

    public static boolean mkDirs(String path) {
        File fdir = new File(path);
        if (fdir.exists()) {
            if (fdir.isDirectory()) {
                return true;
            } else {
                // A file already at the path is deleted so the directory can take its place; false
                // means mkdirs failed.
                fdir.delete();
                return fdir.mkdirs();
            }
        } else {
            return fdir.mkdirs();
        }
    }

    public static String saveImage(Bitmap bmp, String dir, String filename) {
        if (bmp == null) {
            return null;
        } // 保存图片到目录
        // The mkDirs result is not checked; if the directory is missing, FileOutputStream throws,
        // and the catch below returns null.
        FileUtil.mkDirs(dir);

        try {
            File imagefile = new File(dir, filename);
            FileOutputStream fos;
            fos = new FileOutputStream(imagefile);
            try {
                // Always JPEG at quality 100, whatever extension the filename has; an existing
                // file at that name is overwritten.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return imagefile.getAbsolutePath();
        } catch (Throwable e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * 获取文件名，不含后缀
     *
     * @param path
     * @return
     */
    public static String getFileNameWithoutSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // "/sdcard/a/photo.v2.jpg" gives "photo.v2". split drops trailing empty strings, so
        // "/a/b/" gives "b".
        String[] pathArr = path.split(File.separator);
        if (pathArr != null && pathArr.length > 0) {
            String fileName = pathArr[pathArr.length - 1];
            int end = fileName.lastIndexOf(".");
            if (end < 0) {// 无后缀名
                return fileName;
            }
            return fileName.substring(0, end);
        }
        return null;
    }

    /**
     * move folder
     */
    public static boolean moveFolder(String fromPath, String toPath) {
        boolean ret = false;
        File fold = new File(fromPath);
        File tnew = new File(toPath);
        // Existing content at the destination is deleted before renameTo runs, and stays deleted
        // even if the rename then fails. A missing source, or one that is not a directory, returns
        // false.
        if (fold.exists() && fold.isDirectory()) {
            if (tnew.exists()) {
                if (tnew.isDirectory()) {
                    deleteDir(tnew);
                } else {
                    tnew.delete();
                }
            }
            tnew.mkdirs();
            ret = fold.renameTo(tnew);
            if (!ret) {
                Log.e(TAG, "move folder fail: " + fromPath + "   " + toPath);
            }
        }
        return ret;
    }

    public static long getFileSize(File f) {
        long size = 0;
        if (f == null || !f.exists()) {
            return size;
        }
        // Sums file lengths recursively. Null or missing gives 0, and a directory whose listing is
        // null contributes 0.
        if (f.isFile()) {
            return f.length();
        }

        File flist[] = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 获取图片本地路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // No scheme or a file scheme yields the path. A content Uri yields the DATA column of its
        // first row, which needs a non-null context. Other schemes, or a query with no row or
        // column, yield null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

}
