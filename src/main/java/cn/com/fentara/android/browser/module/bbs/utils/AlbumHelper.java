/*
 * Wraps the forum module's album scanner in a lazily built singleton and converts its folder and
 * picture records, field by field, into this app's models. init passes the Context straight
 * through and is meant to be called before buckets are asked for. Each getImagesBucketList call
 * builds new ImageBucket and ImageItem objects, so setting a field on a returned item does not
 * touch the forum's own records.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;

import cn.com.fentara.android.browser.model.ImageBucket;
import cn.com.fentara.android.browser.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's picture folders for the app's photo picker, read by the forum's
 * {@link cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper} (MediaStore scan) and
 * handed out as the app's ImageBucket/ImageItem models.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    /**
     * Taken from the forum helper's getHelper when this singleton is first built.
     */
    private final cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper source =
            cn.com.fentara.android.bbs.browser.module.bbs.utils.AlbumHelper.getHelper();

    private AlbumHelper() {
    }

    /**
     * Synchronized, so two first calls on different threads still create a single instance.
     */
    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        source.init(context);
    }

    /** The picture folders; refresh rescans the phone's pictures. */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        List<cn.com.fentara.android.bbs.browser.module.model.ImageBucket> buckets = source.getImagesBucketList(refresh);
        List<ImageBucket> result = new ArrayList<ImageBucket>();
        // A null result from the scanner becomes an empty list, so callers never get null.
        if (buckets == null) {
            return result;
        }
        for (cn.com.fentara.android.bbs.browser.module.model.ImageBucket b : buckets) {
            ImageBucket bucket = new ImageBucket();
            bucket.count = b.count;
            bucket.bucketName = b.bucketName;
            // Every bucket gets a non-null imageList, but count is copied unchanged. A source
            // bucket with count 5 and a null image list therefore yields count 5 with an empty
            // list.
            bucket.imageList = new ArrayList<ImageItem>();
            if (b.imageList != null) {
                for (cn.com.fentara.android.bbs.browser.module.model.ImageItem i : b.imageList) {
                    ImageItem item = new ImageItem();
                    item.imageId = i.imageId;
                    item.imagePath = i.imagePath;
                    item.thumbnailPath = i.thumbnailPath;
                    item.imageWidth = i.imageWidth;
                    item.imageHeight = i.imageHeight;
                    item.date_modified = i.date_modified;
                    item.isSelected = i.isSelected;
                    bucket.imageList.add(item);
                }
            }
            result.add(bucket);
        }
        return result;
    }
}
