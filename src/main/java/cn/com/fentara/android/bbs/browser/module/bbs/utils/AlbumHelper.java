/*
 * Lists the device's images folder by folder for a picker. getHelper gives the one helper, and
 * init must supply a context before getImagesBucketList returns anything. getImagesBucketList
 * rebuilds when asked or on first use: buildImagesBucketList clears the folders, fills
 * thumbnailMap through buildThumbnails, then walks the image rows newest first and attaches each
 * thumbnail path by image id. The two maps and hasBuilt change only inside the synchronized block
 * of getImagesBucketList, and callers get copies of the folders rather than the kept ones.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.fentara.android.bbs.browser.module.model.ImageBucket;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;

/**
 * Reads the device's pictures from the MediaStore and groups them by folder (bucket) for the photo
 * picker. One shared instance; {@link #init(Context)} hands it a context, and the folder list is
 * read once and kept until a caller asks for a fresh read.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    /**
     * Holds the application context when one exists, so the shared helper does not keep an
     * Activity alive.
     */
    private Context context;
    private ContentResolver resolver;

    /** Folder name -> folder, in the order the folders were first met. */
    private final Map<String, ImageBucket> bucketMap = new LinkedHashMap<String, ImageBucket>();
    /** Image id -> thumbnail path. */
    private final Map<String, String> thumbnailMap = new HashMap<String, String>();
    /**
     * Stays false until a read finishes without a RuntimeException; a failed read sets it back so
     * the next call reads again.
     */
    private boolean hasBuilt = false;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first non-null context is taken; later init calls change nothing.
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.resolver = this.context.getContentResolver();
        }
    }

    /**
     * The picture folders with their images, newest image first in each. With refresh the
     * MediaStore is read again, else the last read is reused (it is read on first use either way).
     * Returns a new list on every call, so callers may add their own entries to it; null before
     * {@link #init(Context)}.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        // resolver is set only by init, so null here means no context has been given yet.
        if (resolver == null) {
            return null;
        }
        synchronized (this) {
            if (refresh || !hasBuilt) {
                buildImagesBucketList();
            }
            // Each folder and its image list are copied, so callers may edit the returned lists
            // without touching the kept folders, but the ImageItem objects inside are the same
            // instances.
            List<ImageBucket> list = new ArrayList<ImageBucket>();
            for (ImageBucket bucket : bucketMap.values()) {
                ImageBucket copy = new ImageBucket();
                copy.bucketName = bucket.bucketName;
                copy.imageList = new ArrayList<ImageItem>(bucket.imageList);
                copy.count = bucket.count;
                list.add(copy);
            }
            return list;
        }
    }

    private void buildThumbnails() {
        // Cleared on every read so thumbnails of removed images do not stay behind.
        thumbnailMap.clear();
        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
            // A null cursor leaves the map empty, and every image then gets a null thumbnailPath.
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            while (cursor.moveToNext()) {
                String imageId = cursor.getString(idColumn);
                String path = cursor.getString(dataColumn);
                if (imageId != null && path != null) {
                    thumbnailMap.put(imageId, path);
                }
            }
        } catch (RuntimeException e) {
            // Thumbnails read before the failure are kept; images without one just have a null
            // thumbnailPath.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void buildImagesBucketList() {
        bucketMap.clear();
        // Must run before the image loop, because each item looks up its thumbnail by image id.
        buildThumbnails();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = null;
        try {
            // Rows arrive newest first, so the LinkedHashMap orders folders by their newest image:
            // if the newest picture is in Camera and the next is in Screenshots, Camera comes
            // first.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                int widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    // Skips rows whose file no longer exists on disk, which MediaStore can still
                    // list.
                    if (path == null || path.length() == 0 || !new File(path).exists()) {
                        continue;
                    }
                    String bucketName = bucketColumn >= 0 ? cursor.getString(bucketColumn) : null;
                    if (bucketName == null) {
                        // Falls back to the parent directory's name, so /sdcard/DCIM/Camera/a.jpg
                        // goes to Camera; a path with no parent goes to the folder named "".
                        File parent = new File(path).getParentFile();
                        bucketName = parent != null ? parent.getName() : "";
                    }
                    ImageBucket bucket = bucketMap.get(bucketName);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = bucketName;
                        bucket.imageList = new ArrayList<ImageItem>();
                        bucketMap.put(bucketName, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imageId = cursor.getString(idColumn);
                    item.imagePath = path;
                    item.thumbnailPath = thumbnailMap.get(item.imageId);
                    // lastModified is in milliseconds, so dividing by 1000 gives seconds like
                    // DATE_MODIFIED: 5000 ms becomes 5.
                    item.date_modified = dateColumn >= 0 ? cursor.getLong(dateColumn) : new File(path).lastModified() / 1000;
                    // Width and height are 0 when the column is missing.
                    item.imageWidth = widthColumn >= 0 ? cursor.getInt(widthColumn) : 0;
                    item.imageHeight = heightColumn >= 0 ? cursor.getInt(heightColumn) : 0;
                    bucket.imageList.add(item);
                    bucket.count++;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Drops the folders built so far and returns before sorting, so a failed read leaves
            // no folders behind.
            bucketMap.clear();
            hasBuilt = false;
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (ImageBucket bucket : bucketMap.values()) {
            // Within each folder the final order is whatever ImageItem's own comparison defines,
            // not the query's order.
            Collections.sort(bucket.imageList);
        }
        hasBuilt = true;
    }
}
