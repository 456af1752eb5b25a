package cn.com.pc.framwork.utils.app;

import java.io.IOException;
import java.io.InputStream;

/**
 * The framework's name for the common library's file helpers (text read/write, deletion); see
 * cn.com.fentara.common.android.utils.FileUtils.
 */
public class FileUtils extends cn.com.fentara.common.android.utils.FileUtils {

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readTextInputStream(InputStream is) throws IOException {
        return cn.com.fentara.common.android.utils.FileUtils.readTextInputStream(is);
    }
}
