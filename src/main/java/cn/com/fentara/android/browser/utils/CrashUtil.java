package cn.com.fentara.android.browser.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Crash helpers: a throwable's stack as text, and appending a crash log to a file.
 */
public final class CrashUtil {

    private CrashUtil() {
    }

    /** The full stack trace of the throwable (causes included); "" for null. */
    public static String getThreadStack(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Appends the text to dirPath/fileName (the folder is created when missing). */
    public static boolean logFileToSD(String dirPath, String fileName, String text) {
        if (dirPath == null || fileName == null || text == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true),
                StandardCharsets.UTF_8)) {
            w.write(text);
            w.write("\n");
            return true;
        } catch (Exception e) {
            Log.e("CrashUtil", "logFileToSD", e);
            return false;
        }
    }
}
