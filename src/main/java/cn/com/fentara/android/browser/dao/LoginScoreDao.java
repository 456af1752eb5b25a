/*
 * Keeps an app login counter in login_table, held in a row flagged with login_has = 1.
 * insertLoginAppCount must run first to create that row. Then updateLoginAppCount raises the
 * stored count by one and findLoginAppCount reads it. Each method opens the database from
 * Env.freedomDbHelper and closes it in a finally block.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;

public class LoginScoreDao {
	
	private Context context;
	private static LoginScoreDao mloginScoreDao;
	private static byte[] LOCKED = new byte[0];

	private LoginScoreDao(Context context) {
		this.context = context;
	}

	public static LoginScoreDao getInstance(Context context) {
		if (mloginScoreDao != null) {
			return mloginScoreDao;
		}
		synchronized (LOCKED) {
			mloginScoreDao = new LoginScoreDao(context);
		}
		return mloginScoreDao;
	}

	/**
	 * Seeds the counter with count only when no flagged row exists, so repeated calls keep the
	 * first value.
	 */
	public void insertLoginAppCount(int count) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
			try {
				Cursor cursor = db.rawQuery(
						"select * from login_table where login_has = ?",
						new String[] { "1" });
				if (!cursor.moveToNext()) {//不存在数据
					ContentValues cv = new ContentValues();
					cv.put("login_count", count);
					cv.put("login_has", 1);
					db.insert("login_table", null, cv);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
	}
	/**
	 * Does nothing when the flagged row is missing. Otherwise it reads the first flagged row's
	 * count and stores one more, so a stored 3 becomes 4.
	 */
	public void updateLoginAppCount() {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(
					"select * from login_table where login_has = ?",
					new String[] { "1" });
			if (cursor.moveToNext()) {//存在数据
				int loginCount = cursor.getInt(cursor.getColumnIndex("login_count"));
				loginCount++;
				ContentValues cv = new ContentValues();
				cv.put("login_count", loginCount);
				db.update("login_table", cv, null, null);// 更新整个表的登录次数
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}	
	/**
	 * Returns 0 when no flagged row exists or reading fails.
	 */
	public  int findLoginAppCount() {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from login_table where login_has = ?",
				new String[] { "1" });
		int count = 0;
		try {
			if (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("login_count"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return count;
	}
	
	
}
