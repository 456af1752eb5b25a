/*
 * Builds storage paths for local H5 packages and caches the root directory in a static field on
 * first use. Download and unzip paths nest under that root, each ending with a separator.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;

import java.io.File;

public class StoragePathUtil {

    /**
     * Set once, so later calls ignore the context they are given.
     */
    private static String mRootPath;

    /**
     * @Title: getRootDirPath
     * @Description: 本地根目录
     * @return
     */
    public static String getRootDirPath(Context context) {
        if (mRootPath == null) {
            try {
                // getExternalFilesDir returns null when storage is unavailable; the resulting
                // exception triggers the fallback path.
                mRootPath = context.getExternalFilesDir(null).getParent()+File.separator;
            } catch (Exception e) {
                String subpath= File.separator+"Android"+File.separator+"data"+ File.separator+context.getPackageName();
                mRootPath = StorageUtil.getInternalSdcardPath() 
                          + subpath+ File.separator ;
            }
        }
        return mRootPath;
    }


    public static String getLocalH5DownloadPath(Context context,String cityid,String platform,int version){
        // For example, platform "android", cityid "010" and version 3 give root +
        // "localH5/android/010/3/".
        return getRootDirPath(context)+"localH5"+File.separator
                +platform+File.separator
                +cityid+File.separator
                 +version+File.separator
                 ;
    }
    public static String getLocalH5UnZipPath(Context context,String cityid,String platform,int version){
        return getLocalH5DownloadPath(context, cityid, platform, version)
                + "unzip"+File.separator;
    }
}
