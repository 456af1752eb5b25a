/*
 * Unpacks a zip stream entry by entry into one directory. Every entry's canonical path is checked
 * against the directory before anything is written, and all files are copied through one shared
 * buffer.
 */
package cn.com.fentara.common.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip helpers of the common library.
 */
public class ZipUtils {

    /**
     * Unpacks the zip file zipFileString into the directory outPathString (created if missing).
     * Entries that would land outside the directory are refused.
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        File outDir = new File(outPathString);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("cannot create " + outPathString);
        }
        // The trailing separator keeps a sibling such as out2 from passing the prefix test meant
        // for out.
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // The first entry outside the directory stops the whole unpacking with
                // IOException; files from earlier entries stay written.
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file is overwritten, so when two entries share a name the last one
                // wins.
                OutputStream out = new FileOutputStream(target);
                try {
                    copy(zis, out, buffer);
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int len;
        // On a ZipInputStream, read returns -1 at the end of the current entry, so each copy stops
        // there and the next entry can follow.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
