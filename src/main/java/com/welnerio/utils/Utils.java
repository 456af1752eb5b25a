/*
 * Static helpers for rounding, statistics, device state and file export. convert rounds through
 * BigDecimal and drops the sign; convertGps, convertSpeed and triaxialTotal build on it, and
 * triaxialTotal sums three sample standard deviations from standardDeviation. isDozing and
 * isGPSOpen query system services, while createFileWithByte and exportToCSV write files to the
 * external storage root.
 */
package com.welnerio.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedList;

import net.sqlcipher.Cursor;

public class Utils {
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isDozing(Context context) {
        boolean doze = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager.isDeviceIdleMode() && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                doze = true;
            } else {
                doze = false;
            }
        }
        return doze;
    }

    //Use BigDecimal to ensure accuracy
    private static BigDecimal convert(double value, int accuracy) {
        // new BigDecimal(double) keeps the exact binary value, which is then rounded half-up; abs
        // makes every result non-negative, e.g. 3.14159 at 2 places gives 3.14.
        return new BigDecimal(value).setScale(accuracy, BigDecimal.ROUND_HALF_UP).abs();
    }

    /**
     * Example: -33.8688 rounds to 33.868800 and is negated back to "-33.868800".
     */
    public static String convertGps(double value) {
        // The result always has exactly 6 decimal places; convert drops the sign, so a southern or
        // western value gets its minus sign back.
        return value < 0 ? convert(value, 6).negate().toString() : convert(value, 6).toString();
    }

    /**
     * 将数据保留两位小数点
     * @param value 需要保留的double值
     * @return 保留两位小数点
     */
    public static float convertSpeed(double value) {
        // Because convert drops the sign, a negative input comes back positive; 13.456 becomes
        // 13.46.
        return convert(value, 2).floatValue();
    }

    /**
     * The literal text "null" and whitespace-only strings count as empty, as do null and "".
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null || "null".equals(str)) {
            return true;
        } else if ("".equals(str)) {
            return true;
        } else {
            return str.trim().length() == 0;
        }
    }

    /**
     * 根据三个传感器数据得到标准差的sum，使用BigDecimal保证精度
     * @return 三个传感器数据标准差sum
     */
    public static double triaxialTotal(LinkedList<Double> x, LinkedList<Double> y, LinkedList<Double> z) {
        // Example: x = {1, 3} gives about 1.41421 while single-value y and z give 0, so the result
        // is 1.4142.
        double xStd = standardDeviation(x);
        double yStd = standardDeviation(y);
        double zStd = standardDeviation(z);
        return convert(xStd + yStd + zStd, 4).doubleValue();
    }

    /**
     * 计算当前集合的标准差值
     * @param linkedList 集合数据
     * @return 标准差值
     */
    private static double standardDeviation(LinkedList<Double> linkedList) {
        // Uses the sample form, dividing by n - 1: {2, 4, 6} has mean 4, squared deviations 4 + 0
        // + 4 = 8, 8 / 2 = 4, result 2.
        int length = linkedList.size();
        // 样本不足两个时无法计算样本标准差
        if (length < 2) {
            return 0;
        }

        double total = 0;
        for (double i : linkedList) {
            total += i;
        }

        double average = total / (double) length;
        double standardDeviationTotal = 0;
        for (int i = 0; i < length; i++) {
            standardDeviationTotal += (linkedList.get(i) - average) * (linkedList.get(i) - average);
        }
        return Math.sqrt(standardDeviationTotal / (double) (length - 1));
    }


    /**
     * 根据byte数组，生成文件
     * @param src byte数组
     */
    public static void createFileWithByte(byte[] src) {
        // The file always has the same name in the external storage root and is replaced on each
        // call; failures are printed, not thrown.
        File file = new File(Environment.getExternalStorageDirectory(),
                "byte_to_file.txt");

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(src);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据数据库生成Csv
     * @param c 数据库中的数据
     * @param fileName 生成Csv的名字
     */
    public static void exportToCSV(Cursor c, String fileName) {
        // Writes a header of column names, then one comma-joined line per row, with values as-is
        // and no quoting or escaping; failures are only logged.
        FileWriter fw = null; // Stream to write to the CSV file
        BufferedWriter bfw = null; // Stream to add to the CSV text
        try {
            int rowCount = 0;
            int colCount = 0;
            rowCount = c.getCount(); // Record how many there are of them
            colCount = c.getColumnCount(); // and keep track of how may columns

            File sdCardDir = Environment.getExternalStorageDirectory();

            File saveFile = new File(sdCardDir, fileName);

            fw = new FileWriter(saveFile);

            bfw = new BufferedWriter(fw);

            // An empty cursor still creates the file but writes no header or rows.
            if (rowCount > 0) {
                // Move to (not through) each row of results
                c.moveToFirst();

                int i;
                for (i = 0; i < colCount; i++) {
                    if (i != colCount - 1) // need the extra comma for accounting
                        bfw.write(c.getColumnName(i) + ",");
                    else
                        bfw.write(c.getColumnName(i));
                }
                // Now we are going to write the next row
                bfw.newLine();

                // For every row in the result...
                for (i = 0; i < rowCount; i++) {
                    // Rows are visited by absolute position, so the cursor's starting position
                    // does not matter.
                    c.moveToPosition(i);

                    int j;
                    for (j = 0; j < colCount; j++) {
                        if (j != colCount - 1) {
                            bfw.write(c.getString(j) + ",");
                        } else {
                            bfw.write(c.getString(j));
                        }
                    }

                    bfw.newLine();
                }
            }
            bfw.flush();
            bfw.close();

        } catch (IOException e) {
            Log.d("===export", "export failed", e);
        } catch (Exception ex) {
            Log.d("===export", "export failed", ex);
        } finally {
            if (bfw != null) {
                try {
                    bfw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed whether or not the export succeeded, so callers must not use it
            // afterwards.
            c.close();
        }
    }

    /**
     * Any exception while querying the location service is swallowed and reported as GPS off.
     */
    public static boolean isGPSOpen(Context context) {
        boolean isOpen = false;
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // 检查GPS定位是否开启
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }
        return isOpen;
    }
}
