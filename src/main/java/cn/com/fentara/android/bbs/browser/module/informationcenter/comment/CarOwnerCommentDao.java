/*
 * Stores car-owner comment beans in one SQLite table, reached through the shared
 * LibEnv.freedomDbHelper, and copies each bean field to a column of the same name and back again.
 * The bean's dustbin id is the row key. A value of -1 means the bean is not stored yet, so
 * insertIfNotExist inserts it and writes the new row id back into the bean; any other value
 * updates that row instead. queryAll and query rebuild beans from rows, and delete removes a row
 * by id, given either directly or through a bean. Callers use one lazily created instance, and
 * every public method opens the writable database itself.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.comment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.browser.config.LibEnv;

import java.util.ArrayList;

/**
 * Holds no state besides the singleton instance; every method works on the single table named
 * below.
 */
public class CarOwnerCommentDao {

	private static final String CAR_OWNER_COMMENT_TABLE = "carowner_comment_table";
	/**
	 * A zero-length array whose only use is as the monitor for creating the singleton.
	 */
	private static final byte[] LOCKED = new byte[0];
	/**
	 * Volatile, so the double-checked locking in getInstance never hands another thread a partly
	 * constructed instance.
	 */
	private static volatile CarOwnerCommentDao sCommentDao;

	/**
	 * The outer check skips locking once the instance exists. The inner check, made under the
	 * lock, stops two threads that both passed the outer check from each creating an instance.
	 */
	public static CarOwnerCommentDao getInstance() {
		if (sCommentDao == null) {
			synchronized (LOCKED) {
				if (sCommentDao == null) {
					sCommentDao = new CarOwnerCommentDao();
				}
			}
		}
		return sCommentDao;
	}

	
	/**
	 * insert or update, it will update if the id exists
	 * @param statusBean
	 * @return the row id on insert, the number of updated rows on update, -1 on failure
	 */
	public long insertIfNotExist(CommentContentBean statusBean) {
		// This database handle is closed in the finally block whether the insert or update
		// succeeds or throws.
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		// Stays -1 if an exception is thrown before insert or update returns, and that is what the
		// caller then gets.
		long row = -1;
		try {
			ContentValues values = new ContentValues();
			// String concatenation turns the getter value into text. A null value becomes the
			// four-character text "null" rather than SQL NULL.
			values.put("carModel_name", "" + statusBean.getCarModel_name());
			values.put("carModel_id", "" + statusBean.getCarModel_id());
			values.put("carSerial_name", "" + statusBean.getCarSerial_name());
			values.put("carSerial_id", "" + statusBean.getCarSerial_id());
			values.put("car_price", "" + statusBean.getCar_price());
			values.put("car_buytime", "" + statusBean.getCar_buytime());
			values.put("car_buytimeDesc", ""
					+ statusBean.getCar_buytimeDesc());
			values.put("car_buyplace", "" + statusBean.getCar_buyplace());
			// From here on, values are passed through without conversion, so each column receives
			// exactly what its getter returns.
			values.put("regionId", statusBean.getRegionId());
			values.put("car_dealer", statusBean.getCar_dealer());
			values.put("car_dealerId", statusBean.getCar_dealerId());
			values.put("car_oil", statusBean.getCar_oil());
			values.put("car_range", statusBean.getCar_range());
			values.put("car_advantage", statusBean.getCar_advantage());
			values.put("car_weakness", statusBean.getCar_weakness());
			values.put("car_appear_content", statusBean.getCar_appear_content());
			values.put("car_appear_score", statusBean.getCar_appear_score());
			values.put("car_trim_content", statusBean.getCar_trim_content());
			values.put("car_trim_score", statusBean.getCar_trim_score());
			values.put("car_space_content", statusBean.getCar_space_content());
			values.put("car_space_score", statusBean.getCar_space_score());
			values.put("car_configure_content", statusBean.getCar_configure_content());
			values.put("car_configure_score", statusBean.getCar_configure_score());
			values.put("car_power_content", statusBean.getCar_power_content());
			values.put("car_power_score", statusBean.getCar_power_score());
			values.put("car_control_content", statusBean.getCar_control_content());
			values.put("car_control_score", statusBean.getCar_control_score());
			values.put("car_oil_content", statusBean.getCar_oil_content());
			values.put("car_oil_score", statusBean.getCar_oil_score());
			values.put("car_confor_content", statusBean.getCar_confor_content());
			values.put("car_confor_score", statusBean.getCar_confor_score());
			values.put("photo_url", statusBean.getPhoto_url());
			values.put("teizhi", statusBean.getTeizhi());
			values.put("totalNum", statusBean.getTotalNum());
			values.put("isDDS", statusBean.getIsDDS());
			// Stamped with the current time in milliseconds, as decimal text, on every save.
			// queryAll sorts on this column, and the bean's own modify_time is ignored here.
			values.put("modify_time", "" + System.currentTimeMillis());
			
			// -1 is the marker for a bean that has no row yet.
			if(statusBean.getDustbinId() == -1){
				row = db.insert(CAR_OWNER_COMMENT_TABLE, null, values);
				// Writing the new id back turns the next save of the same bean into an update. For
				// example, the first save returns 7 and sets the dustbin id to 7; the second save
				// then runs an update on "id = 7" and returns 1. If the insert fails, -1 is
				// stored, so the bean stays in insert mode.
				statusBean.setDustbinId((int) row);
			}else{
				// Returns the number of rows changed. If no row has this id any more, the result
				// is 0 and nothing is inserted in its place.
				row = db.update(CAR_OWNER_COMMENT_TABLE, values, "id = " + statusBean.getDustbinId(), null);
			}
		} catch (Exception e) {
			// Exceptions are only printed. The method still returns normally, with row either
			// still -1 or holding the value the database call had already returned.
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return row;
	}

	/**
	 * delete one comment
	 * 
	 * @param Id
	 * @return
	 */
	public boolean delete(int Id) {
		// The boolean result comes from the row count reported by SQLiteDatabase.delete.
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		long row = -1;
		try {
			// An id that matches no row deletes nothing and yields 0.
			row = db.delete(CAR_OWNER_COMMENT_TABLE, "id = " + Id, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True only when at least one row was removed; a caught exception leaves -1 and gives
		// false.
		return row > 0;
	}
	
	/**
	 * delete one comment
	 * 
	 * @param dustbinStatus
	 * @return
	 */
	public boolean delete(CommentContentBean dustbinStatus) {
		// Deletes by the bean's dustbin id. A bean never saved still holds -1 and is matched
		// against id -1.
		return delete(dustbinStatus.getDustbinId());
	}
	
	/**
	 * 查询所有的点评信息
	 */
	public ArrayList<CommentContentBean> queryAll() {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		Cursor cursor = null;
		// Stays null when the table is empty or the query throws, so callers get null rather than
		// an empty list.
		ArrayList<CommentContentBean> commentContentBeans = null;
		try {
	       // Passing null for the columns selects every column. Rows come back ordered by
	       // modify_time, descending.
	       cursor = db.query(CAR_OWNER_COMMENT_TABLE, null, null, null,null,null,"modify_time DESC ");
			// moveToFirst returns false when there are no rows, which skips creating the list
			// altogether.
			if (cursor.moveToFirst()) {
				commentContentBeans = new ArrayList<CommentContentBean>();
				do {
					CommentContentBean commentContentBean = new CommentContentBean();
					// The row id is read back into the dustbin id, so a returned bean can be
					// handed straight to insertIfNotExist, which updates it, or to delete.
					commentContentBean.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
					// Each column is found by name on every row, so the physical column order in
					// the table does not matter.
					commentContentBean.setCarModel_name(cursor.getString(cursor
							.getColumnIndex("carModel_name")));
					commentContentBean.setCarModel_id(cursor.getString(cursor
							.getColumnIndex("carModel_id")));
					commentContentBean.setCarSerial_name(cursor.getString(cursor
							.getColumnIndex("carSerial_name")));
					commentContentBean.setCarSerial_id(cursor.getString(cursor
							.getColumnIndex("carSerial_id")));
					commentContentBean.setCar_price(cursor.getString(cursor
							.getColumnIndex("car_price")));
					commentContentBean.setCar_buytime(cursor.getString(cursor
							.getColumnIndex("car_buytime")));
					commentContentBean.setCar_buytimeDesc(cursor.getString(cursor
							.getColumnIndex("car_buytimeDesc")));
					commentContentBean.setCar_buyplace(cursor.getString(cursor
							.getColumnIndex("car_buyplace")));
					commentContentBean.setRegionId(cursor.getString(cursor
							.getColumnIndex("regionId")));
					commentContentBean.setCar_dealer(cursor.getString(cursor
							.getColumnIndex("car_dealer")));
					commentContentBean.setCar_dealerId(cursor.getString(cursor
							.getColumnIndex("car_dealerId")));
					commentContentBean.setCar_oil(cursor.getString(cursor
							.getColumnIndex("car_oil")));
					commentContentBean.setCar_range(cursor.getString(cursor
							.getColumnIndex("car_range")));
					commentContentBean.setCar_advantage(cursor.getString(cursor
							.getColumnIndex("car_advantage")));
					commentContentBean.setCar_weakness(cursor.getString(cursor
							.getColumnIndex("car_weakness")));
					commentContentBean.setCar_appear_content(cursor.getString(cursor
							.getColumnIndex("car_appear_content")));
					commentContentBean.setCar_appear_score(cursor.getString(cursor
							.getColumnIndex("car_appear_score")));
					commentContentBean.setCar_trim_content(cursor.getString(cursor
							.getColumnIndex("car_trim_content")));
					commentContentBean.setCar_trim_score(cursor.getString(cursor
							.getColumnIndex("car_trim_score")));
					commentContentBean.setCar_space_content(cursor.getString(cursor
							.getColumnIndex("car_space_content")));
					commentContentBean.setCar_space_score(cursor.getString(cursor
							.getColumnIndex("car_space_score")));
					commentContentBean.setCar_configure_content(cursor.getString(cursor
							.getColumnIndex("car_configure_content")));
					commentContentBean.setCar_configure_score(cursor.getString(cursor
							.getColumnIndex("car_configure_score")));
					commentContentBean.setCar_power_content(cursor.getString(cursor
							.getColumnIndex("car_power_content")));
					commentContentBean.setCar_power_score(cursor.getString(cursor
							.getColumnIndex("car_power_score")));
					commentContentBean.setCar_control_content(cursor.getString(cursor
							.getColumnIndex("car_control_content")));
					commentContentBean.setCar_control_score(cursor.getString(cursor
							.getColumnIndex("car_control_score")));
					commentContentBean.setCar_oil_content(cursor.getString(cursor
							.getColumnIndex("car_oil_content")));
					commentContentBean.setCar_oil_score(cursor.getString(cursor
							.getColumnIndex("car_oil_score")));
					commentContentBean.setCar_confor_content(cursor.getString(cursor
							.getColumnIndex("car_confor_content")));
					commentContentBean.setCar_confor_score(cursor.getString(cursor
							.getColumnIndex("car_confor_score")));
					commentContentBean.setPhoto_url(cursor.getString(cursor
							.getColumnIndex("photo_url")));
					commentContentBean.setTeizhi(cursor.getString(cursor
							.getColumnIndex("teizhi")));
					commentContentBean.setTotalNum(cursor.getString(cursor
							.getColumnIndex("totalNum")));
					commentContentBean.setIsDDS(cursor.getString(cursor
							.getColumnIndex("isDDS")));
					// modify_time is filled in only when reading; it holds whatever timestamp the
					// last save wrote.
					commentContentBean.setModify_time(cursor.getString(cursor
							.getColumnIndex("modify_time")));
					// Beans are added in cursor order, which keeps the modify_time ordering.
					commentContentBeans.add(commentContentBean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed before the database that produced it.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return commentContentBeans;
	}
	
	
	/**
	 * query data at data base by the dustbinId
	 * @param dustbinId	dustbinId
	 * @return the comment, or null if not found
	 */
	public CommentContentBean query(int dustbinId) {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		Cursor cursor = null;
		CommentContentBean commentContentBean = null;
		try {
			// Filters on the id column alone; if several rows matched, only the first would be
			// read.
			cursor = db.query(CAR_OWNER_COMMENT_TABLE, null, "id = " + dustbinId, null, null, null, null);
			// An empty result leaves commentContentBean null, and that null is what the caller
			// receives.
			if (cursor != null && cursor.getCount() > 0) {
				// Positions the cursor on the first row, which must happen before any column read.
				cursor.moveToFirst();
				commentContentBean = new CommentContentBean();
				// Maps the same columns as queryAll, so a bean read here round-trips through
				// insertIfNotExist as an update.
				commentContentBean.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
				commentContentBean.setCarModel_name(cursor.getString(cursor
						.getColumnIndex("carModel_name")));
				commentContentBean.setCarModel_id(cursor.getString(cursor
						.getColumnIndex("carModel_id")));
				commentContentBean.setCarSerial_name(cursor.getString(cursor
						.getColumnIndex("carSerial_name")));
				commentContentBean.setCarSerial_id(cursor.getString(cursor
						.getColumnIndex("carSerial_id")));
				commentContentBean.setCar_price(cursor.getString(cursor
						.getColumnIndex("car_price")));
				commentContentBean.setCar_buytime(cursor.getString(cursor
						.getColumnIndex("car_buytime")));
				commentContentBean.setCar_buytimeDesc(cursor.getString(cursor
						.getColumnIndex("car_buytimeDesc")));
				commentContentBean.setCar_buyplace(cursor.getString(cursor
						.getColumnIndex("car_buyplace")));
				commentContentBean.setRegionId(cursor.getString(cursor
						.getColumnIndex("regionId")));
				commentContentBean.setCar_dealer(cursor.getString(cursor
						.getColumnIndex("car_dealer")));
				commentContentBean.setCar_dealerId(cursor.getString(cursor
						.getColumnIndex("car_dealerId")));
				commentContentBean.setCar_oil(cursor.getString(cursor
						.getColumnIndex("car_oil")));
				commentContentBean.setCar_range(cursor.getString(cursor
						.getColumnIndex("car_range")));
				commentContentBean.setCar_advantage(cursor.getString(cursor
						.getColumnIndex("car_advantage")));
				commentContentBean.setCar_weakness(cursor.getString(cursor
						.getColumnIndex("car_weakness")));
				commentContentBean.setCar_appear_content(cursor.getString(cursor
						.getColumnIndex("car_appear_content")));
				commentContentBean.setCar_appear_score(cursor.getString(cursor
						.getColumnIndex("car_appear_score")));
				commentContentBean.setCar_trim_content(cursor.getString(cursor
						.getColumnIndex("car_trim_content")));
				commentContentBean.setCar_trim_score(cursor.getString(cursor
						.getColumnIndex("car_trim_score")));
				commentContentBean.setCar_space_content(cursor.getString(cursor
						.getColumnIndex("car_space_content")));
				commentContentBean.setCar_space_score(cursor.getString(cursor
						.getColumnIndex("car_space_score")));
				commentContentBean.setCar_configure_content(cursor.getString(cursor
						.getColumnIndex("car_configure_content")));
				commentContentBean.setCar_configure_score(cursor.getString(cursor
						.getColumnIndex("car_configure_score")));
				commentContentBean.setCar_power_content(cursor.getString(cursor
						.getColumnIndex("car_power_content")));
				commentContentBean.setCar_power_score(cursor.getString(cursor
						.getColumnIndex("car_power_score")));
				commentContentBean.setCar_control_content(cursor.getString(cursor
						.getColumnIndex("car_control_content")));
				commentContentBean.setCar_control_score(cursor.getString(cursor
						.getColumnIndex("car_control_score")));
				commentContentBean.setCar_oil_content(cursor.getString(cursor
						.getColumnIndex("car_oil_content")));
				commentContentBean.setCar_oil_score(cursor.getString(cursor
						.getColumnIndex("car_oil_score")));
				commentContentBean.setCar_confor_content(cursor.getString(cursor
						.getColumnIndex("car_confor_content")));
				commentContentBean.setCar_confor_score(cursor.getString(cursor
						.getColumnIndex("car_confor_score")));
				commentContentBean.setPhoto_url(cursor.getString(cursor
						.getColumnIndex("photo_url")));
				commentContentBean.setTeizhi(cursor.getString(cursor
						.getColumnIndex("teizhi")));
				commentContentBean.setTotalNum(cursor.getString(cursor
						.getColumnIndex("totalNum")));
				commentContentBean.setIsDDS(cursor.getString(cursor
						.getColumnIndex("isDDS")));
				commentContentBean.setModify_time(cursor.getString(cursor
						.getColumnIndex("modify_time")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Null means either no row with this id or an exception that was caught and printed.
		return commentContentBean;
	}


}
