/*
 * Unpacks an archive, given as a File or a path, into a folder: both entry points open the file
 * and hand the stream to unZip. unZip creates the folder, then reads the entries in archive order,
 * creating each directory or writing each file beneath it. An entry whose canonical path leaves
 * the folder stops the whole unpack with an IOException, and entries already written stay on disk.
 */
package cn.com.pc.framwork.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives into a folder (entries that would land outside it are refused).
 */
public class ZipUtils {

    /** Unpacks zipFile into descDir (created when missing). */
    public static void unZipFiles(File zipFile, String descDir) throws IOException {
        unZip(new FileInputStream(zipFile), new File(descDir));
    }

    /** Unpacks the archive at zipFileString into the folder outPathString. */
    public static void unZipFolder(String zipFileString, String outPathString) throws IOException {
        unZip(new FileInputStream(zipFileString), new File(outPathString));
    }

    private static void unZip(InputStream in, File outDir) throws IOException {
        if (!outDir.exists() && !outDir.mkdirs()) {
            in.close();
            throw new IOException("cannot create " + outDir);
        }
        // The trailing separator keeps a sibling folder such as "/data/out2" from passing the
        // prefix test meant for "/data/out".
        String root = outDir.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(in);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // The canonical path folds ".." segments, so an entry named "../x" resolves above
                // the folder and fails this test.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    OutputStream out = new FileOutputStream(target);
                    try {
                        int n;
                        // At the end of the current entry read returns -1, not at the end of the
                        // archive, so each file receives only its own bytes.
                        while ((n = zis.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                }
                zis.closeEntry();
            }
        } finally {
            zis.close();
        }
    }
}
