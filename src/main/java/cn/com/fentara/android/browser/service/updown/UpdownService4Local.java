/*
 * Keeps the user's own votes in the SQLite table up_down_data, with one row per content_id and
 * type. have_up is set to 1 for an up vote and have_down to 2 for a down vote. Each insert first
 * checks through isExist that no row exists, and each delete checks that one does. Because a
 * cancel deletes the whole row, an up vote and a down vote share one slot. getHasOperate reads
 * that row back and calls the matching listener method on the calling thread.
 */
package cn.com.fentara.android.browser.service.updown;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;

/**
 * 顶踩本地操作
 */
public class UpdownService4Local {
	
	protected static boolean up(String id,int type){
		if(!isExist(id, type)){
			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			String sql = "insert into up_down_data(content_id,have_up,type) values(?,?,?)";
			db.execSQL(sql, new Object[]{id,1,type});
			return true;
		}else return false;
	}
	
	protected static boolean cancelUp(String id,int type){
		if(isExist(id, type)){
			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			// The delete matches only content_id and type, not which vote the row holds, so
			// cancelUp and cancelDown remove the same row.
			String sql = "delete from up_down_data where content_id=? and type=?";
			db.execSQL(sql,new Object[]{id,type});
			return true;
		}else return false;
	}
	
	protected static boolean down(String id,int type){
		if(!isExist(id, type)){
			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			String sql = "insert into up_down_data(content_id,have_down,type) values(?,?,?)";
			db.execSQL(sql, new Object[]{id,2,type});
			return true;
		}else return false;
	}
	
	protected static boolean cancelDown(String id,int type){
		if(isExist(id, type)){
			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			String sql = "delete from up_down_data where content_id=? and type=?";
			db.execSQL(sql,new Object[]{id,type});
			return true;
		}else return false;
	}
	
	protected static boolean isExist(String id,int type){
		// A null or empty id returns false without touching the database.
		if(id!=null&&!"".equals(id))
		{
			Cursor c = null;
			try {
				SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
				String sql = "select count(*) from up_down_data where content_id = ? and type = ?";
				// type is bound as its decimal string, for example 2 becomes "2".
				c = db.rawQuery(sql, new String[]{id,""+type});
				if(c != null){
					c.moveToFirst();
					int count = c.getInt(0);
					if(count > 0){
						return true;
					}
				}
			} catch (Exception e) {
				// Any database error is printed and reported as no record.
				e.printStackTrace();
			}
			finally{
				if(c!=null)
					c.close();
			}
		}
		return false;
	}
	
	/**
	 * 获取是否已操作
	 */
	protected static void getHasOperate(String id,int type,final UpdownService.UpdownStateListener updownListener){
		// With a null or empty id, or on a database error, none of the listener methods is called.
		if(id!=null&&!"".equals(id))
		{
			Cursor c = null;
			try {
				SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
				String sql = "select count(*),have_up,have_down from up_down_data where content_id = ? and type = ?";
				c = db.rawQuery(sql, new String[]{id,""+type});
				if(c != null){
					c.moveToFirst();
					int count = c.getInt(0);
					if(count > 0){
						// A row with neither have_up equal to 1 nor have_down equal to 2 calls no
						// listener method.
						if (1 == c.getInt(c.getColumnIndex("have_up"))) {
							updownListener.hasUp();
						} else if (2 == c.getInt(c.getColumnIndex("have_down"))) {
							updownListener.hasDown();
						}
					}else{
						updownListener.noOperate();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally{
				if(c!=null)
					c.close();
			}
		}
	}
}
