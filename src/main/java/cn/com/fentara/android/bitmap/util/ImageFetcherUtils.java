/*
 * Builds ImageFetcher instances sized by BuildParams and switches their background work on page
 * resume, pause and destroy. It also copies an image from a URL into a chosen file on a worker
 * thread. saveImageToDisk uses the ImageCache disk file when one exists; otherwise it downloads to
 * a temporary sibling file, copies that to the target with copy, and deletes the temporary file.
 * It then reports through SaveImageListener on the main looper. Each lifecycle helper does nothing
 * for a null fetcher.
 */
package cn.com.fentara.android.bitmap.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Creates {@link ImageFetcher}s and ties them to the page life cycle (resume, pause, destroy);
 * saves images to files.
 */
public class ImageFetcherUtils {

    private static final String TAG = "ImageFetcherUtils";

    /** Size the fetched images are decoded at (px). */
    public static class BuildParams {
        /**
         * These defaults apply when setImgSize is never called, so a null params decodes at 200 by
         * 200 px.
         */
        private int imgWidth = 200;
        private int imgHeight = 200;

        public BuildParams setImgSize(int width, int height) {
            this.imgWidth = width;
            this.imgHeight = height;
            return this;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }
    }

    /** Result of {@link #saveImageToDisk}; called on the main thread. */
    public static class SaveImageListener {
        /**
         * These codes reach onFailure; the worker uses 0 to mean success, so any new code must be
         * nonzero.
         */
        public static final int ERR_DOWNLOAD = 1;
        public static final int ERR_WRITE = 2;

        public void onSuccess() {
            Log.d(TAG, "image saved");
        }

        public void onFailure(int errType) {
            Log.w(TAG, "image not saved, error " + errType);
        }
    }

    public static ImageFetcher instanceImageFecher(Context context, FragmentManager fragmentManager,
                                                   BuildParams params) {
        // A null params falls back to a fresh BuildParams with its 200 px defaults.
        BuildParams p = params != null ? params : new BuildParams();
        return new ImageFetcher(context, p.getImgWidth(), p.getImgHeight());
    }

    public static void onResume(ImageFetcher fetcher) {
        if (fetcher != null) {
            fetcher.setExitTasksEarly(false);
        }
    }

    public static void onPause(ImageFetcher fetcher) {
        if (fetcher != null) {
            // Work is un-paused and then told to exit early, so onResume only has to clear the
            // exit flag.
            fetcher.setPauseWork(false);
            fetcher.setExitTasksEarly(true);
        }
    }

    public static void onDestroy(ImageFetcher fetcher) {
        if (fetcher != null) {
            fetcher.setExitTasksEarly(true);
            // Stops tasks first and then drops the in-memory bitmaps.
            fetcher.clearMemoryCache();
        }
    }

    /**
     * Saves the image of url into file: from the disk cache when it is there, else downloaded.
     */
    public static void saveImageToDisk(final String url, final File file, final SaveImageListener listener) {
        // Created here so the listener callbacks run on the main thread, whatever thread calls
        // this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int error = 0;
                File cached = ImageCache.getDiskCacheFile(url);
                // A missing or non-regular cache entry means a download to the target path plus
                // ".download", e.g. a.jpg becomes a.jpg.download.
                if (cached == null || !cached.isFile()) {
                    cached = new File(file.getAbsolutePath() + ".download");
                    if (!ImageFetcher.downloadToFile(url, cached)) {
                        error = SaveImageListener.ERR_DOWNLOAD;
                    }
                }
                // copy is skipped after a failed download, so error stays ERR_DOWNLOAD rather than
                // becoming ERR_WRITE.
                if (error == 0 && !copy(cached, file)) {
                    error = SaveImageListener.ERR_WRITE;
                }
                // Only the temporary download is deleted; a disk-cache file is left in place.
                if (cached.getName().endsWith(".download")) {
                    cached.delete();
                }
                // A final copy of error is needed for the posted Runnable to capture it.
                final int result = error;
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure(result);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private static boolean copy(File from, File to) {
        // Missing parent folders are created; if that fails, the FileOutputStream throws and copy
        // returns false.
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new java.io.FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream; each chunk of up to 8192 bytes is written with its
            // real length.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "save " + to + ": " + e);
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
