/*
 * Writes and deletes the SDK's files under the file folder. save and append share one private
 * writer that creates the folder when needed, writes UTF-8 text and reports success as a boolean.
 * Both are synchronized on the singleton, so writes from different threads do not interleave.
 * delete removes a path, recursing into folders.
 */
package com.welnerio.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Files of the driving SDK under {@link DriverConstant.FileSet#FILE_PATH}.
 */
public class FileUtils {

    private static volatile FileUtils instance;

    private FileUtils() {
    }

    /**
     * Double-checked locking, with the volatile field making the built instance visible to other
     * threads.
     */
    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    /** Writes content to fileName in FILE_PATH, replacing an older file of that name. */
    public synchronized boolean save(String fileName, String content) {
        return write(fileName, content, false);
    }

    /** Adds content to the end of fileName in FILE_PATH. */
    public synchronized boolean append(String fileName, String content) {
        return write(fileName, content, true);
    }

    private boolean write(String fileName, String content, boolean append) {
        File dir = new File(DriverConstant.FileSet.FILE_PATH);
        // When the folder is missing and cannot be made, nothing is written and false is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), append), StandardCharsets.UTF_8);
            // A null content writes nothing, but the file is still created, and save truncates it.
            writer.write(content == null ? "" : content);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally releases the stream even when the write failed; a failed close is
            // only printed.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // Children go first because File.delete fails on a folder that is not empty; a missing
        // path gives false.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
