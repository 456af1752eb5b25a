/*
 * Stores car-owner comment beans (CommentContentBean) as rows of one SQLite table reached through
 * LibEnv.freedomDbHelper, and reads them back. insertIfNotExist writes every bean field plus a
 * save timestamp, then updates the row named by the bean's DustbinId or inserts a new row and
 * writes the new row id back into the bean. The delete, queryAll and query methods locate rows by
 * that same id column. Every method opens the database from the helper and closes it in its
 * finally block, so no connection is held between calls. Exceptions are printed and turned into
 * -1, false or null results.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.comment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.bbs.browser.config.LibEnv;

import java.util.ArrayList;

/**
 * Shared data-access object for the comment table; callers obtain it through getInstance rather
 * than the constructor.
 */
public class CarowerCommentDao {

	/**
	 * Table name used by every query, insert, update and delete below.
	 */
	private static final String CAROWNER_COMMENT_TABLE = "carowner_comment_table";
	/**
	 * Cached instance returned by getInstance once it has been created.
	 */
	private static CarowerCommentDao sCommentDao;
	/**
	 * Lock object for the synchronized block in getInstance.
	 */
	private static byte[] LOCKED = new byte[0];
	
	/**
	 * Returns the cached instance if one exists; otherwise creates a new one while holding LOCKED,
	 * caches it and returns it.
	 */
	public static CarowerCommentDao getInstance(){
		if(sCommentDao != null){
			return sCommentDao;
		}
		synchronized(LOCKED){
			sCommentDao = new CarowerCommentDao();
		}
		return sCommentDao;
	}
	
	/**
	 * 插入对象，若已有DustbinId则更新
	 * @return long 新插入行的rowID或更新的行数，失败时为-1
	 */
	public long insertIfNotExist(CommentContentBean comment) {
		// Stays -1 if anything throws before update or insert returns, so callers see failure as
		// -1.
		long result = -1;
		// A writable handle is fetched on each call and closed in finally, so no handle outlives
		// the call.
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			// Concatenating with "" turns these first values into text, so a null getter result is
			// stored as the four-letter string "null" rather than SQL NULL. The fields from
			// regionId onward are put exactly as the getters return them.
			values.put("carModel_name", comment
					.getCarModel_name() +"");
			values.put("carModel_id",comment
					.getCarModel_id() +"");
			values.put("carSerial_name",
					comment.getCarSerial_name() +"");
			values.put("carSerial_id", comment
					.getCarSerial_id() +"");
			values.put("car_price", comment
					.getCar_price() +"");
			values.put("car_buytime", comment
					.getCar_buytime() +"");
			values.put("car_buytimeDesc",
					comment.getCar_buytimeDesc() +"");
			values.put("car_buyplace", comment
					.getCar_buyplace() +"");
			values.put("regionId", comment
					.getRegionId());
			values.put("car_dealer", comment
					.getCar_dealer());
			values.put("car_dealerId", comment
					.getCar_dealerId());
			values.put("car_oil", comment
					.getCar_oil());
			values.put("car_range", comment
					.getCar_range());
			values.put("car_advantage", comment
					.getCar_advantage());
			values.put("car_weakness", comment
					.getCar_weakness());
			values.put("car_appear_content", comment
					.getCar_appear_content());
			values.put("car_appear_score", comment
					.getCar_appear_score());
			values.put("car_trim_content", comment
					.getCar_trim_content());
			values.put("car_trim_score", comment
					.getCar_trim_score());
			values.put("car_space_content", comment
					.getCar_space_content());
			values.put("car_space_score", comment
					.getCar_space_score());
			values.put("car_configure_content", comment
					.getCar_configure_content());
			values.put("car_configure_score", comment
					.getCar_configure_score());
			values.put("car_power_content", comment
					.getCar_power_content());
			values.put("car_power_score", comment
					.getCar_power_score());
			values.put("car_control_content", comment
					.getCar_control_content());
			values.put("car_control_score", comment
					.getCar_control_score());
			values.put("car_oil_content", comment
					.getCar_oil_content());
			values.put("car_oil_score", comment
					.getCar_oil_score());
			values.put("car_confor_content", comment
					.getCar_confor_content());
			values.put("car_confor_score", comment
					.getCar_confor_score());
			values.put("photo_url", comment
					.getPhoto_url());
			values.put("teizhi", comment
					.getTeizhi());
			values.put("totalNum", comment
					.getTotalNum());
			values.put("isDDS", comment.getIsDDS());
			// Stamps each save with the current epoch milliseconds as text; queryAll sorts on this
			// column descending, so the most recently saved comment comes first.
			values.put("modify_time", System
					.currentTimeMillis() + "");

			// A DustbinId of -1 marks a bean that was never stored; any other value is taken as
			// the row id. For example, id 7 gives the clause "id = 7". update returns the number
			// of rows changed, which is 0 if that row is gone, and no insert happens in that case.
			if (comment.getDustbinId() != -1) { // 更新
				result = db.update(CAROWNER_COMMENT_TABLE, values,
						"id = " + comment.getDustbinId(),
						null);
			} else { // 插入
				// insert returns the new row id, or -1 on failure.
				result = db.insert(CAROWNER_COMMENT_TABLE, null, values);
				try {
					// Writing the row id back into the bean makes a second insertIfNotExist call
					// on the same bean update that row instead of adding another. A failed insert
					// writes back -1, leaving the bean in its unsaved state.
					comment.setDustbinId((int)result);
				} catch (Exception e) {
					e.printStackTrace();					
				}
			}
		} catch (Exception e) {
			// Errors are only printed; result keeps -1 or whatever value update or insert had
			// already returned.
			e.printStackTrace();
		}finally{
			if (db != null) {
				db.close();
			}
		}		
		return result;
	}

	/**
	 * 根据id删除对象
	 */
	public boolean delete(int commentId){
		// Remains -1 if delete throws, which the final check turns into false.
		long rows = -1;
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		try {
			// The id is concatenated into the where clause; the call returns the count of rows
			// removed.
			rows = db.delete(CAROWNER_COMMENT_TABLE,
					"id = " + commentId, null);
		} catch (Exception t) {
			t.printStackTrace();
		}finally{
			if (db != null) {
				db.close();
			}
		}
		// True only when at least one row was removed; an id with no matching row gives 0 and
		// therefore false.
		return rows > 0;	
	}
	
	/**
	 * 根据DustbinId删除对象
	 */
	public boolean delete(CommentContentBean comment){
		// Uses the id stored in the bean, so a bean that insertIfNotExist never saved carries -1
		// and only a row whose id is -1 would match.
		return delete(comment.getDustbinId());
	}
	
	/**
	 * 查询所有评论对象，按修改时间倒序；没有记录时返回null
	 */
	public ArrayList<CommentContentBean> queryAll() {
		// Left null when the table is empty or the query throws, so callers must check for null
		// rather than for an empty list.
		ArrayList<CommentContentBean> comments = null;
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			// Reads every column of every row, ordered by modify_time descending.
			cursor = db.query(CAROWNER_COMMENT_TABLE, null, null, null, null,
					null, "modify_time DESC ");
			// moveToFirst is false for an empty result, so the list is never created and null is
			// returned.
			if (cursor.moveToFirst()) {
				comments = new ArrayList<CommentContentBean>();
				do {
					// Builds one bean per row. The id column goes into DustbinId, so a returned
					// bean can be passed straight to insertIfNotExist to update its row, or to
					// delete.
					CommentContentBean dd = new CommentContentBean();
					dd.setDustbinId(cursor.getInt(cursor
									.getColumnIndex("id")));
					dd.setCarModel_name(cursor
							.getString(cursor
									.getColumnIndex("carModel_name")));
					dd.setCarModel_id(cursor
							.getString(cursor
									.getColumnIndex("carModel_id")));
					dd.setCarSerial_name(cursor
							.getString(cursor
									.getColumnIndex("carSerial_name")));
					dd.setCarSerial_id(cursor
							.getString(cursor
									.getColumnIndex("carSerial_id")));
					dd.setCar_price(cursor
							.getString(cursor
									.getColumnIndex("car_price")));
					dd.setCar_buytime(cursor
							.getString(cursor
									.getColumnIndex("car_buytime")));
					dd.setCar_buytimeDesc(cursor
							.getString(cursor
									.getColumnIndex("car_buytimeDesc")));
					dd.setCar_buyplace(cursor
							.getString(cursor
									.getColumnIndex("car_buyplace")));
					dd.setRegionId(cursor
							.getString(cursor
									.getColumnIndex("regionId")));
					dd.setCar_dealer(cursor
							.getString(cursor
									.getColumnIndex("car_dealer")));
					dd.setCar_dealerId(cursor
							.getString(cursor
									.getColumnIndex("car_dealerId")));
					dd.setCar_oil(cursor
							.getString(cursor
									.getColumnIndex("car_oil")));
					dd.setCar_range(cursor
							.getString(cursor
									.getColumnIndex("car_range")));
					dd.setCar_advantage(cursor
							.getString(cursor
									.getColumnIndex("car_advantage")));
					dd.setCar_weakness(cursor
							.getString(cursor
									.getColumnIndex("car_weakness")));
					dd.setCar_appear_content(cursor
							.getString(cursor
									.getColumnIndex("car_appear_content")));
					// Score columns are read with getString, whatever value type insertIfNotExist
					// put into them.
					dd.setCar_appear_score(cursor.getString
							(
									cursor
									.getColumnIndex("car_appear_score")));
					dd.setCar_trim_content(cursor
							.getString(cursor
									.getColumnIndex("car_trim_content")));
					dd.setCar_trim_score(cursor.getString
							(
									cursor
									.getColumnIndex("car_trim_score")));
					dd.setCar_space_content(cursor
							.getString(cursor
									.getColumnIndex("car_space_content")));
					dd.setCar_space_score(cursor.getString
							(
									cursor.getColumnIndex("car_space_score")));
					dd.setCar_configure_content(cursor
							.getString(cursor.getColumnIndex("car_configure_content")));
					dd.setCar_configure_score(cursor.getString
							(
									cursor.getColumnIndex("car_configure_score")));
					dd.setCar_power_content(cursor
							.getString(cursor
									.getColumnIndex("car_power_content")));
					dd.setCar_power_score(cursor.getString
							(
									cursor.getColumnIndex("car_power_score")));
					dd.setCar_control_content(cursor
							.getString(cursor
									.getColumnIndex("car_control_content")));
					dd.setCar_control_score(cursor.getString
							(
									cursor
									.getColumnIndex("car_control_score")));
					dd.setCar_oil_content(cursor
							.getString(cursor
									.getColumnIndex("car_oil_content")));
					dd.setCar_oil_score(cursor.getString
							(
									cursor
									.getColumnIndex("car_oil_score")));
					dd.setCar_confor_content(cursor
							.getString(cursor.getColumnIndex("car_confor_content")));
					dd.setCar_confor_score(cursor.getString(cursor.getColumnIndex("car_confor_score")));
					dd.setPhoto_url(cursor.getString(cursor.getColumnIndex("photo_url")));
					dd.setTeizhi(cursor.getString(cursor.getColumnIndex("teizhi")));
					dd.setTotalNum(cursor.getString(cursor.getColumnIndex("totalNum")));
					dd.setIsDDS(cursor.getString(cursor.getColumnIndex("isDDS")));
					// modify_time is read back here, but insertIfNotExist always overwrites it
					// with the current time and never uses the bean's own value.
					dd.setModify_time(cursor.getString(cursor.getColumnIndex("modify_time")));
					comments.add(dd);
				} while (cursor.moveToNext());				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The cursor is closed before the database that produced it.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}				
		// If an exception interrupts the loop, the list holds the beans built before the failing
		// row.
		return comments;
	}

	/**
	 * 根据id查找对象
	 */
	public CommentContentBean query(int id) {
		// Uses a writable handle even though this method only reads; it is closed in finally like
		// the others.
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		Cursor cursor = null;
		CommentContentBean dustbinDescription = null;
		try {
			// Selects rows whose id equals the argument; only the first row is mapped below.
			cursor = db.query(CAROWNER_COMMENT_TABLE, null, "id"
					+ " = " + id, null, null, null, null);
			// A zero count leaves the result null, so a missing id yields null rather than an
			// empty bean.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				dustbinDescription = new CommentContentBean();
				dustbinDescription.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
				dustbinDescription.setCarModel_name(cursor.getString(cursor.getColumnIndex("carModel_name")));
				dustbinDescription.setCarModel_id(cursor.getString(cursor.getColumnIndex("carModel_id")));
				dustbinDescription.setCarSerial_name(cursor.getString(cursor.getColumnIndex("carSerial_name")));
				dustbinDescription.setCarSerial_id(cursor.getString(cursor.getColumnIndex("carSerial_id")));
				dustbinDescription.setCar_price(cursor.getString(cursor.getColumnIndex("car_price")));
				dustbinDescription.setCar_buytime(cursor.getString(cursor.getColumnIndex("car_buytime")));
				dustbinDescription.setCar_buytimeDesc(cursor.getString(cursor.getColumnIndex("car_buytimeDesc")));
				dustbinDescription.setCar_buyplace(cursor.getString(cursor.getColumnIndex("car_buyplace")));
				dustbinDescription.setRegionId(cursor.getString(cursor.getColumnIndex("regionId")));
				dustbinDescription.setCar_dealer(cursor.getString(cursor.getColumnIndex("car_dealer")));
				dustbinDescription.setCar_dealerId(cursor.getString(cursor.getColumnIndex("car_dealerId")));
				dustbinDescription.setCar_oil(cursor.getString(cursor.getColumnIndex("car_oil")));
				dustbinDescription.setCar_range(cursor.getString(cursor.getColumnIndex("car_range")));
				dustbinDescription.setCar_advantage(cursor.getString(cursor.getColumnIndex("car_advantage")));
				dustbinDescription.setCar_weakness(cursor.getString(cursor.getColumnIndex("car_weakness")));
				dustbinDescription.setCar_appear_content(cursor.getString(cursor.getColumnIndex("car_appear_content")));
				dustbinDescription.setCar_appear_score(cursor.getString
						(
								cursor.getColumnIndex("car_appear_score")));
				dustbinDescription.setCar_trim_content(cursor.getString(cursor.getColumnIndex("car_trim_content")));
				dustbinDescription.setCar_trim_score(cursor.getString
						(
								cursor.getColumnIndex("car_trim_score")));
				dustbinDescription.setCar_space_content(cursor.getString(cursor.getColumnIndex("car_space_content")));
				dustbinDescription.setCar_space_score(cursor.getString
						(
								cursor.getColumnIndex("car_space_score")));
				dustbinDescription.setCar_configure_content(cursor.getString(cursor.getColumnIndex("car_configure_content")));
				dustbinDescription.setCar_configure_score(cursor.getString
						(
								cursor.getColumnIndex("car_configure_score")));
				dustbinDescription.setCar_power_content(cursor.getString(cursor.getColumnIndex("car_power_content")));
				dustbinDescription.setCar_power_score(cursor.getString
						(
								cursor.getColumnIndex("car_power_score")));
				dustbinDescription.setCar_control_content(cursor.getString(cursor.getColumnIndex("car_control_content")));
				dustbinDescription.setCar_control_score(cursor.getString
						(
								cursor.getColumnIndex("car_control_score")));
				dustbinDescription.setCar_oil_content(cursor.getString(cursor.getColumnIndex("car_oil_content")));
				dustbinDescription.setCar_oil_score(cursor.getString
						(
								cursor.getColumnIndex("car_oil_score")));
				dustbinDescription.setCar_confor_content(cursor.getString(cursor.getColumnIndex("car_confor_content")));
				dustbinDescription.setCar_confor_score(cursor.getString(cursor.getColumnIndex("car_confor_score")));
				dustbinDescription.setPhoto_url(cursor.getString(cursor.getColumnIndex("photo_url")));
				dustbinDescription.setTeizhi(cursor.getString(cursor.getColumnIndex("teizhi")));
				dustbinDescription.setTotalNum(cursor.getString(cursor.getColumnIndex("totalNum")));
				dustbinDescription.setIsDDS(cursor.getString(cursor.getColumnIndex("isDDS")));
				dustbinDescription.setModify_time(cursor.getString(cursor
						.getColumnIndex("modify_time")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		// Null when no row has this id or when the query throws; otherwise a bean filled from
		// every column, including its DustbinId.
		return dustbinDescription;
	}
	
}
