package cn.com.fentara.android.browser.cropphoto;

/**
 * Photo picking and cropping helpers; the same as the forum module's CropPhotoUtils, under the
 * name the browser code uses.
 */
public class CropPhotoUtils extends cn.com.fentara.android.bbs.browser.cropphoto.CropPhotoUtils {
}
