package cn.com.fentara.android.browser.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnZipUtils {

    public static void unZipFiles(File srcFile, String descDir) {
        File fileDesc = new File(descDir);
        if(!fileDesc.exists()) {
            fileDesc.mkdirs();
        }

        ZipFile zipFile = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            zipFile = new ZipFile(srcFile);
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while (e.hasMoreElements()) {
                ZipEntry zipEntry = e.nextElement();
                String name = zipEntry.getName();
                inputStream = zipFile.getInputStream(zipEntry);
                // skip entries whose path would leave the target directory
                if (name.replaceAll("\\*", "/").contains("../")) {
                    continue;
                }
                String descFilePath = descDir + name;
                descFilePath = descFilePath.replaceAll("\\*", "/");
                File descParentFile = new File(descFilePath.substring(0, descFilePath.lastIndexOf('/')));
                if(!descParentFile.exists()) {
                    descParentFile.mkdirs();
                }
                if(new File(descFilePath).isDirectory()) {
                    continue;
                }
                outputStream = new FileOutputStream(descFilePath);
                byte []buffer = new byte[1024];
                int readCount = 0;
                while((readCount = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, readCount);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                Log.e("UnZipUtils", "Exception happens when close " + e);
            }
        }
    }
}
