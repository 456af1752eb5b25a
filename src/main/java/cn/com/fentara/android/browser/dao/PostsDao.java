/*
 * Stores and reads post drafts in dustbin_table of the database opened through Env.dbHelper. A
 * PostsBean keeps its row id in dustbinId. A value of -1 means no row exists yet, so the write
 * methods insert it; any other value makes them update that row, stamping modify_time with the
 * current time. query rebuilds beans newest first, and the two isEmpty methods check for any row
 * or for rows matching given fields. Exceptions are printed and turned into a false, true or null
 * result.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PostsDao {
	
	private static final String TAG = "PostsDao";
	private static byte[] LOCKED = new byte[0]; 
	
	private Context context;
	private static PostsDao sPostsDao;
	
	private PostsDao(Context context) {
		this.context = context;
	}
	
	/**
	 * Creates the instance on the first call, using that call's context; later calls return the
	 * same instance and ignore their argument.
	 */
	public static PostsDao getInstance(Context context) {
		if(sPostsDao == null) {
			synchronized (LOCKED) {
				sPostsDao = new PostsDao(context);
			}
		}
		
		return sPostsDao;
	}
	
	/**
	 * Writes every bean in one transaction, so either all of the list is committed or none of it
	 * is. Returns true only when each bean was written; an empty list commits nothing and returns
	 * true.
	 */
	public boolean insertIfNotExist(List<PostsBean> beans) {
		
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		
		try{
			db.beginTransaction();
			
			for(PostsBean b : beans) {
				boolean ok = insertIfNotExistInternel(db, b);
				if(!ok) {
					// Ending without setTransactionSuccessful rolls back the rows already written
					// for earlier beans in this list.
					db.endTransaction();
					return false;
				}
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			
			return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Writes one bean inside the caller's transaction. Insert returns the new row id or -1, and
	 * update returns the number of rows changed, so ok > 0 holds for a new row or for an update
	 * that matched a row. An update of an id with no row gives false.
	 */
	private boolean insertIfNotExistInternel(SQLiteDatabase db, PostsBean b) {
		
		long ok = -1;
		
		try{
			ContentValues cnt = new ContentValues();
			// Runs before any field is copied into the values, so whatever it sets on the bean is
			// what gets stored.
			b.autoFinishContent();
			cnt.put("content", b.content);
			cnt.put("user_name", b.userName);
			cnt.put("urser_id", b.userId);
			cnt.put("send_type", b.sendType);
			cnt.put("post_title", b.postTitle);
			cnt.put("post_id", b.postId);
			// A fresh time on every write; query's newest-first order sorts by this value.
			cnt.put("modify_time", System.currentTimeMillis());
			cnt.put("forum_title", b.forumTitle);
			cnt.put("forum_id", b.forumId);
			cnt.put("first_part_content", b.dustbinShowContent);
			cnt.put("floor", b.floor);
			cnt.put("post_type", b.postType);
			cnt.put("floor_id", b.floor_id);
			if(b.dustbinId == -1) {
				ok = db.insert("dustbin_table", null, cnt);
			}else {
				ok = db.update("dustbin_table", cnt, "_id = " + b.dustbinId, null);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return ok > 0;
	}
	
	
	/**
	 * Same write as the batch helper, but on its own without a transaction.
	 */
	public boolean insertIfNotExist(PostsBean b) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		
		long ok = -1;
		
		try{
			ContentValues cnt = new ContentValues();
			b.autoFinishContent();
			cnt.put("content", b.content);
			cnt.put("user_name", b.userName);
			cnt.put("urser_id", b.userId);
			cnt.put("send_type", b.sendType);
			cnt.put("post_title", b.postTitle);
			cnt.put("post_id", b.postId);
			cnt.put("modify_time", System.currentTimeMillis());
			cnt.put("forum_title", b.forumTitle);
			cnt.put("forum_id", b.forumId);
			cnt.put("first_part_content", b.dustbinShowContent);
			cnt.put("floor", b.floor);
			cnt.put("post_type", b.postType);
			cnt.put("floor_id", b.floor_id);
			if(b.dustbinId == -1) {
				ok = db.insert("dustbin_table", null, cnt);
			}else {
				ok = db.update("dustbin_table", cnt, "_id = " + b.dustbinId, null);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return ok > 0;
	}
	
	public boolean delete(PostsBean b) {
		return delete(b.dustbinId);
	}
	
	/**
	 * True only when at least one row with this _id was removed.
	 */
	public boolean delete(int id) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		long ok = -1;
		try{
			 ok = db.delete("dustbin_table", "_id = " + id, null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ok > 0;
	}
	
	/**
	 * An empty table or an exception yields null rather than an empty list, so callers must check
	 * for null.
	 */
	public ArrayList<PostsBean> query() {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
	
		ArrayList<PostsBean> beans = null;
		
		Cursor cursor = null;
		
		try{
			cursor = db.query("dustbin_table", null, null, null, null, null, "modify_time DESC ");
			
			if(cursor.moveToFirst()) {
				beans = new ArrayList<PostsBean>();
				do{
					PostsBean b = new PostsBean();
					b.content = cursor.getString(cursor.getColumnIndex("content"));
					b.forumId = cursor.getString(cursor.getColumnIndex("forum_id"));
					b.forumTitle = cursor.getString(cursor.getColumnIndex("forum_title"));
					b.modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
					b.postId = cursor.getString(cursor.getColumnIndex("post_id"));
					b.postTitle = cursor.getString(cursor.getColumnIndex("post_title"));
					b.sendType = cursor.getInt(cursor.getColumnIndex("send_type"));
					b.userId = cursor.getString(cursor.getColumnIndex("urser_id"));
					b.userName = cursor.getString(cursor.getColumnIndex("user_name"));
					b.dustbinId = cursor.getInt(cursor.getColumnIndex("_id"));
					b.floor = cursor.getString(cursor.getColumnIndex("floor"));
					b.floor_id = cursor.getString(cursor.getColumnIndex("floor_id"));
					b.postType = cursor.getInt(cursor.getColumnIndex("post_type"));
					b.autoDecodeContent();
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
	 * True when the table has no rows; an exception also gives true.
	 */
	public boolean isEmpty(){
		
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		
		Cursor cursor = null;
		
		try {
			cursor = db.query("dustbin_table", null, null, null, null, null, null);
			
			if(cursor.moveToFirst()) {
				return false;
			}
			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		return true;
	}
	
	/**
	 * Arguments that are empty strings are left out of the filter. String.valueOf always gives
	 * text, so send_type is always filtered, and post_type is added only when sendType is 0. For
	 * example, floor_id "", postId "12", sendType 0, forumId "7" and postType 2 build "post_id=?
	 * and send_type=? and forum_id=? and post_type=?" with args 12, 0, 7, 2.
	 */
	public boolean isEmpty(String floor_id, String postId, int sendType, String forumId, int postType) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		Cursor cursor = null;
		
		StringBuilder builder = new StringBuilder();
		List<String> args = new ArrayList<String>();
		appendHelper(builder, args, floor_id, "floor_id");
		appendHelper(builder, args, postId, "post_id");
		appendHelper(builder, args, String.valueOf(sendType), "send_type");
		appendHelper(builder, args, forumId, "forum_id");
		if(!TextUtils.isEmpty(String.valueOf(postType)) && sendType == 0) {
			appendHelper(builder, args, String.valueOf(postType), "post_type");
		}
		
		try {
			cursor = db.query("dustbin_table", null, builder.toString(), args.toArray(new String[args.size()]), null, null, null);
			
			if(cursor.moveToFirst()) {
				return false;
			}
			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(cursor != null) {
				cursor.close();
			}
		}
		
		return true;
	}
	
	// Appends "column=?" joined by " and " and collects the bound value, skipping empty values
	private StringBuilder appendHelper(StringBuilder builder, List<String> args, String value, String columnField) {
		if(!TextUtils.isEmpty(value)) {
			// The separator goes only between conditions, so the first condition has no leading "
			// and ".
			if(builder.length() > 0) {
				builder.append(" and ");
			}
			builder.append(columnField);
			builder.append("=?");
			args.add(value);
		}
		return builder;
	}
	
}
