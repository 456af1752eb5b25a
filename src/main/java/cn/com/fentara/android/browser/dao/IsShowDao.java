/*
 * Records an isshow value per integer taskID in isshow_table and looks it up again, opening and
 * closing the shared database from Env.freedomDbHelper on each call.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;

public class IsShowDao {
	
	private Context context;
	private static IsShowDao mIsShowDao;
	private static byte[] LOCKED = new byte[0];

	private IsShowDao(Context context) {
		this.context = context;
	}

	public static IsShowDao getInstance(Context context) {
		if (mIsShowDao != null) {
			return mIsShowDao;
		}
		synchronized (LOCKED) {
			mIsShowDao = new IsShowDao(context);
		}
		return mIsShowDao;
	}

	/**
	 * Adds a row without checking for an existing taskID, so repeated calls leave several rows for
	 * one task.
	 */
	public void insertIsShow(int taskID,int isShow) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();

			try {
				ContentValues cv = new ContentValues();
				cv.put("taskID", taskID);
				cv.put("isshow", isShow);

				db.insert("isshow_table", null, cv);
				

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
	}
	/**
	 * Returns the isshow value of the last matching row. It returns -1 when the task has no row or
	 * reading throws, and the exception is discarded without logging.
	 */
	public  long findIsShowTaskID(int taskId) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from isshow_table where taskID = ?",
				new String[] { ""+taskId });
		long isShow = -1;
		try {
			while (cursor.moveToNext()) {

				isShow = cursor.getInt(cursor.getColumnIndex("isshow"));
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		return isShow;
	}
	
}
