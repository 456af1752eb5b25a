/*
 * Stores comment text per comment_id in comment_table, with an optional voteId and atAuthor value,
 * and reads or removes it later. Each method opens the database from Env.freedomDbHelper and
 * closes it before returning, so calls share no open handle. Lookups do not expect comment_id to
 * be unique: when several rows match, the values come from the last row the cursor visits.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.fentara.android.common.config.Env;

import java.util.Arrays;

public class CommentDao {
	private Context context;
	private static CommentDao mCommentDao;
	private static byte[] LOCKED = new byte[0];

	private CommentDao(Context context) {
		this.context = context;
	}

	/**
	 * The first call creates and caches the instance, and later calls return it whatever context
	 * they pass.
	 */
	public static CommentDao getInstance(Context context) {
		if (mCommentDao != null) {
			return mCommentDao;
		}
		synchronized (LOCKED) {
			mCommentDao = new CommentDao(context);
		}
		return mCommentDao;
	}

	/*
	 * 保存评论
	 */
	public void insertComment(String comment_id, String comment) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();

		try {
			ContentValues cv = new ContentValues();
			// The comment text goes into the comment_date column, which both find methods read
			// back.
			cv.put("comment_id", comment_id);
			cv.put("comment_date", comment);

			db.insert("comment_table", null, cv);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	
	/**
	 * Works like the two-argument insert but also stores voteId and atAuthor. It adds a new row
	 * rather than replacing one, so saving twice under one id leaves two rows.
	 */
	public void insertComment(String comment_id, String comment,int voteId, int atAuthor) {
		Log.i("lgy", "insertComment.comment="+comment+",voteId="+voteId+",atAuthor="+atAuthor);
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();

		try {
			ContentValues cv = new ContentValues();
			cv.put("comment_id", comment_id);
			cv.put("comment_date", comment);
			cv.put("voteId", voteId);
			cv.put("atAuthor", atAuthor);
			db.insert("comment_table", null, cv);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/*
	 * 根据comment_id查找保存的评论
	 */
	public String findCommentinAPP(String comment_id) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from comment_table where comment_id = ?",
				new String[] { comment_id });
		// The empty string is returned when no row matches or reading fails.
		String data = "";
		try {
			while (cursor.moveToNext()) {

				data = cursor.getString(cursor.getColumnIndex("comment_date"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return data;
	}
	public  Object[] findComment(String comment_id) {
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from comment_table where comment_id = ?",
				new String[] { comment_id });
		// Holds the text, voteId and atAuthor in that order; the entries stay null when no row
		// matches.
		Object[] data = new Object[3];
		try {
			while (cursor.moveToNext()) {

				data[0] = cursor.getString(cursor.getColumnIndex("comment_date"));
				data[1] = cursor.getInt(cursor.getColumnIndex("voteId"));
				data[2] = cursor.getInt(cursor.getColumnIndex("atAuthor"));
			}
		} catch (Exception e) {
			Log.i("lgy", "findComment.exc="+e.toString());
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		Log.i("lgy", "findComment.data="+Arrays.toString(data));
		return data;
	}
	/**
	 * Deletes every row under the id. Exceptions are not caught here and reach the caller.
	 */
	public void deleteSaveComment(String id){
		SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
		db.delete("comment_table", "comment_id=?",
				new String[] { "" + id });
		db.close();
	}
}
