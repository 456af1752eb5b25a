/*
 * Central access to the encrypted SQLCipher database that the table helpers share. getInstance
 * loads the native libraries and wraps a DBHelper. getReadableDatabase opens the database with
 * DriverUtils.password on first use and counts callers, so closeDatabase closes it only when that
 * count falls back to zero. Writes go through execSQL, either as one formatted statement or as a
 * list run in one transaction. Reads go through select, which caps rows per table, or through a
 * JSON variant that types each column from a per-entry config held in DriverUtils.driveConfig.
 */
package com.welnerio.DBHelper;

import android.text.TextUtils;

import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelneRioDao {

    /**
     * Counts getReadableDatabase calls not yet matched by closeDatabase. The database is opened
     * when the count reaches 1 and closed when it returns to 0.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    private static WelneRioDao instance;

    /**
     * Static and set only by initializeInstance, together with instance, on first creation.
     */
    private static SQLiteOpenHelper mDatabaseHelper;

    private SQLiteDatabase mDatabase;

    private static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new WelneRioDao();
            mDatabaseHelper = helper;
        }
    }

    public static synchronized WelneRioDao getInstance() {
        if (instance == null) {
            // SQLCipher's native libraries must be loaded before DBHelper can open the encrypted
            // database.
            SQLiteDatabase.loadLibs(DriverUtils.context);
            initializeInstance(new DBHelper(DriverUtils.context));
        }
        return instance;
    }

    /**
     * Every call raises the count, not only the first one. Each call therefore needs its own
     * closeDatabase before the database is actually closed.
     */
    private synchronized SQLiteDatabase getReadableDatabase() {
        if(mOpenCounter.incrementAndGet() == 1) {
            mDatabase = mDatabaseHelper.getReadableDatabase(DriverUtils.password);
        }
        return mDatabase;
    }

    /**
     * For example, two getReadableDatabase calls followed by one closeDatabase leave the database
     * open; a second closeDatabase closes it and releases SQLCipher memory.
     */
    public synchronized void closeDatabase() {
        if(mOpenCounter.decrementAndGet() == 0) {
            mDatabase.close();
            SQLiteDatabase.releaseMemory();
        }
    }

    /**
     * With null args the SQL runs exactly as given; otherwise String.format fills the %n$s
     * placeholders from args. Errors propagate to the caller.
     */
    public void execSQL(String sql, Object args[]) throws Exception {
        if (args == null){
            getReadableDatabase().execSQL(sql);
        } else {
            // Only String arguments are altered. Numbers and other objects go in through their
            // toString form.
            Object escapedArgs[] = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Double single quotes so values cannot break out of the quoted SQL literals
                escapedArgs[i] = args[i] instanceof String ? ((String) args[i]).replace("'", "''") : args[i];
            }
            getReadableDatabase().execSQL(String.format(sql, escapedArgs));
        }
    }

    /**
     * Runs every statement in one transaction. If any statement fails, setTransactionSuccessful is
     * skipped, so endTransaction rolls back all of them, and the error is rethrown wrapped in a
     * new Exception. The callback is then called with null in both outcomes.
     */
    public void execSQL(LinkedList<String> sqls, ICallBack1MWithObject callBack) throws Exception {
        try {
            getReadableDatabase().beginTransaction();
            for (String sql : sqls) {
                execSQL(sql, null);
            }
            getReadableDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw new Exception(e);
        } finally {
            getReadableDatabase().endTransaction();
            if (callBack != null) {
                callBack.callBack(null);
            }
        }
    }

    public void insertTrip(String sql, Object args[], ICallBack1MWithObject callBack){
        Cursor cursor = null;
        try {
            execSQL(sql, args);
            // last_insert_rowid() is the rowid of this connection's latest insert. Selecting it
            // from Trip yields one identical row per Trip row, and only the first one is read.
            cursor = getReadableDatabase().rawQuery("select last_insert_rowid() from Trip", null);
            if (cursor.moveToFirst()) {
                callBack.callBack(cursor.getInt(0));
            }
        } catch (Exception e){
            DriverUtils.saveDriverLog("Trip插入失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }

    }

    /**
     * Removes every row of the named table. The name is joined into the SQL as is.
     */
    public void delete(String tableName){
        try {
            String sql = "delete from " + tableName;
            execSQL(sql, null);
        }catch (Exception e){
            DriverUtils.saveDriverLog(tableName + "删除失败：" + e.getMessage());
        }
    }

    public void delete(String tableName, long from, long to){
        try {
            // Both bounds are inclusive; for example, Motion, 100 and 200 give: delete from Motion
            // where 100 <= timestamp and timestamp <= 200.
            String sql = "delete from " + tableName + " where " + from + " <= timestamp and timestamp <= " + to;
            execSQL(sql, null);
        }catch (Exception e){
            DriverUtils.saveDriverLog(tableName + "删除失败：" + e.getMessage());
        }
    }

    public long count(String tableName){
        Cursor cursor = null;
        try {
            String sql = "select count(*) from " + tableName;
            cursor = getReadableDatabase().rawQuery(sql, null);
            cursor.moveToFirst();
            return cursor.getLong(0);
        }catch (Exception e){
            DriverUtils.saveDriverLog(tableName + "查询条数失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        // -1 means the count could not be read, which callers can tell apart from an empty table's
        // 0.
        return -1;
    }

    /**
     * Returns an open cursor that the caller must close. Rows with a negative timestamp are
     * skipped, Trip rows are included only when stoped = 1, and the row count is capped by
     * getLimit.
     */
    public Cursor select(String tableName) {
        StringBuilder select = new StringBuilder();
        select.append("select * from ");
        select.append(tableName);
        select.append(" where 0 <= timestamp");
        if (tableName.equals("Trip")) {
            select.append(" and stoped = 1");
        }
        select.append(" limit ");
        select.append(getLimit(tableName));
        return getReadableDatabase().rawQuery(select.toString(), null);
    }

    /**
     * Collects rows whose timestamp is strictly greater than _time. The config stored under the
     * entry's simple class name maps each column name to a type name. If no config is stored, the
     * result is an empty array.
     */
    public JSONArray select(Class<?> entry, String tableName, long _time) {
        JSONArray new_jsonArray = new JSONArray();
        Cursor cursor = null;
        try {
            String jsonConfig = DriverUtils.driveConfig.get(entry.getSimpleName(), null);
            if (!TextUtils.isEmpty(jsonConfig)) {
                JSONObject jsonObject_config = new JSONObject(jsonConfig);
                StringBuilder select = new StringBuilder();
                select.append("select * from ");
                select.append(tableName);
                select.append(" where timestamp > ");
                select.append(_time);
                if (tableName.equals("Trip")) {
                    select.append(" and stoped = 1");
                }
                select.append(" limit ");
                select.append(getLimit(tableName));
                cursor = getReadableDatabase().rawQuery(select.toString(), null);
                while (cursor.moveToNext()) {
                    JSONObject jsonObject = new JSONObject();

                    String columnNames[] = cursor.getColumnNames();
                    for (String columnName : columnNames) {
                        // Every column the query returns must be listed in the config. A missing
                        // one throws JSONException, which ends the read with the rows gathered so
                        // far.
                        String dataType = jsonObject_config.getString(columnName);
                        switch (dataType){
                            case "int":
                                jsonObject.put(columnName, cursor.getInt(cursor.getColumnIndex(columnName)));
                                break;
                            case "float":
                                jsonObject.put(columnName, cursor.getFloat(cursor.getColumnIndex(columnName)));
                                break;
                            case "double":
                                jsonObject.put(columnName, cursor.getDouble(cursor.getColumnIndex(columnName)));
                                break;
                            case "short":
                                jsonObject.put(columnName, cursor.getShort(cursor.getColumnIndex(columnName)));
                                break;
                            case "long":
                                jsonObject.put(columnName, cursor.getLong(cursor.getColumnIndex(columnName)));
                                break;
                            case "String":
                            // A type name not listed above is read as text, the same as String.
                            default:
                                jsonObject.put(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
                                break;
                        }
                    }
                    new_jsonArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            DriverUtils.saveDriverLog(tableName + "数据格式出错：" + e.getMessage());
        } catch (Exception e){
            DriverUtils.saveDriverLog(tableName + "查询失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return new_jsonArray;
    }

    /**
     * Motion queries are capped at 2000 rows; every other table at 4000.
     */
    public int getLimit(String tableName) {
        return "Motion".equals(tableName) ? 2000 : 4000;
    }

}
