/*
 * Reads and writes rows of (count, time) in the survey_data table through the shared helper
 * Env.freedomDbHelper. Callers reach it through the getInstance singleton. Each method opens a
 * database, runs one query or statement, and closes that database before returning. No state is
 * kept between calls apart from the singleton itself, so calls can come in any order.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;

import java.util.Date;

public class SurveyDao {

	private Context context;
	/**
	 * Created by the first getInstance call and then reused for the life of the process.
	 */
	private static SurveyDao mSurveyDao;
	/**
	 * Zero-length array that getInstance uses only as the monitor for its synchronized block.
	 */
	private static byte[] LOCKED = new byte[0];

	private SurveyDao(Context context) {
		this.context = context;
	}

	/**
	 * Later calls return the cached instance and ignore their context argument, so the Context
	 * from the first call is the one held.
	 */
	public static SurveyDao getInstance(Context context) {
		if (mSurveyDao != null) {
			return mSurveyDao;
		}
		synchronized (LOCKED) {
			mSurveyDao = new SurveyDao(context);
		}
		return mSurveyDao;
	}

	/**
	 * 添加打开app次数
	 */
	public void insertAppCount(int count, Date date) {
		// getReadableDatabase normally returns the same writable database as getWritableDatabase,
		// which is why inserts work through it here. A null date throws inside the try, so the
		// exception is printed, nothing is inserted, and the database is still closed.
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("count", count);
			values.put("time", date.getTime());
			sqLiteDatabase.insert("survey_data", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
	}

	/**
	 * 查询app打开次数
	 */
	public int findAppCount() {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		int num = 0;
		try {
			sqLiteDatabase = Env.freedomDbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery("select * from survey_data", null);
			// The result is the number of rows in survey_data, not the value of any count column.
			num = cursor.getCount();
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			if (sqLiteDatabase != null)
				sqLiteDatabase.close();
		}
		// Any exception is swallowed, so num stays at 0 and callers cannot tell a failure from an
		// empty table.
		return num >=0 ? num : 0;
	}

	/**
	 * 查询app打开次数时间
	 */
	public long findAppTime(int num) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from survey_data where count =?",
				new String[] { num + "" });
		long date = 0;
		try {
			// Every row with a matching count is read and the last one wins. For example, rows (3,
			// 1000) and (3, 2000) in cursor order give 2000. If no row matches, the result stays
			// 0.
			while (cursor.moveToNext()) {
				date = cursor.getLong(cursor
						.getColumnIndex("time"));
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			sqLiteDatabase.close();
		}
		return date;
	}

	/**
	 * 修改打开app次数
	 */
	public void updateAppCount(int count, int newCount) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("count", newCount);
		// Renames every row whose count equals count, for example turning all count=3 rows into
		// count=4, and leaves their time values unchanged.
		sqLiteDatabase.update("survey_data",
				contentValues,
				"count=?", new String[] { ""
						+ count });
		sqLiteDatabase.close();
	}

	/**
	 * 删除打开app次数
	 */
	public void deleteAppCount(int count) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		sqLiteDatabase.delete("survey_data", "count=?",
                new String[]{count+""});
		sqLiteDatabase.close();
	}
	/**
	 * 删除打开app次数
	 */
	public void deleteAppCountAll() {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		// A null where clause deletes every row in survey_data.
		sqLiteDatabase.delete("survey_data", null,
                null);
		sqLiteDatabase.close();
	}
	
}
