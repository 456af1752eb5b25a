/*
 * Keeps one in-memory list of read-history entries per type code, backed by the read_history_data
 * SQLite table, so list screens can tell whether an item was already opened without querying the
 * database each time. initReadList copies a type's rows into its list. setReadInType either
 * inserts a row and appends the entry to the list, or refreshes the URL and time of an existing
 * row. Both isRead overloads consult only the in-memory lists. The query and delete methods work
 * directly on the table, and one method reads a JSON list from preferences instead.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.ContentValues;
import android.content.Context;

import cn.com.fentara.android.browser.arch.ContextHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReadHistoryUtil {

	public static final int TYPE_ARTICLE = 0;
	public static final int AUTOBBS_POSTS = 1;//汽车论坛帖子类型
	public static final int AUTOBBS_FORUMS = 2;//汽车论坛论坛类型
	public static final int TYPE_PHOTOS = 3;

	public static final int TYPE_CARSERISE = 4;
	/**
	 * Built eagerly with one list for each of the five type codes 0 to 4. get() on any other key
	 * returns null, so initReadList and setReadInType need one of these codes.
	 */
	private static SparseArray<List<ReadHistory>> readHistoriesMap =initMap();

	private static SparseArray<List<ReadHistory>> initMap() {
		SparseArray<List<ReadHistory>> results = new SparseArray<List<ReadHistory>>();
		results.put(TYPE_ARTICLE,new ArrayList<ReadHistory>());
		results.put(AUTOBBS_POSTS,new ArrayList<ReadHistory>());
		results.put(AUTOBBS_FORUMS,new ArrayList<ReadHistory>());
		results.put(TYPE_PHOTOS,new ArrayList<ReadHistory>());
		results.put(TYPE_CARSERISE,new ArrayList<ReadHistory>());
		return  results;
	}

	public static void initForumsReadList(){
		initReadList(AUTOBBS_FORUMS);
	}

	public static void initPostsReadList(){
		initReadList(AUTOBBS_POSTS);
	}

	public static void initReadList(final int type){
		// Appends without clearing, so calling this twice for a type holds each row twice. The
		// list is filled from getRead with desc false, a query with no ORDER BY clause.
		readHistoriesMap.get(type).addAll(getReadByTimeAsc(type));
	}

	public static void setReadForPosts(ReadHistory read) {
		setReadInType(read, AUTOBBS_POSTS);
	}



	public static void setReadInType(ReadHistory read, int readType) {

		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();

		// The writable database is already opened here, but an entry with an empty title or id is
		// dropped before any query or cache change.
		if (TextUtils.isEmpty(read.getReadTittl()) || TextUtils.isEmpty(read.getReadId())) return;

		Cursor cursor = null;

		try {
			// The row is matched on the type stored inside read. The cached list updated below is
			// chosen by the readType argument.
			cursor = db.rawQuery("select * from read_history_data"
							+ " where read_type = " + read.getReadType()
							+ " and read_id = ?",
					new String[]{read.getReadId()});

			// No match means a first read. flag, extra and url pass through String.valueOf, so a
			// null url is stored as the text "null". read_time is the current epoch milliseconds.
			if (cursor == null || cursor.getCount() <= 0) {
				db.execSQL("insert into read_history_data(read_type,read_id,read_flag,extra,read_title,read_url,read_time)"
						+ " values(?,?,?,?,?,?,?)",
						new Object[]{read.getReadType(), read.getReadId(), String.valueOf(read.getFlag()),
								String.valueOf(read.getExtra()), read.getReadTittl(),
								String.valueOf(read.getReadUrl()), System.currentTimeMillis()});
				// The entry reaches the cache only on insert. A repeat read refreshes the row but
				// leaves the cached list as it was.
				readHistoriesMap.get(readType).add(read);
			} else {
				ContentValues cv = new ContentValues();
				cv.put("read_url", read.getReadUrl());
				cv.put("read_time", System.currentTimeMillis());
				db.update("read_history_data", cv, "read_type=? and read_id=?",
						new String[]{String.valueOf(read.getReadType()), read.getReadId()});
				cursor.close();
			}
		} catch (Exception e) {
			// Errors are printed and swallowed, so the caller cannot tell whether the row was
			// written.
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
	}

	public static boolean isRead(ReadHistory read, int type) {
		// Matches on read id alone within the given type's list, by a linear scan. A null read, a
		// null id or an unknown type gives false.
		if (readHistoriesMap.get(type) != null && read != null && read.getReadId() != null) {
			for (ReadHistory readHistory : readHistoriesMap.get(type)){
				if (readHistory.getReadId().equals(read.getReadId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否查过此帖
	 * @param read
	 * @return
	 */
	public static boolean isRead(ReadHistory read) {
		// Same id scan as the two-argument form, but the list is picked by the entry's own read
		// type.
		if (read == null || readHistoriesMap.get(read.getReadType()) == null || read.getReadId() == null) return false;

		for (ReadHistory readHistory : readHistoriesMap.get(read.getReadType())){
			if (readHistory.getReadId().equals(read.getReadId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否是点击过的文章
	 *
	 * @param read
	 * @return
	 */
	public static boolean isReadInArticle(ReadHistory read) {
		return isRead(read, TYPE_ARTICLE);
	}

	public static List<ReadHistory> getReadByTimeAsc(int readType) {
		return getRead(readType, false);
	}

	public static List<ReadHistory> getReadByTimeDec(int readType) {
		return getRead(readType, true);
	}

	/**
	 * Builds a fresh entry from each row, filling id, type, read id, title, URL and flag. extra
	 * and read_time are not read back. No rows, or an exception, yields an empty list.
	 */
	public static List<ReadHistory> getRead(int readType, boolean desc) {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getReadableDatabase();
		List<ReadHistory> result = new ArrayList<ReadHistory>();
		Cursor c = null;
		try {
			if (desc) {
				c = db.rawQuery("SELECT * FROM read_history_data WHERE read_type = " + readType
								+ " ORDER BY read_time DESC"
						, null);
			} else {
				c = db.rawQuery("select * from read_history_data where read_type = " + readType, null);
			}


			if (c != null && c.getCount() > 0) {
				while (c.moveToNext()) {
					ReadHistory read = new ReadHistory();
					read.setId(c.getInt(c.getColumnIndex("id")));
					read.setReadType(c.getInt(c.getColumnIndex("read_type")));
					read.setReadId(c.getString(c.getColumnIndex("read_id")));
					read.setReadTittl(c.getString(c.getColumnIndex("read_title")));
					read.setReadUrl(c.getString(c.getColumnIndex("read_url")));
					read.setFlag(c.getInt(c.getColumnIndex("read_flag")));
					result.add(read);
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) c.close();
		}
		return result;
	}

	/**
	 * 始终返回空列表
	 */
	public static List<ReadHistory> getRead4Size(int readType, boolean desc, int num) {
		return new ArrayList<ReadHistory>();
	}

	/**
	 * 从偏好设置中读取论坛历史记录
	 *
	 * @param context
	 */
	public static List<ReadHistory> getUnCollectedRead4Size(Context context) {
		// Reads from preference file "history", key "AUTOBBS_FORUMS". The "[]" default makes Gson
		// return an empty list when nothing is stored.
		String forums = PreferencesUtils.getPreference(context, "history", "AUTOBBS_FORUMS", "[]");
		Type type = new TypeToken<List<ReadHistory>>() {
		}.getType();
		return new Gson().fromJson(forums, type);
	}

	/**
	 * The forum history of {@link #getUnCollectedRead4Size(Context)}, read with the application
	 * context.
	 */
	public static List<ReadHistory> getUnCollectedRead4Size() {
		return getUnCollectedRead4Size(ContextHelper.INSTANCE.getApplication());
	}

	/**
	 * 始终返回空列表
	 */
	public static List<ReadHistory> getUnCollectedRead4Size(int readType, boolean desc, int num) {
		List<ReadHistory> result = new ArrayList<ReadHistory>();
		return result;
	}

	/**
	 * 删除一条记录
	 *
	 * @param readType
	 * @param rId
	 */
	public static void deleteRead(int readType, int rId) {
		// rId is written as a quoted text literal, so it is compared with read_id as a string.
		String del = "DELETE from read_history_data"
				+ " WHERE read_type = " + readType
				+ " AND read_id = '" + rId + "'";
		SQLiteDatabase db = LibEnv.freedomDbHelper.getReadableDatabase();
		db.execSQL(del);
	}

	public static void delAllRecord(int startIndex, int endIndex) {
		// IN with two values removes exactly those two types. For example, (0, 4) deletes types 0
		// and 4 but leaves 1 to 3.
		String del = "DELETE from read_history_data"
				+ " WHERE read_type IN " + "(" + startIndex + "," + endIndex + ")";
		SQLiteDatabase db = LibEnv.freedomDbHelper.getReadableDatabase();
		db.execSQL(del);
	}

	/**
	 * 清除最近若干天内的文章历史记录
	 *
	 * @param time 天数
	 */
	public static void clearHistoryByTime(int time) {
		// The long cast keeps the product from overflowing int, which would otherwise happen from
		// 25 days up (25 × 86,400,000 = 2,160,000,000). For example, time 7 subtracts 604,800,000
		// ms. Rows read at or after that cutoff are deleted, so older history survives.
		long r = System.currentTimeMillis() - ((long) time * 24 * 60 * 60 * 1000);
		String del = "DELETE from read_history_data"
				+ " WHERE read_type = " + TYPE_ARTICLE
				+ " AND read_time >= " + r;
		SQLiteDatabase db = LibEnv.freedomDbHelper.getReadableDatabase();
		db.execSQL(del);
	}

	public interface ReadHistoryResultListener {
		public void done();
	}
}
