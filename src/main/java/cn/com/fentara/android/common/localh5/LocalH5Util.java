/*
 * Converts page URLs between remote hosts and localhost addresses served from local bundles, picks
 * test or production hosts and an environment name from EnvUtil.isTest, counts non-empty files,
 * and extracts zips. toLocalHostUrl rewrites known remote prefixes into LocalH5Helper's local
 * hosts, and toAPPH5LocalUrl maps localhost URLs on two ports back to the online host held by
 * LocalH5InitHelper. LocalH5UpdateTask uses the host getters to initialise helper instances and
 * uses unZip to extract downloaded bundles.
 */
package cn.com.fentara.android.common.localh5;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.EnvUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LocalH5Util {

    /**
     * Only localhost URLs on the app or search port that have a non-empty path are rewritten, as
     * online host plus path. Because only getPath() is used, any query or fragment is dropped;
     * every other input comes back unchanged.
     */
    public static String toAPPH5LocalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http://localhost")) {
            Uri uri = Uri.parse(url);
            int port = uri.getPort();
            String path = uri.getPath();
            Log.d("LocalH5Helper", "path " + path);
            if (port != LocalH5Helper.APP_H5_PORT && port != LocalH5Helper.APP_SEARCH_PORT) {
                return url;
            }
            if (TextUtils.isEmpty(path)) {
                return url;
            }

            String onlinePath;
            // Given the port check above, any port other than the app port here is the search
            // port.
            if (port == LocalH5Helper.APP_H5_PORT) {
                onlinePath = LocalH5InitHelper.getAPPH5Instance().getOnlineHost();
            } else {
                onlinePath = LocalH5InitHelper.getSearchInstance().getOnlineHost();
            }

            // Before the helper has an online host, the localhost URL is returned as is.
            if (TextUtils.isEmpty(onlinePath)) {
                return url;
            }

            return onlinePath + path;
        } else {
            return url;
        }
    }

    /**
     * Each known prefix is replaced at every occurrence in turn, and later checks run on the
     * already rewritten string. The three app-h5 replacements match the test, test1 and production
     * paths in any environment, while search, car model and activity project match only the
     * current environment's host.
     */
    public static String toLocalHostUrl(String url) {
        Log.d("LocalH5Helper", "url before local " + url);
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("https://www1.carportal.example/test/auto-c/front-end-projects/app-h5/index.html")) {
                url = url.replace("https://www1.carportal.example/test/auto-c/front-end-projects/app-h5/index.html", LocalH5Helper.LOCAL_H5_HOST);
            }
            if (url.contains("https://www1.carportal.example/test1/auto-c/front-end-projects/app-h5/index.html")) {
                url = url.replace("https://www1.carportal.example/test1/auto-c/front-end-projects/app-h5/index.html", LocalH5Helper.LOCAL_H5_HOST);
            }
            if (url.contains("https://www1.carportal.example/auto-c/front-end-projects/app-h5/index.html")) {
                url = url.replace("https://www1.carportal.example/auto-c/front-end-projects/app-h5/index.html", LocalH5Helper.LOCAL_H5_HOST);
            }
            if (url.contains(getSearchHost())) {
                url = url.replace(getSearchHost(), LocalH5Helper.LOCAL_SEARCH_HOST);
            }
            if (url.contains(getCarModelHost())) {
                url = url.replace(getCarModelHost(), LocalH5Helper.LOCAL_CAR_MODEL_HOST);
            }
            if (url.contains(getActivityProjectHost())) {
                url = url.replace(getActivityProjectHost(), LocalH5Helper.LOCAL_ACTIVITY_PROJECT_MODEL_HOST);
            }
        }
        Log.d("LocalH5Helper", "url after local " + url);
        return url;
    }


    /**
     * Follows the same EnvUtil.isTest switch as the host getters, giving "test" or "prd".
     */
    public static String getEnvironmentString() {
        if (EnvUtil.isTest) {
            return "test";
        } else {
            return "prd";
        }
    }

    /**
     * The test environment uses the test1 path; toLocalHostUrl also recognises this path.
     */
    public static String getAPPH5Host() {
        if (EnvUtil.isTest) {
            return "https://www1.carportal.example/test1/auto-c/front-end-projects/app-h5/index.html";
        } else {
            return "https://www1.carportal.example/auto-c/front-end-projects/app-h5/index.html";
        }
    }

    public static String getSearchHost() {
        return Urls.SEARCH_RESULT_URL;
    }

    public static String getCarModelHost() {
        if (EnvUtil.isTest) {
            return "https://qa-model.carportal.example/";
        } else {
            return "https://m.carportal.example/";
        }
    }

    public static String getActivityProjectHost() {
        if (EnvUtil.isTest) {
            return "https://qa-act1.carportal.example/activity-union/";
        } else {
            return "https://front.carportal.example/activity-union/index.html";
        }
    }

    /**
     * 获取文件夹下文件的数量
     */
    public static int getNotNullFileNum(File file) {
        // Counts regular files longer than zero bytes, recursing into directories. Empty files and
        // directories add nothing, and an unreadable directory whose listFiles() returns null
        // counts as 0. Example: a 10-byte file, an empty file and a subfolder holding one 5-byte
        // file give 2.
        int count = 0;
        if (file == null || !file.exists()) {
            //如果文件或文件夹不存在，文件个数为0
            return count;
        } else if (file.isFile()) {
            return file.length() > 0 ? 1 : count;
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    count += getNotNullFileNum(f);
                }
            }
        }
        return count;
    }

    /**
     * Returns false when the zip is missing or an IOException occurs during extraction, and true
     * otherwise, even if some entries were skipped. Existing files are overwritten, and an
     * IOException from closing the zip is thrown to the caller.
     */
    public static boolean unZip(String unzipFileName, String outPutPath) throws IOException {
        ZipFile zipFile = null;
        try {
            File unzipFile = new File(unzipFileName);
            if (unzipFile.exists() == false) {
                return false;
            }

            File outFile = new File(outPutPath);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
            // The trailing separator stops a sibling directory that shares the prefix, such as a
            // name with an extra suffix, from passing the startsWith test.
            String outCanonicalPath = outFile.getCanonicalPath() + File.separator;
            zipFile = new ZipFile(unzipFile);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                //获取每一个的zip压缩实体
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // skip entries that would land outside the output directory
                if (!new File(outFile, entry.getName()).getCanonicalPath().startsWith(outCanonicalPath)) {
                    // Example: an entry named "../x.js" canonicalises to the parent of the output
                    // folder, fails the prefix test and is not written.
                    continue;
                }
                //判断是文件还是文件夹
                if (entry.isDirectory()) {
                    //获取实体名字
                    String fileName = entry.getName();
                    //创建文件
                    File temp = new File(outFile, fileName);
                    //开始创建
                    temp.mkdirs();
                } else {
                    //获取zip包下文件
                    File file = new File(outFile, entry.getName());
                    // Parent folders are created here because a zip may list file entries without
                    // separate directory entries.
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
                            FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[5 * 1024];
                        int len = 0;
                        while ((len = is.read(buf, 0, buf.length)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        fos.close();
                    }
                }
            }
        } catch (IOException e) {
            Log.e("LocalH5Util", "IOException happens " + e);
            return false;
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }

        return true;
    }
}
