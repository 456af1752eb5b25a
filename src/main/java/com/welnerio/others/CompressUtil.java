package com.welnerio.others;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a data file into a zip archive before upload.
 */
public class CompressUtil {

    public static final int SUCCESS = 0;
    public static final int ERROR_NO_SOURCE = 1;
    public static final int ERROR_IO = 2;

    /**
     * Zips the file at srcPath into zipPath (its folder is created). Returns 0 on success,
     * 1 when the source is missing, 2 when reading or writing fails.
     */
    public static int compress(String srcPath, String zipPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return ERROR_NO_SOURCE;
        }
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(src);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry(src.getName()));
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.closeEntry();
            return SUCCESS;
        } catch (IOException e) {
            zipFile.delete();
            return ERROR_IO;
        }
    }
}
