package com.welnerio.utils;

import android.os.Environment;

import java.io.File;

/**
 * Fixed places of the driving SDK.
 */
public class DriverConstant {

    public static class FileSet {
        /** Root folder of the SDK's files in external storage. */
        public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "welnerio";
        /** The text files (one JSON row a line) written before compression, and the log. */
        public static final String FILE_PATH = ROOT_PATH + File.separator + "file";
        /** The compressed files waiting for upload. */
        public static final String ZIP_FILE_PATH = ROOT_PATH + File.separator + "zip";
        /** The log of the SDK. */
        public static final String LOG_FILE_NAME = "driver_log.txt";
    }
}
