/*
 * Small static helpers for an SQLite database and for joining list items into a string.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

@SuppressWarnings("rawtypes")
public class utils {
    /**
     * Returns true only when a table of that exact name is listed in sqlite_master and holds at
     * least one row; a missing or empty table gives false.
     */
    public static boolean HaveData(SQLiteDatabase database, String tabName) {
        String sql = "select name from sqlite_master where type='table' ";
        Cursor cursor = database.rawQuery(sql, null);
        boolean temp = false;
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            if (name.equals(tabName)) {
                temp = true;
            }
            // Logs every table name it reads.
            Log.i("System.out", name);

        }
        cursor.close();
        if (temp) {
            Cursor result = database.query(tabName, null, null, null,
                    null, null, null);
            boolean hasRows = result.getCount() > 0;
            result.close();
            if (hasRows) {
                return true;
            } else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Each item is followed by the separator, so [a, b] with ',' gives "a,b," and an empty list
     * gives "".
     */
    public static String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString();
    }


}
