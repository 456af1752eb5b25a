/*
 * Keeps a local copy of a zipped HTML/JS template bundle and remembers where it lives. init picks
 * a target directory, restores the saved template path or falls back to a default, and on first
 * run copies the bundled asset zip into that directory and unzips it. downLoadTemplet reads a JSON
 * description of a remote bundle and downloads it when its resource version differs from the
 * stored one. If the byte count matches the reported length, the download replaces the directory
 * contents; otherwise the bundled asset is re-extracted. Version and path persist in the private
 * preferences file "js", while PATH, mDir and mFileName are static state shared by every method,
 * so init must run before downLoadTemplet.
 */
package cn.com.pc.framwork.utils.app;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.model.JSTemplateBean;
import cn.com.pc.framwork.utils.ZipUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class JSUtils {

    /**
     * Preferences file shared by the version and path getters and savers below.
     */
    private final static String SP_NAME = "js";
    private final static String JS_VERSION_KEY = "version";
    private final static String JS_PATH_KEY = "path";

    public static String PATH = "";
    /**
     * Absolute template directory ending in "/html/", set by init.
     */
    public static String mDir = "";
    /**
     * Name of the asset zip, also used as the name of each zip written locally; it stays empty
     * unless init receives a non-empty name.
     */
    private static String mFileName = "";

    /**
     * maxVersion from init, recorded as the version whenever the bundled asset is extracted.
     */
    private static int version;
    /**
     * Makes a downLoadTemplet call that starts while another is running return at once.
     */
    private static boolean isLoading;
    private final static String folder = "/html/";

    /**
     * An empty dir makes the other overload use the app's internal files directory.
     */
    public static void init(Context context, String fileName, int maxVersion) {
        init(context, fileName, "", maxVersion);
    }

    public static void init(Context context, String fileName, String dir, int maxVersion) {
        if (context == null) {
            return;
        }
        // For example, dir "/sdcard/app" gives mDir "/sdcard/app/html/", while a null or empty dir
        // gives getFilesDir() plus "/html/".
        if (dir != null && !dir.isEmpty()) {
            mDir = dir + folder;
        } else {
            mDir = context.getFilesDir().getPath().toString() + folder;
        }
        if (fileName != null && !fileName.isEmpty()) {
            mFileName = fileName;
        }

        // A stored path wins over the default, so a path chosen by an earlier download survives
        // restarts; the result is written back either way.
        PATH = getPath(context).equals("") ? "file://" + mDir : getPath(context);
        savePath(context, PATH);
        version = maxVersion;
        //初始化模板
        initTemplet(context, version);
    }

    /**
     * 初始化模板
     */
    private static void initTemplet(Context context, int version) {

        // Extraction runs only when the directory is missing or no version is stored (-1), so
        // later launches keep downloaded templates.
        File copyDir = new File(mDir);
        if (!copyDir.exists() || getVerstion(context) == -1) {
            InputStream is = null;
            OutputStream os = null;
            try {
                copyDir.mkdirs();
                //复制包内资源到文件区
                File zipFile = new File(copyDir, mFileName);
                zipFile.createNewFile();
                is = context.getAssets().open(mFileName);
                os = new FileOutputStream(zipFile);
                copy(is, os);
                //解压
                ZipUtils.unZipFiles(zipFile, mDir);
                //保存版本
                saveVerstion(context, version);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 8 KB chunks and returns the bytes copied; after an IOException it stops and
     * returns the partial count, which downLoadTemplet compares with the expected size. Both
     * streams are closed here.
     */
    private static int copy(InputStream input, OutputStream output) {

        byte[] buffer = new byte[1024 * 8];
        BufferedInputStream in = new BufferedInputStream(input);
        BufferedOutputStream out = new BufferedOutputStream(output);
        int count = 0, n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * 检查更新
     *
     * @param context    上下文
     * @param maxVersion 最大版本号
     * @return true 可以更新 false 无法更新
     */
    public static boolean checkUpdate(Context context, int maxVersion) {
        // 版本号, 现在不允许回退版本
        if (maxVersion > 0) {
            // For example, stored 3 and maxVersion 4 gives true, maxVersion 3 or 0 gives false,
            // and nothing stored (-1) with maxVersion 1 gives true.
            return maxVersion > getVerstion(context) ? true : false;
        }
        return false;
    }

    /**
     * 下载js 模板
     */
    public static void downLoadTemplet(Context context, String json) {
        if (!isLoading) {
            isLoading = true;
        } else {
            return;
        }
        try {
            JSTemplateBean bean = JSTemplateBean.parse(new JSONObject(json));
            int versionOld = getVerstion(context);
            int versionNew = Integer.valueOf(bean.getResVer());
            // Any difference triggers a download, including a lower version, unlike checkUpdate.
            if (versionOld != versionNew) {
                try {
                    URL url = new URL(AppHttpHost.rewrite(bean.getUrl()));
                    URLConnection connection = url.openConnection();
                    // -1 when the server reports no length, which sends the code to the
                    // bundled-asset branch below.
                    int size = connection.getContentLength();
                    if (mDir != null && !mDir.isEmpty()) {
                        FileOutputStream fos = null;
                        InputStream in = null;
                        try {
                            File dir = new File(mDir);
                            if (dir.exists()) {
                                // The download goes to the cache directory, so the installed
                                // templates are untouched until the size check passes.
                                File zFile = new File(context.getCacheDir(), mFileName);
                                fos = new FileOutputStream(zFile);
                                in = connection.getInputStream();
                                int n = copy(in, fos);
                                // For example, a reported 51200 bytes with copy returning 51200
                                // installs the download, but copy stopping at 40000, or size -1,
                                // restores the bundled asset.
                                if (size != -1 && n == size) {
                                    FileUtils.deleteDirectory(dir, false);
                                    ZipUtils.unZipFiles(zFile, mDir);
                                    saveVerstion(context, Integer.parseInt(bean.getResVer()));
                                    //读取js模板位置
                                    File[] files = dir.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        File path = files[i];
                                        if (path.isDirectory()) {
                                            if (!path.getName().equals("_MACOSX")) {
                                                PATH = "file://" + mDir + path.getName() + File.separator;
                                                savePath(context, PATH);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    //删除下载的zip
                                    FileUtils.deleteDirectory(dir, false);
                                    // Fallback re-copies the bundled asset into mDir, extracts it
                                    // and points PATH back at the directory root.
                                    File file = new File(mDir, mFileName);
                                    InputStream is = context.getAssets().open(mFileName);
                                    OutputStream os = new FileOutputStream(file);
                                    copy(is, os);
                                    //解压
                                    ZipUtils.unZipFiles(file, mDir);
                                    //保存版本
                                    saveVerstion(context, version);
                                    PATH = "file://" + mDir;
                                    savePath(context, PATH);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                fos.close();
                            }
                            if (in != null) {
                                in.close();
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared after success or after caught JSON and IO errors, so later calls can run.
        isLoading = false;

    }

    /**
     * 所用版本
     *
     * @param context 上下文
     * @return -1 未使用，或对应标识号
     */
    public static int getVerstion(Context context) {
        // Returns -1 when nothing is stored, which initTemplet treats as a first run.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(JS_VERSION_KEY, -1);
    }


    private static void saveVerstion(Context context, int version) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(JS_VERSION_KEY, version);
        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit();
    }

    /**
     * 读取记录的模板路径
     */
    public static String getPath(Context context) {
        // Returns "" when nothing is stored, which init uses to choose its default path.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(JS_PATH_KEY, "");
    }

    private static void savePath(Context context, String path) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(JS_PATH_KEY, path);
        editor.commit();
    }


}
