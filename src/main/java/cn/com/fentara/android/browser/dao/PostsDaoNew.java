/*
 * Stores and reads drafts described by PostSendBean in dustbin_send_table of the database opened
 * through Env.freedomDbHelper, keyed by the id column. A bean whose dustbin id is -1 has no row
 * yet: insertIfNotExist inserts it and writes the new row id back into the bean, so a later call
 * with the same bean updates that row instead. The query methods rebuild beans from rows,
 * returning either all of them newest first, one forum's rows with show_tip 0, or a single row
 * found by id or topic id. Exceptions are printed and become -1, false or null.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.postedit.PostSendBean;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;

public class PostsDaoNew {
	
	private static final String TAG = "PostsDaoNew";
	private static byte[] LOCKED = new byte[0]; 
	
	private Context context;
	private static PostsDaoNew sPostsDao;
	
	private PostsDaoNew(Context context) {
		this.context = context;
	}
	
	/**
	 * Creates the instance on the first call; later calls return it and ignore their context.
	 */
	public static PostsDaoNew getInstance(Context context) {
		if(sPostsDao == null) {
			synchronized (LOCKED) {
				sPostsDao = new PostsDaoNew(context);
			}
		}
		
		return sPostsDao;
	}

	/**
	 * The result means different things per branch. After an insert it is the new row id, or -1 if
	 * the insert failed. After an update it is the number of rows changed, which is 0 when no row
	 * has that id. An exception before either call leaves -1.
	 */
	public long insertIfNotExist(PostSendBean b) {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
		
		long ok = -1;
		
		try{
			ContentValues cnt = new ContentValues();
			cnt.put("topic_id", b.getTopicId());
			cnt.put("forum_id", b.getForumId());
			cnt.put("forum_name", b.getForumName());
			cnt.put("modify_time", System.currentTimeMillis());
			
			cnt.put("title", b.getTitle());
			cnt.put("content", b.getDes());
			cnt.put("post_type", b.getType());
			cnt.put("send_type", b.getSendType());
			cnt.put("show_tip", b.getShowTip());
			cnt.put("floor_id", b.getFloorId());
			
			if(b.getDustbinId() == -1) {
				ok = db.insert("dustbin_send_table", null, cnt);
				// Storing the id back sends the next save of this bean down the update branch. A
				// failed insert stores -1, so the bean still counts as new.
				b.setDustbinId((int) ok);
			}else {
				// The bean's id selects the row, so the update leaves every other draft unchanged.
				ok = db.update("dustbin_send_table", cnt, "id = " + b.getDustbinId(), null);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return ok;
	}
	
	
	/**
	 * Passes the row id that insertIfNotExist stored on the bean.
	 */
	public boolean delete(PostSendBean b) {
		return delete(b.getDustbinId());
	}
	
	/**
	 * True only when at least one row with this id was removed; an exception gives false.
	 */
	public boolean delete(int id) {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
		long ok = -1;
		try{
			 ok = db.delete("dustbin_send_table", "id = " + id, null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ok > 0;
	}
	
	/**
	 * Returns all rows, most recently saved first. An empty table or an exception yields null,
	 * never an empty list.
	 */
	public ArrayList<PostSendBean> queryAll() {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
	
		ArrayList<PostSendBean> beans = null;
		
		Cursor cursor = null;
		
		try{
			cursor = db.query("dustbin_send_table", null, null, null, null, null, "modify_time DESC ");
			
			if(cursor.moveToFirst()) {
				beans = new ArrayList<PostSendBean>();
				do{
					PostSendBean b = new PostSendBean();
					b.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
					b.setType(cursor.getInt(cursor.getColumnIndex("post_type")));
					b.setSendType(cursor.getInt(cursor.getColumnIndex("send_type")));
					b.setShowTip(cursor.getInt(cursor.getColumnIndex("show_tip")));
					b.setTopicId(cursor.getString(cursor.getColumnIndex("topic_id")));
					b.setForumId(cursor.getString(cursor.getColumnIndex("forum_id")));
					b.setForumName(cursor.getString(cursor.getColumnIndex("forum_name")));
					// modify_time is written as a millisecond count and read back here as its text
					// form.
					b.setModifyTime(cursor.getString(cursor.getColumnIndex("modify_time")));
					b.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					b.setDes(cursor.getString(cursor.getColumnIndex("content")));
					b.setFloorId(cursor.getString(cursor.getColumnIndex("floor_id")));
					beans.add(b);
					
					
				}while (cursor.moveToNext());
				
				Logs.d(TAG, "dustbin size = " + beans.size());
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		return beans;
		
	}
	
	/**
	 * Returns one forum's rows whose show_tip is 0. No ordering is given, so row order is
	 * unspecified. Returns null when no row matches.
	 */
	public ArrayList<PostSendBean> queryByForumId(String forumId) {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
	
		ArrayList<PostSendBean> beans = null;
		
		Cursor cursor = null;
		
		try{
			cursor = db.query("dustbin_send_table", null,
					"forum_id = ? and show_tip = 0", new String[] { forumId }, null, null, null);
			
			if(cursor.moveToFirst()) {
				beans = new ArrayList<PostSendBean>();
				do{
					PostSendBean b = new PostSendBean();
					b.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
					b.setType(cursor.getInt(cursor.getColumnIndex("post_type")));
					b.setSendType(cursor.getInt(cursor.getColumnIndex("send_type")));
					b.setShowTip(cursor.getInt(cursor.getColumnIndex("show_tip")));
					b.setTopicId(cursor.getString(cursor.getColumnIndex("topic_id")));
					b.setForumId(cursor.getString(cursor.getColumnIndex("forum_id")));
					b.setForumName(cursor.getString(cursor.getColumnIndex("forum_name")));
					b.setModifyTime(cursor.getString(cursor.getColumnIndex("modify_time")));
					b.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					b.setDes(cursor.getString(cursor.getColumnIndex("content")));
					b.setFloorId(cursor.getString(cursor.getColumnIndex("floor_id")));
					beans.add(b);
				}while (cursor.moveToNext());
				
				Logs.d(TAG, "dustbin size = " + beans.size());
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		return beans;
		
	}
	
	/**
	 * Returns the bean for the row with this id, or null when there is none or the query throws.
	 */
	public PostSendBean query(int id) {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
	
		PostSendBean b = null;
		
		Cursor cursor = null;
		
		try{
			cursor = db.query("dustbin_send_table", null,
					"id = " + id, null, null, null, null);
			
			if(cursor != null && cursor.getCount() > 0) {
				
				// Only the first row is read; the getCount check above guarantees it exists.
				cursor.moveToFirst();
				b = new PostSendBean();
				b.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
				b.setType(cursor.getInt(cursor.getColumnIndex("post_type")));
				b.setSendType(cursor.getInt(cursor.getColumnIndex("send_type")));
				b.setShowTip(cursor.getInt(cursor.getColumnIndex("show_tip")));
				b.setTopicId(cursor.getString(cursor.getColumnIndex("topic_id")));
				b.setForumId(cursor.getString(cursor.getColumnIndex("forum_id")));
				b.setForumName(cursor.getString(cursor.getColumnIndex("forum_name")));
				b.setModifyTime(cursor.getString(cursor.getColumnIndex("modify_time")));
				b.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				b.setDes(cursor.getString(cursor.getColumnIndex("content")));
				b.setFloorId(cursor.getString(cursor.getColumnIndex("floor_id")));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		return b;
		
	}
	
	/**
	 * Returns the id of the first row with this topic id, or -1 when none matches or the query
	 * throws. If several rows share the topic id, the first one the cursor returns wins. The whole
	 * bean is filled, but only its dustbin id is used.
	 */
	public int getDustbinIdByTopicId(String topicId) {
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
	
		PostSendBean b = null;
		
		Cursor cursor = null;
		
		try{
			cursor = db.query("dustbin_send_table", null,
					"topic_id = ?", new String[] { topicId },
					null, null, null);
			
			if(cursor != null && cursor.getCount() > 0) {
				
				cursor.moveToFirst();
				b = new PostSendBean();
				b.setDustbinId(cursor.getInt(cursor.getColumnIndex("id")));
				b.setType(cursor.getInt(cursor.getColumnIndex("post_type")));
				b.setSendType(cursor.getInt(cursor.getColumnIndex("send_type")));
				b.setShowTip(cursor.getInt(cursor.getColumnIndex("show_tip")));
				b.setTopicId(cursor.getString(cursor.getColumnIndex("topic_id")));
				b.setForumId(cursor.getString(cursor.getColumnIndex("forum_id")));
				b.setForumName(cursor.getString(cursor.getColumnIndex("forum_name")));
				b.setModifyTime(cursor.getString(cursor.getColumnIndex("modify_time")));
				b.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				b.setDes(cursor.getString(cursor.getColumnIndex("content")));
				b.setFloorId(cursor.getString(cursor.getColumnIndex("floor_id")));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		// -1 here is the same marker insertIfNotExist treats as a bean with no row.
		return b != null ? b.getDustbinId() : -1;
	}
	
}
