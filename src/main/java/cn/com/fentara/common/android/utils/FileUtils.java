package cn.com.fentara.common.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers of the common library: text read/write (UTF-8) and deletion.
 */
public class FileUtils {

    public static String readTextFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        return readTextInputStream(is);
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readTextInputStream(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }

    /** Replaces the file's content with str (UTF-8), creating parent directories as needed. */
    public static void writeTextFile(File file, String str) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(str);
        } finally {
            writer.close();
        }
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            deleteDirectory(file, true);
            return !file.exists();
        }
        return file.delete();
    }

    /** Deletes a single file (not a directory). */
    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside dir; dir itself too when deleteSelf is true.
     */
    public static void deleteDirectory(File dir, boolean deleteSelf) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDirectory(f, true);
                } else {
                    f.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }
}
